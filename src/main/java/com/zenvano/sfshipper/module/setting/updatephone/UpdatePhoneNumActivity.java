package com.zenvano.sfshipper.module.setting.updatephone;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.response.IsRegisterPhone;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.ClearEditText;
import com.zenvano.sfshipper.util.view.SmsCodeView;

import unnamed.RegisterPhoneView;
import unnamed.RegisterPresenter;

/**
 * 修改手机号码
 */

public class UpdatePhoneNumActivity extends XBaseActivity<RegisterPresenter> implements RegisterPhoneView {

    @BindView(2131232310)
    TextView tv_title;

    @BindView(2131231939)
    RelativeLayout toolbar_left;

    @BindView(2131231083)
    ClearEditText et_phonenum;

    @BindView(2131231089)
    EditText et_verification_code;

    @BindView(2131230912)
    Button btn_get_code;

    private SmsCodeView smsCodeView;

    /**
     * Trimmed phone input captured on every click. sendSmsCode and showResult use this snapshot,
     * not the live field text.
     */
    private String phoneNum = "";

    private SmsCountDownTimer countDownTimer;

    private String oldPhoneNum;

    @Override
    protected int getLayoutId() {
        return 2131427415;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    /**
     * A null bean is ignored. The SMS is sent only when checkResult is true; otherwise a message
     * is shown and nothing is sent.
     */
    @Override
    public void showPhoneRegistered(XBaseBean<IsRegisterPhone> bean) {
        if (bean != null) {
            if (bean.result.checkResult) {
                smsCodeView.send();
            } else {
                ToastUtil.showToast(getString(2131755153));
            }
        }
    }

    @Override
    protected void initData() {
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            oldPhoneNum = bundle.getString("userPhoneNum");
        }
        // Runs 60000 ms in all and ticks every 1000 ms, so the button counts down about 60 times
        // before onFinish re-enables it.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        // The view hands back token and extra, which are forwarded together with the phoneNum
        // captured at click time.
        smsCodeView = new SmsCodeView(this, (token, extra) -> sendSmsCode(token, extra));
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(2131034469)
                .statusBarDarkFont(true)
                .init();

        toolbar_left.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(2131755565));

        Drawable drawable = getResources().getDrawable(2131165532);
        et_phonenum.setCompoundDrawablesRight(drawable);
    }

    @OnClick({2131231939, 2131230912, 2131230914})
    public void onViewClicked(View view) {
        // The keyboard is closed before the click check, so even an ignored click hides it.
        XUtil.closeSoftKeyboard();
        // Only clicks for which isFastClick returns true go on to the switch.
        if (!XUtil.isFastClick()) {
            return;
        }
        // Read before the switch so both buttons, and the later SMS and result callbacks, see the
        // same number.
        phoneNum = et_phonenum.getText().toString().trim();
        switch (view.getId()) {
            case 2131231939:
                ActivityUtil.getCurrentActivity().finish();
                break;
            case 2131230912:
                if (StringUtils.isNull(phoneNum) || !StringUtils.isMobileNum(phoneNum)) {
                    ToastUtil.showToast(getString(2131755152));
                    return;
                }
                // Entering the current number again is rejected, ignoring case, and the toast
                // starts with that number.
                if (oldPhoneNum.equalsIgnoreCase(phoneNum)) {
                    ToastUtil.showToast(phoneNum + getString(2131755151));
                    return;
                }
                // The countdown starts before the registration check answers, so the button is
                // disabled from its first tick.
                countDownTimer.start();
                presenter.checkPhoneRegistered(phoneNum);
                break;
            case 2131230914:
                String code = et_verification_code.getText().toString().trim();
                if (StringUtils.isNull(phoneNum) || !StringUtils.isMobileNum(phoneNum)) {
                    ToastUtil.showToast(getString(2131755152));
                    return;
                }
                if (StringUtils.isNull(code)) {
                    ToastUtil.showToast(getString(2131755544));
                    return;
                }
                presenter.verifyCode(phoneNum, code, et_verification_code);
                break;

        }

    }

    @Override
    public void showResult(XBaseBean bean) {
        Intent intent = new Intent();
        // The same key initData reads, so the caller gets the new number under the name it passed
        // the old one.
        intent.putExtra("userPhoneNum", phoneNum);
        setResult(113, intent);

        finish();
    }


    /**
     * Inner, non-static class, so it can reach btn_get_code of the enclosing activity.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            btn_get_code.setText(getString(2131755546));
            btn_get_code.setClickable(true);
            btn_get_code.setTextColor(getResources().getColor(2131034165));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_get_code.setClickable(false);
            btn_get_code.setTextColor(getResources().getColor(R.color.gray));
            // Integer division drops the remainder, e.g. 45300 ms left shows "45" plus the suffix.
            btn_get_code.setText(millisUntilFinished / 1000 + getResources().getString
                    (2131755118));
        }
    }

    private void sendSmsCode(String token, String extra) {
        presenter.sendSmsCode(phoneNum, token, extra);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
