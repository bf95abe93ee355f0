/*
 * Sends the shipper's pricing, payment and payment-status requests to the server and passes each
 * outcome back to the screen. Every request method builds a ShipperApi call from retrofitService
 * and registers it with addDisposable. Each call is paired with an anonymous XBaseObserver that
 * either forwards the response's result to an OrderPayView show method or reports the error as a
 * toast. Several success paths finish whatever activity ActivityUtil reports as current, which
 * ends the payment screen flow. The only state held is the view passed to the constructor.
 * showPaymentNotice is the one method that makes no request; it formats notice text on a TextView.
 */
package com.zenvano.sfshipper.module.pay;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.CreatePrice;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.model.OrderPayApply;
import com.zenvano.sfshipper.beans.model.PayDetailsResp;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.request.WXPay;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.module.upIoad.VoucherActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

import unnamed.OrderPayView;
import unnamed.ShipperApi;

/**
 * Presenter bound to an OrderPayView; each public method starts one request whose callbacks run
 * against baseView.
 */
public class PaymentPresenter extends XBasePresenter<OrderPayView> {
    PaymentPresenter(OrderPayView baseView) {
        super(baseView);
    }

    /**
     * Quotes a price from route codes, cargo type, weight, volume, distance, insurance and
     * urgency, then shows the quote on the view.
     */
    public void calculatePrice(String originCodes, String destCodes,
                               String goodType, String weight, String volume, String distance,
                               boolean isUseInsurance, String goodValue, boolean isUrgent) {
        // isUseInsurance is sent as a boolean, but isUrgent is sent as the string "1" or "0".
        addDisposable(retrofitService.createRs(ShipperApi.class).getPaymentInfo(
                originCodes, destCodes, goodType, weight, volume, distance, isUseInsurance,
                goodValue, isUrgent ? "1" : "0"),
                new XBaseObserver<XBaseBean<CalculatorPrice>>(baseView, false) {
                    // On failure the view still gets a price object, so the price fields are reset
                    // rather than left showing an earlier quote.
                    @Override
                    public void onError(String msg) {
                        // show a zero price before reporting the error
                        CalculatorPrice rs = new CalculatorPrice();
                        // The chained assignment sets arrivalPrice, payPrice and taxFee to 0 in
                        // one statement, so all three display as zero.
                        rs.arrivalPrice = rs.payPrice = rs.taxFee = 0L;
                        PaymentPresenter.this.baseView.showPriceDetail(rs);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<CalculatorPrice> xBaseBean) {
                        PaymentPresenter.this.baseView.showPriceDetail(xBaseBean.result);
                    }
                });
    }

    /**
     * Records the given flag through insertPopupRecord, always sending true as the second
     * argument.
     */
    public void sendBooleanFlag(Boolean flag) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .insertPopupRecord(flag, true),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    // The success response is ignored; only a failure is visible to the user, as a
                    // toast.
                    @Override
                    public void onSuccess(XBaseBean xBaseBean) {

                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Submits a completed price quote; on success it confirms with a toast and closes the current
     * activity.
     */
    public void completePrice(CreatePrice price) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .submitCompletionPrice(price),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean xBaseBean) {
                        // The toast says the quote completion succeeded.
                        ToastUtil.showToast("报价补全成功");
                        // Finishes whichever activity ActivityUtil reports as current, not
                        // necessarily one tied to baseView.
                        ActivityUtil.getCurrentActivity().finish();
                    }

                    // This overload receives the failed response body and does nothing with it, so
                    // only the string overload reports errors here.
                    @Override
                    public void onError(XBaseBean model) {
                    }
                });
    }

    /**
     * Checks the entered payment code against the server, hashing it with MD5Util before it is
     * sent.
     */
    public void verifyPayCode(final String code, final Dialog dialog, final VerificationCodeView passwordV, final TextView messageV) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                .checkPassword(MD5Util.makeMD5(code)),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean xBaseBean) {
                        // The dialog is dismissed only after the server accepts the code, and only
                        // then is the raw code handed to the view through showMessage.
                        dialog.dismiss();
                        PaymentPresenter.this.baseView.showMessage(code);
                    }

                    @Override
                    public void onError(String msg) {
                        // On rejection the dialog stays open: the server message is shown in
                        // messageV and the code boxes are cleared so the user can type again.
                        if (null != view) {
                            messageV.setText(msg);
                            passwordV.setEmpty();
                        }
                    }
                });
    }
  
  /**
   * Calls addFreightActing with the order number and type and shows the returned string on the
   * view.
   */
  public void queryStringResult(String orderNo, String type) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .addFreightActing(orderNo, type),
                new XBaseObserver<XBaseBean<String>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<String> model) {
                        PaymentPresenter.this.baseView.showText(model.result);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Fetches the deposit information and opens the deposit process dialog on the current
     * activity, passing along the caller's type.
     */
    public void showDepositDialog(final int type) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .lookDeposit(),
                new XBaseObserver<XBaseBean<DepositMsg>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<DepositMsg> model) {
                        DialogUtils.ReturnProcess(ActivityUtil.getCurrentActivity(), model.result, type
                        );
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Pays an order through payByBalance with the MD5 of the entered password; the literal 1 is
     * sent on every call.
     */
    public void payOrderWithPassword(String orderNo, String type, String passward) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                .payByBalance(orderNo, 1, type, MD5Util.makeMD5(passward)), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onError(String msg) {
                // The server message is prefixed with the text for payment failed.
                ToastUtil.showToast("支付失败：" + msg);
            }

            // On success the user sees a payment-succeeded toast and the current activity is
            // finished.
            @Override
            public void onSuccess(XBaseBean<Integer> xBaseBean) {
                ToastUtil.showToast("支付成功!");
                ActivityUtil.getCurrentActivity().finish();
            }
        });
    }

    /**
     * Same flow as payOrderWithPassword but through payByEnterprise, which takes no extra numeric
     * argument.
     */
    public void payOrderWithPin(String orderNo, String type, String passward) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                .payByEnterprise(orderNo, type, MD5Util.makeMD5(passward)), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast("支付失败：" + msg);
            }

            @Override
            public void onSuccess(XBaseBean<Integer> xBaseBean) {
                ToastUtil.showToast("支付成功!");
                ActivityUtil.getCurrentActivity().finish();
            }
        });
    }

    /**
     * Loads payment details for an order and passes them to showPayDetails.
     */
    public void loadPayDetails(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).selectPayOrderInfo(orderNo),
                new XBaseObserver<XBaseBean<PayDetailsResp>>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<PayDetailsResp> orderBaseBean) {
                        PaymentPresenter.this.baseView.showPayDetails(orderBaseBean.result);
                    }
                });
    }

    /**
     * Uses the same view callback as loadPayDetails, but reads from selectPayActingInfo and also
     * sends a type.
     */
    public void loadPayDetailsForOrder(String orderNo, String type) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .selectPayActingInfo(orderNo, type),
                new XBaseObserver<XBaseBean<PayDetailsResp>>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<PayDetailsResp> body) {
                        PaymentPresenter.this.baseView.showPayDetails(body.result);
                    }
                });
    }

    /**
     * Asks for the payment state of an order; only a result of 102 counts as paid.
     */
    public void checkPayStatus(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .selectActingPayState(orderNo),
                new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<Integer> body) {
                        // Any other state value produces no toast and leaves the screen open.
                        if (body.result == 102) {
                            ToastUtil.showToast("订单支付完成");
                            ActivityUtil.getCurrentActivity().finish();
                        }
                    }
                });
    }

    /**
     * Loads the list of price-change reasons for an order and hands the whole list to the view.
     */
    public void loadReasons(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .getUpdatePriceReasons(orderNo),
                new XBaseObserver<XBaseBean<List<ReasonResp>>>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<ReasonResp>> body) {
                        PaymentPresenter.this.baseView.showReasons(body.result);
                    }
                });
    }

    /**
     * Reads the order's completion-price data and shows it through showOrderBase.
     */
    public void loadOrderBase(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .getCompletionPrice(orderNo),
                new XBaseObserver<XBaseBean<OrderBaseResp>>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<OrderBaseResp> orderBaseBean) {
                        PaymentPresenter.this.baseView.showOrderBase(orderBaseBean.result);
                    }
                });
    }

    /**
     * Shares showOrderBase with loadOrderBase but reads from the getPrice endpoint, so the view
     * must handle data from either source.
     */
    public void loadOrderDetail(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .getPrice(orderNo),
                new XBaseObserver<XBaseBean<OrderBaseResp>>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<OrderBaseResp> orderBaseBean) {
                        PaymentPresenter.this.baseView.showOrderBase(orderBaseBean.result);
                    }
                });
    }

    /**
     * Fills the TextView with a notice chosen by PAY_TYPE and makes its trailing link text blue
     * and tappable.
     */
    void showPaymentNotice(Activity context, TextView view, String PAY_TYPE) {
        String string = "";
        if (PAY_TYPE.equals("0")) {
            //司机定金
            String driverBond = "司机支付定金到平台用于订单押金，司机完成卸货，卸货码/回单照片验证通过后，退还给司机  查看流程>";
            string = driverBond;
        } else if (PAY_TYPE.equals("1")) {
            //信息费
            String informationFee = "司机支付定金到平台用于订货信息费，司机开始运输后，支付给您  查看流程>";
            string = informationFee;
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // Sets the whole text to 13dp, converted to pixels for this device through DensityUtils.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 13f)), 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span drops the underline and uses the color_2684FF resource; its onClick does
        // nothing, so tapping the link has no effect.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.color_2684FF));
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        };
        // The last five characters are the link text: four characters followed by the ">" sign. In
        // the driver-deposit notice, for example, the span covers exactly that tail.
        spannableStringBuilder.setSpan(clickableSpan, string.length() - 5, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannableStringBuilder);
        // A fully transparent highlight stops the link from flashing a background color when
        // tapped.
        view.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Submits a payment application for the order and the chosen pay type.
     */
    public void submitPayApply(final String orderNo, String payType) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .shipperPayApply(new OrderPayApply(orderNo, payType)),
                new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<Boolean> body) {
                        // A false result does nothing, with no toast and no navigation.
                        if (body.result) {
                            // Pay type "3" moves on to VoucherActivity with the order number as
                            // the "orderNo" extra. Any other type closes the screen and shows a
                            // toast saying the application was submitted and is awaiting review.
                            if(payType.equals("3")){
                                ActivityUtil.startActivity(VoucherActivity.class, true, "orderNo", orderNo);
                            }else{
                                ActivityUtil.getCurrentActivity().finish();
                                ToastUtil.showToast("已提交申请，等待后台审核");
                            }
                        }
                    }
                });
    }

    /**
     * Builds a WXPay body from the order number and amount and requests a prepay order with the
     * code "11".
     */
    public void requestWxPay(String orderNo, String amount) {
        WXPay wxPay = new WXPay();
        wxPay.amount = amount;
        wxPay.orderNo = orderNo;
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .freightPrepay(wxPay, "11"),
                new XBaseObserver<XBaseBean<OrderPay>>(baseView, false) {
                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<OrderPay> body) {
                        // The whole response wrapper goes to the view, not just its result, unlike
                        // the other load methods.
                        PaymentPresenter.this.baseView.showPayOrder(body);
                    }
                });
    }

    /**
     * Sends an updated price and gives the view the response body on both success and failure, so
     * the view decides what to show.
     */
    public void submitPriceReport(CreatePrice price) {
        addDisposable(retrofitService.createRs(ShipperApi.class).updatePrice(price),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean xBaseBean) {
                        PaymentPresenter.this.baseView.showBaseResult(xBaseBean);
                    }

                    @Override
                    public void onError(XBaseBean model) {
                        PaymentPresenter.this.baseView.showBaseResult(model);
                    }

                    // The string error callback is left empty, so this request shows no error
                    // toast.
                    @Override
                    public void onError(String msg) {
                    }
                });
    }
}
