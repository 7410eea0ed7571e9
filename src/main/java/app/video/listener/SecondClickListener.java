package app.video.listener;

import android.view.View;

import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

/**
 * Click handler that forwards every click, with its view, to a second fixed method of the player
 * activity.
 */
public class SecondClickListener implements View.OnClickListener  {

    public final VideoPlayerActivity activity;

    public SecondClickListener(VideoPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity._lambda$setListeners$1$VideoActivity(v);
    }



}
