/*
 * Shows a remote-control button panel titled by the "final_remote" extra, and for direct launches
 * records the remote and its category as a row in the livetv table of RemoteStore. Every panel
 * button routes to the single onClick, which vibrates and then hides, shows or leaves the number
 * keypad. The keypad's visibility is the one state that onClick, hideNumberKeypad and
 * onBackPressed share. Back first closes an open keypad; only a press with it closed leaves for
 * MainActivity, through an ad chosen by AppConfig.adType or, for other types, with a custom tab
 * opened at AppConfig.customTabUrl.
 */
package com.brivador.screenvideo.activity.ProjectorRemote;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.core.content.ContextCompat;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.projector.remote.BackClickListener;
import app.ui.listeners.data.RemoteStore;
import app.ads.AdManager;
import app.ads.AppConfig;
import app.util.browser.tabs.CustomTabsBundleHelper;

/**
 * Implements View.OnClickListener so one onClick method serves every keypad button registered in
 * onCreate.
 */
public class Remote_Activity extends AppCompatActivity implements View.OnClickListener {
    public RemoteStore dbHelper;
    public Animation slideUpAnim, slideDownAnim;
    /**
     * Read from the "isdirect" extra, defaulting to false when the extra is absent.
     */
    public boolean isDirect;
    public LinearLayout numberKeypad;
    public ImageView adImage;
    public Vibrator vibrator;
    /**
     * Used both as the panel title and as the remote_name column of the livetv row.
     */
    public String remoteName;

    @Override
    public void onBackPressed() {
        // An open keypad consumes the back press: it slides down and hides, and the activity
        // stays.
        if (numberKeypad.getVisibility() == View.VISIBLE) {
            numberKeypad.startAnimation(slideDownAnim);
            numberKeypad.setVisibility(View.GONE);
        } else {
            Intent myIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task instead
            // of stacking a new copy.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (AppConfig.adType.equals("1")) {
                // With adType "1", MainActivity starts first, and the preloaded native ad is shown
                // only when it has been loaded.
                startActivity(myIntent);
                if (Splash_Activity.nativeAdOne != null) {
                    Splash_Activity.nativeAdOne.show(Remote_Activity.this);
                }
            } else if (AppConfig.adType.equals("2")) {
                // With adType "2", AdManager.showInterstitial receives the intent and handles
                // starting MainActivity.
                AdManager.showInterstitial(Remote_Activity.this, myIntent, getSupportFragmentManager(), R.drawable.q3);
            } else {
                startActivity(myIntent);

                Intent customTabsIntent = new Intent("android.intent.action.VIEW");
                // Create a Tab Builder with a color scheme
                CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                // OR-ing in 0xFF000000 forces the colour fully opaque; 0x003F51B5 becomes
                // 0xFF3F51B5.
                builder.setToolbarColor(getResources().getColor(R.color.colorPrimary) | 0xFF000000);
                customTabsIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);

                if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, customTabsIntent);
                }
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                Integer toolbarColor = builder.build().toolbarColor;
                Bundle bundle = new Bundle();
                if (toolbarColor != null) {
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                customTabsIntent.putExtras(bundle);
                customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                // Pinning the package makes the VIEW intent open only in that browser app.
                customTabsIntent.setPackage("com.android.chrome");
                String url = AppConfig.customTabUrl;
                Uri uri = Uri.parse(url);
                customTabsIntent.setData(uri);

                ContextCompat.startActivity(Remote_Activity.this,
                        customTabsIntent, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotebuttons);

        adImage = findViewById(R.id.q4);
        // adType picks between a small native ad, a native banner, or the static image; other
        // values change neither view.
        if (AppConfig.adType.equals("1")) {
            adImage.setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);

            Splash_Activity.inflateSecondarySmallNativeAd(this,
                    (LinearLayout) findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("2")) {
            adImage.setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);

            AdManager.getInstance().showNativeBannerAd(Remote_Activity.this, (LinearLayout) findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("3")) {
            adImage.setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        // Created before the direct-launch check below, which needs it to write the livetv row.
        dbHelper = new RemoteStore(this);

        isDirect = getIntent().getBooleanExtra("isdirect", false);
        remoteName = getIntent().getStringExtra("final_remote");

        // This runs on the first onCreate where "isdirect" is true; a re-creation of the activity
        // writes no further livetv row.
        if (isDirect && savedInstanceState == null) {
            String category = getIntent().getStringExtra("category");
            addLiveTvEntry(remoteName, category);
        }

        TextView titleText = findViewById(R.id.remotename);
        titleText.setText(remoteName);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Both animations are loaded once and reused on every keypad show and hide.
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // The back view gets its own listener object rather than this activity's onClick.
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));

        numberKeypad = findViewById(R.id.numberkeypad);
        // Each line wires two button ids to this activity, and every id passed here must also be
        // handled in onClick.
        findViewById(R.id.btn_power).setOnClickListener(this); findViewById(R.id.btn_number).setOnClickListener(this);
        findViewById(R.id.btn_pip).setOnClickListener(this); findViewById(R.id.btn_menu).setOnClickListener(this);
        findViewById(R.id.btn_red).setOnClickListener(this); findViewById(R.id.btn_info).setOnClickListener(this);
        findViewById(R.id.btn_srs).setOnClickListener(this); findViewById(R.id.btn_blue).setOnClickListener(this);
        findViewById(R.id.btn_stop).setOnClickListener(this); findViewById(R.id.btnchplus).setOnClickListener(this);
        findViewById(R.id.btnchminus).setOnClickListener(this); findViewById(R.id.btn_mute).setOnClickListener(this);
        findViewById(R.id.btnvolpluse).setOnClickListener(this); findViewById(R.id.volminus).setOnClickListener(this);
        findViewById(R.id.btnok).setOnClickListener(this); findViewById(R.id.btnup).setOnClickListener(this);
        findViewById(R.id.btnleft).setOnClickListener(this); findViewById(R.id.btndown).setOnClickListener(this);
        findViewById(R.id.btnright).setOnClickListener(this); findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_green).setOnClickListener(this); findViewById(R.id.btn_sleep).setOnClickListener(this);
        findViewById(R.id.btn_still).setOnClickListener(this); findViewById(R.id.btn_pmode).setOnClickListener(this);
        findViewById(R.id.btn_rewind).setOnClickListener(this); findViewById(R.id.btnone).setOnClickListener(this);
        findViewById(R.id.btntwo).setOnClickListener(this); findViewById(R.id.btnthree).setOnClickListener(this);
        findViewById(R.id.btnfour).setOnClickListener(this); findViewById(R.id.btnfive).setOnClickListener(this);
        findViewById(R.id.btnsix).setOnClickListener(this); findViewById(R.id.btnseven).setOnClickListener(this);
        findViewById(R.id.btneight).setOnClickListener(this); findViewById(R.id.btnnine).setOnClickListener(this);
        findViewById(R.id.btn_zero).setOnClickListener(this); findViewById(R.id.btn_dual).setOnClickListener(this);
    }

    private void addLiveTvEntry(String remoteName, String category) {
        // Adds one row per call, holding the two extras as passed, including nulls when they are
        // absent.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("remote_name", remoteName);
        values.put("category", category);
        db.insert("livetv", null, values);
    }

    /**
     * Only animates when the keypad is showing, so command buttons pressed while it is hidden
     * replay no slide-down.
     */
    public void hideNumberKeypad() {
        if (numberKeypad.getVisibility() == View.VISIBLE) {
            numberKeypad.startAnimation(slideDownAnim);
            numberKeypad.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // A view id not listed in any case falls through the switch with no effect.
        switch (view.getId()) {
            case R.id.btn_power:
            case R.id.volminus:
            case R.id.btn_pip:
            case R.id.btn_red:
            case R.id.btn_srs:
            case R.id.btn_stop:
            case R.id.btnchplus:
            case R.id.btnchminus:
            case R.id.btn_mute:
            case R.id.btnvolpluse:
            case R.id.btnok:
            case R.id.btnup:
            case R.id.btnleft:
            case R.id.btndown:
            case R.id.btnright:
            case R.id.btn_exit:
            case R.id.btn_green:
            case R.id.btn_sleep:
            case R.id.btn_still:
            case R.id.btn_pmode:
            case R.id.btn_rewind:
            case R.id.btn_info:
            case R.id.btn_menu:
            case R.id.btn_dual:
            case R.id.btn_blue:
                // Command buttons close an open keypad and give a 150 ms vibration.
                hideNumberKeypad();
                vibrator.vibrate(150);
                break;

            case R.id.btn_number:
                vibrator.vibrate(150);
                // Replays the slide-up even when the keypad is already visible.
                numberKeypad.startAnimation(slideUpAnim);
                numberKeypad.setVisibility(View.VISIBLE);

                break;
            case R.id.btn_zero:
            case R.id.btnone:
            case R.id.btntwo:
            case R.id.btnthree:
            case R.id.btnfour:
            case R.id.btnfive:
            case R.id.btnsix:
            case R.id.btnseven:
            case R.id.btneight:
            case R.id.btnnine:
                // Digit buttons only vibrate and leave the keypad open, so several digits can be
                // entered in a row.
                vibrator.vibrate(150);
                break;
        }
    }
}
