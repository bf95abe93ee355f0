/*
 * Presenter for the account-logout screen. Each public method sends one request through
 * ShipperApi, registers it with addDisposable and reports the result through the LogoutView or a
 * toast. Successful calls feed the screen: loadLogoutInfo supplies the screen text, and
 * checkLogoutReason screens a reason before the view is asked to confirm. sendVerifyCode requests
 * a code for a phone number. sendLogoutVerifyCode checks that code and, on success, chains
 * straight into submitLogout, which ends in onLogoutSuccess.
 */
package com.zenvano.sfshipper.module.logout;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.LogoutInfoResponse;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import unnamed.LogoutView;
import unnamed.ShipperApi;

public class LogoutPresenter extends XBasePresenter<LogoutView> {
    /**
     * Package-private, so only classes in this package can create the presenter.
     */
    LogoutPresenter(LogoutView view) {
        super(view);
    }

    /**
     * Sends the reason text for a word check; nothing reaches the view unless the check passes.
     */
    public void checkLogoutReason(final String reasonsStr, final Integer logoutType) {
        addDisposable(this.retrofitService.createRs(ShipperApi.class).checkWord(reasonsStr), new XBaseObserver<XBaseBean<Integer>>(this.baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<Integer> objectXBaseBean) {
                // Results 2 and 4 mean the reason text was rejected
                if (objectXBaseBean.result.intValue() == 2 || objectXBaseBean.result.intValue() == 4) {
                    ToastUtil.showToast("注销原因内容不合规");
                } else {
                    // Any other result passes the original reason and logoutType unchanged to the
                    // view, which asks the user to confirm.
                    LogoutPresenter.this.baseView.onNeedConfirm(reasonsStr, logoutType);
                }
            }
        });
    }

    public void openOrderDetails(final String orderNo) {
        addDisposable(this.retrofitService.createRs(ShipperApi.class).selectIsOrderTrack(orderNo), new XBaseObserver<XBaseBean>(this.baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean xBaseBean) {
                // result is cast to Boolean. True opens the effects version of order details and
                // false the plain one; both receive the order number under the key orderNo.
                Class<?> detailsClass = ((Boolean) xBaseBean.result).booleanValue() ? OrderDetailsEffectsActivity.class : OrderDetailsActivity.class;
                ActivityUtil.startActivity(detailsClass, false, "orderNo", orderNo);
            }
        });
    }

    /**
     * Only a successful code check leads to submitLogout, so the logout request is never sent with
     * an unverified code; phone and reason are passed through untouched.
     */
    public void sendLogoutVerifyCode(String areaCode, String code, final String phone, final String reason) {
        addDisposable(this.retrofitService.createRs(ShipperApi.class).logoutByCode(areaCode, code, 2), new XBaseObserver<XBaseBean>(this.baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean xBaseBean) {
                LogoutPresenter.this.submitLogout(phone, reason);
            }
        });
    }

    public void submitLogout(String phone, String reason) {
        addDisposable(this.retrofitService.createRs(ShipperApi.class).logout(phone, reason), new XBaseObserver<XBaseBean>(this.baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean xBaseBean) {
                LogoutPresenter.this.baseView.onLogoutSuccess();
            }
        });
    }

    public void loadLogoutInfo() {
        addDisposable(this.retrofitService.createRs(ShipperApi.class).getLogoutText(), new XBaseObserver<XBaseBean<LogoutInfoResponse>>(this.baseView, false) {
            @Override
            public void onError(String msg) {
                // On failure the current activity is finished before the toast is shown, so the
                // user leaves the screen rather than seeing it without its content.
                ActivityUtil.getCurrentActivity().finish();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<LogoutInfoResponse> objectXBaseBean) {
                LogoutPresenter.this.baseView.onLogoutInfoLoaded(objectXBaseBean.result);
            }
        });
    }

    /**
     * No view callback runs here: success and failure are both reported only as toasts.
     */
    public void sendVerifyCode(String phone, String regionCode, String nonceStr) {
        String appId = "YOUR_SIGN_SALT";
        String platformCode = "1";
        // The soft keyboard is closed before the request so it does not cover the toast.
        XUtil.closeSoftKeyboard();
        // The signature is the MD5 of phone, nonceStr, regionCode and appId joined in that order.
        // For phone 13800000000, nonce abc and region 86, the input is "13800000000abc86" followed
        // by appId, and any change to the order alters the digest.
        String sign = MD5Util.makeMD5(phone + nonceStr + regionCode + appId);
        addDisposable(this.retrofitService.createRs(ShipperApi.class).sendVerificationCode(nonceStr, regionCode, sign, phone, platformCode), new XBaseObserver<XBaseBean>(this.baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean xBaseBean) {
                ToastUtil.showToast("发送成功");
            }
        });
    }
}
