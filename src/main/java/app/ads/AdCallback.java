package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears loadedAd when the ad is dismissed or fails to show. onFinished runs on either, once,
 * and no reload happens here.
 */
public class AdCallback extends FullScreenContentCallback {
    public final AdLoader.LoadHandler owner;



    public AdCallback(final AdLoader.LoadHandler owner) {
        this.owner = owner;

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        this.owner.loader.loadedAd = null;
        Log.d("TAG", "The ad was dismissed.");

        if (owner.loader.callback != null) {
            owner.loader.callback.onFinished();
            owner.loader.callback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Called when fullscreen content failed to show.
        owner.loader.loadedAd = null;
        Log.d("TAG", "The ad failed to show.");
        if (owner.loader.callback != null) {
            owner.loader.callback.onFinished();
            owner.loader.callback = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
