/*
 * Chains two app open ad steps on the guide screen. Whichever way the first step ends, done or
 * failed, it asks activity.appOpenManager to show an ad. When that show ends, either way, it calls
 * the supplied AdCompletionListener once. Errors from the second step are only logged.
 */
package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.GuideActivity;
import com.brivador.screenvideo.ads.AppOpenManager.AppOpenAdListener;

import app.ads.AdCompletionListener;

public class GuideAdCallback implements AppOpenAdListener {
    public final GuideActivity activity;
    public final AdCompletionListener onDone;


    public GuideAdCallback(GuideActivity activity, AdCompletionListener onDone) {
        this.activity = activity;
        this.onDone = onDone;
    }


    @Override
    public void onAdDone() {
        activity.appOpenManager.showAd(new AppOpenAdListener() {
            @Override
            public void onAdDone() {
                onDone.onComplete();
            }

            @Override
            public void onAdFailed(String errorMessage) {
                Log.e("TAG", "onError: " + errorMessage);
                onDone.onComplete();
            }
        });
    }

    @Override
    public void onAdFailed(String errorMessage) {
        // When the first step fails, an ad is still requested, and that first error message is not
        // logged.
        activity.appOpenManager.showAd(new AppOpenAdListener() {
            @Override
            public void onAdDone() {
                onDone.onComplete();
            }

            @Override
            public void onAdFailed(String errorMessage) {
                onDone.onComplete();
                Log.e("TAG", "onError: " + errorMessage);
            }
        });
    }
}
