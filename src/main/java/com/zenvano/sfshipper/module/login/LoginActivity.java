/*
 * Drives login by phone number and SMS code. A get-code tap starts a 60-second countdown on the
 * button and asks the presenter to check the phone, passing the invite row along. When the
 * presenter calls onSendSmsCode, SmsCodeView runs, and its (ticket, randStr) callback sends the
 * SMS request. LoginInputWatcher watches both inputs and is told the agreement flag whenever it
 * flips, and a login tap passes phone, code, flag and invite text to the presenter. Failures come
 * back through onRequestFailed, and the e-sign page is opened for a result that onActivityResult
 * checks.
 */
package com.zenvano.sfshipper.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.response.UpDate;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.webview.EsignH5Activity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.SmsCodeView;

import unnamed.AuthView;

public class LoginActivity extends XBaseActivity<LoginPresenter> implements AuthView {

    @BindView(R.id.et_user_phone)
    EditText mEtUserPhone;
    @BindView(R.id.Lin_Invite)
    LinearLayout Lin_Invite;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    Button tv_login;
    @BindView(R.id.lin_choose)
    LinearLayout lin_choose;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.et_invite)
    EditText mEt_Invite;
    SmsCodeView smsCodeView;
    /**
     * Created in initData and cancelled in onDestroy; it relabels tvGetCode every second.
     */
    private SmsCountDownTimer countDownTimer;
    LoginInputWatcher inputWatcher;
    /**
     * Agreement flag: 0 means not agreed and 1 agreed; it flips on taps and is copied into
     * inputWatcher each time.
     */
    int agreeChecked = 0;

    /**
     * Called from the SmsCodeView callback with its ticket and random string; the phone number is
     * reread from the field at that moment.
     */
    private void verifySmsCode(String ticket, String randStr) {
        presenter.sendSmsCode(mEtUserPhone.getText().toString().trim(), ticket, randStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initData() {
        // 60000 ms in steps of 1000 ms gives about one tick a second for one minute.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        //校验手机号和验证码
        inputWatcher = new LoginInputWatcher(mEtUserPhone, mEtCode, tv_login);
        // Seeds the watcher with the starting flag of 0 before any text listener is attached.
        inputWatcher.setAgreeChecked(agreeChecked);
        mEtUserPhone.addTextChangedListener(inputWatcher);
        mEtCode.addTextChangedListener(inputWatcher);
        presenter.setAgreementText(this, tv_agreement);
        // The callback is wired to verifySmsCode, so the SMS request only goes out once
        // SmsCodeView reports back.
        smsCodeView = new SmsCodeView(this, (t, r) -> verifySmsCode(t, r));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, whatever its result code.
        if (data == null) {
            return;
        }
        // Only result code 6002 with a true "result" extra moves on to MainTabActivity; any other
        // code or a false extra leaves the user on this screen.
        if (6002 == resultCode) {
            boolean result = Boolean.valueOf(data.getBooleanExtra("result", false));
            if (result) {
                ActivityUtil.startActivity(MainTabActivity.class, true);
            }
        }
    }

    @OnClick({R.id.tv_login, R.id.iv_choose, R.id.lin_choose, R.id.tv_get_code, R.id.tv_agreement})
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        // The click is handled only when XUtil.isFastClick() returns true; the keyboard has
        // already been closed either way.
        if (!XUtil.isFastClick()) {
            return;
        }
        String phone = mEtUserPhone.getText().toString().trim();
        switch (view.getId()) {
            //发送短信验证码
            case R.id.tv_get_code:
                // An empty or non-mobile number only shows the check message and starts no
                // countdown.
                if (StringUtils.isNull(phone) || !StringUtils.isMobileNum(phone)) {
                    ToastUtil.showToast(getString(R.string.loginphone_check));
                } else {
                    // The countdown starts before the presenter call, so the button stays locked
                    // even if that request then fails.
                    countDownTimer.start();
                    presenter.checkPhoneVisibility(phone, Lin_Invite);
                }
                break;
            //同意协议
            case R.id.tv_agreement:
            case R.id.lin_choose:
            case R.id.iv_choose:
                // A tap on the agreement text, its row or its icon flips the flag and the icon
                // together.
                if (agreeChecked == 0) {
                    agreeChecked = 1;
                    inputWatcher.setAgreeChecked(agreeChecked);
                    ivChoose.setBackgroundResource(R.drawable.ic_selected);
                } else {
                    agreeChecked = 0;
                    inputWatcher.setAgreeChecked(agreeChecked);
                    ivChoose.setBackgroundResource(R.drawable.ic_not_selected);
                }
                break;
            case R.id.tv_login:
                String smsCode = mEtCode.getText().toString().trim();
                String inviter = mEt_Invite.getText().toString().trim();
                // The invite text is sent even when empty; the code field itself is handed over as
                // well.
                presenter.loginByCode(phone, smsCode, agreeChecked, inviter, mEtCode);

                break;
        }
    }

    //发送短信的回调
    @Override
    public void onSendSmsCode() {
        // Called back by the presenter; it starts SmsCodeView, whose callback was set in initView
        // to verifySmsCode.
        smsCodeView.send();
    }

    @Override
    public void openEsign(String s, String s1, boolean b) {
        Intent intent = new Intent();
        intent.setClass(this, EsignH5Activity.class);
        intent.putExtra("flowId", s);
        intent.putExtra("url", s1);
        intent.putExtra("close", true);
        // Request code 6001; the reply is read in onActivityResult.
        startActivityForResult(intent, 6001);
    }

    @Override
    public void onRequestFailed(String s) {
        // A message of the form "text#number" shows a call dialog with the text and dials the
        // number on confirm; a message without '#' becomes a toast.
        if (s.contains("#")) {
            String[] texts = s.split("#");
            DialogUtils.showDialogCallHint(LoginActivity.this, texts[0], texts[1], true, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onPositive(Dialog dialog, View view) {
                    DialogUtils.callPhone(LoginActivity.this, texts[1]);
                }
            });
        } else {
            ToastUtil.showToast(s);
        }
    }

    @Override
    public void onNoUpdate() {

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops pending ticks so they do not touch views after the activity is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //短信倒计时
    class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables the button with the resend label once the minute runs out.
            tvGetCode.setText(getString(R.string.resend_code));
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onTick(long l) {
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.gray));
            // Whole seconds left by integer division, so 59400 ms shows 59 before the retry
            // suffix.
            tvGetCode.setText((l / 1000 + "秒后重试"));
        }
    }

    @Override
    public void onUpdateInfo(UpDate upDate) {

    }

}
