package app.ads;

import android.app.Activity;
import android.util.Log;

import d.f.b.b.a.a0.a_2;
import d.f.b.b.a.a0.b_2;
import d.f.b.b.a.m;

/**
 * Shared loader: getInstance creates the instance on first use and returns that same object on
 * every later call.
 */
public class AdLoader {

    public static AdLoader instance = null;
    public Activity activity;
    public AdLoadCallback callback;
    public a_2 loadedAd;

    /**
     * Static so the handlers below can close the dialog that loadAd showed; set back to null once
     * dismissed.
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
            // callback; its second stores the ad and calls c(activity) on it.
            a_2.a(activity, id, new d.f.b.b.a.f_2(new d.f.b.b.a.f_2.a_2()), new b_2() {
                @Override
                public void a(m errorCode) {

                    Log.e("TAG", errorCode.b);
                    loadedAd = null;

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }

                    // The callback is cleared after use, so onFinished runs at most once per
                    // loadAd.
                    if (AdLoader.this.callback != null) {
                        AdLoader.this.callback.onFinished();
                        AdLoader.this.callback = null;
                    }
                    String error = String.format(
                            "domain: %s, code: %d, message: %s", errorCode.c, errorCode.a, errorCode.b);

                }

                @Override
                public void b(a_2 ad) {
                    loadedAd = ad;
                    Log.e("TAG", "onAdLoaded");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                        if (loadedAd != null) {
                            loadedAd.c(activity);
                        }

                    ad.b(new AdCallback(this));
                }
            });

        this.callback = callback;
        // With an ad already stored, c(activity) is called at once; otherwise a loading dialog
        // stays up until a handler closes it.
        if (loadedAd != null) {

            loadedAd.c(activity);

        }
        else {
            // no ad ready yet: show a loading dialog while the request runs
            progressDialog = new LoadingDialog(this.activity);
            // No dialog is shown for a finishing activity; any exception from show is only
            // printed.
            if (!activity.isFinishing()) {
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface AdLoadCallback {

        void onFinished();
    }
}
