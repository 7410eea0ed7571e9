/*
 * Delayed route for mode "3" after 1000 ms. It opens Startone instead of First_Activity, then
 * finishes the splash activity.
 */
package app.ads.callbacks;

import android.content.Intent;

import com.brivador.screenvideo.activity.Startone;

public class SplashRouteThree implements Runnable {
    public final SplashConfigResponseListener parent;
    public SplashRouteThree(SplashConfigResponseListener parent) { this.parent = parent; }
    @Override
    public void run() {
        parent.activity.startActivity(new Intent(parent.activity, Startone.class));
        parent.activity.finish();
    }
}
