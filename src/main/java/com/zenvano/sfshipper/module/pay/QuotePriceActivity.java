/*
 * A quote-entry screen where a shipper picks one of three pricing modes (unit price, per weight,
 * per piece), types amounts, and optionally adds an oil-card amount and a receipt deposit.
 * initData reads the incoming extras and calls refreshPriceLayout, which lays out the screen and
 * fills the inputs; every input's TextWatcher then funnels into updatePrice. Without invoicing the
 * total is computed locally by updateDisplayMoney; with invoicing updatePrice asks
 * PaymentPresenter to calculate, and the answer comes back through showPriceDetail to be drawn by
 * showPriceDetails. The submit click validates totalMoney against the oil card, deposit and
 * configured limits, then either sends it through the presenter or returns it to the caller in a
 * result Intent.
 */
package com.zenvano.sfshipper.module.pay;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.EditTextUtil;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.MyRadioGroup;

import java.util.List;

import unnamed.OrderPayView;

/**
 * Of the OrderPayView callbacks implemented here, only showOrderBase and showPriceDetail do any
 * work; the rest have empty bodies.
 */
public class QuotePriceActivity extends XBaseActivity<PaymentPresenter> implements OrderPayView {

    @BindView(R.id.MyRadioGroup)
    MyRadioGroup MyRadioGroup;
    @BindView(R.id.tv_left)
    RelativeLayout tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ed_setdun)
    EditText ed_setdun;
    @BindView(R.id.ed_setjian)
    EditText ed_setjian;
    @BindView(R.id.lin_etm_dun)
    LinearLayout lin_etm_dun;
    @BindView(R.id.tv_sumjiner)
    TextView tv_sumjiner;
    @BindView(R.id.tv_biaoti)
    TextView tv_biaoti;
    @BindView(R.id.Et_money_dun)
    EditText Et_money_dun;
    @BindView(R.id.lin_etm_jian)
    LinearLayout lin_etm_jian;
    @BindView(R.id.Et_money_jian)
    EditText Et_money_jian;
    @BindView(R.id.Edit_oilMoney)
    EditText Edit_oilMoney;
    @BindView(R.id.lin_yk)
    LinearLayout lin_yk;
    @BindView(R.id.iv_bid1)
    TextView iv_bid1;
    @BindView(R.id.iv_bid2)
    TextView iv_bid2;
    @BindView(R.id.iv_bid3)
    TextView iv_bid3;
    @BindView(R.id.radio_t1)
    RadioButton radio_t1;
    @BindView(R.id.radio_t2)
    RadioButton radio_t2;
    @BindView(R.id.radio_t3)
    RadioButton radio_t3;
    @BindView(R.id.Et_money_dan)
    EditText Et_money_dan;
    @BindView(R.id.lin_etm_dan)
    LinearLayout lin_etm_dan;
    @BindView(R.id.tv_showEtMoney)
    TextView tv_showEtMoney;
    @BindView(R.id.lin_youkatip)
    LinearLayout lin_youkatip;
    @BindView(R.id.tvQuotationTitle)
    TextView tvQuotationTitle;
    @BindView(R.id.tvQuotationAmount)
    TextView tvQuotationAmount;
    @BindView(R.id.tvTotalPayment)
    TextView tvTotalPayment;
    @BindView(R.id.tvActualArrivalAmount)
    TextView tvActualArrivalAmount;
    @BindView(R.id.tvOilCardAmount)
    TextView tvOilCardAmount;
    @BindView(R.id.cb_stance_OilCard)
    CheckBox cb_stance_OilCard;
    @BindView(R.id.llOilCardDeduction)
    LinearLayout llOilCardDeduction;
    @BindView(R.id.tv_prepay_unload)
    TextView tv_prepay_unload;
    @BindView(R.id.cbReceiptDeposit)
    CheckBox cbReceiptDeposit;
    @BindView(R.id.tv_receipt_deposit_sign)
    TextView tv_receipt_deposit_sign;
    @BindView(R.id.lin_haveinvoiceMoney)
    LinearLayout lin_haveinvoiceMoney;
    @BindView(R.id.tvTaxDeductionAmount)
    TextView tvTaxDeductionAmount;
    @BindView(R.id.llTaxDeduction)
    LinearLayout llTaxDeduction;
    @BindView(R.id.tvTaxAdditionAmount)
    TextView tvTaxAdditionAmount;
    @BindView(R.id.llTaxAddition)
    LinearLayout llTaxAddition;
    @BindView(R.id.lin_noinvoiceMoney)
    LinearLayout lin_noinvoiceMoney;
    @BindView(R.id.llDepositSwitch)
    LinearLayout llDepositSwitch;
    @BindView(R.id.llDepositInputContainer)
    LinearLayout llDepositInputContainer;
    @BindView(R.id.edDepositMoney)
    EditText edDepositMoney;
    @BindView(R.id.tvDepositDesc)
    TextView tvDepositDesc;
    @BindView(R.id.llReceiptArrow)
    LinearLayout llReceiptArrow;
    @BindView(R.id.llReceiptCalculator)
    LinearLayout llReceiptCalculator;
    @BindView(R.id.ivReceiptArrow)
    ImageView ivReceiptArrow;


    /**
     * Last computed total as a decimal string; it is cleared to "" whenever inputs are incomplete
     * and is the value the submit branch validates and sends.
     */
    String totalMoney = "";
    private String weight;
    /**
     * Taken from the "type" extra with a default of 1; the value 2 makes initData load the order
     * through the presenter and makes submission go through presenter.completePrice instead of
     * returning an Intent result.
     */
    int priceType;
    /**
     * Boxed Boolean that refreshPriceLayout unboxes, so it must be set before that method runs;
     * initData sets it with a false default and showOrderBase sets it from resp.isOil().
     */
    Boolean hasOilCard;
    String freightHasTax;//是否含税
    /**
     * Passed unchanged to presenter.calculatePrice; set from the "taxName" extra and replaced by
     * the order's pay type in showOrderBase.
     */
    String payType;
    /**
     * Oil-card amount as typed by the user; updatePrice and the submit branch re-read it from
     * Edit_oilMoney before using it, and showOrderBase fills it from the server value converted
     * with changeF2Y.
     */
    String oilCardAmount;
    String receiptDeposit;//回单金额
    /**
     * Only showOrderBase assigns it, so it stays null unless the order was loaded; it is read only
     * by the priceType 2 check that the total must exceed it.
     */
    String deposit;//定金
    //报价方式代码：1-单价方式，2-重量方式，3-件数方式
    private int quoteCode;

    private String money;
    /**
     * Only set when priceType is 2; it is both the key for loadOrderBase and the orderNo sent with
     * completePrice.
     */
    private String orderNo;
    /**
     * 0 selects the local-total layout without tax or deposit sections, 1 selects the
     * server-calculated layout; showOrderBase parses it from the response with Integer.parseInt.
     */
    private int needInvoice = 0;//是否需要开票
    /**
     * Lowered only around the programmatic radio setChecked calls in refreshPriceLayout, so the
     * mode listener skips unchecking the oil-card and receipt boxes for a change made there rather
     * than by the user.
     */
    private boolean radioCheckEnabled = true;
    /**
     * Holds the price per weight unit, which refreshPriceLayout puts into the weight-mode price
     * field Et_money_dun, not the weight field.
     */
    String weightUnit;
    String pieceCount;
    String pieceUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quote_price;
    }

    @Override
    protected void initView() {
        // Status bar is white with dark icons, and fitsSystemWindows keeps content from drawing
        // under it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setTextColor(getResources().getColor(R.color.black));
        initListeners();
    }


    /**
     * 根据单价和重量更新价格显示
     */
    private void updatePrice(String money, String weight) {
        // Without invoicing no server call is made; the total is just price times quantity shown
        // locally.
        if (needInvoice==0){
            updateDisplayMoney(money, weight);
        }else {
            // Empty or zero price or quantity resets everything: the total text and totalMoney are
            // cleared, the oil-card and receipt checkboxes are greyed out, and a fresh
            // CalculatorPrice is rendered so the detail rows show its unset values.
            if(StringUtils.isNullString(money)||Double.parseDouble(money)==0.0||StringUtils.isNullString(weight)||
            Double.parseDouble(weight)==0.0){
                tv_showEtMoney.setText("");
                totalMoney = "";
                setOilControlsEnabled(false);
                CalculatorPrice price = new CalculatorPrice();
                showPriceDetails(price);
                return;
            }
            // Checkboxes are re-enabled only once a non-zero price and quantity exist, so extras
            // cannot be attached to an empty quote.
            setOilControlsEnabled(true);
            oilCardAmount = Edit_oilMoney.getText().toString().trim();
            receiptDeposit = edDepositMoney.getText().toString().trim();
            // Amounts go through changeY2F before sending, and each extra's boolean flag is simply
            // whether its field is non-empty; the answer arrives asynchronously through
            // showPriceDetail.
            presenter.calculatePrice(payType, freightHasTax, String.valueOf(quoteCode), StringUtils.changeY2F(money)
                    , weight, StringUtils.changeY2F(oilCardAmount), !StringUtils.isNullString(oilCardAmount), StringUtils.changeY2F(receiptDeposit), !StringUtils.isNullString(receiptDeposit));
        }
    }

    /**
     * 仅更新前端输入金额显示，不调用后端算费
     */
    private void updateDisplayMoney(String money, String weight) {
        // Both values must be non-empty and numeric, otherwise the total text and totalMoney are
        // cleared instead of computed.
        if (StringUtils.isNull(money) || StringUtils.isNull(weight)
                || !StringUtils.isDoubleOrFloat(money) || !StringUtils.isDoubleOrFloat(weight)) {
            totalMoney = "";
            tv_showEtMoney.setText("");
            return;
        }
        // ShipperUtils.ShowMoney combines price and quantity into the stored string, which is then
        // displayed with MoneyUnit.YUAN; the server path below formats with MoneyUnit.FEN instead.
        totalMoney = ShipperUtils.ShowMoney(money, weight);
        tv_showEtMoney.setText(ShipperUtils.formatMoney(totalMoney, ShipperUtils.MoneyUnit.YUAN, false));
    }

    /**
     * 根据算价结果渲染结构化报价区
     */
    private void showPriceDetails(CalculatorPrice calcPrice) {
        // The prepay and receipt amounts are shown only when the receipt box is checked and both
        // amounts parse to more than 0; any other case writes "0" to both and hides the arrow and
        // the expandable calculator.
        if (!cbReceiptDeposit.isChecked() || TextUtils.isEmpty(calcPrice.prepayAmount) || Long.parseLong(calcPrice.prepayAmount) <= 0
                ||TextUtils.isEmpty(calcPrice.receiptAmount) || Long.parseLong(calcPrice.receiptAmount) <= 0) {
            tv_prepay_unload.setText("0");
            tv_receipt_deposit_sign.setText("0");
            llReceiptArrow.setVisibility(View.GONE);
            llReceiptCalculator.setVisibility(View.GONE);
        } else {
            tv_prepay_unload.setText(ShipperUtils.formatMoney(calcPrice.prepayAmount, ShipperUtils.MoneyUnit.FEN, true));
            tv_receipt_deposit_sign.setText(ShipperUtils.formatMoney(calcPrice.receiptAmount, ShipperUtils.MoneyUnit.FEN, true));
            llReceiptArrow.setVisibility(View.VISIBLE);
        }
        // Oil-card title and deduction row follow the checkbox state, but the row appears only
        // when the server returned an oil-card amount above 0.
        if (cb_stance_OilCard.isChecked()) {
            tvQuotationTitle.setText("报价（含油卡）");
            if(!TextUtils.isEmpty(calcPrice.oilCardAmount) && Long.parseLong(calcPrice.oilCardAmount)>0) {
                tvOilCardAmount.setText(ShipperUtils.formatMoney(calcPrice.oilCardAmount, ShipperUtils.MoneyUnit.FEN, true));
                llOilCardDeduction.setVisibility(View.VISIBLE);
            }else{
                llOilCardDeduction.setVisibility(View.GONE);
            }

        } else {
            llOilCardDeduction.setVisibility(View.GONE);
            tvQuotationTitle.setText("报价");
        }

        tvQuotationAmount.setText(ShipperUtils.formatMoney(calcPrice.totalPrice , ShipperUtils.MoneyUnit.FEN, true));
        // freightHasTax "1" shows taxFee as a deduction row, any other value shows the same taxFee
        // as an addition row; exactly one of the two rows is visible afterwards.
        if (freightHasTax.equals("1")) {
            llTaxDeduction.setVisibility(View.VISIBLE);
            llTaxAddition.setVisibility(View.GONE);
            tvTaxDeductionAmount.setText(ShipperUtils.formatMoney(calcPrice.taxFee, ShipperUtils.MoneyUnit.FEN, true));
        } else {
            llTaxDeduction.setVisibility(View.GONE);
            llTaxAddition.setVisibility(View.VISIBLE);
            tvTaxAdditionAmount.setText(ShipperUtils.formatMoney(calcPrice.taxFee, ShipperUtils.MoneyUnit.FEN, true));
        }
        // summary
        tvTotalPayment.setText(ShipperUtils.formatMoney(calcPrice.payPrice, ShipperUtils.MoneyUnit.FEN, true));
        tvActualArrivalAmount.setText(ShipperUtils.formatMoney(calcPrice.arrivalPrice, ShipperUtils.MoneyUnit.FEN, true));
    }

    /**
     * Enabled state uses saturation 1 and full alpha; disabled uses saturation 0 (greyscale) and
     * alpha 0.3, both applied through a hardware layer whose Paint carries the colour filter, to
     * both the oil-card and receipt checkboxes.
     */
    private void setOilControlsEnabled(Boolean enabled) {
        if (enabled) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(1f); // 1 表示保持原色，0 表示变成黑白
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(filter);
            cb_stance_OilCard.setEnabled(true);
            cb_stance_OilCard.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            cb_stance_OilCard.setAlpha(1.0f);
            cbReceiptDeposit.setEnabled(true);
            cbReceiptDeposit.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            cbReceiptDeposit.setAlpha(1.0f);
        } else {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0f); // 1 表示保持原色，0 表示变成黑白
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(filter);
            cb_stance_OilCard.setEnabled(false);
            cb_stance_OilCard.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            cb_stance_OilCard.setAlpha(0.3f);
            cbReceiptDeposit.setEnabled(false);
            cbReceiptDeposit.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            cbReceiptDeposit.setAlpha(0.3f);
        }
    }

    private void initListeners() {
        // Checkbox listeners only toggle section visibility; recalculation happens because
        // clearing a field fires that field's TextWatcher.
        cb_stance_OilCard.setOnCheckedChangeListener((buttonView, isChecked) -> onOilCardToggled(buttonView, isChecked));
        cbReceiptDeposit.setOnCheckedChangeListener((buttonView, isChecked) -> onReceiptToggled(buttonView, isChecked));
        edDepositMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Input "." or any value below 1 is wiped, e.g. typing "0" or "0.5" clears the
                // field; the setText("") re-enters this watcher with "" which passes through and
                // triggers a recalculation with an empty deposit.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    edDepositMoney.setText("");
                    return;
                }
                // Whichever mode container is visible decides which price and quantity pair is
                // recalculated; unit-price mode always uses quantity "1".
                if (lin_etm_dan.getVisibility() == View.VISIBLE) {
                    String money = Et_money_dan.getText().toString();
                    updatePrice(money, "1");
                } else if (lin_etm_dun.getVisibility() == View.VISIBLE) {

                    String weight = ed_setdun.getText().toString();
                    String money = Et_money_dun.getText().toString();
                    updatePrice(money, weight);
                } else if (lin_etm_jian.getVisibility() == View.VISIBLE) {

                    String weight = ed_setjian.getText().toString();
                    String money = Et_money_jian.getText().toString();
                    updatePrice(money, weight);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // EditTextUtil.keepTwoDecimals runs on every keystroke; the second argument
                // differs per field (7 here, 6 for the weight-mode price, 5 for pieces, 4 for
                // weight).
                EditTextUtil.keepTwoDecimals(edDepositMoney, 7);
            }
        });
        Edit_oilMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the deposit field: a lone "." or a value under 1 is cleared, then
                // the visible mode is recalculated with the new oil-card amount.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Edit_oilMoney.setText("");
                    return;
                }
                if (lin_etm_dan.getVisibility() == View.VISIBLE) {
                    String money = Et_money_dan.getText().toString();
                    updatePrice(money, "1");
                } else if (lin_etm_dun.getVisibility() == View.VISIBLE) {

                    String weight = ed_setdun.getText().toString();
                    String money = Et_money_dun.getText().toString();
                    updatePrice(money, weight);
                } else if (lin_etm_jian.getVisibility() == View.VISIBLE) {

                    String weight = ed_setjian.getText().toString();
                    String money = Et_money_jian.getText().toString();
                    updatePrice(money, weight);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Edit_oilMoney, 7);
            }
        });
        Et_money_dan.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
                // Unit-price mode uses quantity "1", so the total equals the price; values under 1
                // are cleared first.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Et_money_dan.setText("");
                    return;
                }

                String money = Et_money_dan.getText().toString();
                updatePrice(money, "1");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Et_money_dan, 7);
            }
        });
        ed_setdun.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Weight below 1 is cleared and above 1000 is clamped, e.g. "1500" becomes "1000"
                // with the cursor moved to the end; returning here is fine because that setText
                // fires this watcher again with the clamped value.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    ed_setdun.setText("");
                    return;
                } else if (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) > 1000) {
                    ed_setdun.setText("1000");
                    ed_setdun.setSelection(ed_setdun.getText().toString().length());
                    return;
                }
                String weight = ed_setdun.getText().toString();
                String money = Et_money_dun.getText().toString();
                updatePrice(money, weight);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(ed_setdun, 4);
            }
        });
        Et_money_dun.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
                // Weight-mode price edits recalculate with the current weight field; the weight
                // watcher does the mirror-image call.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Et_money_dun.setText("");
                    return;
                }
                String money = Et_money_dun.getText().toString();
                String weight = ed_setdun.getText().toString();
                updatePrice(money, weight);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Et_money_dun, 6);
            }
        });

        ed_setjian.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    ed_setjian.setText("");
                    return;
                } else if (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) > 10000) {
                    ed_setjian.setText("10000");
                    ed_setjian.setSelection(ed_setjian.getText().toString().length());
                    return;
                }
                String weight = ed_setjian.getText().toString();

                String money = Et_money_jian.getText().toString();

                updatePrice(money, weight);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(ed_setjian, 5);
            }
        });
        Et_money_jian.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Per-piece price below 1 is cleared, otherwise recalculated against the current
                // piece count.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Et_money_jian.setText("");
                    return;
                }
                String money = Et_money_jian.getText().toString();
                String weight = ed_setjian.getText().toString();
                updatePrice(money, weight);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Et_money_jian, 7);
            }
        });

        //选中报价方式
        MyRadioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Each mode sets quoteCode, shows only its own input container, recalculates from
                // that mode's fields and focuses its price field.
                if (checkedId == R.id.radio_t1) {
                    quoteCode = 1;
                    lin_etm_dan.setVisibility(View.VISIBLE);
                    lin_etm_jian.setVisibility(View.GONE);
                    lin_etm_dun.setVisibility(View.GONE);
                    String money = Et_money_dan.getText().toString();
                    updatePrice(money, "1");
                    // For an invoiced order a user-driven mode change clears both extras, since
                    // amounts entered for the previous mode no longer match the new total.
                    if(needInvoice == 1 && radioCheckEnabled){
                        cb_stance_OilCard.setChecked(false);
                        cbReceiptDeposit.setChecked(false);
                    }
                    Et_money_dan.requestFocus();
                }
                if (checkedId == R.id.radio_t2) {
                    quoteCode = 2;
                    lin_etm_dun.setVisibility(View.VISIBLE);
                    lin_etm_dan.setVisibility(View.GONE);
                    lin_etm_jian.setVisibility(View.GONE);
                    String money = ed_setdun.getText().toString();
                    String weight = Et_money_dun.getText().toString();
                    // The price field Et_money_dun is read into the local named weight and passed
                    // first, so updatePrice still receives price then quantity.
                    updatePrice(weight, money);
                    if(needInvoice == 1 && radioCheckEnabled){
                        cb_stance_OilCard.setChecked(false);
                        cbReceiptDeposit.setChecked(false);
                    }
                    Et_money_dun.requestFocus();
                }
                if (checkedId == R.id.radio_t3) {
                    quoteCode = 3;
                    lin_etm_jian.setVisibility(View.VISIBLE);
                    lin_etm_dan.setVisibility(View.GONE);
                    lin_etm_dun.setVisibility(View.GONE);
                    String money = ed_setjian.getText().toString();
                    String weight = Et_money_jian.getText().toString();
                    // As in weight mode, the piece-mode price is passed first and the piece count
                    // second despite the local names.
                    updatePrice(weight, money);
                    if(needInvoice == 1 && radioCheckEnabled){
                        cb_stance_OilCard.setChecked(false);
                        cbReceiptDeposit.setChecked(false);
                    }
                    Et_money_jian.requestFocus();
                }
            }
        });
    }

    /**
     * Rebuilds the layout from the fields set by initData or showOrderBase, then restores the
     * selected mode and its inputs; the setText calls fire the TextWatchers, so pricing is
     * recalculated along the way as well as by the explicit updatePrice calls.
     */
    private void refreshPriceLayout() {

        // Non-invoiced layout keeps the checkboxes enabled, hides the tax tip and the whole
        // deposit section; only the title text depends on priceType.
        if (needInvoice == 0) {
            setOilControlsEnabled(true);
            lin_noinvoiceMoney.setVisibility(View.VISIBLE);
            lin_haveinvoiceMoney.setVisibility(View.GONE);
            if (priceType == 2) {
                tv_title.setText("价格补全");
            } else {
                tv_title.setText("到车报价");
            }
            tv_biaoti.setText("我的出价");
            tv_sumjiner.setText("合计：");
            lin_youkatip.setVisibility(View.GONE);
            //hide deposit section
            llDepositSwitch.setVisibility(View.GONE);
            llDepositInputContainer.setVisibility(View.GONE);
            tvDepositDesc.setVisibility(View.GONE);
        } else {
            // Invoiced layout starts with checkboxes disabled until updatePrice sees a non-zero
            // price and quantity, and labels the amount as tax-inclusive or tax-exclusive from
            // freightHasTax "0".
            setOilControlsEnabled(false);
            lin_noinvoiceMoney.setVisibility(View.GONE);
            lin_haveinvoiceMoney.setVisibility(View.VISIBLE);
            if (priceType == 2) {
                tv_title.setText("价格补全");
            } else {
                tv_title.setText("我的出价");
            }
            tv_sumjiner.setText("支付金额合计：");

            if (freightHasTax.equals("0")) {
                tv_biaoti.setText("订单不含税报价金额");
            } else {
                tv_biaoti.setText("订单含税报价金额");
            }
            lin_youkatip.setVisibility(View.VISIBLE);
            llDepositSwitch.setVisibility(View.VISIBLE);
            // An empty or zero receiptDeposit unchecks the receipt box and hides its inputs;
            // otherwise the saved value is put back and the box is checked.
            if (StringUtils.isNull(receiptDeposit) || Double.parseDouble(receiptDeposit) == 0) {
                edDepositMoney.setText("");
                cbReceiptDeposit.setChecked(false);
                llDepositInputContainer.setVisibility(View.GONE);
                tvDepositDesc.setVisibility(View.GONE);
            } else {
                edDepositMoney.setText(receiptDeposit);
                cbReceiptDeposit.setChecked(true);
                llDepositInputContainer.setVisibility(View.VISIBLE);
                tvDepositDesc.setVisibility(View.VISIBLE);
            }
        }
        // Setting the checkbox fires onOilCardToggled, which for false also clears the oil-card
        // field; a zero saved amount is not written back.
        cb_stance_OilCard.setChecked(hasOilCard);
        if (hasOilCard) {
            lin_yk.setVisibility(View.VISIBLE);
            if (!StringUtils.isNull(oilCardAmount) && Double.parseDouble(oilCardAmount) != 0) {
                Edit_oilMoney.setText(oilCardAmount);
            }
        } else {
            lin_yk.setVisibility(View.GONE);
        }
        //报价方式为0时按1处理
        if (quoteCode == 1 || quoteCode == 0) {
            ed_setdun.setText(weight);
            // Lowering the flag around setChecked keeps the mode listener from unchecking the
            // extras just restored above.
            radioCheckEnabled = false;
            radio_t1.setChecked(true);
            radioCheckEnabled = true;
            lin_etm_dan.setVisibility(View.VISIBLE);
            Et_money_dan.setText(money);
            updatePrice(money, "1");
        } else if (quoteCode == 2) {
            radioCheckEnabled = false;
            radio_t2.setChecked(true);
            radioCheckEnabled = true;
            lin_etm_dun.setVisibility(View.VISIBLE);
            // Restores the weight-mode pair: weightUnit goes into the price field and weight into
            // the quantity field before recalculating with the same pair.
            Et_money_dun.setText(weightUnit);
            ed_setdun.setText(weight);
            updatePrice(weightUnit, weight);
        } else if (quoteCode == 3) {
            radioCheckEnabled = false;
            radio_t3.setChecked(true);
            radioCheckEnabled = true;
            lin_etm_jian.setVisibility(View.VISIBLE);
            Et_money_jian.setText(pieceUnit);
            ed_setjian.setText(pieceCount);
            updatePrice(pieceUnit, pieceCount);
        }
    }

    /**
     * Shows or hides the oil-card input; unchecking also clears the field, which fires its
     * TextWatcher and recalculates without oil card.
     */
    private void onOilCardToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            lin_yk.setVisibility(View.VISIBLE);
            Edit_oilMoney.requestFocus();
            if (needInvoice == 1){
                tvQuotationTitle.setText("报价（含油卡）");
            }
        } else {
            Edit_oilMoney.setText("");
            lin_yk.setVisibility(View.GONE);
            if (needInvoice == 1){
                tvQuotationTitle.setText("报价");
            }
        }
    }
    /**
     * Unchecking hides the deposit input and clears it, which triggers the deposit watcher to
     * recalculate without a deposit.
     */
    private void onReceiptToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            llDepositInputContainer.setVisibility(View.VISIBLE);
            tvDepositDesc.setVisibility(View.VISIBLE);
        } else {
            llDepositInputContainer.setVisibility(View.GONE);
            tvDepositDesc.setVisibility(View.GONE);
            edDepositMoney.setText("");
        }
    }

    @Override
    public void showOrderBase(OrderBaseResp resp) {
        // Replaces the values from the extras with the order's data, then rebuilds the whole
        // layout.
        freightHasTax = resp.getFreightHasTax();
        payType = resp.getPayType();
        String fee = resp.getOilCardAmount();
        // The server oil-card amount is converted with changeF2Y into the form the input field and
        // the later changeY2F calls expect.
        oilCardAmount = StringUtils.changeF2Y(fee);
        String isOil = resp.isOil();
        hasOilCard = isOil.equals("1") ? true : false;
        // Integer.parseInt throws if getNeedInvoice() is null or not numeric.
        needInvoice = Integer.parseInt(resp.getNeedInvoice());
        // deposit amount from server
        deposit = StringUtils.changeF2Y(resp.getDeposit());
        refreshPriceLayout();
    }

    @Override
    protected void initData() {
        // With no extras nothing is initialised and refreshPriceLayout never runs from here.
        Bundle bund = getIntent().getExtras();
        if (null != bund) {
            priceType = bund.getInt("type", 1);
            // loadOrderBase is issued before the remaining extras are read; its response reaches
            // showOrderBase, which overwrites some of them and refreshes again.
            if (priceType == 2) {
                orderNo = bund.getString("orderNo");
                presenter.loadOrderBase(orderNo);
            }
            quoteCode = bund.getInt("quoteCode", 1);
            // A quoteCode of 0 is treated as unit-price mode (1).
            if(quoteCode == 0){
                quoteCode = 1;
            }
            money = bund.getString("Money", "");
            weight = bund.getString("Weight", "");
            weightUnit = bund.getString("WeightUnit", "");
            pieceCount = bund.getString("Piece", "");
            pieceUnit = bund.getString("PieceUnit", "");
            payType = bund.getString("taxName", "");
            freightHasTax = bund.getString("taxHave", "");
            oilCardAmount = bund.getString("OilCard", "");
            hasOilCard = bund.getBoolean("isOil", false);
            receiptDeposit = bund.getString("Receipt", "");
            // NeedInvoice is read from the Intent directly rather than from bund, with 0 as the
            // default.
            needInvoice = getIntent().getIntExtra("NeedInvoice", 0);
            refreshPriceLayout();
        }
    }

    @Override
    public void showPriceDetail(CalculatorPrice result){
        totalMoney = StringUtils.changeF2Y(String.valueOf(result.totalPrice));
        if (result.oilCardExceedLimit) {
            Edit_oilMoney.setText("");
            // An over-limit oil card is cleared and the toast shows the stored ratio as a
            // percentage, e.g. an oilRatio of 0.3 prints "30%"; the clear re-triggers the oil
            // watcher and a new calculation.
            ToastUtil.showToast("油卡金额已超出实际到车价格的" + String.format("%.0f%%", SpUtil.getFloat("oilRatio") * 100f));
        }
        if (result.receiptAmountExceedLimit) {
            edDepositMoney.setText("");
            ToastUtil.showToast("回单押金已超过实际到车价格的" + String.format("%.0f%%", SpUtil.getFloat("receiptRatio") * 100f));
        }
        // Details are drawn from this result even when a field was just cleared; the follow-up
        // calculation replaces them.
        showPriceDetails(result);
    }
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showPayDetails(PayDetailsResp resp) {

    }

    @Override
    public void showPayOrder(XBaseBean<OrderPay> ss) {

    }

    @Override
    public void showReasons(List<ReasonResp> reasons) {
    }

    @Override
    public void showBaseResult(XBaseBean ss) {

    }

    @Override
    public void showText(String message) {
    }

    /**
     * The presenter delivers its results back through this activity's OrderPayView callbacks.
     */
    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter(this);
    }

    @OnClick({R.id.tv_left, R.id.bt_nextstep, R.id.scrollView, R.id.lin_youkatip, R.id.llReceiptArrow})
    public void onViewClicked(View view) {
        // Clicks rejected by XUtil.isFastClick() are dropped before any branch runs.
        if(!XUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_receipt_arrow:
                // expand/collapse receipt calculator details
                if (cbReceiptDeposit.isChecked() && !StringUtils.isNull(edDepositMoney.getText().toString().trim())) {
                    // The receipt calculator toggles open or closed only while the receipt box is
                    // checked and a deposit is entered, swapping the arrow icon to match.
                    if (llReceiptCalculator.getVisibility() != View.VISIBLE) {
                        llReceiptCalculator.setVisibility(View.VISIBLE);
                        ivReceiptArrow.setBackgroundResource(R.drawable.icon_quote_arrow_up);
                    } else {
                        llReceiptCalculator.setVisibility(View.GONE);
                        ivReceiptArrow.setBackgroundResource(R.drawable.icon_quote_arrow_down);
                    }
                }
                break;
            // Closes the keyboard first so it does not stay up after the screen finishes.
            case R.id.tv_left:
                XUtil.closeSoftKeyboard();
                finish();
                break;

            case R.id.lin_youkatip:
                // Informational dialog only; its positive handler does nothing.
                DialogUtils.showDialogTwoButton(this, "温馨提示", "用油卡金额进行抵扣时，该部分金额不参与税费计算。", "", "知道了", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View view) {
                    }
                });
                break;
            case R.id.btn_sign:
                // The mode is read from the radio buttons; num is set only for weight or piece
                // mode, and no selection falls back to quoteCode "1".
                CreatePrice createPrice = new CreatePrice();
                if (radio_t1.isChecked()) {
                    createPrice.quoteCode = "1";
                } else if (radio_t2.isChecked()) {
                    createPrice.quoteCode = "2";
                    createPrice.num = ed_setdun.getText().toString();
                } else if (radio_t3.isChecked()) {
                    createPrice.quoteCode = "3";
                    createPrice.num = ed_setjian.getText().toString();
                } else {
                    createPrice.quoteCode = "1";
                }
                // A total of "0" or "0.00" is treated as empty, which skips the minimum and ratio
                // checks that require a non-empty total.
                String value2 = totalMoney;
                if (value2.equals("0") || value2.equals("0.00")) {
                    value2 = "";
                }

                oilCardAmount = Edit_oilMoney.getText().toString().trim();
                // The total must be at least the configured deliveryAmount, and with the oil card
                // checked it must exceed the oil-card amount, e.g. total 500 with oil card 500 is
                // rejected.
                if (!StringUtils.isNull(value2) && Double.parseDouble(value2) < SpUtil.getFloat("deliveryAmount")) {
                    ToastUtil.showToast("您的价格过低，请输入合理的到车价格");
                    return;
                }else if (cb_stance_OilCard.isChecked() && !StringUtils.isNullNum(value2) && !StringUtils.isNullNum(oilCardAmount) && Double.parseDouble(value2) <= Double.parseDouble(oilCardAmount)) {
                    ToastUtil.showToast("到车报价不能低于油卡金额");
                    return;
                }if (needInvoice == 1) {
                    boolean cbChecked = cbReceiptDeposit.isChecked();
                    String depositInput = edDepositMoney.getText().toString().trim();
                    receiptDeposit = depositInput;
                    if (cbChecked) {
                        if (StringUtils.isNull(depositInput)) {
                            ToastUtil.showToast("请输入回单押金");
                            return;
                        }
                        double amount = StringUtils.isNull(value2) ? 0 : Double.parseDouble(value2);
                        double depositValue = Double.parseDouble(depositInput);
                        if (amount <= depositValue) {
                            ToastUtil.showToast("到车报价不能低于回单押金");
                            return;
                        }
                        if (cb_stance_OilCard.isChecked() && !StringUtils.isNullNum(oilCardAmount) && amount <= Double.parseDouble(oilCardAmount) + depositValue) {
                            ToastUtil.showToast("到车报价不能低于油卡金额+回单押金");
                            return;
                        }
                    }
                }
                // Flags are "1" or "0" from the checkbox states and are set for both submission
                // paths.
                createPrice.isOil = cb_stance_OilCard.isChecked() ? "1" : "0";
                // is receipt deposit 1 : yes, 0 : no
                createPrice.isReceiptAmount = cbReceiptDeposit.isChecked() ? "1" : "0";
                if (priceType == 2) {
                    // For a loaded order the total must be strictly above the server deposit; the
                    // check runs only when both parse as numbers.
                    if (!StringUtils.isNull(deposit) && !StringUtils.isNull(value2) && StringUtils.isDoubleOrFloat(value2) && StringUtils.isDoubleOrFloat(deposit) && Double.parseDouble(deposit) >= Double.parseDouble(value2)) {
                        ToastUtil.showToast("到车报价不能低于车方定金/押金");
                        return;
                    }
                    // Amounts in this branch are all converted with changeY2F; price is set only
                    // for weight or piece mode, so unit-price mode relies on totalPrice alone.
                    if (radio_t2.isChecked()) {
                        //按重量计费，需要同时提交Money和Weight
                        createPrice.price = StringUtils.changeY2F(StringUtils.EtidToStr(Et_money_dun));
                    } else if (radio_t3.isChecked()) {
                        //按件数计费，需要同时提交Money和Piece
                        createPrice.price = StringUtils.changeY2F(StringUtils.EtidToStr(Et_money_jian));
                    }
                    createPrice.oilCardAmount = cb_stance_OilCard.isChecked() ? StringUtils.changeY2F(oilCardAmount) : "";
                    createPrice.receiptAmount = cbReceiptDeposit.isChecked() ? StringUtils.changeY2F(receiptDeposit) : "";
                    createPrice.totalPrice = StringUtils.changeY2F(value2);
                    createPrice.orderNo = orderNo;
                    createPrice.needInvoice = needInvoice + "";

                    // Submission goes to the server with the order number; this branch does not
                    // finish the activity.
                    presenter.completePrice(createPrice);
                } else {
                    //按重量计费，需要同时提交Money和Weight
                    if (radio_t2.isChecked()) {
                        createPrice.price = StringUtils.EtidToStr(Et_money_dun);
                    }else if (radio_t3.isChecked()) {
                        //按件数计费，需要同时提交Money和Piece
                        createPrice.price = StringUtils.EtidToStr(Et_money_jian);
                    }

                    Intent intent = new Intent();
                    // Outside priceType 2 the amounts are returned as entered, without changeY2F,
                    // and an unchecked extra is sent as "".
                    createPrice.totalPrice = value2;
                    createPrice.oilCardAmount = cb_stance_OilCard.isChecked() ? oilCardAmount : "";
                    createPrice.receiptAmount = cbReceiptDeposit.isChecked() ? receiptDeposit : "";
                    intent.putExtra("CreatePrice", createPrice);
                    // The caller receives CreatePrice under result code 1011, and the screen
                    // closes.
                    setResult(1011, intent);
                    finish();
                }
                break;
            // Tapping the scroll area clears focus from all six amount fields and hides the
            // keyboard.
            case R.id.scrollView:
                //隐藏输入法键盘
                Edit_oilMoney.clearFocus();
                Et_money_dan.clearFocus();
                ed_setdun.clearFocus();
                Et_money_dun.clearFocus();
                ed_setjian.clearFocus();
                Et_money_jian.clearFocus();
                XUtil.closeSoftKeyboard();
                break;
            default:
                break;
        }
    }

}
