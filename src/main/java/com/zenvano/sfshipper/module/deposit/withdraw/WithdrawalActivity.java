/*
 * Lets the user enter a withdrawal amount, checks it against limits loaded from the wallet, and
 * starts a password-confirmed withdrawal through BillDetailsPresenter. initView reads the withdraw
 * code from the intent extras and asks the presenter to load the wallet. The showWallet callback
 * then fills maxAmount and singleMaxAmount, the field hint and the available-amount text. A
 * TextWatcher on the amount field toggles the clear icon and tips, and clears entries below 1
 * while the user types. onViewClicked handles fill-all, clear and withdraw; withdraw validates the
 * text, compares it with both limits and opens a password dialog whose result goes to
 * presenter.withdraw.
 */
package com.zenvano.sfshipper.module.deposit.withdraw;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.EditTextUtil;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import unnamed.BillDetailsPresenter;
import unnamed.BillDetailsView;

/**
 * @Description:提现
 */
public class WithdrawalActivity extends XBaseActivity<BillDetailsPresenter> implements BillDetailsView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_tip)
    TextView tv_tip;//提现提示内容

    @BindView(R.id.tv_show_paystate)
            TextView tv_show_paystate;

    @BindView(R.id.tv_showtip)
    TextView tv_showtip;//可提现金额显示

    @BindView(R.id.tv_allopen)//全部提现
            TextView tv_allopen;

    @BindView(R.id.et_money)
    EditText ed_money;//提现的金额

    @BindView(R.id.tv_tips_time)
    TextView tv_tips_time;

    @BindView(R.id.iv_showdelmoney)
    ImageView iv_showdelmoney;//删除提现金额

    @BindView(R.id.tv_tips_money)
    TextView tv_tips_money;//提现的金额提示

    /**
     * Both limits hold the values reported by showWallet and are compared with the entered text
     * after it passes through StringUtils.changeY2F. Until showWallet runs they are 0, so any
     * positive amount is rejected on withdraw.
     */
    long maxAmount;             //最多可以提现的金额
    long singleMaxAmount;       //单笔最多可以提现的金额
    /**
     * Set from the "code" extra in initView and passed unchanged to requestWithdraw in
     * showBalance.
     */
    String withdrawCode;        //提现所需的code

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mybill_withdrawing;
    }

    @Override
    protected BillDetailsPresenter createPresenter() {
        return new BillDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("提现");

        Bundle bundle = getIntent().getExtras();
        // Without extras a toast is shown and finish is requested; withdrawCode then stays null.
        if (bundle != null) {
            withdrawCode = bundle.getString("code");
        } else {
            ToastUtil.showToast("未获取OPENID");
            finish();
        }
        presenter.loadWallet();
        tv_tip.setSelected(true);
        ed_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(ed_money, 10);
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon and the time tip are shown only while the field holds text.
                if (ed_money.getText().toString().length() > 0) {
                    tv_tips_time.setVisibility(View.VISIBLE);//提示显示
                    iv_showdelmoney.setVisibility(View.VISIBLE);//删除号显示
                } else {
                    tv_tips_time.setVisibility(View.GONE);
                    iv_showdelmoney.setVisibility(View.GONE);
                }

                if (ed_money.getText().toString().length() > 0) {

                    // The typed text is parsed as a double and compared with maxAmount passed
                    // through StringUtils.changeF2Y, so the over-limit tip stays visible while the
                    // typed value is larger.
                    if (Double.parseDouble(ed_money.getText().toString()) > Double.parseDouble(StringUtils.changeF2Y(maxAmount + ""))) {
                        tv_tips_money.setVisibility(View.VISIBLE);

                    } else {
                        tv_tips_money.setVisibility(View.GONE);
                    }
                } else {
                    tv_tips_money.setVisibility(View.GONE);
                }

                // A lone "." or any value below 1 is wiped, so "0" and "0.5" become empty and a
                // leading 0 disappears as soon as it is typed. The setText call re-enters this
                // watcher with empty text, and the length checks above then hide the icon and both
                // tips.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    ed_money.setText("");
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showWallet(WalletInfo info) {
        // These limits drive both the fill-all branch and the withdraw checks in onViewClicked.
        maxAmount = info.cashOutAmount;
        singleMaxAmount = info.singleAmount;
        SpannableString ss = new SpannableString(info.cashOutSingle);//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);//设置字体大小 true表示单位是dp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString hintSpan = new SpannedString(ss);
        ed_money.setHint(hintSpan);
        showAvailableAmount("当前可提现" + StringUtils.changeF2Y(info.cashOutAmount) + "元");
        if (!info.cashOutDesc.equals("")) {//提现公共提示
            tv_tip.setText(info.cashOutDesc + "          " + info.cashOutDesc);
        }
    }

    @Override
    public void showUserDetail(ListUserDetail detail) {
    }

    @Override
    public void showPaymentProcess(PaymentProcessResp resp) {

    }

    @Override
    public void showBalance(Double balance, String password) {
        // Presenter callback: the password is hashed with MD5Util.makeMD5 and sent to
        // requestWithdraw together with withdrawCode and balance.
        presenter.requestWithdraw(withdrawCode, balance, MD5Util.makeMD5(password));
    }

    @OnClick({R.id.ShowBack, R.id.iv_showdelmoney, R.id.tv_withdraw, R.id.tv_show_paystate, R.id.tv_showtip, R.id.tv_allopen})
    public void onViewClicked(View view) {
        // The keyboard is closed before any branch runs, including back.
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.ShowBack://返回
                finish();
                break;
            case R.id.tv_allopen://全部提现
            case R.id.tv_showtip:
                String amountStr;
                // Fill-all uses the smaller limit. For example, maxAmount 50000 with
                // singleMaxAmount 20000 fills in changeF2Y of 20000 and shows a toast. Equal
                // limits take the else branch, with no toast.
                if (maxAmount > singleMaxAmount) {
                    amountStr = StringUtils.changeF2Y(singleMaxAmount + "");
                    ToastUtil.showToast("您单笔最高可提现金额为" + amountStr + "元");
                } else {
                    amountStr = StringUtils.changeF2Y(maxAmount + "");
                }
                ed_money.setText("" + amountStr);
                break;
            case R.id.iv_showdelmoney://点击了删除金额icon
                ed_money.setText("");//清空输入的金额
                break;
            case R.id.tv_withdraw://提现

                if (TextUtils.isEmpty(ed_money.getText().toString())) {
                    ToastUtil.showToast("请输入提现金额");
                    return;
                }

                // Accepted forms are a number with no leading zero and up to two decimals ("12",
                // "12.5", "12.50"), exactly "0", or one digit with one or two decimals ("0.05").
                // "012", "1.234" and ".5" are rejected.
                if (ed_money.getText().toString().trim().matches("(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)") == false) {
                    ToastUtil.showToast("输入的提现金额格式不对");
                    return;
                } else {
                    // The text is converted with changeY2F into the same unit as the limits. The
                    // single-withdrawal limit is checked first, so when both limits are exceeded
                    // only the single-limit toast appears.
                    double amount = Double.parseDouble(StringUtils.changeY2F(ed_money.getText().toString().trim()));

                    if (amount <= 0) {
                        ToastUtil.showToast("请输入提现金额");
                        return;
                    }
                    if (amount > singleMaxAmount) {
                        ToastUtil.showToast("输入金额超过单笔可提现金额");
                        return;
                    }
                    if (amount > maxAmount) {
                        ToastUtil.showToast("输入金额超过可提现金额");
                        return;
                    }

                    // Nothing is sent at this point. Only the four-argument onPositive, which
                    // receives the string entered in the VerificationCodeView, passes amount and
                    // that string to presenter.withdraw along with the dialog and its two views.
                    DialogUtils.showPasswordsDialog(this, getResources().getString(R.string.please_input_password),
                            new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onPositive(Dialog dialog, View editDialogEtNumber) {

                                }

                                @Override
                                public void onPositive(Dialog dialog, VerificationCodeView codeView, TextView msgView, String newStr) {
                                    presenter.withdraw(amount, newStr, dialog, codeView, msgView);
                                }
                            });
                    return;

                }
        }
    }

    /**
     * Appends a comma after the available-amount text and sets the fill-all label.
     */
    void showAvailableAmount(String str) {
        String textStr = str + ",";
        tv_showtip.setText(textStr);
        tv_allopen.setText("全部提现");
    }
}
