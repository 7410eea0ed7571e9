/*
 * Drives one interstitial load started by AdManager.showInterstitial. Once loaded, it dismisses
 * the shared progress dialog and shows the ad; after the ad is dismissed, it starts the pending
 * intent. On a load error it opens PromoDialogFragment with the image resource, and that fragment
 * then starts the intent. Every callback that can end the flow closes the static progress dialog,
 * and a null intent means nothing follows.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class PromoFallbackInterstitialListener implements InterstitialAdListener {
    public final Intent intent;
    public final Context context;
    public final int imageRes;
    public final FragmentManager fragmentManager;
    public final InterstitialAd interstitial;

    public PromoFallbackInterstitialListener(Intent intent, Context context, int imageRes, FragmentManager fragmentManager, InterstitialAd interstitial) {
        this.intent = intent;
        this.context = context;
        this.imageRes = imageRes;
        this.fragmentManager = fragmentManager;
        this.interstitial = interstitial;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback

        AdManager.progressDialog.dismiss();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The dialog was already closed on load; calling dismiss again has no effect.
        AdManager.progressDialog.dismiss();
        if(intent!=null) {
            context.startActivity(intent);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        AdManager.progressDialog.dismiss();
        Log.e("TAG","onError:fbinter"+adError.getErrorMessage());
        if(intent!=null) {
            // Shown with the caller's FragmentManager; from here the fragment's two tap handlers
            // take over starting the intent.
            new PromoDialogFragment(intent, imageRes).show(fragmentManager, "dialog");
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdManager.progressDialog.dismiss();
        // show() is called right after loading, so the ad appears as soon as it is ready.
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
