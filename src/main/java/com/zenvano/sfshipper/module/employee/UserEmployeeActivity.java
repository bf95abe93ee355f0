/*
 * Role-choice step of enterprise certification. Next reads the two radio buttons, turns the pick
 * into role "2" or "1" and opens UserIdentityActivity for result with request code 1200. When that
 * screen reports success, this one passes result true upward with code 1200 and closes. Both back
 * routes, the toolbar arrow and the hardware key, report false the same way. The presenter is
 * created but never asked to load anything.
 */
package com.zenvano.sfshipper.module.employee;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.module.upIoad.UserIdentityActivity;
import com.zenvano.sfshipper.util.ToastUtil;

import unnamed.CopyWorkView;

public class UserEmployeeActivity extends XBaseActivity<EmployeePresenter> implements CopyWorkView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.radiod3)
    RadioButton radiod3;

    @BindView(R.id.radiod2)
    RadioButton radiod2;

    //选择的用户角色
    int opt = 0;

    @Override
    protected EmployeePresenter createPresenter() {
        return new EmployeePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_employ;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("企业认证");
    }


    /**
     * Only request 1200 is handled. A child result of true is forwarded upward and this screen
     * closes. False or a missing "result" extra, which getBoolean reads as false, leaves the user
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as the child closing without setting a result, is ignored.
        if (data == null) return;
        if (requestCode == 1200) {
            Boolean result = data.getExtras().getBoolean("result");
            if (result) {
                Intent intent = new Intent();
                intent.putExtra("result", true);
                setResult(1200, intent);
                finish();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is intercepted so the caller always receives an intent with result
        // false, under result code 1200.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("result", false);
            setResult(1200, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ShowBack, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                // The toolbar back arrow reports the same false result as the hardware back key.
                Intent intent1 = new Intent();
                intent1.putExtra("result", false);
                setResult(1200, intent1);
                finish();
                break;
            case R.id.tv_next:
                // radiod2 maps to role 2 and radiod3 to role 1. radiod2 is checked first. With
                // neither checked, a toast is shown and nothing opens.
                if (radiod2.isChecked()) {
                    opt = 2;
                } else if (radiod3.isChecked()) {
                    opt = 1;
                } else {
                    ToastUtil.showToast(getString(R.string.pleaseselectidentity));
                    return;
                }
                Intent intent2 = new Intent(UserEmployeeActivity.this, UserIdentityActivity.class);
                // The role is sent as a string: "" + 2 gives "2".
                intent2.putExtra("role", "" + opt);
                startActivityForResult(intent2, 1200);

                break;
        }
    }

    /**
     * Both view callbacks are empty because this screen makes no presenter calls.
     */
    @Override
    public void showOcrData(String type, String imgpath, OcrBean ocrBean) {

    }

    @Override
    public void showCopyWork(CopyStrWorkBean bean) {

    }
}
