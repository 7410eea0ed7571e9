package com.brivador.screenvideo.activity.videocall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;

import com.brivador.screenvideo.R;
import com.google.android.exoplayer2.ui.PlayerView;

import app.videocall.net.CameraController;
import d.f.b.a.q2.f_2;
import d.f.b.a.s2.e_2;
import d.f.b.a.s2.o;
import d.f.b.a.s2.z;
import d.f.b.a.t2.g_2;
import d.f.b.a.t2.j0;
import d.f.c.b.o0;

import java.util.Map;

/**
 * Activity that releases its camera on pause and reopens camera 1 on resume.
 */
public class DisplayActivity extends Activity {

    public Context context;
    public PlayerView playerView;
    public e_2 player;
    public Camera camera;
    public CameraController cameraController;


    public Boolean unusedFlag;
    public Boolean spareFlag = unusedFlag = Boolean.FALSE;
    public boolean playerReady;
    public boolean active = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sax_activity_videoplayer);

        this.getSharedPreferences("Pref",MODE_PRIVATE).getInt("fb",0);


        this.context = this;

        getIntent().getStringExtra("Random");


        player = new o(
                null,
                (Map) o0.j,


                2000,
                g_2.a,
                false
        );

        j0.T(this, "mediaPlayerSample");
        new z();
        getApplicationContext();
        playerReady = true;
        playerView = findViewById(R.id.video_view);
        playerView.requestFocus();


        new f_2();
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause frees the device for other apps. Nulling the field is what makes
        // onResume reopen it.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to BetweenActivity and finishes this screen.
        startActivity(new Intent(this, BetweenActivity.class));
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        String nu = "no null";
        // Reopens only when the field is null, i.e. on first resume or after onPause. The device
        // needs a camera with index 1, or Camera.open throws.
        if (this.camera == null) {
            nu = "null";
            this.camera = Camera.open(1);
            this.camera.setDisplayOrientation(90);
            this.cameraController.restartPreview(this.camera);
        }
        Log.d("nu", nu);
    }
}
