/*
 * Connects a UserNameActivity to views found under a layout root and sends clicks on two of them
 * to its onViewClicked. The constructor looks up every view by id with ButterKnife's required-view
 * helpers, so a layout missing any of these ids fails at bind time. It does not fail later, on
 * first use. It stores the two clickable views in its own fields. unbind() clears the activity's
 * fields and detaches those listeners. unbind() may run only once per binding.
 */
package com.zenvano.sfshipper.module.setting.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.ClearEditText;

public class UserNameActivity_ViewBinding implements Unbinder {
    private UserNameActivity target;
    /**
     * Kept apart from tv_left and tv_right because unbind() nulls the activity's fields first and
     * still needs these references to remove the click listeners.
     */
    private View leftView;
    private View rightView;

    @UiThread
    public UserNameActivity_ViewBinding(final UserNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        leftView = view;
        // ButterKnife's debouncing listener ignores a further click that arrives before the one
        // being handled has finished. Both tv_left and tv_right funnel into the same
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views are bound as fields only, with no click handling.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNameActivity target = this.target;
        // Clearing this.target before anything else makes a second unbind() throw instead of
        // touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_right = null;
        target.tv_title = null;
        target.et_username = null;

        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
