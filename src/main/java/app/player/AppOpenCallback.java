/*
 * Resets the app-open ad manager around a full-screen ad. When the ad is shown it sets the shared
 * isShowingAd flag. When the ad is dismissed it drops the stored ad, lowers the flag and fetches a
 * replacement. A failure to show changes nothing.
 */
package app.player;

import com.brivador.screenvideo.APPAds.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }


    @Override
    public void onAdDismissedFullScreenContent() {
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;

    }
}
