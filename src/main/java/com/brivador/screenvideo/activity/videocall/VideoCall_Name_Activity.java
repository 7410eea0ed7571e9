/*
 * Shows a screen that asks for the user's name before the video call flow moves on to
 * VideoCall_Gender_Activity, and it picks its ads from the shared AppConfig.adMode string.
 * onCreate reads that mode once to choose what fills the screen: native ads from Splash_Activity
 * ("1"), native ads from AdManager ("2") or the two promo images ("3"). Each exit reads the mode
 * again to decide how to leave. Back, from both the hardware key and the iv_back image, goes to
 * MainActivity, and the next arrow goes on only when the name field is not empty. In modes other
 * than "1" and "2", both back and next also open AppConfig.promoUrl in a Chrome custom tab right
 * after starting the next screen.
 */
package com.brivador.screenvideo.activity.videocall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.First_Activity;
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
 * The fields below are the only state the class keeps. The name typed in edt_name is read only for
 * the emptiness check and is never put into the intent.
 */
public class VideoCall_Name_Activity extends BaseFullscreenActivity {


    /**
     * Bound in onCreate to the q1 and q4 views; they are made visible only in ad mode "3" and
     * hidden in modes "1" and "2".
     */
    public ImageView promoImageOne,promoImageTwo;

    // Opens the promo link in a Chrome custom tab.
    public void Qureka(View view)
    {
        // A plain VIEW intent used only to collect extras; they are copied into the custom tab
        // intent below, and this intent is never started itself.
        Intent builder = new Intent("android.intent.action.VIEW");
        int color;
        CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
        // This link tints the toolbar with the black colour resource, while the back and next
        // paths use colorPrimary.
        color = getResources().getColor(R.color.black);
        // The value 1 is the custom tabs setting for showing the page title in the toolbar.
        builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY",1);
        // On this freshly built intent the check always passes, so the session key is always
        // stored with a null binder; the key being present is what marks the launch as a custom
        // tab request without a bound session.
        if (!builder.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, builder);
        }
        // Shifts bind tighter than & and & tighter than |, so this is (color & 0xFF0000) | (color
        // & 0xFF00) | (color & 0xFF) with the alpha byte forced to 0xFF: the RGB channels are kept
        // and the toolbar is always opaque, e.g. 0x80112233 becomes 0xFF112233.
        colorSchemeBuilder.setToolbarColor(-16777216 | color & 255 << 16 | color & 255 << 8 | color & 255);
        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The built params expose the colour as a boxed Integer, so the null check below adds the
        // extra only when a colour was set.
        Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        builder.putExtras(colorBundle);
        // Share state 0 is the default, which leaves it to the browser whether to offer a share
        // action.
        builder.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // Merges every extra gathered on builder into the real custom tab intent; where a key is
        // set on both, the value from builder wins.
        customTabsIntent.intent.putExtras(builder);
        // Pins the launch to Chrome, so on a device without it the start throws
        // ActivityNotFoundException, which the empty catch swallows, and nothing opens.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse(AppConfig.promoUrl));
        try {
            ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
        }
    }


    /**
     * Does not call super or finish, so the default back handling never runs here; leaving the
     * screen depends entirely on the branches below.
     */
    @Override
    public void onBackPressed() {

        // Built before the branch so that the mode "1" callback and AdManager in mode "2" both get
        // the same MainActivity intent.
        Intent intent = new Intent(VideoCall_Name_Activity.this,
                MainActivity.class);
        // The ad mode picks which ad network runs before navigating.
        if ( AppConfig.adMode.equals("1")) {

            // MainActivity starts only inside onComplete, so nothing happens until the ad manager
            // calls back.
            AdManager2.getInstance().showBackPressAd(this,  new AdManager2.AdCallback() {
                @Override
                public void onComplete() {

                    startActivity(intent);

                }
            });
        } else if ( AppConfig.adMode.equals("2")) {
            // Mode "2" hands the intent, the fragment manager and the q3 drawable to
            // AdManager.showInterstitial; this branch does not start MainActivity itself.
            AdManager.showInterstitial(this, intent, VideoCall_Name_Activity.this.getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            // Any mode other than "1" and "2", including "3", starts MainActivity at once and then
            // opens the promo link over it, with the same custom tab set-up as Qureka but tinted
            // with colorPrimary.
            startActivity(intent);
            Intent builder = new Intent("android.intent.action.VIEW");
            int color;

            CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();

            color = getResources().getColor(R.color.colorPrimary);
            builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY",1);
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
            customTabsIntent.intent.setData(Uri.parse(AppConfig.promoUrl));
            try {
                ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
            } catch (ActivityNotFoundException e) {
            }
        }


    }
    /**
     * For a mode outside "1" to "3", the promo images and ad containers keep the visibility the
     * layout declares.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, since they search this layout.
        setContentView(R.layout.activity_video_call_name);
        ((TextView) findViewById(R.id.folder_name)).setSelected(true);

        promoImageOne=findViewById(R.id.q1);
        promoImageTwo=findViewById(R.id.q4);

        // Modes "1" and "2" both hide the promo images and show both ad containers; they differ
        // only in which code fills the containers.
        if ( AppConfig.adMode.equals("1")) {

            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Static helpers on Splash_Activity fill the containers: the large native ad goes into
            // native_container and the small one into banner_container.
            Splash_Activity.inflatePrimaryBigNativeAd(VideoCall_Name_Activity.this, (LinearLayout) findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, (LinearLayout) findViewById(R.id.banner_container));


        }
        else if ( AppConfig.adMode.equals("2")) {
            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // AdManager's native ad also receives promoImageOne, which was hidden just above.
            AdManager.getInstance().showNativeAd(VideoCall_Name_Activity.this, (LinearLayout) findViewById(R.id.native_container),promoImageOne);
            AdManager.getInstance().showNativeBannerAd(VideoCall_Name_Activity.this, (LinearLayout) findViewById(R.id.banner_container));


        } else if ( AppConfig.adMode.equals("3")) {
            // Mode "3" does the reverse: it shows the promo images and removes both ad containers
            // from the layout with GONE.
            promoImageOne.setVisibility(View.VISIBLE);
            promoImageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back image through onBackPressed, so it takes the same ad
                // and navigation path as the hardware key.
                onBackPressed();
            }
        });

        ((ImageView) findViewById(R.id.iv_small_banner)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a link through First_Activity.openInChrome whatever the ad mode.
                First_Activity.openInChrome(VideoCall_Name_Activity.this);
            }
        });

        // Looked up once; the listener captures it and reads the current text on each click.
        EditText name = (EditText) findViewById(R.id.edt_name);
        ((ImageView) findViewById(R.id.iv_next)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is rejected; a name made only of spaces passes the
                // check.
                if (name.getText().toString().isEmpty()) {
                    Toast.makeText(VideoCall_Name_Activity.this, "Enter Your Name", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(VideoCall_Name_Activity.this,
                            VideoCall_Gender_Activity.class);

                    if ( AppConfig.adMode.equals("1")) {
                        // The next screen starts before the interstitial is shown. When
                        // Splash_Activity.nativeAdOne is null, the ad is skipped and navigation
                        // still happens.
                        startActivity(intent);
                        // nativeAdOne is a static InterstitialAd held on Splash_Activity and
                        // shared with other screens; this code does not clear it after showing it.
                        InterstitialAd interstitialAd = Splash_Activity.nativeAdOne;
                        if (interstitialAd != null) {
                            interstitialAd.show(VideoCall_Name_Activity.this);
                        }
                    } else if ( AppConfig.adMode.equals("2")) {
                        // As in onBackPressed, mode "2" leaves starting the gender screen to
                        // AdManager.showInterstitial.
                        AdManager.showInterstitial(VideoCall_Name_Activity.this, intent, VideoCall_Name_Activity.this.getSupportFragmentManager(), R.drawable.q3);
                    }
                    else {
                        // Other modes start the gender screen first and then open the promo link
                        // in Chrome over it.
                        startActivity(intent);
                        Intent builder = new Intent("android.intent.action.VIEW");
                        int color;

                        CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();

                        color = getResources().getColor(R.color.colorPrimary);
                        builder.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY",1);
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
                            // launchUrl sets the promo URL as data and starts the intent in one
                            // call, doing what Qureka does with setData and
                            // ContextCompat.startActivity; a missing Chrome is again swallowed by
                            // the empty catch.
                            customTabsIntent.launchUrl(VideoCall_Name_Activity.this, Uri.parse(AppConfig.promoUrl));
                        } catch (ActivityNotFoundException e) {
                        }

                    }
                }
            }
        });

    }
}
