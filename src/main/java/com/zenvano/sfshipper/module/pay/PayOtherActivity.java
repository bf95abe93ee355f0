/*
 * Shows the details of an order that another person is to pay, counts down the time left to pay,
 * polls the payment status and lets the user share the request as a mini-program card. initView
 * reads orderNo and actingId from the Intent and asks PaymentPresenter for the details. The
 * presenter answers through showPayDetails, which fills the views, keeps the response for sharing
 * and starts a countdown whose end closes the screen. onResume starts a timer that calls
 * checkPayStatus every ten seconds, and onDestroy cancels both timers. The other OrderPayView
 * callbacks do nothing here.
 */
package com.zenvano.sfshipper.module.pay;

import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.model.PayDetailsResp;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.util.ShareBitmapUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.wxapi.WXEntry;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.OrderPayView;

/**
 * 为他人支付
 */
public class PayOtherActivity extends XBaseActivity<PaymentPresenter> implements OrderPayView {

    @BindView(R.id.tv_demand)
    TextView tv_demand;
    @BindView(R.id.ll_Loading_info)
    LinearLayout ll_Loading_info;
    @BindView(R.id.tv_str1)
    TextView tv_str1;
    @BindView(R.id.tv_str2)
    TextView tv_str2;
    @BindView(R.id.tv_delivery_address)
    TextView tv_delivery_address;
    @BindView(R.id.tv_shipments_address)
    TextView tv_shipments_address;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.toolbar)
    Toolbar  toolbar;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_time_h)
    TextView tv_time_h;
    @BindView(R.id.tv_time_m)
    TextView tv_time_m;

    /**
     * Both values come from the launching Intent. actingId also decides whether status polling
     * runs.
     */
    String orderNo;
    String actingId;

    /**
     * Seconds left to pay, parsed from the out-time string in the payment details.
     */
    int countdownSeconds;

    private PayCountDownTimer countDownTimer;

    /**
     * Null until showPayDetails has run, and while it is null the share click does nothing.
     */
    PayDetailsResp payDetails;
    private Timer pollTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_other;
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .titleBar(toolbar)
                .statusBarColor(R.color.colorPrimary)
                .init();

        tv_str1.setVisibility(View.VISIBLE);
        tv_str2.setVisibility(View.VISIBLE);
        ll_Loading_info.setVisibility(View.VISIBLE);

        BaseBundle bundle = getIntent().getExtras();
        // Without extras no details are requested, so the views stay empty and no countdown
        // starts.
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            actingId = bundle.getString("actingId");
            presenter.loadPayDetailsForOrder(orderNo, actingId);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void showPayOrder(XBaseBean<OrderPay> orderPayXBaseBean) {

    }

    @Override
    public void showOrderBase(OrderBaseResp orderBaseResp) {
    }

    @Override
    public void showPriceDetail(CalculatorPrice orderBaseResp) {

    }

    @Override
    public void showBaseResult(XBaseBean bean) {

    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showText(String msg) {

    }

    @Override
    public void showReasons(List<ReasonResp> resp) {

    }

    @Override
    public void showPayDetails(PayDetailsResp resp) {
        this.payDetails = resp;
        tv_demand.setText(resp.getTransport());
        tv_delivery_address.setText(resp.getReceiverAddress());
        tv_shipments_address.setText(resp.getSenderAddress());
        tv_goods_info.setText(resp.getGoodsInfo());
        tv_time.setText(resp.getPlanLoad());
        tv_money.setText(StringUtils.changeF2Y(resp.getAmount()));

        // For example, an out-time of "900" gives a 900000 ms timer that ticks each second and
        // runs for fifteen minutes. A value that is not an integer makes parseInt throw.
        countdownSeconds = Integer.parseInt(resp.getOutTime());
        countDownTimer = new PayCountDownTimer(countdownSeconds * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either timer may be missing, because details might never have arrived or polling might
        // never have started, hence the null checks.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling runs only when StringUtils.isNull does not report actingId as missing.
        if (!StringUtils.isNull(actingId)) {
            // 轮询支付状态
            if (pollTimer != null) {
                pollTimer.cancel();
            }
            // A daemon Timer: its thread does not keep the process alive, and the task runs on
            // that thread rather than the UI thread. The first run comes after 10 s and then every
            // 10 s.
            pollTimer = new Timer(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    presenter.checkPayStatus(actingId);
                }
            };
            if (pollTimer != null) {
                pollTimer.schedule(task, 1000 * 10, 1000 * 10);
            }
        }
    }

    /**
     * Handles the back area and the share icon, both wired in PayOtherActivity_ViewBinding.
     */
    @OnClick({R.id.show_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs the payment details, so a click before showPayDetails has run does
                // nothing.
                if (payDetails != null) {
                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                    miniProgramObject.webpageUrl = "http://www.qq.com";//兼容低版本的网页链接
                    miniProgramObject.miniprogramType = payDetails.getMiniptogramType();// 正式版:0，测试版:1，体验版:2
                    miniProgramObject.userName = payDetails.getSmallRoutineId();     // 小程序原始id
                    miniProgramObject.path = payDetails.getPath();            //小程序页面路径
                    WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                    msg.title = payDetails.getTitle();                    // 小程序消息title
                    msg.description = payDetails.getContent();               // 小程序消息desc
                    // The cover image is drawn from the countdown's current minute and second text
                    // and the converted amount, so it shows the time left at the moment of
                    // sharing.
                    Bitmap  bmp         = ShareBitmapUtil.getPic(this, tv_time_h.getText().toString(), tv_time_m.getText().toString(), StringUtils.changeF2Y(payDetails.getAmount()));
                    msg.thumbData = ShareBitmapUtil.bmpToByteArray(bmp, true);  // 小程序消息封面图片
                    // The bitmap is recycled once its bytes are in thumbData and is not used
                    // again.
                    bmp.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = ShareBitmapUtil.buildTransaction("miniProgram");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                    WXEntry.getInstance().share(this, req, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * An inner, non-static class, so onTick and onFinish can reach the activity's views and
     * finish().
     */
    class PayCountDownTimer extends CountDownTimer {
        public PayCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the time runs out, the screen closes itself.
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Worked example: with 125000 ms left, second is 125, min is 2 and second becomes 5,
            // shown as "02" and "05". Minutes are taken modulo 60, so 3725 s also shows "02" and
            // "05".
            long second = millisUntilFinished / 1000;
            long min    = ((second / 60) % 60);
            second = second % 60;
            // Values under 10 get a leading zero, so both fields always show two digits.
            if (min < 10) {
                tv_time_h.setText("0" + min);
            } else {
                tv_time_h.setText("" + min);
            }
            if (second < 10) {
                tv_time_m.setText("0" + second);
            } else {
                tv_time_m.setText("" + second);
            }

        }
    }

}
