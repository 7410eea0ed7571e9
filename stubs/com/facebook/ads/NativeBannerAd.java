/* Stand-in for Facebook Audience Network (not served): an offline SDK in which every load fails with no fill. */
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends OfflineAd {
    public NativeBannerAd(Context context, String placementId) {}
}
