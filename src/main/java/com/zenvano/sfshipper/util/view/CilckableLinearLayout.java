package com.zenvano.sfshipper.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that can be locked with setData(true): while locked it takes every touch, so neither
 * it nor its children react.
 */
public class CilckableLinearLayout extends LinearLayout {
    private boolean locked;

    public CilckableLinearLayout(Context context) {
        super(context);
    }

    public CilckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CilckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return locked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return locked || super.onTouchEvent(event);
    }
}
