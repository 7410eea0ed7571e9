/*
 * Hides the testing remote's checkLayout when tapped and leaves the other controls as they are.
 */
package app.projector.remote;

import android.view.View;

import com.brivador.screenvideo.activity.ProjectorRemote.ActivityTestingRemote;

public class RemoteHideClickListener implements View.OnClickListener {

    public final ActivityTestingRemote remote;

    public RemoteHideClickListener(ActivityTestingRemote remote) {
        this.remote = remote;
    }

    @Override
    public void onClick(View v) {
        remote.checkLayout.setVisibility(View.GONE);
    }
}
