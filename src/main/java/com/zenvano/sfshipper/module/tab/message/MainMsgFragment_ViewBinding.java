/*
 * Binds MainMsgFragment's refresh layout, recycler view and toolbar fields to views in the source.
 * Debounced clicks on the clear-all view are routed to onViewClicked, and that view is held only
 * here because the fragment has no field for it. unbind nulls the three fields and removes the
 * listener, and it throws if called twice.
 */
package com.zenvano.sfshipper.module.tab.message;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;

public class MainMsgFragment_ViewBinding implements Unbinder {
    private MainMsgFragment target;

    private View viewClear;

    @UiThread
    public MainMsgFragment_ViewBinding(final MainMsgFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.msgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'msgRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
        // Only a method is bound to lin_clear_all, so the view is looked up without a cast and
        // stored just for unbind.
        view = Utils.findRequiredView(source, R.id.lin_clear_all, "method 'onViewClicked'");
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.msgRecyclerView = null;
        target.toolbar = null;

        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
