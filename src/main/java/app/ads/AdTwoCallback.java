package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the ad 2 slot so a used ad is never shown twice, then reloads it. The completion callback
 * fires on dismissal or on a failure to show.
 */
public class AdTwoCallback extends FullScreenContentCallback {
    public final AdManager2.AdTwo owner;

    public AdTwoCallback(final AdManager2.AdTwo owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        this.owner.manager.twoAd = null;
        Log.d("TAG", "The ad 2 was dismissed.");
        // Preload the next interstitial ad.
        owner.manager.reloadSecond(owner.activity);

        // The callback runs at most once.
        if (owner.manager.callback != null) {
            owner.manager.callback.onComplete();
            owner.manager.callback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Called when fullscreen content failed to show.
        this.owner.manager.twoAd = null;
        Log.d("TAG", "The ad 2 failed to show.");
        // Preload the next interstitial ad.
        owner.manager.reloadSecond(owner.activity);
        if (owner.manager.callback != null) {
            owner.manager.callback.onComplete();
            owner.manager.callback = null;
        }
    }
}
