/*
 * Previews one of ten themes picked by the "theme_position" extra. On apply it stores the choice
 * through ThemePrefs and opens Projector_screen. The extra's word, "one" to "ten", sets
 * selectedTheme and the preview background from the same index into themeNumbers, and the apply
 * handler reads selectedTheme back later. The interstitial in Splash_Activity.nativeAdTwo is shown
 * on back and on apply, whenever that field is set.
 */
package com.brivador.screenvideo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivador.screenvideo.R;

import app.ads.callbacks.BaseFullscreenActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import pl.droidsonroids.gif.GifImageView;

import static app.util.ThemePrefs.setThemeNumber;
import static app.util.ThemePrefs.themeNumbers;

public class Theme_Choose_Activity extends BaseFullscreenActivity {
    public ImageView screenImage, roundOneView, applyButton;
    public GifImageView roundTwoView;
    /**
     * An index from 0 to 9 into themeNumbers; it stays null when the extra matches no case.
     */
    public Integer selectedTheme;

    public ImageView q4Image;

    /**
     * The ad is shown first, and then the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        // The call on nativeAdTwo is skipped while it is null.
        InterstitialAd interstitial = Splash_Activity.nativeAdTwo;
        if (interstitial!=null) {
            interstitial.show(Theme_Choose_Activity.this);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_choose);
        TextView folderName = (TextView) findViewById(R.id.folder_name);
        folderName.setSelected(true);

        roundOneView = findViewById(R.id.iv_round_one);
        roundTwoView = findViewById(R.id.iv_round_two);
        q4Image=findViewById(R.id.q4);

        // The first round button acts as back, ad included.
        roundOneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        roundTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animated round button hands off to First_Activity.openInChrome, with this
                // activity as context.
                First_Activity.openInChrome(Theme_Choose_Activity.this);
            }
        });

        screenImage = findViewById(R.id.imgScreen);
        applyButton = findViewById(R.id.apply);

        // The extra is required, because a switch on a null String throws NullPointerException.
        // For example, "three" gives selectedTheme 2 and uses themeNumbers.get(2) as the preview.
        // Any word outside "one" to "ten" leaves both unset. "ten" reads index 9, so themeNumbers
        // needs at least ten entries.
        String themeNum = getIntent().getStringExtra("theme_position");
        switch (themeNum) {
            case "one":
                selectedTheme = 0;
                screenImage.setBackgroundResource(themeNumbers.get(0));
                break;

            case "two":
                selectedTheme = 1;
                screenImage.setBackgroundResource(themeNumbers.get(1));
                break;
            case "three":
                selectedTheme = 2;
                screenImage.setBackgroundResource(themeNumbers.get(2));
                break;
            case "four":
                selectedTheme = 3;
                screenImage.setBackgroundResource(themeNumbers.get(3));
                break;
            case "five":
                selectedTheme = 4;
                screenImage.setBackgroundResource(themeNumbers.get(4));
                break;
            case "six":
                selectedTheme = 5;
                screenImage.setBackgroundResource(themeNumbers.get(5));
                break;
            case "seven":
                selectedTheme = 6;
                screenImage.setBackgroundResource(themeNumbers.get(6));
                break;
            case "eight":
                selectedTheme = 7;
                screenImage.setBackgroundResource(themeNumbers.get(7));
                break;
            case "nine":
                selectedTheme = 8;
                screenImage.setBackgroundResource(themeNumbers.get(8));
                break;

            case "ten":
                selectedTheme = 9;
                screenImage.setBackgroundResource(themeNumbers.get(9));
                break;
        }
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The theme is stored before Projector_screen starts, so that screen can read it.
                // This activity is not finished and stays behind it.
                setThemeNumber(selectedTheme);
                Intent intent = new Intent(Theme_Choose_Activity.this, Projector_screen.class);
                startActivity(intent);
                InterstitialAd interstitial = Splash_Activity.nativeAdTwo;
                if (interstitial!=null) {
                    interstitial.show(Theme_Choose_Activity.this);
                }
            }
        });
    }
}
