/*
 * Delayed route for any unrecognised mode after 3000 ms. It opens First_Activity from the
 * listener's splash activity, then finishes the splash.
 */
package app.ads.callbacks;

import android.content.Intent;

import com.brivador.screenvideo.activity.First_Activity;

public class SplashRouteFallback implements Runnable {
    public final SplashConfigResponseListener parent;
    public SplashRouteFallback(SplashConfigResponseListener parent) { this.parent = parent; }
    @Override
    public void run() {
        parent.activity.startActivity(new Intent(parent.activity, First_Activity.class));
        parent.activity.finish();
    }
}
