/*
 * Runs the wallet screen's server calls through ShipperApi, passing data to WalletView or moving
 * straight to another screen. Each method creates the API through retrofitService.createRs and
 * registers the request with addDisposable under an XBaseObserver bound to baseView. Some
 * successes update the view, while startWithdrawal, showRechargeDialog and openOrderDetails act
 * through ActivityUtil or BottomDialogUtils instead. Only some failures raise a toast; the rest
 * are dropped.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.WalletsMoneyResp;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.module.deposit.withdraw.WithdrawalActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.ToastUtil;

public class WalletPresenter extends XBasePresenter<WalletView> {
    public WalletPresenter(WalletView view) {
        super(view);
    }

    public void submitWithdrawal(String bankNo, int cardNoId, String cardNo) {
        // The arguments reach applyUnfreeze in a different order, cardNoId then bankNo then
        // cardNo, so a change to either signature must keep this mapping in step.
        addDisposable(retrofitService.createRs(ShipperApi.class).applyUnfreeze(cardNoId,bankNo,cardNo), new XBaseObserver<XBaseBean>(baseView, false) {

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(XBaseBean bean) {
                // On success only a fixed confirmation toast appears; the wallet view is not
                // refreshed here.
                ToastUtil.showToast("申请已提交");
            }
        });
    }

    public void loadWalletInfo() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getAccountTotal(), new XBaseObserver<XBaseBean<WalletInfo>>(baseView, false) {

            @Override
            public void onError(String errorMsg) {}

            @Override
            public void onSuccess(XBaseBean<WalletInfo> bean) {
                baseView.showWalletInfo(bean.result);
            }
        });
    }

    public void loadWalletsMoney(int num ) {
        // num goes first and a fixed 20 second, so a call with num 2 sends (2, 20).
        addDisposable(retrofitService.createRs(ShipperApi.class).getWalletBondList(num,20), new XBaseObserver<XBaseBean<WalletsMoneyResp>>(baseView, false) {

            @Override
            public void onError(String errorMsg) {}

            @Override
            public void onSuccess(XBaseBean<WalletsMoneyResp> bean) {
                baseView.showWalletsMoney(bean.result);
            }
        });
    }

    public void loadUserInfo() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getUnincorporatedInfo(), new XBaseObserver<XBaseBean<UserInfo>>(baseView, false) {

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(XBaseBean<UserInfo> bean) {
                baseView.showUserInfo(bean.result);
            }
        });
    }

    public void startWithdrawal(String code) {
        // The code is exchanged together with the fixed client string "shipper", and the reply's
        // openid is forwarded to the next screen.
        addDisposable(retrofitService.createRs(ShipperApi.class).getOpenIdByApp("shipper",code), new XBaseObserver<XBaseBean<WalletInfo>>(baseView, false) {

            @Override
            public void onError(String errorMsg) {}

            @Override
            public void onSuccess(XBaseBean<WalletInfo> bean) {
                // The returned openid travels as the "code" extra, so WithdrawalActivity receives
                // the exchanged value rather than the original code.
                ActivityUtil.startActivity(WithdrawalActivity.class, true, "code", bean.result.openid);
            }
        });
    }

    public void showRechargeDialog() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getWSCard(), new XBaseObserver<XBaseBean<InvoiceMsg>>(baseView, false) {

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(XBaseBean<InvoiceMsg> bean) {
                // The dialog is attached to whichever activity ActivityUtil reports as current
                // when the reply arrives, which need not be the one that made the request.
                BottomDialogUtils.WalletRecharge(ActivityUtil.getCurrentActivity(),bean.result);
            }
        });
    }

    public void openOrderDetails(String orderNO) {
        addDisposable(retrofitService.createRs(ShipperApi.class).selectIsOrderTrack(orderNO), new XBaseObserver<XBaseBean>(baseView, false) {

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(XBaseBean bean) {
                // Unboxing throws NullPointerException if result is null, and ClassCastException
                // if it is not a Boolean.
                boolean result = (boolean) bean.result;
                // true opens OrderDetailsEffectsActivity and false opens OrderDetailsActivity;
                // both receive the same order number and a "toDetail" value of "11".
                ActivityUtil.startActivity(result ? OrderDetailsEffectsActivity.class : OrderDetailsActivity.class, false, "orderNo", orderNO, "toDetail", "11");
            }
        });
    }
}
