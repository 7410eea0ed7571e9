/*
 * Exercises the simulated video call under Robolectric. Its steps are name entry, gender choice, a
 * waiting page that loads the served clip list into PathHolder.paths and counts down, the call
 * page, and the reconnect page. The call page shows the camera preview and, after about five
 * seconds, plays one of the served clips. The helper to() serves a backend in a given mode with a
 * given number of clips and launches the app. It then taps through whatever start pages appear
 * until MainActivity and steps through the call flow, returning as soon as the requested page is
 * on top. Some tests fill PathHolder.paths themselves and start ConnectActivity or DisplayActivity
 * directly instead.
 */
package com.brivador.screenvideo.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivador.screenvideo.AppHost;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.First_Activity;
import com.brivador.screenvideo.activity.MainActivity;
import com.brivador.screenvideo.activity.Splash_Activity;
import com.brivador.screenvideo.activity.Startone;
import com.brivador.screenvideo.activity.videocall.BetweenActivity;
import com.brivador.screenvideo.activity.videocall.ConnectActivity;
import com.brivador.screenvideo.activity.videocall.DisplayActivity;
import com.brivador.screenvideo.activity.videocall.VideoCall_Gender_Activity;
import com.brivador.screenvideo.activity.videocall.VideoCall_Name_Activity;
import com.brivador.screenvideo.activity.videocall.VideoCall_Reconnect_Call;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.player.PathHolder;
import app.videocall.net.ConnectPlayerRunnable;
import app.videocall.net.PlayerStateListener;

/** The simulated video call, from the hub's tile on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoCallTest {
    private static final String[] PERMS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The Robolectric application, used for permission shadows and for building intents that start
     * pages directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHost.setUp();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /** Taps v and expects page on top. */
    private static Activity tapTo(View v, Class<?> page) {
        AppHost.tap(v);
        assertTrue(AppHost.runUntil(() -> page.isInstance(AppHost.top()), 3000));
        return AppHost.top();
    }

    /** From the launcher (backend in ad mode "mode" serving "videos" videos) through the start pages to page. */
    private Activity to(String mode, int videos, Class<?> page) throws Exception {
        // The backend must be served before launch; the wait for the splash to go is given 8 s and
        // its result is not checked.
        AppHost.serve(mode, videos);
        AppHost.launch();
        AppHost.runUntil(() -> !(AppHost.top() instanceof Splash_Activity), 8000);
        shadowOf(app).grantPermissions(PERMS);
        // The start pages differ by mode, so this taps at most six times and stops as soon as the
        // hub is on top.
        for (int i = 0; i < 6 && !(AppHost.top() instanceof MainActivity); i++) {
            Activity a = AppHost.top();
            // ln_start on First_Activity, btn1 on Startone, and start on the other start pages.
            int id = a instanceof First_Activity ? R.id.ln_start : a instanceof Startone ? R.id.btn1 : R.id.start;
            AppHost.tap(a.findViewById(id));
            // Waits until the tapped page is no longer on top before choosing the next button.
            AppHost.runUntil(() -> AppHost.top() != a, 3000);
        }
        Activity a = tapTo(AppHost.top().findViewById(R.id.ln_video_Call), VideoCall_Name_Activity.class);
        if (page == VideoCall_Name_Activity.class) return a;
        ((EditText) a.findViewById(R.id.edt_name)).setText("Ann");
        a = tapTo(a.findViewById(R.id.iv_next), VideoCall_Gender_Activity.class);
        if (page == VideoCall_Gender_Activity.class) return a;
        a = tapTo(a.findViewById(R.id.iv__start), BetweenActivity.class);
        if (page == BetweenActivity.class) return a;
        // The waiting page opens the call by itself after its countdown, so only waiting is
        // possible here.
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof ConnectActivity, 12000));
        a = AppHost.top();
        if (page == ConnectActivity.class) return a;
        // Hang-up is refused during the first five seconds, so 5200 ms run before the phone icon
        // is tapped.
        AppHost.run(5200);
        return tapTo(a.findViewById(R.id.phone_iv), VideoCall_Reconnect_Call.class);
    }

    private static List<String> served(int n) {
        List<String> urls = new ArrayList<>();
        // For n = 2 this gives the server origin plus "/videos/clip1.mp4" and "/videos/clip2.mp4",
        // in that order.
        for (int i = 1; i <= n; i++) urls.add(AppHost.server.origin() + "/videos/clip" + i + ".mp4");
        return urls;
    }

    private static void shot(Activity a, String name) throws Exception {
        AppHost.screenshot(a, new File("/tmp/areaFshots/" + name + ".png"));
    }

    private static int icon(ImageView v) {
        // The resource id the view's current drawable was created from, used to tell icon states
        // apart.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private ConnectActivity callOpenedDirectly() {
        // Starts the call page alone, outside the name, gender and waiting flow.
        return (ConnectActivity) AppHost.start(new Intent(app, ConnectActivity.class));
    }

    @Test
    public void nameRejectsAnEmptyNameThenOpensGender() throws Exception {
        Activity name = to("3", 2, VideoCall_Name_Activity.class);
        shot(name, "name");
        AppHost.tap(name.findViewById(R.id.iv_next));
        assertEquals("Enter Your Name", ShadowToast.getTextOfLatestToast());
        assertSame(name, AppHost.top());
        ((EditText) name.findViewById(R.id.edt_name)).setText("Ann");
        tapTo(name.findViewById(R.id.iv_next), VideoCall_Gender_Activity.class);
    }

    @Test
    public void genderTicksToggleAndStartOpensWaiting() throws Exception {
        Activity g = to("1", 2, VideoCall_Gender_Activity.class);
        View male = g.findViewById(R.id.iv_male_select), female = g.findViewById(R.id.iv_female_select);
        AppHost.tap(g.findViewById(R.id.rlt_female));
        assertEquals(View.VISIBLE, female.getVisibility());
        assertEquals(View.GONE, male.getVisibility());
        AppHost.tap(g.findViewById(R.id.rlt_male));
        assertEquals(View.VISIBLE, male.getVisibility());
        assertEquals(View.GONE, female.getVisibility());
        shot(g, "gender");
        tapTo(g.findViewById(R.id.iv__start), BetweenActivity.class);
    }

    @Test
    public void waitingAsksForCameraLoadsServedListCountsDownAndOpensCall() throws Exception {
        Activity g = to("1", 2, VideoCall_Gender_Activity.class);
        // Revoking the permissions makes the waiting page request them, with request code 4.
        shadowOf(app).denyPermissions(PERMS);
        Activity b = tapTo(g.findViewById(R.id.iv__start), BetweenActivity.class);
        ShadowActivity.PermissionsRequest req = shadowOf(b).getLastRequestedPermission();
        assertEquals(4, req.requestCode);
        assertTrue(Arrays.asList(req.requestedPermissions).contains(Manifest.permission.CAMERA));
        int[] denied = new int[req.requestedPermissions.length];
        Arrays.fill(denied, -1);
        // Even with every permission denied, the page shows a toast and keeps counting down.
        b.onRequestPermissionsResult(4, req.requestedPermissions, denied);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        TextView timer = b.findViewById(R.id.timer_txt);
        AppHost.run(1500);
        // After 1.5 s the timer shows one digit from 4 to 7, and the served list is already loaded
        // in order.
        assertTrue(timer.getText().toString().matches("[4-7]"));
        assertEquals(served(2), PathHolder.paths);
        shot(b, "waiting");
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof ConnectActivity, 12000));
        // The timer reaches "00:00" and the waiting page finishes once the call opens.
        assertEquals("00:00", timer.getText().toString());
        assertTrue(b.isFinishing());
    }

    @Test
    public void rotatedThenBackOnWaitingStopsTheCall() throws Exception {
        to("3", 2, BetweenActivity.class);
        // The last started controller is the waiting page; it is re-created before back is
        // pressed.
        Activity b = AppHost.started.get(AppHost.started.size() - 1).recreate().get();
        b.onBackPressed();
        assertTrue(b.isFinishing());
        // Runs past the countdown; no controller may hold a ConnectActivity, so back on the
        // re-created page stopped the pending call.
        AppHost.run(10500);
        for (int i = 0; i < AppHost.started.size(); i++) {
            assertFalse(AppHost.started.get(i).get() instanceof ConnectActivity);
        }
    }

    @Test
    public void callRefusesEarlyHangUpThenPlaysAServedVideoAndLoopsOnEnd() throws Exception {
        ConnectActivity c = (ConnectActivity) to("3", 2, ConnectActivity.class);
        // At first the camera preview sits in the main frame and camera 1 is open.
        assertSame(c.frameLayout, c.cameraPreview.getParent());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        AppHost.tap(c.phoneIv);
        assertEquals("Cancel after 5 second", ShadowToast.getTextOfLatestToast());
        assertSame(c, AppHost.top());
        shot(c, "call-start");
        AppHost.run(5200);
        // After five seconds the preview moves to the secondary frame, the cancel hint hides and
        // the player holds one of the served clips.
        assertSame(c.frameLayoutSecondary, c.cameraPreview.getParent());
        assertEquals(View.GONE, c.cancelHintText.getVisibility());
        ExoPlayer p = c.player;
        assertTrue(served(2).contains(p.getCurrentMediaItem().localConfiguration.uri.toString()));
        // The player must have left idle or have recorded an error, so either outcome passes.
        assertTrue(p.getPlaybackState() != Player.STATE_IDLE || p.getPlayerError() != null);
        shot(c, "call-playing");
        // Calls the listener directly instead of waiting on real playback.
        PlayerStateListener states = new PlayerStateListener(c);
        // READY hides the progress bar and keeps playWhenReady on.
        states.onPlaybackStateChanged(Player.STATE_READY);
        assertEquals(View.GONE, c.progressBar.getVisibility());
        assertTrue(p.getPlayWhenReady());
        // ENDED sends the call back to the waiting page within one second.
        states.onPlaybackStateChanged(Player.STATE_ENDED);
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof BetweenActivity, 1000));
        // Running the player runnable again puts the preview back in the main frame.
        new ConnectPlayerRunnable(c).run();
        assertSame(c.frameLayout, c.cameraPreview.getParent());
    }

    @Test
    public void hangUpOpensReconnectWhoseButtonsLeadOn() throws Exception {
        Activity r = to("1", 2, VideoCall_Reconnect_Call.class);
        shot(r, "reconnect");
        tapTo(r.findViewById(R.id.iv_reconnect), BetweenActivity.class);
        AppHost.top().onBackPressed();
        assertTrue(AppHost.runUntil(() -> AppHost.top() == r, 1000));
        // Takes the count before "go back" so that the hub opened by it and the one opened by the
        // back key make two new starts.
        int n = AppHost.started.size();
        tapTo(r.findViewById(R.id.iv_go_back), MainActivity.class);
        r.onBackPressed();
        assertTrue(AppHost.runUntil(() -> AppHost.started.size() == n + 2 && AppHost.top() instanceof MainActivity, 1000));
    }

    @Test
    public void emptyVideoListKeepsTheSpinnerAndHangUpStillWorks() throws Exception {
        ConnectActivity c = (ConnectActivity) to("3", 0, ConnectActivity.class);
        // With zero clips the list is empty, the spinner stays after five seconds, no item is
        // loaded, and hang-up still opens the reconnect page.
        assertTrue(PathHolder.paths.isEmpty());
        AppHost.run(5200);
        assertEquals(View.VISIBLE, c.progressBar.getVisibility());
        assertNull(c.player.getCurrentMediaItem());
        tapTo(c.phoneIv, VideoCall_Reconnect_Call.class);
    }

    @Test
    public void switchCameraMicAndVolumeEachActOnTheirOwn() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registers camera info under id 2 before the page opens; the page then opens camera 1
        // first and camera 0 on a switch.
        ShadowCamera.addCameraInfo(2, front);
        // The page reads PathHolder.paths, so it is filled with one path before a direct start.
        PathHolder.paths = new ArrayList<>(Arrays.asList("http://127.0.0.1:9/a.mp4"));
        ConnectActivity c = callOpenedDirectly();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera first = c.camera;
        View switchIv = c.findViewById(R.id.switch_camera_iv);
        AppHost.tap(switchIv);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // Switching releases the old camera and starts the preview on the new one.
        assertTrue(shadowOf(first).isReleased());
        assertTrue(shadowOf(c.camera).isPreviewing());
        Camera back = c.camera;
        // Pause and resume release the current camera and open a new one that stays unreleased.
        AppHost.started.get(0).pause().resume();
        assertTrue(shadowOf(back).isReleased());
        assertFalse(shadowOf(c.camera).isReleased());
        AppHost.tap(switchIv);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        AudioManager audio = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        // Music volume starts at 5, so the mic tap can be shown to leave it alone.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AppHost.tap(c.micIv);
        assertTrue(audio.isMicrophoneMute());
        assertEquals(R.drawable.sa_mute, icon(c.micIv));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The volume tap sets music to 0 with the silent icon, while the mic stays muted.
        AppHost.tap(c.volumeIv);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sa_silent, icon(c.volumeIv));
        assertTrue(audio.isMicrophoneMute());
        assertEquals(R.drawable.sa_mute, icon(c.micIv));
        // Unmuting the mic leaves the volume silent; a second volume tap brings back a non-zero
        // volume and the speaker icon.
        AppHost.tap(c.micIv);
        assertFalse(audio.isMicrophoneMute());
        assertEquals(R.drawable.sa_unmute, icon(c.micIv));
        assertEquals(R.drawable.sa_silent, icon(c.volumeIv));
        AppHost.tap(c.volumeIv);
        assertNotEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.sa_speaker, icon(c.volumeIv));
    }

    @Test
    public void withoutChromeTheFallbackTabsAreSkippedAndEachStepLeadsOn() throws Exception {
        Activity n = to("3", 2, VideoCall_Name_Activity.class);
        // With activity checking on, the q1 taps on the name, gender, waiting and reconnect pages
        // must not end any page, and each later button still leads on.
        shadowOf(app).checkActivities(true);
        ((EditText) n.findViewById(R.id.edt_name)).setText("Ann");
        Activity g = tapTo(n.findViewById(R.id.iv_next), VideoCall_Gender_Activity.class);
        Activity b = tapTo(g.findViewById(R.id.iv__start), BetweenActivity.class);
        // Started directly so the reconnect page exists at the same time as the other three.
        Activity r = AppHost.start(new Intent(app, VideoCall_Reconnect_Call.class));
        for (Activity a : new Activity[] {n, g, b, r}) AppHost.tap(a.findViewById(R.id.q1));
        tapTo(r.findViewById(R.id.iv_reconnect), BetweenActivity.class);
        tapTo(r.findViewById(R.id.iv_go_back), MainActivity.class);
        tapTo(r.findViewById(R.id.iv_back), MainActivity.class);
        tapTo(g.findViewById(R.id.iv_back), VideoCall_Name_Activity.class);
        tapTo(n.findViewById(R.id.iv_back), MainActivity.class);
    }

    @Test
    public void randomPickCoversTheServedList() throws Exception {
        AppHost.serve("3", 2);
        // Cleared so the wait below can tell when the waiting page has loaded the list.
        PathHolder.paths = null;
        AppHost.start(new Intent(app, BetweenActivity.class));
        assertTrue(AppHost.runUntil(() -> PathHolder.paths != null, 3000));
        assertEquals(served(2), PathHolder.paths);
        Set<String> picked = new HashSet<>();
        // Sixteen direct calls, each choosing a clip through the runnable; the test passes only if
        // both served URLs are picked. Each player is released before the next call.
        for (int i = 0; i < 16; i++) {
            ConnectActivity c = callOpenedDirectly();
            new ConnectPlayerRunnable(c).run();
            picked.add(c.player.getCurrentMediaItem().localConfiguration.uri.toString());
            c.player.release();
        }
        assertEquals(new HashSet<>(served(2)), picked);
    }

    @Test
    public void displayActivityPlaysThePathNamedByRandom() throws Exception {
        PathHolder.paths = new ArrayList<>(Arrays.asList("http://127.0.0.1:9/a.mp4", "http://127.0.0.1:9/b.mp4"));
        // The "Random" extra "1" selects index 1, so the second path, b.mp4, is played.
        DisplayActivity d = (DisplayActivity) AppHost.start(new Intent(app, DisplayActivity.class).putExtra("Random", "1"));
        Player p = ((PlayerView) d.findViewById(R.id.video_view)).getPlayer();
        assertEquals("http://127.0.0.1:9/b.mp4", p.getCurrentMediaItem().localConfiguration.uri.toString());
        Camera camera = d.camera;
        assertFalse(shadowOf(camera).isReleased());
        shot(d, "display");
        // Pausing releases the camera and sets the field to null; resuming opens camera 1 again.
        AppHost.started.get(AppHost.started.size() - 1).pause();
        assertTrue(shadowOf(camera).isReleased());
        assertNull(d.camera);
        AppHost.started.get(AppHost.started.size() - 1).resume();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        p.release();
    }
}
