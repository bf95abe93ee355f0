/*
 * Connects a PasswordActivity to its layout. tv_title and rl_left become activity fields. rl_left
 * and the two menu entries send their clicks to the activity's onViewClicked. The two menu entries
 * are found only to attach listeners and are never stored on the activity. Because of that, the
 * binding itself must keep references to them so that unbind() can detach their listeners.
 * unbind() then nulls the activity fields and drops every stored view.
 */
package com.zenvano.sfshipper.module.setting.password;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    /**
     * One stored reference per click source: rl_left, tv_changepassword and tv_forget_password.
     * This lets unbind() remove each listener after the activity's fields are gone.
     */
    private View leftView;
    private View changePasswordView;
    private View forgetPasswordView;

    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        // The layout id is tvTitle while the field is tv_title. The lookup goes by id, so renaming
        // the field alone does not affect binding.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onViewClicked'");
        target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A required lookup with no matching field. It fails at bind time if the layout lacks this
        // id, even though the activity never keeps the view.
        view = Utils.findRequiredView(source, R.id.tv_changepassword, "method 'onViewClicked'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordActivity target = this.target;
        // A second unbind() throws here, because this.target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two real fields are cleared. The menu entries are released through their stored
        // references below.
        target.tv_title = null;
        target.rl_left = null;

        leftView.setOnClickListener(null);
        leftView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
