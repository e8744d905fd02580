// Stand-in for com.romandanylyk:pageindicatorview's PageIndicatorView (served only by JCenter, not by
// Maven Central): a row of dots, one per page, the selected page's dot filled; it follows the pager's
// page events and can fade itself out.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        selection = Math.min(selection, Math.max(0, this.count - 1));
        updateState();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The dot follows the page that covers most of the screen.
        onPageSelected(positionOffset > 0.5f ? position + 1 : position);
    }

    public void onPageSelected(int position) {
        if (position >= 0 && position < count && position != selection) {
            selection = position;
            invalidate();
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    /** Redraws the dots after the number of pages or the selection changed. */
    public void updateState() {
        requestLayout();
        invalidate();
    }

    public void hideWithAnimation() {
        animate().alpha(0f).setDuration(250L).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float radius = 3 * density;
        float padding = 8 * density;
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 3 * density;
        float padding = 8 * density;
        float y = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + padding), y, radius, paint);
        }
    }
}
