/*
 * When the dialog for an order assignment is confirmed, submits the assigned order through the
 * activity's presenter with the fixed value "23", then asks the presenter to open that order's
 * detail by its order number.
 */
package com.zenvano.sfshipper.module.tab;

import android.app.Dialog;
import android.view.View;

import com.zenvano.sfshipper.beans.response.OrderAssign;
import com.zenvano.sfshipper.util.DialogUtils;

class AlterPriceDialogListener extends DialogUtils.OnDialogClickListener {
    final MainTabActivity activity;
    final OrderAssign assign;

    AlterPriceDialogListener(MainTabActivity activity, OrderAssign assign) {
        this.activity = activity;
        this.assign = assign;
    }

    public void onPositive(Dialog dialog, View view) {
        this.activity.presenter.submitOrder(assign.id,assign.extra.orderNo,"23");
        this.activity.presenter.openOrderDetail(assign.extra.orderNo);
    }
}
