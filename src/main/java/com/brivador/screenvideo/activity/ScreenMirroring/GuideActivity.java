/*
 * Shows a layout with a single banner ad slot and sends the user to StepActivity on back. onCreate
 * fills or hides the banner container according to AppConfig.adMode. Both the back icon and system
 * back run onBackPressed, which reaches StepActivity directly, through AdManager.showInterstitial,
 * or together with a custom tab for AppConfig.browserUrl.
 */
package com.brivador.screenvideo.activity.ScreenMirroring;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.appcompat.app.AppCompatActivity;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AppConfig;

public class GuideActivity extends AppCompatActivity {
    public ImageView backButton;
    public ImageView adBadge;

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back always leads to StepActivity. Mode "1"
        // starts it and then shows Splash_Activity.nativeAdThree only if that is set. Mode "2"
        // hands the intent to AdManager.showInterstitial. Any other mode starts StepActivity and
        // opens the browser URL in a custom tab.
        Intent thanksIntent = new Intent(this, StepActivity.class);
        if (AppConfig.adMode.equals("1")) {
            startActivity(thanksIntent);
            if (Splash_Activity.nativeAdThree != null) {
                Splash_Activity.nativeAdThree.show(this);
            }
        }
        else if (AppConfig.adMode.equals("2")) {
            AdManager.showInterstitial(this, thanksIntent, getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            startActivity(thanksIntent);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            builder.setShowTitle(true);
            // Build custom tabs intent
            CustomTabsIntent customTabsIntent = builder.build();
            // Set package name of Chrome
            customTabsIntent.intent.setPackage("com.android.chrome");
            // Assign the web URL here
            Uri uri = Uri.parse(AppConfig.browserUrl);
            customTabsIntent.intent.setData(uri);
            // Launch the url via ChromeTabs
            customTabsIntent.launchUrl(this, uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guideone);
        adBadge = findViewById(R.id.q4);

        // Only the banner container and view q4 are managed here. Modes "1" and "2" hide q4 and
        // fill the banner container, mode "3" does the reverse, and any other value leaves both as
        // the layout declares them.
        if (AppConfig.adMode.equals("1")) {
            adBadge.setVisibility(View.GONE);
            LinearLayout container2 = findViewById(R.id.banner_container);
            container2.setVisibility(View.VISIBLE);
            // Unlike the brand list screen, mode "1" fills this slot with the primary small native
            // ad.
            Splash_Activity.inflatePrimarySmallNativeAd(this, findViewById(R.id.banner_container));

        } else if (AppConfig.adMode.equals("2")) {
            adBadge.setVisibility(View.GONE);
            LinearLayout container2 = findViewById(R.id.banner_container);
            container2.setVisibility(View.VISIBLE);
            // Mode "2" fills the same container through the AdManager singleton's native banner
            // call.
            AdManager.getInstance().showNativeBannerAd(this, findViewById(R.id.banner_container));
        } else if (AppConfig.adMode.equals("3")) {
            adBadge.setVisibility(View.VISIBLE);
            LinearLayout container2 = findViewById(R.id.banner_container);
            container2.setVisibility(View.GONE);
        }
        backButton = findViewById(R.id.iv_back);
        // The back icon runs onBackPressed, so both back paths follow the same mode-dependent
        // route.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
