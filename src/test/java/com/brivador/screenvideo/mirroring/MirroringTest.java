/*
 * Walks the screen-mirroring pages reached from the hub's mirroring tile: the brand list,
 * connection mode, the timed progress page, the step page and the guide. It also covers
 * cast-settings launches and the storage request on the mirroring home. home drives the launcher
 * through the start pages to the hub and taps the tile. go taps a view, runs the app 500 ms more
 * and closes the no-fill dialog if it is showing. Intents that leave the app are read back from
 * AppHost.outside.
 */
package com.brivador.screenvideo.mirroring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.AppHost;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.First_Activity;
import com.brivador.screenvideo.activity.StartTwo;
import com.brivador.screenvideo.activity.Startone;
import com.brivador.screenvideo.activity.ScreenMirroring.BrandTvList;
import com.brivador.screenvideo.activity.ScreenMirroring.ConnectionMode;
import com.brivador.screenvideo.activity.ScreenMirroring.GuideActivity;
import com.brivador.screenvideo.activity.ScreenMirroring.MainActivity;
import com.brivador.screenvideo.activity.ScreenMirroring.ProgressActivity;
import com.brivador.screenvideo.activity.ScreenMirroring.StepActivity;
import com.brivador.screenvideo.activity.video.Activity_Video_Folder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The screen-mirroring pages, reached from the launcher through the hub's tile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MirroringTest {
    /**
     * The two storage permissions, in the order they are fed to the mirroring home's result
     * callback.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The application whose shadow grants permissions and registers intent resolution.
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

    /** Starting an activity nothing handles throws, as on a device; with present, a Cast settings page exists. */
    private void castSettings(boolean present) {
        // With activity checks on, a Cast settings intent that nothing resolves takes the app's
        // unsupported path, shown by the toast in the last case.
        shadowOf(app).checkActivities(true);
        if (present) {
            // The package and class names only fill the entry; it is matched to the
            // ACTION_CAST_SETTINGS intent it is registered for.
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "com.android.settings";
            info.activityInfo.name = "com.android.settings.CastSettings";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_CAST_SETTINGS), info);
        }
    }

    /** From the launcher in ad mode "mode" (First_Activity's Start, or Startone in mode 3), to the hub and its mirroring tile. */
    private MainActivity home(String mode, boolean grant) throws Exception {
        // With grant set, the start pages find the permissions held. Without it, the mirroring
        // home later asks for storage.
        if (grant) {
            shadowOf(app).grantPermissions("android.permission.CAMERA", STORAGE[0], STORAGE[1]);
        }
        AppHost.launchInMode(mode);
        // Takes up to four taps, using ln_start on First_Activity, btn1 on Startone and start
        // elsewhere. The full name is needed because the hub and the mirroring home are both
        // called MainActivity.
        for (int i = 0; i < 4 && !(AppHost.top() instanceof com.brivador.screenvideo.activity.MainActivity); i++) {
            Activity page = AppHost.top();
            go(page.findViewById(page instanceof First_Activity ? R.id.ln_start : page instanceof Startone ? R.id.btn1 : R.id.start));
        }
        // The cast is unchecked: if the tile opens any other page, a ClassCastException fails the
        // case.
        return (MainActivity) go(AppHost.top().findViewById(R.id.ln_video_projector));
    }

    /** Taps v as the user would; where the mode-2 no-fill dialog comes up, closes it. Returns the page on top. */
    private static Activity go(View v) {
        // Unwraps ContextWrappers down to an Activity, so the dialog is looked up on the page that
        // was tapped, not on the page on top afterwards.
        Context c = v.getContext();
        while (!(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        AppHost.tap(v);
        // Adds 500 ms to tap's 100 ms, so a dialog shown after the tap has time to appear.
        AppHost.run(500);
        Fragment dialog = ((FragmentActivity) c).getSupportFragmentManager().findFragmentByTag("dialog");
        // Only a dialog that has a view can be closed through its close button.
        if (dialog != null && dialog.getView() != null) {
            AppHost.tap(dialog.getView().findViewById(R.id.close));
        }
        return AppHost.top();
    }

    private static Activity brandTap(Activity brands, int row) {
        RecyclerView list = brands.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition finds only rows that are laid out, so the row must be
        // on screen.
        return go(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.textView));
    }

    /** Visibility of each view, V or G, e.g. "VGVG". */
    private static String shown(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // Any visibility other than VISIBLE, INVISIBLE included, is written as G.
            s.append(a.findViewById(id).getVisibility() == View.VISIBLE ? 'V' : 'G');
        }
        return s.toString();
    }

    private static Intent lastOutside() {
        // Returns the most recent intent that left the app, or null when none did.
        return AppHost.outside.isEmpty() ? null : AppHost.outside.get(AppHost.outside.size() - 1);
    }

    @Test
    public void homeOpensCastSettingsTheBrandListAndTheVideoFolders() throws Exception {
        castSettings(true);
        MainActivity home = home("1", true);
        // With a Cast settings page present, the tap sends ACTION_CAST_SETTINGS outside and shows
        // no toast.
        go(home.findViewById(R.id.ll_cast_screen));
        assertEquals(Settings.ACTION_CAST_SETTINGS, lastOutside().getAction());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(go(home.findViewById(R.id.screen)) instanceof BrandTvList);
        assertTrue(go(home.findViewById(R.id.video)) instanceof Activity_Video_Folder);
    }

    @Test
    public void theBrandListShowsTheBrandsAndATapOpensConnectionMode() throws Exception {
        Activity brands = go(home("1", true).findViewById(R.id.screen));
        RecyclerView list = brands.findViewById(R.id.recyclerView);
        // The adapter holds 75 brands, with Acer first.
        assertEquals(75, list.getAdapter().getItemCount());
        assertEquals("Acer", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView)).getText().toString());
        assertTrue(brandTap(brands, 2) instanceof ConnectionMode);
    }

    @Test
    public void connectionModeChoicesToggleAndNextOpensProgress() throws Exception {
        Activity mode = brandTap(go(home("1", true).findViewById(R.id.screen)), 0);
        // Two pairs, auto dark/light and manual dark/light, are read as one four-letter pattern.
        int[] pairs = {R.id.autodark, R.id.autolight, R.id.manualdark, R.id.manuallight};
        assertEquals("VGGV", shown(mode, pairs));
        // Tapping manuallight flips both pairs from VGGV to GVVG, and autolight flips both back.
        // Then autodark flips only the auto pair, giving GVGV.
        go(mode.findViewById(R.id.manuallight));
        assertEquals("GVVG", shown(mode, pairs));
        go(mode.findViewById(R.id.autolight));
        assertEquals("VGGV", shown(mode, pairs));
        go(mode.findViewById(R.id.autodark));
        assertEquals("GVGV", shown(mode, pairs));
        assertTrue(go(mode.findViewById(R.id.next)) instanceof ProgressActivity);
    }

    @Test
    public void progressTicksTheStepsAtTwoFourFiveAndSevenSecondsThenNextOpensTheStepPage() throws Exception {
        Activity mode = brandTap(go(home("1", true).findViewById(R.id.screen)), 0);
        // Time is measured on the uptime clock the looper advances, starting just before the Next
        // tap.
        long start = SystemClock.uptimeMillis();
        AppHost.tap(mode.findViewById(R.id.next));
        Activity progress = AppHost.top();
        int[] marks = {R.id.firstmark, R.id.secondmark, R.id.thirdmark, R.id.fourmark, R.id.complete, R.id.next};
        assertEquals("GGGGGG", shown(progress, marks));
        // The first mark must appear about 2 s after the tap, between 1900 and 2200 ms.
        AppHost.runUntil(() -> progress.findViewById(R.id.firstmark).getVisibility() == View.VISIBLE, 3000);
        long first = SystemClock.uptimeMillis() - start;
        assertTrue("first step at " + first, first > 1900 && first < 2200);
        // From the first step on: the second 2 s later, the third 3 s, the rest 5 s.
        long[] at = {1900, 200, 800, 200, 1800, 200};
        String[] expected = {"VGGGGG", "VVGGGG", "VVGGGG", "VVVGGG", "VVVGGG", "VVVVVV"};
        for (int i = 0; i < at.length; i++) {
            AppHost.run(at[i]);
            assertEquals("check " + i, expected[i], shown(progress, marks));
        }
        // At the end all four dots and the running indicator are gone.
        assertEquals("GGGGG", shown(progress, R.id.firstdot, R.id.seconddot, R.id.thirddot, R.id.fourdot, R.id.running));
        assertTrue(go(progress.findViewById(R.id.next)) instanceof StepActivity);
    }

    @Test
    public void theStepPageStartOpensCastSettingsAndGuideAndVideoOpenTheGuide() throws Exception {
        castSettings(true);
        Activity mode = brandTap(go(home("1", true).findViewById(R.id.screen)), 0);
        Activity progress = go(mode.findViewById(R.id.next));
        // Running 7 s lets the progress page reach its final state, so its Next opens the step
        // page.
        AppHost.run(7000);
        Activity step = go(progress.findViewById(R.id.next));
        // The step page's Start sends the same Cast settings intent outside.
        go(step.findViewById(R.id.start));
        assertEquals(Settings.ACTION_CAST_SETTINGS, lastOutside().getAction());
        assertTrue(go(step.findViewById(R.id.guide)) instanceof GuideActivity);
        assertTrue(go(step.findViewById(R.id.video)) instanceof GuideActivity);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMirroringGuideOpensFromBothStartPages() throws Exception {
        // This case launches directly rather than through home, so it grants the permissions
        // itself.
        shadowOf(app).grantPermissions("android.permission.CAMERA", STORAGE[0], STORAGE[1]);
        Activity first = AppHost.launchInMode("1");
        Activity startTwo = go(first.findViewById(R.id.ln_start));
        assertTrue(startTwo instanceof StartTwo);
        assertTrue(go(startTwo.findViewById(R.id.howtouse)) instanceof GuideActivity);
        // The start button on StartTwo leads to a further page that also has a howtouse button.
        Activity next = go(startTwo.findViewById(R.id.start));
        assertTrue(go(next.findViewById(R.id.howtouse)) instanceof GuideActivity);
    }

    /** Walks home, brands, connection mode, progress, steps, guide; then each page's back arrow, checking where it lands. */
    private void backsLandWhereTheCodeSays(String mode) throws Exception {
        MainActivity home = home(mode, true);
        Activity brands = go(home.findViewById(R.id.screen));
        Activity connection = brandTap(brands, 0);
        Activity progress = go(connection.findViewById(R.id.next));
        AppHost.run(7000);
        Activity step = go(progress.findViewById(R.id.next));
        Activity guide = go(step.findViewById(R.id.guide));
        // Back arrows are tapped from the deepest page outward. Guide lands on step, step on
        // brands rather than progress, progress on connection mode, connection mode on brands,
        // brands on the mirroring home, and the home on the app's hub.
        Activity[] pages = {guide, step, progress, connection, brands, home};
        List<Class<?>> targets = List.of(StepActivity.class, BrandTvList.class, ConnectionMode.class, BrandTvList.class,
                MainActivity.class, com.brivador.screenvideo.activity.MainActivity.class);
        for (int i = 0; i < pages.length; i++) {
            // The outside count is taken before each back, so mode 3 can require exactly one new
            // intent.
            int tabs = AppHost.outside.size();
            assertEquals(pages[i].getClass().getSimpleName(), targets.get(i), go(pages[i].findViewById(R.id.iv_back)).getClass());
            // In mode 3 each back also opens the config's q_url in Chrome.
            if (mode.equals("3")) {
                assertEquals(tabs + 1, AppHost.outside.size());
                assertEquals("com.android.chrome", lastOutside().getPackage());
                assertEquals("https://promo.example/page", lastOutside().getDataString());
            }
        }
    }

    @Test
    public void backOnEachPageGoesWhereTheCodeSaysInModeOne() throws Exception {
        backsLandWhereTheCodeSays("1");
    }

    @Test
    public void backOnEachPageGoesWhereTheCodeSaysAndOpensTheTabInModeThree() throws Exception {
        backsLandWhereTheCodeSays("3");
    }

    @Test
    public void withStorageNotHeldHomeAsksAndWiresVideoOnlyOnAFullAnswer() throws Exception {
        // Without grants, the mirroring home opens with storage not held.
        MainActivity home = home("3", false);
        // Code 7 is the storage request the home makes as it opens.
        assertEquals(7, shadowOf(home).getLastRequestedPermission().requestCode);
        View video = home.findViewById(R.id.video);
        // The Video tile has no listener until a result arrives.
        assertFalse(video.hasOnClickListeners());
        // An empty result and a one-entry result both leave the tile unwired. A two-entry result
        // wires it even when both permissions are denied.
        home.onRequestPermissionsResult(7, STORAGE, new int[0]);
        home.onRequestPermissionsResult(7, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        assertFalse(video.hasOnClickListeners());
        home.onRequestPermissionsResult(7, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(go(video) instanceof Activity_Video_Folder);
    }

    @Test
    public void withoutCastSettingsBothCastTapsSayDeviceNotSupported() throws Exception {
        castSettings(false);
        // Mode 2, so go closes the no-fill dialog along the way.
        MainActivity home = home("2", true);
        go(home.findViewById(R.id.ll_cast_screen));
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        Activity mode = brandTap(go(home.findViewById(R.id.screen)), 0);
        Activity progress = go(mode.findViewById(R.id.next));
        AppHost.run(7000);
        Activity step = go(progress.findViewById(R.id.next));
        // Clears the first toast, so the next assertion sees only the step page's toast.
        ShadowToast.reset();
        go(step.findViewById(R.id.start));
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.top() instanceof StepActivity);
        // Nothing left the app, since neither cast launch resolved.
        assertTrue(AppHost.outside.isEmpty());
    }
}
