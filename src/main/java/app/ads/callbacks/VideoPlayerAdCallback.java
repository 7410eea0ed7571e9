/*
 * Bridges an app-open ad load on the video player screen to a completion listener. Whether the
 * load reports done or failed, it calls showAd on the activity's appOpenManager, and either show
 * outcome ends in callback.onComplete(). appOpenManager is read when the load reports back, so it
 * must already be set on the activity.
 */
package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.Video_Player_Activity;
import com.brivador.screenvideo.ads.AppOpenManager;
import app.ads.AdCompletionListener;

public class VideoPlayerAdCallback implements AppOpenManager.AppOpenAdListener {
    public final Video_Player_Activity activity;
    public final AdCompletionListener callback;

    public VideoPlayerAdCallback(Video_Player_Activity activity, AdCompletionListener callback) {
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
        // A failed load still tries to show rather than skipping to the callback; the inner
        // failure handler completes first and logs after.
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
