/*
 * Shows a fullscreen splash screen that posts a configuration request through Volley, and fetches
 * and renders AdMob native ads. The four load methods each start an asynchronous load and store
 * the result in one of four static slots. The four static inflate methods put the ad in a slot
 * into a caller's container. The slots are static, so a load started on this activity can be shown
 * from any context later. An inflate shows nothing until its slot's load has succeeded. Each load
 * retries a failure at most three times in a row and starts again after every impression.
 */
package com.brivador.screenvideo.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.brivador.screenvideo.R;
import com.brivador.screenvideo.ads.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import app.ads.callbacks.SplashConfigErrorListener;
import app.ads.callbacks.SplashConfigResponseListener;
import app.ads.callbacks.SplashRequest;
import app.ads.AppConfig;

public class Splash_Activity extends AppCompatActivity
{
    /**
     * Like the other static ad fields, this one belongs to the class rather than to an instance,
     * so it keeps its value after this activity finishes and any screen can read it.
     */
    public static AdView interstitialAd;
    public static AdView bannerAd, secondaryBannerAd;

    public static InterstitialAd nativeAdOne, nativeAdTwo, nativeAdThree;

    /**
     * Each big slot is null until its loader first succeeds and is replaced by each later success.
     * The matching inflate method reads the slot at the moment it is called.
     */
    public static NativeAd primaryBigNativeAd, secondaryBigNativeAd;
    /**
     * The small slots follow the same life cycle. The primary small slot uses the same ad unit as
     * the primary big slot but is filled by its own loader, so the two hold separately fetched
     * ads.
     */
    public static NativeAd primarySmallNativeAd, secondarySmallNativeAd;
    public AppOpenManager appOpenManager;
    /** Failed native loads in a row per loader; each retries a failure at most three times. */
    public int primaryBigFailures, secondaryBigFailures, primarySmallFailures, secondarySmallFailures;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps the display awake and hides the status bar for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // onCreate does nothing after queuing this request. Any further step has to come from the
        // response or error listener, and both receive this activity.
        SplashRequest splashRequest = new SplashRequest(
                this,
                Request.Method.POST,
                "https://config.example/apprecords/api/adslist",
                new SplashConfigResponseListener(this),
                new SplashConfigErrorListener(this)
        );

        // newRequestQueue builds and starts a fresh queue on every onCreate, so a recreated
        // activity, for example after rotation, sends the request again.
        Volley.newRequestQueue(this).add(splashRequest);
    }

    /**
     * Renders the current primaryBigNativeAd into viewGroup and replaces whatever the container
     * held. While the slot is null it does nothing and leaves the container as it was. The layout
     * must hold ad_headline as a TextView, ad_call_to_action as a Button, ad_app_icon as an
     * ImageView and ad_media as a MediaView, or the casts below throw a ClassCastException.
     */
    public static void inflatePrimaryBigNativeAd(Context context, ViewGroup viewGroup)
    {
        if (primaryBigNativeAd != null)
        {
            // Inflating with a null parent ignores the root's layout_ attributes, so the container
            // applies its own default layout parameters when the view is added.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_native_big, null);
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            ((MediaView) adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.FIT_XY);

            // Registering each asset view with the NativeAdView lets the SDK tie clicks and
            // impressions on those views to the ad.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            ((TextView) adView.getHeadlineView()).setText(primaryBigNativeAd.getHeadline());
            adView.getMediaView().setMediaContent(primaryBigNativeAd.getMediaContent());

            // A missing body or call to action is hidden with INVISIBLE, which keeps its space so
            // the layout does not shift. A missing icon below uses GONE and gives up its space.
            if (primaryBigNativeAd.getBody() == null)
            {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
            else
            {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(primaryBigNativeAd.getBody());
            }

            if (primaryBigNativeAd.getCallToAction() == null)
            {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
            else
            {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(primaryBigNativeAd.getCallToAction());
            }

            if (primaryBigNativeAd.getIcon() == null)
            {
                adView.getIconView().setVisibility(View.GONE);
            }
            else
            {
                ((ImageView) adView.getIconView()).setImageDrawable(primaryBigNativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // setNativeAd comes after every asset is filled in, so the ad is bound to a fully
            // populated view.
            adView.setNativeAd(primaryBigNativeAd);

            // Clearing the container first means it holds only this ad view, even when an earlier
            // call already added one.
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }

    /**
     * Same steps as inflatePrimaryBigNativeAd, but it reads secondaryBigNativeAd. A null slot
     * leaves viewGroup untouched.
     */
    public static void inflateSecondaryBigNativeAd(Context context, ViewGroup viewGroup)
    {
        if (secondaryBigNativeAd != null)
        {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_native_big, null);
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            ((MediaView) adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.FIT_XY);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            ((TextView) adView.getHeadlineView()).setText(secondaryBigNativeAd.getHeadline());
            adView.getMediaView().setMediaContent(secondaryBigNativeAd.getMediaContent());

            if (secondaryBigNativeAd.getBody() == null)
            {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
            else
            {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(secondaryBigNativeAd.getBody());
            }

            if (secondaryBigNativeAd.getCallToAction() == null)
            {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
            else
            {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(secondaryBigNativeAd.getCallToAction());
            }

            if (secondaryBigNativeAd.getIcon() == null)
            {
                adView.getIconView().setVisibility(View.GONE);
            }
            else
            {
                ((ImageView) adView.getIconView()).setImageDrawable(secondaryBigNativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // The view shows whichever ad was in the slot at call time. A later reload replaces
            // the slot but not an ad that is already shown here.
            adView.setNativeAd(secondaryBigNativeAd);

            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }

    /**
     * Starts one asynchronous load on the primary ad unit and returns at once; the result arrives
     * through the two listeners built here. Every call makes a new builder, new listeners and a
     * new loader, so a retry or reload from a callback is a full fresh request rather than a reuse
     * of this loader.
     */
    public void loadPrimaryBigNativeAd()
    {
        String adID = AppConfig.PRIMARY_AD_UNIT_ID;
        Context context = this;
        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(context, adID);

        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener()
        {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd)
            {
                // Storing the ad makes it available to inflatePrimaryBigNativeAd. Resetting the
                // count gives a later failure three retries again.
                primaryBigNativeAd = nativeAd;
                primaryBigFailures = 0;
            }
        };
        // If adding this listener throws, the error is only logged and the load goes on, so an ad
        // loaded by this call would not be stored.
        try
        {
            builder.forNativeAd(nativeAdLoadedListener);
        }
        catch (RuntimeException e)
        {
            Log.w("Splash_Activity", "Failed to add google native ad listener", e);
        }

        // Loads a fresh ad again after a failure or once this one was shown
        AdListener adListener = new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                // The post-increment compares before counting. At counts 0, 1 and 2 a retry starts
                // and the count rises to 3. The fourth failure in a row sees 3, stops and leaves
                // 4. That is one first try plus three retries, so at most four requests. While the
                // count stays at 3 or more, a failure from a later call does not retry until a
                // success resets the count.
                Log.d("Splash_Activity", "onAdFailedToLoad: " + adError.getMessage());
                // The retry starts over with a new builder, loader and listeners, at most three
                // times in a row.
                if (primaryBigFailures++ < 3) loadPrimaryBigNativeAd();
            }

            @Override
            public void onAdImpression()
            {
                Log.d("Splash_Activity", "Impression.....");
                // Each impression starts a new load. Until that load succeeds the slot keeps the
                // ad already shown, so an inflate in the meantime shows the same ad again.
                loadPrimaryBigNativeAd();
            }
        };
        try
        {
            builder.withAdListener(adListener);
        }
        catch (RuntimeException e)
        {
            Log.w("Splash_Activity", "Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try
        {
            adLoader = builder.build();
        }
        catch (RuntimeException e)
        {
            Log.e("Splash_Activity", "Failed to build AdLoader.", e);
            // The fallback loader has neither the native listener nor the AdListener, so an ad it
            // loads is never stored and its failure is never retried.
            adLoader = new AdLoader.Builder(context, adID).build();
        }

        // A default request with no extras or targeting.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        try
        {
            // Only a synchronous throw from loadAd is caught here. Load errors reported later come
            // through onAdFailedToLoad.
            adLoader.loadAd(request);
        }
        catch (RuntimeException e)
        {
            Log.e("Splash_Activity", "Failed to load ad.", e);
        }
    }

    /**
     * Same flow as loadPrimaryBigNativeAd, but on the secondary ad unit. It stores into
     * secondaryBigNativeAd and counts failures in secondaryBigFailures.
     */
    public void loadSecondaryBigNativeAd()
    {
        String adID = AppConfig.SECONDARY_AD_UNIT_ID;
        Context context = this;
        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(context, adID);

        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener()
        {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd)
            {
                secondaryBigNativeAd = nativeAd;
                secondaryBigFailures = 0;
            }
        };
        try
        {
            builder.forNativeAd(nativeAdLoadedListener);
        }
        catch (RuntimeException e)
        {
            Log.w("Splash_Activity", "Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                Log.d("Splash_Activity", "onAdFailedToLoad: " + adError.getMessage());
                // Same post-increment limit as the primary loader: at most three retries in a row,
                // reset by a success.
                if (secondaryBigFailures++ < 3) loadSecondaryBigNativeAd();
            }

            @Override
            public void onAdImpression()
            {
                Log.d("Splash_Activity", "Impression.....");
                loadSecondaryBigNativeAd();
            }
        };
        try
        {
            builder.withAdListener(adListener);
        }
        catch (RuntimeException e)
        {
            Log.w("Splash_Activity", "Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try
        {
            adLoader = builder.build();
        }
        catch (RuntimeException e)
        {
            Log.e("Splash_Activity", "Failed to build AdLoader.", e);
            // As in the primary loader, this fallback carries no listeners, so its result is
            // neither stored nor retried.
            adLoader = new AdLoader.Builder(context, adID).build();
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        try
        {
            adLoader.loadAd(request);
        }
        catch (RuntimeException e)
        {
            Log.e("Splash_Activity", "Failed to load ad.", e);
        }
    }

    /**
     * Same request flow as loadPrimaryBigNativeAd and the same primary ad unit, but through its
     * own loader and counter. The small slot and the big slot therefore fill, fail and retry
     * independently of each other.
     */
    public void loadPrimarySmallNativeAd()
    {
        String adID = AppConfig.PRIMARY_AD_UNIT_ID;
        Context context = this;
        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(context, adID);

        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener()
        {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd)
            {
                primarySmallNativeAd = nativeAd;
                primarySmallFailures = 0;
            }
        };
        try
        {
            builder.forNativeAd(nativeAdLoadedListener);
        }
        catch (RuntimeException e)
        {
            Log.w("Splash_Activity", "Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                Log.d("Splash_Activity", "onAdFailedToLoad: " + adError.getMessage());
                // The counter is primarySmallFailures, separate from the big loader's count, so
                // failures on one do not use up the retries of the other.
                if (primarySmallFailures++ < 3) loadPrimarySmallNativeAd();
            }

            @Override
            public void onAdImpression()
            {
                Log.d("Splash_Activity", "Native Small Impression.....");
                loadPrimarySmallNativeAd();
            }

            // onAdLoaded only logs; the ad itself is stored by the native listener above.
            @Override
            public void onAdLoaded()
            {
                Log.d("Splash_Activity", "Native Small Loaded.....");
            }
        };
        try
        {
            builder.withAdListener(adListener);
        }
        catch (RuntimeException e)
        {
            Log.w("Splash_Activity", "Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try
        {
            adLoader = builder.build();
        }
        catch (RuntimeException e)
        {
            Log.e("Splash_Activity", "Failed to build AdLoader.", e);
            adLoader = new AdLoader.Builder(context, adID).build();
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        try
        {
            adLoader.loadAd(request);
        }
        catch (RuntimeException e)
        {
            Log.e("Splash_Activity", "Failed to load ad.", e);
        }
    }

    /**
     * Mirror of loadPrimarySmallNativeAd on the secondary ad unit. It fills secondarySmallNativeAd
     * and counts in secondarySmallFailures.
     */
    public void loadSecondarySmallNativeAd()
    {
        String adID = AppConfig.SECONDARY_AD_UNIT_ID;
        Context context = this;
        Objects.requireNonNull(context, "context cannot be null");
        AdLoader.Builder builder = new AdLoader.Builder(context, adID);

        NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener = new NativeAd.OnNativeAdLoadedListener()
        {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd)
            {
                secondarySmallNativeAd = nativeAd;
                secondarySmallFailures = 0;
            }
        };
        try
        {
            builder.forNativeAd(nativeAdLoadedListener);
        }
        catch (RuntimeException e)
        {
            Log.w("Splash_Activity", "Failed to add google native ad listener", e);
        }

        AdListener adListener = new AdListener()
        {
            @Override
            public void onAdFailedToLoad(LoadAdError adError)
            {
                Log.d("Splash_Activity", "onAdFailedToLoad: " + adError.getMessage());
                if (secondarySmallFailures++ < 3) loadSecondarySmallNativeAd();
            }

            @Override
            public void onAdImpression()
            {
                Log.d("Splash_Activity", "Native Small Impression.....");
                // As with the other loaders, each impression triggers a fresh fetch that replaces
                // the slot only once it succeeds.
                loadSecondarySmallNativeAd();
            }

            @Override
            public void onAdLoaded()
            {
                Log.d("Splash_Activity", "Native Small Loaded.....");
            }
        };
        try
        {
            builder.withAdListener(adListener);
        }
        catch (RuntimeException e)
        {
            Log.w("Splash_Activity", "Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try
        {
            adLoader = builder.build();
        }
        catch (RuntimeException e)
        {
            Log.e("Splash_Activity", "Failed to build AdLoader.", e);
            adLoader = new AdLoader.Builder(context, adID).build();
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        try
        {
            adLoader.loadAd(request);
        }
        catch (RuntimeException e)
        {
            Log.e("Splash_Activity", "Failed to load ad.", e);
        }
    }

    /**
     * Same rendering steps as the big variants, but with the admob_native_small layout and a
     * shortened call to action. A null slot leaves the container unchanged.
     */
    public static void inflatePrimarySmallNativeAd(Context context, ViewGroup viewGroup)
    {
        if (Splash_Activity.primarySmallNativeAd != null)
        {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_native_small, null);
            // The small layout must also hold an ad_media MediaView, since it is cast and filled
            // the same way as in the big layout.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            ((MediaView) adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.FIT_XY);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            ((TextView) adView.getHeadlineView()).setText(Splash_Activity.primarySmallNativeAd.getHeadline());
            adView.getMediaView().setMediaContent(Splash_Activity.primarySmallNativeAd.getMediaContent());

            if (Splash_Activity.primarySmallNativeAd.getBody() == null)
            {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
            else
            {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(Splash_Activity.primarySmallNativeAd.getBody());
            }

            if (Splash_Activity.primarySmallNativeAd.getCallToAction() == null)
            {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
            else
            {
                // Only the first space-separated word of the call to action is shown, so "Install
                // Now" becomes "Install". A text that starts with a space yields an empty first
                // piece, and the button then shows nothing.
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(Splash_Activity.primarySmallNativeAd.getCallToAction().split(" ")[0]);
            }

            // A missing icon collapses with GONE, while the body and button above stay in place as
            // INVISIBLE.
            if (Splash_Activity.primarySmallNativeAd.getIcon() == null)
            {
                adView.getIconView().setVisibility(View.GONE);
            }
            else
            {
                ((ImageView) adView.getIconView()).setImageDrawable(Splash_Activity.primarySmallNativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            adView.setNativeAd(Splash_Activity.primarySmallNativeAd);

            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }

    /**
     * Same as inflatePrimarySmallNativeAd, but it reads secondarySmallNativeAd. A null slot leaves
     * the container unchanged.
     */
    public static void inflateSecondarySmallNativeAd(Context context, ViewGroup viewGroup)
    {
        if (Splash_Activity.secondarySmallNativeAd != null)
        {
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(R.layout.admob_native_small, null);
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            ((MediaView) adView.findViewById(R.id.ad_media)).setImageScaleType(ImageView.ScaleType.FIT_XY);

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            ((TextView) adView.getHeadlineView()).setText(Splash_Activity.secondarySmallNativeAd.getHeadline());
            adView.getMediaView().setMediaContent(Splash_Activity.secondarySmallNativeAd.getMediaContent());

            if (Splash_Activity.secondarySmallNativeAd.getBody() == null)
            {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }
            else
            {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(Splash_Activity.secondarySmallNativeAd.getBody());
            }

            if (Splash_Activity.secondarySmallNativeAd.getCallToAction() == null)
            {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            }
            else
            {
                // Same first-word cut as in the primary small view, so a one-word call to action
                // is shown whole.
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(Splash_Activity.secondarySmallNativeAd.getCallToAction().split(" ")[0]);
            }

            if (Splash_Activity.secondarySmallNativeAd.getIcon() == null)
            {
                adView.getIconView().setVisibility(View.GONE);
            }
            else
            {
                ((ImageView) adView.getIconView()).setImageDrawable(Splash_Activity.secondarySmallNativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            // Binding happens after the assets are set, so the ad is attached to this freshly
            // inflated view. removeAllViews then drops any view the container held before.
            adView.setNativeAd(Splash_Activity.secondarySmallNativeAd);

            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }
}
