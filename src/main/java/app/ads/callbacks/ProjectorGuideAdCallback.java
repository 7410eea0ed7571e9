/*
 * Bridges an app-open ad load to a completion listener on the guide screen. Whether the load
 * reports done or failed, it calls showAd on the guide activity's appOpenManager, and either show
 * outcome ends in callback.onComplete(). That manager field is read when the load reports back, so
 * it must be set on the activity before then.
 */
package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.Projector_Guide_Main;
import com.brivador.screenvideo.ads.AppOpenManager;
import app.ads.AdCompletionListener;

/**
 * Ad callback for Projector_Guide_Main.
 */
public class ProjectorGuideAdCallback implements AppOpenManager.AppOpenAdListener {
    public final Projector_Guide_Main guideActivity;
    public final AdCompletionListener callback;

    public ProjectorGuideAdCallback(Projector_Guide_Main guide, AdCompletionListener callback) {
        this.guideActivity = guide;
        this.callback = callback;
    }

    @Override
    public void onAdDone() {
        guideActivity.appOpenManager.showAd(new AppOpenManager.AppOpenAdListener() {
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
        // A failed load still tries to show rather than skipping to the callback; the inner
        // failure handler completes first and logs after.
        guideActivity.appOpenManager.showAd(new AppOpenManager.AppOpenAdListener() {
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
