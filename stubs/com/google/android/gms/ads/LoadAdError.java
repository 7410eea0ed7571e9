/* Stand-in for Google Mobile Ads (not served): an offline SDK in which every load fails with no fill. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) { super(code, message); }
}
