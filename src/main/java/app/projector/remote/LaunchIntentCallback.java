package app.projector.remote;

import android.content.Intent;

import com.brivador.screenvideo.activity.ProjectorRemote.Progressbar_Page;

import app.ads.AdManager2;

/**
 * Holds the page and intent so the ad flow can open the screen later from onComplete.
 */
public class LaunchIntentCallback implements AdManager2.AdCallback {
    public final Intent intent;
    public final Progressbar_Page page;

    public LaunchIntentCallback(Progressbar_Page page, Intent intent) {
        this.page = page;
        this.intent = intent;
    }

    @Override
    public void onComplete() {
        // The activity is started from the page that created this callback.
        page.startActivity(intent);
    }
}
