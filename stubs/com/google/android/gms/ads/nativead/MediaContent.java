/* Stand-in for Google Mobile Ads (not served): an offline SDK in which every load fails with no fill. */
package com.google.android.gms.ads.nativead;

public interface MediaContent {}
