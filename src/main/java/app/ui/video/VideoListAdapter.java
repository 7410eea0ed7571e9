/*
 * Binds VideoItem entries to rows that show only a Glide-loaded thumbnail and carry a click
 * listener with their position. The activity passed in is the context for inflation and for Glide.
 * Through the host field, it is also the target that VideoItemClickListener casts back to when it
 * opens the player.
 */
package app.ui.video;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.video.Activity_Video_List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {

    public Activity_Video_List activity;
    public ArrayList<VideoItem> videos;
    public VideoListHost host;

    public VideoListAdapter(Activity_Video_List activity, ArrayList<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
        // This assignment compiles only because Activity_Video_List implements VideoListHost.
        this.host = activity;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.adapter_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoHolder h = (VideoHolder) holder;
        // The thumbnail request takes the item's thumbnailPath field as its source.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(videos.get(position).thumbnailPath);
        // cross-fade of 300 ms for the thumbnail
        DrawableTransitionOptions transition = new DrawableTransitionOptions();
        // The fade lasts 300 ms with cross-fading off, so the previous drawable keeps full alpha
        // while the thumbnail fades in over it.
        DrawableCrossFadeFactory crossFade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build();
        // The checked values were just built, so these checks never throw.
        Preconditions.checkNotNull(crossFade, "Argument must not be null");
        transition.transition(crossFade);
        Preconditions.checkNotNull(transition, "Argument must not be null");
        requestBuilder.transition(transition);
        requestBuilder.into(h.thumbnail);
        // The position is captured at bind time and looked up in videos again on click.
        h.itemView.setOnClickListener(new VideoItemClickListener(this, position));

    }

    // implemented by the activity that shows the list
    public interface VideoListHost {
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public VideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_photo);
        }


    }

}
