/*
 * Volley error listener for the exit screen's request: it only logs the error message under "TAG"
 * and leaves the held activity and its list unchanged.
 */
package app.ads.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivador.screenvideo.activity.ExitActivity1;

public class ExitAppsErrorListener implements Response.ErrorListener {
    public final ExitActivity1 activity;

    public ExitAppsErrorListener(ExitActivity1 activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
