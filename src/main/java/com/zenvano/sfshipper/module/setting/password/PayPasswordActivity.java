/*
 * Runs the pay-password flows in two panels: ll_setting takes an SMS code and ll_password_info
 * takes six-digit style password entries. The intent's type picks the flow. Types 1, 3, 4 and 5
 * request a code, verify it with bindPhone, then take the new password twice and call
 * resetPassword. Type 2 verifies the old password with login, then takes the new one twice and
 * calls changePassword. The step field records which password entry the next completed input
 * means. AccountView callbacks advance the flow, and onFailure resets whichever panel is visible.
 */
package com.zenvano.sfshipper.module.setting.password;

import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.module.boxhint.HintDialogActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import unnamed.AccountPresenter;
import unnamed.AccountView;

public class PayPasswordActivity extends XBaseActivity<AccountPresenter> implements AccountView {

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tvTitle)
    TextView tv_title;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.ll_password_info)
    LinearLayout ll_password_info;
    @BindView(R.id.ll_setting)
    LinearLayout ll_setting;
    @BindView(R.id.tv_phoneNum)
    TextView tv_phoneNum;
    @BindView(R.id.tv_hint_info)
    TextView tv_hint_info;
    @BindView(R.id.tv_hint_info2)
    TextView tv_hint_info2;
    @BindView(R.id.tv_check_info)
    TextView tv_check_info;
    @BindView(R.id.vcv_codemsg)
    VerificationCodeView vcv_codemsg;
    @BindView(R.id.vcv_passwords)
    VerificationCodeView vcv_passwords;
    // 1：首次设置支付密码  2：修改支付密码 3：我的——设置支付密码（忘记支付密码）  4：我的——修改支付密码(旧密码) 5：忘记支付密码(旧密码)
    private int type;
    /**
     * payPassword holds the old password typed in type 2 and is later sent as the second argument
     * of changePassword. verifyCode holds the completed SMS code and is reused by resetPassword.
     */
    private String payPassword, verifyCode;
    /**
     * Meaning depends on type. In type 2, -1 means old password, 1 means first new and 2 means
     * confirm. In other types, -1 means first new and 1 means confirm. Example for type 2: -1
     * becomes 1 after onLoginSuccess, then becomes 2 after the first new entry.
     */
    private int step = -1;
    private String firstPassword, confirmPassword;
    private String phone;
    /**
     * Starts empty so the title and the back-dialog text still have a value when type matches no
     * case.
     */
    private String title = "";
    /**
     * Created only by requestVerifyCode(), so in type 2 it stays null. onDestroy checks for null
     * before cancelling.
     */
    private ResendCountDownTimer timer;


    @Override
    protected int getLayoutId() {
        return R.layout.layout_paypassword;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.grayF4).statusBarDarkFont(true).init();
        tv_title.setTextColor(getResources().getColor(R.color.black21));
        rl_left.setVisibility(View.VISIBLE);
        // The phone comes from SpUtil, not from the userPhoneNum extra, and it must be set before
        // initByType(). That method sends the phone to the presenter and displays it.
        phone = SpUtil.getString("phone");
        initListeners();
        initByType();
    }

    private void initListeners() {
        vcv_codemsg.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // Keeps the code for the later resetPassword call. bindPhone then checks it, and
                // on success onBindSuccess switches to the password panel.
                verifyCode = content;
                presenter.bindPhone(phone, verifyCode);
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

        vcv_passwords.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                switch (type) {
                    case 2: // 修改支付密码 type==2
                        // The old password is checked by login. On success, onLoginSuccess moves
                        // step to 1.
                        if (step == -1) { // 首次输入登录密码验证
                            payPassword = content;
                            presenter.login(payPassword);
                        } else if (step == 1) {  // 首次输入新密码
                            firstPassword = content;
                            tv_check_info.setText("");
                            showHint(getString(R.string.paypassword_again), 2);//再次输入新密码
                        } else { // 重复输入新密码
                            confirmPassword = content;
                            // firstPassword is set here because step 2 is reached only after the
                            // step-1 branch stored it.
                            if (firstPassword.equals(confirmPassword)) { // 两次密码一致
                                presenter.changePassword(confirmPassword, payPassword);
                            } else {
                                // On mismatch, step stays where it is, so only the confirmation is
                                // retyped and firstPassword is kept.
                                tv_check_info.setText(getString(R.string.paypassword_check)); // 两次密码不一致
                                vcv_passwords.setEmpty(); // 清空密码框
                            }
                        }
                        break;
                    case 1: // 首次设置支付密码 type==1
                    case 3: // 我的——设置支付密码（忘记支付密码）
                    case 4: // 我的——修改支付密码(旧密码)
                    case 5: // 忘记支付密码(旧密码)
                        // These types never call login, so the first completion is already the new
                        // password.
                        if (step == -1) { // 首次输入新密码
                            firstPassword = content;
                            tv_check_info.setText("");
                            // Sets step to 1, which in these types means the next completion is
                            // the confirmation.
                            showHint(getString(R.string.paypassword_again2), 1);//再次输入新密码
                        } else { // 重复输入新密码
                            confirmPassword = content;
                            if (firstPassword.equals(confirmPassword)) { // 两次密码一致
                                // The SMS code from the first panel authorises the reset here, in
                                // place of an old password.
                                presenter.resetPassword(confirmPassword, phone, verifyCode);
                            } else {
                                tv_check_info.setText(getString(R.string.paypassword_check)); // 两次密码不一致
                                vcv_passwords.setEmpty(); // 清空密码框
                            }
                        }
                        break;

                }
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });
    }

    private void initByType() {
        // Without extras, type stays 0. No case then matches, the title stays empty and neither
        // panel is switched.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("type");
        }
        switch (type) {
            case 1: // 首次设置支付密码
                title = getResources().getString(R.string.mine_set_paypassword); // 设置支付密码
                requestVerifyCode();
                showPhoneView();
                break;
            case 2: // 修改支付密码
                title = getResources().getString(R.string.setting_change_pw); // 修改支付密码
                // Type 2 skips the SMS panel and goes straight to password entry. tv_hint_info is
                // hidden there, and tv_hint_info2 asks for the old password.
                ll_setting.setVisibility(View.GONE);
                ll_password_info.setVisibility(View.VISIBLE);
                tv_hint_info.setVisibility(View.GONE);
                tv_hint_info2.setText(getResources().getString(R.string.paypassword_surefirst)); // 请确认旧支付密码
                // Calls the view's focus handler directly so that the password view is the one
                // active before the keyboard opens.
                vcv_passwords.onFocusChange(vcv_passwords, true);
                XUtil.openSoftKeyboard(null);
                break;
            case 3: // 我的——设置支付密码（忘记支付密码）
                title = getResources().getString(R.string.mine_set_paypassword2); // 设置支付密码
                requestVerifyCode();
                showPhoneView();
                break;
            case 4: // 我的——修改支付密码(旧密码)
                title = getResources().getString(R.string.mine_set_paypassword);
                requestVerifyCode();
                showPhoneView();
                break;
            case 5: // 忘记支付密码(旧密码)
                title = getResources().getString(R.string.mine_set_paypassword);
                requestVerifyCode();
                showPhoneView();
                break;
        }
        tv_title.setText(title);
    }

    private void requestVerifyCode() {
        vcv_codemsg.onFocusChange(vcv_codemsg, true);
        XUtil.openSoftKeyboard(null);
        // A 60000 ms countdown with 1000 ms ticks. For example, a tick with 42500 ms left shows
        // "42" followed by the R.string.second text.
        timer = new ResendCountDownTimer(60000L, 1000);
        timer.start();  // 首先按钮置灰，不能再次触发请求验证码
        // The presenter call that requests the code here is logout(phone), as the tv_time handler
        // also shows.
        presenter.logout(phone);
    }

    private void showPhoneView() {
        ll_setting.setVisibility(View.VISIBLE);
        ll_password_info.setVisibility(View.GONE);
        tv_phoneNum.setText(StringUtils.phoneNumProtect(phone));
    }

    private void showPasswordInput() {
        ll_setting.setVisibility(View.GONE);
        ll_password_info.setVisibility(View.VISIBLE);
        tv_hint_info.setText(getString(R.string.paypassword_input) + StringUtils.phoneNumProtect(phone));
        tv_hint_info2.setText(getString(R.string.paypassword_input2));
        // step is left untouched, so in types 1, 3, 4 and 5 it is still -1 and the next completion
        // is the first new password.
        vcv_passwords.setEmpty();
    }

    @Override
    public void onLoginSuccess(XBaseBean result) {
        tv_check_info.setText("");
        showHint(getString(R.string.paypassword_first), 1); //请输入新支付密码
    }

    private void showStepByType(int type) {
        // The parameter shadows the field. onBindSuccess passes the field, so both hold the same
        // value.
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
                showPasswordInput();
                break;
            case 2:
                showHint(getString(R.string.paypassword_first), 1);//请输入新支付密码
                break;
        }
    }

    private void showHint(String content, int step) {
        tv_hint_info2.setText(content);
        vcv_passwords.setEmpty();
        // The parameter shadows the field, hence this.step.
        this.step = step;
    }

    @Override
    public void onResetSuccess(XBaseBean result) {
        ToastUtil.showToast(getString(R.string.paypassword_success));
        // Type 1 waits for the hint dialog's result on request code 116. Types 3, 4 and 5 open the
        // dialog and finish at once. Type 2 never arrives here because it ends in onChangeSuccess.
        switch (type) {
            case 1:
                Intent intent9 = new Intent(this, HintDialogActivity.class);
                intent9.putExtra("flag", "9");
                startActivityForResult(intent9, 116);
                break;
            case 3:
            case 4:
            case 5:
                String flag = "8";
                // The flag is "10" for type 4 and "8" for types 3 and 5.
                if (type == 4) flag = "10";
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", flag);
                finish();
                break;
        }

    }

    @Override
    public void onChangeSuccess(XBaseBean result) {
        ToastUtil.showToast(getString(R.string.paypassword_success));
        ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "8");
        finish();
    }

    @Override
    public void onBindSuccess(XBaseBean result) {
        vcv_passwords.onFocusChange(vcv_passwords, true);
        XUtil.openSoftKeyboard(null);
        showStepByType(type);
        // Type 3 starts with the mine_set_paypassword2 title and switches to mine_set_paypassword
        // once the code is accepted.
        if (type == 3) tv_title.setText(getResources().getString(R.string.mine_set_paypassword));
    }

    @Override
    public void onFailure(String error_msg) {
        // Both checks are independent, so the error goes to whichever panel is visible: inline
        // text for passwords, a toast for the SMS code. If both are hidden, as with type 0,
        // nothing happens.
        if (ll_password_info.getVisibility() == View.VISIBLE) {
            tv_check_info.setText(error_msg);
            vcv_passwords.setEmpty();
            vcv_passwords.onFocusChange(vcv_passwords, true);
        }
        if (ll_setting.getVisibility() == View.VISIBLE) {
            ToastUtil.showToast(error_msg);
            vcv_codemsg.setEmpty();
            vcv_codemsg.onFocusChange(vcv_codemsg, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data this screen stays open, even after the type 1 hint dialog closes.
        if (data == null) {
            return;
        } else {
            if (requestCode == 116) {
                String state = data.getStringExtra("Password");
                // The comparison is called on the literal, so a missing "Password" extra (null)
                // simply fails the test. The screen still finishes below.
                if ("isSet".equalsIgnoreCase(state)) {
                    Intent intent = new Intent();
                    intent.putExtra("Password", "isSet");
                    // Forwards the "isSet" marker to this screen's caller, using 116 as the result
                    // code.
                    setResult(116, intent);
                }
                finish();
            }
        }
    }

    @OnClick({R.id.rl_left, R.id.tv_time})
    public void onViewClicked(View view) {
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.rl_left:
                    String message;
                    // Types 1 and 3 get a fixed text. Other types build the text from the current
                    // title, so type 0 shows it with an empty title.
                    if (type == 1 || type == 3) {
                        message = "是否放弃设置支付密码";
                    } else {
                        message = "是否放弃" + title;
                    }
                    DialogUtils.showDialogTwoButton(this, message, false, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View layout) {
                            // Leaving happens only after the user confirms in the two-button
                            // dialog.
                            ActivityUtil.getCurrentActivity().finish();
                        }
                    });
                    break;
                case R.id.tv_time: // 请求验证码
                    // tv_time is made unclickable on every tick, so this branch runs again only
                    // after onFinish re-enables it.
                    timer.start();
                    presenter.logout(phone);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching views after the activity is gone.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    /**
     * A non-static inner class, so its callbacks can reach the activity's tv_time and resources.
     */
    class ResendCountDownTimer extends CountDownTimer {

        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) { // 倒计时
            tv_time.setClickable(false);
            tv_time.setTextColor(getResources().getColor(R.color.gray9A));
            tv_time.setText((millisUntilFinished / 1000) + getString(R.string.second));
        }

        @Override  //计时结束时的回调
        public void onFinish() {
            // 更改倒计时后的动作
            tv_time.setText(getString(R.string.resend_code));
            // Re-enabled only here, which limits code requests to one per completed countdown.
            tv_time.setClickable(true);
            tv_time.setTextColor(getResources().getColor(R.color.greenEC));
        }
    }
}
