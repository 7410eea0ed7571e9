/*
 * Shows the videos of the folder chosen on the folder screen. LoadVideosTask takes the list from
 * the static Activity_Video_Folder.currentFolder and sets a VideoListAdapter on the RecyclerView.
 * onCreate arranges the image views or containers by AppConfig.adMode as the folder screen does,
 * except that mode 1 fills the banner container with a different helper. Back, from the button or
 * the system, starts Activity_Video_Folder without intent flags, and in modes other than 1 and 2
 * it also opens AppConfig.webUrl, as Qureka does.
 */
package com.brivador.screenvideo.activity.video;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.ui.video.VideoItem;
import app.ui.video.VideoListAdapter;

import app.util.browser.tabs.CustomTabsBundleHelper;

import java.util.ArrayList;

public class Activity_Video_List extends BaseFullscreenActivity implements VideoListAdapter.VideoListHost {

    /**
     * Static, so one value is shared by every instance and outlives this activity. Nothing in this
     * class reads or writes it.
     */
    public static VideoItem selectedVideo;
    public RecyclerView recyclerView;
    /**
     * Reset to an empty list before loading, then replaced by a reference to currentFolder's own
     * videos list, so a change made through either one is seen by both.
     */
    public ArrayList<VideoItem> videos;
    public ImageView imageOne,imageTwo;

    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        LoadVideosTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
          // Only reads the static currentFolder, which must be set before this activity starts;
          // otherwise this line throws NullPointerException.
          videos = Activity_Video_Folder.currentFolder.videos;
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after doInBackground, and builds a new adapter over the loaded
            // list with this activity as context.
            recyclerView.setAdapter(new VideoListAdapter(Activity_Video_List.this, videos));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            videos = new ArrayList<>();
        }
    }

    class BackButtonListener implements View.OnClickListener {
        BackButtonListener() {
        }

        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }


    /**
     * Builds the same custom-tab intent as Activity_Video_Folder.Qureka: an opaque black toolbar,
     * title shown, a session extra with a null binder, instant apps enabled, share state 0, and
     * the launch restricted to the browser package.
     */
    public void Qureka(View view) {
        // Opens AppConfig.webUrl in a Chrome custom tab
        Intent customTabIntent = new Intent("android.intent.action.VIEW");
        CustomTabColorSchemeParams.Builder colorParams = new CustomTabColorSchemeParams.Builder();
        colorParams.setToolbarColor(getResources().getColor(R.color.black) | 0xff000000);
        customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, customTabIntent);
        }
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = colorParams.build().toolbarColor;
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        customTabIntent.putExtras(colorBundle);
        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.putExtras(customTabIntent).setPackage("com.android.chrome");
        customTabsIntent.intent.setData(Uri.parse(AppConfig.webUrl));
        ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
    }


    /**
     * In mode 1 the banner container gets the primary small helper and the native container the
     * secondary big one. Modes 2 and 3 match the folder screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__video__list);
        TextView textView = findViewById(R.id.folder_name);


        textView.setSelected(true);
        imageOne = (ImageView) findViewById(R.id.q1);
        imageTwo = (ImageView) findViewById(R.id.q4);

        if (AppConfig.adMode.equals("1")) {
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            Splash_Activity.inflatePrimarySmallNativeAd(this,(LinearLayout) findViewById(R.id.banner_container));
            Splash_Activity.inflateSecondaryBigNativeAd(this,(LinearLayout) findViewById(R.id.native_container));
        }else if (AppConfig.adMode.equals("2")){
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            AdManager.getInstance().showNativeAd(this,(LinearLayout) findViewById(R.id.native_container),imageOne);
            AdManager.getInstance().showNativeBannerAd(this,(LinearLayout) findViewById(R.id.banner_container));
        }
        else if (AppConfig.adMode.equals("3")){
            imageOne.setVisibility(View.VISIBLE);
            imageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        findViewById(R.id.iv_back).setOnClickListener(new BackButtonListener());
        // Assigned before the task starts, because onPostExecute sets the adapter on it.
        recyclerView = (RecyclerView) findViewById(R.id.rv_vid_list);
        new LoadVideosTask().execute(new Void[0]);
    }

    /**
     * Skips super and starts a new Activity_Video_Folder with no flags. Unless that activity's
     * launch mode says otherwise, a new instance goes on top and this one stays in the back stack.
     */
    @Override
    public void onBackPressed() {
        final Intent secFInt = new Intent(Activity_Video_List.this, Activity_Video_Folder.class);
        if (AppConfig.adMode.equals("1")){
            // Mode 1 starts the folder screen first, then calls show on
            // Splash_Activity.nativeAdThree only when that static field is non-null.
            startActivity(secFInt);
            if (Splash_Activity.nativeAdThree != null){
                Splash_Activity.nativeAdThree.show(this);
            }
        }else if (AppConfig.adMode.equals("2")){
            // Mode 2 leaves starting the intent to AdManager.showInterstitial.
            AdManager.showInterstitial(this,secFInt,getSupportFragmentManager(),R.drawable.q3);
        }else {
            // Every other mode, including 3, starts the folder screen and also opens
            // AppConfig.webUrl with a colorPrimary toolbar.
            startActivity(secFInt);
            // Opens AppConfig.webUrl in a Chrome custom tab
            Intent customTabIntent = new Intent("android.intent.action.VIEW");
            CustomTabColorSchemeParams.Builder colorParams = new CustomTabColorSchemeParams.Builder();
            colorParams.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
            customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, customTabIntent);
            }
            customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer toolbarColor = colorParams.build().toolbarColor;
            Bundle colorBundle = new Bundle();
            if (toolbarColor != null) {
                colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            customTabIntent.putExtras(colorBundle);
            customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.intent.putExtras(customTabIntent).setPackage("com.android.chrome");
            customTabsIntent.intent.setData(Uri.parse(AppConfig.webUrl));
            ContextCompat.startActivity(this, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
        }
    }
}
