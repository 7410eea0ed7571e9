/*
 * Volley error callback that only writes the error's message to the error log under the tag "TAG";
 * it never reads the activity reference it holds.
 */
package app.videocall.net;

import android.util.Log;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorLogListener implements Response.ErrorListener {

   public final BetweenActivity activity;

   public ErrorLogListener(BetweenActivity activity) {

      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {

      Log.e("TAG", "onErrorResponse: " + error.getMessage());
   }
}
