/*
 * Forwards each tap on its view to the player activity's onBackPressed, so the button takes the
 * same path as the system back key.
 */
package app.video.listener;

import android.view.View;

import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

public class BackClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public BackClickListener(VideoPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
