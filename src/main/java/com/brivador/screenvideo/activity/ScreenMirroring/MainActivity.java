/*
 * Hub screen of the mirroring section. onCreate first uses AppConfig.adMode to choose between ad
 * containers and static images. It then wires three entry points: a screen button to BrandTvList,
 * a cast layout that opens the system cast settings, and a video button to Activity_Video_Folder.
 * Every navigation, including back, branches on the same mode string. Mode "1" goes through
 * AdManager2 callbacks or a Splash_Activity ad object, mode "2" hands the intent to
 * AdManager.showInterstitial, and any other value starts the target directly and also opens
 * AppConfig.customTabUrl in a custom tab. The video button gets its listener only when both
 * storage permissions are already granted, or once the request with code 7 returns.
 */
package com.brivador.screenvideo.activity.ScreenMirroring;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;
import com.brivador.screenvideo.activity.video.Activity_Video_Folder;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.AdManager2;

public class MainActivity extends AppCompatActivity {
    public ImageView topImageOne, topImageTwo, backButton;
    public RelativeLayout screenButton, videoButton;
    public LinearLayout castScreenLayout;

    /**
     * Back does not just finish this screen. It builds an intent for the MainActivity in the
     * parent activity package, a different class with the same simple name, and routes it through
     * the ad-mode branch below.
     */
    public void onBackPressed() {
        Intent intent = new Intent(this, com.brivador.screenvideo.activity.MainActivity.class);
        // In mode "1" the intent is started only from onComplete, so navigation waits until
        // AdManager2 reports the back-press ad as done.
        if (AppConfig.adMode.equals("1")) {
            AdManager2.getInstance().showBackPressAd(this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    startActivity(intent);
                }
            });
        } else if (AppConfig.adMode.equals("2")) {
            // In mode "2" this method never starts the intent itself; it passes the intent, the
            // fragment manager and R.drawable.q3 on to showInterstitial.
            AdManager.showInterstitial(this, intent, getSupportFragmentManager(), R.drawable.q3);
        }else {
            // Any other mode, "3" included, starts the target first and then opens
            // AppConfig.customTabUrl in a custom tab on top of it.
            startActivity(intent);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            // ORing with -16777216 (0xFF000000) forces the alpha byte to 0xFF, so the toolbar is
            // opaque even if colorPrimary carries transparency. For example, 0x00336699 becomes
            // 0xFF336699.
            builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | -16777216);
            builder.setShowTitle(true);
            CustomTabsIntent build = builder.build();
            // setPackage restricts the tab intent to the single browser package named here,
            // instead of letting the system choose a handler.
            build.intent.setPackage("com.android.chrome");
            build.launchUrl(MainActivity.this, Uri.parse(AppConfig.customTabUrl));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mirroring);

        topImageOne = findViewById(R.id.q1);
        topImageTwo = findViewById(R.id.q4);
        backButton = findViewById(R.id.iv_back);
        // adMode must be non-null, since equals is called on it. Modes "1" and "2" hide both
        // static images and show both ad containers, while mode "3" does the reverse. Any other
        // value leaves the visibilities that the layout defines.
        if (AppConfig.adMode.equals("1")){
            topImageOne.setVisibility(View.GONE);
            topImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // Mode "1" fills the large native container and the banner container through static
            // Splash_Activity helpers.
            Splash_Activity.inflatePrimaryBigNativeAd(this, findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, findViewById(R.id.banner_container));
        } else if (AppConfig.adMode.equals("2")){
            topImageOne.setVisibility(View.GONE);
            topImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // topImageOne is also handed to showNativeAd; by this point it is already GONE.
            AdManager.getInstance().showNativeAd(this, findViewById(R.id.native_container), topImageOne);
            AdManager.getInstance().showNativeBannerAd(this, findViewById(R.id.banner_container));
        } else if (AppConfig.adMode.equals("3")) {
            topImageOne.setVisibility(View.VISIBLE);
            topImageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back icon reuses onBackPressed, so both back paths share the same ad
                // routing.
                MainActivity.this.onBackPressed();
            }
        });

        this.screenButton = findViewById(R.id.screen);
        this.videoButton = findViewById(R.id.video);
        this.castScreenLayout = findViewById(R.id.ll_cast_screen);
        // Both read and write must be granted for the
        // video button to be wired right away.
        boolean granted = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        // If either permission is missing, the request below asks for both. The video listener is
        // then attached from onRequestPermissionsResult.
        if (granted) {
            setupVideoClick();
        } else {
            // Request code 7 must match the value that onRequestPermissionsResult checks, or the
            // video button is never wired on this path.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 7);
        }

        // The screen button leads to BrandTvList. In mode "1" it starts the activity first and
        // then shows Splash_Activity.nativeAdTwo if that object exists, whereas back and video
        // wait on an AdManager2 callback.
        this.screenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, BrandTvList.class);
                if (AppConfig.adMode.equals("1")) {
                    MainActivity.this.startActivity(intent);
                    if (Splash_Activity.nativeAdTwo != null) {
                        Splash_Activity.nativeAdTwo.show(MainActivity.this);
                    }
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    MainActivity.this.startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(MainActivity.this.getResources().getColor(R.color.colorPrimary) | -16777216);
                    builder.setShowTitle(true);
                    CustomTabsIntent build = builder.build();
                    build.intent.setPackage("com.android.chrome");
                    build.launchUrl(MainActivity.this, Uri.parse(AppConfig.customTabUrl));
                }
            }
        });
        this.castScreenLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The cast settings action is not handled on every device, so any exception from
                // the start ends in a toast instead of a crash.
                try {
                    MainActivity.this.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Attaches the video button's click listener; until this runs, this class gives the button no
     * handler. A second call simply replaces the listener.
     */
    public final void setupVideoClick() {
        videoButton.setOnClickListener(new View.OnClickListener() {
            public  void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Activity_Video_Folder.class);
                if (AppConfig.adMode.equals("1")) {
                    // Mode "1" uses showAd here, not the back-press variant, and starts the folder
                    // screen only on completion.
                    AdManager2.getInstance().showAd(MainActivity.this, new AdManager2.AdCallback() {
                        @Override
                        public void onComplete() {
                            startActivity(intent);
                        }
                    });
                } else if (AppConfig.adMode.equals("2")) {
                    AdManager.showInterstitial(MainActivity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                } else {
                    MainActivity.this.startActivity(intent);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(MainActivity.this.getResources().getColor(R.color.colorPrimary) | -16777216);
                    builder.setShowTitle(true);
                    CustomTabsIntent build = builder.build();
                    build.intent.setPackage("com.android.chrome");
                    build.launchUrl(MainActivity.this, Uri.parse(AppConfig.customTabUrl));
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 7 with at least two results triggers setup. An interrupted request can
        // deliver an empty array, and in that case the video button stays without a listener.
        if (requestCode == 7 && grantResults.length > 1) {
            // The video click is set up whatever the user answered.
            setupVideoClick(); 
        }
    }
}
