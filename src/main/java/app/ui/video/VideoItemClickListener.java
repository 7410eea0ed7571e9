/*
 * Handles a tap on a video row by storing the video in Activity_Video_List.selectedVideo and
 * building an intent for VideoPlayerActivity. Mode "1" starts the player first and then shows the
 * static interstitial in Splash_Activity.nativeAdOne, if one is held. Mode "2" passes the intent
 * to AdManager.showInterstitial. Any other value starts the player and opens AppConfig.browserUrl
 * in Chrome.
 */
package app.ui.video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;
import com.brivador.screenvideo.activity.video.Activity_Video_List;
import com.brivador.screenvideo.activity.video.player.VideoPlayerActivity;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.util.browser.tabs.CustomTabsBundleHelper;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // opens the player for the clicked video; the ad shown depends on the ad mode
    @Override
    public void onClick(View v) {
        VideoListAdapter.VideoListHost host = adapter.host;
        VideoItem video = adapter.videos.get(position);
        // The host must be an Activity_Video_List; the adapter's constructor sets it to the
        // adapter's activity.
        Activity_Video_List list = (Activity_Video_List) host;
        Activity_Video_List.selectedVideo = video;
        Intent intent = new Intent(list, VideoPlayerActivity.class);
        if (AppConfig.adMode.equals("1")) {
            list.startActivity(intent);
            com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = Splash_Activity.nativeAdOne;
            // The player opens even when no interstitial is held, because it was started above
            // without waiting.
            if (interstitialAd != null) {
                interstitialAd.show(list);
            }
        } else if (AppConfig.adMode.equals("2")) {
            AdManager.showInterstitial(list, intent, list.getSupportFragmentManager(), R.drawable.q3);
        } else {
            list.startActivity(intent);
            Intent intent1 = new Intent("android.intent.action.VIEW");
            // The colour is boxed from an int, so it is never null; the OR with 0xff000000 makes
            // it fully opaque.
            Integer toolbarColor = list.getResources().getColor(R.color.colorPrimary) | 0xff000000;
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
            // The intent is restricted to Chrome; on a device without Chrome, the start below
            // throws ActivityNotFoundException.
            intent1.setPackage("com.android.chrome");
            intent1.setData(Uri.parse(AppConfig.browserUrl));
            ContextCompat.startActivity(list, intent1, null);
        }

    }
}
