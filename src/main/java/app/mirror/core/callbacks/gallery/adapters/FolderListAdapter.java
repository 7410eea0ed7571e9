/*
 * Binds each FolderItem to a row that shows a sample picture, the folder name and a picture count.
 * Glide fills the image, and a tap sends the folder's path and name to the FolderClickListener,
 * which decides what opens next.
 */
package app.mirror.core.callbacks.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mirror.core.callbacks.gallery.FolderClickListener;
import app.mirror.core.callbacks.gallery.models.FolderItem;

import com.bumptech.glide.Glide;
import com.brivador.screenvideo.R;

import java.util.ArrayList;

/**
 * The image folders: a picture of each folder, its name and its count. A tap hands the folder's
 * path and name to the listener.
 */
public class FolderListAdapter extends RecyclerView.Adapter<FolderListAdapter.FolderHolder> {

    /**
     * Read by position on every bind and for the count. If the list changes, a notify call is
     * needed so the rows stay in step with it.
     */
    public ArrayList<FolderItem> folders;
    public Context context;
    public FolderClickListener listener;

    public FolderListAdapter(ArrayList<FolderItem> folders, Context context, FolderClickListener listener) {
        this.folders = folders;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.adapter_photofolder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        final FolderItem folder = folders.get(position);
        // Glide loads the sample picture asynchronously into the row's image, replacing whatever a
        // recycled row showed before.
        Glide.with(context).load(folder.firstPic).into(holder.picture);
        holder.name.setText(folder.folderName);
        // For example, a folder with 12 pictures shows "12 IMAGES".
        holder.count.setText(folder.numberOfPics + " IMAGES");
        // The click listener is reset on each bind and captures folder as a final local, so a
        // recycled row reports the folder it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFolderSelected(folder.path, folder.folderName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Looks up its three views once per inflated row, so binds do not repeat findViewById.
     */
    public static class FolderHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public TextView name;
        public TextView count;

        public FolderHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.iv_photo);
            name = view.findViewById(R.id.tv_foldername);
            count = view.findViewById(R.id.tv_count);
        }
    }
}
