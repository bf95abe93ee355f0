/*
 * Puts FundBillActivity's views into its fields by id and sends clicks on tv_status and ShowBack
 * to its onViewClicked; unbind reverses both. The constructor must run before the activity uses
 * those fields, and unbind may run only once.
 */
package com.zenvano.sfshipper.module.deposit.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfshipper.R;

public class FundBillActivity_ViewBinding implements Unbinder {
    private FundBillActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View tvStatusClickView;
    private View showBackClickView;

    @UiThread
    public FundBillActivity_ViewBinding(FundBillActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredView methods throw when source has no view with the id and
        // name the field in the message, so a layout missing one of these views fails at bind
        // time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onViewClicked'");
        target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", LinearLayout.class);
        tvStatusClickView = view;
        // DebouncingOnClickListener filters out rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        showBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_strstatus = Utils.findRequiredViewAsType(source, R.id.tv_strstatus, "field 'tv_strstatus'", TextView.class);
        target.tv_strstatusid = Utils.findRequiredViewAsType(source, R.id.tv_strstatusid, "field 'tv_strstatusid'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FundBillActivity target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tv_status = null;
        target.ShowBack = null;
        target.refreshLayout = null;
        target.recycler_view = null;
        target.tv_strstatus = null;
        target.tv_strstatusid = null;
        target.tv_right = null;

        // Removing the listeners stops these views from keeping a reference to the activity
        // through the anonymous click classes.
        tvStatusClickView.setOnClickListener(null);
        tvStatusClickView = null;
        showBackClickView.setOnClickListener(null);
        showBackClickView = null;
    }
}
