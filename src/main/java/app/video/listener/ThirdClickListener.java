package app.video.listener;

import android.view.View;

import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

/**
 * Click handler that forwards every click, with its view, to a third fixed method of the player
 * activity.
 */
public class ThirdClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public ThirdClickListener(VideoPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity._lambda$setListeners$3$VideoActivity(v);
    }
}
