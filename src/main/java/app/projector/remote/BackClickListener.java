/*
 * Forwards a click on its view to the activity's own back handling, so the button acts like the
 * system Back key.
 */
package app.projector.remote;

import android.view.View;

import com.brivador.screenvideo.activity.ProjectorRemote.Remote_Activity;

public class BackClickListener implements View.OnClickListener {
    public final Remote_Activity activity;

    public BackClickListener(Remote_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
