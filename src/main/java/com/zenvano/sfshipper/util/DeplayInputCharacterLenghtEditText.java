/*
 * Draws a character counter inside the EditText's own area. The constructor prepares a gray,
 * right-aligned 12 dp paint and reserves room at the bottom, and onDraw reads the current length
 * and any length limit on every draw.
 */
package com.zenvano.sfshipper.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that displays the typed character count in its bottom-right corner, as "count/max" when
 * android:maxLength is set.
 */
public class DeplayInputCharacterLenghtEditText extends EditText {
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DeplayInputCharacterLenghtEditText(Context context) {
        this(context, null);
    }

    public DeplayInputCharacterLenghtEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DeplayInputCharacterLenghtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        countPaint.setColor(Color.GRAY);
        countPaint.setTextSize(DensityUtils.dp2px(context, 12));
        countPaint.setTextAlign(Paint.Align.RIGHT);
        // The 16 dp is added to the bottom padding already applied from XML by the superclass
        // constructor, so the counter has its own strip below the last line instead of overlapping
        // it.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + DensityUtils.dp2px(context, 16));
    }

    /**
     * Returns the limit of the first LengthFilter, or 0 when there is none. onDraw then shows a
     * bare count, while a limit of 200 with 15 characters shows "15/200".
     */
    private int getMaxLength() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMaxLength();
        String count = length() + (max > 0 ? "/" + max : "");
        // The scroll offsets are added because the canvas is translated by the scroll position.
        // This keeps the counter at the visible bottom-right corner while the text scrolls.
        float x = getScrollX() + getWidth() - getPaddingRight();
        // The baseline sits 4 dp plus the paint's descent above the bottom edge, so descenders are
        // not clipped.
        float y = getScrollY() + getHeight() - countPaint.descent() - DensityUtils.dp2px(getContext(), 4);
        canvas.drawText(count, x, y, countPaint);
    }
}
