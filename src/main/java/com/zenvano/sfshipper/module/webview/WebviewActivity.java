/*
 * Shows a web page or an HTML string passed in the launching Intent, and styles the status bar and
 * toolbar by a title-mode extra. initView reads the extras, applies one of three bar styles,
 * configures the WebView and installs a WebViewClient. That client drives the loading indicator,
 * an error panel with retry, hand-off of tel: links to the dialer, and restyling of the bars as
 * pages change in mode 2. Every style path goes through setBarStyle to recolour the back icon,
 * title, toolbar and divider.
 */
package com.zenvano.sfshipper.module.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.config.PropertyUtils;

import unnamed.WebviewView;

public class WebviewActivity extends XBaseActivity<WebviewPresenter> implements WebviewView {

    @BindView(R.id.action_webkit)
    WebView action_webkit;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.Show_back)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_error)
    LinearLayout lin_error;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.tv_restart)
    TextView tv_restart;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the "isTitleTransparen" extra: "1" selects the transparent bar, "2" the tinted bar,
     * and null or any other value the default white bar; matching ignores case.
     */
    private String titleMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected WebviewPresenter createPresenter() {
        return new WebviewPresenter(this);
    }

    @Override
    protected void initView() {
        // Extras are optional; with none, nothing is loaded and titleMode stays null, which falls
        // through to the white bar style.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.getString("webPath") != null) {
                action_webkit.loadUrl(getIntent().getExtras().getString("webPath"));
            }

            // When both webPath and webBody are given, both loads are issued and the HTML body is
            // requested last.
            if (getIntent().getExtras().getString("webBody") != null) {
                action_webkit.loadData(getIntent().getExtras().getString("webBody"), "text/html", "UTF-8");
            }

            if (extras.getString("title") != null) {
                String title = getIntent().getExtras().getString("title");
                tvTitle.setText(title);
            }

            if (extras.getString("isTitleTransparen") != null) {
                titleMode = extras.getString("isTitleTransparen");
            }
        }

        //设置状态栏颜色
        if ("1".equalsIgnoreCase(titleMode)) {
            // Mode 1 lays the toolbar over a transparent status bar with a white back icon, and
            // leaves the WebView's top margin unchanged.
            ImmersionBar.with(this)
                    .reset()
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(true)
                    .titleBar(toolbar)
                    .statusBarColor(R.color.transparent)
                    .init();
            setBarStyle(R.drawable.jt_white, R.color.white, R.color.transparent, View.GONE);
        } else if ("2".equalsIgnoreCase(titleMode)) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.webview_bar)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
            setBarStyle(R.drawable.jt_webviewblack, R.color.white, R.color.webview_bar, View.GONE);

            // The 45dp top margin moves the page down past the toolbar area; the cast requires the
            // WebView's layout params to be LinearLayout ones, or it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) action_webkit.getLayoutParams();
            layoutParams1.topMargin = DensityUtils.dip2px(this, 45);
            action_webkit.setLayoutParams(layoutParams1);

        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
            // Default style: a dark back arrow and title on white, with the divider under the
            // toolbar shown.
            setBarStyle(R.drawable.nav_return, R.color.black, R.color.white, View.VISIBLE);

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) action_webkit.getLayoutParams();
            layoutParams1.topMargin = DensityUtils.dip2px(this, 45);
            action_webkit.setLayoutParams(layoutParams1);
        }

        WebSettings settings = action_webkit.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Every load skips the cache and fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JavaScript is on, but pages loaded from file URLs may not read other files or other
        // origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        action_webkit.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document swaps the page for the error panel; failed images or
                // scripts leave the page shown.
                if (request.isForMainFrame()) {
                    lin_error.setVisibility(View.VISIBLE);
                    tv_empty.setText("数据获取失败\n请检查网络后，点击重新加载");
                    action_webkit.setVisibility(View.GONE);
                    // Retry reloads the webPath extra, not the URL that failed, and shows the
                    // WebView again before the new load reports its outcome.
                    tv_restart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            action_webkit.loadUrl(getIntent().getExtras().getString("webPath"));
                            action_webkit.setVisibility(View.VISIBLE);
                            lin_error.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the dialer with the number filled in and close this screen.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    finish();
                    return true;
                }
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // In mode 2 the target URL picks the bar style: pages on the platform host or
                    // the API base URL keep the tinted bar with no divider, while any other page
                    // gets a white bar, a fixed title and a visible divider.
                    if ("2".equalsIgnoreCase(titleMode)) {
                        if (url.indexOf("https://platform.example/") != -1 || url.indexOf("https://platform.example/") != -1 || url.indexOf(PropertyUtils.getApiBaseUrl()) != -1) {
                            ImmersionBar.with(WebviewActivity.this)
                                    .fitsSystemWindows(true)
                                    .statusBarColor(R.color.webview_bar)
                                    .statusBarDarkFont(true)
                                    .navigationBarDarkIcon(true)
                                    .init();
                            setBarStyle(R.drawable.jt_webviewblack, R.color.white, R.color.webview_bar, View.GONE);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) action_webkit.getLayoutParams();
                            layoutParams1.topMargin = DensityUtils.dip2px(WebviewActivity.this, 45);
                            action_webkit.setLayoutParams(layoutParams1);
                            view.loadUrl(url);

                        } else {
                            // reset() drops the tinted bar settings applied earlier before the
                            // white style is applied.
                            ImmersionBar.with(WebviewActivity.this)
                                    .reset()
                                    .fitsSystemWindows(true)
                                    .statusBarColor(R.color.white)
                                    .statusBarDarkFont(true)
                                    .navigationBarDarkIcon(true)
                                    .init();
                            tvTitle.setText("承运商项目垫资");

                            setBarStyle(R.drawable.jt_webviewblack, R.color.black, R.color.white, View.VISIBLE);
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) action_webkit.getLayoutParams();
                            layoutParams1.topMargin = DensityUtils.dip2px(WebviewActivity.this, 45);
                            action_webkit.setLayoutParams(layoutParams1);
                            view.loadUrl(url);
                        }
                    } else {
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Applies one toolbar look: resId is the back icon, textColor and viewColor are colour
     * resource ids for the title text and toolbar background, and tvLine is a View visibility
     * constant for the divider.
     */
    private void setBarStyle(int resId, int textColor, int viewColor, int tvLine) {
        ivLeft.setImageResource(resId);
        tvTitle.setTextColor(getResources().getColor(textColor));
        toolbar.setBackgroundColor(getResources().getColor(viewColor));
        tv_line.setVisibility(tvLine);
    }

    @OnClick(R.id.Show_back)
    public void onViewClicked(View view) {
        // The back area is the only view bound to this handler, and a click there closes the
        // screen without setting a result.
        if (view.getId() == R.id.Show_back) {
            finish();
        }
    }


}
