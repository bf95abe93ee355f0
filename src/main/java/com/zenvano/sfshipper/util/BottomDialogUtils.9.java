package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.pickerview.view.TimePickerView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.GoodsInfoAdapter;
import com.zenvano.sfshipper.adapter.RelatedDialogAdapter;
import com.zenvano.sfshipper.beans.model.GoodsInfo;
import com.zenvano.sfshipper.beans.model.GoodsName;
import com.zenvano.sfshipper.beans.model.PreventionRequire;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.model.ServiceContentResp;
import com.zenvano.sfshipper.beans.model.VehicleResp;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.util.view.CustomNestedScrollView;
import java.util.List;

/**
 * Click and focus handlers for the shipper's bottom dialogs. The static fields are shared by every
 * dialog opened from this class, so state left by one dialog is seen by the next.
 */
public class BottomDialogUtils {
    private static String goodsName = "";
    private static boolean isOtherSelect;

    /**
     * Step marker for the goods-info dialog: -1 means the user is still choosing a goods name, 1
     * means the detail list is showing. Only a confirm on step 1 sets it back to -1.
     */
    private static int selectPager = -1;

    private static void onShippingNotesPositive(AlertDialog ad, OnDialogClickListener listener, CheckBox check_orderNum, RadioButton radio_packaging1, RadioButton radio_packaging2, List goodsNameSelectData, DeplayInputCharacterLenghtEditText goodsName_editName, List dangerousData, DeplayInputCharacterLenghtEditText edt_dangerousInput, List goodsOrderList, List goodsDangerousList, List goodsPackingList, View v) {
        // The dialog is dismissed before the listener runs, and it is dismissed even when the
        // listener is null.
        ad.dismiss();
        if (listener != null) {
            // The checked box maps to 2 and unchecked to 1. Packing is 1 or 2 for the two radios
            // and 0 when neither is checked.
            int orderFormType = (check_orderNum.isChecked()) ? 2 : 1;
            int packingRequirementType = radio_packaging1.isChecked() ? 1 : (radio_packaging2.isChecked() ? 2 : 0);
            // The typed goods name is sent only when ShipperUtils.contains accepts the selection
            // list; otherwise an empty string goes out. The dangerous-goods text follows the same
            // rule.
            String goodsName = ShipperUtils.contains(goodsNameSelectData) ? goodsName_editName.getText().toString().trim() : "";

            String dangerousDeclaration = ShipperUtils.contains(dangerousData) ? edt_dangerousInput.getText().toString().trim() : "";

            listener.onPositive(ad, v, packingRequirementType, orderFormType,
                    dangerousDeclaration, goodsName, dangerousData, goodsNameSelectData, goodsOrderList, goodsDangerousList, goodsPackingList
            );
        }
    }

    private static void onShippingNotesNegative(AlertDialog ad, OnDialogClickListener listener, View v) {
        ad.dismiss();
        if (listener != null) {
            listener.onNegative(ad, v);
        }
    }

    private static void onShippingLengthItemClick(List list, VehicleResp resp, BaseQuickAdapter adapter, View view, int position) {
        CheckBox choseBox = (CheckBox) view.findViewById(R.id.check);
        if (choseBox.isChecked()) {
            // The checkbox state after the click decides the action: checked adds the row,
            // unchecked removes it. Removal matches by name, not id.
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
        CheckBox choseBox = (CheckBox) view.findViewById(R.id.check);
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

    /**
     * Name and phone must be both filled or both empty. A phone that is entered must also pass the
     * mobile check, and that check runs first.
     */
    private static void onAdderNameConfirm(EditText EtName, EditText EtPhone, Activity activity, AlertDialog ad, OnDialogClickListener listener, String title, View v) {
        String name = EtName.getText().toString().trim();
        String phone = EtPhone.getText().toString().trim();
        if (!StringUtils.EtidIsNull(EtPhone) && !StringUtils.isMobileNum(phone)) {
            ToastUtil.showToast(activity.getString(R.string.add_phone_empty));
        } else if ((!StringUtils.isNullString(name) && !StringUtils.isNullString(phone)) || (StringUtils.isNullString(name) && StringUtils.isNullString(phone))) {
            ad.dismiss();
            listener.onPositive(name, phone);
        } else {
            // Only one of these can fire, because the branch is reached only when exactly one of
            // name and phone is empty.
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

    private static GoodsInfo selected;

    private static void onGoodsInfoItemSelected(List goodsList, List goodsInfoList, GoodsInfoAdapter adapterType, BaseQuickAdapter adapter, View view, int position) {
        // The chosen row is kept in the static field so the second confirm can return it. Clearing
        // the list first keeps exactly one row shown as selected.
        selected = (GoodsInfo) goodsList.get(position);
        goodsInfoList.clear();
        goodsInfoList.add(selected);
        adapterType.setType(goodsInfoList);
        adapter.notifyDataSetChanged();
    }

    private static void onGoodsInfoNameItemClick(com.zenvano.sfshipper.util.view.ClearEditText edt_input, List goodsList, BaseQuickAdapter adapter, View view, int position) {
        // selected is built from the text as it stands before setText swaps in the clicked name.
        // It carries id "-1" and zero numbers rather than values from a detail row.
        selected = new GoodsInfo("-1", edt_input.getText().toString().trim(), 0.0, 0.0, 0.0, "-1", edt_input.getText().toString().trim());
        edt_input.setText(((GoodsName) goodsList.get(position)).getName());
    }

    /**
     * Confirm takes two presses. With selectPager at -1 it settles a name and loads details. With
     * 1 it closes the dialog and hands back the row kept in selected.
     */
    private static void onGoodsInfoConfirm(List goodsList, com.zenvano.sfshipper.util.view.ClearEditText edt_input, LinearLayout lin_hint, RecyclerView recLeft, GoodsInfoAdapter adapterType, List goodsInfoList, AlertDialog ad, OnDialogClickListener listener, View v) {
        if (selectPager == -1) {
            // A non-empty suggestion list wins over the typed text. If the list holds "Steel" and
            // the user typed "Ste", "Steel" is the name used.
            if (goodsList.size() > 0) {
                goodsName = ((GoodsName) goodsList.get(0)).getName();
            } else {
                goodsName = edt_input.getText().toString().trim();
            }

            edt_input.setText(goodsName);
            // An empty name keeps the dialog on step -1 and only shows a toast, so the detail list
            // never loads for a blank name.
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

    static TimePickerView pvCustomLunar1;

    /**
     * pvCustomLunar1 must be built before this click runs. This handler only shows the picker.
     */
    private static void showPlanLoadPicker1(View v) {
        pvCustomLunar1.show();
    }

    static TimePickerView pvCustomLunar2;

    private static void showPlanLoadPicker2(View v) {
        pvCustomLunar2.show();
    }

    private static void onReasonItemClick(List reasonResponsesSubmit, List reasonData, DeplayInputCharacterLenghtEditText et_Reason, BaseQuickAdapter adapter, View view, int position) {
        CheckBox choseBox = (CheckBox) view.findViewById(R.id.check);
        if (choseBox.isChecked()) {//选中
            reasonResponsesSubmit.add(new ReasonResp(((ReasonResp) reasonData.get(position)).getReasonInfo(), ((ReasonResp) reasonData.get(position)).getReasonId()));
            // Choosing "其他" shows the free-text reason field. Unchecking it hides the field again.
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

    /**
     * The reason field being visible is what marks "其他" as chosen here; isOtherSelect is not read.
     * While the field is visible, confirm is refused until text is entered.
     */
    private static void onReasonConfirm(DeplayInputCharacterLenghtEditText et_Reason, List reasonResponsesSubmit, OnDialogClickListener listener, AlertDialog ad, View v) {
        if (et_Reason.getVisibility() == View.VISIBLE) {
            String msg = et_Reason.getText().toString().trim();
            if (StringUtils.isNullString(msg)) {
                ToastUtil.showToast("您选择了“其他”选项，请输入您修改报价的原因");
            } else {
                // The summary is the joined reasons plus ":" and the typed text. For reasons "A,B"
                // and text "late", it is "A,B:late". This dialog is dismissed after the listener,
                // unlike the others.
                listener.onPositive(ad, v, msg, StringUtils.list2Str(reasonResponsesSubmit) + ":" + msg, reasonResponsesSubmit);
                ad.dismiss();
            }
        } else {
            listener.onPositive(ad, v, "", StringUtils.list2Str(reasonResponsesSubmit), reasonResponsesSubmit);
            ad.dismiss();
        }
    }

    private static void onReasonCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    /**
     * The checks run in order, name then phone then mobile format, so the user sees only the first
     * problem.
     */
    private static void onSenderNameConfirm(EditText EtName, EditText EtPhone, Activity activity, AlertDialog ad, OnDialogClickListener listener, View v) {
        if (StringUtils.EtidIsNull(EtName)) {
            ToastUtil.showToast("请输入订单联系姓名");
        } else if (StringUtils.EtidIsNull(EtPhone)) {
            ToastUtil.showToast("请输入订单联系电话");
        } else if (!StringUtils.isMobileNum(EtPhone.getText().toString().trim())) {
            ToastUtil.showToast(activity.getString(2131755147));
        } else {
            ad.dismiss();
            listener.onPositive(EtName.getText().toString().trim(), EtPhone.getText().toString().trim());
        }
    }

    private static void onSenderNameCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    private static void onServiceContentItemClick(List loadUnloadRequireListSubmit, ServiceContentResp serviceContentResp, BaseQuickAdapter adapter, View view, int position) {
        CheckBox choseBox = (CheckBox) view.findViewById(R.id.check);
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
        ad.dismiss();
        if (listener != null) {
            // The trimmed text is sent even when empty; no input is required here.
            listener.onPositive(ad, v, et_Reason.getText().toString().trim(), loadUnloadRequireListSubmit, loadUnloadRequireList);
        }
    }

    private static void onServiceContentCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

    /**
     * The scroll distance is the content height minus the viewport. With 1200 px of content in an
     * 800 px view, it scrolls to y = 400. Content that fits gives 0 or less, and nothing scrolls.
     */
    private static void scrollSearchToBottom(CustomNestedScrollView mScrollView) {
        // 计算需要滚动的距离
        int scrollDistance = mScrollView.getChildAt(0).getMeasuredHeight() - mScrollView.getMeasuredHeight();
        if (scrollDistance > 0) {
            mScrollView.scrollTo(0, scrollDistance);
        }
    }

    private static void onSearchFocusChange(EditText etTextName, ImageView iv_select, RecyclerView rec, Dialog companyDialog, TextView tv_confirm2, List searchResultsStart, RelatedDialogAdapter searchResultsAdapterStart, String storeInfoStart, Handler mHandler, CustomNestedScrollView mScrollView, View view, boolean hasFocus) {
        if (hasFocus) {
            etTextName.setHint(" 请输入");
            iv_select.setBackgroundResource(R.drawable.iv_up);
            // The recEnd list uses ADJUST_NOTHING, so the keyboard does not resize the window.
            // Every other list uses ADJUST_RESIZE.
            if (rec.getId() == R.id.recEnd) {
                companyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            } else {
                companyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            rec.setVisibility(View.VISIBLE);
            // tv_confirm2 may be null, in which case an empty string is passed in its place.
            handleApiCall(tv_confirm2 == null ? "" : tv_confirm2.getText().toString().trim(), searchResultsStart, searchResultsAdapterStart, rec, storeInfoStart, etTextName.getText().toString());
            if (mHandler != null && mScrollView != null) {
                // The list was made visible just above, and its measured height only updates after
                // a later layout pass. The 300 ms delay defers the scroll until after that.
                // Without a handler or a scroll view, no scroll happens.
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
        if (scrollDistance > 0) {
            mScrollView.scrollTo(0, scrollDistance);
        }
    }

    private static void onCompanyFocusChange(ImageView iv_select2, LinearLayout lin_select2, Dialog companyDialog, RecyclerView rec, String storeInfoStart, EditText etTextName, TextView tv_confirm2, List searchResultsStart, RelatedDialogAdapter searchResultsAdapterStart, View lin_selectView, View lin_scroll, Handler mHandler, CustomNestedScrollView mScrollView, View view, boolean hasFocus) {
        if (hasFocus) {
            iv_select2.setBackgroundResource(R.drawable.iv_up);
            lin_select2.setVisibility(View.VISIBLE);
            companyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            rec.setVisibility(View.VISIBLE);
            // storeInfoStart must not be null. Only "1", "2" and "3" change the hint; any other
            // value leaves the previous hint in place.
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

    /**
     * flag[0] is a three-state choice: "0" is the left option, "2" is the right option, "1" is
     * neither. A one-element array lets the click handlers share and change it. A left click
     * toggles between "0" and "1", and from "2" it jumps to "0".
     */
    private static void onTaxLeftClick(String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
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

    /**
     * A right click toggles between "2" and "1", and from "0" it jumps to "2". The icons are then
     * redrawn from the new value.
     */
    private static void onTaxRightClick(String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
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

    /**
     * Same rules as onTaxLeftClick, for a second pair of circles.
     */
    private static void onTaxLeftClick2(String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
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

    /**
     * Same rules as onTaxRightClick, for the second pair.
     */
    private static void onTaxRightClick2(String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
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

    /**
     * "No" hides both option rows and resets the choice to "1", so no tax option stays selected.
     */
    private static void onTaxNoClick(LinearLayout lin_noselect, LinearLayout lin_select, String[] flag, ImageView iv_circle1, ImageView iv_circle2, View view) {
        lin_noselect.setVisibility(View.GONE);
        lin_select.setVisibility(View.GONE);
        flag[0] = "1";
        iv_circle1.setBackgroundResource(R.drawable.iv_circle);
        iv_circle2.setBackgroundResource(R.drawable.iv_circle);
    }

    /**
     * "Yes" shows the rows but also resets to "1", so the user must pick an option again after
     * each switch.
     */
    private static void onTaxYesClick(String[] flag, LinearLayout lin_noselect, LinearLayout lin_select, ImageView iv_circle1, ImageView iv_circle2, View view) {
        flag[0] = "1";
        lin_noselect.setVisibility(View.VISIBLE);
        lin_select.setVisibility(View.VISIBLE);
        iv_circle1.setBackgroundResource(R.drawable.iv_circle);
        iv_circle2.setBackgroundResource(R.drawable.iv_circle);
    }

    private static void onTaxCancel(AlertDialog ad, View v) {
        ad.dismiss();
    }

}
