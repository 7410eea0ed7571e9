package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the ad 1 slot so a used ad is never shown twice, then reloads it. The completion callback
 * fires on dismissal or on a failure to show.
 */
public class AdOneCallback extends FullScreenContentCallback {
    public final AdManager2.AdOne owner;

    public AdOneCallback(final AdManager2.AdOne owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        this.owner.manager.oneAd = null;
        Log.d("TAG", "The ad 1 was dismissed.");
        // Preload the next interstitial ad.
        owner.manager.reloadFirst(owner.activity);

        // The callback runs at most once.
        if (owner.manager.callback != null) {
            owner.manager.callback.onComplete();
            owner.manager.callback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Called when fullscreen content failed to show.
        this.owner.manager.oneAd = null;
        Log.d("TAG", "The ad 1 failed to show.");
        // Preload the next interstitial ad.
        owner.manager.reloadFirst(owner.activity);
        if (owner.manager.callback != null) {
            owner.manager.callback.onComplete();
            owner.manager.callback = null;
        }
    }
}
