/*
 * Sends a row tap to the adapter's callback with the position and the string at that index in
 * displayedItems, so both refer to the filtered list.
 */
package app.projector.remote;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

    public final RemoteListAdapter adapter;
    public final int position;

    public ItemClickListener(RemoteListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        adapter.callback.onItemSelected(position, adapter.displayedItems.get(position));
    }

}
