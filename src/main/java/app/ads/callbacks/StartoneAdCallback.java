/*
 * Bridges an app-open ad load on the Startone screen to a completion listener. Whether the load
 * reports done or failed, it calls showAd on startone.appOpenManager, and both show outcomes end
 * in callback.onComplete(). That field is read only when the load reports back, so it must be set
 * on the activity by then.
 */
package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.Startone;
import com.brivador.screenvideo.ads.AppOpenManager;
import app.ads.AdCompletionListener;

/**
 * Ad callback for Startone.
 */
public class StartoneAdCallback implements AppOpenManager.AppOpenAdListener {
    public final Startone startone;
    public final AdCompletionListener callback;

    public StartoneAdCallback(Startone startone, AdCompletionListener callback) {
        this.startone = startone;
        this.callback = callback;
    }

    @Override
    public void onAdDone() {
        startone.appOpenManager.showAd(new AppOpenManager.AppOpenAdListener() {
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
        // A failed load still goes through showAd; the inner failure handler here runs onComplete
        // before logging.
        startone.appOpenManager.showAd(new AppOpenManager.AppOpenAdListener() {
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
