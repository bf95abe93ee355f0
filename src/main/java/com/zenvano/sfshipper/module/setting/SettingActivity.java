/*
 * Shows the user's account settings and sends each tap to the screen that edits that item. The
 * presenter loads the profile into onUserLoaded and the registration details into
 * onUserInfoLoaded. Both callbacks cache values in fields, and the click handler later reads those
 * fields to choose a destination. Changing the avatar runs as a chain: a tap asks for camera and
 * image permissions, the picker returns a path to onActivityResult, and the presenter uploads it
 * with the transfer manager built in onStatusChanged. The presenter then reports back through
 * onTokenChecked or showError. Screens opened through activityResultLauncher send their edits back
 * by result code to handleActivityResult, which updates the cached field and the label.
 */
package com.zenvano.sfshipper.module.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.jalderix.socket.client.ClientSocketManager;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.R2;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.module.employee.EmployeeActivity;
import com.zenvano.sfshipper.module.login.SplashActivity;
import com.zenvano.sfshipper.module.logout.LogoutActivity;
import com.zenvano.sfshipper.module.setting.info.CompanyInfoActivity;
import com.zenvano.sfshipper.module.setting.info.InvitationCodeActivity;
import com.zenvano.sfshipper.module.setting.info.PersonalInfoActivity;
import com.zenvano.sfshipper.module.setting.info.UserNameActivity;
import com.zenvano.sfshipper.module.setting.password.PasswordActivity;
import com.zenvano.sfshipper.module.setting.password.PayPasswordActivity;
import com.zenvano.sfshipper.module.setting.updatephone.UpdatePhoneNumActivity;
import com.zenvano.sfshipper.module.upIoad.IdentityActivity;
import com.zenvano.sfshipper.service.zytMqttService;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.CosServiceFactory;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.GlideRoundImage;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompanyInfoPresenter;
import unnamed.CompanyInfoView;

/**
 * 设置页面
 */

public class SettingActivity extends XBaseActivity<CompanyInfoPresenter> implements CompanyInfoView {
    /**
     * Back button container; initView makes it visible and a tap on it finishes the activity.
     */
    @BindView(R2.id.show_back)
    RelativeLayout ShowBack;

    @BindView(R2.id.iv_head) //头像相关
    ImageView iv_head;
    @BindView(R2.id.tv_nickname)//昵称相关
    TextView tv_nickname;
    @BindView(R2.id.tv_identity_info)//个人信息相关
    TextView tv_identity_info;
    @BindView(R2.id.tv_company)//单位信息相关
    TextView tv_company;
    @BindView(R2.id.tv_is_password)//支付密码相关
    TextView tv_is_password;
    @BindView(R2.id.tv_invitation_code)//邀请码相关
    TextView tv_invitation_code;
    /**
     * When there is no invite code this row is set INVISIBLE rather than GONE, so it keeps its
     * space in the layout.
     */
    @BindView(R2.id.ll_invitation_code_right)
    LinearLayout ll_invitation_code_right;
    @BindView(R2.id.tv_phoneNum)//手机号相关
            TextView tv_phoneNum;
    @BindView(R2.id.tvTitle)//标题相关
            TextView tvTitle;

    /**
     * Null until the first avatar upload creates it, so both places that dismiss it check for null
     * first.
     */
    private Loading_view loadingDialog;
    private String userName;
    private String phone;
    private String company;
    private String nickname;
    private String headPortraitUrl;
    /**
     * Starts as "" so the invitation screen gets a non-null extra if it is tapped before the
     * profile arrives. onUserLoaded then overwrites it with whatever the profile holds.
     */
    private String inviteCode = "";
    private String inviteQrCode = "";
    private int realNameStatus;
    /**
     * Null until onUserLoaded runs. onTokenChecked checks for null before saving, and the nickname
     * row passes it as is.
     */
    private UserResp userResp;
    /**
     * Starts false. It is set from the profile and switched to true when the pay-password screen
     * answers with result code 116. The password row reads it to choose between changing a
     * password and setting one up.
     */
    private Boolean payPasswordSet = false;
    /**
     * Null until onStatusChanged builds it from temporary credentials; avatar uploads are handed
     * this value.
     */
    private TransferManager transferManager;
    /**
     * Taken from the profile and also written to SpUtil under "registration". A nonzero value is
     * needed before the company row opens its editor.
     */
    private int registrationStatus;
    /**
     * Filled by onUserInfoLoaded. Together with userRegistrationStatus it decides whether setting
     * a pay password is blocked by a dialog that shows registrationTip.
     */
    private int upLoadLegal;

    private String registrationTip;
    private int userRegistrationStatus;

    /**
     * One launcher is shared by every editor screen that returns data, so handleActivityResult
     * tells the answers apart by result code only.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    @BindView(R2.id.ll_identity_info)
    LinearLayout ll_identity_info;
    @BindView(R2.id.ll_identity_right)
    LinearLayout ll_identity_right;

    @BindView(R2.id.ll_company_info)
    LinearLayout ll_company_info;

    /**
     * AndroidX requires registerForActivityResult to be called before the activity reaches
     * STARTED, otherwise it throws IllegalStateException. Registering in the constructor meets
     * that rule on every launch.
     */
    public SettingActivity() {
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> handleActivityResult(result)
        );
    }

    @Override
    protected CompanyInfoPresenter createPresenter() {
        // The presenter gets this activity as its CompanyInfoView, which is how every on...
        // callback below is reached.
        return new CompanyInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // The results arrive in onUserLoaded and onUserInfoLoaded.
        presenter.loadUserProfile();
        presenter.loadUserInfo();
    }

    @Override
    protected void initView() {
        // White status bar with dark icons so the icons stay visible; fitsSystemWindows keeps the
        // layout below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true) // 深色图标（黑色图标）
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("设 置");
        // The credentials come back through onStatusChanged, which builds the transferManager used
        // for avatar uploads.
        presenter.loadCosCredentials();
    }

    @Override
    public void onUserLoaded(UserResp userResp) {
        // The profile is cached field by field because the click handler and the result handler
        // read these fields later. Each label follows one rule: a filled value is drawn in
        // fontColorPrimary, and an empty one shows a placeholder string in color444444.
        this.userResp = userResp;
        payPasswordSet = userResp.isPayPassword();
        this.nickname = userResp.getNickName();
        userName = userResp.getUserName();
        realNameStatus = userResp.isRealName();
        this.company = userResp.getCompany();
        this.phone = userResp.getPhone();
        // The phone is stored only when it is non-empty, so a profile without one keeps the
        // previously saved number.
        if (!StringUtils.isNull(phone)) {
            SpUtil.setString("phone", this.phone);
        }
        this.headPortraitUrl = userResp.getHeadPortraitIcon();
        this.inviteCode = userResp.getInviteCode();
        this.inviteQrCode = userResp.getInviteQrCode();
        registrationStatus = userResp.getRegistrationStatus();
        SpUtil.setInt("registration", userResp.getRegistrationStatus());
        // The company row is hidden on every profile load, whatever registrationStatus holds.
        ll_company_info.setVisibility(View.GONE);
        // An empty user name shows the actual_name_see_protocol string in grey instead of the
        // king_did_not_fill placeholder the other rows use.
        if (StringUtils.isNullString(this.userName)) {
            ShipperUtils.setViewBackground(this,
                    getString(R.string.actual_name_see_protocol),
                    tv_identity_info, R.color.color444444
            );
        } else {
            ShipperUtils.setViewBackground(this,
                    this.userName, tv_identity_info, R.color.fontColorPrimary
            );
        }


        if (StringUtils.isNull(this.nickname)) {
            ShipperUtils.setViewBackground(this,
                    getResources().getString(R.string.king_did_not_fill),
                    tv_nickname, R.color.color444444
            );
        } else {
            ShipperUtils.setViewBackground(this,
                    this.nickname, tv_nickname, R.color.fontColorPrimary
            );
        }

        if (StringUtils.isNull(company)) {
            ShipperUtils.setViewBackground(this,
                    getResources().getString(R.string.king_did_not_fill),
                    tv_company, R.color.color444444
            );
        } else {
            ShipperUtils.setViewBackground(this,
                    company, tv_company, R.color.fontColorPrimary
            );
        }

        if (StringUtils.isNull(this.phone)) {
            ShipperUtils.setViewBackground(this,
                    getResources().getString(R.string.king_did_not_fill),
                    tv_phoneNum, R.color.color444444
            );
        } else {
            // The label shows the number after StringUtils.phoneNumProtect, while the raw number
            // stays in phone and is what the phone row passes on.
            ShipperUtils.setViewBackground(this,
                    StringUtils.phoneNumProtect(this.phone),
                    tv_phoneNum, R.color.fontColorPrimary
            );
        }

        if (payPasswordSet){
            ShipperUtils.setViewBackground(this,
                    getResources().getString(R.string.king_had_filled),
                    tv_is_password, R.color.fontColorPrimary
            );
        }else{
            ShipperUtils.setViewBackground(this,
                    getResources().getString(R.string.king_did_not_fill),
                    tv_is_password, R.color.color444444
            );
        }

        if (StringUtils.isNullString(inviteCode)) {
            ll_invitation_code_right.setVisibility(View.INVISIBLE);
        } else {
            tv_invitation_code.setText(inviteCode);
            ll_invitation_code_right.setVisibility(View.VISIBLE);
        }

        // The avatar loads only when a URL exists; otherwise the image view keeps whatever the
        // layout gives it. GlideRoundImage is applied after centerCrop, so the cropped square is
        // what gets shaped.
        if (!StringUtils.isNull(headPortraitUrl)) {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .priority(Priority.IMMEDIATE)
                    .transform(new GlideRoundImage());
            Glide.with(iv_head.getContext())
                    .load(headPortraitUrl)
                    .apply(options)
                    .into(iv_head);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        // These three fields are read only by the password row's branch for a user without a pay
        // password.
        upLoadLegal = userInfo.isUpLoadLegal;
        registrationTip = userInfo.title;
        userRegistrationStatus = userInfo.registrationStatus;
    }

    /**
     * Because explainReasonBeforeRequest is set, PermissionX calls this before the system prompt,
     * and again when permissions are denied, with the permissions still missing.
     */
    private static void showPermissionExplanation(ExplainScope scope, List list, boolean beforeRequest) {
        scope.showRequestReasonDialog(list, "上传头像需要您授权相机和存储权限才能正常使用", "授权");
    }

    /**
     * Only a full grant opens the picker; a partial grant gets the same refusal toast as a full
     * denial. The picker runs in single mode with camera support under request code 17, which
     * onActivityResult matches.
     */
    private void onPermissionRequestResult(boolean allGranted, List list, List list1) {
        if (allGranted) {
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(true)
                    .canPreview(true)
                    .start(this, 17);
        } else {
            ToastUtil.showToast("您拒绝了开启相机和存储权限");
        }
    }

    /**
     * Takes two values: data is what gets displayed, and url is what gets written into the
     * profile. The dialog is closed first, so it goes away even if the later steps fail.
     */
    @Override
    public void onTokenChecked(String data, String url) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The uploaded url is written into the cached profile and saved. UserNameActivity receives
        // this same object later, so it carries the new avatar. The profile update is skipped
        // while onUserLoaded has not yet set userResp.
        if (this.userResp != null) {
            this.userResp.setHeadPortraitIcon(url);
            presenter.updateUserProfile(this.userResp);
        }

        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .priority(Priority.IMMEDIATE)
                .transform(new GlideRoundImage());

        // The drawable is set by hand in onResourceReady instead of using into(iv_head), so the
        // view changes only once the image has fully loaded.
        Glide.with(iv_head.getContext())
                .load(data)
                .apply(options)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_head.setImageDrawable(resource);
                    }
                });
    }

    @Override
    public void showError(String errorMsg) {
        // Every error closes the upload dialog. Only the one upload-failure message is shown as a
        // toast; any other message closes the dialog silently.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (errorMsg.equals("上传失败，请重试")) {
            ToastUtil.showToast(errorMsg);
        }
    }

    /**
     * Nothing on screen changes after a save; onTokenChecked has already drawn the new avatar.
     */
    @Override
    public void onUserSaved(UserResp userResp) {
    }

    /**
     * Required by CompanyInfoView; this screen takes no action on OCR or identity-file results.
     */
    @Override
    public void onOcrResult(String s, String s1, OcrBean capacityOcr) {
    }

    @Override
    public void onIdentityLoaded(XBaseBean<IdentityFileImg> xBaseBean) {
    }

    /**
     * Builds a COS client from the temporary secret id, key and session token with a fixed region,
     * then wraps it in a TransferManager with default settings. Each call replaces the previous
     * manager, so later uploads use the newest credentials.
     */
    @Override
    public void onStatusChanged(String tmpSecretId, String tmpKey, String SESSION_TOKEN) {
        CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(
                this, "ap-beijing", tmpSecretId, tmpKey, SESSION_TOKEN, true);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no Intent, and the method stops here before any dialog is
        // shown.
        if (data == null) {
            return;
        }
        if (requestCode == 17) {
            // The dialog created here is dismissed by onTokenChecked or showError,
            // whichever the presenter calls.
            loadingDialog = new Loading_view(this, R.style.Loading_view);
            loadingDialog.txt("上传中");
            loadingDialog.show();
            // setSingle(true) on the picker means the first entry of "select_result" is the chosen
            // image. The upload depends on transferManager having been built in onStatusChanged.
            String imgSrc = data.getStringArrayListExtra("select_result").get(0);
            presenter.uploadImage(transferManager, imgSrc);
        }
    }

    /**
     * Switches on the result code, not the request code, because every editor shares one launcher.
     * Example: result 112 with extra "company" = "abc" sets company to "abc" and redraws
     * tv_company in the primary color. Any other code, or a missing Intent, changes nothing.
     */
    private void handleActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (data == null) {
            return;
        }

        int resultCode = result.getResultCode();

        switch (resultCode) {
            case 111:
                nickname = data.getStringExtra("nickname");
                ShipperUtils.setViewBackground(this,
                        nickname, tv_nickname, R.color.fontColorPrimary);
                break;

            case 112:
                company = data.getStringExtra("company");
                ShipperUtils.setViewBackground(this,
                        company, tv_company, R.color.fontColorPrimary);
                break;

            case 116:
                String isSet = data.getStringExtra("Password");
                // Calling equalsIgnoreCase on the constant makes a missing "Password" extra count
                // as not set. This branch can only mark the password as set, never clear it.
                if ("isSet".equalsIgnoreCase(isSet)) {
                    payPasswordSet = true;
                    ShipperUtils.setViewBackground(this,
                            getResources().getString(R.string.king_had_filled),
                            tv_is_password, R.color.fontColorPrimary
                    );
                }
                break;
        }
    }

    /**
     * super is called first, so the parent class and its result registry still receive these
     * results.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strings, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, strings, grantResults);
        // Request code 18 preloads the image selector, and it checks only the first grant result.
        if (requestCode == 18) {
            if (grantResults.length > 0 && grantResults[0] == (PackageManager.PERMISSION_GRANTED)) {
                ImageSelector.preload(this);
            }
        }
    }



    @OnClick({R2.id.show_back, R2.id.tv_exit, R2.id.iv_head, R2.id.ll_password_info
            , R2.id.ll_phone_info, R2.id.ll_company_info, R2.id.ll_nickname_info, R2.id.tv_exit_mine
            , R2.id.tv_invitation_code, R2.id.ll_invitation_code_right, R2.id.ll_identity_info
    })
    public void onViewClicked(View view) {
        // The switch runs only when XUtil.isFastClick() returns true; otherwise the tap is
        // dropped.
        if (XUtil.isFastClick()) {
            // The cases use R ids while the annotation uses R2 ids; both name the same views.
            switch (view.getId()) {
                case R.id.show_back:
                    finish();
                    break;
                case R.id.tv_exit:
                    // The presenter is told about the logout before LogoutActivity opens.
                    presenter.prepareLogout();
                    ActivityUtil.startActivity(LogoutActivity.class);//跳转注销页面
                    break;
                case R.id.iv_head:
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    // From API 33, READ_MEDIA_IMAGES replaces the two external-storage permissions
                    // for reading images, so the list differs by platform version.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }

                    PermissionX.init(this)
                            .permissions(permissions)
                            .explainReasonBeforeRequest()
                            .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                showPermissionExplanation(scope, deniedList, beforeRequest);
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                onPermissionRequestResult(allGranted, grantedList, deniedList);
                            });
                    break;
                case R.id.tv_exit_mine:
                    DialogUtils.showDialogTwoButton(this, "",
                            "您确定要退出登录吗？", "取 消",
                            "确 定", new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onPositive(Dialog dialog, View view) {
                                    // The MQTT service and socket are closed and all preferences
                                    // cleared before SplashActivity starts, so the new screen sees
                                    // no saved login data. The other activities are closed after
                                    // that start.
                                    zytMqttService.stop(SettingActivity.this);
                                    ClientSocketManager.getInstance().close();
                                    SpUtil.removeAll();
                                    ActivityUtil.startActivity(SplashActivity.class);
                                    ActivityUtil.closeAllActivity();
                                }
                            });
                    break;
                case R.id.ll_password_info:
                    // The "isUpdaload" preference gates this row. When it is false, the
                    // identity-verification dialog appears instead of any password screen.
                    if (SpUtil.getBoolean("isUpdaload")) {
                        if (this.payPasswordSet) {
                            //进入修改密码页
                            startActivity(new Intent(this, PasswordActivity.class));
                        } else {
                            // userRegistrationStatus and upLoadLegal stay 0 until onUserInfoLoaded
                            // runs. Before that, this branch is skipped and the pay-password
                            // screen opens directly.
                            if (userRegistrationStatus == 1 && upLoadLegal == 0) {
                                DialogUtils.showDialogTwoButton(this,
                                        "提示",
                                        registrationTip,
                                        "取消", "去上传",
                                        false, new DialogUtils.OnDialogClickListener() {
                                            @Override
                                            public void onPositive(Dialog dialog, View view) {
                                                // Opens the personal info screen with flag "1"; the
                                                // identity row opens it with flag "0".
                                                ActivityUtil.startActivity(PersonalInfoActivity.class, false, "flag", "1");
                                            }
                                        });
                            } else {
                                // Launched through the shared launcher with type 1, so the "isSet"
                                // answer under result code 116 updates the label without a reload.
                                Intent intent = new Intent(this, PayPasswordActivity.class);
                                intent.putExtra("type", 1);
                                activityResultLauncher.launch(intent);
                            }
                        }
                    } else {
                        //提示
                        DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "提示", "您的身份信息为空，请完成身份认证后，可使用此功能",
                                "取消", "去认证", false, new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onPositive(@NonNull Dialog dialog, View view) {
                                        // The "IS_ChooseRole" preference picks the verification
                                        // screen: "1" opens IdentityActivity with role "0", and
                                        // any other value, including a missing one, opens
                                        // EmployeeActivity.
                                        if ("1".equals(SpUtil.getString("IS_ChooseRole"))) {
                                            ActivityUtil.startActivity(IdentityActivity.class, false, "role", "0");
                                        } else {
                                            ActivityUtil.startActivity(EmployeeActivity.class, true, "flag", "1");
                                        }
                                    }
                                });
                    }
                    break;
                case R.id.ll_company_info:
                    // A registrationStatus of 0, which includes any tap before the profile
                    // arrives, makes the tap do nothing. Otherwise the current company is passed
                    // in, and result code 112 brings the edit back.
                    if (registrationStatus != 0) {
                        //企业信息
                        Intent intent = new Intent(this, CompanyInfoActivity.class);
                        intent.putExtra("company", company);
                        activityResultLauncher.launch(intent);
                    }
                    break;
                case R.id.ll_nickname_info:
                    // Passes both the nickname and the whole cached profile; either can still be
                    // null if the profile has not loaded yet.
                    Intent nameIntent = new Intent(this, UserNameActivity.class);
                    nameIntent.putExtra("nickname", nickname);
                    nameIntent.putExtra("user", userResp);
                    activityResultLauncher.launch(nameIntent);
                    break;
                case R.id.ll_phone_info:
                    //手机修改
                    ActivityUtil.startActivity(UpdatePhoneNumActivity.class, false, "userPhoneNum", phone);
                    break;
                case R.id.ll_identity_info:
                    if (SpUtil.getBoolean("isUpdaload")) {
                        Intent intent = new Intent(this, PersonalInfoActivity.class);
                        intent.putExtra("flag", "0");
                        activityResultLauncher.launch(intent);
                    } else {
                        //提示
                        DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "提示", "您的身份信息为空，请完成身份认证后，可使用此功能",
                                "取消", "去认证", false, new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onPositive(@NonNull Dialog dialog, View view) {
                                        if ("1".equals(SpUtil.getString("IS_ChooseRole"))) {
                                            ActivityUtil.startActivity(IdentityActivity.class, false, "role", "0");
                                        } else {
                                            ActivityUtil.startActivity(EmployeeActivity.class, true, "flag", "1");
                                        }
                                    }
                                });
                    }
                    break;
                case R.id.tv_invitation_code:
                case R.id.ll_invitation_code_right:
                    // Passes the cached code and QR URL without launching for a result; both may
                    // still be the defaults before the profile loads.
                    Intent inviteCodeIntent = new Intent(this, InvitationCodeActivity.class);
                    inviteCodeIntent.putExtra("inviteCode", inviteCode);
                    inviteCodeIntent.putExtra("qrCodeUrl", inviteQrCode);
                    startActivity(inviteCodeIntent);
                    break;
            }
        }
    }
}
