/*
 * Connects the annotated view fields of OrderFragment to views found under a root view, and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which raises an
 * exception naming the field when a view is missing or has the wrong type. unbind sets every field
 * back to null and drops the target, so each binding can be undone only once.
 */
package com.zenvano.sfshipper.module.tab.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenvano.sfshipper.R;

public class OrderFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null after unbind.
     */
    private OrderFragment target;

    /**
     * Runs on the UI thread. source is the inflated layout root, and each id is cast to the
     * declared type of its field.
     */
    @UiThread
    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        target.tvLift = Utils.findRequiredViewAsType(source, R.id.tv_lift, "field 'tvLift'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.ivLift = Utils.findRequiredViewAsType(source, R.id.iv_lift, "field 'ivLift'", ImageView.class);
        target.linRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'linRight'", LinearLayout.class);
        target.linLift = Utils.findRequiredViewAsType(source, R.id.lin_lift, "field 'linLift'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.lin_topSou = Utils.findRequiredViewAsType(source, R.id.lin_topSou, "field 'lin_topSou'", LinearLayout.class);
        target.order_worker = Utils.findRequiredViewAsType(source, R.id.order_worker, "field 'order_worker'", LinearLayout.class);
        target.order_filter = Utils.findRequiredViewAsType(source, R.id.order_filter, "field 'order_filter'", LinearLayout.class);
        target.et_order_filter = Utils.findRequiredViewAsType(source, R.id.et_order_filter, "field 'et_order_filter'", EditText.class);
        target.tv_workname = Utils.findRequiredViewAsType(source, R.id.tv_workname, "field 'tv_workname'", TextView.class);
        target.tv_worknum = Utils.findRequiredViewAsType(source, R.id.tv_worknum, "field 'tv_worknum'", TextView.class);
        target.tv_order_filter_sou = Utils.findRequiredViewAsType(source, R.id.tv_order_filter_sou, "field 'tv_order_filter_sou'", TextView.class);
        target.iv_order_filter_clean = Utils.findRequiredViewAsType(source, R.id.iv_order_filter_clean, "field 'iv_order_filter_clean'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        // A second unbind fails this check, because the first call cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null so the fragment no longer holds its views after
        // unbinding.
        target.tvLift = null;
        target.tvRight = null;
        target.ivRight = null;
        target.ivLift = null;
        target.linRight = null;
        target.linLift = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.lin_topSou = null;
        target.order_worker = null;
        target.order_filter = null;
        target.et_order_filter = null;
        target.tv_workname = null;
        target.tv_worknum = null;
        target.tv_order_filter_sou = null;
        target.iv_order_filter_clean = null;
    }
}
