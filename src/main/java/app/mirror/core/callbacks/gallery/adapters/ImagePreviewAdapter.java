/*
 * Binds each ImageItem's path to a grid cell through Glide, and gives the cell a transition name.
 * A tap hands the holder, its position and the whole list to the listener, which opens the
 * preview.
 */
package app.mirror.core.callbacks.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.mirror.core.callbacks.gallery.FolderClickListener;
import app.mirror.core.callbacks.gallery.models.ImageItem;

import com.bumptech.glide.Glide;
import com.brivador.screenvideo.R;

import java.util.ArrayList;

/**
 * The grid of one folder's images. Each image gets a transition name unique in the grid, so it can
 * be the shared element when the listener opens the preview.
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter<ImageHolder> {

    public ArrayList<ImageItem> images;
    public Context context;
    public FolderClickListener listener;

    public ImagePreviewAdapter(ArrayList<ImageItem> images, Context context, FolderClickListener listener) {
        this.images = images;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.adapter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, final int position) {
        Glide.with(context).load(images.get(position).path).into(holder.imageView);
        // Names follow position + "_image", so the fourth image is "3_image". They are unique
        // within the grid because positions are.
        ViewCompat.setTransitionName(holder.imageView, position + "_image");
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is captured at bind time. The listener gets the holder, that index and
                // the whole list, so the preview can open at that index.
                listener.openImagePreview(holder, position, images);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
