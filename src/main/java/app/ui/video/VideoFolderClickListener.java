/*
 * Handles a tap on a folder row by recording the folder in Activity_Video_Folder.currentFolder and
 * building an intent for Activity_Video_List. It then picks a path from AppConfig.adMode: "1"
 * defers the launch to IntentLaunchCallback, and "2" hands the intent to
 * AdManager.showInterstitial. Any other value starts the list at once and opens
 * AppConfig.browserUrl in Chrome.
 */
package app.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.video.Activity_Video_Folder;
import com.brivador.screenvideo.activity.video.Activity_Video_List;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.util.browser.tabs.CustomTabsBundleHelper;

public class VideoFolderClickListener implements View.OnClickListener {
    public final VideoFolderAdapter adapter;
    public final int position;

    public VideoFolderClickListener(VideoFolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // opens the video list of the clicked folder; the ad shown depends on the ad mode
    @Override
    public void onClick(View v) {
        VideoFolderAdapter.FolderHost host = adapter.host;
        VideoFolder videoFolder = adapter.folders.get(position);
        // The adapter's host must be an Activity_Video_Folder, or this cast throws
        // ClassCastException.
        Activity_Video_Folder folder = (Activity_Video_Folder) host;
        // The folder is stored before branching, so the static field holds the clicked folder on
        // every path.
        Activity_Video_Folder.currentFolder = videoFolder;
        Intent intent = new Intent(folder, Activity_Video_List.class);
        if (AppConfig.adMode.equals("1")) {
            AdManager2.getInstance().showAd(folder, new IntentLaunchCallback(folder, intent));
        } else if (AppConfig.adMode.equals("2")) {
            AdManager.showInterstitial(folder, intent, folder.getSupportFragmentManager(), R.drawable.q3);
        } else {
            folder.startActivity(intent);
            Intent intent1 = new Intent("android.intent.action.VIEW");
            // The colour is boxed from an int, so it is never null and the check below always
            // passes; the OR forces full alpha.
            Integer toolbarColor = folder.getResources().getColor(R.color.colorPrimary) | 0xff000000;
            intent1.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!intent1.hasExtra("android.support.customtabs.extra.SESSION")) {
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent1);
            }
            intent1.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Bundle bundle = new Bundle();
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            intent1.putExtras(bundle);
            intent1.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // The intent is pinned to Chrome, so the start below fails with
            // ActivityNotFoundException on a device without Chrome.
            intent1.setPackage("com.android.chrome");
            intent1.setData(Uri.parse(AppConfig.browserUrl));
            // intent1 carries the custom tab extras and the URL; null means no launch options.
            ContextCompat.startActivity(folder, intent1, null);
        }
    }
}
