// Stand-in for XUpdate's NumberProgressBar: a horizontal bar with the percentage drawn at the reached end.
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {

    private int mMax = 100, mProgress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG), unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG), textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Colours, bar heights and text size are fixed here; the custom XML attributes the real widget
     * reads for these are ignored.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(0xFF4291F1);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF4291F1);
        textPaint.setTextSize(10 * density);
    }

    public void setMax(int max) {
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        if (progress >= 0 && progress <= mMax) {
            mProgress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.max(textPaint.descent() - textPaint.ascent(), textPaint.getTextSize()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress * 100 / mMax + "%";
        float textWidth = textPaint.measureText(text), offset = 3 * density;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight(), cy = getHeight() / 2f;
        float reachedEnd = left + (right - left - textWidth - 2 * offset) * mProgress / mMax;
        float bar = 1.5f * density;
        if (mProgress > 0) canvas.drawRect(left, cy - bar / 2, reachedEnd, cy + bar / 2, reachedPaint);
        canvas.drawText(text, reachedEnd + offset, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = reachedEnd + textWidth + 2 * offset;
        if (unreachedStart < right) canvas.drawRect(unreachedStart, cy - bar / 4, right, cy + bar / 4, unreachedPaint);
    }
}
