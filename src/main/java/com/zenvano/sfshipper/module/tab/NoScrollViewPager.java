/*
 * A ViewPager whose swiping can be switched off: while scrollDisabled is true, both touch
 * callbacks return false, so it neither takes touches from its children nor consumes them.
 * setCurrentItem still goes straight to ViewPager, so code can change pages while users cannot
 * swipe.
 */
package com.zenvano.sfshipper.module.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * Starts false, so the pager swipes like a plain ViewPager until setNoScroll(true) is called.
     */
    private boolean scrollDisabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.scrollDisabled ? false : super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return this.scrollDisabled ? false : super.onTouchEvent(event);
    }

    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setNoScroll(boolean noScroll) {
        this.scrollDisabled = noScroll;
    }
}
