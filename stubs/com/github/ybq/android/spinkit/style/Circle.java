/* Stand-in for a SpinKit sprite (not served): a plain white circle as a ProgressBar's indeterminate drawable. */
package com.github.ybq.android.spinkit.style;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class Circle extends ShapeDrawable {
    public Circle() {
        super(new OvalShape());
        getPaint().setColor(Color.WHITE);
        setIntrinsicWidth(48);
        setIntrinsicHeight(48);
    }
}
