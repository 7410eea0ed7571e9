/*
 * Lists the device's videos, newest first, from the MediaStore in a RecyclerView, with ad
 * placement chosen by AppConfig.adType. onCreate sets up the ad views and copies each row with a
 * path into the videos list as a VideoItem with path and title. It then closes the cursor and only
 * after that builds VideoListAdapter from the list, so the adapter never touches the cursor. Row
 * taps go through RecyclerItemClickListener to an inner VideoItemAdapter. Back press may run an
 * exit ad before the activity finishes.
 */
package com.brivador.screenvideo.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.ads.AppOpenManager;

import app.adapter.VideoListAdapter;
import app.ads.AdLoader;
import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.ads.callbacks.VideoPlayerAdCallback;
import app.ads.callbacks.VideoPlayerExitAd;
import app.player.RecyclerItemClickListener;
import app.player.VideoItem;

import java.util.ArrayList;

public class Video_Player_Activity extends BaseFullscreenActivity {

    public ImageView q1Image,q4Image;

    public AppOpenManager appOpenManager;


    /**
     * Works the same as StartTwo.Qureka: it opens AppConfig.websiteUrl in a black-toolbar custom
     * tab restricted to the com.android.chrome package.
     */
    public void Qureka(View view) {
        String url = AppConfig.websiteUrl;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.black));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }

    /**
     * Filled once in onCreate, in cursor order. It stays empty if the query returns no row with a
     * file path.
     */
    public ArrayList<VideoItem> videos = new ArrayList<VideoItem>();
    public RecyclerView videoList;


    /**
     * Works like Startone's handler but has no exit screen. For type "1" with an empty app-open
     * unit, finish() is called after AdLoader's onFinished; for other types it is called at once.
     * The app-open branch leaves finishing to VideoPlayerAdCallback and VideoPlayerExitAd.
     */
    @Override
    public void onBackPressed() {
        if(AppConfig.adType.equals("1")) {
            if (AppConfig.appOpenAdUnit.equals("")){

                AdLoader.getInstance().loadAd(Video_Player_Activity.this, AppConfig.exitAdUnit, new AdLoader.AdLoadCallback() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });
            } else {
                VideoPlayerExitAd exitAd = new VideoPlayerExitAd(Video_Player_Activity.this);
                appOpenManager = new AppOpenManager(Video_Player_Activity.this);
                appOpenManager.loadAd(new VideoPlayerAdCallback(Video_Player_Activity.this, exitAd));
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        TextView folderName = (TextView) findViewById(R.id.folder_name);
        folderName.setSelected(true);

        q1Image=findViewById(R.id.q1);
        q4Image=findViewById(R.id.q4);

        if (AppConfig.adType.equals("1")) {
            q1Image.setVisibility(View.GONE);
            q4Image.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Type "1" pairs the small primary ad with banner_container and the big secondary one
            // with native_container, the reverse of StartTwo's pairing.
            Splash_Activity.inflatePrimarySmallNativeAd(Video_Player_Activity.this, findViewById(R.id.banner_container));
            Splash_Activity.inflateSecondaryBigNativeAd(Video_Player_Activity.this, findViewById(R.id.native_container));
        } else if (AppConfig.adType.equals("2")) {
            q1Image.setVisibility(View.GONE);
            q4Image.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(Video_Player_Activity.this, findViewById(R.id.native_container),q1Image);
            AdManager.getInstance().showNativeBannerAd(Video_Player_Activity.this,findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("3")) {
            // Type "3" shows the images and hides both containers. Values other than "1", "2" and
            // "3" keep the layout's settings.
            q1Image.setVisibility(View.VISIBLE);
            q4Image.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        videoList = findViewById(R.id.rv_video_list);
        // nameColumn (the file name) becomes the title; the path stays in column_index.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME};
        // Sorting by DATE_TAKEN descending puts the latest videos first. No selection is given, so
        // every row the app can see in the external video collection is read.
        Cursor cursor = getApplicationContext().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        // Each column looked up by getColumnIndexOrThrow is in the projection, so these lookups do
        // not throw.
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int bucket_column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int column_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);


        while (cursor.moveToNext()) {
            String absolutePathOfVideo = cursor.getString(column_index);
            // Rows without a DATA path are dropped, so every VideoItem added below has a non-null
            // path.
            if (absolutePathOfVideo == null) {
                continue;
            }

            // Log.e rejects a null message, so a row whose id or file name is null throws here.
            Log.e("Column", absolutePathOfVideo);
            Log.e("column_id", cursor.getString(column_id));
            Log.e("thum", cursor.getString(nameColumn));

            VideoItem videoItem = new VideoItem();
            videoItem.path = absolutePathOfVideo;
            videoItem.title = cursor.getString(nameColumn);
            videos.add(videoItem);
        }
        // The cursor is closed once all rows are copied, and before the adapter is built from the
        // copied list.
        cursor.close();
        VideoListAdapter videoListAdapter = new VideoListAdapter(this, videos);
        videoList.setAdapter(videoListAdapter);

        // A new VideoItemAdapter is created here. As a non-static inner class it needs this
        // activity as its enclosing instance.
        videoList.addOnItemTouchListener(new RecyclerItemClickListener(this, videoList ,new VideoItemAdapter()));

    }

    /**
     * The row-tap listener handed to RecyclerItemClickListener, which reaches this screen through it.
     */
    public class VideoItemAdapter implements RecyclerItemClickListener.OnItemClickListener {
        /**
         * Holds the enclosing instance, the same object as Video_Player_Activity.this.
         */
        public final Video_Player_Activity activity = Video_Player_Activity.this;
    }
}
