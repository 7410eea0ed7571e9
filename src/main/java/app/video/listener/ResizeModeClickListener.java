/*
 * Forwards each tap to the player activity's toggleResizeMode and passes the tapped view through;
 * the listener holds nothing but the activity reference.
 */
package app.video.listener;

import android.view.View;

import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

public class ResizeModeClickListener implements View.OnClickListener  {

    public final VideoPlayerActivity activity;

    public ResizeModeClickListener(VideoPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.toggleResizeMode(v);
    }
}
