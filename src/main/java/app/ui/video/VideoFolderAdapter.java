/*
 * Binds VideoFolder entries to rows. Each row loads its folder's first video thumbnail through
 * Glide, shows the folder name and a video count, and gets a click listener that carries its
 * position. The host passed in is kept only for that listener, which casts it to the folder
 * activity.
 */
package app.ui.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;

public class VideoFolderAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<VideoFolder> folders;
    public FolderHost host;

    public VideoFolderAdapter(Context context, ArrayList<VideoFolder> folders, FolderHost host) {
        this.context = context;
        this.folders = folders;
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false
        // because RecyclerView adds the view itself.
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.adapter_photofolder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each folder must hold at least one video, because the thumbnail reads videos.get(0) and
        // an empty list throws IndexOutOfBoundsException.
        FolderHolder h = (FolderHolder) holder;

        // thumbnail of the first video, with a 300 ms cross-fade
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(folders.get(position).videos.get(0).thumbnailPath);
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        // 300 is the fade duration in milliseconds; with cross-fading disabled, the previous
        // drawable keeps full alpha while the new one fades in over it.
        DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
        // Both checked values were just created, so these checks never throw here.
        Preconditions.checkNotNull(crossFade, "Argument must not be null");
        transition.transition(crossFade);
        Preconditions.checkNotNull(transition, "Argument must not be null");
        requestBuilder.transition(transition);
        requestBuilder.into(h.thumbnail);
        h.folderNameLabel.setText(folders.get(position).folderName);
        // A folder with 3 videos shows "3 VIDEOS".
        h.countLabel.setText(folders.get(position).videos.size() + " VIDEOS");
        // The position is fixed at bind time and looked up in folders again on click.
        h.itemView.setOnClickListener(new VideoFolderClickListener(this, position));
    }


    // implemented by the activity that shows the folders
    public interface FolderHost {
    }

    public class FolderHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView folderNameLabel;
        public TextView countLabel;

        public FolderHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_photo);
            folderNameLabel = view.findViewById(R.id.tv_foldername);
            countLabel = view.findViewById(R.id.tv_count);
        }

    }
}
