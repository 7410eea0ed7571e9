/*
 * Forwards each tap to the player activity's toggleVolume and passes the tapped view along; the
 * listener holds only the activity reference.
 */
package app.video.listener;

import android.view.View;

import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

public class VolumeClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public VolumeClickListener(VideoPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleVolume(v);
    }
}
