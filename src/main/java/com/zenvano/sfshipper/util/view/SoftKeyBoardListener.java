/*
 * Watches the decor view's global layouts and compares the window's visible height with a
 * remembered baseline to report the soft keyboard showing or hiding. setListener builds an
 * instance, which registers itself with the view tree observer, and then attaches the listener;
 * only that registration keeps the instance reachable.
 */
package com.zenvano.sfshipper.util.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard showing and hiding in an activity, from changes of the visible window
 * height.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // The first layout only records the baseline. After that, a baseline of 1920 px and a
            // visible height of 1100 give diff 820 and keyBoardShow(820); going back to 1920 gives
            // diff -820 and keyBoardHide(820).
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            int diff = rootViewVisibleHeight - visibleHeight;
            if (listener != null && diff > 200) {
                listener.keyBoardShow(diff);
            } else if (listener != null && diff < -200) {
                listener.keyBoardHide(-diff);
            }
            // Changes of 200 px or less keep the old baseline, so small resizes neither fire nor
            // shift it.
            if (Math.abs(diff) > 200) {
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
