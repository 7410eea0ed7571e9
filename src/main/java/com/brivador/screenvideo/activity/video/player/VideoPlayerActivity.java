package com.brivador.screenvideo.activity.video.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.screen.cast.activity.BaseActivity;
import app.ui.video.VideoItem;
import app.screen.cast.ads.AdConfig;
import app.ads.AdManager;
import app.screen.cast.ads.InterstitialAdManager;
import app.screen.cast.model.VolumeState;
import b.d.b.a_2;
import b.d.b.e_2;
import b.w.v;

import com.brivador.screenvideo.Projector_App;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.video.Activity_Video_List;
import com.google.android.exoplayer2.ui.PlayerView;

import d.f.b.a.a2;
import d.f.b.a.g1;
import d.f.b.a.l0;

import java.util.Collections;

/**
 * Plays Activity_Video_List.selectedVideo, which is read once in onCreate, with overlay buttons
 * for resize, orientation and mute.
 */
public class VideoPlayerActivity extends BaseActivity {
    public ImageButton btnMore, btnResizeMode, btnScreenOrientation, btnVolumeControl;
    public ImageView iv_back;
    public PlayerView playerView;
    public a2 player;
    public VideoItem videoItem;
    public VolumeState volumeState;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vplayer);

        // The list screen must set this static field before starting this activity, because
        // videoItem.path is read further down.
        this.videoItem = Activity_Video_List.selectedVideo;
        this.iv_back = (ImageView) findViewById(R.id.iv_back);
        // Build the player; the builder may be used only once
        a2.b_2 playerBuilder = new a2.b_2(getBaseContext());
        v.A(!playerBuilder.r);
        playerBuilder.r = true;
        this.player = new a2(playerBuilder);
        this.playerView = (PlayerView) findViewById(R.id.playerView);
        this.playerView.setPlayer(this.player);

        try {
            // getRootView() returns the top of the whole window, so the buttons are found wherever
            // they sit in the layout, not only inside the overlay frame.
            View overlayFrameLayout = this.playerView.getOverlayFrameLayout().getRootView();
            btnResizeMode = overlayFrameLayout.findViewById(R.id.btnResizeMode);
            btnScreenOrientation = overlayFrameLayout.findViewById(R.id.btnScreenOrientation);
            btnMore = overlayFrameLayout.findViewById(R.id.btnMore);
            btnVolumeControl = overlayFrameLayout.findViewById(R.id.btnVolumeControl);
        } catch (NullPointerException e) {
            e.getMessage();
        }

        this.volumeState = VolumeState.ON;
        btnResizeMode.setOnClickListener(view ->
        {
            // Resize mode alternates between 4 and 0, and any other mode goes to 4. The icon is
            // picked after the switch, so mode 4 shows the exit icon.
            playerView.setResizeMode(
                    (playerView.getResizeMode() == 4) ? 0 : 4
            );
            btnResizeMode.setImageDrawable(
                    b.i.e.b.e_2.a(getBaseContext().getResources(),
                            (playerView.getResizeMode() == 4)
                                    ? R.drawable.ic_fullscreen_exit
                                    : R.drawable.ic_fullscreen, null)
            );
        });
        btnScreenOrientation.setOnClickListener(view ->
        {
            Projector_App.isForeground = true;
            // Orientation value 1 becomes 0, and any other value becomes 1.
            setRequestedOrientation(
                    (getRequestedOrientation() == 1)
                            ? 0
                            : 1
            );
        });
        btnVolumeControl.setOnClickListener(view ->
        {
            // volumeState starts ON, so the first tap mutes: OFF passes 0.0F and ON passes 1.0F.
            this.volumeState = (this.volumeState == VolumeState.OFF) ? VolumeState.ON : VolumeState.OFF;
            // The player is null after onDestroy.
            if (this.player != null) {
                this.player.Y((this.volumeState == VolumeState.OFF) ? 0.0F : 1.0F);
            }
            if (btnVolumeControl != null) {
                btnVolumeControl.setImageResource(
                        (this.volumeState == VolumeState.OFF)
                                ? R.drawable.ic_volume_off
                                : R.drawable.ic_volume_on);
            }
        });

        iv_back.setOnClickListener(v -> onBackPressed());

        g1.c_2 mediaItemBuilder = new g1.c_2();
        mediaItemBuilder.b_4 = Uri.parse(videoItem.path);
        this.player.V(Collections.singletonList(mediaItemBuilder.a()), true);

        this.player.f(true);
        this.player.k(0, 0L);
        this.player.d();
    }

    /**
     * Every branch starts a new Activity_Video_List. This method never finishes this activity
     * itself.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, Activity_Video_List.class);
        if (AdConfig.adType.equals("1")) {
            InterstitialAdManager.getInstance().showInterstitialAd(this, new InterstitialAdManager.AdCallback() {
                @Override
                public void onAdClosed() {
                    VideoPlayerActivity.this.startActivity(i);
                }
            });
        } else if (AdConfig.adType.equals("2")) {
            // Ad mode 2 hands the intent to AdManager, which starts it.
            AdManager.showInterstitialAndStart(this, i, z(), R.drawable.q3);

        } else {
            // For any mode other than 1 or 2, the list opens at once and AdConfig.webUrl also
            // opens.
            startActivity(i);
            // Open the web page in a Chrome custom tab
            Intent i2 = new Intent(Intent.ACTION_VIEW);
            a_2 builder = new a_2();
            // The OR forces full alpha, so 0x00336699 becomes 0xff336699.
            builder.a = getResources().getColor(R.color.colorPrimary) | 0xff000000;

            i2.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            // i2 is new, so this is always true and a null session binder is always added.
            if (!i2.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionBundle = new Bundle();
                sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                i2.putExtras(sessionBundle);
            }
            i2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // The color is boxed from an int, so it is never null and the toolbar color is always
            // set.
            Integer toolbarColor = builder.a;
            Bundle bundle = new Bundle();
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            i2.putExtras(bundle);
            i2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            e_2 customIntent = new e_2(i2, null);
            // Pinned to com.android.chrome, so no other browser gets this intent.
            customIntent.a.setPackage("com.android.chrome");
            customIntent.a.setData(Uri.parse(AdConfig.webUrl));
            b.i.e.a_2.e(this, customIntent.a, customIntent.b_4);

        }
    }

    @Override
    public void onDestroy() {
        if (this.player != null) {
            // Cleared after release so that the click handler and onPause skip it.
            this.player.S();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        Projector_App.isForeground = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        l0 exoPlayer = this.player;
        // Only a playing player is paused. isForeground is cleared here and set again in onResume.
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            this.player.f(false);
        }
        Projector_App.isForeground = false;
        super.onPause();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 222 with RESULT_OK (-1) closes this screen.
        if (i == 222 && i2 == -1) {
            finish();
        }
    }
}
