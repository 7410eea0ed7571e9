/*
 * Runs when an earlier ad step on the video player screen completes. It loads an interstitial on
 * AppConfig's tertiary unit and finishes the activity only from the loader's onFinished.
 */
package app.ads.callbacks;

import com.brivador.screenvideo.activity.Video_Player_Activity;
import app.ads.AdCompletionListener;
import app.ads.AdLoader;
import app.ads.AppConfig;

/**
 * Ad completion for exit ads in Video_Player_Activity.
 */
public class VideoPlayerExitAd implements AdCompletionListener {
    public final Video_Player_Activity activity;

    public VideoPlayerExitAd(Video_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The tertiary id is read at call time, so it reflects the value the config response
        // stored.
        AdLoader.getInstance().loadAd(activity, AppConfig.tertiaryInterstitialId, new AdLoader.AdLoadCallback() {
            @Override
            public void onFinished() {
                activity.finish();
            }
        });
    }
}
