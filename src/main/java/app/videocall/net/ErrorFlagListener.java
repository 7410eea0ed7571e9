/*
 * Volley error callback that clears the activity's backFlag on any failed request;
 * VideoUrlResponseListener sets the same flag to true after a successful parse.
 */
package app.videocall.net;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorFlagListener implements Response.ErrorListener {

    public final BetweenActivity activity;

    public ErrorFlagListener(BetweenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.backFlag=false;
    }
}
