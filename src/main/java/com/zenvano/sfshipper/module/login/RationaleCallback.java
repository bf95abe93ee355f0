/*
 * Supplies the rationale dialog PermissionX shows when storage permissions requested for an app
 * update are refused.
 */
package com.zenvano.sfshipper.module.login;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

class RationaleCallback implements ExplainReasonCallback {
    final UpdateDialogListener listener;

    RationaleCallback(UpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        // Hands the denied list back with the reason text and the confirm and cancel labels.
        scope.showRequestReasonDialog(deniedList, "软件更新需要存储权限才能正常使用", "确认", "取消");
    }
}
