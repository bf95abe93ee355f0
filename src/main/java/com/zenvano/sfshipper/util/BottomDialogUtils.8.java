package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.OrderWorkerAdapter;
import com.zenvano.sfshipper.adapter.StatusAdapter;
import com.zenvano.sfshipper.adapter.UesrPhoneListAdapter;
import com.zenvano.sfshipper.adapter.logoutOrderDialogAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.beans.bean.OrderStatus;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.VehicleResp;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.module.deposit.transfer.TransferAccountsActivity;
import com.zenvano.sfshipper.util.http.RetrofitService;
import com.zenvano.sfshipper.util.keyboard.VehicleKeyboardHelper;
import com.zenvano.sfshipper.util.sortlist.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.function.Consumer;
import unnamed.ShipperApi;

public class BottomDialogUtils {

    static boolean listenForChanges = true;

    private static void aiAddressConfirm(EditText mEtAiAddress, AiAddressBean aiAddressBean, Boolean isShowName, Boolean isFirstInput,
                                        EditText mEtName, EditText mEtPhone, OnDialogClickListener listener, AlertDialog dialog, Boolean status) {
        Boolean isEdit = true;
        // isEdit is false only when the trimmed text equals province+city+county+detail joined
        // with no separators. For example, parts "A","B","C","D" match only the text "ABCD".
        // Otherwise the typed text is stored on the bean as the edited address.
        if (mEtAiAddress.getText().toString().trim().equals(aiAddressBean.getProvince() + aiAddressBean.getCity() + aiAddressBean.getCounty() + aiAddressBean.getDetail())) {
            isEdit = false;
        } else {
            aiAddressBean.setEditAddress(mEtAiAddress.getText().toString().trim());
        }

        // Contact fields are checked only when the name is shown and this is not the first input.
        // If both fields are empty, the check passes. Once either field has text, the name is
        // required and the phone must pass isMobileNum.
        if (isShowName && !isFirstInput) {
            if (!StringUtils.EtidIsNull(mEtName) || !StringUtils.EtidIsNull(mEtPhone)) {
                if (StringUtils.EtidIsNull(mEtName)) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if (StringUtils.EtidIsNull(mEtName) || !StringUtils.isMobileNum(mEtPhone.getText().toString())) {
                    ToastUtil.showToast("请输入正确的手机号码");
                    return;
                }
            }
        }
        // Each early return above keeps the dialog open. The listener gets the trimmed name and
        // phone, which may be empty, and the dialog is dismissed only after it returns.
        listener.on_AiAddress(status, isEdit, aiAddressBean, mEtName.getText().toString().trim(), mEtPhone.getText().toString().trim());
        dialog.dismiss();
    }

    /**
     * The Consumer receives TRUE for the positive button and FALSE for the negative one. The
     * clicked view is not used.
     */
    private static void aiAddressPositiveClick(Consumer<Boolean> listener, View view) {
        listener.accept(Boolean.TRUE);
    }

    private static void aiAddressNegativeClick(Consumer<Boolean> listener, View view) {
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
        // The soft keyboard is hidden using decorView's window token before focus is cleared. The
        // custom keyboard attached to mEtPhone is hidden separately.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        decorView.clearFocus();
        // 隐藏自定义键盘
        VehicleKeyboardHelper.hideCustomInput(mEtPhone);
    }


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
        // Removing the saved "FilterOrders" value makes the next opening of the filter start empty
        // as well.
        SpUtil.removeByKey("FilterOrders");
        mTvFilterOrder.setText("");
        mTvSearch2FunName.setText("");
        mTvFilterDialogStatus.setText("全部");
        // Status id "0" is paired with the title "全部" as the default status.
        mTvSelectedStatusId.setText("0");
        mEtCHPO_Odno.setText("");
        mEtSender.setText("");
        mEtRecipients.setText("");
        // 清空手机号时不触发监听
        listenForChanges = false; // 禁用监听器
        mEtRecipientsPhone.setText("");
        mTv_text_start.setText("");
        mTv_text_End.setText("");
        mTvSearch2Time.setText("");
        mTvSearch2Start.setText("");
        mTvSearch2End.setText("");
        listenForChanges = true; // 重新启用监听器
        // After reset, the start and end fields cannot take focus, so they cannot be typed into
        // until something makes them focusable again.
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
        // No listener is passed, so the status dialog reports its choice only through the two
        // TextViews.
        BottomDialogUtils.FilterOrdersStatus(mActivity, mTvFilterDialogStatus, mTvSelectedStatusId, null);
    }
    private static void confirmStatusSelection(StatusAdapter statusAdapter, TextView mTvFilterDialogStatus, TextView mTvSelectedStatusId, AlertDialog dialog, View it) {
        // If nothing is selected, nothing changes and the dialog stays open.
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
        listener.onPositive(dialog, view);
        dialog.dismiss();
    }

    private static void invoiceBaoJiaConfirm(AlertDialog dialog, OnDialogClickListener listener, View view) {
        // Unlike insufficientBalancePositive, this dismisses first, so the listener receives a
        // dialog that is already dismissed.
        dialog.dismiss();
        listener.onPositive(dialog, view);
    }
    private static void dismissBaoJiaDialog1(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    private static void dismissBaoJiaDialog2(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * The down arrow is shown while the layout is expanded, and the other arrow while it is
     * collapsed.
     */
    private static void toggleBaoJiaLayout(LinearLayout qiyuanBaochangLayout, ImageView baojia_soruce_arrowic, View it) {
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
        yuanfuKuan.setTag(true);
        SelectGray(context, baojiaYuanfukuan, baojia_soruce_yuanfutiancheng_normal);
        SelectBlue(context, yuanfuKuan, baojia_soruce_yuanfutiancheng_selected);
        // The tag is set to true just above, so the second argument passed here is always false.
        listener.onPositive(hasPaymentMethod, !(Boolean) yuanfuKuan.getTag(), (String) payment_way.getTag());
        dialog.dismiss();
    }

    /**
     * 处理支付方式切换 (Version 1)
     */
    private static void invoiceWayPaymentSelected(LinearLayout switch_yuanfu_normal, Activity context, ImageView baojia_soruce_yuanfutiancheng_normal, LinearLayout switch_yuanfu_selected, ImageView baojia_soruce_yuanfutiancheng_selected, TextView title, TextView baojia_price, ImageView baojia_arrow, String choosePayMode, LinearLayout payment_way, ImageView baojia_soruce_fuwufang_normal, boolean hasPaymentMethod, LinearLayout baojia_baochang_fuWufuTiancang_normal, ImageView baojia_baochang_fuWufuTiancang_selected, LinearLayout baojia_baochang_service_normal, View it) {
        switch_yuanfu_normal.setTag(false);
        SelectGray(context, switch_yuanfu_normal, baojia_soruce_yuanfutiancheng_normal);
        SelectBlue(context, switch_yuanfu_selected, baojia_soruce_yuanfutiancheng_selected);
        switch_yuanfu_normal.setVisibility(View.GONE);
        switch_yuanfu_selected.setVisibility(View.GONE);
        title.setText("支付方式");
        baojia_price.setVisibility(View.VISIBLE);
        baojia_arrow.setVisibility(View.VISIBLE);
        // choosePayMode must not be null. An empty string means no mode has been chosen yet, and
        // payment_way's tag is left as it was. The other branches match the text of string
        // resources. Any other value skips all three branches, so payment_way keeps its current
        // visibility and tag.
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
        switch_yuanfu_normal.setVisibility(View.GONE);
        switch_yuanfu_selected.setVisibility(View.GONE);
        payment_way.setVisibility(View.GONE);
        title.setText("发票需求");
        baojia_baochang_fuWufuTiancang_normal.setVisibility(View.VISIBLE);
        baojia_baochang_service_normal.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the price view's space in the layout, while GONE on the arrow removes it
        // entirely.
        baojia_price.setVisibility(View.INVISIBLE);
        baojia_arrow.setVisibility(View.GONE);
    }

    /**
     * 处理默认方案确认 (Version 1)
     */
    private static void invoiceWayDefaultConfirm(LinearLayout yuanfuKuan, LinearLayout payment_way, Activity context, ImageView baojia_baochang_fuWufuTiancang_selected, OnDialogClickListener listener, boolean hasPaymentMethod, AlertDialog dialog, View it) {
        yuanfuKuan.setTag(false);
        payment_way.setTag("1");
        SelectGray(context, payment_way, baojia_baochang_fuWufuTiancang_selected);
        // The tag was just set to false, so the listener always receives true and "1" from this
        // path.
        listener.onPositive(hasPaymentMethod, !(Boolean) yuanfuKuan.getTag(), (String) payment_way.getTag());
        dialog.dismiss();
    }

    /**
     * 处理标签点击 (Version 1)
     */
    private static void invoiceWaySelectBlueTag2(Activity context, LinearLayout payment_way, ImageView img1, LinearLayout switch_yuanfu_normal, ImageView img2, View it) {
        SelectBlue(context, payment_way, img1);
        SelectGray(context, switch_yuanfu_normal, img2);
        payment_way.setTag("2");
    }

    /**
     * 处理标签点击 (Version 1)
     */
    private static void invoiceWaySelectGrayTag1(Activity context, LinearLayout payment_way, ImageView img1, LinearLayout switch_yuanfu_normal, ImageView img2, View it) {
        SelectGray(context, payment_way, img1);
        SelectBlue(context, switch_yuanfu_normal, img2);
        payment_way.setTag("1");
    }

    /**
     * 处理支付方式对话框确认验证 (Version 1)
     */
    private static void invoiceWayValidateConfirm(LinearLayout payment_way, OnDialogClickListener listener, boolean hasPaymentMethod, LinearLayout yuanfuKuan, AlertDialog dialog, View it) {
        // Both tags must be set before this runs: payment_way's as a String or null, and
        // yuanfuKuan's as a Boolean. With an empty payment tag, the dialog stays open and only a
        // toast is shown.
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
        // A tag of false goes with biaozhunLayout highlighted, and true goes with yuanduanLayout
        // highlighted. The confirm step passes this tag on unchanged.
        biaozhunLayout.setTag(false);
        SelectGray(context, yuanduanLayout, yuanduanImage);
        SelectBlue(context, biaozhunLayout, biaozhunImage);
    }

    private static void invoiceWayV2Select(LinearLayout biaozhunLayout, Activity context, ImageView biaozhunImage, LinearLayout yuanduanLayout, ImageView yuanduanImage, View it) {
        biaozhunLayout.setTag(true);
        SelectGray(context, biaozhunLayout, biaozhunImage);
        SelectBlue(context, yuanduanLayout, yuanduanImage);
    }

    private static void invoiceWayV2Negative(OnDialogClickListener listener, AlertDialog dialog, View style, View it) {
        listener.onNegative(dialog, style);
        dialog.dismiss();
    }

    private static void invoiceWayV2Confirm(LinearLayout biaozhunLayout, OnDialogClickListener listener, boolean hasPaymentMethod, AlertDialog dialog, View style) {
        // getTag() must already hold a Boolean, set by invoiceWayV2Reset or invoiceWayV2Select,
        // because it is both stringified and cast below.
        if (StringUtils.isNull(biaozhunLayout.getTag().toString())) {
            ToastUtil.showToast("请选择支付方式");
        } else {
            listener.onPositive(hasPaymentMethod, (Boolean) biaozhunLayout.getTag());
            dialog.dismiss();
        }
    }

    private static void dismissInvoiceWayV2Dialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed even when listener is null. onNegative runs after the dismissal.
     */
    private static void dismissDayTimesPicker(AlertDialog dialog, OnDialogClickListener listener, View it) {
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
        // position must be a valid index into arr. The return value is always false.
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
        // position indexes the adapter's current data, so it must match the list the adapter is
        // showing when the click arrives.
        listener.onPositive(
                adapter.getData().get(position).getStatus(),
                adapter.getData().get(position).getOrderNo()
        );
    }

    private static void dismissOrderWorkerDialog(AlertDialog dialog, View it) {
        dialog.dismiss();
    }
    private static void orderWorkerItemClick(OrderWorkerAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Selection is toggled by the item's id, not its position, so it follows the bean if the
        // list order changes.
        adapter.toggleSelect(adapter.getData().get(position).getId());
    }
    private static void orderWorkerReset(OrderWorkerAdapter adapter, View it) {
        // Reset clears the saved worker filter and the adapter's selection. It neither notifies
        // the listener nor closes the dialog.
        SpUtil.removeByKey("FilterWorker");
        adapter.setSelectedBeans(null);
    }
    private static void orderWorkerConfirm(OrderWorkerAdapter adapter, OnDialogClickListener listener, AlertDialog dialog, View it) {
        List<WorkListBean> list = adapter.getSelectedBeans();
        // The selection is persisted as JSON under "FilterWorker", the same key orderWorkerReset
        // removes. It is written before the listener runs, so the listener can read it back.
        SpUtil.setString("FilterWorker", new Gson().toJson(list));
        listener.onPositive(list);
        dialog.dismiss();
    }
    /**
     * The layout's visibility follows the checkbox state directly, with no other condition.
     */
    private static void payNameToggle(RelativeLayout layout, CompoundButton buttonView, boolean isChecked) {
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
        // The search text is sent as typed, untrimmed. The response is handled on the main thread,
        // because the callbacks below touch views.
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
                        // result is assumed non-null. An empty list shows the hint, and the
                        // adapter is still replaced, so earlier results disappear.
                        if (o.result.size() == 0) {
                            tv_hint.setVisibility(View.VISIBLE);
                        } else {
                            tv_hint.setVisibility(View.GONE);
                        }
                        BaseQuickAdapter adapter = new UesrPhoneListAdapter(R.layout.item_add_goods_layout, o.result);
                        rv.setAdapter(adapter);
                        // The click handler captures this response's list, so index i refers to
                        // the results shown by this adapter.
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
        // The checkbox is read after the click has toggled it. Checking appends a new entry
        // without looking for an existing one, so repeated checks add duplicates.
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        if (checkBox.isChecked()) {
            list.add(new Goods.Bean(resp.getRoadConditionList().get(position).getId(), resp.getRoadConditionList().get(position).getName()));
        } else {
            // Entries are removed by name, not by id, so every entry with the same name is a
            // candidate.
            for (int i2 = 0; i2 < list.size(); i2++) {
                if (list.get(i2).getName().equals(resp.getRoadConditionList().get(position).name)) {
                    list.remove(i2);
                }
            }
        }
    }
    private static void shippingNotesHangType(List<Goods.Bean> list, VehicleResp resp, DeplayInputCharacterLenghtEditText et_other_hang_type, BaseQuickAdapter adapter, View view, int position) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        if (checkBox.isChecked()) {
            list.add(new Goods.Bean(resp.getTcarHangTypeList().get(position).getId(), resp.getTcarHangTypeList().get(position).getName()));
            // Checking the "其他" entry reveals the free-text field, and unchecking it hides the
            // field again.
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
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        if (checkBox.isChecked()) {
            list.add(new Goods.Bean(resp.getTcarAccessoryList().get(position).getId(), resp.getTcarAccessoryList().get(position).getName()));
            // Checking the "其他" accessory reveals its free-text field, and unchecking it hides the
            // field again.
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

}
