/*
 * Loads and shows one app-open ad for the activity it was built with, and reports each outcome to
 * an AppOpenAdListener. loadAd requests a portrait ad under AppConfig.primaryAppOpenId and keeps
 * it in appOpenAd on success. showAd needs that stored ad, so it must come after a successful
 * load. It clears the field once the ad is dismissed or fails to show, so a later showAd reports
 * failure until loadAd stores a new ad.
 */
package com.brivador.screenvideo.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppConfig;

/**
 * App-open ad of one screen: loadAd fetches it, showAd shows it. Every call ends in exactly one
 * listener call.
 */
public class AppOpenManager {
    public final Activity activity;
    public AppOpenAd appOpenAd;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(final AppOpenAdListener listener) {
        AppOpenAd.load(activity, AppConfig.primaryAppOpenId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The ad is stored only on success; a failed load leaves any earlier ad in
                        // the field.
                        appOpenAd = ad;
                        listener.onAdDone();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        listener.onAdFailed(error.getMessage());
                    }
                });
    }

    public void showAd(final AppOpenAdListener listener) {
        // With no loaded ad, or after the last one was used up, this reports failure at once
        // instead of calling show.
        if (appOpenAd == null) {
            listener.onAdFailed("The app open ad is not loaded.");
            return;
        }
        // The callback is set before show so that the dismiss or failure event reaches this
        // listener.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropping the used ad makes the next showAd fail until a new load succeeds.
                appOpenAd = null;
                listener.onAdDone();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                appOpenAd = null;
                listener.onAdFailed(error.getMessage());
            }
        });
        appOpenAd.show(activity);
    }

    public interface AppOpenAdListener {
        void onAdDone();

        void onAdFailed(String error);
    }
}
