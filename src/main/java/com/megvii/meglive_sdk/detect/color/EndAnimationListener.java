/*
 * Listener that, when an animation finishes, notifies the activity it was built with through
 * FmpColorfulActivity.access$19600.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// 动画结束时通知页面
final class EndAnimationListener extends AnimatorListenerAdapter
{
    final FmpColorfulActivity activity;

    EndAnimationListener(FmpColorfulActivity activity)
    {
        super();
        this.activity=activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        // Runs after the adapter's own end handling, using the activity reference stored at
        // construction.
        FmpColorfulActivity.access$19600(activity);
    }
}
