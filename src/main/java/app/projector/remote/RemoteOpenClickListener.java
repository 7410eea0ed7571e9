/*
 * Opens a saved remote from a saved-remotes row, with an ad step chosen by AppConfig.adMode.
 */
package app.projector.remote;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdLoader;
import app.ads.AppConfig;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ProjectorRemote.Remote_Activity;

/**
 * Opens Remote_Activity for this row's saved remote. Its remoteName goes under "final_remote", with
 * "isdirect" set to false, so the saved row is not written again.
 */
public class RemoteOpenClickListener implements View.OnClickListener {


    public final SavedRemoteListAdapter host;
    public final int position;

    public RemoteOpenClickListener(SavedRemoteListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The remote name is read from host.remoteStore by the row's position at tap time.
        Intent intent = new Intent(host.context, Remote_Activity.class).putExtra("isdirect", false)
                .putExtra("final_remote", host.remoteStore.getAllRemotes().get(position).remoteName);

        // In mode "1" the activity starts only from onFinished, so opening waits until AdLoader
        // reports that loading is done. host.context must be an Activity for the cast.
        if (AppConfig.adMode.equals("1"))
            AdLoader.getInstance().loadAd((Activity) host.context, AppConfig.adUnitId, new AdLoader.AdLoadCallback() {
                @Override
                public void onFinished() {
                    host.context.startActivity(intent);
                }
            });
        else {
            // In any other mode the remote starts at once, and AppConfig.customTabUrl then also
            // opens in a custom tab with the primary-color toolbar.
            host.context.startActivity(intent);

            int color = R.color.colorPrimary;
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(host.context.getResources().getColor(color));
            builder.setShowTitle(true);
            CustomTabsIntent customTabsIntent = builder.build();
            // Limits the tab to the com.android.chrome package instead of letting the system pick
            // a browser.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(host.context, Uri.parse(AppConfig.customTabUrl));
        }

    }
}
