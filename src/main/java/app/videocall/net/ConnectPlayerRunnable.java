/*
 * Switches the connect screen between two layouts each time it runs. If the main frame is showing,
 * it hides that frame, moves the camera preview into the secondary frame, shows the loading
 * indicators and builds a new ExoPlayer that plays one URL picked at random from PathHolder.paths.
 * Otherwise it shows the main frame with the preview again and hides the player views. The
 * activity's views and its player field are shared with PlayerStateListener, which reacts once
 * this player becomes ready or ends.
 */
package app.videocall.net;

import android.graphics.PixelFormat;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.videocall.ConnectActivity;

import app.player.PathHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.Collections;
import java.util.Random;

public final class ConnectPlayerRunnable implements Runnable {

    public final ConnectActivity activity;

    @Override
    public final void run() {
        // A view can have only one parent, so the preview must be detached from whichever frame
        // holds it before either branch adds it again.
        this.activity.frameLayout.removeView(this.activity.cameraPreview);
        this.activity.frameLayoutSecondary.removeView(this.activity.cameraPreview);
        // The visibility of the main frame picks the branch, so a second run puts the layout back
        // the way it was before the first.
        if (activity.frameLayout.getVisibility() == View.VISIBLE) {
            this.activity.frameLayout.setVisibility(View.GONE);
            this.activity.playerView.setVisibility(View.VISIBLE);
            this.activity.frameLayoutSecondary.setVisibility(View.VISIBLE);
            this.activity.cancelHintText.setVisibility(View.GONE);
            this.activity.frameLayoutSecondary.addView(this.activity.cameraPreview);
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.progressText.setVisibility(View.VISIBLE);
            activity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            this.activity.playerView.setVisibility(View.VISIBLE);
            try {

                LinearLayout frameLayout1 = activity.findViewById(R.id.frameLayout1);

                frameLayout1.setVisibility(View.VISIBLE);


                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(activity);
                // a builder may build only one player
                activity.player = playerBuilder.build();
                activity.playerView.setPlayer(activity.player);

                // The index is drawn from 0 to size-1; with three paths, nextInt(3) yields 0, 1 or
                // 2. An empty list makes nextInt throw, and the catch below absorbs that, which
                // leaves the loading indicators showing with no media set.
                Uri uri = Uri.parse(PathHolder.paths.get(new Random().nextInt(PathHolder.paths.size())));
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(uri);
                MediaItem mediaItem = mediaItemBuilder.build();

                // Passing true resets the playback position to the start of this single item.
                activity.player.setMediaItems(Collections.singletonList(mediaItem),true);

                activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);

                // video scaling mode 2, also passed on to the video renderers
                activity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);

                // The listener is added before prepare so the move to STATE_READY, which hides the
                // indicators and starts playback, is not missed.
                activity.player.addListener(new PlayerStateListener(activity));
                activity.player.prepare();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.frameLayout.setVisibility(View.VISIBLE);
            activity.playerView.setVisibility(View.GONE);
            activity.frameLayoutSecondary.setVisibility(View.GONE);
            activity.cancelHintText.setVisibility(View.VISIBLE);
            activity.frameLayout.addView(activity.cameraPreview);
        }
    }

    public ConnectPlayerRunnable(ConnectActivity activity) {
        this.activity = activity;
    }
}
