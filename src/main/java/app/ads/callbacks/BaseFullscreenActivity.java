/*
 * Base activity that applies the fixed system UI visibility value 5894 to the window's decor view
 * in three places: in onCreate, whenever the system clears the fullscreen flag, and whenever the
 * window regains focus on KitKat or later. Activities that extend it get this behaviour without
 * extra code.
 */
package app.ads.callbacks;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseFullscreenActivity extends AppCompatActivity {
    public int sdkVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sdkVersion = Build.VERSION.SDK_INT;

        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            public void onSystemUiVisibilityChange(int visibility) {
                // Only a change that clears the fullscreen bit triggers a reapply. A change that
                // keeps the bit set leaves the flags as they are.
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }
            }
        });
        super.onCreate(savedInstanceState);
    }

        @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
