/*
 * Answers an order assignment dialog through the activity's presenter. The positive button calls
 * replyAcceptOrder with the assignment id and code 3, and the negative button calls it with code
 * 4, so the two buttons differ only in that code.
 */
package com.zenvano.sfshipper.module.tab;

import android.app.Dialog;
import android.view.View;

import com.zenvano.sfshipper.beans.response.OrderAssign;
import com.zenvano.sfshipper.util.DialogUtils;

class SpecifiedDriverDialogListener extends DialogUtils.OnDialogClickListener {
    final MainTabActivity activity;
    final OrderAssign assign;

    SpecifiedDriverDialogListener(MainTabActivity activity, OrderAssign assign) {
        this.activity = activity;
        this.assign = assign;
    }

    public void onPositive(Dialog dialog, View view) {
        this.activity.presenter.replyAcceptOrder(assign.id,3);
    }

    public void onNegative(Dialog dialog, View view) {
        this.activity.presenter.replyAcceptOrder(assign.id,4);
    }
}
