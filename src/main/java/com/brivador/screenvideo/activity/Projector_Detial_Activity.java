/*
 * Offers two entries, a theme screen and a video player, and routes both taps and back presses
 * through the static ad mode in AppConfig, read again on every event. In mode "1" each tap asks
 * the shared AdLoader for an ad and starts the next activity only from its onFinished callback.
 * Back in mode "1" either waits on an exit ad the same way or hands off to an AppOpenManager. In
 * mode "3" the ad containers are hidden, q1/q4 are shown, and each tap starts the next screen at
 * once and then opens the configured website in a custom tab.
 */
package com.brivador.screenvideo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.ads.AppOpenManager;

import app.ads.callbacks.BaseFullscreenActivity;
import app.ads.callbacks.ProjectorDetailAdCallback;
import app.ads.callbacks.ProjectorDetailExitAd;
import app.ads.AdLoader;
import app.ads.AppConfig;

public class Projector_Detial_Activity extends BaseFullscreenActivity implements View.OnClickListener {
    public ImageView proThemeImage;
    public ImageView videoGalleryImage;
    public ImageView q1Image;
    public ImageView q4Image;
    /**
     * Null until a back press in mode "1" with a non-empty app-open ad id; each such press
     * replaces it with a new manager.
     */
    public AppOpenManager appOpenManager;

    @Override
    public void onBackPressed() {
        // Only mode "1" can hold the close back behind an ad; every other mode falls through to an
        // immediate finish.
        if (AppConfig.adMode.equals("1")) {
            if (AppConfig.appOpenAdId.equals("")) {
                // With no app-open ad id, the exit ad goes through the shared loader and finish
                // runs only inside onFinished, so the screen stays open until the loader reports
                // it is done.
                AdLoader.getInstance().loadAd(this, AppConfig.exitAdId, new AdLoader.AdLoadCallback() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });
            } else {
                ProjectorDetailExitAd exitAd = new ProjectorDetailExitAd(Projector_Detial_Activity.this);
                appOpenManager = new AppOpenManager(Projector_Detial_Activity.this);
                // This path never calls finish itself; closing is left to the callback, which is
                // given both this activity and the exit ad.
                appOpenManager.loadAd(new ProjectorDetailAdCallback(this, exitAd));
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projector_detail);

        ((TextView) findViewById(R.id.folder_name)).setSelected(true);

        q1Image = findViewById(R.id.q1);
        q4Image = findViewById(R.id.q4);


        // Mode "1" shows the native and banner containers and hides q1/q4, mode "3" does the
        // reverse, and any other value leaves all four as the layout sets them.
        if (AppConfig.adMode.equals("1")) {
            q1Image.setVisibility(View.GONE);
            q4Image.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
        }else if (AppConfig.adMode.equals("3")){
            q1Image.setVisibility(View.VISIBLE);
            q4Image.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }


        ImageView black_back_icon = (ImageView) findViewById(R.id.iv_back);
        black_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the toolbar icon through onBackPressed gives it the same ad gating as
                // the system back key.
                onBackPressed();
            }
        });

        proThemeImage = (ImageView) findViewById(R.id.iv_pro_theme);
        videoGalleryImage = (ImageView) findViewById(R.id.iv_video_gallery);
        videoGalleryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.adMode.equals("1")) {
                    // The player opens only after the secondary ad slot finishes; the theme entry
                    // below uses the primary slot instead.
                    AdLoader.getInstance().loadAd(Projector_Detial_Activity.this, AppConfig.secondaryAdId, new AdLoader.AdLoadCallback() {
                        @Override
                        public void onFinished() {
                            startActivity(new Intent(getApplicationContext(), Video_Player_Activity.class));
                        }
                    });
                } else if (AppConfig.adMode.equals("3")) {
                    // The player is started first and the custom tab second, so one tap launches
                    // both; the tab has a black toolbar, shows the page title and is pinned to one
                    // browser package by setPackage.
                    startActivity(new Intent(getApplicationContext(), Video_Player_Activity.class));
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Projector_Detial_Activity.this.getResources().getColor(R.color.black));
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Projector_Detial_Activity.this, Uri.parse(AppConfig.websiteUrl));
                }
            }
        });
        proThemeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (AppConfig.adMode.equals("1")) {
                    AdLoader.getInstance().loadAd(Projector_Detial_Activity.this, AppConfig.primaryAdId, new AdLoader.AdLoadCallback() {
                        @Override
                        public void onFinished() {
                            startActivity(new Intent(getApplicationContext(), Projector_Theme.class));
                        }
                    });
                } else if (AppConfig.adMode.equals("3")) {
                    startActivity(new Intent(getApplicationContext(), Projector_Theme.class));
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Projector_Detial_Activity.this.getResources().getColor(R.color.black));
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Projector_Detial_Activity.this, Uri.parse(AppConfig.websiteUrl));
                }
            }
        });

    }

    /**
     * Opens the same styled website tab as the mode "3" taps but skips every ad-mode check; the
     * View argument is not read.
     */
    public void Qureka(View view){
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.black));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(AppConfig.websiteUrl));
    }

    @Override
    public void onClick(View view) {

    }
}
