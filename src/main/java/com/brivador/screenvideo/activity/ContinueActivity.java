/*
 * Landing screen with two buttons, one leading to MainActivity and one to GuideActivity, plus back
 * handling that leads to StartTwo. AppConfig.layoutType picks the ad flow on each of these paths
 * and in onCreate. Type "1" uses AdManager2 and the Splash_Activity native-ad helpers, type "2"
 * uses AdManager, and type "3" shows two image views in place of the ad containers. Each path
 * repeats the same branch on the type, so a new layout type has to be added to each of them.
 */
package com.brivador.screenvideo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ScreenMirroring.GuideActivity;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;

public class ContinueActivity extends AppCompatActivity
{
    public LinearLayout start, howtouse;
    public ImageView firstIcon, secondIcon;
    /**
     * Opens AppConfig.url in a custom tab with a black title bar, pinned to the package set below
     * rather than left to the default browser.
     */
    public void Qureka(View v)
    {
        CustomTabsIntent intent = new CustomTabsIntent.Builder()
                .setToolbarColor(getResources().getColor(R.color.black))
                .setShowTitle(true)
                .build();
        intent.intent.setPackage("com.android.chrome");

        Uri uri = Uri.parse(AppConfig.url);
        intent.launchUrl(ContinueActivity.this, uri);
        //open browser
    }

    /**
     * super is never called, so back does not finish this activity; it stays under whatever screen
     * the chosen branch opens.
     */
    public void onBackPressed() {
        final Intent intent = new Intent(ContinueActivity.this, StartTwo.class);
        if(AppConfig.layoutType.equals("1"))
        {
            // Type "1": StartTwo opens only from onComplete, so if that callback never fires,
            // nothing navigates.
            AdManager2.getInstance().showAd(this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(intent);
                }
            });
        }
        else if(AppConfig.layoutType.equals("2"))
        {
            // Type "2": the intent is handed to AdManager.showInterstitial and is not started
            // here.
            AdManager.showInterstitial(ContinueActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
        }
        else
        {
            // Any other type, "3" included: StartTwo is started first and the custom tab second,
            // so the tab opens above StartTwo.
            startActivity(intent);
            {
                {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setToolbarColor(getResources().getColor(R.color.colorPrimary))
                            .setShowTitle(true)
                            .build();
                    customTabsIntent.intent.setPackage("com.android.chrome");

                    Uri uri = Uri.parse(AppConfig.url);
                    customTabsIntent.launchUrl(ContinueActivity.this, uri);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);
        start = findViewById(R.id.start);
        howtouse = findViewById(R.id.howtouse);
        TextView folder_name = findViewById(R.id.folder_name);
        // A TextView scrolls a marquee only while selected, so this lets the title scroll if the
        // layout sets marquee ellipsizing.
        folder_name.setSelected(true);
        firstIcon = findViewById(R.id.q1);
        secondIcon = findViewById(R.id.q4);

        // Types "1" and "2" hide the two image views and fill the native and banner containers,
        // and "3" does the reverse. Any other value keeps the layout's own visibility.
        if(AppConfig.layoutType.equals("1"))
        {
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Type "1" loads a large native ad into the native container and a small one into the
            // banner container, both through static helpers of Splash_Activity.
            Splash_Activity.inflatePrimaryBigNativeAd(ContinueActivity.this, (LinearLayout) findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(ContinueActivity.this, (LinearLayout) findViewById(R.id.banner_container));
        }
        else if(AppConfig.layoutType.equals("2"))
        {
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(ContinueActivity.this, (LinearLayout) findViewById(R.id.native_container), firstIcon);
            AdManager.getInstance().showNativeBannerAd(ContinueActivity.this, (LinearLayout) findViewById(R.id.banner_container));
        }
        else if(AppConfig.layoutType.equals("3"))
        {
            firstIcon.setVisibility(View.VISIBLE);
            secondIcon.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }


        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built before the branch, so every flow, including the deferred
                // onComplete, starts the same MainActivity.
                final Intent intent = new Intent(ContinueActivity.this, MainActivity.class);
                if(AppConfig.layoutType.equals("1"))
                {
                    // Here type "1" uses showAdAndNavigate, whereas back uses showAd; in both, the
                    // next screen opens only from onComplete.
                    AdManager2.getInstance().showAdAndNavigate(ContinueActivity.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                }
                else if(AppConfig.layoutType.equals("2"))
                {
                    AdManager.showInterstitial(ContinueActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                }
                else
                {
                    // Same order as back: the target screen opens first, then the custom tab above
                    // it.
                    startActivity(intent);
                    {
                        {
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                    .setToolbarColor(ContinueActivity.this.getResources().getColor(R.color.colorPrimary))
                                    .setShowTitle(true)
                                    .build();
                            customTabsIntent.intent.setPackage("com.android.chrome");

                            Uri uri = Uri.parse(AppConfig.url);
                            customTabsIntent.launchUrl(ContinueActivity.this, uri);
                        }
                    }
                }
            }
        });

        // Follows the start button step for step, with GuideActivity as the target.
        howtouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(ContinueActivity.this, GuideActivity.class);
                if(AppConfig.layoutType.equals("1"))
                {
                    AdManager2.getInstance().showAdAndNavigate(ContinueActivity.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                }
                else if(AppConfig.layoutType.equals("2"))
                {
                    AdManager.showInterstitial(ContinueActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    {
                        {
                            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                                    .setToolbarColor(ContinueActivity.this.getResources().getColor(R.color.colorPrimary))
                                    .setShowTitle(true)
                                    .build();
                            customTabsIntent.intent.setPackage("com.android.chrome");

                            Uri uri = Uri.parse(AppConfig.url);
                            customTabsIntent.launchUrl(ContinueActivity.this, uri);
                        }
                    }
                }
            }
        });

        ImageView back = findViewById(R.id.iv_back);

        // The arrow goes through onBackPressed so it gets the same ad flow as the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

}
