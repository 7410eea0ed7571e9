/*
 * Keeps one process-wide manager that holds three interstitial ads, loaded from the ad ids in
 * AppConfig. Each preload call starts an asynchronous load, and its load callback writes the
 * result into its own slot field (or null on failure) and attaches a full-screen callback. Every
 * show method picks a slot and goes through show, which stores the caller's AdCallback in the
 * shared callback field before displaying the ad. A slot must be preloaded, and its load finished,
 * before a show can display it; until then the caller simply continues.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Three preloaded interstitial slots (primary, secondary and tertiary ids). A show with no ad in
 * its slot calls onComplete at once; a shown ad calls it when dismissed or when it fails to show.
 */
public class AdManager2 {

    /**
     * Created lazily by getInstance. Every caller shares this one object, and with it the three
     * slots and the pending callback.
     */
    public static AdManager2 instance = null;
    /**
     * Each slot is null until its load succeeds and is set back to null when a load fails. Each
     * load callback writes only its own slot.
     */
    public InterstitialAd oneAd, twoAd, threeAd;
    /**
     * There is only one pending callback: a show on any slot replaces whatever an earlier show
     * stored here.
     */
    public AdCallback callback;

    public static AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    public void preloadPrimary(Activity activity) {
        // Each call builds a fresh request. The ad arrives later through AdOne, so right after
        // this returns oneAd still holds its old value or null.
        InterstitialAd.load(activity, AppConfig.primaryInterstitialId, new AdRequest.Builder().build(), new AdOne(this, activity));
    }

    public void preloadSecondary(Activity activity) {
        InterstitialAd.load(activity, AppConfig.secondaryInterstitialId, new AdRequest.Builder().build(), new AdTwo(this, activity));
    }

    public void preloadTertiary(Activity activity) {
        InterstitialAd.load(activity, AppConfig.tertiaryInterstitialId, new AdRequest.Builder().build(), new AdThree(this, activity));
    }

    /**
     * Reloading is the same as preloading: a new load whose result overwrites the slot when it
     * arrives.
     */
    public void reloadFirst(Activity activity) {
        preloadPrimary(activity);
    }

    public void reloadSecond(Activity activity) {
        preloadSecondary(activity);
    }

    public void reloadThird(Activity activity) {
        preloadTertiary(activity);
    }

    /**
     * The caller passes in the slot. A null ad goes straight to onComplete and leaves the stored
     * callback untouched.
     */
    public void show(InterstitialAd ad, Activity activity, AdCallback callback) {
        if (ad == null) {
            callback.onComplete();
            return;
        }
        // Stored before displaying, so it is already in place when the ad's full-screen events
        // arrive.
        this.callback = callback;
        ad.show(activity);
    }

    // Forward taps use the primary slot.
    public void showAd(Activity activity, AdCallback callback) { show(oneAd, activity, callback); }
    public void showAdThenRun(Activity activity, AdCallback callback) { show(oneAd, activity, callback); }
    public void showAdAndNavigate(Activity activity, AdCallback callback) { show(oneAd, activity, callback); }
    public void showInterstitial(Activity activity, AdCallback callback) { show(oneAd, activity, callback); }
    public void showInterstitialAd(Activity activity, AdCallback callback) { show(oneAd, activity, callback); }
    public void showPrimaryAd(Activity activity, AdCallback callback) { show(oneAd, activity, callback); }
    public void showClickInterstitial(Activity activity, AdCallback callback) { show(oneAd, activity, callback); }
    /**
     * This is the only method that reads the secondary slot.
     */
    public void showSecondaryAd(Activity activity, AdCallback callback) { show(twoAd, activity, callback); }
    // Back and exit use the tertiary slot.
    public void showBackInterstitial(Activity activity, AdCallback callback) { show(threeAd, activity, callback); }
    public void showBackPressAd(Activity activity, AdCallback callback) { show(threeAd, activity, callback); }
    public void showExitAd(Activity activity, AdCallback callback) { show(threeAd, activity, callback); }

    /**
     * What the caller runs after the ad step; show calls it directly when the slot is empty.
     */
    public interface AdCallback {
        void onComplete();
    }

    /**
     * Load callback for the primary slot. AdTwo and AdThree differ only in which slot field they
     * write and which full-screen callback type they attach.
     */
    public static class AdOne extends InterstitialAdLoadCallback {
        public final AdManager2 manager;
        public final Activity activity;

        public AdOne(AdManager2 manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            manager.oneAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new AdOneCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // Clearing the slot also drops any ad an earlier load left there, so after a failed
            // reload the next primary show completes at once.
            manager.oneAd = null;
        }
    }

    public static class AdTwo extends InterstitialAdLoadCallback {
        public final AdManager2 manager;
        public final Activity activity;

        public AdTwo(AdManager2 manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            manager.twoAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new AdTwoCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            manager.twoAd = null;
        }
    }

    public static class AdThree extends InterstitialAdLoadCallback {
        public final AdManager2 manager;
        public final Activity activity;

        public AdThree(AdManager2 manager, Activity activity) {
            this.manager = manager;
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            manager.threeAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new AdThreeCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            manager.threeAd = null;
        }
    }
}
