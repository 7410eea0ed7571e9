/*
 * Plays one video from PathHolder.paths with ExoPlayer and lays a 240 by 320 CameraPreview over
 * it. onCreate picks the entry by parsing the "Random" intent extra as an index, prepares the
 * player and adds the preview with no camera yet. onResume opens camera id 1 into the preview and
 * onPause releases it. Back leaves for BetweenActivity and finishes this screen.
 */
package com.brivador.screenvideo.activity.videocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.brivador.screenvideo.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.player.CameraPreview;
import app.player.PathHolder;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

public class DisplayActivity extends Activity {

    public Context context;
    public PlayerView playerView;
    public BandwidthMeter bandwidthMeter;
    public Camera camera;
    public CameraPreview cameraController;


    public Boolean unusedFlag;
    public Boolean spareFlag = unusedFlag = Boolean.FALSE;
    /**
     * Passed to setPlayWhenReady, so playback starts as soon as the media is prepared.
     */
    public boolean playerReady;
    public boolean active = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sax_activity_videoplayer);

        this.getSharedPreferences("Pref",MODE_PRIVATE).getInt("fb",0);


        this.context = this;

        String random = getIntent().getStringExtra("Random");


        bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();

        Util.getUserAgent(this, "mediaPlayerSample");
        new DefaultHttpDataSource.Factory();
        getApplicationContext();
        playerReady = true;
        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();


        ExoPlayer exoPlayer = new ExoPlayer.Builder(this).setTrackSelector(new DefaultTrackSelector(this)).setBandwidthMeter(bandwidthMeter).build();
        playerView.setPlayer(exoPlayer);
        // The "Random" extra must be a decimal index into PathHolder.paths. A missing or
        // non-numeric extra makes parseInt throw, and "3" with only three paths is out of range.
        exoPlayer.setMediaItem(MediaItem.fromUri(PathHolder.paths.get(Integer.parseInt(random))));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(playerReady);
        // camera is still null at this point; onResume, which always follows onCreate, opens a
        // camera and passes it in through restartPreview.
        cameraController = new CameraPreview(this, camera);
        // addContentView layers the preview on top of the existing content instead of replacing
        // the player layout.
        addContentView(cameraController, new ViewGroup.LayoutParams(240, 320));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BetweenActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        String nu = "no null";
        if (this.camera == null) {
            nu = "null";
            // Opens camera id 1 directly without checking its facing; since ids start at 0, the
            // device needs at least two cameras.
            this.camera = Camera.open(1);
            this.camera.setDisplayOrientation(90);
            this.cameraController.restartPreview(this.camera);
        }
        Log.d("nu", nu);
    }
}
