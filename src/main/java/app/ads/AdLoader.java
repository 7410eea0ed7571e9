/*
 * Loads an AdMob interstitial for a caller and shows it on the given activity. A loading dialog
 * covers the wait. getInstance hands out one shared loader, so the stored ad, activity and
 * callback persist between loadAd calls. loadAd records the activity and callback, starts the
 * request, then shows any ad already stored or else raises the dialog. The load handlers close
 * that dialog, and on failure they run the callback once and then drop it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoader {

    /**
     * Created lazily by getInstance; every caller shares this one loader and so also its loadedAd
     * and callback.
     */
    public static AdLoader instance = null;
    public Activity activity;
    public AdLoadCallback callback;
    public InterstitialAd loadedAd;

    /**
     * Static, so one dialog slot serves all loads; loadAd dismisses any previous dialog before
     * replacing it, keeping at most one up from here.
     */
    public static LoadingDialog progressDialog = null;

    public static AdLoader getInstance(){
        if(instance == null){
            instance = new AdLoader();
        }
        return instance;
    }

    public void loadAd(final Activity activity, String id, AdLoadCallback callback) {
        this.callback = callback;
        this.activity = activity;

            // The handler's first method clears loadedAd, closes the dialog and runs the caller's
            // callback; its second stores the ad and shows it on activity.
            InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new LoadHandler() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {

                    Log.e("TAG", error.getMessage());
                    // Clearing the ad makes the next loadAd take the dialog branch instead of
                    // showing a stale ad.
                    loadedAd = null;

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }

                    // The callback is cleared after running, so one stored callback fires at most
                    // once.
                    if (AdLoader.this.callback != null) {
                        AdLoader.this.callback.onFinished();
                        AdLoader.this.callback = null;
                    }

                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    // loadedAd is not cleared after showing, so a later loadAd call finds it
                    // non-null and shows it again at once.
                    loadedAd = ad;
                    Log.e("TAG", "onAdLoaded");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                        if (loadedAd != null) {
                            loadedAd.show(activity);
                        }

                    // The full-screen callback gets this handler, whose loader field leads back to
                    // the shared AdLoader.
                    ad.setFullScreenContentCallback(new AdCallback(this));
                }
            });

        this.callback = callback;
        // With an ad already stored, it is shown at once; otherwise a loading dialog
        // stays up until a handler closes it.
        if (loadedAd != null) {

            loadedAd.show(activity);

        }
        else {
            // no ad ready yet: show a loading dialog while the request runs
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new LoadingDialog(this.activity);
            // The dialog is only shown while the activity is alive, and any exception from show is
            // logged rather than thrown.
            if (!activity.isFinishing()) {
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Gives the anonymous handler in loadAd a loader field, so code holding only the handler can
     * reach the owning AdLoader.
     */
    public abstract class LoadHandler extends InterstitialAdLoadCallback {
        public final AdLoader loader = AdLoader.this;
    }

    public interface AdLoadCallback {

        void onFinished();
    }
}
