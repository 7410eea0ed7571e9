package com.brivador.screenvideo.activity.images;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.transition.Fade;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.callbacks.BaseFullscreenActivity;
import app.mirror.core.callbacks.gallery.FolderClickListener;
import app.mirror.core.callbacks.gallery.adapters.ImageHolder;
import app.mirror.core.callbacks.gallery.adapters.ImagePreviewAdapter;
import app.mirror.core.callbacks.gallery.models.ImageItem;
import app.mirror.core.callbacks.gallery.fragments.ImagePreviewFragment;

import b.i.l.o;
import b.m.d.c0;
import b.m.d.k0;
import b.m.d.m;
import b.m.d.r0;

import com.brivador.screenvideo.R;

import java.util.ArrayList;

/**
 * Grid of the images in one folder, chosen by the "folderName" and "folderPath" extras. Taps open
 * ImagePreviewFragment in displayContainer.
 */
public class ImageDisplay extends BaseFullscreenActivity implements FolderClickListener {

    public RecyclerView recyclerView;

    public ArrayList<ImageItem> imageItems;

    public ProgressBar loader;

    public TextView folderNameView;
    public String folderPath;


    @Override
    public void onBackPressed() {
        // Pops the preview fragment when one is on the back stack
        c0 fragmentManager = z();
        // A null list counts as zero, so the activity finishes instead of throwing.
        int fragments = fragmentManager.d_4 != null ? fragmentManager.d_4.size() : 0;
        if (fragments == 0) {
            finish();
        } else {
            fragmentManager.A(fragmentManager.new m( null, -1, 0), false);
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
        // A missing extra gives null, and getAllImages then searches for "%null%".
        folderPath = getIntent().getStringExtra("folderPath");
        imageItems = new ArrayList<>();
        recyclerView = findViewById(R.id.recycler);
        recyclerView.hasFixedSize();
        loader = findViewById(R.id.loader);
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // imageItems was just set to an empty list, so this block always runs. The query runs on
        // this thread, so the loader is shown and hidden within the same call.
        if (imageItems.isEmpty()) {
            loader.setVisibility(View.VISIBLE);
            imageItems = getAllImages(folderPath);
            recyclerView.setAdapter(new ImagePreviewAdapter(imageItems, this, this));
            loader.setVisibility(View.GONE);

        }
    }

    // Images whose file path contains the given folder path, newest row first
    private ArrayList<ImageItem> getAllImages(String path) {
        ArrayList<ImageItem> images = new ArrayList<>();
        // LIKE matches the path anywhere in _data. "/Pics" also matches "/Pics2/a.jpg", and % or _
        // inside the path act as wildcards.
        Cursor cursor = getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_display_name", "_size"}, "_data like ? ",
                new String[]{"%" + path + "%"}, null);
        try {
            // With no rows or a null cursor, the first access throws and the catch returns an
            // empty list. An exception after some rows returns those rows in query order,
            // unreversed.
            cursor.moveToFirst();
            do {
                ImageItem item = new ImageItem();
                cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                item.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.getString(cursor.getColumnIndexOrThrow("_size"));
                images.add(item);
            } while (cursor.moveToNext());
            cursor.close();
            // Reverses query order, e.g. rows A, B, C become C, B, A.
            ArrayList<ImageItem> reversed = new ArrayList<>();
            for (int i = images.size() - 1; i > -1; i--) {
                reversed.add(images.get(i));
            }
            images = reversed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return images;
    }

    @Override
    public void onFolderSelected(String folderPath, String folderName) {

    }

    @Override
    public void openImagePreview(ImageHolder holder, int index, ArrayList<ImageItem> imageItems) {
        m fragment = new ImagePreviewFragment(imageItems, index, this);
        Fade exitFade = new Fade();
        fragment.g().k = exitFade;
        Fade enterFade = new Fade();
        fragment.g().m_2 = enterFade;
        c0 fragmentManager = z();
        // Adds the preview with a shared element transition and keeps it on the back stack
        k0 ft = new b.m.d.a_2(fragmentManager);
        View sharedView = holder.imageView;
        // The target name is the grid position as text, e.g. 3 becomes "3".
        String transitionName = index +  "";
        r0.r();
        String transitionNames = o.x(sharedView);
        if(transitionNames != null) {
            // n holds source names and o target names at matching positions. Both lists are
            // created together.
            if(ft.n == null) {
                ft.n = new ArrayList();
                ft.o = new ArrayList();
            } else {
                if(ft.o.contains(transitionName)) {
                    throw new IllegalArgumentException("A shared element with the target name \'" + transitionName + "\' has already been added to the transaction.");
                }

                if(ft.n.contains(transitionNames)) {
                    throw new IllegalArgumentException("A shared element with the source name \'" + transitionNames + "\' has already been added to the transaction.");
                }
            }

            ft.n.add(transitionNames);
            ft.o.add(transitionName);
            ft.d(R.id.displayContainer, fragment, null, 1);
            // The back stack must be allowed on this transaction, else IllegalStateException.
            if(!ft.h) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            } else {
                ft.g = true;
                ft.i = null;
                ft.c();
            }
        } else {
            // A null source name from o.x ends here with IllegalArgumentException.
            throw new IllegalArgumentException("Unique transitionNames are required for all sharedElements");
        }
    }
}
