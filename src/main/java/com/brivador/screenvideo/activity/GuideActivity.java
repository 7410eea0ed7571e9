/*
 * Shows one of three guide sections, picked by a string extra stored under an empty key, and sets
 * the ad containers or fallback icons from AppConfig.adType. For ad type 1, leaving the screen
 * first goes through an ad load, and the activity finishes from that load's callback rather than
 * at once.
 */
package com.brivador.screenvideo.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdLoader;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.ads.callbacks.GuideAdCallback;
import app.ads.callbacks.GuideFinishHandler;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.ads.AppOpenManager;

public class GuideActivity extends BaseFullscreenActivity {
    public AppOpenManager appOpenManager;
    public LinearLayout differenceLayout, dlpLayout, lcdLayout;

    public ImageView smallBannerView;

    public ImageView firstIcon, secondIcon;

    public void Qureka(View v) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.black));
        builder.setShowTitle(true);
        builder.setInstantAppsEnabled(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(AppConfig.webLink));
    }

    @Override
    public void onBackPressed() {
        // Only type 1 delays finishing. With no openAdId, AdLoader loads the adUnitId ad and
        // finish() runs in onFinished; otherwise a new AppOpenManager starts a load with a
        // GuideAdCallback that holds a GuideFinishHandler for this activity. Every other type
        // finishes immediately.
        if (AppConfig.adType.equals("1")) {
            if (AppConfig.openAdId.equals("")) {
                AdLoader.getInstance().loadAd(GuideActivity.this, AppConfig.adUnitId, new AdLoader.AdLoadCallback() {
                    @Override
                    public void onFinished() {
                        GuideActivity.this.finish();
                    }
                });
            } else {
                GuideFinishHandler guideFinishHandler = new GuideFinishHandler(this);
                appOpenManager = new AppOpenManager(this);
                appOpenManager.loadAd(new GuideAdCallback(GuideActivity.this, guideFinishHandler));
            }
        } else {
            GuideActivity.this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        TextView mTextView = (TextView) findViewById(R.id.folder_name);
        mTextView.setSelected(true);

        firstIcon = findViewById(R.id.q1);
        secondIcon = findViewById(R.id.q4);

        // Only types 1 and 3 change anything; for 2 or any other value, the layout's own
        // visibility stays. Type 1 only reveals the containers, and nothing is inflated into them
        // here.
        if (AppConfig.adType.equals("1")) {
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);

            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
        } else if (AppConfig.adType.equals("3")) {
            firstIcon.setVisibility(View.VISIBLE);
            secondIcon.setVisibility(View.VISIBLE);

            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        this.differenceLayout = findViewById(R.id.ln_difference);
        this.dlpLayout = findViewById(R.id.ln_dlp);
        this.lcdLayout = findViewById(R.id.ln_lcd);

        // The values lcd and dlp reveal their own sections; any other value shows the difference
        // section. Only the chosen section's visibility is changed.
        String data = getIntent().getStringExtra("");
        if (data.equals("lcd")) {
            lcdLayout.setVisibility(View.VISIBLE);
        } else if (data.equals("dlp")) {
            dlpLayout.setVisibility(View.VISIBLE);
        } else {
            differenceLayout.setVisibility(View.VISIBLE);
        }

        smallBannerView = findViewById(R.id.iv_small_banner);
        smallBannerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes through First_Activity.openInChrome, so a launch failure is logged and
                // ignored rather than thrown.
                First_Activity.openInChrome(GuideActivity.this);
            }
        });
    }
}
