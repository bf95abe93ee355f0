/*
 * Fetches paged deposit and wallet transaction lists, the cost type filter options and the payment
 * progress of one order for the bill screens. Each list request asks for 20 rows of the given
 * page, and the wallet list and filter options reach the view as empty lists when the server
 * returns none. The two progress lookups share showProcess, which opens a dialog on the current
 * activity instead of calling the view.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.DepositBillResp;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.beans.response.WalletMoneyResp;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Deposit bill and fund bill lists (20 rows a page), their type filter and the payment process of
 * a row's order.
 */
public class DepositBillPresenter extends XBasePresenter<DepositBillView> {

    public DepositBillPresenter(DepositBillView view) {
        super(view);
    }

    public void getDepositBillList(int status, int pageNum) {
        // status and pageNum go straight to the server, and the result is passed on without a null
        // check.
        addDisposable(retrofitService.createRs(ShipperApi.class).getDepositDetail(status, pageNum, 20), new XBaseObserver<XBaseBean<DepositBillResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<DepositBillResp> bean) {
                baseView.showDepositBill(bean.result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /** flag "2" is the enterprise wallet, whose filter is a status; other wallets filter by business type. */
    public void loadBills(String type, int pageNum, String flag) {
        ShipperApi api = retrofitService.createRs(ShipperApi.class);
        // The constant is compared first, so a null flag also selects the plain wallet endpoint.
        addDisposable("2".equals(flag) ? api.getEnterpriseWalletTransactions(type, pageNum, 20) : api.getWalletTransaction(type, pageNum, 20),
                new XBaseObserver<XBaseBean<WalletMoneyResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<WalletMoneyResp> bean) {
                // A missing result or list becomes an empty list, so on success the view gets a
                // non-null list.
                baseView.showWalletInfos(bean.result == null || bean.result.list == null ? new ArrayList<>() : bean.result.list);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void loadCostTypes() {
        addDisposable(retrofitService.createRs(ShipperApi.class).selectBusinessTypes(), new XBaseObserver<XBaseBean<List<WalletInfo>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<WalletInfo>> bean) {
                baseView.showFilterOptions(bean.result == null ? new ArrayList<>() : bean.result);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * loadBillDetail reads a deposit's status and loadPaymentProcess a freight payment's; both end
     * in the same progress dialog.
     */
    public void loadBillDetail(String orderNo) {
        showProcess(retrofitService.createRs(ShipperApi.class).getDepositStatus(orderNo));
    }

    public void loadPaymentProcess(String orderNo) {
        showProcess(retrofitService.createRs(ShipperApi.class).getFreightStatus(orderNo));
    }

    private void showProcess(Observable<XBaseBean<PaymentProcessResp>> request) {
        addDisposable(request, new XBaseObserver<XBaseBean<PaymentProcessResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<PaymentProcessResp> bean) {
                DialogUtils.showPaymentProcessDialog(ActivityUtil.getCurrentActivity(), bean.result, true);
            }

            @Override
            public void onError(String msg) {
                // Failures here are toasted, not sent to showError as the list requests do.
                ToastUtil.showToast(msg);
            }
        });
    }
}
