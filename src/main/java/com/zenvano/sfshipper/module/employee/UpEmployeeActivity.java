/*
 * Screen for choosing how to upgrade. On start it asks EmployeePresenter for copy text, and
 * showCopyWork swaps the two option titles and descriptions in when the server sends them. Tapping
 * an option sets opt, shows that option's panel, hides the other one and swaps the two
 * backgrounds. The next button then opens the matching screen. The OCR callback from CopyWorkView
 * is unused here.
 */
package com.zenvano.sfshipper.module.employee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.module.setting.info.CompanyInfoActivity;
import com.zenvano.sfshipper.module.upIoad.EnterpriseAuthActivity;
import com.zenvano.sfshipper.util.ActivityUtil;

import unnamed.CopyWorkView;

/**
 * Screen for choosing between two options. opt records the choice, and pressing btn_next opens
 * the screen that matches it.
 */
public class UpEmployeeActivity extends XBaseActivity<EmployeePresenter> implements CopyWorkView {
    /**
     * These fields are filled by UpEmployeeActivity_ViewBinding, which requires each id to exist
     * in activity_up_emplo.
     */
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    @BindView(R.id.rl_option1)
    RelativeLayout rl_option1;

    @BindView(R.id.rl_option2)
    RelativeLayout rl_option2;

    @BindView(R.id.lin_fayan)
    LinearLayout lin_fayan;

    @BindView(R.id.lin_shouquan)
    LinearLayout lin_shouquan;

    @BindView(R.id.tv1)
    TextView tv1;

    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv2str)
    TextView tv2str;

    @BindView(R.id.tv1str)
    TextView tv1str;

    /**
     * Holds 1 or 2. It starts at 1, so pressing btn_next before touching either option behaves
     * as if option 1 was chosen.
     */
    int opt =1;


    /**
     * The presenter gets this activity as its view, so its results come back through showCopyWork
     * and showOcrData.
     */
    @Override
    protected EmployeePresenter createPresenter() {
        return new EmployeePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_emplo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // White status bar with dark icons; fitsSystemWindows keeps the content below the status
        // bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("请选择升级方式");
        // Called after the views are set up; the reply arrives later in showCopyWork.
        presenter.loadCopyStrWork();
    }

    /**
     * Left empty because this screen never uploads images.
     */
    @Override
    public void showOcrData(String type, String imgpath, OcrBean ocrBean) {

    }

    @Override
    public void showCopyWork(CopyStrWorkBean bean) {
        // Each text is replaced only when the server value is non-null and non-empty, otherwise
        // the layout's default stays. The bean itself is used without a null check.
        if (bean.getLegalVerifyAuthMsg()!=null&&!bean.getLegalVerifyAuthMsg().isEmpty())
        tv1str.setText(bean.getLegalVerifyAuthMsg());
        if (bean.getUploadEnterpriseAuthMsg()!=null&&!bean.getUploadEnterpriseAuthMsg().isEmpty())
        tv2str.setText(bean.getUploadEnterpriseAuthMsg());
        if (bean.getLegalVerifyAuthTitle()!=null&&!bean.getLegalVerifyAuthTitle().isEmpty())
        tv1.setText(bean.getLegalVerifyAuthTitle());
        if (bean.getUploadEnterpriseAuthTitle()!=null&&!bean.getUploadEnterpriseAuthTitle().isEmpty())
        tv2.setText(bean.getUploadEnterpriseAuthTitle());
    }

    @OnClick({R.id.ShowBack, R.id.rl_option1, R.id.rl_option2, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            // opt, the visible panel and both backgrounds change together, so what the user sees
            // always matches what btn_next will open.
            case R.id.rl_option1:
                opt = 1;
                lin_fayan.setVisibility(View.VISIBLE);
                lin_shouquan.setVisibility(View.GONE);
                rl_option1.setBackgroundResource(R.drawable.select_bg);
                rl_option2.setBackgroundResource(R.drawable.unselect_bg);
                break;
            case R.id.rl_option2:
                opt = 2;
                lin_shouquan.setVisibility(View.VISIBLE);
                lin_fayan.setVisibility(View.GONE);
                rl_option1.setBackgroundResource(R.drawable.unselect_bg);
                rl_option2.setBackgroundResource(R.drawable.select_bg);
                break;
            // opt only ever holds 1 or 2, so exactly one branch runs. Option 1 opens
            // CompanyInfoActivity with extra "flag" = "1", option 2 opens EnterpriseAuthActivity.
            case R.id.btn_next:
                if (opt==1) {
                    ActivityUtil.startActivity(CompanyInfoActivity.class, false,"flag","1");
                }
                else if (opt==2){
                    ActivityUtil.startActivity(EnterpriseAuthActivity.class,false);
                }
                break;
        }
    }
}
