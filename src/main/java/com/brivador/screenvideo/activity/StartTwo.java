/*
 * Shows the second start screen and sends its buttons to ContinueActivity, GuideActivity or, on
 * back, First_Activity. The string AppConfig.adType decides how ads are mixed in. It is read once
 * in onCreate to lay out the ad views, and again on every tap. The same three-way split recurs in
 * each handler: type "1" uses ads prepared by Splash_Activity or AdManager2, and type "2" hands
 * the intent to AdManager. Any other value starts the screen and also opens AppConfig.websiteUrl
 * in a custom tab.
 */
package com.brivador.screenvideo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ScreenMirroring.GuideActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class StartTwo extends AppCompatActivity {
    public LinearLayout startButton, howToUseButton;

    /**
     * q1Image and q4Image are shown for ad type "3" and hidden for "1" and "2". For any other
     * value they keep the visibility the layout declares.
     */
    public ImageView q1Image, q4Image;

    /**
     * Opens AppConfig.websiteUrl in a custom tab with a black toolbar and the page title shown.
     * The View argument is not read; the parameter list matches what a layout's android:onClick
     * attribute calls.
     */
    public void Qureka(View view) {
        String url = AppConfig.websiteUrl;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.black));
        builder.setShowTitle(true);
        CustomTabsIntent customTabsIntent = builder.build();
        // Setting the package restricts the intent to com.android.chrome instead of letting the
        // system pick a browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(url));
    }
    /**
     * Replaces the default back handling. super is not called and the activity is not finished, so
     * First_Activity opens on top and this screen stays beneath it.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(StartTwo.this, First_Activity.class);
        if (AppConfig.adType.equals("1")) {
            // For type "1" the next screen starts first and the interstitial held in
            // Splash_Activity.nativeAdThree is shown over it. If that field is null, the user
            // moves on with no ad.
            startActivity(intent);
            InterstitialAd interstitial = Splash_Activity.nativeAdThree;
            if (interstitial!=null) {
                interstitial.show(StartTwo.this);
            }
        } else if (AppConfig.adType.equals("2")) {
            // Type "2" does not start the intent here. It goes to AdManager.showInterstitial along
            // with the q3 drawable, so when First_Activity opens is up to that method.
            AdManager.showInterstitial(StartTwo.this,intent,getSupportFragmentManager(),R.drawable.q3);
        } else {
            // Any other type, "3" included, starts the screen first and launches the custom tab
            // second. The toolbar here uses colorPrimary rather than Qureka's black.
            startActivity(intent);
            // open the configured page in a Chrome custom tab
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(StartTwo.this, Uri.parse(AppConfig.websiteUrl));
        }
    }
    /**
     * Builds the layout and fixes the ad layout once from AppConfig.adType. The click listeners
     * set up below check adType again on each tap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_two);

        startButton = findViewById(R.id.start);
        howToUseButton = findViewById(R.id.howtouse);

        TextView folderName = (TextView) findViewById(R.id.folder_name);
        // Putting the TextView in the selected state is what lets a marquee-ellipsized text
        // scroll.
        folderName.setSelected(true);


        q1Image=findViewById(R.id.q1);
        q4Image=findViewById(R.id.q4);

        if (AppConfig.adType.equals("1")) {
            q1Image.setVisibility(View.GONE);
            q4Image.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Type "1" fills both containers from Splash_Activity: the big primary native ad goes
            // into native_container, the small secondary one into banner_container.
            Splash_Activity.inflatePrimaryBigNativeAd(StartTwo.this, findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(StartTwo.this, findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("2")) {
            q1Image.setVisibility(View.GONE);
            q4Image.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // showNativeAd also receives q1Image as a third argument, after this branch has just
            // set it to GONE.
            AdManager.getInstance().showNativeAd(StartTwo.this, findViewById(R.id.native_container),q1Image);
            AdManager.getInstance().showNativeBannerAd(StartTwo.this,findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("3")) {
            q1Image.setVisibility(View.VISIBLE);
            q4Image.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Has the same three-way split as onBackPressed, with two differences: the target
                // is ContinueActivity, and type "1" shows Splash_Activity.nativeAdTwo instead of
                // nativeAdThree.
                Intent intent=new Intent(StartTwo.this, ContinueActivity.class);
                if (AppConfig.adType.equals("1")) {
                    startActivity(intent);
                    InterstitialAd interstitial = Splash_Activity.nativeAdTwo;
                    if (interstitial!=null) {
                        interstitial.show(StartTwo.this);
                    }
                } else if (AppConfig.adType.equals("2")) {
                    AdManager.showInterstitial(StartTwo.this,intent,getSupportFragmentManager(),R.drawable.q3);
                } else {
                    startActivity(intent);
                    // open the configured page in a Chrome custom tab
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(StartTwo.this, Uri.parse(AppConfig.websiteUrl));
                }

            }
        });

        // guide button click listener
        howToUseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent guideIntent=new Intent(StartTwo.this, GuideActivity.class);
                if (AppConfig.adType.equals("1")) {
                    // Unlike the other handlers, type "1" starts the guide only when AdManager2
                    // calls onComplete, so no screen is opened before the ad step ends.
                    AdManager2.getInstance().showAdThenRun(StartTwo.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(guideIntent);
                        }
                    });
                } else if (AppConfig.adType.equals("2")) {
                    AdManager.showInterstitial(StartTwo.this,guideIntent,getSupportFragmentManager(),R.drawable.q3);
                } else {
                    startActivity(guideIntent);
                    // open the configured page in a Chrome custom tab
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(StartTwo.this, Uri.parse(AppConfig.websiteUrl));
                }
            }
        });

        // The layout's back icon reuses onBackPressed, so it follows the same ad logic as the
        // system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


}
