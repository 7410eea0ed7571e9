package com.brivador.screenvideo.projector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.AppHost;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** The projector guide and the projector simulator, reached from the launcher through the hub. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectorTest {
    @After
    public void tearDown() {
        AppHost.tearDown();
        app.ads.AppConfig.layoutType = "";
    }

    /** Guide tiles open the guide page with the section the tile names; back passes the exit-ad gate and ends. */
    @Test
    public void guideTilesOpenTheirSectionAndBackAlwaysEnds() throws Exception {
        Activity hub = toHub("1", 0);
        Activity menu = open(hub, R.id.ln_pro_guide, Projector_Guide_Main.class);
        int[][] tiles = {{R.id.iv_lcd_guide, R.id.ln_lcd}, {R.id.iv_dlp_guide, R.id.ln_dlp}, {R.id.iv_difference, R.id.ln_difference}};
        for (int[] tile : tiles) {
            Activity guide = open(menu, tile[0], GuideActivity.class);
            for (int section : new int[] {R.id.ln_lcd, R.id.ln_dlp, R.id.ln_difference}) {
                assertEquals(section == tile[1], guide.findViewById(section).getVisibility() == View.VISIBLE);
            }
            guide.onBackPressed();
            assertTrue(AppHost.runUntil(guide::isFinishing, 3000));
        }
        menu.findViewById(R.id.iv_back).performClick();
        assertTrue(AppHost.runUntil(menu::isFinishing, 3000));
        assertSame(hub, AppHost.top());
    }

    /** Video gallery lists the device's videos; a tap plays that video on the projector and in the small view. */
    @Test
    public void tappedVideoPlaysOnProjectorMutedAfterPauseAndResume() throws Exception {
        Activity hub = toHub("3", 2);
        Activity detail = open(hub, R.id.gallery, Projector_Detial_Activity.class);
        Video_Player_Activity list = (Video_Player_Activity) open(detail, R.id.iv_video_gallery, Video_Player_Activity.class);
        RecyclerView rows = list.findViewById(R.id.rv_video_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        String path = list.videos.get(1).path;
        assertTrue(new File(path).isFile());
        tapRow(rows, 1);
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof Projector_screen, 3000));
        Activity screen = AppHost.top();
        shot(screen, "screen-video");
        VideoView projected = screen.findViewById(R.id.vv_1);
        VideoView small = screen.findViewById(R.id.vv_2);
        assertEquals(path, shadowOf(projected).getVideoURIString());
        assertEquals(path, shadowOf(small).getVideoURIString());

        MediaPlayer first = prepared(projected, path);
        assertEquals(4000, ((SeekBar) screen.findViewById(R.id.seekbar)).getMax());
        assertMutedLooping(first);

        AppHost.tap(screen.findViewById(R.id.pause));
        assertFalse(small.isPlaying());
        ActivityController<?> controller = controllerOf(screen);
        controller.pause();
        controller.resume();
        AppHost.run(300);
        assertMutedLooping(prepared(projected, path));

        // Leaving ends the 1 s progress loop, which would otherwise keep the page alive.
        assertTrue(pending(Projector_screen.ProgressUpdater.class));
        screen.onBackPressed();
        controller.pause().stop().destroy();
        assertFalse(pending(Projector_screen.ProgressUpdater.class));
    }

    /** In layout "2" the themes page opens with the promo images hidden and the ad containers shown. */
    @Test
    public void themesPageOpensInLayoutTwo() throws Exception {
        AppHost.setUp();
        app.ads.AppConfig.layoutType = "2";
        Activity themes = AppHost.start(new android.content.Intent(RuntimeEnvironment.getApplication(), Projector_Theme.class));
        assertEquals(View.GONE, themes.findViewById(R.id.q1).getVisibility());
        assertEquals(View.VISIBLE, themes.findViewById(R.id.native_container3).getVisibility());
    }

    /** The theme chosen in Theme_Choose is shown by the projector, and kept for the next video. */
    @Test
    public void chosenThemeIsKeptAcrossScreens() throws Exception {
        Activity hub = toHub("1", 2);
        Activity detail = open(hub, R.id.gallery, Projector_Detial_Activity.class);
        Activity themes = open(detail, R.id.iv_pro_theme, Projector_Theme.class);
        Activity choose = open(themes, R.id.iv_four_theme, Theme_Choose_Activity.class);
        assertEquals(R.drawable.img33, backgroundRes(choose.findViewById(R.id.imgScreen)));
        Activity screen = open(choose, R.id.apply, Projector_screen.class);
        assertEquals(R.drawable.img3, backgroundRes(screen.findViewById(R.id.ivScreen)));
        for (Activity a : new Activity[] {screen, choose, themes}) {
            a.onBackPressed();
            AppHost.run(200);
        }
        Video_Player_Activity list = (Video_Player_Activity) open(detail, R.id.iv_video_gallery, Video_Player_Activity.class);
        tapRow(list.findViewById(R.id.rv_video_list), 0);
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof Projector_screen && AppHost.top() != screen, 3000));
        Activity video = AppHost.top();
        assertEquals(list.videos.get(0).path, video.getIntent().getStringExtra("video_path"));
        assertEquals(R.drawable.img3, backgroundRes(video.findViewById(R.id.ivScreen)));
    }

    /** With no videos on the device the gallery is an empty list and back leaves it. */
    @Test
    public void emptyFolderGivesEmptyListAndBackLeaves() throws Exception {
        Activity hub = toHub("3", 0);
        Activity detail = open(hub, R.id.gallery, Projector_Detial_Activity.class);
        Video_Player_Activity list = (Video_Player_Activity) open(detail, R.id.iv_video_gallery, Video_Player_Activity.class);
        shot(list, "videos-empty");
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_video_list)).getAdapter().getItemCount());
        list.onBackPressed();
        assertTrue(AppHost.runUntil(list::isFinishing, 3000));
        assertSame(detail, AppHost.top());
    }

    /** A media folder of "videos" small .mp4 files, then from the launcher through Start (permissions granted) to the hub. */
    private static Activity toHub(String mode, int videos) throws Exception {
        Path media = Files.createTempDirectory("media");
        for (int i = 1; i <= videos; i++) {
            Files.write(media.resolve("movie" + i + ".mp4"), new byte[32]);
        }
        System.setProperty("app.media", media.toString());
        AppHost.setUp();
        AppHost.launchInMode(mode);
        for (int step = 0; step < 10 && !(AppHost.top() instanceof MainActivity); step++) {
            Activity a = AppHost.top();
            if (a instanceof First_Activity) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            }
            AppHost.tap(a.findViewById(a instanceof Startone ? R.id.btn1 : a instanceof First_Activity ? R.id.ln_start : R.id.start));
            AppHost.runUntil(() -> AppHost.top() != a, 3000);
        }
        assertTrue(AppHost.top() instanceof MainActivity);
        return AppHost.top();
    }

    /** Taps the view and waits for the page of the given class; the ad gates in mode "1" end with no fill. */
    private static Activity open(Activity from, int id, Class<? extends Activity> page) throws Exception {
        AppHost.tap(from.findViewById(id));
        assertTrue(page.getSimpleName(), AppHost.runUntil(() -> page.isInstance(AppHost.top()) && AppHost.top() != from, 3000));
        shot(AppHost.top(), page.getSimpleName());
        return AppHost.top();
    }

    /** Taps the list's row at that position with a down and an up touch at the row's centre. */
    private static void tapRow(RecyclerView rv, int position) {
        View row = rv.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.run(100);
    }

    /** Prepares a 4 s player on the file at full volume, as the system would, and hands it to the view's prepared listener. */
    private static MediaPlayer prepared(VideoView view, String path) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        player.setVolume(1f, 1f);
        shadowOf(view).getOnPreparedListener().onPrepared(player);
        return player;
    }

    /** Whether the main looper holds a message whose callback is of that class. */
    private static boolean pending(Class<?> type) throws Exception {
        java.lang.reflect.Field head = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
            if (type.isInstance(m.getCallback())) {
                return true;
            }
        }
        return false;
    }

    private static void assertMutedLooping(MediaPlayer player) {
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        assertEquals(0f, shadowOf(player).getRightVolume(), 0f);
        assertTrue(player.isLooping());
    }

    private static int backgroundRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static ActivityController<?> controllerOf(Activity a) {
        for (ActivityController<?> c : AppHost.started) {
            if (c.get() == a) {
                return c;
            }
        }
        throw new AssertionError(a);
    }

    private static void shot(Activity a, String name) throws Exception {
        AppHost.run(100);
        AppHost.screenshot(a, new File("/tmp/areaBshots/" + name + ".png"));
    }
}
