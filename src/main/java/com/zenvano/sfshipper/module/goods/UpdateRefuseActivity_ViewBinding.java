/*
 * Connects the UpdateRefuseActivity layout to the activity's fields and sends clicks on the back
 * and commit views to its onViewClicked. The constructor finds each required view by id and keeps
 * both clickable views so that unbind can remove their listeners. unbind may run only once: it
 * nulls the activity's three view fields and detaches both listeners.
 */
package com.zenvano.sfshipper.module.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;

public class UpdateRefuseActivity_ViewBinding implements Unbinder {

    private UpdateRefuseActivity target;
    private View viewBack;
    private View viewCommit;

    @UiThread
    public UpdateRefuseActivity_ViewBinding(final UpdateRefuseActivity target, View source) {
        this.target = target;

        View view;
        // The back view is found once, stored in view inside the call, and then cast for the
        // field. That same instance gets the click listener and is kept in viewBack.
        target.tv_left = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'"), R.id.tv_left, "field 'tv_left'", RelativeLayout.class);
        viewBack = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.editTextys = Utils.findRequiredViewAsType(source, R.id.gbi_reason, "field 'editTextys'", DeplayInputCharacterLenghtEditText.class);
        // begin_commit has no field in the activity, so viewCommit is the only reference to it,
        // kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.begin_commit, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateRefuseActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_title = null;
        target.editTextys = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
