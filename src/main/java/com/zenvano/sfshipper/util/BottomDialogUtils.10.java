package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.ReasonSelectAdapter;
import com.zenvano.sfshipper.adapter.RelatedDialogAdapter;
import com.zenvano.sfshipper.adapter.ServiceContentAdapter;
import com.zenvano.sfshipper.adapter.logoutOrderDialogAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.model.GoodsInfo;
import com.zenvano.sfshipper.beans.model.OrderFilterBean;
import com.zenvano.sfshipper.beans.model.PreventionRequire;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.model.RelatedBean;
import com.zenvano.sfshipper.beans.model.ServiceContentResp;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.beans.model.bindContract;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.util.http.RetrofitService;
import com.zenvano.sfshipper.util.view.CustomNestedScrollView;
import com.zenvano.sfshipper.util.view.ItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import unnamed.ShipperApi;

public class BottomDialogUtils {
    //原因选择弹框
    public static AlertDialog reasonSelectShowDialog(@NonNull Activity mContext, List<ReasonResp> tagsFlexboxLayout, List<ReasonResp> checkType, String Contents, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.custom_dialog).create();
        View contentView = View.inflate(mContext, R.layout.cancel_order_dialog_view, null);
        // Showing a dialog for a finishing activity throws BadTokenException, so nothing is shown
        // then. The dialog is still returned, unshown and without listeners.
        if (!mContext.isFinishing()) {
            // show() comes before any window setup because AlertDialog installs its own content
            // when first shown, which would replace a content view set earlier.
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // AlertDialog may set FLAG_ALT_FOCUSABLE_IM when its own content has no text field.
            // Clearing it lets the soft keyboard open for the edit fields in this content view.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(contentView);
            // The layout params are read only after setContentView has attached contentView;
            // before that getLayoutParams() returns null.
            ViewGroup.LayoutParams mLayoutParams = contentView.getLayoutParams();
            mLayoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            // With a 2000 px tall screen the content is 1500 px high and spans the full width.
            mLayoutParams.height = (int) (mContext.getResources().getDisplayMetrics().heightPixels * 0.75);
            contentView.setLayoutParams(mLayoutParams);

            Button check_sure = (Button) contentView.findViewById(R.id.tv_sure);
            ImageView cpak_service_close = (ImageView) contentView.findViewById(R.id.iv_close);

            DeplayInputCharacterLenghtEditText cancel_order_edit = (DeplayInputCharacterLenghtEditText) contentView.findViewById(R.id.cancel_order_edit);

            RecyclerView reason_select_RecyclerView = (RecyclerView) contentView.findViewById(R.id.reason_select_RecyclerView);
            // Nested scrolling is off so the list does not compete with the enclosing scroll.
            reason_select_RecyclerView.setHasFixedSize(true);
            reason_select_RecyclerView.setNestedScrollingEnabled(false);

            reason_select_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ReasonSelectAdapter reasonSelectAdapter = new ReasonSelectAdapter(R.layout.item_cancel_order_reason, tagsFlexboxLayout);
            reason_select_RecyclerView.setAdapter(reasonSelectAdapter);

            // With no preselected reasons, the adapter type is not set and the edit box keeps its
            // layout default.
            if (checkType.size() > 0) {
                reasonSelectAdapter.setType(checkType);
                for (int j = 0; j < checkType.size(); j++) {
                    // The free-text box appears only when a preselected reason reads "其他", and it
                    // is then refilled with the earlier text.
                    if (checkType.get(j).getReasonInfo().equals("其他")) {
                        cancel_order_edit.setVisibility(View.VISIBLE);
                        cancel_order_edit.setText(Contents);
                    }
                }

            }

            reasonSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> onReasonItemChildClick(checkType,
                    tagsFlexboxLayout, cancel_order_edit, adapter, view, position));

            check_sure.setOnClickListener(view -> onReasonSureClick(cancel_order_edit, checkType, listener, dialog, view));
            cpak_service_close.setOnClickListener(view -> onReasonCloseClick(dialog, view));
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
            // MATCH_PARENT width lets the bottom sheet span the screen; the height follows the
            // content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(rootView);
            dialog.getWindow().setWindowAnimations(R.style.select_address_ani);
            EditText etContacts = (EditText) rootView.findViewById(R.id.et_sender_dia_contacts_name);
            EditText etContactsPhone = (EditText) rootView.findViewById(R.id.et_sender_dia_contacts_phone);
            TextView tvSure = (TextView) rootView.findViewById(R.id.tv_sure);
            ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);

            // The fields start from the caller's current values with surrounding spaces trimmed.
            etContacts.setText(tvContacts.getText().toString().trim());
            etContactsPhone.setText(tvContactsPhone.getText().toString().trim());

            XUtil.openSoftKeyboard(etContacts);

            tvSure.setOnClickListener(view -> onSenderSureClick(etContacts, etContactsPhone, mContext, dialog, listener, view));
            ivClose.setOnClickListener(view -> onSenderCloseClick(dialog, view));
        }
        return dialog;
    }


    //服务内容
    public static AlertDialog serviceContentDialog(@NonNull Activity mContext, String backRemark, List<PreventionRequire> checkTages, List<PreventionRequire> tagsFlexboxLayout, ServiceContentResp portListResp, OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.custom_dialog).create();
        View rootView = View.inflate(mContext, R.layout.pickup_service_dialog_view, null);
        if (!mContext.isFinishing()) {
            dialog.show();
            // Unlike the other dialogs here, this one can be dismissed by back or by touching
            // outside.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(rootView);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.select_address_ani);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            //设置高度为屏幕的0.6
            params.height = (int) (display.getHeight() * 0.6);
            //设置宽度为屏幕宽度
            params.width = display.getWidth();
            params.gravity = Gravity.BOTTOM; //设置位置属性
            dialog.getWindow().setAttributes(params);
            DeplayInputCharacterLenghtEditText etBackRemark = (DeplayInputCharacterLenghtEditText) rootView.findViewById(R.id.et_pss_dia_back_remark);
            Button check_sure = (Button) rootView.findViewById(R.id.check_sure);
            ImageView cpak_service_close = (ImageView) rootView.findViewById(R.id.service_close);

            RecyclerView reason_select_RecyclerView = (RecyclerView) rootView.findViewById(R.id.tag_flexboxLayout);
            reason_select_RecyclerView.setHasFixedSize(true);
            reason_select_RecyclerView.setNestedScrollingEnabled(false);
            reason_select_RecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // portListResp must not be null, because its list feeds the grid of three columns.
            ServiceContentAdapter serviceContentAdapter = new ServiceContentAdapter(R.layout.item_pick_up_service_content, portListResp.getLoadUnloadRequireList());
            reason_select_RecyclerView.setAdapter(serviceContentAdapter);

            // checkType starts as a separate list holding the preselected tags, and the item and
            // confirm handlers work on it. petList starts empty and is passed to the confirm
            // handler.
            List<PreventionRequire> checkType = new ArrayList<>();
            List<PreventionRequire> petList = new ArrayList<>();

            if (!StringUtils.isNullString(backRemark)) {
                etBackRemark.setText(backRemark);
            }

            serviceContentAdapter.setType(tagsFlexboxLayout);
            checkType.addAll(tagsFlexboxLayout);

            serviceContentAdapter.setOnItemChildClickListener((adapter, view, position) -> onServiceItemChildClick(checkType,
                    portListResp, adapter, view, position));

            check_sure.setOnClickListener(view -> onServiceSureClick(dialog, listener, etBackRemark, petList, checkType,
                    view));
            cpak_service_close.setOnClickListener(view -> onServiceCloseClick(dialog, view));
        }
        return dialog;
    }


    /**
     * Both focus flags follow hasFocus, so the field is either fully focusable by touch or not at
     * all. A null Boolean fails on unboxing.
     */
    private static void setupEditText(Dialog dialog, EditText editText, ImageView clearView, RecyclerView mRecyclerView, Handler mHandler, CustomNestedScrollView mNestedScrollView,
                                      Boolean hasFocus, RelatedDialogAdapter mRelatedAdapter, TextView nullTipsView, List<RelatedBean> mRelatedList, String type) {
        editText.setFocusable(hasFocus);
        editText.setFocusableInTouchMode(hasFocus);
        editText.setOnFocusChangeListener((view, hasFocus1) -> onRelatedEditFocusChange(editText, clearView, mRecyclerView,
                dialog, nullTipsView, mRelatedList, mRelatedAdapter, type, mHandler, mNestedScrollView, view, hasFocus1));
    }

    /**
     * The item animator is removed so that refreshing the list redraws it without change
     * animations.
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
            TextView tax_name_sure = (TextView) rootView.findViewById(R.id.tv_sure);
            TextView pga_not_pass = (TextView) rootView.findViewById(R.id.pga_not_pass);
            TextView pga_pass = (TextView) rootView.findViewById(R.id.pga_pass);
            ImageView dg_not_pass = (ImageView) rootView.findViewById(R.id.dg_not_pass);
            ImageView dg_pass = (ImageView) rootView.findViewById(R.id.dg_pass);
            LinearLayout fksk_ll = (LinearLayout) rootView.findViewById(R.id.fksk_ll);
            LinearLayout jksk_ll = (LinearLayout) rootView.findViewById(R.id.jksk_ll);
            ImageView iv_cancel = (ImageView) rootView.findViewById(R.id.iv_close);

            RadioButton rb_dg = (RadioButton) rootView.findViewById(R.id.rb_dg);
            RadioButton rb_df = (RadioButton) rootView.findViewById(R.id.rb_df);

            // Stored texts override these defaults, and each may contain the word to highlight, or
            // not.
            String PaymentNoPass = SpUtil.getString("PaymentNoPass", "如不通过 \"示例平台\" 网货付款给司机，请勾选");
            String PaymentPass = SpUtil.getString("PaymentPass", "如通过 \"示例平台\" 平台付款给司机，发单方无需发票");
            String firstLineText = PaymentNoPass + " @ " + PaymentPass;

            int highlightColor = ContextCompat.getColor(mContext, R.color.colord9);
            SpannableStringBuilder firstSpannable = new SpannableStringBuilder(PaymentNoPass);
            // The offset plus 4 is the length of the highlighted word. If the stored text lacks
            // the word, it is shown without colour.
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

            // A one-element array, so the click lambdas can change the choice while the variable
            // stays effectively final. Null or empty input becomes "1". "0" marks the not-pass
            // item, "2" the pass item, and any other value marks neither.
            String[] isNopass_pass = new String[]{(isNopass_passTx != null && !isNopass_passTx.isEmpty()) ? isNopass_passTx : "1"};

            // Preselection compares the field's current text with the two plan strings. If neither
            // matches, no radio is checked, the layouts keep their layout defaults, and confirming
            // shows the toast until the user picks one.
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

            pga_not_pass.setOnClickListener(view -> onNotPassTextClick(isNopass_pass, dg_not_pass, dg_pass, view));

            pga_pass.setOnClickListener(view -> onPassTextClick(isNopass_pass, dg_not_pass, dg_pass, view));

            rootView.findViewById(R.id.dg_not_pass_ll)
                    .setOnClickListener(view -> onNotPassItemClick(isNopass_pass, dg_not_pass, dg_pass, view));

            rootView.findViewById(R.id.dg_pass_ll)
                    .setOnClickListener(view -> onPassItemClick(isNopass_pass, dg_not_pass, dg_pass, view));

            rb_dg.setOnClickListener(view -> onDgRadioClick(fksk_ll, jksk_ll, isNopass_pass, dg_not_pass, dg_pass, view));

            rb_df.setOnClickListener(view -> onDfRadioClick(isNopass_pass, fksk_ll, jksk_ll, dg_not_pass, dg_pass, view));

            tax_name_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed only after a radio is checked. The current pass
                    // choice is sent with either plan, even when the plan's layouts are hidden.
                    if (rb_dg.isChecked()) {
                        // With a String, a boolean and a String, this resolves to the
                        // onPositive(String, Boolean, String) overload through autoboxing. Only a
                        // listener overriding that overload receives the choice.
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

            iv_cancel.setOnClickListener(view -> onTaxNameCloseClick(dialog, view));
        }
        return dialog;
    }

    //查询关联数据并刷新列表
    private static void handleApiCall(String queryStr, List<RelatedBean> beanList, RelatedDialogAdapter adapter,
                                      RecyclerView recyclerView, String type, String extraParam, View firstView, View secondView) {
        // The query runs on the io scheduler, and results are delivered on the main thread where
        // views may be changed.
        RetrofitService.getInstance().createRs(ShipperApi.class).queryRelatedList(type, queryStr, extraParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean<List<RelatedBean>>>(null, false) {
                    @Override
                    public void onError(String s) {
                        ToastUtil.showToast(s);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<RelatedBean>> bean) {
                        // The caller's list is cleared and refilled in place, so an adapter
                        // holding the same list sees the new rows after notifyDataSetChanged.
                        if (beanList != null && adapter != null) {
                            beanList.clear();
                            beanList.addAll(bean.result);
                            adapter.notifyDataSetChanged();
                            if (bean.result.size() > 0) {
                                // The icon toggle runs only when the type, the list id and the
                                // visible list all agree. A response for a list that has since
                                // been hidden therefore leaves the icons alone.
                                if (type.equals("1") && firstView != null && secondView != null
                                        && recyclerView.getId() == R.id.rv_related_type_one
                                        && recyclerView.getVisibility() == View.VISIBLE) {
                                    firstView.setVisibility(View.VISIBLE);
                                    secondView.setVisibility(View.INVISIBLE);
                                }
                                if (type.equals("2") && firstView != null && secondView != null
                                        && recyclerView.getId() == R.id.rv_related_type_two
                                        && recyclerView.getVisibility() == View.VISIBLE) {
                                    firstView.setVisibility(View.INVISIBLE);
                                    secondView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty result hides both icons with GONE, whereas a match only
                                // makes the other icon INVISIBLE and keeps its space.
                                if (firstView != null && secondView != null) {
                                    firstView.setVisibility(View.GONE);
                                    secondView.setVisibility(View.GONE);
                                }
                            }
                            //超过5条时固定列表高度，否则按条数计算
                            if (beanList.size() > 5) {
                                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                                // The dp to px conversion uses the current activity rather than a
                                // passed-in context.
                                layoutParams.height = DensityUtil.dip2px(ActivityUtil.getCurrentActivity(), 200.0F);
                                recyclerView.setLayoutParams(layoutParams);
                            } else {
                                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                                layoutParams.height = DensityUtil.dip2px(ActivityUtil.getCurrentActivity(),
                                        beanList.size() * 40);
                                recyclerView.setLayoutParams(layoutParams);
                            }
                        }
                    }
                });
    }

    /**
     * This overload also passes the container and two icons to the focus handler, which the
     * shorter overload does not.
     */
    private static void setupEditText(Dialog dialog, EditText editText, ImageView ed_sender_dia_contacts_clear, RecyclerView mRecyclerView, Handler mHandler, CustomNestedScrollView mNestedScrollView, Boolean hasFocus, RelatedDialogAdapter mRelatedAdapter,
                                      TextView tv_sender_dia_tip_msg, List<RelatedBean> mRelatedList, String orderType, LinearLayout mLlRelatedContainer, View cargovehicleIcon, View volumeIcon) {
        editText.setFocusable(hasFocus);
        editText.setFocusableInTouchMode(hasFocus);
        editText.setOnFocusChangeListener((view, hasFocus1) -> onRelatedContainerEditFocusChange(ed_sender_dia_contacts_clear,
                mLlRelatedContainer, dialog, mRecyclerView, orderType, editText, tv_sender_dia_tip_msg, mRelatedList,
                mRelatedAdapter, cargovehicleIcon, volumeIcon, mHandler, mNestedScrollView, view, hasFocus1));
    }

    /**
     * Public entry point that forwards its arguments unchanged and in the same order.
     */
    public static void handleInvoiceWayClick(LinearLayout firstLayout, Activity activity, LinearLayout secondLayout,
                                             ImageView firstIcon, ImageView secondIcon, OnDialogClickListener listener, boolean selected,
                                             LinearLayout thirdLayout, AlertDialog dialog, View clickedView) {
        onInvoiceWayClick(firstLayout, activity, secondLayout, firstIcon, secondIcon, listener, selected, thirdLayout,
                dialog, clickedView);
    }

    /**
     * Public entry point that forwards the AI address result with all arguments unchanged.
     */
    public static void handleAiAddressResult(EditText addressEdit, AiAddressBean bean, Boolean userAgreementFlag,
                                             Boolean privacyFlag, EditText secondEdit, EditText thirdEdit, OnDialogClickListener listener,
                                             AlertDialog dialog, Boolean result) {
        onAiAddressResult(addressEdit, bean, userAgreementFlag, privacyFlag, secondEdit, thirdEdit, listener, dialog,
                result);
    }

    /**
     * Public entry point for the second invoice-way click, forwarding unchanged.
     */
    public static void handleInvoiceWayV2Click(LinearLayout firstLayout, Activity activity, LinearLayout secondLayout,
                                               ImageView firstIcon, ImageView secondIcon, View clickedView) {
        onInvoiceWayV2Click(firstLayout, activity, secondLayout, firstIcon, secondIcon, clickedView);
    }

    /**
     * Public entry point for an invoice-way item click, forwarding all fifteen arguments in order.
     */
    public static void handleInvoiceWayItemClick(LinearLayout firstLayout, Activity activity, ImageView firstIcon,
                                                 LinearLayout secondLayout, ImageView secondIcon, TextView firstText, TextView secondText,
                                                 ImageView thirdIcon, String receiptWay, LinearLayout thirdLayout, ImageView fourthIcon,
                                                 boolean selected, LinearLayout fourthLayout, ImageView fifthIcon, LinearLayout fifthLayout,
                                                 View clickedView) {
        onInvoiceWayItemClick(firstLayout, activity, firstIcon, secondLayout, secondIcon, firstText, secondText,
                thirdIcon, receiptWay, thirdLayout, fourthIcon, selected, fourthLayout, fifthIcon, fifthLayout,
                clickedView);
    }

    private static void onPlanLoadDatePicked(Date date) {}

    /**
     * Every callback has an empty default body, so a subclass overrides only the overloads its
     * dialog calls. The overload is chosen by the argument types at the call site.
     */
    public abstract static class OnDialogClickListener {
        public void onPositive(Dialog dialog, View view) {

        }

        public void onNegative(Dialog dialog, View view) {

        }

        public void onPositive(Dialog dialog, GoodsInfo goodsInfo) {

        }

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

        public void onPositive(Dialog dialog, View view, String firstText, String secondText, int firstIndex, int secondIndex) {

        }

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
    }
}
