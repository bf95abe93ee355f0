/*
 * Binds the twelve display views of PayOtherActivity and wires the back area and share icon to its
 * onViewClicked, then undoes both in unbind. The two clickable views have no field on the
 * activity; they are kept here only so their listeners can be removed later, and the activity
 * tells them apart by id. Each lookup fails with an error naming the field or method when the
 * layout lacks the id or the view has another type.
 */
package com.zenvano.sfshipper.module.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class PayOtherActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, where a null value marks the binding as already released.
     */
    private PayOtherActivity target;

    private View showBackView;
    private View ivShareView;

    @UiThread
    public PayOtherActivity_ViewBinding(final PayOtherActivity target, View source) {
        this.target = target;

        View view;
        target.tv_demand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tv_demand'", TextView.class);
        target.ll_Loading_info = Utils.findRequiredViewAsType(source, R.id.ll_Loading_info, "field 'll_Loading_info'", LinearLayout.class);
        target.tv_str1 = Utils.findRequiredViewAsType(source, R.id.tv_str1, "field 'tv_str1'", TextView.class);
        target.tv_str2 = Utils.findRequiredViewAsType(source, R.id.tv_str2, "field 'tv_str2'", TextView.class);
        target.tv_delivery_address = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
        target.tv_shipments_address = Utils.findRequiredViewAsType(source, R.id.tv_shipments_address, "field 'tv_shipments_address'", TextView.class);
        target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_time_h = Utils.findRequiredViewAsType(source, R.id.tv_time_h, "field 'tv_time_h'", TextView.class);
        target.tv_time_m = Utils.findRequiredViewAsType(source, R.id.tv_time_m, "field 'tv_time_m'", TextView.class);
        // Only a method is bound to this id, so the view is looked up untyped and not stored on
        // the activity.
        view = Utils.findRequiredView(source, R.id.show_back, "method 'onViewClicked'");
        showBackView = view;
        // Debounced, so a fast double tap on back or share calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * May be called at most once. It clears target first, then nulls the activity's fields and
     * detaches both listeners, which would otherwise keep the activity reachable through the
     * captured target.
     */
    @Override
    @CallSuper
    public void unbind() {
        PayOtherActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_demand = null;
        target.ll_Loading_info = null;
        target.tv_str1 = null;
        target.tv_str2 = null;
        target.tv_delivery_address = null;
        target.tv_shipments_address = null;
        target.tv_goods_info = null;
        target.toolbar = null;
        target.tv_time = null;
        target.tv_money = null;
        target.tv_time_h = null;
        target.tv_time_m = null;

        showBackView.setOnClickListener(null);
        showBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
