/*
 * Builds two translate animations for showing a view: one slides it down from a full own-height
 * above into place, the other leaves it where it is.
 */
package com.zenvano.sfshipper.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {
    private static final String TAG = "AnimationUtil";

    //从控件上方一个自身高度处移动到控件所在位置
    public static TranslateAnimation moveToViewBottom() {
        // Y runs from -1.0 to 0.0 of the view's own height over 400 ms, and X does not move.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(400);
        return mHiddenAction;
    }

    //停留在控件所在位置（无位移、无时长）
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(0);
        return mHiddenAction;
    }

}
