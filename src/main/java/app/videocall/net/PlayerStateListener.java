package app.videocall.net;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brivador.screenvideo.R;
import com.brivador.screenvideo.activity.Splash_Activity;
import com.brivador.screenvideo.activity.videocall.BetweenActivity;
import com.brivador.screenvideo.activity.videocall.ConnectActivity;

import app.ads.AdManager;
import app.ads.AppConfig;

import d.f.b.a.c2;
import d.f.b.a.g1;
import d.f.b.a.h1;
import d.f.b.a.o2.w0;
import d.f.b.a.p1;
import d.f.b.a.q2.k;
import d.f.b.a.r1;
import d.f.b.a.u2.a0;
import d.f.b.a.v0;

import java.util.List;

/**
 * Player listener that only acts on the callback with an int state. Every other callback is left
 * empty.
 */
public class PlayerStateListener implements r1.e_2 {

    public final ConnectActivity activity;


    @Override
    public void Y(int i) {

        // Playback is not set up yet, or the setup failed, so there is nothing to act on.
        if (activity.player == null) {
            return;
        }
        // State 3 hides the loading indicators and calls f(true) on the player.
        if (i == 3) {
            activity.progressBar.setVisibility(View.GONE);
            activity.progressText.setVisibility(View.GONE);
            activity.player.f(true);
        } else if (i == 4) {
            try {

                Intent intent = new Intent(activity,BetweenActivity.class);

                // With type "1" the activity is started first, and the stored native ad is shown
                // only if one exists.
                if (AppConfig.adType.equals("1")) {

                    activity.startActivity(intent);

                    if (Splash_Activity.nativeAdOne != null) {

                        Splash_Activity.nativeAdOne.show(activity);
                    }
                } else if (AppConfig.adType.equals("2")) {

                    // With type "2" the intent goes to AdManager together with the interstitial
                    // callback, instead of being started here.
                    AdManager.showInterstitial(activity,intent,activity.getInterstitialCallback(), R.drawable.q3);
                } else {
                    // Any other type starts the activity, then also opens AppConfig.targetUrl in a
                    // custom tab.
                    activity.startActivity(intent);
                    // open the target URL in a Chrome custom tab
                    Intent customTabIntent = new Intent("android.intent.action.VIEW");
                    b.d.b.a_2 customTabColor1 = new b.d.b.a_2();
                    // The OR forces the alpha byte to opaque, for example 0x3F51B5 becomes
                    // 0xFF3F51B5.
                    customTabColor1.a = activity.getResources().getColor(R.color.colorPrimary) | 0xff000000;
                    customTabIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    // The session key is always added, even with a null binder, because the check
                    // cannot fail on a new intent.
                    if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        customTabIntent.putExtras(sessionBundle);
                    }
                    customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Integer toolbarColor = customTabColor1.a;
                    Bundle colorBundle = new Bundle();
                    if (toolbarColor != null) {
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    }
                    customTabIntent.putExtras(colorBundle);
                    customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    b.d.b.e_2 customTabsIntent = new b.d.b.e_2(customTabIntent, null);
                    // This ties the tab to one browser package, so it does not open any other
                    // browser.
                    customTabsIntent.a.setPackage("com.android.chrome");
                    customTabsIntent.a(activity, Uri.parse(AppConfig.targetUrl));
                }
            } catch (Error e) {

            }
        }
    }

    public PlayerStateListener(ConnectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void a() {

    }

    @Override
    public void b(boolean b) {

    }

    @Override
    public void o() {

    }

    @Override
    public void k(boolean b) {

    }

    @Override
    public void Z(boolean b, int i) {

    }

    @Override
    public void d(int i) {

    }

    @Override
    public void x(boolean b) {

    }

    @Override
    public void A(d.f.b.a.m2.a_2 metadata) {

    }

    @Override
    public void B(r1 player, r1.d_2 events) {

    }

    @Override
    public void C(d.f.b.a.i2.a_2 audioAttributes) {

    }

    @Override
    public void D(int i, boolean b) {

    }

    @Override
    public void E(boolean b) {

    }

    @Override
    public void F(r1.f_2 oldPosition, r1.f_2 newPosition, int i) {

    }

    @Override
    public void G(boolean b, int i) {

    }

    @Override
    public void H(boolean b) {

    }

    @Override
    public void I(int i) {

    }

    @Override
    public void J(int width, int height, int rotationDegrees, float pixelRatio) {

    }

    @Override
    public void K(c2 timeline, Object o, int i) {

    }

    @Override
    public void v(float v) {

    }

    @Override
    public void y(int width, int height) {

    }

    @Override
    public void c(a0 videoSize) {

    }

    @Override
    public void i(v0 error) {

    }

    @Override
    public void z(p1 parameters) {

    }

    @Override
    public void q(g1 mediaItem, int i) {

    }

    @Override
    public void w(h1 mediaMetadata) {

    }

    @Override
    public void e(List<d.f.b.a.m2.a_2> list) {

    }

    @Override
    public void t(List<d.f.b.a.p2.b_2> list) {

    }

    @Override
    public void s(r1.b_2 commands) {

    }

    @Override
    public void u(c2 timeline, int i) {

    }

    @Override
    public void b0(w0 trackGroups, k selections) {

    }

    @Override
    public void g(int i) {

    }

    /**
     * These overrides only defer to Object's behaviour.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
