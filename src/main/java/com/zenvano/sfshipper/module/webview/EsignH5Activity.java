/*
 * Hosts a web page for real-name verification with face capture and turns the page's navigations,
 * file requests and camera requests into native actions. initView installs the WebView clients,
 * loads the url extra and exposes JsBridge. handleUrlLoading reads the verification flag and the
 * return links from each navigation. FaceWebChromeClient answers file choosers and web camera
 * requests through FaceVerifyHelper and the runtime permission flow, keeping the pending callback,
 * the held web request and the oldFaceVerify flag in fields until the asynchronous results arrive.
 * The back key, the ShowBack button and the page's JsToApp call all end in finishFaceVerify, which
 * activates through the presenter when faceVerifyPassed is true and otherwise returns a failed
 * result.
 */
package com.zenvano.sfshipper.module.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.util.LogUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import unnamed.FaceVerifyHelper;
import unnamed.ActivateView;

/**
 * 获取实名认证的H5界面，该H5功能支持人脸识别功能
 */
public class EsignH5Activity extends XBaseActivity<ActivatePresenter> implements ActivateView {

    @BindView(R.id.action_webkit)
    WebView action_webkit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Single-Uri chooser callback, passed to the legacy face path in enterFaceVerify and answered
     * with null by clearFileCallbacks.
     */
    private ValueCallback<Uri> fileUriCallback;
    /**
     * Pending multi-Uri callback from the page's file chooser; onActivityResult and
     * clearFileCallbacks answer it once and then set it to null.
     */
    private ValueCallback<Uri[]> fileUrisCallback;
    /**
     * Flow id from the launching intent, appended together with the token when a listed host is
     * opened without a token.
     */
    String flowId;
    /**
     * Read from the close extra; on success it is handed to presenter.activate, and on failure a
     * true value also calls SpUtil.removeAll in finishFaceVerify.
     */
    private Boolean closeOnBack;
    private FaceWebChromeClient chromeClient;
    private AlertDialog permissionDialog;
    /**
     * Records which face path requestCameraPermission was asked for, so the later code-11
     * permission result can call enterFaceVerify with the same choice.
     */
    private boolean oldFaceVerify = false;
    /**
     * Chooses finishFaceVerify's branch; set from the passed query parameter of a listed host's
     * URL and from JsBridge.JsToApp.
     */
    boolean faceVerifyPassed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_esignh5;
    }

    /**
     * setupWebView runs before loadUrl so the first load already goes through the custom clients.
     * Nothing is loaded unless the extras carry a url; flowId and the close flag are read only in
     * that case, and close defaults to false.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)     //status bar color
            .statusBarDarkFont(true) //set status bar color light or dark
            .navigationBarDarkIcon(true)
            .init();
        setTitleBarStyle(R.drawable.back,R.color.color_3F4042,R.color.white,0);

        setupWebView();

        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.getString("url") != null) {
            flowId = bundle.getString("flowId");
            String loadUrl = bundle.getString("url");
            closeOnBack = bundle.getBoolean("close", false);
            action_webkit.loadUrl(loadUrl);
        }

        //JavaScript tells apps
        action_webkit.addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * FaceVerifyHelper gets the WebView and activity first, then the page client and
     * FaceWebChromeClient are installed; the chrome client is kept in a field because permission
     * results later call back into it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        FaceVerifyHelper.getInstance().init(this.action_webkit, this);

        action_webkit.setWebViewClient(new WebViewClient() {

            // The loading indicator brackets each page load: shown in onPageStarted and hidden
            // here when the page finishes.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                hideLoading();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                showLoading();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Delegates to the default handling, which cancels the load on a certificate error.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            // Both overloads funnel into handleUrlLoading; a true result stops the WebView from
            // loading the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // A missing request or URL leaves url null, which handleUrlLoading answers with
                // false so the WebView carries on normally.
                String url = null;
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                    LogUtil.e("url "+url);
                }
                return handleUrlLoading(view, url);
            }
        });

        chromeClient = new FaceWebChromeClient(this);
        action_webkit.setWebChromeClient(chromeClient);
    }
    /**
     * ChromeClient
     */
    public class FaceWebChromeClient extends WebChromeClient {

        /**
         * Saved by onShowFileChooser and reused by enterFaceVerify and grantPermissionOrGoBack.
         */
        private WebView webView;
        /**
         * Web camera request held while the runtime permission is settled; grantPermissionOrGoBack
         * grants it later.
         */
        private PermissionRequest permissionRequestPending;
        private EsignH5Activity activity;

        public FaceWebChromeClient(EsignH5Activity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * Every JavaScript confirm is accepted at once without showing a dialog, so the page
         * always sees OK.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            this.webView = webView;
            fileUrisCallback = filePathCallback;
            this.fileChooserParams = fileChooserParams;
            boolean isVideo = false;
            // A null accept list is treated as a non-video request and goes to the generic picker.
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null) {
                for (String acceptType : acceptTypes) {
                    if (acceptType.contains("video")) {
                        isVideo = true;
                        break;
                    }
                }
            }
            if (isVideo) {
                FaceVerifyHelper.getInstance().setFilePathCallback(filePathCallback);
                if(FaceVerifyHelper.getInstance().openVideoChooser(webView, filePathCallback, activity, fileChooserParams)) {
                    return true;
                }else{
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        openVideoCapture(filePathCallback);
                    } else {
                        // Request code 0 has no case in onRequestPermissionsResult, but that
                        // method's clearFileCallbacks call still answers the stored callback with
                        // null.
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
                    }
                }
            } else {
                openImagePicker(webView.getContext());
            }
            return true;
        }

        //权限授权
        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            LogUtil.e("onPermissionRequest 发起腾讯h5刷脸的相机授权");
            // The request is held, not answered here; grantPermissionOrGoBack grants it once the
            // camera permission is confirmed, through request code 12 when it still has to be
            // asked.
            permissionRequestPending = request;
            if (activity != null) {
                activity.requestCameraPermission(true, false);
            }
        }

        private WebChromeClient.FileChooserParams fileChooserParams;
        private String imageFileName;

        /**
         * Chooses the legacy single-Uri chooser or the current one, which uses the webView,
         * callback and params saved by onShowFileChooser. Callers in the activity ignore the
         * returned boolean.
         */
        public boolean enterFaceVerify(boolean traditionVerify) {
            LogUtil.e("enterOldFaceVerify");
            return traditionVerify ? FaceVerifyHelper.getInstance().openVideoChooserLegacy(activity.fileUriCallback, this.imageFileName, activity) : FaceVerifyHelper.getInstance().openVideoChooser(this.webView, activity.fileUrisCallback, this.activity, this.fileChooserParams);
        }

        /**
         * Acts only on API levels above 21. A held request with an origin is granted every
         * resource it asked for; with no held request the page goes back one history step if it
         * can; a held request without an origin gets neither.
         */
        public void grantPermissionOrGoBack() {
            LogUtil.e("enterTrtcFaceVerify");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (this.permissionRequestPending != null && this.permissionRequestPending.getOrigin() != null) {
                    this.permissionRequestPending.grant(this.permissionRequestPending.getResources());
                } else if (this.permissionRequestPending == null && this.webView != null && this.webView.canGoBack()) {
                    this.webView.goBack();
                }
            }
        }

        /**
         * Without storage read permission the permission is requested under code 0 and no picker
         * opens. The picker accepts any MIME type and reports under request code 10000, which
         * onActivityResult passes to fileUrisCallback; if no app resolves the intent, nothing is
         * started.
         */
        private void openImagePicker(Context context) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    Intent chooserIntent = Intent.createChooser(intent, "Image Chooser");
                    activity.startActivityForResult(chooserIntent, 10000);
                }
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
        }

        /**
         * Stores the callback where onActivityResult looks for it and records video under request
         * code 2002; a failure to start is caught and printed.
         */
        private void openVideoCapture(ValueCallback<Uri[]> filePathCallback) {
            activity.fileUrisCallback = filePathCallback;
            try {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                this.activity.startActivityForResult(intent, 2002);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns true when the activity has dealt with the URL and false to let the WebView load it.
     * Checks run in order: the three listed hosts, any other http or https URL, the two esign
     * return links, the last custom scheme, and everything else falls to false.
     */
    private boolean handleUrlLoading(WebView webView, String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        LogUtil.e("要加载的地址:"+uri.getScheme()+" "+url+" ");
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if ("share.host-one.example".equalsIgnoreCase(host)
            || "iot.host-two.example".equalsIgnoreCase(host)
            || "share.host-three.example".equalsIgnoreCase(host)) {
            String token = uri.getQueryParameter("token");
            faceVerifyPassed = "true".equals(uri.getQueryParameter("passed"));
            if (token == null) {
                token = SpUtil.getString("token");
                String flowId = this.flowId;
                Uri.Builder builder = uri.buildUpon();
                builder.appendQueryParameter("token", token);
                builder.appendQueryParameter("flowId", flowId);
                webView.loadUrl(builder.build().toString());
                return true;
            }
            return false;
        }

        // Any other web URL is loaded into this same WebView and reported as handled, so links
        // stay on this screen.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            webView.loadUrl(url);
            return true;
        }
        // Verification return link: only status=true shows success and closes the screen; a
        // missing or false status keeps the page open, but the URL is still consumed.
        if (url.startsWith("esign://demo/realBack")) {
            boolean status = uri.getBooleanQueryParameter("status", false);
            LogUtil.e("status "+status);
            if (status) {
                Toast.makeText(this, "认证成功", Toast.LENGTH_LONG).show();
                finish();
            }
            return true;
        } else if (url.startsWith("esign://demo/signBack")) {
            if (url.contains("signResult")) {
                boolean signResult = uri.getBooleanQueryParameter("signResult", false);
                LogUtil.e("signResult "+signResult);
                Toast.makeText(this, "签署结果： "+" signResult = " + signResult, Toast.LENGTH_LONG).show();
            } else if (url.contains("tsignCode")) {
                String resultCode = uri.getQueryParameter("tsignCode");
                LogUtil.e("tsignCode "+resultCode);
                Toast.makeText(this, "签署结果： "+("0".equals(resultCode) ? "签署成功" : "签署失败"), Toast.LENGTH_LONG).show();
            }
            finish();
            return true;
        } else if ("alipays".equals(scheme)) {
            // Handed to another app; if none can handle it startActivity throws, and false lets
            // the WebView try the URL itself.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                // 防止没有安装的情况
                return false;
            }
        }else{
            return false;
        }


    }

    @Override
    protected ActivatePresenter createPresenter() {
        return new ActivatePresenter(this);
    }

    /**
     * isTrtc decides where the result goes: true means the held web camera request (code 12, then
     * grantPermissionOrGoBack), false means the face chooser (code 11, then enterFaceVerify).
     * oldFaceVerify is saved first because the code-11 result arrives later. Below API 23 there is
     * no runtime prompt, so a missing permission opens the settings dialog instead.
     */
    private void requestCameraPermission(boolean isTrtc, boolean oldFaceVerify) {
        this.oldFaceVerify = oldFaceVerify;

        if (checkPermissionStatus(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            LogUtil.e("checkSelfPermission false");
            if (Build.VERSION.SDK_INT >= 23) {
                String permission = Manifest.permission.CAMERA;
                LogUtil.e("shouldShowRequestPermissionRationale "+ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
                String[] quest = new String[]{permission};

                if (isTrtc) {
                    ActivityCompat.requestPermissions(EsignH5Activity.this, quest, 12);
                } else {
                    ActivityCompat.requestPermissions(EsignH5Activity.this, quest, 11);
                }
            } else {
                if (isTrtc) {
                    showPermissionGuide(12);
                } else {
                    showPermissionGuide(11);
                }
            }
        } else {
            LogUtil.e("checkSelfPermission true");
            if (isTrtc) {
                if (chromeClient != null) {
                    chromeClient.grantPermissionOrGoBack();
                }
            } else {
                if (chromeClient != null) {
                    chromeClient.enterFaceVerify(oldFaceVerify);
                }
            }
        }
    }

    private void showPermissionGuide(int requestCode) {
        showPermissionDialog(requestCode);
    }

    /**
     * Both branches return a PackageManager grant status: API 23 and up uses the runtime check,
     * older levels ask the PackageManager for the state granted at install.
     */
    private int checkPermissionStatus(String permission) {
        if (Build.VERSION.SDK_INT >= 23) {
            int status = ContextCompat.checkSelfPermission(EsignH5Activity.this, permission);
            LogUtil.e("checkSdkPermission >=23 " + status + " permission=" + permission);
            return status;
        } else {
            PackageManager packageManager = this.getPackageManager();
            int status = packageManager.checkPermission(permission, this.getPackageName());
            LogUtil.e("checkSdkPermission <23 =" + status + " permission=" + permission);
            return status;
        }
    }

    /**
     * Answers each pending file callback with null and drops it, so the page's chooser is released
     * without a file.
     */
    private void clearFileCallbacks() {
        if (fileUriCallback != null || fileUrisCallback != null) {

            if (fileUriCallback != null) {
                fileUriCallback.onReceiveValue(null);
                fileUriCallback = null;
            }
            if (fileUrisCallback != null) {
                fileUrisCallback.onReceiveValue(null);
                fileUrisCallback = null;
            }

            if (fileUrisCallback != null) {
                fileUrisCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(Activity.RESULT_OK, null));
                fileUrisCallback = null;
            } else if (fileUriCallback != null) {
                fileUriCallback.onReceiveValue(null);
                fileUriCallback = null;
            }
        }
    }

    /**
     * clearFileCallbacks runs first for every request code, so any open file chooser is answered
     * with null before the camera result is handled. An empty grantResults, as when the prompt is
     * interrupted, does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        clearFileCallbacks();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11:

                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("PERMISSION_QUEST_CAMERA_RECORD_VERIFY GRANTED ");
                        if (chromeClient != null) {
                            chromeClient.enterFaceVerify(oldFaceVerify);
                        }
                    } else {
                        // After a denial, a false rationale means the user chose not to be asked
                        // again, so only the settings route remains; a true rationale gets the
                        // short hint.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                            Toast.makeText(EsignH5Activity.this, "请前往设置->应用->权限中打开相机权限，否则功能无法正常运行", Toast.LENGTH_LONG).show();
                            showPermissionGuide(11);
                        } else {
                            LogUtil.e("onRequestPermissionsResult  camera deny");
                            showPermissionDeniedHint();
                        }
                    }
                }
                break;
            // Same split as code 11, but a grant resolves the held web camera request instead of
            // opening the chooser.
            case 12:

                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        LogUtil.e("onRequestPermissionsResult grant");
                        LogUtil.e(String.valueOf(chromeClient));
                        if (chromeClient != null) {
                            chromeClient.grantPermissionOrGoBack();
                        }
                    } else if (grantResult == PackageManager.PERMISSION_DENIED
                            && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        LogUtil.e("onRequestPermissionsResult deny");
                        showPermissionGuide(12);
                    } else {
                        LogUtil.e("拒绝权限并且之前没有点击不再提醒");
                        showPermissionDeniedHint();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked file (10000) or the recorded video (2002) answers the page's file chooser.
        if ((requestCode == 10000 || requestCode == 2002) && fileUrisCallback != null) {
            Uri picked = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            fileUrisCallback.onReceiveValue(picked == null ? null : new Uri[]{picked});
            fileUrisCallback = null;
            // The helper may hold the same callback from onShowFileChooser's video path, so its
            // copy is cleared as well.
            FaceVerifyHelper.getInstance().setFilePathCallback(null);
        }
    }

    /**
     * Shows the denial toast and tells FaceVerifyHelper that the camera was refused.
     */
    private void showPermissionDeniedHint() {
        Toast.makeText(EsignH5Activity.this, "用户拒绝了权限,5秒后按钮可再点击", Toast.LENGTH_SHORT).show();
        FaceVerifyHelper.getInstance().onCameraPermissionDenied();
    }

    /**
     * The WebView's resume here, and its pause in onPause, follow the activity's own lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (action_webkit != null) {
            action_webkit.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (action_webkit != null) {
            action_webkit.onPause();
        }
    }

    /**
     * Stops any load still in progress once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (action_webkit != null) {
            action_webkit.stopLoading();
        }
    }

    /**
     * Child views are removed before destroy, and teardown exceptions are only printed so the
     * dialog cleanup below still runs. The permission dialog is dismissed so it does not stay
     * attached to a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (action_webkit != null) {
                action_webkit.removeAllViews();
                action_webkit.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;
    }

    @Override
    protected void initData() {
    }

    /**
     * Back is always consumed, so it never walks the WebView history; it ends the flow through
     * finishFaceVerify, like the ShowBack button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishFaceVerify();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets the back icon, the title color and the toolbar background from the given resource ids.
     */
    private void setTitleBarStyle(int leftId, int titleColor, int bg, int rightId) {
        ivLeft.setImageResource(leftId);
        tvTitle.setTextColor(getResources().getColor(titleColor));
        toolbar.setBackgroundColor(getResources().getColor(bg));
    }

    /**
     * Only the two buttons close the dialog: OK opens the app's settings page with the given
     * request code, and Cancel reports the denial to FaceVerifyHelper.
     */
    private void showPermissionDialog(final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限申请提示");
        builder.setMessage("请前往设置->应用->权限中打开相关权限，否则功能无法正常运行！");
        builder.setPositiveButton("确定", (dialog, which) -> openAppSettings(requestCode, dialog, which));
        builder.setNegativeButton("取消", (dialog, which) -> cancelPermissionDialog(dialog, which));
        // 不可取消
        builder.setCancelable(false);
        permissionDialog = builder.show();
    }

    /**
     * Opens this app's details page in system settings, started only if some activity resolves the
     * intent. The request code is passed along, but onActivityResult acts only on 10000 and 2002.
     */
    private void openAppSettings(int requestCode, DialogInterface dialog, int which) {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;

        Uri packageURI = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Closes the dialog and reports the camera denial to FaceVerifyHelper.
     */
    private void cancelPermissionDialog(DialogInterface dialog, int which) {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        permissionDialog = null;

        FaceVerifyHelper.getInstance().onCameraPermissionDenied();
    }

    /**
     * ShowBack takes the same exit as the back key.
     */
    @OnClick({R.id.ShowBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finishFaceVerify();
                break;
            default:
                break;
        }
    }

    /**
     * On success the presenter's activate call receives closeOnBack, and what follows is up to the
     * presenter. On failure a toast is shown, SpUtil.removeAll runs when closeOnBack is true, and
     * the screen finishes with result code 6002 and result=false.
     */
    private void finishFaceVerify() {
        if (faceVerifyPassed) {
            presenter.activate(this,closeOnBack);

        } else {
            ToastUtil.showToast("人脸识别失败,请核实信息后重试");
            if(closeOnBack)SpUtil.removeAll();
            Intent intent = new Intent();
            intent.putExtra("result", false);
            setResult(6002, intent);
            finish();
        }
    }

    /**
     * Exposed to the page as android, so script calls android.JsToApp("true").
     * Boolean.parseBoolean accepts only "true" in any letter case; any other string or null counts
     * as failure, and the flow then ends through finishFaceVerify.
     */
    class JsBridge {
        @JavascriptInterface
        public void JsToApp(String passedStr) {
            faceVerifyPassed = Boolean.parseBoolean(passedStr);
            finishFaceVerify();
        }
    }
}
