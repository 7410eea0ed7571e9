// Stand-in for the alphabet-index fast-scroll RecyclerView (IndexFastScrollRecyclerView, served only
// from JitPack): the smallest working RecyclerView subclass for the members the app calls. It draws
// the adapter's SectionIndexer sections in a bar on the right; touching a letter scrolls to its section.
package fastscroll.app.fastscrollalphabetindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AlphabetIndexFastScrollRecyclerView extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int barColor = Color.BLACK;
    private int textColor = Color.WHITE;
    private int highlightColor = Color.RED;
    private boolean highlightVisible;
    private float transparentValue = 0.6f;
    private int currentSection = -1;

    public AlphabetIndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphabetIndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndexTextSize(12);
    }

    public void setIndexTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        textColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarColor(String color) {
        barColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexbarHighLateTextColor(String color) {
        highlightColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlightVisible = visible;
        invalidate();
    }

    public void setIndexBarTransparentValue(float value) {
        transparentValue = value;
        invalidate();
    }

    private Object[] sections() {
        if (getAdapter() instanceof SectionIndexer) {
            Object[] sections = ((SectionIndexer) getAdapter()).getSections();
            if (sections != null) return sections;
        }
        return new Object[0];
    }

    private float barWidth() {
        return 24 * getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) return;
        float left = getWidth() - barWidth();
        barPaint.setColor(barColor);
        barPaint.setAlpha((int) (255 * transparentValue));
        canvas.drawRect(left, 0, getWidth(), getHeight(), barPaint);
        float step = (float) getHeight() / sections.length;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sections.length; i++) {
            textPaint.setColor(highlightVisible && i == currentSection ? highlightColor : textColor);
            float y = step * i + step / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), left + barWidth() / 2, y, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && inBar(e)) return true;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (currentSection >= 0 || (e.getAction() == MotionEvent.ACTION_DOWN && inBar(e))) {
            Object[] sections = sections();
            if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                currentSection = -1;
            } else if (sections.length > 0) {
                int section = (int) (e.getY() / ((float) getHeight() / sections.length));
                currentSection = Math.max(0, Math.min(sections.length - 1, section));
                int position = ((SectionIndexer) getAdapter()).getPositionForSection(currentSection);
                if (getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
                } else {
                    scrollToPosition(position);
                }
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(e);
    }

    private boolean inBar(MotionEvent e) {
        return sections().length > 0 && e.getX() >= getWidth() - barWidth();
    }
}
