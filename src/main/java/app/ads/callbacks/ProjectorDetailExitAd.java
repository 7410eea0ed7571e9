/*
 * Runs when an earlier ad step completes. It loads an interstitial on AppConfig's tertiary
 * interstitial unit and finishes the activity only once the loader reports that it has finished.
 */
package app.ads.callbacks;

import com.brivador.screenvideo.activity.Projector_Detial_Activity;
import app.ads.AdCompletionListener;
import app.ads.AdLoader;
import app.ads.AppConfig;

/**
 * Ad completion for exit ads in Projector_Detial_Activity.
 */
public class ProjectorDetailExitAd implements AdCompletionListener {
    public final Projector_Detial_Activity activity;

    public ProjectorDetailExitAd(Projector_Detial_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The unit id is read when this runs, so it holds whatever the splash config response last
        // stored.
        AdLoader.getInstance().loadAd(activity, AppConfig.tertiaryInterstitialId, new AdLoader.AdLoadCallback() {
            @Override
            public void onFinished() {
                activity.finish();
            }
        });
    }
}
