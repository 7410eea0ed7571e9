package app.mirror.core.callbacks.gallery.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;

/**
 * Row of the image grid; its image is the shared element of the preview transition.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.iv_photo);
    }
}
