/*
 * Load callback for the splash screen's second interstitial. On success it stores the ad in
 * activity.nativeAdTwo and attaches a SecondaryAdDismissHandler, which reloads after dismissal. On
 * failure it logs the message and sets nativeAdTwo to null, so the field is null whenever the
 * latest load failed.
 */
package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.Splash_Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashSecondaryAdLoader extends InterstitialAdLoadCallback {
    public final Splash_Activity activity;

    public SplashSecondaryAdLoader(Splash_Activity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.nativeAdTwo = interstitialAd;
        this.activity.nativeAdTwo.setFullScreenContentCallback(new SecondaryAdDismissHandler(activity));
        Log.i("TAG", "onAdLoaded");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("TAG", adError.getMessage());
        activity.nativeAdTwo = null;
    }
}
