/*
 * Opens remotes.db and creates the livetv table on first use. getAllRemotes reads every row into a
 * RemoteItem list through a read-only query.
 */
package app.ui.listeners.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved remotes: one row per remote in the "livetv" table (tv_id, remote_name, category).
 */
public class RemoteStore extends SQLiteOpenHelper {

    public RemoteStore(Context context) {
        // The database is at version 1, and onUpgrade does nothing, so raising the version would
        // leave the old table as it is.
        super(context, "remotes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE livetv (tv_id INTEGER PRIMARY KEY AUTOINCREMENT, remote_name TEXT, category TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every saved remote, oldest first: tvId = tv_id, remoteName = remote_name, and category.
     */
    public List<RemoteItem> getAllRemotes() {
        List<RemoteItem> remotes = new ArrayList<>();
        // Rows are ordered by tv_id. AUTOINCREMENT keys only grow, so rows come back in insertion
        // order.
        Cursor cursor = getReadableDatabase().query("livetv", new String[]{"tv_id", "remote_name", "category"},
                null, null, null, null, "tv_id");
        try {
            while (cursor.moveToNext()) {
                RemoteItem item = new RemoteItem();
                // The integer key is read as text.
                item.tvId = cursor.getString(0);
                item.remoteName = cursor.getString(1);
                item.category = cursor.getString(2);
                remotes.add(item);
            }
        } finally {
            // Closed in finally, so the cursor is released even if a read throws. An empty table
            // gives an empty list.
            cursor.close();
        }
        return remotes;
    }
}
