/* Stand-in for Google Mobile Ads (not served): an offline SDK in which every load fails with no fill. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdImpression() {}
    public void onAdLoaded() {}
}
