package app.ads;

import android.util.Log;

import d.f.b.b.a.a_2;
import d.f.b.b.a.l;

/**
 * Clears the ad 1 slot so a used ad is never shown twice, then reloads it. The completion callback
 * fires only on dismissal.
 */
public class AdOneCallback extends l {
    public final AdManager2.AdOne owner;

    public AdOneCallback(final AdManager2.AdOne owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        this.owner.manager.oneAd = null;
        Log.d("TAG", "The ad 1 was dismissed.");
        // Preload the next interstitial ad.
        owner.manager.reloadFirst(owner.ad);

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
        this.owner.manager.oneAd = null;
        Log.d("TAG", "The ad 1 failed to show.");
        // Preload the next interstitial ad.
        owner.manager.reloadFirst(owner.ad);
    }
}
