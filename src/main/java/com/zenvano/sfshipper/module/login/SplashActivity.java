/*
 * Launch screen that gates startup on the privacy agreement and an update check. On first run the
 * protocol dialog must be accepted: that saves the flag, initialises the push and map SDKs and
 * then asks the presenter for update info, while declining closes the screen. Later runs go
 * straight to the update check. The presenter answers through onNoUpdate, onUpdateInfo or
 * onRequestFailed, leading to navigateHome, the update dialog, or a retry prompt.
 */
package com.zenvano.sfshipper.module.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.amap.api.maps.MapsInitializer;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.response.UpDate;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AuthView;

public class SplashActivity extends XBaseActivity<LoginPresenter> implements AuthView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initPrivacyCheck();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private void initPrivacyCheck() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        // The "index" flag in the "app" preferences stays false until the protocol dialog has been
        // accepted once.
        if (!Boolean.valueOf(getSharedPreferences("app", MODE_PRIVATE).getBoolean("index", false))) {
            DialogUtils.showProtocolDialog(this, new DialogUtils.OnDialogClickListener() {
                @Override
                public void onNegative(Dialog dialog, View view) {
                    super.onNegative(dialog, view);
                    // Declining closes the splash without checking for updates.
                    finish();
                }

                @Override
                public void onPositive(Dialog dialog, View view) {
                    SharedPreferences sharedPreferences = getSharedPreferences("app", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("index", true);
                    // commit writes synchronously, so the flag is stored before the SDKs are
                    // initialised.
                    editor.commit();
                    PushManager.getInstance().initialize(SplashActivity.this);
                    //高德地图初始化
                    MapsInitializer.updatePrivacyShow(SplashActivity.this, true, true);
                    MapsInitializer.updatePrivacyAgree(SplashActivity.this, true);
                    presenter.checkAppUpdate();
                }
            });
        } else {
            presenter.checkAppUpdate();
        }

        //清空筛选条件
        SpUtil.setString("FilterWorker", "");
        SpUtil.setString("FilterOrdersStr", "");
        SpUtil.setString("FilterOrders", "");
        SpUtil.setBoolean("ischengxinjin", true);
    }

    @Override
    public void onNoUpdate() {
        navigateHome();
    }

    @Override
    public void onSendSmsCode() {
    }

    @Override
    public void openEsign(String s, String s1, boolean b) {

    }

    @Override
    public void onUpdateInfo(UpDate upDate) {
        // Day key made of a two-digit month and a two-digit day, so it changes once a day.
        String key_daytime = new SimpleDateFormat("MMdd").format(new Date()).toString();
        String spvalue = SpUtil.getString("upapptime");
        // UpdateDialogListener stores the day key plus the version code when the update is put
        // off; a match skips the dialog for that version until the day changes, and a new version
        // code brings it back.
        if (!spvalue.equals("") && spvalue.equals(key_daytime + upDate.getNewVersionCode())) {
            navigateHome();
        } else {
            // Literal backslash-n pairs in the description become real line breaks; the force flag
            // is passed as a string.
            DialogUtils.upAPP(ActivityUtil.getCurrentActivity(), upDate.getNewVersionName(), upDate.getUpdateDescription().replace("\\n", "\n"), upDate.getForceUpdate() + "", new UpdateDialogListener(this, upDate, key_daytime));
        }
    }

    @Override
    public void onRequestFailed(String s) {
        // The retry button repeats only the update check.
        DialogUtils.showDialog(SplashActivity.this, s, "重试", false, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View view) {
                presenter.checkAppUpdate();
            }
        });
    }

    void navigateHome() {
        // Set on every navigation, whichever screen comes next.
        SpUtil.setBoolean("key_fresh_flag", true);
        // With a saved token the user goes to the main tabs, without one to Splash2Activity;
        // either way the splash finishes.
        if (!SpUtil.getString("token").equals("")) {
            Intent intent = new Intent(SplashActivity.this, MainTabActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, Splash2Activity.class);
            startActivity(intent);
            finish();
        }
    }
}
