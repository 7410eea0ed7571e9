package app.ads.callbacks;

import android.util.Log;

import com.brivador.screenvideo.activity.Splash_Activity;

/**
 * Config error listener for Splash_Activity.
 */
public class SplashConfigErrorListener implements d.b.b.p.a_2 {
    public final Splash_Activity activity;

    public SplashConfigErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    /**
     * This only logs; no route is posted, so after a request error the splash stays open.
     */
    @Override
    public void a(d.b.b.t error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
