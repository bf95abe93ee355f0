/*
 * Connects WorkerListActivity's annotated fields and click handler to the views of a given root.
 * Every field is looked up by id, and the back and add views send clicks to onViewClicked through
 * a debouncing listener. unbind reverses this by clearing the fields and listeners, and it may run
 * only once.
 */
package com.zenvano.sfshipper.module.worker;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;

public class WorkerListActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields, and set to null there to mark the bindings
     * as cleared.
     */
    private WorkerListActivity target;
    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View showBackView;
    private View btAddView;

    @UiThread
    public WorkerListActivity_ViewBinding(final WorkerListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is not in the
        // layout.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        showBackView = view;
        // The debouncing listener ignores further clicks that arrive in quick succession before
        // passing the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onViewClicked'");
        target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", Button.class);
        btAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkerListActivity target = this.target;
        // A second unbind call throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ShowBack = null;
        target.bt_add = null;
        target.tvTitle = null;
        target.recycler_view = null;
        target.refreshLayout = null;

        // Removing the listeners stops the views from keeping references to the activity.
        showBackView.setOnClickListener(null);
        showBackView = null;
        btAddView.setOnClickListener(null);
        btAddView = null;
    }
}
