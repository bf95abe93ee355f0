/*
 * Loads wallet totals, user and transfer details and payment progress for the bill screens, and
 * runs withdrawals and transfers. A withdrawal or transfer takes two steps: checkPassword sends
 * the MD5 of the typed password, and only on success does the view get the amount and password
 * back to call requestWithdraw or submitTransfer. Every request is registered through
 * addDisposable, and read failures are toasted rather than passed to the view.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.ToastUtil;

/**
 * Bill details, withdrawal and transfer. A withdrawal or transfer first checks the pay password;
 * on success the view gets showBalance(amount, password) and submits.
 */
public class BillDetailsPresenter extends XBasePresenter<BillDetailsView> {

    public BillDetailsPresenter(BillDetailsView view) {
        super(view);
    }

    /**
     * Shows the progress of one payment by id; a failure is only toasted.
     */
    public void getPaymentProcess(String paymentId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getTransferStatus(paymentId), new XBaseObserver<XBaseBean<PaymentProcessResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<PaymentProcessResp> bean) {
                baseView.showPaymentProcess(bean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void loadWallet() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getAccountTotal(), new XBaseObserver<XBaseBean<WalletInfo>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<WalletInfo> bean) {
                baseView.showWallet(bean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * loadUserDetail and loadTransferDetail hit different endpoints but share detailObserver, so
     * both end in showUserDetail.
     */
    public void loadUserDetail(String userId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getTransferInfo(userId), detailObserver());
    }

    public void loadTransferDetail(String paymentId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).findTransfer(paymentId), detailObserver());
    }

    private XBaseObserver<XBaseBean<ListUserDetail>> detailObserver() {
        return new XBaseObserver<XBaseBean<ListUserDetail>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<ListUserDetail> bean) {
                baseView.showUserDetail(bean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        };
    }

    /**
     * withdraw and verifyTransfer behave alike: both only run the password check.
     */
    public void withdraw(double amount, String password, Dialog dialog, VerificationCodeView codeView, TextView msgView) {
        checkPassword(amount, password, dialog, codeView, msgView);
    }

    public void verifyTransfer(double amount, String password, Dialog dialog, VerificationCodeView codeView, TextView msgView) {
        checkPassword(amount, password, dialog, codeView, msgView);
    }

    private void checkPassword(double amount, String password, Dialog dialog, VerificationCodeView codeView, TextView msgView) {
        // The password leaves the device only as its MD5 hash from MD5Util.
        addDisposable(retrofitService.createRs(ShipperApi.class).checkPassword(MD5Util.makeMD5(password)), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                // showBalance receives the amount and the plain password, not the hash.
                dialog.dismiss();
                baseView.showBalance(amount, password);
            }

            @Override
            public void onError(String msg) {
                // The dialog stays open with the message, and the digits are cleared for a retry.
                msgView.setText(msg);
                codeView.setEmpty();
            }
        });
    }

    /**
     * Submits a withdrawal with the fixed role string "shipper"; the password argument is sent
     * unchanged, unlike checkPassword, which hashes it.
     */
    public void requestWithdraw(String openId, Double amount, String md5Password) {
        addDisposable(retrofitService.createRs(ShipperApi.class).withdrawal(openId, amount, "shipper", md5Password), finishObserver("申请已提交"));
    }

    public void submitTransfer(String userId, String amount, String remark, String md5Password) {
        addDisposable(retrofitService.createRs(ShipperApi.class).transfer(userId, amount, remark, md5Password), finishObserver("转账成功"));
    }

    /**
     * Success toasts the given text and finishes whatever activity ActivityUtil reports as
     * current. Unlike the read observers, this one passes true to XBaseObserver.
     */
    private XBaseObserver<XBaseBean> finishObserver(String done) {
        return new XBaseObserver<XBaseBean>(baseView, true) {
            @Override
            public void onSuccess(XBaseBean bean) {
                ToastUtil.showToast(done);
                ActivityUtil.getCurrentActivity().finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        };
    }
}
