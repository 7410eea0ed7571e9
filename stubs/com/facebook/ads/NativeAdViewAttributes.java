/* Stand-in for Facebook Audience Network (not served): an offline SDK in which every load fails with no fill. */
package com.facebook.ads;

import android.content.Context;

public class NativeAdViewAttributes {
    public NativeAdViewAttributes(Context context) {}

    public NativeAdViewAttributes setBackgroundColor(int c) { return this; }
    public NativeAdViewAttributes setTitleTextColor(int c) { return this; }
    public NativeAdViewAttributes setDescriptionTextColor(int c) { return this; }
    public NativeAdViewAttributes setButtonColor(int c) { return this; }
    public NativeAdViewAttributes setButtonBorderColor(int c) { return this; }
    public NativeAdViewAttributes setButtonTextColor(int c) { return this; }
}
