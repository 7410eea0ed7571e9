/*
 * Shows the remotes for one category. onCreate lowercases the "cate" extra, loads that category's
 * header image and lists the asset folder remotes/<category> into the static
 * SharedListHolder.items. That list backs two RemoteListAdapter instances: one in a plain
 * RecyclerView, and one in an alphabet-indexed list that the search box filters. Twelve fixed
 * shortcut buttons and the plain list's rows each build a path remotes/<category>/<folder> and
 * open Progressbar_Page with it as the "path" extra, going through one of the ad flows chosen by
 * AppConfig.adMode. Back returns to MainActivity through the same choice.
 */
package com.brivador.screenvideo.activity.ProjectorRemote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.projector.remote.ItemSelectionCallback;
import app.projector.remote.RemoteListAdapter;
import app.ui.listeners.data.SharedListHolder;

import com.bumptech.glide.Glide;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import fastscroll.app.fastscrollalphabetindex.AlphabetIndexFastScrollRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * All fields are assigned in onCreate, and every listener reads category and the views directly.
 * No listener may therefore fire before onCreate has run to its end.
 */
public class ActivityRemoteCompanyList extends AppCompatActivity {
    /**
     * The unfiltered list, driven by the adapter built just before it in onCreate;
     * afterTextChanged hides it on the first edit of searchName.
     */
    public RecyclerView companyList;
    /**
     * The indexed list that the search filters; the filter callback swaps its visibility with
     * noResultText according to the filtered item count.
     */
    public AlphabetIndexFastScrollRecyclerView contactsList;
    /**
     * Held as a field because the TextWatcher calls getFilter on it for every edit; it is the only
     * adapter that is ever filtered.
     */
    public RemoteListAdapter companyAdapter;
    public TextView noResultText;
    public LinearLayout companyNameLayout;
    public EditText searchName;
    /**
     * The lowercased "cate" extra. It is the middle segment of every asset path built here and the
     * base of the header image file name, so all of them follow the same case.
     */
    public String category;
    public ImageView setImage;
    /**
     * Shown only in adMode "3"; modes "1" and "2" hide it in favour of banner_container.
     */
    public ImageView bannerPlaceholder;
    /**
     * The fixed shortcuts. Each click appends a hardcoded folder name to remotes/<category>/, and
     * that name is not checked against the folders listed into SharedListHolder.items.
     */
    public RelativeLayout samsungButton, hisenseButton, sonyButton, panasonicButton, sharpButton, tclButton, haierButton, vuButton, sanyoButton, kevinButton, thomsonButton, lgButton;

    /**
     * The method does not call super. This screen therefore leaves the stack only through
     * CLEAR_TOP when a MainActivity instance lies beneath it in the task. Otherwise a new
     * MainActivity starts above it and this screen stays behind it.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent(ActivityRemoteCompanyList.this, MainActivity.class);
        // Closes this screen and any above the MainActivity below it, rather than stacking another
        // copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // adMode is compared with equals on the field, so it must be non-null here. Any value
        // other than "1" or "2", including "3", takes the last branch.
        if(AppConfig.adMode.equals("1"))
        {
            // In mode "1", navigation happens first and the native ad is shown afterwards. A null
            // nativeAdThree, meaning nothing is loaded, skips the ad and the user just lands on
            // MainActivity.
            startActivity(intent);
            if (Splash_Activity.nativeAdThree != null) {
                Splash_Activity.nativeAdThree.show(ActivityRemoteCompanyList.this);
            }
        }
        else if (AppConfig.adMode.equals("2"))
        {
            // This branch never calls startActivity, so whether MainActivity opens depends
            // entirely on AdManager.showInterstitial using the intent it receives.
            AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
        }
        else
        {
            // MainActivity starts before the custom tab launches, so the tab opens over it and
            // dismissing the tab leaves the user on MainActivity.
            startActivity(intent);
            // Open Chrome Tab
            CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
            // The colour is resolved from this activity's resources on every back press; this is
            // not cached.
            intentBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
            intentBuilder.setShowTitle(true);
            intentBuilder.setInstantAppsEnabled(true);
            // build freezes the options set above into the CustomTabsIntent, so setPackage on its
            // intent only narrows which app resolves the launch.
            CustomTabsIntent customTabsIntent = intentBuilder.build();
            // Force Chrome
            customTabsIntent.intent.setPackage("com.android.chrome");
            // The URL comes from AppConfig at click time, so a value changed after onCreate is
            // still picked up.
            Uri uri = Uri.parse(AppConfig.websiteUrl);
            customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call has to come first, and setContentView has to precede every findViewById
        // below, or the lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotecompany_list);
        // Looked up before the mode switch because each branch toggles it. If adMode matches none
        // of "1", "2" or "3", both it and banner_container keep the visibility the layout
        // declares.
        bannerPlaceholder = findViewById(R.id.q4);
        if(AppConfig.adMode.equals("1")){
            bannerPlaceholder.setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // The cast requires banner_container to be a LinearLayout in
            // activity_remotecompany_list. The same view is looked up again in each branch rather
            // than stored.
            Splash_Activity.inflatePrimarySmallNativeAd(this, (LinearLayout) findViewById(R.id.banner_container));
        }else if (AppConfig.adMode.equals("2")){
            bannerPlaceholder.setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Mode "2" fills the same container through the AdManager singleton instead of
            // Splash_Activity's static helper.
            AdManager.getInstance().showNativeBannerAd(this,(LinearLayout) findViewById(R.id.banner_container));
        }else if (AppConfig.adMode.equals("3")){
            bannerPlaceholder.setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        // Each lookup is assigned to a RelativeLayout field. The views with these ids must be
        // RelativeLayouts, or the assignment fails with a ClassCastException.
        lgButton = findViewById(R.id.lg);
        samsungButton = findViewById(R.id.samsung);
        hisenseButton = findViewById(R.id.hisense);
        sonyButton = findViewById(R.id.sony);
        panasonicButton = findViewById(R.id.panasonic);
        sharpButton = findViewById(R.id.sharp);
        tclButton = findViewById(R.id.tcl);
        haierButton = findViewById(R.id.haier);
        vuButton = findViewById(R.id.vu);
        sanyoButton = findViewById(R.id.sanyo);
        kevinButton = findViewById(R.id.kevin);
        thomsonButton = findViewById(R.id.thomson);


        setImage = findViewById(R.id.setimage);
        noResultText = findViewById(R.id.No_txt);
        // Found here but configured much later; the layout manager and adapter are attached after
        // the plain list has been set up.
        contactsList = findViewById(R.id.contacts_list);
        // getStringExtra returns null when the extra is missing, so every caller must supply
        // "cate". Lowercasing maps, for example, "TV" and "tv" to the same "tv".
        category = getIntent().getStringExtra("cate").toLowerCase();
        Glide.with(this)
                .load("file:///android_asset/images/" + category + ".png")
                .into(setImage);

        try {
            // Lists the entry names directly under assets/remotes/<category>; each name later
            // becomes the last segment of a path. Wrapping the array in a new ArrayList gives a
            // resizable list, because Arrays.asList alone is fixed-size. The result is stored in a
            // static field, so it outlives this activity.
            SharedListHolder.items = new ArrayList<String>(Arrays.asList(getAssets().list("remotes/" + category)));
        } catch (IOException e) {
            // On IOException the static field keeps whatever it held before, so the log line and
            // both adapters see that earlier value.
            e.printStackTrace();
        }
        // Runs after the catch and reads the static field, so when listing failed it reports the
        // earlier list's size.
        Log.e("TAG===>>", "onCreate: " + SharedListHolder.items.size());
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses onBackPressed so the on-screen back image and the system back key share
                // the same ad branch and CLEAR_TOP navigation.
                onBackPressed();
            }
        });
        companyNameLayout = findViewById(R.id.companyname);

        searchName = findViewById(R.id.searchname);
        companyList = findViewById(R.id.recyclercompanylist);
        // The list is vertical and not reversed, so rows appear in the order getAssets().list
        // returned.
        companyList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // In mode "1" the shortcuts use different ad sources. This one, and the plain list rows,
        // show nativeAdTwo after navigating. Others use nativeAdOne, or defer navigation to
        // AdManager2's primary or secondary ad.
        lgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The folder segment is a fixed literal, while category comes from the extra. If
                // the combined folder is absent under remotes, Progressbar_Page receives a path
                // with nothing behind it.
                String s=("remotes/" + category + "/" + "Lg");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                // Each click re-reads adMode, so a change to AppConfig after onCreate alters click
                // behaviour even though the banner set up in onCreate stays as it was.
                if(AppConfig.adMode.equals("1"))
                {
                    startActivity(intent);
                    if (Splash_Activity.nativeAdTwo != null) {
                        Splash_Activity.nativeAdTwo.show(ActivityRemoteCompanyList.this);
                    }
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    // Same order as in onBackPressed: Progressbar_Page starts first so that it
                    // sits beneath the custom tab.
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }



            }
        });

        samsungButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the folder literal differs from the other shortcuts; the intent
                // construction and the mode switch are repeated unchanged.
                String s=("remotes/" + category + "/" + "Samsungtv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // startActivity runs only in onComplete, so this shortcut navigates only when
                    // AdManager2 calls that callback.
                    AdManager2.getInstance().showPrimaryAd(ActivityRemoteCompanyList.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    // As in every mode "2" branch, the interstitial helper receives the prepared
                    // intent and decides on navigation itself.
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        hisenseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literal appended here is independent of the field name and the view id this
                // listener is attached to.
                String s=("remotes/" + category + "/" + "Hyundaitv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // Same as the Samsung shortcut but with the secondary ad. Navigation still
                    // waits for onComplete.
                    AdManager2.getInstance().showSecondaryAd(ActivityRemoteCompanyList.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        sonyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any path reaching Progressbar_Page has the form remotes/<category>/<folder>.
                // With category "tv" this one is remotes/tv/ followed by the literal.
                String s=("remotes/" + category + "/" + "Philcotv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                // In mode "1" this shortcut uses nativeAdOne instead of nativeAdTwo. Navigation
                // still comes first, and the ad is skipped when it is null.
                if(AppConfig.adMode.equals("1"))
                {
                    startActivity(intent);
                    if (Splash_Activity.nativeAdOne != null) {
                        Splash_Activity.nativeAdOne.show(ActivityRemoteCompanyList.this);
                    }
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }

            }
        });

        panasonicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built before the mode check, so all three branches deliver the
                // same "path" extra.
                String s=("remotes/" + category + "/" + "Toshibatv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // In mode "1" it navigates, then shows nativeAdTwo when one is loaded.
                    startActivity(intent);
                    if (Splash_Activity.nativeAdTwo != null) {
                        Splash_Activity.nativeAdTwo.show(ActivityRemoteCompanyList.this);
                    }
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        sharpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured by the anonymous AdCallback below; this works because the local intent
                // is effectively final.
                String s=("remotes/" + category + "/" + "Insigniatv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // Navigation is deferred to onComplete, as with the Samsung shortcut.
                    AdManager2.getInstance().showPrimaryAd(ActivityRemoteCompanyList.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        tclButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the other literals, the path is not verified before Progressbar_Page
                // starts.
                String s=("remotes/" + category + "/" + "Viziotv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // Mode "1" here follows the nativeAdTwo pattern: navigation first, ad second,
                    // no callback involved.
                    startActivity(intent);
                    if (Splash_Activity.nativeAdTwo != null) {
                        Splash_Activity.nativeAdTwo.show(ActivityRemoteCompanyList.this);
                    }
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        haierButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Another fixed folder under the current category; only this literal distinguishes
                // the handler.
                String s=("remotes/" + category + "/" + "Philipstv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // Uses nativeAdOne; if it is null the click behaves like a plain
                    // startActivity.
                    startActivity(intent);
                    if (Splash_Activity.nativeAdOne != null) {
                        Splash_Activity.nativeAdOne.show(ActivityRemoteCompanyList.this);
                    }
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        vuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The folder literal is appended after a slash, so the literal must not begin with
                // one.
                String s=("remotes/" + category + "/" + "Aoctv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // Navigation is deferred to onComplete of the secondary ad.
                    AdManager2.getInstance().showSecondaryAd(ActivityRemoteCompanyList.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        sanyoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literal is joined to category unchanged, so its case must match the folder
                // name in the assets; only category is lowercased.
                String s=("remotes/" + category + "/" + "Sanyotv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // nativeAdTwo pattern again: the activity starts unconditionally and the ad is
                    // optional.
                    startActivity(intent);
                    if (Splash_Activity.nativeAdTwo != null) {
                        Splash_Activity.nativeAdTwo.show(ActivityRemoteCompanyList.this);
                    }
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        kevinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fixed folder for this shortcut; the intent and the branches match the other
                // handlers.
                String s=("remotes/" + category + "/" + "Kenwoodtv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // Uses nativeAdOne after navigation, like the handlers that load the Philco
                    // and Philips paths.
                    startActivity(intent);
                    if (Splash_Activity.nativeAdOne != null) {
                        Splash_Activity.nativeAdOne.show(ActivityRemoteCompanyList.this);
                    }
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }

            }
        });

        thomsonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Last of the twelve shortcuts; its mode "1" branch waits on AdManager2's primary
                // ad.
                String s=("remotes/" + category + "/" + "Thomsontv");
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // Navigation is deferred to onComplete of the primary ad.
                    AdManager2.getInstance().showPrimaryAd(ActivityRemoteCompanyList.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });

        // The plain list's rows follow the same three-way ad switch as the shortcuts. This adapter
        // is a local variable, so it is never filtered.
        RemoteListAdapter remoteListAdapter = new RemoteListAdapter(this, SharedListHolder.items, new ItemSelectionCallback() {
            @Override
            public void onItemSelected(int position, Object item) {
                // The cast relies on the adapter handing back elements of SharedListHolder.items,
                // which are Strings.
                String name = (String) item;
                // A row named Foo under category "tv" yields remotes/tv/Foo, the same shape as the
                // shortcut paths.
                String s=("remotes/" + category + "/" + name);
                Intent intent = new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s);
                if(AppConfig.adMode.equals("1"))
                {
                    // Mode "1" for list rows uses nativeAdTwo after navigating.
                    startActivity(intent);
                    if (Splash_Activity.nativeAdTwo != null) {
                        Splash_Activity.nativeAdTwo.show(ActivityRemoteCompanyList.this);
                    }
                }
                else if (AppConfig.adMode.equals("2"))
                {
                    AdManager.showInterstitial(ActivityRemoteCompanyList.this,intent,getSupportFragmentManager(),R.drawable.q3);
                }
                else
                {
                    startActivity(intent);
                    // Open Chrome Tab
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(ContextCompat.getColor(ActivityRemoteCompanyList.this, R.color.colorPrimary));
                    intentBuilder.setShowTitle(true);
                    intentBuilder.setInstantAppsEnabled(true);
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    // Force Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    Uri uri = Uri.parse(AppConfig.websiteUrl);
                    customTabsIntent.launchUrl(ActivityRemoteCompanyList.this, uri);
                }
            }
        });
        // Attached only after the shortcut listeners are set, though that order does not affect
        // its behaviour.
        companyList.setAdapter(remoteListAdapter);

        // contactsList needs its own layout manager; sharing one instance between two
        // RecyclerViews is not allowed.
        contactsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Built on the same SharedListHolder.items reference as the plain list adapter. Its rows
        // open Progressbar_Page directly in every adMode, with no ad step and no custom tab.
        companyAdapter = new RemoteListAdapter(this, SharedListHolder.items, new ItemSelectionCallback() {
            @Override
            public void onItemSelected(int position, Object item) {
                String name = (String) item;
                String s=("remotes/" + category + "/" + name);
                startActivity(new Intent(ActivityRemoteCompanyList.this, Progressbar_Page.class)
                        .putExtra("path", s));
                // Logs each opened path at error level under tag AAA; this is the only row handler
                // that logs.
                Log.e("AAA", "" + s);
            }
        });
        contactsList.setAdapter(companyAdapter);
        // The index bar settings follow, with colours given as hex strings; the first has eight
        // digits, which includes an alpha byte.
        contactsList.setIndexTextSize(12);
        contactsList.setIndexBarTextColor("#E2777272");
        contactsList.setIndexBarColor("#000000");
        contactsList.setIndexbarHighLateTextColor("#F14762");
        contactsList.setIndexBarHighLateTextVisibility(true);
        // Passed as a float value to the index bar widget.
        contactsList.setIndexBarTransparentValue(1.0F);

        // Filtering runs on companyAdapter, which backs contactsList. The empty-result check
        // toggles contactsList and noResultText.
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // searchName's text equals s at this point, so either would do. Filtering runs
                // asynchronously, and the lambda is the FilterListener that runs once the results
                // are published.
                companyAdapter.getFilter().filter(searchName.getText().toString(), filtered -> {
                // The count is read once RemoteFilter has published this edit's result.
                if (companyAdapter.getItemCount() > 0) {
                    noResultText.setVisibility(View.GONE);
                    contactsList.setVisibility(View.VISIBLE);
                    return;
                }
                // The message and the list are always toggled as a pair, so exactly one of them is
                // visible after each completed filter pass.
                noResultText.setVisibility(View.VISIBLE);
                contactsList.setVisibility(View.GONE);
                });
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextWatcher calls this after onTextChanged for every edit. The unfiltered
                // companyList therefore stays hidden once a search starts.
                companyList.setVisibility(View.GONE);
            }

            // Required by the TextWatcher interface; nothing needs to happen before an edit.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

}
