/*
 * Load callback for the splash screen's third interstitial. On success it stores the ad in
 * activity.nativeAdThree and attaches a TertiaryAdDismissHandler, which reloads after dismissal.
 * On failure it logs the message and sets nativeAdThree to null, so the field is null whenever the
 * latest load failed.
 */
package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.Splash_Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashTertiaryAdLoader extends InterstitialAdLoadCallback {
    public final Splash_Activity activity;

    public SplashTertiaryAdLoader(Splash_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.nativeAdThree = interstitialAd;
        this.activity.nativeAdThree.setFullScreenContentCallback(new TertiaryAdDismissHandler(activity));
        Log.i("TAG", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("TAG", adError.getMessage());
        activity.nativeAdThree = null;
    }
}
