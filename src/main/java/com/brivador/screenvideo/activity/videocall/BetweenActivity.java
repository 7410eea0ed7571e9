/*
 * Shows an 8-second countdown with ad or promo-image slots, then opens ConnectActivity. onCreate
 * queues two Volley requests: a POST answered by UrlListResponseListener or ErrorLogListener, and
 * a GET to the URL returned by AesDecryptor.decrypt(encryptedUrl), answered by
 * VideoUrlResponseListener or ErrorFlagListener. Each listener is built with this activity.
 * onCreate also sets ad visibility from AppConfig.adType, asks for any missing camera and storage
 * permissions, and starts the countdown. When the countdown ends it sets finishFlag, and a task
 * one second later opens ConnectActivity only if the flag is still set. Back and onDestroy cancel
 * the timer and clear the flag.
 */
package com.brivador.screenvideo.activity.videocall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AesDecryptor;
import app.videocall.net.ErrorFlagListener;
import app.videocall.net.ErrorLogListener;
import app.videocall.net.PackageNameRequest;
import app.videocall.net.TokenRequest;
import app.videocall.net.UrlListResponseListener;
import app.videocall.net.VideoUrlResponseListener;
import app.ads.AppConfig;
import app.ads.AdManager;
import app.ads.AdManager2;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BetweenActivity extends Activity {
    public ArrayList<String> itemList = new ArrayList<>();
    /**
     * Emptied in onCreate before the GET request is queued.
     */
    public ArrayList<String> urlList = new ArrayList<>();
    /**
     * Stored encrypted and passed through AesDecryptor.decrypt each time it is used.
     */
    public String encryptedUrl = "BF600DAFE5CE5C8876A25FA6D93D1579068136D8C03439ECFF6310945DA2E2CE525279A7B7BF0C73B4716E668305FC56840D49F508D51004C0D258435C14E4424C89C0DD708CBD12344267E625AA2686";
    public String lastUrl;
    public ImageView promoImageOne, promoImageTwo;
    public ImageView gifProgress;
    public TextView timer;
    /**
     * Set false on every tick and true once the countdown ends.
     */
    public Boolean timerFinished;
    public int max, min;
    /**
     * Set only in onFinish and cleared by back, onDestroy and the delayed task. The delayed task
     * opens ConnectActivity only while it is true, so this flag decides whether the call screen
     * appears.
     */
    public Boolean finishFlag = false;
    /**
     * Set false on back; it is only read inside a log message.
     */
    public Boolean backFlag = false;
    public CountDownTimer countDownTimer;

    static {
        new ArrayList<>();
    }

    public BetweenActivity() {
        new Handler();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sax_between_activity);

        // Its response and error are handled by listeners that receive this activity.
        PackageNameRequest stringRequest = new PackageNameRequest(
                this,
                Request.Method.POST,
                "https://apps-backend.example/appmanage/Api/videolist",
                new UrlListResponseListener(this),
                new ErrorLogListener(this));
        // Each Volley.newRequestQueue call creates and starts a separate queue, so the two
        // requests in onCreate run on different queues.
        Volley.newRequestQueue(this).add(stringRequest);

        promoImageOne = findViewById(R.id.q1);
        promoImageTwo = findViewById(R.id.q4);
        // Ad modes 1 and 2 show ads, mode 3 shows the fallback images instead
        if (AppConfig.adType.equals("1")) {
            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            Splash_Activity.inflatePrimarySmallNativeAd(this, (LinearLayout) findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, (LinearLayout) findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("2")) {
            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);
            // In mode 2 the first image view is hidden, yet it is still passed to the native ad
            // call.
            AdManager.getInstance().showNativeAd(this, (LinearLayout) findViewById(R.id.native_container), promoImageOne);
            AdManager.getInstance().showNativeBannerAd(this, (LinearLayout) findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("3")) {
            promoImageOne.setVisibility(View.VISIBLE);
            promoImageTwo.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int write = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> list = new ArrayList<>();
        // Only ungranted permissions are added, so when both are granted no dialog appears.
        // Request code 4 is matched in onRequestPermissionsResult.
        if (write != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            list.add(Manifest.permission.CAMERA);
        }
        if (!list.isEmpty()) {
            ActivityCompat.requestPermissions(this, list.toArray(new String[list.size()]), 4);
        }

        gifProgress = (ImageView) findViewById(R.id.gifprogress);
        timer = (TextView) findViewById(R.id.timer_txt);

        urlList.clear();

        Log.e("url --BetweenActivity--", "this" + AesDecryptor.decrypt(encryptedUrl));
        TokenRequest stringRequest2 = new TokenRequest(
                this, Request.Method.GET,
                AesDecryptor.decrypt(encryptedUrl),
                new VideoUrlResponseListener(this), new ErrorFlagListener(this));
        Volley.newRequestQueue(this).add(stringRequest2);
        // 8000 ms in total with a tick every 1000 ms. Integer division truncates, so 7,600 ms left
        // shows as 7.
        countDownTimer = new CountDownTimer(8000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                timerFinished = false;
                timer.setText(new StringBuilder("").append(millisUntilFinished / 1000).toString());

            }

            @Override
            public void onFinish() {
                timerFinished = true;
                timer.setText("00:00");
                finishFlag = true;
                // Waits one more second after the countdown ends, so the call screen opens about 9
                // seconds after onCreate unless back or onDestroy clears finishFlag first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("--devlog--", new StringBuilder("On Finished").append(String.valueOf(!finishFlag && backFlag)).toString());
                        // Back in the last second cleared finishFlag: the user left, so no call opens.
                        if (!finishFlag) return;

                        min = 0;
                        max = 43;
                        // (43 - 0) + 1 = 44, so nextInt returns 0 to 43 and value ends up in 0 to
                        // 43. The value is written to the log.
                        int value = new Random().
                                nextInt((max - min) + 1) + min;
                        Log.e("--devlog--", String.valueOf(value));
                        new Random().nextInt((max - min) + 1);
                        // The flag is cleared before the call screen starts, so this task cannot
                        // open it a second time.
                        finishFlag = false;
                        Intent in = new Intent(BetweenActivity.this, ConnectActivity.class);
                        startActivity(in);
                        // Removes the countdown screen, so back from ConnectActivity does not
                        // return here.
                        finish();
                    }
                }, 1000);

            }
        };
        countDownTimer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request 100, RESULT_OK is set with an empty intent whatever resultCode was.
        if (requestCode == 100) {
            setResult(Activity.RESULT_OK, new Intent());
        }
    }

    /**
     * Opens AppConfig.webUrl in a Chrome custom tab with an opaque black toolbar. The extras are
     * set the same way as in VideoPlayerActivity.onBackPressed.
     */
    public void Qureka(View v) {
        // Open the web page in a Chrome custom tab
        Intent i2 = new Intent(Intent.ACTION_VIEW);

        CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();

        builder.setToolbarColor(getResources().getColor(R.color.black) | 0xff000000);

        i2.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!i2.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            i2.putExtras(sessionBundle);
        }
        i2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Integer toolbarColor = builder.build().toolbarColor;
        Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        i2.putExtras(bundle);
        i2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        CustomTabsIntent customIntent = new CustomTabsIntent.Builder().build();
        customIntent.intent.putExtras(i2);
        customIntent.intent.setPackage("com.android.chrome");
        customIntent.intent.setData(Uri.parse(AppConfig.webUrl));
        try {
            // If no matching activity exists, the exception is caught and the tap does nothing.
            ContextCompat.startActivity(this, customIntent.intent, customIntent.startAnimationBundle);
        } catch (ActivityNotFoundException e) {
        }

    }

    @Override
    public void onBackPressed() {
        // Cancelling stops onFinish. If onFinish has already run, clearing finishFlag next stops
        // the delayed task.
        countDownTimer.cancel();
        finishFlag = false;
        backFlag = finishFlag;
        // Only ad type "1" shows an exit ad before closing; every other type closes at once.
        if (AppConfig.adType.equals("1")) {
            AdManager2.getInstance().showExitAd(this, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen any way (back, rotation) stops the countdown, so no call opens from it.
        countDownTimer.cancel();
        finishFlag = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 4) {
            // Both entries start as GRANTED, so a permission missing from the result arrays counts
            // as granted.
            Map<String, Integer> map = new HashMap<>();
            map.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
            map.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // An empty result, as from a cancelled request, shows no toast.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    map.put(permissions[i], grantResults[i]);
                }
                // The toast shows only when a result denies one of the two permissions and neither
                // is granted now. Example: camera denied and storage granted means storage passes
                // checkSelfPermission, so no toast appears.
                if (!(map.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && map.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                        && !(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
