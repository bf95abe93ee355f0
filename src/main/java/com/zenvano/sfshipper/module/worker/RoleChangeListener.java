/*
 * Confirmation-dialog callback that, when the positive button is pressed, asks the activity's
 * presenter to set the shown worker's role to the value held in the shared one-element array.
 */
package com.zenvano.sfshipper.module.worker;

import android.app.Dialog;
import android.view.View;

import com.zenvano.sfshipper.util.DialogUtils;

class RoleChangeListener extends DialogUtils.OnDialogClickListener {
    final WorkerInfoActivity activity;
    final int[] roleState;
    RoleChangeListener(WorkerInfoActivity activity, int[] roleState) {
        this.activity = activity;
        this.roleState = roleState;
    }

    @Override
    public void onPositive(Dialog dialog, View v) {
        activity.presenter.updateRole(activity.workerId, roleState[0]);
    }
}
