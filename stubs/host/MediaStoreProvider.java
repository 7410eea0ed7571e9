/* Stand-in for Android's MediaStore provider on the JVM host (Robolectric has none): it answers
 * queries on the external images and video tables from the image and video files under a folder,
 * the system property "app.media". As on a device, a file directly in that top folder has no bucket
 * name. The start and the tests register it for the "media" authority. */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Scans the folder into an in-memory table of the kind asked for, then runs the query on it. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean video = uri.getPathSegments().contains("video");
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE media (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " _size INTEGER, mime_type TEXT, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER,"
                + " date_modified INTEGER, datetaken INTEGER, duration INTEGER, width INTEGER, height INTEGER, resolution TEXT)");
        String root = System.getProperty("app.media");
        if (root != null) {
            scan(db, new File(root), video);
        }
        return db.query("media", projection, selection, selectionArgs, null, null, sortOrder);
    }

    private static void scan(SQLiteDatabase db, File dir, boolean video) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                scan(db, f, video);
                continue;
            }
            String name = f.getName();
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
            String mime = ext.matches("mp4|m4v|3gp|webm|mkv") ? "video/" + ext : ext.matches("jpg|jpeg|png|gif|webp") ? "image/" + ext : null;
            if (mime == null || mime.startsWith("video") != video) {
                continue;
            }
            ContentValues v = new ContentValues();
            v.put("_data", f.getAbsolutePath());
            v.put("_display_name", name);
            v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
            v.put("_size", f.length());
            v.put("mime_type", mime);
            v.put("bucket_id", String.valueOf(dir.getAbsolutePath().hashCode()));
            v.put("bucket_display_name", dir.getPath().equals(new File(System.getProperty("app.media")).getPath()) ? null : dir.getName());
            v.put("date_added", f.lastModified() / 1000);
            v.put("date_modified", f.lastModified() / 1000);
            v.put("datetaken", f.lastModified());
            v.put("duration", 0);
            v.put("width", 0);
            v.put("height", 0);
            db.insert("media", null, v);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
