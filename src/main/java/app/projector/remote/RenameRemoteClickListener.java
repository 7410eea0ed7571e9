/*
 * Renames a saved remote through a custom dialog. The text field starts with the row's current
 * name, and Cancel only dismisses the dialog. Save writes the typed text to the livetv row and
 * rebinds that row in SavedRemoteListAdapter.
 */
package app.projector.remote;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import app.ui.listeners.data.RemoteStore;
import com.brivador.screenvideo.R;

/**
 * Opens a dialog prefilled with the remote's remoteName. On save it writes the typed text as
 * remote_name for that row's tv_id in livetv.
 */
public class RenameRemoteClickListener implements View.OnClickListener {

    public final SavedRemoteListAdapter host;
    public final int position;

    public RenameRemoteClickListener(SavedRemoteListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(host.context);
        dialog.setContentView(R.layout.layout_renameremote_name);
        final EditText text = dialog.findViewById(R.id.edittext_rename);
        text.setText(host.remoteStore.getAllRemotes().get(position).remoteName);

        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.txt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteStore remoteStore = host.remoteStore;
                // The tv_id is looked up again by position when Save is tapped. It is used both as
                // the update key and as the unchanged tv_id value.
                String str = remoteStore.getAllRemotes().get(position).tvId;
                // The text is stored exactly as typed, so an empty field saves an empty name.
                String newName = text.getText().toString();
                SQLiteDatabase writableDatabase = remoteStore.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("tv_id", str);
                contentValues.put("remote_name", newName);
                writableDatabase.update("livetv", contentValues, "tv_id = ?", new String[]{str});
                // Asks the adapter to rebind only this row, then closes the dialog.
                host.notifyItemRangeChanged(position, 1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
