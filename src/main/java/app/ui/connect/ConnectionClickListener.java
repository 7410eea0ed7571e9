/*
 * Handles a tap on a connection row by building an intent for the ConnectionMode screen and
 * choosing a path from the string AppConfig.adMode. Mode "1" starts the screen only from
 * AdManager2's completion callback. Mode "2" shows a loading dialog and loads an interstitial
 * whose listener receives the intent. Any other value starts the screen at once and then opens
 * AppConfig.browserUrl in a Chrome custom tab.
 */
package app.ui.connect;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.ScreenMirroring.ConnectionMode;
import com.facebook.ads.InterstitialAd;

import app.ads.AdManager;
import app.ads.AdManager2;
import app.ads.AppConfig;
import app.ads.SimpleInterstitialListener;
import app.util.browser.tabs.CustomTabsBundleHelper;

// listener for connection list
public class ConnectionClickListener implements View.OnClickListener {
    public final ConnectionAdapter adapter;

    public ConnectionClickListener(ConnectionAdapter adapter) {
        this.adapter = adapter;
    }


    // opens the connection screen; modes "1" and "2" show an ad first, otherwise a custom tab is opened too
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ConnectionMode.class);
        // adMode is compared as a string, so an unexpected value such as "3" falls through to the
        // custom tab path, and a null value throws here.
        if (AppConfig.adMode.equals("1")) {
            AdManager2.getInstance().showAd(adapter.activity, new AdManager2.AdCallback() {
                @Override
                public void onComplete() {
                    // Navigation waits on onComplete; nothing starts until it fires.
                    adapter.activity.startActivity(intent);
                }
            });
        } else if (AppConfig.adMode.equals("2")) {
            InterstitialAd interstitialAd;
            Activity mContext = adapter.activity;
            // The dialog goes into the static AdManager.progressDialog field, replacing any
            // earlier reference, so it is shared with other code that uses that field.
            AdManager.progressDialog = new ProgressDialog(mContext);
            AdManager.progressDialog.setMessage("Ads Loading..please wait..");
            AdManager.progressDialog.show();
            interstitialAd = new InterstitialAd(mContext, AppConfig.interstitialId);
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(new SimpleInterstitialListener(intent, mContext, interstitialAd))
                            .build());


        } else {
            // The screen is started before the custom tab, so the tab is launched last and opens
            // above the ConnectionMode screen.
            adapter.activity.startActivity(intent);
            Intent intent1 = new Intent("android.intent.action.VIEW");
            CustomTabColorSchemeParams.Builder ctb = new CustomTabColorSchemeParams.Builder();
            // OR-ing with 0xff000000 forces full alpha, so 0x00336699 becomes 0xff336699.
            ctb.setToolbarColor(adapter.activity.getResources().getColor(R.color.colorPrimary) | 0xff000000);
            intent1.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            // intent1 is new and carries no extras, so this branch always runs.
            if (!intent1.hasExtra("android.support.customtabs.extra.SESSION")) {
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent1);
            }
            intent1.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            Integer color = ctb.build().toolbarColor;
            Bundle bundle = new Bundle();
            if (color != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color.intValue());
            }
            intent1.putExtras(bundle);
            intent1.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            // intent1 is never launched itself; it only collects extras, which are copied into the
            // custom tabs intent here.
            customTabsIntent.intent.putExtras(intent1);
            // The launch is pinned to Chrome, so launchUrl fails with ActivityNotFoundException on
            // a device without Chrome.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(adapter.activity, Uri.parse(AppConfig.browserUrl));
        }

    }
}
