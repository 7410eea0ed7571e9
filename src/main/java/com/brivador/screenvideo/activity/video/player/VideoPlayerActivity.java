/*
 * Plays the video picked on the list screen in an ExoPlayer shown by a PlayerView, with overlay
 * buttons for resize mode, screen orientation and mute. onCreate builds the player, finds the
 * overlay buttons and gives each a listener built with this activity, then queues one media item
 * and prepares it. Each toggle method flips a setting and updates the matching icon or player
 * value. The player is paused in onPause and released in onDestroy, and Projector_App.enabled is
 * true only between onResume and onPause. Back goes to the list screen through an interstitial ad
 * for ad types "1" and "2"; any other type also opens AppConfig.webUrl in a custom tab.
 */
package com.brivador.screenvideo.activity.video.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ads.callbacks.BaseFullscreenActivity;
import app.ui.video.VideoItem;
import app.ads.AppConfig;
import app.ads.AdManager;
import app.ads.AdManager2;
import app.player.SwitchState;
import app.video.listener.BackClickListener;
import app.video.listener.ResizeModeClickListener;
import app.video.listener.OrientationClickListener;
import app.video.listener.VolumeClickListener;

import com.brivador.screenvideo.Projector_App;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.video.Activity_Video_List;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Collections;

public class VideoPlayerActivity extends BaseFullscreenActivity {
    /**
     * Looked up in the player's overlay hierarchy in onCreate, not in the activity layout.
     */
    public ImageButton btnMore, btnResizeMode, btnScreenOrientation, btnVolumeControl;
    public ImageView iv_back;
    public PlayerView playerView;
    public ExoPlayer player;
    /**
     * Copied from the static Activity_Video_List.selectedVideo; it must be set before this screen
     * opens, since its path is read unchecked in onCreate.
     */
    public VideoItem videoItem;
    /**
     * Mirrors the player's volume: ON means 1.0 and OFF means 0.0.
     */
    public SwitchState volumeState;

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vplayer);

        // Read once here, so a later change to selectedVideo does not affect a running player.
        this.videoItem = Activity_Video_List.selectedVideo;
        this.iv_back = (ImageView) findViewById(R.id.iv_back);
        // Build the player; the builder may be used only once
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(getBaseContext());
        this.player = playerBuilder.build();
        this.playerView = (PlayerView) findViewById(R.id.playerView);
        this.playerView.setPlayer(this.player);

        try {
            // Searches from the root of the hierarchy the overlay frame belongs to, so buttons
            // inside the player's own layout can be found.
            View overlayFrameLayout = this.playerView.getOverlayFrameLayout().getRootView();
            btnResizeMode = overlayFrameLayout.findViewById(R.id.btnResizeMode);
            btnScreenOrientation = overlayFrameLayout.findViewById(R.id.btnScreenOrientation);
            btnMore = overlayFrameLayout.findViewById(R.id.btnMore);
            btnVolumeControl = overlayFrameLayout.findViewById(R.id.btnVolumeControl);
        } catch (NullPointerException e) {
            e.getMessage();
        }

        // Starts as ON to match ExoPlayer's default volume of 1.0.
        this.volumeState = SwitchState.ON;
        btnResizeMode.setOnClickListener(new ResizeModeClickListener(this));
        btnScreenOrientation.setOnClickListener(new OrientationClickListener(this));
        btnVolumeControl.setOnClickListener(new VolumeClickListener(this));
        iv_back.setOnClickListener(new BackClickListener(this));

        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(Uri.parse(videoItem.path));
        // Passing true resets the start position, so playback begins at the item's default
        // position.
        this.player.setMediaItems(Collections.singletonList(mediaItemBuilder.build()), true);

        this.player.setPlayWhenReady(true);
        // With setPlayWhenReady(true) already set, playback starts from item 0 at 0 ms as soon as
        // prepare has buffered enough.
        this.player.seekTo(0, 0L);
        this.player.prepare();
    }

    public void toggleResizeMode(View view)
        {
            // Only ZOOM maps to FIT; any other mode, including the default, maps to ZOOM. So from
            // FIT the first tap zooms and the second tap returns to FIT.
            playerView.setResizeMode(
                    (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) ? AspectRatioFrameLayout.RESIZE_MODE_FIT : AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            );
            // The mode is read after it changes, so the exit icon shows while zoomed and the enter
            // icon shows while fitted.
            btnResizeMode.setImageDrawable(
                    ResourcesCompat.getDrawable(getBaseContext().getResources(),
                            (playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                                    ? R.drawable.ic_fullscreen_exit
                                    : R.drawable.ic_fullscreen, null)
            );
        }

    public void toggleOrientation(View view)
        {
            Projector_App.enabled = true;
            // Anything other than PORTRAIT, including the unspecified default, becomes PORTRAIT.
            // So from the default the first tap locks portrait and the second tap switches to
            // landscape.
            setRequestedOrientation(
                    (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            );
        }

    public void toggleVolume(View view)
        {
            // Flips the state first, then applies it: ON becomes OFF and sets volume 0.0, and the
            // next tap sets 1.0.
            this.volumeState = (this.volumeState == SwitchState.OFF) ? SwitchState.ON : SwitchState.OFF;
            // The player is null after onDestroy; in that case only the state and the icon change.
            if (this.player != null) {
                this.player.setVolume((this.volumeState == SwitchState.OFF) ? 0.0F : 1.0F);
            }
            if (btnVolumeControl != null) {
                btnVolumeControl.setImageResource(
                        (this.volumeState == SwitchState.OFF)
                                ? R.drawable.ic_volume_off
                                : R.drawable.ic_volume_on);
            }
        }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays in the back stack under the list it starts.
        Intent i = new Intent(this, Activity_Video_List.class);
        // adType must be non-null here, since equals is called on it.
        if (AppConfig.adType.equals("1")) {
            AdManager2.getInstance().showInterstitialAd(this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    VideoPlayerActivity.this.startActivity(i);
                }
            });
        } else if (AppConfig.adType.equals("2")) {
            AdManager.showInterstitial(this, i, getSupportFragmentManager(), R.drawable.q3);

        } else {
            // For any mode other than 1 or 2, the list opens at once and AppConfig.webUrl also
            // opens.
            startActivity(i);
            // Open the web page in a Chrome custom tab
            Intent i2 = new Intent(Intent.ACTION_VIEW);
            CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
            // ORing in 0xff000000 forces the alpha to full, so the toolbar colour is always
            // opaque.
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);

            i2.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!i2.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle sessionBundle = new Bundle();
                // A null binder stored under the session key marks the intent as a custom tab even
                // though no session is bound.
                sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                i2.putExtras(sessionBundle);
            }
            i2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer toolbarColor = builder.build().toolbarColor;
            Bundle bundle = new Bundle();
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            i2.putExtras(bundle);
            i2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            CustomTabsIntent customIntent = new CustomTabsIntent.Builder().build();
            // Copies all extras built on i2 into the custom tab intent and limits it to the Chrome
            // package.
            customIntent.intent.putExtras(i2).setPackage("com.android.chrome");
            customIntent.intent.setData(Uri.parse(AppConfig.webUrl));
            ContextCompat.startActivity(this, customIntent.intent, customIntent.startAnimationBundle);

        }
    }

    @Override
    public void onDestroy() {
        if (this.player != null) {
            // Clearing the field lets onPause and toggleVolume skip the released player.
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        Projector_App.enabled = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        ExoPlayer exoPlayer = this.player;
        // Only a playing player is paused. enabled is cleared here and set again in onResume.
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            this.player.setPlayWhenReady(false);
        }
        Projector_App.enabled = false;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 222, only RESULT_OK closes this screen; any other result leaves it
        // open.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
