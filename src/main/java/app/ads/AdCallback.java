package app.ads;

import android.util.Log;

import d.f.b.b.a.a_2;
import d.f.b.b.a.l;

/**
 * Clears loadedAd when the ad is dismissed or fails to show. onFinished runs only on dismissal,
 * once, and no reload happens here.
 */
public class AdCallback extends l {
    public final AdLoader.LoadState owner;



    public AdCallback(final AdLoader.LoadState owner) {
        this.owner = owner;

    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        this.owner.loader.loadedAd = null;
        Log.d("TAG", "The ad was dismissed.");

        // A show failure leaves the callback pending.
        if (owner.loader.callback != null) {
            owner.loader.callback.onFinished();
            owner.loader.callback = null;
        }
    }

    @Override
    public void b(final a_2 adError) {
        // Called when fullscreen content failed to show.
        owner.loader.loadedAd = null;
        Log.d("TAG", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
    }
}
