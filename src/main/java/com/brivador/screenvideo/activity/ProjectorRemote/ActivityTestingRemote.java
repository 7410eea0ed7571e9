/*
 * Runs a step-by-step remote test screen with three stages: power, volume and channel. Each stage
 * has a counter that plus and minus buttons keep between 1 and 4. Tapping a stage's section gives
 * a short vibration and calls setupConfirmButtons, which shows a confirm row whose true and false
 * buttons get listeners built with this activity and the stage's command string. The reset button
 * and onResume both return every counter, scale, visibility and enabled flag to the power stage,
 * with volume and channel shrunk and disabled. AppConfig.adMode picks which ad views appear and
 * how the back action reaches the remote list.
 */
package com.brivador.screenvideo.activity.ProjectorRemote;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.appcompat.app.AppCompatActivity;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AppConfig;
import app.ads.AdManager;
import app.projector.remote.RemoteHideClickListener;
import app.projector.remote.RemoteButtonClickListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Fields are public, and setupConfirmButtons reaches checkLayout, falseButton and trueButton
 * through the instance passed to it.
 */
public class ActivityTestingRemote extends AppCompatActivity {

    public RelativeLayout channelButton,volumeButton,powerButton,falseButton,trueButton;
    public RelativeLayout powerSection,volumeSection,channelSection,checkLayout;
    public Vibrator vibrator;
    public TextView resetButton,volumeCounter,powerCounter,channelCounter;
    public ImageView plusPowerButton,minusPowerButton,plusVolumeButton,minusVolumeButton,plusChannelButton,minusChannelButton;
    public LinearLayout volumeBottomText,channelBottomText;
    public LinearLayout volumeTextLayout, channelTextLayout;
    public RelativeLayout powerBottomText;
    /**
     * Counters for the three stages. Each starts at 1, and the plus and minus listeners keep it
     * within 1 to 4.
     */
    public int channelNumber=1;
    public int powerNumber=1;
    public int volumeNumber=1;
    /**
     * Value passed in the launching intent under Tv_Name, or null when that extra is missing.
     */
    public String tvName;
    /**
     * Placeholder image that is shown only in ad mode 3; in mode 2 it is also handed to
     * AdManager.showNativeAd.
     */
    public ImageView adPlaceholder;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testingremote);

        // Show the ad layout that matches the configured ad mode
        adPlaceholder = findViewById(R.id.q1);
        // adMode must be non-null because equals is called on it. Any value other than 1, 2 or 3
        // leaves both the placeholder and the native container at their layout visibility.
        if(AppConfig.adMode.equals("1"))
        {
            adPlaceholder.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            Splash_Activity.inflatePrimaryBigNativeAd(ActivityTestingRemote.this,(LinearLayout) findViewById(R.id.native_container));
        }
        else if(AppConfig.adMode.equals("2"))
        {
            adPlaceholder.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(ActivityTestingRemote.this, (LinearLayout) findViewById(R.id.native_container),adPlaceholder);
        }
        else if(AppConfig.adMode.equals("3")){
            adPlaceholder.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
        }

        tvName = getIntent().getStringExtra("Tv_Name");
        Log.e("TAG==>>>@@@", "onCreate: "+ tvName);

        // Used by the three section listeners for a 150 ms vibration on each tap.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // This listener is replaced by the one set on the same view further down, so the back
        // arrow ends up calling finish rather than onBackPressed.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        volumeBottomText = (LinearLayout) findViewById(R.id.vol_bottom_text);
        volumeTextLayout = (LinearLayout) findViewById(R.id.lintxt);
        volumeCounter = (TextView) findViewById(R.id.txt_counter_vol);
        plusVolumeButton = (ImageView) findViewById(R.id.img_plus_vol);
        minusVolumeButton = (ImageView) findViewById(R.id.img_minus_vol);
        resetButton = (TextView) findViewById(R.id.txt_reset);

        channelButton = (RelativeLayout)findViewById(R.id.img_chan);
        volumeButton = (RelativeLayout)findViewById(R.id.img_volume);
        powerButton = (RelativeLayout)findViewById(R.id.img_power);
        checkLayout = (RelativeLayout)findViewById(R.id.relative_check);
        trueButton = (RelativeLayout)findViewById(R.id.img_true);
        falseButton = (RelativeLayout)findViewById(R.id.img_false);

        powerBottomText = (RelativeLayout)findViewById(R.id.power_bottom_text);
        powerCounter = (TextView) findViewById(R.id.txt_counter_power);
        plusPowerButton = (ImageView) findViewById(R.id.img_plus_power);
        minusPowerButton = (ImageView) findViewById(R.id.img_minus_power);

        channelBottomText = (LinearLayout) findViewById(R.id.chan_bottom_text);
        channelTextLayout = (LinearLayout) findViewById(R.id.linchtxt);
        channelCounter = (TextView) findViewById(R.id.txt_counter_chan);
        plusChannelButton = (ImageView) findViewById(R.id.img_plus_chan);
        minusChannelButton = (ImageView) findViewById(R.id.img_minus_chan);

        powerSection = (RelativeLayout)findViewById(R.id.power);
        volumeSection = (RelativeLayout)findViewById(R.id.vol);
        channelSection = (RelativeLayout)findViewById(R.id.chan);

        // Returns to the starting stage: all counters at 1, power at full size with its plus and
        // minus shown, volume and channel scaled to 0.8 with their controls hidden and sections
        // disabled, and the confirm row hidden. onResume repeats these exact steps, so the two
        // must be changed together.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                powerNumber =1;
                volumeNumber =1;
                channelNumber =1;

                powerCounter.setText(""+powerNumber+"");
                volumeCounter.setText(""+volumeNumber+"");
                channelCounter.setText(""+channelNumber+"");

                powerButton.setScaleX(1);
                powerButton.setScaleY(1);

                volumeButton.setScaleX((float) 0.8);
                volumeButton.setScaleY((float) 0.8);

                channelButton.setScaleX((float) 0.8);
                channelButton.setScaleY((float) 0.8);

                checkLayout.setVisibility(View.GONE);
                plusPowerButton.setVisibility(View.VISIBLE);
                minusPowerButton.setVisibility(View.VISIBLE);

                volumeTextLayout.setVisibility(View.GONE);
                minusVolumeButton.setVisibility(View.GONE);
                plusVolumeButton.setVisibility(View.GONE);

                channelTextLayout.setVisibility(View.GONE);
                plusChannelButton.setVisibility(View.GONE);
                minusChannelButton.setVisibility(View.GONE);

                powerSection.setClickable(true);
                powerSection.setEnabled(true);

                volumeSection.setClickable(false);
                volumeSection.setEnabled(false);

                channelSection.setClickable(false);
                channelSection.setEnabled(false);
            }
        });


        // Shows the initial power value of 1. The volume and channel counters get text from code
        // only in onResume, reset and their own listeners.
        powerCounter.setText(""+powerNumber+"");
        plusPowerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the value at 4. At 4 the text is rewritten unchanged, above 4 the tap is
                // ignored, and otherwise the value rises by one, so 3 becomes 4 and a further tap
                // leaves 4.
                if (powerNumber == 4){
                    powerCounter.setText("4");
                } else if(powerNumber >=4){
                    return;
                } else {
                    powerNumber = powerNumber + 1;
                    powerCounter.setText("" + powerNumber + "");
                }
            }
        });
        minusPowerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floors the value at 1. At 1 the text is rewritten, values below 1 or above 4 are
                // ignored, and otherwise the value drops by one, e.g. 2 becomes 1.
                if (powerNumber==1){
                    powerCounter.setText("1");
                }else if (powerNumber<=1 || powerNumber > 4){
                    return;
                } else {
                    powerNumber = powerNumber - 1;
                    powerCounter.setText(""+powerNumber+"");
                }

            }
        });

        plusVolumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1-to-4 cap as the power plus button, applied to volumeNumber.
                if (volumeNumber == 4){
                    volumeCounter.setText("4");
                }else if(volumeNumber >=4){
                    return;
                } else {
                    volumeNumber = volumeNumber + 1;
                    volumeCounter.setText("" + volumeNumber + "");
                }
            }
        });
        minusVolumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same floor of 1 as the power minus button, applied to volumeNumber.
                if (volumeNumber==1){
                    volumeCounter.setText("1");
                }else if (volumeNumber <=1 || volumeNumber > 4){
                    return;
                } else {
                    volumeNumber = volumeNumber - 1;
                    volumeCounter.setText(""+volumeNumber+"");
                }

            }
        });

        plusChannelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1-to-4 cap, applied to channelNumber; for example, 4 stays 4.
                if (channelNumber == 4){
                    channelCounter.setText("4");
                }else if(channelNumber >=4){
                    return;
                } else {
                    channelNumber = channelNumber + 1;
                    channelCounter.setText("" + channelNumber + "");
                }
            }
        });
        minusChannelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same floor of 1, applied to channelNumber; for example, 3 becomes 2.
                if (channelNumber==1){
                    channelCounter.setText("1");
                }else if (channelNumber<=1 || channelNumber > 4){
                    return;
                } else {
                    channelNumber = channelNumber - 1;
                    channelCounter.setText(""+channelNumber+"");
                }

            }
        });
        // Replaces the earlier back-arrow listener. finish closes this screen without the ad and
        // navigation steps in onBackPressed.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Choosing power disables the volume and channel sections before showing the confirm row.
        // The volume and channel listeners below do not disable any other section.
        powerSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                volumeSection.setClickable(false);
                volumeSection.setEnabled(false);
                channelSection.setClickable(false);
                channelSection.setEnabled(false);

                vibrator.vibrate(150);
                setupConfirmButtons(ActivityTestingRemote.this,"power");
            }
        });

        // Fires only after volumeSection is enabled again, because onCreate, onResume and reset in
        // this class all leave it disabled.
        volumeSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(150);
                setupConfirmButtons(ActivityTestingRemote.this, "vol");
            }
        });

        // Fires only once channelSection is enabled again; every path in this class leaves it
        // disabled.
        channelSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibrator.vibrate(150);
                setupConfirmButtons(ActivityTestingRemote.this,"chan");
            }
        });

        // Initial stage layout: power at full scale, the others at 0.8, and only the power section
        // enabled. onResume then applies the full reset right after.
        powerButton.setScaleX(1);
        powerButton.setScaleY(1);

        volumeButton.setScaleX((float) 0.8);
        volumeButton.setScaleY((float) 0.8);

        channelButton.setScaleX((float) 0.8);
        channelButton.setScaleY((float) 0.8);

        volumeSection.setClickable(false);
        volumeSection.setEnabled(false);

        channelSection.setClickable(false);
        channelSection.setEnabled(false);
    }

    /**
     * Runs after onCreate and on every return to this screen, so a test always restarts from the
     * power stage with counters at 1 and any earlier progress is discarded.
     */
    @Override
    public void onResume() {
        super.onResume();
        powerNumber =1;
        volumeNumber =1;
        channelNumber =1;

        powerCounter.setText(""+powerNumber+"");
        volumeCounter.setText(""+volumeNumber+"");
        channelCounter.setText(""+channelNumber+"");

        powerButton.setScaleX(1);
        powerButton.setScaleY(1);

        volumeButton.setScaleX((float) 0.8);
        volumeButton.setScaleY((float) 0.8);

        channelButton.setScaleX((float) 0.8);
        channelButton.setScaleY((float) 0.8);

        checkLayout.setVisibility(View.GONE);
        plusPowerButton.setVisibility(View.VISIBLE);
        minusPowerButton.setVisibility(View.VISIBLE);

        volumeTextLayout.setVisibility(View.GONE);
        minusVolumeButton.setVisibility(View.GONE);
        plusVolumeButton.setVisibility(View.GONE);

        channelTextLayout.setVisibility(View.GONE);
        plusChannelButton.setVisibility(View.GONE);
        minusChannelButton.setVisibility(View.GONE);

        powerSection.setClickable(true);
        powerSection.setEnabled(true);

        volumeSection.setClickable(false);
        volumeSection.setEnabled(false);

        channelSection.setClickable(false);
        channelSection.setEnabled(false);
    }

    /**
     * super is not called, so this activity is not finished here. It opens the MainActivity in
     * this same package by a route chosen by adMode.
     */
    @Override
    public void onBackPressed() {
        final Intent i_main = new Intent(ActivityTestingRemote.this,MainActivity.class);
        if(AppConfig.adMode.equals("1"))
        {
            // Mode 1 starts the next screen first and then shows the interstitial held in
            // Splash_Activity.nativeAdOne. When that field is null, only the navigation happens.
            startActivity(i_main);
            InterstitialAd interstitialAd = Splash_Activity.nativeAdOne;
            if (interstitialAd != null)
                interstitialAd.show(ActivityTestingRemote.this);
        }
        else if(AppConfig.adMode.equals("2")){
            // Mode 2 passes the intent, the fragment manager and drawable q3 to
            // AdManager.showInterstitial instead of starting the intent here.
            AdManager.showInterstitial(ActivityTestingRemote.this, i_main,getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            // Other modes start the screen and then open AppConfig.customTabUrl in a custom tab
            // pinned to the com.android.chrome package, with a colorPrimary toolbar and the page
            // title shown.
            startActivity(i_main);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setShowTitle(true).setToolbarColor(getResources().getColor(R.color.colorPrimary)).build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(ActivityTestingRemote.this, Uri.parse(AppConfig.customTabUrl));
        }
    }

    /**
     * Shows the confirm row and rebinds both of its buttons on each call, so the most recently
     * tapped stage decides which command string the true button carries. The false button's
     * listener receives only the activity.
     */
    public static void setupConfirmButtons(final ActivityTestingRemote remote, final String command) {
        remote.checkLayout.setVisibility(View.VISIBLE);
        remote.falseButton.setOnClickListener(new RemoteHideClickListener(remote));
        remote.trueButton.setOnClickListener(new RemoteButtonClickListener(remote,command));
    }
}
