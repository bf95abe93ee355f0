/*
 * Declares the callbacks a shipment screen implements, on top of XBaseView, to receive the many
 * separate results of building and paying for an order. These include user and deposit
 * information, order creation and payment responses, price, vehicle and service content, goods
 * names, images, coupon values, parsed addresses, the sender and receiver pair, and several plain
 * status and fee strings. Each callback takes a finished value, so the screen only has to display
 * what it is given.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.bean.CreateOrder;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.GoodsName;
import com.zenvano.sfshipper.beans.model.ServiceContentResp;
import com.zenvano.sfshipper.beans.model.VehicleResp;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.OrderPay;

import java.util.ArrayList;
import java.util.List;

public interface ShipmentView extends XBaseView {
    void showPayUrl(String json);

    void showUserInfo(UserInfo userInfo);

    /**
     * The int is passed alongside the deposit message so the screen can tell apart the cases it is
     * called for.
     */
    void showDepositMsg(DepositMsg response, int type);

    void showCreateOrder(XBaseBean<CreateOrder> response);

    void showEmpty();

    void showStatusText(String s);

    void showPayResult(XBaseBean<OrderPay> response);

    void showFeeText(String s);

    void showPrice(CalculatorPrice result);

    void showVehicle(VehicleResp vehicleResponse);

    void showServiceContent(ServiceContentResp result);

    void showGoodsNames(List<GoodsName> result);

    void showImages(ArrayList<String> list);

    void showCouponInfo(String num, String m, String unit);

    /**
     * Takes the parsed address together with a boxed Integer, so a caller may pass null for the
     * second argument.
     */
    void showAiAddressAt(AiAddressBean aiAddressBean, Integer aiAddressAt);

    void showSenderReceiver(AddressBean sender, AddressBean receiver);

    void showPair(String a, String b);
}
