/*
 * Full-screen callback for an app open ad that keeps AppOpenManager's state in step. Showing the
 * ad sets the static isShowingAd flag. Dismissal clears the stored ad, resets the flag and calls
 * fetchAd to load a replacement. A failed show changes no state, so isShowingAd keeps its previous
 * value.
 */
package app.ads.model;

import com.brivador.screenvideo.APPAds.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager.ShowAdListener listener;
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager, AppOpenManager.ShowAdListener listener){
        this.appOpenManager= appOpenManager;
        this.listener= listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Drop the dismissed ad and load a new one.
        this.appOpenManager.appOpenAd = null;
        // The flag is static, so every AppOpenManager instance sees this reset.
        AppOpenManager.isShowingAd = false;
        this.appOpenManager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowingAd = true;
    }
}
