/*
 * Parses the splash config response and drives the rest of the splash. When status is true, it
 * copies the data object's mode, ad unit ids and url into AppConfig's static fields. It then
 * starts native, banner and interstitial work for each non-empty id and routes by mode. Routing
 * uses Handler-delayed Runnables that hold this listener and reach the activity through its field.
 * Mode "1" instead builds a new AppOpenManager and hands off through SplashAdCallback to
 * SplashExitToFirst. A false status or bad JSON routes to First_Activity after 3000 ms.
 */
package app.ads.callbacks;

import android.os.Handler;
import android.util.Log;

import com.brivador.screenvideo.activity.Splash_Activity;
import com.brivador.screenvideo.ads.AppOpenManager;
import app.ads.AppConfig;
import app.ads.AdManager2;

import com.android.volley.Response;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config response listener for Splash_Activity.
 */
public class SplashConfigResponseListener implements Response.Listener<String> {
    public final Splash_Activity activity;

    public SplashConfigResponseListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Logs the raw body before parsing, so a malformed response still shows in the log.
        Log.e("TAG", "onResponse: " + response.toString());
        try {
            JSONObject root = new JSONObject(response);
            // A missing status key, or one that cannot be read as a boolean, throws JSONException
            // and takes the error route in the catch.
            boolean status = root.getBoolean("status");
            if (status) {
                // Every key below is required: getString throws on the first missing one, later
                // fields keep their old values, and the catch routes as for status false.
                JSONObject jsonObject = root.getJSONObject("data");
                // Chained assignment stores one string in every listed field, so these aliases
                // always start out equal; mode is the one read by the routing below.
                AppConfig.mode = AppConfig.adType = AppConfig.adMode = AppConfig.layoutType = jsonObject.getString("mod");
                AppConfig.primaryAppOpenId = AppConfig.appOpenAdUnit = AppConfig.appOpenAdId = AppConfig.openAdId = jsonObject.getString("m_open_id");
                AppConfig.secondaryAppOpenId = jsonObject.getString("m_open_id1");
                AppConfig.tertiaryAppOpenId = jsonObject.getString("m_open_id2");
                AppConfig.primaryBannerId = jsonObject.getString("m_banner_id");
                AppConfig.secondaryBannerId = jsonObject.getString("m_banner_id1");
                AppConfig.primaryNativeId = AppConfig.PRIMARY_AD_UNIT_ID = jsonObject.getString("m_native");
                AppConfig.secondaryNativeId = AppConfig.SECONDARY_AD_UNIT_ID = jsonObject.getString("m_native1");
                AppConfig.primaryInterstitialId = AppConfig.startAdUnit = AppConfig.primaryAdId = AppConfig.interstitialAdId
                        = AppConfig.projectorAdUnitId = AppConfig.adUnitId = jsonObject.getString("m_interstitial_id");
                AppConfig.secondaryInterstitialId = AppConfig.secondaryAdId = jsonObject.getString("m_interstitial_id1");
                AppConfig.tertiaryInterstitialId = AppConfig.exitAdUnit = AppConfig.exitAdId = jsonObject.getString("m_interstitial_id2");
                // The rewarded id is read only so that a missing key throws; its value is not
                // stored.
                jsonObject.getString("m_rewarded_id");
                AppConfig.fBannerId = AppConfig.bannerId = jsonObject.getString("f_banner");
                AppConfig.fInterstitialId = AppConfig.interstitialId = jsonObject.getString("f_interstitial");
                AppConfig.fNativeId = AppConfig.nativeId = jsonObject.getString("f_native");
                AppConfig.fNativeBannerId = AppConfig.nativeBannerId = jsonObject.getString("f_native_banner");
                // mod is read a second time here into two more fields.
                AppConfig.mainFlag = AppConfig.sessionToken = jsonObject.getString("mod");
                AppConfig.qUrl = AppConfig.url = AppConfig.webLink = AppConfig.websiteUrl = AppConfig.webUrl = AppConfig.siteUrl
                        = AppConfig.customTabUrl = AppConfig.browserUrl = AppConfig.promoUrl = AppConfig.appUrl
                        = AppConfig.targetUrl = AppConfig.redirectUrl = jsonObject.getString("q_url");
                // Each id gates only its own work. For example, m_native "" with m_native1 set
                // loads only the secondary native ads.
                if (!AppConfig.primaryNativeId.equals("")) {
                    activity.loadPrimaryBigNativeAd();
                    activity.loadPrimarySmallNativeAd();
                }
                if (!AppConfig.secondaryNativeId.equals("")) {
                    activity.loadSecondarySmallNativeAd();
                    activity.loadSecondaryBigNativeAd();
                }
                if (!AppConfig.primaryBannerId.equals("")) {
                    // The banner views go into Splash_Activity's static fields, which outlive this
                    // activity instance. Only the unit id is set here; no ad request is made.
                    Splash_Activity.bannerAd = new AdView(activity);
                    Splash_Activity.bannerAd.setAdUnitId(AppConfig.primaryBannerId);
                }
                if (!AppConfig.secondaryBannerId.equals("")) {
                    Splash_Activity.secondaryBannerAd = new AdView(activity);
                    Splash_Activity.secondaryBannerAd.setAdUnitId(AppConfig.secondaryBannerId);
                }
                if (!AppConfig.primaryInterstitialId.equals("")) {
                    // Each non-empty interstitial id gets a direct InterstitialAd.load, with a
                    // fresh default request and a loader class for its slot, plus an AdManager2
                    // preload for the same slot.
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = builder.build();
                    InterstitialAd.load(activity, AppConfig.primaryInterstitialId, adRequest, new SplashPrimaryAdLoader(activity));
                    AdManager2.getInstance().preloadPrimary(activity);
                }
                if (!AppConfig.secondaryInterstitialId.equals("")) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = builder.build();
                    InterstitialAd.load(activity, AppConfig.secondaryInterstitialId, adRequest, new SplashSecondaryAdLoader(activity));
                    AdManager2.getInstance().preloadSecondary(activity);
                }
                if (!AppConfig.tertiaryInterstitialId.equals("")) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest adRequest = builder.build();
                    InterstitialAd.load(activity, AppConfig.tertiaryInterstitialId, adRequest, new SplashTertiaryAdLoader(activity));
                    AdManager2.getInstance().preloadTertiary(activity);
                }
                // Mode "1" shows an app-open ad first; the other modes move on after a delay
                if (AppConfig.mode != null) {
                    // appOpenManager must be assigned before loadAd, because SplashAdCallback
                    // reads activity.appOpenManager when the load reports back.
                    if (AppConfig.mode.equals("1")) {
                        SplashExitToFirst exitToFirst = new SplashExitToFirst(activity);
                        activity.appOpenManager = new AppOpenManager(activity);
                        activity.appOpenManager.loadAd(new SplashAdCallback(activity, exitToFirst));
                    } else if (AppConfig.mode.equals("2")) {
                        // Modes "2" and "3" wait 1000 ms and any other mode waits 3000 ms. For
                        // example, mod "3" opens Startone after one second, and mod "5" opens
                        // First_Activity after three. new Handler() binds to the looper of the
                        // thread delivering the response.
                        new Handler().postDelayed(new SplashRouteTwo(this), 1000);
                    } else if (AppConfig.mode.equals("3")) {
                        new Handler().postDelayed(new SplashRouteThree(this), 1000);
                    } else {
                        new Handler().postDelayed(new SplashRouteFallback(this), 3000);
                    }
                } else {
                    new Handler().postDelayed(new SplashRouteDefault(this), 3000);
                }
            } else {
                new Handler().postDelayed(new SplashRouteOnError(this), 3000);
                Log.e("TAG", "onResponse: error" + response);
            }
        } catch (JSONException e) {
            // A parse failure prints the trace and routes as for status false.
            e.printStackTrace();
            new Handler().postDelayed(new SplashRouteOnError(this), 3000);
        }
    }
}
