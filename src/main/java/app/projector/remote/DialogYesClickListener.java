/*
 * Handles the dialog's positive button: it shows a short toast, builds an intent for the testing
 * remote screen from the page's file path, and opens it in the way chosen by AppConfig.adType.
 * Type "1" defers the launch to an ad callback, type "2" hands it to AdManager, and any other
 * value opens the screen at once and then opens AppConfig.url in Chrome. The dialog is dismissed
 * after whichever branch runs.
 */
package app.projector.remote;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ProjectorRemote.ActivityTestingRemote;
import com.brivador.screenvideo.activity.ProjectorRemote.Progressbar_Page;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.util.browser.tabs.CustomTabsBundleHelper;
import androidx.core.content.ContextCompat;

public class DialogYesClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Progressbar_Page page;

    public DialogYesClickListener(Progressbar_Page page, Dialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(page.context, "Working", Toast.LENGTH_SHORT).show();
        Progressbar_Page progressbar_page = this.page;

        // The path is split on "/": segment 1 is the category and segment 2 becomes the Tv_Name
        // extra, so "remotes/tv/Sony" gives category "tv" and Tv_Name "Sony"; a path with fewer
        // than three segments throws ArrayIndexOutOfBoundsException.
        String category = progressbar_page.filePath.split("/")[1];
        String remoteName = CustomTabsBundleHelper.concat("SILENTNOICE_", category.toUpperCase());
        new StringBuilder().append(progressbar_page.getPackageName()).append(".").append(remoteName).append("RemotePage");
        Intent intent = new Intent(progressbar_page, ActivityTestingRemote.class).putExtra("Tv_Name", progressbar_page.filePath.split("/")[2]);
        // AppConfig.adType must be non-null, since equals is called on it.
        if (AppConfig.adType.equals("1")) {
            // Here the screen opens only when the callback's onComplete runs, not directly.
            AdManager2.getInstance().showAd(progressbar_page, new LaunchIntentCallback(progressbar_page, intent));
        } else if (AppConfig.adType.equals("2")) {
            // AdManager receives the intent itself, so starting the screen is left to it.
            AdManager.showInterstitial(progressbar_page, intent, progressbar_page.getSupportFragmentManager(), R.drawable.q3);
        } else {
            // The screen is started before the browser intent, so the browser opens on top of it.
            progressbar_page.startActivity(intent);
            // Opens the configured URL in Chrome with custom tab extras
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            // ORing with 0xFF000000 forces the alpha byte to 255, so 0x3F51B5 becomes the opaque
            // 0xFF3F51B5.
            Integer toolbarColor = progressbar_page.getResources().getColor(R.color.colorPrimary) | -16777216;
            viewIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!viewIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, viewIntent);
            }
            viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle bundle = new Bundle();
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            viewIntent.putExtras(bundle);
            viewIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // Pinned to Chrome, so startActivity throws ActivityNotFoundException on a device
            // without it.
            viewIntent.setPackage("com.android.chrome");
            viewIntent.setData(Uri.parse(AppConfig.url));
            ContextCompat.startActivity(progressbar_page, viewIntent, null);
        }
        dialog.dismiss();
    }
}
