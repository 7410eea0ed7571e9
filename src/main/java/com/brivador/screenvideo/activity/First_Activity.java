/*
 * Serves as the start screen. It shows ads or fallback icons depending on AppConfig.adType and
 * wires up the rate, share, privacy and start buttons. It also replaces the back action with an
 * exit dialog that carries five rating stars. The start button is gated by checkPermissions, which
 * asks for camera and storage access, sends the user to the app's system settings once a request
 * can no longer be shown, and runs again from onActivityResult on return. Only when all three
 * permissions are held does start open the next screen, chosen by AppConfig.mainFlag, through an
 * ad path chosen by AppConfig.adType.
 */
package com.brivador.screenvideo.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.ads.callbacks.FiveStarClickListener;
import app.ads.callbacks.FourStarClickListener;
import app.ads.callbacks.OneStarClickListener;
import app.ads.callbacks.TwoStarClickListener;
import app.ads.callbacks.ThreeStarClickListener;

import com.brivador.screenvideo.R;

import java.util.ArrayList;
import java.util.List;

public class First_Activity extends BaseFullscreenActivity {
    public LinearLayout startLayout, privacyLayout, shareLayout, rateLayout;
    /**
     * Stays true until the first permission request is sent, so before the user has ever been
     * asked, every missing permission counts as still requestable. The platform's rationale check
     * also answers false for a permission never requested, and that answer would otherwise read as
     * a permanent refusal.
     */
    public Boolean rationaleCheckEnabled = true;
    /**
     * Set by addUngrantedPermission when a missing permission can no longer be requested, and
     * reset at the start of every checkPermissions call.
     */
    public Boolean permissionDenied;
    public ImageView firstIcon, secondIcon;

    /**
     * Returns true only when camera, write-storage and read-storage are all granted; it returns
     * false both while a system request is pending (request code 11) and while the settings dialog
     * is up. With shouldShowDialog false it only reports the state and leaves
     * rationaleCheckEnabled untouched. Example: a first tap with camera missing sends a request
     * and clears rationaleCheckEnabled; if the user refuses with don't-ask-again, the next tap
     * finds no rationale, sets permissionDenied and opens the settings dialog instead.
     */
    public Boolean checkPermissions(boolean shouldShowDialog) {
        boolean granted = false;
        this.permissionDenied = false;
        ArrayList<String> ungrantedPermissions = new ArrayList();
        ArrayList<String> permissionsRequired = new ArrayList();
        // All three checks run even after one of them sets permissionDenied, so
        // ungrantedPermissions lists every missing permission.
        if (!addUngrantedPermission(ungrantedPermissions, "android.permission.CAMERA")) {
            permissionsRequired.add("Camera");
        }
        if (!addUngrantedPermission(ungrantedPermissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionsRequired.add("Write External Storage");
        }
        if (!addUngrantedPermission(ungrantedPermissions, "android.permission.READ_EXTERNAL_STORAGE")) {
            permissionsRequired.add("Read External Storage");
        }
        Integer size = ungrantedPermissions.size();
        // A permanent refusal of any one permission wins over requesting the others:
        // permissionDenied sends control to the settings branch even if other permissions could
        // still be asked for.
        if (size > 0 && !this.permissionDenied) {
            size = permissionsRequired.size();
            String[] requestedPermissionsArray = (String[]) ungrantedPermissions.toArray(new String[ungrantedPermissions.size()]);
            if (shouldShowDialog) {
                ActivityCompat.requestPermissions(this, requestedPermissionsArray, 11);
                // From here on, a missing permission that the platform says needs no rationale
                // counts as permanently refused.
                this.rationaleCheckEnabled = false;
            }
        } else if (this.permissionDenied) {
            if (shouldShowDialog) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
                alert.setTitle("Permission Alert");
                alert.setMessage("You need to grant permissions manually. Go to permission and grant all permissions.");
                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", First_Activity.this.getPackageName(), null));
                        // Coming back from the settings screen lands in onActivityResult, which
                        // runs checkPermissions(true) again without looking at request code 123.
                        First_Activity.this.startActivityForResult(intent, 123);
                    }
                });
                alert.create().show();
            }
        } else {
            granted = true;
        }
        return Boolean.valueOf(granted);
    }

    // Collects a missing permission; returns false once it can no longer be requested
    public final boolean addUngrantedPermission(List<String> ungrantedPermissionList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ungrantedPermissionList.add(permission);
        if (this.rationaleCheckEnabled || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            return true;
        }
        this.permissionDenied = true;
        return false;
    }

    /**
     * Opens AppConfig.webLink in a custom tab pinned to the Chrome package with a black toolbar.
     * The View parameter is unused, which matches the signature a layout onClick attribute needs.
     */
    public void Qureka(View v) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(getResources().getColor(R.color.black));
        builder.setShowTitle(true);
        builder.setInstantAppsEnabled(true);
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(this, Uri.parse(AppConfig.webLink));
    }

    // Load custom chrome tab ------------------------------------------------------------------------------------------
    public static void openInChrome(Context context) {
        try {
            Intent builder = new Intent("android.intent.action.VIEW");
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            builder.putExtras(extras);
            builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            builder.setPackage("com.android.chrome");
            builder.setData(Uri.parse(AppConfig.webLink));
            context.startActivity(builder, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each setXStarRating method lights the first N star images and dims the rest; only the four-
     * and five-star versions then open the store listing.
     */
    public void setOneStarRating(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
    }

    public void setTwoStarRating(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
    }

    public void setThreeStarRating(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
    }

    public void setFourStarRating(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.more_s_off));
        try {
            String str = getPackageName();
            // The market: scheme is handled only by an installed store app, so
            // ActivityNotFoundException means none is present, and a toast is shown instead.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void setFiveStarRating(ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        star1.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star2.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star3.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star4.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        star5.setImageDrawable(getResources().getDrawable(R.drawable.more_s_on));
        try {
            String str = getPackageName();
            startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + str)) );
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        TextView mTextView = (TextView) findViewById(R.id.folder_name);
        // If the layout gives the title marquee ellipsizing, selecting the view is what starts the
        // scroll.
        mTextView.setSelected(true);

        firstIcon = findViewById(R.id.q1);
        secondIcon = findViewById(R.id.q4);

        // adType selects one of three setups. Type 1 fills the containers through
        // Splash_Activity's native-ad helpers, type 2 fills them through AdManager, and type 3
        // hides the containers and shows the two icons. Any other value leaves the layout's own
        // visibility.
        if (AppConfig.adType.equals("1")) {
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);

            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);

            Splash_Activity.inflatePrimaryBigNativeAd(this, findViewById(R.id.native_container));
            Splash_Activity.inflateSecondarySmallNativeAd(this, findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("2")) {
            firstIcon.setVisibility(View.GONE);
            secondIcon.setVisibility(View.GONE);

            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.banner_container).setVisibility(View.VISIBLE);

            AdManager.getInstance().showNativeAd(this, findViewById(R.id.native_container), firstIcon);
            AdManager.getInstance().showNativeBannerAd(this, findViewById(R.id.banner_container));
        } else if (AppConfig.adType.equals("3")) {
            firstIcon.setVisibility(View.VISIBLE);
            secondIcon.setVisibility(View.VISIBLE);

            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.banner_container).setVisibility(View.GONE);
        }

        this.privacyLayout = findViewById(R.id.ln_privacy_app);
        this.shareLayout = findViewById(R.id.ln_share_app);
        this.rateLayout = findViewById(R.id.ln_rate_app);
        this.startLayout = findViewById(R.id.ln_start);

        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                First_Activity.this.onBackPressed();
            }
        });

        // The https form, unlike the market: links in the star methods, can also be opened by a
        // browser.
        this.rateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("https://play.google.com/store/apps/details?id=");
                stringBuilder.append(First_Activity.this.getPackageName());

                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString())));
            }
        });
        // Any exception from building or launching the share chooser is ignored, so a failed share
        // does nothing visible.
        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent sharingIntent = new Intent("android.intent.action.SEND");
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra("android.intent.extra.SUBJECT", First_Activity.this.getResources().getString(R.string.app_name));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("\nLet me recommend you this application\n\n");
                    stringBuilder.append("https://play.google.com/store/apps/details?id=");
                    stringBuilder.append(First_Activity.this.getPackageName());
                    sharingIntent.putExtra("android.intent.extra.TEXT", stringBuilder.toString());
                    First_Activity.this.startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        // Opens the fixed privacy page in a Chrome-pinned custom tab with a white toolbar.
        this.privacyLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomTabsIntent.Builder builders = new CustomTabsIntent.Builder();
                builders.setToolbarColor(ContextCompat.getColor(First_Activity.this, R.color.white));
                builders.setInstantAppsEnabled(true);
                CustomTabsIntent customTabsIntents = builders.build();
                customTabsIntents.intent.setPackage("com.android.chrome");
                customTabsIntents.launchUrl(First_Activity.this, Uri.parse("https://studio.example/2021/08/privacy-policy.html"));
            }
        });
        this.startLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Nothing below runs unless all three permissions are already held. A tap that
                // triggers a request or the settings dialog does nothing else, so the user must
                // tap again afterwards.
                if (First_Activity.this.checkPermissions(true)) {
                    Intent intent;

                    // An empty mainFlag leads to MainActivity; any other value leads to StartTwo.
                    if (AppConfig.mainFlag.equals("")) {
                        intent = new Intent(First_Activity.this, MainActivity.class);
                    } else {
                        intent = new Intent(First_Activity.this, StartTwo.class);
                    }

                    if (AppConfig.adType.equals("1")) {
                        // The next screen starts before nativeAdOne is used, so a null nativeAdOne
                        // only skips the show call.
                        First_Activity.this.startActivity(intent);

                        // The interstitial comes from Splash_Activity's shared static field, so
                        // this screen shows only what was loaded there.
                        com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd = Splash_Activity.nativeAdOne;

                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(First_Activity.this);
                        }
                    } else if (AppConfig.adType.equals("2")) {
                        // For type 2, AdManager receives the intent and handles both the ad and
                        // the navigation, so no startActivity call is made here.
                        AdManager.showInterstitial(First_Activity.this, intent, getSupportFragmentManager(), R.drawable.q3);
                    } else {
                        // Any adType other than 1 or 2 starts the next screen and then opens the
                        // web link in a custom tab, so the tab appears on top of the new screen.
                        First_Activity.this.startActivity(intent);
                        CustomTabsIntent.Builder builders = new CustomTabsIntent.Builder();
                        builders.setToolbarColor(First_Activity.this.getResources().getColor(R.color.colorPrimary));
                        builders.setShowTitle(true);
                        builders.setInstantAppsEnabled(true);
                        CustomTabsIntent customTabsIntents = builders.build();
                        customTabsIntents.intent.setPackage("com.android.chrome");
                        customTabsIntents.launchUrl(First_Activity.this, Uri.parse(AppConfig.webLink));
                    }
                }
            }
        });
    }

    /**
     * Runs after any result, not only the settings screen's. Its return value is dropped, so a
     * now-complete grant still needs another start tap, while a still-missing permission brings
     * back the request or the dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkPermissions(true);
    }

    /**
     * Back never finishes directly, including from the toolbar arrow that calls this method. It
     * opens an exit dialog, and only yes ends the app: finishAffinity closes this activity and
     * those below it in the task that share its affinity. No, or a touch outside, just dismisses
     * the dialog.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this, R.style.more_Dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.more_dialog_exit);
        // The animation style is set on the window attributes before show(), so it applies to the
        // dialog's entrance and exit.
        dialog.getWindow().getAttributes().windowAnimations = R.style.more_DialogAnimation;
        final ImageView smile_1 = (ImageView) dialog.findViewById(R.id.smile_1);
        final ImageView smile_2 = (ImageView) dialog.findViewById(R.id.smile_2);
        final ImageView smile_3 = (ImageView) dialog.findViewById(R.id.smile_3);
        final ImageView smile_4 = (ImageView) dialog.findViewById(R.id.smile_4);
        final ImageView smile_5 = (ImageView) dialog.findViewById(R.id.smile_5);
        smile_1.setOnClickListener(new OneStarClickListener(First_Activity.this, smile_1, smile_5, smile_2, smile_3, smile_4));
        smile_2.setOnClickListener(new TwoStarClickListener(First_Activity.this, smile_1, smile_2, smile_3, smile_4, smile_5));
        smile_3.setOnClickListener(new ThreeStarClickListener(First_Activity.this, smile_1, smile_2, smile_3, smile_4, smile_5));
        smile_4.setOnClickListener(new FourStarClickListener(First_Activity.this, smile_1, smile_2, smile_3, smile_4, smile_5));
        smile_5.setOnClickListener(new FiveStarClickListener(First_Activity.this, smile_1, smile_2, smile_3, smile_4, smile_5));
        ((LinearLayout) dialog.findViewById(R.id.img_exit_yes)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finishAffinity();
            }
        });
        ((LinearLayout) dialog.findViewById(R.id.img_exit_no)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
