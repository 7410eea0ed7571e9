// Stand-in for CircleProgressView (at.grabner.circleprogress, not served by Maven Central):
// the smallest working view for the members the app calls, a ring whose arc runs from 0 to 100.
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;
    private boolean seekModeEnabled;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(10 * d);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(10 * d);
        arcPaint.setColor(Color.rgb(0x15, 0x65, 0xC0));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(24 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSeekModeEnabled(boolean enabled) {
        // Only stored: no touch handling reads this flag, so the ring never follows a finger here,
        // whereas the library's seek mode lets the user set the value by touching the circle.
        seekModeEnabled = enabled;
    }

    /** Animates the shown value from where it is to {@code target} (0..100) over {@code durationMs}. */
    public void setValueAnimated(float target, long durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(value, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2 + half, (getHeight() - size) / 2 + half,
                (getWidth() + size) / 2 - half, (getHeight() + size) / 2 - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.drawArc(oval, -90, 360 * value / 100f, false, arcPaint);
        canvas.drawText(Math.round(value) + "%", getWidth() / 2f,
                getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
