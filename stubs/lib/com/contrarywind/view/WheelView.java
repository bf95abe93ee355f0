// Stand-in for contrarywind WheelView: a vertical list of text rows that scrolls, snaps to an item and reports it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.Locale;

public class WheelView extends View {

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    private int itemsVisible = 7;
    private boolean cyclic = true, alphaGradient;
    private String label;
    private float pos;
    private int selectedItem, scrollTarget;
    private float downY, lastY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(20 * getResources().getDisplayMetrics().density);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (selectedItem >= adapter.getItemsCount()) setCurrentItem(Math.max(0, adapter.getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        selectedItem = currentItem;
        pos = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(size * getResources().getDisplayMetrics().density);
            requestLayout();
        }
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setItemsVisibleCount(int visibleCount) {
        itemsVisible = visibleCount % 2 == 0 ? visibleCount + 1 : visibleCount;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = Math.max(1f, Math.min(4f, lineSpacingMultiplier));
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, paint.getTextSize()) * lineSpacingMultiplier;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private String contentText(Object item) {
        String text = item == null ? "" : item instanceof Integer ? String.format(Locale.getDefault(), "%02d", item) : item.toString();
        return label == null ? text : text + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (int i = 0; i < count(); i++) maxText = Math.max(maxText, paint.measureText(contentText(adapter.getItem(i))));
        int w = (int) maxText + getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize();
        int h = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight(), cy = getHeight() / 2f;
        paint.setAlpha(255);
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        if (n == 0) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        int half = itemsVisible / 2 + 1;
        for (int i = (int) Math.floor(pos) - half; i <= (int) Math.ceil(pos) + half; i++) {
            if (!cyclic && (i < 0 || i >= n)) continue;
            float y = cy + (i - pos) * h, d = Math.abs(y - cy);
            paint.setColor(d < h / 2 ? textColorCenter : textColorOut);
            if (alphaGradient) paint.setAlpha((int) (255 * Math.max(0.1f, 1 - d / (cy + h / 2))));
            String text = contentText(adapter.getItem(((i % n) + n) % n));
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) return false;
        float h = itemHeight();
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    pos -= (event.getY() - lastY) / h;
                    if (!cyclic) pos = Math.max(0, Math.min(n - 1, pos));
                    invalidate();
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    target = pos - velocityTracker.getYVelocity() * 0.3f / h;
                } else {
                    target = pos + (event.getY() - getHeight() / 2f) / h;
                }
                int item = Math.round(target);
                if (!cyclic) item = Math.max(0, Math.min(n - 1, item));
                smoothScrollTo(item, h);
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void smoothScrollTo(int item, float h) {
        scrollTarget = item;
        int from = Math.round(pos * h);
        scroller.startScroll(0, from, 0, Math.round(item * h) - from, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!scroller.computeScrollOffset()) return;
        if (scroller.isFinished()) {
            int n = count();
            selectedItem = ((scrollTarget % n) + n) % n;
            pos = selectedItem;
            invalidate();
            // This stub calls the listener right away from computeScroll, unlike contrarywind
            // WheelView, which posts the call with a short delay after the wheel stops.
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(selectedItem);
        } else {
            pos = scroller.getCurrY() / itemHeight();
            postInvalidateOnAnimation();
        }
    }
}
