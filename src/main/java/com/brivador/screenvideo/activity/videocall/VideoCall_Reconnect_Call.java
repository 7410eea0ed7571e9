/*
 * Shows the reconnect screen of the video call flow and handles ads the same way the name screen
 * does: onCreate reads AppConfig.adMode to pick Splash_Activity native ads ("1"), AdManager native
 * ads ("2") or the two promo images ("3"). The reconnect button moves forward to BetweenActivity.
 * The go-back button, the iv_back image and the hardware back key all lead to MainActivity. Each
 * exit reads the mode again: mode "1" goes through AdManager2 or the shared
 * Splash_Activity.nativeAdOne interstitial, mode "2" hands the intent to
 * AdManager.showInterstitial, and any other mode starts the screen and then opens
 * AppConfig.promoUrl in a Chrome custom tab.
 */
package com.brivador.screenvideo.activity.videocall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.MainActivity;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.util.browser.tabs.CustomTabsBundleHelper;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The class keeps only view references as state, and none of the intents built here carry extras.
 */
public class VideoCall_Reconnect_Call extends BaseFullscreenActivity {

    /**
     * Assigned in onCreate after the layout is set; reconnect leads to BetweenActivity and go back
     * leads to MainActivity.
     */
    public ImageView reconnectButton, goBackButton;
    /**
     * Bound to q1 and q4 and made visible only in ad mode "3".
     */
    public ImageView promoImageOne, promoImageTwo;

    // Opens the promo link in a Chrome custom tab.
    public void Qureka(View view) {
        // Only holds custom tab extras, which are later copied onto the real custom tab intent;
        // this intent is never started.
        Intent builder = new Intent("android.intent.action.VIEW");
        int color;

        CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();

        // This link uses the black colour resource; every other promo opening in this class uses
        // colorPrimary.
        color = getResources().getColor(R.color.black);
        builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        // A fresh intent never has the session extra, so a null binder is always stored under that
        // key, which is enough for the browser to treat the launch as a custom tab.
        if (!builder.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, builder);
        }

        // Shifts bind tighter than &, and & tighter than |, so this keeps the low 24 RGB bits of
        // color and sets the alpha byte to 0xFF; for example 0x00FF8800 becomes 0xFFFF8800, giving
        // an opaque toolbar.
        colorSchemeBuilder.setToolbarColor(-16777216 | color & 255 << 16 | color & 255 << 8 | color & 255);
        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        // The built params expose the colour as a boxed Integer, so the toolbar extra is added
        // only when a colour exists.
        Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        builder.putExtras(colorBundle);
        builder.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Merges the collected extras into the custom tab intent; on a key clash the value from
        // builder wins.
        customTabsIntent.intent.putExtras(builder);
        customTabsIntent.intent.setPackage("com.android.chrome");
        // AppConfig.promoUrl is read at call time, so a change to it takes effect on the next
        // click.
        customTabsIntent.intent.setData(Uri.parse(AppConfig.promoUrl));
        try {
            // If Chrome cannot be found, the exception ends in the empty catch and the click does
            // nothing.
            ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Does not call super or finish, so the system's default back handling never runs; leaving
     * depends on the branches below.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(VideoCall_Reconnect_Call.this,
                MainActivity.class);
        // The ad mode picks which ad network runs before navigating.
        if (AppConfig.adMode.equals("1")) {

            // In mode "1" MainActivity starts only from onComplete, so back does nothing visible
            // until the back-press ad calls back.
            AdManager2.getInstance().showBackPressAd(this,  new AdManager2.AdCallback() {
                @Override
                public void onComplete() {

                    startActivity(intent);

                }
            });
        } else if (AppConfig.adMode.equals("2")) {
            // Mode "2" passes the MainActivity intent, the fragment manager and the q3 drawable to
            // AdManager.showInterstitial and starts nothing itself.
            AdManager.showInterstitial(this, intent, VideoCall_Reconnect_Call.this.getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            // In every mode except "1" and "2", MainActivity opens immediately and the promo
            // custom tab launches straight after, tinted with colorPrimary.
            startActivity(intent);
            Intent builder = new Intent("android.intent.action.VIEW");
            int color;

            CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();

            color = getResources().getColor(R.color.colorPrimary);
            builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!builder.hasExtra("android.support.customtabs.extra.SESSION")) {
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, builder);
            }

            // Uses the same opaque RGB packing as in Qureka, applied to colorPrimary.
            colorSchemeBuilder.setToolbarColor(-16777216 | color & 255 << 16 | color & 255 << 8 | color & 255);
            builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            builder.putExtras(colorBundle);
            builder.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.intent.putExtras(builder);
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.intent.setData(Uri.parse(AppConfig.promoUrl));
            try {
                ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
            } catch (ActivityNotFoundException e) {
            }
        }


    }


    /**
     * Wires up the layout, the ad area and the three buttons; a mode other than "1", "2" or "3"
     * leaves the promo images and containers as the layout declares them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which search this layout.
        setContentView(R.layout.activity_video_call_reconnect);
        ((TextView) findViewById(R.id.folder_name)).setSelected(true);

        promoImageOne = findViewById(R.id.q1);
        promoImageTwo = findViewById(R.id.q4);

        // Modes "1" and "2" both swap the promo images for the two ad containers; only the source
        // of the ads differs.
        if (AppConfig.adMode.equals("1")) {

            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Static helpers on Splash_Activity fill the big native slot and the small banner
            // slot.
            Splash_Activity.inflatePrimaryBigNativeAd(VideoCall_Reconnect_Call.this, (LinearLayout) findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, (LinearLayout) findViewById(R.id.banner_container));

        } else if (AppConfig.adMode.equals("2")) {
            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // promoImageOne is passed to AdManager with the native ad, even though it was hidden
            // just before.
            AdManager.getInstance().showNativeAd(VideoCall_Reconnect_Call.this, (LinearLayout) findViewById(R.id.native_container), promoImageOne);
            AdManager.getInstance().showNativeBannerAd(this, (LinearLayout) findViewById(R.id.banner_container));


        } else if (AppConfig.adMode.equals("3")) {
            // Mode "3" shows the promo images and takes both ad containers out of the layout.
            promoImageOne.setVisibility(View.VISIBLE);
            promoImageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        reconnectButton = (ImageView) findViewById(R.id.iv_reconnect);
        goBackButton = (ImageView) findViewById(R.id.iv_go_back);
        // Reconnect moves forward to BetweenActivity and uses the same three-way ad choice as the
        // other exits.
        reconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoCall_Reconnect_Call.this,
                        BetweenActivity.class);

                if (AppConfig.adMode.equals("1")) {

                    // The next screen is started before the interstitial is shown. A null
                    // Splash_Activity.nativeAdOne skips only the ad, not the navigation.
                    startActivity(intent);
                    // The interstitial is stored statically on Splash_Activity and shared with
                    // other screens; it is not cleared here after it is shown.
                    InterstitialAd interstitialAd = Splash_Activity.nativeAdOne;
                    if (interstitialAd != null) {
                        interstitialAd.show(VideoCall_Reconnect_Call.this);
                    }

                } else if (AppConfig.adMode.equals("2")) {
                    // AdManager.showInterstitial receives the BetweenActivity intent and decides
                    // when it starts.
                    AdManager.showInterstitial(VideoCall_Reconnect_Call.this, intent, VideoCall_Reconnect_Call.this.getSupportFragmentManager(), R.drawable.q3);
                }
                else {
                    // Other modes start BetweenActivity first and then open the promo link in a
                    // Chrome custom tab over it.
                    startActivity(intent);
                    Intent builder = new Intent("android.intent.action.VIEW");
                    int color;

                    CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();

                    color = getResources().getColor(R.color.colorPrimary);
                    builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    if (!builder.hasExtra("android.support.customtabs.extra.SESSION")) {
                        CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, builder);
                    }

                    colorSchemeBuilder.setToolbarColor(-16777216 | color & 255 << 16 | color & 255 << 8 | color & 255);
                    builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
                    Bundle colorBundle = new Bundle();
                    if (toolbarColor != null) {
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    }
                    builder.putExtras(colorBundle);
                    builder.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(builder);
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    try {
                        // launchUrl attaches the URL and starts the intent in one call; a missing
                        // Chrome is caught and ignored.
                        customTabsIntent.launchUrl(VideoCall_Reconnect_Call.this, Uri.parse(AppConfig.promoUrl));
                    } catch (ActivityNotFoundException e) {
                    }

                }
            }
        });

        // AppConfig.adMode is read at click time, so the ad path follows the mode in force when
        // the button is pressed, not when the screen was created.
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(VideoCall_Reconnect_Call.this,
                        MainActivity.class);

                if (AppConfig.adMode.equals("1")) {

                    // Going back in mode "1" uses showInterstitialAd, not the back-press ad.
                    // MainActivity starts only once onComplete fires.
                    AdManager2.getInstance().showInterstitialAd(VideoCall_Reconnect_Call.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {

                            startActivity(intent);

                        }
                    });
                } else if (AppConfig.adMode.equals("2")) {

                    // Mode "2" makes the same AdManager.showInterstitial call as the back key
                    // does.
                    AdManager.showInterstitial(VideoCall_Reconnect_Call.this, intent, VideoCall_Reconnect_Call.this.getSupportFragmentManager(), R.drawable.q3);
                }
                else {
                    // This fallback mirrors the reconnect fallback, except that MainActivity is
                    // the screen started before the promo tab.
                    startActivity(intent);
                    Intent builder = new Intent("android.intent.action.VIEW");
                    int color;

                    CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();

                    color = getResources().getColor(R.color.colorPrimary);
                    builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    if (!builder.hasExtra("android.support.customtabs.extra.SESSION")) {
                        CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, builder);
                    }

                    colorSchemeBuilder.setToolbarColor(-16777216 | color & 255 << 16 | color & 255 << 8 | color & 255);
                    builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                    Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
                    Bundle colorBundle = new Bundle();
                    if (toolbarColor != null) {
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    }
                    builder.putExtras(colorBundle);
                    builder.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(builder);
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    try {
                        // As above, an absent Chrome leaves only the already started MainActivity
                        // showing.
                        customTabsIntent.launchUrl(VideoCall_Reconnect_Call.this, Uri.parse(AppConfig.promoUrl));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the top-bar back image through onBackPressed, so it follows the hardware
                // back path rather than the go-back button's path.
                onBackPressed();
            }
        });

    }
}
