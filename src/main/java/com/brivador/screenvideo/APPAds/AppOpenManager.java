/*
 * Shows an app-open ad whenever the whole app comes to the foreground, and keeps one loaded ad
 * ready for that moment. The constructor registers the instance for activity callbacks, which
 * track the activity in front in currentActivity. It also registers with the process lifecycle,
 * whose start event calls onStart. onStart shows the held ad in currentActivity when the ad is
 * fresh and isShowingAd is false; otherwise it calls fetchAd to load one. A loaded ad counts as
 * fresh for four hours from loadTime.
 */
package com.brivador.screenvideo.APPAds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.brivador.screenvideo.Projector_App;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppConfig;

import app.ads.model.AppOpenAdCallback;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";

    /**
     * Set on every activity start and resume, and cleared only when that same activity is
     * destroyed; it is the activity the ad is shown in.
     */
    public Activity currentActivity;

    /**
     * Static and only read in this class; onStart skips showing while it is true.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public long loadTime = 0;
    public final Projector_App application;

    public Activity startedActivity;

    public AppOpenManager(Projector_App application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Loads an app-open ad unless a fresh one is already held. */
    public void fetchAd() {
        // A fresh ad already held makes the call a no-op. An expired one falls through and is
        // replaced when the new load succeeds.
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load leaves appOpenAd unchanged, so the next start event tries again.
                Log.d(LOG_TAG, "onAdFailedToLoad: " + error.getMessage());
            }
        };
        AppOpenAd.load(application, AppConfig.primaryAppOpenId, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AppOpenManager.ShowAdListener showAdListener = new AppOpenManager.ShowAdListener() {

        };

        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, showAdListener));
            appOpenAd.show(currentActivity);
        } else {
            fetchAd();
        }

        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Empty listener passed along with the ad's full-screen callback.
     */
    public interface ShowAdListener {

    }

    /** Check if ad exists and can be shown. */
    private boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: with 4 hours the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago is
        // fresh and one loaded exactly 4 h ago is not, because the test is strict.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

}
