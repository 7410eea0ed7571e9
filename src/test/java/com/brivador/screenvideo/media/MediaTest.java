/*
 * Checks the image gallery, the video folder and list pages, and the video player against a media
 * tree written to a temp folder. AppHost's MediaStore provider reads that folder through the
 * app.media property. Each case builds files with media, walks from the launcher to the hub with
 * hub, then opens pages with open and reads their rows through rows, row and paths. tearDown stops
 * the server and clears app.media, so a later case doesn't see this case's folder.
 */
package com.brivador.screenvideo.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.AppHost;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.First_Activity;
import com.brivador.screenvideo.activity.MainActivity;
import com.brivador.screenvideo.activity.Startone;
import com.brivador.screenvideo.activity.images.ImageDisplay;
import com.brivador.screenvideo.activity.images.Images_Activity;
import com.brivador.screenvideo.activity.video.Activity_Video_Folder;
import com.brivador.screenvideo.activity.video.Activity_Video_List;
import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.mirror.core.callbacks.gallery.fragments.ImagePreviewFragment;
import app.ui.video.VideoItem;
import host.MediaStoreProvider;

/** The image gallery, the video folders and the player, from the launcher through the hub. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaTest {
    /**
     * This is the temp folder holding the case's media tree. media() sets it, and image, video and
     * path resolve against it, so those need media() to have run first.
     */
    private File root;

    @After
    public void tearDown() {
        AppHost.tearDown();
        // Clearing the property keeps the provider from reading this case's folder in the next
        // case.
        System.clearProperty("app.media");
    }

    /** Camera (2 images, 2 videos, an Edits subfolder with 1 image), Pictures (2 images), Movies (2 videos). */
    private void media() throws Exception {
        root = Files.createTempDirectory("media").toFile();
        // This is the base modification time in milliseconds; only the offsets added to it matter,
        // because they set the video order.
        long t = 1_700_000_000_000L;
        image("DCIM/Camera/a1.jpg", Color.RED);
        image("DCIM/Camera/a2.jpg", Color.GREEN);
        image("DCIM/Camera/Edits/a3.jpg", Color.BLUE);
        image("Pictures/b1.png", Color.YELLOW);
        image("Pictures/b2.png", Color.MAGENTA);
        // Newest first: Movies/m2, Camera/v2, Movies/m1, Camera/v1 (names sort the other way).
        video("DCIM/Camera/v1.mp4", t + 1000);
        video("DCIM/Camera/v2.mp4", t + 4000);
        video("Movies/m1.mp4", t + 3000);
        video("Movies/m2.mp4", t + 5000);
        // This points the provider at root. Files added afterwards, such as top.jpg in the folder
        // case, are still written before hub lets the app query.
        System.setProperty("app.media", root.getPath());
    }

    private void image(String name, int color) throws Exception {
        File f = new File(root, name);
        f.getParentFile().mkdirs();
        // A 40x30 bitmap in a single color, so each file decodes as a real image.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The format follows the name: names ending in png get PNG, and all others get JPEG at
            // quality 90, which PNG ignores.
            b.compress(name.endsWith("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private void video(String name, long time) throws Exception {
        File f = new File(root, name);
        f.getParentFile().mkdirs();
        // The bytes are all zero; the checks use only each video's path, folder and time.
        Files.write(f.toPath(), new byte[128]);
        // The time is set after the write, since writing would refresh it.
        f.setLastModified(time);
    }

    /** The MediaStore stand-in, keeping each cursor it hands out. */
    public static class Recording extends MediaStoreProvider {
        /**
         * This list is static because Robolectric creates the provider instance, so the case reads
         * the cursors here. The video folder case clears it before registering this provider.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Each cursor is recorded as it is handed out, so the case can later check that the
            // app closed every one.
            Cursor c = super.query(uri, projection, selection, args, sort);
            cursors.add(c);
            return c;
        }
    }

    private String path(String name) {
        // Returns the absolute path of a file under root, the form compared with the items' path
        // fields.
        return new File(root, name).getAbsolutePath();
    }

    /** From the launcher to the hub, granting the permissions at First_Activity's Start. */
    private static Activity hub(String mode) throws Exception {
        // Resets the started and outside lists and the cameras. launchInMode then serves the
        // config in this mode and waits until the splash is gone.
        AppHost.setUp();
        AppHost.launchInMode(mode);
        // At most six steps: each one taps the current page's forward button and waits, ending
        // once the app's hub is on top.
        for (int step = 0; step < 6 && !(AppHost.top() instanceof MainActivity); step++) {
            Activity a = AppHost.top();
            // Pages other than First_Activity and Startone are advanced through their R.id.start
            // button.
            int id = R.id.start;
            if (a instanceof First_Activity) {
                // The permissions are granted just before First_Activity's Start tap, so that tap
                // finds them held.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                id = R.id.ln_start;
            } else if (a instanceof Startone) {
                id = R.id.btn1;
            }
            AppHost.tap(a.findViewById(id));
            // Waits up to 3 s for a different page; if none comes, the next step taps the same
            // page again.
            AppHost.runUntil(() -> AppHost.top() != a, 3000);
        }
        // Fails here if six steps did not reach the hub.
        assertTrue(AppHost.top() instanceof MainActivity);
        return AppHost.top();
    }

    /** Taps a view and waits for the screen of the given class, with its list filled. */
    private static <T extends Activity> T open(View v, Class<T> screen, int list) {
        AppHost.tap(v);
        // The screen must be on top within 3 s, or the case fails.
        assertTrue(AppHost.runUntil(() -> screen.isInstance(AppHost.top()), 3000));
        RecyclerView rv = AppHost.top().findViewById(list);
        // Waits up to 3 s for an adapter and at least one attached row. An empty list only costs
        // the wait and does not fail here.
        AppHost.runUntil(() -> rv.getAdapter() != null && rv.getChildCount() > 0, 3000);
        return screen.cast(AppHost.top());
    }

    /** Each row's folder name mapped to its count label. */
    private static Map<String, String> rows(RecyclerView rv) {
        // Only rows currently attached to the RecyclerView are read. Map equality ignores order,
        // and two rows with the same name would keep only the last label.
        Map<String, String> rows = new TreeMap<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.tv_foldername)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        }
        return rows;
    }

    /** The row of the folder with this name. */
    private static View row(RecyclerView rv, String name) {
        // Searches attached rows only and returns the first whose folder name matches; if none
        // matches, an AssertionError fails the case.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_foldername)).getText())) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static List<String> paths(List<VideoItem> videos) {
        // Keeps the list's order, so comparing with List.of checks the order the page holds.
        List<String> paths = new ArrayList<>();
        for (VideoItem v : videos) {
            paths.add(v.path);
        }
        return paths;
    }

    /** The image folders, one row per folder (a subfolder, or the top folder with no bucket name, is its own), each with its count; a tap opens it. */
    @Test
    public void imageFoldersGroupByFolderAndOpenOne() throws Exception {
        media();
        // This image sits directly under root, and its row shows an empty folder name, as asserted
        // below.
        image("top.jpg", Color.CYAN);
        Activity hub = hub("1");
        Images_Activity folders = open(hub.findViewById(R.id.ln_gallery_images), Images_Activity.class, R.id.rv_images_list);
        RecyclerView rv = folders.findViewById(R.id.rv_images_list);
        // Camera counts 2 even though a3.jpg lies beneath it in Edits, because the subfolder gets
        // its own row with 1.
        assertEquals(Map.of("Camera", "2 IMAGES", "Edits", "1 IMAGES", "Pictures", "2 IMAGES", "", "1 IMAGES"), rows(rv));

        ImageDisplay display = open(row(rv, "Camera"), ImageDisplay.class, R.id.recycler);
        assertEquals("Camera", ((TextView) display.findViewById(R.id.folder_name)).getText().toString());
        // The grid agrees with the count: the Edits subfolder's image is not in it.
        assertEquals(2, display.imageItems.size());
        assertTrue(display.imageItems.stream().allMatch(i -> new File(i.path).getParent().equals(path("DCIM/Camera"))));
    }

    /** A tap on an image opens its full-size preview with the shared element; back closes it, then the page. */
    @Test
    public void folderImagePreviewOpensAndBackClosesPreviewThenPage() throws Exception {
        media();
        Activity hub = hub("3");
        Images_Activity folders = open(hub.findViewById(R.id.ln_gallery_images), Images_Activity.class, R.id.rv_images_list);
        ImageDisplay display = open(row(folders.findViewById(R.id.rv_images_list), "Camera"), ImageDisplay.class, R.id.recycler);
        RecyclerView grid = display.findViewById(R.id.recycler);

        // Taps the photo in the second cell, position 1, which the preview's position and
        // transition name are then checked against.
        AppHost.tap(grid.getChildAt(1).findViewById(R.id.iv_photo));
        AppHost.run(500);
        // The preview is a fragment in displayContainer on the same activity, not a new page, so
        // it is looked up there.
        ImagePreviewFragment preview = (ImagePreviewFragment) display.getSupportFragmentManager().findFragmentById(R.id.displayContainer);
        assertEquals(1, preview.position);
        // The shared element's transition name is the tapped position written as text.
        assertEquals("1", ViewCompat.getTransitionName(preview.getView().findViewById(R.id.iv_preview)));
        // The single back-stack entry makes the first back pop the preview instead of finishing
        // the page.
        assertEquals(1, display.getSupportFragmentManager().getBackStackEntryCount());

        display.onBackPressed();
        AppHost.run(300);
        // After the pop the container is empty, and the same ImageDisplay stays on top.
        assertNull(display.getSupportFragmentManager().findFragmentById(R.id.displayContainer));
        assertTrue(AppHost.top() == display);
        // The back arrow finishes the page, which uncovers the folder list.
        AppHost.tap(display.findViewById(R.id.iv_back));
        assertTrue(display.isFinishing());
        assertTrue(AppHost.top() == folders);
    }

    /** From the hub: folders ordered by their newest video, with counts, and the scan's cursor closed; a folder's videos newest first. */
    @Test
    public void videoFoldersNewestFirstAndFolderListsItsVideos() throws Exception {
        media();
        Activity hub = hub("1");
        // Earlier cursors are dropped, and then Recording is registered under the same media
        // authority, so the folder scan's queries are the ones recorded.
        Recording.cursors.clear();
        Robolectric.setupContentProvider(Recording.class, "media");
        Activity_Video_Folder folders = open(hub.findViewById(R.id.ln_video_player), Activity_Video_Folder.class, R.id.rv_vid_folder);
        // The non-empty check keeps the assertion from passing when no query went through
        // Recording.
        assertTrue(!Recording.cursors.isEmpty() && Recording.cursors.stream().allMatch(Cursor::isClosed));
        RecyclerView rv = folders.findViewById(R.id.rv_vid_folder);
        assertEquals(2, rv.getChildCount());
        // Movies comes first because its newest video, m2 at +5000, is newer than Camera's newest,
        // v2 at +4000.
        assertEquals("Movies", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_foldername)).getText().toString());
        assertEquals("Camera", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_foldername)).getText().toString());
        assertEquals(Map.of("Movies", "2 VIDEOS", "Camera", "2 VIDEOS"), rows(rv));

        // Row 1 is Camera, and its list is v2 (+4000) and then v1 (+1000), newest first.
        Activity_Video_List list = open(rv.getChildAt(1), Activity_Video_List.class, R.id.rv_vid_list);
        assertEquals(List.of(path("DCIM/Camera/v2.mp4"), path("DCIM/Camera/v1.mp4")), paths(list.videos));
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_vid_list)).getChildCount());
    }

    /** From the mirroring home: its storage request denied, the Video tile still opens the folders. */
    @Test
    public void mirroringHomeVideoTileOpensFoldersAfterDeniedRequest() throws Exception {
        media();
        Activity hub = hub("3");
        // The mirroring home requests storage with code 7 as it opens.
        AppHost.tap(hub.findViewById(R.id.ln_video_projector));
        Activity home = AppHost.top();
        assertTrue(home instanceof com.brivador.screenvideo.activity.ScreenMirroring.MainActivity);
        assertEquals(7, shadowOf(home).getLastRequestedPermission().requestCode);
        // Feeds a denial of both permissions straight to the callback, in the shape a permission
        // dialog's answer takes.
        home.onRequestPermissionsResult(7, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        // Even after two denied results, the Video tile opens the folder page with both folders.
        Activity_Video_Folder folders = open(home.findViewById(R.id.video), Activity_Video_Folder.class, R.id.rv_vid_folder);
        assertEquals(Map.of("Movies", "2 VIDEOS", "Camera", "2 VIDEOS"), rows(folders.findViewById(R.id.rv_vid_folder)));
    }

    /** A tapped video plays its own file; resize, orientation and volume switch; back opens the list. */
    @Test
    public void playerPlaysTappedFileAndButtonsSwitch() throws Exception {
        media();
        Activity hub = hub("1");
        Activity_Video_Folder folders = open(hub.findViewById(R.id.ln_video_player), Activity_Video_Folder.class, R.id.rv_vid_folder);
        // Row 0 is Movies, the newest folder. Its list is m2 and then m1, so the row tapped below,
        // row 1, is m1.
        Activity_Video_List list = open(((RecyclerView) folders.findViewById(R.id.rv_vid_folder)).getChildAt(0),
                Activity_Video_List.class, R.id.rv_vid_list);
        AppHost.tap(((RecyclerView) list.findViewById(R.id.rv_vid_list)).getChildAt(1));
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof VideoPlayerActivity, 3000));
        VideoPlayerActivity player = (VideoPlayerActivity) AppHost.top();
        // The player's media item URI is the plain file path of the tapped item.
        assertEquals(path("Movies/m1.mp4"), player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.player.getPlayWhenReady());

        AppHost.tap(player.btnResizeMode);
        // Each tap toggles the resize mode, from 0 to 4 and back to 0.
        assertEquals(4, player.playerView.getResizeMode());
        AppHost.tap(player.btnResizeMode);
        assertEquals(0, player.playerView.getResizeMode());
        AppHost.tap(player.btnScreenOrientation);
        // The orientation button toggles the requested orientation between 1 and 0.
        assertEquals(1, player.getRequestedOrientation());
        AppHost.tap(player.btnScreenOrientation);
        assertEquals(0, player.getRequestedOrientation());
        AppHost.tap(player.btnVolumeControl);
        // The volume button toggles between mute (0) and full volume (1).
        assertEquals(0f, player.player.getVolume(), 0f);
        AppHost.tap(player.btnVolumeControl);
        assertEquals(1f, player.player.getVolume(), 0f);

        AppHost.tap(player.iv_back);
        // Back from the player starts a new list page rather than returning to the old one, so the
        // top must differ from list.
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof Activity_Video_List && AppHost.top() != list, 3000));
    }

    /** No media at all: both galleries open empty, without a crash. */
    @Test
    public void noMediaGivesEmptyGalleries() throws Exception {
        // An empty folder with no media() call, so root stays unset and the provider finds no
        // files.
        System.setProperty("app.media", Files.createTempDirectory("empty").toString());
        Activity hub = hub("1");
        AppHost.tap(hub.findViewById(R.id.ln_gallery_images));
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof Images_Activity, 3000));
        assertEquals(0, ((RecyclerView) AppHost.top().findViewById(R.id.rv_images_list)).getChildCount());
        // Goes back to the hub before opening the second gallery.
        AppHost.top().onBackPressed();
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof MainActivity, 3000));

        AppHost.tap(AppHost.top().findViewById(R.id.ln_video_player));
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof Activity_Video_Folder, 3000));
        RecyclerView rv = AppHost.top().findViewById(R.id.rv_vid_folder);
        // The folder page may have no rows, so the wait is for the adapter, and the count is read
        // from it rather than from the attached children.
        assertTrue(AppHost.runUntil(() -> rv.getAdapter() != null, 3000));
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
