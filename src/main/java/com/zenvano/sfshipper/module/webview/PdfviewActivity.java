/*
 * Shows a PDF whose location comes from the webPath extra, with the title extra as the header
 * text. initView styles the status bar, makes the back control visible and hands the path to
 * PDFView.loadOnlinePDF; the back control simply finishes the activity.
 */
package com.zenvano.sfshipper.module.webview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.util.PDFView;

import unnamed.WebviewView;

public class PdfviewActivity extends XBaseActivity<WebviewPresenter> implements WebviewView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.action_webkit)
    PDFView action_webkit;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdfview;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //status bar color
                .statusBarDarkFont(true) //set status bar color light or dark
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.color_3F4042));
        // Either extra may be missing: without title the layout's text stays, and without webPath
        // nothing is loaded.
        if(getIntent().getExtras()!=null){
        if(getIntent().getExtras().getString("title")!=null){
            tvTitle.setText(getIntent().getExtras().getString("title"));
        }
        if(getIntent().getExtras().getString("webPath")!=null){
            action_webkit.loadOnlinePDF(getIntent().getExtras().getString("webPath"));
        }}
    }

    @Override
    protected WebviewPresenter createPresenter() {
        return new WebviewPresenter(this);
    }

    @Override
    protected void initData() {

    }


    /**
     * Back finishes the activity without setting a result.
     */
    @OnClick({R.id.ShowBack})
    public void onViewClicked(View view) {
                 switch (view.getId()){
                     case R.id.ShowBack:
                         finish();
                         break;
                     default:
                         break;
                 }
    }
}
