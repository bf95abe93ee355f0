/*
 * Connects the quote-price activity to its inflated layout. The constructor looks up each required
 * view by resource id, casts it to the expected widget type and stores it in a field of the
 * activity. It also attaches debounced click listeners to five views, all of which forward to the
 * activity's single onViewClicked handler. Those five views are kept in this object's own fields
 * so that unbind can detach their listeners later. unbind may run only once after construction,
 * and it nulls every activity field the constructor filled.
 */
package com.zenvano.sfshipper.module.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.MyRadioGroup;

public class QuotePriceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private QuotePriceActivity target;

  /**
   * This field and the four below hold only the views that received click listeners, because
   * unbind needs them to remove those listeners.
   */
  private View tvLeftView;

  private View linYoukatipView;

  private View llReceiptArrowView;

  private View btnSignView;

  /**
   * Despite the name, this only holds the view with id scrollView for listener removal; the
   * activity gets no field for it.
   */
  private View scrollView;

  @UiThread
  public QuotePriceActivity_ViewBinding(final QuotePriceActivity target, View source) {
    this.target = target;

    View view;
    // The description string only shows up in the exception message when the view is absent, so it
    // names both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", RelativeLayout.class);
    // Kept so unbind can clear the listener even after the activity's own field has been nulled.
    tvLeftView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view, which is what lets one method serve all five
        // clickable views.
        target.onViewClicked(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvActualArrivalAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_arrival_amount, "field 'tvActualArrivalAmount'", TextView.class);
    target.tvQuotationTitle = Utils.findRequiredViewAsType(source, R.id.tv_quotation_title, "field 'tvQuotationTitle'", TextView.class);
    target.tvQuotationAmount = Utils.findRequiredViewAsType(source, R.id.tv_quotation_amount, "field 'tvQuotationAmount'", TextView.class);
    target.llTaxDeduction = Utils.findRequiredViewAsType(source, R.id.ll_tax_deduction, "field 'llTaxDeduction'", LinearLayout.class);
    target.tvTaxDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_deduction_amount, "field 'tvTaxDeductionAmount'", TextView.class);
    target.llOilCardDeduction = Utils.findRequiredViewAsType(source, R.id.ll_oil_card_deduction, "field 'llOilCardDeduction'", LinearLayout.class);
    target.tvOilCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_oil_card_amount, "field 'tvOilCardAmount'", TextView.class);
    target.llTaxAddition = Utils.findRequiredViewAsType(source, R.id.ll_tax_addition, "field 'llTaxAddition'", LinearLayout.class);
    target.tvTaxAdditionAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_addition_amount, "field 'tvTaxAdditionAmount'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    target.lin_haveinvoiceMoney = Utils.findRequiredViewAsType(source, R.id.lin_haveinvoiceMoney, "field 'lin_haveinvoiceMoney'", LinearLayout.class);
    target.lin_noinvoiceMoney = Utils.findRequiredViewAsType(source, R.id.lin_noinvoiceMoney, "field 'lin_noinvoiceMoney'", LinearLayout.class);
    target.Et_money_dan = Utils.findRequiredViewAsType(source, R.id.Et_money_dan, "field 'Et_money_dan'", EditText.class);
    target.Et_money_dun = Utils.findRequiredViewAsType(source, R.id.Et_money_dun, "field 'Et_money_dun'", EditText.class);
    target.ed_setdun = Utils.findRequiredViewAsType(source, R.id.ed_setdun, "field 'ed_setdun'", EditText.class);
    target.Et_money_jian = Utils.findRequiredViewAsType(source, R.id.Et_money_jian, "field 'Et_money_jian'", EditText.class);
    target.ed_setjian = Utils.findRequiredViewAsType(source, R.id.ed_setjian, "field 'ed_setjian'", EditText.class);
    target.tv_showEtMoney = Utils.findRequiredViewAsType(source, R.id.tv_showEtMoney, "field 'tv_showEtMoney'", TextView.class);
    // The field and the id share the name of the MyRadioGroup class, and the lookup casts to that
    // custom class.
    target.MyRadioGroup = Utils.findRequiredViewAsType(source, R.id.MyRadioGroup, "field 'MyRadioGroup'", MyRadioGroup.class);
    // These iv_bid fields are cast to TextView, so the layout must use a TextView (or subclass) at
    // each of these ids, or the cast throws.
    target.iv_bid3 = Utils.findRequiredViewAsType(source, R.id.iv_bid3, "field 'iv_bid3'", TextView.class);
    target.iv_bid2 = Utils.findRequiredViewAsType(source, R.id.iv_bid2, "field 'iv_bid2'", TextView.class);
    target.tv_biaoti = Utils.findRequiredViewAsType(source, R.id.tv_biaoti, "field 'tv_biaoti'", TextView.class);
    target.tv_sumjiner = Utils.findRequiredViewAsType(source, R.id.tv_sumjiner, "field 'tv_sumjiner'", TextView.class);
    target.iv_bid1 = Utils.findRequiredViewAsType(source, R.id.iv_bid1, "field 'iv_bid1'", TextView.class);
    target.radio_t3 = Utils.findRequiredViewAsType(source, R.id.radio_t3, "field 'radio_t3'", RadioButton.class);
    target.radio_t2 = Utils.findRequiredViewAsType(source, R.id.radio_t2, "field 'radio_t2'", RadioButton.class);
    target.radio_t1 = Utils.findRequiredViewAsType(source, R.id.radio_t1, "field 'radio_t1'", RadioButton.class);
    target.lin_etm_dan = Utils.findRequiredViewAsType(source, R.id.lin_etm_dan, "field 'lin_etm_dan'", LinearLayout.class);
    target.lin_etm_dun = Utils.findRequiredViewAsType(source, R.id.lin_etm_dun, "field 'lin_etm_dun'", LinearLayout.class);
    target.lin_etm_jian = Utils.findRequiredViewAsType(source, R.id.lin_etm_jian, "field 'lin_etm_jian'", LinearLayout.class);
    target.tv_prepay_unload = Utils.findRequiredViewAsType(source, R.id.tv_prepay_unload, "field 'tv_prepay_unload'", TextView.class);
    target.tv_receipt_deposit_sign = Utils.findRequiredViewAsType(source, R.id.tv_receipt_deposit_sign, "field 'tv_receipt_deposit_sign'", TextView.class);
    target.cb_stance_OilCard = Utils.findRequiredViewAsType(source, R.id.cb_stance_OilCard, "field 'cb_stance_OilCard'", CheckBox.class);
    target.lin_yk = Utils.findRequiredViewAsType(source, R.id.lin_yk, "field 'lin_yk'", LinearLayout.class);
    // Same pattern as tv_left: a single lookup both fills the activity field and gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.lin_youkatip, "field 'lin_youkatip' and method 'onViewClicked'");
    target.lin_youkatip = Utils.castView(view, R.id.lin_youkatip, "field 'lin_youkatip'", LinearLayout.class);
    linYoukatipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.Edit_oilMoney = Utils.findRequiredViewAsType(source, R.id.Edit_oilMoney, "field 'Edit_oilMoney'", EditText.class);
    target.llDepositSwitch = Utils.findRequiredViewAsType(source, R.id.ll_deposit_switch, "field 'llDepositSwitch'", LinearLayout.class);
    target.cbReceiptDeposit = Utils.findRequiredViewAsType(source, R.id.cb_receipt_deposit, "field 'cbReceiptDeposit'", CheckBox.class);
    target.tvDepositDesc = Utils.findRequiredViewAsType(source, R.id.tv_deposit_desc, "field 'tvDepositDesc'", TextView.class);
    target.llDepositInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_deposit_input_container, "field 'llDepositInputContainer'", LinearLayout.class);
    target.llReceiptCalculator = Utils.findRequiredViewAsType(source, R.id.ll_receipt_calculator, "field 'llReceiptCalculator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_receipt_arrow, "field 'llReceiptArrow' and method 'onViewClicked'");
    target.llReceiptArrow = Utils.castView(view, R.id.ll_receipt_arrow, "field 'llReceiptArrow'", LinearLayout.class);
    llReceiptArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivReceiptArrow = Utils.findRequiredViewAsType(source, R.id.iv_receipt_arrow, "field 'ivReceiptArrow'", ImageView.class);
    target.edDepositMoney = Utils.findRequiredViewAsType(source, R.id.ed_deposit_money, "field 'edDepositMoney'", EditText.class);
    // btn_sign is bound only for its click, with no activity field, so the activity can reach it
    // only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onViewClicked'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view is likewise bound only for clicks, so taps on its area also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.scrollView, "method 'onViewClicked'");
    scrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotePriceActivity target = this.target;
    // Makes a second call fail loudly instead of running again on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are touched, so the binding counts as unbound even if a
    // later line throws.
    this.target = null;

    // Nulling these releases the activity's references to the layout's views, so the views are not
    // held through the activity after unbinding.
    target.tv_left = null;
    target.tv_title = null;
    target.tvActualArrivalAmount = null;
    target.tvQuotationTitle = null;
    target.tvQuotationAmount = null;
    target.llTaxDeduction = null;
    target.tvTaxDeductionAmount = null;
    target.llOilCardDeduction = null;
    target.tvOilCardAmount = null;
    target.llTaxAddition = null;
    target.tvTaxAdditionAmount = null;
    target.tvTotalPayment = null;
    target.lin_haveinvoiceMoney = null;
    target.lin_noinvoiceMoney = null;
    target.Et_money_dan = null;
    target.Et_money_dun = null;
    target.ed_setdun = null;
    target.Et_money_jian = null;
    target.ed_setjian = null;
    target.tv_showEtMoney = null;
    target.MyRadioGroup = null;
    target.iv_bid3 = null;
    target.iv_bid2 = null;
    target.tv_biaoti = null;
    target.tv_sumjiner = null;
    target.iv_bid1 = null;
    target.radio_t3 = null;
    target.radio_t2 = null;
    target.radio_t1 = null;
    target.lin_etm_dan = null;
    target.lin_etm_dun = null;
    target.lin_etm_jian = null;
    target.tv_prepay_unload = null;
    target.tv_receipt_deposit_sign = null;
    target.cb_stance_OilCard = null;
    target.lin_yk = null;
    target.lin_youkatip = null;
    target.Edit_oilMoney = null;
    target.llDepositSwitch = null;
    target.cbReceiptDeposit = null;
    target.tvDepositDesc = null;
    target.llDepositInputContainer = null;
    target.llReceiptCalculator = null;
    target.llReceiptArrow = null;
    target.ivReceiptArrow = null;
    target.edDepositMoney = null;

    // Each anonymous listener captured target, so removing them breaks the link from these views
    // back to the activity. The holder fields are nulled afterwards so this object keeps no views
    // either.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    linYoukatipView.setOnClickListener(null);
    linYoukatipView = null;
    llReceiptArrowView.setOnClickListener(null);
    llReceiptArrowView = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    scrollView.setOnClickListener(null);
    scrollView = null;
  }
}
