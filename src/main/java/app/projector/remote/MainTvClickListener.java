/*
 * Opens the company list screen with the "cate" extra "Tv", with the ad handling picked by
 * AppConfig.adType. Type "1" starts the screen first, then shows Splash_Activity.nativeAdOne if it
 * is loaded. Type "2" passes the intent to AdManager, and every other value opens the screen and
 * then AppConfig.url in a Chrome custom tab. It is identical to MainTvAltClickListener apart from
 * using nativeAdOne.
 */
package app.projector.remote;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ProjectorRemote.ActivityRemoteCompanyList;
import com.brivador.screenvideo.activity.ProjectorRemote.MainActivity;
import com.brivador.screenvideo.activity.Splash_Activity;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.util.browser.tabs.CustomTabsBundleHelper;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class MainTvClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainTvClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityRemoteCompanyList.class).putExtra("cate", "Tv");
        // AppConfig.adType must not be null, as equals is called on it.
        if (AppConfig.adType.equals("1")) {
            activity.startActivity(intent);
            InterstitialAd interstitialAd = Splash_Activity.nativeAdOne;
            // A null field means no ad was preloaded, so only the screen opens.
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }
        } else if (AppConfig.adType.equals("2")) {
            // AdManager is given the intent, so it decides when the screen starts.
            AdManager.showInterstitial(activity, intent, activity.getSupportFragmentManager(),  R.drawable.q3);
        } else {
            activity.startActivity(intent);
            // Opens the configured URL in a Chrome custom tab
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            CustomTabColorSchemeParams.Builder colorBuilder = new CustomTabColorSchemeParams.Builder();
            // OR with 0xFF000000 makes the color fully opaque: 0x3F51B5 becomes 0xFF3F51B5.
            colorBuilder.setToolbarColor(activity.getResources().getColor(R.color.colorPrimary) | -16777216);
            viewIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!viewIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, viewIntent);
            }
            viewIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            // The built params' toolbar color is copied into the extras bundle manually.
            Integer toolbarColor = colorBuilder.build().toolbarColor;
            Bundle bundle = new Bundle();
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            viewIntent.putExtras(bundle);
            viewIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            // Only Chrome may handle this intent; without it, startActivity throws
            // ActivityNotFoundException.
            viewIntent.setPackage("com.android.chrome");
            ContextCompat.startActivity(activity, viewIntent.setData(Uri.parse(AppConfig.url)), null);
        }
    }
}
