/*
 * On load it closes the static AdManager.progressDialog and shows the interstitial. After the ad
 * is dismissed, or if the load fails, it starts the pending intent directly, so an ad error never
 * stops navigation. Every callback that can end the flow dismisses the dialog first, and a null
 * intent ends the flow without starting anything.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Same flow as PromoFallbackInterstitialListener, but with no image fragment on error.
 */
public class SimpleInterstitialListener implements InterstitialAdListener {
    public final Intent intent;
    public final Context context;
    public final InterstitialAd interstitial;

    public SimpleInterstitialListener(Intent intent, Context context, InterstitialAd interstitial) {
        this.intent = intent;
        this.context = context;
        this.interstitial = interstitial;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdManager.progressDialog.dismiss();
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Calling dismiss has no effect if onAdLoaded already closed the dialog.
        AdManager.progressDialog.dismiss();
        if(intent!=null) {
            context.startActivity(intent);
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdManager.progressDialog.dismiss();
        // Ad error callback
        Log.e("TAG","onError:fbinter"+adError.getErrorMessage());
        if(intent!=null) {
            // Unlike the promo listener, the error path navigates straight away and shows no
            // fallback screen.
            context.startActivity(intent);
        }


    }
    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.progressDialog.dismiss();
        // The ad is shown as soon as loading finishes, and its later dismissal starts the intent.
        interstitial.show();

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
