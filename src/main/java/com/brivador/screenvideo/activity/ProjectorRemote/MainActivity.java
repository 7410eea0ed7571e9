/*
 * Lists saved remotes from a RemoteStore in a horizontal RecyclerView, or shows a single
 * add-remote panel when the store is empty. onCreate sets up the ad views for AppConfig.adMode,
 * creates the store and attaches the two add-remote click listeners. onResume repeats the
 * empty-or-list check so the screen follows the current store contents. Back goes to the app-level
 * MainActivity through an ad or a custom tab, depending on adMode.
 */
package com.brivador.screenvideo.activity.ProjectorRemote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.projector.remote.SavedRemoteListAdapter;
import app.projector.remote.MainTvClickListener;
import app.projector.remote.MainTvAltClickListener;
import app.ads.AppConfig;
import app.ads.AdManager;
import app.ads.AdManager2;
import app.ui.listeners.data.RemoteStore;

public class MainActivity extends AppCompatActivity {
    /**
     * This instance's views; DeleteRemoteClickListener also toggles them.
     */
    public RecyclerView recyclerSavedList;
    /**
     * Panel shown instead of the list when the store holds no remotes; its listener is built with
     * this activity.
     */
    public LinearLayout addRemoteMain;
    /**
     * Header add button, which is visible only alongside a non-empty list.
     */
    public ImageView addRemoteHeader;
    /**
     * Created in onCreate; onResume reads it, so it must be set before the first resume.
     */
    public RemoteStore remoteStore;

    /**
     * Placeholder images that are shown only in ad mode 3.
     */
    public ImageView imageOne,imageTwo;

    @Override
    public void onBackPressed() {
        // Targets the other MainActivity class by its full name. super is not called, so this
        // screen stays open beneath it.
        final Intent i_main=new Intent(MainActivity.this, com.brivador.screenvideo.activity.MainActivity.class);
        if(AppConfig.adMode.equals("1"))
        {
            // Mode 1 starts the next screen only from the ad callback's onComplete, while the
            // other branches start it directly or hand it to AdManager.
            AdManager2.getInstance().showInterstitial(MainActivity.this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(i_main);
                }
            });
        }
        else if(AppConfig.adMode.equals("2")){
            AdManager.showInterstitial(MainActivity.this, i_main,getSupportFragmentManager(), R.drawable.q3);
        }
        else {
            startActivity(i_main);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setShowTitle(true).setToolbarColor(getResources().getColor(R.color.colorPrimary)).build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(MainActivity.this, Uri.parse(AppConfig.customTabUrl));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_remote);

        // Show the ad layouts that match the configured ad mode
        imageOne =  findViewById(R.id.q1);
        imageTwo =  findViewById(R.id.q4);
        // Modes 1 and 2 show and fill both the native and banner containers, mode 3 shows the two
        // placeholders, and any other value changes nothing. adMode must be non-null for these
        // equals calls.
        if(AppConfig.adMode.equals("1"))
        {
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            Splash_Activity.inflatePrimaryBigNativeAd(this,(LinearLayout) findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this,(LinearLayout) findViewById(R.id.banner_container));
        }
        else if(AppConfig.adMode.equals("2"))
        {
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(MainActivity.this, (LinearLayout) findViewById(R.id.native_container),imageOne);
            AdManager.getInstance().showNativeBannerAd(MainActivity.this,(LinearLayout) findViewById(R.id.banner_container));
        }
        else if(AppConfig.adMode.equals("3")){
            imageOne.setVisibility(View.VISIBLE);
            imageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        remoteStore = new RemoteStore(this);

        recyclerSavedList = (RecyclerView)findViewById(R.id.recyclersavedlist);
        addRemoteMain = (LinearLayout)findViewById(R.id.addremotemain);
        addRemoteHeader = (ImageView)findViewById(R.id.addremoteheader);

        addRemoteHeader.setOnClickListener(new MainTvClickListener(this));
        addRemoteMain.setOnClickListener(new MainTvAltClickListener(this));

        // An empty store shows only the add panel. Otherwise the header button and the list are
        // shown, with a new horizontal layout manager and adapter.
        if (remoteStore.getAllRemotes().size()==0){
            addRemoteMain.setVisibility(View.VISIBLE);
            addRemoteHeader.setVisibility(View.GONE);
            recyclerSavedList.setVisibility(View.GONE);
        }else {
            addRemoteHeader.setVisibility(View.VISIBLE);
            recyclerSavedList.setVisibility(View.VISIBLE);
            addRemoteMain.setVisibility(View.GONE);
            recyclerSavedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recyclerSavedList.setAdapter(new SavedRemoteListAdapter(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume, including right after onCreate, so visibility follows the
        // current store size and a fresh adapter is attached each time.
        if (remoteStore.getAllRemotes().size()==0){
            addRemoteMain.setVisibility(View.VISIBLE);
            addRemoteHeader.setVisibility(View.GONE);
            recyclerSavedList.setVisibility(View.GONE);
        }else {
            addRemoteHeader.setVisibility(View.VISIBLE);
            recyclerSavedList.setVisibility(View.VISIBLE);
            addRemoteMain.setVisibility(View.GONE);
            recyclerSavedList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            recyclerSavedList.setAdapter(new SavedRemoteListAdapter(MainActivity.this));
        }
    }
}
