/*
 * Handles a failed config request by logging the Volley error message, then starting
 * First_Activity and finishing the splash so that back does not return to it.
 */
package app.ads.callbacks;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.brivador.screenvideo.activity.First_Activity;
import com.brivador.screenvideo.activity.Splash_Activity;

/**
 * Config error listener for Splash_Activity.
 */
public class SplashConfigErrorListener implements Response.ErrorListener {
    public final Splash_Activity activity;

    public SplashConfigErrorListener(Splash_Activity activity) {
        this.activity = activity;
    }

    /**
     * Logs, then routes to First_Activity as SplashRouteOnError does.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
        // Unlike the routes taken on a bad response, this one runs at once, with no Handler delay.
        activity.startActivity(new Intent(activity, First_Activity.class));
        activity.finish();
    }
}
