/*
 * Shows ten theme thumbnails and, when one is tapped, starts Theme_Choose_Activity with that
 * theme's position word in the "theme_position" extra. AppConfig.layoutType drives both halves of
 * the screen. onCreate uses it to choose between the promo images and the three native ad
 * containers and to decide how the containers are filled. onClick reacts only under layout "1" or
 * "3", and layout "3" also opens AppConfig.siteUrl in a custom tab. onCreate also rebuilds the
 * static ThemePrefs.themeNumbers drawable list, so code reading that list sees the entries set
 * here. Ad objects held in static Splash_Activity fields are shown, when non-null, after a theme
 * launch and on back.
 */
package com.brivador.screenvideo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.core.content.ContextCompat;

import com.brivador.screenvideo.R;

import app.util.ThemePrefs;
import app.ads.AdManager;
import app.ads.AppConfig;
import app.ads.callbacks.BaseFullscreenActivity;
import app.util.browser.tabs.CustomTabsBundleHelper;

import java.util.ArrayList;

public class Projector_Theme extends BaseFullscreenActivity implements View.OnClickListener
{
    /**
     * The ten theme thumbnails, bound in onCreate. Each click goes to onClick, which tells them
     * apart by view id, not by these fields.
     */
    public ImageView eightThemeView;
    public ImageView firstThemeView;
    public ImageView fiveThemeView;
    public ImageView fourThemeView;
    public ImageView nineThemeView;
    /**
     * Three promo images, visible only under layout "3"; under layout "2" the first one is also
     * passed to AdManager.
     */
    public ImageView promoImageOne;
    public ImageView promoImageThree;
    public ImageView promoImageTwo;
    public ImageView secondThemeView;
    public ImageView sevenThemeView;
    public ImageView sixThemeView;
    public ImageView tenThemeView;
    public ImageView threeThemeView;

    // Opens the configured site in a Chrome custom tab with a black toolbar.
    public void Qureka(final View view) {
        // The view argument is never read. The only input is AppConfig.siteUrl, parsed on each
        // call, so a change to it takes effect on the next click.
        final int color = this.getResources().getColor(R.color.black);
        // A plain VIEW intent is turned into a custom-tab launch only by the extras added below.
        final Intent intent = new Intent("android.intent.action.VIEW");
        final CustomTabColorSchemeParams.Builder customTabsBuilder = new CustomTabColorSchemeParams.Builder();
        // OR-ing with 0xFF000000 forces full opacity whatever alpha the resource holds; for
        // example 0x00202020 becomes 0xFF202020.
        customTabsBuilder.setToolbarColor(0xFF000000 | color);
        // A title visibility of 1 asks the browser to show the page title in the toolbar.
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // The custom-tabs protocol recognises a custom tab by the presence of the session
            // extra, so a null binder is stored when no session is bound.
            CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        // This flag lets the browser open the link as an instant app where one exists.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // toolbarColor is non-null here because it was set on the builder above; the check only
        // guards the Bundle write.
        final Integer toolbarColor = customTabsBuilder.build().toolbarColor;
        final Bundle bundle = new Bundle();
        if (toolbarColor != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        // The colour is carried in a separate Bundle that is merged into the intent's extras.
        intent.putExtras(bundle);
        // A share state of 0 leaves the share button at the browser's default.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // Pinning the package sends the intent to that one browser instead of letting the system
        // choose a handler.
        intent.setPackage("com.android.chrome");
        // Uri.parse does not validate its input, so a malformed siteUrl is still handed to the
        // browser.
        intent.setData(Uri.parse(AppConfig.siteUrl));
        // No options bundle is passed, so the default launch animation is used.
        ContextCompat.startActivity(this, intent, null);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown before super.onBackPressed closes this screen; the null check skips it
        // when the static field is empty.
        if (Splash_Activity.nativeAdTwo != null) {
            Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(final View view) {
        // Only layouts "1" and "3" react to taps; under "2" or any other value, tapping a
        // thumbnail does nothing.
        if (AppConfig.layoutType.equals("1")) {
            // Each branch passes the position as an English word, "one" through "ten". The
            // receiver has only these strings to tell which thumbnail was tapped.
            if (view.getId() == R.id.iv_first_theme) {
                // The application context only names the target class; the launch itself goes
                // through this activity.
                final Intent intent = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent.putExtra("theme_position", "one");
                this.startActivity(intent);

                // The ad call comes after startActivity, so the launch is already requested when
                // the ad is shown.
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }

            }
            else if (view.getId() == R.id.iv_second_theme) {
                final Intent intent2 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent2.putExtra("theme_position", "two");
                this.startActivity(intent2);

                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }

            }
            else if (view.getId() == R.id.iv_three_theme) {
                final Intent intent3 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent3.putExtra("theme_position", "three");
                this.startActivity(intent3);

                // Positions three, six and nine use nativeAdOne and all other positions use
                // nativeAdTwo, the same in both layouts.
                if (Splash_Activity.nativeAdOne != null) {
                    Splash_Activity.nativeAdOne.show(Projector_Theme.this);
                }

            }
            else if (view.getId() == R.id.iv_four_theme) {
                final Intent intent4 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent4.putExtra("theme_position", "four");
                this.startActivity(intent4);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_five_theme) {
                final Intent intent5 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent5.putExtra("theme_position", "five");
                this.startActivity(intent5);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_six_theme) {
                final Intent intent6 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent6.putExtra("theme_position", "six");
                this.startActivity(intent6);
                if (Splash_Activity.nativeAdOne != null) {
                    Splash_Activity.nativeAdOne.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_seven_theme) {
                final Intent intent7 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent7.putExtra("theme_position", "seven");
                this.startActivity(intent7);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_eight_theme) {
                final Intent intent8 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent8.putExtra("theme_position", "eight");
                this.startActivity(intent8);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_nine_theme) {
                final Intent intent9 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent9.putExtra("theme_position", "nine");
                this.startActivity(intent9);
                if (Splash_Activity.nativeAdOne != null) {
                    Splash_Activity.nativeAdOne.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_ten_theme) {
                final Intent intent10 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent10.putExtra("theme_position", "ten");
                this.startActivity(intent10);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
        }
        else if(AppConfig.layoutType.equals("3")){
            // Layout "3" repeats layout "1"'s mapping of ids to words and ad fields exactly, so a
            // change to one branch must be mirrored in the other.
            if (view.getId() == R.id.iv_first_theme) {
                final Intent intent = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent.putExtra("theme_position", "one");
                this.startActivity(intent);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_second_theme) {
                final Intent intent2 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent2.putExtra("theme_position", "two");
                this.startActivity(intent2);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_three_theme) {
                final Intent intent3 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent3.putExtra("theme_position", "three");
                this.startActivity(intent3);
                if (Splash_Activity.nativeAdOne != null) {
                    Splash_Activity.nativeAdOne.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_four_theme) {
                final Intent intent4 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent4.putExtra("theme_position", "four");
                this.startActivity(intent4);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_five_theme) {
                final Intent intent5 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent5.putExtra("theme_position", "five");
                this.startActivity(intent5);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_six_theme) {
                final Intent intent6 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent6.putExtra("theme_position", "six");
                this.startActivity(intent6);
                if (Splash_Activity.nativeAdOne != null) {
                    Splash_Activity.nativeAdOne.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_seven_theme) {
                final Intent intent7 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent7.putExtra("theme_position", "seven");
                this.startActivity(intent7);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_eight_theme) {
                final Intent intent8 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent8.putExtra("theme_position", "eight");
                this.startActivity(intent8);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_nine_theme) {
                final Intent intent9 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent9.putExtra("theme_position", "nine");
                this.startActivity(intent9);
                if (Splash_Activity.nativeAdOne != null) {
                    Splash_Activity.nativeAdOne.show(Projector_Theme.this);
                }
            }
            else if (view.getId() == R.id.iv_ten_theme) {
                final Intent intent10 = new Intent(this.getApplicationContext(), Theme_Choose_Activity.class);
                intent10.putExtra("theme_position", "ten");
                this.startActivity(intent10);
                if (Splash_Activity.nativeAdTwo != null) {
                    Splash_Activity.nativeAdTwo.show(Projector_Theme.this);
                }
            }

            // In this layout every click also opens the configured site in a Chrome custom tab.
            final int color = this.getResources().getColor(R.color.black);
            // This runs after the id chain, so the tab opens after the theme launch and the ad.
            // Its steps copy Qureka, so a change to one belongs in both.
            final Intent intent11 = new Intent("android.intent.action.VIEW");
            final CustomTabColorSchemeParams.Builder customTabsBuilder = new CustomTabColorSchemeParams.Builder();
            customTabsBuilder.setToolbarColor(0xFF000000 | color);
            intent11.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            if (!intent11.hasExtra("android.support.customtabs.extra.SESSION")) {
                CustomTabsBundleHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent11);
            }
            intent11.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            final Integer toolbarColor = customTabsBuilder.build().toolbarColor;
            final Bundle bundle = new Bundle();
            if (toolbarColor != null) {
                bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            }
            intent11.putExtras(bundle);
            intent11.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            intent11.setPackage("com.android.chrome");
            intent11.setData(Uri.parse(AppConfig.siteUrl));
            ContextCompat.startActivity(this, intent11, null);

        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or every lookup returns null.
        this.setContentView(R.layout.activity_projector_theme);
        ((TextView) this.findViewById(R.id.folder_name)).setSelected(true);

        // The promo images are looked up for every layout because each branch below changes their
        // visibility.
        promoImageOne = (ImageView) findViewById(R.id.q1);
        promoImageTwo = (ImageView) findViewById(R.id.q2);
        promoImageThree = (ImageView) findViewById(R.id.q3);

        // The branches only switch visibility between the promo images and the three ad containers
        // and fill the containers. A layoutType outside "1", "2" and "3" keeps the visibility set
        // in the XML layout.
        if (AppConfig.layoutType.equals("1")) {
            promoImageTwo.setVisibility(View.GONE);
            promoImageThree.setVisibility(View.GONE);
            promoImageOne.setVisibility(View.GONE);

            // The containers are made visible before they are filled.
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.native_container1).setVisibility(View.VISIBLE);
            findViewById(R.id.native_container3).setVisibility(View.VISIBLE);
            // The containers are passed to Splash_Activity's static helpers in the order big,
            // small, big.
            Splash_Activity.inflateSecondaryBigNativeAd(Projector_Theme.this, ((LinearLayout) findViewById(R.id.native_container)));
            Splash_Activity.inflateSecondarySmallNativeAd(Projector_Theme.this, ((LinearLayout) findViewById(R.id.native_container1)));
            Splash_Activity.inflateSecondaryBigNativeAd(Projector_Theme.this, ((LinearLayout) findViewById(R.id.native_container3)));

        } else if (AppConfig.layoutType.equals("2")) {
            // Layout "2" uses the same visibility as "1"; only the source of the ads differs,
            // AdManager's singleton instead of Splash_Activity's helpers.
            promoImageOne.setVisibility(View.GONE);
            promoImageTwo.setVisibility(View.GONE);
            promoImageThree.setVisibility(View.GONE);
            findViewById(R.id.native_container).setVisibility(View.VISIBLE);
            findViewById(R.id.native_container1).setVisibility(View.VISIBLE);
            findViewById(R.id.native_container3).setVisibility(View.VISIBLE);
            // promoImageOne was hidden just above, but it is still passed to AdManager together
            // with both big containers.
            AdManager.getInstance().showNativeAd(Projector_Theme.this, ((LinearLayout) findViewById(R.id.native_container)), promoImageOne);
            AdManager.getInstance().showNativeBannerAd(Projector_Theme.this, ((LinearLayout) findViewById(R.id.native_container1)));
            AdManager.getInstance().showNativeAd(Projector_Theme.this, ((LinearLayout) findViewById(R.id.native_container3)), promoImageOne);

        } else if (AppConfig.layoutType.equals("3")) {

            // Layout "3" is the reverse: the promo images are shown, all three containers are
            // gone, and no ad call is made here.
            promoImageTwo.setVisibility(View.VISIBLE);
            promoImageThree.setVisibility(View.VISIBLE);
            promoImageOne.setVisibility(View.VISIBLE);
            findViewById(R.id.native_container).setVisibility(View.GONE);
            findViewById(R.id.native_container1).setVisibility(View.GONE);
            findViewById(R.id.native_container3).setVisibility(View.GONE);

        }

        final LinearLayout linearLayout = (LinearLayout)this.findViewById(R.id.llline);

        (ThemePrefs.themeNumbers = new ArrayList<>()).add(R.drawable.img00);
        // The static list is replaced, not appended to, so after each onCreate it holds exactly
        // these twelve drawables in this order, index 0 = img00 through index 11 = img1112. There
        // are twelve entries, but only ten thumbnails on this screen.
        ThemePrefs.themeNumbers.add(R.drawable.img11);
        ThemePrefs.themeNumbers.add(R.drawable.img22);
        ThemePrefs.themeNumbers.add(R.drawable.img33);
        ThemePrefs.themeNumbers.add(R.drawable.img44);
        ThemePrefs.themeNumbers.add(R.drawable.img66);
        ThemePrefs.themeNumbers.add(R.drawable.img77);
        ThemePrefs.themeNumbers.add(R.drawable.img88);
        ThemePrefs.themeNumbers.add(R.drawable.img99);
        ThemePrefs.themeNumbers.add(R.drawable.img100);
        ThemePrefs.themeNumbers.add(R.drawable.img1111);
        ThemePrefs.themeNumbers.add(R.drawable.img1112);


        // All ten views share this activity as their listener, so onClick tells them apart by
        // getId.
        this.firstThemeView = (ImageView)this.findViewById(R.id.iv_first_theme);
        this.secondThemeView = (ImageView)this.findViewById(R.id.iv_second_theme);
        this.threeThemeView = (ImageView)this.findViewById(R.id.iv_three_theme);
        this.fourThemeView = (ImageView)this.findViewById(R.id.iv_four_theme);
        this.fiveThemeView = (ImageView)this.findViewById(R.id.iv_five_theme);
        this.sixThemeView = (ImageView)this.findViewById(R.id.iv_six_theme);
        this.sevenThemeView = (ImageView)this.findViewById(R.id.iv_seven_theme);
        this.eightThemeView = (ImageView)this.findViewById(R.id.iv_eight_theme);
        this.nineThemeView = (ImageView)this.findViewById(R.id.iv_nine_theme);
        this.tenThemeView = (ImageView)this.findViewById(R.id.iv_ten_theme);

        this.firstThemeView.setOnClickListener((View.OnClickListener)this);
        this.secondThemeView.setOnClickListener((View.OnClickListener)this);
        this.threeThemeView.setOnClickListener((View.OnClickListener)this);
        this.fourThemeView.setOnClickListener((View.OnClickListener)this);
        this.fiveThemeView.setOnClickListener((View.OnClickListener)this);
        this.sixThemeView.setOnClickListener((View.OnClickListener)this);
        this.sevenThemeView.setOnClickListener((View.OnClickListener)this);
        this.eightThemeView.setOnClickListener((View.OnClickListener)this);
        this.nineThemeView.setOnClickListener((View.OnClickListener)this);
        this.tenThemeView.setOnClickListener((View.OnClickListener)this);
    }
}
