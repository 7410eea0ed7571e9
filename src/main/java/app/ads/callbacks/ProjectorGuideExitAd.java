/*
 * Runs when an earlier ad step on the guide screen completes. It loads an interstitial on
 * AppConfig's tertiary unit and finishes the guide activity only from the loader's onFinished.
 */
package app.ads.callbacks;

import com.brivador.screenvideo.activity.Projector_Guide_Main;
import app.ads.AdCompletionListener;
import app.ads.AdLoader;
import app.ads.AppConfig;

/**
 * Ad completion for exit ads in Projector_Guide_Main.
 */
public class ProjectorGuideExitAd implements AdCompletionListener {
    public final Projector_Guide_Main activity;

    public ProjectorGuideExitAd(Projector_Guide_Main main) {
        this.activity = main;
    }

    @Override
    public void onComplete() {
        // The tertiary id is read at call time, so it reflects the value stored by the config
        // response.
        AdLoader.getInstance().loadAd(activity, AppConfig.tertiaryInterstitialId, new AdLoader.AdLoadCallback() {
            @Override
            public void onFinished() {
                activity.finish();
            }
        });
    }
}
