/*
 * Declares the callbacks an order-payment screen implements, on top of XBaseView. Through them it
 * receives plain messages and text, order and payment detail models, a price calculation, a list
 * of reasons, and raw XBaseBean responses, one of which is typed with OrderPay.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.model.PayDetailsResp;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.response.OrderPay;

import java.util.List;

public interface OrderPayView extends XBaseView {
    void showMessage(String msg);

    void showBaseResult(XBaseBean bean);

    void showOrderBase(OrderBaseResp bean);

    void showPayOrder(XBaseBean<OrderPay> response);

    void showPriceDetail(CalculatorPrice bean);

    void showReasons(List<ReasonResp> reasons);

    void showText(String string);

    void showPayDetails(PayDetailsResp bean);
}
