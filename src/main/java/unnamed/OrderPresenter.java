/*
 * Sends the order-page requests to ShipperApi and routes each result to OrderView, a toast, cached
 * preferences or activity navigation. Each method builds a fresh API proxy, registers the call and
 * its XBaseObserver through addDisposable, and handles the reply in the observer; no fields are
 * kept between calls. Most methods show failures as toasts. The description cache, the three
 * payment loaders, the lock check and both share calls drop errors silently. Cancel and delete use
 * the same navigation after success, chosen by from_model.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.ShareBean;
import com.zenvano.sfshipper.beans.model.CommentBean;
import com.zenvano.sfshipper.beans.model.OrderDetailsResp;
import com.zenvano.sfshipper.beans.model.OrderIsLock;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.model.bindSupplyContract;
import com.zenvano.sfshipper.beans.request.TelBean;
import com.zenvano.sfshipper.beans.request.WXPay;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.DescriptionInfo;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

public class OrderPresenter extends XBasePresenter<OrderView> {

    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    //获取订单详情
    public void loadOrderDetails(String orderNo) {
        // Order details come from getOrderLocation and go to showOrderDetails. loadOrderInfo reads
        // getOrderDetails and feeds showOrderInfo instead, so keep the two pairs apart.
        addDisposable(retrofitService.createRs(ShipperApi.class).getOrderLocation(orderNo),
                new XBaseObserver<XBaseBean<OrderDetailsResp>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<OrderDetailsResp> bean) {
                        OrderPresenter.this.baseView.showOrderDetails(bean.result);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    //获取服务器描述信息
    public void cacheDescriptionInfo() {
        // Copies the server's description settings into SpUtil, so they can be read back later
        // without another request.
        addDisposable(retrofitService.createRs(ShipperApi.class).getDescription(),
                new XBaseObserver<XBaseBean<DescriptionInfo>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<DescriptionInfo> bean) {
                        // Keys do not always match field names. paymentNoPass is stored as
                        // PaymentNoPass and noNeedCopywriting as noNeedCopy, so check the key here
                        // before reading it. Amounts and ratios are stored as floats, everything
                        // else as strings.
                        SpUtil.setString("rewardTitle",bean.result.rewardTitle);
                        SpUtil.setString("rewardDescription",bean.result.rewardDescription);
                        SpUtil.setFloat("deliveryAmount",bean.result.deliveryAmount);
                        SpUtil.setFloat("oilRatio",bean.result.oilRatio);
                        SpUtil.setFloat("receiptRatio",bean.result.receiptRatio);
                        SpUtil.setFloat("deliveryDeposit",bean.result.deliveryDeposit);
                        SpUtil.setString("deliveryOverrun",bean.result.deliveryOverrun);
                        SpUtil.setString("deliveryPhone",bean.result.deliveryPhone);

                        SpUtil.setString("PaymentNoPass",bean.result.paymentNoPass);
                        SpUtil.setString("PaymentPass",bean.result.paymentPass);
                        SpUtil.setString("noNeedPrompt",bean.result.noNeedPrompt);
                        SpUtil.setString("specialPrompt",bean.result.specialPrompt);

                        SpUtil.setString("noNeedCopy",bean.result.noNeedCopywriting);
                        SpUtil.setString("specialCopy",bean.result.specialCopywriting);

                        SpUtil.setString("certification",bean.result.certification);
                        SpUtil.setString("specialCopywritingToPublic",bean.result.specialCopywritingToPublic);
                        SpUtil.setString("specialCopywritingToBusiness",bean.result.specialCopywritingToBusiness);
                    }

                    // A failure writes nothing, so any previously cached values stay in place and
                    // no message is shown.
                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //呼叫状态上报
    public void reportCallRecord(String orderNo, String phoneNum, int status, String toDetailSource) {
        // The report uses fixed identity, type and sourceInterface codes. Only the order number,
        // phone, status and detail source vary.
        TelBean bean = new TelBean();
        bean.identity = "0";
        bean.type = "1";
        bean.resourceId = orderNo;
        bean.sourceInterface = "4";
        bean.toPhone = phoneNum;
        // Status is turned into text by concatenation; for example, 3 becomes "3".
        bean.status = status + "";
        // Only an empty string falls back to the default source "7". A null toDetailSource fails
        // the equals check and is sent as null.
        if ("".equals(toDetailSource)) {
            bean.toDetailSource = "7";
        } else {
            bean.toDetailSource = toDetailSource;
        }
        // Success needs no follow-up; only errors show up, as a toast.
        addDisposable(retrofitService.createRs(ShipperApi.class).telConsult(bean),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    //提交评论
    public void submitComment(String orderNo, String content, LinearLayout comment_edit_layout) {
        // The layout is captured by the observer and hidden only after the server accepts the
        // comment. A failed submit leaves the edit area visible.
        addDisposable(retrofitService.createRs(ShipperApi.class).insertReply(new CommentBean(orderNo, content)),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        comment_edit_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }


    //绑定供货合同
    public  void submitSupplyContract(bindSupplyContract bindSupplyContract){
        // Success is not reported anywhere; only a failure produces a toast.
        addDisposable(retrofitService.createRs(ShipperApi.class).bindSupplyContract(bindSupplyContract),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }


    //加载保证金信息
    public void loadDeposit(int orderStatus) {
        // orderStatus is captured and passed unchanged as the type argument of showDeposit,
        // because lookDeposit itself takes no parameters.
        addDisposable(retrofitService.createRs(ShipperApi.class).lookDeposit(),
                new XBaseObserver<XBaseBean<DepositMsg>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<DepositMsg> bean) {
                        OrderPresenter.this.baseView.showDeposit(bean.result, orderStatus);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    //加载支付进度
    public void loadPaymentProcess(String orderNo) {
        // Payment progress, detail and result use three different endpoints but the same response
        // type, PaymentProcessResp. Each feeds its own view method, and all three ignore errors.
        addDisposable(retrofitService.createRs(ShipperApi.class).getDepositStatus(orderNo),
                new XBaseObserver<XBaseBean<PaymentProcessResp>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<PaymentProcessResp> bean) {
                        OrderPresenter.this.baseView.showPaymentProcess(bean.result);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
    //加载支付详情
    public void loadPaymentDetail(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getFreightStatus(orderNo),
                new XBaseObserver<XBaseBean<PaymentProcessResp>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<PaymentProcessResp> bean) {
                        OrderPresenter.this.baseView.showPaymentDetail(bean.result);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
    //加载支付结果
    public void loadPaymentResult(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getMarginStatus(orderNo),
                new XBaseObserver<XBaseBean<PaymentProcessResp>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<PaymentProcessResp> bean) {
                        OrderPresenter.this.baseView.showPaymentResult(bean.result);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }


    //取消订单
    public void cancelOrder(String orderNo, String from_model) {
        // The cancel reason is a fixed escaped string, not user input.
        addDisposable(retrofitService.createRs(ShipperApi.class).cancelOrder(orderNo, "\u7528\u6237\u53d6\u6d88"),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        ToastUtil.showToast("\u5df2\u6210\u529f\u53d6\u6d88\u8ba2\u5355");
                        // A from_model of "0" opens MainTabActivity with TABID 2 and then closes
                        // the open activities. Any other value, including null, only finishes the
                        // current activity.
                        if ("0".equals(from_model)) {
                            Intent it = new Intent(ActivityUtil.getCurrentActivity(), MainTabActivity.class);
                            it.putExtra("TABID", 2);
                            // The launch is issued from the activity that is current at that
                            // moment, before closeAllActivity is called.
                            ActivityUtil.getCurrentActivity().startActivity(it);
                            ActivityUtil.closeAllActivity();
                        } else {
                            ActivityUtil.getCurrentActivity().finish();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    //删除订单
    public void deleteOrder(String orderNo, String from_model) {
        // Uses the same toast and from_model navigation as cancelOrder; only the endpoint and the
        // fixed success message differ.
        addDisposable(retrofitService.createRs(ShipperApi.class).deleteOrder(orderNo),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        ToastUtil.showToast("\u5df2\u6210\u529f\u5220\u9664\u8ba2\u5355");
                        if ("0".equals(from_model)) {
                            Intent it = new Intent(ActivityUtil.getCurrentActivity(), MainTabActivity.class);
                            it.putExtra("TABID", 2);
                            ActivityUtil.getCurrentActivity().startActivity(it);
                            ActivityUtil.closeAllActivity();
                        } else {
                            ActivityUtil.getCurrentActivity().finish();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    //加载订单信息
    public void loadOrderInfo(String orderNo) {
        // Unlike loadOrderDetails, a failure here finishes the current activity after the toast,
        // so the page is not left open without order data.
        addDisposable(retrofitService.createRs(ShipperApi.class).getOrderDetails(orderNo),
                new XBaseObserver<XBaseBean<OrderDetailsResp>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<OrderDetailsResp> bean) {
                        OrderPresenter.this.baseView.showOrderInfo(bean.result);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                        ActivityUtil.getCurrentActivity().finish();
                    }
                });
    }

    //查询订单是否被锁住
    public void checkOrderLock(String orderNo) {
        // Lock state goes to showOrderLock. On failure nothing is shown, so the view keeps
        // whatever lock state it had.
        addDisposable(retrofitService.createRs(ShipperApi.class).getOrderIsLock(orderNo),
                new XBaseObserver<XBaseBean<OrderIsLock>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<OrderIsLock> bean) {
                        OrderPresenter.this.baseView.showOrderLock(bean.result);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //更新订单状态
    public void updateOrderStatus(String orderNo, String is_expire) {
        // The status update is sent through cancelPay with is_expire passed as given.
        // showOrderUpdate receives the whole bean, not just its result.
        addDisposable(retrofitService.createRs(ShipperApi.class).cancelPay(orderNo, is_expire),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        OrderPresenter.this.baseView.showOrderUpdate(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    //微信支付
    public void payWechatOrder(String order_no) {
        // The prepay request carries a fixed amount string and the order number. The returned
        // OrderPay is passed to showOrderPay.
        WXPay bean = new WXPay();
        bean.amount = "10000";
        bean.orderNo = order_no;
        addDisposable(retrofitService.createRs(ShipperApi.class).shipperPrepay(bean),
                new XBaseObserver<XBaseBean<OrderPay>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<OrderPay> bean) {
                        OrderPresenter.this.baseView.showOrderPay(bean.result);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    //加载分享数据
    public void loadShareInfo(String orderNo) {
        // Share info is requested with the fixed extra arguments 1 and "0". The ShareBean goes to
        // showShare, and errors are dropped.
        addDisposable(retrofitService.createRs(ShipperApi.class).getShareInfo(orderNo, 1, "0"),
                new XBaseObserver<XBaseBean<ShareBean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<ShareBean> bean) {
                        OrderPresenter.this.baseView.showShare(bean.result);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    //分享订单
    public void shareOrder(String orderNo, String carNum) {
        // getShareTrack takes the car number first and the order number second, the reverse of
        // this method's parameters. On success it opens a share dialog on the current activity
        // with the returned ShareBean and null, without going through OrderView.
        addDisposable(retrofitService.createRs(ShipperApi.class).getShareTrack(carNum, orderNo),
                new XBaseObserver<XBaseBean<ShareBean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<ShareBean> bean) {
                        DialogUtils.ShareApp(ActivityUtil.getCurrentActivity(), bean.result, null);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }
}
