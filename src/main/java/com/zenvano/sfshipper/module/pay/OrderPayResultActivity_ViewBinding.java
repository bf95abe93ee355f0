/*
 * Binds the five views of the payment result screen to the fields of OrderPayResultActivity and
 * clears them again on unbind. Unlike the pay screen binding, it attaches no listeners, because
 * the activity sets its own click handlers in initView, which relies on these fields already being
 * filled.
 */
package com.zenvano.sfshipper.module.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

/**
 * 支付结果
 */
public class OrderPayResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as released.
     */
    private OrderPayResultActivity target;

    @UiThread
    public OrderPayResultActivity_ViewBinding(OrderPayResultActivity target, View source) {
        this.target = target;

        target.bt_order = Utils.findRequiredViewAsType(source, R.id.bt_order, "field 'bt_order'", Button.class);
        target.tv_stauts = Utils.findRequiredViewAsType(source, R.id.tv_stauts, "field 'tv_stauts'", TextView.class);
        target.bt_look_order = Utils.findRequiredViewAsType(source, R.id.bt_look_order, "field 'bt_look_order'", Button.class);
        target.bt_old_order = Utils.findRequiredViewAsType(source, R.id.bt_old_order, "field 'bt_old_order'", Button.class);
        target.lin_showdetail = Utils.findRequiredViewAsType(source, R.id.lin_showdetail, "field 'lin_showdetail'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayResultActivity target = this.target;
        // Only one unbind is allowed; the second finds target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bt_order = null;
        target.tv_stauts = null;
        target.bt_look_order = null;
        target.bt_old_order = null;
        target.lin_showdetail = null;
    }
}
