/*
 * Builds the "About us" screen: it sets up the status bar and title, shows the installed app
 * version, starts the shared client socket manager, and turns taps on its rows into actions. Most
 * rows open WebviewActivity with a page address and title passed as key/value extras; one row
 * dials the support number and the back button closes the screen. Click wiring comes from the
 * @BindView and @OnClick annotations, so each listed id must exist in activity_about.
 */
package com.zenvano.sfshipper.module.tab.Mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jalderix.socket.client.ClientSocketManager;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.module.webview.WebviewActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;

public class AboutActivity extends XBaseActivity {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_versionName)
    TextView tv_versionName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        // Keeps content below the status bar and pairs a white bar with dark icons so they stay
        // readable.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("关于我们");

        // The version name is read from the installed package at runtime, so it always matches the
        // build and gets a "V" prefix.
        tv_versionName.setText("当前版本： V"+UpdateUtils.getVersionName(this));

        // Runs on every initView call, so each time this screen is created it asks the socket
        // manager singleton to start.
        ClientSocketManager.getInstance().start();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected XBasePresenter createPresenter() {
        // A plain base presenter is enough because this screen loads nothing (initData is empty).
        return new XBasePresenter<>(this);
    }

    @OnClick({R.id.tv_userAgreement, R.id.tv_privacyPolicy, R.id.ShowBack,R.id.tv_userViolation,
            R.id.tv_callPhone,R.id.tv_contact,R.id.tv_HomePage,R.id.tv_third_party_list})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack://返回按钮
                finish();
                break;

            case R.id.tv_userAgreement://用户协议
                ActivityUtil.startActivity(WebviewActivity.class, false,"webPath","https://docs.shipper-app.example/static/%E7%94%A8%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE.htm","title","顺风大运用户协议");
                break;

            case R.id.tv_privacyPolicy://隐私政策
                ActivityUtil.startActivity(WebviewActivity.class, false,"webPath","https://docs.shipper-app.example/static/%E9%A1%BA%E9%A3%8E%E5%A4%A7%E8%BF%90%E8%B4%A7%E4%B8%BB%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.htm","title","顺风大运隐私协议");
                break;

            case R.id.tv_userViolation://用户违规行为处理
                ActivityUtil.startActivity(WebviewActivity.class, false,"webPath","https://docs.shipper-app.example/static/%E5%B9%B3%E5%8F%B0%E7%94%A8%E6%88%B7%E8%BF%9D%E8%A7%84%E8%A1%8C%E4%B8%BA%E5%A4%84%E7%90%86%E8%A7%84%E5%88%99.html","title","用户违规行为处理规则");
                break;

            case R.id.tv_callPhone://客服电话
                DialogUtils.callPhone(this,getResources().getString(R.string.service_phoneNumber));
                break;

            case R.id.tv_HomePage://官网首页
                // An empty title plus the extra "isTitleTransparen" = "1" are passed only for the
                // home page.
                ActivityUtil.startActivity(WebviewActivity.class, false,"webPath","https://www.shipper-app.example/static/index.html","title","","isTitleTransparen","1");
                break;

            case R.id.tv_third_party_list://第三方共享信息清单
                ActivityUtil.startActivity(WebviewActivity.class, false,"webPath","https://www.shipper-app.example/static/thirdparty.html","title","第三方共享信息清单");
                break;

            // The tv_contact row is bound for clicks but has no case of its own, so its taps end
            // here and do nothing.
            default:
                break;
        }
    }
}
