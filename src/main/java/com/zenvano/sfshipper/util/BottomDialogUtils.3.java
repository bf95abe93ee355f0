package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.StatusAdapter;
import com.zenvano.sfshipper.beans.bean.OrderStatus;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import java.util.ArrayList;
import java.util.List;

import unnamed.InvoiceWayLayoutClickListener;
import unnamed.InvoiceOptionClickListener;
import unnamed.BottomDialogClickListener;

public class BottomDialogUtils {

    /**
     * 筛选订单状态
     */
    public static AlertDialog FilterOrdersStatus(@NonNull final Activity activity,
                                                 TextView orderStatus,
                                                 TextView orderStatusTip,
                                                 final OnDialogClickListener l) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        // The dialog is built first but shown only for a live activity, because showing a window
        // for a finishing activity can fail with a bad window token. In that case this method
        // returns null.
        if (activity.isFinishing()) {
            return null;
        }
        // show() must come before the window calls below. AlertDialog builds its own layout on
        // first show, and that would replace a content view set earlier.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        View view = View.inflate(activity, R.layout.dialog_filter_order_status, null);
        alertDialog.getWindow().setContentView(view);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clearing this flag lets the soft keyboard reach inputs in the custom view. AlertDialog
        // may set the flag when its own content has no text fields.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setDimAmount(0.55f);
        // With a dim amount of 0.55, the activity behind the sheet is darkened to 55%.
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        RecyclerView rvList = view.findViewById(R.id.rv_orderStatus);
        // Two columns: the eleven statuses fill six rows, and the last row holds only "已完成".
        rvList.setLayoutManager(new GridLayoutManager(activity, 2));
        List<OrderStatus> dataList = new ArrayList<>();
        // "全部" is the first item, with id "0", and is also the fallback selection below.
        String selectItem = "全部";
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
        // The selection is matched by label text, not by id. An empty status text falls back to
        // "全部".
        defaultSelected = !defaultSelected.isEmpty() ? defaultSelected : selectItem;
        adapter.setDefaultSelected(defaultSelected);

        // 完成
        view.findViewById(R.id.tv_invoice_add_ok).setOnClickListener(
                v -> onFilterOrdersStatusOkClick(adapter, orderStatus, orderStatusTip, alertDialog, v));
        // 取消
        view.findViewById(R.id.iv_filterStatus_cancel).setOnClickListener(
                v -> onFilterOrdersStatusCancelClick(alertDialog, v));
        return null;
    }

    public static AlertDialog InsufficientBalance(@NonNull final Activity activity,
                                                  InvoiceMsg msg,
                                                  final OnDialogClickListener l) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        View select = View.inflate(activity, R.layout.popup_insufficient_balance, null);
        // When the activity is finishing, this returns the unshown dialog rather than null.
        // Callers of the different builders therefore get different results for that case.
        if (activity.isFinishing()) {
            return alertDialog;
        }
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(select);
        // Neither the back key nor an outside touch closes this dialog, so it can only be left
        // through its own views.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        WindowManager.LayoutParams windowManager = alertDialog.getWindow().getAttributes();
        // The width is fixed at 300 dp converted to pixels. The height keeps the window's current
        // value.
        windowManager.width = DensityUtil.dip2px(activity, 300f);
        alertDialog.getWindow().setAttributes(windowManager);
        alertDialog.getWindow().setWindowAnimations(R.style.dialogAnim);
        select.findViewById(R.id.tv_invoice_add_ok).setOnClickListener(
                v -> onInsufficientBalanceCloseClick(alertDialog, v));
        TextView payee_name = select.findViewById(R.id.tv_insufficientBalance_payee);
        TextView ne_card = select.findViewById(R.id.tv_insufficientBalance_ne_card);
        TextView bank_name = select.findViewById(R.id.tv_insufficientBalance_bankname);
        TextView company_name = select.findViewById(R.id.tv_insufficientBalance_rechargeObject);
        TextView go_top_up = select.findViewById(R.id.tv_invoice_add_ok);
        String payeeName = msg.payee_name; // 收款人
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

        payee_name.setOnClickListener(v -> onPayeeNameClick(activity, payeeName, v));
        // Tapping the card number passes ne_card to the handler, while the label shows
        // ne_card_nbsp.
        ne_card.setOnClickListener(v -> onCardNumberClick(activity, neCard, v));
        bank_name.setOnClickListener(v -> onBankNameClick(activity, bankName, v));
        // The top-up handler receives the caller's listener, the dialog and the root view.
        go_top_up.setOnClickListener(v -> onInsufficientBalanceTopUpClick(l, alertDialog, select, v));
        return alertDialog;
    }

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
                v -> onInvoicePriceCloseClick(alertDialog, l, v));
        select.findViewById(R.id.iv_close).setOnClickListener(v -> onInvoiceBaoJiaPopCloseClick(alertDialog, v));
        // 说明
        select.findViewById(R.id.iv_invoice_price_remark).setOnClickListener(
                v -> onInvoicePriceRemarkClick(alertDialog, v));

        // 快速开票 - 判断
        if ((!StringUtils.isNullNum(fastFeeYuan) && !StringUtils.isNullNum(fastFeeFen))) {
            // 有快速开票
            linearLayout_fast.setVisibility(View.VISIBLE);
            // The quick-invoice row appears only when both the fen and the yuan fee pass the
            // StringUtils.isNullNum check. If either fails, the row and its detail are both
            // hidden.
            textView_fast_cent.setText(ShipperUtils.formatMoney(fastFeeFen, ShipperUtils.MoneyUnit.FEN, true));
            textView_fast_yuan.setText(ShipperUtils.formatMoney(fastFeeYuan, ShipperUtils.MoneyUnit.YUAN, true));
            // The whole row is the tap target. The detail layout and its icon are passed to
            // onQuickInvoiceClick.
            linearLayout_fast.setOnClickListener(
                    view -> onQuickInvoiceClick(linearLayout_fast_detail, imageView_fast, view));
        } else {
            // 没有快速开票
            linearLayout_fast.setVisibility(View.GONE);
            // The detail is hidden as well, so it cannot stay visible after the row is gone.
            linearLayout_fast_detail.setVisibility(View.GONE);
        }

        // 判断包含油卡
        if (containHy) {
            // The label mentions the oil card whenever containHy is true. The oil-card row itself
            // also needs a price that passes isNullNum.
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
        textView_invoice_piao.setText(money);

        // 发票类型
        if (invoiceMethods.equals("1")) {
            // "1" selects the 记票 row, and any other invoiceMethods value takes the 专票 branch. In
            // both branches, an empty invoiceInfo or "0" hides the row.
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
        // The same fee is written raw into tv_invoice_price_all and through formatMoney into
        // tv_invoice_price_fee. estimatePrice is likewise shown both raw and formatted.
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
        if (activity.isFinishing()) {
            return alertDialog;
        }
        alertDialog.show();
        // Only outside touches are blocked here. setCancelable is left at its default, so the back
        // key still cancels this sheet.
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
        // Each stored text replaces the layout's text only when present; otherwise the text from
        // the layout stays.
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
            // One stored text feeds both the business and the company-out descriptions.
            textView_neirong_business.setText(comPayWayEveryOrderOut);
            textView_neirong_o.setText(comPayWayEveryOrderOut);
        }
        String rzfs = SpUtil.getString("certification");
        if (!StringUtils.isNull(rzfs)) {
            textView_rzfs.setText(rzfs);
        }

        // 是否是企业用户
        String isEnterPrise = SpUtil.getString("isEnterprise");
        boolean isEnterPriseIdentity;
        // Only the exact string "1" marks an enterprise user. A missing or any other value counts
        // as not enterprise.
        if (!StringUtils.isNull(isEnterPrise) && isEnterPrise.equals("1")) {
            isEnterPriseIdentity = true;
        } else {
            isEnterPriseIdentity = false;
        }

        // Every dialog opens on the first step: the three invoice options are hidden and both
        // choices are shown. The submit button is INVISIBLE rather than GONE, so it keeps its
        // space while hidden.
        linearLayout_hui_p.setVisibility(View.GONE);
        linearLayout_hui_z.setVisibility(View.GONE);
        linearLayout_p.setVisibility(View.GONE);
        linearLayout_yes.setVisibility(View.VISIBLE);
        linearLayout_no.setVisibility(View.VISIBLE);
        textView_ok.setVisibility(View.INVISIBLE);
        textView_title_top.setText("发票需求"); // 顶部标题
        if (invoiceChoice.equals("") || invoiceChoice.equals("不要发票")) {
            // The tag on ll_invoice_yes carries the current choice into the listeners that receive
            // this layout. It is true for an empty choice or "不要发票" and false for "要发票". Any other
            // text sets no tag and leaves both options in their layout styling.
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
        imageView_tip.setOnClickListener(view -> onInvoiceTipClick(linearLayout_hui_p, linearLayout_hui_z,
                linearLayout_p, textView_title_top, linearLayout_yes, linearLayout_no, textView_ok, imageView_tip,
                view));
        // 个人普票
        linearLayout_p.setOnClickListener(view -> onPersonalInvoiceClick(linearLayout_yes, linearLayout_hui_p,
                activity, imageView_hui_p, l, isEnterPriseIdentity, alertDialog, view));
        // 公司普票
        linearLayout_hui_p.setOnClickListener(view -> onCompanyInvoiceClick(activity, linearLayout_hui_p,
                imageView_hui_p, linearLayout_hui_z, imageView_hui_z, view));
        // 公司专票
        linearLayout_hui_z.setOnClickListener(view -> onCompanyOutInvoiceClick(activity, linearLayout_hui_p,
                imageView_hui_p, linearLayout_hui_z, imageView_hui_z, view));
        // 提交
        textView_ok.setOnClickListener(view -> onInvoiceWayOkClick(linearLayout_hui_p, l, isEnterPriseIdentity,
                linearLayout_yes, alertDialog, view));
        // 关闭
        imageView_close.setOnClickListener(view -> onInvoiceWayCloseClick(alertDialog, view));
        return alertDialog;
    }

    /**
     * 发票方式 用于补录
     */
    public static AlertDialog InvoiceWayV2(@NonNull final Activity activity,
                                           String invoiceChoice,
                                           final OnDialogClickListener l) {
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
        LinearLayout rl_invoice_yes = (LinearLayout) select.findViewById(R.id.ll_invoice_yes);
        LinearLayout rl_invoice_no = (LinearLayout) select.findViewById(R.id.ll_invoice_no);
        // 要发票选项
        LinearLayout rl_need_invoice_option = (LinearLayout) select.findViewById(R.id.ll_personal_invoice_option);
        // 是否是企业用户
        String isEnterPrise = SpUtil.getString("isEnterprise");
        boolean isEnterPriseIdentity;
        if (!StringUtils.isNull(isEnterPrise) && isEnterPrise.equals("1")) {
            isEnterPriseIdentity = true;
        } else {
            isEnterPriseIdentity = false;
        }
        // Enterprise users get ll_invoice_no and no option row. Everyone else gets the option row
        // and no ll_invoice_no.
        if (isEnterPriseIdentity) {
            rl_need_invoice_option.setVisibility(View.GONE);
            rl_invoice_no.setVisibility(View.VISIBLE);
        } else {
            rl_need_invoice_option.setVisibility(View.VISIBLE);
            rl_invoice_no.setVisibility(View.GONE);
        }
        ImageView iv_invoice_yes = (ImageView) select.findViewById(R.id.iv_invoice_yes);
        ImageView iv_invoice_no = (ImageView) select.findViewById(R.id.iv_invoice_no);
        // A null or empty choice leaves both options gray and sets no tag.
        if (StringUtils.isNull(invoiceChoice)) {
            SelectGray(activity, rl_invoice_no, iv_invoice_no);
            SelectGray(activity, rl_invoice_yes, iv_invoice_yes);
        } else {
            if (invoiceChoice.equals("不要发票")) {
                SelectGray(activity, rl_invoice_no, iv_invoice_no);
                SelectBlue(activity, rl_invoice_yes, iv_invoice_yes);
                // Unlike InvoiceWay, the tag stored on rl_invoice_yes here is false for "不要发票" and
                // true for "要发票", the reverse of the other dialog for the same choice.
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
        rl_invoice_no.setOnClickListener(view -> onInvoiceWayV2NoClick(rl_invoice_yes, activity, iv_invoice_yes,
                rl_invoice_no, iv_invoice_no, view));
        // The option handler receives the dialog and its root view along with the listener.
        rl_need_invoice_option.setOnClickListener(view -> onInvoiceWayV2OptionClick(l, alertDialog, select, view));
        // 提交
        select.findViewById(R.id.tv_invoice_add_ok).setOnClickListener(
                view -> onInvoiceWayV2OkClick(rl_invoice_yes, l, isEnterPriseIdentity, alertDialog, view));
        // 关闭
        select.findViewById(R.id.iv_close).setOnClickListener(view -> onInvoiceWayV2CloseClick(alertDialog, view));
        return alertDialog;
    }
}
