/*
 * Listener that counts finished animations in the activity's shared animationEndCount field and
 * switches stage on the first and second endings.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.stage.Stage;

// 动画结束时按结束次数切换阶段
final class StageAnimationListener extends AnimatorListenerAdapter
{
    final FmpColorfulActivity activity;

    StageAnimationListener(FmpColorfulActivity activity)
    {
        super();
        this.activity=activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
        // Runs on every ending, before the count is raised.
        FmpColorfulActivity.access$19700(activity);
            activity.animationEndCount++;
            // The count lives on the activity, so any listener attached to it adds to the same
            // total: the first end turns 0 into 1 and sets Stage.of(2).
            if (activity.animationEndCount == 1)//  第一次结束
            {
                FmpColorfulActivity.access$13800(activity, Stage.of(2));
            } else if (activity.animationEndCount == 2)//  第二次结束
            {
                // The second end sets Stage.of(1), then calls access$6800; from the third end on,
                // neither branch matches.
                FmpColorfulActivity.access$13800(activity, Stage.of(1));
                FmpColorfulActivity.access$6800(activity);
            }

    }
}
