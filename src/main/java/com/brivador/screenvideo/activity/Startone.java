/*
 * Shows the first start screen. It posts a Volley request, moves to StartTwo from the start
 * button, and leaves through ExitActivity1 on back, with the ad steps chosen by AppConfig.adType.
 * For type "1", each move waits for an ad load through AdLoader. On exit, when
 * AppConfig.appOpenAdUnit is non-empty, it goes through AppOpenManager and the Startone callback
 * classes instead. For type "3" the screen moves at once and also opens AppConfig.websiteUrl in a
 * custom tab.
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
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AppListAdapter;
import app.ads.AdLoader;
import app.ads.AppConfig;
import app.ads.model.AdItem;
import app.ads.callbacks.StartoneAdCallback;
import app.ads.callbacks.StartoneErrorListener;
import app.ads.callbacks.StartoneExitHandler;
import app.ads.callbacks.StartoneRequest;
import app.ads.callbacks.StartoneResponseListener;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.ads.AppOpenManager;

import java.util.ArrayList;
import java.util.List;

public class Startone extends AppCompatActivity {

    public LinearLayout btnStart;
    public List<AdItem> items;
    public AppListAdapter adapter;
    public RecyclerView recyclerView;

    public ImageView firstImage;

    /**
     * Assigned only in onBackPressed's app-open branch; a new manager replaces it on every such
     * back press.
     */
    public AppOpenManager appOpenManager;


    /**
     * super is never called. In the AdLoader branch and the non-"1" branch, ExitActivity1 is
     * started before finish(), so the exit screen takes this one's place. In the app-open branch
     * both steps are left to StartoneAdCallback and StartoneExitHandler.
     */
    @Override
    public void onBackPressed() {
        if(AppConfig.adType.equals("1")) {
            // An empty app-open unit id selects the plain exit ad from AppConfig.exitAdUnit. The
            // screen changes only when AdLoader calls onFinished.
            if (AppConfig.appOpenAdUnit.equals("")) {

                AdLoader.getInstance().loadAd(Startone.this, AppConfig.exitAdUnit, new AdLoader.AdLoadCallback() {
                    @Override
                    public void onFinished() {
                        startActivity(new Intent(Startone.this, ExitActivity1.class));
                        finish();
                    }
                });
            } else {
                StartoneExitHandler exitAd = new StartoneExitHandler(Startone.this);
                appOpenManager = new AppOpenManager(Startone.this);
                appOpenManager.loadAd(new StartoneAdCallback(Startone.this, exitAd));
            }
        } else {
            startActivity(new Intent(Startone.this, ExitActivity1.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startone);

        TextView folderName = (TextView) findViewById(R.id.folder_name);
        folderName.setSelected(true);

        items = new ArrayList<>();
        firstImage=findViewById(R.id.q1);

        // Only types "1" and "3" change visibility here. Any other type, "2" included, keeps the
        // layout's own settings, and this class puts no ad into native_container.
        if (AppConfig.adType.equals("1")) {
            firstImage.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
        } else if (AppConfig.adType.equals("3")) {
            firstImage.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
        }

        btnStart = findViewById(R.id.btn1);
        recyclerView = findViewById(R.id.recycler_view2);

        // A new request queue is created on each onCreate. The POST's response goes to
        // StartoneResponseListener and any failure to StartoneErrorListener, each given this
        // activity; nothing in this class waits for either.
        StartoneRequest request = new StartoneRequest(this, Request.Method.POST, "https://vendor.example/appmanage/api/app_data_list", new StartoneResponseListener(this), new StartoneErrorListener(this));
        Volley.newRequestQueue(this).add(request);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens StartTwo only after AdLoader finishes with AppConfig.startAdUnit.
                // Type "3" opens it at once and launches the custom tab. For any other type the
                // tap does nothing.
                if (AppConfig.adType.equals("1")){
                    AdLoader.getInstance().loadAd(Startone.this, AppConfig.startAdUnit, new AdLoader.AdLoadCallback() {
                        @Override
                        public void onFinished() {
                            startActivity(new Intent(Startone.this, StartTwo.class));
                        }
                    });
                } else if (AppConfig.adType.equals("3")) {
                    startActivity(new Intent(Startone.this, StartTwo.class));
                    // open the configured page in a Chrome custom tab
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.black));
                    builder.setShowTitle(true);
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(Startone.this, Uri.parse(AppConfig.websiteUrl));
                }
            }
        });

        // The back icon runs the same exit logic as the system back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
