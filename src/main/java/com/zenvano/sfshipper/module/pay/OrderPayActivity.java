/*
 * Payment screen for a single order. It reads the order number and an enterprise flag from the
 * launching intent and asks the presenter for payment details on every resume. It then lays out
 * the options from the reply: WeChat, balance and pay-by-another for personal orders, or three
 * mutually exclusive application choices for enterprise orders. Checkbox clicks keep the choices
 * consistent and enable or disable the two buttons, and confirm dispatches to the presenter by
 * whichever boxes are ticked. Presenter results come back through the OrderPayView callbacks at
 * the end of the class.
 */
package com.zenvano.sfshipper.module.pay;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.model.PayDetailsResp;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.module.setting.info.PersonalInfoActivity;
import com.zenvano.sfshipper.module.setting.password.PayPasswordActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.easypay.EasyPay;
import com.zenvano.sfshipper.util.easypay.callback.IPayCallback;
import com.zenvano.sfshipper.wxapi.WXPay;
import com.zenvano.sfshipper.wxapi.WXPayInfoImpli;

import java.util.List;

import unnamed.OrderPayView;

/**
 * The presenter built in createPresenter is reached through the inherited presenter field, and
 * every request in this screen goes through it.
 */
public class OrderPayActivity extends XBaseActivity<PaymentPresenter> implements OrderPayView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_delivery_address)
    TextView tv_delivery_address;
    @BindView(R.id.tv_shipments_address)
    TextView tv_shipments_address;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.tv_demand)
    TextView tv_demand;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    /**
     * Confirm button. Its enabled state follows the checkboxes, and in enterprise mode its label
     * becomes 确 认.
     */
    @BindView(R.id.bt_pay_me)
    Button bt_pay_me;
    /**
     * Shown when the details report getActingAble() == 1 and the order is not enterprise. It is
     * enabled when WeChat is ticked and disabled when balance or enterprise is clicked.
     */
    @BindView(R.id.bt_pay_other)
    Button bt_pay_other;
    @BindView(R.id.tv_title)
    TextView tvTitle;        //标题
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;//订单金额
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;//在线支付金额
    /**
     * Set INVISIBLE when the balance is below the amount, so it cannot be ticked in that case.
     */
    @BindView(R.id.cb_balance)
    CheckBox cb_balance;//余额全额支付
    @BindView(R.id.tv_pay_type_balance)
    TextView tv_pay_type_balance;//余额付款
    @BindView(R.id.tv_pay_balance_str)
    TextView tv_pay_balance_str;//余额
    @BindView(R.id.iv_pay_balance)
    ImageView iv_pay_balance;
    @BindView(R.id.lin_ye)
    LinearLayout lin_ye;//余额布局
    @BindView(R.id.lin_wx)
    LinearLayout lin_wx;//微信布局
    @BindView(R.id.tv_str1)
    TextView tv_str1;
    @BindView(R.id.tv_str2)
    TextView tv_str2;
    @BindView(R.id.tv_loadTimes)
    TextView tv_loadTimes;
    @BindView(R.id.lin_qiye)
    LinearLayout lin_qiye;
    @BindView(R.id.cb_enterprise)
    CheckBox cb_enterprise;
    @BindView(R.id.tv_pay_enterprisebalance_str)
    TextView tv_pay_enterprisebalance_str;
    @BindView(R.id.tv_pay_type_enterprisebalance)
    TextView tv_pay_type_enterprisebalance;
    @BindView(R.id.iv_line)
    ImageView iv_line;
    @BindView(R.id.cb_duigong)
    CheckBox cb_duigong;
    @BindView(R.id.cb_dianzi)
    CheckBox cb_dianzi;
    @BindView(R.id.lin_haveinvoice)
    LinearLayout lin_haveinvoice;
    @BindView(R.id.cb_shangchuangfp)
    CheckBox cb_shangchuangfp;
    @BindView(R.id.ll_Loading_info)
    LinearLayout ll_Loading_info;
    // 是否已设置支付密码
    private boolean payPasswordSet = false;
    // 注册状态
    private int registrationStatus;
    // 是否已上传法人证件
    private int upLoadLegal;
    // 提示信息
    private String message;
    /**
     * Order amount as a numeric string from the details reply. It is parsed with Long.parseLong
     * for the balance check and passed unchanged to the WeChat and password pay calls.
     */
    private String amount;
    /**
     * Compared directly with amount. For example, balance 5000 against amount "4800" counts as
     * enough.
     */
    private long balance;
    /**
     * Key for every presenter call. When it is null or empty, both buttons toast an error instead
     * of paying.
     */
    private String orderNo;
    /**
     * Defaults to "0" when the extra is absent, and picks the layout branch in showPayDetails.
     */
    private String enterpriseFlag;//"1"表示企业

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @Override
    public void initData() {
        // Extras are read once at setup, and orderNo stays null if the activity was started
        // without them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            enterpriseFlag = bundle.getString("isEnterprise", "0");
        }
    }

    @Override
    public void initView() {
        // Tints the status bar and gives it dark icons, while fitsSystemWindows keeps the content
        // below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorStatus)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.textColorBlack3));
        tvTitle.setText("支 付");
        tv_str1.setVisibility(View.VISIBLE);
        tv_str2.setVisibility(View.VISIBLE);
        ll_Loading_info.setVisibility(View.VISIBLE);
    }

    /**
     * Callbacks this screen does not use are left empty.
     */
    @Override
    public void showBaseResult(XBaseBean baseResult) {

    }

    @Override
    public void showOrderBase(OrderBaseResp orderBaseResp) {
    }

    @Override
    public void showPayDetails(PayDetailsResp baseResult) {
        // Every field the click handler checks is overwritten from each reply, so onViewClicked
        // always sees the most recent load.
        amount = baseResult.getAmount();
        balance = baseResult.getBalance();
        registrationStatus = baseResult.getRegistrationStatus();
        upLoadLegal = baseResult.isUpLoadLegal();
        message = baseResult.getMessage();
        payPasswordSet = baseResult.isPayPassword();
        tv_time.setText(baseResult.getPlanLoad());
        tv_loadTimes.setText(baseResult.getLoadTimes());
        tv_delivery_address.setText(baseResult.getReceiverAddress());
        tv_shipments_address.setText(baseResult.getSenderAddress());
        tv_goods_info.setText(baseResult.getGoodsInfo());
        tv_demand.setText(baseResult.getTransport());
        // The order total and the online-pay total show the same amount, each prefixed with the
        // currency sign.
        tv_order_money.setText(getResources().getString(R.string.yuan_sign) + ShipperUtils.unitConversionF2Y(amount));
        tv_pay_money.setText(getResources().getString(R.string.yuan_sign) + ShipperUtils.unitConversionF2Y(amount));
        String str;
        // Long.parseLong throws NumberFormatException if amount is null or not an integer string.
        // Example: balance 3000 against amount "4800" takes the else branch, which hides the
        // checkbox, applies grey styling and uses the 余额不足 prefix.
        if (balance >= Long.parseLong(amount)) {//余额足够
            cb_balance.setVisibility(View.VISIBLE);
            setBalanceStyle(R.drawable.yue_pay_tag_true, R.color.mainColor, R.color.textColorBlack2);
            str = "可用金额: ";
        } else {//余额不足
            cb_balance.setVisibility(View.INVISIBLE);
            setBalanceStyle(R.drawable.yue_pay_tag_false, R.color.textColorBlack2, R.color.textColorBlack);
            str = "余额不足，可用金额: ";
        }
        // Only an acting value of exactly 1 shows the pay-by-another button, and any other value
        // hides it.
        if (baseResult.getActingAble() == 1) {
            bt_pay_other.setVisibility(View.VISIBLE);
        } else {
            bt_pay_other.setVisibility(View.INVISIBLE);
        }
        // The enterprise branch runs after the acting check and overrides it, keeping bt_pay_other
        // hidden. Clearing the three payment boxes means only the application choices, or
        // cb_enterprise if the user ticks it, can act on confirm.
        if (enterpriseFlag.equals("1")) {//说明是企业
            bt_pay_me.setText("确 认");
            lin_wx.setVisibility(View.GONE);
            lin_ye.setVisibility(View.GONE);
            iv_line.setVisibility(View.GONE);
            lin_haveinvoice.setVisibility(View.VISIBLE);
            bt_pay_other.setVisibility(View.INVISIBLE);
            cb_enterprise.setChecked(false);
            cb_balance.setChecked(false);
            cb_wechat.setChecked(false);
            // Confirm starts enabled only if an application box is already ticked, which matters
            // when details reload on resume after a choice was made.
            if (!cb_duigong.isChecked() && !cb_dianzi.isChecked() && !cb_shangchuangfp.isChecked()) {//没有选中
                ShipperUtils.setBtnIsClicked(bt_pay_me, false, R.drawable.button_enable_bg);
            } else {
                ShipperUtils.setBtnIsClicked(bt_pay_me, true, R.drawable.button_bg);
            }
        } else {
            // Personal branch. The balance text, built from str, is written only here, so
            // enterprise mode never fills tv_pay_balance_str.
            lin_wx.setVisibility(View.VISIBLE);
            lin_ye.setVisibility(View.VISIBLE);
            iv_line.setVisibility(View.VISIBLE);
            lin_qiye.setVisibility(View.GONE);
            tv_pay_balance_str.setText(str + StringUtils.changeF2Y(baseResult.getBalance()) + getResources().getString(R.string.yuantixian));
        }
    }

    /**
     * @param id1 余额背景
     * @param id2 余额字体颜色
     * @param id3 余额颜色
     */
    private void setBalanceStyle(int id1, int id2, int id3) {
        iv_pay_balance.setBackgroundResource(id1);
        tv_pay_type_balance.setTextColor(getResources().getColor(id2));
        tv_pay_balance_str.setTextColor(getResources().getColor(id3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume redraws the options after returning from another screen, and
        // refreshes the password and legal-upload flags used by confirm.
        presenter.loadPayDetails(orderNo);
    }

    /**
     * One handler serves every listed view. For a CheckBox the toggle happens before the click is
     * delivered, so isChecked() already reports the new state.
     */
    @OnClick({R.id.ShowBack, R.id.cb_enterprise, R.id.bt_pay_other, R.id.bt_pay_me, R.id.cb_wechat, R.id.cb_balance, R.id.cb_dianzi, R.id.cb_duigong, R.id.cb_shangchuangfp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_back:
                finish();
                break;
            // Either way the pay-by-another button stays disabled, and only confirm follows the
            // checkbox.
            case R.id.cb_enterprise://选中企业支付
                if (cb_enterprise.isChecked()) {//选中
                    bt_pay_other.setTextColor(getResources().getColor(R.color.textColorBlack4));
                    ShipperUtils.setBtnIsClicked(bt_pay_other, false, R.drawable.button_half);
                    ShipperUtils.setBtnIsClicked(bt_pay_me, true, R.drawable.button_bg);
                } else {//取消选中
                    bt_pay_other.setTextColor(getResources().getColor(R.color.textColorBlack4));
                    ShipperUtils.setBtnIsClicked(bt_pay_other, false, R.drawable.button_half);
                    ShipperUtils.setBtnIsClicked(bt_pay_me, false, R.drawable.button_enable_bg);
                }
                break;
            // The three application boxes act like radio buttons: ticking one clears the other
            // two. Unticking the current one disables confirm because none is left ticked.
            case R.id.cb_duigong://选中对公
                if (cb_duigong.isChecked()) {//选中对公
                    if (cb_dianzi.isChecked()) {//电子和对公互斥
                        cb_dianzi.setChecked(false);
                    }
                    if (cb_shangchuangfp.isChecked()) {//互斥选项
                        cb_shangchuangfp.setChecked(false);
                    }
                    ShipperUtils.setBtnIsClicked(bt_pay_me, true, R.drawable.button_bg);
                } else {
                    ShipperUtils.setBtnIsClicked(bt_pay_me, false, R.drawable.button_enable_bg);
                }
                break;
            case R.id.cb_dianzi:
                if (cb_dianzi.isChecked()) {//选中电子
                    if (cb_duigong.isChecked()) {//电子和对公互斥
                        cb_duigong.setChecked(false);
                    }
                    if (cb_shangchuangfp.isChecked()) {//互斥选项
                        cb_shangchuangfp.setChecked(false);
                    }
                    ShipperUtils.setBtnIsClicked(bt_pay_me, true, R.drawable.button_bg);
                } else {
                    ShipperUtils.setBtnIsClicked(bt_pay_me, false, R.drawable.button_enable_bg);
                }
                break;
            case R.id.cb_shangchuangfp:
                if (cb_shangchuangfp.isChecked()) {
                    if (cb_duigong.isChecked()) {//互斥选项
                        cb_duigong.setChecked(false);
                    }
                    if (cb_dianzi.isChecked()) {//互斥选项
                        cb_dianzi.setChecked(false);
                    }
                    ShipperUtils.setBtnIsClicked(bt_pay_me, true, R.drawable.button_bg);
                } else {
                    ShipperUtils.setBtnIsClicked(bt_pay_me, false, R.drawable.button_enable_bg);
                }
                break;
            // The dialog is seeded with amount converted by changeF2Y. The value entered (args[0])
            // is converted back with changeY2F and sent to queryStringResult together with
            // orderNo.
            case R.id.bt_pay_other://通知对方支付
                if (!StringUtils.isEmpty(orderNo)) {
                    DialogUtils.showUpdatePriceDialog(this, StringUtils.changeF2Y(amount), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View view, String... args) {
                            presenter.queryStringResult(orderNo, StringUtils.changeY2F(args[0]));
                        }

                        @Override
                        public void onPositive(Dialog dialog, View view) {

                        }
                    });
                } else {
                    ToastUtil.showToast("无法获取支付订单信息");
                }
                break;
            // Each box is tested separately rather than as an else-chain. The WeChat and balance
            // handlers clear each other, and enterprise mode clears both, so usually one branch
            // fires.
            case R.id.bt_pay_me://确认支付
                if (!StringUtils.isEmpty(orderNo)) {//订单信息校验
                    if (cb_wechat.isChecked()) {//微信选中
                        presenter.requestWxPay(orderNo, amount);
                    }
                    if (cb_balance.isChecked()) {
                        // Balance payment is blocked while registrationStatus is 1 and upLoadLegal
                        // is 0. The server message is shown, and 去上传 opens PersonalInfoActivity
                        // with flag "1".
                        if (registrationStatus == 1 && upLoadLegal == 0) {//没有上传法人，需要去认证法人
                            DialogUtils.showDialogTwoButton(this, "提示", message, "取消", "去上传", false, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onPositive(Dialog dialog, View view) {
                                    ActivityUtil.startActivity(PersonalInfoActivity.class, false, "flag", "1");
                                }
                            });
                        } else {//余额支付
                            // With a password set, the entered code is handed to verifyPayCode
                            // along with the dialog, code view and text view.
                            if (payPasswordSet) {//密码已设置
                                DialogUtils.showPasswordsDialog(this, getResources().getString(R.string.pay_order_title), new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onPositive(Dialog dialog, View v) {
                                    }

                                    @Override
                                    public void onPositive(Dialog dialog, VerificationCodeView vcv, TextView tv, String msg) {
                                        presenter.verifyPayCode(msg, dialog, vcv, tv);
                                    }
                                });
                            } else {//密码未设置，先去设置
                                // With no password, 去设置 opens PayPasswordActivity with type 5 and
                                // finishes this screen, so the order must be reopened to pay.
                                DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "您还未设置密码\n为了保证您的账号安全\n请设置支付密码", "取消", "去设置", false, new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onPositive(Dialog dialog, View view) {
                                        Intent intent = new Intent(OrderPayActivity.this, PayPasswordActivity.class);
                                        intent.putExtra("type", 5);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                            }
                        }
                    }
                    // Enterprise payment skips the legal-upload check and uses the same password
                    // dialog and verifyPayCode call. showMessage later tells the two cases apart
                    // by cb_enterprise.
                    if (cb_enterprise.isChecked()) {//企业支付
                        if (payPasswordSet) {//密码已设置
                            DialogUtils.showPasswordsDialog(this, getResources().getString(R.string.pay_order_title), new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onPositive(Dialog dialog, View v) {

                                }

                                @Override
                                public void onPositive(Dialog dialog, VerificationCodeView vcv, TextView tv, String msg) {
                                    presenter.verifyPayCode(msg, dialog, vcv, tv);
                                }
                            });
                        } else {
                            DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "您还未设置密码\n为了保证您的账号安全\n请设置支付密码", "取消", "去设置", false, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onPositive(Dialog dialog, View view) {
                                    Intent intent = new Intent(OrderPayActivity.this, PayPasswordActivity.class);
                                    intent.putExtra("type", 5);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    }
                    // The application type goes to submitPayApply as a code: cb_duigong sends "1",
                    // cb_dianzi sends "2" and cb_shangchuangfp sends "3".
                    if (cb_duigong.isChecked()) {//对公提交申请
                        presenter.submitPayApply(orderNo, "1");
                    }
                    if (cb_dianzi.isChecked()) {//电子提交申请
                        presenter.submitPayApply(orderNo, "2");
                    }
                    if (cb_shangchuangfp.isChecked()) {
                        presenter.submitPayApply(orderNo, "3");
                    }
                } else {
                    // Without an order number, confirm also closes the screen, whereas the
                    // pay-by-another button only shows the toast.
                    ToastUtil.showToast("无法获取支付订单信息");
                    finish();
                }
                break;
            // Ticking WeChat clears balance and enables both buttons, giving the pay-by-another
            // button white text and the otherpay background.
            case R.id.cb_wechat://是否选中微信
                if (cb_wechat.isChecked()) {//选中
                    if (cb_balance.isChecked()) {//微信和余额互斥
                        cb_balance.setChecked(false);
                    }
                    bt_pay_other.setTextColor(getResources().getColor(R.color.white));
                    ShipperUtils.setBtnIsClicked(bt_pay_other, true, R.drawable.button_otherpay_enable_bg);
                    ShipperUtils.setBtnIsClicked(bt_pay_me, true, R.drawable.button_bg);
                } else {//取消选中
                    // Both buttons are disabled on untick only if balance is also unticked.
                    if (!cb_balance.isChecked()) {//微信和余额互斥
                        bt_pay_other.setTextColor(getResources().getColor(R.color.textColorBlack4));
                        ShipperUtils.setBtnIsClicked(bt_pay_other, false, R.drawable.button_half);
                        ShipperUtils.setBtnIsClicked(bt_pay_me, false, R.drawable.button_enable_bg);
                    }
                }
                break;
            // Ticking balance clears WeChat and greys out the pay-by-another button while keeping
            // confirm enabled.
            case R.id.cb_balance:
                if (cb_balance.isChecked()) {//如果选中
                    if (cb_wechat.isChecked()) {//微信和余额互斥
                        cb_wechat.setChecked(false);
                    }
                    bt_pay_other.setTextColor(getResources().getColor(R.color.textColorBlack4));
                    ShipperUtils.setBtnIsClicked(bt_pay_other, false, R.drawable.button_half);
                    ShipperUtils.setBtnIsClicked(bt_pay_me, true, R.drawable.button_bg);
                } else {
                    // As with WeChat, both buttons are disabled only when neither payment box
                    // remains ticked.
                    if (!cb_wechat.isChecked()) {//如果没选中(微信和余额互斥)
                        bt_pay_other.setTextColor(getResources().getColor(R.color.textColorBlack4));
                        ShipperUtils.setBtnIsClicked(bt_pay_other, false, R.drawable.button_half);
                        ShipperUtils.setBtnIsClicked(bt_pay_me, false, R.drawable.button_enable_bg);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showPriceDetail(CalculatorPrice calculatorPrice) {

    }

    @Override
    public void showReasons(List<ReasonResp> reasons) {

    }

    /**
     * This view callback forwards its argument as the last parameter of the pay call.
     * cb_enterprise chooses between payOrderWithPin and payOrderWithPassword, and both use the
     * stored orderNo and amount.
     */
    @Override
    public void showMessage(String message) {
        if (cb_enterprise.isChecked()) {//企业支付
            presenter.payOrderWithPin(orderNo, amount, message);
        } else {
            presenter.payOrderWithPassword(orderNo, amount, message);
        }
    }

    @Override
    public void showText(String text) {//通知第三方支付
        // The received text is passed as the actingId extra, together with orderNo, to
        // PayOtherActivity.
        ActivityUtil.startActivity(PayOtherActivity.class, false, "actingId", text, "orderNo", orderNo);
    }

    @Override
    public void showPayOrder(XBaseBean<OrderPay> orderPayXBaseBean) {
        // Maps the prepay reply onto WeChat request fields. mchId becomes partnerid, and the
        // package value is the constant "Sign=WXPay".
        WXPay pay = WXPay.getInstance();
        WXPayInfoImpli payInfo = new WXPayInfoImpli();
        payInfo.setTimestamp(orderPayXBaseBean.result.getTimestamp());
        payInfo.setSign(orderPayXBaseBean.result.getSign());
        payInfo.setPrepayId(orderPayXBaseBean.result.getPrepayId());
        payInfo.setPartnerid(orderPayXBaseBean.result.getMchId());
        payInfo.setAppid(orderPayXBaseBean.result.getAppId());
        payInfo.setNonceStr(orderPayXBaseBean.result.getNonceStr());
        payInfo.setPackageValue("Sign=WXPay");
        // Only success closes the screen, while failure and cancel just toast and leave the user
        // here to try again.
        EasyPay.pay(pay, this, payInfo, new IPayCallback() {
            @Override
            public void success() {
                ToastUtil.showToast("支付成功!");
                finish();
            }

            @Override
            public void failed(int errorCode, String error) {
                ToastUtil.showToast("支付失败!");
            }

            @Override
            public void cancel() {
                ToastUtil.showToast("您已取消付款!");
            }
        });
    }
}
