/*
 * Runs after the ad load for a tapped video finishes. It opens Projector_screen with that video's
 * path as the "video_path" extra.
 */
package app.ads.callbacks;

import android.content.Intent;

import com.brivador.screenvideo.activity.Projector_screen;
import com.brivador.screenvideo.activity.Video_Player_Activity.VideoItemAdapter;
import app.ads.AdLoader;

/**
 * Ad completion for video item in Video_Player_Activity.
 */
public class VideoItemClickListener implements AdLoader.AdLoadCallback {
    public final VideoItemAdapter owner;
    /**
     * Fixed at construction, but videos is read only in onFinished, so the list must still hold
     * this index when the ad step ends.
     */
    public final int position;

    public VideoItemClickListener(VideoItemAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onFinished() {
        // The intent is built on the application context but started from the activity.
        Intent intent = new Intent(owner.activity.getApplicationContext(), Projector_screen.class);
        intent.putExtra("video_path", owner.activity.videos.get(position).path);
        owner.activity.startActivity(intent);
    }
}
