/*
 * Builds the shipper app's dialogs: bottom sheets and centred popups for order filtering, order
 * status, invoice and quote details, day and time pickers, goods search, company/project/contract
 * lookup, reasons, service content, contacts and settlement type. Each dialog method inflates a
 * layout, shows an AlertDialog when the activity is not finishing, and wires its views to click
 * handlers, many of them private methods further down. Most results go back through one overload
 * of the nested OnDialogClickListener. The company, project and contract fields form a cascade:
 * focus handlers and text watchers call handleApiCall with the parent id and the typed text, and
 * the shared listenForChanges flag silences the watchers while code writes a picked name and id.
 * Static fields hold the two date pickers, the goods search state and the last picked day row, so
 * each new dialog overwrites what the previous one left.
 */
package com.zenvano.sfshipper.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.donkingliang.pickerview.view.TimePickerView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.model.GoodsInfo;
import java.util.function.Consumer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.contrarywind.view.WheelView;
import com.donkingliang.pickerview.builder.TimePickerBuilder;
import com.donkingliang.pickerview.listener.CustomListener;
import com.donkingliang.pickerview.listener.OnTimeSelectChangeListener;
import com.google.gson.Gson;
import com.zenvano.sfshipper.adapter.CarTypeListAdapter;
import com.zenvano.sfshipper.adapter.GoodsInfoAdapter;
import com.zenvano.sfshipper.adapter.GoodsNameAdapter;
import com.zenvano.sfshipper.adapter.OrderWorkerAdapter;
import com.zenvano.sfshipper.adapter.PickerDayTimeAdapter;
import com.zenvano.sfshipper.adapter.ReasonSelectAdapter;
import com.zenvano.sfshipper.adapter.RelatedDialogAdapter;
import com.zenvano.sfshipper.adapter.ServiceContentAdapter;
import com.zenvano.sfshipper.adapter.StatusAdapter;
import com.zenvano.sfshipper.adapter.UesrPhoneListAdapter;
import com.zenvano.sfshipper.adapter.UpDatePricePopListAdapter;
import com.zenvano.sfshipper.adapter.logoutOrderDialogAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.beans.bean.OrderStatus;
import com.zenvano.sfshipper.beans.model.GoodsInfoResp;
import com.zenvano.sfshipper.beans.model.GoodsName;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.OrderFilterBean;
import com.zenvano.sfshipper.beans.model.PreventionRequire;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.model.RelatedBean;
import com.zenvano.sfshipper.beans.model.ServiceContentResp;
import com.zenvano.sfshipper.beans.model.Unfinished;
import com.zenvano.sfshipper.beans.model.VehicleResp;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.beans.model.bindContract;
import com.zenvano.sfshipper.beans.model.popupList;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.module.deposit.transfer.TransferAccountsActivity;
import com.zenvano.sfshipper.util.http.RetrofitService;
import com.zenvano.sfshipper.util.keyboard.VehicleKeyboardHelper;
import com.zenvano.sfshipper.util.view.ClearEditText;
import com.zenvano.sfshipper.util.view.CustomNestedScrollView;
import com.zenvano.sfshipper.util.view.ItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BottomDialogClickListener;
import unnamed.BottomDialogConsumer;
import unnamed.InvoiceOptionClickListener;
import unnamed.InvoiceWayLayoutClickListener;
import unnamed.ShipperApi;

/**
 * Static helpers that build bottom-anchored dialogs and date pickers. The pickers and goods-search
 * state are held in static fields.
 * Click and focus handlers for the shipper's bottom dialogs. The static fields are shared by every
 * dialog opened from this class, so state left by one dialog is seen by the next.
 */
public class BottomDialogUtils {
    /**
     * Start-date picker built by initPlanLoadDatePicker1 and shown by showPlanLoadPicker1. Because
     * it is static, each new filter dialog replaces it, and the confirm and close buttons inside
     * its layout call this field rather than a local, so they always act on the latest picker.
     */
    static TimePickerView pvCustomLunar1;
    /**
     * End-date picker, the counterpart of pvCustomLunar1, built by initPlanLoadDatePicker2 and
     * shown by showPlanLoadPicker2; a later build replaces it in the same way.
     */
    static TimePickerView pvCustomLunar2;
    /**
     * Goods item that goodsInfoDialog hands to onPositive on confirm. Typing replaces it with a
     * custom GoodsInfo whose ids are "-1" and whose numbers are 0.0, built from the search text;
     * tapping a search result replaces it with that result.
     */
    private static GoodsInfo selected;
    /**
     * Text of the latest goods search. getData compares each response's query against this value
     * and drops any response that belongs to older text.
     */
    private static String goodsName = "";
    /**
     * Page of the goods dialog: -1 while the name grid shows, 1 while the search results show.
     * onGoodsInfoConfirm branches on it, so it must be reset to -1 when a dialog closes through
     * confirm.
     */
    private static int selectPager = -1;//搜索和列表
    /**
     * Set alongside the visibility of the free-text reason box when onReasonItemClick ticks or
     * unticks the "其他" entry.
     */
    private static boolean isOtherSelect;

    /**
     * This is static, so it keeps the last tapped day row across every picker opened. Inside
     * LoadDayTimesPicker the parameter of the same name shadows it. The picker copies a restored
     * row into the static field, and the click handlers read and write it.
     */
    public static int perLeftPosition;
    /**
     * setText 同样会触发 onTextChanged 事件
     * 用此标志控制 setText 时监听是否响应
     * Shared by every dialog this class opens. While it is false, the three text watchers skip
     * their cascade, so code can write a picked name and id without the watcher wiping the id it
     * just set.
     */
    static boolean listenForChanges = true;

    /**
     * AI识别地址弹窗
     *
     * @param activity                       调用的Activity
     * @param isEdit                         是否可以编辑
     * @param addressBean                    识别出的地址信息
     * @param onDialogClickListenerCallBacks 弹框点击回调
     * @return 创建的弹窗
     */
    @SuppressLint("WrongConstant")
    public static AlertDialog AiAddressDialog(@NonNull final Activity activity,
                                              Boolean isEdit, AiAddressBean addressBean,
                                              OnDialogClickListener onDialogClickListenerCallBacks) {
        // The dialog is created before the finishing check and returned either way; when the
        // activity is finishing it is returned without being shown or filled.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        View view = View.inflate(activity, R.layout.view_ai_customer_address, null);

        if (!activity.isFinishing()) {
            dialog.show();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditTexts inside this AlertDialog raise the
            // soft keyboard; the same call recurs in every dialog below.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            // Width is fixed at 300dp, converted to pixels by DensityUtils; the attributes are
            // read after show() so they belong to the live window.
            layoutParams.width = DensityUtils.dip2px(activity, 300);//换成你想要的宽度即可
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            LinearLayout ll_person = view.findViewById(R.id.ll_person);
            LinearLayout ll_phone = view.findViewById(R.id.ll_phone);
            EditText tv_person = view.findViewById(R.id.tv_person);
            EditText tv_phone = view.findViewById(R.id.tv_phone);
            EditText tv_address = view.findViewById(R.id.tv_address);
            TextView tv_phoneerr = view.findViewById(R.id.tv_phoneerr);

            // These first visibilities follow isEdit, but they are overwritten a few lines below
            // once editEmpty is known.
            ll_person.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            ll_phone.setVisibility(isEdit ? View.VISIBLE : View.GONE);

            // Name and phone are prefilled only for an editable dialog; otherwise the boxes keep
            // whatever the layout gives them.
            if (isEdit) {
                tv_person.setText(addressBean.getPerson());
                tv_phone.setText(addressBean.getPhonenum());
            }
            // True when both the phone and the name box are blank after the prefill, for example
            // when the recognised address carried no person and no phone.
            Boolean editEmpty = (StringUtils.EtidIsNull(tv_phone) && StringUtils.EtidIsNull(tv_person));

            // Final row visibility: the name and phone rows show when either box has text and hide
            // when both are blank, regardless of isEdit.
            ll_person.setVisibility(editEmpty ? View.GONE : View.VISIBLE);
            ll_phone.setVisibility(editEmpty ? View.GONE : View.VISIBLE);

            // The close icon dismisses without calling the listener, so the caller is not told the
            // dialog went away.
            view.findViewById(R.id.closeIv).setOnClickListener(v -> dialog.dismiss());

            // Older OK/cancel check on a locally parsed bean, no longer wired: the buttons below
            // hand the recognised bean to on_AiAddress with the side chosen.
            Consumer<Integer> consumer = pos -> {
                if (onDialogClickListenerCallBacks != null) {
                    if (StringUtils.EtidIsNull(tv_phone) || StringUtils.isMobileNum(tv_phone.getText().toString())) {
                        if (StringUtils.isEmpty(tv_address.getText().toString()) || StringUtils.isEmpty(tv_person.getText().toString())) {
                            if (pos == 1) {
                                ToastUtil.showToast("检查输入的信息是否正确");
                            } else {
                                onDialogClickListenerCallBacks.OnClickCancel();
                                dialog.dismiss();
                            }
                        } else {
                            AiAddressBean bean = CAiAddressUtils.manualResolution(activity, tv_address.getText().toString(), editEmpty ? tv_person.getText().toString().trim() : "", editEmpty ? tv_phone.getText().toString().trim() : "");
                            if(bean.isVerify()) {
                                if(pos == 1) {
                                    if (StringUtils.isEmpty(bean.getArea())) {
                                        ToastUtil.showToast("地区信息不全，请完善详细地址");
                                    } else { 
                                        onDialogClickListenerCallBacks.OnClickOk(bean);
                                        dialog.dismiss();
                                    }
                                } else {
                                    onDialogClickListenerCallBacks.OnClickCancel();
                                    dialog.dismiss();
                                }
                            } else {
                                if(pos == 1) {
                                    ToastUtil.showToast("地址解析出错，请检查输入的信息");
                                } else {
                                    onDialogClickListenerCallBacks.OnClickCancel();
                                    dialog.dismiss();
                                }
                            }
                        }
                    } else {
                        ToastUtil.showToast("手机号码输入错误");
                    }
                }
            };

            // tv_left takes the address as the sender's, tv_right as the receiver's.
            Consumer<Boolean> side = new BottomDialogConsumer(tv_address, addressBean, isEdit, editEmpty, tv_person, tv_phone, onDialogClickListenerCallBacks, dialog);
            view.findViewById(R.id.tv_left).setOnClickListener(v -> aiAddressPositiveClick(side, v));
            view.findViewById(R.id.tv_right).setOnClickListener(v -> aiAddressNegativeClick(side, v));

            tv_address.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Re-pads the address box on every edit: more than one line gets 10dp sides,
                    // 6dp top and 16dp bottom, a single line keeps 10dp sides and no vertical
                    // padding.
                    if(tv_address.getLineCount() > 1) {
                        int padding = DensityUtils.dip2px(activity,10);
                        int paddingTop = DensityUtils.dip2px(activity,6);
                        int paddingBottom = DensityUtils.dip2px(activity,16);
                        tv_address.setPadding(padding, paddingTop, padding, paddingBottom);
                    } else {
                        int padding = DensityUtils.dip2px(activity,10);
                        tv_address.setPadding(padding, 0, padding, 0);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // The recognised address is written only when at least one part is non-empty; the text
            // is province, city, county and detail joined with no separators.
            if(!StringUtils.isEmpty(addressBean.getProvince()) || !StringUtils.isEmpty(addressBean.getCity()) || !StringUtils.isEmpty(addressBean.getCounty()) ||
                !StringUtils.isEmpty(addressBean.getDetail()) || !StringUtils.isEmpty(addressBean.getCountyCode())) {
                tv_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getCounty() + addressBean.getDetail());
            }

            ViewTreeObserver observer = tv_address.getViewTreeObserver();
            // getLineCount reports 0 until the TextView has been laid out, so the padding check
            // for the prefilled address is repeated after the first layout; the listener removes
            // itself first so it runs once.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 只在首次布局完成时调整一次内边距
                    ViewTreeObserver observer = tv_address.getViewTreeObserver();
                    observer.removeOnGlobalLayoutListener(this);
                    if(tv_address.getLineCount() > 1) {
                        int padding = DensityUtils.dip2px(activity,10);
                        int paddingTop = DensityUtils.dip2px(activity,6);
                        int paddingBottom = DensityUtils.dip2px(activity,16);
                        tv_address.setPadding(padding, paddingTop, padding, paddingBottom);
                    } else {
                        int padding = DensityUtils.dip2px(activity,10);
                        tv_address.setPadding(padding, 0, padding, 0);
                    }
                }
            });

            tv_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Live check of the phone box: blank or a valid mobile number hides the error
                    // label, anything else shows it.
                    if (StringUtils.EtidIsNull(tv_phone) ||
                            StringUtils.isMobileNum(tv_phone.getText().toString())) {
                        tv_phoneerr.setVisibility(View.GONE);
                    } else {
                        tv_phoneerr.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // The prefill above ran before this watcher was attached, so the error label is set
            // once here for the prefilled phone.
            if (StringUtils.EtidIsNull(tv_phone) ||
                    StringUtils.isMobileNum(tv_phone.getText().toString())) {
                tv_phoneerr.setVisibility(View.GONE);
            } else {
                tv_phoneerr.setVisibility(View.VISIBLE);
            }
        }
        return dialog;
    }

    /**
     * Order filter sheet: dates, status, driver name, phone and plate, plus the company, project
     * and contract cascade when the account has cooperation companies. Saved choices come back
     * from the SP key FilterOrders, confirm validates and saves them again, and the company list
     * loads asynchronously after the sheet is shown, so the cascade watchers and list adapters
     * only exist once that request succeeds.
     */
    public static AlertDialog FilterOrders(@NonNull Activity activity,OnDialogClickListener listener) {
        AlertDialog instance = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        View view = View.inflate(activity, R.layout.dialog_order_filter, null);
        TextView tv_starttime = view.findViewById(R.id.tv_starttime);
        TextView tv_endtime = view.findViewById(R.id.tv_endtime);
        TextView tv_stauts = view.findViewById(R.id.tv_stauts);
        TextView tv_stautsid = view.findViewById(R.id.tv_stautsid);
        EditText tv_driver_name = view.findViewById(R.id.tv_driver_name);
        EditText tv_driver_phone = view.findViewById(R.id.tv_driver_phone);
        EditText tv_driver_id = view.findViewById(R.id.tv_driver_id);
        CustomNestedScrollView nestScrollView = view.findViewById(R.id.nestScrollView);

        // The plate field uses the vehicle keyboard helper, and the scroll view is handed over so
        // the helper can scroll the field into view when its keyboard opens.
        VehicleKeyboardHelper.bind(tv_driver_id);  // 绑定键盘
        VehicleKeyboardHelper.scrollToView(nestScrollView);
        LinearLayout lin_xiangmuxz = view.findViewById(R.id.lin_xiangmuxz);
        RecyclerView rvqy = view.findViewById(R.id.rvqy);
        RecyclerView rvxm = view.findViewById(R.id.rvxm);
        RecyclerView rvht = view.findViewById(R.id.rvht);
        ImageView iv_jtqy = view.findViewById(R.id.iv_jtqy);
        ImageView iv_jtxm = view.findViewById(R.id.iv_jtxm);
        ImageView iv_jtht = view.findViewById(R.id.iv_jtht);
        EditText ed_qy = view.findViewById(R.id.ed_qy);//搜索框
        EditText ed_xm = view.findViewById(R.id.ed_xm);//搜索框
        EditText ed_ht = view.findViewById(R.id.ed_ht);//搜索框
        TextView tv_qyid = view.findViewById(R.id.tv_qyid);
        TextView tv_xmid = view.findViewById(R.id.tv_xmid);
        TextView tv_htid = view.findViewById(R.id.tv_htid);
        View list_view1 = view.findViewById(R.id.list_view1);
        View list_view2 = view.findViewById(R.id.list_view2);
        LinearLayout lin1 = view.findViewById(R.id.lin1);
        LinearLayout lin2 = view.findViewById(R.id.lin2);
        View iv_close = view.findViewById(R.id.iv_close);
        // This icon hides the system and vehicle keyboards and clears focus; it does not dismiss
        // the sheet.
        iv_close.setOnClickListener(v -> clearFocusAndHideKeyboard(activity, view, tv_driver_id, v));
        // Initial look of the cascade: the company field gets the active hint colour and bordered
        // arrow, the project and contract fields the dimmed ones until a parent is picked.
        ed_qy.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
        ed_xm.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
        ed_ht.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
        iv_jtqy.setBackgroundResource(R.drawable.iv_jt_border_f9);
        iv_jtxm.setBackgroundResource(R.drawable.iv_jt_border_xb7);
        iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_xb7);
        // 获取SP （筛选项）
        OrderFilterBean savedFilter = new Gson().fromJson(SpUtil.getString("FilterOrders"), OrderFilterBean.class);
        // Gson returns null for a missing or empty saved string, so a first use skips the restore
        // and the fields keep their layout defaults.
        if (savedFilter != null) {
            tv_starttime.setText(savedFilter.getTimeStart());
            tv_endtime.setText(savedFilter.getTimeEnd());
            tv_stauts.setText(savedFilter.getStatus());
            tv_stautsid.setText(savedFilter.getStautsId());
            tv_driver_name.setText(savedFilter.getDriverName());
            tv_driver_phone.setText(savedFilter.getDriverPhone());
            tv_driver_id.setText(savedFilter.getCarNumber());
            // The cascade is restored only when a contract id was saved; the flag is off around
            // the writes so a watcher reacting to them would not wipe the ids being restored.
            if (!StringUtils.isNull(savedFilter.getXmhtid())) {
                listenForChanges = false;
                ed_qy.setText(savedFilter.getXmqy());
                ed_xm.setText(savedFilter.getXmxm());
                ed_ht.setText(savedFilter.getXmht());
                tv_qyid.setText(savedFilter.getXmqyid());
                tv_xmid.setText(savedFilter.getXmxmid());
                tv_htid.setText(savedFilter.getXmhtid());
                listenForChanges = true;
                // With a complete restored cascade all three arrows take the active border.
                iv_jtqy.setBackgroundResource(R.drawable.iv_jt_border_f9);
                iv_jtxm.setBackgroundResource(R.drawable.iv_jt_border_f9);
                iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_f9);
            }
        }
        View iv_dismiss = view.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before dismissing so it does not stay up over the activity;
                // no callback is made.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                instance.dismiss();
            }
        });
        View tv_reset = view.findViewById(R.id.tv_reset);
        // Reset clears the saved filter and every field but keeps the sheet open; see
        // resetFilterFields for which view each parameter receives.
        tv_reset.setOnClickListener(v -> resetFilterFields(tv_starttime, tv_endtime, tv_stauts, tv_stautsid, tv_driver_name,
                tv_driver_phone, tv_driver_id, ed_qy, ed_xm, ed_ht, tv_qyid, tv_xmid, tv_htid, activity, iv_jtqy, iv_jtxm,
                iv_jtht, v));
        View tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm runs three checks in order: the phone must be blank or a valid mobile,
                // the plate blank or a valid plate, and, when a company name was typed, the
                // company, project and contract ids must all be set.
                if (StringUtils.EtidIsNull(tv_driver_phone) || StringUtils.isMobileNum(StringUtils.EtidToStr(tv_driver_phone))) {
                    if (StringUtils.EtidIsNull(tv_driver_id)||StringUtils.checkoutPlateNumber(StringUtils.EtidToStr(tv_driver_id))) {
                        // The id views are filled only by picking a list item, so a name typed
                        // without picking leaves its id blank and stops confirm with a toast.
                        if (!StringUtils.EtidIsNull(ed_qy)) {
                            if (tv_qyid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,项目合作企业是否正确");
                                return;
                            } else if (tv_xmid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,合作企业项目名称是否正确");
                                return;
                            } else if (tv_htid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,合作企业合同名称是否正确");
                                return;
                            }
                        }
                        String tv_startime = tv_starttime.getText().toString().trim();
                        String tv_endtime1 = tv_endtime.getText().toString().trim();
                        String tv_staut_s = tv_stauts.getText().toString().trim();
                        String tv_stauts_id = tv_stautsid.getText().toString().trim();
                        String driver_name = tv_driver_name.getText().toString().trim();
                        String driver_phone = tv_driver_phone.getText().toString().trim();
                        String driver_id = tv_driver_id.getText().toString().trim();
                        String xm_qy = "";
                        String xm_xm = "";
                        String xm_ht = "";
                        String xm_qy_id = "";
                        String xm_xm_id = "";
                        String xm_ht_id = "";
                        // The cascade values are saved only while its section is visible; when the
                        // company list failed to load or was empty they are saved as blank
                        // strings.
                        if (lin_xiangmuxz.getVisibility() == View.VISIBLE) {
                            xm_qy = ed_qy.getText().toString().trim();
                            xm_xm = ed_xm.getText().toString().trim();
                            xm_ht = ed_ht.getText().toString().trim();
                            xm_qy_id = tv_qyid.getText().toString().trim();
                            xm_xm_id = tv_xmid.getText().toString().trim();
                            xm_ht_id = tv_htid.getText().toString().trim();
                        }
                        // The status id is the last constructor argument, after the six cascade
                        // values, although the status title comes third.
                        OrderFilterBean orderFilterBean = new OrderFilterBean(tv_startime, tv_endtime1, tv_staut_s, driver_name, driver_phone, driver_id, xm_qy, xm_xm, xm_ht, xm_qy_id, xm_xm_id, xm_ht_id, tv_stauts_id);
                            // The filter is saved before the callback, so the next FilterOrders
                            // call restores exactly what was just confirmed.
                            SpUtil.setString("FilterOrders", new Gson().toJson(orderFilterBean));
                            listener.onOrderFilterBean(orderFilterBean);
                            instance.dismiss();
                    } else {
                        ToastUtil.showToast("请输入正确的车牌号码");
                    }
                } else {
                    ToastUtil.showToast("请输入正确的手机号码");
                }

            }
        });
        // Content, gravity, animation and size are applied after show(), because the window of an
        // AlertDialog is configured when it is shown.
        if (!activity.isFinishing()){
            instance.show();
            instance.setCanceledOnTouchOutside(true);
            instance.setCancelable(true);
            instance.getWindow().setContentView(view);
            instance.getWindow().setGravity(Gravity.BOTTOM);
            instance.getWindow().setWindowAnimations(R.style.animate_dialog);
            instance.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // Both pickers are rebuilt on every call and replace the static ones; each parses its text
        // view's current value as yyyy-MM-dd to open on the saved date.
        initPlanLoadDatePicker1(activity, tv_starttime);
        initPlanLoadDatePicker2(activity, tv_endtime);
        //订单状态
        tv_stauts.setOnClickListener(v -> openStatusDialog(activity, tv_stauts, tv_stautsid, v));
        // Loads the top-level company list with type "1" and no parent id or search text; on error
        // the whole cascade section is hidden.
        RetrofitService.getInstance()
                .createRs(ShipperApi.class)
                .getSupply("1", "","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean<List<RelatedBean>>>(null, false) {
                    @Override
                    public void onError(String s) {
                        lin_xiangmuxz.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<RelatedBean>> listBaseInfo) {
                        // A non-empty list shows the cascade; an empty one falls to the branch
                        // that hides it and installs the keyboard listener.
                        if (listBaseInfo.result.size() > 0){
                            lin_xiangmuxz.setVisibility(View.VISIBLE);
                            // bean holds the companies; bean1 and bean2 start empty and are filled
                            // in place by handleApiCall once a parent id is known.
                            List<RelatedBean> bean = new ArrayList<>();
                            List<RelatedBean> bean1 = new ArrayList<>();
                            List<RelatedBean> bean2 = new ArrayList<>();
                            bean.clear();
                            bean.addAll(listBaseInfo.result);
                            setupRecyclerView(rvqy, activity);
                            setupRecyclerView(rvxm, activity);
                            setupRecyclerView(rvht, activity);
                            RelatedDialogAdapter rdqyadapter = new RelatedDialogAdapter(R.layout.bottom_choose_addr_item, bean);
                            rvqy.setAdapter(rdqyadapter);
                            RelatedDialogAdapter rdxmadapter = new RelatedDialogAdapter(R.layout.bottom_choose_addr_item, bean1);
                            rvxm.setAdapter(rdxmadapter);
                            RelatedDialogAdapter rdhtadapter = new RelatedDialogAdapter(R.layout.bottom_choose_addr_item, bean2);
                            rvht.setAdapter(rdhtadapter);
                            // With a restored contract all three fields are focusable; otherwise
                            // only the company field is, and the project and contract fields
                            // unlock as parents are picked.
                            if (savedFilter != null) {
                                if (!StringUtils.isNull(savedFilter.getXmhtid())) {
                                    setupEditText(instance, ed_qy, iv_jtqy, rvqy, new Handler(), nestScrollView, true, rdqyadapter, null, bean, "1", lin1, list_view1, list_view2);
                                    setupEditText(instance, ed_xm, iv_jtxm, rvxm, new Handler(), nestScrollView, true, rdxmadapter, tv_qyid, bean1, "2", lin1, list_view1, list_view2);
                                    setupEditText(instance, ed_ht, iv_jtht, rvht, new Handler(), nestScrollView, true, rdhtadapter, tv_xmid, bean2, "3", lin1, list_view1, list_view2);
                                } else {
                                    setupEditText(instance, ed_qy, iv_jtqy, rvqy, new Handler(), nestScrollView, true, rdqyadapter, null, bean, "1", lin1, list_view1, list_view2);
                                    setupEditText(instance, ed_xm, iv_jtxm, rvxm, new Handler(), nestScrollView, false, rdxmadapter, tv_qyid, bean1, "2", lin1, list_view1, list_view2);
                                    setupEditText(instance, ed_ht, iv_jtht, rvht, new Handler(), nestScrollView, false, rdhtadapter, tv_xmid, bean2, "3", lin1, list_view1, list_view2);
                                }
                            } else {
                                setupEditText(instance, ed_qy, iv_jtqy, rvqy, new Handler(), nestScrollView, true, rdqyadapter, null, bean, "1", lin1, list_view1, list_view2);
                                setupEditText(instance, ed_xm, iv_jtxm, rvxm, new Handler(), nestScrollView, false, rdxmadapter, tv_qyid, bean1, "2", lin1, list_view1, list_view2);
                                setupEditText(instance, ed_ht, iv_jtht, rvht, new Handler(), nestScrollView, false, rdhtadapter, tv_xmid, bean2, "3", lin1, list_view1, list_view2);
                            }
                        // The company list is 200dp tall above five entries, otherwise 40dp per
                        // entry: 3 companies give 120dp.
                        if(bean.size()>5){
                            ViewGroup.LayoutParams lp = rvqy.getLayoutParams();
                            lp.height = DensityUtils.dip2px(activity, 200);
                            rvqy.setLayoutParams(lp);
                        }else{
                            ViewGroup.LayoutParams lp = rvqy.getLayoutParams();
                            lp.height = DensityUtils.dip2px(activity, bean.size() * 40);
                            rvqy.setLayoutParams(lp);
                        }
                        // Each field consumes its IME action key, so pressing it neither moves
                        // focus nor closes the keyboard.
                        ed_qy.setOnEditorActionListener((v, actionId, event) -> {
                            return true;
                        });
                        ed_xm.setOnEditorActionListener((v, actionId, event) -> {
                            return true;
                        });
                        ed_ht.setOnEditorActionListener((v, actionId, event) -> {
                            return true;
                        });
                        ed_qy.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Typing a company name, with the flag on, clears the project and
                                // contract text and all three ids, locks the two child fields and
                                // searches companies by the typed text; the hint colours change
                                // either way.
                                if (listenForChanges) {
                                    ed_xm.setText("");
                                    ed_ht.setText("");
                                    tv_xmid.setText("");
                                    tv_htid.setText("");
                                    tv_qyid.setText("");
                                    ed_xm.setFocusable(false);//不可编辑
                                    ed_xm.setFocusableInTouchMode(false);
                                    ed_ht.setFocusable(false);//不可编辑
                                    ed_ht.setFocusableInTouchMode(false);
                                    handleApiCall("", bean, rdqyadapter, rvqy, "1", ed_qy.getText().toString(), list_view1, list_view2);
                                }
                                ed_qy.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                                ed_xm.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
                                ed_ht.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        ed_xm.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Typing a project name clears the contract and the project id,
                                // locks the contract field and searches projects under the company
                                // id, but only when a company id is set.
                                if (listenForChanges) {
                                    ed_ht.setText("");
                                    tv_htid.setText("");
                                    tv_xmid.setText("");
                                    ed_ht.setFocusable(false);//不可编辑
                                    ed_ht.setFocusableInTouchMode(false);
                                    if (!tv_qyid.getText().toString().equals("")) {
                                        handleApiCall(tv_qyid.getText().toString(), bean1, rdxmadapter, rvxm, "2", ed_xm.getText().toString(), list_view1, list_view2);
                                    }
                                }
                                ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                                ed_ht.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        ed_ht.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Typing a contract name clears its id and searches contracts
                                // under the project id; this call uses the six-argument overload,
                                // so the two marker views are left untouched.
                                if (listenForChanges) {
                                    tv_htid.setText("");
                                    if (!tv_xmid.getText().toString().equals("")) {
                                        handleApiCall(tv_xmid.getText().toString(), bean2, rdhtadapter, rvht, "3", ed_ht.getText().toString());
                                    }
                                }
                                ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        // The child fields are unfocusable until a parent is picked, so a tap on
                        // them only explains which parent is missing.
                        ed_xm.setOnClickListener(v -> {
                            if (ed_qy.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请选择项目合作企业");
                            } else if (tv_qyid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,项目合作企业是否正确");
                            }
                        });
                        ed_ht.setOnClickListener(v -> {
                            if (ed_xm.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请选择合作企业项目名称");
                            } else if (tv_xmid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,合作企业项目名称是否正确");
                            }
                        });
                        rdqyadapter.setOnItemChildClickListener((adapter, view1, position) -> {
                            // Picking a company hides the keyboard, then, if the name differs from
                            // the text, clears the children and writes id and name with the flag
                            // off so the company watcher does not clear the id it just set.
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if(imm!=null){
                                imm.hideSoftInputFromWindow(ed_qy.getWindowToken(), 0);}
                            if (!rdqyadapter.getData().get(position).getName().equals(ed_qy.getText().toString())) {
                                listenForChanges = false;
                                ed_xm.setText("");
                                ed_ht.setText("");
                                tv_xmid.setText("");
                                tv_htid.setText("");
                                tv_qyid.setText(rdqyadapter.getData().get(position).getId());
                                ed_qy.setText(rdqyadapter.getData().get(position).getName());
                                listenForChanges = true;
                                iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_xb7);
                            }
                            // After any company pick the project field unlocks; clearing the
                            // company focus also runs its focus handler, which hides the list and
                            // the markers.
                            ed_xm.setFocusable(true);//可编辑
                            ed_xm.setFocusableInTouchMode(true);
                            ed_qy.clearFocus();
                            rvqy.setVisibility(View.GONE);
                            list_view1.setVisibility(View.GONE);
                            list_view2.setVisibility(View.GONE);
                            ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                            ed_ht.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
                            iv_jtxm.setBackgroundResource(R.drawable.iv_jt_border_f9);
                            iv_jtqy.setBackgroundResource(R.drawable.iv_jt_border_f9);
                        });
                        // Picking a project follows the same steps one level down: clear the
                        // contract, write name and id with the flag off, unlock the contract
                        // field.
                        rdxmadapter.setOnItemChildClickListener((adapter, view12, position) -> {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if(imm!=null){
                                imm.hideSoftInputFromWindow(ed_xm.getWindowToken(), 0);}
                            if (!rdxmadapter.getData().get(position).getName().equals(ed_xm.getText().toString())) {
                                listenForChanges = false;
                                ed_ht.setText("");
                                tv_htid.setText("");
                                ed_xm.setText(rdxmadapter.getData().get(position).getName());
                                tv_xmid.setText(rdxmadapter.getData().get(position).getId());
                                listenForChanges = true;
                            }
                            ed_ht.setFocusable(true);//可编辑
                            ed_ht.setFocusableInTouchMode(true);
                            ed_xm.clearFocus();
                            rvxm.setVisibility(View.GONE);
                            list_view1.setVisibility(View.GONE);
                            list_view2.setVisibility(View.GONE);
                            ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                            iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_f9);
                            iv_jtxm.setBackgroundResource(R.drawable.iv_jt_border_f9);
                        });
                        // Picking a contract always writes id and name with the flag off, even
                        // when the name is unchanged, and ends the cascade.
                        rdhtadapter.setOnItemChildClickListener((adapter, view13, position) -> {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if(imm!=null){
                                imm.hideSoftInputFromWindow(ed_ht.getWindowToken(), 0);}
                            ed_ht.clearFocus();
                            rvht.setVisibility(View.GONE);
                            list_view1.setVisibility(View.GONE);
                            list_view2.setVisibility(View.GONE);
                            listenForChanges = false;
                            tv_htid.setText(rdhtadapter.getData().get(position).getId());
                            ed_ht.setText(rdhtadapter.getData().get(position).getName());
                            listenForChanges = true;
                            iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_f9);

                        });
                        } else {
                            // Without companies the section is hidden and the vehicle keyboard
                            // listener shows lin2 while that keyboard is up.
                            lin_xiangmuxz.setVisibility(View.GONE);
                                    VehicleKeyboardHelper.setKeyboardStateListener(new VehicleKeyboardHelper.KeyboardStateListener() {
                                        @Override
                                        public void onKeyboardShow() {
                                            // 键盘弹出
                                            lin2.setVisibility(View.VISIBLE);
                                            // 滚动到底部
                                            new Handler().postDelayed(() -> {

                                                // Scrolls to the bottom 300 ms after the keyboard
                                                // appears so the plate field sits above it: a
                                                // 1500-pixel child in a 900-pixel view scrolls by
                                                // 600; no scroll when the child fits.
                                                int scrollY = nestScrollView.getChildAt(0).getMeasuredHeight() - nestScrollView.getMeasuredHeight();
                                                if (scrollY > 0) {
                                                    nestScrollView.scrollTo(0, scrollY);
                                                }
                                            }, 300);
                                        }
                                        @Override
                                        public void onKeyboardHide() {
                                            // 键盘收起
                                            lin2.setVisibility(View.GONE);
                                        }
                                    });

                        }
                    }
                });
        // Returned before the company request finishes, so the cascade wiring may appear after the
        // caller already holds the dialog.
        return instance;
    }

    /**
     * 筛选订单状态
     */
    public static AlertDialog FilterOrdersStatus(@NonNull final Activity activity,
                                                 TextView orderStatus,
                                                 TextView orderStatusTip,
                                                 final OnDialogClickListener l) {
        // Built before the finishing check; both the early exit and the normal path return null,
        // so the dialog is only reachable through its own buttons.
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        if (activity.isFinishing()) {
            return null;
        }
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        View view = View.inflate(activity, R.layout.dialog_filter_order_status, null);
        alertDialog.getWindow().setContentView(view);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setDimAmount(0.55f);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        RecyclerView rvList = view.findViewById(R.id.rv_orderStatus);
        // Statuses are laid out two per row.
        rvList.setLayoutManager(new GridLayoutManager(activity, 2));
        List<OrderStatus> dataList = new ArrayList<>();
        String selectItem = "全部";
        // The eleven statuses carry ids "0" to "10", with "0" meaning all; confirmStatusSelection
        // writes the title and this id back.
        dataList.add(new OrderStatus("全部", "0", false));
        dataList.add(new OrderStatus("待接单", "1", false));
        dataList.add(new OrderStatus("已接单", "2", false));
        dataList.add(new OrderStatus("已配车", "3", false));
        dataList.add(new OrderStatus("运输中", "4", false));
        dataList.add(new OrderStatus("已到达", "5", false));
        dataList.add(new OrderStatus("待补全", "6", false));
        dataList.add(new OrderStatus("待结算", "7", false));
        dataList.add(new OrderStatus("支付中", "8", false));
        dataList.add(new OrderStatus("待确认回单", "9", false));
        dataList.add(new OrderStatus("已完成", "10", false));

        StatusAdapter adapter = new StatusAdapter(dataList);
        rvList.setAdapter(adapter);

        // 默认选中
        String defaultSelected = orderStatus.getText().toString().trim();
        // An empty status text preselects "全部", so a fresh filter opens with the all entry
        // highlighted.
        defaultSelected = !defaultSelected.isEmpty() ? defaultSelected : selectItem;
        adapter.setDefaultSelected(defaultSelected);

        // 完成
        view.findViewById(R.id.tv_invoice_add_ok).setOnClickListener(
                v -> confirmStatusSelection(adapter, orderStatus, orderStatusTip, alertDialog, v));
        // 取消
        view.findViewById(R.id.iv_filterStatus_cancel).setOnClickListener(
                v -> dismissStatusDialog(alertDialog, v));
        // Returns null even though the dialog was shown.
        return null;
    }

    public static AlertDialog InsufficientBalance(@NonNull final Activity activity,
                                                  InvoiceMsg msg,
                                                  final OnDialogClickListener l) {
        // When the activity is finishing the unshown dialog is returned.
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        View select = View.inflate(activity, R.layout.popup_insufficient_balance, null);
        if (activity.isFinishing()) {
            return alertDialog;
        }
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(select);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        WindowManager.LayoutParams windowManager = alertDialog.getWindow().getAttributes();
        // Width fixed at 300dp after show(), like the AI address dialog.
        windowManager.width = DensityUtils.dip2px(activity, 300f);
        alertDialog.getWindow().setAttributes(windowManager);
        alertDialog.getWindow().setWindowAnimations(R.style.dialogAnim);
        // This listener is replaced near the end, because go_top_up is the same tv_invoice_add_ok
        // view and a View holds one click listener.
        select.findViewById(R.id.tv_invoice_add_ok).setOnClickListener(
                v -> dismissInsufficientBalance(alertDialog, v));
        TextView payee_name = select.findViewById(R.id.tv_insufficientBalance_payee);
        TextView ne_card = select.findViewById(R.id.tv_insufficientBalance_ne_card);
        TextView bank_name = select.findViewById(R.id.tv_insufficientBalance_bankname);
        TextView company_name = select.findViewById(R.id.tv_insufficientBalance_rechargeObject);
        TextView go_top_up = select.findViewById(R.id.tv_invoice_add_ok);
        String payeeName = msg.payee_name; // 收款人
        // neCard is the raw card number used for copying, while neCardNbsp is the spaced form
        // shown on screen.
        String neCard = msg.ne_card;
        String neCardNbsp = msg.ne_card_nbsp; // 收款卡号
        String bankName = msg.bank_name; // 收款卡银行
        String companyName = msg.company_name; // 充值公司
        payee_name.setText(payeeName);

        // 收款卡号
        ne_card.setText(neCardNbsp);

        // 收款卡银行
        bank_name.setText(bankName);

        // 充值公司
        company_name.setText(Html.fromHtml("<font color=\"#222222\">仅支持</font>" +
                "<font color=\"#DB0303\">\"" + companyName + "\"</font>" +
                "<font color=\"#222222\">对公账户对此打款</font>"));

        // Tapping payee, card or bank copies it; the card tap copies the raw number rather than
        // the displayed spaced one.
        payee_name.setOnClickListener(v -> copyInsufficientText1(activity, payeeName, v));
        ne_card.setOnClickListener(v -> copyInsufficientText2(activity, neCard, v));
        bank_name.setOnClickListener(v -> copyInsufficientText3(activity, bankName, v));
        // Final listener of tv_invoice_add_ok: it reports onPositive with the dialog and its
        // content view, then dismisses.
        go_top_up.setOnClickListener(v -> insufficientBalancePositive(l, alertDialog, select, v));
        return alertDialog;
    }

    /**
     * Quote detail sheet: shows the quoted price, invoice fee, face value, oil card fee, invoice
     * info and fast-invoice fees, each row hidden when its value is absent. invoiceMethods and
     * containHy are used without null checks, so both must be non-null. Returns null on both
     * paths.
     */
    public static AlertDialog InvoiceBaoJiaPop(@NonNull final Activity activity,
                                               String estimatePrice, // 实际报价
                                               String isInvoice, // 发票费
                                               String invoiceMethods, // 发票方式
                                               String invoiceAmount, // 票面价
                                               String oilCardPrice, // 油卡费
                                               Boolean containHy, // 含油卡
                                               String invoiceInfo, // 发票信息
                                               String fastFeeFen,
                                               String fastFeeYuan,
                                               final OnDialogClickListener l) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        View select = View.inflate(activity, R.layout.popup_invoice_baojia, null);
        if (activity.isFinishing()) {
            return null;
        }
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(select);
        alertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);

        // 专票
        LinearLayout linearLayout_zhuan_layout = select.findViewById(R.id.ll_baojia_zhuan_layout);
        // 记票
        LinearLayout linearLayout_ji_layout = select.findViewById(R.id.ll_baojia_ji_layout);
        // 含油卡
        LinearLayout oil_card_layout = select.findViewById(R.id.ll_oil_card_layout);

        // 实际报价
        TextView textView_price_virtual = select.findViewById(R.id.tv_invoice_price_virtual);
        TextView textView_price_oil = select.findViewById(R.id.tv_invoice_price_all);
        TextView invoice_total_money = select.findViewById(R.id.tv_baojia_invoice_total);

        // 票面价
        TextView textView_invoice_piao = select.findViewById(R.id.tv_baojia_invoice_value);
        TextView textView_fee = select.findViewById(R.id.tv_invoice_price_fee);
        // 油卡费
        TextView textView_deposit = select.findViewById(R.id.tv_game_jine_value);
        TextView textView_ji = select.findViewById(R.id.tv_baojia_invoice_ji);
        TextView textView_oil_name = select.findViewById(R.id.tv_invoice_oil_name);
        TextView textView_zhuan = select.findViewById(R.id.tv_baojia_invoice_zhuan);

        // 快速开票
        LinearLayout linearLayout_fast = select.findViewById(R.id.ll_quick_all_layout);
        LinearLayout linearLayout_fast_detail = select.findViewById(R.id.ll_quick_layout);
        ImageView imageView_fast = select.findViewById(R.id.iv_quick);
        TextView textView_fast_cent = select.findViewById(R.id.tv_quick_cent);
        TextView textView_fast_yuan = select.findViewById(R.id.tv_quick_yuan);

        // 关闭
        select.findViewById(R.id.tv_invoice_price_close).setOnClickListener(
                v -> invoiceBaoJiaConfirm(alertDialog, l, v));
        // The close icon and the remark icon only dismiss; the close text button dismisses and
        // then reports onPositive.
        select.findViewById(R.id.iv_close).setOnClickListener(v -> dismissBaoJiaDialog1(alertDialog, v));
        // 说明
        select.findViewById(R.id.iv_invoice_price_remark).setOnClickListener(
                v -> dismissBaoJiaDialog2(alertDialog, v));

        // 快速开票 - 判断
        if ((!StringUtils.isNullNum(fastFeeYuan) && !StringUtils.isNullNum(fastFeeFen))) {
            // 有快速开票
            linearLayout_fast.setVisibility(View.VISIBLE);
            // The fast-invoice row shows only when both the fen and the yuan fee pass isNullNum;
            // fen and yuan are formatted with their own MoneyUnit.
            textView_fast_cent.setText(ShipperUtils.formatMoney(fastFeeFen, ShipperUtils.MoneyUnit.FEN, true));
            textView_fast_yuan.setText(ShipperUtils.formatMoney(fastFeeYuan, ShipperUtils.MoneyUnit.YUAN, true));
            // Tapping the fast-invoice header toggles its detail row and flips the arrow icon.
            linearLayout_fast.setOnClickListener(
                    view -> toggleBaoJiaLayout(linearLayout_fast_detail, imageView_fast, view));
        } else {
            // 没有快速开票
            linearLayout_fast.setVisibility(View.GONE);
            linearLayout_fast_detail.setVisibility(View.GONE);
        }

        // 判断包含油卡
        if (containHy) {
            // With oil card included the label changes, and the oil card row shows only when its
            // price passes isNullNum.
            textView_oil_name.setText("报价（含油卡）");
            if (!StringUtils.isNullNum(oilCardPrice)) {
                textView_deposit.setText(ShipperUtils.formatMoney(oilCardPrice, ShipperUtils.MoneyUnit.YUAN, true));
                oil_card_layout.setVisibility(View.VISIBLE);
            } else {
                oil_card_layout.setVisibility(View.GONE);
            }
        } else {
            oil_card_layout.setVisibility(View.GONE);
            textView_oil_name.setText("报价");
        }
        // 票面价
        String money = ShipperUtils.formatMoney(invoiceAmount, ShipperUtils.MoneyUnit.YUAN, true);
        // Face value is formatted as yuan.
        textView_invoice_piao.setText(money);

        // 发票类型
        if (invoiceMethods.equals("1")) {
            // invoiceMethods "1" uses the ji layout and hides the zhuan layout; any other value
            // does the reverse. In both cases the info row shows only when invoiceInfo is
            // non-empty and not "0".
            if (!TextUtils.isEmpty(invoiceInfo) && !invoiceInfo.equals("0")) {
                linearLayout_ji_layout.setVisibility(View.VISIBLE);
                textView_ji.setText(invoiceInfo);
            } else {
                linearLayout_ji_layout.setVisibility(View.GONE);
            }
            linearLayout_zhuan_layout.setVisibility(View.GONE);
        } else {
            // 专票
            linearLayout_ji_layout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(invoiceInfo) && !invoiceInfo.equals("0")) {
                linearLayout_zhuan_layout.setVisibility(View.VISIBLE);
                textView_zhuan.setText(invoiceInfo);
            } else {
                linearLayout_zhuan_layout.setVisibility(View.GONE);
            }
        }

        // 实际报价
        textView_price_virtual.setText(estimatePrice);
        // The same isInvoice string is shown raw in one view and formatted as yuan in the fee
        // view.
        textView_price_oil.setText(isInvoice);
        textView_fee.setText(ShipperUtils.formatMoney(isInvoice, ShipperUtils.MoneyUnit.YUAN, true));
        // 总计
        invoice_total_money.setText(ShipperUtils.formatMoney(estimatePrice, ShipperUtils.MoneyUnit.YUAN, true));
        return null;
    }

    /**
     * 发票方式
     */
    public static AlertDialog InvoiceWay(@NonNull final Activity activity,
                                         String invoiceChoice,
                                         String invoiceContent,
                                         final OnDialogClickListener l) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        View select = View.inflate(activity, R.layout.popup_invoice_add, null);
        // Finishing activity: the unshown dialog is returned.
        if (activity.isFinishing()) {
            return alertDialog;
        }
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(select);
        alertDialog.getWindow().setWindowAnimations(R.style.dialogAnim);
        LinearLayout linearLayout_yes = select.findViewById(R.id.ll_invoice_yes);
        LinearLayout linearLayout_no = select.findViewById(R.id.ll_invoice_no);
        // 个人发票
        LinearLayout linearLayout_p = select.findViewById(R.id.ll_personal_invoice_option);
        // 公司普票
        LinearLayout linearLayout_hui_p = select.findViewById(R.id.ll_company_invoice_option);
        // 公司专票
        LinearLayout linearLayout_hui_z = select.findViewById(R.id.ll_company_out_invoice_option);
        ImageView imageView_yes = select.findViewById(R.id.iv_invoice_yes);
        ImageView imageView_no = select.findViewById(R.id.iv_invoice_no);
        ImageView imageView_p = select.findViewById(R.id.iv_personal_invoice_option);
        // 公司普票图标
        ImageView imageView_hui_p = select.findViewById(R.id.iv_company_invoice_option);
        // 公司专票图标
        ImageView imageView_hui_z = select.findViewById(R.id.iv_company_out_invoice_option);
        // 提示
        ImageView imageView_tip = select.findViewById(R.id.iv_invoice_tip);
        // 提交
        TextView textView_ok = select.findViewById(R.id.tv_invoice_add_ok);
        // 关闭
        ImageView imageView_close = select.findViewById(R.id.iv_close);
        TextView textView_header = select.findViewById(R.id.tv_invoice_header);
        // 描述
        TextView textView_neirong_yes = select.findViewById(R.id.tv_invoice_neirong_yes);
        TextView textView_neirong_p = select.findViewById(R.id.tv_invoice_personal_neirong);
        TextView textView_neirong_business = select.findViewById(R.id.tv_invoice_business_neirong);
        TextView textView_rzfs = select.findViewById(R.id.tv_invoice_personal_rzfs);
        // 标题
        TextView textView_title_top = select.findViewById(R.id.tv_invoice_title_top);
        TextView textView_neirong_hui_p = select.findViewById(R.id.tv_invoice_company_neirong);
        TextView textView_neirong_o = select.findViewById(R.id.tv_invoice_company_out_neirong);
        // 文本：
        String invoiceWayEveryOrder = SpUtil.getString("noNeedCopy");
        // Texts saved in SP override the layout's text only when present; the text under key
        // specialCopywritingToBusiness fills two views.
        if (!StringUtils.isNull(invoiceWayEveryOrder)) {
            textView_neirong_yes.setText(invoiceWayEveryOrder);
        }
        String personWayEveryOrder = SpUtil.getString("specialCopy");
        if (!StringUtils.isNull(personWayEveryOrder)) {
            textView_neirong_p.setText(personWayEveryOrder);
        }
        String comPayWayEveryOrder = SpUtil.getString("specialCopywritingToPublic");
        if (!StringUtils.isNull(comPayWayEveryOrder)) {
            textView_neirong_hui_p.setText(comPayWayEveryOrder);
        }
        String comPayWayEveryOrderOut = SpUtil.getString("specialCopywritingToBusiness");
        if (!StringUtils.isNull(comPayWayEveryOrderOut)) {
            textView_neirong_business.setText(comPayWayEveryOrderOut);
            textView_neirong_o.setText(comPayWayEveryOrderOut);
        }
        String rzfs = SpUtil.getString("certification");
        if (!StringUtils.isNull(rzfs)) {
            textView_rzfs.setText(rzfs);
        }

        // 是否是企业用户
        String isEnterPrise = SpUtil.getString("isEnterprise");
        // The account counts as enterprise only when the SP value is exactly "1"; this flag goes
        // into every result the dialog reports.
        boolean isEnterPriseIdentity;
        if (!StringUtils.isNull(isEnterPrise) && isEnterPrise.equals("1")) {
            isEnterPriseIdentity = true;
        } else {
            isEnterPriseIdentity = false;
        }

        // Starts at the first step: the three invoice option rows are hidden, only the two choice
        // rows show and the submit text is invisible.
        linearLayout_hui_p.setVisibility(View.GONE);
        linearLayout_hui_z.setVisibility(View.GONE);
        linearLayout_p.setVisibility(View.GONE);
        linearLayout_yes.setVisibility(View.VISIBLE);
        linearLayout_no.setVisibility(View.VISIBLE);
        textView_ok.setVisibility(View.INVISIBLE);
        textView_title_top.setText("发票需求"); // 顶部标题
        // A blank or "不要发票" choice tags the yes row true and highlights it; "要发票" tags it false
        // and highlights the no row. Any other value leaves the tag unset, and invoiceChoice must
        // not be null.
        if (invoiceChoice.equals("") || invoiceChoice.equals("不要发票")) {
            linearLayout_yes.setTag(true);
            SelectGray(activity, linearLayout_no, imageView_no);
            SelectBlue(activity, linearLayout_yes, imageView_yes);
        } else if (invoiceChoice.equals("要发票")) {
            linearLayout_yes.setTag(false);
            SelectGray(activity, linearLayout_yes, imageView_yes);
            SelectBlue(activity, linearLayout_no, imageView_no);
        }

        // 更改不要/要的逻辑
        linearLayout_yes.setOnClickListener(
                new InvoiceWayLayoutClickListener(
                        linearLayout_yes,
                        activity,
                        linearLayout_no,
                        imageView_no,
                        imageView_yes,
                        l,
                        isEnterPriseIdentity,
                        linearLayout_hui_p,
                        alertDialog
                ));
        linearLayout_no.setOnClickListener(new InvoiceOptionClickListener(
                linearLayout_yes,
                activity,
                imageView_yes,
                linearLayout_no,
                imageView_no,
                textView_title_top,
                textView_ok,
                imageView_tip,
                invoiceContent,
                linearLayout_hui_p,
                imageView_hui_p,
                isEnterPriseIdentity,
                linearLayout_hui_z,
                imageView_hui_z,
                linearLayout_p));
        // The tip icon returns to the first step through invoiceWayInvoiceRequest: options hidden,
        // title reset, both choice rows shown, submit invisible and the tip itself gone.
        imageView_tip.setOnClickListener(view -> invoiceWayInvoiceRequest(linearLayout_hui_p, linearLayout_hui_z,
                linearLayout_p, textView_title_top, linearLayout_yes, linearLayout_no, textView_ok, imageView_tip,
                view));
        // 个人普票
        linearLayout_p.setOnClickListener(view -> invoiceWayDefaultConfirm(linearLayout_yes, linearLayout_hui_p,
                activity, imageView_hui_p, l, isEnterPriseIdentity, alertDialog, view));
        // 公司普票
        linearLayout_hui_p.setOnClickListener(view -> invoiceWaySelectBlueTag2(activity, linearLayout_hui_p,
                imageView_hui_p, linearLayout_hui_z, imageView_hui_z, view));
        // 公司专票
        linearLayout_hui_z.setOnClickListener(view -> invoiceWaySelectGrayTag1(activity, linearLayout_hui_p,
                imageView_hui_p, linearLayout_hui_z, imageView_hui_z, view));
        // 提交
        textView_ok.setOnClickListener(view -> invoiceWayValidateConfirm(linearLayout_hui_p, l, isEnterPriseIdentity,
                linearLayout_yes, alertDialog, view));
        // 关闭
        imageView_close.setOnClickListener(view -> dismissInvoiceWayDialog(alertDialog, view));
        return alertDialog;
    }

    /**
     * 发票方式 用于补录
     */
    public static AlertDialog InvoiceWayV2(@NonNull final Activity activity,
                                           String invoiceChoice,
                                           final OnDialogClickListener l) {
        // Variant of InvoiceWay for later completion, with a single option row instead of three.
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        View select = View.inflate(activity, R.layout.popup_invoice_add_v2, null);
        if (activity.isFinishing()) {
            return alertDialog;
        }
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(select);
        alertDialog.getWindow().setWindowAnimations(R.style.dialogAnim);
        LinearLayout rl_invoice_yes = select.findViewById(R.id.ll_invoice_yes);
        LinearLayout rl_invoice_no = select.findViewById(R.id.ll_invoice_no);
        // 要发票选项
        LinearLayout rl_need_invoice_option = select.findViewById(R.id.ll_personal_invoice_option);
        // 是否是企业用户
        String isEnterPrise = SpUtil.getString("isEnterprise");
        boolean isEnterPriseIdentity;
        if (!StringUtils.isNull(isEnterPrise) && isEnterPrise.equals("1")) {
            isEnterPriseIdentity = true;
        } else {
            isEnterPriseIdentity = false;
        }
        // An enterprise account hides the option row and shows the no row; others see the option
        // row and not the no row.
        if (isEnterPriseIdentity) {
            rl_need_invoice_option.setVisibility(View.GONE);
            rl_invoice_no.setVisibility(View.VISIBLE);
        } else {
            rl_need_invoice_option.setVisibility(View.VISIBLE);
            rl_invoice_no.setVisibility(View.GONE);
        }
        ImageView iv_invoice_yes = select.findViewById(R.id.iv_invoice_yes);
        ImageView iv_invoice_no = select.findViewById(R.id.iv_invoice_no);
        // A null or blank choice greys both rows and leaves the tag unset; "不要发票" tags the yes row
        // false and highlights it; "要发票" tags it true and highlights the no row.
        if (StringUtils.isNull(invoiceChoice)) {
            SelectGray(activity, rl_invoice_no, iv_invoice_no);
            SelectGray(activity, rl_invoice_yes, iv_invoice_yes);
        } else {
            if (invoiceChoice.equals("不要发票")) {
                SelectGray(activity, rl_invoice_no, iv_invoice_no);
                SelectBlue(activity, rl_invoice_yes, iv_invoice_yes);
                rl_invoice_yes.setTag(false);
            } else {
                if (invoiceChoice.equals("要发票")) {
                    rl_invoice_yes.setTag(true);
                    SelectBlue(activity, rl_invoice_no, iv_invoice_no);
                    SelectGray(activity, rl_invoice_yes, iv_invoice_yes);
                }
            }
        }
        rl_invoice_yes.setOnClickListener(new BottomDialogClickListener(rl_invoice_yes, activity, rl_invoice_no, iv_invoice_no, iv_invoice_yes));
        // Tapping the no row sets the yes row's tag to true and highlights the no row.
        rl_invoice_no.setOnClickListener(view -> invoiceWayV2Select(rl_invoice_yes, activity, iv_invoice_yes,
                rl_invoice_no, iv_invoice_no, view));
        // The option row closes through onNegative rather than onPositive.
        rl_need_invoice_option.setOnClickListener(view -> invoiceWayV2Negative(l, alertDialog, select, view));
        // 提交
        select.findViewById(R.id.tv_invoice_add_ok).setOnClickListener(
                view -> invoiceWayV2Confirm(rl_invoice_yes, l, isEnterPriseIdentity, alertDialog, view));
        // 关闭
        select.findViewById(R.id.iv_close).setOnClickListener(view -> dismissInvoiceWayV2Dialog(alertDialog, view));
        return alertDialog;
    }

    /**
     * 选择时间
     *
     * @param activity           Activity
     * @param textView           textView
     * @param perLeftPosition    perLeftPosition
     * @param perrightPosition   perrightPosition
     * @param listener           listener
     */

    public static AlertDialog LoadDayTimesPicker(Activity activity, TextView textView, int perLeftPosition, int perrightPosition , OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity,R.style.BottomDialog).create();
        View view = View.inflate(activity, R.layout.view_load_day_times, null);
        if (!activity.isFinishing()){
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            LinearLayout webView = view.findViewById(R.id.ll_datepicker);
            RecyclerView dayList = view.findViewById(R.id.dayList);
            RecyclerView timeList = view.findViewById(R.id.timeList);
            //设置分类的数据
            List<String> sTime = new ArrayList<>();
            // Day rows: 0 today, 1 the combined today-or-tomorrow entry, 2 tomorrow, 3 the day
            // after, then 4 to 31 for days 3 to 30 ahead, 32 rows in all.
            sTime.add(CalendarUtil.getDayStr(0) + "(今天)");
            sTime.add("今天或明天");
            sTime.add(CalendarUtil.getDayStr(1) + "(明天)");
            sTime.add(CalendarUtil.getDayStr(2) + "(后天)");
            for (int i = 3; i < 31; i++) {
                sTime.add(CalendarUtil.getDayStr(i));
            }
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            dayList.setLayoutManager(mLayoutManager) ;

            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(activity);
            mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            timeList.setLayoutManager(mLayoutManager2) ;
            final PickerDayTimeAdapter mSheftAdapter = new PickerDayTimeAdapter(R.layout.item_picker_day_time, sTime,false,0);
            dayList.setAdapter(mSheftAdapter);
            //设置分类的数据
            List<String> sTime2= CalendarUtil.getShowTime(Integer.parseInt(CalendarUtil.getTimeStr()));
            final PickerDayTimeAdapter mSheftTimeAdapter = new PickerDayTimeAdapter(R.layout.item_picker_day_time,sTime2,true,1);
            timeList.setAdapter(mSheftTimeAdapter);
            // Scrolls to the restored day row; this runs even when that row is out of range.
            dayList.smoothScrollToPosition(perLeftPosition);
            // A restored day row within the 32 rows becomes the shared static value and its time
            // list is loaded; the day row is highlighted only when the restored time index fits
            // that list.
            if (perLeftPosition<sTime.size()){
                BottomDialogUtils.perLeftPosition = perLeftPosition;
                mSheftTimeAdapter.setChoose(perrightPosition);
                if (perLeftPosition==0){
                    mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(Integer.parseInt(CalendarUtil.getTimeStr())));
                    if (perrightPosition<CalendarUtil.getShowTime(Integer.parseInt(CalendarUtil.getTimeStr())).size()){
                        mSheftAdapter.setType(perLeftPosition);
                    }
                }else  if (perLeftPosition==1){
                    mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(-1));
                    if (perrightPosition<CalendarUtil.getShowTime(-1).size()) {
                        mSheftAdapter.setType(perLeftPosition);
                    }

                }else  {
                    mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(-2));
                    if (perrightPosition<CalendarUtil.getShowTime(-2).size()) {
                        mSheftAdapter.setType(perLeftPosition);
                    }
                }
            }



            // Picking another day highlights it, clears the time choice and records it; re-tapping
            // the same day keeps the time choice. The time list is reloaded in both cases.
            mSheftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (BottomDialogUtils.perLeftPosition!=position) {
                        mSheftAdapter.setType(position);
                        mSheftTimeAdapter.setChoose(-1);
                        BottomDialogUtils.perLeftPosition =position;
                    }
                    if (position==0){
                        mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(Integer.parseInt(CalendarUtil.getTimeStr())));
                    }else  if (position==1){
                        mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(-1));
                    }else  {
                        mSheftTimeAdapter.setNewData(CalendarUtil.getShowTime(-2));
                    }
                }
            });
            mSheftTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    mSheftTimeAdapter.setChoose(position);
                    // The picked slot is split into start and end by SplicingDayTime and joined
                    // back as start-end.
                    List<String> list = adapter.getData();
                    String[] strs=CalendarUtil.SplicingDayTime(list.get(position).toString());
                    String Day,Time;
                    // Row 0 is today, row 1 shows today to tomorrow but reports tomorrow as Day,
                    // and later rows report the date row minus one days ahead: row 2 is 1 day
                    // ahead, row 4 is 3 days ahead, matching the labels built above.
                    if (BottomDialogUtils.perLeftPosition==0){
                        textView.setText(CalendarUtil.getDayStrYMD(0)  +" "+strs[0]+"-"+strs[1]);
                        Day=CalendarUtil.getDayStrYMD(0);
                        Time=strs[0]+"-"+strs[1];
                    }else  if (BottomDialogUtils.perLeftPosition==1){
                        textView.setText(CalendarUtil.getDayStrYMD(0)+"至"+ CalendarUtil.getDayStrYMD(1));
                        Day=CalendarUtil.getDayStrYMD(1);
                        Time=strs[0]+"-"+strs[1];
                    }else {
                        Day=CalendarUtil.getDayStrYMD(BottomDialogUtils.perLeftPosition-1);
                        Time=strs[0]+"-"+strs[1];
                        textView.setText(CalendarUtil.getDayStrYMD(BottomDialogUtils.perLeftPosition-1)+" "+ strs[0]+"-"+strs[1]);
                    }

                    // Dismisses before calling back, and the callback carries the day row and the
                    // time index so a later call can restore them.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onPositive(dialog, view,Day ,Time,BottomDialogUtils.perLeftPosition,position);
                    }
                }
            });

            // Closing through the outer area reports onNegative.
            view.findViewById(R.id.Dismiss_layout).setOnClickListener(v -> dismissDayTimesPicker(dialog, listener, v));
        }
        return dialog;
    }

    public static AlertDialog LoadTimes(Activity activity, TextView textView, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity,R.style.BottomDialog).create();
        View view = View.inflate(activity, R.layout.view_load_times, null);
        // Sets up the window; the second block below repeats the same setup and then builds the
        // content.
        if (!activity.isFinishing()){
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (!activity.isFinishing()){
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView tv_ok = view.findViewById(R.id.tv_ok);
            TextView tv_body = view.findViewById(R.id.tv_body);
            TagFlowLayout mFlowLayout = view.findViewById(R.id.incleed_storage);
            final LayoutInflater mInflater = LayoutInflater.from(activity);
            // The four tags are fixed; the current text preselects the matching one, and any other
            // text preselects nothing.
            String[] items = new String[]{"一装一卸", "一装二卸", "二装一卸", "二装二卸"};
            mFlowLayout.setAdapter(new TagAdapter<String>(items) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    CheckBox tv = (CheckBox) mInflater.inflate(R.layout.item_tag_checkbox, mFlowLayout, false);
                    tv.setText(o);
                    return tv;
                }
            });
            // A tag tap only writes the tag into tv_body; the caller's text view changes only on
            // OK.
            mFlowLayout.setOnTagClickListener((view2, position, parent) -> loadTimesTagSelected(tv_body, items, view2, position, parent));
            if(textView.getText().toString().equals("一装一卸")){
                mFlowLayout.getAdapter().setSelectedList(0);
            }else if(textView.getText().toString().equals("一装二卸")){
                mFlowLayout.getAdapter().setSelectedList(1);
            }else if(textView.getText().toString().equals("二装一卸")){
                mFlowLayout.getAdapter().setSelectedList(2);
            }else if (textView.getText().toString().equals("二装二卸")){
                mFlowLayout.getAdapter().setSelectedList(3);
            }

            tv_body.setText(textView.getText().toString());
            // OK copies tv_body into the caller's view and dismisses without a callback.
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textView.setText(tv_body.getText().toString());
                    dialog.dismiss();
                }
            });

            // Closing through the outer area reports onNegative.
            view.findViewById(R.id.Dismiss_layout).setOnClickListener(v -> dismissLoadTimesDialog(dialog, listener, v));
        }
        return dialog;
    }

    public static AlertDialog LogoutOrders(@NonNull Activity activity, List<Unfinished> details, OnDialogClickListener listener){
        AlertDialog dialog = new AlertDialog.Builder(activity,R.style.BottomDialog).create();
        View view = View.inflate(activity, R.layout.dialog_logout_orders, null);
        if (!activity.isFinishing()){
            dialog.show();
            // Any loading indicator is dismissed once this dialog shows.
            XUtil.dismissLoading();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(view);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            RecyclerView lv_record = view.findViewById(R.id.lv_record);
            lv_record.setLayoutManager(new LinearLayoutManager(activity));
            // No item animator, so list updates redraw without change animations.
            lv_record.setItemAnimator(null);
            view.findViewById(R.id.btn_ok).setOnClickListener((View v)-> dismissLogoutOrdersDialog(dialog, v));
            logoutOrderDialogAdapter logoutOrderdialogAdapter = new logoutOrderDialogAdapter(R.layout.item_logout_order,details);
            lv_record.setAdapter(logoutOrderdialogAdapter);
            // The adapter is handed to the caller so it can update the rows itself; listener must
            // be non-null.
            listener.onadapter(logoutOrderdialogAdapter);
            // Each row's child tap reports that order's status and number.
            logoutOrderdialogAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view1, int position) ->
                    logoutOrderItemClick(listener, logoutOrderdialogAdapter, adapter, view1, position));
            // with more than five orders, cap the list at 55% of the screen height
            if(details.size() > 5){
                // On a 2000-pixel screen the list becomes 1100 pixels tall.
                int height = (int)(DensityUtils.getScreenHeight(activity) * 0.55);
                ViewGroup.LayoutParams params = lv_record.getLayoutParams();
                params.height = height;
                lv_record.setLayoutParams(params);
            }
        }
        return dialog;
    }

    /**
     * Cooperation company, project and contract picker. The dialog is returned at once and shown
     * only after the company list arrives with at least one entry; onIsRelated tells the caller
     * whether there was anything to show. Confirm returns a bindContract with ids and names; reset
     * and close-without-choosing return an empty bindContract.
     */
    public static AlertDialog OrderRelated(@NonNull final Activity activity, bindContract rb, final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        RetrofitService.getInstance()
                .createRs(ShipperApi.class)
                .getSupply("1", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new XBaseObserver<XBaseBean<List<RelatedBean>>>(null, false) {
                    @Override
                    public void onError(String error) {
                        listener.onIsRelated(false);
                        ToastUtil.showToast(error);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<RelatedBean>> value) {
                        // Reports whether any company came back before building anything; onError
                        // reports false as well.
                        listener.onIsRelated(value.result.size() != 0);
                        if (value.result.size() > 0) {
                            View contentView = View.inflate(activity, R.layout.dialog_related, null);
                            RecyclerView rvqy = contentView.findViewById(R.id.r7_qyList_rv);
                            RecyclerView rvxm = contentView.findViewById(R.id.rv7_qyList_qyxm);
                            RecyclerView rvht = contentView.findViewById(R.id.rv7_qyList_qyht);

                            ImageView iv_close = contentView.findViewById(R.id.bar_img_close);
                            ImageView img_delete_qy = contentView.findViewById(R.id.img7_delete_qy);
                            ImageView img_delete_xm = contentView.findViewById(R.id.img7_delete_qyxm);
                            ImageView img_delete_ht = contentView.findViewById(R.id.img7_delete_qyht);
                            EditText ed_qy = contentView.findViewById(R.id.qy_name_edit);
                            EditText ed_xm = contentView.findViewById(R.id.qy_xm_edit);
                            EditText ed_ht = contentView.findViewById(R.id.qy_ht_edit);

                            TextView tv_qyid = contentView.findViewById(R.id.tv7_qyId);
                            TextView tv_xmid = contentView.findViewById(R.id.tv7_qyxmId);
                            TextView tv_htid = contentView.findViewById(R.id.tv7_qyhtId);
                            CustomNestedScrollView scrollview = contentView.findViewById(R.id.scrollview);
                            // qybean holds the companies; xmbean and htbean start empty and are
                            // filled in place by handleApiCall as parents are picked.
                            List<RelatedBean> qybean = new ArrayList<>();
                            List<RelatedBean> xmbean = new ArrayList<>();
                            List<RelatedBean> htbean = new ArrayList<>();
                            qybean.clear();
                            qybean.addAll(value.result);
                            BottomDialogUtils.setupRecyclerView(rvqy, activity);
                            BottomDialogUtils.setupRecyclerView(rvxm, activity);
                            BottomDialogUtils.setupRecyclerView(rvht, activity);
                            //配置recyclerView
                            RelatedDialogAdapter qyListAdapter = new RelatedDialogAdapter(R.layout.dialog_mainitem_related, qybean);
                            rvqy.setAdapter(qyListAdapter);
                            // All three lists stay hidden until their field gains focus.
                            rvqy.setVisibility(View.GONE);
                            RelatedDialogAdapter xmListAdapter = new RelatedDialogAdapter(R.layout.dialog_mainitem_related, xmbean);
                            rvxm.setAdapter(xmListAdapter);
                            rvxm.setVisibility(View.GONE);

                            RelatedDialogAdapter htListAdapter = new RelatedDialogAdapter(R.layout.dialog_mainitem_related, htbean);
                            rvht.setAdapter(htListAdapter);
                            rvht.setVisibility(View.GONE);


                            // The company field gets no Handler, so its focus handler does not
                            // scroll; only the company field starts focusable.
                            BottomDialogUtils.setupEditText(dialog, ed_qy, img_delete_qy, rvqy, null, scrollview, true, qyListAdapter, null, qybean, "1");
                            BottomDialogUtils.setupEditText(dialog, ed_xm, img_delete_xm, rvxm, new Handler(), scrollview, false, xmListAdapter, tv_qyid, xmbean, "2");
                            BottomDialogUtils.setupEditText(dialog, ed_ht, img_delete_ht, rvht, new Handler(), scrollview, false, htListAdapter, tv_xmid, htbean, "3");

                            // The company list is 200dp above five entries, otherwise 40dp each: 4
                            // companies give 160dp.
                            if (qybean.size() > 5)
                            {
                                ViewGroup.LayoutParams layoutParam = rvqy.getLayoutParams();
                                layoutParam.height =  DensityUtils.dip2px(activity,  200);
                                rvqy.setLayoutParams(layoutParam);
                            } else{
                                ViewGroup.LayoutParams layoutParam = rvqy.getLayoutParams();
                                layoutParam.height = DensityUtils.dip2px(activity, 40 * qybean.size());
                                rvqy.setLayoutParams(layoutParam);
                            }
                            ed_qy.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Typing a company, with the flag on, clears children and ids,
                                    // locks the child fields and searches companies by the text.
                                    if (listenForChanges) {
                                        ed_xm.setText("");
                                        ed_ht.setText("");
                                        tv_xmid.setText("");
                                        tv_htid.setText("");
                                        tv_qyid.setText("");
                                        ed_xm.setFocusable(false);
                                        ed_xm.setFocusableInTouchMode(false);
                                        ed_ht.setFocusable(false);
                                        ed_ht.setFocusableInTouchMode(false);
                                        BottomDialogUtils.handleApiCall("", qybean, qyListAdapter, rvqy, "1", ed_qy.getText().toString());
                                    }
                                    ed_qy.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                    ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            ed_qy.setOnEditorActionListener((v, actionId, event) -> {
                                //消费键盘动作键，不做处理
                                return true;
                            });
                            ed_xm.setOnEditorActionListener((v, actionId, event) -> {
                                //消费键盘动作键，不做处理
                                return true;
                            });
                            ed_ht.setOnEditorActionListener((v, actionId, event) -> {
                                //消费键盘动作键，不做处理
                                return true;
                            });

                            ed_xm.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Typing a project clears the contract and the project id and
                                    // searches only when a company id is set.
                                    if (listenForChanges) {
                                        ed_ht.setText("");
                                        tv_htid.setText("");
                                        tv_xmid.setText("");
                                        ed_ht.setFocusable(false);
                                        ed_ht.setFocusableInTouchMode(false);
                                        if (!tv_qyid.getText().toString().equals(""))
                                            BottomDialogUtils.handleApiCall(tv_qyid.getText().toString(), xmbean, xmListAdapter, rvxm, "2", ed_xm.getText().toString());
                                    }
                                    ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            ed_ht.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Typing a contract clears its id and searches only when a
                                    // project id is set.
                                    if (listenForChanges) {
                                        tv_htid.setText("");
                                        if (!tv_xmid.getText().toString().equals(""))
                                            BottomDialogUtils.handleApiCall(tv_xmid.getText().toString(), htbean, htListAdapter, rvht, "3", ed_ht.getText().toString());
                                    }
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });


                            TextView tv_closer = contentView.findViewById(R.id.rb7_qyList_closer);
                            //有旧数据时回显
                            if (rb != null && !rb.getProjectId().equals("")) {
                                listenForChanges = false;
                                ed_qy.setText(rb.getCompanyName());
                                ed_xm.setText(rb.getProjectName());
                                ed_ht.setText(rb.getContractName());
                                tv_qyid.setText(rb.getCompanyId());
                                tv_xmid.setText(rb.getProjectId());
                                tv_htid.setText(rb.getContractId());
                                ed_xm.setFocusable(true);
                                ed_xm.setFocusableInTouchMode(true);
                                ed_ht.setFocusable(true);
                                ed_ht.setFocusableInTouchMode(true);
                                listenForChanges = true;
                                tv_closer.setText("重      置");
                                img_delete_qy.setBackgroundResource(R.drawable.clear_edittext);
                                img_delete_xm.setBackgroundResource(R.drawable.clear_edittext);
                                img_delete_ht.setBackgroundResource(R.drawable.clear_edittext);
                            } else {
                                tv_closer.setText("不选择并关闭");
                                ed_qy.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                img_delete_qy.setBackgroundResource(R.drawable.clear_edittext);
                                img_delete_xm.setBackgroundResource(R.drawable.noclear_edittext);
                                img_delete_ht.setBackgroundResource(R.drawable.noclear_edittext);
                            }

                            // As reset, it sends an empty binding and clears everything without
                            // dismissing; as close-without-choosing, it dismisses and sends an
                            // empty binding.
                            tv_closer.setOnClickListener(v -> {
                                if (!tv_closer.getText().toString().equals("不选择并关闭")) {
                                    listener.onRelatedBean(new bindContract());
                                    // The flag is on here, so clearing the company text also runs
                                    // its watcher, which refetches the unfiltered company list.
                                    if (listenForChanges) {
                                        ed_qy.setText("");
                                        ed_xm.setText("");
                                        ed_ht.setText("");
                                        tv_xmid.setText("");
                                        tv_htid.setText("");
                                        tv_qyid.setText("");
                                        ed_xm.setFocusable(false);
                                        ed_xm.setFocusableInTouchMode(false);
                                        ed_ht.setFocusable(false);
                                        ed_ht.setFocusableInTouchMode(false);
                                    }
                                } else {
                                    dialog.dismiss();
                                    listener.onRelatedBean(new bindContract());
                                }
                            });
                            // The close icon reports onNegative after dismissing.
                            contentView.findViewById(R.id.bar_img_close).setOnClickListener(v -> {
                                dialog.dismiss();
                                if (listener != null) {
                                    listener.onNegative(dialog, v);
                                }
                            });
                            contentView.findViewById(R.id.ed_updata).setOnClickListener(v -> {
                                // Confirm needs all three ids, which only list picks set, then
                                // sends ids and names together.
                                if (StringUtils.EtidIsNull(tv_qyid)) {
                                    ToastUtil.showToast("请检查合作企业");
                                } else if (StringUtils.EtidIsNull(tv_xmid)) {
                                    ToastUtil.showToast("请检查合作企业项目名称");
                                } else if (StringUtils.EtidIsNull(tv_htid)) {
                                    ToastUtil.showToast("请检查合作企业合同名称");
                                } else {
                                    listener.onRelatedBean(
                                            new bindContract(
                                                    StringUtils.EtidToStr(tv_qyid),
                                                    StringUtils.EtidToStr(tv_xmid),
                                                    StringUtils.EtidToStr(tv_htid),
                                                    StringUtils.EtidToStr(ed_qy),
                                                    StringUtils.EtidToStr(ed_xm),
                                                    StringUtils.EtidToStr(ed_ht)));
                                    dialog.dismiss();
                                }
                            });
                            // Taps on the locked child fields only explain which parent is
                            // missing.
                            View.OnClickListener l = v -> {
                                if (ed_qy.getText().toString().trim().equals("")) {
                                    ToastUtil.showToast("请选择项目合作企业");
                                } else if (tv_qyid.getText().toString().trim().equals("")) {
                                    ToastUtil.showToast("请检查,项目合作企业是否正确");
                                }
                            };
                            ed_xm.setOnClickListener(l);
                            ed_ht.setOnClickListener(v -> {
                                if (ed_xm.getText().toString().trim().equals("")) {
                                    ToastUtil.showToast("请选择合作企业项目名称");
                                } else if (tv_xmid.getText().toString().trim().equals("")) {
                                    ToastUtil.showToast("请检查,合作企业项目名称是否正确");
                                }
                            });

                            // The isShowing check keeps a second success from re-running the
                            // window setup.
                            if (!activity.isFinishing() && !dialog.isShowing()) {
                                dialog.show();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().setGravity(Gravity.BOTTOM);
                                dialog.getWindow()
                                        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                //弹出键盘时调整布局大小
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                                //设置布局
                                dialog.getWindow().setContentView(contentView);

                                //设置弹出动画
                                dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                                // The top bar is full screen width and 0.224 of it tall: on a
                                // 1080-pixel screen that is 241 pixels.
                                int w = DensityUtils.getScreenWidth(activity);
                                int h = (int) (w * 0.224);

                                //动态设置顶部bar大小，宽度为屏幕宽度，高度为屏幕宽度的0.224
                                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(w, h);
                                LinearLayout bar = contentView.findViewById(R.id.bar_7_related);
                                bar.setLayoutParams(relativeParams);
                                //关闭区域改变和里面buttom区域
                                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
                                // The close icon sits 0.23 of the bar height down (55 pixels for a
                                // 241-pixel bar) and 20dp from the right; the bottom button is
                                // pulled up by 0.262 of it (63 pixels).
                                closeParams.setMargins(0, (int) (h * 0.23), DensityUtils.dp2px(activity, 20), 0);
                                iv_close.setLayoutParams(closeParams);
                                ViewGroup.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                ((ViewGroup.MarginLayoutParams) btnParams).setMargins(0, -(int) (h * 0.262), 0, 0);
                                contentView.findViewById(R.id.bt_enter_buttom).setLayoutParams(btnParams);

                                // adapter的条目点击事件

                                qyListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (inputManager != null)
                                        inputManager.hideSoftInputFromWindow(ed_qy.getWindowToken(), 0);
                                    // When a different company is picked, the project and contract
                                    // are cleared while the flag is still on, so their watchers
                                    // run; only the id and name writes are shielded.
                                    if (!qyListAdapter.getData().get(position).getName().equals(ed_qy.getText().toString()))
                                    {
                                        ed_xm.setText("");
                                        ed_ht.setText("");
                                        tv_xmid.setText("");
                                        tv_htid.setText("");
                                        listenForChanges = false;
                                        tv_qyid.setText(qyListAdapter.getData().get(position).getId());
                                        ed_qy.setText(qyListAdapter.getData().get(position).getName());
                                        listenForChanges = true;
                                        img_delete_ht.setBackgroundResource(R.drawable.noclear_edittext);
                                    }

                                    ed_xm.setFocusable(true);
                                    ed_xm.setFocusableInTouchMode(true);
                                    ed_qy.clearFocus();
                                    rvqy.setVisibility(View.GONE);
                                    ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                    img_delete_xm.setBackgroundResource(R.drawable.clear_edittext);
                                    img_delete_qy.setBackgroundResource(R.drawable.clear_edittext);
                                });

                                xmListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (inputManager != null)
                                        inputManager.hideSoftInputFromWindow(ed_xm.getWindowToken(), 0);
                                    // When a different project is picked, the contract is cleared
                                    // with the flag on, then name and id are written with it off.
                                    if (!xmListAdapter.getData().get(position).getName().equals(ed_xm.getText().toString()))
                                    {
                                        ed_ht.setText("");
                                        tv_htid.setText("");
                                        listenForChanges = false;
                                        ed_xm.setText(xmListAdapter.getData().get(position).getName());
                                        tv_xmid.setText(xmListAdapter.getData().get(position).getId());
                                        listenForChanges = true;
                                    }
                                    ed_ht.setFocusable(true);
                                    ed_ht.setFocusableInTouchMode(true);
                                    ed_xm.clearFocus();
                                    rvxm.setVisibility(View.GONE);
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                    img_delete_ht.setBackgroundResource(R.drawable.clear_edittext);
                                    img_delete_xm.setBackgroundResource(R.drawable.clear_edittext);
                                });
                                htListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (inputManager != null)
                                        inputManager.hideSoftInputFromWindow(ed_ht.getWindowToken(), 0);
                                    ed_ht.clearFocus();
                                    rvht.setVisibility(View.GONE);
                                    // A contract pick always writes id and name with the flag off.
                                    listenForChanges = false;
                                    tv_htid.setText(htListAdapter.getData().get(position).getId());
                                    ed_ht.setText(htListAdapter.getData().get(position).getName());
                                    listenForChanges = true;
                                    img_delete_ht.setBackgroundResource(R.drawable.clear_edittext);

                                });
                            }
                        }
                    }
                });
        // Returned before the request completes; the same instance is shown later from onSuccess.
        return dialog;
    }

    /**
     * 卸货码
     */
    public static AlertDialog OrderSms(@NonNull Activity mContext, String uuId, final OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext,R.style.ActionSheetDialogStyle).create();
        // Fetches the unloading code for the order uuid; the dialog is shown only on success, and
        // an error is just toasted.
        RetrofitService.getInstance().createRs(ShipperApi.class).getShipperUnloadingCode(uuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new XBaseObserver<XBaseBean>(null,false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean tbaseBean) {
                if (!mContext.isFinishing()){
                    final View layout = View.inflate(mContext, R.layout.item_dialog_order_sms_layout, null);
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.getWindow().setDimAmount(0.5f);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setContentView(layout);
                    TextView tv_1 = layout.findViewById(R.id.textView38);
                    TextView tv_2 = layout.findViewById(R.id.textView39);
                    TextView tv_3 = layout.findViewById(R.id.textView40);
                    TextView tv_4 = layout.findViewById(R.id.textView41);
                    layout.findViewById(R.id.imageView40).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The code is the string form of the response result.
                    String result = tbaseBean.result.toString();
                    View bt_copy = layout.findViewById(R.id.bt_copy);
                    bt_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copy writes the whole code only when it is not a null string, and
                            // dismisses in both cases.
                            if (!StringUtils.isNullString(result)){
                                StringUtils.copyText(mContext,result);
                            }
                            dialog.dismiss();
                        }
                    });
                    // The four boxes are filled only for a four-character code; any other length
                    // leaves them as the layout has them.
                    if (result.length() == 4){
                        tv_1.setText(String.valueOf(result.charAt(0)));
                        tv_2.setText(String.valueOf(result.charAt(1)));
                        tv_3.setText(String.valueOf(result.charAt(2)));
                        tv_4.setText(String.valueOf(result.charAt(3)));
                    }
                }
            }
        });
     return dialog;
    }

    /**
     * 货主端关联装卸工弹框
     */
    public static AlertDialog Order_WorkerDialog(@NonNull Activity context, final List<WorkListBean> datas, List<WorkListBean> selectBeanList, final OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
        View mDialogView = View.inflate(context, R.layout.item_order_worker_list_dialog, null);
        if (!context.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(mDialogView);
            // The content view's width is set to the screen width in pixels; its layout params
            // exist only after setContentView.
            ViewGroup.LayoutParams layoutParams = mDialogView.getLayoutParams();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            mDialogView.setLayoutParams(layoutParams);
            final RecyclerView rvList = mDialogView.findViewById(R.id.rv_dialog_datalist);
            View imageView18 = mDialogView.findViewById(R.id.imageView15);

            imageView18.setOnClickListener(v -> dismissOrderWorkerDialog(dialog, v));
            rvList.setLayoutManager(new LinearLayoutManager(context));//布局
            rvList.setNestedScrollingEnabled(false);
            ItemDecoration divider = new ItemDecoration(context, 1, false);
            divider.setDrawable(ContextCompat.getDrawable(context, R.color.shape_f5f5f5));
            rvList.addItemDecoration(divider);
            // Rows start selected from selectBeanList; a child tap toggles the row by its id.
            OrderWorkerAdapter adapter = new OrderWorkerAdapter(R.layout.item_order_worker_list, datas);
            adapter.setSelectedBeans(selectBeanList);
            rvList.setAdapter(adapter);//rv设置适配器
            adapter.setOnItemChildClickListener((adapter1, view, position) -> orderWorkerItemClick(adapter, adapter1, view, position));
            //超过10条时限制列表高度
            rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs once after the first layout, when a row's height can be measured; an
                    // empty list has no first child and keeps its height.
                    rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View itemView = rvList.getChildAt(0);
                    if (itemView == null) {
                        return;
                    }
                    int item = DensityUtils.dip2px(context, 0);//item之间的间距
                    // With more than ten workers the list is capped at ten rows plus 20dp:
                    // 48-pixel rows give 480 pixels plus 20dp. The spacing term is 0dp.
                    int height = (itemView.getHeight()+item) * 10;//展示10行数据
                    ViewGroup.LayoutParams params = rvList.getLayoutParams();
                    if (datas.size() > 10) {
                        params.height = height+DensityUtils.dip2px(context, 20);//height为10条的高度 20padding
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    rvList.setLayoutParams(params);
                }
            });
            // Reset clears the saved FilterWorker selection and the adapter's selection but keeps
            // the dialog open.
            mDialogView.findViewById(R.id.imageView16).setOnClickListener(view -> orderWorkerReset(adapter, view));
            // Confirm saves the selection as JSON under FilterWorker, reports it and dismisses.
            mDialogView.findViewById(R.id.bt_copy).setOnClickListener(v -> orderWorkerConfirm(adapter, listener, dialog, v));
        }
        // Returns null even when the dialog was shown.
        return null;
    }

    /**
     * 选择支付方式类型弹框
     */
    public static AlertDialog PayName(@NonNull Activity context,TextView payName, boolean fscashbox,String title0,String title1,boolean feeisother, final OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
        View mDialogView = View.inflate(context, R.layout.item_order_add_pay_dialog, null);
        if (!context.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(mDialogView);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //支付方式
            TextView bt_paybut = mDialogView.findViewById(R.id.bt_copy);
            //标题
            TextView tv_title = mDialogView.findViewById(R.id.tv_title);
            //子标题
            TextView tv_title2 = mDialogView.findViewById(R.id.tv_title2);
            tv_title.setText(title0);
            tv_title2.setText(title1);
            RelativeLayout rl_chuanghuzhinan = mDialogView.findViewById(R.id.rl_chuanghuzhinan);
            ImageView imgClose = mDialogView.findViewById(R.id.imageView15);
            RadioButton rb_shou = mDialogView.findViewById(R.id.rb_shou);
            RadioButton rb_fa = mDialogView.findViewById(R.id.rb_fa);
            CheckBox cbpay = mDialogView.findViewById(R.id.cb_pay);
            // The listener is attached before the initial setChecked so the extra layout's
            // visibility follows the starting state.
            cbpay.setOnCheckedChangeListener((buttonView, isChecked) -> payNameToggle(rl_chuanghuzhinan, buttonView, isChecked));
            cbpay.setChecked(fscashbox);
            // The radio matching the caller's current text is preselected; other text leaves both
            // unchecked and confirm toasts until one is picked.
            if (payName.getText().toString().equals(context.getString(R.string.pay_shou))){
                rb_shou.setChecked(true);
            }else if (payName.getText().toString().equals(context.getString(R.string.pay_fa))){
                rb_fa.setChecked(true);
            }
            // When the fee is charged otherwise the box is forced on and disabled.
            if (feeisother){
                cbpay.setChecked(feeisother);
                cbpay.setEnabled(false);
            }
            bt_paybut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rb_shou.isChecked()){
                        // Reports the chosen payment label with the checkbox state through the
                        // (String, Boolean) overload.
                        listener.onPositive(context.getString(R.string.pay_shou),cbpay.isChecked());
                        dialog.dismiss();
                    }else if (rb_fa.isChecked()){
                        listener.onPositive(context.getString(R.string.pay_fa),cbpay.isChecked());
                        dialog.dismiss();
                    }else {
                        ToastUtil.showToast("请选择付款方式");
                    }
                }
            });
            imgClose.setOnClickListener(v -> dismissPayNameDialog(dialog, v));
        }
        return dialog;
    }

        /**
         * 查询装卸工弹框
         */
        public static AlertDialog QueryName(@NonNull Activity context, final OnDialogClickListener listener){
            AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
            View mDialogView = View.inflate(context, R.layout.dialog_search_works_name, null);
            if (!context.isFinishing()) {
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setContentView(mDialogView);
                dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                ImageView img_close = mDialogView.findViewById(R.id.imageView15);
                TextView bt_search = mDialogView.findViewById(R.id.tv_dock_search);
                TextView tv_hint = mDialogView.findViewById(R.id.tv_hint);
                ClearEditText et_name = mDialogView.findViewById(R.id.ct_search_dock);
                RecyclerView rv = mDialogView.findViewById(R.id.rv_search);
                rv.setLayoutManager(new LinearLayoutManager(context));//布局
                //键盘弹起
                XUtil.openSoftKeyboard(et_name);
                // Each search replaces the list's adapter with fresh results.
                bt_search.setOnClickListener(v -> queryNameSearch(et_name, tv_hint, rv, dialog, v));
                img_close.setOnClickListener(v -> dismissQueryNameDialog(dialog, v));
            }
            return dialog;
        }

    /**
     * 选择车型发布的时候
     */
    public static void SelectBlue(Activity mContext,LinearLayout linearLayout,ImageView imageView){
        // Marks a row and its icon as chosen; the invoice handlers pair it with SelectGray on the
        // other row.
        imageView.setBackground(mContext.getResources().getDrawable(R.drawable.selected_bg));
        linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.selected_shape));
    }

    public static void SelectGray(Activity mContext,LinearLayout linearLayout,ImageView imageView){
        // Marks a row and its icon as not chosen.
        imageView.setBackground(mContext.getResources().getDrawable(R.drawable.noselected_bg));
        linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.noselected_shape));
    }

    /**
     * 填写重要事项
     */
    public static AlertDialog ShippingNotes(@NonNull Activity context, int carType, int chenbao, String maxinsureDeclaredValue, String goodIntro, List<Goods.Bean> hangList, List<Goods.Bean> accessoryList,List<Goods.Bean> carLengthList,List<Goods.Bean> tcarGooseneckTypeList,List<Goods.Bean> otherList,VehicleResp bean, final OnDialogClickListener listener) {
        Display defaultDisplay;
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
        View mDialogView = View.inflate(context, R.layout.dialog_uphuo_layout, null);
        if (!context.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(mDialogView);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            defaultDisplay = windowManager.getDefaultDisplay();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Dialog height is 0.9 of the display: 2000 pixels give 1800.
            lp.height = (int) (defaultDisplay.getHeight() * 0.9);//设置Dialog高度为屏幕的 0.9
            lp.width = defaultDisplay.getWidth();//宽度设置为屏幕
            lp.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(lp);
            RecyclerView rv_haoche = mDialogView.findViewById(R.id.rv_haoche);
            RecyclerView rv_cheliang = mDialogView.findViewById(R.id.rv_cheliang);
            RecyclerView rv_gualuche = mDialogView.findViewById(R.id.rv_gualuche);
            DeplayInputCharacterLenghtEditText et_baojia = mDialogView.findViewById(R.id.et_baojia);
            DeplayInputCharacterLenghtEditText et_email = mDialogView.findViewById(R.id.et_email);
            RecyclerView rv_fujia = mDialogView.findViewById(R.id.rv_fujia);
            RecyclerView rv_lulu = mDialogView.findViewById(R.id.rv_lulu);
            CheckBox cb_chenbao = mDialogView.findViewById(R.id.cb_ischenbao);
            RadioButton rb_vehicleNumber = mDialogView.findViewById(R.id.rb_del);
            RadioButton rb_meili = mDialogView.findViewById(R.id.rb_meili);
            Button bt_commit = mDialogView.findViewById(R.id.bt_commit);
            rv_haoche.setHasFixedSize(true);
            rv_haoche.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_haoche.setLayoutManager(new GridLayoutManager(context, 4));
            // Five four-column grids, each fed from one list of the VehicleResp.
            CarTypeListAdapter hcAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getTcarHangTypeList());
            rv_haoche.setAdapter(hcAdapter);

            rv_cheliang.setHasFixedSize(true);
            rv_cheliang.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_cheliang.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter clAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getTcarLengthList());
            rv_cheliang.setAdapter(clAdapter);
            rv_gualuche.setHasFixedSize(true);
            rv_gualuche.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_gualuche.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter glAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getTcarGooseneckTypeList());
            rv_gualuche.setAdapter(glAdapter);
            rv_fujia.setHasFixedSize(true);
            rv_fujia.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_fujia.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter fjAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getTcarAccessoryList());
            rv_fujia.setAdapter(fjAdapter);
            rv_lulu.setHasFixedSize(true);
            rv_lulu.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_lulu.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter qrAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getRoadConditionList());
            rv_lulu.setAdapter(qrAdapter);
            // Working lists of the current picks; they start as copies of the preselected lists
            // and the item handlers add and remove entries.
            ArrayList<Goods.Bean> haocheList = new ArrayList<>();
            ArrayList<Goods.Bean> fujiaList = new ArrayList<>();
            ArrayList<Goods.Bean> cheliangList = new ArrayList<>();
            ArrayList<Goods.Bean> gualucheList = new ArrayList<>();
            ArrayList<Goods.Bean> luluList = new ArrayList<>();
            // carType 1 checks the first radio and 2 the second; other values leave both
            // unchecked, which confirm reports as 0.
            if (carType == 1){
                rb_vehicleNumber.setChecked(true);
            }else if (carType == 2){
                rb_meili.setChecked(true);
            }
            // chenbao 2 ticks the box and 1 clears it; other values keep the layout default.
            if (chenbao == 2){
                cb_chenbao.setChecked(true);
            }else if (chenbao == 1){
                cb_chenbao.setChecked(false);
            }
            et_baojia.setText(maxinsureDeclaredValue);
            et_email.setText(goodIntro);
            // Each extra text box shows when ShipperUtils.contains accepts the matching
            // preselected list; the item handlers toggle it afterwards.
            et_baojia.setVisibility(ShipperUtils.contains(hangList) ? View.VISIBLE : View.GONE);
            et_email.setVisibility(ShipperUtils.contains(accessoryList) ? View.VISIBLE : View.GONE);
            // setType marks the preselected entries in each grid.
            fjAdapter.setType(accessoryList);
            fujiaList.addAll(accessoryList);
            hcAdapter.setType(hangList);
            haocheList.addAll(hangList);
            clAdapter.setType(carLengthList);
            cheliangList.addAll(carLengthList);
            glAdapter.setType(tcarGooseneckTypeList);
            gualucheList.addAll(tcarGooseneckTypeList);
            qrAdapter.setType(otherList);
            luluList.addAll(otherList);
            clAdapter.setOnItemChildClickListener((adapter, view, position) -> onShippingLengthItemClick(cheliangList, bean, adapter, view, position));
            glAdapter.setOnItemChildClickListener((adapter, view, position) -> onShippingGooseneckItemClick(gualucheList, bean, adapter, view, position));
            qrAdapter.setOnItemChildClickListener((adapter, view, position) -> shippingNotesRoadCondition(luluList, bean, adapter, view, position));
            hcAdapter.setOnItemChildClickListener((adapter, view, position) -> shippingNotesHangType(haocheList, bean, et_baojia, adapter, view, position));
            fjAdapter.setOnItemChildClickListener((adapter, view, position) -> shippingNotesAccessory(fujiaList, bean, et_email, adapter, view, position));
            // Commit hands over the accessory list with the email box and the hang list with the
            // price box, in that order; see onShippingNotesPositive.
            bt_commit.setOnClickListener(v -> onShippingNotesPositive(dialog, listener, cb_chenbao, rb_vehicleNumber, rb_meili, fujiaList,
                    et_email, haocheList, et_baojia, cheliangList, gualucheList, luluList, v));
            mDialogView.findViewById(R.id.imageView40).setOnClickListener(v -> onShippingNotesNegative(dialog, listener, v));
        }
        return dialog;
    }

    /**
     * Splits a balance by a rate: the fee is balance times rate rounded up to two places and the
     * remainder is balance minus fee, also rounded up, both in the device's currency format.
     * Balance 100 and rate 0.035 give a fee of 3.50 and 96.50. A blank rate or balance shows "0"
     * in both.
     */
    private static void ShowRate(TextView aedittext, TextView wallet, TextView bedittext, String wallet_balance) {
        if (StringUtils.isNull(bedittext.getText().toString()) || StringUtils.isNull(wallet_balance)) {
            aedittext.setText("0");
            wallet.setText("0");
        } else {
            Double money = Double.parseDouble(wallet_balance);
            Double rate = Double.parseDouble(wallet_balance) * Double.parseDouble(StringUtils.EtidToStr(bedittext));
            Double i = new BigDecimal(rate).setScale(2, RoundingMode.UP).doubleValue();
            Double j = new BigDecimal(money - i).setScale(2, RoundingMode.UP).doubleValue();
            Format out = NumberFormat.getCurrencyInstance();
            aedittext.setText(out.format(j));
            wallet.setText(out.format(i));
        }
    }

    /**
     * 修改金额弹框
     */
    public static AlertDialog UpdataPricePop(@NonNull Activity context, final List<popupList> list, final OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
        View mDialogView = View.inflate(context, R.layout.dialog_updata_price_popup, null);
        if (!context.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // Width is fixed at 300dp after show().
            params.width = DensityUtils.dip2px(context, 300);
            dialog.getWindow().setAttributes(params);

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(mDialogView);
            TextView tv_icon = mDialogView.findViewById(R.id.bt_copy);
            CheckBox oldCb = mDialogView.findViewById(R.id.cb_old);
            RecyclerView rv = mDialogView.findViewById(R.id.rv_search);
            rv.setLayoutManager(new LinearLayoutManager(context));//布局
            UpDatePricePopListAdapter popListAdapter = new UpDatePricePopListAdapter(R.layout.item_updata_price_pop, list);
            rv.setAdapter(popListAdapter);//rv设置适配器
            tv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reaches the (String, String, Boolean) overload with both strings null and
                    // the checkbox state.
                    listener.onPositive(null,null,oldCb.isChecked());
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    /**
     * 钱包充值
     *
     */

    public static AlertDialog WalletRecharge(@NonNull Activity activity, InvoiceMsg msg) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();

        View view = View.inflate(activity, R.layout.view_wallet_recharge, null);
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);//点击外部时消失
            dialog.setCancelable(true);//按返回键时消失
            dialog.getWindow().setContentView(view);//必须在show之后

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
            //让dialog 类似全屏的效果
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //解决dialog内部edittext无法唤醒键盘的问题
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView tvPayeeName = view.findViewById(R.id.tv_payee_name);
            TextView tvNeCardNbsp = view.findViewById(R.id.tv_num);
            TextView tvBankName = view.findViewById(R.id.tv_bank_name);
            TextView tvCompanyName = view.findViewById(R.id.tv_company_name);

            String payee_name = msg.payee_name;
            // ne_card is the raw number copied by the card button; ne_card_nbsp is the spaced form
            // shown.
            String ne_card = msg.ne_card;
            String ne_card_nbsp = msg.ne_card_nbsp;
            String bank_name = msg.bank_name;
            String company_name = msg.company_name;

            tvPayeeName.setText(payee_name);
            tvNeCardNbsp.setText(ne_card_nbsp);
            tvBankName.setText(bank_name);
            tvCompanyName.setText(Html.fromHtml("<font color=\"#222222\">仅支持</font>" + "<font color=\"#DB0303\">\"" +
                    company_name + "\"" + "</font><font color=\"#222222\">" + "对公账户对此打款" + "</font>"));

            view.findViewById(R.id.tv_copy_payee_name).setOnClickListener(v -> copyWalletText1(activity, payee_name, v));

            view.findViewById(R.id.tv_copy_card_number).setOnClickListener(v -> copyWalletText2(activity, ne_card, v));

            tvBankName.setOnClickListener(v -> copyWalletText3(activity, bank_name, v));

            // Confirm and the close icon both only dismiss; this dialog makes no callback.
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> dismissWalletDialog1(dialog, v));

            view.findViewById(R.id.iv_close_dialog).setOnClickListener(v -> dismissWalletDialog2(dialog, v));
        }

        return dialog;
    }

    /**
     * 发件人收件人弹窗
     *
     */
    public static AlertDialog adderName(@NonNull Activity activity, TextView nameTv, TextView phoneTv, int type, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();

        // 1发件人 2收件人
        View view = View.inflate(activity, R.layout.view_adder_name, null);
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            //让dialog 类似全屏的效果
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //解决dialog内部edittext无法唤醒键盘的问题
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(view);//必须在show之后
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);

            EditText etName = view.findViewById(R.id.et_name);
            EditText etPhone = view.findViewById(R.id.et_phone);
            TextView tvConfirm = view.findViewById(R.id.tv_confirm);
            TextView tvTitle = view.findViewById(R.id.title);
            ImageView ivClose = view.findViewById(R.id.iv_close_dialog);

            // The boxes start with the caller's current name and phone.
            etName.setText(nameTv.getText().toString().trim());
            etPhone.setText(phoneTv.getText().toString().trim());
            XUtil.openSoftKeyboard(etName);

            // Type 1 is the shipper contact and 2 the receiver; any other type leaves role empty
            // and the default titles and hints.
            String role = "";
            switch (type) {
                case 1:
                    role = "发货人";
                    tvTitle.setText("填写发货联系人");
                    etName.setHint("输入发货人姓名");
                    etPhone.setHint("输入发货人手机号");
                    break;
                case 2:
                    role = "收货人";
                    tvTitle.setText("填写收货联系人");
                    etName.setHint("输入收货人姓名");
                    etPhone.setHint("输入收货人手机号");
                    break;
            }
            // Base of the missing-field toasts: with type 1 a missing name shows "请输入发货人姓名".
            String emptyTip = "请输入" + role;

            tvConfirm.setOnClickListener(v -> onAdderNameConfirm(etName, etPhone, activity, dialog, listener, emptyTip, v));

            ivClose.setOnClickListener(v -> onAdderNameCancel(dialog, v));
        }
        return dialog;
    }

    /**
     * 货品信息
     * 自定义输入、货品库、搜索实时交互、取值
     */
    public static AlertDialog goodsInfoDialog(@NonNull Activity activity, List<GoodsName> goodsNameList, GoodsInfo item, OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        View view = View.inflate(activity, R.layout.dialog_goods_info, null);
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);//点击外部时消失
            dialog.setCancelable(true);//按返回键时消失
            dialog.getWindow().setContentView(view);//必须在show之后

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // Dialog height is 0.6 of the display and width the full display.
            p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6
            p.width = d.getWidth();    //宽度设置为屏幕
            p.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(p);     //设置生效

            Button tvSure = view.findViewById(R.id.tv_sure);
            ImageView ivClose = view.findViewById(R.id.iv_dismiss);
            com.zenvano.sfshipper.util.view.ClearEditText etSearch = view.findViewById(R.id.et_search);
            LinearLayout llGoodsName = view.findViewById(R.id.ll_goods_name);
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view1);
            RecyclerView recyclerView2 = view.findViewById(R.id.recycler_view2);
            // mList is never filled here, so confirm on the grid page takes the name from the
            // search box.
            List<String> mList = new ArrayList<>();
            List<GoodsInfo> newlist = new ArrayList<>();
            List<GoodsInfo> detailList = new ArrayList<>();

            ((SimpleItemAnimator) recyclerView2.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView2.setLayoutManager(new LinearLayoutManager(activity));
            GoodsInfoAdapter adapter2 = new GoodsInfoAdapter(R.layout.item_goods_info, newlist);
            recyclerView2.setAdapter(adapter2);
            // Tapping a result makes it the selected goods and marks it in the list.
            adapter2.setOnItemChildClickListener((adapter1, view1, position) ->
                    onGoodsInfoItemSelected(newlist, detailList, adapter2, adapter1, view1, position));

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            BaseQuickAdapter adapter = new GoodsNameAdapter(R.layout.item_goods_name, goodsNameList);
            recyclerView.setAdapter(adapter);
            // Tapping a name fills the search box, and its watcher then searches that name.
            adapter.setOnItemChildClickListener((adapter1, view1, position) ->
                    onGoodsInfoNameItemClick(etSearch, goodsNameList, adapter1, view1, position));

            if (item != null && !StringUtils.isNullString(item.getName())) {
                selectPager = 1;
                goodsName = item.getName();
                selected = item;

                // The watcher is attached below this call, so this setText does not reach
                // onTextChanged. Only the explicit getData here runs the search, and selected is
                // taken from item. Attaching the watcher first would search twice and overwrite
                // selected.
                etSearch.setText(goodsName);
                getData(goodsName, adapter2, newlist);
                llGoodsName.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
            } else {
                // Without a starting item the name grid shows first.
                selectPager = -1;
                llGoodsName.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
            }

            etSearch.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(R.drawable.sousuo), null, null, null);

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any text switches to the results page, searches the trimmed text and makes
                    // the typed name the selection until a result is tapped.
                    if (s.length() > 0) {
                        selectPager = 1;
                        llGoodsName.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.VISIBLE);

                        goodsName = s.toString().trim();
                        getData(goodsName, adapter2, newlist);
                        selected = new GoodsInfo("-1", etSearch.getText().toString().trim(), 0.0, 0.0, 0.0, "-1", etSearch.getText().toString().trim());
                    } else {
                        // Clearing the box returns to the grid and empties the results.
                        selectPager = -1;
                        llGoodsName.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        newlist.clear();
                        adapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Confirm searches from the grid page and returns the selection from the results page.
            tvSure.setOnClickListener(v -> onGoodsInfoConfirm(mList, etSearch, llGoodsName, recyclerView2,
                    adapter2, newlist, dialog, listener, v));

            ivClose.setOnClickListener(v -> onGoodsInfoCancel(dialog, v));
        }
        return dialog;
    }

    /**
     * Searches goods by name and refills newlist in place; the adapter receives the same list
     * object.
     */
    private static void getData(String goodsName, GoodsInfoAdapter adapter, List<GoodsInfo> newlist) {
        RetrofitService.getInstance()
                .createRs(ShipperApi.class)
                .searchGoods(goodsName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean<GoodsInfoResp>>(null, false) {
                    @Override
                    public void onSuccess(XBaseBean<GoodsInfoResp> data) {
                        // A response for text other than the latest search is dropped.
                        if (!goodsName.equals(BottomDialogUtils.goodsName)) return;
                        newlist.clear();
                        // With no hits the cleared list is still handed to the adapter, so the old
                        // results disappear.
                        if (data.result.getTotal() > 0) {
                            newlist.addAll(data.result.getList());
                            adapter.setNewData(newlist);
                        } else {
                            adapter.replaceData(newlist);
                        }
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
    }

    /**
     * Cascade query without marker views; the last two arguments stay null so handleApiCall skips
     * their visibility changes.
     */
    private static void handleApiCall(String className, List<RelatedBean> dataList, RelatedDialogAdapter adapter, RecyclerView rcy, String key,
                                      String cityId) {
        handleApiCall(className, dataList, adapter, rcy, key, cityId, null, null);
    }

    /**
     * 计划取件时间
     */
    static void initPlanLoadDatePicker1(Context context, TextView tvTime) {
        // A tap shows whichever picker the latest call built, since the field is static.
        tvTime.setOnClickListener(v -> showPlanLoadPicker1(v));
        String planTime = tvTime.getText().toString();
        // 控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd");
        // An unparsable date is printed and the picker opens on today.
        if (planTime != null && !planTime.isEmpty()) {
            try {
                selectedDate.setTime(sdfIn.parse(planTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar endDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Selectable range is 1 January 2019 to now; month 0 is January in Calendar.
        startDate.set(2019, 0, 1);
        //时间选择器 ，自定义布局
        pvCustomLunar1 = new TimePickerBuilder(context, new com.donkingliang.pickerview.listener.OnTimeSelectListener() {
            // Receives the date from returnData and writes it through CalendarUtil.getDataTime.
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText("" + CalendarUtil.getDataTime(date));
            }
        }).setTimeSelectChangeListener(date -> onPlanLoadDatePicked(date))
                .setDate(selectedDate)   //设置当前日期tvTime.getText().toString(),设置当前时间
                .setRangDate(startDate, endDate)//设置日期范围
                .setLayoutRes(R.layout.view_time_picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Taps on the content are consumed so they do not reach the dim area
                        // around it.
                        v.findViewById(R.id.ll_picker_content).setOnClickListener(v1 -> {
                        });
                        final TextView tvSubmit = v.findViewById(R.id.tv_confirm);
                        ImageView ivClose = v.findViewById(R.id.iv_dismiss);

                        // Confirm pushes the wheel value to onTimeSelect, then closes the picker.
                        tvSubmit.setOnClickListener(v2 -> {
                            pvCustomLunar1.returnData();
                            pvCustomLunar1.dismiss();
                        });
                        ivClose.setOnClickListener(v2 -> {
                            pvCustomLunar1.dismiss();
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#E8EEFF"))//分割线颜色
                .setContentTextSize(16) //文字字体大小
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)
                .setTextColorOut(Color.parseColor("#222222"))//未选中item文字颜色
                .setTextColorCenter(Color.parseColor("#0F30B9"))//选中item文字颜色
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .isAlphaGradient(true)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();

        // When built as a dialog, its container spans the width at the bottom with a transparent
        // background and slide animation.
        Dialog mDialog = pvCustomLunar1.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomLunar1.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setDimAmount(0.55f);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    /**
     * 计划取件终止时间
     */
    static void initPlanLoadDatePicker2(Context context, TextView tvTime) {
        // Same construction as initPlanLoadDatePicker1 for the end date; the only differences are
        // the title and an empty change listener.
        tvTime.setOnClickListener(v -> showPlanLoadPicker2(v));
        String planTime = tvTime.getText().toString();
        // 控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd");
        if (planTime != null && !planTime.isEmpty()) {
            try {
                selectedDate.setTime(sdfIn.parse(planTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar endDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        //时间选择器 ，自定义布局
        pvCustomLunar2 = new TimePickerBuilder(context, new com.donkingliang.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText("" + CalendarUtil.getDataTime(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(selectedDate)   //设置当前日期tvTime.getText().toString(),设置当前时间
                .setRangDate(startDate, endDate)//设置日期范围
                .setLayoutRes(R.layout.view_time_picker_custom, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.ll_picker_content).setOnClickListener(v1 -> {
                        });
                        TextView tv_title = v.findViewById(R.id.tv_title);

                        // Retitles the shared picker layout for the end date.
                        tv_title.setText("终止时间");

                        final TextView tvSubmit = v.findViewById(R.id.tv_confirm);

                        ImageView ivClose = v.findViewById(R.id.iv_dismiss);

                        tvSubmit.setOnClickListener(v2 -> {
                            pvCustomLunar2.returnData();
                            pvCustomLunar2.dismiss();
                        });
                        ivClose.setOnClickListener(v2 -> {
                            pvCustomLunar2.dismiss();
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#E8EEFF"))//分割线颜色
                .setContentTextSize(16) //文字字体大小
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)
                .setTextColorOut(Color.parseColor("#222222"))//未选中item文字颜色
                .setTextColorCenter(Color.parseColor("#0F30B9"))//选中item文字颜色
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .isAlphaGradient(true)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = pvCustomLunar2.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomLunar2.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
            dialogWindow.setDimAmount(0.55f);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    // 关闭AI地址弹窗
    private static void onAiAddressDialogCloseClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Decides whether the address text was edited, checks name and phone, then reports everything
     * through on_AiAddress and dismisses.
     */
    private static void aiAddressConfirm(EditText mEtAiAddress, AiAddressBean aiAddressBean, Boolean isShowName, Boolean isFirstInput,
                                        EditText mEtName, EditText mEtPhone, OnDialogClickListener listener, AlertDialog dialog, Boolean status) {
        Boolean isEdit = true;
        // Text equal to the recognised parts joined without separators counts as unedited; edited
        // text is stored on the bean.
        if (mEtAiAddress.getText().toString().trim().equals(aiAddressBean.getProvince() + aiAddressBean.getCity() + aiAddressBean.getCounty() + aiAddressBean.getDetail())) {
            isEdit = false;
        } else {
            aiAddressBean.setEditAddress(mEtAiAddress.getText().toString().trim());
        }

        // When names are shown and this is not a first input, a filled name or phone requires a
        // name and then a valid mobile number.
        if (isShowName && !isFirstInput) {
            if (!StringUtils.EtidIsNull(mEtName) || !StringUtils.EtidIsNull(mEtPhone)) {
                if (StringUtils.EtidIsNull(mEtName)) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                // The name is known non-empty here, so only an invalid phone stops it.
                if (StringUtils.EtidIsNull(mEtName) || !StringUtils.isMobileNum(mEtPhone.getText().toString())) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
            }
        }
        // The first two arguments are status and isEdit; name and phone are trimmed.
        listener.on_AiAddress(status, isEdit, aiAddressBean, mEtName.getText().toString().trim(), mEtPhone.getText().toString().trim());
        dialog.dismiss();
    }

    private static void aiAddressPositiveClick(Consumer<Boolean> listener, View view) {
        // Reports the left button as TRUE.
        listener.accept(Boolean.TRUE);
    }

    private static void aiAddressNegativeClick(Consumer<Boolean> listener, View view) {
        // Reports the right button as FALSE.
        listener.accept(Boolean.FALSE);
    }

    /**
     * 隐藏系统键盘、清除焦点并隐藏自定义键盘
     * @param activity 当前Activity
     * @param decorView 要清除焦点的视图
     * @param mEtPhone 使用自定义键盘的输入框
     * @param ev 被点击的视图
     */
    private static void clearFocusAndHideKeyboard(Activity activity, View decorView, EditText mEtPhone, View ev) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        decorView.clearFocus();
        // 隐藏自定义键盘
        VehicleKeyboardHelper.hideCustomInput(mEtPhone);
    }


    /**
     * Called with, in order: start and end time, status and status id, driver name, phone and
     * plate, company, project and contract text, their three ids, the activity, and the three
     * arrows.
     */
    private static void resetFilterFields(
            TextView mTvFilterOrder,
            TextView mTvSearch2FunName,
            TextView mTvFilterDialogStatus,
            TextView mTvSelectedStatusId,
            EditText mEtCHPO_Odno,
            EditText mEtSender,
            EditText mEtRecipients,
            EditText mEtRecipientsPhone,
            EditText mTv_text_start,
            EditText mTv_text_End,
            TextView mTvSearch2Time,
            TextView mTvSearch2Start,
            TextView mTvSearch2End,
            Activity mActivity,
            ImageView mIvSearch2time,
            ImageView mIvSearch2StartGray,
            ImageView mIvSearch2EndGray,
            View it) {
        // Removing the saved filter makes the next FilterOrders open blank even if this sheet is
        // then dismissed without confirming.
        SpUtil.removeByKey("FilterOrders");
        mTvFilterOrder.setText("");
        mTvSearch2FunName.setText("");
        // The status goes back to "全部" with id "0".
        mTvFilterDialogStatus.setText("全部");
        mTvSelectedStatusId.setText("0");
        mEtCHPO_Odno.setText("");
        mEtSender.setText("");
        mEtRecipients.setText("");
        // 清空手机号时不触发监听
        listenForChanges = false; // 禁用监听器
        // The company, project and contract texts and ids are cleared with the flag off, so their
        // watchers do not search.
        mEtRecipientsPhone.setText("");
        mTv_text_start.setText("");
        mTv_text_End.setText("");
        mTvSearch2Time.setText("");
        mTvSearch2Start.setText("");
        mTvSearch2End.setText("");
        listenForChanges = true; // 重新启用监听器
        // Project and contract fields are locked again until a company is picked.
        mTv_text_start.setFocusable(false);
        mTv_text_start.setFocusableInTouchMode(false);
        mTv_text_End.setFocusable(false);
        mTv_text_End.setFocusableInTouchMode(false);

        mEtRecipientsPhone.setHintTextColor(mActivity.getResources().getColor(R.color.CompanyInsetBlue));
        mTv_text_start.setHintTextColor(mActivity.getResources().getColor(R.color.CompanyAboutOrangeHalfTransparent));
        mTv_text_End.setHintTextColor(mActivity.getResources().getColor(R.color.CompanyAboutOrangeHalfTransparent));
        mIvSearch2time.setBackgroundResource(R.drawable.gray_orders_timeic);
        mIvSearch2StartGray.setBackgroundResource(R.drawable.gray_orders_arrowic);
        mIvSearch2EndGray.setBackgroundResource(R.drawable.gray_orders_arrowic);
    }

    private static void openStatusDialog(Activity mActivity, TextView mTvFilterDialogStatus, TextView mTvSelectedStatusId, View it) {
        // No listener: confirmStatusSelection writes directly into the two views.
        BottomDialogUtils.FilterOrdersStatus(mActivity, mTvFilterDialogStatus, mTvSelectedStatusId, null);
    }

    private static void confirmStatusSelection(StatusAdapter statusAdapter, TextView mTvFilterDialogStatus, TextView mTvSelectedStatusId, AlertDialog dialog, View it) {
        // Nothing happens until the adapter has a selection; then the title and id are written and
        // the dialog closes.
        OrderStatus selectedStatus = statusAdapter.getSelectedStatus();
        if (selectedStatus != null) {
            String title = selectedStatus.getTitle();
            String statusId = selectedStatus.getStatusId();
            mTvFilterDialogStatus.setText(title);
            mTvSelectedStatusId.setText(statusId);
            dialog.dismiss();
        }
    }

    private static void dismissStatusDialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void dismissInsufficientBalance(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void copyInsufficientText1(Activity context, String text, View it) {
        StringUtils.copyText(context, text);
    }

    private static void copyInsufficientText2(Activity context, String text, View it) {
        StringUtils.copyText(context, text);
    }

    private static void copyInsufficientText3(Activity context, String text, View it) {
        StringUtils.copyText(context, text);
    }

    private static void insufficientBalancePositive(OnDialogClickListener listener, AlertDialog dialog, View view, View it) {
        // Reports before dismissing.
        listener.onPositive(dialog, view);
        dialog.dismiss();
    }

    private static void invoiceBaoJiaConfirm(AlertDialog dialog, OnDialogClickListener listener, View view) {
        // Dismisses before reporting.
        dialog.dismiss();
        listener.onPositive(dialog, view);
    }

    private static void dismissBaoJiaDialog1(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void dismissBaoJiaDialog2(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void toggleBaoJiaLayout(LinearLayout qiyuanBaochangLayout, ImageView baojia_soruce_arrowic, View it) {
        // Collapses an open detail row with the plain arrow and opens a closed one with the down
        // arrow.
        if (qiyuanBaochangLayout.getVisibility() == View.VISIBLE) {
            qiyuanBaochangLayout.setVisibility(View.GONE);
            baojia_soruce_arrowic.setBackgroundResource(R.drawable.baojia_soruce_arrowic);
        } else {
            qiyuanBaochangLayout.setVisibility(View.VISIBLE);
            baojia_soruce_arrowic.setBackgroundResource(R.drawable.baojia_soruce_arrowic_down);
        }
    }

    /**
     * 处理支付方式对话框确认 (Version 1)
     */
    private static void invoiceWayConfirmSelected(LinearLayout yuanfuKuan, Activity context, LinearLayout baojiaYuanfukuan, ImageView baojia_soruce_yuanfutiancheng_normal, ImageView baojia_soruce_yuanfutiancheng_selected, OnDialogClickListener listener, boolean hasPaymentMethod, LinearLayout payment_way, AlertDialog dialog, View it) {
        // Tags the first layout true, so the second flag reported is always false; the third is
        // the tag of payment_way, possibly null.
        yuanfuKuan.setTag(true);
        SelectGray(context, baojiaYuanfukuan, baojia_soruce_yuanfutiancheng_normal);
        SelectBlue(context, yuanfuKuan, baojia_soruce_yuanfutiancheng_selected);
        listener.onPositive(hasPaymentMethod, !(Boolean) yuanfuKuan.getTag(), (String) payment_way.getTag());
        dialog.dismiss();
    }

    /**
     * 处理支付方式切换 (Version 1)
     */
    private static void invoiceWayPaymentSelected(LinearLayout switch_yuanfu_normal, Activity context, ImageView baojia_soruce_yuanfutiancheng_normal, LinearLayout switch_yuanfu_selected, ImageView baojia_soruce_yuanfutiancheng_selected, TextView title, TextView baojia_price, ImageView baojia_arrow, String choosePayMode, LinearLayout payment_way, ImageView baojia_soruce_fuwufang_normal, boolean hasPaymentMethod, LinearLayout baojia_baochang_fuWufuTiancang_normal, ImageView baojia_baochang_fuWufuTiancang_selected, LinearLayout baojia_baochang_service_normal, View it) {
        // Leaves the choice step for the payment step and preselects from choosePayMode: blank
        // marks nothing, delivery_to_pay tags payment_way "1", ppay tags it "2" and highlights it.
        // hasPaymentMethod picks which of the two extra rows shows.
        switch_yuanfu_normal.setTag(false);
        SelectGray(context, switch_yuanfu_normal, baojia_soruce_yuanfutiancheng_normal);
        SelectBlue(context, switch_yuanfu_selected, baojia_soruce_yuanfutiancheng_selected);
        switch_yuanfu_normal.setVisibility(View.GONE);
        switch_yuanfu_selected.setVisibility(View.GONE);
        title.setText("支付方式");
        baojia_price.setVisibility(View.VISIBLE);
        baojia_arrow.setVisibility(View.VISIBLE);
        if (choosePayMode.equals("")) {
            payment_way.setVisibility(View.VISIBLE);
            SelectGray(context, payment_way, baojia_soruce_fuwufang_normal);
            if (hasPaymentMethod) {
                baojia_baochang_fuWufuTiancang_normal.setVisibility(View.VISIBLE);
                SelectGray(context, baojia_baochang_fuWufuTiancang_normal, baojia_baochang_fuWufuTiancang_selected);
            } else {
                baojia_baochang_service_normal.setVisibility(View.VISIBLE);
            }
        } else if (choosePayMode.equals(context.getString(R.string.delivery_to_pay))) {
            SelectGray(context, payment_way, baojia_soruce_fuwufang_normal);
            payment_way.setVisibility(View.VISIBLE);
            payment_way.setTag("1");
            if (hasPaymentMethod) {
                baojia_baochang_fuWufuTiancang_normal.setVisibility(View.VISIBLE);
                SelectBlue(context, baojia_baochang_fuWufuTiancang_normal, baojia_baochang_fuWufuTiancang_selected);
            } else {
                baojia_baochang_service_normal.setVisibility(View.VISIBLE);
            }
        } else if (choosePayMode.equals(context.getString(R.string.ppay))) {
            payment_way.setVisibility(View.VISIBLE);
            SelectBlue(context, payment_way, baojia_soruce_fuwufang_normal);
            payment_way.setTag("2");
            if (hasPaymentMethod) {
                baojia_baochang_fuWufuTiancang_normal.setVisibility(View.VISIBLE);
                SelectGray(context, baojia_baochang_fuWufuTiancang_normal, baojia_baochang_fuWufuTiancang_selected);
            } else {
                baojia_baochang_service_normal.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 处理发票需求切换 (Version 1)
     */
    private static void invoiceWayInvoiceRequest(LinearLayout switch_yuanfu_normal, LinearLayout switch_yuanfu_selected, LinearLayout payment_way, TextView title, LinearLayout baojia_baochang_fuWufuTiancang_normal, LinearLayout baojia_baochang_service_normal, TextView baojia_price, ImageView baojia_arrow, View it) {
        // Back to the first step: option rows hidden, title reset, both choice rows shown, submit
        // invisible, tip gone.
        switch_yuanfu_normal.setVisibility(View.GONE);
        switch_yuanfu_selected.setVisibility(View.GONE);
        payment_way.setVisibility(View.GONE);
        title.setText("发票需求");
        baojia_baochang_fuWufuTiancang_normal.setVisibility(View.VISIBLE);
        baojia_baochang_service_normal.setVisibility(View.VISIBLE);
        baojia_price.setVisibility(View.INVISIBLE);
        baojia_arrow.setVisibility(View.GONE);
    }

    /**
     * 处理默认方案确认 (Version 1)
     */
    private static void invoiceWayDefaultConfirm(LinearLayout yuanfuKuan, LinearLayout payment_way, Activity context, ImageView baojia_baochang_fuWufuTiancang_selected, OnDialogClickListener listener, boolean hasPaymentMethod, AlertDialog dialog, View it) {
        // Tags "required" and option "1", then reports hasPaymentMethod, true and "1" and closes.
        yuanfuKuan.setTag(false);
        payment_way.setTag("1");
        SelectGray(context, payment_way, baojia_baochang_fuWufuTiancang_selected);
        listener.onPositive(hasPaymentMethod, !(Boolean) yuanfuKuan.getTag(), (String) payment_way.getTag());
        dialog.dismiss();
    }

    /**
     * 处理标签点击 (Version 1)
     */
    private static void invoiceWaySelectBlueTag2(Activity context, LinearLayout payment_way, ImageView img1, LinearLayout switch_yuanfu_normal, ImageView img2, View it) {
        // Highlights the first company row and tags "2".
        SelectBlue(context, payment_way, img1);
        SelectGray(context, switch_yuanfu_normal, img2);
        payment_way.setTag("2");
    }

    /**
     * 处理标签点击 (Version 1)
     */
    private static void invoiceWaySelectGrayTag1(Activity context, LinearLayout payment_way, ImageView img1, LinearLayout switch_yuanfu_normal, ImageView img2, View it) {
        // Highlights the second company row and tags "1".
        SelectGray(context, payment_way, img1);
        SelectBlue(context, switch_yuanfu_normal, img2);
        payment_way.setTag("1");
    }

    /**
     * 处理支付方式对话框确认验证 (Version 1)
     */
    private static void invoiceWayValidateConfirm(LinearLayout payment_way, OnDialogClickListener listener, boolean hasPaymentMethod, LinearLayout yuanfuKuan, AlertDialog dialog, View it) {
        // An untagged option stops submit; otherwise the second flag is the negation of the first
        // layout's Boolean tag.
        if (StringUtils.isNull((String) payment_way.getTag())) {
            ToastUtil.showToast("请选择支付方式");
        } else {
            listener.onPositive(hasPaymentMethod, !(Boolean) yuanfuKuan.getTag(), (String) payment_way.getTag());
            dialog.dismiss();
        }
    }

    private static void dismissInvoiceWayDialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }


    private static void invoiceWayV2Reset(LinearLayout biaozhunLayout, Activity context, LinearLayout yuanduanLayout, ImageView yuanduanImage, ImageView biaozhunImage, View it) {
        // Tags the first layout false and highlights it.
        biaozhunLayout.setTag(false);
        SelectGray(context, yuanduanLayout, yuanduanImage);
        SelectBlue(context, biaozhunLayout, biaozhunImage);
    }

    private static void invoiceWayV2Select(LinearLayout biaozhunLayout, Activity context, ImageView biaozhunImage, LinearLayout yuanduanLayout, ImageView yuanduanImage, View it) {
        // Tags the first layout true, greys it and highlights the other.
        biaozhunLayout.setTag(true);
        SelectGray(context, biaozhunLayout, biaozhunImage);
        SelectBlue(context, yuanduanLayout, yuanduanImage);
    }

    private static void invoiceWayV2Negative(OnDialogClickListener listener, AlertDialog dialog, View style, View it) {
        // Reports onNegative with the content view before dismissing.
        listener.onNegative(dialog, style);
        dialog.dismiss();
    }

    private static void invoiceWayV2Confirm(LinearLayout biaozhunLayout, OnDialogClickListener listener, boolean hasPaymentMethod, AlertDialog dialog, View style) {
        // getTag() is null until invoiceWayV2Reset or invoiceWayV2Select sets a Boolean, which is
        // both stringified and cast below.
        if (biaozhunLayout.getTag() == null || StringUtils.isNull(biaozhunLayout.getTag().toString())) {
            ToastUtil.showToast("请选择支付方式");
        } else {
            // Reports the enterprise flag and the Boolean tag set by the two handlers above.
            listener.onPositive(hasPaymentMethod, (Boolean) biaozhunLayout.getTag());
            dialog.dismiss();
        }
    }

    private static void dismissInvoiceWayV2Dialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void dismissDayTimesPicker(AlertDialog dialog, OnDialogClickListener listener, View it) {
        // Dismisses, then reports onNegative when a listener is present.
        dialog.dismiss();
        if (listener != null) {
            listener.onNegative(dialog, it);
        }
    }

    /**
     *  时间段标签点击：把选中的时间段显示到 TextView
     *
     * @param textView 显示所选时间段的 TextView
     * @param arr 时间段字符串数组
     * @param view 被点击的标签
     * @param position 被点击标签的位置
     * @param parent 标签所在的 FlowLayout
     * @return 始终返回 false
     */
    private static boolean loadTimesTagSelected(TextView textView, String[] arr, View view, int position, FlowLayout parent) {
        textView.setText(arr[position]);
        return false;
    }

    private static void dismissLoadTimesDialog(AlertDialog dialog, OnDialogClickListener listener, View it) {
        dialog.dismiss();
        if (listener != null) {
            listener.onNegative(dialog, it);
        }
    }

    private static void dismissLogoutOrdersDialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void logoutOrderItemClick(OnDialogClickListener listener,
                                             logoutOrderDialogAdapter adapter,
                                             BaseQuickAdapter baseQuickAdapter,
                                             View view,
                                             int position) {
        // Reports the tapped order's status and number through the two-argument onPositive.
        listener.onPositive(
                adapter.getData().get(position).getStatus(),
                adapter.getData().get(position).getOrderNo()
        );
    }

    private static void dismissOrderWorkerDialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void orderWorkerItemClick(OrderWorkerAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Selection is toggled by worker id rather than position.
        adapter.toggleSelect(adapter.getData().get(position).getId());
    }

    private static void orderWorkerReset(OrderWorkerAdapter adapter, View it) {
        // Removes the saved selection too, so a reset without confirm still clears it for the next
        // dialog.
        SpUtil.removeByKey("FilterWorker");
        adapter.setSelectedBeans(null);
    }

    private static void orderWorkerConfirm(OrderWorkerAdapter adapter, OnDialogClickListener listener, AlertDialog dialog, View it) {
        // Saves the current selection as JSON under FilterWorker before reporting.
        List<WorkListBean> list = adapter.getSelectedBeans();
        SpUtil.setString("FilterWorker", new Gson().toJson(list));
        listener.onPositive(list);
        dialog.dismiss();
    }

    private static void payNameToggle(RelativeLayout layout, CompoundButton buttonView, boolean isChecked) {
        // The extra layout follows the checkbox.
        if (isChecked) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    private static void dismissPayNameDialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void queryNameSearch(ClearEditText text, TextView tv_hint, RecyclerView rv, AlertDialog dialog, View it) {
        // Looks up users by the typed text; the hint shows when nothing matches and a tap on a
        // result opens transfer for that user id.
        RetrofitService.getInstance().createRs(ShipperApi.class)
                .getPhoneList(text.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean<List<ListUserDetail>>>(null, false) {
                    @Override
                    public void onError(String e) {
                        ToastUtil.showToast(e);
                        tv_hint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<ListUserDetail>> o) {
                        if (o.result.size() == 0) {
                            tv_hint.setVisibility(View.VISIBLE);
                        } else {
                            tv_hint.setVisibility(View.GONE);
                        }
                        BaseQuickAdapter adapter = new UesrPhoneListAdapter(R.layout.item_add_goods_layout, o.result);
                        rv.setAdapter(adapter);
                        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
                            ActivityUtil.startActivity(TransferAccountsActivity.class, false, "userId", o.result.get(i).getUserId());
                            dialog.dismiss();
                        });
                    }
                });
    }

    private static void dismissQueryNameDialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void shippingNotesRoadCondition(List<Goods.Bean> list, VehicleResp resp, BaseQuickAdapter adapter, View view, int position) {
        // A ticked box appends the item's id and name; an unticked one removes listed entries
        // whose name matches.
        CheckBox checkBox = view.findViewById(R.id.cb_name);
        if (checkBox.isChecked()) {
            list.add(new Goods.Bean(resp.getRoadConditionList().get(position).getId(), resp.getRoadConditionList().get(position).getName()));
        } else {
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2).getName().equals(resp.getRoadConditionList().get(position).name)) {
                    list.remove(i2);
                }
            }
        }
    }

    private static void shippingNotesHangType(List<Goods.Bean> list, VehicleResp resp, DeplayInputCharacterLenghtEditText et_other_hang_type, BaseQuickAdapter adapter, View view, int position) {
        CheckBox checkBox = view.findViewById(R.id.cb_name);
        if (checkBox.isChecked()) {
            list.add(new Goods.Bean(resp.getTcarHangTypeList().get(position).getId(), resp.getTcarHangTypeList().get(position).getName()));
            // Ticking the "其他" hang type shows its free-text box; unticking it hides the box.
            if (resp.getTcarHangTypeList().get(position).getName().equals("其他")) {
                et_other_hang_type.setVisibility(View.VISIBLE);
            }
        } else {
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2).getName().equals(resp.getTcarHangTypeList().get(position).name)) {
                    list.remove(i2);
                    if (resp.getTcarHangTypeList().get(position).getName().equals("其他")) {
                        et_other_hang_type.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    private static void shippingNotesAccessory(List<Goods.Bean> list, VehicleResp resp, DeplayInputCharacterLenghtEditText et_other_asscessory_type, BaseQuickAdapter adapter, View view, int position) {
        CheckBox checkBox = view.findViewById(R.id.cb_name);
        if (checkBox.isChecked()) {
            list.add(new Goods.Bean(resp.getTcarAccessoryList().get(position).getId(), resp.getTcarAccessoryList().get(position).getName()));
            // Same rule for accessories: "其他" shows or hides its own text box.
            if (resp.getTcarAccessoryList().get(position).getName().equals("其他")) {
                et_other_asscessory_type.setVisibility(View.VISIBLE);
            }
        } else {
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2).getName().equals(resp.getTcarAccessoryList().get(position).name)) {
                    list.remove(i2);
                    if (resp.getTcarAccessoryList().get(position).getName().equals("其他")) {
                        et_other_asscessory_type.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    private static void onShippingNotesPositive(AlertDialog ad, OnDialogClickListener listener, CheckBox check_orderNum, RadioButton radio_packaging1, RadioButton radio_packaging2, List goodsNameSelectData, DeplayInputCharacterLenghtEditText goodsName_editName, List dangerousData, DeplayInputCharacterLenghtEditText edt_dangerousInput, List goodsOrderList, List goodsDangerousList, List goodsPackingList, View v) {
        // Dismisses first, so the dialog closes even without a listener.
        ad.dismiss();
        if (listener != null) {
            // Ticked box reports 2, unticked 1.
            int orderFormType = (check_orderNum.isChecked()) ? 2 : 1;
            // First radio 1, second 2, neither 0.
            int packingRequirementType = radio_packaging1.isChecked() ? 1 : (radio_packaging2.isChecked() ? 2 : 0);
            // Each text is sent only when ShipperUtils.contains accepts its list, otherwise as an
            // empty string.
            String goodsName = ShipperUtils.contains(goodsNameSelectData) ? goodsName_editName.getText().toString().trim() : "";

            String dangerousDeclaration = ShipperUtils.contains(dangerousData) ? edt_dangerousInput.getText().toString().trim() : "";

            // Goes to the eleven-argument onPositive: packing type, form type, hang text,
            // accessory text, then the hang, accessory, length, gooseneck and road lists.
            listener.onPositive(ad, v, packingRequirementType, orderFormType,
                    dangerousDeclaration, goodsName, dangerousData, goodsNameSelectData, goodsOrderList, goodsDangerousList, goodsPackingList
            );
        }
    }

    private static void onShippingNotesNegative(AlertDialog ad, OnDialogClickListener listener, View v) {
        // Dismisses first and reports onNegative only with a listener.
        ad.dismiss();
        if (listener != null) {
            listener.onNegative(ad, v);
        }
    }

    private static void onShippingLengthItemClick(List list, VehicleResp resp, BaseQuickAdapter adapter, View view, int position) {
        // Adds the ticked length or removes listed entries with its name.
        CheckBox choseBox = view.findViewById(R.id.cb_name);
        if (choseBox.isChecked()) {
            list.add(new Goods.Bean(resp.getTcarLengthList().get(position).getId(), resp.getTcarLengthList().get(position).getName()));
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (((Goods.Bean) list.get(i)).getName().equals(resp.getTcarLengthList().get(position).name)) {
                    list.remove(i);
                }
            }
        }
    }

    private static void onShippingGooseneckItemClick(List list, VehicleResp resp, BaseQuickAdapter adapter, View view, int position) {
        // Same add-or-remove rule for gooseneck types.
        CheckBox choseBox = view.findViewById(R.id.cb_name);
        if (choseBox.isChecked()) {
            //选中
            list.add(new Goods.Bean(resp.getTcarGooseneckTypeList().get(position).getId(), resp.getTcarGooseneckTypeList().get(position).getName()));
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (((Goods.Bean) list.get(i)).getName().equals(resp.getTcarGooseneckTypeList().get(position).name)) {
                    list.remove(i);
                }
            }
        }
    }

    private static void copyWalletText1(Activity activity, String tvhint, View view) {
        StringUtils.copyText(activity, tvhint);
    }

    private static void copyWalletText2(Activity activity, String tv_wallet, View view) {
        StringUtils.copyText(activity, tv_wallet);
    }

    private static void copyWalletText3(Activity activity, String tv_accountPeriod, View view) {
        StringUtils.copyText(activity, tv_accountPeriod);
    }

    private static void dismissWalletDialog1(AlertDialog ad, View view) {
        ad.dismiss();
    }

    private static void dismissWalletDialog2(AlertDialog ad, View view) {
        ad.dismiss();
    }

    private static void onAdderNameConfirm(EditText EtName, EditText EtPhone, Activity activity, AlertDialog ad, OnDialogClickListener listener, String title, View v) {
        String name = EtName.getText().toString().trim();
        String phone = EtPhone.getText().toString().trim();
        // A filled phone must be a valid mobile number.
        if (!StringUtils.EtidIsNull(EtPhone) && !StringUtils.isMobileNum(phone)) {
            ToastUtil.showToast(activity.getString(R.string.add_phone_empty));
        } else if ((!StringUtils.isNullString(name) && !StringUtils.isNullString(phone)) || (StringUtils.isNullString(name) && StringUtils.isNullString(phone))) {
            // Closes when both or neither field is filled; only one filled shows the missing
            // field's toast.
            ad.dismiss();
            listener.onPositive(name, phone);
        } else {
            if (StringUtils.isNullString(name)) {
                ToastUtil.showToast(title + "姓名");
            }

            if (StringUtils.isNullString(phone)) {
                ToastUtil.showToast(title + "手机号");
            }
        }
    }

    private static void onAdderNameCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    private static void onGoodsInfoItemSelected(List goodsList, List goodsInfoList, GoodsInfoAdapter adapterType, BaseQuickAdapter adapter, View view, int position) {
        // Keeps the tapped result as the sole marked entry and redraws the list.
        selected = (GoodsInfo) goodsList.get(position);
        goodsInfoList.clear();
        goodsInfoList.add(selected);
        adapterType.setType(goodsInfoList);
        adapter.notifyDataSetChanged();
    }

    private static void onGoodsInfoNameItemClick(com.zenvano.sfshipper.util.view.ClearEditText edt_input, List goodsList, BaseQuickAdapter adapter, View view, int position) {
        // This selection uses the old text; the setText below runs the watcher, which replaces it
        // with the tapped name.
        selected = new GoodsInfo("-1", edt_input.getText().toString().trim(), 0.0, 0.0, 0.0, "-1", edt_input.getText().toString().trim());
        edt_input.setText(((GoodsName) goodsList.get(position)).getName());
    }

    private static void onGoodsInfoConfirm(List goodsList, com.zenvano.sfshipper.util.view.ClearEditText edt_input, LinearLayout lin_hint, RecyclerView recLeft, GoodsInfoAdapter adapterType, List goodsInfoList, AlertDialog ad, OnDialogClickListener listener, View v) {
        // On the grid page confirm searches the box's text and switches to results, toasting when
        // it is blank; on the results page it resets the page, closes and returns the selection.
        if (selectPager == -1) {
            // Takes the first entry when the list holds any; goodsInfoDialog passes an empty one.
            if (goodsList.size() > 0) {
                goodsName = ((GoodsName) goodsList.get(0)).getName();
            } else {
                goodsName = edt_input.getText().toString().trim();
            }

            edt_input.setText(goodsName);
            if (!StringUtils.isNullString(goodsName)) {
                selectPager = 1;
                lin_hint.setVisibility(View.GONE);
                recLeft.setVisibility(View.VISIBLE);
                getData(goodsName, adapterType, goodsInfoList);
            } else {
                ToastUtil.showToast("请选择或者输入货物名称");
            }
        } else {
            selectPager = -1;
            ad.dismiss();
            if (listener != null) {
                listener.onPositive(ad, selected);
            }
        }
    }

    private static void onGoodsInfoCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    private static void showPlanLoadPicker1(View v) {
        // Uses the static picker, so it must have been built first.
        pvCustomLunar1.show();
    }

    private static void showPlanLoadPicker2(View v) {
        pvCustomLunar2.show();
    }

    private static void onReasonItemClick(List reasonResponsesSubmit, List reasonData, DeplayInputCharacterLenghtEditText et_Reason, BaseQuickAdapter adapter, View view, int position) {
        // Ticking appends the reason to the caller's list and unticking removes listed entries
        // with the same text, ignoring case.
        CheckBox choseBox = view.findViewById(R.id.caoc);
        if (choseBox.isChecked()) {//选中
            reasonResponsesSubmit.add(new ReasonResp(((ReasonResp) reasonData.get(position)).getReasonInfo(), ((ReasonResp) reasonData.get(position)).getReasonId()));
            // "其他" toggles the free-text box and the static flag.
            if ("其他".equalsIgnoreCase(((ReasonResp) reasonData.get(position)).getReasonInfo())) {
                et_Reason.setVisibility(View.VISIBLE);
                isOtherSelect = true;
            }
        } else {
            for (int i = 0; i < reasonResponsesSubmit.size(); i++) {
                if (((ReasonResp) reasonResponsesSubmit.get(i)).getReasonInfo().equalsIgnoreCase(((ReasonResp) reasonData.get(position)).getReasonInfo())) {
                    reasonResponsesSubmit.remove(i);

                    if ("其他".equalsIgnoreCase(((ReasonResp) reasonData.get(position)).getReasonInfo())) {
                        et_Reason.setVisibility(View.GONE);
                        isOtherSelect = false;
                    }
                }
            }
        }
    }

    private static void onReasonConfirm(DeplayInputCharacterLenghtEditText et_Reason, List reasonResponsesSubmit, OnDialogClickListener listener, AlertDialog ad, View v) {
        // With the free-text box visible, a reason text is required and is appended after a colon
        // to the joined list.
        if (et_Reason.getVisibility() == View.VISIBLE) {
            String msg = et_Reason.getText().toString().trim();
            if (StringUtils.isNullString(msg)) {
                ToastUtil.showToast("您选择了“其他”选项，请输入您修改报价的原因");
            } else {
                listener.onPositive(ad, v, msg, StringUtils.list2Str(reasonResponsesSubmit) + ":" + msg, reasonResponsesSubmit);
                ad.dismiss();
            }
        } else {
            // Without it the text argument is empty.
            listener.onPositive(ad, v, "", StringUtils.list2Str(reasonResponsesSubmit), reasonResponsesSubmit);
            ad.dismiss();
        }
    }

    private static void onReasonCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    private static void onSenderNameConfirm(EditText EtName, EditText EtPhone, Activity activity, AlertDialog ad, OnDialogClickListener listener, View v) {
        // Name, phone and a valid mobile are all required, checked in that order.
        if (StringUtils.EtidIsNull(EtName)) {
            ToastUtil.showToast("请输入订单联系姓名");
        } else if (StringUtils.EtidIsNull(EtPhone)) {
            ToastUtil.showToast("请输入订单联系电话");
        } else if (!StringUtils.isMobileNum(EtPhone.getText().toString().trim())) {
            ToastUtil.showToast(activity.getString(R.string.tip_place_phone));
        } else {
            ad.dismiss();
            listener.onPositive(EtName.getText().toString().trim(), EtPhone.getText().toString().trim());
        }
    }

    private static void onSenderNameCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    private static void onServiceContentItemClick(List loadUnloadRequireListSubmit, ServiceContentResp serviceContentResp, BaseQuickAdapter adapter, View view, int position) {
        // Ticked items join the list by id and name; unticked ones are removed by name.
        CheckBox choseBox = view.findViewById(R.id.caoc);
        if (choseBox.isChecked()) {//选中
            loadUnloadRequireListSubmit.add(new PreventionRequire(serviceContentResp.getLoadUnloadRequireList().get(position).getId(), serviceContentResp.getLoadUnloadRequireList().get(position).getName()));

        } else {
            for (int i = 0; i < loadUnloadRequireListSubmit.size(); i++) {
                if (((PreventionRequire) loadUnloadRequireListSubmit.get(i)).getName().equals(serviceContentResp.getLoadUnloadRequireList().get(position).getName())) {
                    loadUnloadRequireListSubmit.remove(i);
                }
            }
        }
    }

    private static void onServiceContentConfirm(AlertDialog ad, OnDialogClickListener listener, DeplayInputCharacterLenghtEditText et_Reason, List loadUnloadRequireListSubmit, List loadUnloadRequireList, View v) {
        // Dismisses first; the remark, the submit list and the working list go to the
        // five-argument onPositive.
        ad.dismiss();
        if (listener != null) {
            listener.onPositive(ad, v, et_Reason.getText().toString().trim(), loadUnloadRequireListSubmit, loadUnloadRequireList);
        }
    }

    private static void onServiceContentCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    private static void scrollSearchToBottom(CustomNestedScrollView mScrollView) {
        // 计算需要滚动的距离
        int scrollDistance = mScrollView.getChildAt(0).getMeasuredHeight() - mScrollView.getMeasuredHeight();
        // Scroll distance is child height minus view height: 1500 minus 900 scrolls by 600.
        if (scrollDistance > 0) {
            mScrollView.scrollTo(0, scrollDistance);
        }
    }

    private static void onSearchFocusChange(EditText etTextName, ImageView iv_select, RecyclerView rec, Dialog companyDialog, TextView tv_confirm2, List searchResultsStart, RelatedDialogAdapter searchResultsAdapterStart, String storeInfoStart, Handler mHandler, CustomNestedScrollView mScrollView, View view, boolean hasFocus) {
        // Gaining focus opens the list, changes soft-input mode and searches with the parent id;
        // losing it closes the list.
        if (hasFocus) {
            etTextName.setHint(" 请输入");
            iv_select.setBackgroundResource(R.drawable.iv_up);
            // The recEnd list keeps the window unresized; others resize it.
            if (rec.getId() == R.id.recEnd) {
                companyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                companyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            rec.setVisibility(View.VISIBLE);
            // A null parent-id view means the top level, searched with an empty id.
            handleApiCall(tv_confirm2 == null ? "" : tv_confirm2.getText().toString().trim(), searchResultsStart, searchResultsAdapterStart, rec, storeInfoStart, etTextName.getText().toString());
            // Scrolls 300 ms later, after the list has been laid out.
            if (mHandler != null && mScrollView != null) {
                mHandler.postDelayed(() -> scrollSearchToBottom(mScrollView), 300);
            }
        } else {
            etTextName.setHint("请选择（可搜索）");
            rec.setVisibility(View.GONE);
            iv_select.setBackgroundResource(R.drawable.iv_down);
        }
    }

    private static void scrollCompanyToBottom(CustomNestedScrollView mScrollView) {
        // 计算需要滚动的距离
        int scrollDistance = mScrollView.getChildAt(0).getMeasuredHeight() - mScrollView.getMeasuredHeight();
        // Same scroll rule as scrollSearchToBottom.
        if (scrollDistance > 0) {
            mScrollView.scrollTo(0, scrollDistance);
        }
    }

    private static void onCompanyFocusChange(ImageView iv_select2, LinearLayout lin_select2, Dialog companyDialog, RecyclerView rec, String storeInfoStart, EditText etTextName, TextView tv_confirm2, List searchResultsStart, RelatedDialogAdapter searchResultsAdapterStart, View lin_selectView, View lin_scroll, Handler mHandler, CustomNestedScrollView mScrollView, View view, boolean hasFocus) {
        // Gaining focus shows the container and list without resizing the window, sets a
        // type-specific hint and searches with marker views; losing it hides them and restores the
        // search hint.
        if (hasFocus) {
            iv_select2.setBackgroundResource(R.drawable.iv_up);
            lin_select2.setVisibility(View.VISIBLE);
            companyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            rec.setVisibility(View.VISIBLE);
            if (storeInfoStart.equals("1")) {
                etTextName.setHint("请输入公司名称");
            }
            if (storeInfoStart.equals("2")) {
                etTextName.setHint("请输入项目名称");
            }
            if (storeInfoStart.equals("3")) {
                etTextName.setHint("请输入项目合同名称");
            }

            handleApiCall(tv_confirm2 == null ? "" : tv_confirm2.getText().toString().trim(), searchResultsStart, searchResultsAdapterStart, rec, storeInfoStart, etTextName.getText().toString(), lin_selectView, lin_scroll);
            if (mHandler != null && mScrollView != null) {
                mHandler.postDelayed(() -> scrollCompanyToBottom(mScrollView), 300);
            }
        } else {
            lin_select2.setVisibility(View.GONE);
            lin_selectView.setVisibility(View.GONE);
            lin_scroll.setVisibility(View.GONE);
            rec.setVisibility(View.GONE);
            if (storeInfoStart.equals("1")) {
                etTextName.setHint("输入/搜索公司名称");
            }
            if (storeInfoStart.equals("2")) {
                etTextName.setHint("输入/搜索项目名称");
            }
            if (storeInfoStart.equals("3")) {
                etTextName.setHint("输入/搜索项目合同名称");
            }
            iv_select2.setBackgroundResource(R.drawable.iv_down);
        }
    }

    private static void onTaxLeftClick(String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
        // Toggles between "0" and "1": "1" becomes "0" and selects the left icon, "0" becomes "1"
        // and clears both, "2" becomes "0".
        flag[0] = flag[0].equals("0") ? "1" : "0";
        if (flag[0].equals("0")) {
            iv_circle1.setBackgroundResource(R.drawable.iv_circle_seleted);
            iv_circle2.setBackgroundResource(R.drawable.iv_circle);
        } else {
            if (flag[0].equals("2")) {
                iv_circle1.setBackgroundResource(R.drawable.iv_circle);
                iv_circle2.setBackgroundResource(R.drawable.iv_circle_seleted);
            } else {
                iv_circle1.setBackgroundResource(R.drawable.iv_circle);
                iv_circle2.setBackgroundResource(R.drawable.iv_circle);
            }
        }
    }

    private static void onTaxRightClick(String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
        // Toggles between "2" and "1": "1" becomes "2" and selects the right icon, "2" becomes "1"
        // and clears both, "0" becomes "2".
        flag[0] = flag[0].equals("2") ? "1" : "2";
        if (flag[0].equals("0")) {
            iv_circle1.setBackgroundResource(R.drawable.iv_circle_seleted);
            iv_circle2.setBackgroundResource(R.drawable.iv_circle);
        } else {
            if (flag[0].equals("2")) {
                iv_circle1.setBackgroundResource(R.drawable.iv_circle);
                iv_circle2.setBackgroundResource(R.drawable.iv_circle_seleted);
            } else {
                iv_circle1.setBackgroundResource(R.drawable.iv_circle);
                iv_circle2.setBackgroundResource(R.drawable.iv_circle);
            }
        }
    }

    private static void onTaxLeftClick2(String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
        // Same rule as onTaxLeftClick, attached to the left row.
        flag[0] = flag[0].equals("0") ? "1" : "0";
        if (flag[0].equals("0")) {
            iv_circle1.setBackgroundResource(R.drawable.iv_circle_seleted);
            iv_circle2.setBackgroundResource(R.drawable.iv_circle);
        } else {
            if (flag[0].equals("2")) {
                iv_circle1.setBackgroundResource(R.drawable.iv_circle);
                iv_circle2.setBackgroundResource(R.drawable.iv_circle_seleted);
            } else {
                iv_circle1.setBackgroundResource(R.drawable.iv_circle);
                iv_circle2.setBackgroundResource(R.drawable.iv_circle);
            }
        }
    }

    private static void onTaxRightClick2(String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
        // Same rule as onTaxRightClick, attached to the right row.
        flag[0] = flag[0].equals("2") ? "1" : "2";
        if (flag[0].equals("0")) {
            iv_circle1.setBackgroundResource(R.drawable.iv_circle_seleted);
            iv_circle2.setBackgroundResource(R.drawable.iv_circle);
        } else {
            if (flag[0].equals("2")) {
                iv_circle1.setBackgroundResource(R.drawable.iv_circle);
                iv_circle2.setBackgroundResource(R.drawable.iv_circle_seleted);
            } else {
                iv_circle1.setBackgroundResource(R.drawable.iv_circle);
                iv_circle2.setBackgroundResource(R.drawable.iv_circle);
            }
        }
    }

    private static void onTaxNoClick(LinearLayout lin_noselect, LinearLayout lin_select, String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
        // Hides both choice rows and resets the flag to "1", so neither icon is selected.
        lin_noselect.setVisibility(View.GONE);
        lin_select.setVisibility(View.GONE);
        flag[0] = "1";
        iv_circle1.setBackgroundResource(R.drawable.iv_circle);
        iv_circle2.setBackgroundResource(R.drawable.iv_circle);
    }

    private static void onTaxYesClick(String[] flag, LinearLayout lin_noselect, LinearLayout lin_select, ImageView iv_circle1, ImageView iv_circle2, View view) {
        // Resets the flag to "1" and shows both choice rows with neither selected.
        flag[0] = "1";
        lin_noselect.setVisibility(View.VISIBLE);
        lin_select.setVisibility(View.VISIBLE);
        iv_circle1.setBackgroundResource(R.drawable.iv_circle);
        iv_circle2.setBackgroundResource(R.drawable.iv_circle);
    }

    private static void onTaxCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    //原因选择弹框
    public static AlertDialog reasonSelectShowDialog(@NonNull Activity mContext, List<ReasonResp> tagsFlexboxLayout, List<ReasonResp> checkType, String Contents, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.custom_dialog).create();
        View contentView = View.inflate(mContext, R.layout.cancel_order_dialog_view, null);
        if (!mContext.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(contentView);
            ViewGroup.LayoutParams mLayoutParams = contentView.getLayoutParams();
            mLayoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            // Content is full screen width and 0.75 of its height.
            mLayoutParams.height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.75);
            contentView.setLayoutParams(mLayoutParams);

            Button check_sure = contentView.findViewById(R.id.tv_sure);
            ImageView cpak_service_close = contentView.findViewById(R.id.iv_close);

            DeplayInputCharacterLenghtEditText cancel_order_edit = contentView.findViewById(R.id.cancel_order_edit);

            RecyclerView reason_select_RecyclerView = contentView.findViewById(R.id.reason_select_RecyclerView);
            reason_select_RecyclerView.setHasFixedSize(true);
            reason_select_RecyclerView.setNestedScrollingEnabled(false);

            reason_select_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ReasonSelectAdapter reasonSelectAdapter = new ReasonSelectAdapter(R.layout.item_cancel_order_reason, tagsFlexboxLayout);
            reason_select_RecyclerView.setAdapter(reasonSelectAdapter);

            // Preselected reasons are marked, and a preselected "其他" shows the box filled with
            // Contents.
            if (checkType.size() > 0) {
                reasonSelectAdapter.setType(checkType);
                for (int j = 0; j < checkType.size(); j++) {
                    if (checkType.get(j).getReasonInfo().equals("其他")) {
                        cancel_order_edit.setVisibility(View.VISIBLE);
                        cancel_order_edit.setText(Contents);
                    }
                }

            }

            // Clicks modify checkType, the caller's own list, so its contents change even if the
            // dialog is cancelled.
            reasonSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> onReasonItemClick(checkType,
                    tagsFlexboxLayout, cancel_order_edit, adapter, view, position));

            check_sure.setOnClickListener(view -> onReasonConfirm(cancel_order_edit, checkType, listener, dialog, view));
            cpak_service_close.setOnClickListener(view -> onReasonCancel(dialog, view));
        }
        return dialog;
    }


    public static AlertDialog senderName(@NonNull Activity mContext, TextView tvContacts, TextView tvContactsPhone, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.custom_dialog).create();
        View rootView = View.inflate(mContext, R.layout.sender_dialog_view, null);
        if (!mContext.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(rootView);
            dialog.getWindow().setWindowAnimations(R.style.select_address_ani);
            EditText etContacts = rootView.findViewById(R.id.et_sender_dia_contacts_name);
            EditText etContactsPhone = rootView.findViewById(R.id.et_sender_dia_contacts_phone);
            TextView tvSure = rootView.findViewById(R.id.tv_sure);
            ImageView ivClose = rootView.findViewById(R.id.iv_close);

            // The boxes start with the caller's current contact.
            etContacts.setText(tvContacts.getText().toString().trim());
            etContactsPhone.setText(tvContactsPhone.getText().toString().trim());

            XUtil.openSoftKeyboard(etContacts);

            tvSure.setOnClickListener(view -> onSenderNameConfirm(etContacts, etContactsPhone, mContext, dialog, listener, view));
            ivClose.setOnClickListener(view -> onSenderNameCancel(dialog, view));
        }
        return dialog;
    }


    //服务内容
    public static AlertDialog serviceContentDialog(@NonNull Activity mContext, String backRemark, List<PreventionRequire> checkTages, List<PreventionRequire> tagsFlexboxLayout, ServiceContentResp portListResp, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.custom_dialog).create();
        View rootView = View.inflate(mContext, R.layout.pickup_service_dialog_view, null);
        if (!mContext.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(rootView);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.select_address_ani);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // Dialog height 0.6 of the display and full width.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            //设置高度为屏幕的0.6
            params.height = (int) (display.getHeight() * 0.6);
            //设置宽度为屏幕宽度
            params.width = display.getWidth();
            params.gravity = Gravity.BOTTOM; //设置位置属性
            dialog.getWindow().setAttributes(params);
            DeplayInputCharacterLenghtEditText etBackRemark = rootView.findViewById(R.id.et_pss_dia_back_remark);
            Button check_sure = rootView.findViewById(R.id.check_sure);
            ImageView cpak_service_close = rootView.findViewById(R.id.service_close);

            RecyclerView reason_select_RecyclerView = rootView.findViewById(R.id.tag_flexboxLayout);
            reason_select_RecyclerView.setHasFixedSize(true);
            reason_select_RecyclerView.setNestedScrollingEnabled(false);
            reason_select_RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            ServiceContentAdapter serviceContentAdapter = new ServiceContentAdapter(R.layout.item_pick_up_service_content, portListResp.getLoadUnloadRequireList());
            reason_select_RecyclerView.setAdapter(serviceContentAdapter);

            // checkType starts as a copy of the preselected tags; petList stays empty and is
            // passed as the submit list.
            List<PreventionRequire> checkType = new ArrayList<>();
            List<PreventionRequire> petList = new ArrayList<>();

            if (!StringUtils.isNullString(backRemark)) {
                etBackRemark.setText(backRemark);
            }

            serviceContentAdapter.setType(tagsFlexboxLayout);
            checkType.addAll(tagsFlexboxLayout);

            serviceContentAdapter.setOnItemChildClickListener((adapter, view, position) -> onServiceContentItemClick(checkType,
                    portListResp, adapter, view, position));

            check_sure.setOnClickListener(view -> onServiceContentConfirm(dialog, listener, etBackRemark, petList, checkType,
                    view));
            cpak_service_close.setOnClickListener(view -> onServiceContentCancel(dialog, view));
        }
        return dialog;
    }


    /**
     * Sets the field's focusability and routes focus changes to onSearchFocusChange; a false
     * hasFocus keeps it locked until a parent pick unlocks it.
     */
    private static void setupEditText(Dialog dialog, EditText editText, ImageView clearView, RecyclerView mRecyclerView, Handler mHandler, CustomNestedScrollView mNestedScrollView,
                                      Boolean hasFocus, RelatedDialogAdapter mRelatedAdapter, TextView nullTipsView, List<RelatedBean> mRelatedList, String type) {
        editText.setFocusable(hasFocus);
        editText.setFocusableInTouchMode(hasFocus);
        editText.setOnFocusChangeListener((view, hasFocus1) -> onSearchFocusChange(editText, clearView, mRecyclerView,
                dialog, nullTipsView, mRelatedList, mRelatedAdapter, type, mHandler, mNestedScrollView, view, hasFocus1));
    }

    /**
     * Vertical list without item animator and a one-pixel divider.
     */
    private static void setupRecyclerView(RecyclerView mRecyclerView, Activity mContext) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(null);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, 1, false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.color.divider_line));
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    //结算方式
    public static AlertDialog taxName(@NonNull Activity mContext, TextView taxNameTx, String isNopass_passTx, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.custom_dialog).create();
        View rootView = View.inflate(mContext, R.layout.dialog_taxname_view, null);
        if (!mContext.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(rootView);
            dialog.getWindow().setWindowAnimations(R.style.select_address_ani);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tax_name_sure = rootView.findViewById(R.id.tv_sure);
            TextView pga_not_pass = rootView.findViewById(R.id.pga_not_pass);
            TextView pga_pass = rootView.findViewById(R.id.pga_pass);
            ImageView dg_not_pass = rootView.findViewById(R.id.dg_not_pass);
            ImageView dg_pass = rootView.findViewById(R.id.dg_pass);
            LinearLayout fksk_ll = rootView.findViewById(R.id.fksk_ll);
            LinearLayout jksk_ll = rootView.findViewById(R.id.jksk_ll);
            ImageView iv_cancel = rootView.findViewById(R.id.iv_close);

            RadioButton rb_dg = rootView.findViewById(R.id.rb_dg);
            RadioButton rb_df = rootView.findViewById(R.id.rb_df);

            // Texts come from SP with defaults; the four-character name found inside each is
            // coloured.
            String PaymentNoPass = SpUtil.getString("PaymentNoPass", "如不通过 \"示例平台\" 网货付款给司机，请勾选");
            String PaymentPass = SpUtil.getString("PaymentPass", "如通过 \"示例平台\" 平台付款给司机，发单方无需发票");
            String firstLineText = PaymentNoPass + " @ " + PaymentPass;

            int highlightColor = ContextCompat.getColor(mContext, R.color.colord9);
            SpannableStringBuilder firstSpannable = new SpannableStringBuilder(PaymentNoPass);
            // A missing name leaves the text uncoloured.
            int firstStartIndex = PaymentNoPass.indexOf("示例平台");
            if (firstStartIndex >= 0) {
                firstSpannable.setSpan(
                        new ForegroundColorSpan(highlightColor),
                        firstStartIndex,
                        firstStartIndex + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            pga_not_pass.setText(firstSpannable);

            SpannableStringBuilder secondSpannable = new SpannableStringBuilder(PaymentPass);
            int secondStartIndex = PaymentPass.indexOf("示例平台");
            if (secondStartIndex >= 0) {
                secondSpannable.setSpan(
                        new ForegroundColorSpan(highlightColor),
                        secondStartIndex,
                        secondStartIndex + 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            pga_pass.setText(secondSpannable);

            // One-element array so the click lambdas can change the flag; blank or null starts as
            // "1".
            String[] isNopass_pass = new String[]{(isNopass_passTx != null && !isNopass_passTx.isEmpty()) ? isNopass_passTx : "1"};

            // A matching text preselects the plan: the first hides the choice rows, the second
            // shows them with icons from the flag ("0" left, "2" right, otherwise none).
            if (taxNameTx.getText().toString().equals(mContext.getString(R.string.plan_DG))) {
                rb_dg.setChecked(true);
                fksk_ll.setVisibility(View.GONE);
                jksk_ll.setVisibility(View.GONE);
            } else if (taxNameTx.getText().toString().equals(mContext.getString(R.string.plan_DF))) {
                rb_df.setChecked(true);
                fksk_ll.setVisibility(View.VISIBLE);
                jksk_ll.setVisibility(View.VISIBLE);
                if (isNopass_pass[0].equals("0")) {
                    dg_not_pass.setBackgroundResource(R.drawable.make_order_check_icon);
                    dg_pass.setBackgroundResource(R.drawable.make_order_noselect_icon);
                } else {
                    if (isNopass_pass[0].equals("2")) {
                        dg_not_pass.setBackgroundResource(R.drawable.make_order_noselect_icon);
                        dg_pass.setBackgroundResource(R.drawable.make_order_check_icon);
                    } else {

                        dg_not_pass.setBackgroundResource(R.drawable.make_order_noselect_icon);
                        dg_pass.setBackgroundResource(R.drawable.make_order_noselect_icon);
                    }
                }

            }

            // Text and row taps change the flag with the same rules.
            pga_not_pass.setOnClickListener(view -> onTaxLeftClick(isNopass_pass, dg_not_pass, dg_pass, view));

            pga_pass.setOnClickListener(view -> onTaxRightClick(isNopass_pass, dg_not_pass, dg_pass, view));

            rootView.findViewById(R.id.dg_not_pass_ll)
                    .setOnClickListener(view -> onTaxLeftClick2(isNopass_pass, dg_not_pass, dg_pass, view));

            rootView.findViewById(R.id.dg_pass_ll)
                    .setOnClickListener(view -> onTaxRightClick2(isNopass_pass, dg_not_pass, dg_pass, view));

            rb_dg.setOnClickListener(view -> onTaxNoClick(fksk_ll, jksk_ll, isNopass_pass, dg_not_pass, dg_pass, view));

            rb_df.setOnClickListener(view -> onTaxYesClick(isNopass_pass, fksk_ll, jksk_ll, dg_not_pass, dg_pass, view));

            tax_name_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the plan name, false and the flag; no plan stops it with a toast.
                    if (rb_dg.isChecked()) {
                        listener.onPositive(mContext.getString(R.string.plan_DG), false, isNopass_pass[0]);
                        dialog.dismiss();
                    } else {
                        if (rb_df.isChecked()) {
                            listener.onPositive(mContext.getString(R.string.plan_DF), false, isNopass_pass[0]);
                            dialog.dismiss();
                        } else {
                            ToastUtil.showToast("请选择结算方式");
                        }
                    }

                }
            });

            iv_cancel.setOnClickListener(view -> onTaxCancel(dialog, view));
        }
        return dialog;
    }

    //查询关联数据并刷新列表
    private static void handleApiCall(String queryStr, List<RelatedBean> beanList, RelatedDialogAdapter adapter,
                                      RecyclerView recyclerView, String type, String extraParam, View firstView, View secondView) {
        // Queries by type ("1" company, "2" project, "3" contract), parent id and text, then
        // refills the list in place.
        RetrofitService.getInstance().createRs(ShipperApi.class).getSupply(type, queryStr, extraParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean<List<RelatedBean>>>(null, false) {
                    @Override
                    public void onError(String s) {
                        ToastUtil.showToast(s);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<RelatedBean>> bean) {
                        if (beanList != null && adapter != null) {
                            beanList.clear();
                            beanList.addAll(bean.result);
                            adapter.notifyDataSetChanged();
                            // Results make the first or second marker visible, for the company or
                            // project list while it is shown; no results hide both.
                            if (bean.result.size() > 0) {
                                if (type.equals("1") && firstView != null && secondView != null
                                        && recyclerView.getId() == R.id.rvqy
                                        && recyclerView.getVisibility() == View.VISIBLE) {
                                    firstView.setVisibility(View.VISIBLE);
                                    secondView.setVisibility(View.INVISIBLE);
                                }
                                if (type.equals("2") && firstView != null && secondView != null
                                        && recyclerView.getId() == R.id.rvxm
                                        && recyclerView.getVisibility() == View.VISIBLE) {
                                    firstView.setVisibility(View.INVISIBLE);
                                    secondView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (firstView != null && secondView != null) {
                                    firstView.setVisibility(View.GONE);
                                    secondView.setVisibility(View.GONE);
                                }
                            }
                            //超过5条时固定列表高度，否则按条数计算
                            if (beanList.size() > 5) {
                                // Height rule: above five entries 200dp, otherwise 40dp each; the
                                // current activity converts the units.
                                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                                layoutParams.height = DensityUtils.dip2px(ActivityUtil.getCurrentActivity(), 200.0F);
                                recyclerView.setLayoutParams(layoutParams);
                            } else {
                                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                                layoutParams.height = DensityUtils.dip2px(ActivityUtil.getCurrentActivity(),
                                        beanList.size() * 40);
                                recyclerView.setLayoutParams(layoutParams);
                            }
                        }
                    }
                });
    }

    /**
     * Variant for the filter sheet that adds the container and marker views used by
     * onCompanyFocusChange.
     */
    private static void setupEditText(Dialog dialog, EditText editText, ImageView ed_sender_dia_contacts_clear, RecyclerView mRecyclerView, Handler mHandler, CustomNestedScrollView mNestedScrollView, Boolean hasFocus, RelatedDialogAdapter mRelatedAdapter,
                                      TextView tv_sender_dia_tip_msg, List<RelatedBean> mRelatedList, String orderType, LinearLayout mLlRelatedContainer, View cargovehicleIcon, View volumeIcon) {
        editText.setFocusable(hasFocus);
        editText.setFocusableInTouchMode(hasFocus);
        editText.setOnFocusChangeListener((view, hasFocus1) -> onCompanyFocusChange(ed_sender_dia_contacts_clear,
                mLlRelatedContainer, dialog, mRecyclerView, orderType, editText, tv_sender_dia_tip_msg, mRelatedList,
                mRelatedAdapter, cargovehicleIcon, volumeIcon, mHandler, mNestedScrollView, view, hasFocus1));
    }

    /**
     * Public entry point to the invoice confirm handler.
     */
    public static void handleInvoiceWayClick(LinearLayout firstLayout, Activity activity, LinearLayout secondLayout,
                                             ImageView firstIcon, ImageView secondIcon, OnDialogClickListener listener, boolean selected,
                                             LinearLayout thirdLayout, AlertDialog dialog, View clickedView) {
        invoiceWayConfirmSelected(firstLayout, activity, secondLayout, firstIcon, secondIcon, listener, selected, thirdLayout,
                dialog, clickedView);
    }

    /**
     * Public entry point to aiAddressConfirm.
     */
    public static void handleAiAddressResult(EditText addressEdit, AiAddressBean bean, Boolean userAgreementFlag,
                                             Boolean privacyFlag, EditText secondEdit, EditText thirdEdit, OnDialogClickListener listener,
                                             AlertDialog dialog, Boolean result) {
        aiAddressConfirm(addressEdit, bean, userAgreementFlag, privacyFlag, secondEdit, thirdEdit, listener, dialog,
                result);
    }

    /**
     * Public entry point to invoiceWayV2Reset.
     */
    public static void handleInvoiceWayV2Click(LinearLayout firstLayout, Activity activity, LinearLayout secondLayout,
                                               ImageView firstIcon, ImageView secondIcon, View clickedView) {
        invoiceWayV2Reset(firstLayout, activity, secondLayout, firstIcon, secondIcon, clickedView);
    }

    /**
     * Public entry point to invoiceWayPaymentSelected.
     */
    public static void handleInvoiceWayItemClick(LinearLayout firstLayout, Activity activity, ImageView firstIcon,
                                                 LinearLayout secondLayout, ImageView secondIcon, TextView firstText, TextView secondText,
                                                 ImageView thirdIcon, String receiptWay, LinearLayout thirdLayout, ImageView fourthIcon,
                                                 boolean selected, LinearLayout fourthLayout, ImageView fifthIcon, LinearLayout fifthLayout,
                                                 View clickedView) {
        invoiceWayPaymentSelected(firstLayout, activity, firstIcon, secondLayout, secondIcon, firstText, secondText,
                thirdIcon, receiptWay, thirdLayout, fourthIcon, selected, fourthLayout, fifthIcon, fifthLayout,
                clickedView);
    }

    /**
     * Change listener of the first picker; it does nothing, so the date is written by onTimeSelect
     * when confirm calls returnData.
     */
    private static void onPlanLoadDatePicked(Date date) {}

    /**
     * Every overload is a no-op, so a caller overrides only the one its dialog calls; overloads
     * are chosen by argument types.
     */
    public abstract static class OnDialogClickListener {
        public void onPositive(Dialog dialog, View view) {

        }

        public void onNegative(Dialog dialog, View view) {

        }

        public void onPositive(Dialog dialog, GoodsInfo goodsInfo) {

        }

        /**
         * Used by PayName with a payment label and checkbox state.
         */
        public void onPositive(String standName, Boolean selectSign) {

        }

        public void onPositive(String t, String standName) {

        }

        public void onPositive(String standName, String selectSign, Boolean isReceiptWay) {

        }

        public void onPositive(Dialog dialog, View view, int arrivePos, String sendName, String sendPhone, String logoutReason, Boolean isCheckAll) {

        }

        public void onPositive(Dialog dialog, View view, String sendName, String logoutReason, List<ReasonResp> idReason) {

        }

        public void onPositive(Dialog dialog, View view, int arrivePos, int now_index, String logoutReason, String contract, List<Goods.Bean> exBeanList, List<Goods.Bean> ubBeanList, List<Goods.Bean> oilBeanList, List<Goods.Bean> itBeanList, List<Goods.Bean> verBeanList) {

        }

        public void onPositive(Dialog dialog, View view, String standName, List<PreventionRequire> checkArray, List<PreventionRequire> mPickArray) {

        }

        /**
         * Used by LoadDayTimesPicker with day, time, day row and time index.
         */
        public void onPositive(Dialog dialog, View view, String firstText, String secondText, int firstIndex, int secondIndex) {

        }

        /**
         * Used by taxName with plan name, false and flag.
         */
        public void onPositive(String th, Boolean standName, String standNamea) {

        }

        public void onPositive(Boolean firstFlag, Boolean secondFlag) {

        }

        public void onPositive(Boolean firstFlag, Boolean secondFlag, String value) {

        }

        public void onPositive(List<WorkListBean> standName) {

        }

        public void onadapter(logoutOrderDialogAdapter logoutOrderDialogAdapter) {

        }

        public void onRelatedBean(bindContract bean) {
        }

        public void onOrderFilterBean(OrderFilterBean bean) {
        }

        public void onIsRelated(Boolean isRelated) {
        }

        public void on_AiAddress(Boolean UserAgreementFlag, Boolean PrivacyFlag, AiAddressBean bean, String detailedAddressAi, String nullAddress) {
        }

        public void OnClickOk(AiAddressBean bean) {
        }

        public void OnClickCancel() {
        }
    }
}
