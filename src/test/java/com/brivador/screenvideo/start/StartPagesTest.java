/*
 * Drives the app under Robolectric from launch through the first page, the start pages, the app
 * grid, the exit page and the home hub. Each test checks which activity ends up on top and which
 * intents leave the app. Before each test, setUp blanks AppConfig's static String fields, points
 * "app.media" at a fresh temp directory and only then calls AppHost.setUp; tearDown undoes AppHost
 * afterwards. The helpers grant the three runtime permissions, tap a view and wait for a given
 * page, read the newest intent in AppHost.outside, and walk mode 1's start pages to MainActivity.
 * The mode passed to launchInMode picks the flow: "1" and "2" open First_Activity, with "2" adding
 * an image dialog, and "3" opens Startone.
 */
package com.brivador.screenvideo.start;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.AppHost;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.*;
import com.brivador.screenvideo.activity.ScreenMirroring.GuideActivity;
import com.brivador.screenvideo.activity.images.Images_Activity;
import com.brivador.screenvideo.activity.video.Activity_Video_Folder;
import com.brivador.screenvideo.activity.videocall.VideoCall_Name_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

import app.ads.AppConfig;

/** The first page, start pages, "more apps" pages, exit page and home hub, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartPagesTest {
    /**
     * Expected target of the promo banner, the Startone start button and the mode-2 image dialog;
     * tests compare it with the data string of the newest outgoing intent.
     */
    private static final String PROMO = "https://promo.example/page";
    /**
     * The order matters: the denied-permission test compares the requested array with this one
     * element by element and answers with one result per entry.
     */
    private static final String[] PERMS = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Before
    public void setUp() throws Exception {
        // A fresh install: no config from an earlier test in this JVM.
        for (Field f : AppConfig.class.getFields()) {
            // Only public static String fields are reset, and fields of other types keep what an
            // earlier test in the same JVM left. The null receiver works because a static field
            // ignores it.
            if (f.getType() == String.class && Modifier.isStatic(f.getModifiers())) {
                f.set(null, "");
            }
        }
        // Each test gets a new temp directory, and the property is set before AppHost.setUp is
        // called.
        System.setProperty("app.media", Files.createTempDirectory("media").toString());
        AppHost.setUp();
    }

    @After
    public void tearDown() {
        AppHost.tearDown();
    }

    /**
     * Grants at application level, so tapping Start on First_Activity moves on instead of
     * requesting permissions, as in the denied-permission test.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
    }

    /** Taps v and waits for an activity of class c on top. */
    private static Activity tapTo(View v, Class<?> c) {
        AppHost.tap(v);
        // runUntil gives false once 3000 ms pass without the condition holding, and the message
        // then names the page that is actually on top.
        assertTrue("expected " + c.getSimpleName() + " on top, got " + AppHost.top(),
                AppHost.runUntil(() -> c.isInstance(AppHost.top()), 3000));
        return AppHost.top();
    }

    private static Intent lastOutside() {
        // AppHost.outside holds outgoing intents in order, so the last element is the newest; on
        // an empty list get(-1) throws IndexOutOfBoundsException.
        return AppHost.outside.get(AppHost.outside.size() - 1);
    }

    /** From First_Activity with permissions granted, through the start pages to the hub. */
    private static Activity toHub(Activity first) {
        grant();
        Activity two = tapTo(first.findViewById(R.id.ln_start), StartTwo.class);
        Activity cont = tapTo(two.findViewById(R.id.start), ContinueActivity.class);
        return tapTo(cont.findViewById(R.id.start), MainActivity.class);
    }

    private static boolean lit(Dialog d, int id) {
        ImageView v = d.findViewById(id);
        // Drawables loaded from the same resource share one ConstantState, so identity here means
        // the smiley currently shows more_s_on.
        return v.getDrawable().getConstantState()
                == v.getResources().getDrawable(R.drawable.more_s_on).getConstantState();
    }

    @Test
    public void firstPageRateSharePrivacyAndExitDialog() throws Exception {
        // The share tap's outer intent is a chooser, and the ACTION_SEND it wraps is read from
        // EXTRA_INTENT before its text is checked.
        Activity first = AppHost.launchInMode("1");
        assertTrue(first instanceof First_Activity);
        AppHost.tap(first.findViewById(R.id.ln_rate_app));
        assertEquals("https://play.google.com/store/apps/details?id=com.brivador.screenvideo", lastOutside().getDataString());
        AppHost.tap(first.findViewById(R.id.ln_share_app));
        Intent send = lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, lastOutside().getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.brivador.screenvideo"));
        AppHost.tap(first.findViewById(R.id.ln_privacy_app));
        assertEquals("https://studio.example/2021/08/privacy-policy.html", lastOutside().getDataString());

        AppHost.tap(first.findViewById(R.id.iv_back));
        // The back arrow on the first page shows the rating and exit dialog instead of leaving.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Takes the count before rating so that a rating of 1 to 3 can be shown to add no outgoing
        // intent.
        int sent = AppHost.outside.size();
        // Tapping the third smiley lights smileys 1 to 3 and leaves 4 and 5 off.
        AppHost.tap(d.findViewById(R.id.smile_3));
        assertTrue(lit(d, R.id.smile_1) && lit(d, R.id.smile_2) && lit(d, R.id.smile_3));
        assertFalse(lit(d, R.id.smile_4) || lit(d, R.id.smile_5));
        assertEquals("1-3 smileys open no store", sent, AppHost.outside.size());
        // A rating of 5 lights every smiley and opens the store with a market: URI.
        AppHost.tap(d.findViewById(R.id.smile_5));
        assertTrue(lit(d, R.id.smile_4) && lit(d, R.id.smile_5));
        assertEquals("market://details?id=com.brivador.screenvideo", lastOutside().getDataString());
        // Going down from 5 to 1 turns off every smiley above the one tapped.
        AppHost.tap(d.findViewById(R.id.smile_1));
        assertTrue(lit(d, R.id.smile_1));
        assertFalse(lit(d, R.id.smile_2) || lit(d, R.id.smile_5));
        // "No" closes the dialog and leaves the page running.
        AppHost.tap(d.findViewById(R.id.img_exit_no));
        assertFalse(d.isShowing());
        assertFalse(first.isFinishing());

        // The system back key shows the same dialog, and "yes" finishes the page.
        first.onBackPressed();
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.img_exit_yes));
        assertTrue(first.isFinishing());
    }

    @Test
    public void deniedPermissionKeepsStartAndAsksAgainThenSettings() throws Exception {
        Activity first = AppHost.launchInMode("1");
        AppHost.tap(first.findViewById(R.id.ln_start));
        // Keeps the first request object so a later request can be told apart by identity.
        Object asked = shadowOf(first).getLastRequestedPermission();
        assertArrayEquals(PERMS, shadowOf(first).getLastRequestedPermission().requestedPermissions);
        // The user denies; the system now offers a rationale for each.
        first.onRequestPermissionsResult(11, PERMS, new int[]{-1, -1, -1});
        for (String p : PERMS) {
            // With a rationale available, Start asks again: a new request object appears and the
            // page stays on top.
            shadowOf(first.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        }
        AppHost.tap(first.findViewById(R.id.ln_start));
        assertSame(first, AppHost.top());
        assertNotSame("asks again", asked, shadowOf(first).getLastRequestedPermission());
        // Denied with "don't ask again": Start sends the user to the app's settings.
        for (String p : PERMS) {
            // No rationale after a denial means the user chose not to be asked again, so Start
            // shows an alert whose positive button opens the app-details settings page.
            shadowOf(first.getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        }
        AppHost.tap(first.findViewById(R.id.ln_start));
        assertSame(first, AppHost.top());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        AppHost.tap(alert.getButton(Dialog.BUTTON_POSITIVE));
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", lastOutside().getAction());
    }

    @Test
    public void startPagesLeadOnAndBackInModeOne() throws Exception {
        Activity first = AppHost.launchInMode("1");
        grant();
        Activity two = tapTo(first.findViewById(R.id.ln_start), StartTwo.class);
        // AdManager2 gate with no ad still opens the guide.
        Activity guide = tapTo(two.findViewById(R.id.howtouse), GuideActivity.class);
        guide.finish();
        Activity cont = tapTo(two.findViewById(R.id.start), ContinueActivity.class);
        tapTo(cont.findViewById(R.id.howtouse), GuideActivity.class).finish();
        Activity main = tapTo(cont.findViewById(R.id.start), MainActivity.class);
        // The server gave a mode, so the hub's back goes to ContinueActivity.
        Activity cont2 = tapTo(main.findViewById(R.id.iv_back), ContinueActivity.class);
        Activity two2 = tapTo(cont2.findViewById(R.id.iv_back), StartTwo.class);
        assertNotSame(two, two2);
        tapTo(two2.findViewById(R.id.iv_back), First_Activity.class);
    }

    @Test
    public void hubTilesOpenTheirFeaturesInModeOne() throws Exception {
        Activity main = toHub(AppHost.launchInMode("1"));
        // Pairs each hub tile id with the page it must open; the two MainActivity classes are
        // different classes from different packages.
        Object[][] tiles = {
                {R.id.ln_video_projector, com.brivador.screenvideo.activity.ScreenMirroring.MainActivity.class},
                {R.id.ln_pro_guide, Projector_Guide_Main.class},
                {R.id.ln_video_player, Activity_Video_Folder.class},
                {R.id.gallery, Projector_Detial_Activity.class},
                {R.id.ln_pro_remote, com.brivador.screenvideo.activity.ProjectorRemote.MainActivity.class},
                {R.id.ln_gallery_images, Images_Activity.class},
                {R.id.ln_video_Call, VideoCall_Name_Activity.class}};
        Activity feature = null;
        for (Object[] t : tiles) {
            View tile = main.findViewById((Integer) t[0]);
            assertEquals(View.VISIBLE, tile.getVisibility());
            // The previous feature page is finished and 100 ms are run so the hub is on top again
            // before the next tile is tapped.
            if (feature != null) {
                feature.finish();
                AppHost.run(100);
            }
            feature = tapTo(tile, (Class<?>) t[1]);
        }
        // The video call page's banner goes through First_Activity.openInChrome to the configured URL.
        AppHost.tap(feature.findViewById(R.id.iv_small_banner));
        assertEquals(PROMO, lastOutside().getDataString());
    }

    @Test
    public void withoutBackendStartOpensHubWithoutFlaggedTiles() throws Exception {
        // Launches without AppHost.serve and waits up to 15 s for First_Activity.
        AppHost.launch();
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof First_Activity, 15000));
        grant();
        // With no backend, Start goes straight to the hub, skipping StartTwo and ContinueActivity.
        Activity main = tapTo(AppHost.top().findViewById(R.id.ln_start), MainActivity.class);
        // The remote, image-gallery and video-call tiles are hidden, while the guide tile still
        // works.
        for (int id : new int[]{R.id.ln_pro_remote, R.id.ln_gallery_images, R.id.ln_video_Call}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        tapTo(main.findViewById(R.id.ln_pro_guide), Projector_Guide_Main.class).finish();
        // Back from this hub returns to First_Activity, not to ContinueActivity.
        tapTo(main.findViewById(R.id.iv_back), First_Activity.class);
    }

    @Test
    public void modeTwoImageDialogCloseOrImageLeadsOn() throws Exception {
        Activity first = AppHost.launchInMode("2");
        grant();
        AppHost.tap(first.findViewById(R.id.ln_start));
        // 600 ms lets the ad attempt fail and the image dialog appear under the tag "dialog".
        AppHost.run(600);
        DialogFragment promo = (DialogFragment) ((AppCompatActivity) first).getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue("image dialog after the ad error", promo.getDialog().isShowing());
        // Records the resource id behind the dialog image so it can be compared after re-creation.
        int image = shadowOf(((ImageView) promo.getDialog().findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
        // Rotated while the dialog shows: the re-created dialog keeps its image and its next page.
        ActivityController<?> page = AppHost.started.stream().filter(c -> c.get() == first).findFirst().get();
        AppCompatActivity rotated = (AppCompatActivity) page.recreate().get();
        promo = (DialogFragment) rotated.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(image, shadowOf(((ImageView) promo.getDialog().findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        // Closing the re-created dialog still leads to StartTwo and removes the fragment.
        Activity two = tapTo(promo.getDialog().findViewById(R.id.close), StartTwo.class);
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("dialog"));

        AppHost.tap(two.findViewById(R.id.start));
        AppHost.run(600);
        promo = (DialogFragment) ((AppCompatActivity) two).getSupportFragmentManager().findFragmentByTag("dialog");
        // Tapping the image opens PROMO outside the app and also moves on to ContinueActivity.
        tapTo(promo.getDialog().findViewById(R.id.img), ContinueActivity.class);
        assertEquals(PROMO, lastOutside().getDataString());
        assertNull(((AppCompatActivity) two).getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void modeThreeStartoneGridStartAndExitPage() throws Exception {
        Activity one = AppHost.launchInMode("3");
        assertTrue(one instanceof Startone);
        RecyclerView grid = one.findViewById(R.id.recycler_view2);
        // The grid fills from the served app list; the first row is "First App".
        assertTrue(AppHost.runUntil(() -> grid.getChildCount() == 2, 3000));
        assertEquals("First App", ((TextView) grid.getChildAt(0).findViewById(R.id.txtname)).getText().toString());
        View logo = grid.getChildAt(0).findViewById(R.id.imglogo);
        AppHost.tap(logo);
        // A logo tap first tries the store app through a market: URI.
        assertEquals("market://details?id=com.example.first", lastOutside().getDataString());
        // No store app: the web page instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.first"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = browser.activityInfo.name = "browser";
        shadowOf(one.getPackageManager()).addResolveInfoForIntent(web, browser);
        AppHost.tap(logo);
        assertEquals(web.getDataString(), lastOutside().getDataString());
        // Checking is switched off again so later taps are not affected.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // Startone's button opens StartTwo and PROMO together.
        tapTo(one.findViewById(R.id.btn1), StartTwo.class).finish();
        assertEquals(PROMO, lastOutside().getDataString());
        // Back from Startone opens ExitActivity1 and finishes Startone; the exit page fills its
        // own two-item grid.
        Activity exit = tapTo(one.findViewById(R.id.iv_back), ExitActivity1.class);
        assertTrue(one.isFinishing());
        RecyclerView exitGrid = exit.findViewById(R.id.recycler_view2);
        assertTrue(AppHost.runUntil(() -> exitGrid.getChildCount() == 2, 3000));
        AppHost.tap(exit.findViewById(R.id.iv_back));
        assertTrue("back leaves the app", exit.isFinishing());
    }

    @Test
    public void emptyAppListLeavesGridsEmptyAndPagesWorking() throws Exception {
        // serve returns the backend's data directory; its apps.json is overwritten with an empty
        // list before launch.
        Path data = AppHost.serve("3", 0);
        Files.writeString(data.resolve("apps.json"), "{\"status\":true,\"data\":[]}");
        AppHost.launch();
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof Startone, 8000));
        Activity one = AppHost.top();
        // Waits for the list load, after which the grid has no children; the exit page gets 3500
        // ms and stays empty too.
        AppHost.run(1500);
        assertEquals(0, ((RecyclerView) one.findViewById(R.id.recycler_view2)).getChildCount());
        Activity exit = tapTo(one.findViewById(R.id.iv_back), ExitActivity1.class);
        AppHost.run(3500);
        assertEquals(0, ((RecyclerView) exit.findViewById(R.id.recycler_view2)).getChildCount());
        exit.onBackPressed();
        assertTrue(exit.isFinishing());
    }
}
