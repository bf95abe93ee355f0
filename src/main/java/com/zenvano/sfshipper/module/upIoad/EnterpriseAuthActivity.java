/*
 * Runs the screen where a user uploads an enterprise authorization image and sees its review
 * state. initView sizes the two image frames and asks the presenter for the stored record, and
 * showIdentityImage then picks one of four layouts from its status. Tapping the empty frame
 * requests camera and image permissions, then hands picking to the presenter. Picked files return
 * to onActivityResult under request code 17 and are uploaded behind a loading dialog. showOcrFront
 * and showOcrBack then draw the image and keep its cosUrl, which the bottom button submits.
 * authType is shared state: it is set only after a fully granted permission request and read by
 * every later upload callback.
 */
package com.zenvano.sfshipper.module.upIoad;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.LogUtil;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.OcrView;

/**
 * Acts as the view of IdentityPresenter through OcrView; the face-detection callbacks
 * DetectCallback and PreCallback are implemented with empty bodies.
 */
public class EnterpriseAuthActivity extends XBaseActivity<IdentityPresenter> implements OcrView, DetectCallback, PreCallback {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.rel_bgshouquanshow)
    RelativeLayout rel_bgshouquanshow;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.iv_changeShouQuan)
    TextView iv_changeShouQuan;
    @BindView(R.id.rel_bgshouquan)
    RelativeLayout rel_bgshouquan;
    @BindView(R.id.iv_enterprise)
    ImageView iv_enterprise;
    @BindView(R.id.iv_enterprise_show)
    ImageView iv_enterprise_show;
    @BindView(R.id.tv_downmu)
    TextView tv_downmu;
    //驳回
    @BindView(R.id.layout_enterprise_show)
    LinearLayout layout_enterprise_show;

    @BindView(R.id.et_jujue)
    TextView et_jujue;
    @BindView(R.id.lin_jujue)
    LinearLayout lin_jujue;
    @BindView(R.id.lin_jujue_line)
    View lin_jujue_line;
    @BindView(R.id.tv_fall)
    TextView tv_fall;

    //审核中
    @BindView(R.id.tv_loading)
    TextView tv_loading;

    /**
     * A new dialog is created for each upload in onActivityResult; onUploadFinished, showOcrBack
     * and onDestroy each check for null and isShowing before dismissing it.
     */
    private Loading_view loadingDialog;

    //授权书 imageUrl地址
    String enterpriseAuthImageUrl;
    /**
     * URL of a freshly uploaded image waiting to be submitted, taken from the OCR result's cosUrl;
     * it is reset to empty by the update button and by a result of 4 on request code 44, and a
     * null or empty value blocks submission.
     */
    String enterpriseAuthUrl;

    // 上次添加图片类别，4-授权书
    private int authType;

    @BindView(R.id.layout_enterprise)
    LinearLayout layout_enterprise;


    @Override
    protected IdentityPresenter createPresenter() {
        return new IdentityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_auth;
    }

    @Override
    protected void initView() {
        // 沉浸
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .init();

        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.colorBlack));
        // The reply arrives in showIdentityImage, which decides which layout is visible.
        presenter.loadIdentityFileImg();
        adjustImageSize();
    }
    /**
     * 动态调整RelativeLayout高度
     */
    private void adjustImageSize() {
        // 获取屏幕宽度
        int screenWidth = DensityUtils.getScreenWidth(this);

        // Leaves 60dp of horizontal margin; for example, a 1080px-wide screen at 3x density gives
        // width 1080 - 180 = 900 and height (int)(900 * 0.548) = 493.
        int width = screenWidth - DensityUtils.dp2px(this,60);
        // 计算高度：宽度的54.8%
        int height = (int) (width * 0.548);
        // 创建LayoutParams并设置
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width,
                height
        );
        params.gravity = Gravity.CENTER; // 确保水平居中
        // One params object serves both frames, so the upload frame and the display frame always
        // get the same size.
        rel_bgshouquan.setLayoutParams(params);
        rel_bgshouquanshow.setLayoutParams(params);
    }

    /**
     * authType and url are only carried through to onPermissionResult; no state changes until the
     * user answers the request.
     */
    private void requestCameraPermission(int authType, String url) {
        List<String> permList = new ArrayList<>();
        permList.add(Manifest.permission.CAMERA);
        
        // Android 13+ 使用新的READ_MEDIA_IMAGES权限，旧版本使用WRITE_EXTERNAL_STORAGE + READ_EXTERNAL_STORAGE权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permList.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // explainReasonBeforeRequest makes the reason dialog appear before the system prompt; the
        // result lambda captures this call's authType and url.
        PermissionX.init(this)
                .permissions(permList)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((explainScope, deniedList, beforeRequest) -> showPermissionReason(explainScope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> onPermissionResult(authType, url, allGranted, grantedList, deniedList));
    }

    private static void showPermissionReason(ExplainScope explainScope, List<String> deniedList, boolean beforeRequest) {
        // 显示权限说明弹窗
        explainScope.showRequestReasonDialog(deniedList, "上传授权需要相机及存储权限", "确定");
    }

    /**
     * 动态权限回调
     */
    private void onPermissionResult(int authType, String enterpriseAuthUrl, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // authType is stored only when every permission was granted, so a denial leaves the
        // previous type for later upload callbacks.
        if (allGranted) {
            this.authType = authType;
            // Opening the image picker is left to the presenter, which receives the current
            // pending URL and the type.
            presenter.selectImage(this, enterpriseAuthUrl, authType);
        } else {
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }

    @Override
    public void showUploadError(String error) {

    }

    @Override
    public void showFileUrls(String type, String url) {

    }

    /**
     * Also called from onDestroy, so a dialog still showing is closed when the activity is
     * destroyed.
     */
    @Override
    public void onUploadFinished() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setCertified(boolean isCertified) {

    }

    @Override
    public void showInvoice(InvoiceMsg invoiceMsg) {

    }

    /**
     * Chooses a layout from enterpriseAuthStatus; a value outside 0 to 3 leaves the inflated
     * layout untouched. Statuses 1 to 3 show the stored image in the display frame and remember
     * its URL for the full-screen preview.
     */
    @Override
    public void showIdentityImage(IdentityFileImg response) {
        /*情况一：未提交资质 未填充*/
        if (response.enterpriseAuthStatus == 0) {
            layout_enterprise_show.setVisibility(View.GONE);
            layout_enterprise.setVisibility(View.VISIBLE);
            tvTitle.setText("上传企业授权书");
            bt_next.setText("确认");
            bt_next.setEnabled(true);
        }
        /*情况二：提交资质 审核中 状态：enterpriseAuthStatus = 1*/
        else if (response.enterpriseAuthStatus == 1) {
            tv_loading.setVisibility(View.VISIBLE);
            enterpriseAuthImageUrl = response.enterpriseAuth;
            layout_enterprise_show.setVisibility(View.VISIBLE);
            layout_enterprise.setVisibility(View.GONE);
            // Loading into a SimpleTarget means the image view changes only once a drawable is
            // ready.
            Glide.with(iv_enterprise_show.getContext()).load(response.enterpriseAuth)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable d, @Nullable Transition<? super Drawable> transition) {
                            iv_enterprise_show.setImageDrawable(d);
                        }
                    });
            tvTitle.setText("企业授权书");
            bt_next.setText("更新");
            // The button is labelled as update but disabled and restyled, so while under review
            // the user cannot return to the upload form.
            bt_next.setEnabled(false);
            lin_jujue_line.setVisibility(View.GONE);
            bt_next.setBackground(getResources().getDrawable(R.drawable.roundborder07));
        }
        /*情况三：提交资质 审核通过 状态：enterpriseAuthStatus = 2*/
        else if (response.enterpriseAuthStatus == 2) {
            enterpriseAuthImageUrl = response.enterpriseAuth;
            layout_enterprise_show.setVisibility(View.VISIBLE);
            layout_enterprise.setVisibility(View.GONE);
            Glide.with(iv_enterprise_show.getContext()).load(response.enterpriseAuth)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable d, @Nullable Transition<? super Drawable> transition) {
                            iv_enterprise_show.setImageDrawable(d);
                        }
                    });
            tvTitle.setText("企业授权书");
            // The enabled state is not touched here, unlike status 1, so the update label keeps
            // whatever enabled state the button already has.
            bt_next.setVisibility(View.VISIBLE);
            bt_next.setText("更新");
            lin_jujue_line.setVisibility(View.GONE);
        }
        /*情况四：提交资质 审核驳回 状态：enterpriseAuthStatus = 3*/
        else if (response.enterpriseAuthStatus == 3) {
            enterpriseAuthImageUrl = response.enterpriseAuth;
            layout_enterprise_show.setVisibility(View.VISIBLE);
            layout_enterprise.setVisibility(View.GONE);
            Glide.with(iv_enterprise_show.getContext()).load(response.enterpriseAuth)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable d, @Nullable Transition<? super Drawable> transition) {
                            iv_enterprise_show.setImageDrawable(d);
                        }
                    });
            tvTitle.setText("企业授权书");
            bt_next.setText("更新");
            // Only the rejected state shows the divider, the reason row with the server's
            // rejectReason and the failure label.
            lin_jujue_line.setVisibility(View.VISIBLE);
            lin_jujue.setVisibility(View.VISIBLE);
            et_jujue.setText(response.rejectReason);
            tv_fall.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPreStart() {

    }

    @Override
    public void showOcrBack(String status, String message, OcrBean ocrBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (status.equals("error")) {
            ToastUtil.showToast(message);
        }
        if (status.equals("ok")) {
            ToastUtil.showToast(message);
            if (authType == 4) {//授权书
                enterpriseAuthUrl = ocrBean.cosUrl;
                iv_changeShouQuan.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showOcrFront(String status, String imageUrl, OcrBean ocrBean) {
        // Only type 4 is handled: the presenter draws the uploaded image into the upload frame
        // with its OCR data.
        switch (authType) {
            //授权书照片
            case 4:
                presenter.loadImage(this, iv_enterprise, imageUrl, ocrBean);
                break;
        }
    }

    /**
     * The tap is handled only when XUtil.isFastClick returns true, after closing the soft
     * keyboard; otherwise it is dropped.
     */
    @OnClick({R.id.ShowBack, R.id.iv_enterprise,R.id.iv_enterprise_show, R.id.tv_downmu, R.id.bt_next})
    public void onViewClicked(View view) {
        //防双击
        if (XUtil.isFastClick()) {
            //关闭软键盘
            XUtil.closeSoftKeyboard();
        } else {
            return;
        }
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            //授权书
            case R.id.iv_enterprise:
                LogUtil.e("ffad","点击授权书");
                // Passing 4 makes the later permission, upload and OCR callbacks treat the file as
                // the authorization image.
                requestCameraPermission(4,enterpriseAuthUrl);
                break;
            //授权书
            case R.id.iv_enterprise_show:
                ArrayList<String> paths = new ArrayList<>();
                paths.clear();
                // The preview shows only the server image URL saved by showIdentityImage, opening
                // at index 0.
                paths.add(enterpriseAuthImageUrl);
                ShowPicListActivity.openActivity(this, paths, 0, false, true);
                break;
            case R.id.tv_downmu:
                // A second XUtil.isUpFast check must also pass before the template download
                // starts.
                if (!XUtil.isUpFast()){
                    return;
                }
                ShipperUtils.downShouQuan(this);
                break;
            case R.id.bt_next:
                // The button's label is its mode: "更新" resets to an empty upload form, and any
                // other label submits.
                if (bt_next.getText().toString().equals("更新")) {
                    // Clearing the pending URL forces a new upload before the confirm path can
                    // submit.
                    enterpriseAuthUrl = "";
                    presenter.resetImage(iv_enterprise, R.drawable.ic_photograph);
                    iv_changeShouQuan.setVisibility(View.INVISIBLE);
                    layout_enterprise_show.setVisibility(View.GONE);
                    layout_enterprise.setVisibility(View.VISIBLE);
                    tvTitle.setText("上传企业授权书");
                    bt_next.setText("确认");
                } else {
                    // A null or empty URL stops submission with a prompt.
                    if(StringUtils.isNullString(enterpriseAuthUrl)){
                        ToastUtil.showToast("请上传企业授权书");
                        return;
                    }
                    presenter.submitEnterpriseAuth(enterpriseAuthUrl);
                }

                break;
        }
    }

    @Override
    public void onDetectFinish(String s, int i, String s1, String s2) {

    }

    @Override
    public void onPreFinish(String s, int i, String s1) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        onUploadFinished();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片回调(选择图片)
        if (requestCode == 17 && data != null) {
            // 获取选择器返回的数据
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // Uploads under the type saved by the last granted permission request; the dialog
            // opens right after the call and is closed by onUploadFinished or showOcrBack.
            presenter.uploadImages(this, images, authType, "");

            loadingDialog = new Loading_view(this, R.style.style_dialog);
            loadingDialog.txt("上传中");
            loadingDialog.show();
        }
        // 返回结果为4时重置授权书图片
        if (requestCode == 44 && data!=null) {
            Bundle bdl = data.getExtras();
            int type = bdl.getInt("result");
            // Runs the same reset as the update button, clearing the pending URL, restoring the
            // placeholder and hiding the replace hint, but without switching layouts or titles.
            if (type==4){
                enterpriseAuthUrl = "";
                presenter.resetImage(iv_enterprise, R.drawable.ic_photograph);
                iv_changeShouQuan.setVisibility(View.INVISIBLE);
                LogUtil.e("ffad","删除qiye 信息");
            }
        }
    }
}
