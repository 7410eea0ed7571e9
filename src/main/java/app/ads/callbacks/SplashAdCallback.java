/*
 * Bridges the splash screen's app-open ad load to a completion listener. In the mode "1" path of
 * SplashConfigResponseListener, the listener is SplashExitToFirst. Whether the load reports done
 * or failed, it calls showAd on the activity's appOpenManager, and either show outcome runs
 * onComplete.
 */
package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.Splash_Activity;
import com.brivador.screenvideo.ads.AppOpenManager;
import app.ads.AdCompletionListener;

public class SplashAdCallback implements AppOpenManager.AppOpenAdListener {
    public final Splash_Activity activity;
    public final AdCompletionListener callback;

    public SplashAdCallback(Splash_Activity activity, AdCompletionListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDone() {
        // Relies on the manager created and stored on the activity just before loadAd was called
        // with this callback.
        activity.appOpenManager.showAd(new AppOpenManager.AppOpenAdListener() {
            @Override
            public void onAdDone() {
                callback.onComplete();
            }

            @Override
            public void onAdFailed(String error) {
                Log.e("TAG", "onError: " + error);
                callback.onComplete();
            }
        });
    }

    @Override
    public void onAdFailed(String error) {
        activity.appOpenManager.showAd(new AppOpenManager.AppOpenAdListener() {
            @Override
            public void onAdDone() {
                callback.onComplete();
            }

            @Override
            public void onAdFailed(String error) {
                callback.onComplete();
                Log.e("TAG", "onError: " + error);
            }
        });
    }
}
