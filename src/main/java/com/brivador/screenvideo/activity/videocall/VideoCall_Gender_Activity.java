/*
 * Lets the user mark one of two rows, male or female, then moves on. onCreate sets up ad slots by
 * AppConfig.adMode: in "1" and "2" the two containers are filled and the images q1 and q4 are
 * hidden, and in "3" only the images show. The start button leads to BetweenActivity and back
 * leads to VideoCall_Name_Activity. Both moves use the same three-way split: in mode "1" start the
 * screen and then show a Splash_Activity native ad if it is non-null, in "2" hand the intent to
 * AdManager.showInterstitial, and otherwise start the screen and open AppConfig.customTabUrl in a
 * Chrome Custom Tab.
 */
package com.brivador.screenvideo.activity.videocall;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.First_Activity;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AppConfig;
import app.ads.AdManager;
import app.ads.callbacks.BaseFullscreenActivity;
import app.util.browser.tabs.CustomTabsBundleHelper;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

public class VideoCall_Gender_Activity extends BaseFullscreenActivity {

    /**
     * Shown only in mode "3" and hidden in modes "1" and "2"; for any other mode their visibility
     * comes from the layout.
     */
    public ImageView adImageOne,adImageTwo;

    @Override
    public void onBackPressed() {
        Intent intent1 = new Intent(this, VideoCall_Name_Activity.class);
        // In mode "1", the next screen starts first and nativeAdThree is used only when it is
        // non-null; otherwise the screen just navigates.
        if (AppConfig.adMode.equals("1")){
            startActivity(intent1);
            if(Splash_Activity.nativeAdThree != null)
                Splash_Activity.nativeAdThree.show(this);
        } else if (AppConfig.adMode.equals("2")) {
            // In mode "2" the intent goes to AdManager.showInterstitial together with the fragment
            // manager and drawable q3, and this method does not start it itself.
            AdManager.showInterstitial(this, intent1, getSupportFragmentManager(), R.drawable.q3);
        } else {
            // In other modes, the Custom Tab is pinned to Chrome; without Chrome it is skipped, and
            // only the next screen opens.
            String url = AppConfig.customTabUrl;
            startActivity(intent1);

            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
            CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
            // The OR forces the alpha byte to 0xFF, so a translucent value such as 0x80336699
            // becomes 0xFF336699.
            colorSchemeBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
            customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            // The SESSION key is added through CustomTabsBundleHelper.putBinderExtra only when it
            // is absent. An intent that holds only the title extra never has it, so this branch
            // always runs.
            if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            	CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null,
						customTabsIntent
                        );
            }
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            customTabsIntent.putExtras(colorBundle);
            customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            CustomTabsIntent customTabsIntentWrapper = new CustomTabsIntent.Builder().build();
            // Copies the collected extras into the builder's intent before the package and URL are
            // set on it.
            customTabsIntentWrapper.intent.putExtras(customTabsIntent);
            customTabsIntentWrapper.intent.setPackage("com.android.chrome");
            customTabsIntentWrapper.intent.setData(Uri.parse(url));

            try {
                ContextCompat.startActivity(this, customTabsIntentWrapper.intent, customTabsIntentWrapper.startAnimationBundle);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call_gender);

        ((TextView) findViewById(R.id.folder_name)).setSelected(true);
        adImageOne = findViewById(R.id.q1);
        adImageTwo = findViewById(R.id.q4);

        // Only "1", "2" and "3" are handled; for any other mode no visibility changes here and the
        // layout's own values stay.
        if (AppConfig.adMode.equals("1")) {
            adImageOne.setVisibility(View.GONE);
            adImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Mode "1" fills the containers from Splash_Activity's static inflaters, while mode
            // "2" below uses AdManager's instance.
            Splash_Activity.inflatePrimarySmallNativeAd(this, (LinearLayout) findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, (LinearLayout) findViewById(R.id.banner_container));
        } else if (AppConfig.adMode.equals("2")) {
            adImageOne.setVisibility(View.GONE);
            adImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(this, (LinearLayout) findViewById(R.id.native_container), adImageOne);
            AdManager.getInstance().showNativeBannerAd(this, (LinearLayout) findViewById(R.id.banner_container));
        } else if (AppConfig.adMode.equals("3")) {
            adImageOne.setVisibility(View.VISIBLE);
            adImageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        // Each row's click shows its own marker and hides the other, so after any tap exactly one
        // marker is visible.
        final ImageView maleSelect = findViewById(R.id.iv_male_select);
        final ImageView femaleSelect = findViewById(R.id.iv_female_select);
        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.iv_small_banner)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(VideoCall_Gender_Activity.this);
            }
        });
        final ImageView iv_female = findViewById(R.id.iv_female);
        ImageView iv_male = findViewById(R.id.iv_male);
        ((RelativeLayout) findViewById(R.id.rlt_female)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleSelect.setVisibility(View.GONE);
                femaleSelect.setVisibility(View.VISIBLE);
            }
        });
        ((RelativeLayout) findViewById(R.id.rlt_male)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maleSelect.setVisibility(View.VISIBLE);
                femaleSelect.setVisibility(View.GONE);
            }
        });
        ((ImageView) findViewById(R.id.iv__start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent2 = new Intent(VideoCall_Gender_Activity.this, BetweenActivity.class);
                // In mode "1", BetweenActivity starts before nativeAdOne is used, and only if
                // that is non-null.
                if (AppConfig.adMode.equals("1")){
                    VideoCall_Gender_Activity.this.startActivity(intent2);
                    if(Splash_Activity.nativeAdOne != null)
                        Splash_Activity.nativeAdOne.show(VideoCall_Gender_Activity.this);
                } else if (AppConfig.adMode.equals("2")) {
                	AdManager.showInterstitial(VideoCall_Gender_Activity.this, intent2, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    // BetweenActivity starts before the tab, so the tab opens over it.
                    VideoCall_Gender_Activity.this.startActivity(intent2);

                    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                    CustomTabColorSchemeParams.Builder colorSchemeBuilder = new CustomTabColorSchemeParams.Builder();
                    colorSchemeBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                    customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
						CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null,
								customTabsIntent
                                );
                    }
                    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Integer toolbarColor = colorSchemeBuilder.build().toolbarColor;
                    Bundle colorBundle = new Bundle();
                    if (toolbarColor != null) {
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    }
                    customTabsIntent.putExtras(colorBundle);
                    customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    CustomTabsIntent customTabsIntentWrapper = new CustomTabsIntent.Builder().build();
                    customTabsIntentWrapper.intent.putExtras(customTabsIntent);
                    customTabsIntentWrapper.intent.setPackage("com.android.chrome");

                    // launchUrl sets the URL as the intent data and starts the intent with the
                    // builder's start animation bundle, which matches the setData plus
                    // ContextCompat.startActivity pair in onBackPressed. Without Chrome, the
                    // ActivityNotFoundException is caught and only BetweenActivity has opened.
                    try {
                        customTabsIntentWrapper.launchUrl(VideoCall_Gender_Activity.this, Uri.parse(AppConfig.customTabUrl));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        });
    }

    /**
     * Opens AppConfig.customTabUrl in a Chrome Custom Tab without moving to any other screen. It
     * builds the same extras as the other tab paths, but with a black toolbar.
     */
    public void Qureka(View view) {
        String url = AppConfig.customTabUrl;
        Intent customTabsIntent1 = new Intent(Intent.ACTION_VIEW);
        CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
        // Same alpha forcing as above; an already opaque color passes through the OR unchanged.
        builder.setToolbarColor(getResources().getColor(R.color.black) | 0xff000000);
        customTabsIntent1.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!customTabsIntent1.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null,
                    customTabsIntent1
                    );
        }
        customTabsIntent1.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = builder.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        customTabsIntent1.putExtras(colorBundle);
        customTabsIntent1.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        CustomTabsIntent customTabsIntentWrapper = new CustomTabsIntent.Builder().build();
        customTabsIntentWrapper.intent.putExtras(customTabsIntent1);
        customTabsIntentWrapper.intent.setPackage("com.android.chrome");
        customTabsIntentWrapper.intent.setData(Uri.parse(url));
        // Without Chrome, the pinned intent finds no activity, the exception is caught and the tap
        // does nothing.
        try {
            ContextCompat.startActivity(this, customTabsIntentWrapper.intent, customTabsIntentWrapper.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
        }
    }
}
