/*
 * Ad callback that starts the stored intent from the given Activity_Video_Folder, but only when
 * AdManager2 calls onComplete.
 */
package app.ui.video;

import android.content.Intent;

import com.brivador.screenvideo.activity.video.Activity_Video_Folder;

import app.ads.AdManager2;

public class IntentLaunchCallback implements AdManager2.AdCallback {
    public final Activity_Video_Folder folder;
    public final Intent intent;

    public IntentLaunchCallback(Activity_Video_Folder folder, Intent intent) {
        this.folder = folder;
        this.intent = intent;
    }

    @Override
    public void onComplete() {
        folder.startActivity(intent);
    }
}
