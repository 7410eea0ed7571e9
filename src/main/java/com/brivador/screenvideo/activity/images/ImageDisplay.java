/*
 * Lists the images of one folder, which arrives in the intent extras "folderPath" and
 * "folderName". onCreate queries MediaStore and hands the list to ImagePreviewAdapter, with this
 * activity as its FolderClickListener. Tapping an image comes back through openImagePreview, which
 * adds an ImagePreviewFragment over displayContainer on the back stack. onBackPressed pops that
 * fragment before it will finish the activity.
 */
package com.brivador.screenvideo.activity.images;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.BaseFullscreenActivity;
import app.mirror.core.callbacks.gallery.FolderClickListener;
import app.mirror.core.callbacks.gallery.adapters.ImageHolder;
import app.mirror.core.callbacks.gallery.adapters.ImagePreviewAdapter;
import app.mirror.core.callbacks.gallery.models.ImageItem;
import app.mirror.core.callbacks.gallery.fragments.ImagePreviewFragment;

import com.brivador.screenvideo.R;

import java.util.ArrayList;

public class ImageDisplay extends BaseFullscreenActivity implements FolderClickListener {

    public RecyclerView recyclerView;

    /**
     * Created empty in onCreate and then replaced by the list from getAllImages. The adapter
     * receives that same list.
     */
    public ArrayList<ImageItem> imageItems;

    public ProgressBar loader;

    public TextView folderNameView;
    public String folderPath;


    @Override
    public void onBackPressed() {
        // Pops the preview fragment when one is on the back stack
        FragmentManager fragmentManager = getSupportFragmentManager();
        int fragments = fragmentManager.getBackStackEntryCount();
        if (fragments == 0) {
            finish();
        } else {
            fragmentManager.popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        TextView textView = (TextView) findViewById(R.id.folder_name);
        textView.setSelected(true);
        folderNameView = findViewById(R.id.folder_name);
        String folderName = getIntent().getStringExtra("folderName");
        folderNameView.setText(folderName);
        // A missing extra gives null, and getAllImages then searches for "null%".
        folderPath = getIntent().getStringExtra("folderPath");
        imageItems = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        loader = findViewById(R.id.loader);
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // imageItems was created empty just above, so this branch runs on every onCreate.
        if (imageItems.isEmpty()) {
            // The query is synchronous, so the loader goes back to GONE before onCreate returns.
            loader.setVisibility(View.VISIBLE);
            imageItems = getAllImages(folderPath);
            recyclerView.setAdapter(new ImagePreviewAdapter(imageItems, this, this));
            loader.setVisibility(View.GONE);

        }
    }

    // Images directly in the given folder (not in its subfolders), newest row first
    private ArrayList<ImageItem> getAllImages(String path) {
        ArrayList<ImageItem> images = new ArrayList<>();
        // The path ends in "/": files under it, but not under a further "/". % and _ in the path
        // are escaped, so they match only themselves.
        String folder = String.valueOf(path).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        Cursor cursor = getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_display_name", "_size"}, "_data like ? escape '\\' and _data not like ? escape '\\' ",
                new String[]{folder + "%", folder + "%/%"}, null);
        try {
            // With no rows, moveToFirst is false and the first getString throws, which lands in
            // the catch: the cursor is closed and an empty list comes back. A null cursor also
            // ends in the catch with an empty list.
            cursor.moveToFirst();
            do {
                ImageItem item = new ImageItem();
                cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                item.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.getString(cursor.getColumnIndexOrThrow("_size"));
                images.add(item);
            } while (cursor.moveToNext());
            cursor.close();
            // Copies the rows in reverse of cursor order, so rows A, B, C become C, B, A. No sort
            // order is passed to the query, so the starting order is the provider's.
            ArrayList<ImageItem> reversed = new ArrayList<>();
            for (int i = images.size() - 1; i > -1; i--) {
                reversed.add(images.get(i));
            }
            images = reversed;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    @Override
    public void onFolderSelected(String folderPath, String folderName) {

    }

    @Override
    public void openImagePreview(ImageHolder holder, int index, ArrayList<ImageItem> imageItems) {
        Fragment fragment = new ImagePreviewFragment(imageItems, index, this);
        Fade enterFade = new Fade();
        fragment.setEnterTransition(enterFade);
        Fade exitFade = new Fade();
        fragment.setExitTransition(exitFade);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Adds the preview with a shared element transition and keeps it on the back stack
        FragmentTransaction ft = fragmentManager.beginTransaction();
        View sharedView = holder.imageView;
        // The index becomes the transition name, so index 3 maps to "3". A view in the preview
        // must carry that name for the shared element to match.
        String transitionName = index +  "";
        String sourceName = ViewCompat.getTransitionName(sharedView);
        if(sourceName != null) {
            ft.addSharedElement(sharedView, transitionName);
            // add rather than replace keeps the image grid under the preview, and addToBackStack
            // lets onBackPressed pop back to it.
            ft.add(R.id.displayContainer, fragment);
            ft.addToBackStack(null);
            ft.commit();
        } else {
            // A null source name from getTransitionName ends here with IllegalArgumentException.
            throw new IllegalArgumentException("Unique transitionNames are required for all sharedElements");
        }
    }
}
