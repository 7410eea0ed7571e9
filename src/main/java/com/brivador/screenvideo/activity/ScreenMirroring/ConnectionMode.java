/*
 * Lets the user toggle two pairs of views and then continue to ProgressActivity, with the exit
 * route chosen by AppConfig.adMode. onCreate configures the ad containers for the current mode. It
 * then gives each of the four toggle views a click handler that swaps it with its partner; two of
 * those handlers also reset the other pair. The next view and onBackPressed each build an intent,
 * for ProgressActivity and BrandTvList respectively. Each either starts the intent directly,
 * passes it to an ad manager, or starts it and opens AppConfig.browserUrl in a custom tab.
 */
package com.brivador.screenvideo.activity.ScreenMirroring;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import androidx.appcompat.app.AppCompatActivity;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;

public class ConnectionMode extends AppCompatActivity {
    public ImageView backButton;
    public RelativeLayout autoDarkLayout, autoLightLayout, manualLightLayout, manualDarkLayout;
    public RelativeLayout nextLayout;
    public ImageView firstAdBadge, secondAdBadge;


    @Override
    public void onBackPressed() {
        // Back leads to BrandTvList rather than to whatever screen came before, since
        // super.onBackPressed() is never called.
        Intent thanksIntent = new Intent(this, BrandTvList.class);
        if (AppConfig.adMode.equals("1")) {
            // Mode "1": BrandTvList is started only inside the AdManager2 callback, so navigation
            // waits for onComplete. If onComplete never runs, this screen stays in place.
            AdManager2.getInstance().showAd(this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(thanksIntent);
                }
            });
        }
        else if (AppConfig.adMode.equals("2")) {
            // Mode "2": the intent goes to AdManager.showInterstitial, which decides whether and
            // when it is started.
            AdManager.showInterstitial(this, thanksIntent, getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            // Any other mode: BrandTvList is started first, then AppConfig.browserUrl opens in a
            // custom tab.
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
        setContentView(R.layout.activity_connection_mode);

        firstAdBadge = findViewById(R.id.q1);
        secondAdBadge = findViewById(R.id.q4);
        // This is the same mode switch as the brand list. Modes "1" and "2" hide q1 and q4 and
        // show both ad containers, "3" does the reverse, and any other value keeps the layout's
        // own visibility.
        if (AppConfig.adMode.equals("1")) {
            firstAdBadge.setVisibility(View.GONE);
            secondAdBadge.setVisibility(View.GONE);
            LinearLayout container = findViewById(R.id.native_container);
            container.setVisibility(View.VISIBLE);
            LinearLayout container2 = findViewById(R.id.banner_container);
            container2.setVisibility(View.VISIBLE);
            Splash_Activity.inflatePrimaryBigNativeAd(this, findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, findViewById(R.id.banner_container));

        } else if (AppConfig.adMode.equals("2")) {
            firstAdBadge.setVisibility(View.GONE);
            secondAdBadge.setVisibility(View.GONE);
            LinearLayout container = findViewById(R.id.native_container);
            container.setVisibility(View.VISIBLE);
            LinearLayout container2 = findViewById(R.id.banner_container);
            container2.setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(this, findViewById(R.id.native_container),firstAdBadge );
            AdManager.getInstance().showNativeBannerAd(this, findViewById(R.id.banner_container));
        } else if (AppConfig.adMode.equals("3")) {
            firstAdBadge.setVisibility(View.VISIBLE);
            secondAdBadge.setVisibility(View.VISIBLE);
            LinearLayout container = findViewById(R.id.native_container);
            container.setVisibility(View.GONE);
            LinearLayout container2 = findViewById(R.id.banner_container);
            container2.setVisibility(View.GONE);

        }
        nextLayout = findViewById(R.id.next);

        autoDarkLayout = findViewById(R.id.autodark);
        autoLightLayout = findViewById(R.id.autolight);
        manualLightLayout = findViewById(R.id.manuallight);
        manualDarkLayout = findViewById(R.id.manualdark);

        // autoDark/autoLight and manualLight/manualDark each act as a two-state switch: tapping
        // the visible view hides it and shows its partner.
        autoDarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                autoDarkLayout.setVisibility(View.GONE);
                autoLightLayout.setVisibility(View.VISIBLE);
            }
        }); manualLightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching the manual pair to its dark view also forces the auto pair to its
                // light view. For example, from autoDark plus manualLight, one tap here leaves
                // autoLight plus manualDark visible.
                manualLightLayout.setVisibility(View.GONE);
                manualDarkLayout.setVisibility(View.VISIBLE);
                autoDarkLayout.setVisibility(View.GONE);
                autoLightLayout.setVisibility(View.VISIBLE);
            }
        });
        autoLightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the mirror rule: switching the auto pair to its dark view resets the
                // manual pair to its light view. Every handler here hides autoDark or manualDark,
                // so after any tap the two are never both shown.
                autoLightLayout.setVisibility(View.GONE);
                autoDarkLayout.setVisibility(View.VISIBLE);
                manualDarkLayout.setVisibility(View.GONE);
                manualLightLayout.setVisibility(View.VISIBLE);
            }
        });
        manualDarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching the manual pair back leaves the auto pair unchanged.
                manualDarkLayout.setVisibility(View.GONE);
                manualLightLayout.setVisibility(View.VISIBLE);
            }
        });
        backButton = findViewById(R.id.iv_back);
        // The back icon runs onBackPressed, so on-screen and system back share one path.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next view reaches ProgressActivity through the same three-way mode switch as
                // back. The one difference is that mode "1" starts ProgressActivity at once and
                // then shows Splash_Activity.nativeAdOne if it is set.
                Intent thanksIntent = new Intent(ConnectionMode.this, ProgressActivity.class);
                if (AppConfig.adMode.equals("1")){
                    startActivity(thanksIntent);
                    if (Splash_Activity.nativeAdOne != null) {
                        Splash_Activity.nativeAdOne.show(ConnectionMode.this);
                    }
            }
            else if (AppConfig.adMode.equals("2")) {
                AdManager.showInterstitial(ConnectionMode.this, thanksIntent, ConnectionMode.this.getSupportFragmentManager(), R.drawable.q3);
            }
            else {
                // Any other mode: ProgressActivity starts, then the browser URL opens in a custom
                // tab. Resources and the launch context are taken from ConnectionMode.this because
                // this code runs inside the anonymous listener, where "this" is the listener.
                startActivity(thanksIntent);
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(ConnectionMode.this.getResources().getColor(R.color.colorPrimary));
                builder.setShowTitle(true);
                // Build custom tabs intent
                CustomTabsIntent customTabsIntent = builder.build();
                // Set package name of Chrome
                customTabsIntent.intent.setPackage("com.android.chrome");
                // Assign the web URL here
                Uri uri = Uri.parse(AppConfig.browserUrl);
                // Launch the url via ChromeTabs
                customTabsIntent.launchUrl(ConnectionMode.this, uri);
            }
            }
        });
    }
}
