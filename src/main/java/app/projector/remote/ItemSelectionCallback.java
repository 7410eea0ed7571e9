/*
 * Receives the position and item of a row tapped in RemoteListAdapter.
 */
package app.projector.remote;

public interface ItemSelectionCallback {
    void onItemSelected(int position, Object item);
}
