/* Stand-in for android-gif-drawable's GifImageView, whose decoder is a native Android library that
 * can't load on the JVM host: a plain ImageView (a GIF shows its first frame, a PNG as it is). */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
