/*
 * Shows and edits a company's business-license details in one of three modes chosen by the "flag"
 * extra: "0" (or no extras) is a read-only overview that also shows authorization and upgrade
 * entries, "1" is a read-only check before legal-representative authorization, and "2" lets the
 * user upload a license photo and submit the recognized fields. The presenter does the network
 * work, and its results come back through the view callbacks, which fill the form and the private
 * fields. Those fields are later read by the click handler to validate, submit or pick the next
 * screen, so the callbacks must run before the user taps "next".
 */
package com.zenvano.sfshipper.module.setting.info;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.module.employee.LegalFaceSmsActivity;
import com.zenvano.sfshipper.module.employee.UpEmployeeActivity;
import com.zenvano.sfshipper.module.upIoad.EnterpriseAuthActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompanyInfoPresenter;
import unnamed.CompanyInfoView;

/**
 * Binds its views with ButterKnife and gets its presenter from createPresenter, and the base class
 * uses getLayoutId to inflate the layout. Every branch in this class compares string codes with
 * "x".equals(value), so a null value never throws and simply falls into the else branch.
 */
public class CompanyInfoActivity extends XBaseActivity<CompanyInfoPresenter> implements CompanyInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.bg_3)
    RelativeLayout bg3;
    @BindView(R.id.add_company_front)
    ImageView addCompanyFront;
    @BindView(R.id.iv_change_3)
    TextView iv_change3;

    @BindView(R.id.Et_idfrname)
    EditText Et_idfrname;
    @BindView(R.id.Et_company)
    EditText Et_company;
    @BindView(R.id.Et_companyid)
    EditText Et_companyid;
    @BindView(R.id.Et_companyaddress)
    EditText Et_companyaddress;
    @BindView(R.id.tv_company_title)
    TextView tv_company_title;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.lin_Info_Update)
    TextView lin_Info_Update;
    @BindView(R.id.lin_upgrade)
    LinearLayout lin_upgrade;
    @BindView(R.id.lin_shouquan)
    LinearLayout lin_shouquan;
    @BindView(R.id.lin_frshouquan)
    LinearLayout lin_frshouquan;
    @BindView(R.id.tv_qiyechakanx)
    TextView tv_qiyechakanx;



    @BindView(R.id.tv_shouquanshutip)
    TextView tv_shouquanshutip;
    @BindView(R.id.tv_frshouquanshutip)
    TextView tv_frshouquanshutip;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;

    @BindView(R.id.tv_company_hint)
    TextView tv_company_hint;
    @BindView(R.id.tv_company_start1)
    TextView tv_company_start1;
    @BindView(R.id.tv_company_start2)
    TextView tv_company_start2;
    @BindView(R.id.tv_company_start3)
    TextView tv_company_start3;
    @BindView(R.id.tv_company_start4)
    TextView tv_company_start4;

    /**
     * Mode code read from the intent in initView. It stays "0" when the intent has no extras, and
     * later checks compare it with "1" and "2" only, so any other value behaves like "0".
     */
    String flag="0";
    /**
     * Reused list for the single-image preview. It is cleared before each use, so it never holds
     * more than the current license URL.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();

    private String idCardName;//证件中的姓名
    private String idCardNumber;//证件中的号码
    private String legalName;//输入的法人姓名
    private String companyName;
    private String creditCode;
    private String companyAddress;
    private String legalAuth;//法人授权状态 0：未授权，1：已授权
    private String businessScope;// 经营范围
    private String buildDate;// 成立日期
    private String registeredFund;
    private String companyType;
    private String companyIsChange;// 0没有变更,1有变更
    /**
     * Created anew for each upload in onActivityResult, and stays null until the first upload.
     * showError and onOcrResult only dismiss it when it exists and is showing.
     */
    private Loading_view loadingView;


    /**
     * URL of the license image, set by onIdentityLoaded or onOcrResult and set to an empty string
     * by the clear result. It is both the image to preview and the value submitted as
     * businessLicenseUrl.
     */
    private String licenseUrl;

    /**
     * Always asks for the camera permission; the storage permissions depend on the platform
     * version, since Android 13 replaced broad storage reads with READ_MEDIA_IMAGES. It is called
     * only in mode "2", the one mode that uploads a picture.
     */
    private void requestImagePermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // explainReasonBeforeRequest makes PermissionX show showPermissionReason's dialog before
        // the system prompt, and the request result then goes to onPermissionResult.
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> showPermissionReason(scope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
    }

    /**
     * Turning off both kinds of focus stops typing into the four fields while setText from the
     * load callbacks still fills them. Hiding the required-field markers and hints matches the
     * read-only modes "0" and "1".
     */
    private void disableEditing() {
        Et_idfrname.setFocusable(false);
        Et_idfrname.setFocusableInTouchMode(false);

        Et_company.setFocusable(false);
        Et_company.setFocusableInTouchMode(false);

        Et_companyid.setFocusable(false);
        Et_companyid.setFocusableInTouchMode(false);

        Et_companyaddress.setFocusable(false);
        Et_companyaddress.setFocusableInTouchMode(false);

        tv_company_start1.setVisibility(View.GONE);
        tv_company_start2.setVisibility(View.GONE);
        tv_company_start3.setVisibility(View.GONE);
        tv_company_start4.setVisibility(View.GONE);

        tv_qiyechakanx.setVisibility(View.GONE);
        tv_company_hint.setVisibility(View.GONE);
    }

    private static void showPermissionReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        scope.showRequestReasonDialog(deniedList, "上传证件需要相机及访问手机存储权限", "确定");
    }

    /**
     * A partial grant counts as a refusal: the image selector is preloaded only when every
     * requested permission was granted, and otherwise only a toast is shown.
     */
    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            ImageSelector.preload(this);
        } else {
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }


    @Override
    protected CompanyInfoPresenter createPresenter() {
        return new CompanyInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));

        // Mode "1" shows the next button but keeps the fields read-only. Mode "2" keeps the fields
        // editable and asks for permissions. Any other flag falls to the read-only overview with
        // no next button.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null){
            flag = extras.getString("flag","0");
            if ("1".equals(flag)){
                tvTitle.setText("核实企业信息");
                tv_company_title.setText("营业执照");
                next.setVisibility(View.VISIBLE);
                disableEditing();
            }else  if ("2".equals(flag)){
                tvTitle.setText("企业信息");
                tv_company_title.setText("拍摄或上传营业执照正面");
                next.setVisibility(View.VISIBLE);
                next.setText("下一步，邀请法人授权");
                //相机和sdCard权限
                requestImagePermissions();
            }else {
                tvTitle.setText("企业认证");
                tv_company_title.setText("企业信息");
                next.setVisibility(View.GONE);
                disableEditing();
            }
        }else {
            tvTitle.setText("企业认证");
            tv_company_title.setText("企业信息");
            next.setVisibility(View.GONE);
            disableEditing();
        }
        // Sizes the license box to the screen width less 60 dp, with a height of 0.548 times that
        // width. For example, if the screen is 1080 px wide and 60 dp converts to 180 px, the
        // width is 900 and the height 900 × 0.548 = 493.2, which the int cast truncates to 493.
        int totalWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60);
        double height = totalWidth * 0.548;
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(totalWidth, (int) height);
        imgParams.gravity = Gravity.CENTER;
        bg3.setLayoutParams(imgParams);

        // Modes "1" and "2" load the company data once, here. Mode "0" loads in onResume instead,
        // so loading here as well would fetch twice on first show.
        if ("2".equals(flag) || "1".equals(flag)){
            presenter.loadCompanyInfo();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg) {
        // Closes an upload's loading dialog before the message appears, so a failed upload does
        // not leave the dialog stuck on screen.
        if (loadingView != null && loadingView.isShowing()) loadingView.dismiss();
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onUserSaved(UserResp user) {
        //获取输入的名称
        legalName = Et_idfrname.getText().toString().trim();
        // 已上传过法人证件且证件姓名与输入的法人姓名一致时直接进入法人授权页，否则提示补充法人证件
        if (null == this.idCardNumber || this.idCardNumber.trim().isEmpty() || null == this.idCardName || this.idCardName.trim().isEmpty() || !this.idCardName.equals(legalName)) {
            Boolean cancelAble = true;
            // The dialog appears when the stored ID-card number or name is missing or blank, or
            // when the ID-card name differs from the trimmed legal name typed in. Its negative
            // button opens the legal-representative page with flag "0" and its positive button
            // with flag "1". The same cancelAble value is passed for both cancel options.
            DialogUtils.showDialogTwoButton(this, "下一步",
                    "未上传法人证件，请补充", "邀请法人补充", "我直接补充", cancelAble, cancelAble, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onNegative(Dialog dialog, View view) {
                            ActivityUtil.startActivity(LegalFaceSmsActivity.class, true,"flag","0");
                        }

                        @Override
                        public void onPositive(Dialog dialog, View view) {
                            ActivityUtil.startActivity(LegalFaceSmsActivity.class, true,"flag","1");
                        }
                    });
        } else {
            // Both ID-card values are present and the name matches exactly, including case and
            // inner spacing, so the page opens directly with flag "0".
            ActivityUtil.startActivity(LegalFaceSmsActivity.class, true,"flag","0");
        }
    }

    @Override
    public void onUserLoaded(UserResp user) {

    }

    @Override
    public void onOcrResult(String url, String imgUrl, OcrBean ocrBean) {
        if (null != loadingView) {
            if (loadingView.isShowing()) {
                loadingView.dismiss();
            }
        }
        //显示“修改”按钮
        iv_change3.setVisibility(View.VISIBLE);
        // The stored license URL comes from ocrBean.cosUrl, not from the url or imgUrl parameters.
        // This is the value that is later previewed and submitted.
        licenseUrl = ocrBean.cosUrl;
        //显示“修改”按钮
        iv_change3.setVisibility(View.VISIBLE);
        Et_idfrname.setText(ocrBean.legalName);
        Et_company.setText(ocrBean.companyName);
        Et_companyid.setText(ocrBean.creditCode);
        Et_companyaddress.setText(ocrBean.address);
        // These four values have no input field. They are kept only so the next button's handler
        // can copy them into the submitted IdentityFileImg.
        registeredFund = ocrBean.registeredFund;
        companyType = ocrBean.type;
        buildDate = ocrBean.buildDate;
        businessScope = ocrBean.businessScope;

        // Loads the license into a SimpleTarget and sets the drawable by hand, instead of loading
        // into the ImageView directly.
        Glide.with(addCompanyFront.getContext()).load(licenseUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                addCompanyFront.setImageDrawable(resource);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selected paths are handed to the presenter with position 0 and an empty type. The
        // loading dialog opened here is closed only by onOcrResult or showError.
        if (requestCode == 17 && data != null) {
            // The selected paths are read from the "select_result" extra. A result with null data
            // is ignored, and no loading dialog is shown for it.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            presenter.uploadImages(CompanyInfoActivity.this, images, 0, "");
            loadingView = new Loading_view(this, R.style.Loading_view);
            loadingView.txt("上传中");
            loadingView.show();
        }
        // Request code 0x2c carries an int "result". Only the value 0 clears the image; any other
        // value leaves the license and the change label as they were.
        if (requestCode == 0x2c && data != null) {
            int result = data.getExtras().getInt("result");
            if (result == 0) {//清除逻辑。
                Glide.with(addCompanyFront.getContext()).clear(addCompanyFront);
                Glide.with(addCompanyFront.getContext()).load(R.drawable.default_bg_open).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        addCompanyFront.setImageDrawable(resource);
                    }
                });
                // Emptying licenseUrl makes the next button's first check,
                // StringUtils.isNull(licenseUrl), report a missing license until a new upload's
                // onOcrResult sets it again.
                licenseUrl = "";
                iv_change3.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the overview mode reloads on every resume, so its authorization statuses refresh
        // after the user comes back from the authorization or upgrade pages. Modes "1" and "2"
        // skip this, so a reload cannot overwrite fields that OCR has just filled after returning
        // from the picker.
        if (!"2".equals(flag)  && !"1".equals(flag)){
            presenter.loadCompanyInfo();
        }
    }

    @OnClick({R.id.add_company_front, R.id.lin_upgrade, R.id.tv_upgrade, R.id.lin_shouquan, R.id.lin_frshouquan, R.id.next, R.id.ShowBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_shouquan:
                //跳去企业授权
                ActivityUtil.startActivity(EnterpriseAuthActivity.class);
                break;
            case R.id.lin_frshouquan:
                // Reopens this screen in mode "1" unless the legal-representative authorization is
                // already "1". A null legalAuth, before any data has loaded, also opens it.
                if (!"1".equals(legalAuth)) {
                    ActivityUtil.startActivity(CompanyInfoActivity.class, true,"flag","1");
                }
                break;
            case R.id.tv_upgrade:
            case R.id.lin_upgrade:
                //跳去升级
                ActivityUtil.startActivity(UpEmployeeActivity.class, true);
                break;
            case R.id.add_company_front:
                //营业执照
                if ("2".equals(flag)){
                    // In mode "2" the presenter handles the tap on the license image. In the other
                    // modes the image only opens in the picture viewer.
                    presenter.previewLicense(CompanyInfoActivity.this,licenseUrl);
                }else {
                    // licenseUrl may still be null or empty here if no data has loaded, and it is
                    // added to the list as it is.
                    imagePaths.clear();
                    imagePaths.add(licenseUrl);
                    ShowPicListActivity.openActivity(CompanyInfoActivity.this,imagePaths,0, Boolean.FALSE, Boolean.TRUE);
                }
                break;
            case R.id.ShowBack:
                finish();
                break;
            case R.id.next:
                //响应 下一步跳转
                if ("2".equals(flag)){
                    // The four field values are re-read and trimmed on every tap, so edits made
                    // after OCR are what gets submitted.
                    legalName = Et_idfrname.getText().toString().trim();
                    companyName = Et_company.getText().toString().trim();
                    creditCode = Et_companyid.getText().toString().trim();
                    companyAddress = Et_companyaddress.getText().toString().trim();
                    // Checks run in a fixed order (license, company name, credit code, address),
                    // and only the first problem is shown. The legal name is never checked and is
                    // submitted even when empty.
                    if (StringUtils.isNull(licenseUrl)) {
                        ToastUtil.showToast(getString(R.string.up_shop_certificate));
                    } else if (StringUtils.isNull(companyName)) {
                        ToastUtil.showToast(getString(R.string.input_company_name));
                    } else if (StringUtils.isNull(creditCode)) {
                        ToastUtil.showToast(getString(R.string.input_credit_code));
                    } else if (StringUtils.isNull(companyAddress)) {
                        ToastUtil.showToast(getString(R.string.input_company_address));
                    } else {
                        // Combines the visible fields with the OCR or loaded values kept in
                        // fields. Any of those values that was never set is sent as null.
                        IdentityFileImg fileImg = new IdentityFileImg();
                        fileImg.businessLicenseUrl = licenseUrl;
                        fileImg.legalName = legalName;
                        fileImg.companyName = companyName;
                        fileImg.creditCode = creditCode;
                        fileImg.address = companyAddress;
                        fileImg.registeredFund = registeredFund;
                        fileImg.buildDate = buildDate;
                        fileImg.businessScope = businessScope;
                        fileImg.type = companyType;
                        //调用接口提交信息
                        presenter.submitCompanyInfo(fileImg);
                    }
                }else   if ("1".equals(flag)){
                    // Only an explicit "0" counts as unchanged. Null, which is the value before
                    // data loads, or any other value sends the user to re-upload in mode "2".
                    if ("0".equals(companyIsChange)) {
                        //企业信息没有变更，跳转到法人授权页面
                        ActivityUtil.startActivity(LegalFaceSmsActivity.class, true,"flag","0");
                    } else {
                        //有变更，跳转到上传营业执照的页面
                        ActivityUtil.startActivity(CompanyInfoActivity.class, true,"flag","2");
                    }
                }
                break;
        }

    }

    @Override
    public void onIdentityLoaded(XBaseBean<IdentityFileImg> diyResult) {
        //显示 输入框内容
        Et_idfrname.setText(diyResult.result.legalName);
        Et_company.setText(diyResult.result.companyName);
        Et_companyid.setText(diyResult.result.creditCode);
        Et_companyaddress.setText(diyResult.result.address);
        // Every mode stores these values. Later taps read them (licenseUrl for preview and
        // submission, legalAuth for the authorization entry, companyIsChange for the next button),
        // and onUserSaved reads the ID-card pair.
        licenseUrl = diyResult.result.businessLicenseUrl;
        idCardName = diyResult.result.idCardName;
        idCardNumber = diyResult.result.idCardNumber;
        legalAuth = diyResult.result.legalAuth;// 法人授权状态 0：未授权，1：已授权
        registeredFund = diyResult.result.registeredFund;// 注册资金
        buildDate = diyResult.result.buildDate;// 成立日期
        businessScope = diyResult.result.businessScope;// 经营范围
        companyType = diyResult.result.type;// 公司类型
        companyIsChange = diyResult.result.companyIsChange;// 0没有变更,1有变更
        // The change label starts hidden after each load. Only mode "2" turns it back on below,
        // and onOcrResult shows it after an upload.
        iv_change3.setVisibility(View.GONE);

        // Mode "0" shows the enterprise and legal authorization entries only for registration
        // statuses "1", "3" and "4", and hides both for any other status.
        if ("0".equals(flag)) {
            // 注册状态为 1、3、4 时显示企业授权和法人授权入口
            if ("1".equals(diyResult.result.registrationStatus) || "3".equals(diyResult.result.registrationStatus) || "4".equals(diyResult.result.registrationStatus) ) {
                lin_shouquan.setVisibility(View.VISIBLE);
                lin_frshouquan.setVisibility(View.VISIBLE);
                // An enterprise authorization value that StringUtils.isNullString treats as empty
                // means the document still needs to be provided. Any other value reads as
                // uploaded.
                if (StringUtils.isNullString(diyResult.result.enterpriseAuth)) {
                    tv_shouquanshutip.setText("待补充");
                } else {
                    tv_shouquanshutip.setText("已上传");
                }
                // Only "0" and "1" have their own labels. Any other legalAuth value, including
                // null, shows the refusal text.
                if ("0".equals(diyResult.result.legalAuth)) {
                    tv_frshouquanshutip.setText("未授权");
                } else if ("1".equals(diyResult.result.legalAuth)) {
                    tv_frshouquanshutip.setText("已授权");
                } else {
                    tv_frshouquanshutip.setText("授权拒绝");
                }
            } else {
                lin_shouquan.setVisibility(View.GONE);
                lin_frshouquan.setVisibility(View.GONE);
            }

            //升级的按钮的显示条件
            if ("1".equals(diyResult.result.registrationStatus)) {
                // The upgrade entry appears only for registration status "1" with legalAuth "0"
                // and enterpriseAuthStatus 0 or 3. Every other combination hides it.
                if ("0".equals(diyResult.result.legalAuth)) {
                    if (diyResult.result.enterpriseAuthStatus == 0 || diyResult.result.enterpriseAuthStatus == 3) {
                        //显示升级按钮
                        lin_upgrade.setVisibility(View.VISIBLE);
                    } else {
                        lin_upgrade.setVisibility(View.GONE);
                    }
                } else {
                    lin_upgrade.setVisibility(View.GONE);
                }
            } else {
                lin_upgrade.setVisibility(View.GONE);
            }
        } else {
            // In mode "1" the button text depends on companyIsChange. With "0" it leads to
            // authorization and the update notice stays hidden; any other value shows the notice
            // and a re-upload label, which matches the next button's branch in onViewClicked.
            if ("1".equals(flag)) {
                if ("0".equals(companyIsChange)) {
                    lin_Info_Update.setVisibility(View.GONE);
                    next.setText("下一步，邀请法人授权");
                } else {
                    lin_Info_Update.setVisibility(View.VISIBLE);
                    next.setText("点这重新上传");
                }
            }
            if ("2".equals(flag)){
                iv_change3.setVisibility(View.VISIBLE);
            }
            // Both authorization entries are hidden in modes "1" and "2", whatever the
            // registration status.
            lin_shouquan.setVisibility(View.GONE);
            lin_frshouquan.setVisibility(View.GONE);
        }
        //显示图片
        Glide.with(addCompanyFront.getContext()).load(diyResult.result.businessLicenseUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The loaded license image replaces whatever the slot showed, including an image
                // set by an earlier OCR result.
                addCompanyFront.setImageDrawable(resource);
            }
        });
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {

    }

    @Override
    public void onStatusChanged(String position, String photoType, String url) {

    }

    @Override
    public void onTokenChecked(String fileUrls, String jsonStr) {

    }
}
