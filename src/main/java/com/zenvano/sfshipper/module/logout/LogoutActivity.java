/*
 * Runs a five-step account cancellation flow on one screen: agreeing to the cancellation
 * agreement, checking conditions, choosing a reason, confirming with an SMS code, and showing the
 * result before signing out. setStep decides which of five panels is visible, and the toolbar back
 * view and the hardware back key each move one step down. Requests go through the presenter, and
 * results come back through the LogoutView callbacks, where onLogoutInfoLoaded fills the condition
 * list, the reason radio group and two HTML WebViews. The reason confirmed at step 3 is kept in
 * fields and sent with the SMS code at step 4, and onLogoutSuccess then starts a three-second
 * countdown that tears down the session.
 */
package com.zenvano.sfshipper.module.logout;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jalderix.socket.client.ClientSocketManager;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.LogoutLimitAdapter;
import com.zenvano.sfshipper.adapter.logoutOrderDialogAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.Condition;
import com.zenvano.sfshipper.beans.model.LogoutInfoResponse;
import com.zenvano.sfshipper.beans.model.ShipperLogoutReason;
import com.zenvano.sfshipper.beans.model.Unfinished;
import com.zenvano.sfshipper.module.deposit.UsersWalletActivity;
import com.zenvano.sfshipper.module.deposit.wallet.PurseSumActivity;
import com.zenvano.sfshipper.module.employee.EmployeeActivity;
import com.zenvano.sfshipper.module.login.SplashActivity;
import com.zenvano.sfshipper.module.upIoad.IdentityActivity;
import com.zenvano.sfshipper.module.webview.WebviewActivity;
import com.zenvano.sfshipper.service.zytMqttService;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.MyRadioGroup;
import com.zenvano.sfshipper.util.view.SmsCodeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogoutView;

public class LogoutActivity extends XBaseActivity<LogoutPresenter>
        implements LogoutView {

    /**
     * Set only when a reason whose trimmed name is "其他" is built in addReasonOptions; compared
     * with checked radio ids to decide whether the free-text reason box is shown and required.
     */
    private int otherOptionId = -1; // 记录"其他"选项的ID
    @BindView(R.id.rgDynamicOptions)
    MyRadioGroup rgDynamicOptions;
    @BindView(R.id.et_other_reason)
    DeplayInputCharacterLenghtEditText etOtherReason;
    @BindView(R.id.et_code)
    EditText mEtCode;


    @BindView(R.id.tv_getCode)
    TextView tvGetCode;

    /**
     * Three-second countdown created in setStep(5); its onFinish performs the sign-out, and
     * onKeyDown may run it early.
     */
    private CountDownTimer logoutTimer;
    /**
     * Sixty-second cooldown for the "get code" text, created in initData and started on each
     * accepted tv_getCode tap.
     */
    private CodeCountDownTimer codeTimer;

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_yanzheng)
    Button tv_yanzheng;
    @BindView(R.id.tv_save)
    Button tv_save;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.webViewHint)
    WebView webViewHint;
    @BindView(R.id.webViewTip)
    WebView webViewTip;

    @BindView(R.id.scl3)
    ScrollView scl3;

    @BindView(R.id.scl4)
    ScrollView scl4;

    @BindView(R.id.lin_logouy1)
    LinearLayout lin_logouy1;
    @BindView(R.id.lin_logouy2)
    LinearLayout lin_logouy2;
    @BindView(R.id.lin_logouy3)
    LinearLayout lin_logouy3;
    @BindView(R.id.lin_logouy4)
    LinearLayout lin_logouy4;
    @BindView(R.id.lin_logouy5)
    LinearLayout lin_logouy5;

    @BindView(R.id.ivChoose)
    ImageView ivChoose;

    @BindView(R.id.tv_over)
    TextView tv_over;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_zxzh_1)
    ImageView iv_zxzh_1;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_nextyy)
    Button tv_nextyy;

    @BindView(R.id.tv_phonetitle)
    TextView tv_phonetitle;

    @BindView(R.id.tv_phonecode)
    TextView tv_phonecode;

    @BindView(R.id.rv_logout_limit)
    RecyclerView rvLogoutLimit;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nested_scroll_view;

    @BindView(R.id.iv_refurbish)
    ImageView iv_refurbish;

    /**
     * Starts with an empty list in initView and is refilled by setNewData whenever logout info
     * loads.
     */
    LogoutLimitAdapter limitAdapter;

    /**
     * Wraps the SMS sending step; its callback hands both values to sendVerifyCode, which adds the
     * stored phone.
     */
    SmsCodeView smsCodeView;

    /**
     * Kept so a later reload can refresh or dismiss the unfinished-order list while it is open.
     */
    Dialog bottomDialog;

    /**
     * Taken from the latest logout info; shown in the bottom dialog opened from condition row 1.
     */
    List<Unfinished> unfinishedOrders;

    /**
     * Captured through the dialog's onadapter callback, which lets onLogoutInfoLoaded push fresh
     * data into an open dialog.
     */
    logoutOrderDialogAdapter orderDialogAdapter;

    /**
     * Text shown in the confirmation dialog of onNeedConfirm.
     */
    String stopWarning;

    /**
     * Both are set only when the confirmation dialog's positive button is pressed, and sent with
     * the SMS code at step 4.
     */
    String reasonText;
    String reasonId;
    /**
     * Read from preferences in initView; used for the masked labels, the send-code check and both
     * presenter calls.
     */
    String phone;

    /**
     * Current step from 1 to 5, mirrored by setStep and read by back handling and onResume.
     */
    int step = 1;
    // 注销条件
    boolean canNext = false;

    // 是否同意协议
    int agreed = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initData() {
        // 60 seconds in 1-second ticks; a tick with 45300 ms left shows "45秒后重试".
        codeTimer = new CodeCountDownTimer(60000, 1000);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue_base)
                .statusBarDarkFont(true)
                .init();

        tvTitle.setTextColor(getResources().getColor(R.color.white));

        // Shows only the first panel before any data arrives.
        setStep(1);

        phone = SpUtil.getString("phone");
        // Both labels show the phone only after passing it through phoneNumProtect.
        tv_phonecode.setText("请输入" + StringUtils.phoneNumProtect(phone) + "收到的短信验证码");
        tv_phonetitle.setText("将" + StringUtils.phoneNumProtect(phone) + "所绑定的账号注销");

        // 禁用WebView的滚动
        setupWebView(webViewHint);
        setupWebView(webViewTip);
        // 为ScrollView添加触摸事件监听器
        bindScrollTouch(scl3);
        bindScrollTouch(scl4);
        // Image size is a fixed fraction of screen width in both directions, so it scales with the
        // device: on a 1080 px wide screen, width is 1080 * 0.29333332 = 316.8, cut to 316 px, and
        // height is 1080 * 0.28266665 = 305.3, cut to 305 px.
        float scale = DensityUtils.getScreenWidth(this);  //屏幕宽度
        float WIDTH   = scale * 0.29333332f;
        float HEIGHT  = scale * 0.28266665f;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) WIDTH, (int) HEIGHT);

        // Negative top and right margins push the image past the top-right corner of its
        // FrameLayout; bringToFront makes it draw over sibling views there.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.topMargin = DensityUtils.dp2px(this,-12);
        params.rightMargin = DensityUtils.dp2px(this,-10);

        // 应用样式
        iv_zxzh_1.setLayoutParams(params);
        iv_zxzh_1.bringToFront();

        String agree = "我已阅读并同意《用户注销协议》";
        SpannableStringBuilder ssb = new SpannableStringBuilder(agree);
        ClickableSpan xieyi = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in the in-app WebviewActivity with a fixed title; false
                // is passed as the second argument of ActivityUtil.startActivity.
                ActivityUtil.startActivity(
                        WebviewActivity.class,
                        false,
                        "webPath","https://docs.example/static/%E8%B4%A7%E4%B8%BB%E6%B3%A8%E9%94%80%E5%8D%8F%E8%AE%AE.html",
                        "title", "用户注销协议"
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 设置文本颜色为蓝色
                ds.setUnderlineText(false);        // 设置无下划线
                ds.setColor(getResources().getColor(R.color.base_text_blue));
            }
        };
        // Index 7 is the "《" in the agreement sentence, so only "《用户注销协议》" through the end of the
        // string is clickable.
        ssb.setSpan(xieyi,
                7, agree.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置TextView可点击
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xieyi.setText(ssb);
        //去掉点击的背景颜色
        tv_xieyi.setHighlightColor(Color.parseColor("#00000000"));
        nested_scroll_view.setOverScrollMode(View.OVER_SCROLL_NEVER);//去掉滑动到底再次滑动后出现的阴影
        rvLogoutLimit.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // The conditions list gets its rows later; a tap on a row's right button is forwarded by
        // position to onItemAction.
        rvLogoutLimit.setLayoutManager(new LinearLayoutManager(this));
        List<Condition> conditions = new ArrayList<>();
        limitAdapter = new LogoutLimitAdapter(this, R.layout.item_logout_limits, conditions);
        rvLogoutLimit.setAdapter(limitAdapter);
        limitAdapter.setOnRightBtnClickListener(position -> {
            onItemAction((int) position);
        });

        // The callback's two values are passed through unchanged to the presenter together with
        // the stored phone.
        smsCodeView = new SmsCodeView(this, (a, b) -> {
            sendVerifyCode(a, b);
        });
    }

    @Override
    protected LogoutPresenter createPresenter() {
        return new LogoutPresenter(this);
    }

    /**
     * Returns true for a null or empty list and false as soon as any non-null condition has status
     * "1"; statuses "0","1" give false, statuses "0","0" give true.
     */
    public boolean checkConditions(List<Condition> conditions) {
        if (conditions == null || conditions.isEmpty()) {
            return true;
        }

        for (Condition condition : conditions) {
            if (condition != null && condition.getStatus().equals("1")) {
                return false;
            }
        }

        return true;
    }


    /**
     * Refreshes everything on screen from one response: HTML tips, reason options, condition rows
     * and the next-button colour, and an open unfinished-order dialog.
     */
    @Override
    public void onLogoutInfoLoaded(LogoutInfoResponse logoutInfo) {
        // 处理注销信息的显示
        stopWarning = logoutInfo.getStopWarn();   // 停止警告信息
        unfinishedOrders = logoutInfo.getUnfinished();

        loadHtmlContent(logoutInfo.getImportWarn(), webViewTip);
        loadHtmlContent(logoutInfo.getConditionsWarn(), webViewHint);

        //动态添加原因选项
        addReasonOptions(logoutInfo.getShipperLogoutReason());

        // 处理注销条件列表
        List<Condition> conditions = logoutInfo.getConditionList();
        limitAdapter.setNewData(conditions);
        canNext = checkConditions(conditions);
        // The colour only signals the state; the tv_next click handler checks canNext again before
        // moving to step 3.
        tv_next.setBackgroundResource(canNext ? R.drawable.bg_blue_round : R.drawable.bg_gray_round);
        // If the order dialog is open when new data arrives, it closes once no unfinished orders
        // remain, or else shows the new list.
        if (bottomDialog != null && orderDialogAdapter != null && bottomDialog.isShowing()) {
            if (unfinishedOrders.isEmpty()) {
                bottomDialog.dismiss();
            } else {
                orderDialogAdapter.setNewData(unfinishedOrders);
            }
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Step 5 shows the result panel and starts the countdown that ends the session.
        setStep(5);
    }

    @Override
    public void onNeedConfirm(String reason, Integer reasonId) {
        DialogUtils.LogouttoConfirm(this, stopWarning, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View view) {
                LogoutActivity.this.reasonText = reason;
                LogoutActivity.this.reasonId = reasonId + "";
                setStep(4);
            }
        });
    }

    /**
     * Rebuilds the radio group from scratch, so any earlier selection is dropped and each option
     * gets a fresh view id recorded in reasonIds.
     */
    private void addReasonOptions(List<ShipperLogoutReason> reasons) {
        reasonIds.clear();
        rgDynamicOptions.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this);
        int size = reasons.size();
        for (int i = 0; i < size; i++) {
            ShipperLogoutReason reason = reasons.get(i);
            String text = reason.getName();
            View item = inflater.inflate(R.layout.item_logout_reason, rgDynamicOptions, false);
            RadioButton radio = item.findViewById(R.id.radio_btn);
            View line = item.findViewById(R.id.line);
            // Generated ids keep each radio unique inside the group, which the group needs to
            // check exactly one option at a time.
            int generateViewId = View.generateViewId();
            radio.setId(generateViewId);
            radio.setText(text);
            reasonIds.put(generateViewId, reason.getId());
            if ("其他".equals(text.trim())) {
                otherOptionId = generateViewId;
            }
            // The last option hides its divider line.
            if (i == size - 1) {
                line.setVisibility(View.GONE);
            }
            rgDynamicOptions.addView(item);
        }
        // 设置选项选择监听器
        rgDynamicOptions.setOnCheckedChangeListener(this::onReasonChecked);
        // 监听输入框文本变化
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The verify button turns blue at four or more characters: "123" stays gray,
                // "1234" turns blue.
                int len = mEtCode.getText().length();
                boolean canclick = len > 3;
                tv_yanzheng.setBackgroundResource(canclick ? R.drawable.bg_blue_round : R.drawable.bg_gray_round);
            }
        });
        // 输入框文本变化监听
        etOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only affects the button while the "其他" option is checked.
                if (rgDynamicOptions.getCheckedRadioButtonId() == otherOptionId) {
                    String content = s.toString().trim();
                    updateNextButton(otherOptionId, content);
                }
            }
        });
    }

    /**
     * Maps each generated radio view id to the server's reason id; a checked id missing here means
     * the options were rebuilt after it was checked.
     */
    private SparseArray<Integer> reasonIds = new SparseArray<>();

    /**
     * Leaving the "其他" option clears the text box, so a later non-"其他" submit sends an empty
     * reason text.
     */
    private void onReasonChecked(MyRadioGroup group, int checkedId) {
        if (checkedId == otherOptionId) {
            etOtherReason.setVisibility(View.VISIBLE);
            etOtherReason.requestFocus();
            updateNextButton(checkedId, etOtherReason.getText().toString().trim());
        } else {
            etOtherReason.setVisibility(View.GONE);
            etOtherReason.setText("");
            updateNextButton(checkedId, "");
        }
    }

    /**
     * Blue only when some option is checked and, for "其他", the trimmed text is non-empty; "其他"
     * with "  " stays gray.
     */
    private void updateNextButton(int checkedRadioButtonId, String text) {
        boolean enabled = checkedRadioButtonId != -1
                && (checkedRadioButtonId != otherOptionId || !TextUtils.isEmpty(text));
        tv_nextyy.setBackgroundResource(enabled ? R.drawable.bg_blue_round : R.drawable.bg_gray_round);
    }

    /**
     * Accepts 0 to 5: 0 finishes the activity, 5 switches to the green result style and starts the
     * sign-out countdown, and any other value indexes past the title and panel arrays.
     */
    void setStep(int step) {
        if (step == 0) {
            finish();
            return;
        }
        if (step == 5) {
            this.ShowBack.setVisibility(View.GONE);
            this.toolbar.setBackgroundColor(getResources().getColor(R.color.green));
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.green)
                    .statusBarDarkFont(true)
                    .init();
            logoutTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: with 2400 ms left, 2400 / 1000 = 2 and the label shows "(3s)".
                    LogoutActivity.this.runOnUiThread(() -> {
                        // 秒数+1显示
                        int remainingSecond = (int) (millisUntilFinished / 1000);
                        tv_over.setText("(" + (remainingSecond + 1) + "s)");
                    });
                }

                @Override
                public void onFinish() {
                    // Order matters here: the MQTT service and socket are stopped before
                    // preferences are cleared, then the splash screen is started before every
                    // other activity is closed. Any exception from these steps is caught and not
                    // rethrown.
                    try {
                        zytMqttService.stop(ActivityUtil.getCurrentActivity());
                        ClientSocketManager.getInstance().close();
                        SpUtil.removeAll();
                        ActivityUtil.startActivity(SplashActivity.class);
                        ActivityUtil.closeAllActivity();
                    } catch (Exception ex) {
                    }
                }
            };
            logoutTimer.start();
        } else {
            this.ShowBack.setVisibility(View.VISIBLE);
            this.toolbar.setBackgroundColor(getResources().getColor(R.color.blue_base));
        }
        // Example: step 3 sets the title "注销原因" and shows only lin_logouy3.
        this.step = step;
        LinearLayout[] lines = {lin_logouy1, lin_logouy2, lin_logouy3, lin_logouy4, lin_logouy5};
        String[] titles = {"注销账号", "注销条件校验", "注销原因", "注销账号验证", "账号注销结果"};
        tvTitle.setText(titles[step - 1]);
        for (int i = 0; i < 5; i++) {
            lines[i].setVisibility(i == step - 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void sendVerifyCode(String mobile, String token) {
        presenter.sendVerifyCode(this.phone, mobile, token);
    }

    /**
     * Acts only when XUtil.isFastClick() returns true. Row 0 opens a wallet screen, or an identity
     * prompt if no identity upload is recorded; row 1 opens the unfinished-order dialog; row 2
     * dials the service number.
     */
    private void onItemAction(int position) {
        if (!XUtil.isFastClick()) {
            return;
        }
        if (position == 0) {
            if (SpUtil.getBoolean("isUpdaload")) {
                String isEnterprise = SpUtil.getString("isEnterprise");
                // "1" in isEnterprise picks the enterprise wallet screen, and anything else picks
                // the personal one.
                if (!StringUtils.isNull(isEnterprise) && isEnterprise.equals("1")) {//企业用户
                    ActivityUtil.startActivity(PurseSumActivity.class);
                } else {
                    ActivityUtil.startActivity(UsersWalletActivity.class);
                }
            } else {
                DialogUtils.showDialogTwoButton(this, "提示", "您的身份信息为空，请完成身份认证后，可使用此功能", "取消", "去认证", false,
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onPositive(final Dialog dialog, View view) {
                                // Depending on IS_ChooseRole, the prompt leads either to identity
                                // upload with role "0" or to the employee screen with flag "1".
                                if ("1".equals(SpUtil.getString("IS_ChooseRole"))) {

                                    ActivityUtil.startActivity(IdentityActivity.class,
                                            false,
                                            "role",
                                            "0"
                                    );
                                } else {
                                    ActivityUtil.startActivity(EmployeeActivity.class,
                                            true,
                                            "flag",
                                            "1");
                                }
                            }
                        });
            }
        }
        if (position == 1) {
            // The dialog's adapter comes back through onadapter so later reloads can update it,
            // and tapping an order asks the presenter to open it by route id.
            bottomDialog = BottomDialogUtils.LogoutOrders(
                    this,
                    unfinishedOrders,
                    new BottomDialogUtils.OnDialogClickListener() {
                        @Override
                        public void onadapter(logoutOrderDialogAdapter orderDialogAdapter) {
                            LogoutActivity.this.orderDialogAdapter = orderDialogAdapter;
                        }

                        @Override
                        public void onPositive(String orderNo, String routeId) {
                            presenter.openOrderDetails(routeId);
                        }
                    }
            );
        }
        if (position == 2) {
            ShipperUtils.callPhone(this, getResources().getString(R.string.service_number));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish calls from touching this activity's views
        // after it is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        if (logoutTimer != null) {
            logoutTimer.cancel();
            logoutTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on every step: step 5 runs the sign-out at once and finishes, and other
        // steps go back one step.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Calling onFinish directly runs the sign-out steps at once instead of waiting for the
            // countdown.
            if (step == 5) {
                if (logoutTimer != null) {
                    logoutTimer.cancel();
                    logoutTimer.onFinish();
                }
                finish();
            } else {
                setStep(step - 1);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only steps 1 and 2 reload, so returning from screens opened by condition rows refreshes
        // them, while at steps 3 and 4 the reason group is not rebuilt and the selection is kept.
        boolean canload = step == 1 || step == 2;
        if (canload) {
            presenter.loadLogoutInfo();
        }
    }

    @OnClick({R.id.ShowBack, R.id.iv_close1, R.id.tv_getCode, R.id.iv_close, R.id.iv_refurbish, R.id.tv_save, R.id.tv_next, R.id.tv_nextyy, R.id.tv_yanzheng, R.id.tv_xieyi, R.id.ivChoose, R.id.ivChoose1})
    public void onViewClicked(View view) {
        // The keyboard closes before the fast-click check, so even a tap that is ignored dismisses
        // it.
        XUtil.closeSoftKeyboard();
        if (!XUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ShowBack:
                // On step 1 this becomes setStep(0), which finishes the activity.
                setStep(step - 1);
                break;

            case R.id.iv_close1:
            case R.id.iv_close:
                finish();
                break;

            case R.id.tv_getCode:
                // Without a valid stored phone the flow cannot send a code, so the screen closes.
                if (StringUtils.isNull(phone) || !StringUtils.isMobileNum(phone)) {
                    ToastUtil.showToast("手机号获取失败,请重试");
                    finish();
                } else {
                    // The cooldown starts before the send, so the text is locked as soon as the
                    // request begins.
                    codeTimer.start();

                    smsCodeView.send();
                }
                break;
            case R.id.tv_save:
                // Moving on needs the agreement toggle to be on; otherwise the tap does nothing.
                if (agreed == 1) {
                    setStep(2);
                }
                break;
            case R.id.tv_next:
                if (canNext) {
                    setStep(3);
                } else {
                    ToastUtil.showToast("暂不满足注销条件");
                }
                break;
            case R.id.tv_nextyy:
                int id = rgDynamicOptions.getCheckedRadioButtonId();
                if (id == -1) {
                    ToastUtil.showToast("请选择注销原因");
                    return;
                }
                // A null id means the checked radio is from an older set of options, so the
                // options are reloaded and the user must choose again.
                Integer reason = reasonIds.get(id);
                if (reason == null) {
                    presenter.loadLogoutInfo();
                    ToastUtil.showToast("未知错误,请重新选择注销原因");
                    return;
                }
                String reason1 = etOtherReason.getText().toString().trim();
                // "其他" needs typed text and goes to the presenter to be checked; any other option
                // goes straight to the confirmation dialog.
                if (id == otherOptionId) {
                    if (TextUtils.isEmpty(reason1)) {
                        ToastUtil.showToast("请输入注销原因说明");
                        etOtherReason.requestFocus();
                    } else {
                        presenter.checkLogoutReason(reason1, reason);
                    }
                } else {
                    onNeedConfirm(reason1, reason);
                }
                break;
            case R.id.tv_yanzheng:
                String code = mEtCode.getText().toString().trim();
                if (StringUtils.isNull(code)) {
                    ToastUtil.showToast("请输入验证码");
                } else {
                    // Sends the code with the reason text and id stored when the confirmation
                    // dialog was accepted.
                    presenter.sendLogoutVerifyCode(this.phone, code, this.reasonText, this.reasonId);
                }
                break;
            case R.id.tv_xieyi:
            case R.id.ivChoose:
            case R.id.ivChoose1:
                // The three views act as one toggle between 0 and 1, swapping the checkbox image
                // and the colour of the continue button.
                if (agreed == 0) {
                    agreed = 1;
                    ivChoose.setBackgroundResource(R.drawable.radio_choice_bgs);
                    tv_save.setBackgroundResource(R.drawable.bg_blue_round);
                } else {
                    agreed = 0;
                    tv_save.setBackgroundResource(R.drawable.bg_gray_round);
                    ivChoose.setBackgroundResource(R.drawable.radio_choice_bg1s);
                }
                break;
            case R.id.iv_refurbish:
                // One full turn in 300 ms at constant speed gives feedback while the info reloads.
                ObjectAnimator rotation = ObjectAnimator.ofFloat(
                        iv_refurbish,
                        "rotation",
                        0f, 360f
                );
                rotation.setDuration(300);
                rotation.setInterpolator(new LinearInterpolator()); // 匀速旋转
                rotation.start();
                presenter.loadLogoutInfo();
                break;
        }
    }

    //计时器
    class CodeCountDownTimer extends CountDownTimer {

        /**
         * Ticks lock the code text and show the seconds left; finishing unlocks it as "重新获取".
         */
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.blue_light));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.nine_light));
            tvGetCode.setText((millisUntilFinished / 1000) + "秒后重试");
        }
    }

    // 禁用WebView内部滚动
    private void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are on for the HTML fragments loaded into these views.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // 禁用滚动
        webView.setScrollContainer(false);
        // Returning true consumes every touch on the WebView, so it neither scrolls nor reacts to
        // taps.
        webView.setOnTouchListener((v, event) -> true);

        // 禁用过度滚动效果
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // 为ScrollView绑定触摸事件
    private void bindScrollTouch(ScrollView scrollView) {
        // Returning false leaves scrolling to the ScrollView; only the first touch of a gesture
        // closes the keyboard.
        scrollView.setOnTouchListener((v, event) -> {
            // 关闭键盘逻辑
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                XUtil.closeSoftKeyboard();
            }
            return false;
        });
    }

    // 将HTML片段包装成完整页面后加载
    private void loadHtmlContent(String tips, WebView webView) {
        // The fragment is inserted as is between fixed page markup with zero margins and a fixed
        // 1.1 initial scale that users cannot zoom; a null fragment becomes the text "null"
        // through string concatenation.
        String html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.1, user-scalable=no\">\n" +
                "</head>\n" +
                "<body style=\"margin: 0 !important; padding: 0 !important;\">\n" +
                "    <div class=\"content\" style=\"margin: 0 !important; padding: 0 !important;\">\n" +
                tips +
                "\n    </div>\n" +
                "</body>\n" +
                "</html>";
        // A null base URL and a UTF-8 encoding are passed along with the assembled page.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
