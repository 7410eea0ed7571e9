/*
 * Shows a list of VideoItem entries in a RecyclerView; each row holds a thumbnail that Glide loads
 * from the video's local path, plus the video's title. The context passed in is used to inflate
 * the rows and owns the image requests. The list is a public field that is read on every bind and
 * count.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;

import app.player.VideoItem;

import com.bumptech.glide.Glide;

import java.util.List;

public class VideoListAdapter extends  RecyclerView.Adapter<VideoListAdapter.VideoViewHolder>
{
    public List<VideoItem> videos;
    public Context context;

    public VideoListAdapter(Context context, List<VideoItem> videos)
    {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.video_list_adapter, parent, false);
        return new VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position)
    {
        Glide.with(context)
               .load("file://"+videos.get(position).path)
               .skipMemoryCache(false)
               .into(holder.thumbView);
        holder.nameView.setText(videos.get(position).title);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbView;
        public TextView nameView;

        public VideoViewHolder(View v)
        {
            super(v);
            nameView=(TextView)v.findViewById(R.id.txtName);
            thumbView=(ImageView)v.findViewById(R.id.ivApp);
        }
    }
}
