/*
 * Collapses a saved-remote row's action panel: a tap hides holder.panelView and shows
 * holder.mainView again, the reverse of ShowPanelClickListener.
 */
package app.projector.remote;

import android.view.View;

public class HidePanelClickListener implements View.OnClickListener {

    public final SavedRemoteListAdapter.RemoteHolder holder;

    public HidePanelClickListener(SavedRemoteListAdapter remoteListAdapter, SavedRemoteListAdapter.RemoteHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        this.holder.panelView.setVisibility(View.GONE);
        this.holder.mainView.setVisibility(View.VISIBLE);
    }
}
