package app.video.listener;

import android.view.View;

import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

/**
 * Click handler that forwards every click, with its view, to one fixed method of the player
 * activity.
 */
public class FirstClickListener implements View.OnClickListener  {

    public final VideoPlayerActivity activity;

    public FirstClickListener(VideoPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity._lambda$setListeners$0$VideoActivity(v);
    }
}
