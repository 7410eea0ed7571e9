/* Stand-in for Facebook Audience Network (not served): an offline SDK in which every load fails with no fill. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends OfflineAd {
    public NativeAd(Context context, String placementId) {}
}
