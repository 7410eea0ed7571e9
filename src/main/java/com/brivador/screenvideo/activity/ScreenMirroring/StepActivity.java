/*
 * Shows a three-tile screen (start, guide, video) and sends each tile tap and each back press
 * through one ad flow picked by AppConfig.adType. With type "1" the code uses AdManager2 callbacks
 * or the Splash_Activity native ads. With "2" the target intent is handed to
 * AdManager.showInterstitial. Any other value starts the target and then opens
 * AppConfig.customTabUrl in a Chrome custom tab. Start opens the system cast settings, guide and
 * video both open GuideActivity, and back leads to BrandTvList.
 */
package com.brivador.screenvideo.activity.ScreenMirroring;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.appcompat.app.AppCompatActivity;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;

public class StepActivity extends AppCompatActivity {

    /**
     * These views are bound in onCreate after setContentView, and their click listeners are set
     * there, so they are null until onCreate has run.
     */
    public RelativeLayout startLayout;
    public RelativeLayout guideLayout;
    public RelativeLayout videoLayout;
    public ImageView backButton;
    public ImageView adBadge;

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished here. Every branch aims at
        // BrandTvList instead.
        final Intent mainIntent = new Intent(StepActivity.this,BrandTvList.class);
        if (AppConfig.adType.equals("1")) {
            // With type "1", navigation waits for onComplete. If the callback never runs, the
            // user stays on this screen.
            AdManager2.getInstance().showBackInterstitial(StepActivity.this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(mainIntent);
                }
            });
        }else if (AppConfig.adType.equals("2")){
            // With type "2" the intent goes to AdManager.showInterstitial together with the
            // fragment manager and drawable q3, and this method does not call startActivity
            // itself.
            AdManager.showInterstitial(this, mainIntent, getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            // For any type other than "1" and "2", the target starts first and the custom tab is
            // then launched over it. setPackage ties the tab to the Chrome package alone.
            startActivity(mainIntent);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(true);
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");

            customTabsIntent.launchUrl(StepActivity.this, Uri.parse(AppConfig.customTabUrl));
            return;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        adBadge = findViewById(R.id.q4);
        // Only "1", "2" and "3" set visibility here. Any other type leaves adBadge and banner_container
        // as the layout defines them.
        if (AppConfig.adType.equals("1")) {

            adBadge.setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Fills banner_container with the native ad that Splash_Activity builds, after the
            // container was made visible above.
            Splash_Activity.inflatePrimarySmallNativeAd(StepActivity.this, findViewById(R.id.banner_container));

        }else if (AppConfig.adType.equals("2")){
            adBadge.setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // With type "2" the same container gets the AdManager native banner instead.
            AdManager.getInstance().showNativeBannerAd(StepActivity.this, findViewById(R.id.banner_container));
        }
        else if (AppConfig.adType.equals("3")){
            adBadge.setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        startLayout = findViewById(R.id.start);
        guideLayout = findViewById(R.id.guide);
        videoLayout = findViewById(R.id.video);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {

                // The back icon reuses onBackPressed, so it follows the same adType routing as the
                // system back action.
                onBackPressed();
            }
        });

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the system cast settings screen. The whole branch runs inside the try,
                    // so a failure in startActivity or launchUrl ends in the toast below.
                    Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
                    if (AppConfig.adType.equals("1")) {
                        // With type "1" the settings screen starts first, and nativeAdOne is then
                        // shown over this activity if Splash_Activity has one. A null ad only
                        // skips the ad.
                        startActivity(intent);
                        if (Splash_Activity.nativeAdOne != null) {
                            Splash_Activity.nativeAdOne.show(StepActivity.this);
                        }
                    }else if (AppConfig.adType.equals("2")){
                        // Because the launch is handed to AdManager, the intent is checked here
                        // first. An unresolvable cast settings action throws into the catch and
                        // shows the toast before any ad.
                        if (intent.resolveActivity(getPackageManager()) == null) throw new android.content.ActivityNotFoundException();
                        AdManager.showInterstitial(StepActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                    }
                    else {
                        startActivity(intent);
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setShowTitle(true);
                        builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                        CustomTabsIntent customTabsIntent = builder.build();
                        customTabsIntent.intent.setPackage("com.android.chrome");

                        customTabsIntent.launchUrl(StepActivity.this, Uri.parse(AppConfig.customTabUrl));
                        return;
                    }
                } catch (Exception e) {
                    // Reached for any exception in the branches above, including one from the
                    // custom tab launch after the settings screen already started.
                    Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        });
        guideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(StepActivity.this, GuideActivity.class);
                if (AppConfig.adType.equals("1")) {
                    // As with back, GuideActivity opens only when AdManager2 calls onComplete.
                    AdManager2.getInstance().showClickInterstitial(StepActivity.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                }
                else if (AppConfig.adType.equals("2")){
                    AdManager.showInterstitial(StepActivity.this, intent, StepActivity.this.getSupportFragmentManager(), R.drawable.q3);

                }
                else {
                    startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(true);
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");

                    customTabsIntent.launchUrl(StepActivity.this, Uri.parse(AppConfig.customTabUrl));
                    return;
                }
            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video tile also opens GuideActivity. With type "1" it differs from the guide
                // tile by starting at once and then showing nativeAdOne, with no click
                // interstitial.
                final Intent intent = new Intent(StepActivity.this,GuideActivity.class);
                if (AppConfig.adType.equals("1")) {
                    startActivity(intent);
                    if (Splash_Activity.nativeAdOne != null) {
                        Splash_Activity.nativeAdOne.show(StepActivity.this);
                    }
                }
                else if (AppConfig.adType.equals("2")){
                    AdManager.showInterstitial(StepActivity.this, intent, StepActivity.this.getSupportFragmentManager(), R.drawable.q3);
                }
                else {
                    startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setShowTitle(true);
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");

                    customTabsIntent.launchUrl(StepActivity.this, Uri.parse(AppConfig.customTabUrl));
                    return;
                }

            }
        });

    }
}
