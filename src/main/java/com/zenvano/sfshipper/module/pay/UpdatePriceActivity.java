/*
 * Lets a shipper either complete a quote (intent extra type 1) or change an existing one, filling
 * the form from order data that PaymentPresenter returns through the OrderPayView callbacks.
 * initData reads the extras, asks the presenter for the order (and for change reasons in change
 * mode), then attaches listeners in bindListeners. Each edit of a price, quantity, oil-card or
 * receipt-deposit field ends in calculatePrice, which either computes the total locally or asks
 * the presenter, whose answer returns through showPriceDetail. Shared fields such as orderResp,
 * needInvoice, isQuick, quoteType and totalPriceText carry state to the submit button, which
 * validates them and sends a CreatePrice.
 */
package com.zenvano.sfshipper.module.pay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.bean.CreatePrice;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.model.PayDetailsResp;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.EditTextUtil;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.CilckableLinearLayout;
import com.zenvano.sfshipper.util.view.MyRadioGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderPayView;

/**
 * Serves as the OrderPayView for PaymentPresenter; only the order, reason, price-calculation and
 * submit-result callbacks do work here, while the payment callbacks are left empty.
 */
public class UpdatePriceActivity extends XBaseActivity<PaymentPresenter> implements OrderPayView {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_left)
    RelativeLayout tv_left;


    @BindView(R.id.lin_youkatip)
    LinearLayout lin_youkatip;
    @BindView(R.id.tv_oldmsg)
    TextView tv_oldmsg;
    @BindView(R.id.tv_oldaccount)
    TextView tv_oldaccount;


    @BindView(R.id.ed_setdun)
    EditText ed_setdun;
    @BindView(R.id.Et_money_dun)
    EditText Et_money_dun;
    @BindView(R.id.lin_etm_dun)
    LinearLayout lin_etm_dun;


    @BindView(R.id.ed_setjian)
    EditText ed_setjian;
    @BindView(R.id.Et_money_jian)
    EditText Et_money_jian;
    @BindView(R.id.lin_etm_jian)
    LinearLayout lin_etm_jian;
    @BindView(R.id.tv_reality_price)
    TextView tv_reality_price;
    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.Edit_oilmoney)
    EditText Edit_oilmoney;
    @BindView(R.id.lin_yk)
    LinearLayout lin_yk;
    @BindView(R.id.cbReceiptDeposit)
    CheckBox cbReceiptDeposit;
    @BindView(R.id.ll_revenue_info)
    LinearLayout ll_revenue_info;
    @BindView(R.id.tv_revenue_cost)
    TextView tv_revenue_cost;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_price_state)
    TextView tv_price_state;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_price_change)
    LinearLayout ll_price_change;
    @BindView(R.id.rb_fa)
    RadioButton rb_fa;
    @BindView(R.id.rb_shou)
    RadioButton rb_shou;
    @BindView(R.id.rb_xianshang)
    RadioButton rb_xianshang;
    @BindView(R.id.rb_xianxia)
    RadioButton rb_xianxia;

    @BindView(R.id.lin_etm_dan)
    LinearLayout lin_etm_dan;
    @BindView(R.id.Et_money_dan)
    EditText Et_money_dan;
    @BindView(R.id.tv_hintdan)
    TextView tv_hintdan;


    @BindView(R.id.bt_ok)
    Button bt_ok;

    @BindView(R.id.lin_hui1)
    CilckableLinearLayout lin_hui1;
    @BindView(R.id.lin_hui2)
    CilckableLinearLayout lin_hui2;

    @BindView(R.id.ll_reason)
    CilckableLinearLayout ll_reason;
    @BindView(R.id.tv_reason_hint)
    TextView tv_reason_hint;

    @BindView(R.id.lin_invoice)
    LinearLayout lin_invoice;

    @BindView(R.id.MyRadioGroup)
    MyRadioGroup MyRadioGroup;

    @BindView(R.id.radio_t1)
    RadioButton radio_t1;
    @BindView(R.id.radio_t2)
    RadioButton radio_t2;
    @BindView(R.id.radio_t3)
    RadioButton radio_t3;

    @BindView(R.id.lin_fkf)
    LinearLayout lin_fkf;

    @BindView(R.id.lin_fkfs)
    LinearLayout lin_fkfs;

    @BindView(R.id.tv_title_bt)
    TextView tv_title_bt;
    @BindView(R.id.tv_title_bt1)
    TextView tv_title_bt1;

    @BindView(R.id.lin_noinvoiceMoney)
    LinearLayout lin_noinvoiceMoney;
    @BindView(R.id.lin_haveinvoiceMoney)
    LinearLayout lin_haveinvoiceMoney;

    @BindView(R.id.lin_th2)
    CilckableLinearLayout lin_th2;
    @BindView(R.id.lin_th6)
    CilckableLinearLayout lin_th6;


    @BindView(R.id.lin_th1)
    LinearLayout lin_th1;


    @BindView(R.id.tv_tklctitle)
    TextView tv_tklctitle;

    @BindView(R.id.tv_tklctitle_quick)
    TextView tv_tklctitle_quick;


    @BindView(R.id.tv_driverdeposit)
    EditText tv_driverdeposit;
    @BindView(R.id.tv_driverdeposit1)
    EditText tv_driverdeposit1;

    @BindView(R.id.rb_RefundFlagOk)
    RadioButton rb_RefundFlagOk;
    @BindView(R.id.rb_RefundFlagNo)
    RadioButton rb_RefundFlagNo;

    @BindView(R.id.rb_RefundFlagOk1)
    RadioButton rb_RefundFlagOk1;
    @BindView(R.id.rb_RefundFlagNo1)
    RadioButton rb_RefundFlagNo1;
    @BindView(R.id.tv_yy)
    TextView tv_yy;
    @BindView(R.id.rb_stance_invoice_pingtai)
    RadioButton rb_stance_invoice_pingtai;
    @BindView(R.id.rb_stance_invoice_chefang)
    RadioButton rb_stance_invoice_chefang;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_showEtMoney)
    TextView tv_showEtMoney;
    @BindView(R.id.tvQuotationTitle)
    TextView tvQuotationTitle;
    @BindView(R.id.tvQuotationAmount)
    TextView tvQuotationAmount;
    @BindView(R.id.rgRefund)
    RadioGroup rgRefund;
    @BindView(R.id.rgRefund1)
    RadioGroup rgRefund1;
    @BindView(R.id.ll_oil_card_deduction)
    LinearLayout llOilCardDeduction;

    @BindView(R.id.tvOilCardAmount)
    TextView tvOilCardAmount;

    @BindView(R.id.edDepositMoney)
    EditText etDepositMoney;


    @BindView(R.id.cb_oil_card)
    CheckBox cbhyka;
    @BindView(R.id.cb_receipt_fee)
    CheckBox cbxxfee;
    @BindView(R.id.ll_deposit_switch)
    LinearLayout llDepositSwitch;
    @BindView(R.id.ll_deposit_input_container)
    LinearLayout llDepositInputContainer;

    @BindView(R.id.tvDepositDesc)
    TextView tvDepositDesc;
    @BindView(R.id.tvPrepayUnload)
    TextView tvPrepayUnload;
    @BindView(R.id.tvReceiptDepositSign)
    TextView tvReceiptDepositSign;
    @BindView(R.id.ll_receipt_arrow)
    LinearLayout llReceiptArrow;
    @BindView(R.id.ll_receipt_calculator)
    LinearLayout llReceiptCalculator;

    @BindView(R.id.iv_receipt_arrow)
    ImageView ivReceiptArrow;
    @BindView(R.id.ll_tax_deduction)
    LinearLayout llTaxDeduction;

    @BindView(R.id.tvTaxDeductionAmount)
    TextView tvTaxDeductionAmount;
    @BindView(R.id.ll_tax_addition)
    LinearLayout llTaxAddition;
    @BindView(R.id.tvTaxAdditionAmount)
    TextView tvTaxAdditionAmount;

    @BindView(R.id.tvTotalPayment)
    TextView tvTotalPayment;
    @BindView(R.id.tvActualArrivalAmount)
    TextView tvActualArrivalAmount;
    /**
     * Latest oil-card and receipt-deposit field texts, captured in calculatePrice just before a
     * server calculation is requested.
     */
    String oilMoneyText;

    String depositText;
    /**
     * Total price text in the units the edit fields use; it is filled by the local calculation or
     * by showPriceDetail and read by the submit button, which treats empty, "0" and "0.00" as no
     * price.
     */
    String totalPriceText = "";
    /**
     * Only showOrderBase lowers it, around programmatic radio selections, so that checkbox states
     * just restored from the order are not cleared by the quote-type listener.
     */
    private boolean linkCheckboxes = true; // 切换报价方式时是否联动清除复选框
    private String orderNo;
    /**
     * 1 means quote completion (loadOrderBase, completePrice); any other value means quote change
     * (loadOrderDetail, submitPriceReport). It is read from the intent extra "type" with default
     * 0.
     */
    int pageType;
    /**
     * Read from the "isQuick" extra; 1 hides the quote-type choice, forces the fixed-price panel
     * and skips oil-card, deposit and payer handling.
     */
    private int isQuick;
    /**
     * 1, 2 or 3 for the fixed, per-ton and per-piece panels; it is sent with the server price
     * calculation.
     */
    private int quoteType;
    private String pendingPrice = "";
    /**
     * Old total from the order, compared with newPrice in showPriceChange; newPrice is also
     * returned to the caller under "updatePrice" after a successful change.
     */
    private double originalPrice = 0;
    private double newPrice = 0;
    /**
     * Set at the start of showOrderBase; many listeners and the submit button read it, so they
     * assume the order has already been loaded.
     */
    OrderBaseResp orderResp;
    /**
     * reasonOptions is refilled by showReasons. selectedReasons is replaced by the reason dialog
     * and sent as JSON in reasonMsg, and change state "3" requires it to be non-empty.
     */
    List<ReasonResp> reasonOptions = new ArrayList<>();
    List<ReasonResp> selectedReasons = new ArrayList<>();
    String otherMsg = "";
    /**
     * Parsed from the order's needInvoice in showOrderBase. While it is still 0, calculatePrice
     * takes the local branch and never touches orderResp, which lets initData call it before the
     * order arrives.
     */
    private int needInvoice = 0;
    /**
     * Shared by both refund groups: "rb1" after a tap on a group's first button, "rb2" after a tap
     * on its second, "-1" when no option is selected through a tap.
     */
    private String selectedGroupTag = "-1"; // 记录当前选中的组标识

    /**
     *  新算价相关
     */

    private void showPriceChange(String price) {
        // Shows how the new total differs from originalPrice. An empty or zero price resets
        // newPrice to 0 and hides the row; in completion mode the row stays hidden and newPrice is
        // left unchanged. Example: originalPrice 500 and price "520" give newPrice 520 and a rise
        // of 20 with the shop92 icon, "480" gives a fall of 20 with shop90, and "500" hides the
        // row.
        if (StringUtils.isNullNum(price)) {
            newPrice = 0;
            ll_price_change.setVisibility(View.GONE);
            return;
        }
        if (pageType == 1) {
            ll_price_change.setVisibility(View.GONE);
        } else {
            newPrice = Double.parseDouble(price);
            double flagPrice = newPrice - originalPrice;
            if (flagPrice > 0) {
                ll_price_change.setVisibility(View.VISIBLE);
                tv_price_state.setText("上涨 " + StringUtils.keepDecimals(flagPrice) + " " + getResources().getString(R.string.rmb));
                tv_price_state.setTextColor(getResources().getColor(R.color.baseorg2));
                iv_state.setImageResource(R.mipmap.shop92);
            } else if (flagPrice < 0) {
                ll_price_change.setVisibility(View.VISIBLE);
                tv_price_state.setText("下调 " + StringUtils.keepDecimals(Math.abs(flagPrice)) + " " + getResources().getString(R.string.rmb));
                tv_price_state.setTextColor(getResources().getColor(R.color.baseorg));
                iv_state.setImageResource(R.mipmap.shop90);
            } else {
                ll_price_change.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Local branch for orders without invoice, quick orders, and invoiced orders whose pay type is
     * "0": the total comes from ShipperUtils.ShowMoney. Other invoiced orders go to the server.
     * The first argument always carries the price or amount field text and the second the
     * quantity, which is "1" for the fixed-price panel.
     */
    private void calculatePrice(String oilcard, String num) {
        if (needInvoice == 0 || isQuick == 1 || (needInvoice == 1 && orderResp.getPayType().equals("0"))) {
            // An empty or zero price or quantity clears the total and hides the change row; the
            // same check guards the server branch.
            if (StringUtils.isNullString(oilcard) || Double.parseDouble(oilcard) == 0 ||
                    StringUtils.isNullString(num) || Double.parseDouble(num) == 0) {
                totalPriceText = "";
                tv_showEtMoney.setText("");
                showPriceChange(totalPriceText);
            } else {
                // Stored unformatted for submission and showPriceChange, but displayed formatted
                // as MoneyUnit.YUAN.
                totalPriceText = ShipperUtils.ShowMoney(oilcard, num);
                tv_showEtMoney.setText(ShipperUtils.formatMoney(totalPriceText, ShipperUtils.MoneyUnit.YUAN, false));
                showPriceChange(totalPriceText);
            }

        } else {
            if (StringUtils.isNullString(oilcard) || Double.parseDouble(oilcard) == 0 ||
                    StringUtils.isNullString(num) || Double.parseDouble(num) == 0) {
                tv_showEtMoney.setText("");
                totalPriceText = "";
                // Without a usable price the oil-card and receipt-deposit checkboxes are disabled,
                // and the detail panel is rewritten from a freshly constructed CalculatorPrice.
                setDepositEnabled(false);
                showPriceDetail2(new CalculatorPrice());
            } else {
                setDepositEnabled(true);
                // The current oil-card and deposit texts are sent along with flags saying whether
                // each was filled in. The price and amounts pass through StringUtils.changeY2F,
                // while the quantity is sent as typed. The result arrives later in
                // showPriceDetail.
                oilMoneyText = Edit_oilmoney.getText().toString().trim();
                depositText = etDepositMoney.getText().toString().trim();
                presenter.calculatePrice(orderResp.getPayType(), orderResp.getFreightHasTax(), String.valueOf(quoteType), StringUtils.changeY2F(oilcard), num, StringUtils.changeY2F(oilMoneyText), !StringUtils.isNullString(oilMoneyText), StringUtils.changeY2F(depositText), !StringUtils.isNullString(depositText));
            }
        }
    }

    /**
     * Writes a server calculation into the detail panel; every amount is formatted as
     * MoneyUnit.FEN. The receipt row appears only when the receipt checkbox is checked and both
     * prepayAmount and receiptAmount parse as positive longs. For example, a prepayAmount of "0"
     * or an empty one hides both the row and its expanded calculator.
     */
    private void showPriceDetail2(CalculatorPrice price) {
        // ---------- 写回执单金额区 ----------
        if (cbReceiptDeposit.isChecked() && !TextUtils.isEmpty(price.prepayAmount)  && Long.parseLong(price.prepayAmount) > 0 && !TextUtils.isEmpty(price.receiptAmount) && Long.parseLong(price.receiptAmount) > 0) {
            tvPrepayUnload.setText(ShipperUtils.formatMoney(price.prepayAmount, ShipperUtils.MoneyUnit.FEN, true));
            tvReceiptDepositSign.setText(ShipperUtils.formatMoney(price.receiptAmount, ShipperUtils.MoneyUnit.FEN, true));
            llReceiptArrow.setVisibility(View.VISIBLE);
        } else {
            llReceiptArrow.setVisibility(View.GONE);
            llReceiptCalculator.setVisibility(View.GONE);
        }
        // ---------- 中区 报价 ----------
        if (cbhyka.isChecked()) {
            tvQuotationTitle.setText("报价（含油卡）");
            if (!TextUtils.isEmpty(price.oilCardAmount) && Long.parseLong(price.oilCardAmount) > 0) {
                tvOilCardAmount.setText(ShipperUtils.formatMoney(price.oilCardAmount, ShipperUtils.MoneyUnit.FEN, true));
                llOilCardDeduction.setVisibility(View.VISIBLE);
            } else {
                llOilCardDeduction.setVisibility(View.GONE);
            }
        } else {
            llOilCardDeduction.setVisibility(View.GONE);
            tvQuotationTitle.setText("报价");
        }
        tvQuotationAmount.setText(ShipperUtils.formatMoney(price.totalPrice, ShipperUtils.MoneyUnit.FEN, true));

        // ---------- 下区 税收信息 ----------
        if (orderResp.getFreightHasTax().equals("1")) {
            // 有税价格
            llTaxDeduction.setVisibility(View.VISIBLE);
            llTaxAddition.setVisibility(View.GONE);
            tvTaxDeductionAmount.setText(ShipperUtils.formatMoney(price.taxFee, ShipperUtils.MoneyUnit.FEN, true));
        } else {
            // 无税价格
            llTaxDeduction.setVisibility(View.GONE);
            llTaxAddition.setVisibility(View.VISIBLE);
            tvTaxAdditionAmount.setText(ShipperUtils.formatMoney(price.taxFee, ShipperUtils.MoneyUnit.FEN, true));
        }

        tvTotalPayment.setText(ShipperUtils.formatMoney(price.payPrice, ShipperUtils.MoneyUnit.FEN, true));
        tvActualArrivalAmount.setText(ShipperUtils.formatMoney(price.arrivalPrice, ShipperUtils.MoneyUnit.FEN, true));
    }



    /**
     * Turns the oil-card and receipt-deposit checkboxes on or off together. A ColorMatrix
     * saturation of 1 keeps normal color, while 0 renders grayscale through a hardware layer.
     * Disabling also sets alpha 0.3 and the disabled state, so the boxes cannot be toggled while
     * there is no valid price.
     */
    private void setDepositEnabled(Boolean isChecked) {
        if (isChecked) {

            Paint disabledPaint = new Paint();
            ColorMatrix disabledMatrix = new ColorMatrix();
            disabledMatrix.setSaturation(1);
            disabledPaint.setColorFilter(new ColorMatrixColorFilter(disabledMatrix));
            cbhyka.setEnabled(true);
            cbhyka.setLayerType(View.LAYER_TYPE_HARDWARE, disabledPaint);
            cbhyka.setAlpha(1.0f);
            cbReceiptDeposit.setEnabled(true);
            cbReceiptDeposit.setLayerType(View.LAYER_TYPE_HARDWARE, disabledPaint);
            cbReceiptDeposit.setAlpha(1.0f);
        } else {
            Paint disabledPaint = new Paint();
            ColorMatrix disabledMatrix = new ColorMatrix();
            disabledMatrix.setSaturation(0);
            disabledPaint.setColorFilter(new ColorMatrixColorFilter(disabledMatrix));
            cbhyka.setEnabled(false);
            cbhyka.setLayerType(View.LAYER_TYPE_HARDWARE, disabledPaint);
            cbhyka.setAlpha(0.3f);
            cbReceiptDeposit.setEnabled(false);
            cbReceiptDeposit.setLayerType(View.LAYER_TYPE_HARDWARE, disabledPaint);
            cbReceiptDeposit.setAlpha(0.3f);

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_update_price;
    }

    /**
     * Attaches every input listener; initData calls it only when the intent carries extras. The
     * money and quantity watchers share one pattern: the text turns black on edit, "." or any
     * value below 1 is erased, and the remaining value triggers calculatePrice for whichever quote
     * panel is visible. The limit passed to EditTextUtil.keepTwoDecimals differs per field: 7 for
     * the fixed amount, per-piece price, oil and receipt deposit; 6 for the per-ton price and
     * driver deposits; 5 for pieces; 4 for tonnage.
     */
    private void bindListeners() {
        // 设置最大定金金额
        if (SpUtil.getFloat("deliveryDeposit") > 0) {
            tv_driverdeposit.setHint("1-" + StringUtils.CleanPoint(SpUtil.getFloat("deliveryDeposit") + ""));
        }

        // Refund radio buttons get click listeners rather than group listeners, so that a second
        // tap on a checked option can unselect it.
        bindRefundButtons(rgRefund, rb_RefundFlagOk, rb_RefundFlagNo);
        bindRefundButtons(rgRefund1, rb_RefundFlagOk1, rb_RefundFlagNo1);

        cbhyka.setOnCheckedChangeListener(this::onOilCardToggled);
        Edit_oilmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // showOrderBase colors prefilled values baseorg8 after its setText. Because that
                // setText passes through here first, the prefill color survives until the user's
                // first edit turns the text black.
                Edit_oilmoney.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Edit_oilmoney, 7);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "." or a value below 1, such as "0" or "0.5", empties the field. The
                // resulting empty text passes through this watcher again.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Edit_oilmoney.setText("");
                } else {
                    // Oil-card edits recalculate with the visible panel's values, because the
                    // server calculation includes the oil-card amount.
                    if (lin_etm_dan.getVisibility() == View.VISIBLE) {
                        String etM = Et_money_dan.getText().toString();
                        calculatePrice(etM, "1");
                    } else if (lin_etm_dun.getVisibility() == View.VISIBLE) {
                        String etM = ed_setdun.getText().toString();
                        String tmj = Et_money_dun.getText().toString();
                        calculatePrice(tmj, etM);
                    } else if (lin_etm_jian.getVisibility() == View.VISIBLE) {
                        String etM = ed_setjian.getText().toString();
                        String tmj = Et_money_jian.getText().toString();
                        calculatePrice(tmj, etM);
                    }
                }
            }
        });

        cbReceiptDeposit.setOnCheckedChangeListener(this::onReceiptDepositToggled);
        etDepositMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                etDepositMoney.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(etDepositMoney, 7);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    etDepositMoney.setText("");
                } else {
                    // Only invoiced, non-quick orders recalculate on deposit edits, since only
                    // their server calculation receives the deposit.
                    if (needInvoice == 1 && isQuick != 1) {
                        if (lin_etm_dan.getVisibility() == View.VISIBLE) {
                            String etM = Et_money_dan.getText().toString();
                            calculatePrice(etM, "1");
                        } else if (lin_etm_dun.getVisibility() == View.VISIBLE) {
                            String etM = ed_setdun.getText().toString();
                            String tmj = Et_money_dun.getText().toString();
                            calculatePrice(tmj, etM);
                        } else if (lin_etm_jian.getVisibility() == View.VISIBLE) {
                            String etM = ed_setjian.getText().toString();
                            String tmj = Et_money_jian.getText().toString();
                            calculatePrice(tmj, etM);
                        }
                    }

                }
            }
        });


        Et_money_dan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Et_money_dan.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Et_money_dan, 7);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Et_money_dan.setText("");
                } else {
                    String etM = Et_money_dan.getText().toString();
                    // The fixed-price panel always uses quantity "1".
                    calculatePrice(etM, "1");
                }
            }
        });


        ed_setdun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                ed_setdun.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                EditTextUtil.keepTwoDecimals(ed_setdun, 4);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    ed_setdun.setText("");
                } else {
                    // Tonnage above 1000 is replaced by "1000" with the cursor at the end. That
                    // setText re-enters this watcher with "1000", which then recalculates, so
                    // returning here avoids a second calculation with the old text.
                    if (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) > 1000) {
                        ed_setdun.setText("1000");
                        ed_setdun.setSelection(ed_setdun.getText().toString().length());
                        return;
                    }
                    String etM = s.toString();
                    String tmj = Et_money_dun.getText().toString();
                    calculatePrice(tmj, etM);
                }
            }
        });

        Et_money_dun.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Et_money_dun.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                EditTextUtil.keepTwoDecimals(Et_money_dun, 6);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Et_money_dun.setText("");
                } else {
                    String etM = Et_money_dun.getText().toString();
                    String tmj = ed_setdun.getText().toString();
                    calculatePrice(etM, tmj);
                }
            }
        });

        ed_setjian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                ed_setjian.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                EditTextUtil.keepTwoDecimals(ed_setjian, 5);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    ed_setjian.setText("");
                } else {
                    // Piece counts are capped at 10000 the same way; for example, "12000" becomes
                    // "10000" and the re-entered watcher recalculates.
                    if (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) > 10000) {
                        ed_setjian.setText("10000");
                        ed_setjian.setSelection(ed_setjian.getText().toString().length());
                        return;
                    }
                    String etM = s.toString();
                    String tmj = Et_money_jian.getText().toString();
                    calculatePrice(tmj, etM);
                }
            }
        });

        Et_money_jian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                Et_money_jian.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                EditTextUtil.keepTwoDecimals(Et_money_jian, 7);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Et_money_jian.setText("");
                } else {
                    String etM = Et_money_jian.getText().toString();
                    String tmj = ed_setjian.getText().toString();
                    calculatePrice(etM, tmj);
                }
            }
        });


        MyRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Each quote type sets quoteType, shows only its own panel and recalculates from
                // the text already in that panel, so switching back restores the earlier total. On
                // invoiced orders the oil-card and receipt boxes are also cleared unless
                // linkCheckboxes is false.
                if (checkedId == R.id.radio_t1) {
                    quoteType = 1;
                    lin_etm_dan.setVisibility(View.VISIBLE);
                    lin_etm_jian.setVisibility(View.GONE);
                    lin_etm_dun.setVisibility(View.GONE);
                    calculatePrice(StringUtils.EtidToStr(Et_money_dan), "1");
                    if (needInvoice == 1 && linkCheckboxes) {
                        cbhyka.setChecked(false);
                        cbReceiptDeposit.setChecked(false);
                    }
                    Et_money_dan.requestFocus();
                }
                if (checkedId == R.id.radio_t2) {
                    quoteType = 2;
                    lin_etm_dun.setVisibility(View.VISIBLE);
                    lin_etm_dan.setVisibility(View.GONE);
                    lin_etm_jian.setVisibility(View.GONE);
                    calculatePrice(StringUtils.EtidToStr(Et_money_dun), StringUtils.EtidToStr(ed_setdun));
                    if (needInvoice == 1 && linkCheckboxes) {
                        cbhyka.setChecked(false);
                        cbReceiptDeposit.setChecked(false);
                    }
                    Et_money_dun.requestFocus();
                }
                if (checkedId == R.id.radio_t3) {
                    quoteType = 3;
                    lin_etm_jian.setVisibility(View.VISIBLE);
                    lin_etm_dan.setVisibility(View.GONE);
                    lin_etm_dun.setVisibility(View.GONE);
                    calculatePrice(StringUtils.EtidToStr(Et_money_jian), StringUtils.EtidToStr(ed_setjian));
                    if (needInvoice == 1 && linkCheckboxes) {
                        cbhyka.setChecked(false);
                        cbReceiptDeposit.setChecked(false);
                    }
                    Et_money_jian.requestFocus();
                }
            }
        });

        tv_driverdeposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(tv_driverdeposit, 6);

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    tv_driverdeposit.setText("");
                } else {
                    // A deposit above the stored deliveryDeposit limit is replaced by the limit;
                    // for example, limit 500 and "800" give "500". No cap applies when the limit
                    // is not positive.
                    if (!StringUtils.isNull(s.toString()) && SpUtil.getFloat("deliveryDeposit") > 0 && Double.parseDouble(s.toString()) > SpUtil.getFloat("deliveryDeposit")) {
                        tv_driverdeposit.setText(StringUtils.CleanPoint(SpUtil.getFloat("deliveryDeposit") + ""));
                        tv_driverdeposit.setSelection(tv_driverdeposit.getText().toString().length());
                    }

                    // Entering a deposit while no refund option is chosen defaults to the first
                    // button and shows its notice with "0". Clearing the field unchecks the group
                    // and hides the notice. The check reads the buttons, so a choice restored
                    // earlier is kept.
                    if (s.toString().length() > 0 && !rb_RefundFlagNo.isChecked() && !rb_RefundFlagOk.isChecked()) {
                        rb_RefundFlagOk.setChecked(true);
                        presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle, "0");
                        tv_tklctitle.setVisibility(View.VISIBLE);
                    }
                    if (s.toString().length() == 0) {
                        rgRefund.clearCheck();
                        tv_tklctitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        tv_driverdeposit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(tv_driverdeposit1, 6);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    tv_driverdeposit1.setText("");
                } else {
                    if (!StringUtils.isNull(s.toString()) && SpUtil.getFloat("deliveryDeposit") > 0 && Double.parseDouble(s.toString()) > SpUtil.getFloat("deliveryDeposit")) {
                        tv_driverdeposit1.setText(StringUtils.CleanPoint(SpUtil.getFloat("deliveryDeposit") + ""));
                        tv_driverdeposit1.setSelection(tv_driverdeposit1.getText().toString().length());
                    }

                    // Same rules for the second deposit field, which is bound to rgRefund1 and
                    // tv_tklctitle_quick.
                    if (s.toString().length() > 0 && !rb_RefundFlagNo1.isChecked() && !rb_RefundFlagOk1.isChecked()) {
                        rb_RefundFlagOk1.setChecked(true);
                        presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle_quick, "0");
                        tv_tklctitle_quick.setVisibility(View.VISIBLE);
                    }
                    if (s.toString().length() == 0) {
                        rgRefund1.clearCheck();
                        tv_tklctitle_quick.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Only non-quick orders react. Checking shows the oil-card input, and on invoiced orders whose
     * pay type is not "0" it also takes focus. Unchecking empties that input, which triggers a
     * fresh server calculation through the oil watcher. The quotation title follows the box only
     * on invoiced orders.
     */
    private void onOilCardToggled(CompoundButton buttonView, boolean isChecked) {
        if (isQuick != 1) {
            if (isChecked) {
                lin_yk.setVisibility(View.VISIBLE);
                if (needInvoice == 1 && !orderResp.getPayType().equals("0")) {
                    Edit_oilmoney.requestFocus();
                }
                if (needInvoice == 1) {
                    tvQuotationTitle.setText("报价（含油卡）");
                }
            } else {
                lin_yk.setVisibility(View.GONE);
                if (needInvoice == 1 && !orderResp.getPayType().equals("0")) {
                    Edit_oilmoney.setText("");
                }
                if (needInvoice == 1) {
                    tvQuotationTitle.setText("报价");
                }
            }
        }
    }

    /**
     * Only invoiced, non-quick orders react. Unchecking hides the deposit input, empties it and
     * recalculates from the visible panel, so the server total no longer includes a deposit.
     * Checking only reveals the input and its description.
     */
    private void onReceiptDepositToggled(CompoundButton buttonView, boolean isChecked) {
        if (needInvoice == 1 && isQuick != 1) {
            if (isChecked) {
                llDepositInputContainer.setVisibility(View.VISIBLE);
                tvDepositDesc.setVisibility(View.VISIBLE);
            } else {
                llDepositInputContainer.setVisibility(View.GONE);
                tvDepositDesc.setVisibility(View.GONE);
                etDepositMoney.setText("");
                if (lin_etm_dan.getVisibility() == View.VISIBLE) {
                    String etM = Et_money_dan.getText().toString();
                    calculatePrice(etM, "1");
                } else if (lin_etm_dun.getVisibility() == View.VISIBLE) {
                    String etM = Et_money_dun.getText().toString();
                    String tmj = ed_setdun.getText().toString();
                    calculatePrice(etM, tmj);
                } else if (lin_etm_jian.getVisibility() == View.VISIBLE) {
                    String etM = Et_money_jian.getText().toString();
                    String tmj = ed_setjian.getText().toString();
                    calculatePrice(etM, tmj);
                }
            }
        }
    }

    /**
     * Both refund groups route clicks here; a group's first button is tagged "rb1" and its second
     * "rb2".
     */
    private void onRefundOption1Clicked(RadioGroup radioGroup, View view) {
        onRefundOptionSelected(view, radioGroup, "rb1");
    }

    // 处理第二组选项点击事件
    private void onRefundOption2Clicked(RadioGroup radioGroup, View view) {
        onRefundOptionSelected(view, radioGroup, "rb2");
    }

    // 通用的点击处理逻辑
    private void onRefundOptionSelected(View view, RadioGroup radioGroup, String tag) {
        // Toggle logic: a tap on an option whose tag is already selected unselects it. The
        // RadioButton has already checked itself before this click listener runs, so clearCheck is
        // what removes the check. The tag is shared by both groups, so a tap on the matching
        // option of the other group also counts as a repeat. Example: a first tap on a first
        // button sets tag "rb1" and shows both notices with "0"; tapping it again clears the
        // group, resets the tag to "-1" and hides the notices.
        if (tag.equals(selectedGroupTag)) {
            radioGroup.clearCheck(); // 清除当前组选中状态
            selectedGroupTag = "-1"; // 重置选中组标记
            tv_tklctitle_quick.setVisibility(View.GONE);
            tv_tklctitle.setVisibility(View.GONE);
        } else {
            // 切换选中状态
            selectedGroupTag = tag;
            radioGroup.check(view.getId()); // 手动选中当前项
            tv_tklctitle_quick.setVisibility(View.VISIBLE);
            tv_tklctitle.setVisibility(View.VISIBLE);
            if (tag.equals("rb1")) {
                // Both notice views are refreshed whichever group was tapped: "0" for the first
                // option and "1" for the second.
                presenter.showPaymentNotice(this, tv_tklctitle_quick, "0");
                presenter.showPaymentNotice(this, tv_tklctitle, "0");
            }

            if (tag.equals("rb2")) {
                presenter.showPaymentNotice(this, tv_tklctitle_quick, "1");
                presenter.showPaymentNotice(this, tv_tklctitle, "1");
            }
        }
    }

    /**
     * Receives the order and fills the form. orderResp and needInvoice are set before any checkbox
     * or radio change below, because the listeners those changes may fire read both.
     */
    @Override
    public void showOrderBase(OrderBaseResp data) {
        orderResp = data;
        // Grayscale paint, used below to grey out the sections that the current change state
        // locks.
        Paint paint = new Paint();
        //设置饱和度
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));

        needInvoice = Integer.parseInt(data.getNeedInvoice());
        // Completion mode: there is no old-price summary, the heading text changes, tv_title_bt1
        // appears and the invoice section is hidden.
        if (pageType == 1) {
            tv_oldmsg.setVisibility(View.GONE);
            tv_oldaccount.setVisibility(View.GONE);

            tv_title_bt.setText("我的出价");
            tv_title_bt1.setVisibility(View.VISIBLE);

            lin_hui2.setVisibility(View.GONE);

            cbhyka.setChecked("1".equals(data.isOil()));
            cbxxfee.setChecked("1".equals(data.isReceipt()));

            lin_invoice.setVisibility(View.GONE);

            if (data.getNeedInvoice().equals("1")) {
                lin_fkf.setVisibility(View.GONE);
                lin_fkfs.setVisibility(View.GONE);
                // For invoiced orders, a non-zero receipt amount from the order checks the receipt
                // box and prefills the amount; zero or empty leaves both cleared.
                String hasIdeposit = StringUtils.changeF2Y(data.getReceiptAmount());
                if (!StringUtils.isNull(hasIdeposit) && Double.parseDouble(hasIdeposit) != 0) {
                    etDepositMoney.setText(hasIdeposit);
                    cbReceiptDeposit.setChecked(true);
                } else {
                    etDepositMoney.setText("");
                    cbReceiptDeposit.setChecked(false);
                }
            } else {
                lin_fkf.setVisibility(View.GONE);
                lin_fkfs.setVisibility(View.GONE);
            }
            // isRefundDeposit 1 checks the second refund buttons with notice "1", 0 checks the
            // first buttons with notice "0", and any other value clears both deposit fields. The
            // radio is checked before the deposit text is set, so the deposit watcher finds a
            // choice and does not force the first option.
            if (data.isRefundDeposit() == 1) {
                rb_RefundFlagNo.setChecked(true);
                rb_RefundFlagNo1.setChecked(true);
                tv_driverdeposit.setText(StringUtils.changeF2Y(data.getDeposit()));
                tv_driverdeposit1.setText(StringUtils.changeF2Y(data.getDeposit()));
                tv_tklctitle_quick.setVisibility(View.VISIBLE);
                tv_tklctitle.setVisibility(View.VISIBLE);
                presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle_quick, "1");
                presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle, "1");
            } else if (data.isRefundDeposit() == 0) {
                rb_RefundFlagOk.setChecked(true);
                rb_RefundFlagOk1.setChecked(true);
                tv_driverdeposit.setText(StringUtils.changeF2Y(data.getDeposit()));
                tv_driverdeposit1.setText(StringUtils.changeF2Y(data.getDeposit()));

                tv_tklctitle_quick.setVisibility(View.VISIBLE);
                tv_tklctitle.setVisibility(View.VISIBLE);
                presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle_quick, "0");
                presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle, "0");
            } else {
                tv_tklctitle_quick.setVisibility(View.GONE);
                tv_tklctitle.setVisibility(View.GONE);
                tv_driverdeposit.setText("");
                tv_driverdeposit1.setText("");
            }

            // The deposit adjustment rows are hidden for orders with a specified driver or with
            // status 1 through 6. The submit button uses the same condition to skip the deposit
            // fields.
            if (data.isSpeclifiedDriver() == 1 || data.getStatus() == 1 || data.getStatus() == 2 || data.getStatus() == 3 || data.getStatus() == 4 || data.getStatus() == 5 || data.getStatus() == 6) //定金调整关闭条件
            {
                lin_th2.setVisibility(View.GONE);
                lin_th6.setVisibility(View.GONE);
            }
            // Status 1 restores the oil-card amount for non-quick orders. It then selects the
            // fixed-price panel with linkCheckboxes off, so the boxes set above stay as they are.
            if (data.getStatus() == 1) {
                if (isQuick != 1) {
                    String oilMoney = data.getOilCardAmount();
                    oilMoney = StringUtils.changeF2Y(oilMoney);
                    if (!StringUtils.isNullNum(oilMoney)) {
                        Edit_oilmoney.setText(oilMoney);
                    }
                }
                linkCheckboxes = false;
                radio_t1.setChecked(true);
                linkCheckboxes = true;

            }
        } else {


            // Change mode: originalPrice comes from the order total after StringUtils.changeF2Y
            // and is the base for showPriceChange.
            originalPrice = Double.parseDouble(StringUtils.changeF2Y(data.getTotalPrice()));
            String allMon = StringUtils.changeF2Y(data.getTotalPrice());
            tv_oldaccount.setText("原报价： " + allMon + getResources().getString(R.string.rmb));
            String str_oldmsg = "";
            // The old-quote summary starts with the unit form of the old quote. For example,
            // quoteCode 2, with changeF2Y yielding "200" and num "30", gives "200元/吨,共30吨 | ".
            // Unknown codes fall back to the per-order form. Quick orders get no prefix, and the
            // fixed-price suffix is set to "元".
            if (isQuick != 1) {
                if (data.getQuoteCode() == 1) {
                    str_oldmsg = allMon + "元/单 | ";
                } else if (data.getQuoteCode() == 2) {
                    str_oldmsg = (StringUtils.changeF2Y(data.getPrice()) + "元/吨,共" + data.getNum() + "吨 | ");
                } else if (data.getQuoteCode() == 3) {
                    str_oldmsg = (StringUtils.changeF2Y(data.getPrice()) + "元/件,共" + data.getNum() + "件 | ");
                } else {
                    str_oldmsg = allMon + "元/单 | ";
                }
            } else {
                tv_hintdan.setText("元");
            }

            String oil_ys = StringUtils.changeF2Y(data.getOilCardAmount());


            // isOil "1" appends the oil-card part, prefills the oil field in the prefill color
            // when the amount is non-zero, and checks the box; otherwise the box is unchecked.
            if (data.isOil().equals("1")) {
                str_oldmsg += "包含油卡";
                if (!StringUtils.isNullNum(oil_ys)) {
                    str_oldmsg += "金额" + oil_ys + "元";
                    Edit_oilmoney.setText(oil_ys);
                    Edit_oilmoney.setTextColor(getResources().getColor(R.color.baseorg8));
                }
                cbhyka.setChecked(true);
            } else {
                str_oldmsg += "不包含油卡";
                cbhyka.setChecked(false);
            }

            cbxxfee.setChecked("1".equals(data.isReceipt()));

            // Invoiced orders show the oil-card tip and the deposit switch, and pick the money
            // layout by pay type, with "0" using the no-invoice layout. They restore the receipt
            // deposit as in completion mode and add it to the summary.
            if (data.getNeedInvoice().equals("1")) {
                lin_youkatip.setVisibility(View.VISIBLE);
                lin_fkf.setVisibility(View.GONE);
                lin_fkfs.setVisibility(View.GONE);

                if (orderResp.getPayType().equals("0")) {
                    lin_noinvoiceMoney.setVisibility(View.VISIBLE);
                    lin_haveinvoiceMoney.setVisibility(View.GONE);
                } else {
                    lin_noinvoiceMoney.setVisibility(View.GONE);
                    lin_haveinvoiceMoney.setVisibility(View.VISIBLE);
                }
                String hasIdeposit = StringUtils.changeF2Y(data.getReceiptAmount());
                if (!StringUtils.isNull(hasIdeposit) && Double.parseDouble(hasIdeposit) != 0) {
                    str_oldmsg += " | 包含回单押金" + hasIdeposit + "元";
                    cbReceiptDeposit.setChecked(true);
                    etDepositMoney.setText(hasIdeposit);
                    etDepositMoney.setTextColor(getResources().getColor(R.color.baseorg8));
                    llDepositInputContainer.setVisibility(View.VISIBLE);
                } else {
                    str_oldmsg += " | 不包含回单押金";
                    cbReceiptDeposit.setChecked(false);
                    etDepositMoney.setText("");
                    llDepositInputContainer.setVisibility(View.GONE);
                }
                llDepositSwitch.setVisibility(View.VISIBLE);

            } else {
                // Orders without invoice use the no-invoice layout and hide every receipt-deposit
                // view.
                lin_noinvoiceMoney.setVisibility(View.VISIBLE);
                lin_haveinvoiceMoney.setVisibility(View.GONE);
                lin_youkatip.setVisibility(View.GONE);
                llDepositSwitch.setVisibility(View.GONE);
                llDepositInputContainer.setVisibility(View.GONE);
                tvDepositDesc.setVisibility(View.GONE);
                if (isQuick == 1) {
                    lin_fkf.setVisibility(View.GONE);
                    lin_fkfs.setVisibility(View.GONE);
                } else {
                    lin_fkf.setVisibility(View.GONE);
                    lin_fkfs.setVisibility(View.GONE);
                }
            }
            tv_oldmsg.setText(str_oldmsg);
            String edSt = StringUtils.changeF2Y(data.getPrice());
            String edSt1 = StringUtils.changeF2Y(data.getPrice());
            String numSt = data.getNum();
            String numSt1 = data.getNum();

            // The old quote type is restored with linkCheckboxes off and its panel filled with the
            // old values in the prefill color. calculatePrice then runs, so totalPriceText and the
            // change row reflect the old quote before any edit. quoteCode 0 is treated as fixed
            // price; other codes select nothing.
            if (data.getQuoteCode() == 1 || data.getQuoteCode() == 0) {
                quoteType = 1;
                linkCheckboxes = false;
                radio_t1.setChecked(true);
                linkCheckboxes = true;
                lin_etm_dan.setVisibility(View.VISIBLE);
                lin_etm_jian.setVisibility(View.GONE);
                lin_etm_dun.setVisibility(View.GONE);
                Et_money_dan.setText(allMon);
                calculatePrice(allMon, "1");
                Et_money_dan.setTextColor(getResources().getColor(R.color.baseorg8));
            } else if (data.getQuoteCode() == 2) {
                quoteType = 2;
                linkCheckboxes = false;
                radio_t2.setChecked(true);
                linkCheckboxes = true;
                lin_etm_dun.setVisibility(View.VISIBLE);
                lin_etm_dan.setVisibility(View.GONE);
                lin_etm_jian.setVisibility(View.GONE);
                Et_money_dun.setText(edSt);
                ed_setdun.setText(numSt);
                calculatePrice(edSt, numSt);
                Et_money_dun.setTextColor(getResources().getColor(R.color.baseorg8));
                ed_setdun.setTextColor(getResources().getColor(R.color.baseorg8));
            } else if (data.getQuoteCode() == 3) {
                quoteType = 3;
                linkCheckboxes = false;
                radio_t3.setChecked(true);
                linkCheckboxes = true;
                lin_etm_jian.setVisibility(View.VISIBLE);
                lin_etm_dan.setVisibility(View.GONE);
                lin_etm_dun.setVisibility(View.GONE);
                Et_money_jian.setText(edSt1);
                ed_setjian.setText(numSt1);
                calculatePrice(edSt1, numSt1);
                Et_money_jian.setTextColor(getResources().getColor(R.color.baseorg8));
                ed_setjian.setTextColor(getResources().getColor(R.color.baseorg8));
            }


            // Non-quick orders sync the oil input with the box and restore payer type (2 selects
            // rb_shou, 1 selects rb_fa) and payer way ("2" selects rb_xianxia, "1" selects
            // rb_xianshang). Other values leave the buttons unchecked, which the submit button
            // rejects on orders without invoice.
            if (isQuick != 1) {

                if (cbhyka.isChecked()) {
                    lin_yk.setVisibility(View.VISIBLE);
                } else {
                    Edit_oilmoney.setText("");
                    lin_yk.setVisibility(View.GONE);
                }
                if (data.getPayerType() == 2) {
                    rb_shou.setChecked(true);
                } else if (data.getPayerType() == 1) {
                    rb_fa.setChecked(true);
                }
                if (data.getPayerWay().equals("2")) {
                    rb_xianxia.setChecked(true);
                } else if (data.getPayerWay().equals("1")) {
                    rb_xianshang.setChecked(true);
                }
            }
            // The deposit and refund choice are restored with the same rules and in the same order
            // as in completion mode.
            if (data.isRefundDeposit() == 1) {
                rb_RefundFlagNo.setChecked(true);
                rb_RefundFlagNo1.setChecked(true);
                tv_driverdeposit.setText(StringUtils.changeF2Y(data.getDeposit()));
                tv_driverdeposit1.setText(StringUtils.changeF2Y(data.getDeposit()));
                tv_tklctitle_quick.setVisibility(View.VISIBLE);
                tv_tklctitle.setVisibility(View.VISIBLE);
                presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle_quick, "1");
                presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle, "1");
            } else if (data.isRefundDeposit() == 0) {
                rb_RefundFlagOk.setChecked(true);
                rb_RefundFlagOk1.setChecked(true);
                tv_driverdeposit.setText(StringUtils.changeF2Y(data.getDeposit()));
                tv_driverdeposit1.setText(StringUtils.changeF2Y(data.getDeposit()));
                tv_tklctitle_quick.setVisibility(View.VISIBLE);
                tv_tklctitle.setVisibility(View.VISIBLE);
                presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle_quick, "0");
                presenter.showPaymentNotice(UpdatePriceActivity.this, tv_tklctitle, "0");
            } else {
                tv_tklctitle_quick.setVisibility(View.GONE);
                tv_tklctitle.setVisibility(View.GONE);
                tv_driverdeposit.setText("");
                tv_driverdeposit1.setText("");
            }


            // The alter state decides what can be edited. State "1" shows lin_th1, hides lin_th2
            // and the old-price summary, and greys lin_hui1 and lin_hui2 with the paint above,
            // alpha 0.3 and setData(true).
            if (data.getAlterState().equals("1")) {
                tv_driverdeposit.clearFocus();
                Et_money_dan.clearFocus();
                lin_th1.setVisibility(View.VISIBLE);
                lin_th2.setVisibility(View.GONE);

                tv_oldaccount.setVisibility(View.GONE);
                tv_oldmsg.setVisibility(View.GONE);

                lin_hui1.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                lin_hui2.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                lin_hui2.setAlpha(0.3f);
                lin_hui1.setAlpha(0.3f);
                lin_hui1.setData(true);
                lin_hui2.setData(true);
            } else if (data.getAlterState().equals("2")) {
                // State "2" greys the reason row; onViewClicked also skips the reason dialog in
                // this state.
                ll_reason.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                ll_reason.setAlpha(0.3f);
                ll_reason.setData(true);

            } else if (data.getAlterState().equals("3")) {
                // State "3" greys lin_th2. When the order carries popup entries, it shows them in
                // a bottom dialog whose confirmation flag goes to presenter.sendBooleanFlag.
                tv_driverdeposit.clearFocus();
                lin_th2.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                lin_th2.setAlpha(0.3f);
                lin_th2.setData(true);
                if (data.getPopupList().size() > 0) {
                    BottomDialogUtils.UpdataPricePop(this, data.getPopupList(), new BottomDialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(String first, String second, Boolean confirmed) {
                            presenter.sendBooleanFlag(confirmed);
                        }
                    });
                }


                // The reason row gets full saturation, alpha 1 and setData(false), undoing any
                // greying, because state "3" requires at least one reason on submit.
                Paint paint1 = new Paint();
                //设置饱和度
                ColorMatrix cm1 = new ColorMatrix();
                cm1.setSaturation(1);
                paint1.setColorFilter(new ColorMatrixColorFilter(cm1));

                ll_reason.setLayerType(View.LAYER_TYPE_HARDWARE, paint1);
                ll_reason.setAlpha(1f);

                ll_reason.setData(false);
            } else if (data.getAlterState().equals("4")) {
                // State "4" shows a toast and closes the screen before any editing.
                ToastUtil.showToast("该订单暂不支持修改报价");
                finish();
            }

        }
    }

    /**
     * Handles the submit response. Code 0 shows a success toast whose text depends on the alter
     * state ("1" or "2" versus the others), returns newPrice under "updatePrice" with result code
     * 115, and closes the screen. Any other code asks the presenter to reload the order, closes
     * the screen and shows the server's result text.
     */
    @Override
    public void showBaseResult(XBaseBean isOK) {
        if (isOK.code == 0) {
            if (orderResp.getAlterState().equals("2") || orderResp.getAlterState().equals("1")) {
                ToastUtil.showToast("修改报价成功");
            } else {
                ToastUtil.showToast("您的申请改价已提交，司机同意后可修改成功");
            }
            Intent intent = new Intent();
            intent.putExtra("updatePrice", newPrice);
            setResult(115, intent);
            finish();
        } else {
            tv_driverdeposit.clearFocus();
            presenter.loadOrderDetail(orderNo);
            finish();
            ToastUtil.showToast(isOK.result.toString());
        }

    }

    /**
     * Reads orderNo, isQuick and type from the extras; without extras nothing loads and no
     * listeners are attached. Completion mode requests the order base, while change mode requests
     * reasons and order details. The order arrives later through showOrderBase.
     */
    @Override
    protected void initData() {
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            isQuick = bundle.getInt("isQuick");
            pageType = bundle.getInt("type", 0);
            if (pageType == 1) {
                tv_title.setText("报价补全");
                presenter.loadOrderBase(orderNo);
                bt_ok.setText("确定");
            } else {
                tv_title.setText("修改报价");
                //获取原因
                presenter.loadReasons(orderNo);
                //获取基础信息
                presenter.loadOrderDetail(orderNo);
            }
            // Quick orders hide the quote-type group and every oil, deposit, payer and invoice
            // section, showing only the fixed-price panel. The calculatePrice call here runs while
            // needInvoice is still 0, so it takes the local branch.
            if (isQuick == 1) {
                MyRadioGroup.setVisibility(View.GONE);
                lin_etm_dan.setVisibility(View.VISIBLE);
                lin_etm_jian.setVisibility(View.GONE);
                lin_etm_dun.setVisibility(View.GONE);
                calculatePrice(Et_money_dan.getText().toString(), "1");
                lin_yk.setVisibility(View.GONE);
                llDepositSwitch.setVisibility(View.GONE);
                llDepositInputContainer.setVisibility(View.GONE);
                tvDepositDesc.setVisibility(View.GONE);
                lin_fkf.setVisibility(View.GONE);
                lin_fkfs.setVisibility(View.GONE);
                lin_invoice.setVisibility(View.GONE);
            }
            bindListeners();
        }
    }

    /**
     * Sets up the immersive status bar with dark icons on a light bar, shows the back button and
     * colors the title.
     */
    @Override
    protected void initView() {
        //state bar immersion
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.writer)
                .statusBarDarkFont(true)
                .init();
        //toolbar 左侧回退按钮
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setTextColor(getResources().getColor(R.color.mider));
    }

    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    /**
     * The payment callbacks of OrderPayView have no effect on this screen.
     */
    @Override
    public void showPayOrder(XBaseBean<OrderPay> data) {
    }

    @Override
    public void showPayDetails(PayDetailsResp data) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showText(String msg) {

    }

    /**
     * Replaces the selectable reasons and discards any previous selection.
     */
    @Override
    public void showReasons(List<ReasonResp> data) {
        reasonOptions.clear();
        selectedReasons.clear();
        if (data.size() > 0) {
            reasonOptions.addAll(data);
        }
    }

    /**
     * Takes a server calculation: totalPriceText becomes changeF2Y of totalPrice, which the submit
     * button later sends back. If the oil-card or receipt amount exceeds its allowed share, that
     * field is emptied, which recalculates through its watcher. The toast shows the stored ratio
     * as a whole percent; for example, oilRatio 0.3 shows "30%".
     */
    @Override
    public void showPriceDetail(CalculatorPrice data) {
        totalPriceText = StringUtils.changeF2Y(data.totalPrice + "");
        showPriceChange(totalPriceText);
        if (data.oilCardExceedLimit) {
            Edit_oilmoney.setText("");
            ToastUtil.showToast("油卡金额已超出实际到车价格的" + String.format("%.0f%%", SpUtil.getFloat("oilRatio") * 100));
        }
        if (data.receiptAmountExceedLimit) {
            etDepositMoney.setText("");
            ToastUtil.showToast("回单押金已超过实际到车价格的" + String.format("%.0f%%", SpUtil.getFloat("receiptRatio") * 100));
        }

        showPriceDetail2(data);
    }

    /**
     * Handles the bound clicks. Submission validates in a fixed order and returns with a toast at
     * the first failure, so a CreatePrice is sent only once every check passes.
     */
    @OnClick({R.id.tv_left, R.id.lin_youkatip, R.id.scrollView, R.id.tv_tklctitle_quick, R.id.tv_tklctitle, R.id.bt_ok, R.id.ll_reason, R.id.ll_receipt_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_ok:

                CreatePrice diyOrderExtraReq = new CreatePrice();
                diyOrderExtraReq.orderNo = orderNo;


                // A zero total is treated as missing, and a total below the stored deliveryAmount
                // is also rejected.
                String tms = totalPriceText;
                if (tms.equals("0") || tms.equals("0.00")) {
                    tms = "";
                }
                if (StringUtils.isNull(tms)) {
                    ToastUtil.showToast("请输入合理的到车价格");
                    return;
                } else if (!StringUtils.isNull(tms) && Double.parseDouble(tms) < SpUtil.getFloat("deliveryAmount")) {
                    ToastUtil.showToast("您的价格过低，请输入合理的到车价格");
                    return;
                }

                // The total must exceed the oil-card amount; for example, a total of 1000 with oil
                // 1000 is rejected.
                if (!StringUtils.isNull(tms) && !StringUtils.EtidIsNull(Edit_oilmoney) && StringUtils.isDoubleOrFloat(tms) && StringUtils.isDoubleOrFloat(StringUtils.EtidToStr(Edit_oilmoney))) {
                    if (Double.parseDouble(tms) <= Double.parseDouble(StringUtils.EtidToStr(Edit_oilmoney))) {
                        ToastUtil.showToast("到车报价不能低于油卡金额");
                        return;
                    }
                }

                // Invoiced orders with the receipt box checked need a deposit below the total.
                // With an oil-card amount, the total must also exceed oil plus deposit: total
                // 1000, oil 600 and deposit 400 give 1000 ≤ 1000 and are rejected. An unchecked
                // box sends receiptAmount "0".
                if (needInvoice == 1) {
                    boolean isHasRecei = cbReceiptDeposit.isChecked();
                    String ete = etDepositMoney.getText().toString().trim();
                    if(isHasRecei){
                        if (StringUtils.isNull(ete)) {
                            ToastUtil.showToast("请输入回单押金");
                            return;
                        }
                        double allMoney = Double.parseDouble(tms);
                        double receiptFee = Double.parseDouble(ete);

                        if (allMoney <= receiptFee) {
                            ToastUtil.showToast("到车报价不能低于回单押金");
                            return;
                        } else if (cbhyka.isChecked() && !StringUtils.isNullNum(StringUtils.EtidToStr(Edit_oilmoney))) {

                            if (allMoney <= Double.parseDouble(StringUtils.EtidToStr(Edit_oilmoney)) + receiptFee) {
                                ToastUtil.showToast("到车报价不能低于油卡金额+回单押金");
                                return;
                            }
                        }
                        diyOrderExtraReq.receiptAmount = StringUtils.changeY2F(StringUtils.EtidToStr(etDepositMoney));

                    } else{
                        diyOrderExtraReq.receiptAmount = "0";
                    }
                }

                // Change state "1" edits the second deposit field; every other case uses the first
                // one.
                EditText depositField = (pageType != 1 && "1".equals(orderResp.getAlterState())) ? tv_driverdeposit1 : tv_driverdeposit;
                if (!StringUtils.EtidIsNull(depositField) && !StringUtils.isNull(tms) && StringUtils.isDoubleOrFloat(tms) && StringUtils.isDoubleOrFloat(StringUtils.EtidToStr(depositField))) {
                    // The deposit field that is submitted for the current alter state is compared
                    // with the total here.
                    if (Double.parseDouble(StringUtils.EtidToStr(depositField)) >= Double.parseDouble(tms)) {
                        ToastUtil.showToast("到车报价不能低于车方定金/押金");
                        return;
                    }
                }


                // Fixed price sends only quoteCode, while per-ton and per-piece also send the
                // quantity and the unit price. A quick order with no quote type checked continues
                // without a quoteCode.
                if (radio_t1.isChecked()) //定额
                {
                    diyOrderExtraReq.quoteCode = "1";
                } else if (radio_t2.isChecked()) //单吨
                {
                    diyOrderExtraReq.quoteCode = "2";
                    diyOrderExtraReq.num = ed_setdun.getText().toString();
                    diyOrderExtraReq.price = StringUtils.changeY2F(StringUtils.EtidToStr(Et_money_dun));
                } else if (radio_t3.isChecked())   //件数
                {
                    diyOrderExtraReq.quoteCode = "3";
                    diyOrderExtraReq.num = ed_setjian.getText().toString();
                    diyOrderExtraReq.price = StringUtils.changeY2F(StringUtils.EtidToStr(Et_money_jian));
                } else if (isQuick == 1) //体验为定额
                {

                } else {
                    ToastUtil.showToast("请选择报价方式");
                    return;
                }


                // The oil-card amount is sent only when the box is checked; otherwise isOil is "0"
                // and the amount is an empty string.
                if (cbhyka.isChecked()) {
                    diyOrderExtraReq.isOil = "1";
                    diyOrderExtraReq.oilCardAmount = StringUtils.changeY2F(StringUtils.EtidToStr(Edit_oilmoney));
                } else {
                    diyOrderExtraReq.isOil = "0";
                    diyOrderExtraReq.oilCardAmount = "";
                }

                // isReceipt follows cbxxfee, which showOrderBase restores from the order's
                // isReceipt.
                diyOrderExtraReq.isReceipt = cbxxfee.isChecked() ? "1" : "0";

                // Quick orders always send needInvoice "0", whatever the order says.
                if (isQuick == 1) {
                    diyOrderExtraReq.needInvoice = "0";
                } else {
                    diyOrderExtraReq.needInvoice = orderResp.getNeedInvoice().equals("1") ? "1" : "0";
                }
                // The total comes from totalPriceText, so it is whatever the last local or server
                // calculation produced.
                diyOrderExtraReq.totalPrice = StringUtils.changeY2F(totalPriceText);

                // Completion mode skips the deposit fields under the same lock condition as
                // showOrderBase. Otherwise an entered deposit needs a refund choice; the second
                // button sends isRefundDeposit "1", the first sends "0", and no choice sends no
                // deposit.
                if (pageType == 1) {
                    if (orderResp.isSpeclifiedDriver() == 1 || orderResp.getStatus() == 1 || orderResp.getStatus() == 2 || orderResp.getStatus() == 3 || orderResp.getStatus() == 4 || orderResp.getStatus() == 5 || orderResp.getStatus() == 6) //定金调整关闭条件
                    {

                    } else {
                        if (!StringUtils.EtidIsNull(tv_driverdeposit) && !rb_RefundFlagNo.isChecked() && !rb_RefundFlagOk.isChecked()) {
                            ToastUtil.showToast("请选择是否退还定金");
                            return;
                        }
                        if (rb_RefundFlagNo.isChecked()) {
                            diyOrderExtraReq.deposit = StringUtils.changeY2F(StringUtils.EtidToStr(tv_driverdeposit));
                            diyOrderExtraReq.isRefundDeposit = "1";
                        } else if (rb_RefundFlagOk.isChecked()) {
                            diyOrderExtraReq.deposit = StringUtils.changeY2F(StringUtils.EtidToStr(tv_driverdeposit));
                            diyOrderExtraReq.isRefundDeposit = "0";
                        }
                    }
                    presenter.completePrice(diyOrderExtraReq);
                } else {

                    // Change mode: states "1" and "2" check their own deposit pair both ways, so a
                    // deposit needs a choice and a choice needs a deposit, and they send "0"/"0"
                    // when neither is given. State "3" requires at least one selected reason.
                    diyOrderExtraReq.alterState = orderResp.getAlterState();

                    if (orderResp.getAlterState().equals("1")) {
                        if (!StringUtils.EtidIsNull(tv_driverdeposit1) && !rb_RefundFlagNo1.isChecked() && !rb_RefundFlagOk1.isChecked()) {
                            ToastUtil.showToast("请选择是否退还定金");
                            return;
                        }
                        if ((rb_RefundFlagNo1.isChecked() || rb_RefundFlagOk1.isChecked()) && StringUtils.EtidIsNull(tv_driverdeposit1)) {
                            ToastUtil.showToast("请输入车方定金/押金");
                            return;
                        }
                        if (rb_RefundFlagNo1.isChecked()) {
                            diyOrderExtraReq.deposit = StringUtils.changeY2F(StringUtils.EtidToStr(tv_driverdeposit1));
                            diyOrderExtraReq.isRefundDeposit = "1";
                        } else if (rb_RefundFlagOk1.isChecked()) {
                            diyOrderExtraReq.deposit = StringUtils.changeY2F(StringUtils.EtidToStr(tv_driverdeposit1));
                            diyOrderExtraReq.isRefundDeposit = "0";
                        } else {
                            diyOrderExtraReq.deposit = "0";
                            diyOrderExtraReq.isRefundDeposit = "0";
                        }
                    } else if (orderResp.getAlterState().equals("2")) {
                        if (!StringUtils.EtidIsNull(tv_driverdeposit) && !rb_RefundFlagNo.isChecked() && !rb_RefundFlagOk.isChecked()) {
                            ToastUtil.showToast("请选择是否退还定金");
                            return;
                        }

                        if ((rb_RefundFlagNo.isChecked() || rb_RefundFlagOk.isChecked()) && StringUtils.EtidIsNull(tv_driverdeposit)) {
                            ToastUtil.showToast("请输入车方定金/押金");
                            return;
                        }

                        if (rb_RefundFlagNo.isChecked()) {
                            diyOrderExtraReq.deposit = StringUtils.changeY2F(StringUtils.EtidToStr(tv_driverdeposit));
                            diyOrderExtraReq.isRefundDeposit = "1";
                        } else if (rb_RefundFlagOk.isChecked()) {
                            diyOrderExtraReq.deposit = StringUtils.changeY2F(StringUtils.EtidToStr(tv_driverdeposit));
                            diyOrderExtraReq.isRefundDeposit = "0";
                        } else {
                            diyOrderExtraReq.deposit = "0";
                            diyOrderExtraReq.isRefundDeposit = "0";
                        }

                    } else if (orderResp.getAlterState().equals("3")) {
                        if (selectedReasons.size() == 0) {
                            ToastUtil.showToast("请您选择修改原因");
                            return;
                        }
                    }

                    // Invoiced non-quick orders always send payer type and way "1", copy payType
                    // and, unless payType is "0", freightHasTax. Other orders must pick both:
                    // rb_shou sends payer type "2", rb_fa "1", rb_xianshang way "1" and rb_xianxia
                    // way "2".
                    if (isQuick != 1) {
                        if (orderResp.getNeedInvoice().equals("1")) {
                            diyOrderExtraReq.payerType = "1";

                            diyOrderExtraReq.payerWay = "1";

                            diyOrderExtraReq.payType = orderResp.getPayType();
                            if (!orderResp.getPayType().equals("0")) {
                                diyOrderExtraReq.freightHasTax = orderResp.getFreightHasTax();
                            }

                        } else {

                            if ((!rb_shou.isChecked() && !rb_fa.isChecked())){
                                ToastUtil.showToast("请选择付款方");
                                return;
                            }

                            if ((!rb_xianshang.isChecked() && !rb_xianxia.isChecked()) ) {
                                ToastUtil.showToast("请选择付款方式");
                                return;
                            }

                            if (rb_shou.isChecked()) {
                                diyOrderExtraReq.payerType = "2";
                            } else if (rb_fa.isChecked()) {
                                diyOrderExtraReq.payerType = "1";
                            }
                            if (rb_xianshang.isChecked()) {
                                diyOrderExtraReq.payerWay = "1";
                            } else if (rb_xianxia.isChecked()) {
                                diyOrderExtraReq.payerWay = "2";
                            }
                        }
                    }

                    // Reasons travel as Gson JSON of selectedReasons, together with otherMsg from
                    // the reason dialog.
                    diyOrderExtraReq.otherMsg = otherMsg;
                    diyOrderExtraReq.reasonMsg = new Gson().toJson(selectedReasons);
                    presenter.submitPriceReport(diyOrderExtraReq);
                }


                break;
            case R.id.tv_left:
                //返回
                finish();
                break;


            // The receipt calculator can be expanded only while the receipt box is checked and a
            // deposit is entered; the arrow icon follows its visibility.
            case R.id.ll_receipt_arrow:
                // 点击控制回单费用计算详情是否展开
                if (cbReceiptDeposit.isChecked() && !StringUtils.isNull(etDepositMoney.getText().toString().trim())) {
                    if (llReceiptCalculator.getVisibility() == View.VISIBLE) {
                        llReceiptCalculator.setVisibility(View.GONE);
                        ivReceiptArrow.setBackgroundResource(R.mipmap.app_icon_arrow_right);
                    } else {
                        llReceiptCalculator.setVisibility(View.VISIBLE);
                        ivReceiptArrow.setBackgroundResource(R.mipmap.app_icon_arrow_bottom);
                    }
                }
                break;
            // Opens the deposit explanation for the current choice: 1 when the second button is
            // checked, 0 otherwise.
            case R.id.tv_tklctitle:
                if (rb_RefundFlagNo.isChecked()) {
                    presenter.showDepositDialog(1);
                } else if (rb_RefundFlagOk.isChecked()) {
                    presenter.showDepositDialog(0);
                } else {
                    presenter.showDepositDialog(0);
                }
                break;

            // Same rule for the second refund group.
            case R.id.tv_tklctitle_quick:
                if (rb_RefundFlagNo1.isChecked()) {
                    presenter.showDepositDialog(1);
                } else if (rb_RefundFlagOk1.isChecked()) {
                    presenter.showDepositDialog(0);
                } else {
                    presenter.showDepositDialog(0);
                }
                break;

            // Shows an informational dialog whose button only closes it.
            case R.id.lin_youkatip:
                DialogUtils.showDialogTwoButton(this, "温馨提示", "用油卡金额进行抵扣时，该部分金额不参与税费计算。", "", "知道了", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v) {
                    }
                });
                break;
            // Tapping the scroll area drops focus from the price, quantity, oil and receipt fields
            // and closes the keyboard; the driver deposit fields are not included.
            case R.id.scrollView:
                // 点击区域关闭软件键盘
                Edit_oilmoney.clearFocus();
                etDepositMoney.clearFocus();
                Et_money_dan.clearFocus();
                ed_setdun.clearFocus();
                Et_money_dun.clearFocus();
                ed_setjian.clearFocus();
                Et_money_jian.clearFocus();
                XUtil.closeSoftKeyboard();
                break;
            // Opens the reason picker except in alter state "2". The picked list replaces
            // selectedReasons, the free text becomes otherMsg, and the row shows the returned
            // summary, or "请选择" when nothing is picked.
            case R.id.ll_reason:
                if (!orderResp.getAlterState().equals("2")) {
                    BottomDialogUtils.reasonSelectShowDialog(this, reasonOptions, selectedReasons, otherMsg, new BottomDialogUtils.OnDialogClickListener() {

                        @Override
                        public void onPositive(Dialog dialog, View view, String s, String s1, List<ReasonResp> selectedItems) {
                            selectedReasons = selectedItems;
                            otherMsg = s;
                            if (selectedItems.size() <= 0) {
                                s1 = "请选择";
                            }
                            tv_reason_hint.setText(s1);
                        }
                    });

                }
                break;
        }
    }

    /**
     * Binds a group's first button to the "rb1" path and its second button to "rb2". The group is
     * passed along so that a repeat tap clears the right one.
     */
    public void bindRefundButtons(RadioGroup radioGroup, RadioButton rb1, RadioButton rb2) {
        rb1.setOnClickListener((View view) -> onRefundOption1Clicked(radioGroup, view));
        rb2.setOnClickListener((View view) -> onRefundOption2Clicked(radioGroup, view));
    }

}
