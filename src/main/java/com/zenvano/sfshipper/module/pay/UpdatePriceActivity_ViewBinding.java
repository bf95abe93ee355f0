/*
 * Connects the views of the price-update screen's layout to the fields of an UpdatePriceActivity,
 * and later disconnects them. The constructor looks up each view by resource id inside the given
 * root view, checks its type and stores it in the matching target field. It also wires eight views
 * so that a tap calls the activity's onViewClicked. unbind() reverses all of it: it clears every
 * field, detaches each click listener and drops the binding's own references. It can be called
 * only once per binding.
 */
package com.zenvano.sfshipper.module.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.CilckableLinearLayout;
import com.zenvano.sfshipper.util.view.MyRadioGroup;

/**
 * Implements the Butter Knife Unbinder contract: the activity keeps this object from the moment it
 * binds its views and calls unbind() once when it no longer needs them.
 */
public class UpdatePriceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in. It is non-null from construction until the
   * first unbind(), and unbind() checks it to detect a second call.
   */
  private UpdatePriceActivity target;

  // Views with click listeners, released in unbind()
  private View viewTvLeft;

  /**
   * Like the other view fields below, this keeps the exact view that received a listener so
   * unbind() can detach it without another id lookup.
   */
  private View viewBtOk;

  private View viewLlReason;

  private View viewLinYoukatip;

  private View viewTvTklctitle;

  private View viewTvTklctitleQuick;

  private View viewLlReceiptArrow;

  /**
   * Holds the only view that is wired for clicks but not stored in any activity field, so this
   * reference is the sole way unbind() can reach it.
   */
  private View viewScrollView;

  /**
   * Must run on the main thread because it attaches listeners to live views. A missing id or a
   * view of the wrong class throws during construction, which leaves the activity only partly
   * bound.
   */
  @UiThread
  public UpdatePriceActivity_ViewBinding(final UpdatePriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description becomes part of that error so it names the field and method affected.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'tv_left' and method 'onViewClicked'");
    // castView checks that the view found is a RelativeLayout before storing it. The lookup uses
    // R.id.ShowBack, so the layout must define that id even though the field is called tv_left.
    target.tv_left = Utils.castView(view, R.id.ShowBack, "field 'tv_left'", RelativeLayout.class);
    // The uncast View is kept separately because unbind() clears target.tv_left first and still
    // needs this reference to remove the listener.
    viewTvLeft = view;
    // DebouncingOnClickListener from Butter Knife drops a click that follows another too quickly,
    // so a fast double tap produces one onViewClicked call. All eight listeners forward the tapped
    // view unchanged, so that view is the only thing telling the activity which control was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, and it is used for
    // views that need a field but no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'bt_ok' and method 'onViewClicked'");
    target.bt_ok = Utils.castView(view, R.id.bt_ok, "field 'bt_ok'", Button.class);
    viewBtOk = view;
    // A tap on bt_ok reaches the same onViewClicked as the back control, so pressing it twice
    // quickly is filtered here before the activity ever sees the second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_price_change = Utils.findRequiredViewAsType(source, R.id.ll_price_change, "field 'll_price_change'", LinearLayout.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_price_state = Utils.findRequiredViewAsType(source, R.id.tv_price_state, "field 'tv_price_state'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // If the layout gives et_price a view that is not an EditText, binding fails here instead of
    // later in the activity code that uses the field.
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.lin_hui2 = Utils.findRequiredViewAsType(source, R.id.lin_hui2, "field 'lin_hui2'", CilckableLinearLayout.class);
    target.lin_hui1 = Utils.findRequiredViewAsType(source, R.id.lin_hui1, "field 'lin_hui1'", CilckableLinearLayout.class);
    // ll_reason is a CilckableLinearLayout, and the cast below requires the layout to declare that
    // exact custom class or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'll_reason' and method 'onViewClicked'");
    target.ll_reason = Utils.castView(view, R.id.ll_reason, "field 'll_reason'", CilckableLinearLayout.class);
    viewLlReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_revenue_info = Utils.findRequiredViewAsType(source, R.id.ll_revenue_info, "field 'll_revenue_info'", LinearLayout.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_yy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tv_yy'", TextView.class);
    target.tv_reality_price = Utils.findRequiredViewAsType(source, R.id.tv_reality_price, "field 'tv_reality_price'", TextView.class);
    target.tv_revenue_cost = Utils.findRequiredViewAsType(source, R.id.tv_revenue_cost, "field 'tv_revenue_cost'", TextView.class);
    target.tv_reason_hint = Utils.findRequiredViewAsType(source, R.id.tv_reason_hint, "field 'tv_reason_hint'", TextView.class);
    target.tv_oldaccount = Utils.findRequiredViewAsType(source, R.id.tv_oldaccount, "field 'tv_oldaccount'", TextView.class);
    // Ids that are both stored and clicked go through findRequiredView and then castView, so a
    // single lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.lin_youkatip, "field 'lin_youkatip' and method 'onViewClicked'");
    target.lin_youkatip = Utils.castView(view, R.id.lin_youkatip, "field 'lin_youkatip'", LinearLayout.class);
    viewLinYoukatip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_showEtMoney = Utils.findRequiredViewAsType(source, R.id.tv_showEtMoney, "field 'tv_showEtMoney'", TextView.class);
    target.tvActualArrivalAmount = Utils.findRequiredViewAsType(source, R.id.tvActualArrivalAmount, "field 'tvActualArrivalAmount'", TextView.class);
    target.tv_oldmsg = Utils.findRequiredViewAsType(source, R.id.tv_oldmsg, "field 'tv_oldmsg'", TextView.class);
    // This field is filled from R.id.Edit_deposit, not from an id matching its own name. Renaming
    // either the field or the id means updating this line and the matching null assignment in
    // unbind().
    target.tv_driverdeposit = Utils.findRequiredViewAsType(source, R.id.Edit_deposit, "field 'tv_driverdeposit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tklctitle, "field 'tv_tklctitle' and method 'onViewClicked'");
    target.tv_tklctitle = Utils.castView(view, R.id.tv_tklctitle, "field 'tv_tklctitle'", TextView.class);
    viewTvTklctitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_tklctitle and tv_tklctitle_quick are separate views with separate listeners, yet both end
    // up in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_tklctitle_quick, "field 'tv_tklctitle_quick' and method 'onViewClicked'");
    target.tv_tklctitle_quick = Utils.castView(view, R.id.tv_tklctitle_quick, "field 'tv_tklctitle_quick'", TextView.class);
    viewTvTklctitleQuick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_driverdeposit1 is typed EditText despite its prefix, and the cast checks it against
    // EditText.
    target.tv_driverdeposit1 = Utils.findRequiredViewAsType(source, R.id.tv_driverdeposit1, "field 'tv_driverdeposit1'", EditText.class);
    target.radio_t1 = Utils.findRequiredViewAsType(source, R.id.radio_t1, "field 'radio_t1'", RadioButton.class);
    target.radio_t2 = Utils.findRequiredViewAsType(source, R.id.radio_t2, "field 'radio_t2'", RadioButton.class);
    target.radio_t3 = Utils.findRequiredViewAsType(source, R.id.radio_t3, "field 'radio_t3'", RadioButton.class);
    target.lin_etm_dan = Utils.findRequiredViewAsType(source, R.id.lin_etm_dan, "field 'lin_etm_dan'", LinearLayout.class);
    target.lin_etm_jian = Utils.findRequiredViewAsType(source, R.id.lin_etm_jian, "field 'lin_etm_jian'", LinearLayout.class);
    target.lin_etm_dun = Utils.findRequiredViewAsType(source, R.id.lin_etm_dun, "field 'lin_etm_dun'", LinearLayout.class);
    target.lin_th1 = Utils.findRequiredViewAsType(source, R.id.lin_th1, "field 'lin_th1'", LinearLayout.class);
    target.lin_fkfs = Utils.findRequiredViewAsType(source, R.id.lin_fkfs, "field 'lin_fkfs'", LinearLayout.class);
    target.lin_fkf = Utils.findRequiredViewAsType(source, R.id.lin_fkf, "field 'lin_fkf'", LinearLayout.class);
    target.tvQuotationTitle = Utils.findRequiredViewAsType(source, R.id.tvQuotationTitle, "field 'tvQuotationTitle'", TextView.class);
    target.lin_th2 = Utils.findRequiredViewAsType(source, R.id.lin_th2, "field 'lin_th2'", CilckableLinearLayout.class);
    target.lin_th6 = Utils.findRequiredViewAsType(source, R.id.lin_th6, "field 'lin_th6'", CilckableLinearLayout.class);
    target.Et_money_dan = Utils.findRequiredViewAsType(source, R.id.Et_money_dan, "field 'Et_money_dan'", EditText.class);
    // The field and the id both share the name of the custom MyRadioGroup class. The class literal
    // passed here refers to the imported type, not to the field.
    target.MyRadioGroup = Utils.findRequiredViewAsType(source, R.id.MyRadioGroup, "field 'MyRadioGroup'", MyRadioGroup.class);
    target.rb_xianshang = Utils.findRequiredViewAsType(source, R.id.rb_xianshang, "field 'rb_xianshang'", RadioButton.class);
    target.rb_xianxia = Utils.findRequiredViewAsType(source, R.id.rb_xianxia, "field 'rb_xianxia'", RadioButton.class);
    target.Et_money_dun = Utils.findRequiredViewAsType(source, R.id.Et_money_dun, "field 'Et_money_dun'", EditText.class);
    target.Et_money_jian = Utils.findRequiredViewAsType(source, R.id.Et_money_jian, "field 'Et_money_jian'", EditText.class);
    target.ed_setjian = Utils.findRequiredViewAsType(source, R.id.ed_setjian, "field 'ed_setjian'", EditText.class);
    target.ed_setdun = Utils.findRequiredViewAsType(source, R.id.ed_setdun, "field 'ed_setdun'", EditText.class);
    target.tv_title_bt = Utils.findRequiredViewAsType(source, R.id.tv_title_bt, "field 'tv_title_bt'", TextView.class);
    target.tv_title_bt1 = Utils.findRequiredViewAsType(source, R.id.tv_title_bt1, "field 'tv_title_bt1'", TextView.class);
    target.tv_hintdan = Utils.findRequiredViewAsType(source, R.id.tv_hintdan, "field 'tv_hintdan'", TextView.class);
    target.lin_invoice = Utils.findRequiredViewAsType(source, R.id.lin_invoice, "field 'lin_invoice'", LinearLayout.class);
    target.lin_yk = Utils.findRequiredViewAsType(source, R.id.lin_yk, "field 'lin_yk'", LinearLayout.class);
    // The id is spelled Edit_oilMoney while the field is Edit_oilmoney, and the lookup matches
    // only the id's spelling.
    target.Edit_oilmoney = Utils.findRequiredViewAsType(source, R.id.Edit_oilMoney, "field 'Edit_oilmoney'", EditText.class);
    // Both checkboxes are looked up under ids that differ from their field names (cb_oil_card and
    // cb_receipt_fee), so a search by field name will not find them in the layout.
    target.cbhyka = Utils.findRequiredViewAsType(source, R.id.cb_oil_card, "field 'cbhyka'", CheckBox.class);
    target.cbxxfee = Utils.findRequiredViewAsType(source, R.id.cb_receipt_fee, "field 'cbxxfee'", CheckBox.class);
    target.rb_RefundFlagOk = Utils.findRequiredViewAsType(source, R.id.rb_RefundFlagOk, "field 'rb_RefundFlagOk'", RadioButton.class);
    target.rb_RefundFlagOk1 = Utils.findRequiredViewAsType(source, R.id.rb_RefundFlagOk1, "field 'rb_RefundFlagOk1'", RadioButton.class);
    target.rb_RefundFlagNo = Utils.findRequiredViewAsType(source, R.id.rb_RefundFlagNo, "field 'rb_RefundFlagNo'", RadioButton.class);
    target.rb_RefundFlagNo1 = Utils.findRequiredViewAsType(source, R.id.rb_RefundFlagNo1, "field 'rb_RefundFlagNo1'", RadioButton.class);
    target.rb_fa = Utils.findRequiredViewAsType(source, R.id.rb_fa, "field 'rb_fa'", RadioButton.class);
    target.rb_shou = Utils.findRequiredViewAsType(source, R.id.rb_shou, "field 'rb_shou'", RadioButton.class);
    target.rgRefund = Utils.findRequiredViewAsType(source, R.id.rgRefund, "field 'rgRefund'", RadioGroup.class);
    target.rgRefund1 = Utils.findRequiredViewAsType(source, R.id.rgRefund1, "field 'rgRefund1'", RadioGroup.class);
    target.rb_stance_invoice_pingtai = Utils.findRequiredViewAsType(source, R.id.rb_stance_invoice_pingtai, "field 'rb_stance_invoice_pingtai'", RadioButton.class);
    target.rb_stance_invoice_chefang = Utils.findRequiredViewAsType(source, R.id.rb_stance_invoice_chefang, "field 'rb_stance_invoice_chefang'", RadioButton.class);
    target.tvQuotationAmount = Utils.findRequiredViewAsType(source, R.id.tvQuotationAmount, "field 'tvQuotationAmount'", TextView.class);
    target.llTaxDeduction = Utils.findRequiredViewAsType(source, R.id.ll_tax_deduction, "field 'llTaxDeduction'", LinearLayout.class);
    target.tvTaxDeductionAmount = Utils.findRequiredViewAsType(source, R.id.tvTaxDeductionAmount, "field 'tvTaxDeductionAmount'", TextView.class);
    target.llOilCardDeduction = Utils.findRequiredViewAsType(source, R.id.ll_oil_card_deduction, "field 'llOilCardDeduction'", LinearLayout.class);
    target.tvOilCardAmount = Utils.findRequiredViewAsType(source, R.id.tvOilCardAmount, "field 'tvOilCardAmount'", TextView.class);
    target.llTaxAddition = Utils.findRequiredViewAsType(source, R.id.ll_tax_addition, "field 'llTaxAddition'", LinearLayout.class);
    target.tvTaxAdditionAmount = Utils.findRequiredViewAsType(source, R.id.tvTaxAdditionAmount, "field 'tvTaxAdditionAmount'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tvTotalPayment, "field 'tvTotalPayment'", TextView.class);
    target.lin_haveinvoiceMoney = Utils.findRequiredViewAsType(source, R.id.lin_haveinvoiceMoney, "field 'lin_haveinvoiceMoney'", LinearLayout.class);
    target.lin_noinvoiceMoney = Utils.findRequiredViewAsType(source, R.id.lin_noinvoiceMoney, "field 'lin_noinvoiceMoney'", LinearLayout.class);
    target.llDepositSwitch = Utils.findRequiredViewAsType(source, R.id.ll_deposit_switch, "field 'llDepositSwitch'", LinearLayout.class);
    target.cbReceiptDeposit = Utils.findRequiredViewAsType(source, R.id.cbReceiptDeposit, "field 'cbReceiptDeposit'", CheckBox.class);
    target.tvDepositDesc = Utils.findRequiredViewAsType(source, R.id.tvDepositDesc, "field 'tvDepositDesc'", TextView.class);
    target.llDepositInputContainer = Utils.findRequiredViewAsType(source, R.id.ll_deposit_input_container, "field 'llDepositInputContainer'", LinearLayout.class);
    // The deposit amount field is read from R.id.edDepositMoney even though the field is named
    // etDepositMoney.
    target.etDepositMoney = Utils.findRequiredViewAsType(source, R.id.edDepositMoney, "field 'etDepositMoney'", EditText.class);
    // The receipt arrow row is the seventh view wired for clicks, and it is stored both on the
    // activity and in viewLlReceiptArrow.
    view = Utils.findRequiredView(source, R.id.ll_receipt_arrow, "field 'llReceiptArrow' and method 'onViewClicked'");
    target.llReceiptArrow = Utils.castView(view, R.id.ll_receipt_arrow, "field 'llReceiptArrow'", LinearLayout.class);
    viewLlReceiptArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivReceiptArrow = Utils.findRequiredViewAsType(source, R.id.iv_receipt_arrow, "field 'ivReceiptArrow'", ImageView.class);
    target.llReceiptCalculator = Utils.findRequiredViewAsType(source, R.id.ll_receipt_calculator, "field 'llReceiptCalculator'", LinearLayout.class);
    target.tvPrepayUnload = Utils.findRequiredViewAsType(source, R.id.tvPrepayUnload, "field 'tvPrepayUnload'", TextView.class);
    target.tvReceiptDepositSign = Utils.findRequiredViewAsType(source, R.id.tvReceiptDepositSign, "field 'tvReceiptDepositSign'", TextView.class);
    // The scroll view is looked up only to attach a click listener, so its description string
    // names just the method and no field is assigned.
    view = Utils.findRequiredView(source, R.id.scrollView, "method 'onViewClicked'");
    viewScrollView = view;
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
    // Copies the reference into a local before clearing the field, so the null assignments below
    // still have an activity to write to.
    UpdatePriceActivity target = this.target;
    // A second call, or a call after the target was cleared, fails at once instead of throwing a
    // NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the field assignments marks the binding as released even if a later
    // step throws.
    this.target = null;

    // Each field assigned in the constructor is set to null in the same order, so the activity
    // holds no views after unbind(). Code in the activity that runs later must expect null here.
    target.tv_left = null;
    target.tv_title = null;
    target.bt_ok = null;
    target.ll_price_change = null;
    target.iv_state = null;
    target.tv_price_state = null;
    target.tv_price = null;
    target.et_price = null;
    target.lin_hui2 = null;
    target.lin_hui1 = null;
    target.ll_reason = null;
    target.ll_revenue_info = null;
    target.tv_total_money = null;
    target.tv_yy = null;
    target.tv_reality_price = null;
    target.tv_revenue_cost = null;
    target.tv_reason_hint = null;
    target.tv_oldaccount = null;
    target.lin_youkatip = null;
    target.tv_showEtMoney = null;
    target.tvActualArrivalAmount = null;
    target.tv_oldmsg = null;
    target.tv_driverdeposit = null;
    target.tv_tklctitle = null;
    target.tv_tklctitle_quick = null;
    target.tv_driverdeposit1 = null;
    target.radio_t1 = null;
    target.radio_t2 = null;
    target.radio_t3 = null;
    target.lin_etm_dan = null;
    target.lin_etm_jian = null;
    target.lin_etm_dun = null;
    target.lin_th1 = null;
    target.lin_fkfs = null;
    target.lin_fkf = null;
    target.tvQuotationTitle = null;
    target.lin_th2 = null;
    target.lin_th6 = null;
    target.Et_money_dan = null;
    target.MyRadioGroup = null;
    target.rb_xianshang = null;
    target.rb_xianxia = null;
    target.Et_money_dun = null;
    target.Et_money_jian = null;
    target.ed_setjian = null;
    target.ed_setdun = null;
    target.tv_title_bt = null;
    target.tv_title_bt1 = null;
    target.tv_hintdan = null;
    target.lin_invoice = null;
    target.lin_yk = null;
    target.Edit_oilmoney = null;
    target.cbhyka = null;
    target.cbxxfee = null;
    target.rb_RefundFlagOk = null;
    target.rb_RefundFlagOk1 = null;
    target.rb_RefundFlagNo = null;
    target.rb_RefundFlagNo1 = null;
    target.rb_fa = null;
    target.rb_shou = null;
    target.rgRefund = null;
    target.rgRefund1 = null;
    target.rb_stance_invoice_pingtai = null;
    target.rb_stance_invoice_chefang = null;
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
    target.llDepositSwitch = null;
    target.cbReceiptDeposit = null;
    target.tvDepositDesc = null;
    target.llDepositInputContainer = null;
    target.etDepositMoney = null;
    target.llReceiptArrow = null;
    target.ivReceiptArrow = null;
    target.llReceiptCalculator = null;
    target.tvPrepayUnload = null;
    target.tvReceiptDepositSign = null;

    // The listeners are removed after the fields are cleared, through the binding's own
    // references. This works because the constructor stored each clicked view separately from the
    // activity's fields.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewBtOk.setOnClickListener(null);
    viewBtOk = null;
    viewLlReason.setOnClickListener(null);
    viewLlReason = null;
    viewLinYoukatip.setOnClickListener(null);
    viewLinYoukatip = null;
    viewTvTklctitle.setOnClickListener(null);
    viewTvTklctitle = null;
    viewTvTklctitleQuick.setOnClickListener(null);
    viewTvTklctitleQuick = null;
    viewLlReceiptArrow.setOnClickListener(null);
    viewLlReceiptArrow = null;
    // The scroll view, which has no activity field, is released last. After this the binding holds
    // no views and no activity.
    viewScrollView.setOnClickListener(null);
    viewScrollView = null;
  }
}
