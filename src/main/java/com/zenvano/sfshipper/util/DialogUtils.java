/*
 * Builds and shows the shipper app's modal dialogs through static helpers. Each helper creates an
 * AlertDialog on the given Activity, or a plain Dialog for the share sheet, swaps in an inflated
 * layout, sizes and places the window, and wires the clicks. Results reach callers through the
 * nested OnDialogClickListener, whose overloads carry a different payload for each dialog. Two
 * selection dialogs keep their picks in static fields that outlive the dialog and are shared by
 * every call. The driver lookup runs on an io thread and the share image loads on a background
 * thread; both hand results back to the main thread.
 */
package com.zenvano.sfshipper.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jyn.vcview.VerificationCodeView;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.DepositTypeAdapter;
import com.zenvano.sfshipper.adapter.FundBillTypeAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.beans.bean.ShareBean;
import com.zenvano.sfshipper.beans.model.AdDzBean;
import com.zenvano.sfshipper.beans.model.CarInfoModel;
import com.zenvano.sfshipper.beans.model.DepositType;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.module.login.LoginActivity;
import com.zenvano.sfshipper.module.webview.WebviewActivity;
import com.zenvano.sfshipper.util.http.RetrofitService;
import com.zenvano.sfshipper.util.view.ClearEditText;
import com.zenvano.sfshipper.wxapi.WXEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ShipperApi;

/**
 * Every member is static, so each selection field below exists once and is shared by all dialogs
 * opened from any activity. They are read and written only inside click callbacks, which run on
 * the main thread.
 */
public class DialogUtils {

    /**
     * Name of the transaction type currently chosen in MoneySty. MoneySty seeds it from its
     * typename argument on each open and replaces it when an item is tapped into the checked
     * state. Being public and static, it keeps its last value after the dialog closes.
     */
    public static String   strTypeMoney;
    /**
     * Id paired with strTypeMoney. It is seeded from typeid and updated together with the name,
     * from the tapped WalletInfo's businessType.
     */
    public static String   strTypeMoneyId;
    /**
     * Name reported by depositStatusDialog on confirm. It changes only when a row is tapped into
     * the checked state and is never reset when the dialog reopens, so a value carries over from
     * one dialog to the next.
     */
    private static String  depositName    = "全部";
    /**
     * Deposit code of the last tapped row in depositStatusDialog, taken from its fixed list (-1, 1
     * or 0). It updates on every tap, checked or not, and starts at -1.
     */
    private static int     selectDepositType = -1;
    /**
     * True only when the most recent tap in depositStatusDialog left its row checked. The confirm
     * handler passes it to the listener.
     */
    private static Boolean isSelected     = false;


    /**
     * 确认与取消的提示框
     */
    public static AlertDialog showDialogTwoButton(@NonNull final Activity activity, String title, String message,
                                           String negativeText, String positiveText, final OnDialogClickListener listener) {
        // Delegates with the dialog cancellable by back press and by outside touch, and with the
        // close icon hidden.
        return showDialogTwoButton(activity, title, message, negativeText, positiveText, true, false, listener);
    }

    public static AlertDialog showDialogTwoButton(@NonNull final Activity activity, String tip, Boolean showTip,
                                                  final OnDialogClickListener listener) {
        // Passes an empty title, so the layout's alternate title view is shown. The tip becomes
        // the message and the buttons read 否 and 是. showTip is passed as the cancelable flag, not
        // as a tip or close-icon switch.
        return showDialogTwoButton(activity, "", tip, "否", "是", showTip, false, listener);
    }

    /**
     * Shows a non-cancellable notice whose tv_title shows the message. The close icon only
     * dismisses. btn_positive dismisses first and then calls the two-argument onPositive, so the
     * listener always sees a dialog that is already closed.
     */
    public static AlertDialog LogintoLogout(@NonNull final Activity activity, final String message,  final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_logout_process, null);

        // While the activity is finishing, nothing is shown or wired and the caller gets back an
        // unshown dialog. Callers must not assume the returned dialog is visible. The same guard
        // recurs in most builders below.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            // show() must come before setContentView. AlertDialog installs its built-in layout
            // into the window on first show, and the custom view set afterwards replaces it.
            // Reversing the two calls would let the built-in layout overwrite the custom one.
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // The width is whatever DensityUtils.dip2px returns for 300. The other centred dialogs
            // follow the same pattern with other values, such as 160, 280, 307, 320, 330 and 380.
            layoutParams.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(layoutParams);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(message);

            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dialog.dismiss();
            });
            view.findViewById(R.id.btn_positive).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onPositive(dialog, v);
                }
            });
        }
        return dialog;
    }

    /**
     * Same frame as LogintoLogout, on the confirm layout. The message is applied only when
     * StringUtils.isNullString rejects it as empty; otherwise tv_title keeps the layout's own
     * text. The close icon is forced visible here.
     */
    public static AlertDialog LogouttoConfirm(@NonNull final Activity activity, final String message, final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_confirm_process, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(layoutParams);
            TextView tv_title = view.findViewById(R.id.tv_title);
            if (!StringUtils.isNullString(message))
                tv_title.setText(message);


            view.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);

            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dialog.dismiss();
            });
            // Here btn_positive only dismisses, while btn_close both dismisses and reports
            // onPositive. A listener's confirm action is therefore reached only through btn_close.
            view.findViewById(R.id.btn_positive).setOnClickListener(v -> {
                dialog.dismiss();
            });
            view.findViewById(R.id.btn_close).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onPositive(dialog, v);
                }
            });
        }
        return dialog;
    }


    /**
     * 确认与取消的提示框
     */
    public static AlertDialog showDialogTwoButton(@NonNull final Activity activity, String title, String message,
                                           String negativeText, String positiveText, Boolean cancelCanceled,
                                           final OnDialogClickListener listener) {
        // Delegates to the full builder with the close icon hidden.
        return showDialogTwoButton(activity, title, message, negativeText, positiveText, cancelCanceled, false, listener);
    }

    /**
     * 确认与取消的提示框  带叉叉按钮
     */
    public static AlertDialog showDialogTwoButton(@NonNull final Activity activity, String title, String message,
                                           String negativeText, String positiveText, Boolean cancelCanceled,
                                           final Boolean showClose, final OnDialogClickListener listener) {
        // Full two-button builder. The shorter overloads and LoginDialog all route through it, so
        // a change here affects every two-button prompt that uses layout_dialog_two_button.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.layout_dialog_two_button, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            // One flag controls both back-press and outside-touch dismissal. Dismissing the dialog
            // either way calls no listener method.
            dialog.setCanceledOnTouchOutside(cancelCanceled);
            dialog.setCancelable(cancelCanceled);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(layoutParams);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            View tvTitle_again = view.findViewById(R.id.tv_title_again);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            Button btnNegative = view.findViewById(R.id.btn_negative);
            Button btnPositive = view.findViewById(R.id.btn_positive);

            // showClose is a boxed Boolean that gets unboxed here, so it must be non-null. The
            // close icon only dismisses and reports nothing.
            if (showClose) {
                view.findViewById(R.id.iv_close).setVisibility(View.VISIBLE);
                view.findViewById(R.id.iv_close).setOnClickListener((v) -> dialog.dismiss());
            }

            View horizonDivider = view.findViewById(R.id.horizon_divider);

            // An empty or null title does not just blank tv_title. It hides tv_title and shows a
            // separate view, tv_title_again, that comes from the layout.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle_again.setVisibility(View.GONE);
            } else {
                tvTitle_again.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            }

            // An empty message or empty positive text leaves that view with the text the layout
            // defines.
            if (!TextUtils.isEmpty(message))
                tvMessage.setText(message);

            // With no negative text, both the negative button and the divider between the buttons
            // are removed, leaving a single positive button. LoginDialog relies on this.
            if (!TextUtils.isEmpty(negativeText)) {
                btnNegative.setText(negativeText);
            } else {
                btnNegative.setVisibility(View.GONE);
                horizonDivider.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(positiveText))
                btnPositive.setText(positiveText);
            // Each button dismisses before calling back. A listener that dismisses or inspects the
            // dialog therefore works on one that is already closed.
            btnNegative.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onNegative(dialog, v);
            });
            btnPositive.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive(dialog, v);
            });
        }
        return dialog;
    }

    /**
     * 确认与取消的提示框
     */
    public static AlertDialog showDialogTwoButton1(@NonNull final Activity activity, String title, String message,
                                            String negativeText, String positiveText, final OnDialogClickListener listener) {
        // Variant on layout_dialog_two_button1: the width value is 320, the dialog is always
        // cancellable, and there is no close icon. Otherwise the same title, message and button
        // rules apply as in showDialogTwoButton.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_two_button1, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 320);
            dialog.getWindow().setAttributes(layoutParams);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            View tvTitle_again = view.findViewById(R.id.tv_title_again);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            Button btnNegative = view.findViewById(R.id.btn_negative);
            Button btnPositive = view.findViewById(R.id.btn_positive);

            View horizonDivider = view.findViewById(R.id.horizon_divider);

            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle_again.setVisibility(View.GONE);
            } else {
                tvTitle_again.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(message))
                tvMessage.setText(message);

            if (!TextUtils.isEmpty(negativeText)) {
                btnNegative.setText(negativeText);
            } else {
                btnNegative.setVisibility(View.GONE);
                horizonDivider.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(positiveText))
                btnPositive.setText(positiveText);

            btnNegative.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onNegative(dialog, v);
            });
            btnPositive.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive(dialog, v);
            });
        }
        return dialog;
    }


    /**
     * 仅一个按钮的提示框
     */
    public static AlertDialog showDialog(@NonNull final Activity activity, String message, String btnText,
                                  boolean cancelCanceled, final OnDialogClickListener listener) {
        // Single-button notice. bt_ok dismisses and then reports the two-argument onPositive. An
        // empty message or button text keeps the layout defaults.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_one_button, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(cancelCanceled);
            dialog.setCancelable(cancelCanceled);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(layoutParams);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            Button btnPositive = view.findViewById(R.id.bt_ok);
            view.findViewById(R.id.horizon_divider);
            if (!TextUtils.isEmpty(message))
                tvMessage.setText(message);

            if (!TextUtils.isEmpty(btnText))
                btnPositive.setText(btnText);
            btnPositive.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive(dialog, v);
            });
        }
        return dialog;
    }

    /**
     * 关闭按钮的提示框
     */
    public static AlertDialog showDialogCallHint(@NonNull final Activity activity, String message, String phone,
                                          Boolean cancelCanceled, final OnDialogClickListener listener) {
        // The phone line is the clickable element: tapping it dismisses and reports onPositive,
        // while the close icon dismisses silently.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_call_hint, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(cancelCanceled);
            dialog.setCancelable(cancelCanceled);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(layoutParams);
            TextView tv_phone = view.findViewById(R.id.tv_phone);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            ImageView iv_btn_close = view.findViewById(R.id.iv_close);
            if (!TextUtils.isEmpty(message))
                tvMessage.setText(message);

            // Example: phone 12345 is shown as "客服电话:  12345", with two spaces after the colon. An
            // empty phone keeps the layout's text, but tapping that line still reports onPositive.
            if (!TextUtils.isEmpty(phone))
                tv_phone.setText("客服电话:  " + phone);
            tv_phone.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive(dialog, v);
            });
            iv_btn_close.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }
        return dialog;
    }


    /**
     * 拨打电话
     */
    public static void callPhone(@NonNull final Activity activity, final String phone) {
        // Uses the bottom call sheet with the tip line hidden. Only the confirm row triggers
        // ShipperUtils.callPhone; cancel just dismisses, because onNegative is not overridden.
        showCallPhoneDialog(activity, phone, new OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View view) {
                ShipperUtils.callPhone(activity, phone);
            }
        });
    }

    public static AlertDialog showStateDialog(@NonNull final Activity activity, String message) {
        return showStateDialog(activity, message, null);
    }

    public static void showExceptionDialog(@NonNull final Activity activity, boolean OK) {
        // Uses the platform AlertDialog with its default theme rather than the custom style and
        // layout. It cannot be cancelled, so the user must pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.mistake)
                .setMessage("软件更新需要赋予读取手机存储权限，请到“设置”>“应用”>“权限”中配置权限")
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    // Declining closes the calling activity as well as the dialog.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        activity.finish();
                    }
                })
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // Opens this app's details page in system settings. The package: URI built
                        // from getPackageName selects the app.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                }).show();
    }

    public static AlertDialog showStateDialog(@NonNull final Activity activity, String message,
                                              final OnDialogClickListener listener) {
        // Transient status dialog: it is non-cancellable, uses the width value 160, and is closed
        // only by the timer below. The listener receives the inflated content view rather than a
        // clicked view.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.view_dialog_state, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 160);
            dialog.getWindow().setAttributes(layoutParams);
            TextView tvMessage = view.findViewById(R.id.tv_message);
            if (!TextUtils.isEmpty(message))
                tvMessage.setText(message);
            Timer timer = new Timer();
            // The timer fires once after 1200 ms on the Timer's own background thread, not the
            // main thread. It then stops itself and posts the dismiss and the listener callback
            // to the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    activity.runOnUiThread(() -> {
                        dialog.dismiss();
                        if (listener != null)
                            listener.onPositive(dialog, view);
                    });
                }
            }, 1200);

        }
        return dialog;
    }


    /**
     * 拨打电话的提示框
     */
    public static AlertDialog showCallPhoneDialog(@NonNull final Activity activity, final String phone,
                                           final OnDialogClickListener listener) {
        return showCallPhoneDialog(activity, phone, false, listener);
    }

    /**
     * Bottom sheet for filtering by deposit type. The depost argument only sets the initial
     * highlight. The values reported on confirm come from the static selection fields, which this
     * method never resets.
     */
    public static AlertDialog depositStatusDialog(@NonNull final Activity activity, int depost,final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.dialog_type_rv_layout, null);


        // There is no isShowing check here; only a finishing activity skips the setup.
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setContentView(view);
            // The root was inflated without a parent, so it has layout params only after
            // setContentView attaches it. That order is required for getLayoutParams to return
            // non-null before the width is widened to the screen's pixel width.
            ViewGroup.LayoutParams deposit_params = view.getLayoutParams();
            deposit_params.width = activity.getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(deposit_params);//使宽度充满屏幕


            RecyclerView rv_dialog_type = view.findViewById(R.id.rv_dialog_type);
            ImageView iv_close = view.findViewById(R.id.iv_close_dialog);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            TextView price_title = view.findViewById(R.id.tv_title);


            rv_dialog_type.setHasFixedSize(true);
            rv_dialog_type.setNestedScrollingEnabled(false);
            rv_dialog_type.setLayoutManager(new GridLayoutManager(activity, 1));


            // Fixed three-row list: code -1 for 全部, 1 for 无需退还 and 0 for 需退还. The codes, not the
            // row positions, are what get reported.
            List<DepositType> typeList = new ArrayList<>();
            typeList.add(new DepositType(-1, "全部"));
            typeList.add(new DepositType(1, "无需退还"));
            typeList.add(new DepositType(0, "需退还"));

            DepositTypeAdapter appointAdapter = new DepositTypeAdapter(R.layout.brand_rv_item, typeList);
            rv_dialog_type.setAdapter(appointAdapter);

            // setType gets a code from the same set, and the refresh lets the adapter mark the
            // matching row.
            appointAdapter.setType(depost);
            appointAdapter.notifyDataSetChanged();

            // Trace: tapping 需退还 into the checked state stores code 0 and name 需退还 and sets
            // isSelected to true. Tapping it again into the unchecked state keeps code 0 and the
            // name but sets isSelected to false.
            appointAdapter.setOnItemChildClickListener((baseQuickAdapter, v, position) -> {
                selectDepositType= typeList.get(position).getDepositType();
                CheckBox cb_status = v.findViewById(R.id.cb_name);
                if (cb_status.isChecked()) {
                    appointAdapter.setType(selectDepositType);
                    appointAdapter.notifyDataSetChanged();
                    depositName= typeList.get(position).getDepositName();
                    isSelected = true;

                } else {
                    isSelected = false;
                }
            });

            // With a null listener, confirm neither reports nor dismisses. The close icon is then
            // the only way out, because the sheet is non-cancellable.
            tv_confirm.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPositive(dialog, v, isSelected ,selectDepositType ,depositName);
                    dialog.dismiss();
                }
            });

            iv_close.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }

        return dialog;
    }

    /**
     * Two-column bottom sheet for picking a transaction type from typeList. typename must be
     * non-null, because equals is called on it against every entry before any tap.
     */
    public static AlertDialog MoneySty(@NonNull final Activity activity, List<WalletInfo> typeList, String typename , String typeid,final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.dialog_rv_layout, null);


        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setContentView(view);
            ViewGroup.LayoutParams deposit_params = view.getLayoutParams();
            deposit_params.width = activity.getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(deposit_params);//使宽度充满屏幕


            RecyclerView rv_dialog_type = view.findViewById(R.id.rv_dialog_type);
            ImageView iv_close = view.findViewById(R.id.iv_close_dialog);
            TextView tv_confirm = view.findViewById(R.id.tv_confirm);
            TextView price_title = view.findViewById(R.id.tv_title);


            rv_dialog_type.setHasFixedSize(true);
            rv_dialog_type.setNestedScrollingEnabled(false);
            rv_dialog_type.setLayoutManager(new GridLayoutManager(activity, 2));

            // Seeding the shared statics here means a confirm with no tap reports the caller's own
            // name and id unchanged.
            strTypeMoney = typename;
            strTypeMoneyId = typeid;

            price_title.setText("选择交易类型");
            FundBillTypeAdapter appointAdapter = new FundBillTypeAdapter(R.layout.jymoney_rv_item, typeList);
            rv_dialog_type.setAdapter(appointAdapter);

            // Each entry whose businessName equals typename replaces the adapter's selection. With
            // duplicates the last match stays highlighted; with no match, nothing is highlighted.
            for (int i = 0 ; i< typeList.size();i++){
                if (typename.equals(typeList.get(i).businessName)){
                    List<WalletInfo> list_type = new ArrayList<>();
                    list_type.add(typeList.get(i));
                    appointAdapter.setType(list_type);
                }
            }


            // Only a tap that leaves the checkbox checked changes the selection. Unchecking keeps
            // the previous name, id and highlight.
            appointAdapter.setOnItemChildClickListener((baseQuickAdapter, v, position) -> {
                CheckBox cb_status = v.findViewById(R.id.cb_name);
                if (cb_status.isChecked()) {
                    List<WalletInfo> list = new ArrayList<>();
                    list.add(typeList.get(position));
                    appointAdapter.setType(list);
                    strTypeMoney = typeList.get(position).businessName;
                    strTypeMoneyId = typeList.get(position).businessType;

                }
            });

            // The name and id reach the String... overload as phone[0] and phone[1]. An empty name
            // blocks confirm with a toast, and a null listener makes confirm do nothing.
            tv_confirm.setOnClickListener(v -> {
                if (listener != null) {
                    if (strTypeMoney.equals("")){
                        ToastUtil.showToast("请选择以上选项");
                    }else {
                        listener.onPositive(dialog, v, strTypeMoney, strTypeMoneyId);
                        dialog.dismiss();
                    }
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        return dialog;
    }

    /**
     * 拨打电话的提示框
     */
    public static AlertDialog showCallPhoneDialog(@NonNull final Activity activity, String phone, Boolean showTip,
                                                  final OnDialogClickListener listener) {
        // Cancellable bottom sheet. Cancel reports onNegative and the call row reports onPositive,
        // both after dismissing.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.dialog_call_service_layout, null);


        if (!activity.isFinishing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Gravity and the animation style act on the window. The MATCH_PARENT width in
            // setLayout, applied after show, is what stretches the window across the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.animate_dialog);
            //设置宽度填满
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView tv_number = view.findViewById(R.id.tv_number);
            View tv_tip = view.findViewById(R.id.tv_tip);
            if (showTip) {
                tv_tip.setVisibility(View.VISIBLE);
            } else {
                tv_tip.setVisibility(View.GONE);
            }
            LinearLayout lin_btn_confirm = view.findViewById(R.id.lin_btn_confirm);
            Button btn_cancel = view.findViewById(R.id.btn_cancel);


            // An empty phone leaves tv_number with its layout text. Every number other than the
            // service_phone resource goes through StringUtils.phoneNumProtect.
            if (!TextUtils.isEmpty(phone)) {
                if (phone.equals(activity.getString(R.string.service_phone))) {  //只有调用400电话没有加密手机中间四位
                    tv_number.setText("呼叫 " + phone);
                } else {
                    tv_number.setText("呼叫 " + StringUtils.phoneNumProtect(phone));
                }
            }


            btn_cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onNegative(dialog, v);
            });

            lin_btn_confirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive(dialog, v);
            });
        }

        return dialog;
    }

    /**
     * 设置支付安全资金池的提示框
     */
    public static AlertDialog showPaySecurityFundDialog(@NonNull final Activity activity, String title,
                                                        final OnDialogClickListener listener) {
        // The title and description come from SpUtil under the keys rewardTitle and
        // rewardDescription, not from the title argument. By view id, btn_negative reports
        // onNegative and btn_positive reports onPositive.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_pay_security_fund_msg, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(layoutParams);
            TextView btnPositive = view.findViewById(R.id.btn_negative);

            TextView btnNegative = view.findViewById(R.id.btn_positive);
            TextView tv_title = view.findViewById(R.id.tv_dialog_title);
            TextView tv_description = view.findViewById(R.id.tv_description);
            tv_title.setText(SpUtil.getString("rewardTitle"));
            tv_description.setText(SpUtil.getString("rewardDescription"));
            btnPositive.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onNegative(dialog, v);
            });
            btnNegative.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive(dialog, v);
            });

        }
        return dialog;
    }

    /**
     * 撤销申请的提示框
     */
    public static AlertDialog CancelRequestOrder(@NonNull final Activity activity, OrderBaseResp orderBaseResp, Boolean isTransfer, String apply_order_tv, final OnDialogClickListener listener) {
        // Centred, non-cancellable summary of an order that carries a request to respond to. The
        // listener is called without a null check on every action, so callers must supply one.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_request_power_response, null);

        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.animate_dialog);
            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM on its window when its own content has no
            // text input. Clearing the flag after show lets the soft keyboard serve editable
            // fields in the replaced content. The other dialogs that clear this flag do so for the
            // same reason.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(lp);


            Button btn_confirm = view.findViewById(R.id.btn_confirm);
            Button btn_cancle = view.findViewById(R.id.btn_cancle);
            TextView tv_cancle = view.findViewById(R.id.tv_cancle);
            TextView tv_proprietary = view.findViewById(R.id.tv_proprietary);
            TextView iv_ordernumber = view.findViewById(R.id.tv_ordernumber);
            TextView tv_response_apply = view.findViewById(R.id.tv_response_apply);
            TextView tv_goods_info = view.findViewById(R.id.tv_goods_info);
            TextView tv_plan_time = view.findViewById(R.id.tv_plan_time);
            TextView tv_send_adress = view.findViewById(R.id.tv_send_adress);
            TextView tv_receive_adress = view.findViewById(R.id.tv_receive_adress);
            TextView tv_goods = view.findViewById(R.id.tv_goods);

            TextView tv_appoint_phone = view.findViewById(R.id.tv_appoint_phone);

            iv_ordernumber.setText("订单编号：" + orderBaseResp.getOrderNo());
            tv_response_apply.setText(apply_order_tv);
            tv_appoint_phone.setText(orderBaseResp.getDriverPhone());


            tv_plan_time.setText(orderBaseResp.getPlanDateTime());
            tv_send_adress.setText(orderBaseResp.getSenderAddress());
            tv_receive_adress.setText(orderBaseResp.getReceiverAddress());
            // Example: goods named Cement with distance 35 render as "Cement | 35km".
            tv_goods.setText(orderBaseResp.getGoodsName() + " | " + orderBaseResp.getDistance() + "km");
            tv_goods_info.setText(ShipperUtils.getGoodsInfo(orderBaseResp.getGoodsWeight(),
                    orderBaseResp.getLength(), orderBaseResp.getWidth(), orderBaseResp.getHigh()));

            // isProprietary returns a string here. Only the exact value "1" shows the badge, and a
            // null result is handled because the literal is the receiver of equals.
            if ("1".equals(orderBaseResp.isProprietary())) {
                tv_proprietary.setVisibility(View.VISIBLE);
            } else {
                tv_proprietary.setVisibility(View.GONE);
            }

            // isTransfer must be non-null, because it is unboxed here. btn_cancle is visible only
            // for transfers.
            if (isTransfer) {
                btn_cancle.setVisibility(View.VISIBLE);
            } else {
                btn_cancle.setVisibility(View.GONE);
            }


            // The overload is chosen by argument type. Confirm passes the Boolean isTransfer to
            // onPositive(Dialog, View, Boolean). btn_cancle uses the abstract two-argument
            // onPositive, and tv_cancle uses onNegative.
            btn_confirm.setOnClickListener(v -> {

                dialog.dismiss();
                listener.onPositive(dialog, v, isTransfer);
            });

            btn_cancle.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onPositive(dialog, v);
            });
            tv_cancle.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onNegative(dialog, v);
            });
            // The phone tap goes to the String... overload, with the driver phone as phone[0], and
            // leaves the dialog open.
            tv_appoint_phone.setOnClickListener(v -> {
                listener.onPositive(dialog, v, orderBaseResp.getDriverPhone());
            });
        }
        return dialog;
    }

    /**
     * Non-cancellable code-entry dialog that only the close icon dismisses. When a full code is
     * entered, the dialog stays open and the listener gets the code view and the tv_content view,
     * so it can react in place or dismiss.
     */
    public static AlertDialog showPasswordsDialog(@NonNull final Activity act, String message
            , final OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(act, R.style.ShipperDialog).create();
        @SuppressLint("InflateParams") View view = View.inflate(act, R.layout.view_dialog_pwd, null);
        if (!act.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            // Cleared after show, once AlertDialog has had its chance to set the flag, so the
            // keyboard can serve the code view.
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(act, 300);
            alertDialog.getWindow().setAttributes(layoutParams);

            VerificationCodeView info = view.findViewById(R.id.pwd);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_pwd = view.findViewById(R.id.tv_content);

            if (!StringUtils.isNullString(message))
                tv_title.setText(message);

            // onFocusChange is called directly to put the code view into its focused state without
            // waiting for a real focus event.
            info.onFocusChange(info, true);

            XUtil.openSoftKeyboard(null);

            // Because of its argument types, onComplete maps to the VerificationCodeView overload
            // of onPositive. Per-character changes in onTextChange are ignored.
            info.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                @Override
                public void onComplete(View view, String content) {
                    if (listener != null)
                        listener.onPositive(alertDialog, info, tv_pwd, content);
                }

                @Override
                public void onTextChange(View view, String content) {

                }
            });
            view.findViewById(R.id.iv_close).setOnClickListener((v) -> alertDialog.dismiss());
        }

        return alertDialog;
    }

    /**
     * Centred, cancellable explanation of deposit rules with two tabs. isRefund 0 opens on the
     * refund tab and 1 on the no-refund tab. Any other value leaves both tabs as the layout styles
     * them and the second and third lines unset until a tab is tapped.
     */
    public static AlertDialog ReturnProcess(@NonNull final Activity activity, final DepositMsg msg, int isRefund) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_return_process, null);

        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setWindowAnimations(R.style.animate_dialog);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(layoutParams);

            TextView tv_tab_refund = view.findViewById(R.id.tv_tab_refund);
            TextView tv_tab_no_refund = view.findViewById(R.id.tv_tab_no_refund);
            TextView tv_deposit_series = view.findViewById(R.id.tv_deposit_series);
            TextView tv_two_series = view.findViewById(R.id.tv_two_series);
            TextView tv_three_series = view.findViewById(R.id.tv_three_series);
            TextView tv_deposit_rules = view.findViewById(R.id.tv_deposit_rules);

            View view_refund = view.findViewById(R.id.view_refund);
            View view_no_refund = view.findViewById(R.id.view_no_refund);

            if (isRefund == 0) {
                tv_tab_refund.setTextColor(activity.getResources().getColor(R.color.blue_tab_black));
                tv_tab_no_refund.setTextColor(activity.getResources().getColor(R.color.gray_item_black));
                view_refund.setVisibility(View.VISIBLE);
                view_no_refund.setVisibility(View.INVISIBLE);
                tv_two_series.setText(msg.twoOfRefund);
                tv_three_series.setText(msg.threeOfRefund);
            } else if (isRefund == 1) {
                tv_tab_no_refund.setTextColor(activity.getResources().getColor(R.color.blue_tab_black));
                tv_tab_refund.setTextColor(activity.getResources().getColor(R.color.gray_item_black));
                view_no_refund.setVisibility(View.VISIBLE);
                view_refund.setVisibility(View.INVISIBLE);
                tv_two_series.setText(msg.twoOfNoRefund);
                tv_three_series.setText(msg.threeOfNoRefund);
            }

            tv_deposit_series.setText(msg.oneOfDeposit);


            // Each tab click repeats the styling of the matching initial branch above, so the two
            // must be kept in sync when either changes.
            tv_tab_refund.setOnClickListener(v -> {
                tv_tab_refund.setTextColor(activity.getResources().getColor(R.color.blue_tab_black));
                tv_tab_no_refund.setTextColor(activity.getResources().getColor(R.color.gray_item_black));
                view_refund.setVisibility(View.VISIBLE);
                view_no_refund.setVisibility(View.INVISIBLE);
                tv_two_series.setText(msg.twoOfRefund);
                tv_three_series.setText(msg.threeOfRefund);

            });

            tv_tab_no_refund.setOnClickListener(v -> {
                tv_tab_no_refund.setTextColor(activity.getResources().getColor(R.color.blue_tab_black));
                tv_tab_refund.setTextColor(activity.getResources().getColor(R.color.gray_item_black));
                view_no_refund.setVisibility(View.VISIBLE);
                view_refund.setVisibility(View.INVISIBLE);
                tv_two_series.setText(msg.twoOfNoRefund);
                tv_three_series.setText(msg.threeOfNoRefund);
            });

            tv_deposit_rules.setOnClickListener(v -> {
                // Opens WebviewActivity with the extras webPath and title taken from DepositMsg;
                // the dialog stays open underneath.
                ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", msg.GuaranteeRulesUrl, "title", msg.GuaranteeRules);
            });

            // The fixed prefix is 10 characters long, which is why the colour span below starts at
            // index 10. For a GuaranteeRules of 6 characters, the string has length 16 and the
            // span covers [10, 16), exactly the rules name.
            String str = "具体定金规则详情请见" + msg.GuaranteeRules;

            SpannableString spanned = new SpannableString(str);

            spanned.setSpan(new ForegroundColorSpan(Color.parseColor("#0F30B9")), 10, spanned.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tv_deposit_rules.setText(spanned);

            view.findViewById(R.id.tv_confirm).setOnClickListener((v) -> dialog.dismiss());
        }
        return dialog;
    }

    /**
     * Full-width, cancellable bottom sheet showing remittance details from InvoiceMsg. The confirm
     * text and the close icon both just dismiss, with no callback.
     */
    public static AlertDialog Invoice(@NonNull final Activity activity, InvoiceMsg invoiceMsg) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_dialog_helper_invoice, null);


        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.animate_dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            TextView tv_Remittance_name = view.findViewById(R.id.tv_Remittance_name);
            TextView tv_Remittance_Account = view.findViewById(R.id.tv_Remittance_Account);
            TextView tv_note = view.findViewById(R.id.tv_note);
            TextView tv_invoice_message = view.findViewById(R.id.tv_invoice_message);
            TextView tv_openbank = view.findViewById(R.id.tv_openbank);

            tv_invoice_message.setText(invoiceMsg.invoiceMessage);
            tv_note.setText(invoiceMsg.note);
            tv_Remittance_Account.setText(invoiceMsg.RemittancesAccount);
            tv_Remittance_name.setText(invoiceMsg.RemittancesName);
            tv_openbank.setText(invoiceMsg.RemittancesOpenBank);


            view.findViewById(R.id.tv_confirm).setOnClickListener((v) -> dialog.dismiss());
            view.findViewById(R.id.iv_close_dialog).setOnClickListener((v) -> dialog.dismiss());

        }

        return dialog;
    }

    /**
     * 指定司机的弹框
     */
    public static AlertDialog AppointDriverPicker(@NonNull final Activity activity, String mobile, final OnDialogClickListener listener) {
        // Bottom sheet for choosing a driver by phone, with two modes told apart by the tv_confirm
        // text. While it reads 搜索, a tap searches; otherwise a tap confirms the shown driver.
        // searchAppointDriver implements both.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.pop_show_appoint_driver, null);
        if (!activity.isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.getWindow().setContentView(view);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().setWindowAnimations(R.style.animate_dialog);
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


            LinearLayout lin_show_appointdriver = view.findViewById(R.id.lin_show_appointdriver);
            ClearEditText ed_search = view.findViewById(R.id.ed_search);
            TextView tv_carphone = view.findViewById(R.id.tv_carphone);
            TextView tv_carname = view.findViewById(R.id.tv_carname);
            TextView tv_carnumber = view.findViewById(R.id.tv_carnumber);
            TextView tv_cartype = view.findViewById(R.id.tv_cartype);
            TextView tv_clear = view.findViewById(R.id.tv_clear);
            TextView tv_finish = view.findViewById(R.id.tv_confirm);
            TextView tv_hint = view.findViewById(R.id.tv_hint);
            LinearLayout lin_title = view.findViewById(R.id.lin_title);

            tv_clear.setVisibility(View.GONE);
            tv_finish.setText("搜索");//开始显示文字为‘搜索’

            // new Handler() binds to the calling thread's looper, which is the main thread here.
            // The keyboard opens for ed_search 200 ms after the dialog is shown.
            Handler handler_edittext = new Handler();
            Runnable runnable = () -> {
                XUtil.openSoftKeyboard(ed_search);
            };
            handler_edittext.postDelayed(runnable, 200);

            try {
                // A non-empty mobile pre-fills the search field, with the cursor placed after its
                // last character.
                if (!StringUtils.isNullString(mobile)) {
                    ed_search.setText(mobile);
                    ed_search.setSelection(mobile.length());
                }
            } catch (Exception e) {
            }


            // Clear returns to search mode. It wipes the four driver fields, hides the hint and
            // info views, empties the input and restores the 搜索 text that marks the mode.
            tv_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    XUtil.openSoftKeyboard(ed_search);
                    lin_show_appointdriver.setVisibility(View.GONE);//隐藏信息
                    lin_title.setVisibility(View.VISIBLE);//显示编辑状态
                    tv_hint.setVisibility(View.GONE);
                    tv_carname.setText("");
                    tv_carphone.setText("");
                    tv_carnumber.setText("");
                    tv_cartype.setText("");
                    tv_clear.setVisibility(View.GONE);
                    ed_search.setText("");
                    tv_finish.setText("搜索");//按钮文字显示为‘搜索’
                }
            });

            //调用车主接口 传入phone参数
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> searchAppointDriver(tv_finish, ed_search, activity, lin_title, tv_clear, tv_hint, lin_show_appointdriver, tv_carname, tv_carphone, tv_carnumber, tv_cartype, listener, alertDialog, v));


            view.findViewById(R.id.iv_close_dialog).setOnClickListener((v) -> alertDialog.dismiss());

            // Runs on every dismissal, whether by the close icon or after a confirm, and calls the
            // EditText overload without a null check, so the listener must be non-null. Dialog
            // delivers dismiss callbacks through a posted message, so after a confirm this runs
            // once ed_search has already been emptied.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    listener.onPositive(ed_search);
                }
            });
        }


        return alertDialog;
    }



    /**
     * Handles the tv_confirm tap for AppointDriverPicker. The button's own text is the mode flag,
     * so the literal 搜索 here must match the texts set in the picker and in the clear handler.
     */
    private static void searchAppointDriver(TextView tv_finish, ClearEditText ed_search, Activity activity, LinearLayout lin_title, TextView tv_clear, TextView tv_hint, LinearLayout lin_show_appointdriver, TextView tv_carname, TextView tv_carphone, TextView tv_carnumber, TextView tv_cartype, OnDialogClickListener listener, AlertDialog alertDialog, View v) {

        if (tv_finish.getText().equals("搜索")) {
            // A request is sent only for input that StringUtils.isMobileNum accepts; otherwise a
            // toast is shown and nothing is sent.
            if (!StringUtils.isMobileNum(ed_search.getText().toString())) {
                ToastUtil.showToast(activity.getString(R.string.tip_place_phone));
            } else {
                //调用车主接口，查询成功后切换输入法
                RetrofitService.getInstance().createRs(ShipperApi.class)
                        .getDriverByPhone(ed_search.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new XBaseObserver<XBaseBean<CarInfoModel>>(null, false) {
                            // The request runs on the io scheduler and these callbacks run on the
                            // main thread, so views are updated directly.
                            @Override
                            public void onSuccess(XBaseBean<CarInfoModel> carInfoBean) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                // toggleSoftInput flips the keyboard's current state rather than
                                // forcing it shown. After a search typed with the keyboard up,
                                // this closes the keyboard.
                                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                lin_title.setVisibility(View.GONE);//隐藏编辑状态
                                tv_clear.setVisibility(View.VISIBLE);//显示
                                if (carInfoBean.result != null) {
                                    // Audit result branches: "3" shows the driver card and
                                    // switches the button to 确认下单. "1", and "0" or "2", show
                                    // different hints with 确认. Any other value shows the hint view
                                    // with whatever text it already holds. getAuditResult must be
                                    // non-null, because equals is called on it.
                                    if (carInfoBean.result.getAuditResult().equals("3")) {//说明为平台司机,显示司机信息
                                        tv_hint.setVisibility(View.GONE);
                                        lin_show_appointdriver.setVisibility(View.VISIBLE);//显示车主信息
                                        tv_carname.setText(carInfoBean.result.getUserName());
                                        tv_carphone.setText(carInfoBean.result.getPhone());
                                        tv_carnumber.setText(carInfoBean.result.getPlateNumber());
                                        if (!StringUtils.isNull(carInfoBean.result.getCarHangType())) {
                                            tv_cartype.setText(carInfoBean.result.getCarHangType());
                                        } else
                                            tv_cartype.setVisibility(View.GONE);
                                        tv_finish.setText("确认下单");
                                    } else {//说明不是平台司机
                                        // Each non-card branch puts the typed number into
                                        // tv_carphone, because the confirm branch below reads the
                                        // phone from that view.
                                        tv_carphone.setText(ed_search.getText().toString());
                                        lin_show_appointdriver.setVisibility(View.GONE);//不显示车主信息
                                        tv_hint.setVisibility(View.VISIBLE);
                                        tv_finish.setText("确认");
                                        if (carInfoBean.result.getAuditResult().equals("1")) {
                                            tv_hint.setText("您指定的司机注册证件审核未通过，是否邀请当前司机重新上传注册证件");
                                        }
                                        if (carInfoBean.result.getAuditResult().equals("0") || carInfoBean.result.getAuditResult().equals("2")) {
                                            tv_hint.setText("当前司机未经过平台审核，是否确定给他指派订单");
                                        }
                                    }
                                } else {
                                    // A null result is treated as a driver not on the platform.
                                    // The typed number is still kept for confirm.
                                    lin_show_appointdriver.setVisibility(View.GONE);//不显示车主信息
                                    tv_hint.setVisibility(View.VISIBLE);
                                    tv_carphone.setText(ed_search.getText().toString());
                                    tv_finish.setText("确认");
                                    tv_hint.setText("您指定的司机非平台司机，是否邀请当前司机成为平台司机并接单");
                                }
                                // The input is emptied only after the branches above have read it.
                                ed_search.setText("");
                            }

                            @Override
                            public void onError(String errorMsg) {
                                // On error the view returns to edit mode. tv_confirm still reads
                                // 搜索, so the next tap searches again.
                                ToastUtil.showToast(errorMsg);
                                lin_title.setVisibility(View.VISIBLE);//显示编辑状态
                                tv_hint.setVisibility(View.GONE);
                                lin_show_appointdriver.setVisibility(View.GONE);//隐藏信息
                                tv_carname.setText("");
                                tv_carphone.setText("");
                                tv_carnumber.setText("");
                                tv_cartype.setText("");
                                tv_clear.setVisibility(View.GONE);
                            }
                        });

            }
        } else {
            // Confirm mode does nothing with a null listener. An empty tv_carphone shows a toast.
            // Otherwise the dialog is dismissed and the phone is reported as phone[0] through the
            // String... overload.
            if (listener != null) {
                if (tv_carphone.getText().toString().equals("")) {
                    ToastUtil.showToast("请输入手机号后搜索指定的司机");
                } else {
                    alertDialog.dismiss();
                    ed_search.setText("");
                    listener.onPositive(alertDialog, v, tv_carphone.getText().toString());
                }
            }
        }

    }




    /**
     * Fixed-width, non-cancellable confirmation of a transfer target. Only role "0" and role "3"
     * set a label; other values keep the layout text. The negative button only closes, and the
     * positive one reports the two-argument onPositive without a null check.
     */
    public static AlertDialog showTransferInfo(@NonNull final Activity activity, String condition, String role, String name, final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.dialog_update_price_success_layout, null);

        if (!activity.isFinishing()) {
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 330);
            dialog.getWindow().setAttributes(layoutParams);

            Button btnPositive = view.findViewById(R.id.btn_positive);
            Button btnNegative = view.findViewById(R.id.btn_negative);
            TextView price = view.findViewById(R.id.tv_phone);
            TextView tv_transfer_name = view.findViewById(R.id.tv_transfer_name);
            TextView tv_transfer_role = view.findViewById(R.id.tv_transfer_role);

            price.setText(condition);
            tv_transfer_name.setText(name);
            if ("0".equals(role)) {
                tv_transfer_role.setText("货主");
            }
            if ("3".equals(role)) {
                tv_transfer_role.setText("司机");
            }

            btnPositive.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onPositive(dialog, v);
            });
            btnNegative.setOnClickListener(v -> {
                dialog.dismiss();

            });
        }
        return dialog;
    }

    /**
     * Shows payment progress for a PaymentProcessResp. flag controls both back-press and
     * outside-touch cancellation, and the close icon always dismisses. A non-empty title from resp
     * replaces the layout title.
     */
    public static AlertDialog showPaymentProcessDialog(@NonNull final Activity activity, PaymentProcessResp resp, boolean flag) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.view_dialog_payment_process, null);

        if (!activity.isFinishing()) {
            if (!alertDialog.isShowing())
                alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(flag);
            alertDialog.setCancelable(flag);
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 280);
            alertDialog.getWindow().setAttributes(layoutParams);

            View iv_close = view.findViewById(R.id.iv_close);

            ImageView iv_pay_process_one = view.findViewById(R.id.iv_pay_process_one);
            ImageView iv_pay_process_two = view.findViewById(R.id.iv_pay_process_two);

            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_pay_process_one = view.findViewById(R.id.tv_pay_process_one);
            TextView tv_pay_process_two = view.findViewById(R.id.tv_pay_process_two);
            TextView tv_pay_process_three = view.findViewById(R.id.tv_pay_process_three);
            TextView tv_pay_carriage = view.findViewById(R.id.tv_pay_carriage);
            TextView tv_pay_carriage_title = view.findViewById(R.id.tv_pay_carriage_title);
            TextView tv_pay_tax = view.findViewById(R.id.tv_pay_tax);

            TextView tv_pay_carriage_single = view.findViewById(R.id.tv_progress1);
            TextView tv_pay_carriage_dan_title = view.findViewById(R.id.tv_progress2);
            TextView tv_pay_carriage_loan = view.findViewById(R.id.tv_progress3);

            if (!TextUtils.isEmpty(resp.getTitle()))
                tv_title.setText(resp.getTitle());


            // Two image views and nine text views go to ShipperUtils.setPaymentProgressBar as
            // arrays, together with five drawables, three colours and three labels chosen per
            // state below.
            ImageView[] ivs = {iv_pay_process_one, iv_pay_process_two};
            TextView[] tvs = {tv_pay_process_one, tv_pay_process_two, tv_pay_process_three, tv_pay_carriage, tv_pay_carriage_title, tv_pay_tax, tv_pay_carriage_single, tv_pay_carriage_dan_title, tv_pay_carriage_loan};
            int[] imgs;
            int[] colors;
            // 按支付进度设置各步骤的图标、文字和颜色
            switch (resp.getState()) {
                // State 0: every drawable is grey, all three colours are the unfinished colour,
                // and the labels are 1, 2 and 3. States outside 0 to 3 skip the call and leave the
                // views as inflated.
                case 0:
                    imgs = new int[]{R.drawable.iv_progress_bar_grey, R.drawable.iv_progress_bar_grey, R.drawable.bg_grey_circle, R.drawable.bg_grey_circle, R.drawable.bg_grey_circle};
                    colors = new int[]{R.color.deposit_unfinished, R.color.deposit_unfinished, R.color.deposit_unfinished};
                    ShipperUtils.setPaymentProgressBar(activity, resp, new String[]{"1", "2", "3"},
                            ivs, tvs, imgs, colors);
                    break;
                case 1:
                    imgs = new int[]{R.drawable.iv_progress_bar_grey, R.drawable.iv_progress_bar_grey, R.drawable.bg_blue_circle, R.drawable.bg_grey_circle, R.drawable.bg_grey_circle};
                    colors = new int[]{R.color.theme, R.color.deposit_unfinished, R.color.deposit_unfinished};
                    ShipperUtils.setPaymentProgressBar(activity, resp, new String[]{"1", "2", "3"},
                            ivs, tvs, imgs, colors);
                    break;
                // Worked case, state 2: the first bar is blue and the second grey. Step one gets a
                // blue tick, step two a blue circle and step three a grey circle. The first two
                // colours are theme, and the first label is blank.
                case 2:
                    imgs = new int[]{R.drawable.iv_progress_bar_blue, R.drawable.iv_progress_bar_grey, R.drawable.bg_blue_tick, R.drawable.bg_blue_circle, R.drawable.bg_grey_circle};
                    colors = new int[]{R.color.theme, R.color.theme, R.color.deposit_unfinished};
                    ShipperUtils.setPaymentProgressBar(activity, resp, new String[]{"", "2", "3"},
                            ivs, tvs, imgs, colors);
                    break;
                case 3:
                    imgs = new int[]{R.drawable.iv_progress_bar_blue, R.drawable.iv_progress_bar_blue, R.drawable.bg_blue_tick, R.drawable.bg_blue_tick, R.drawable.bg_blue_circle};
                    colors = new int[]{R.color.theme, R.color.theme, R.color.theme};
                    ShipperUtils.setPaymentProgressBar(activity, resp, new String[]{"", "", "3"},
                            ivs, tvs, imgs, colors);
                    break;
            }
            iv_close.setOnClickListener(v -> alertDialog.dismiss());
        }
        return alertDialog;
    }

    /**
     * Non-cancellable dialog for entering a new freight price, pre-filled with the original price.
     * The confirm handler parses price with Double.parseDouble, so price must be numeric when
     * confirm is tapped.
     */
    public static AlertDialog showUpdatePriceDialog(@NonNull final Activity activity, String price, final OnDialogClickListener listener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.dialog_amend_freight_layout, null);

        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 330);
            alertDialog.getWindow().setAttributes(layoutParams);

            TextView tv_tiao_price_success = view.findViewById(R.id.tv_tiao_price_success);
            EditText ed_new_price = view.findViewById(R.id.ed_new_price);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            Button bt_confirm_revocation = view.findViewById(R.id.btn_confirm_revocation);

            // With a price, the field is pre-filled and tv_tiao_price_success is shown at once,
            // since the text still equals the original.
            if (!StringUtils.isNullString(price)) {
                ed_new_price.setText(price);
                tv_tiao_price_success.setVisibility(View.VISIBLE);
            } else {
                tv_tiao_price_success.setVisibility(View.GONE);
            }

            SpannableString ss = new SpannableString(activity.getResources().getString(R.string.tip_place_price_again));//定义hint的值

            // Only the hint is resized, to 15 in sp units as the true flag requests; typed text
            // keeps the field's own size.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是sp
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ed_new_price.setHint(new SpannedString(ss));

            ed_new_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    StringUtils.keepTwoDecimals(ed_new_price, 12);

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // && binds tighter than ||, so this clears a lone "." or any non-empty value
                    // below 1. Example: 0.5 is cleared, while 1 and 1.5 stay. Clearing the text
                    // fires this watcher again with the empty text.
                    if (s.toString().equals(".") || !StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1) {
                        ed_new_price.setText("");
                    }

                    String price_new = ed_new_price.getText().toString().trim();//判断价格是否没有改变
                    // Matches the trimmed text against the original, ignoring case. With price
                    // 100, typing 100 again brings back the unchanged notice.
                    if (price_new.equalsIgnoreCase(price))//字符相同
                        tv_tiao_price_success.setVisibility(View.VISIBLE);
                    else
                        tv_tiao_price_success.setVisibility(View.GONE);


                    // An empty field passes false with go_ahead_btn_bg to setBtnIsClicked; any
                    // text passes true with go_ahead_btn_finsh_bg.
                    if (StringUtils.isNullString(price_new)) {
                        ShipperUtils.setBtnIsClicked(bt_confirm_revocation, false, R.drawable.go_ahead_btn_bg);
                    } else {
                        ShipperUtils.setBtnIsClicked(bt_confirm_revocation, true, R.drawable.go_ahead_btn_finsh_bg);
                    }
                }
            });

            bt_confirm_revocation.setOnClickListener(v -> {
                String new_number_no_change = ed_new_price.getText().toString().trim();
                // Lower amounts are refused. With price 100, entering 99.5 shows the toast and
                // keeps the dialog open. Entering 100 or 120 dismisses and reports the amount as
                // phone[0] through the String... overload.
                if (Double.parseDouble(new_number_no_change) < Double.parseDouble(price)) {
                    ToastUtil.showToast("您输入的金额需大于或等于订单原金额");
                } else {
                    alertDialog.dismiss();
                    if (listener != null) {
                        listener.onPositive(alertDialog, v, new_number_no_change);
                    }
                }
            });

            iv_close.setOnClickListener(v -> alertDialog.dismiss());
        }
        return alertDialog;
    }

    /**
     * force must be non-null. The cancel view is shown only when force is not "1".
     */
    public static AlertDialog upAPP(@NonNull final Activity activity, String version, String desc, String force, final OnDialogClickListener listener) {
        // Non-cancellable upgrade prompt with the version formatted into the title. For example,
        // version 2.1 gives 是否升级到2.1版本？.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_up_app, null);

        if (!activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            alertDialog.getWindow().setContentView(view);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 380);
            alertDialog.getWindow().setAttributes(layoutParams);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tv_content = view.findViewById(R.id.tv_content);
            Button btnPositive = view.findViewById(R.id.btn_update);
            TextView tv_cancle = view.findViewById(R.id.tv_cancle);
            NumberProgressBar bar = view.findViewById(R.id.npb);

            tv_content.setText(desc);
            tvTitle.setText(String.format("是否升级到%s版本？", version));

            if (force.equals("1")) {
                tv_cancle.setVisibility(View.GONE);
            } else {
                tv_cancle.setVisibility(View.VISIBLE);
            }

            tv_cancle.setOnClickListener(v -> {
                alertDialog.dismiss();
                if (listener != null)
                    listener.onNegative(alertDialog, v);
            });
            // The update button leaves the dialog open and hands its NumberProgressBar to the
            // matching overload, leaving updates and dismissal to the listener. Cancel dismisses
            // and reports onNegative.
            btnPositive.setOnClickListener(v -> {
                if (listener != null)
                    listener.onPositive(alertDialog, v, bar);
            });
        }
        return alertDialog;
    }


    /**
     * Non-cancellable promotional dialog. Both callbacks receive the inflated content view rather
     * than the clicked button, so the view argument cannot tell the two buttons apart. The
     * negative button also leaves the dialog open.
     */
    public static AlertDialog showAdBanner(@NonNull final Activity activity, AdDzBean place, final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.layout_ad_msg, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 307);
            dialog.getWindow().setAttributes(layoutParams);

            View btnNegative = view.findViewById(R.id.btn_negative);
            View btnPositive = view.findViewById(R.id.btn_positive);
            View btnClose = view.findViewById(R.id.iv_close);
            btnClose.setOnClickListener((v) -> {
                dialog.dismiss();
            });
            btnNegative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNegative(dialog, view);
                }
            });
            btnPositive.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive(dialog, view);
            });
        }
        return dialog;
    }

    /**
     * 设置申请解冻理由提示框
     */
    public static AlertDialog applyUnfreezeDialog(@NonNull final Activity activity, String apply_reason,
                                                  final OnDialogClickListener listener) {
        // Non-cancellable dialog for entering an unfreeze reason. The ok button dismisses and
        // reports the trimmed text through the String... overload, with no null check on the
        // listener.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        View view = View.inflate(activity, R.layout.layout_apply_unfreeze_msg, null);

        if (!activity.isFinishing() ) {
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 330);
            dialog.getWindow().setAttributes(layoutParams);

            ImageView iv_close = view.findViewById(R.id.iv_close);
            Button btn_0k = view.findViewById(R.id.btn_ok);


            DeplayInputCharacterLenghtEditText et_apply_reason = view.findViewById(R.id.et_apply_reason);


            // The watcher is attached before the pre-fill below, so a non-blank apply_reason
            // styles btn_ok as enabled straight away. Swapping the order would leave the button in
            // the layout's initial state.
            et_apply_reason.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Text made only of whitespace counts as empty, because it is trimmed before
                    // the check.
                    if (!StringUtils.isNullString(et_apply_reason.getText().toString().trim())) {
                        ShipperUtils.setViewIsClicked(btn_0k, R.drawable.go_ahead_btn_finsh_bg, 0, true);
                    } else {
                        ShipperUtils.setViewIsClicked(btn_0k, R.drawable.go_ahead_btn_bg, 0, false);
                    }
                }
            });
            if (!StringUtils.isNullString(apply_reason))
                et_apply_reason.setText(apply_reason);


            btn_0k.setOnClickListener(v -> {

                dialog.dismiss();
                listener.onPositive(dialog, v, et_apply_reason.getText().toString().trim());
            });
            iv_close.setOnClickListener(v -> dialog.dismiss());
        }
        return dialog;
    }


    /**
     * Single-button login prompt. The empty title and negative text select the alternate title
     * view and hide the negative button, and the positive action opens LoginActivity.
     */
    public static void LoginDialog(@NonNull final Activity activity) {
        showDialogTwoButton(activity, "", activity.getString(R.string.tip_login), "", "去登录", true, new OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View v) {
                ActivityUtil.startActivity(LoginActivity.class);
                dialog.dismiss();
            }
        });
    }

    /********************
     * 分享App
     */
    public static void ShareApp(@NonNull final Activity activity, ShareBean shareBean, final OnDialogClickListener listener) {
        //企业微信
        IWWAPI iwwapi = WWAPIFactory.createWWAPI(activity);
        // Registration runs on every call. The enterprise share row is shown only when bSuc
        // reports that the app is installed and supports this API.
        iwwapi.registerApp("YOUR_WWAPI_SCHEMA");
        boolean bSuc = iwwapi.isWWAppInstalled() && iwwapi.isWWAppSupportAPI();

        // 在后台线程加载分享图片
        final byte[][] shareImg = new byte[1][];
        // A one-element array lets the lambda store its result while the variable stays
        // effectively final. Loading starts as soon as the sheet opens; only the two WeChat
        // targets wait for it, while enterprise share and copy-link do not use it.
        Thread imgLoader = new Thread(() -> {
            shareImg[0] = ShareBitmapUtil.ShareImgPath(activity, shareBean.picture);
        });
        imgLoader.start();


        //微信
        WXEntry wxEntry = WXEntry.getInstance();

        // A plain Dialog has no built-in layout to overwrite. The content view's params exist only
        // after setContentView attaches the view, and they are then widened to the screen's pixel
        // width.
        Dialog bottomDialog = new Dialog(activity, R.style.ShipperDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_weixin_qyweixin_copy, null);
        bottomDialog.show();
        bottomDialog.setContentView(contentView);
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setCancelable(false);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout lin_lin_copy = contentView.findViewById(R.id.lin_lin_copy);
        LinearLayout lin_weixin = contentView.findViewById(R.id.lin_weixin);
        LinearLayout lin_weixin_circle = contentView.findViewById(R.id.lin_weixin_circle);
        LinearLayout lin_qyweixin = contentView.findViewById(R.id.lin_qyweixin);

        // The enterprise row is only ever made visible here; when bSuc is false, it keeps its
        // initial visibility from the layout.
        if (bSuc) {
            lin_qyweixin.setVisibility(View.VISIBLE);
        }

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            bottomDialog.dismiss();
        });

        // Callbacks differ per target, and each dismisses first. Enterprise share reports
        // onPositive with one empty string and WeChat reports onNegative. Moments and copy report
        // the two-argument onPositive.
        lin_qyweixin.setOnClickListener(view -> {
            bottomDialog.dismiss();
            //企业微信
            iwwapi.sendMessage(ShareBitmapUtil.ShareQYWX(activity, shareBean));
            if (listener != null) {
                listener.onPositive(bottomDialog, view, "");
            }
        });

        // The share call is deferred through runAfterLoad, so shareImg[0] is read only after the
        // loader thread has finished.
        lin_weixin.setOnClickListener(view -> {
            bottomDialog.dismiss();
            //微信
            runAfterLoad(activity, imgLoader, () -> wxEntry.share(activity, ShareBitmapUtil.ShareWX(shareBean, shareImg[0]), null));
            if (listener != null) {
                listener.onNegative(bottomDialog, view);
            }
        });

        lin_weixin_circle.setOnClickListener(view -> {
            bottomDialog.dismiss();
            //微信朋友圈
            runAfterLoad(activity, imgLoader, () -> wxEntry.share(activity, ShareBitmapUtil.ShareWPYQ(shareBean, shareImg[0]), null));
            if (listener != null) {
                listener.onPositive(bottomDialog, view);
            }
        });

        // Copies shareUrl with StringUtils.copyText; no image is needed.
        lin_lin_copy.setOnClickListener(view -> {
            bottomDialog.dismiss();
            StringUtils.copyText(activity, shareBean.shareUrl);
            if (listener != null) {
                listener.onPositive(bottomDialog, view);
            }
        });
    }


    /**
     * If the loader has already ended, the action runs at once on the caller's thread, which is
     * the main thread for these clicks. Otherwise a helper thread joins the loader and posts the
     * action to the main thread. Ending seen through isAlive or join happens-before what follows,
     * so the action sees the loader's write.
     */
    private static void runAfterLoad(Activity activity, Thread loader, Runnable action) {
        if (!loader.isAlive()) {
            action.run();
            return;
        }
        new Thread(() -> {
            try {
                loader.join();
            } catch (InterruptedException e) {
                // An interrupt cuts the wait short, restores the interrupt flag and still posts
                // the action, which may then read a null image.
                Thread.currentThread().interrupt();
            }
            activity.runOnUiThread(action);
        }).start();
    }

    /**
     * Dialog的点击事件监听器
     */
    public static abstract class OnDialogClickListener {
        /**
         * Only the two-argument onPositive is abstract; every other overload is an empty default.
         * A caller overrides whichever overload the dialog it opens invokes. This one receives
         * CancelRequestOrder's Boolean isTransfer.
         */
        public void onPositive(Dialog dialog, View view, Boolean payWrong) {
        }

        public abstract void onPositive(Dialog dialog, View view);

        /**
         * Called by upAPP's update button with the dialog's progress bar.
         */
        public void onPositive(Dialog dialog, View view, NumberProgressBar bar) {
        }

        /**
         * Called by depositStatusDialog's confirm with isSelected, the type code and the name from
         * the shared static fields.
         */
        public void onPositive(Dialog dialog, View view, Boolean isSelected ,int selectDepositType, String theDepositType) {
        }

        /**
         * Varargs string payloads, usually one element: a driver phone, a price, a reason, or an
         * empty string from enterprise share. MoneySty passes two elements, the name first and
         * then the id.
         */
        public void onPositive(Dialog dialog, View view, String... phone) {
        }

        /**
         * Receives the code view, the tv_content text view and the entered code from
         * showPasswordsDialog.
         */
        public void onPositive(Dialog dialog, VerificationCodeView info, TextView tv_pwd, String psw) {
        }

        /**
         * Called from AppointDriverPicker's dismiss listener on every close of that dialog.
         */
        public void onPositive(EditText ed_search) {
        }

        /**
         * Empty by default, so any cancel or decline path that should do something needs the
         * caller to override this method.
         */
        public void onNegative(Dialog dialog, View view) {
        }
    }

    /**
     * Non-cancellable agreement dialog. Agreeing reports onPositive and declining reports
     * onNegative, each after dismissing. The title, button and message texts all come from string
     * resources.
     */
    public static Dialog showProtocolDialog(@NonNull final Activity activity, final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ShipperDialog).create();
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.layout_protocol_msg, null);

        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtils.dip2px(activity, 300);
            dialog.getWindow().setAttributes(layoutParams);
            TextView titleTv = view.findViewById(R.id.tv_protocol_title);
            TextView messageTv = view.findViewById(R.id.tv_protocol_content);
            Button button = view.findViewById(R.id.btn_aggrement);
            TextView notAgree = view.findViewById(R.id.tv_not_agree);
            titleTv.setText(activity.getResources().getString(R.string.proto_dialog_title));
            button.setText(activity.getResources().getString(R.string.aggrement));
            String notAgreeString = activity.getResources().getString(R.string.proto_dialog_no);
            String message = activity.getResources().getString(R.string.proto_dialog_message);
            // The two linked titles are located by arithmetic from the first 《. Each spans 10
            // characters, and the second starts one character after the first ends. Example: 《 at
            // index 20 gives spans [20, 30) and [31, 41). If 《 is missing, indexOf returns -1 and
            // setSpan rejects the negative start.
            int oneFlag = message.indexOf("《");
            int twoFlag = oneFlag + 10;
            int threeFlag = twoFlag + 1;
            int fourFlag = threeFlag + 10;
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(message);
            //设置字颜色不同
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#345CA5")), oneFlag, twoFlag, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#345CA5")), threeFlag, fourFlag, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            //设置点击事件
            spannableBuilder.setSpan(new MyClickableSpanOne(), oneFlag, twoFlag, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableBuilder.setSpan(new MyClickableSpantwo(), threeFlag, fourFlag, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // LinkMovementMethod routes touches on the text to the clickable spans. Without it,
            // the two titles would be coloured but would not respond to taps.
            messageTv.setMovementMethod(LinkMovementMethod.getInstance());
            messageTv.setText(spannableBuilder);
            notAgree.setText(notAgreeString);
            //不同意
            notAgree.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onNegative(dialog, v);
            });

            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null)
                    listener.onPositive(dialog, v);
            });
        }
        return dialog;
    }


}
