/*
 * Volley error listener for Startone's request: it only logs the error message under "TAG" and
 * leaves the held activity and its list unchanged.
 */
package app.ads.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivador.screenvideo.activity.Startone;

public class StartoneErrorListener implements Response.ErrorListener {
    public final Startone activity;

    public StartoneErrorListener(Startone activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "onErrorResponse: " + error.getMessage());
    }
}
