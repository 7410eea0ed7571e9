/*
 * Confirms and deletes one saved remote from a saved-remotes row. A tap opens an alert dialog
 * whose title and message use the remote at the row's position in host.remoteStore. Delete removes
 * that remote's livetv row and refreshes the adapter. Once no remotes remain, it switches the
 * MainActivity host to its add-remote state.
 */
package app.projector.remote;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brivador.screenvideo.activity.ProjectorRemote.MainActivity;

public class DeleteRemoteClickListener implements View.OnClickListener {


    public final SavedRemoteListAdapter host;
    public final int position;

    public DeleteRemoteClickListener(SavedRemoteListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(host.context);
        // The title is the remote's category followed by " TV".
        builder.setTitle(host.remoteStore.getAllRemotes().get(position).category + " TV");
        builder.setMessage("Delete the remote " + host.remoteStore.getAllRemotes().get(position).remoteName + " ?");
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                try {
                    // The remote's tv_id is looked up by position first and then used as the key
                    // for the delete. The position was fixed when this listener was created.
                    host.remoteStore.getWritableDatabase().delete("livetv", "tv_id = ?", new String[]{host.remoteStore.getAllRemotes().get(position).tvId});
                    host.notifyItemRangeChanged(position, 1);
                    host.notifyDataSetChanged();
                    // When the store is empty, addRemoteMain is shown and the list and its header
                    // are hidden. host.context must be a MainActivity, or the cast throws.
                    if (host.remoteStore.getAllRemotes().size() == 0) {
                        ((MainActivity) host.context).addRemoteMain.setVisibility(View.VISIBLE);
                        ((MainActivity) host.context).recyclerSavedList.setVisibility(View.GONE);
                        ((MainActivity) host.context).addRemoteHeader.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any failure is only logged, and the dialog closes without further UI
                    // changes.
                    e.printStackTrace();
                    return;
                }
            }

        });
        // With a null listener, Cancel just dismisses the dialog.
        builder.setNegativeButton("Cancel", null);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.create().show();
    }
}
