/*
 * Runs a multi-step identity registration screen whose steps depend on the "role" extra: roles 0
 * and 2 use one ID card, while role 1 uses two cards (the Et_Name1 card and the Et_Name12 card).
 * The company step and the authorization step are shown through showUploadError and goBack. Each
 * image slot has a numeric code: a tap checks permissions, stores the code in photoRequestType and
 * asks the presenter to pick a photo. The selection returns through onActivityResult, is uploaded,
 * and comes back through showOcrFront and showOcrBack, which fill the preview, the fields and the
 * edit boxes. No step counter is kept; the current step is read back from which layouts are
 * visible, so goBack and the next button both depend on the visibility set in initData and
 * showUploadError. Validated data goes to the presenter, and setCertified finally builds one
 * IdentityFileImg for submitIdentity.
 */
package com.zenvano.sfshipper.module.upIoad;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.module.login.SplashActivity;
import com.zenvano.sfshipper.module.webview.EsignH5Activity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.OcrView;

public class IdentityActivity extends XBaseActivity<IdentityPresenter> implements OcrView {

    /**
     * Code of the image slot awaiting a result: 1 and 2 are the front and back of the role 0/2
     * card, 11 and 21 the Et_Name1 card, 12 and 22 the Et_Name12 card, 0 the business license and
     * 4 the authorization image. It changes only after permissions are granted and is read by the
     * upload, preview and OCR callbacks, so one slot is pending at a time; a later pick overwrites
     * it and any earlier result still arriving is applied to the newer slot.
     */
    private int photoRequestType;
    /**
     * Only the latest dialog instance is held here; it is created before each upload or
     * verification and dismissed through onUploadFinished or showOcrBack.
     */
    private Loading_view loadingView;

    private MegLiveManager megLiveManager;

    /**
     * Holds the "role" extra; "1" selects the detectLegalRole path in goBack and the next button,
     * any other value selects the detectUserRole path, and setCertified sends it as
     * registrationStatus.
     */
    private String registrationRole = "0"; // 账户类型
    private String personName; // 身份证名字
    private String personCardNumber; // 身份证号码
    private String personFrontUrl; // 身份证人像面url
    private String personBackUrl; // 身份证国徽面url
    /**
     * Gender, nationality, birth, address and validity come from OCR on slots 1 and 2, are emptied
     * by request 44, and are only carried into IdentityFileImg; validateInputs never checks them.
     */
    private String personGender;
    private String personNationality;
    private String personDayOfBirth;
    private String personAddress;
    private String personValidStartStr;
    private String personValidEndStr;
    /**
     * Read from the license legal name box on the company step, then compared with personName for
     * role 2 or with legalIdCardName for role 1 before checkCompany.
     */
    private String legalName; // 法人姓名
    /**
     * For role 1 this is read from Et_Name12, either on the card step or in showUploadError step
     * "1", and sent by setCertified as legalIdCardName.
     */
    private String legalIdCardName; // 法人身份证名字
    private String legalIdCardNumber; // 法人身份证号码
    /**
     * Set from slot 11 OCR; for role 1 setCertified sends it as urlFront, together with the other
     * unsuffixed legal fields such as legalGender and legalValidEndStr.
     */
    private String legalFrontUrl; // 法人身份证人像面url
    private String legalBackUrl; // 法人身份证国徽面url
    /**
     * The F-suffixed URLs plus legalSex, legalNation, legalBirthStr, legalIdCardAddress and
     * legalValidBeginStr come from slots 12 and 22 and fill the legalIdCard and legal fields of
     * IdentityFileImg for role 1.
     */
    private String legalFrontUrlF; // 法人身份证人像面url
    private String legalBackUrlF; // 法人身份证国徽面url
    private String legalGender;
    private String legalSex;
    private String legalNation;
    private String legalNationality;
    private String legalDayOfBirth;
    private String legalBirthStr;
    private String legalAddress;
    private String legalIdCardAddress;
    private String legalValidStartStr;
    private String legalValidBeginStr;
    private String legalValidEndStr;
    private String legalValidEndStrF;
    /**
     * Mode codes for validateInputs; modeAuth has no case there, so it passes as true.
     * modePersonal and modeLegal are also passed to checkCompany as its first argument.
     */
    private final int modePersonal = 0;// 个人账号
    private final int modeLegal = 1;// 非法人账号
    private final int modeCompany = 2;// 企业信息
    private final int modeAuth = 3;// 企业授权书
    private String companyName; // 企业名称
    private String creditCode; // 统一社会信用代码
    private String businessLicenseUrl; // 营业执照url
    private String companyAddress; // 公司地址
    private String registeredFund; // 注册资金
    private String companyType; // 公司类型
    private String buildDate;
    private String businessScope; // 经营范围
    /**
     * Set by OCR on slot 4 and emptied by request 44 type 4; it reaches the submission only
     * through enterpriseAuthUrl when step 3 is confirmed with bt_next.
     */
    private String authorizationUrl; // 授权书
    /**
     * Sent by setCertified as enterpriseAuth: empty when step 3 was confirmed with next_tg,
     * otherwise a copy of authorizationUrl taken at that tap.
     */
    private String enterpriseAuthUrl; // 授权书
    /**
     * cardName and idCardNumber are read from Et_Name1 and Et_CardNum1 on role 1 step 1, sent to
     * checkIdCard, and reused for face verification on step 3.
     */
    private String cardName; // 非法人用户身份证信息
    private String idCardNumber;
    /**
     * Toggled by the lin_agreement click and checked only in the company case of validateInputs;
     * leaving the company step does not reset it.
     */
    private int walletAgreed = 0; // 是否已同意开通企业钱包：0未同意，1已同意
    /**
     * Et_Name and Et_CardNum serve the role 0/2 card, the 1 suffix the role 1 card read into
     * cardName, the 12 suffix the role 1 card read into legalIdCardName. OCR writes these boxes
     * and the next button reads them back trimmed, so any edit by the user replaces the OCR text.
     */
    @BindView(R.id.Et_Name)
    EditText Et_Name;
    @BindView(R.id.Et_Name1)
    EditText Et_Name1;
    @BindView(R.id.Et_Name12)
    EditText Et_Name12;
    @BindView(R.id.Et_CardNum)
    EditText Et_CardNum;
    @BindView(R.id.Et_CardNum1)
    EditText Et_CardNum1;
    @BindView(R.id.Et_CardNum12)
    EditText Et_CardNum12;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.add_company_front)
    ImageView addCompanyFront;
    @BindView(R.id.Et_company)
    EditText Et_company;
    @BindView(R.id.Et_companyid)
    EditText Et_companyid;
    @BindView(R.id.Et_companyaddress)
    EditText Et_companyaddress;
    @BindView(R.id.Et_idfrname)
    EditText Et_idfrname;
    /**
     * Card frames are resized at runtime by layoutCardSizes: bg1 and bg2 get the full card size,
     * bg11, bg1f, bg21 and bg2f the half size, bg3 and rel_bgshouquan the authorization size.
     */
    @BindView(R.id.bg1)
    RelativeLayout bg1;
    @BindView(R.id.bg11)
    RelativeLayout bg11;
    @BindView(R.id.bg1f)
    RelativeLayout bg1f;
    @BindView(R.id.bg2)
    RelativeLayout bg2;
    @BindView(R.id.bg21)
    RelativeLayout bg21;
    @BindView(R.id.bg2f)
    RelativeLayout bg2f;
    @BindView(R.id.bg3)
    RelativeLayout bg3;
    @BindView(R.id.add_id_back)
    ImageView addIdBack;
    @BindView(R.id.add_id_back1)
    ImageView addIdBack1;
    @BindView(R.id.add_id_backf)
    ImageView addIdBackf;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.add_id_front)
    ImageView addIdFront;
    @BindView(R.id.add_id_front1)
    ImageView addIdFront1;
    @BindView(R.id.add_id_frontf)
    ImageView addIdFrontf;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    /**
     * Step containers; which of them is visible is the only record of the current step, read by
     * detectUserRole and detectLegalRole.
     */
    @BindView(R.id.layout_user)
    LinearLayout layout_user;
    @BindView(R.id.layout_userfeifaren)
    LinearLayout layout_userfeifaren;
    @BindView(R.id.layout_company)
    LinearLayout layout_company;
    @BindView(R.id.layout_enterprise)
    LinearLayout layout_enterprise;

    @BindView(R.id.iv_choose)
    ImageView iv_choose;

    @BindView(R.id.iv_enterprise)
    ImageView iv_enterprise;

    @BindView(R.id.rel_bgshouquan)
    RelativeLayout rel_bgshouquan;

    /**
     * next_tg and next_tgtip are shown on the authorization step; next_tg shares the next handler
     * but makes step 3 submit with an empty enterpriseAuthUrl.
     */
    @BindView(R.id.next_tgtip)
    LinearLayout next_tgtip;

    @BindView(R.id.next_tg)
    Button next_tg;

    @BindView(R.id.tv_upload_title1)
    TextView tv_upload_title1;
    @BindView(R.id.tv_upload_title2)
    TextView tv_upload_title2;
    @BindView(R.id.tv_upload_title3)
    TextView tv_upload_title3;
    @BindView(R.id.tv_upload_title4)
    TextView tv_upload_title4;

    @BindView(R.id.tv_downmu)
    TextView tv_downmu;

    /**
     * Markers shown when a slot holds an uploaded image and set invisible again when request 44
     * clears that slot.
     */
    @BindView(R.id.iv_change1)
    TextView iv_change1;
    @BindView(R.id.iv_change11)
    TextView iv_change11;
    @BindView(R.id.iv_change1f)
    TextView iv_change1f;
    @BindView(R.id.iv_change2)
    TextView iv_change2;
    @BindView(R.id.iv_change21)
    TextView iv_change21;
    @BindView(R.id.iv_change22)
    TextView iv_change22;
    @BindView(R.id.iv_change3)
    TextView iv_change3;
    @BindView(R.id.tv_StartTime)
    TextView Tv_StartTime;
    @BindView(R.id.tv_EndTime)
    TextView Tv_EndTime;
    @BindView(R.id.iv_changeShouQuan)
    TextView iv_changeShouQuan;

    /**
     * 验证用户账户及公司信息是否已填写
     *
     * @return 是否填写
     */
    private boolean validateInputs(int mode) {
        // Reads fields only, so the caller must copy the edit boxes into them first, as
        // onViewClicked does. Checks run in a fixed order and stop at the first gap with its own
        // toast, so one message shows at a time, and image URLs are checked before typed text. A
        // mode with no case, such as modeAuth, falls through to true.
        switch (mode) {
            case modePersonal:
                if (StringUtils.isNull(personFrontUrl) || StringUtils.isNull(personBackUrl)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.idcard_push));
                    return false;
                }
                if (StringUtils.isNull(personName)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.real_name_hint));
                    return false;
                }
                if (StringUtils.isNull(personCardNumber)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.identity_card));
                    return false;
                }
                break;
            case modeLegal:
                // Role 1 needs all four images, front and back of both cards, before any name or
                // number check runs.
                if (StringUtils.isNull(legalFrontUrl) || StringUtils.isNull(legalBackUrl) || StringUtils.isNull(legalFrontUrlF) || StringUtils.isNull(legalBackUrlF)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.idcard_push));
                    return false;
                }
                if (StringUtils.isNull(cardName)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.real_name_hint));
                    return false;
                }
                if (StringUtils.isNull(idCardNumber)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.identity_card));
                    return false;
                }
                if (StringUtils.isNull(legalIdCardName)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.legal_real_name_hint));
                    return false;
                }
                if (StringUtils.isNull(legalIdCardNumber)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.legal_identity_card));
                    return false;
                }
                break;
            case modeCompany:
                if (StringUtils.isNull(businessLicenseUrl)) {
                    ToastUtil.showToast(getString(R.string.up_shop_certificate));
                    return false;
                }
                if (StringUtils.isNull(legalName)) {
                    ToastUtil.showToast(getString(R.string.input_legal_name));
                    return false;
                }
                if (StringUtils.isNull(companyName)) {
                    ToastUtil.showToast(getString(R.string.input_company_name));
                    return false;
                }
                if (StringUtils.isNull(creditCode)) {
                    ToastUtil.showToast(getString(R.string.input_code));
                    return false;
                }
                if (StringUtils.isNull(companyAddress)) {
                    ToastUtil.showToast(getString(R.string.input_company_address));
                    return false;
                }

                // The wallet agreement is checked last, only after all company text is present.
                if (walletAgreed == 0) {
                    ToastUtil.showToast("请同意开通企业钱包");
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * 检查相机和存储权限，通过后调用选择照片
     */
    private void checkPermissionsAndPick(int requestType, String fileUrl) {
        // Camera is always requested; from TIRAMISU on READ_MEDIA_IMAGES is asked instead of the
        // two external storage permissions older releases use.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // explainReasonBeforeRequest shows the reason dialog before the system prompt; the slot
        // code and its current URL ride through the result lambda to onPermissionResult.
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> showPermissionExplanation(scope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> onPermissionResult(requestType, fileUrl, allGranted, grantedList, deniedList));
    }

    /**
     * 根据当前显示的布局判断所处步骤（角色 0/2）
     * 0-身份证页 2-企业认证页 -1-无法判断
     */
    private int detectUserRole() {
        // Returns 0 only when layout_user alone is visible and 2 only when layout_company alone
        // is; any other mix, for example both visible, gives -1, which goBack treats as an unknown
        // step.
        boolean hasUser = layout_user.getVisibility() == View.VISIBLE;
        boolean hasCompany = layout_company.getVisibility() == View.VISIBLE;
        boolean hasEnterprise = layout_enterprise.getVisibility() == View.VISIBLE;
        if (hasUser && !hasCompany && !hasEnterprise) return 0;
        if (!hasUser && hasCompany && !hasEnterprise) return 2;
        return -1;
    }

    /**
     * 根据当前显示的布局判断所处步骤（角色 1）
     * 1-身份证页 2-企业认证页 3-企业授权书页 -1-无法判断
     */
    private int detectLegalRole() {
        // Returns 1, 2 or 3 only when exactly one of layout_userfeifaren, layout_company or
        // layout_enterprise is visible; two visible or none visible gives -1.
        boolean hasAgent = layout_userfeifaren.getVisibility() == View.VISIBLE;
        boolean hasCompany = layout_company.getVisibility() == View.VISIBLE;
        boolean hasEnterprise = layout_enterprise.getVisibility() == View.VISIBLE;
        if (hasAgent && !hasCompany && !hasEnterprise) return 1;
        if (!hasAgent && hasCompany && !hasEnterprise) return 2;
        if (!hasAgent && !hasCompany && hasEnterprise) return 3;
        return -1;
    }

    /**
     * 按屏幕宽度设置证件图片区域的尺寸
     */
    private void layoutCardSizes() {
        // Example: a 1080 px screen with a 180 px padding gives cardWidth 900 and cardHeight 477;
        // the casts truncate, so the small tile is 432 by 254 (432 × 0.59 = 254.88).
        int horizontalPadding = DensityUtils.dp2px(this, 60.0F);
        int cardWidth = DensityUtils.getScreenWidth(this) - horizontalPadding;
        int cardHeight = (int) (cardWidth * 0.53);
        int smallWidth = (int) (cardWidth * 0.48);
        int smallHeight = (int) (cardWidth * 0.48 * 0.59);

        // Each LayoutParams instance is shared by several views, so changing cardLp, smallLp or
        // shouquanLp later would resize every view holding it.
        LinearLayout.LayoutParams cardLp = new LinearLayout.LayoutParams(cardWidth, cardHeight);
        cardLp.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams smallLp = new LinearLayout.LayoutParams(smallWidth, smallHeight);
        smallLp.gravity = Gravity.CENTER;

        bg2.setLayoutParams(cardLp);
        bg1.setLayoutParams(cardLp);

        int shouquanWidth = cardWidth;
        // Same width as the card with ratio 0.548, so the 900 px example gives 493 px.
        int shouquanHeight = (int)(shouquanWidth * 0.548);
        LinearLayout.LayoutParams shouquanLp = new LinearLayout.LayoutParams(shouquanWidth, shouquanHeight);
        shouquanLp.gravity = Gravity.CENTER;
        bg3.setLayoutParams(shouquanLp);
        rel_bgshouquan.setLayoutParams(shouquanLp);
        bg21.setLayoutParams(smallLp);
        bg1f.setLayoutParams(smallLp);
        bg2f.setLayoutParams(smallLp);
        bg11.setLayoutParams(smallLp);
    }

    /**
     * 权限说明弹窗回调
     */
    private static void showPermissionExplanation(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        // Receives the permissions still denied; the same reason text and button are shown
        // whichever permission is missing.
        scope.showRequestReasonDialog(deniedList, "上传证件需要相机及存储权限", "确定");
    }

    /**
     * 权限请求结果回调：通过则选择图片，拒绝则提示
     */
    private void onPermissionResult(int requestType, String fileUrl, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // The slot code is stored only here, after every permission is granted, so a denial leaves
        // the previous code in place; choosePhoto gets the slot's current URL.
        if (allGranted) {
            photoRequestType = requestType;
            presenter.choosePhoto(this, fileUrl, requestType);
        } else {
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }

    /**
     * 显示第一个视图，其余视图隐藏
     */
    private void showOnlyViews(View... views) {
        // With a null or empty argument nothing changes; callers put the view to show first, so
        // (layout_company, layout_userfeifaren, ...) shows the company step and hides the rest.
        if (views != null && views.length != 0) {
            views[0].setVisibility(View.VISIBLE);
            for (int index = 1; index < views.length; index++) {
                views[index].setVisibility(View.GONE);
            }
        }
    }

    /**
     * 返回上一步：处于第一步时关闭页面，否则显示上一步的布局；
     * 无法判断当前步骤时清除本地数据并回到启动页
     */
    private void goBack() {
        // Any role but "1" uses the single-card flow. A step that cannot be detected calls
        // SpUtil.removeAll and opens SplashActivity instead of closing.
        if (!"1".equals(registrationRole)) {
            switch (detectUserRole()) {
                case 0:
                    finish();
                    break;
                case 2:
                    // Back from the company step restores the card container and hides next_tg and
                    // next_tgtip along with the company layout.
                    tvTitle.setText("法人身份认证");
                    bt_next.setText("下一步");
                    showOnlyViews(layout_user, layout_company, next_tg, next_tgtip);
                    break;
                default:
                    SpUtil.removeAll();
                    ActivityUtil.startActivity(SplashActivity.class, true);
                    break;
            }
        } else {
            switch (detectLegalRole()) {
                case 1:
                    finish();
                    break;
                case 2:
                    tvTitle.setText("身份认证");
                    bt_next.setText("下一步");
                    // Back from the company step to the role 1 card step; the enterprise layout
                    // and both next_tg views are hidden too.
                    showOnlyViews(layout_userfeifaren, layout_company, layout_enterprise, next_tg, next_tgtip);
                    break;
                case 3:
                    tvTitle.setText("企业认证");
                    bt_next.setText("下一步");
                    // Back from the authorization step to the company step; next_tg and
                    // next_tgtip, shown by step "4", are hidden again.
                    showOnlyViews(layout_company, layout_userfeifaren, layout_enterprise, next_tg, next_tgtip);
                    break;
                default:
                    SpUtil.removeAll();
                    ActivityUtil.startActivity(SplashActivity.class, true);
                    break;
            }
        }
    }

    /**
     * With no dialog, or one already hidden, it does nothing, which lets onDestroy and the failure
     * paths call it freely.
     */
    @Override
    public void onUploadFinished() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    /**
     * Opens the signing web page with the flow id and URL; its outcome is handled in
     * onActivityResult by resultCode 6002, not by the request code 6001 used here.
     */
    @Override
    public void showFileUrls(String flowId, String url) {
        Intent intent = new Intent();
        intent.setClass(this, EsignH5Activity.class);
        intent.putExtra("flowId", flowId);
        intent.putExtra("url", url);
        intent.putExtra("close", false);
        startActivityForResult(intent, 6001);
    }

    @Override
    protected IdentityPresenter createPresenter() {
        return new IdentityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_identity;
    }

    @Override
    protected void initData() {
        // Each role sets labels, title, button text and which card container shows; roles 0 and 2
        // share layout_user and differ in labels and in the button text, confirm for role 0 and
        // next for role 2. With no extras registrationRole keeps its "0" default and the layouts
        // keep their XML visibility.
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            registrationRole = extras.getString("role");
            if ("0".equals(registrationRole)) {
                // 0-个人身份证认证
                tv_upload_title1.setText("拍摄或上传身份证-人像面");
                tv_upload_title2.setText("拍摄或上传身份证-国徽面");
                tv_upload_title3.setText("姓名");
                layout_user.setVisibility(View.VISIBLE);
                layout_userfeifaren.setVisibility(View.GONE);
                tv_upload_title4.setText("证件号码");

                tvTitle.setText("身份认证");
                bt_next.setText("确认");
            }
            if ("2".equals(registrationRole)) {
                tv_upload_title1.setText("拍摄或上传法人身份证-人像面");
                tv_upload_title2.setText("拍摄或上传法人身份证-国徽面");
                tv_upload_title3.setText("法人姓名");
                tv_upload_title4.setText("法人证件号码");
                tvTitle.setText("法人身份认证");
                layout_user.setVisibility(View.VISIBLE);
                layout_userfeifaren.setVisibility(View.GONE);
                bt_next.setText("下一步");
            }
            if ("1".equals(registrationRole)) {
                layout_user.setVisibility(View.GONE);
                tvTitle.setText("身份认证");
                layout_userfeifaren.setVisibility(View.VISIBLE);
                bt_next.setText("下一步");
            }
        }
    }

    @Override
    protected void initView() {
        // Status bar and toolbar colors are set before the card frames are sized; layout_company
        // starts hidden so that a card step is the first step detected.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.blue)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.text_bk));

        layoutCardSizes();

        //获取人脸识别SDK单例
        megLiveManager = MegLiveManager.getInstance();
        layout_company.setVisibility(View.GONE);
    }

    @Override
    public void setCertified(boolean isPass) {
        // Builds the submission only on success. Role "1" sends the Et_Name1 card as cardName,
        // urlFront and related fields, the Et_Name12 card as the legalIdCard and legal fields,
        // plus enterpriseAuthUrl; other roles send the single card. Company fields are copied for
        // every role and hold whatever the company step left, possibly null.
        if (isPass) {
            IdentityFileImg img = new IdentityFileImg();
            if (registrationRole.equals("1")) {
                img.enterpriseAuth = enterpriseAuthUrl;
                img.cardName = cardName;
                img.idCardNumber = idCardNumber;
                img.urlFront = legalFrontUrl;
                img.urlNegative = legalBackUrl;
                img.gender = legalGender;
                img.nationality = legalNationality;
                img.dayOfBirth = legalDayOfBirth;
                img.idCardAddress = legalAddress;
                img.validDateEndStr = legalValidEndStr;
                img.validDateStartStr = legalValidStartStr;
                img.legalIdCardName = legalIdCardName;
                img.legalIdCardNumber = legalIdCardNumber;
                img.legalIdCardPositiveUrl = legalFrontUrlF;
                img.legalIdCardNegativeUrl = legalBackUrlF;
                img.legalSex = legalSex;
                img.legalNation = legalNation;
                img.legalDayOfBirth = legalBirthStr;
                img.legalIdCardAddress = legalIdCardAddress;
                img.legalValidityBeginStr = legalValidBeginStr;
                img.legalValidityEndStr = legalValidEndStrF;

            } else {
                img.cardName = personName;
                img.idCardNumber = personCardNumber;
                img.urlFront = personFrontUrl;
                img.urlNegative = personBackUrl;
                img.gender = personGender;
                img.nationality = personNationality;
                img.dayOfBirth = personDayOfBirth;
                img.idCardAddress = personAddress;
                img.validDateEndStr = personValidEndStr;
                img.validDateStartStr = personValidStartStr;
            }
            img.registrationStatus = registrationRole;
            img.businessLicenseUrl = businessLicenseUrl;
            img.legalName = legalName;
            img.companyName = companyName;
            img.creditCode = creditCode;
            img.address = companyAddress;
            img.registeredFund = registeredFund;
            img.buildDate = buildDate;
            img.businessScope = businessScope;
            img.type = companyType;
            presenter.submitIdentity(img);
        } else {
            // Failure dismisses the loading dialog and asks the user to check the card data and
            // retry.
            onUploadFinished();
            ToastUtil.showToast("人脸识别失败,请核实证件信息后重试");
        }
    }

    @Override
    public void showOcrFront(String s, String path, OcrBean obj) {
        // Only loads the picked image into the preview view of the pending slot; fields are filled
        // in showOcrBack, and an unknown slot code loads nothing.
        if (photoRequestType == 1) {
            presenter.loadImage(this, addIdFront, path, obj);
        }
        if (photoRequestType == 11) {
            presenter.loadImage(this, addIdFront1, path, obj);
        }
        if (photoRequestType == 12) {
            presenter.loadImage(this, addIdFrontf, path, obj);
        }
        if (photoRequestType == 2) {
            presenter.loadImage(this, addIdBack, path, obj);
        }
        if (photoRequestType == 21) {
            presenter.loadImage(this, addIdBack1, path, obj);
        }
        if (photoRequestType == 22) {
            presenter.loadImage(this, addIdBackf, path, obj);
        }
        if (photoRequestType == 0) {
            presenter.loadImage(this, addCompanyFront, path, obj);
        }
        if (photoRequestType == 4) {
            presenter.loadImage(this, iv_enterprise, path, obj);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 17 is the selector's result; the whole "select_result" list is uploaded for the pending
        // slot, and the loading dialog stays until onUploadFinished or showOcrBack dismisses it.
        if (requestCode == 17) {
            if (data != null) {
                ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                presenter.uploadImages(this, stringArrayListExtra, photoRequestType, "");
                loadingView = new Loading_view(this, R.style.Loading_view);
                loadingView.txt("上传中");
                loadingView.show();
            }
        }
        // 44 carries in "result" the code of the slot to clear: its placeholder is restored, its
        // URL and OCR fields are emptied and its marker hidden. Typed names and numbers stay,
        // except for slot 0, whose four license boxes are emptied too.
        if (requestCode == 44) {
            if (data != null) {
                int type = data.getExtras().getInt("result");
                if (type == 1) {
                    presenter.resetImage(addIdFront, R.drawable.photo_idcard_icon);
                    personFrontUrl = "";
                    personGender = "";
                    personDayOfBirth = "";
                    personAddress = "";
                    personNationality = "";
                    iv_change1.setVisibility(View.INVISIBLE);
                }
                if (type == 11) {
                    presenter.resetImage(addIdFront1, R.drawable.photo_idcard_icon);
                    legalFrontUrl = "";
                    legalGender = "";
                    legalDayOfBirth = "";
                    legalAddress = "";
                    legalNationality = "";
                    iv_change11.setVisibility(View.INVISIBLE);
                }
                if (type == 12) {
                    presenter.resetImage(addIdFrontf, R.drawable.photo_idcard_icon);
                    legalFrontUrlF = "";
                    legalSex = "";
                    legalBirthStr = "";
                    legalIdCardAddress = "";
                    legalNation = "";
                    iv_change1f.setVisibility(View.INVISIBLE);
                }
                if (type == 2) {
                    presenter.resetImage(addIdBack, R.drawable.photo_idcard_icon1);
                    personBackUrl = "";
                    personValidStartStr = "";
                    personValidEndStr = "";
                    iv_change2.setVisibility(View.INVISIBLE);
                }
                if (type == 21) {
                    presenter.resetImage(addIdBack1, R.drawable.photo_idcard_icon1);
                    legalBackUrl = "";
                    legalValidStartStr = "";
                    legalValidEndStr = "";
                    iv_change21.setVisibility(View.INVISIBLE);
                }
                if (type == 22) {
                    presenter.resetImage(addIdBackf, R.drawable.photo_idcard_icon1);
                    legalBackUrlF = "";
                    legalValidEndStrF = "";
                    legalValidBeginStr = "";
                    iv_change22.setVisibility(View.INVISIBLE);
                }
                if (type == 0) {
                    presenter.resetImage(addCompanyFront, R.drawable.photo_select_icon);
                    businessLicenseUrl = "";
                    Et_idfrname.setText("");
                    Et_company.setText("");
                    Et_companyid.setText("");
                    Et_companyaddress.setText("");
                    registeredFund = "";
                    companyType = "";
                    buildDate = "";
                    businessScope = "";
                    iv_change3.setVisibility(View.INVISIBLE);
                }
                // Slot 4 keeps enterpriseAuthUrl untouched; that value is only rewritten on the
                // next step 3 tap.
                if (type == 4) {
                    authorizationUrl = "";
                    presenter.resetImage(iv_enterprise, R.drawable.add_pic);
                    iv_changeShouQuan.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Checked on resultCode alone, whatever the request; a true "result" extra submits through
        // setCertified, while false only dismisses the dialog.
        if (resultCode == 6002) {
            onUploadFinished();
            Boolean isPass = data.getBooleanExtra("result", false);
            if (isPass) {
                setCertified(isPass);
            }
        }
    }

    @Override
    public void showIdentityImage(IdentityFileImg identityFileImg) {

    }

    @Override
    public void showInvoice(InvoiceMsg invoiceMsg) {

    }

    @Override
    public void showOcrBack(String s, String path, OcrBean obj) {
        // s is "ok" or "error", and path holds the message toasted in both cases; the dialog is
        // dismissed first either way.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        if (s.equals("error")){
            ToastUtil.showToast(path);
        }
        if (s.equals("ok")) {
            ToastUtil.showToast(path);
            // Front slots 1, 11 and 12 supply name, number, gender, birth, address and
            // nationality; name and number go into edit boxes, so they become fields only when
            // next is tapped.
            if (photoRequestType == 1) {
                personFrontUrl = obj.cosUrl;
                Et_Name.setText(obj.idCardName);
                Et_CardNum.setText(obj.idCardNumber);
                personGender = obj.gender;
                personDayOfBirth = obj.dayOfBirth;
                personAddress = obj.address;
                personNationality = obj.nationality;
                iv_change1.setVisibility(View.VISIBLE);
            }
            if (photoRequestType == 11) {
                legalFrontUrl = obj.cosUrl;
                Et_Name1.setText(obj.idCardName);
                Et_CardNum1.setText(obj.idCardNumber);
                legalGender = obj.gender;
                legalDayOfBirth = obj.dayOfBirth;
                legalAddress = obj.address;
                legalNationality = obj.nationality;
                iv_change11.setVisibility(View.VISIBLE);
            }
            if (photoRequestType == 12) {
                legalFrontUrlF = obj.cosUrl;
                Et_Name12.setText(obj.idCardName);
                Et_CardNum12.setText(obj.idCardNumber);
                legalSex = obj.gender;
                legalBirthStr = obj.dayOfBirth;
                legalIdCardAddress = obj.address;
                legalNation = obj.nationality;
                iv_change1f.setVisibility(View.VISIBLE);
            }
            // Back slots 2, 21 and 22 supply only the image URL and the two validity dates.
            if (photoRequestType == 2) {
                personBackUrl = obj.cosUrl;
                personValidStartStr = obj.validDateStartStr;
                personValidEndStr = obj.validDateEndStr;
                iv_change2.setVisibility(View.VISIBLE);
            }
            if (photoRequestType == 21) {
                legalBackUrl = obj.cosUrl;
                legalValidStartStr = obj.validDateStartStr;
                legalValidEndStr = obj.validDateEndStr;
                iv_change21.setVisibility(View.VISIBLE);
            }
            if (photoRequestType == 22) {
                legalBackUrlF = obj.cosUrl;
                legalValidEndStrF = obj.validDateEndStr;
                legalValidBeginStr = obj.validDateStartStr;
                iv_change22.setVisibility(View.VISIBLE);
            }
            // For the license, legal name, company, credit code and address go to edit boxes;
            // fund, type, build date and scope go straight to fields.
            if (photoRequestType == 0) {
                businessLicenseUrl = obj.cosUrl;
                iv_change3.setVisibility(View.VISIBLE);
                Et_idfrname.setText(obj.legalName);
                Et_company.setText(obj.companyName);
                Et_companyid.setText(obj.creditCode);
                Et_companyaddress.setText(obj.address);
                registeredFund = obj.registeredFund;
                companyType = obj.type;
                buildDate = obj.buildDate;
                businessScope = obj.businessScope;

            }
            if (photoRequestType == 4) {
                authorizationUrl = obj.cosUrl;
                iv_changeShouQuan.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showUploadError(String step) {
        // Advances the flow by step code: "0" starts face verification for the Et_Name card,
        // reading the boxes rather than personName, and "1" reads the Et_Name12 card and checks it
        // with type "3".
        if ("0".equals(step)) {
            String name = Et_Name.getText().toString().trim();
            String id = Et_CardNum.getText().toString().trim();
            loadingView = new Loading_view(this, R.style.Loading_view);
            loadingView.txt("加载中");
            loadingView.show();
            presenter.startFaceVerify(name, id);
        }
        if ("1".equals(step)) {
            legalIdCardName = Et_Name12.getText().toString().trim();
            legalIdCardNumber = Et_CardNum12.getText().toString().trim();
            presenter.checkLegalIdCard("3", legalIdCardName, legalIdCardNumber);
        }
        // "3" shows the company step for role 1, "4" the authorization step with next_tg, and "2"
        // the company step while hiding layout_user, the role 0/2 card container.
        if ("3".equals(step)) {
            tvTitle.setText("企业认证");
            layout_userfeifaren.setVisibility(View.GONE);
            layout_company.setVisibility(View.VISIBLE);
            layout_enterprise.setVisibility(View.GONE);
            bt_next.setText("下一步");
        }
        if ("4".equals(step)) {
            tvTitle.setText("企业授权书");
            next_tg.setVisibility(View.VISIBLE);
            next_tgtip.setVisibility(View.VISIBLE);
            layout_userfeifaren.setVisibility(View.GONE);
            layout_company.setVisibility(View.GONE);
            layout_enterprise.setVisibility(View.VISIBLE);
            bt_next.setText("确认");
        }
        if ("2".equals(step)) {
            tvTitle.setText("企业认证");
            layout_user.setVisibility(View.GONE);
            layout_company.setVisibility(View.VISIBLE);
            bt_next.setText("确认");
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any loading dialog so it does not outlive the activity's window.
        super.onDestroy();
        onUploadFinished();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back runs the same step logic as the toolbar button and is consumed, so back
        // moves one step at a time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ShowBack, R.id.next_tg, R.id.iv_enterprise, R.id.add_id_back1, R.id.tv_downmu, R.id.add_id_backf, R.id.add_id_frontf, R.id.lin_agreement,
            R.id.add_company_front, R.id.bt_next, R.id.add_id_front, R.id.add_id_front1, R.id.add_id_back})
    public void onViewClicked(View view) {
        // Every handled click must pass XUtil.isFastClick and closes the soft keyboard; the submit
        // and download actions are also gated by XUtil.isUpFast.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {
                case R.id.ShowBack:
                    goBack();
                    break;
                case R.id.iv_enterprise:
                    checkPermissionsAndPick(4, authorizationUrl);
                    break;
                case R.id.bt_next:
                case R.id.next_tg:
                    if (!XUtil.isUpFast()) {
                        break;
                    }
                    if ("1".equals(registrationRole)) {
                        switch (detectLegalRole()) {
                            case 1:
                                // Step 1 copies both cards' boxes into fields before
                                // validateInputs; checkIdCard is sent only the Et_Name1 card.
                                cardName = Et_Name1.getText().toString().trim();
                                legalIdCardName = Et_Name12.getText().toString().trim();
                                idCardNumber = Et_CardNum1.getText().toString().trim();
                                legalIdCardNumber = Et_CardNum12.getText().toString().trim();
                                if (validateInputs(modeLegal)) {
                                    presenter.checkIdCard(registrationRole, cardName, idCardNumber);
                                }
                                break;
                            case 2:
                                legalName = Et_idfrname.getText().toString().trim();
                                companyName = Et_company.getText().toString().trim();
                                creditCode = Et_companyid.getText().toString().trim();
                                companyAddress = Et_companyaddress.getText().toString().trim();
                                if (validateInputs(modeCompany)) {
                                    // The license legal name must equal the Et_Name12 card name
                                    // exactly after trimming; a mismatch toasts and stops before
                                    // checkCompany.
                                    if (!legalName.equals(legalIdCardName)) {
                                        ToastUtil.showToast("法人身份证信息与营业执照信息不符");
                                        break;
                                    }
                                    presenter.checkCompany(modeLegal, companyName, legalName, creditCode, personName, personCardNumber);
                                }
                                break;
                            case 3:
                                // Step 3 runs no validateInputs check; it starts face verification
                                // on the Et_Name1 card, then picks enterpriseAuthUrl by which
                                // button was tapped, so setCertified later reads that choice.
                                loadingView = new Loading_view(this, R.style.Loading_view);
                                loadingView.txt("加载中");
                                loadingView.show();
                                presenter.startFaceVerify(cardName, idCardNumber);
                                if (view.getId() == R.id.next_tg) {
                                    enterpriseAuthUrl = "";
                                } else {
                                    enterpriseAuthUrl = authorizationUrl;
                                }
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (detectUserRole()) {
                            case 0:
                                // The role 0/2 card step copies the boxes into personName and
                                // personCardNumber, which later feed setCertified and the company
                                // checks.
                                personName = Et_Name.getText().toString().trim();
                                personCardNumber = Et_CardNum.getText().toString().trim();
                                if (validateInputs(modePersonal)) {
                                    presenter.checkIdCard(registrationRole, personName, personCardNumber);
                                }
                                break;
                            case 2:
                                legalName = Et_idfrname.getText().toString().trim();
                                companyName = Et_company.getText().toString().trim();
                                creditCode = Et_companyid.getText().toString().trim();
                                companyAddress = Et_companyaddress.getText().toString().trim();
                                // Only role 2 compares the license legal name with the card name,
                                // and does so before validation, so a mismatch is reported even
                                // when other fields are missing.
                                if (registrationRole.equals("2")) {
                                    if (!legalName.equals(personName)) {
                                        ToastUtil.showToast("身份证信息与营业执照信息不符");
                                        break;
                                    }
                                }
                                if (validateInputs(modeCompany)) {
                                    // A loading dialog is shown before checkCompany on this path;
                                    // the role 1 company step shows none.
                                    loadingView = new Loading_view(this, R.style.Loading_view);
                                    loadingView.txt("加载中");
                                    loadingView.show();
                                    presenter.checkCompany(modePersonal, companyName, legalName, creditCode, personName, personCardNumber);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case R.id.lin_agreement:
                    // Each tap flips walletAgreed between 0 and 1 and swaps the checkbox image to
                    // match.
                    if (walletAgreed == 0) {
                        walletAgreed = 1;
                        iv_choose.setBackgroundResource(R.drawable.business_select);
                    } else {
                        walletAgreed = 0;
                        iv_choose.setBackgroundResource(R.drawable.business_unselect);
                    }
                    break;
                case R.id.tv_downmu:
                    if (!XUtil.isUpFast()) {
                        break;
                    }
                    // Passes the same isUpFast gate as the submit buttons before calling
                    // ShipperUtils.downShouQuan.
                    ShipperUtils.downShouQuan(this);
                    break;
                case R.id.add_id_front:
                    // Each slot passes its code and current URL; the code becomes photoRequestType
                    // only if permissions are granted.
                    checkPermissionsAndPick(1, personFrontUrl);
                    break;
                case R.id.add_id_back:
                    checkPermissionsAndPick(2, personBackUrl);
                    break;
                case R.id.add_id_front1:
                    checkPermissionsAndPick(11, legalFrontUrl);
                    break;
                case R.id.add_id_back1:
                    checkPermissionsAndPick(21, legalBackUrl);
                    break;
                case R.id.add_id_frontf:
                    checkPermissionsAndPick(12,legalFrontUrlF);
                    break;
                case R.id.add_id_backf:
                    checkPermissionsAndPick(22, legalBackUrlF);
                    break;
                case R.id.add_company_front:
                    checkPermissionsAndPick(0, businessLicenseUrl);
                    break;
                default:
                    break;
            }
        }
    }
}
