/*
 * Callbacks that OrderPresenter uses to push order data to the screen. They cover order details
 * and info, the deposit with its order status, prepay data, the status-update bean, lock state,
 * share data, and three payment views that share PaymentProcessResp.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.bean.ShareBean;
import com.zenvano.sfshipper.beans.model.OrderDetailsResp;
import com.zenvano.sfshipper.beans.model.OrderIsLock;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.OrderPay;

public interface OrderView extends XBaseView {
     void showOrderDetails(OrderDetailsResp orderDetailsResp);
     /**
      * type carries the orderStatus passed to loadDeposit.
      */
     void showDeposit(DepositMsg depositMsg, int type);

     void showOrderPay(OrderPay orderPay);

     void showOrderUpdate(XBaseBean xBaseBean);

     void showOrderInfo(OrderDetailsResp orderInfo);

     void showOrderLock(OrderIsLock lock);

     void showShare(ShareBean result);

     void showPaymentProcess(PaymentProcessResp result);

     void showPaymentDetail(PaymentProcessResp result);

     void showPaymentResult(PaymentProcessResp result);
}
