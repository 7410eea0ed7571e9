/*
 * Builds a folder list from every image row in MediaStore during onCreate. Rows are grouped by the
 * directory part of each file path, images are counted per folder, and the result is shown with
 * FolderListAdapter. Choosing a folder arrives in onFolderSelected, which opens ImageDisplay with
 * the "folderPath" and "folderName" extras through the same AppConfig.adType branching the other
 * screens use. Back leads to MainActivity, and adType also decides which ad views onCreate shows.
 */
package com.brivador.screenvideo.activity.images;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.mirror.core.callbacks.gallery.FolderClickListener;
import app.mirror.core.callbacks.gallery.adapters.FolderListAdapter;
import app.mirror.core.callbacks.gallery.adapters.ImageHolder;
import app.mirror.core.callbacks.gallery.models.FolderItem;
import app.mirror.core.callbacks.gallery.models.ImageItem;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.MainActivity;
import com.brivador.screenvideo.activity.Splash_Activity;

import java.util.ArrayList;

public class Images_Activity extends BaseFullscreenActivity implements FolderClickListener {


    public RecyclerView imagesList;
    /**
     * Both images are visible only with type "3" and hidden with "1" and "2". With "2", topImage
     * is also passed to showNativeAd.
     */
    public ImageView topImage;
    public ImageView bottomImage;
    /**
     * Opens AppConfig.customTabUrl in a Chrome custom tab with a black toolbar. The View parameter
     * matches the signature of a layout click handler.
     */
    public void Qureka(View v){
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        builder.setToolbarColor(getResources().getColor(R.color.black));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");

        customTabsIntent.launchUrl(Images_Activity.this, Uri.parse(AppConfig.customTabUrl));
    }

    @Override
    public void onFolderSelected(String folderPath, String folderName) {

        final Intent intent = new Intent(Images_Activity.this, ImageDisplay.class);

        // These keys are the ones ImageDisplay reads. The path ends in "/", which ImageDisplay's
        // LIKE patterns need in order to treat it as a folder.
        intent.putExtra("folderPath", folderPath);
        intent.putExtra("folderName", folderName);
        if (AppConfig.adType.equals("1")){
            startActivity(intent);
            // This screen shows nativeAdTwo, where the cast screen shows nativeAdOne. When it is
            // null, only the ad is skipped.
            if (Splash_Activity.nativeAdTwo != null){
                Splash_Activity.nativeAdTwo.show(Images_Activity.this);
            }

        }
        else if (AppConfig.adType.equals("2")){
            AdManager.showInterstitial(Images_Activity.this, intent, getSupportFragmentManager(), R.drawable.q3);

        }
        else {
            // For any type other than "1" and "2", ImageDisplay starts and the custom tab opens
            // over it.
            startActivity(intent);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");

            customTabsIntent.launchUrl(Images_Activity.this, Uri.parse(AppConfig.customTabUrl));
        }

    }

    @Override
    public void onBackPressed() {
        final Intent mainIntent = new Intent(Images_Activity.this,MainActivity.class);
        if (AppConfig.adType.equals("1")) {
            // The trip to MainActivity waits for AdManager2 to call onComplete.
            AdManager2.getInstance().showBackInterstitial(Images_Activity.this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(mainIntent);
                }
            });
        }else if (AppConfig.adType.equals("2")){
            AdManager.showInterstitial(Images_Activity.this, mainIntent, getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            startActivity(mainIntent);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");

            customTabsIntent.launchUrl(Images_Activity.this, Uri.parse(AppConfig.customTabUrl));
            return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        TextView textView = (TextView) findViewById(R.id.folder_name);
        textView.setSelected(true);
        topImage = (ImageView)findViewById(R.id.q1);
        bottomImage = (ImageView)findViewById(R.id.q4);
        if (AppConfig.adType.equals("1")) {

            topImage.setVisibility(View.GONE);
            bottomImage.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Type "1" fills native_container with the large native ad and banner_container with
            // the small one.
            Splash_Activity.inflateSecondaryBigNativeAd(Images_Activity.this, (LinearLayout) findViewById(R.id.native_container));
            Splash_Activity.inflatePrimarySmallNativeAd(Images_Activity.this, (LinearLayout) findViewById(R.id.banner_container));
        }
        else if (AppConfig.adType.equals("2")){
            topImage.setVisibility(View.GONE);
            bottomImage.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(Images_Activity.this, (LinearLayout) findViewById(R.id.native_container), topImage);
            AdManager.getInstance().showNativeBannerAd(Images_Activity.this, (LinearLayout) findViewById(R.id.banner_container));

        }
        else if (AppConfig.adType.equals("3")){
            topImage.setVisibility(View.VISIBLE);
            bottomImage.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }
        imagesList = findViewById(R.id.rv_images_list);
        ArrayList<FolderItem> folderItemArrayList = new ArrayList<>();
        ArrayList<String> al = new ArrayList<>();
        // No selection and no sort order are passed, so every external image row comes back in the
        // provider's order.
        Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID};
        Cursor cursor = getContentResolver().query(uri, projection, null,
                null, null);

        // With a null cursor no adapter is set, and only the back button below gets wired.
        if (cursor != null) {
            boolean hasRows = false;
            try {
                // If moveToFirst throws, hasRows stays false and the cursor is closed with no
                // folders built.
                hasRows = cursor.moveToFirst();
            }
            catch (Exception exception) {
                exception.printStackTrace();
            }


            // Groups the images by folder, counting the pictures of each
            if (hasRows) {
                do {
                    FolderItem folderItem = new FolderItem();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    String folder = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                    String datapath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    // continue inside a do-while jumps to the while condition, so moveToNext still
                    // runs and the row with no path is simply skipped.
                    if (datapath == null) {
                        continue;
                    }

                    // Example: "/storage/emulated/0/DCIM/Camera/a.jpg" is cut at its last "/" and
                    // becomes "/storage/emulated/0/DCIM/Camera/", whatever the bucket name is (a
                    // file at the storage root has none).
                    String folderpaths = datapath.substring(0, datapath.lastIndexOf("/"));
                    // The trailing "/" keeps "/a/b/" apart from "/a/bc/" when paths are compared
                    // here and in ImageDisplay's prefix match.
                    folderpaths = folderpaths + "/";

                    // al holds the same paths as folderItemArrayList for a quick check. For a
                    // folder already seen, each row costs a scan of al and a scan of
                    // folderItemArrayList.
                    if (!al.contains(folderpaths)) {
                        al.add(folderpaths);
                        folderItem.path = folderpaths;
                        folderItem.folderName = folder;
                        folderItem.firstPic = datapath;
                        folderItem.numberOfPics++;
                        folderItemArrayList.add(folderItem);
                    } else {
                        for (int i = 0; i < folderItemArrayList.size(); i++) {
                            if (folderItemArrayList.get(i).path.equals(folderpaths)) {
                                // firstPic is overwritten by every later row of the folder, so it
                                // ends up holding that folder's last row in cursor order. Each row
                                // adds one to numberOfPics, so a folder with three images gets
                                // three increments.
                                folderItemArrayList.get(i).firstPic = datapath;
                                folderItemArrayList.get(i).numberOfPics++;
                            }
                        }

                    }

                } while (cursor.moveToNext());
            }

            // The cursor is closed before the adapter is built. The folder items hold only strings
            // copied from it.
            cursor.close();
            for (int i = 0; i < folderItemArrayList.size(); i++) {
                Log.d("picture folders", folderItemArrayList.get(i).folderName + " and path = " + folderItemArrayList.get(i).path + " " + folderItemArrayList.get(i).numberOfPics);
            }

            // When no folder was found, no adapter is set and the list stays blank.
            if (!folderItemArrayList.isEmpty()) {
                imagesList.setAdapter(new FolderListAdapter(folderItemArrayList, this, this));
            }

        }
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void openImagePreview(ImageHolder holder, int index, ArrayList<ImageItem> imageItems) {

    }
}
