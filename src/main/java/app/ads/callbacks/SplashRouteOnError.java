/*
 * Delayed route for a false status or a JSON parse failure after 3000 ms. It opens First_Activity,
 * then finishes the splash activity.
 */
package app.ads.callbacks;

import android.content.Intent;

import com.brivador.screenvideo.activity.First_Activity;

public class SplashRouteOnError implements Runnable {
    public final SplashConfigResponseListener parent;
    public SplashRouteOnError(SplashConfigResponseListener parent) { this.parent = parent; }
    @Override
    public void run() {
        parent.activity.startActivity(new Intent(parent.activity, First_Activity.class));
        parent.activity.finish();
    }
}
