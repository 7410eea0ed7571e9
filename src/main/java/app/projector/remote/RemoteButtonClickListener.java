/*
 * Drives the step-by-step test screen of ActivityTestingRemote, with one listener per command.
 * "power" reveals the volume controls and enables only the volume section. "vol" reveals the
 * channel controls and enables only the channel section. "chan" hides and disables every control,
 * then opens ActivitySaveRemote with the TV name. At each step the other step buttons shrink to
 * 0.8 scale and the next one stays full size.
 */
package app.projector.remote;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import app.ads.AdManager;
import app.ads.AppConfig;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ProjectorRemote.ActivitySaveRemote;
import com.brivador.screenvideo.activity.ProjectorRemote.ActivityTestingRemote;
import com.brivador.screenvideo.activity.Splash_Activity;

public class RemoteButtonClickListener implements View.OnClickListener {

    public final ActivityTestingRemote remote;
    public final String command;

    public RemoteButtonClickListener(ActivityTestingRemote remote, String command) {
        this.remote = remote;
        this.command = command;
    }


    @Override
    public void onClick(View v) {
        // Commands match case-insensitively, and any other string makes the tap do nothing.
        if (this.command.equalsIgnoreCase("power")) {
            // The 1.0 scale marks volume as the next step, while power and channel drop to 0.8.
            this.remote.volumeButton.setScaleX(1.0f);
            this.remote.volumeButton.setScaleY(1.0f);
            this.remote.powerButton.setScaleX(0.8f);
            this.remote.powerButton.setScaleY(0.8f);
            this.remote.channelButton.setScaleX(0.8f);
            this.remote.channelButton.setScaleY(0.8f);
            this.remote.checkLayout.setVisibility(View.GONE);
            this.remote.volumeTextLayout.setVisibility(View.VISIBLE);
            this.remote.minusVolumeButton.setVisibility(View.VISIBLE);
            this.remote.plusVolumeButton.setVisibility(View.VISIBLE);
            this.remote.plusPowerButton.setVisibility(View.GONE);
            this.remote.minusPowerButton.setVisibility(View.GONE);
            this.remote.channelTextLayout.setVisibility(View.GONE);
            this.remote.plusChannelButton.setVisibility(View.GONE);
            this.remote.minusChannelButton.setVisibility(View.GONE);
            // After this step only volumeSection accepts taps, so the next input belongs to the
            // volume test.
            this.remote.powerSection.setClickable(false);
            this.remote.powerSection.setEnabled(false);
            this.remote.volumeSection.setClickable(true);
            this.remote.volumeSection.setEnabled(true);


            this.remote.channelSection.setClickable(false);
            this.remote.channelSection.setEnabled(false);

        } else if (this.command.equalsIgnoreCase("vol")) {

            // This repeats the pattern one step on: channel is full size and its plus, minus and
            // text controls show, while the volume controls are hidden.
            this.remote.channelButton.setScaleX(1.0f);
            this.remote.channelButton.setScaleY(1.0f);
            this.remote.powerButton.setScaleX(0.8f);
            this.remote.powerButton.setScaleY(0.8f);
            this.remote.volumeButton.setScaleX(0.8f);
            this.remote.volumeButton.setScaleY(0.8f);
            this.remote.checkLayout.setVisibility(View.GONE);
            this.remote.volumeTextLayout.setVisibility(View.GONE);
            this.remote.minusVolumeButton.setVisibility(View.GONE);
            this.remote.plusVolumeButton.setVisibility(View.GONE);
            this.remote.plusPowerButton.setVisibility(View.GONE);
            this.remote.minusPowerButton.setVisibility(View.GONE);
            this.remote.channelTextLayout.setVisibility(View.VISIBLE);
            this.remote.plusChannelButton.setVisibility(View.VISIBLE);
            this.remote.minusChannelButton.setVisibility(View.VISIBLE);
            this.remote.powerSection.setClickable(false);
            this.remote.powerSection.setEnabled(false);
            this.remote.volumeSection.setClickable(false);
            this.remote.volumeSection.setEnabled(false);
            // After this step only channelSection accepts taps.
            this.remote.channelSection.setClickable(true);
            this.remote.channelSection.setEnabled(true);

        } else if (this.command.equalsIgnoreCase("chan")) {
            // The last step shrinks all three buttons and hides every step control before leaving
            // the screen.
            this.remote.channelButton.setScaleX(0.8f);
            this.remote.channelButton.setScaleY(0.8f);
            this.remote.powerButton.setScaleX(0.8f);
            this.remote.powerButton.setScaleY(0.8f);
            this.remote.volumeButton.setScaleX(0.8f);
            this.remote.volumeButton.setScaleY(0.8f);
            this.remote.volumeTextLayout.setVisibility(View.GONE);

            this.remote.minusVolumeButton.setVisibility(View.GONE);
            this.remote.plusVolumeButton.setVisibility(View.GONE);
            this.remote.plusPowerButton.setVisibility(View.GONE);
            this.remote.minusPowerButton.setVisibility(View.GONE);
            this.remote.channelTextLayout.setVisibility(View.GONE);
            this.remote.plusChannelButton.setVisibility(View.GONE);
            this.remote.minusChannelButton.setVisibility(View.GONE);
            this.remote.checkLayout.setVisibility(View.GONE);

            // All three sections are disabled, so no step can be tapped again while the save
            // screen opens.
            this.remote.powerSection.setClickable(false);
            this.remote.powerSection.setEnabled(false);
            this.remote.volumeSection.setClickable(false);
            this.remote.volumeSection.setEnabled(false);
            this.remote.channelSection.setClickable(false);
            this.remote.channelSection.setEnabled(false);

            // Passes the tested TV's name to the save screen under "Tv_Name".
            Intent intent = new Intent(remote, ActivitySaveRemote.class)
                    .putExtra("Tv_Name", remote.tvName);

            // In ad mode "1" the save screen starts first, then nativeAdTwo.show is called only if
            // nativeAdTwo is non-null. Mode "2" hands the intent to AdManager.showInterstitial.
            // Any other value starts the screen directly and also opens AppConfig.customTabUrl in
            // a custom tab.
            if (AppConfig.adMode.equals("1")) {
                remote.startActivity(intent);
                if (Splash_Activity.nativeAdTwo != null)
                    Splash_Activity.nativeAdTwo.show(remote);
            } else if (AppConfig.adMode.equals("2")) {
                AdManager.showInterstitial(remote, intent, remote.getSupportFragmentManager(), R.drawable.q3);
            } else {
                remote.startActivity(intent);
                // The custom tab's toolbar uses the app's primary color, and the tab shows the
                // page title.
                int color = R.color.colorPrimary;
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(remote.getResources().getColor(color));
                builder.setShowTitle(true);
                CustomTabsIntent customTabsIntent = builder.build();
                // Limits the tab to the com.android.chrome package instead of letting the system
                // pick a browser.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(remote, Uri.parse(AppConfig.customTabUrl));
            }
        }


    }


}
