/*
 * Ends the splash once the app-open ad step of the mode "1" path completes. It starts
 * First_Activity and finishes the splash so that back does not return to it.
 */
package app.ads.callbacks;

import android.content.Intent;

import com.brivador.screenvideo.activity.First_Activity;
import com.brivador.screenvideo.activity.Splash_Activity;
import app.ads.AdCompletionListener;

/**
 * Ad completion for exit ads in Splash_Activity.
 */
public class SplashExitToFirst implements AdCompletionListener {
    public final Splash_Activity activity;

    public SplashExitToFirst(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.startActivity(new Intent(activity, First_Activity.class));
        activity.finish();
    }
}
