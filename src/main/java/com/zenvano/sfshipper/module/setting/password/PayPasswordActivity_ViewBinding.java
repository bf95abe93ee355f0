/*
 * Connects a PayPasswordActivity to its layout by filling every one of its eleven view fields with
 * a required, type-checked lookup. A missing id or wrong view class fails during construction.
 * rl_left and tv_time are both fields and click sources, and both send taps to onViewClicked. The
 * two VerificationCodeView fields are only bound here, and their completion listeners are attached
 * by the activity in initListeners(). unbind() nulls all eleven fields and detaches the two click
 * listeners, and a second call throws.
 */
package com.zenvano.sfshipper.module.setting.password;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfshipper.R;

public class PayPasswordActivity_ViewBinding implements Unbinder {
    private PayPasswordActivity target;

    /**
     * Held separately from rl_left and tv_time so that unbind() can still remove the listeners
     * after those activity fields are nulled.
     */
    private View leftView;
    private View timeView;

    @UiThread
    public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The layout id is tvTitle and the field is tv_title. Binding follows the id.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
        target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        leftView = view;
        // The debouncing listener ignores a repeat click until the current one has been handled.
        // The activity adds its own isFastClick() check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
        target.ll_password_info = Utils.findRequiredViewAsType(source, R.id.ll_password_info, "field 'll_password_info'", LinearLayout.class);
        // tv_time is also driven by the activity's countdown, which toggles its clickability. This
        // listener stays attached throughout, and the view's clickable state decides whether taps
        // arrive.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
        target.tv_hint_info = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tv_hint_info'", TextView.class);
        target.tv_hint_info2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_info2, "field 'tv_hint_info2'", TextView.class);
        target.tv_check_info = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tv_check_info'", TextView.class);
        // The code input and the password input share a view class, so only the id tells them
        // apart here.
        target.vcv_codemsg = Utils.findRequiredViewAsType(source, R.id.vcv_codemsg, "field 'vcv_codemsg'", VerificationCodeView.class);
        target.vcv_passwords = Utils.findRequiredViewAsType(source, R.id.vcv_passwords, "field 'vcv_passwords'", VerificationCodeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayPasswordActivity target = this.target;
        // The target is cleared first, so a repeated unbind() stops here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor filled is cleared here, so a view reference cannot outlive
        // the binding through the activity.
        target.tv_title = null;
        target.rl_left = null;
        target.ll_setting = null;
        target.ll_password_info = null;
        target.tv_time = null;
        target.tv_phoneNum = null;
        target.tv_hint_info = null;
        target.tv_hint_info2 = null;
        target.tv_check_info = null;
        target.vcv_codemsg = null;
        target.vcv_passwords = null;

        // Detaching the listeners removes the anonymous classes' hold on the activity through
        // their captured target.
        leftView.setOnClickListener(null);
        leftView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
