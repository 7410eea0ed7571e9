/*
 * Shows the app's home menu and sends each tap to a feature screen. Which rows appear depends on
 * AppConfig.sessionToken, and the ad behaviour depends on AppConfig.adMode. onCreate inflates the
 * layout and binds the menu rows. It sets the ad containers or promo images to match the current
 * mode, then attaches a click listener to each row. Every row listener, and onBackPressed, splits
 * three ways on adMode. Mode "1" starts the target and shows an ad held in Splash_Activity, or
 * waits on an AdManager2 or AdLoader callback. Mode "2" passes the intent to
 * AdManager.showInterstitial. Any other value starts the target and then opens AppConfig.appUrl in
 * a custom tab. Both AppConfig values are static state read in onCreate and again on every tap, so
 * a change between the two alters navigation but not the visibility already set.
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
import app.ads.AdLoader;
import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.util.browser.tabs.CustomTabsBundleHelper;
import androidx.browser.customtabs.CustomTabColorSchemeParams;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.images.Images_Activity;
import com.brivador.screenvideo.activity.video.Activity_Video_Folder;
import com.brivador.screenvideo.activity.videocall.VideoCall_Name_Activity;

/**
 * Home screen built on BaseFullscreenActivity. Its only state is the view references bound in
 * onCreate; everything else is read from AppConfig and Splash_Activity statics at the moment it is
 * needed.
 */
public class MainActivity extends BaseFullscreenActivity {
    /**
     * Menu rows bound in onCreate. They stay null until then, so no listener or method may touch
     * them earlier. proRemoteLayout, galleryImagesLayout and videoCallLayout are also the rows
     * whose visibility depends on the session token.
     */
    public LinearLayout galleryImagesLayout,videoCallLayout, proRemoteLayout,  proGuideLayout,videoProjectorLayout, videoPlayerLayout,galleryLayout;
    /**
     * Promo images that onCreate shows or hides depending on adMode. promoImageOne is also passed
     * to AdManager.showNativeAd in mode "2".
     */
    public ImageView promoImageOne,promoImageTwo,promoImageThree;

    /**
     * Builds a custom tab with a black toolbar, the page title shown and instant apps enabled,
     * then opens AppConfig.appUrl in it. The gallery row calls it in its fallback branch instead
     * of building the longer extras-based intent the other rows use.
     */
    public void Qureka(View view){
        // Open the configured URL in a Chrome custom tab
        Uri parse = Uri.parse(AppConfig.appUrl);
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(getResources().getColor(R.color.black))
                .setShowTitle(true)
                .setInstantAppsEnabled(true)
                .build();

        // Pins the launch to the com.android.chrome package. If no app with that package is
        // installed, the startActivity inside launchUrl throws ActivityNotFoundException, and it
        // propagates out of this method.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(MainActivity.this, parse);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished here. The chosen screen is
        // started on top of it and this one stays in the back stack underneath.
        Intent intent ;
        // equals is called on sessionToken itself, so the field must be non-null by the time back
        // is pressed. The same holds for adMode in the next test.
        if (AppConfig.sessionToken.equals("")) {
            intent = new Intent(MainActivity.this, First_Activity.class);
        } else {
            intent = new Intent(MainActivity.this, ContinueActivity.class);
        }
        // In mode "1" the destination starts first and the interstitial is then shown from this
        // activity. A null ad simply means plain navigation.
        if (AppConfig.adMode.equals("1")) {
            startActivity(intent);
            // Reads an ad object that Splash_Activity holds in a static field. It is null until
            // something has stored an ad there, which the null check below allows for.
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Splash_Activity.nativeAdThree;
            if (interstitialAd != null) {
                interstitialAd.show(MainActivity.this);
            }
        } else if (AppConfig.adMode.equals("2")) {
            // In mode "2" the intent is not started here. It is handed to
            // AdManager.showInterstitial together with getSupportFragmentManager() and R.drawable.q3.
            AdManager.showInterstitial(this, intent, getSupportFragmentManager(), R.drawable.q3);
        } else {
            // Runs for every adMode other than "1" and "2", including "3" and any unexpected
            // value. The destination is started, then appUrl opens in a custom tab on top of it.
            startActivity(intent);
            // Open the configured URL in a Chrome custom tab
            Intent i = new Intent(Intent.ACTION_VIEW);
            CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
            // Setting the top byte forces the colour to full opacity. For example, 0x00336699
            // becomes 0xff336699, so a transparent resource colour cannot produce an invisible
            // toolbar.
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
            i.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
            // The intent was created just above with no extras, so this test passes. Under the
            // Custom Tabs protocol the EXTRA_SESSION key must be present, even with a null binder,
            // for the browser to treat the intent as a custom tab.
            if (!i.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                CustomTabsBundleHelper.putBinderExtra(CustomTabsIntent.EXTRA_SESSION, null, i);
            }
            i.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
            // toolbarColor is an Integer and is null only when no colour was set. Here it was set
            // on the previous builder call, so the EXTRA_TOOLBAR_COLOR entry is written.
            Integer colorInt = builder.build().toolbarColor;
            Bundle b = new Bundle();
            if (colorInt != null) {
                b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt);
            }
            i = i.putExtras(b);
            i.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // putExtras(Intent) copies every extra of i onto the builder's intent, replacing any
            // entry with the same key. The package is then restricted the same way as in Qureka.
            customTabsIntent.intent.putExtras(i).setPackage("com.android.chrome");
            Uri parse = Uri.parse(AppConfig.appUrl);
            customTabsIntent.launchUrl(MainActivity.this, parse);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below; otherwise every lookup returns
        // null and the later setVisibility calls fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        galleryImagesLayout = findViewById(R.id.ln_gallery_images);
        videoPlayerLayout= findViewById(R.id.ln_video_player);

        proRemoteLayout=(LinearLayout)findViewById(R.id.ln_pro_remote);
        proGuideLayout=(LinearLayout)findViewById(R.id.ln_pro_guide);
        galleryLayout=(LinearLayout)findViewById(R.id.gallery);
        videoCallLayout = findViewById(R.id.ln_video_Call);

        // Hide the extra features while no session token is set
        if (AppConfig.sessionToken.equals("")){
            proRemoteLayout.setVisibility(View.GONE);
            galleryImagesLayout.setVisibility(View.GONE);
            videoCallLayout.setVisibility(View.GONE);
        } else{
            proRemoteLayout.setVisibility(View.VISIBLE);
            galleryImagesLayout.setVisibility(View.VISIBLE);
            videoCallLayout.setVisibility(View.VISIBLE);
        }

        // The fields do not follow the id order: promoImageOne is q1, promoImageTwo is q4 and
        // promoImageThree is q2.
        promoImageOne = findViewById(R.id.q1);
        promoImageTwo = findViewById(R.id.q4);
        promoImageThree = findViewById(R.id.q2);
        // Each mode branch sets which of the three ad containers and promo images show.
        // promoImageThree is touched only in mode "3", so in modes "1" and "2" it keeps whatever
        // visibility the layout gives it.
        if (AppConfig.adMode.equals("1")) {
            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.native_container1).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // All three containers are filled by static helpers on Splash_Activity, each with a
            // different ad type. They are made visible first so the inflated ads can be seen.
            Splash_Activity.inflateSecondaryBigNativeAd(this, findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, findViewById(R.id.native_container1));
            Splash_Activity.inflatePrimarySmallNativeAd(this, findViewById(R.id.banner_container));
        } else if (AppConfig.adMode.equals("2")) {
            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Only native_container and banner_container are set VISIBLE in this branch.
            // native_container1 still receives an ad, but keeps its layout visibility.
            // promoImageOne is passed to both native ad calls.
            AdManager.getInstance().showNativeAd(this, findViewById(R.id.native_container), promoImageOne);
            AdManager.getInstance().showNativeAd(this, findViewById(R.id.native_container1), promoImageOne);
            AdManager.getInstance().showNativeBannerAd(this, findViewById(R.id.banner_container));
        } else if (AppConfig.adMode.equals("3")) {
            promoImageOne.setVisibility(View.VISIBLE);
            promoImageTwo.setVisibility(View.VISIBLE);
            promoImageThree.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.native_container1).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        ((TextView)findViewById(R.id.folder_name)).setSelected(true);
        ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             // The on-screen back arrow goes through onBackPressed, so it gets the same
             // destination choice and ad handling as the system back key.
             onBackPressed();
            }
        });

        // The projector row opens the ScreenMirroring package's MainActivity and, in mode "1",
        // uses Splash_Activity.nativeAdOne. The rows below repeat this three-way pattern and
        // differ only in their destination and their mode "1" ad.
        videoProjectorLayout = findViewById(R.id.ln_video_projector);
        videoProjectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The class name is fully qualified because it clashes with this activity's own
                // name, MainActivity.
                Intent intent = new Intent(MainActivity.this, com.brivador.screenvideo.activity.ScreenMirroring.MainActivity.class);
                if (AppConfig.adMode.equals("1")) {
                    startActivity(intent);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Splash_Activity.nativeAdOne;
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    }
                } else if (AppConfig.adMode.equals("2")) {
                    // As in onBackPressed, this branch does not start the intent itself.
                    // Navigation depends on what AdManager.showInterstitial does with the intent
                    // it receives.
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    startActivity(intent);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                    i.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
                    if (!i.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                        CustomTabsBundleHelper.putBinderExtra(CustomTabsIntent.EXTRA_SESSION, null, i);
                    }
                    i.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                    Integer colorInt = builder.build().toolbarColor;
                    Bundle b = new Bundle();
                    if (colorInt != null) {
                        b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt);
                    }
                    i = i.putExtras(b);
                    i.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(i).setPackage("com.android.chrome");
                    Uri parse = Uri.parse(AppConfig.appUrl);
                    customTabsIntent.launchUrl(MainActivity.this, parse);
                }
            }
        });

        // The video call row opens VideoCall_Name_Activity and uses Splash_Activity.nativeAdTwo in
        // mode "1". The row is only reachable when it was made visible, that is, with a non-empty
        // session token.
        videoCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, VideoCall_Name_Activity.class);
                if (AppConfig.adMode.equals("1")) {
                    startActivity(intent);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Splash_Activity.nativeAdTwo;
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    }
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    startActivity(intent);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                    i.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
                    if (!i.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                        CustomTabsBundleHelper.putBinderExtra(CustomTabsIntent.EXTRA_SESSION, null, i);
                    }
                    i.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                    Integer colorInt = builder.build().toolbarColor;
                    Bundle b = new Bundle();
                    if (colorInt != null) {
                        b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt);
                    }
                    i = i.putExtras(b);
                    i.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(i).setPackage("com.android.chrome");
                    Uri parse = Uri.parse(AppConfig.appUrl);
                    customTabsIntent.launchUrl(MainActivity.this, parse);
                }
            }
        });


        // The projector remote row opens the ProjectorRemote package's MainActivity. Its mode "1"
        // path goes through AdManager2 instead of a Splash_Activity interstitial.
        proRemoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, com.brivador.screenvideo.activity.ProjectorRemote.MainActivity.class);
                if (AppConfig.adMode.equals("1")) {
                    // Unlike the other entries, mode "1" here starts the destination only from
                    // onComplete. If the callback never fires, nothing opens.
                    AdManager2.getInstance().showAd(MainActivity.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            // The anonymous class captures intent from the enclosing onClick,
                            // which works because the local is never reassigned.
                            startActivity(intent);
                        }
                    });
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    startActivity(intent);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                    i.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
                    if (!i.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                        CustomTabsBundleHelper.putBinderExtra(CustomTabsIntent.EXTRA_SESSION, null, i);
                    }
                    i.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                    Integer colorInt = builder.build().toolbarColor;
                    Bundle b = new Bundle();
                    if (colorInt != null) {
                        b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt);
                    }
                    i = i.putExtras(b);
                    i.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(i).setPackage("com.android.chrome");
                    Uri parse = Uri.parse(AppConfig.appUrl);
                    customTabsIntent.launchUrl(MainActivity.this, parse);
                }
            }
        });
        // The gallery images row opens Images_Activity and uses Splash_Activity.nativeAdOne in
        // mode "1", the same ad object as the projector row.
        galleryImagesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Images_Activity.class);
                if (AppConfig.adMode.equals("1")) {
                    startActivity(intent);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Splash_Activity.nativeAdOne;
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    }
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    startActivity(intent);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                    i.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
                    if (!i.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                        CustomTabsBundleHelper.putBinderExtra(CustomTabsIntent.EXTRA_SESSION, null, i);
                    }
                    i.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                    Integer colorInt = builder.build().toolbarColor;
                    Bundle b = new Bundle();
                    if (colorInt != null) {
                        b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt);
                    }
                    i = i.putExtras(b);
                    i.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(i).setPackage("com.android.chrome");
                    Uri parse = Uri.parse(AppConfig.appUrl);
                    customTabsIntent.launchUrl(MainActivity.this, parse);
                }
            }
        });
        // The video player row opens Activity_Video_Folder and uses Splash_Activity.nativeAdTwo in
        // mode "1", the same ad object as the video call row.
        videoPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Activity_Video_Folder.class);
                if (AppConfig.adMode.equals("1")) {
                    startActivity(intent);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Splash_Activity.nativeAdTwo;
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    }
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    startActivity(intent);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                    i.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
                    if (!i.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                        CustomTabsBundleHelper.putBinderExtra(CustomTabsIntent.EXTRA_SESSION, null, i);
                    }
                    i.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                    Integer colorInt = builder.build().toolbarColor;
                    Bundle b = new Bundle();
                    if (colorInt != null) {
                        b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt);
                    }
                    i = i.putExtras(b);
                    i.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(i).setPackage("com.android.chrome");
                    Uri parse = Uri.parse(AppConfig.appUrl);
                    customTabsIntent.launchUrl(MainActivity.this, parse);
                }
            }
        });

        // The projector guide row opens Projector_Guide_Main. In mode "1" no navigation happens at
        // tap time; the activity starts only when AdLoader reports onFinished for
        // AppConfig.projectorAdUnitId.
        proGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Projector_Guide_Main.class);
                if (AppConfig.adMode.equals("1")) {
                    AdLoader.getInstance().loadAd(MainActivity.this, AppConfig.projectorAdUnitId, new AdLoader.AdLoadCallback() {
                        @Override
                        public void onFinished() {
                            startActivity(intent);
                        }
                    });
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    startActivity(intent);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                    builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xff000000);
                    i.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.SHOW_PAGE_TITLE);
                    if (!i.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                        CustomTabsBundleHelper.putBinderExtra(CustomTabsIntent.EXTRA_SESSION, null, i);
                    }
                    i.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true);
                    Integer colorInt = builder.build().toolbarColor;
                    Bundle b = new Bundle();
                    if (colorInt != null) {
                        b.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt);
                    }
                    i = i.putExtras(b);
                    i.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, CustomTabsIntent.SHARE_STATE_DEFAULT);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                    customTabsIntent.intent.putExtras(i).setPackage("com.android.chrome");
                    Uri parse = Uri.parse(AppConfig.appUrl);
                    customTabsIntent.launchUrl(MainActivity.this, parse);
                }
            }
        });

        // The gallery row opens Projector_Detial_Activity. In mode "1" it shows
        // Splash_Activity.nativeAdOne after starting the destination.
        galleryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Projector_Detial_Activity.class);
                if (AppConfig.adMode.equals("1")) {
                    startActivity(intent);
                    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Splash_Activity.nativeAdOne;
                    if (interstitialAd != null) {
                        interstitialAd.show(MainActivity.this);
                    }
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    startActivity(intent);
                    // This fallback uses Qureka, so the tab gets a black toolbar and the Builder's
                    // own flags. The other rows' fallbacks use colorPrimary and hand-set extras.
                    // The tapped view is passed through as Qureka's argument.
                    Qureka(v);
                }
            }
        });
    }


}
