package app.ads;

import android.util.Log;

import d.f.b.b.a.a_2;
import d.f.b.b.a.l;

/**
 * Clears the ad 3 slot so a used ad is never shown twice, then reloads it. The completion callback
 * fires only on dismissal.
 */
public class AdThreeCallback extends l {
    public final AdManager2.AdThree owner;

    public AdThreeCallback(final AdManager2.AdThree owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        this.owner.manager.threeAd = null;
        Log.d("TAG", "The ad 2 was dismissed.");
        // Preload the next interstitial ad.
        owner.manager.reloadThird(owner.ad);

        // The callback runs at most once. A show failure reloads the ad but leaves the callback
        // pending.
        if (owner.manager.callback != null) {
            owner.manager.callback.onComplete();
            owner.manager.callback = null;
        }
    }

    @Override
    public void b(final a_2 adError) {
        // Called when fullscreen content failed to show.
        this.owner.manager.threeAd = null;
        Log.d("TAG", "The ad 2 failed to show.");
        // Preload the next interstitial ad.
        owner.manager.reloadThird(owner.ad);
    }
}
