/*
 * Notice screen shown after a payment-password, withdrawal or company-certification step. The
 * "flag" extra picks which panel and texts appear. On click, the same value decides whether a
 * result code goes back to the caller and whether the screen just closes or jumps to the main tab
 * screen. The hardware back key is swallowed, so the screen is left through its buttons.
 */
package com.zenvano.sfshipper.module.boxhint;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.ActivityUtil;

import unnamed.HintDialogView;

/**
 * 提示框界面
 */
public class HintDialogActivity extends XBaseActivity<HintDialogPresenter> implements HintDialogView {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_passwordfinish)
    Button tv_passwordfinish;
    @BindView(R.id.passwordok)
    LinearLayout passwordok;
    @BindView(R.id.roleok)
    LinearLayout roleok;
    @BindView(R.id.tv_hintbody)
    TextView tv_hintbody;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Stays empty when the activity starts without extras; an unrecognised value leaves both
     * panels untouched.
     */
    String hintType = "";    /**8/9.设置支付密码 10.设置支付密码后去提现 11.提现完成 12.企业认证 */

    @Override
    protected HintDialogPresenter createPresenter() {
        return new HintDialogPresenter(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getString gives null if the flag extra is absent. Every check below puts the literal
            // first, so null simply matches no branch instead of throwing.
            hintType = bundle.getString("flag");
            if ("9".equals(hintType) || "8".equals(hintType)) {/**设置支付密码*/
                tvTitle.setText("设置支付密码");
                passwordok.setVisibility(View.VISIBLE);
            } else if ("10".equals(hintType)) {/**设置支付密码后去提现*/
                tvTitle.setText("设置支付密码");
                passwordok.setVisibility(View.VISIBLE);
                // Same panel as types 8 and 9; only the button text changes.
                tv_passwordfinish.setText("去提现");
            } else if ("11".equals(hintType)) {/**提现申请完成*/
                tvTitle.setText("提现");
                roleok.setVisibility(View.VISIBLE);
                tv_hintbody.setText("预计1-3个工作日到账，请耐心等待");
                tv_title.setText("操作完成");
            } else if ("12".equals(hintType)) {
                tvTitle.setText("企业认证");
                roleok.setVisibility(View.VISIBLE);
                tv_hintbody.setText("提交完成，审核通过后可开通增值税发票功能");
                tv_title.setText("操作完成");
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hint_dialog;
    }

    @Override
    protected void initData() {
    }

    /**
     * 拦截物理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed here rather than passed to the default handling, so the
        // caller only receives results set by the click handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 结束界面
     */
    @OnClick({R.id.ShowBack, R.id.tv_passwordfinish, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_passwordfinish:
            case R.id.ShowBack:
                // Only type 9 returns result code 116 with Password=isSet; types 8 and 10 close
                // without setting a result.
                if ("9".equalsIgnoreCase(hintType)) {
                    Intent intent = new Intent();
                    intent.putExtra("Password", "isSet");/**支付密码已设置*/
                    setResult(116, intent);
                }
                // Type 12 reports 1200 from either the close button or next, so the caller sees
                // the same outcome whichever way the user leaves.
                if ("12".equals(hintType)) {
                    Intent intent = new Intent();
                    intent.putExtra("result", true);
                    setResult(1200, intent);
                }
                finish();
                break;
            case R.id.next:
                if ("11".equals(hintType)) {
                    finish();
                } else if ("12".equals(hintType)) {
                    Intent intent = new Intent();
                    intent.putExtra("result", true);
                    setResult(1200, intent);
                    finish();
                } else {
                    // Any type other than 11 or 12 leaves by opening the main tab screen and then
                    // closing all activities through ActivityUtil.
                    ActivityUtil.startActivity(MainTabActivity.class, true);
                    ActivityUtil.closeAllActivity();
                }
                break;
        }
    }


}
