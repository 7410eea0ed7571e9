/*
 * Lists three guide topics, LCD, DLP and the difference between them, each opening GuideActivity
 * with a string extra naming the topic. Taps and back presses are gated on the static ad mode in
 * AppConfig, read on every event. In mode "1" a tap waits for an ad from the shared AdLoader,
 * using the primary slot for the difference topic and the secondary slot for LCD and DLP, and
 * starts GuideActivity only in onFinished. In mode "3" the ad containers are hidden, q1/q4 are
 * shown, and a tap starts GuideActivity at once and then opens the configured website in a custom
 * tab. Back finishes directly outside mode "1" and otherwise waits on an exit ad or an
 * AppOpenManager.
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
import app.ads.callbacks.ProjectorGuideAdCallback;
import app.ads.callbacks.ProjectorGuideExitAd;
import app.ads.AdLoader;
import app.ads.AppConfig;

public class Projector_Guide_Main extends BaseFullscreenActivity {
    public ImageView lcdGuideImage;
    public ImageView dlpGuideImage;
    public ImageView differenceImage;
    public ImageView q1Image;
    public ImageView q4Image;
    /**
     * Null until a back press in mode "1" with a non-empty app-open ad id; each such press
     * replaces it with a new manager.
     */
    public AppOpenManager appOpenManager;

    @Override
    public void onBackPressed() {
        // Only mode "1" can hold the close back behind an ad; in any other mode, including "3",
        // back finishes at once.
        if (AppConfig.adMode.equals("1")) {
            if (AppConfig.appOpenAdId.equals("")) {
                // With no app-open ad id, finish runs only inside onFinished, so the screen stays
                // open until the exit-ad load reports it is done.
                AdLoader.getInstance().loadAd(this, AppConfig.exitAdId, new AdLoader.AdLoadCallback() {
                    @Override
                    public void onFinished() {
                        finish();
                    }
                });
            } else {
                ProjectorGuideExitAd exitAd = new ProjectorGuideExitAd(Projector_Guide_Main.this);
                appOpenManager = new AppOpenManager(Projector_Guide_Main.this);
                // This branch never calls finish itself; closing is left to the callback, which is
                // given both this activity and the exit ad.
                appOpenManager.loadAd(new ProjectorGuideAdCallback(this, exitAd));
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projector_guide_main);

        ((TextView) findViewById(R.id.folder_name)).setSelected(true);

        q1Image = findViewById(R.id.q1);
        q4Image = findViewById(R.id.q4);

        // Mode "1" shows the native and banner containers and hides q1/q4, mode "3" does the
        // reverse, and any other value leaves all four as the layout declares them.
        if (AppConfig.adMode.equals("1")) {
            q1Image.setVisibility(View.GONE);
            q4Image.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
        } else if (AppConfig.adMode.equals("3")) {
            q1Image.setVisibility(View.VISIBLE);
            q4Image.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        lcdGuideImage = (ImageView) findViewById(R.id.iv_lcd_guide);
        dlpGuideImage = (ImageView) findViewById(R.id.iv_dlp_guide);
        differenceImage = (ImageView) findViewById(R.id.iv_difference);

        ImageView black_back_icon = (ImageView) findViewById(R.id.iv_back);
        black_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing the toolbar icon through onBackPressed gives it the same ad gating as
                // the system back key.
                onBackPressed();
            }
        });

        differenceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.adMode.equals("1")) {
                    // The difference topic waits on the primary slot, while the DLP and LCD topics
                    // below wait on the secondary one.
                    AdLoader.getInstance().loadAd(Projector_Guide_Main.this, AppConfig.primaryAdId, new AdLoader.AdLoadCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
                            // The topic travels only as this extra's value; the DLP and LCD
                            // entries differ from this one only in that value and, in mode "1",
                            // the ad slot.
                            intent.putExtra("", "difference");
                            startActivity(intent);
                        }
                    });
                } else if (AppConfig.adMode.equals("3")) {
                    // Mode "3" starts the guide first and the website tab second, so one tap
                    // launches both screens with no ad wait.
                    Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
                    intent.putExtra("", "difference");
                    startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Projector_Guide_Main.this.getResources().getColor(R.color.black));
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    // setPackage pins the tab to one browser package; the tab also has a black
                    // toolbar and shows the page title.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Projector_Guide_Main.this, Uri.parse(AppConfig.websiteUrl));
                }
            }
        });
        dlpGuideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.adMode.equals("1")) {
                    // Same secondary slot as the LCD topic, unlike the difference topic above.
                    AdLoader.getInstance().loadAd(Projector_Guide_Main.this, AppConfig.secondaryAdId, new AdLoader.AdLoadCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
                            intent.putExtra("", "dlp");
                            startActivity(intent);
                        }
                    });
                } else if (AppConfig.adMode.equals("3")) {
                    // Same order as the other topics: guide first, then the website tab.
                    Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
                    intent.putExtra("", "dlp");
                    startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Projector_Guide_Main.this.getResources().getColor(R.color.black));
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Projector_Guide_Main.this, Uri.parse(AppConfig.websiteUrl));
                }
            }
        });
        lcdGuideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConfig.adMode.equals("1")) {
                    // LCD and DLP share the secondary slot, so each waits on the same ad
                    // configuration.
                    AdLoader.getInstance().loadAd(Projector_Guide_Main.this, AppConfig.secondaryAdId, new AdLoader.AdLoadCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
                            intent.putExtra("", "lcd");
                            startActivity(intent);
                        }
                    });
                } else if (AppConfig.adMode.equals("3")) {
                    // Starts the LCD guide at once, then opens the website tab styled as in the
                    // other two topics.
                    Intent intent = new Intent(getApplicationContext(), GuideActivity.class);
                    intent.putExtra("", "lcd");
                    startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Projector_Guide_Main.this.getResources().getColor(R.color.black));
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Projector_Guide_Main.this, Uri.parse(AppConfig.websiteUrl));
                }
            }
        });
    }

    /**
     * Opens the same styled website tab as the mode "3" taps but skips every ad-mode check; the
     * View argument is not read.
     */
    public void Qureka(View view) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.black));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(AppConfig.websiteUrl));
    }
}
