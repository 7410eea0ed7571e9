/*
 * Shows a timed, simulated progress screen: after choosing ads or static images by
 * AppConfig.adMode, onCreate posts delayed callbacks that replace four dots with check marks one
 * after another. At seven seconds the callbacks also swap the running layout for the complete one
 * and reveal the next card. No work is measured; the fixed delays alone drive the progress. The
 * next card leads to StepActivity and back leads to ConnectionMode, both routed through the same
 * ad-mode branches as the other screens.
 */
package com.brivador.screenvideo.activity.ScreenMirroring;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AppConfig;

/**
 * The view fields are looked up once in onCreate and read later by the delayed runnables, so they
 * must be assigned before the first callback fires.
 */
public class ProgressActivity extends AppCompatActivity {
    public ImageView firstDot;
    public ImageView firstMarkIcon;
    public LinearLayout completeLayout;
    public CardView nextCard;
    public LinearLayout runningLayout;
    public ImageView secondDot;
    public ImageView secondMarkIcon;
    public ImageView thirdDot;
    public ImageView thirdMarkIcon;
    public ImageView fourthDot;
    public ImageView fourthMarkIcon;
    public ImageView backButton, adImageOne, adImageTwo;

    /**
     * Back goes to ConnectionMode instead of finishing. In mode "1" it starts that activity first
     * and then shows Splash_Activity.nativeAdThree if it is non-null.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, ConnectionMode.class);
        if (AppConfig.adMode.equals("1")) {
            startActivity(intent);
            if (Splash_Activity.nativeAdThree != null) {
                Splash_Activity.nativeAdThree.show(ProgressActivity.this);
            }
        } else if (AppConfig.adMode.equals("2")) {
            // In mode "2" this method does not start the intent itself; the intent is passed to
            // showInterstitial together with the fragment manager.
            AdManager.showInterstitial(this, intent, getSupportFragmentManager(), R.drawable.q3);
        }else {
            // Other modes start ConnectionMode and then open AppConfig.customTabUrl in a custom
            // tab whose toolbar is colorPrimary, made opaque by the OR.
            startActivity(intent);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | -16777216);
            builder.setShowTitle(true);
            CustomTabsIntent build = builder.build();
            build.intent.setPackage("com.android.chrome");
            build.launchUrl(ProgressActivity.this, Uri.parse(AppConfig.customTabUrl));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        adImageOne = findViewById(R.id.q3);
        adImageTwo = findViewById(R.id.q4);
        // Modes "1" and "2" hide both static images and fill two small containers. Mode "3" shows
        // the images and hides the containers. Any other value keeps the layout's defaults.
        if (AppConfig.adMode.equals("1")){
            adImageOne.setVisibility(View.GONE);
            adImageTwo.setVisibility(View.GONE);
            findViewById(R.id.banner_container1).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            Splash_Activity.inflatePrimarySmallNativeAd(this, findViewById(R.id.banner_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, findViewById(R.id.banner_container1));
        } else if (AppConfig.adMode.equals("2")){
            adImageOne.setVisibility(View.GONE);
            adImageTwo.setVisibility(View.GONE);
            findViewById(R.id.banner_container1).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Mode "2" calls showNativeBannerAd once for each container, so each container gets
            // its own call.
            AdManager.getInstance().showNativeBannerAd(this, findViewById(R.id.banner_container));
            AdManager.getInstance().showNativeBannerAd(this, findViewById(R.id.banner_container1));
        } else if (AppConfig.adMode.equals("3")) {
            adImageOne.setVisibility(View.VISIBLE);
            adImageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container1).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }
        // Every view used by the delayed runnables is looked up here, before any postDelayed call,
        // so no callback reads an unassigned field.
        this.runningLayout = (LinearLayout) findViewById(R.id.running);
        this.completeLayout = (LinearLayout) findViewById(R.id.complete);
        this.nextCard = (CardView) findViewById(R.id.next);
        this.firstDot = (ImageView) findViewById(R.id.firstdot);
        this.secondDot = (ImageView) findViewById(R.id.seconddot);
        this.thirdDot = (ImageView) findViewById(R.id.thirddot);
        this.fourthDot = (ImageView) findViewById(R.id.fourdot);
        this.firstMarkIcon = (ImageView) findViewById(R.id.firstmark);
        this.secondMarkIcon = (ImageView) findViewById(R.id.secondmark);
        this.thirdMarkIcon = (ImageView) findViewById(R.id.thirdmark);
        this.fourthMarkIcon = (ImageView) findViewById(R.id.fourmark);
        this.backButton = (ImageView) findViewById(R.id.iv_back);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressActivity.this.onBackPressed();
            }
        });

        // Each Handler is created on the main thread inside onCreate, so every runnable runs on
        // the UI thread, where views may be changed. Each delay counts from its own post; for
        // example, 7000 ms means about seven seconds after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressActivity.this.runningLayout.setVisibility(View.GONE);
                ProgressActivity.this.completeLayout.setVisibility(View.VISIBLE);
            }
        }, 7000);

        // This runnable is posted after the 7000 ms one but fires first, because the delay sets
        // the timing, not the order of posting. The timeline is: first mark at 2 s, second at 4 s,
        // third at 5 s, and at 7 s the fourth mark, the layout swap and the next card.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressActivity.this.firstDot.setVisibility(View.GONE);
                ProgressActivity.this.firstMarkIcon.setVisibility(View.VISIBLE);
            }
        }, 2000);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressActivity.this.secondDot.setVisibility(View.GONE);
                ProgressActivity.this.secondMarkIcon.setVisibility(View.VISIBLE);
            }
        }, 4000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressActivity.this.thirdDot.setVisibility(View.GONE);
                ProgressActivity.this.thirdMarkIcon.setVisibility(View.VISIBLE);
            }
        }, 5000);

        // Three runnables share the 7000 ms delay, so the fourth mark, the complete layout and the
        // next card all appear together at the end.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressActivity.this.fourthDot.setVisibility(View.GONE);
                ProgressActivity.this.fourthMarkIcon.setVisibility(View.VISIBLE);
            }
        }, 7000);


        // The click listener is attached just below, right away, but the card becomes visible only
        // when this runnable fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressActivity.this.nextCard.setVisibility(View.VISIBLE);
            }
        }, 7000);

        // Next opens StepActivity. Mode "1" starts it and then shows Splash_Activity.nativeAdTwo
        // if it is non-null, and mode "2" hands the intent to showInterstitial. Other modes start
        // it and open the custom tab.
        this.nextCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(ProgressActivity.this, StepActivity.class);
                if (AppConfig.adMode.equals("1")) {
                    ProgressActivity.this.startActivity(intent);
                    if (Splash_Activity.nativeAdTwo != null) {
                        Splash_Activity.nativeAdTwo.show(ProgressActivity.this);
                    }
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(ProgressActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    ProgressActivity.this.startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // 0xFF000000 is the same mask written as -16777216 in onBackPressed: it sets
                    // the alpha byte to 0xFF, so the toolbar color is opaque.
                    builder.setToolbarColor(ProgressActivity.this.getResources().getColor(R.color.colorPrimary) | 0xFF000000);
                    builder.setShowTitle(true);
                    CustomTabsIntent build = builder.build();
                    build.intent.setPackage("com.android.chrome");
                    build.launchUrl(ProgressActivity.this, Uri.parse(AppConfig.customTabUrl));
                }
            }
        });
    }
}
