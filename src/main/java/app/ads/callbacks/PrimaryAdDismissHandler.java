/*
 * Full-screen callback attached to the splash screen's first interstitial. Dismissal starts a
 * fresh load of the primary interstitial id with a new request. The SplashPrimaryAdLoader used for
 * that load stores the result in nativeAdOne and attaches another of these handlers, so each
 * dismissed ad is followed by a new load. Failed-to-show and shown events do nothing.
 */
package app.ads.callbacks;

import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AppConfig;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class PrimaryAdDismissHandler extends FullScreenContentCallback {
    public final Splash_Activity activity;

    public PrimaryAdDismissHandler(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAd.load(
                activity,
                AppConfig.primaryInterstitialId,
                new AdRequest.Builder().build(),
                new SplashPrimaryAdLoader(activity)
        );
    }
}
