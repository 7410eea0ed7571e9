package app.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.w.v;

import com.brivador.screenvideo.R;

import d.c.a.h_2;
import d.c.a.j;

import java.util.ArrayList;

public class VideoFolderAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<VideoFolder> folders;
    public FolderHost host;

    public VideoFolderAdapter(Context context, ArrayList<VideoFolder> folders, FolderHost host) {
        this.context = context;
        this.folders = folders;
        // The host is kept apart from context because the click listener casts it to
        // Activity_Video_Folder.
        this.host = host;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.adapter_photofolder, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every folder must hold at least one video, since videos.get(0) throws on an empty list.
        FolderHolder h = (FolderHolder) holder;

        // thumbnail of the first video, with a 300 ms cross-fade
        h_2 requestBuilder = d.c.a.b_2.e(context).j(folders.get(position).videos.get(0).mimeType);
        j transition = new d.c.a.m.w.e.c_2();
        d.c.a.q.i.a_2 crossFade = new d.c.a.q.i.a_2(300, false);
        v.w(crossFade, "Argument must not be null");
        transition.d_4 = crossFade;
        v.w(transition, "Argument must not be null");
        requestBuilder.H = transition;
        requestBuilder.K = false;
        requestBuilder.v(h.thumbnail);
        h.folderNameLabel.setText(folders.get(position).folderName);
        // Three videos read "3 VIDEOS". There is no singular form, so one reads "1 VIDEOS".
        h.countLabel.setText(folders.get(position).videos.size() + " VIDEOS");
        // The listener captures this position, so rows must be rebound after folders change.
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
