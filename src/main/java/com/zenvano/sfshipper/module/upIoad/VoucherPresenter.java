/*
 * Sends identity-verification requests for the voucher screen and reports each outcome back
 * through a StatusView. Each method builds a ShipperApi call and registers it with addDisposable
 * together with an observer. The observer's onSuccess or onError forwards the result to the view,
 * and errors also show their message as a toast. checkIdCard passes a biz token and sign to the
 * view, submitVoucher reports a pass or fail flag, and loadUserInfo caches two flags in
 * preferences before reporting.
 */
package com.zenvano.sfshipper.module.upIoad;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import unnamed.ShipperApi;
import unnamed.StatusView;

public class VoucherPresenter extends XBasePresenter<StatusView> {

    public VoucherPresenter(StatusView view) {
        super(view);
    }

    /**
     * 提交人脸认证
     */
    public void submitVoucher(String userName, String idCardNumber, String frontUrl, String reverseUrl, String faceUrl, String token) {
        // Success sends true to the view whatever string comes back; any error sends false and
        // shows the message.
        addDisposable(retrofitService.createRs(ShipperApi.class).faceData(userName, idCardNumber, frontUrl, token, reverseUrl, faceUrl), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<String> data) {
                VoucherPresenter.this.baseView.showFlag(true);//认证结果给activity
            }

            @Override
            public void onError(String msg) {
                VoucherPresenter.this.baseView.showFlag(false);
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * 带参数的token请求
     */
    void checkIdCard(String userName, String idCardNumber) {
        // The name and ID number are wrapped in an OcrBean request body; the response reuses the
        // same type, and its bizToken and sign are handed to the view.
        OcrBean ocrBean = new OcrBean();
        ocrBean.idCardName = userName;
        ocrBean.idCardNumber = idCardNumber;
        addDisposable(retrofitService.createRs(ShipperApi.class).getAuth(ocrBean), new XBaseObserver<XBaseBean<OcrBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<OcrBean> data) {
                VoucherPresenter.this.baseView.showStatus(data.result.bizToken, data.result.sign);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
                // A failure closes whichever activity is current, ending the flow rather than
                // leaving the screen without a token.
                ActivityUtil.getCurrentActivity().finish();
            }
        });
    }


    /**
     * 判断是否认证
     */
    void loadUserInfo() {
        addDisposable(retrofitService.createRs(ShipperApi.class).judgeIdCardUploaded(), new XBaseObserver<XBaseBean<UserInfo>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<UserInfo> bean) {
                // Both flags are saved under the keys activeFlag and isUpdaload before the view is
                // told, so code that reads SpUtil after showFlagValue(TRUE) sees the new values;
                // on error the stored values are left unchanged.
                SpUtil.setString("activeFlag", bean.result.activeFlag);
                SpUtil.setBoolean("isUpdaload", bean.result.isUpdaload);
                VoucherPresenter.this.baseView.showFlagValue(Boolean.TRUE);
            }

            @Override
            public void onError(String msg) {
                VoucherPresenter.this.baseView.showFlagValue(Boolean.FALSE);
                ToastUtil.showToast(msg);
            }
        });
    }
}
