/* Stand-in for Facebook Audience Network (not served): an offline SDK in which every load fails with no fill. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends OfflineAd {
    public InterstitialAd(Context context, String placementId) {}

    /** Never reached: no ad ever loads. */
    public boolean show() { return false; }
}
