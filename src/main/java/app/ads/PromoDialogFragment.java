/*
 * The target intent and the image resource travel as fragment arguments, so a re-created fragment
 * restores them in onCreate before onCreateView sets the image. onStart makes the dialog window
 * fill the screen and turns off cancelling, so the dialog only closes through one of its two tap
 * handlers. Both handlers launch the stored intent before dismissing.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import app.util.browser.tabs.CustomTabsBundleHelper;

import pl.droidsonroids.gif.GifImageView;

/**
 * A full-screen dialog showing an image. Tapping the image opens AppConfig.siteUrl in a Custom
 * Tab, and a close view is also offered. Both start the intent first.
 */
public class PromoDialogFragment extends DialogFragment {
    /**
     * The activity to start from either tap; PromoFallbackInterstitialListener only builds this
     * fragment when the intent is non-null.
     */
    public Intent intent;
    /**
     * A drawable resource set on a GIF-capable image view, so an animated GIF resource plays.
     */
    public int imageRes;
    public GifImageView gifView;

    /**
     * The framework uses the no-argument constructor when it re-creates the fragment; the fields
     * are then filled from the arguments bundle in onCreate.
     */
    public PromoDialogFragment() {
    }

    public PromoDialogFragment(Intent intent, int imageRes) {
        this.intent = intent;
        this.imageRes = imageRes;
        // Also kept as arguments, which a re-created fragment gets back in onCreate.
        Bundle arguments = new Bundle();
        arguments.putParcelable("intent", intent);
        arguments.putInt("imageRes", imageRes);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only after the empty constructor; intent then stays null and imageRes
        // stays 0.
        if (getArguments() != null) {
            intent = getArguments().getParcelable("intent");
            imageRes = getArguments().getInt("imageRes");
        }
        // Normal style with the dialog theme
        setStyle(STYLE_NORMAL, com.brivador.screenvideo.R.style.DialogTheme);

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Setting the layout in onStart overrides the wrap-content size that a dialog window
            // otherwise takes.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setCancelable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.brivador.screenvideo.R.layout.qureka_layout, container, false);
        gifView = view.findViewById(com.brivador.screenvideo.R.id.img);
        gifView.setImageResource(imageRes);
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
                // browserIntent only carries extras and is never started itself; its extras are
                // copied into the Custom Tabs intent further down.
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                CustomTabColorSchemeParams.Builder builder = new CustomTabColorSchemeParams.Builder();
                builder.setToolbarColor(requireContext().getColor(com.brivador.screenvideo.R.color.black) | -16777216);
                browserIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                // A freshly built intent has no extras, so this check always passes and the
                // session key gets a null binder.
                if(!browserIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, browserIntent);
                }

                browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);



                // The toolbar color from the scheme params goes into its own bundle, so putExtras
                // can merge it into browserIntent.
                Integer toolbarColor = builder.build().toolbarColor;
                Bundle extras = new Bundle();
                if(toolbarColor != null) {
                    extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
                }

                browserIntent.putExtras(extras);
                // 0 is the library's default share state.
                browserIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                // putExtras(Intent) copies browserIntent's extras onto the library-built tab
                // intent; where a key exists in both, the copied value replaces the tab intent's
                // value.
                customTabsIntent.intent.putExtras(browserIntent);
                // Fixing the package limits the tab to that one browser; if that package is not
                // installed, launchUrl throws ActivityNotFoundException.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(requireActivity(), Uri.parse(AppConfig.siteUrl));
                // Dismissal comes last because requireActivity above needs the fragment to still
                // be attached.
                dismiss();
            }
        });
        view.findViewById(com.brivador.screenvideo.R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog still goes on to the stored intent, so the promo never blocks
                // navigation.
                startActivity(intent);
                dismiss();
            }
        });
        return view;
    }
}
