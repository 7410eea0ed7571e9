/* Stand-in for Facebook Audience Network (not served): an offline SDK in which every load fails with no fill. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    public enum Type { HEIGHT_100 }

    /** Never reached: no ad ever loads. */
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) { return new View(context); }
}
