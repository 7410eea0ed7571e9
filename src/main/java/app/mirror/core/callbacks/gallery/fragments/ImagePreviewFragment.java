/*
 * Shows one image from the list at full size. It sets a move transition as its shared-element
 * enter transition, names its image after the position, and loads that image's path with Glide
 * once the view exists.
 */
package app.mirror.core.callbacks.gallery.fragments;

import android.content.Context;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.mirror.core.callbacks.gallery.models.ImageItem;

import com.bumptech.glide.Glide;
import com.brivador.screenvideo.R;

import java.util.ArrayList;

/**
 * One image of the list shown full size. Its image carries the transition name "" + position, the
 * target name the opening transaction gives the grid's image, so that image moves into it.
 */
public class ImagePreviewFragment extends Fragment {

    public ArrayList<ImageItem> images;
    public int position;
    public Context context;

    public ImagePreviewFragment(ArrayList<ImageItem> images, int position, Context context) {
        this.images = images;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the view exists, so the move transition is already in place when
        // the fragment transaction runs.
        setSharedElementEnterTransition(TransitionInflater.from(context).inflateTransition(android.R.transition.move));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_preview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView image = view.findViewById(R.id.iv_preview);
        // For position 3 the name is "3". It must equal the name the opening transaction mapped
        // the grid image to; otherwise no shared move takes place.
        ViewCompat.setTransitionName(image, position + "");
        // The index must lie within images; the same index chose the transition name above.
        Glide.with(context).load(images.get(position).path).into(image);
    }
}
