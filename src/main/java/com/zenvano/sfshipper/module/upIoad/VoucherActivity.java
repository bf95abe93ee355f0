/*
 * Shows the remittance name, account and bank for one order, and lets the user upload, replace or
 * view a payment voucher image. initView requests camera and storage permissions, sizes the image
 * frame, reads orderNo from the extras and asks IdentityPresenter for the order's invoice data.
 * That data returns through showInvoice, which puts the screen into upload mode or into view mode
 * with the existing image. Images picked by the user return through onActivityResult. imagePath,
 * originalImagePath, invoiceFlag and the submit button's own label together decide what a tap on
 * the button does.
 */
package com.zenvano.sfshipper.module.upIoad;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.permissionx.guolindev.PermissionX;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.OcrView;

public class VoucherActivity extends XBaseActivity<IdentityPresenter> implements OcrView, DetectCallback, PreCallback {


    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.change1)
    TextView iv_change1;
    @BindView(R.id.bg3)
    RelativeLayout bg3;
    @BindView(R.id.addIdFront)
    ImageView addIdFront;
    @BindView(R.id.bt_next)
    Button next;
    /**
     * Path or URL of the voucher currently shown: a local path after picking, the server URL from
     * showInvoice, or empty. This is the single path onViewClicked uploads.
     */
    private String imagePath = "";
    /**
     * URL of the voucher already on record. It is compared with imagePath so that a submit without
     * a new pick is refused.
     */
    private String originalImagePath="";
    private int maxCount =3;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_hintstr)
    TextView tv_hintstr;
    @BindView(R.id.tv_invoice_name)
    TextView tv_invoice_name;
    @BindView(R.id.tv_invoice_num)
    TextView tv_invoice_num;
    @BindView(R.id.tv_invoice_bank)
    TextView tv_invoice_bank;
    String orderNo;
    @BindView(R.id.tv_upimg)
    TextView tv_upimg;
    /**
     * Holds isInvoice from showInvoice; the value "1" locks the screen against picking and
     * submitting.
     */
    String invoiceFlag;
    /**
     * Example: on a 1080 px wide screen, where dp2px(60) gives 180 px at density 3, the frame
     * becomes 900 px wide and 585 px high (900 × 0.65). The new params are
     * LinearLayout.LayoutParams, a type that suits only a LinearLayout parent.
     */
    private void updateBg3Size() {
        int screenWidth = DensityUtils.getScreenWidth(this);
        int dp2px = DensityUtils.dp2px(this, 60.0F);
        int bg3Width = screenWidth - dp2px; // 图片框背景宽度
        int bg3Height = (int) (bg3Width*0.65); // 等比例缩放
        int width = bg3Width;
        int height = bg3Height;
        LinearLayout.LayoutParams  layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        bg3.setLayoutParams(layoutParams);
    }

    /**
     * From API 33 (TIRAMISU), READ_MEDIA_IMAGES is requested in place of the two external-storage
     * permissions. If access was denied permanently, PermissionX offers a dialog leading to
     * settings. The combined result goes to onPermissionResult.
     */
    private void requestCameraPermission() {
        VoucherActivity me = this;
        List<String> permissios = new ArrayList<>();
        permissios.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissios.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissios.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissios.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionX.init(me)
                .permissions(permissios)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "上传凭证需要相机及访问手机存储权限", "授权");
                })
                .request((allGranted, grantedList, deniedList) -> me.onPermissionResult(allGranted, grantedList, deniedList));

    }

    /**
     * Any denial shows a hint instead of asking again, so the user is not prompted in a loop.
     * The picker is preloaded only after access is granted.
     */
    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            ImageSelector.preload(this);
        } else {
            ToastUtil.showToast("上传凭证需要相机及访问手机存储权限");
        }

    }
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.zhihui_blue)
                 .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.tv_black));
        requestCameraPermission();
        updateBg3Size();
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes and getInvoiceMsg is never called.
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            presenter.getInvoiceMsg(orderNo);
        } else {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.voucher_activity;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected IdentityPresenter createPresenter() {
        return new IdentityPresenter(this);
    }


    @Override
    public void showOcrFront(String Decide, String result, OcrBean bean) {

    }

    /**
     * On "ok" the screen shows a completion toast and closes. Any other value is shown as the
     * toast text.
     */
    @Override
    public void showOcrBack(String Decide, String result, OcrBean bean) {
        if (Decide.equals("ok")) {
            ToastUtil.showToast("提交完成");
            finish();
        } else {
            ToastUtil.showToast(result);
        }

    }

    @Override
    public void showIdentityImage(IdentityFileImg bean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 17, the first entry of select_result becomes imagePath and is shown in
        // the frame. Because it now differs from originalImagePath, the next submit uploads it.
        // The timestamp signature keeps Glide from reusing a cached bitmap.
        if (requestCode == 17 && intent != null) {
            ArrayList<String> images = intent.getStringArrayListExtra("select_result");
            Glide.with(this)
                    .asBitmap()
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .load(images.get(0))
                    .into(addIdFront);
            imagePath = images.get(0);
            tv_upimg.setVisibility(View.GONE);
            next.setText("提交");
            next.setBackgroundResource(R.drawable.next_xieyi);
            iv_change1.setVisibility(View.VISIBLE);
        }
        // For request code 44, the frame is reset to the default drawable and imagePath is
        // emptied. A submit is then refused until a new image is picked.
        if (requestCode == 44 && intent != null) {
            presenter.loadDefaultImage(addIdFront, R.drawable.invoice);
            imagePath = "";
            tv_upimg.setVisibility(View.GONE);
            iv_change1.setVisibility(View.INVISIBLE);
            next.setText("提交");
            next.setBackgroundResource(R.drawable.next_xieyi);
            tvTitle.setText("上传支付凭证");
            tv_hint.setVisibility(View.VISIBLE);
            tv_hintstr.setText("上传支付凭证");
        }

    }

    /**
     * An empty invoiceUrl means no voucher is on record, so the screen enters upload mode.
     * Otherwise imagePath and originalImagePath both take the URL and the button shows the edit
     * label. invoiceUrl must be non-null, since equals is called on it.
     */
    @Override
    public void showInvoice(InvoiceMsg bean) {
        tv_invoice_name.setText(bean.RemittancesName);
        tv_invoice_num.setText(bean.RemittancesAccount);
        invoiceFlag = bean.isInvoice;
        tv_invoice_bank.setText(bean.RemittancesOpenBank);
        if (bean.invoiceUrl.equals("")) {
            imagePath = "";
            next.setText("提交");
            tv_upimg.setVisibility(View.GONE);
            tvTitle.setText("上传支付凭证");
        } else {
            tvTitle.setText("支付凭证");
            tv_hint.setVisibility(View.GONE);
            tv_hintstr.setText("支付凭证");
            next.setText("修改支付凭证");
            tv_upimg.setVisibility(View.GONE);
            this.imagePath = bean.invoiceUrl;
            originalImagePath = bean.invoiceUrl;
            Glide.with(this)
                    .asBitmap()
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .load(bean.invoiceUrl)
                    .into(addIdFront);
        }

        // isInvoice "1" overrides the label and background set above, leaving a read-only screen.
        if("1".equals(bean.isInvoice)){
            next.setBackgroundResource(R.drawable.here_xiala);
            next.setText("支付凭证审核通过");
            Glide.with(this)
                    .asBitmap()
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .load(bean.invoiceUrl)
                    .into(addIdFront);
            tv_upimg.setVisibility(View.GONE);
        }
    }


    @Override
    public void setCertified(boolean CERTIFIED) {

    }

    /**
     * A tap proceeds only when XUtil.isFastClick() returns true, and the soft keyboard is closed
     * before any branch runs.
     */
    @OnClick({R.id.ShowBack, R.id.bt_next, R.id.addIdFront, R.id.tv_upimg, R.id.change1})
    public void onViewClicked(View view) {
        if (!XUtil.isFastClick()) {
            return;
        }

        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            // Checks run in this order: a locked order does nothing, the edit label only switches
            // modes, an empty path asks for an image, and an unchanged path is refused. Example:
            // with URL U on record, the first tap switches modes and a second tap is refused,
            // because imagePath is still U. After picking local path P, the tap uploads [P] for
            // orderNo.
            case R.id.bt_next:
                if("1".equals(invoiceFlag)){
                    break;
                }
                // The button text doubles as state: this string must match the one showInvoice
                // sets, or the mode switch stops working.
                if (next.getText().toString().equals("修改支付凭证")) {
                    next.setText("提交");
                    tvTitle.setText("上传支付凭证");
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_hintstr.setText("上传支付凭证");
                    iv_change1.setVisibility(View.VISIBLE);
                    break;
                }
                if (imagePath.equals("")) {
                    ToastUtil.showToast("请上传支付凭证");
                    break;
                }
                if(originalImagePath.equals(imagePath)){
                    ToastUtil.showToast("您未修改支付凭证");
                    break;
                }
                ArrayList<String> paths = new ArrayList<>();
                paths.add(imagePath);
                presenter.uploadVoucher(this,paths,maxCount,orderNo);
                break;

            case R.id.addIdFront:
                if("1".equals(invoiceFlag)){
                    break;
                }
                presenter.chooseImage(this,imagePath,maxCount);
                break;

            // Unlike tapping the image, these views open the picker with an empty current path. On
            // a locked order they only hide change1.
            case R.id.change1:
            case R.id.tv_upimg:
                if("1".equals(invoiceFlag)){
                    iv_change1.setVisibility(View.GONE);
                    break;
                }
                presenter.chooseImage(this, "", maxCount);
                break;

        }
    }

    /**
     * This and the callbacks below have empty bodies, so upload errors and detection events change
     * nothing on this screen.
     */
    @Override
    public void showUploadError(String errorMsg) {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void showFileUrls(String frontUrl, String backUrl) {

    }

    @Override
    public void onDetectFinish(String s, int i, String s1, String s2) {

    }


    @Override
    public void onPreStart() {

    }

    @Override
    public void onPreFinish(String s, int i, String s1) {

    }


}
