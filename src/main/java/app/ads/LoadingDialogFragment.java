package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.m.d.c0;
import b.m.d.l;

import b.d.b.a_2;
import b.d.b.e_2;

import common.util.CustomTabsBundleHelper;

import pl.droidsonroids.gif.GifImageView;

/**
 * A full-screen dialog showing an image. Tapping the image opens AppConfig.siteUrl in a Custom
 * Tab, and a close view is also offered. Both run y0 with the intent first.
 */
public class LoadingDialogFragment extends l {
    public Intent intent;
    public int imageRes;
    public GifImageView gifView;

    public LoadingDialogFragment(Intent intent, int imageRes) {
        this.intent = intent;
        this.imageRes = imageRes;
    }

    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        if (c0.N(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131886306");
        }
        // Normal style with the dialog theme
        d0 = 0;
        e0 = com.brivador.screenvideo.R.style.DialogTheme;

    }

    @Override
    public void f0() {
        super.f0();
        Dialog dialog = this.k0;
        if(dialog != null) {
            int width = -1; // ViewGroup.LayoutParams.MATCH_PARENT
            int height = -1; // ViewGroup.LayoutParams.MATCH_PARENT
            dialog.getWindow().setLayout(width, height);
            // Back presses do not dismiss it, so leaving goes through the image or the close view.
            dialog.setCancelable(false);
        }
    }

    @Override
    public View S(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain the img and close ids looked up below.
        View view = inflater.inflate(com.brivador.screenvideo.R.layout.qureka_layout, container, false);
        gifView = view.findViewById(com.brivador.screenvideo.R.id.img);
        // imageRes is the resource passed through from showInterstitial.
        gifView.setImageResource(imageRes);
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                y0(intent);
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                a_2 builder = new a_2();
                // ORing with -16777216 (0xFF000000) forces full alpha. For example, 0x00123456
                // becomes 0xFF123456.
                builder.a = Integer.valueOf(z().getColor(com.brivador.screenvideo.R.color.black) | -16777216);
                browserIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                // The session extra must be present, even without a session, for the intent to
                // count as a Custom Tabs intent.
                if(!browserIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    CustomTabsBundleHelper.putExtraValue("android.support.customtabs.extra.SESSION", null, browserIntent);
                }

                browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);



                Integer toolbarColor = builder.a;
                Bundle extras = new Bundle();
                // toolbarColor is always set just above, so this branch always runs.
                if(toolbarColor != null) {
                    extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
                }

                browserIntent.putExtras(extras);
                browserIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                e_2 customTabsIntent = new e_2(browserIntent, null);
                // Pinning the package makes the intent resolve only to Chrome.
                customTabsIntent.a.setPackage("com.android.chrome");
                customTabsIntent.a(h(), Uri.parse(AppConfig.siteUrl));
            }
        });
        view.findViewById(com.brivador.screenvideo.R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                y0(intent);
                A0(false, false);
            }
        });
        return view;
    }
}
