/*
 * Drives the login screen against ShipperApi: each method sends one request through addDisposable
 * and reports back by toast, by a call on the AuthView, or by changing a widget it was given. The
 * phone check shows or hides the cancellation notice and chains the ban check, whose success tells
 * the view to send an SMS code; sendSmsCode sends a signed request and loginByCode then logs in. A
 * successful login stores the login flag, token and phone in SpUtil and calls handleUserStatus,
 * which saves account flags and routes to face verification, role selection, the main tabs or back
 * to login.
 */
package com.zenvano.sfshipper.module.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.LoginTip;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.esignResp;
import com.zenvano.sfshipper.beans.request.User;
import com.zenvano.sfshipper.beans.response.IsRegisterPhone;
import com.zenvano.sfshipper.beans.response.UpDate;
import com.zenvano.sfshipper.module.employee.EmployeeActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.upIoad.IdentityActivity;
import com.zenvano.sfshipper.module.webview.WebviewActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthView;
import unnamed.ShipperApi;

/**
 * 登录Presenter
 */
class LoginPresenter extends XBasePresenter<AuthView> {
    /**
     * 构造函数
     * @param authView 接口
     */
    LoginPresenter(AuthView authView) {
        super(authView);
    }
    /**
     * 处理用户状态
     */
    private void handleUserStatus() {
        // Before branching, six fields of the result are copied into SpUtil, so they are stored
        // even when no navigation follows. The branch is on activeFlag: "4" always asks for face
        // verification; "3" asks for it only if isUpdaload is true and otherwise routes by
        // isChooseRole; "2" wipes stored data and returns to LoginActivity; "1" opens
        // MainTabActivity if isUpdaload is true and otherwise routes by isChooseRole. Any other
        // value only stores the fields.
        addDisposable(retrofitService
                        .createRs(ShipperApi.class)
                        .judgeIdCardUploaded(),
                new XBaseObserver<XBaseBean<UserInfo>>(baseView, false) {
                    @Override public void onError(String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override public void onSuccess(XBaseBean<UserInfo> baseBean) {
                        SpUtil.setString("activeFlag", baseBean.result.activeFlag);
                        SpUtil.setBoolean("isUpdaload", baseBean.result.isUpdaload);
                        SpUtil.setString("isSpecial", baseBean.result.isSpecial);
                        SpUtil.setString("isEnterprise", baseBean.result.isEnterprise);
                        SpUtil.setInt("registration", baseBean.result.registrationStatus);
                        SpUtil.setString("IS_ChooseRole", baseBean.result.isChooseRole);
                        if (baseBean.result.activeFlag.equals("4")) {
                            DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次登录需要进行人脸实名认证", "去认证", false,
                                    new DialogUtils.OnDialogClickListener() {
                                        @Override public void onPositive(Dialog dialog, View v) {
                                            faceVerify(baseBean.result.cardName, baseBean.result.idCardNumber);
                                        }
                                    });
                        } else if (baseBean.result.activeFlag.equals("3")) {
                            if (baseBean.result.isUpdaload) {
                                DialogUtils.showDialog(ActivityUtil.getCurrentActivity(), "尊敬的用户，本次登录需要进行人脸实名认证", "去认证", false,
                                        new DialogUtils.OnDialogClickListener() {
                                            @Override public void onPositive(Dialog dialog, View v) {
                                                faceVerify(baseBean.result.cardName, baseBean.result.idCardNumber);
                                            }
                                        });
                            } else {
                                // isChooseRole "1" opens IdentityActivity with role "0"; any other
                                // value, null included, opens EmployeeActivity with flag "0".
                                if ("1".equals(baseBean.result.isChooseRole)) {
                                    ActivityUtil.startActivity(IdentityActivity.class, false, "role", "0");
                                } else {
                                    ActivityUtil.startActivity(EmployeeActivity.class, true, "flag", "0");
                                }
                            }
                        } else if (baseBean.result.activeFlag.equals("2")) {
                            //清空本地数据并返回登录页
                            SpUtil.removeAll();
                            // The wipe runs first, so the token saved by the login callback and
                            // the six fields written above are gone before LoginActivity opens.
                            ActivityUtil.startActivity(LoginActivity.class);
                        } else if (baseBean.result.activeFlag.equals("1")) {
                            if (baseBean.result.isUpdaload) {
                                ActivityUtil.startActivity(MainTabActivity.class, true);
                            } else {
                                if ("1".equals(baseBean.result.isChooseRole)) {
                                    ActivityUtil.startActivity(IdentityActivity.class, false, "role", "0");
                                } else {
                                    ActivityUtil.startActivity(EmployeeActivity.class, true, "flag", "0");
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * 请求检查更新接口
     */
    public void checkAppUpdate() {
        // Compares the installed version code with the server's newVersionCode: installed 12
        // against 13 calls onUpdateInfo with the result, while 13 against 13, or 14 against 13,
        // calls onNoUpdate. Failures go to onRequestFailed rather than to a toast.
        addDisposable(retrofitService.
                        createRs(ShipperApi.class)
                        .getAppUpdate(),
                new XBaseObserver<XBaseBean<UpDate>>(baseView, false) {
                    @Override public void onError(String message) {
                        LoginPresenter.this.baseView.onRequestFailed(message);
                    }

                    @Override public void onSuccess(XBaseBean<UpDate> baseBean) {
                        if (UpdateUtils.getVersionCode(ActivityUtil.getCurrentActivity()) < baseBean.result.getNewVersionCode()) {
                            LoginPresenter.this.baseView.onUpdateInfo(baseBean.result);
                        } else {
                            LoginPresenter.this.baseView.onNoUpdate();
                        }
                    }
                }
        );
    }

    /**
     * 查询
     *
     * @param phone 手机号
     * @param llLogout 注销提示布局
     */
    public void checkPhoneVisibility(final String phone, LinearLayout llLogout) {
        // Calls checkPhone with a fixed 0. Only on success does it show llLogout when checkResult
        // is true or hide it otherwise, then chain checkUserBanned for the same phone. A failure
        // here only toasts, so the ban check and the SMS step behind it never start.
        addDisposable(retrofitService
                        .createRs(ShipperApi.class)
                        .checkPhone(phone, 0),
                new XBaseObserver<XBaseBean<IsRegisterPhone>>(baseView, false) {
                    @Override public void onError(String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override public void onSuccess(XBaseBean<IsRegisterPhone> baseBean) {
                        if (baseBean.result.checkResult) {
                            llLogout.setVisibility(View.VISIBLE);
                        } else llLogout.setVisibility(View.GONE);
                        //查询用户是否被封禁登录
                        checkUserBanned(phone);
                    }
                }
        );
    }

    /**
     * 请求取消注销申请
     */
    void cancelLogoutRequest() {
        // The result is ignored and a failure is only toasted. loginByCode starts handleUserStatus
        // right after this call, not from its success callback, so the two requests are not
        // ordered.
        addDisposable(retrofitService
                        .createRs(ShipperApi.class)
                        .cancelLogout(),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override public void onError(String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override public void onSuccess(XBaseBean baseBean) {
                    }
                }
        );
    }

    /**
     * 查询用户是否被封禁登录
     *
     * @param phone 手机号
     */
    void checkUserBanned(final String phone) {
        // The view is notified once the request succeeds, without looking at the returned value.
        // Errors go to the view rather than to a toast.
        addDisposable(retrofitService
                        .createRs(ShipperApi.class)
                        .isBanned(phone, "4"),
                new XBaseObserver<XBaseBean<String>>(baseView, false) {
                    @Override public void onError(String message) {
                        LoginPresenter.this.baseView.onRequestFailed(message);
                    }

                    @Override public void onSuccess(XBaseBean<String> baseBean) {
                        LoginPresenter.this.baseView.onSendSmsCode();
                    }
                }
        );
    }

    /**
     * 显示登录提示
     *
     * @param tvlogintip 布局
     */
    public void showLoginTip(TextView tvlogintip) {
        // Sets the given TextView to the driverTip field; on failure the view keeps whatever text
        // it had.
        addDisposable(retrofitService
                        .createRs(ShipperApi.class)
                        .getCopywritingTip(),
                new XBaseObserver<XBaseBean<LoginTip>>(baseView, false) {
                    @Override public void onError(String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override public void onSuccess(XBaseBean<LoginTip> baseBean) {
                        tvlogintip.setText(baseBean.result.driverTip);
                    }
                }
        );
    }

    /** 登录请求
     * @param phone  手机号码
     * @param code  手机验证码
     * @param cbAgreement  协议勾选状态
     * @param tenPhone  附加登录参数
     * @param etCode  验证码输入框
     */
    void loginByCode(String phone, String code, int cbAgreement, String tenPhone, EditText etCode) {
        // Checks run in order and stop at the first failure, each toasting its own string
        // resource: phone failing StringUtils.isNull, then code, then cbAgreement equal to 0. Any
        // nonzero cbAgreement passes here, while LoginInputWatcher treats only 1 as checked.
        if (StringUtils.isNull(phone)) {
            ToastUtil.showToast(XUtil.getApplication().getString(R.string.check_code_old));
        } else if (StringUtils.isNull(code)) {
            ToastUtil.showToast(XUtil.getApplication().getString(R.string.check_code));
        } else if (cbAgreement == 0) {
            ToastUtil.showToast(XUtil.getApplication().getString(R.string.read_agreement));
        } else {
            addDisposable(retrofitService
                            .createRs(ShipperApi.class)
                            .login(phone, code, "4",tenPhone),
                    new XBaseObserver<XBaseBean<User>>(baseView, false) {
                        @Override public void onSuccess(XBaseBean<User> loginBean) {
                            // A success with a null result is treated as a wrong code: nothing is
                            // stored and no navigation happens.
                            if (loginBean.result == null) {
                                ToastUtil.showToast("请输入正确验证码");
                                return;
                            }
                            // logouting "1" defers the session: the flag, token and phone are
                            // stored only if onPositive runs. A null logouting falls through to
                            // the else branch.
                            if (null != loginBean.result.logouting && loginBean.result.logouting.equals("1")) {
                                //注销中
                                DialogUtils.LogintoLogout(ActivityUtil.getCurrentActivity(),loginBean.result.accountStatusWarn, new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onPositive(Dialog dialog, View v) {
                                        // The login flag, token and phone are written before
                                        // both requests, which send the token.
                                        SpUtil.setBoolean("isLogin", true);
                                        SpUtil.setString("token", loginBean.result.token);
                                        SpUtil.setString("phone", phone);
                                        cancelLogoutRequest();
                                        handleUserStatus();
                                    }
                                });
                            }else {
                                // Any other logouting value, null included, stores the session at
                                // once and moves straight on to handleUserStatus.
                                SpUtil.setBoolean("isLogin", true);
                                SpUtil.setString("token", loginBean.result.token);
                                SpUtil.setString("phone", phone);
                                handleUserStatus();
                            }
                        }

                        @Override
                        public void onError(XBaseBean baseBean) {
                            // Only error code 300019 clears the code field; other coded errors
                            // leave the input as it is.
                            if (baseBean.code == 300019) {
                                etCode.setText("");
                            }
                        }

                        @Override public void onError(String message) {
                            ToastUtil.showToast(message);
                        }
                    }
            );
        }
    }

    /** 发送短信验证码
     * @param phone  手机号码
     * @param ticket  验证码票据
     * @param randStr  验证码随机串
     */
    void sendSmsCode(String phone,String ticket,String randStr) {
        XUtil.closeSoftKeyboard();
        // The sign is the MD5 of phone, randStr, ticket and the fixed salt joined in that order:
        // phone p, randStr r and ticket t hash p+r+t followed by the salt. Reordering or changing
        // any part yields a different sign. The same randStr and ticket are also sent as separate
        // arguments.
        addDisposable(retrofitService
                        .createRs(ShipperApi.class)
                        .sendVerificationCode(randStr, ticket, MD5Util.makeMD5(phone + randStr + ticket + "YOUR_SIGN_SALT"), phone, "1"),
                new XBaseObserver<XBaseBean>(baseView,false) {
                    @Override public void onError(String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override public void onSuccess(XBaseBean baseBean) {
                        ToastUtil.showToast("发送成功");
                    }
                }
        );
    }

    /** 设置协议
     * @param context  上下文
     * @param agreement  协议组件
     */
    void setAgreementText(Context context,TextView agreement){
        // The whole text gets a 13dp absolute size converted to pixels. Characters 7 to 16 (end
        // index 17 is exclusive) open the user agreement page, characters 18 to the end open the
        // privacy page, and character 17 stays plain. These fixed offsets tie the links to
        // positions in R.string.v_scan, so editing that string means updating the indices; text
        // shorter than 18 characters makes setSpan throw IndexOutOfBoundsException.
        String v_scan = new String(context.getString(R.string.v_scan));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(v_scan);
        //设置大小
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(context, 13)), 0, v_scan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(WebviewActivity.class,false,
                        "webPath", "https://docs.example/static/user-agreement.htm",
                        "title", "示例货运用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Both links drop the underline and take colorPrimary, so only color sets them
                // apart from the plain text.
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }, 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityUtil.startActivity(WebviewActivity.class,false,
                        "webPath", "https://docs.example/static/privacy-policy.htm",
                        "title", "示例货运隐私协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }, 18, v_scan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans react to taps; without it the links
        // are colored but do nothing. The fully transparent highlight color hides the tap
        // highlight.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setText(spannableString);
        agreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Requests a face-verification URL for the given name and ID number, with two fixed "0"
     * arguments. Once the URL arrives, it asks for camera and storage permissions before passing
     * flowId and originalUrl to the view's openEsign. It is called from the face dialogs in
     * handleUserStatus.
     */
    public void faceVerify(String cardName,String cardNO) {
        addDisposable(retrofitService
                        .createRs(ShipperApi.class)
                        .getFaceUrl(cardName,cardNO,"0", "0"),
                new XBaseObserver<XBaseBean<esignResp>>(baseView, false) {
                    // beforeRequest is ignored, so the same reason dialog appears both before the
                    // first system prompt and after a denial.
                    private static void showPermissionReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        scope.showRequestReasonDialog(deniedList, "认证需要相机和存储权限", "确定");
                    }
                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onSuccess(XBaseBean<esignResp> baseBean) {
                        // Camera is always requested. From API 33 (TIRAMISU) READ_MEDIA_IMAGES is
                        // added; below it, the read and write external storage permissions are
                        // added instead, because READ_MEDIA_IMAGES exists only from API 33.
                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.CAMERA);

                        // 根据Android版本添加对应权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                        } else {
                            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        }

                        // The current activity must be a FragmentActivity, or the cast throws
                        // ClassCastException. openEsign is called only when every requested
                        // permission is granted; any denial ends in a toast and no further
                        // request.
                        PermissionX.init((FragmentActivity) ActivityUtil.getCurrentActivity())
                                .permissions(permissions)
                                .explainReasonBeforeRequest()
                                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                        showPermissionReason(scope, deniedList, beforeRequest))
                                .request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        LoginPresenter.this.baseView.openEsign(baseBean.result.getFlowId(), baseBean.result.getOriginalUrl(), true);
                                    } else {
                                        ToastUtil.showToast("请开启相机和存储权限才能进行认证");
                                    }
                                });
                    }
                }
        );
    }
}
