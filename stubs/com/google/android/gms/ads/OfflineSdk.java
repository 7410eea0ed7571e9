/* Stand-in for Google Mobile Ads (not served): an offline SDK in which every load fails with no fill. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class OfflineSdk {
    private OfflineSdk() {}

    /** Delivers the no-fill answer on the main thread a moment later, as a network answer would come. */
    public static void noFill(final AdLoadCallback<?> callback) {
        later(() -> callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }

    public static void later(Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, 200);
    }
}
