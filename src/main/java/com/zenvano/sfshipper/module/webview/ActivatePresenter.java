/*
 * Asks the server through ShipperApi.judgeIdCardUploaded for the user's ID card state, saves the
 * returned activeFlag and isUpdaload values, then finishes the given activity with a boolean
 * "result" extra that is true on success and false on error.
 */
package com.zenvano.sfshipper.module.webview;

import android.app.Activity;
import android.content.Intent;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import unnamed.ActivateView;
import unnamed.ShipperApi;

public class ActivatePresenter extends XBasePresenter<ActivateView> {

    ActivatePresenter(ActivateView baseView) {
        super(baseView);
    }

    /**
     * clearOrNot is unboxed in onError, so it must not be null; true wipes every stored value
     * through SpUtil.removeAll when the check fails.
     */
    void activate(final Activity activity, final Boolean clearOrNot) {
        addDisposable(retrofitService.createRs(ShipperApi.class).judgeIdCardUploaded(), new XBaseObserver<XBaseBean<UserInfo>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<UserInfo> bean) {
                SpUtil.setString("activeFlag", bean.result.activeFlag);
                SpUtil.setBoolean("isUpdaload", bean.result.isUpdaload);

                ToastUtil.showToast("验证成功");
                Intent intent1=new Intent();
                intent1.putExtra("result",true);
                // Both outcomes use result code 6002, so the caller tells them apart only by the
                // "result" extra.
                activity.setResult(6002,intent1);
                activity.finish();
            }

            @Override
            public void onError(String error) {
                ToastUtil.showToast(error);
                if (clearOrNot)
                    SpUtil.removeAll();

                Intent intent1=new Intent();
                intent1.putExtra("result",false);
                activity.setResult(6002,intent1);
                activity.finish();
            }
        });
    }
}
