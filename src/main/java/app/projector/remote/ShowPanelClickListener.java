/*
 * Expands a saved-remote row's action panel: a tap shows holder.panelView and hides
 * holder.mainView, and HidePanelClickListener undoes this.
 */
package app.projector.remote;

import android.view.View;

public class ShowPanelClickListener implements View.OnClickListener {

    public final SavedRemoteListAdapter.RemoteHolder holder;

    public ShowPanelClickListener(SavedRemoteListAdapter remoteListAdapter, SavedRemoteListAdapter.RemoteHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.panelView.setVisibility(View.VISIBLE);
        this.holder.mainView.setVisibility(View.GONE);
    }
}
