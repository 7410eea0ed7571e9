/*
 * Bridges an app-open ad load to a completion listener on the projector detail screen. When the
 * load reports either done or failed, it asks the activity's appOpenManager to show an ad, and
 * either show outcome ends in callback.onComplete(). The activity's appOpenManager field is read
 * only when the load reports back, so it must be set by then.
 */
package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.Projector_Detial_Activity;
import com.brivador.screenvideo.ads.AppOpenManager;
import app.ads.AdCompletionListener;

public class ProjectorDetailAdCallback implements AppOpenManager.AppOpenAdListener {
    public final Projector_Detial_Activity activity;
    public final AdCompletionListener callback;

    public ProjectorDetailAdCallback(Projector_Detial_Activity activity, AdCompletionListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDone() {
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
        // A failed load still goes through showAd rather than straight to the callback; here the
        // inner failure handler completes before it logs.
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
