/*
 * Completion step for the guide screen. It asks the AdLoader singleton to load the tertiary
 * interstitial id and finishes the activity only from the loader's onFinished callback, so the
 * screen stays open until that callback fires.
 */
package app.ads.callbacks;

import com.brivador.screenvideo.activity.GuideActivity;

import app.ads.AdCompletionListener;
import app.ads.AdLoader;
import app.ads.AppConfig;

public class GuideFinishHandler implements AdCompletionListener {
    public final GuideActivity activity;


    public GuideFinishHandler(GuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AdLoader.getInstance().loadAd(activity, AppConfig.tertiaryInterstitialId, new AdLoader.AdLoadCallback() {
            @Override
            public void onFinished() {
                activity.finish();
            }
        });
    }
}
