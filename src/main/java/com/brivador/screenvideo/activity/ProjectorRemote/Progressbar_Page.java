/*
 * Shows a countdown screen for a remote read from a JSON asset: a ten-second progress animation
 * runs, then the power button appears, and the asset's array becomes the page data. onCreate picks
 * the ad slot by AppConfig.adType, uses the "path" extra both to title the page and to open the
 * asset, hands this activity to the next, previous and power listener objects, and ends with
 * loadCurrentPage. An unreadable or non-array asset closes the page with a toast. onBackPressed
 * returns to MainActivity, by way of an ad or, for other ad types, with AppConfig.customTabUrl
 * also opened in a custom tab.
 */
package com.brivador.screenvideo.activity.ProjectorRemote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import at.grabner.circleprogress.CircleProgressView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.core.content.ContextCompat;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.projector.remote.NextPageClickListener;
import app.projector.remote.PreviousPageClickListener;
import app.projector.remote.ProgressDialogClickListener;
import app.ui.listeners.data.SharedListHolder;
import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.util.browser.tabs.CustomTabsBundleHelper;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Views and page state are public fields, filled in onCreate before any listener is attached.
 */
public class Progressbar_Page extends AppCompatActivity {
    public ImageView prevButton, nextButton, backButton, bannerImage;
    public LinearLayout powerButton;
    public Context context = this;
    public CircleProgressView progressCircle;
    public TextView currentPageLabel, totalPageLabel, countdownText;
    /**
     * Starts at 0, the first element of pageData.
     */
    public int currentIndex = 0;
    /**
     * Stays null if the asset fails to parse, but onCreate then finishes before loadCurrentPage
     * can read it.
     */
    public JSONArray pageData;
    public String filePath;

    @Override
    public void onBackPressed() {
        final Intent intent = new Intent(Progressbar_Page.this, MainActivity.class);
        // adType "1" starts MainActivity only once the ad's onComplete callback runs.
        if (AppConfig.adType.equals("1")) {
            AdManager2.getInstance().showAd(Progressbar_Page.this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(intent);
                }
            });
        } else if (AppConfig.adType.equals("2")) {
            // With adType "2" the intent goes to AdManager.showInterstitial instead of being
            // started here.
            AdManager.showInterstitial(Progressbar_Page.this, intent, getSupportFragmentManager(), R.drawable.q3);
        } else {
            // For any adType other than "1" or "2", MainActivity starts and a custom tab is opened
            // on top of it.
            startActivity(intent);

            Intent customTabsIntent = new Intent("android.intent.action.VIEW");
            // Create a Tab Builder with a color scheme
            CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
            // OR-ing in 0xFF000000 sets the alpha byte to full, so the toolbar colour is opaque;
            // for example 0x003F51B5 becomes 0xFF3F51B5.
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xFF000000);
            customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

            if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                // The intent is new and has no session extra yet, so a null binder is put under
                // the session key.
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent);
            }
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            // The colour was set on the builder just above, so the built params carry it and the
            // bundle gets the toolbar colour.
            Integer toolbarColor = builder.build().toolbarColor;
            Bundle bundle = new Bundle();
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            customTabsIntent.putExtras(bundle);
            customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

            // The tab is pinned to one browser package, so the VIEW intent resolves only to that
            // app.
            customTabsIntent.setPackage("com.android.chrome");
            String url = AppConfig.customTabUrl;
            Uri uri = Uri.parse(url);
            customTabsIntent.setData(uri);

            ContextCompat.startActivity(Progressbar_Page.this,
                    customTabsIntent, null);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progreessbar);

        bannerImage = findViewById(R.id.q1);

        // Any adType other than "1", "2" or "3" leaves both ad views as the layout declares them.
        if (AppConfig.adType.equals("1")){
            bannerImage.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            Splash_Activity.inflateSecondaryBigNativeAd(this,
                    (LinearLayout) findViewById(R.id.native_container));
        }
        else if (AppConfig.adType.equals("2")){
            bannerImage.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(Progressbar_Page.this,
                    (LinearLayout) findViewById(R.id.native_container), bannerImage);
        }
        else if (AppConfig.adType.equals("3")){
            bannerImage.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
        }


        filePath = getIntent().getStringExtra("path");

        countdownText = findViewById(R.id.ttt);
        backButton = findViewById(R.id.back);
        powerButton = findViewById(R.id.btnpower);
        prevButton = findViewById(R.id.btnprev);
        nextButton = findViewById(R.id.btnnext);
        currentPageLabel = findViewById(R.id.setcurrent);
        totalPageLabel = findViewById(R.id.settotal);

        TextView titleText = findViewById(R.id.textt);
        // "path" must be present and hold at least three '/'-separated parts; "a/b/c.json" gives
        // "c.json" as both title and SharedListHolder.current.
        titleText.setText(filePath.split("/")[2]);
        SharedListHolder.current = filePath.split("/")[2];

        nextButton.setOnClickListener(new NextPageClickListener(this));
        prevButton.setOnClickListener(new PreviousPageClickListener(this));

        powerButton.setOnClickListener(new ProgressDialogClickListener(this));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The power button stays hidden until the countdown below completes.
        powerButton.setVisibility(View.GONE);

        progressCircle = findViewById(R.id.circleView);
        progressCircle.setSeekModeEnabled(false);
        // Animates to 100 over 10000 ms, the same delay as the Runnable below, so the circle
        // reaches full as it is hidden.
        progressCircle.setValueAnimated(100, 10000);

        // The Handler is tied to the main thread's looper, so the Runnable can change views
        // directly.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                progressCircle.setVisibility(View.GONE);
                countdownText.setVisibility(View.GONE);
                powerButton.setVisibility(View.VISIBLE);
            }
        }, 10000);

        try {
            String json;
            try {
                InputStream stream = context.getAssets().open(filePath);
                // The buffer is sized from available() and filled with a single read.
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                // If the asset can't be read, json is left empty and the JSONException catch below
                // closes the page.
                json = new String(buffer, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                json = "";
            }
            JSONArray jsonArray = new JSONArray(json);
            pageData = jsonArray;

            // Shows the page count after a slash; a five-element array gives "/ 5".
            totalPageLabel.setText("/ " + pageData.length());

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "This remote could not be read", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps loadCurrentPage from running with a null pageData.
            return;
        }

        loadCurrentPage();
    }

    /**
     * Each array element must be an object keyed by its own index as a string; for currentIndex 2
     * it reads pageData[2]["2"]. A missing element or key is logged and nothing else changes.
     */
    public void loadCurrentPage() {
        try {
            pageData.getJSONObject(currentIndex).getJSONObject(String.valueOf(currentIndex));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
