/*
 * Runs the change-phone-number screen: checks a new mobile number, has an SMS code sent to it,
 * verifies that code and returns the number to the calling screen. A click on the get-code button
 * validates the number, starts a 60-second countdown on that button and asks RegisterPresenter
 * whether the number can be used. showPhoneRegistered then calls smsCodeView.send(), and the
 * callback given to SmsCodeView forwards its token and extra to presenter.sendSmsCode. The submit
 * button sends the number and code to presenter.verifyCode, and showResult hands the number back
 * and closes the screen.
 */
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

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ShowBack)
    RelativeLayout toolbar_left;

    @BindView(R.id.et_phonenum)
    ClearEditText et_phonenum;

    @BindView(R.id.et_verification_code)
    EditText et_verification_code;

    @BindView(R.id.btn_get_code)
    Button btn_get_code;

    /**
     * Created in initData with a callback that routes its token and extra value into sendSmsCode.
     */
    private SmsCodeView smsCodeView;

    /**
     * Re-read from the input field on every click, so sendSmsCode and showResult use the number
     * typed at the most recent click.
     */
    private String phoneNum = "";

    /**
     * Created in initData and cancelled in onDestroy, so that no tick runs against the button
     * after the screen is gone.
     */
    private SmsCountDownTimer countDownTimer;

    /**
     * The current number, passed in by the caller under the "userPhoneNum" extra; a new number
     * equal to it is refused.
     */
    private String oldPhoneNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone_num;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void showPhoneRegistered(XBaseBean<IsRegisterPhone> bean) {
        if (bean != null) {
            if (bean.result.checkResult) {
                smsCodeView.send();
            } else {
                ToastUtil.showToast(getString(R.string.phone_unavailable));
            }
        }
    }

    @Override
    protected void initData() {
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Uses the same "userPhoneNum" key that showResult writes the new number under.
            oldPhoneNum = bundle.getString("userPhoneNum");
        }
        // Runs for 60000 ms with a tick every 1000 ms, which blocks the get-code button for about
        // 60 seconds.
        countDownTimer = new SmsCountDownTimer(60000, 1000);
        smsCodeView = new SmsCodeView(this, (token, extra) -> sendSmsCode(token, extra));
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        toolbar_left.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.change_phone));

        // Puts the delete icon on the right-hand side of the phone field.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_delete_search);
        et_phonenum.setCompoundDrawablesRight(drawable);
    }

    @OnClick({R.id.ShowBack, R.id.btn_get_code, R.id.bt})
    public void onViewClicked(View view) {
        // The keyboard is closed before the fast-click check, so it closes even when the click is
        // then dropped.
        XUtil.closeSoftKeyboard();
        // When isFastClick returns false, the click is dropped before phoneNum or any button is
        // handled.
        if (!XUtil.isFastClick()) {
            return;
        }
        // Read once here and shared by all branches; the back branch also updates it, but that has
        // no effect.
        phoneNum = et_phonenum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ShowBack:
                ActivityUtil.getCurrentActivity().finish();
                break;
            case R.id.btn_get_code:
                // An empty or non-mobile number shows a toast and returns before the countdown
                // starts, so the button stays usable.
                if (StringUtils.isNull(phoneNum) || !StringUtils.isMobileNum(phoneNum)) {
                    ToastUtil.showToast(getString(R.string.wrong_phone));
                    return;
                }
                // Compared with the old number without regard to case; a match shows a toast made
                // of the number followed by the same-phone text.
                if (oldPhoneNum.equalsIgnoreCase(phoneNum)) {
                    ToastUtil.showToast(phoneNum + getString(R.string.same_phone));
                    return;
                }
                // The countdown starts as soon as the request goes out, before the registration
                // answer comes back.
                countDownTimer.start();
                presenter.checkPhoneRegistered(phoneNum);
                break;
            case R.id.bt:
                String code = et_verification_code.getText().toString().trim();
                // The number is checked again here because it may have been edited after the code
                // was requested.
                if (StringUtils.isNull(phoneNum) || !StringUtils.isMobileNum(phoneNum)) {
                    ToastUtil.showToast(getString(R.string.wrong_phone));
                    return;
                }
                if (StringUtils.isNull(code)) {
                    ToastUtil.showToast(getString(R.string.input_code));
                    return;
                }
                // Passes the code field along with the two strings.
                presenter.verifyCode(phoneNum, code, et_verification_code);
                break;

        }

    }

    @Override
    public void showResult(XBaseBean bean) {
        Intent intent = new Intent();
        intent.putExtra("userPhoneNum", phoneNum);
        setResult(113, intent);

        finish();
    }


    /**
     * An inner class, so its callbacks can change the activity's btn_get_code directly.
     */
    class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the retry text, the blue colour and clickability once the full 60 s has
            // passed.
            btn_get_code.setText(getString(R.string.get_code_again));
            btn_get_code.setClickable(true);
            btn_get_code.setTextColor(getResources().getColor(R.color.color_2684FF));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btn_get_code.setClickable(false);
            btn_get_code.setTextColor(getResources().getColor(R.color.gray));
            // Integer division gives whole seconds; for example, 42500 ms left shows 42 followed
            // by the seconds text.
            btn_get_code.setText(millisUntilFinished / 1000 + getResources().getString
                    (R.string.second));
        }
    }

    private void sendSmsCode(String token, String extra) {
        // Reads phoneNum when the callback runs, not when the code was requested.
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
