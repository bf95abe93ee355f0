/*
 * Presents a role-choice screen. Three radio buttons map to a numeric role, which is passed as a
 * string extra to IdentityActivity, and a "next" button jumps straight to MainTabActivity. The
 * "flag" extra of the launching intent decides whether "next" is visible and what the back button
 * does: with "0" it wipes SpUtil's stored values and opens SplashActivity, otherwise the activity
 * just finishes. EmployeeActivity_ViewBinding fills the view fields and sends all three clicks to
 * onViewClicked. The presenter callbacks here are empty, so results delivered to this screen are
 * ignored.
 */
package com.zenvano.sfshipper.module.employee;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.module.login.SplashActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.upIoad.IdentityActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import unnamed.CopyWorkView;

public class EmployeeActivity extends XBaseActivity<EmployeePresenter> implements CopyWorkView {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.radiod3)
    RadioButton radiod3;
    @BindView(R.id.radiod1)
    RadioButton radiod1;
    @BindView(R.id.radiod2)
    RadioButton radiod2;
    @BindView(R.id.next)
    Button next;

    /**
     * Holds the last submitted choice. It is only updated after a tijiao click passes the radio
     * checks.
     */
    int role = 0;
    /**
     * Stays null when the intent has no extras, so every "0".equals(flag) test then takes the
     * finish() branch and "next" keeps its layout visibility.
     */
    String flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_emplyoee;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black12));
        tvTitle.setText("身份认证");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // A missing "flag" key defaults to "1", which hides "next"; only an explicit "0" shows
            // it.
            flag = bundle.getString("flag","1");
            if ("0".equals(flag)){
                next.setVisibility(View.VISIBLE);
            } else {
                next.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for the back key only. With flag "0" the stored preferences are wiped
        // and the app returns to the splash screen.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if ("0".equals(flag)) {
            SpUtil.removeAll();
            ActivityUtil.startActivity(SplashActivity.class, true);
        } else {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ShowBack, R.id.tijiao, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                ActivityUtil.startActivity(MainTabActivity.class, true);
                break;
            case R.id.ShowBack:
                if ("0".equals(flag)) {
                    SpUtil.removeAll();
                    ActivityUtil.startActivity(SplashActivity.class, true);
                } else {
                    finish();
                }
                break;
            case R.id.tijiao:
                // The checks run radiod1, radiod2, radiod3 in that order, and the mapping is not
                // positional: radiod2 gives 2 and radiod3 gives 1.
                if (radiod1.isChecked()) {
                    role = 0;
                } else if (radiod2.isChecked()) {
                    role = 2;
                } else if (radiod3.isChecked()) {
                    role = 1;
                } else {
                    // With nothing checked a toast appears, nothing is launched, and role keeps
                    // its previous value.
                    ToastUtil.showToast(getString(R.string.select_role));
                    return;
                }
                // The role goes out as text under the "role" key, so radiod2 sends "2".
                ActivityUtil.startActivity(IdentityActivity.class, false, "role", role + "");
                break;
        }
    }

    @Override
    protected EmployeePresenter createPresenter() {
        // The presenter gets this activity as its CopyWorkView.
        return new EmployeePresenter(this);
    }

    @Override
    public void showOcrData(String status, String msg, OcrBean ocrResBean) {

    }

    @Override
    public void showCopyWork(CopyStrWorkBean copyStrWorkBean) {

    }
}
