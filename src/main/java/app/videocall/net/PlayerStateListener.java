/*
 * Reacts to the playback state of the connect screen's player. When the player is ready, it hides
 * the loading indicators and starts playback. When the video ends, it moves on to BetweenActivity
 * along one of three paths chosen by AppConfig.adType. Type "1" starts the activity and then shows
 * a preloaded native ad if one exists. Type "2" hands the intent to AdManager's interstitial. Any
 * other value starts the activity and also opens AppConfig.targetUrl in a custom tab. Every other
 * Player.Listener callback is an empty override.
 */
package app.videocall.net;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;
import com.brivador.screenvideo.activity.videocall.BetweenActivity;
import com.brivador.screenvideo.activity.videocall.ConnectActivity;

import app.ads.AdManager;
import app.ads.AppConfig;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public class PlayerStateListener implements Player.Listener {

    public final ConnectActivity activity;


    @Override
    public void onPlaybackStateChanged(int playbackState) {

        // Events that arrive while the activity has no player are dropped, because both handled
        // states below use it.
        if (activity.player == null) {
            return;
        }
        // STATE_READY hides the loading indicators and calls setPlayWhenReady(true) on the player.
        if (playbackState == Player.STATE_READY) {
            activity.progressBar.setVisibility(View.GONE);
            activity.progressText.setVisibility(View.GONE);
            activity.player.setPlayWhenReady(true);
        } else if (playbackState == Player.STATE_ENDED) {
            try {

                Intent intent = new Intent(activity,BetweenActivity.class);

                // equals is called on the field itself, so a null adType throws
                // NullPointerException here; the empty catch absorbs it and no navigation happens.
                if (AppConfig.adType.equals("1")) {

                    activity.startActivity(intent);

                    // When nativeAdOne is null, only the switch to BetweenActivity takes place.
                    if (Splash_Activity.nativeAdOne != null) {

                        Splash_Activity.nativeAdOne.show(activity);
                    }
                } else if (AppConfig.adType.equals("2")) {

                    // The intent is not started here; it goes to AdManager.showInterstitial
                    // together with the fragment manager and a drawable resource.
                    AdManager.showInterstitial(activity,intent,activity.getSupportFragmentManager(), R.drawable.q3);
                } else {
                    activity.startActivity(intent);
                    // open the target URL in a Chrome custom tab
                    Intent customTabIntent = new Intent("android.intent.action.VIEW");
                    androidx.browser.customtabs.CustomTabColorSchemeParams.Builder colorSchemeBuilder = new androidx.browser.customtabs.CustomTabColorSchemeParams.Builder();
                    // OR-ing with 0xff000000 sets the alpha byte to full, so a colour such as
                    // 0x80336699 becomes 0xff336699 and the toolbar is opaque.
                    colorSchemeBuilder.setToolbarColor(activity.getResources().getColor(R.color.colorPrimary) | 0xff000000);
                    customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    // The scratch intent is newly made, so it never has a session extra yet, and
                    // this branch always adds one that holds a null binder.
                    if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        customTabIntent.putExtras(sessionBundle);
                    }
                    customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    // The toolbar colour is read back from the built colour-scheme params; it was
                    // set just above, so the colour extra gets filled in.
                    Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
                    Bundle colorBundle = new Bundle();
                    if (toolbarColor != null) {
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    }
                    customTabIntent.putExtras(colorBundle);
                    customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    androidx.browser.customtabs.CustomTabsIntent customTabsIntent = new androidx.browser.customtabs.CustomTabsIntent.Builder().build();
                    // All extras collected on the scratch intent are copied onto the custom tab's
                    // own intent, and setPackage then ties the launch to one browser package. If
                    // that package is missing, launchUrl throws and the empty catch absorbs it,
                    // after BetweenActivity has already been started.
                    customTabsIntent.intent.putExtras(customTabIntent);
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(activity, Uri.parse(AppConfig.targetUrl));
                }
            } catch (Exception e) {

            }
        }
    }

    public PlayerStateListener(ConnectActivity activity) {
        this.activity = activity;
    }


    /**
     * The callbacks from here on are empty, so buffering, errors, item transitions and size
     * changes get no reaction from this listener.
     */
    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onIsLoadingChanged(boolean b) {

    }

    @Override
    public void onLoadingChanged(boolean b) {

    }

    @Override
    public void onPlayerStateChanged(boolean b, int i) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {

    }

    @Override
    public void onIsPlayingChanged(boolean b) {

    }

    @Override
    public void onMetadata(Metadata metadata) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {

    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean b) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean b, int i) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean b) {

    }

    @Override
    public void onRepeatModeChanged(int i) {

    }

    @Override
    public void onVolumeChanged(float v) {

    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public void onPlayerError(PlaybackException error) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {

    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onCues(List<Cue> list) {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {

    }

    @Override
    public void onPositionDiscontinuity(int i) {

    }

    /**
     * These Object overrides only delegate to the superclass and change no behaviour.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
