/*
 * Renders the account tab. This covers a header that depends on login state (avatar, name, masked
 * phone, company, rating), a wallet panel whose amounts can be masked, and a set of entries that
 * open other screens. Login state, the enterprise flag, the hide-balance flag and dismissal of the
 * upgrade banner are read from SpUtil keys at each use, so the layout follows whatever was last
 * stored. When logged in, the presenter is asked for profile and wallet data, and its results
 * arrive in showUserProfile and showWallet. Those methods copy values into fields that the click
 * handler reads later, and money text is written only by refreshMoneyDisplay.
 */
package com.zenvano.sfshipper.module.tab.Mine;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseFragment;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.module.address.AddressListActivity;
import com.zenvano.sfshipper.module.deposit.UsersWalletActivity;
import com.zenvano.sfshipper.module.deposit.wallet.PurseSumActivity;
import com.zenvano.sfshipper.module.discuss.RatingActivity;
import com.zenvano.sfshipper.module.employee.EmployeeActivity;
import com.zenvano.sfshipper.module.employee.UpEmployeeActivity;
import com.zenvano.sfshipper.module.login.LoginActivity;
import com.zenvano.sfshipper.module.setting.SettingActivity;
import com.zenvano.sfshipper.module.setting.info.CompanyInfoActivity;
import com.zenvano.sfshipper.module.setting.info.InvitationCodeActivity;
import com.zenvano.sfshipper.module.upIoad.IdentityActivity;
import com.zenvano.sfshipper.module.webview.WebviewActivity;
import com.zenvano.sfshipper.module.worker.WorkerListActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.GlideRoundImage;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.RatingBar;

import unnamed.MineView;

/**
 * Presenter type MinePresenter is fixed by the generic argument, and the MineView overrides below
 * are the callbacks through which loaded data reaches the views.
 */
public class MineFragment extends XBaseFragment<MinePresenter> implements MineView {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_company_money)
    TextView tv_company_money;
    @BindView(R.id.tv_user_money)
    TextView tv_user_money;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    /**
     * Copies of the last profile and wallet values; they stay null until showUserProfile or
     * showWallet runs, except inviteCode, which starts non-null so the invite screen never gets a
     * null extra.
     */
    private String nickName, phone, company, inviteCode = "", headPortraitIcon, shipperReward, shipperStar, allMoney, userName, userId, userMoney, frozenMoney, cashOutMoney,
            companyMoney;
    /**
     * Both default to 0 until a profile arrives; a registrationStatus of 0 takes the same branch
     * as a fresh fragment, hiding the upgrade, company-auth and staff entries.
     */
    private int registrationStatus, comprehensiveStar;
    @BindView(R.id.tv_shouquanshutip)
    TextView tv_shouquanshutip;
    @BindView(R.id.lin_user)
    LinearLayout lin_user;
    @BindView(R.id.lin_company)
    LinearLayout lin_company;
    @BindView(R.id.rb_rating_star)
    RatingBar rb_rating_star;
    @BindView(R.id.ll_rating_star)
    LinearLayout ll_rating_star;
    @BindView(R.id.iv_actqiyerenzheng)
    ImageView iv_actqiyerenzheng;
    @BindView(R.id.lin_actqiyerenzheng)
    LinearLayout lin_actqiyerenzheng;
    @BindView(R.id.ll_unlogin)
    LinearLayout ll_unlogin;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.tv_money_top_hint)
    TextView tv_money_top_hint;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.tv_use_money)
    TextView tv_use_money;
    @BindView(R.id.tv_frozen_money)
    TextView tv_frozen_money;
    @BindView(R.id.iv_isHide)
    ImageView iv_isHide;
    @BindView(R.id.lin_upgrade)
    LinearLayout lin_upgrade;
    @BindView(R.id.tv_upgrade_close)
    LinearLayout tv_upgrade_close;
    @BindView(R.id.iv_yuangonggl)
    ImageView iv_yuangonggl;
    @BindView(R.id.ll_yuangonggl)
    LinearLayout ll_yuangonggl;
    @BindView(R.id.tv_unlogin)
    TextView tv_unlogin;
    @BindView(R.id.lin_actAddress)
    LinearLayout lin_actAddress;
    @BindView(R.id.lin_actUser)
    LinearLayout lin_actUser;
    @BindView(R.id.tv_is_real_name)
    ImageView tv_is_real_name;
    @BindView(R.id.tv_upgrade)
    TextView tv_upgrade;
    @BindView(R.id.rl_money)
    RelativeLayout rl_money;
    @BindView(R.id.ll_qr_code)
    LinearLayout ll_qr_code;
    @BindView(R.id.ll_activities)
    LinearLayout ll_activities;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;

    @Override
    protected MinePresenter createPresenter() {
        // The fragment itself is handed to the presenter as its view.
        return new MinePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_zyt;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Logged-out branch strips the header down to the login prompt and a bundled default
        // avatar, because no presenter data will arrive to fill it.
        if (SpUtil.getBoolean("isLogin")) {
            ll_unlogin.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
            presenter.loadUserInfo();
            // cacheUserInfo is called only here, while loadUserInfo is called again by onResume on
            // every resume while logged in.
            presenter.cacheUserInfo();
        } else {
            ll_yuangonggl.setVisibility(View.GONE);
            iv_yuangonggl.setVisibility(View.GONE);
            ll_unlogin.setVisibility(View.VISIBLE);
            ll_login.setVisibility(View.GONE);
            ll_company.setVisibility(View.GONE);
            iv_actqiyerenzheng.setVisibility(View.GONE);
            lin_actqiyerenzheng.setVisibility(View.GONE);
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .priority(Priority.IMMEDIATE)
                    .transform(new GlideRoundImage());
            // Same rounded, centre-cropped style as the remote avatar in showUserProfile, but with
            // no signature, since a bundled drawable needs no cache busting.
            Glide.with(iv_head.getContext()).load(R.drawable.head_logo).apply(options).into(iv_head);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_money.getLayoutParams();
            // Panel height is 100 passed through DensityUtils.dip2px, shorter than the 110 or 130
            // set in showWallet, because the logged-out panel shows no split rows.
            layoutParams.height = DensityUtils.dip2px(getActivity(), 100);
            ll_money.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text and dark navigation icons over a transparent status bar; nothing
        // takes effect until init() is called at the end of the chain.
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .init();

    }

    //个人信息
    @Override
    public void showUserProfile(UserResp user) {
        nickName = user.getNickName();
        userName = user.getUserName();
        company = user.getCompany();
        phone = user.getPhone();
        headPortraitIcon = user.getHeadPortraitIcon();
        inviteCode = user.getInviteCode();
        shipperReward = user.getShipperReward();//活动中心
        shipperStar = user.getShipperStar();//在线之星
        registrationStatus = user.getRegistrationStatus();
        userId = user.getUserId();
        comprehensiveStar = user.getComprehensiveStar();
        // The status is persisted under "registration" before any branch runs, so the stored value
        // is updated even for statuses 5 and above, which match no branch and leave every entry's
        // visibility as it was.
        SpUtil.setInt("registration", user.getRegistrationStatus());
        if (registrationStatus == 0) {
            lin_upgrade.setVisibility(View.GONE);
            lin_actqiyerenzheng.setVisibility(View.GONE);
            iv_actqiyerenzheng.setVisibility(View.GONE);
            ll_yuangonggl.setVisibility(View.GONE);
            iv_yuangonggl.setVisibility(View.GONE);
        } else if (registrationStatus == 1) {
            // Status 1 shows the upgrade banner until the user closes it once; tv_upgrade_close in
            // onViewClicked stores key_last_joinbottom as true, which keeps it hidden on every
            // later profile load.
            if (!SpUtil.getBoolean("key_last_joinbottom")) {
                lin_upgrade.setVisibility(View.VISIBLE);
            } else {
                lin_upgrade.setVisibility(View.GONE);
            }
            lin_actqiyerenzheng.setVisibility(View.VISIBLE);
            iv_actqiyerenzheng.setVisibility(View.VISIBLE);
            ll_yuangonggl.setVisibility(View.GONE);
            iv_yuangonggl.setVisibility(View.GONE);
            // Label choice depends only on whether getEnterpriseAuth is a null string; statuses 3
            // and 4 use the same test.
            tv_shouquanshutip.setText(StringUtils.isNullString(user.getEnterpriseAuth()) ? "补充授权书" : "授权书已上传");
        } else if (registrationStatus == 2) {
            ll_yuangonggl.setVisibility(View.VISIBLE);
            iv_yuangonggl.setVisibility(View.VISIBLE);
            lin_actqiyerenzheng.setVisibility(View.VISIBLE);
            iv_actqiyerenzheng.setVisibility(View.VISIBLE);
            tv_shouquanshutip.setVisibility(View.GONE);
            lin_upgrade.setVisibility(View.GONE);
        } else if (registrationStatus == 3) {
            ll_yuangonggl.setVisibility(View.VISIBLE);
            iv_yuangonggl.setVisibility(View.VISIBLE);
            lin_upgrade.setVisibility(View.GONE);
            tv_shouquanshutip.setText(StringUtils.isNullString(user.getEnterpriseAuth()) ? "补充授权书" : "授权书已上传");
            lin_actqiyerenzheng.setVisibility(View.VISIBLE);
            iv_actqiyerenzheng.setVisibility(View.VISIBLE);
        } else if (registrationStatus == 4) {
            lin_upgrade.setVisibility(View.GONE);
            ll_yuangonggl.setVisibility(View.GONE);
            iv_yuangonggl.setVisibility(View.GONE);
            tv_shouquanshutip.setText(StringUtils.isNullString(user.getEnterpriseAuth()) ? "补充授权书" : "授权书已上传");
            lin_actqiyerenzheng.setVisibility(View.VISIBLE);
            iv_actqiyerenzheng.setVisibility(View.VISIBLE);
        }


        // A star value of 0 hides the rating row entirely; any other value shows it.
        ll_rating_star.setVisibility(comprehensiveStar == 0 ? View.GONE : View.VISIBLE);
        // Values above 5 are clamped, e.g. 7 displays as 5 stars while 3 displays as 3; values
        // below 0 pass through unchanged.
        if (comprehensiveStar >= 5) {
            rb_rating_star.setStar(5);
        } else {
            rb_rating_star.setStar(comprehensiveStar);
        }

        tv_is_real_name.setVisibility(user.isRealName() == 1 ? View.VISIBLE : View.GONE);
        ll_company.setVisibility(View.GONE);

        // Falls back to userName when nickName is a null string.
        if (StringUtils.isNullString(nickName)) {
            tv_nickname.setText(userName);
        } else {
            tv_nickname.setText(nickName);
        }

        tv_phone.setText(StringUtils.phoneNumProtect(phone));
        // Test is on user.getCompany() with StringUtils.isNull, while the shown value is the
        // company field copied from the same getter above.
        tv_company.setText(StringUtils.isNull(user.getCompany()) ? "请完善公司信息" : company);
        // With no icon URL the previous image stays in place: the default avatar, or whatever an
        // earlier load set.
        if (!StringUtils.isNull(user.getHeadPortraitIcon())) {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .priority(Priority.IMMEDIATE)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .placeholder(iv_head.getDrawable())
                    .transform(new GlideRoundImage());
            Glide.with(iv_head.getContext()).load(user.getHeadPortraitIcon()).apply(options).into(iv_head);
        }
    }

    //余额
    @Override
    public void showWallet(XBaseBean<WalletInfo> responese) {
        // All five amounts go through StringUtils.changeF2Y; any result that is a null string is
        // later replaced by fillDefaultMoney before being shown.
        userMoney = StringUtils.changeF2Y(responese.result.totalAmount);
        frozenMoney = StringUtils.changeF2Y(responese.result.frozenAmount);
        cashOutMoney = StringUtils.changeF2Y(responese.result.cashOutAmount);
        allMoney = StringUtils.changeF2Y(responese.result.all);
        companyMoney = StringUtils.changeF2Y(responese.result.company);
        String isEnterprise = SpUtil.getString("isEnterprise");
        // isEnterprise equal to "1" selects the company layout, which has a taller panel (130) and
        // a total-amount label; any other value, including absent, selects the personal layout at
        // 110.
        if (!StringUtils.isNull(isEnterprise) && isEnterprise.equals("1")) {
            lin_company.setVisibility(View.VISIBLE);
            lin_user.setVisibility(View.GONE);
            tv_money_top_hint.setText("总金额(元)");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_money.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(getActivity(), 130);
            ll_money.setLayoutParams(layoutParams);
        } else {
            lin_company.setVisibility(View.GONE);
            lin_user.setVisibility(View.VISIBLE);
            tv_money_top_hint.setText("可提现金额(元)");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_money.getLayoutParams();
            layoutParams.height = DensityUtils.dip2px(getActivity(), 110);
            ll_money.setLayoutParams(layoutParams);
        }
        //余额金额
        if (!SpUtil.getBoolean("isHide") && SpUtil.getBoolean("isLogin")) {
            fillDefaultMoney();
            refreshMoneyDisplay(true);
            return;
        }
        // Masked path skips fillDefaultMoney, because masked text never reads the amount fields.
        refreshMoneyDisplay(false);
    }

    /**
     * Replaces each null-string amount with a dash placeholder. The hide toggle can call
     * refreshMoneyDisplay(true) before any wallet response has arrived; without this, all five
     * fields would still be null and the TextViews would be set to null.
     */
    private void fillDefaultMoney() {
        if (StringUtils.isNullString(userMoney)) {
            userMoney = "--.--";
        }
        if (StringUtils.isNullString(frozenMoney)) {
            frozenMoney = "--.--";
        }
        if (StringUtils.isNullString(cashOutMoney)) {
            cashOutMoney = "--.--";
        }
        if (StringUtils.isNullString(companyMoney)) {
            companyMoney = "--.--";
        }
        if (StringUtils.isNullString(allMoney)) {
            allMoney = "--.--";
        }
    }

    /**
     * With show false every amount becomes five asterisks. The eye icon swaps between the two
     * drawables, so the icon always reflects the state just written.
     */
    private void refreshMoneyDisplay(boolean show) {
        String isEnterprise = SpUtil.getString("isEnterprise");
        // The top figure is cashOutMoney for personal accounts and allMoney for enterprise ("1")
        // accounts; the frozen, user and company rows are filled the same way for both.
        if (StringUtils.isNull(isEnterprise) || !isEnterprise.equals("1")) {
            tv_use_money.setText(show ? cashOutMoney : "*****");
        } else {
            tv_use_money.setText(show ? allMoney : "*****");
        }
        tv_frozen_money.setText(show ? frozenMoney : "*****");
        tv_user_money.setText(show ? userMoney : "*****");
        tv_company_money.setText(show ? companyMoney : "*****");
        iv_isHide.setBackgroundResource(show ? R.drawable.image_look_pass : R.drawable.image_look);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Wallet data is fetched only here, so a logged-out fragment never calls showWallet and
        // the panel keeps the state set in initData.
        if (SpUtil.getBoolean("isLogin")) {
            presenter.loadWallet();
            presenter.loadUserInfo();
        }
    }

    @OnClick({R.id.ll_unlogin, R.id.ll_yuangonggl, R.id.lin_actUser, R.id.ll_company, R.id.iv_head, R.id.lin_actAddress, R.id.lin_actPrivacyPloicy, R.id.lin_isHide,
            R.id.lin_actAboutus, R.id.rl_money, R.id.iv_isHide, R.id.ll_activities, R.id.tv_upgrade_close,
            R.id.ll_qr_code, R.id.lin_upgrade, R.id.lin_actqiyerenzheng, R.id.lin_actEventTime, R.id.ll_login, R.id.ll_rating_star, R.id.rl_money_upgrade})
    public void onViewClicked(View view) {
        // The soft keyboard is closed before the isFastClick check, so it happens even for clicks
        // that are then ignored.
        XUtil.closeSoftKeyboard();

        // Handlers run only when XUtil.isFastClick() returns true; otherwise the click does
        // nothing beyond closing the keyboard.
        if (XUtil.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_upgrade_close://转小哥关闭
                    lin_upgrade.setVisibility(View.GONE);
                    SpUtil.setBoolean("key_last_joinbottom", true);
                    break;
                case R.id.iv_head:
                case R.id.ll_login:
                case R.id.lin_actUser:
                case R.id.ll_company:
                    // Header taps go to settings when logged in and to login otherwise. The staff,
                    // upgrade, company-auth, rating, about and privacy entries below open their
                    // screens without this check.
                    if (SpUtil.getBoolean("isLogin")) {
                        ActivityUtil.startActivity(SettingActivity.class);
                    } else {
                        ActivityUtil.startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.ll_yuangonggl:
                    ActivityUtil.startActivity(WorkerListActivity.class);
                    break;
                case R.id.lin_actAddress:
                    if (SpUtil.getBoolean("isLogin")) {
                        ActivityUtil.startActivity(AddressListActivity.class);
                    } else {
                        ActivityUtil.startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.lin_actPrivacyPloicy:
                    //隐私政策
                    openWebPage("法律说明", "https://docs.example/static/privacy-policy.htm", "2");
                    break;
                case R.id.lin_actAboutus:
                    ActivityUtil.startActivity(AboutActivity.class);
                    break;
                case R.id.lin_actEventTime://活动中心
                    if (SpUtil.getBoolean("isLogin")) {
                        // shipperReward is the page URL from the last profile; if it is a null
                        // string, or no profile has loaded yet, a toast is shown instead of an
                        // empty web page.
                        if (StringUtils.isNullString(shipperReward)) {
                            ToastUtil.showToast("此活动暂未开始，敬请期待");
                        } else {
                            openWebPage("活动中心", shipperReward, "2");
                        }
                    } else {
                        ActivityUtil.startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.iv_isHide:
                case R.id.lin_isHide:
                    //隐藏余额
                    if (SpUtil.getBoolean("isHide") || !SpUtil.getBoolean("isLogin")) {
                        fillDefaultMoney();
                        refreshMoneyDisplay(true);
                        SpUtil.setBoolean("isHide", false);
                    } else {
                        refreshMoneyDisplay(false);
                        SpUtil.setBoolean("isHide", true);
                    }
                    break;
                case R.id.ll_activities://在线之星
                    if (SpUtil.getBoolean("isLogin")) {
                        if (StringUtils.isNullString(shipperStar)) {
                            ToastUtil.showToast("此活动暂未开始，敬请期待");
                        } else {
                            openWebPage("在线之星", shipperStar, "2");
                        }
                    } else {
                        ActivityUtil.startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.rl_money:
                case R.id.rl_money_upgrade:
                    //我的钱包
                    if (SpUtil.getBoolean("isLogin")) {
                        // The wallet needs both login and the isUpdaload flag. Without the flag, a
                        // two-button dialog offers verification, and the target of its positive
                        // button depends on IS_ChooseRole.
                        if (SpUtil.getBoolean("isUpdaload")) {
                            String isEnterprise = SpUtil.getString("isEnterprise");
                            // Same enterprise test as showWallet: "1" opens the company purse
                            // screen; any other value opens the personal wallet.
                            if (!StringUtils.isNull(isEnterprise) && isEnterprise.equals("1")) {
                                ActivityUtil.startActivity(PurseSumActivity.class);
                            } else {
                                ActivityUtil.startActivity(UsersWalletActivity.class);
                            }
                        } else {
                            DialogUtils.showDialogTwoButton(getActivity(), "提示", "您的身份信息为空，请完成身份认证后，可使用此功能", "取消", "去认证", false, new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onPositive(Dialog dialog, View view) {
                                    // IS_ChooseRole equal to "1" opens IdentityActivity with role
                                    // "0". Any other value opens EmployeeActivity with flag "1"
                                    // and true as the boolean argument.
                                    if ("1".equals(SpUtil.getString("IS_ChooseRole"))) {
                                        ActivityUtil.startActivity(IdentityActivity.class, false, "role", "0");
                                    } else {
                                        ActivityUtil.startActivity(EmployeeActivity.class, true, "flag", "1");
                                    }
                                }
                            });
                        }
                    } else {
                        ActivityUtil.startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.ll_qr_code:
                    if (SpUtil.getBoolean("isLogin")) {
                        // Passes whatever inviteCode the last profile load stored, or its initial
                        // non-null value if none has loaded.
                        ActivityUtil.startActivity(InvitationCodeActivity.class, false, "inviteCode", inviteCode);
                    } else {
                        ActivityUtil.startActivity(LoginActivity.class);
                    }
                    break;
                case R.id.lin_upgrade://转小哥
                    ActivityUtil.startActivity(UpEmployeeActivity.class);
                    break;

                case R.id.lin_actqiyerenzheng:
                    ActivityUtil.startActivity(CompanyInfoActivity.class);
                    break;
                case R.id.ll_rating_star:
                    // userId is null until showUserProfile runs, but the rating row only becomes
                    // visible after a profile with a non-zero star value, so this extra is
                    // normally set by then.
                    ActivityUtil.startActivity(RatingActivity.class, false, "userId", userId);
                    break;
                case R.id.ll_unlogin:
                    ActivityUtil.startActivity(LoginActivity.class);
                    break;
            }
        }
    }

    /**
     * The last extra is sent as the given title-transparency value.
     */
    private void openWebPage(String title, String url, final String titleTransparent) {
        // Extras are passed as key/value pairs in order: webPath, then title, then
        // isTitleTransparen. Every caller in this fragment passes "2" for the last one.
        ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", url, "title", title, "isTitleTransparen", titleTransparent);
    }
}
