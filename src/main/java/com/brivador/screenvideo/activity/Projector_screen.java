/*
 * Plays one video, taken from the intent, on two VideoViews at once. primaryVideo is muted and
 * looped, while secondaryVideo drives the seek bar and the play/pause decision, and each user
 * play, pause or seek is applied to both views. A decorative screen image starts at
 * ThemePrefs.getThemeNumber() and is stepped with previous/next buttons over a twelve-entry
 * drawable list. A 1 s handler loop copies the secondary position onto the seek bar, and tapping
 * rlMobile toggles the controls, which hide after 5 s. onPause records the secondary view's
 * position and play state, and onResume uses them 100 ms later to restart both views or reload
 * them at that point.
 */
package com.brivador.screenvideo.activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivador.screenvideo.R;

import app.util.ThemePrefs;
import app.ads.callbacks.BaseFullscreenActivity;
import app.ui.video.VideoItem;

import java.util.ArrayList;

public class Projector_screen extends BaseFullscreenActivity implements View.OnClickListener
{
    /**
     * Static, so it keeps the last path across instances. onCreate overwrites it, and
     * ResumeSyncRunnable reads it again when reloading.
     */
    public static String videoUri;
    public VideoItem videoItem;
    /**
     * Parallel to screenImageIds: previous/next read both lists with the same index, so the two
     * lists must keep the same length.
     */
    public ArrayList<Integer> deviceImages;
    /**
     * Index into screenImageIds and deviceImages, kept between 0 and size-1 by onClick.
     */
    public int currentIndex;
    public ImageView lightAnimView;
    public ArrayList<String> labelList;
    public ImageView mobileImage;
    public LinearLayout controlsLayout;
    public ImageView playPauseButton;
    public VideoView primaryVideo;
    public ImageView screenImage;
    public ImageView nextButton;

    public ImageView previousButton;
    public ArrayList<Integer> screenImageIds;
    public TextView currentTimeText;
    public SeekBar seekBar;
    public VideoView secondaryVideo;
    public TextView totalTimeText;
    /**
     * wasPlaying and savedPosition are written by onPause and read by ResumeSyncRunnable.
     */
    public boolean wasPlaying = true;
    public int savedPosition = 0;
    /**
     * Each handler is bound to the main thread, where the activity is constructed. hideHandler
     * runs the first auto-hide, controlsHandler the re-hide after a tap, and progressHandler the
     * seek-bar loop.
     */
    public Handler hideHandler = new Handler();
    public Handler controlsHandler = new Handler();
    public Handler progressHandler = new Handler();
    /**
     * Tracks whether controlsLayout is shown; ControlsToggleListener reads it to decide which way
     * to toggle.
     */
    public boolean controlsVisible = true;

    public Projector_screen() {
        this.screenImageIds = new ArrayList<Integer>();
        this.labelList = new ArrayList<String>();
    }

    @Override
    public void onBackPressed() {

        // Both views are paused before leaving, so neither keeps playing. The back press is then
        // handed to super, as in Projector_Theme.
        primaryVideo.pause();
        secondaryVideo.pause();
        if (Splash_Activity.nativeAdTwo != null) {
            Splash_Activity.nativeAdTwo.show(Projector_screen.this);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.d_activity_main1);

        // The video comes from the "video_path" extra the launchers put; the theme path puts none.
        Projector_screen.videoUri = this.getIntent().getStringExtra("video_path");

        (this.screenImageIds = new ArrayList<Integer>()).add(R.drawable.img0);
        // ThemePrefs.getThemeNumber() indexes this twelve-entry list, so it must return 0 to 11,
        // or get throws IndexOutOfBoundsException.
        this.screenImageIds.add(R.drawable.img1);
        this.screenImageIds.add(R.drawable.img2);
        this.screenImageIds.add(R.drawable.img3);
        this.screenImageIds.add(R.drawable.img4);
        this.screenImageIds.add(R.drawable.img6);
        this.screenImageIds.add(R.drawable.img7);
        this.screenImageIds.add(R.drawable.img8);
        this.screenImageIds.add(R.drawable.img9);
        this.screenImageIds.add(R.drawable.img10);
        this.screenImageIds.add(R.drawable.img111);
        this.screenImageIds.add(R.drawable.img112);

        (this.deviceImages = new ArrayList<Integer>()).add(R.drawable.device);
        // Twelve copies of one drawable keep deviceImages.get(i) valid for every i that
        // screenImageIds accepts; the phone image is the same at every index.
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);
        this.deviceImages.add(R.drawable.device);


        this.primaryVideo = (VideoView)this.findViewById(R.id.vv_1);
        this.secondaryVideo = (VideoView)this.findViewById(R.id.vv_2);
        this.controlsLayout = (LinearLayout)this.findViewById(R.id.showProgress);
        this.playPauseButton = (ImageView)this.findViewById(R.id.pause);
        this.currentTimeText = (TextView)this.findViewById(R.id.current);
        this.totalTimeText = (TextView)this.findViewById(R.id.total);
        this.seekBar = (SeekBar)this.findViewById(R.id.seekbar);
        (this.screenImage = (ImageView)this.findViewById(R.id.ivScreen)).setBackgroundResource(this.screenImageIds.get(this.currentIndex = ThemePrefs.getThemeNumber()));
        this.lightAnimView = (ImageView)this.findViewById(R.id.ivLightB);
        this.previousButton = (ImageView)this.findViewById(R.id.ivPrevious);
        this.nextButton = (ImageView)this.findViewById(R.id.ivNext);
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);


        this.lightAnimView.setBackgroundResource(R.drawable.movie_light);
        // The cast holds only if movie_light is an animation-list drawable; start() then begins
        // cycling its frames.
        final AnimationDrawable animationDrawable = (AnimationDrawable)this.lightAnimView.getBackground();
        animationDrawable.start();
        this.mobileImage = (ImageView)this.findViewById(R.id.ivSmobile);
        // Index 0 gives the same picture as currentIndex would, since every entry is the same
        // drawable.
        this.mobileImage.setImageResource(this.deviceImages.get(0));
        final StringBuilder sb = new StringBuilder();
        sb.append(" ");
        sb.append(this.labelList.size());
        this.lightAnimView.setVisibility(View.VISIBLE);

        // The extra's path is used as the video URI; with no extra the views get no video.
        this.secondaryVideo.setVideoURI(Projector_screen.videoUri == null ? null : Uri.parse(Projector_screen.videoUri));

        // The first progress update runs after 1 s, and each run schedules the next one 1 s later,
        // until onDestroy removes it.
        this.progressHandler.postDelayed(new ProgressUpdater(this.progressHandler), 1000L);
        this.playPauseButton.setOnClickListener(new PlayPauseClickListener());
        this.seekBar.setOnSeekBarChangeListener(new SeekListener());

        this.primaryVideo.setVideoURI(Projector_screen.videoUri == null ? null : Uri.parse(Projector_screen.videoUri));
        // This listener sets the seek bar's max from the duration; until preparation finishes, the
        // seek bar keeps its XML max.
        this.primaryVideo.setOnPreparedListener(new PlayerPreparedListener());

        // Controls hide automatically after five seconds.
        final HideControlsRunnable hideControlsRunnable = new HideControlsRunnable();
        this.hideHandler.postDelayed(hideControlsRunnable, 5000L);

        ((RelativeLayout)this.findViewById(R.id.rlMobile)).setOnClickListener(new ControlsToggleListener(hideControlsRunnable));
    }

    /**
     * Delegates to onBackPressed, so this button also pauses both videos and shows the ad.
     */
    public void Back(final View view) {
        this.onBackPressed();
    }

    public void onClick(final View view) {
        // Only the two arrow buttons use this listener; any other id falls to default and nothing
        // happens.
        switch (view.getId()) {
            default: break;
            case R.id.ivPrevious: {
                // The index starts at the saved theme shown by onCreate.
                final int currentIndex = this.currentIndex;
                // At index 0, Previous does nothing. From 3, it shows entry 2 of both lists and
                // leaves currentIndex at 2.
                if (currentIndex > 0) {
                    this.screenImage.setImageResource(this.screenImageIds.get(currentIndex - 1));
                    this.mobileImage.setImageResource(this.deviceImages.get(this.currentIndex - 1));
                    --this.currentIndex;
                    break;
                }
                break;
            }
            case R.id.ivNext: {
                // With twelve entries the upper bound is 11, so Next from 10 shows entry 11, and
                // from 11 it does nothing.
                if (this.currentIndex < this.screenImageIds.size() - 1) {
                    this.screenImage.setImageResource(this.screenImageIds.get(this.currentIndex + 1));
                    this.mobileImage.setImageResource(this.deviceImages.get(this.currentIndex + 1));
                    ++this.currentIndex;
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing every pending callback ends the ProgressUpdater chain, which otherwise keeps
        // reposting itself and touching views after destruction.
        this.progressHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the secondary view is sampled; both views are later seeked to this one value.
        this.savedPosition = this.secondaryVideo.getCurrentPosition();
        this.wasPlaying = this.secondaryVideo.isPlaying();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh Handler is used, so removing callbacks from progressHandler in onDestroy does
        // not cancel this resync.
        new Handler().postDelayed(new ResumeSyncRunnable(), 100L);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public class ControlsToggleListener implements View.OnClickListener
    {
        public final Runnable hideRunnable;

        public ControlsToggleListener(final Runnable hideRunnable) {
            this.hideRunnable = hideRunnable;
        }

        public void onClick(final View view) {
            // A pending re-hide is cancelled first, so a hide scheduled by an earlier tap cannot
            // cut short the new visible period.
            Projector_screen.this.controlsHandler.removeCallbacks(this.hideRunnable);
            if (Projector_screen.this.controlsVisible) {
                Projector_screen.this.controlsLayout.setVisibility(View.GONE);
                Projector_screen.this.controlsVisible = false;
            }
            else {
                Projector_screen.this.controlsLayout.setVisibility(View.VISIBLE);
                Projector_screen.this.controlsHandler.postDelayed(this.hideRunnable, 5000L);
                Projector_screen.this.controlsVisible = true;
            }
        }
    }

    public class HideControlsRunnable implements Runnable
    {
        @Override
        public void run() {
            // It only hides the controls; showing them again is left to ControlsToggleListener.
            Projector_screen.this.controlsLayout.setVisibility(View.GONE);
            Projector_screen.this.controlsVisible = false;
        }
    }

    public class PlayPauseClickListener implements View.OnClickListener
    {
        public void onClick(final View view) {
            // The secondary view's state decides the toggle and both views follow it, so the icon
            // always shows the next action.
            if (Projector_screen.this.secondaryVideo.isPlaying()) {
                Projector_screen.this.secondaryVideo.pause();
                Projector_screen.this.primaryVideo.pause();
                Projector_screen.this.playPauseButton.setImageResource(R.drawable.bvp_action_play);
            }
            else {
                Projector_screen.this.secondaryVideo.start();
                Projector_screen.this.primaryVideo.start();
                Projector_screen.this.playPauseButton.setImageResource(R.drawable.bvp_action_pause);
            }
        }
    }

    // The primary video plays muted and looping.
    public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener
    {
        public void onPrepared(final MediaPlayer mediaPlayer) {
            // Both channels are set to 0 on this player only, so only secondaryVideo is audible.
            mediaPlayer.setVolume(0.0f, 0.0f);
            // The primary's duration sets the max while progress comes from secondaryVideo; both
            // play the same URI, so the ranges match.
            Projector_screen.this.seekBar.setMax(mediaPlayer.getDuration());
            Projector_screen.this.primaryVideo.start();
            mediaPlayer.setLooping(true);
        }
    }

    public class ProgressUpdater implements Runnable
    {
        public final Handler handler;

        public ProgressUpdater(final Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                // If getCurrentPosition throws IllegalStateException, the repost is skipped and
                // updates stop until the activity is created again.
                Projector_screen.this.seekBar.setProgress(Projector_screen.this.secondaryVideo.getCurrentPosition());
                this.handler.postDelayed(this, 1000L);
            }
            catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }

    public class ResumeSyncRunnable implements Runnable
    {
        @Override
        public void run() {
            // Right after launch, wasPlaying is still true and savedPosition 0, so the first
            // onResume seeks both views to 0 and starts them.
            if (Projector_screen.this.wasPlaying) {
                Projector_screen.this.secondaryVideo.seekTo(Projector_screen.this.savedPosition);
                Projector_screen.this.primaryVideo.seekTo(Projector_screen.this.savedPosition);
                Projector_screen.this.secondaryVideo.start();
                Projector_screen.this.primaryVideo.start();
            }
            else {
                // A paused view is stopped and reloaded from videoUri. The prepared listeners
                // below then seek to savedPosition and pause, so the view comes back on that frame
                // without playing.
                Projector_screen.this.secondaryVideo.stopPlayback();
                Projector_screen.this.primaryVideo.stopPlayback();
                Projector_screen.this.secondaryVideo.setVideoURI(Projector_screen.videoUri == null ? null : Uri.parse(Projector_screen.videoUri));
                Projector_screen.this.primaryVideo.setVideoURI(Projector_screen.videoUri == null ? null : Uri.parse(Projector_screen.videoUri));
                Projector_screen.this.secondaryVideo.setOnPreparedListener(new ResyncSecondaryPreparedListener());
                Projector_screen.this.primaryVideo.setOnPreparedListener(new ResyncPrimaryPreparedListener());
            }
        }

        public class ResyncPrimaryPreparedListener implements MediaPlayer.OnPreparedListener
        {
            @Override
            public void onPrepared(final MediaPlayer mediaPlayer) {
                // This listener replaces PlayerPreparedListener, so muting and looping are set
                // again here. The seek bar max is not reset and keeps its earlier value.
                mediaPlayer.setVolume(0.0f, 0.0f);
                mediaPlayer.setLooping(true);
                Projector_screen.this.primaryVideo.seekTo(Projector_screen.this.savedPosition);
                Projector_screen.this.primaryVideo.pause();
            }
        }

        public class ResyncSecondaryPreparedListener implements MediaPlayer.OnPreparedListener
        {
            @Override
            public void onPrepared(final MediaPlayer mediaPlayer) {
                // There is no volume call here, so the secondary view stays audible after the
                // reload.
                Projector_screen.this.secondaryVideo.seekTo(Projector_screen.this.savedPosition);
                Projector_screen.this.secondaryVideo.pause();
            }
        }
    }

    public class SeekListener implements SeekBar.OnSeekBarChangeListener
    {
        /**
         * Dragging does not seek; only releasing the thumb does, in onStopTrackingTouch.
         */
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        }

        public void onStartTrackingTouch(final SeekBar seekBar) {
        }

        public void onStopTrackingTouch(final SeekBar seekBar) {
            // Progress comes from getCurrentPosition and the max from the duration, so it is in
            // milliseconds and can be passed to seekTo as it is.
            Projector_screen.this.secondaryVideo.seekTo(seekBar.getProgress());
            Projector_screen.this.primaryVideo.seekTo(seekBar.getProgress());
        }
    }
}
