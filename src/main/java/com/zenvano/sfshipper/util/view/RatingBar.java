/*
 * Draws five stars sized to the view's height. Each star is first painted in the base colour, then
 * clipped to its filled fraction and painted again in the fill colour.
 */
package com.zenvano.sfshipper.util.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars drawn side by side; setStar(n) fills the first n (fractions fill part of a star).
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float rating) {
        // Clamped to 0..5, so onDraw never fills beyond the five stars or below zero.
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int h = resolveSize(size, heightMeasureSpec);
        // The width is five star heights plus four gaps of a quarter height each. At density 2, h
        // is 32 and the width is 5*32 + 4*8 = 192.
        setMeasuredDimension(resolveSize(h * COUNT + h / 4 * (COUNT - 1), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        // Spreads the leftover width into four equal gaps; 192 wide and 32 high gives gaps of 8.
        float gap = (getWidth() - size * COUNT) / (COUNT - 1);
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Ten points alternate between the outer radius size/2 and the inner radius size/5, 36
            // degrees apart, starting from the top.
            float r = i % 2 == 0 ? size / 2 : size / 5;
            float x = size / 2 + (float) (r * Math.cos(angle));
            float y = size / 2 + (float) (r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(i * (size + gap), 0);
            paint.setColor(Color.parseColor("#E0E0E0"));
            canvas.drawPath(star, paint);
            // The share of star i to fill: a rating of 3.5 gives 1 for stars 0 to 2, 0.5 for star
            // 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(Color.parseColor("#FF9A01"));
                canvas.drawPath(star, paint);
            }
            // Undoes this star's translate and clip before the next star is drawn.
            canvas.restore();
        }
    }
}
