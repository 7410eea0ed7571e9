/*
 * Runs a simulated call screen. onCreate opens a front camera into a CameraPreview inside
 * frameLayout and, after 5000 ms, hands this activity to a ConnectPlayerRunnable. The buttons mute
 * the microphone, silence media volume, switch between front and back camera, or hang up. Hang-up
 * and back both release the player and leave for VideoCall_Reconnect_Call, routed by
 * AppConfig.adMode through AdManager2, through AdManager, or through a direct start followed by a
 * Chrome Custom Tab at AppConfig.customTabUrl. The camera, frontFacing and cameraPreview fields
 * are shared by the lifecycle methods and openCamera: onPause releases the camera and onResume
 * reopens the same facing.
 */
package com.brivador.screenvideo.activity.videocall;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.brivador.screenvideo.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ads.AppConfig;
import app.ads.AdManager;
import app.ads.AdManager2;
import app.player.CameraPreview;
import app.videocall.net.ConnectPlayerRunnable;
import com.google.android.exoplayer2.ExoPlayer;

/**
 * onCreate registers this class as the click listener for the phone, switch-report, volume, mic
 * and switch-camera views, and onClick tells them apart by view id.
 */
public final class ConnectActivity extends AppCompatActivity implements View.OnClickListener {
    public SpinKitView progressBar;
    public TextView progressText;
    public PlayerView playerView;
    /**
     * Released at the start of onBackPressed and of the hang-up path, before any ad or navigation,
     * so playback stops before the next screen appears.
     */
    public ExoPlayer player;


    /**
     * While this view is visible, the hang-up button only shows a toast and the call stays on
     * screen.
     */
    public TextView cancelHintText;
    /**
     * toggleSpeaker flips speakerOn and toggleMic flips micOn, so each keeps its own state.
     */
    public boolean speakerOn = true, micOn = true;

    /**
     * The mic button flips micToggled and the volume button flips volumeToggled, each picking its
     * own icon.
     */
    public boolean micToggled = true, volumeToggled = true;

    public LinearLayout frameLayout,frameLayoutSecondary;

    public ImageView micIv;
    public ImageView phoneIv;
    public ImageView switchReportIv;
    public ImageView volumeIv;

    /**
     * Attached to frameLayout once in onCreate and then reused: openCamera hands it each newly
     * opened camera through restartPreview instead of adding a new view.
     */
    public CameraPreview cameraPreview;
    /**
     * Set true in onCreate once a front camera opens, so the first switch looks for a back camera.
     */
    public boolean frontFacing;
    public Context context;

    /**
     * The currently open camera; onPause releases it and sets it to null, and onResume checks for
     * that null to decide whether to reopen.
     */
    public Camera camera;

    /**
     * Opens the camera facing opposite to frontFacing and sets frontFacing to the facing it found.
     * It scans camera ids in order and takes the first match; with back camera 0, front camera 1
     * and frontFacing true, i = 0 matches CAMERA_FACING_BACK, so cameraId is 0 and frontFacing
     * becomes false. If no camera has the wanted facing, or enumeration throws, cameraId stays -1,
     * nothing opens and the camera field keeps its old value. The caller must release any held
     * camera first, because Camera.open fails on a device still in use. The outer catch swallows
     * any exception from opening.
     */
    public final void openCamera(){
        try {
            if (frontFacing) {

                int cameraId = -1;
                try{
                    int numberOfCameras = Camera.getNumberOfCameras();
                    for (int i = 0; i < numberOfCameras; i++) {
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(i, info);
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            frontFacing = false;
                            cameraId = i;
                            break;
                        }
                    }
                }catch (Exception exc){
                    cameraId = -1;
                }
                if(cameraId >= 0){
                    camera = Camera.open(cameraId);
                    // A newly opened Camera has a display orientation of 0, so the quarter turn
                    // for portrait has to be set again after every open.
                    camera.setDisplayOrientation(90);
                    cameraPreview.restartPreview(camera);
                }
            } else {

                int cameraId = -1;
                try{
                    int numberOfCameras = Camera.getNumberOfCameras();
                    for (int i = 0; i < numberOfCameras; i++) {
                        android.hardware.Camera.CameraInfo info =
                                new android.hardware.Camera.CameraInfo();
                        Camera.getCameraInfo(i, info);
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            frontFacing = true;
                            cameraId = i;
                            break;
                        }
                    }
                }catch (Exception exc){
                    cameraId = -1;
                }
                if(cameraId >= 0){
                    camera = Camera.open(cameraId);
                    camera.setDisplayOrientation(90);
                    cameraPreview.restartPreview(camera);
                }
            }


        }catch (Exception exc){

        }
    }




    @Override
    public void onBackPressed() {
        try {
            this.player.release();
            Intent intent1 = new Intent(this, VideoCall_Reconnect_Call.class);
            // Only the exact strings "1" and "2" pick an ad path; any other value falls through to
            // the Custom Tab branch.
            if (AppConfig.adMode.equals("1")) {
                // In mode "1", the next screen starts only from onComplete.
                AdManager2.getInstance().showBackInterstitial(this, new AdManager2.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(intent1);
                    }
                });
            } else if (AppConfig.adMode.equals("2")) {
                // In mode "2" the intent is handed to AdManager.showInterstitial together with the
                // fragment manager and drawable q3, and this method does not start it itself.
                AdManager.showInterstitial(this, intent1, getSupportFragmentManager(), R.drawable.q3);
            } else {
                String url = AppConfig.customTabUrl;
                // The next screen starts before the Custom Tab is launched, so the tab opens over
                // it and VideoCall_Reconnect_Call sits beneath the tab.
                startActivity(intent1);

                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
                // OR-ing with 0xff000000 forces full opacity: a value of 0x00336699 becomes
                // 0xFF336699, and an already opaque color is unchanged.
                colorSchemeBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                // A TITLE_VISIBILITY of 1 asks the browser to show the page title in the toolbar.
                customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                // The Custom Tabs protocol recognises a tab request by the presence of the SESSION
                // key, so a null binder is stored under it. An intent that holds only the title
                // extra never has that key, so this branch always runs.
                if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(bundle);
                }
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
                Bundle colorBundle = new Bundle();
                if (toolbarColor != null) {
                    colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                customTabsIntent.putExtras(colorBundle);
                // A SHARE_STATE of 0 leaves the share button in its default state.
                customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                CustomTabsIntent customTabsIntentWrapper = new CustomTabsIntent.Builder().build();
                // putExtras(Intent) copies every extra collected above into the builder's intent
                // and overwrites any keys the builder had already set.
                customTabsIntentWrapper.intent.putExtras(customTabsIntent);
                // With the package pinned to Chrome, no activity matches when Chrome is absent.
                // The start then throws ActivityNotFoundException, and the outer catch ends the
                // method after the next screen has already started.
                customTabsIntentWrapper.intent.setPackage("com.android.chrome");
                
                customTabsIntentWrapper.intent.setData(Uri.parse(url));

                ContextCompat.startActivity(this, customTabsIntentWrapper.intent, customTabsIntentWrapper.startAnimationBundle);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches on the clicked view's id. Any exception in a branch is swallowed, so a failing
     * action leaves the screen as it was.
     */
    @Override
    public void onClick(View v) {
        try {
            final int i = v.getId();
            if (i == R.id.mic_iv) {
                // micToggled only picks the icon, while toggleMic flips micOn. Both start true and
                // change together on every click, so the mute icon shows exactly while micOn is
                // false.
                if (micToggled){
                    micToggled = false;
                    micIv.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.sa_mute));
                    toggleMic();
                }else {
                    micToggled = true;
                    micIv.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.sa_unmute));
                    toggleMic();
                }
            }else if (i == R.id.phone_iv) {
                if (cancelHintText.getVisibility() == View.VISIBLE) {
                    Toast.makeText(this, "Cancel after 5 second", Toast.LENGTH_SHORT).show();
                } else {
                    // Follows the same route as onBackPressed, except that mode "1" calls
                    // showInterstitial instead of showBackInterstitial.
                    this.player.release();
                    Intent intent1 = new Intent(this, VideoCall_Reconnect_Call.class);
                    if (AppConfig.adMode.equals("1")) {
                        AdManager2.getInstance().showInterstitial(this, new AdManager2.AdCallback() {
                            @Override
                            public void onComplete() {
                                startActivity(intent1);
                            }
                        });
                    } else if (AppConfig.adMode.equals("2")) {
                        AdManager.showInterstitial(this, intent1, getSupportFragmentManager(), R.drawable.q3);
                    } else {
                        String url = AppConfig.customTabUrl;
                        startActivity(intent1);

                        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                        CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
                        colorSchemeBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                        customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                        if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                            Bundle bundle = new Bundle();
                            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                            customTabsIntent.putExtras(bundle);
                        }
                        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                        Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
                        Bundle colorBundle = new Bundle();
                        if (toolbarColor != null) {
                            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                        }
                        customTabsIntent.putExtras(colorBundle);
                        customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                        CustomTabsIntent customTabsIntentWrapper = new CustomTabsIntent.Builder().build();
                        customTabsIntentWrapper.intent.putExtras(customTabsIntent);
                        customTabsIntentWrapper.intent.setPackage("com.android.chrome");
                        customTabsIntentWrapper.intent.setData(Uri.parse(url));
                        
                        ContextCompat.startActivity(this, customTabsIntentWrapper.intent, customTabsIntentWrapper.startAnimationBundle);
                    }
                }
            }else if (i == R.id.switch_camera_iv) {
                // With a single camera there is nothing to switch to, so the open camera is kept
                // and only startPreview below runs.
                if (android.hardware.Camera.getNumberOfCameras() > 1) {
                    try {
                        if (camera != null) {
                            // The current camera must be released before openCamera, because the
                            // device cannot be opened again while it is held. Errors during
                            // release are ignored so that the switch still goes ahead.
                            camera.stopPreview();
                            camera.setPreviewCallback(null);
                            camera.release();
                        }

                    }catch (Exception exc){

                    }
                    openCamera();
                }

                // Runs on whatever the camera field holds after the switch; an exception here is
                // caught by the enclosing handler.
                camera.startPreview();
            }else if (i == R.id.volume_iv) {
                // volumeToggled mirrors speakerOn the way micToggled mirrors micOn: the silent
                // icon shows exactly while speakerOn is false.
                if (volumeToggled){
                    volumeToggled = false;
                    volumeIv.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.sa_silent));
                    toggleSpeaker();
                }else {
                    volumeToggled = true;
                    volumeIv.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.sa_speaker));
                    toggleSpeaker();
                }
            }
        }catch (Exception exc){

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why the title and
        // fullscreen settings come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_connect);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.context = this;

        progressBar = findViewById(R.id.progressbar);
        progressText = findViewById(R.id.pText);
        playerView = findViewById(R.id.pv_video_player);
        cancelHintText = findViewById(R.id.text);


        // Opens the first front camera that opens without error. A RuntimeException from
        // Camera.open, for example when that camera is in use, moves the loop on to the next id.
        // With no front camera, camera stays null and frontFacing stays false.
        try{
            android.hardware.Camera.CameraInfo info =
                    new android.hardware.Camera.CameraInfo();
            int numberOfCameras = Camera.getNumberOfCameras();
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                        camera = Camera.open(i);
                        frontFacing = true;
                        break;
                    } catch (RuntimeException e) {

                    }
                }
            }
        } catch (Exception exc) {

        }

        // When no camera opened, camera is null here; the catch absorbs the resulting exception so
        // onCreate carries on and the preview is built with null.
        try {
            camera.setDisplayOrientation(90);
        }catch (Exception exc){

        }

        frameLayout = findViewById(R.id.frameLayout);
        frameLayoutSecondary = findViewById(R.id.frameLayout1);
        cameraPreview = new CameraPreview(context, camera);
        frameLayout.addView(cameraPreview);

        // The Handler is created on the main thread, so the runnable runs on the UI thread about
        // 5000 ms after onCreate.
        new Handler().postDelayed(new ConnectPlayerRunnable(this), 5000);

        phoneIv = findViewById(R.id.phone_iv);
        phoneIv.setOnClickListener(this);

        switchReportIv = findViewById(R.id.switch_report_iv);
        switchReportIv.setOnClickListener(this);

        volumeIv = findViewById(R.id.volume_iv);
        volumeIv.setOnClickListener(this);

        micIv = findViewById(R.id.mic_iv);
        micIv.setOnClickListener(this);

        // No field is kept for the switch-camera view, since onClick identifies it only by id.
        findViewById(R.id.switch_camera_iv).setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the device, so the next call screen can open the camera.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens the camera onPause released, facing the same way: openCamera opens the one
        // facing away from frontFacing.
        if (this.camera == null && this.cameraPreview.camera != null) {
            // Example: the front camera was open, so frontFacing is true. It becomes false here,
            // then openCamera searches for CAMERA_FACING_FRONT and sets it back to true.
            frontFacing = !frontFacing;
            openCamera();
        }
    }

    /**
     * Flips micOn. Turning off switches to MODE_IN_COMMUNICATION and mutes the microphone; turning
     * on unmutes it; both then set the mode back to what it was on entry.
     */
    public final void toggleMic(){
        Object systemService = getSystemService(Context.AUDIO_SERVICE);
        if(systemService != null){

            AudioManager audioManager = (AudioManager) systemService;
            int previousMode = audioManager.getMode();

            if (micOn){
                micOn = false;
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setMicrophoneMute(true);
            }else {
                micOn = true;
                audioManager.setMicrophoneMute(false);
            }
            audioManager.setMode(previousMode);

        }
    }
    /**
     * Flips speakerOn. Turning off sets the STREAM_MUSIC volume to 0, and turning on requests
     * index 100; flags of 0 change the volume without showing the system volume UI.
     * setSpeakerphoneOn then follows the new state, so speakerphone is off exactly while the
     * stream is silenced.
     */
    public final void toggleSpeaker(){
        Object systemService = getSystemService(Context.AUDIO_SERVICE);
        if(systemService != null){



            AudioManager audioManager = (AudioManager) systemService;
            if (speakerOn){
                speakerOn = false;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            }else {
                speakerOn = true;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
            }

            audioManager.setSpeakerphoneOn(speakerOn);
        }
    }
}
