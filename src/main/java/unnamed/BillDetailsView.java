/*
 * Declares the callbacks a wallet screen implements, on top of XBaseView, to receive a balance
 * with a message, user details, wallet information and a payment-process response.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;

/**
 * 钱包
 */
public interface BillDetailsView extends XBaseView {

    void showBalance(Double balance, String message);

    void showUserDetail(ListUserDetail response);

    void showWallet(WalletInfo result);

    void showPaymentProcess(PaymentProcessResp response);
}
