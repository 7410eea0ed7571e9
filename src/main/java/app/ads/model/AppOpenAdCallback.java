package app.ads.model;

import android.app.Activity;

import com.brivador.screenvideo.APPAds.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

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
        AppOpenManager.isShowingAd = false;
        Activity activity = this.appOpenManager.currentActivity;
        AppOpenAd.load(activity, null, new AdRequest.Builder().build(), 1, this.appOpenManager.loadCallback);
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
