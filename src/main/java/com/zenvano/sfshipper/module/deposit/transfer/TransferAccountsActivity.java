/*
 * Lets the user send money to another user whose id comes in the "userId" extra. initView requests
 * that user's details, and showUserDetail stores them together with the available amount
 * cashOutAmount. The amount field's watcher then checks each edit against that limit and turns the
 * confirm button on or off. Confirming validates the text, shows the recipient in a dialog, asks
 * for the payment password and passes both to presenter.verifyTransfer. showBalance then submits
 * the transfer using userDetail, so showUserDetail must have run before the user confirms.
 */
package com.zenvano.sfshipper.module.deposit.transfer;

import android.app.Dialog;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.EditTextUtil;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import unnamed.BillDetailsPresenter;
import unnamed.BillDetailsView;

public class TransferAccountsActivity extends XBaseActivity<BillDetailsPresenter> implements BillDetailsView {


    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_tx)
    ImageView iv_tx;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_carnumber)
    TextView tv_carnumber;
    @BindView(R.id.btn_finish)
    Button btn_finish;
    @BindView(R.id.ed_remark)
    DeplayInputCharacterLenghtEditText ed_remark;
    @BindView(R.id.ed_money)
    EditText ed_money;
    @BindView(R.id.tv_showmoney)
    TextView tv_showmoney;
    @BindView(R.id.iv_showdelmoney)
    ImageView iv_showdelmoney;
    @BindView(R.id.tv_tips_money)
    TextView tv_tips_money;
    /**
     * Recipient id from the intent, used only for the detail request.
     */
    String userId;
    /**
     * Available amount from showUserDetail, in the same unit that StringUtils.changeY2F produces;
     * changeF2Y converts it to the unit typed into ed_money.
     */
    long cashOutAmount;
    /**
     * Recipient details, read again by the confirm dialog and by showBalance.
     */
    ListUserDetail userDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transferaccounts;
    }

    /**
     * Nothing to load here, because the detail request needs the intent extra and is made in
     * initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // titlebar的ShowBack 无论有没有都显示)
        ShowBack.setVisibility(View.VISIBLE);

        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("转账");
        BaseBundle mExtras = getIntent().getExtras();
        // Without extras the recipient is unknown, so the screen shows a toast and closes.
        if (mExtras != null) {
            userId = mExtras.getString("userId");
            presenter.loadUserDetail(userId);
        } else {
            ToastUtil.showToast("非法访问");
            finish();
        }
        XUtil.openSoftKeyboard(ed_money);
        ed_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                EditTextUtil.keepTwoDecimals(ed_money, 10);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = ed_money.getText().toString().trim();
                if (s.length() > 0) {
                    iv_showdelmoney.setVisibility(View.VISIBLE);
                    // For example, if changeF2Y turns the limit into 50, typing 60 shows
                    // tv_tips_money and disables the button, while typing 30 hides the tip and
                    // enables it.
                    if (Double.parseDouble(s) > Double.parseDouble(StringUtils.changeF2Y(cashOutAmount + "")))
                    {
                        tv_tips_money.setVisibility(View.VISIBLE);
                        ShipperUtils.setBtnIsClicked(btn_finish, false, R.drawable.shape_btnfinish_color);
                    } else {
                        tv_tips_money.setVisibility(View.GONE);
                        ShipperUtils.setBtnIsClicked(btn_finish, true, R.drawable.main_bg);
                    }
                } else {
                    tv_tips_money.setVisibility(View.GONE);
                    iv_showdelmoney.setVisibility(View.GONE);
                    ShipperUtils.setBtnIsClicked(btn_finish, false, R.drawable.shape_btnfinish_color);
                }
                // Runs after the checks above: a lone "." or any value below 1 is wiped, so "0.5"
                // becomes empty. That setText runs this watcher again with empty text, which hides
                // the tip and the clear icon and disables the button.
                if (editable.toString().equals(".") || !StringUtils.isNull(editable.toString()) && Double.parseDouble(editable.toString()) < 1) {
                    ed_money.setText("");
                }
            }
        });
    }

    @Override
    protected BillDetailsPresenter createPresenter() {
        return new BillDetailsPresenter(this);
    }

    @OnClick({R.id.ShowBack, R.id.iv_showdelmoney, R.id.btn_finish})
    public void onViewClicked(View view) {
        // The keyboard is closed on every tap here, including back and clear.
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.iv_showdelmoney:
                ed_money.setText("");
                break;
            case R.id.btn_finish:
                String money = ed_money.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast("请输入转账金额");
                } else if (!money.matches("(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)")) {
                    ToastUtil.showToast("输入的转账金额格式不对");
                } else {

                    // changeY2F makes the value directly comparable with cashOutAmount; "0" passes
                    // the pattern but ends here with the enter-amount toast.
                    double amount = Double.parseDouble(StringUtils.changeY2F(money));
                    if (amount <= 0.0) {
                        ToastUtil.showToast("请输入转账金额");
                    } else if (amount > cashOutAmount) {
                        ToastUtil.showToast("输入金额超过可用金额");
                    } else {
                        // Two dialogs in a row: first the recipient's phone, role and user name
                        // for confirmation, then password entry, whose dialog and code views are
                        // passed on to the presenter with the password.
                        DialogUtils.showTransferInfo(this, userDetail.getPhone(), userDetail.getUserRole(),userDetail.getUserName(), new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onPositive(Dialog alog, View view) {
                                DialogUtils.showPasswordsDialog(TransferAccountsActivity.this,
                                        getResources().getString(R.string.inputcashoutpwd),
                                        new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onPositive(Dialog dialog, VerificationCodeView mVerificationCodeView, TextView
                                                    tvCode, String paypwd) {
                                                presenter.verifyTransfer(amount, paypwd, dialog, mVerificationCodeView, tvCode);
                                            }

                                            @Override
                                            public void onPositive(Dialog dialog, View view) {

                                            }
                                        });

                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void showPaymentProcess(PaymentProcessResp response) {

    }

    /**
     * The Double becomes the amount string by concatenation, so 12.0 is sent as "12.0". The remark
     * is read from ed_remark at this moment, and orderNo is sent only as its MD5.
     */
    @Override
    public void showBalance(Double balance, String orderNo) {
        XUtil.closeSoftKeyboard();
        presenter.submitTransfer(userDetail.getUserId(), balance + "", ed_remark.getText().toString().trim(), MD5Util.makeMD5(orderNo));
    }

    @Override
    public void showUserDetail(ListUserDetail response) {
        userDetail = response;
        cashOutAmount = response.getCashOutAmount();
        ed_money.setHint("请输入");
        tv_showmoney.setText("当前可使用金额" + StringUtils.changeF2Y(response.getCashOutAmount()) + "元");
        tv_name.setText(response.getNickName() + "(" + response.getUserName() + ")");
        // Only roles "0" (货主, shipper) and "3" (司机, driver) get a label and a default avatar; for
        // any other role, tv_role and iv_tx keep whatever the layout set.
        if ("0".equals(response.getUserRole())) {
            tv_role.setText("货主");
        }
        if ("3".equals(response.getUserRole())) {
            tv_role.setText("司机");
        }
        tv_carnumber.setText(response.getPhone());

        if (StringUtils.isNull(response.getHeadPortrait())) {
            if ("0".equals(response.getUserRole())) {
                Glide.with(this).load(R.drawable.iv_goodsdriver).into(iv_tx);
            }
            if ("3".equals(response.getUserRole())) {
                Glide.with(this).load(R.drawable.iv_driver).into(iv_tx);
            }
        } else {
            Glide.with(this).load(response.getHeadPortrait()).into(iv_tx);
        }
    }

    @Override
    public void showWallet(WalletInfo info) {

    }

}
