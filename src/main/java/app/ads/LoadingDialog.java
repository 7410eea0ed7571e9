/*
 * A non-cancelable dialog built entirely in code. It shows white "Loading Ads" text above an
 * indeterminate progress bar drawn with the SpinKit Circle style, using the
 * TransparentProgressDialog theme.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivador.screenvideo.R;

import com.github.ybq.android.spinkit.style.Circle;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity, R.style.TransparentProgressDialog);
        // The window already exists right after super(), so its gravity can be set here to center
        // the content horizontally.
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();

        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // Neither the back key nor a tap outside closes it, so the caller must dismiss it.
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView tv = new TextView(activity);
        tv.setText("Loading Ads");
        tv.setTextColor(Color.WHITE);
        layout.addView(tv, params);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminateDrawable(new Circle());
        layout.addView(progressBar);
        // addContentView adds the layout alongside any existing content instead of replacing it;
        // the text fills the width and the bar sits beneath it.
        addContentView(layout, params);
    }
    @Override
    public void show() {
        super.show();

    }
}
