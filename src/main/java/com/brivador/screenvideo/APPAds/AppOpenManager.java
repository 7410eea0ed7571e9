package com.brivador.screenvideo.APPAds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import d.f.b.b.a.u.a_2;
import d.f.b.b.h.a.ek;

import app.ads.model.AppOpenAdCallback;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";

    public Activity currentActivity;

    public static boolean isShowingAd = false;
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;

    public Activity startedActivity;

    /** LifecycleObserver methods */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Empty implementation: the interface declares no methods and serves only as an argument
        // to AppOpenAdCallback.
        AppOpenManager.FullScreenAdCallback fullScreenAdCallback = new AppOpenManager.FullScreenAdCallback() {

        };

        // Shows only when no ad is on screen and one is loaded and still fresh. isShowingAd is
        // static, so every instance shares it.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");
            ((ek) appOpenAd).b.d = new AppOpenAdCallback(this, fullScreenAdCallback);
            appOpenAd.b(currentActivity);
        }

        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Empty listener passed along with the ad's full-screen callback.
     */
    public interface FullScreenAdCallback {

    }

    /** Check if ad exists and can be shown. */
    private boolean isAdAvailable() {
        // Four hours is 4 × 3,600,000 = 14,400,000 ms.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /** Utility method to check if ad was loaded less than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - 0L;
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
        // Cleared when any activity is destroyed, not only the current one, so it can be null
        // while another activity is still visible.
        currentActivity = null;
    }

}
