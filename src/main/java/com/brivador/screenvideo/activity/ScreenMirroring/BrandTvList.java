/*
 * Shows a single-column scrolling list of TV brand names and sends the user on according to
 * AppConfig.adMode. onCreate first sets up the ad area for the current mode. It then rebuilds the
 * static brandNames list, hands it to a ConnectionAdapter and wires the back icon to
 * onBackPressed. onBackPressed reads the same mode string to reach MainActivity in one of three
 * ways: directly, through AdManager.showInterstitial, or alongside a custom browser tab.
 */
package com.brivador.screenvideo.activity.ScreenMirroring;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ui.connect.ConnectionAdapter;
import app.ui.connect.ConnectionItem;

import java.util.ArrayList;

public class BrandTvList extends AppCompatActivity {
    public ImageView backButton;
    public ImageView firstAdBadge, secondAdBadge;

    public ConnectionAdapter brandAdapter;
    /**
     * Static, so the list belongs to the class rather than to one instance and can be read through
     * BrandTvList. onCreate assigns a new list each time, so the field holds only the entries
     * built by the most recent creation.
     */
    public static ArrayList<ConnectionItem> brandNames = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so back does not simply finish this screen. An
        // intent for MainActivity is always built, and the branch below decides how it is used.
        Intent thanksIntent = new Intent(this, MainActivity.class);
        // Mode "1": MainActivity is started first. Then Splash_Activity.nativeAdThree is shown
        // over this activity only if it has been set; a null value just skips that step.
        if (AppConfig.adMode.equals("1")) {
            startActivity(thanksIntent);
            if (Splash_Activity.nativeAdThree != null) {
                Splash_Activity.nativeAdThree.show(this);
            }
        }
        else if (AppConfig.adMode.equals("2")) {
            // Mode "2": the intent is passed to AdManager.showInterstitial instead of being
            // started here, so whether and when MainActivity opens depends on that call.
            AdManager.showInterstitial(this, thanksIntent, getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            // Any other mode, including "3" and unexpected values: MainActivity is started. Then
            // the page at AppConfig.browserUrl opens in a custom tab with a primary-colour toolbar
            // and the page title shown.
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

    /**
     * setContentView has to come first, because every later findViewById looks up views in that
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_tv_list);


        firstAdBadge = findViewById(R.id.q1);
        secondAdBadge = findViewById(R.id.q4);
        // Modes "1" and "2" hide views q1 and q4 and show both ad containers; they differ only in
        // which helper fills the containers. Mode "3" does the reverse. Any other value leaves all
        // four views as the layout declares them.
        if (AppConfig.adMode.equals("1")) {
            firstAdBadge.setVisibility(View.GONE);
            secondAdBadge.setVisibility(View.GONE);
            LinearLayout container = findViewById(R.id.native_container);
            container.setVisibility(View.VISIBLE);
            LinearLayout container2 = findViewById(R.id.banner_container);
            container2.setVisibility(View.VISIBLE);
            // Mode "1" fills the native container with the big primary ad and the banner container
            // with the small secondary ad, both through static helpers on Splash_Activity.
            Splash_Activity.inflatePrimaryBigNativeAd(this, findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, findViewById(R.id.banner_container));

        } else if (AppConfig.adMode.equals("2")) {
            firstAdBadge.setVisibility(View.GONE);
            secondAdBadge.setVisibility(View.GONE);
            LinearLayout container = findViewById(R.id.native_container);
            container.setVisibility(View.VISIBLE);
            LinearLayout container2 = findViewById(R.id.banner_container);
            container2.setVisibility(View.VISIBLE);
            // Mode "2" delegates to the AdManager singleton, which receives the q1 view along with
            // the native container.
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
        // A fresh list is assigned before filling. Without it, a second onCreate would append to
        // the existing static list and grow it from 75 to 150 entries.
        brandNames = new ArrayList<>();
        // There are 75 entries in all, appended in ascending string order; for example, "JVC"
        // comes before "Jensen" because uppercase letters sort first. Rows appear in insertion
        // order, so a new brand should go where it sorts to keep the list alphabetical.
        brandNames.add(new ConnectionItem("Acer"));
        brandNames.add(new ConnectionItem("Aiwa"));
        brandNames.add(new ConnectionItem("Akai"));
        brandNames.add(new ConnectionItem("Aoc"));
        brandNames.add(new ConnectionItem("Audiovox"));
        brandNames.add(new ConnectionItem("Bose"));
        brandNames.add(new ConnectionItem("Bush"));
        brandNames.add(new ConnectionItem("Coby"));
        brandNames.add(new ConnectionItem("Colby"));
        brandNames.add(new ConnectionItem("Condor"));
        brandNames.add(new ConnectionItem("Dynex"));
        brandNames.add(new ConnectionItem("Element"));
        brandNames.add(new ConnectionItem("Emerson"));
        brandNames.add(new ConnectionItem("Haier"));
        brandNames.add(new ConnectionItem("Hisense"));
        brandNames.add(new ConnectionItem("Hitachi"));
        brandNames.add(new ConnectionItem("Hyundai"));
        brandNames.add(new ConnectionItem("Insignia"));
        brandNames.add(new ConnectionItem("JVC"));
        brandNames.add(new ConnectionItem("Jensen"));
        brandNames.add(new ConnectionItem("Kenwood"));
        brandNames.add(new ConnectionItem("LG"));
        brandNames.add(new ConnectionItem("Logik"));
        brandNames.add(new ConnectionItem("Mediaset Premium"));
        brandNames.add(new ConnectionItem("Medion"));
        brandNames.add(new ConnectionItem("Micromax"));
        brandNames.add(new ConnectionItem("Mitsai"));
        brandNames.add(new ConnectionItem("Mitsubishi"));
        brandNames.add(new ConnectionItem("Multi TV"));
        brandNames.add(new ConnectionItem("Mystery"));
        brandNames.add(new ConnectionItem("NEC"));
        brandNames.add(new ConnectionItem("Nexus"));
        brandNames.add(new ConnectionItem("Nikai"));
        brandNames.add(new ConnectionItem("Niko"));
        brandNames.add(new ConnectionItem("Noblex"));
        brandNames.add(new ConnectionItem("Olevia"));
        brandNames.add(new ConnectionItem("Onida"));
        brandNames.add(new ConnectionItem("Orion"));
        brandNames.add(new ConnectionItem("Palsonic"));
        brandNames.add(new ConnectionItem("Panasonic"));
        brandNames.add(new ConnectionItem("Philco"));
        brandNames.add(new ConnectionItem("Philips"));
        brandNames.add(new ConnectionItem("Pioneer"));
        brandNames.add(new ConnectionItem("Polaroid"));
        brandNames.add(new ConnectionItem("Polytron"));
        brandNames.add(new ConnectionItem("Prima"));
        brandNames.add(new ConnectionItem("Promac"));
        brandNames.add(new ConnectionItem("Proscan"));
        brandNames.add(new ConnectionItem("Proton"));
        brandNames.add(new ConnectionItem("Samsung"));
        brandNames.add(new ConnectionItem("Samsung Smart"));
        brandNames.add(new ConnectionItem("Sansui"));
        brandNames.add(new ConnectionItem("Sanyo"));
        brandNames.add(new ConnectionItem("Scott"));
        brandNames.add(new ConnectionItem("Seiki"));
        brandNames.add(new ConnectionItem("Sharp"));
        brandNames.add(new ConnectionItem("Skyworth"));
        brandNames.add(new ConnectionItem("Sony"));
        brandNames.add(new ConnectionItem("Swisstec"));
        brandNames.add(new ConnectionItem("Symphonic"));
        brandNames.add(new ConnectionItem("TCL"));
        brandNames.add(new ConnectionItem("Technical"));
        brandNames.add(new ConnectionItem("Telefunken"));
        brandNames.add(new ConnectionItem("Thomson"));
        brandNames.add(new ConnectionItem("Tokai"));
        brandNames.add(new ConnectionItem("Toshiba"));
        brandNames.add(new ConnectionItem("Total Play"));
        brandNames.add(new ConnectionItem("Trend"));
        brandNames.add(new ConnectionItem("TurboX"));
        brandNames.add(new ConnectionItem("Upstar"));
        brandNames.add(new ConnectionItem("Venturer"));
        brandNames.add(new ConnectionItem("Veon"));
        brandNames.add(new ConnectionItem("Videocon"));
        brandNames.add(new ConnectionItem("Vizio"));

        brandNames.add(new ConnectionItem("Zenith"));



        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Declares that adapter changes never change the RecyclerView's own size, so it can skip
        // relaying itself out when items change.
        recyclerView.setHasFixedSize(true);

        // A span count of 1 turns the grid into a single column, one brand per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        // The adapter receives the static list just built, with this activity as its context.
        brandAdapter = new ConnectionAdapter(this, brandNames);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(brandAdapter);
        backButton = findViewById(R.id.iv_back);
        // The back icon runs onBackPressed, so the on-screen and system back take the same
        // mode-dependent path.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
