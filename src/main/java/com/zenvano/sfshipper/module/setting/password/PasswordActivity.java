/*
 * Shows a small pay-password menu with a back control and two entries that both open
 * PayPasswordActivity. initView reads the user's phone from SpUtil under the key "phone". The
 * click handler later forwards that phone together with a type code. Type 2 makes
 * PayPasswordActivity check the old password first and then take the new one twice. Type 3 makes
 * it request an SMS code and then take the new password twice.
 */
package com.zenvano.sfshipper.module.setting.password;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.XUtil;

import unnamed.AccountPresenter;

public class PasswordActivity extends XBaseActivity {
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.tvTitle)
    TextView tv_title;
    /**
     * Filled only in initView(), so the click handlers depend on initView() having run before the
     * user can tap an entry.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.grayF4).statusBarDarkFont(true).init();
        tv_title.setText(getResources().getString(R.string.setting_passwordset));
        // Title and status-bar styling are applied in code, so the layout's own title colour is
        // overridden here.
        tv_title.setTextColor(getResources().getColor(R.color.black21));
        rl_left.setVisibility(View.VISIBLE);
        phone = SpUtil.getString("phone");
    }

    @Override
    protected AccountPresenter createPresenter() {
        // No presenter is created, because this screen makes no account requests of its own and
        // only launches PayPasswordActivity.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rl_left, R.id.tv_changepassword, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        // A tap is acted on only when XUtil.isFastClick() returns true. Any other tap falls
        // through and is dropped.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.rl_left:
                    // Finishes the activity that ActivityUtil returns as current, not this
                    // instance directly.
                    ActivityUtil.getCurrentActivity().finish();
                    break;
                case R.id.tv_changepassword:
                    // With type 2, PayPasswordActivity skips the SMS panel and asks for the old
                    // password first.
                    Intent intent20 = new Intent(this, PayPasswordActivity.class);
                    intent20.putExtra("userPhoneNum", phone);
                    intent20.putExtra("type", 2); // 修改支付密码
                    startActivity(intent20);
                    break;
                case R.id.tv_forget_password:
                    // With type 3, PayPasswordActivity starts by requesting an SMS code and uses
                    // it later in the reset call.
                    Intent intent21 = new Intent(this, PayPasswordActivity.class);
                    intent21.putExtra("userPhoneNum", phone);
                    intent21.putExtra("type", 3); // 重置支付密码
                    startActivity(intent21);
                    break;
                default:
                    break;
            }
        }
    }

}
