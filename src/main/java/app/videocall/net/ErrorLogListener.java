package app.videocall.net;

import android.util.Log;

import com.brivador.screenvideo.activity.videocall.BetweenActivity;

import d.b.b.p;
import d.b.b.t;

/**
 * Error handler that only logs the message and leaves the activity's state unchanged.
 */
public class ErrorLogListener implements p.a_2 {

   public final BetweenActivity activity;

   public ErrorLogListener(BetweenActivity activity) {

      this.activity = activity;
   }

   @Override
   public void a(t error) {

      Log.e("TAG", "onErrorResponse: " + error.getMessage());
   }
}
