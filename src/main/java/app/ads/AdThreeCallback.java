package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears the ad 3 slot so a used ad is never shown twice, then reloads it. The completion callback
 * fires on dismissal or on a failure to show.
 */
public class AdThreeCallback extends FullScreenContentCallback {
    public final AdManager2.AdThree owner;

    public AdThreeCallback(final AdManager2.AdThree owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        this.owner.manager.threeAd = null;
        Log.d("TAG", "The ad 3 was dismissed.");
        // Preload the next interstitial ad.
        owner.manager.reloadThird(owner.activity);

        // The callback runs at most once.
        if (owner.manager.callback != null) {
            owner.manager.callback.onComplete();
            owner.manager.callback = null;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        // Called when fullscreen content failed to show.
        this.owner.manager.threeAd = null;
        Log.d("TAG", "The ad 3 failed to show.");
        // Preload the next interstitial ad.
        owner.manager.reloadThird(owner.activity);
        if (owner.manager.callback != null) {
            owner.manager.callback.onComplete();
            owner.manager.callback = null;
        }
    }
}
