/*
 * Completion step for Startone. It asks the AdLoader singleton to load the tertiary interstitial
 * id, then opens ExitActivity1 and finishes Startone from the loader's onFinished callback.
 */
package app.ads.callbacks;

import android.content.Intent;

import com.brivador.screenvideo.activity.ExitActivity1;
import com.brivador.screenvideo.activity.Startone;

import app.ads.AdCompletionListener;
import app.ads.AdLoader;
import app.ads.AppConfig;

public class StartoneExitHandler implements AdCompletionListener {
    public final Startone activity;


    public StartoneExitHandler(Startone activity){
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        AdLoader.getInstance().loadAd(activity, AppConfig.tertiaryInterstitialId, new AdLoader.AdLoadCallback() {
            @Override
            public void onFinished() {
                // This runs only when onFinished is called; until then the user stays on Startone.
                activity.startActivity(new Intent(activity, ExitActivity1.class));
                activity.finish();
            }
        });
    }
}
