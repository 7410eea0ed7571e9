/*
 * Drives the projector-remote screens under Robolectric through the shared AppHost: some tests
 * walk from the launcher through the start pages and the hub tile to the remote home, and others
 * start one remote page directly with a hand-built Intent. The flows covered are the brand list
 * and its search, the trial page, the three-step test, saving, and the saved list's rename, delete
 * and open. RemoteStore is read and written directly so the tests can check the saved rows apart
 * from the UI. Each test calls AppHost.setUp, directly or through toRemoteHome or startList,
 * before starting a page, and tearDown resets the host afterwards.
 */
package com.brivador.screenvideo.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivador.screenvideo.AppHost;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ContinueActivity;
import com.brivador.screenvideo.activity.StartTwo;
import com.brivador.screenvideo.activity.Startone;
import com.brivador.screenvideo.activity.ProjectorRemote.ActivityRemoteCompanyList;
import com.brivador.screenvideo.activity.ProjectorRemote.ActivitySaveRemote;
import com.brivador.screenvideo.activity.ProjectorRemote.ActivityTestingRemote;
import com.brivador.screenvideo.activity.ProjectorRemote.MainActivity;
import com.brivador.screenvideo.activity.ProjectorRemote.Progressbar_Page;
import com.brivador.screenvideo.activity.ProjectorRemote.Remote_Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.List;

import app.ads.AppConfig;
import app.ui.listeners.data.RemoteItem;
import app.ui.listeners.data.RemoteStore;

/** The projector remote, from the hub's tile on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RemoteTest {
    /**
     * Twelve brand shortcut ids on the company list; the first test taps each in turn and expects
     * a trial page whose total label reads "/ 3".
     */
    private static final int[] SHORTCUTS = {R.id.lg, R.id.samsung, R.id.hisense, R.id.sony, R.id.panasonic,
            R.id.sharp, R.id.tcl, R.id.haier, R.id.vu, R.id.sanyo, R.id.kevin, R.id.thomson};
    /** The remote's 36 keys, as Remote_Activity wires them. */
    private static final int[] KEYS = {R.id.btn_power, R.id.btn_number, R.id.btn_pip, R.id.btn_menu, R.id.btn_red,
            R.id.btn_info, R.id.btn_srs, R.id.btn_blue, R.id.btn_stop, R.id.btnchplus, R.id.btnchminus, R.id.btn_mute,
            R.id.btnvolpluse, R.id.volminus, R.id.btnok, R.id.btnup, R.id.btnleft, R.id.btndown, R.id.btnright,
            R.id.btn_exit, R.id.btn_green, R.id.btn_sleep, R.id.btn_still, R.id.btn_pmode, R.id.btn_rewind,
            R.id.btnone, R.id.btntwo, R.id.btnthree, R.id.btnfour, R.id.btnfive, R.id.btnsix, R.id.btnseven,
            R.id.btneight, R.id.btnnine, R.id.btn_zero, R.id.btn_dual};

    @After
    public void tearDown() {
        // Runs after each test, which is why every test begins with its own AppHost.setUp rather
        // than sharing pages or host state.
        AppHost.tearDown();
    }

    // ---- jobs, from the launcher ----

    @Test
    public void brandListFromHubListsAssetsAndOpensEachBrandInModeThree() throws Exception {
        // Mode "3" sends the launcher through Startone first; toRemoteHome picks the tap target
        // for that.
        MainActivity home = toRemoteHome("3");
        assertEquals(View.VISIBLE, home.findViewById(R.id.addremotemain).getVisibility());
        tapUntil(home.findViewById(R.id.addremotemain), ActivityRemoteCompanyList.class);
        ActivityRemoteCompanyList list = (ActivityRemoteCompanyList) AppHost.top();
        assertEquals(12, list.companyList.getAdapter().getItemCount());
        for (int id : SHORTCUTS) {
            // The page's filePath is the assertion message, so a shortcut whose page closes at
            // once names the file it tried to read.
            tapUntil(list.findViewById(id), Progressbar_Page.class);
            Progressbar_Page page = (Progressbar_Page) AppHost.top();
            assertFalse(page.filePath, page.isFinishing());
            assertEquals("/ 3", page.totalPageLabel.getText().toString());
        }
        assertFalse(AppHost.outside.isEmpty()); // mode "3" also opens the configured tab
        // Of the 12 entries, "sa" is expected to leave 2, and the second row (index 1) must open
        // "remotes/tv/Sanyotv".
        type(list, "sa");
        assertEquals(2, list.contactsList.getAdapter().getItemCount());
        tapUntil(list.contactsList.getChildAt(1).findViewById(R.id.view), Progressbar_Page.class);
        assertEquals("remotes/tv/Sanyotv", ((Progressbar_Page) AppHost.top()).filePath);
    }

    @Test
    public void trialPageAnswersThenTestedRemoteIsSavedInModeOne() throws Exception {
        MainActivity home = toRemoteHome("1");
        tapUntil(home.findViewById(R.id.addremotemain), ActivityRemoteCompanyList.class);
        tapUntil(AppHost.top().findViewById(R.id.samsung), Progressbar_Page.class);
        Progressbar_Page page = (Progressbar_Page) AppHost.top();
        assertEquals("Samsungtv", ((TextView) page.findViewById(R.id.textt)).getText().toString());
        // On page 1 of 3, Previous wraps to page 3.
        AppHost.tap(page.prevButton);
        assertEquals("3", page.currentPageLabel.getText().toString());
        // Waits up to 11000 ms of looper time for the power button; the result is not asserted, so
        // a button still hidden shows up at the next tap.
        AppHost.runUntil(() -> page.powerButton.getVisibility() == View.VISIBLE, 11000);
        // Clears the recorded vibration so the 100 ms read below comes from this tap alone.
        ShadowVibrator.reset();
        AppHost.tap(page.powerButton);
        assertEquals(100, shadowOf((android.os.Vibrator) page.getSystemService(android.content.Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Answering no on page 3 moves the label to "1", the count wrapping after three.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnno));
        assertEquals("1", page.currentPageLabel.getText().toString());
        AppHost.tap(page.powerButton);
        tapUntil(ShadowDialog.getLatestDialog().findViewById(R.id.btnyes), ActivityTestingRemote.class);
        ActivityTestingRemote test = (ActivityTestingRemote) AppHost.top();
        // Each section must vibrate for 150 ms before True is tapped; after the third True the
        // save page is expected, with the brand name filled in.
        for (View step : new View[] {test.powerSection, test.volumeSection, test.channelSection}) {
            ShadowVibrator.reset();
            AppHost.tap(step);
            assertEquals(150, shadowOf(test.vibrator).getMilliseconds());
            AppHost.tap(test.trueButton);
        }
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof ActivitySaveRemote, 3000));
        assertEquals("Samsungtv", ((EditText) AppHost.top().findViewById(R.id.save_remote_name)).getText().toString());
        tapUntil(AppHost.top().findViewById(R.id.save_remote_button), Remote_Activity.class);
        Remote_Activity remote = (Remote_Activity) AppHost.top();
        assertEquals("Samsungtv", ((TextView) remote.findViewById(R.id.remotename)).getText().toString());
        remote.onBackPressed();
        // Back from the remote lands on a new MainActivity, not the original home, so the saved
        // list is read from that new page; run(100) lets its rows lay out before getChildAt.
        assertTrue(AppHost.runUntil(() -> AppHost.top() instanceof MainActivity && AppHost.top() != home, 3000));
        RecyclerView saved = AppHost.top().findViewById(R.id.recyclersavedlist);
        AppHost.run(100);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals("Samsungtv", ((TextView) saved.getChildAt(0).findViewById(R.id.saved_name)).getText().toString());
    }

    @Test
    public void savedRemotesRenameDeleteAndOpenThroughTheStoreInModeThree() throws Exception {
        // Rows go into the store before toRemoteHome, so the test relies on AppHost.setUp leaving
        // them in place.
        RemoteStore store = new RemoteStore(RuntimeEnvironment.getApplication());
        save(store, "Living room", "Lg");
        save(store, "Bedroom", "Sanyotv");
        MainActivity home = toRemoteHome("3");
        RecyclerView list = home.findViewById(R.id.recyclersavedlist);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());

        // Options opens the row's menu; Rename then shows a dialog whose Save writes the new name
        // to the store and to the row.
        AppHost.tap(list.getChildAt(1).findViewById(R.id.saved_options));
        AppHost.tap(list.getChildAt(1).findViewById(R.id.saved_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edittext_rename)).setText("Den");
        AppHost.tap(rename.findViewById(R.id.txt_save));
        // rows lists the store's remotes as name/category in getAllRemotes order; the renamed row
        // keeps its place and category.
        assertEquals("[Living room/Lg, Den/Sanyotv]", rows(store));
        assertEquals("Den", ((TextView) list.getChildAt(1).findViewById(R.id.saved_name)).getText().toString());

        AppHost.tap(list.getChildAt(0).findViewById(R.id.saved_options));
        AppHost.tap(list.getChildAt(0).findViewById(R.id.saved_delete));
        // The positive button confirms the delete; Cancel would leave both rows.
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("[Den/Sanyotv]", rows(store));

        tapUntil(list.getChildAt(0).findViewById(R.id.saved_name), Remote_Activity.class);
        assertEquals("Den", ((TextView) AppHost.top().findViewById(R.id.remotename)).getText().toString());
        assertEquals("[Den/Sanyotv]", rows(store)); // opening a saved remote does not save it again

        AppHost.tap(list.getChildAt(0).findViewById(R.id.saved_options));
        AppHost.tap(list.getChildAt(0).findViewById(R.id.saved_delete));
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("[]", rows(store));
        // Once the store is empty, the saved list hides and the add tile shows again.
        assertEquals(View.VISIBLE, home.findViewById(R.id.addremotemain).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void everyRemoteKeyVibratesAndTheNumberKeySlidesTheKeypad() {
        AppHost.setUp();
        Remote_Activity remote = (Remote_Activity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                Remote_Activity.class).putExtra("final_remote", "Den"));
        for (int id : KEYS) {
            ShadowVibrator.reset();
            remote.findViewById(id).performClick();
            assertEquals(150, shadowOf(remote.vibrator).getMilliseconds());
        }
        AppHost.tap(remote.findViewById(R.id.btn_number));
        assertEquals(View.VISIBLE, remote.numberKeypad.getVisibility());
        AppHost.tap(remote.findViewById(R.id.btnseven));
        // A digit key leaves the keypad open.
        assertEquals(View.VISIBLE, remote.numberKeypad.getVisibility());
        remote.onBackPressed(); // Back first closes the keypad and stays
        assertEquals(View.GONE, remote.numberKeypad.getVisibility());
        assertFalse(remote.isFinishing());
        AppHost.tap(remote.findViewById(R.id.btn_number));
        AppHost.tap(remote.findViewById(R.id.btn_mute));
        // A key outside the keypad, here mute, slides the keypad closed.
        assertEquals(View.GONE, remote.numberKeypad.getVisibility());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void searchShowsTheCountOfThisEditCaseInsensitively() {
        // startList sets adMode to "3" before the page starts.
        ActivityRemoteCompanyList list = startList();
        type(list, "S");
        // The filter matches case-insensitively: "S" leaves 6 of 12, "sA" leaves 2, and ""
        // restores all 12.
        assertEquals(6, list.companyAdapter.getItemCount());
        assertShown(list, true);
        type(list, "sax"); // matches nothing: the empty view shows at once, not one edit later
        assertEquals(0, list.companyAdapter.getItemCount());
        assertShown(list, false);
        type(list, "sA");
        assertEquals(2, list.companyAdapter.getItemCount());
        assertShown(list, true);
        type(list, "");
        assertEquals(12, list.companyAdapter.getItemCount());
        assertShown(list, true);
    }

    @Test
    public void aMissingBrandFileClosesTheTrialPageWithAMessage() {
        // The path names a brand file that is not in the assets.
        AppHost.setUp();
        Activity page = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Progressbar_Page.class)
                .putExtra("path", "remotes/tv/Nobrandtv"));
        // The page finishes during start and shows the toast, rather than opening with empty
        // pages.
        assertTrue(page.isFinishing());
        assertEquals("This remote could not be read", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTestedRemoteIsSavedOnceAcrossRecreation() {
        AppHost.setUp();
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Remote_Activity.class)
                .putExtra("isdirect", true).putExtra("final_remote", "Hall").putExtra("category", "Lg"));
        // Recreates the most recently started page; the store must still hold exactly one Hall/Lg
        // row, so the save that the "isdirect" extra triggers does not happen again after
        // recreation.
        AppHost.started.get(AppHost.started.size() - 1).recreate();
        assertEquals("[Hall/Lg]", rows(new RemoteStore(RuntimeEnvironment.getApplication())));
    }

    // ---- helpers ----

    /** Launcher -> (Startone in mode "3") -> First_Activity's Start -> StartTwo -> ContinueActivity -> hub -> remote tile. */
    private static MainActivity toRemoteHome(String mode) throws Exception {
        AppHost.setUp();
        // Permissions are granted before launch, so no step of the walk waits on a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Activity first = AppHost.launchInMode(mode);
        // In mode "3" the first page is Startone, with button btn1; otherwise it is
        // First_Activity, with ln_start.
        tapUntil(first.findViewById(first instanceof Startone ? R.id.btn1 : R.id.ln_start), StartTwo.class);
        tapUntil(AppHost.top().findViewById(R.id.start), ContinueActivity.class);
        // Written with its full name because the remote's own MainActivity is imported under the
        // same simple name.
        tapUntil(AppHost.top().findViewById(R.id.start), com.brivador.screenvideo.activity.MainActivity.class);
        View tile = AppHost.top().findViewById(R.id.ln_pro_remote);
        assertEquals(View.VISIBLE, tile.getVisibility());
        // The hub's remote tile opens the remote home, which gets 100 ms to lay out its lists.
        tapUntil(tile, MainActivity.class);
        AppHost.run(100);
        return (MainActivity) AppHost.top();
    }

    private static void tapUntil(View v, Class<? extends Activity> next) {
        AppHost.tap(v);
        // Passes as soon as the top page is of the class, even if a page of that class was already
        // on top before the tap.
        assertTrue(next.getSimpleName(), AppHost.runUntil(() -> next.isInstance(AppHost.top()), 3000));
    }

    private static ActivityRemoteCompanyList startList() {
        AppHost.setUp();
        AppConfig.adMode = "3";
        return (ActivityRemoteCompanyList) AppHost.start(new Intent(RuntimeEnvironment.getApplication(),
                ActivityRemoteCompanyList.class).putExtra("cate", "Tv"));
    }

    private static void type(ActivityRemoteCompanyList list, String text) {
        ((EditText) list.findViewById(R.id.searchname)).setText(text);
        // 200 ms of looper time lets the filter publish its result before counts and visibility
        // are read.
        AppHost.run(200);
    }

    private static void assertShown(ActivityRemoteCompanyList list, boolean results) {
        // Exactly one of the result list and the no-result text is visible at a time.
        assertEquals(results ? View.VISIBLE : View.GONE, list.contactsList.getVisibility());
        assertEquals(results ? View.GONE : View.VISIBLE, list.noResultText.getVisibility());
    }

    private static void save(RemoteStore store, String name, String category) {
        ContentValues values = new ContentValues();
        values.put("remote_name", name);
        values.put("category", category);
        // Inserts into table "livetv" under the columns remote_name and category, bypassing the
        // app's save page.
        store.getWritableDatabase().insert("livetv", null, values);
    }

    private static String rows(RemoteStore store) {
        List<RemoteItem> items = store.getAllRemotes();
        StringBuilder b = new StringBuilder("[");
        for (RemoteItem item : items) {
            // A separator goes in only when the builder holds more than the opening bracket, so an
            // empty store gives "[]" and two rows give "[a/b, c/d]".
            b.append(b.length() > 1 ? ", " : "").append(item.remoteName).append('/').append(item.category);
        }
        return b.append(']').toString();
    }
}
