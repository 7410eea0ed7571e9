/*
 * Forwards each tap to the player activity's toggleOrientation and hands over the tapped view; the
 * listener keeps only the activity reference.
 */
package app.video.listener;

import android.view.View;

import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

public class OrientationClickListener implements View.OnClickListener  {

    public final VideoPlayerActivity activity;

    public OrientationClickListener(VideoPlayerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.toggleOrientation(v);
    }



}
