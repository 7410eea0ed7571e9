/*
 * Loads and shows com.facebook.ads ads. One is a full-screen interstitial shown behind a progress
 * dialog; the others are native and native banner ads rendered into containers the caller
 * supplies. showInterstitial is static and keeps its dialog in a static field, and the listener
 * callbacks dismiss that field's dialog. So the field must be set before any load result arrives,
 * and each call replaces it. The native methods run through the lazily created shared instance and
 * add the rendered view to the container once loading succeeds. All ad unit IDs come from
 * AppConfig.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class AdManager {

    /**
     * Holds only the most recent dialog; each listener dismisses whatever dialog is stored here
     * when its callback runs.
     */
    public static ProgressDialog progressDialog;

    /**
     * Created on the first getInstance call and reused on every call after that.
     */
    public static AdManager instance=null;

    /**
     * Shows the progress dialog before the load starts. imageRes reaches the listener
     * and is shown if the load fails. A null intent means no navigation follows.
     */
    public static void showInterstitial(Context context, Intent intent, FragmentManager fragmentManager, int imageRes) {
        // The dialog is shown before loadAd, so it covers the wait until the listener's first
        // callback.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Ads Loading..please wait..");
        progressDialog.show();
        InterstitialAd interstitial = new InterstitialAd(context, AppConfig.interstitialId);
        // The listener is also given the interstitial itself, so it can call show() once loading
        // finishes.
        interstitial.loadAd(
                interstitial.buildLoadAdConfig().withAdListener(
                        new PromoFallbackInterstitialListener(intent, context, imageRes, fragmentManager, interstitial))
                        .build());
    }


    public static AdManager getInstance()
    {
        if (instance==null)
        {
            instance=new AdManager();
        }
        return instance;
    }
    public void showNativeAd(Activity activity, LinearLayout AdContainer, ImageView displayimage
                                 ) {
        Log.e("TAG", "showNativeAd: "+AppConfig.nativeId);
        Log.e("TAG", "showNativeAd: "+AppConfig.interstitialId);
        Log.e("TAG", "showNativeAd: "+AppConfig.bannerId);

        // Each call builds a new NativeAd; the anonymous listener captures it together with the
        // container and the fallback image.
        NativeAd nativeAd = new NativeAd(activity, AppConfig.nativeId);
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                        AdContainer.setVisibility(View.GONE);
                        displayimage.setVisibility(View.VISIBLE);
                        Log.e("TAG","onError:fbnative"+adError.getErrorMessage());
                    }
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Native ad is loaded and ready to be displayed
                        // Inflate Native Ad into Container
                        if (nativeAd != null) {
                            if (nativeAd.isAdLoaded()) {
                                View adView = NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_300);
                                // addView appends, so two successful calls on the same container
                                // stack two ad views.
                                AdContainer.addView(adView);

                            }
                        }
                        // Visibility is switched here whether or not a view was added above.
                        AdContainer.setVisibility(View.VISIBLE);
                        displayimage.setVisibility(View.GONE);
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                    }
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                }).build());
    }


    public void showNativeBannerAd(Activity activity, LinearLayout AdContainer) {

        // Unlike showNativeAd, this method has no fallback view: an error is only logged, and the
        // container's visibility is left unchanged.
        NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, AppConfig.nativeBannerId);
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {
                        // Native ad finished downloading all assets
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native ad failed to load
                        Log.e("TAG", "onError:fbnativess" + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                        // Native ad is loaded and ready to be displayed
                        // Inflate Native Banner Ad into Container
                        if (nativeBannerAd != null) {
                            if (nativeBannerAd.isAdLoaded()) {
                                // Create native UI using the ad metadata.


                                View adView = NativeBannerAdView.render(
                                        activity,
                                        nativeBannerAd,
                                        NativeBannerAdView.Type.HEIGHT_100,
                                        new NativeAdViewAttributes(activity)
                                                .setBackgroundColor(Color.TRANSPARENT)
                                                .setTitleTextColor(Color.WHITE)
                                                .setDescriptionTextColor(Color.LTGRAY)
                                                .setButtonColor(Color.WHITE)

                                                .setButtonBorderColor(Color.WHITE)
                                                .setButtonTextColor(Color.BLACK));
                                // This also appends, so repeated calls on one container stack
                                // banners.
                                AdContainer.addView(adView);

                            }
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Native ad clicked
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Native ad impression
                    }
                }).build());
    }

}
