/* Stand-in for Facebook Audience Network (not served): an offline SDK in which every load fails with no fill. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** The load every ad type shares: it never fills; the listener hears NO_FILL on the main thread a moment later. */
public abstract class OfflineAd implements Ad {
    public void loadAd(LoadConfig config) {
        final AdListener listener = config.listener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onError(this, AdError.NO_FILL), 200);
        }
    }

    public LoadConfigBuilder buildLoadAdConfig() { return new LoadConfigBuilder(); }

    public boolean isAdLoaded() { return false; }

    public static class LoadConfig {
        final AdListener listener;

        LoadConfig(AdListener listener) { this.listener = listener; }
    }

    public static class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener l) { listener = l; return this; }
        public LoadConfig build() { return new LoadConfig(listener); }
    }
}
