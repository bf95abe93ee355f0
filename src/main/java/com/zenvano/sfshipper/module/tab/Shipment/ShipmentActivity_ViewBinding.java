package com.zenvano.sfshipper.module.tab.Shipment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfshipper.util.view.MyRadioGroup;

/**
 * Binds ShipmentActivity's view fields and click handlers against a layout and undoes both in
 * unbind. Three lists have to stay in step: the fields set on target, the listeners installed, and
 * the holder fields below. unbind clears the same fields and detaches the same listeners. A view
 * added in one place but not the other is either left attached or fails with a null pointer during
 * unbind.
 */
public class ShipmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private ShipmentActivity target;

  /**
   * One holder per view that receives a click listener, kept only so unbind can detach it. They
   * are typed as plain View because nothing here calls anything on them but setOnClickListener.
   */
  private View edOrdernameView;
  private View showBackView;
  private View tvUpdateNamephoneView;
  private View edOrderphoneView;
  private View linInvoiceBaoJiaView;
  private View tvChooseLoadTimesView;
  private View linShipperStanceView;
  private View linShipperQuickView;
  private View titlePhoneView;
  private View etMoneyView;
  private View etMoneyInvoiceView;
  private View chooseGoodsNameView;
  private View tvSaveView;
  private View btAssignedView;
  private View chooseArriveTimeView;
  private View chooseArriveTimeIvView;
  private View chooseTimeView;
  private View tvTklctitleQuickView;
  private View tvTklctitleView;
  private View choosePayNameView;
  private View tvStanceOriginCityView;
  private View tvStanceDestinationCityView;
  private View relRelatedChangeView;
  private View tvStanceDestinationAddView;
  private View tvStanceOriginAddView;
  private View tvStanceOriginDelView;
  private View tvStanceDestinationDelView;
  private View chooseCarView;
  private View chooseServiceView;
  private View chooseTaxNameView;
  private View tvAddrCancelView;
  private View tvAddrRecognizeView;
  private View tvAddrPasteView;
  /**
   * The last two holders have no matching field on the activity. These views exist in the binding
   * only as click targets, so these holders are the sole handles used to detach their listeners.
   */
  private View firstClickView;
  private View secondClickView;

  /**
   * Must run on the main thread, since it reads the view tree and installs listeners; source is
   * the root searched for every id. All lookups are required, so the constructor either binds
   * everything or throws partway. In that case fields bound so far stay set on target, earlier
   * listeners stay attached, and no Unbinder is returned to undo them.
   */
  @UiThread
  public ShipmentActivity_ViewBinding(final ShipmentActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view. The same view ends up in its typed activity
    // field and in its holder field.
    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent under source. castView throws the same way when the found view is not of the given
    // class. A layout change that removes or retypes any of these views therefore fails here at
    // bind time, not later as a null pointer in the activity.
    view = Utils.findRequiredView(source, 2131232163, "field 'ed_ordername' and method 'onViewClicked'");
    target.ed_ordername = Utils.castView(view, 2131232163, "field 'ed_ordername'", TextView.class);
    edOrdernameView = view;
    // DebouncingOnClickListener instances share one enabled flag. After a click is dispatched,
    // further clicks on any debounced view are dropped until the main thread runs the re-enable
    // that the listener posts. A fast double tap, or taps on two of these views in the same frame,
    // reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here forwards to the same onViewClicked(View), so the activity must
        // tell them apart by the view's id. A view added to this binding is passed in the same
        // way, whether or not the handler checks for its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231939, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, 2131231939, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views looked up with findRequiredViewAsType get no listener and no holder field, so unbind
    // only nulls their activity field.
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131231960, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131232336, "field 'tv_update_namephone' and method 'onViewClicked'");
    target.tv_update_namephone = Utils.castView(view, 2131232336, "field 'tv_update_namephone'", TextView.class);
    tvUpdateNamephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131232166, "field 'ed_orderphone' and method 'onViewClicked'");
    target.ed_orderphone = Utils.castView(view, 2131232166, "field 'ed_orderphone'", TextView.class);
    edOrderphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.choose_Goodsid = Utils.findRequiredViewAsType(source, 2131230971, "field 'choose_Goodsid'", TextView.class);
    target.tv_bottom_dcmoney = Utils.findRequiredViewAsType(source, 2131231991, "field 'tv_bottom_dcmoney'", TextView.class);
    target.tv_bottom_zfmoney = Utils.findRequiredViewAsType(source, 2131231993, "field 'tv_bottom_zfmoney'", TextView.class);
    target.tv_bottom_sfmoney = Utils.findRequiredViewAsType(source, 2131231992, "field 'tv_bottom_sfmoney'", TextView.class);
    target.lin_bottom_mxpop = Utils.findRequiredViewAsType(source, 2131231322, "field 'lin_bottom_mxpop'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131231305, "field 'lin_InvoiceBaoJia' and method 'onViewClicked'");
    target.lin_InvoiceBaoJia = Utils.castView(view, 2131231305, "field 'lin_InvoiceBaoJia'", LinearLayout.class);
    linInvoiceBaoJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_create_one = Utils.findRequiredViewAsType(source, 2131231333, "field 'lin_create_one'", LinearLayout.class);
    target.lin_create_two = Utils.findRequiredViewAsType(source, 2131231334, "field 'lin_create_two'", LinearLayout.class);
    target.lin_stance_payment = Utils.findRequiredViewAsType(source, 2131231416, "field 'lin_stance_payment'", LinearLayout.class);
    target.lin_quick_payment = Utils.findRequiredViewAsType(source, 2131231394, "field 'lin_quick_payment'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131230972, "field 'tv_choose_loadTimes' and method 'onViewClicked'");
    target.tv_choose_loadTimes = Utils.castView(view, 2131230972, "field 'tv_choose_loadTimes'", TextView.class);
    tvChooseLoadTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_send_address = Utils.findRequiredViewAsType(source, 2131232229, "field 'tv_send_address'", TextView.class);
    target.tv_receive_address = Utils.findRequiredViewAsType(source, 2131232214, "field 'tv_receive_address'", TextView.class);
    view = Utils.findRequiredView(source, 2131231407, "field 'lin_shipper_stance' and method 'onViewClicked'");
    target.lin_shipper_stance = Utils.castView(view, 2131231407, "field 'lin_shipper_stance'", LinearLayout.class);
    linShipperStanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231406, "field 'lin_shipper_quick' and method 'onViewClicked'");
    target.lin_shipper_quick = Utils.castView(view, 2131231406, "field 'lin_shipper_quick'", LinearLayout.class);
    linShipperQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_quick_deposit = Utils.findRequiredViewAsType(source, 2131231392, "field 'lin_quick_deposit'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131231935, "field 'title_phone' and method 'onViewClicked'");
    target.title_phone = Utils.castView(view, 2131231935, "field 'title_phone'", LinearLayout.class);
    titlePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_yk = Utils.findRequiredViewAsType(source, 2131231443, "field 'lin_yk'", LinearLayout.class);
    target.lin_hd = Utils.findRequiredViewAsType(source, 2131231356, "field 'lin_hd'", LinearLayout.class);
    target.tv_titleloc = Utils.findRequiredViewAsType(source, 2131232315, "field 'tv_titleloc'", TextView.class);
    // No class is given, so the field is set as a plain View. Any view class in the layout
    // satisfies this lookup, and nothing is cast.
    target.tv_titleloc_line = Utils.findRequiredView(source, 2131232318, "field 'tv_titleloc_line'");
    target.tv_titleloc1_line = Utils.findRequiredView(source, 2131232317, "field 'tv_titleloc1_line'");
    target.iv_titleloc = Utils.findRequiredViewAsType(source, 2131231266, "field 'iv_titleloc'", ImageView.class);
    target.tv_titleloc1 = Utils.findRequiredViewAsType(source, 2131232316, "field 'tv_titleloc1'", TextView.class);
    target.iv_titleloc1 = Utils.findRequiredViewAsType(source, 2131231267, "field 'iv_titleloc1'", ImageView.class);
    target.Et_money_quick = Utils.findRequiredViewAsType(source, 2131230746, "field 'Et_money_quick'", EditText.class);
    target.lin_batchNumber = Utils.findRequiredViewAsType(source, 2131231319, "field 'lin_batchNumber'", LinearLayout.class);
    target.Et_batchNumber = Utils.findRequiredViewAsType(source, 2131230730, "field 'Et_batchNumber'", EditText.class);
    target.Et_weight = Utils.findRequiredViewAsType(source, 2131230749, "field 'Et_weight'", EditText.class);
    view = Utils.findRequiredView(source, 2131230741, "field 'Et_money' and method 'onViewClicked'");
    target.Et_money = Utils.castView(view, 2131230741, "field 'Et_money'", TextView.class);
    etMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230742, "field 'Et_moneyInvoice' and method 'onViewClicked'");
    target.Et_moneyInvoice = Utils.castView(view, 2131230742, "field 'Et_moneyInvoice'", TextView.class);
    etMoneyInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230967, "field 'choose_GoodsName' and method 'onViewClicked'");
    target.choose_GoodsName = Utils.castView(view, 2131230967, "field 'choose_GoodsName'", TextView.class);
    chooseGoodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast is to a project view class, so the layout element for this id must be that class or
    // a subclass. A plain EditText there fails the cast at bind time.
    target.ed_remark_quick = Utils.findRequiredViewAsType(source, 2131231050, "field 'ed_remark_quick'", DeplayInputCharacterLenghtEditText.class);
    // For these two buttons the shared debounce is the only guard in this binding against repeated
    // taps. Taps in later frames still reach onViewClicked each time.
    view = Utils.findRequiredView(source, 2131232225, "field 'tv_save' and method 'onViewClicked'");
    target.tv_save = Utils.castView(view, 2131232225, "field 'tv_save'", Button.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230884, "field 'bt_assigned' and method 'onViewClicked'");
    target.bt_assigned = Utils.castView(view, 2131230884, "field 'bt_assigned'", Button.class);
    btAssignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230964, "field 'choose_ArriveTime' and method 'onViewClicked'");
    target.choose_ArriveTime = Utils.castView(view, 2131230964, "field 'choose_ArriveTime'", TextView.class);
    chooseArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrival-time text and its image are separate click targets with different ids. If both
    // should act the same, onViewClicked has to handle both ids.
    view = Utils.findRequiredView(source, 2131230965, "field 'choose_ArriveTimeIv' and method 'onViewClicked'");
    target.choose_ArriveTimeIv = Utils.castView(view, 2131230965, "field 'choose_ArriveTimeIv'", ImageView.class);
    chooseArriveTimeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230969, "field 'choose_Time' and method 'onViewClicked'");
    target.choose_Time = Utils.castView(view, 2131230969, "field 'choose_Time'", TextView.class);
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Edit_deposit_quick = Utils.findRequiredViewAsType(source, 2131232050, "field 'Edit_deposit_quick'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, 2131231812, "field 'rvImage'", RecyclerView.class);
    target.rgRefund_quick = Utils.findRequiredViewAsType(source, 2131231759, "field 'rgRefund_quick'", RadioGroup.class);
    view = Utils.findRequiredView(source, 2131232322, "field 'tv_tklctitle_quick' and method 'onViewClicked'");
    target.tv_tklctitle_quick = Utils.castView(view, 2131232322, "field 'tv_tklctitle_quick'", TextView.class);
    tvTklctitleQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_RefundFlagOk_quick = Utils.findRequiredViewAsType(source, 2131231715, "field 'rb_RefundFlagOk_quick'", RadioButton.class);
    target.rb_RefundFlagNo_quick = Utils.findRequiredViewAsType(source, 2131231712, "field 'rb_RefundFlagNo_quick'", RadioButton.class);
    target.rb_tax_have = Utils.findRequiredViewAsType(source, 2131231736, "field 'rb_tax_have'", RadioButton.class);
    target.rb_tax_nohave = Utils.findRequiredViewAsType(source, 2131231737, "field 'rb_tax_nohave'", RadioButton.class);
    target.Edit_deposit = Utils.findRequiredViewAsType(source, 2131232048, "field 'Edit_deposit'", EditText.class);
    target.rgRefund = Utils.findRequiredViewAsType(source, 2131231757, "field 'rgRefund'", RadioGroup.class);
    view = Utils.findRequiredView(source, 2131232321, "field 'tv_tklctitle' and method 'onViewClicked'");
    target.tv_tklctitle = Utils.castView(view, 2131232321, "field 'tv_tklctitle'", TextView.class);
    tvTklctitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_RefundFlagOk = Utils.findRequiredViewAsType(source, 2131231713, "field 'rb_RefundFlagOk'", RadioButton.class);
    target.rb_RefundFlagNo = Utils.findRequiredViewAsType(source, 2131231710, "field 'rb_RefundFlagNo'", RadioButton.class);
    target.rbpicok = Utils.findRequiredViewAsType(source, 2131231742, "field 'rbpicok'", RadioButton.class);
    target.rbpicon = Utils.findRequiredViewAsType(source, 2131231743, "field 'rbpicon'", RadioButton.class);
    target.ed_long = Utils.findRequiredViewAsType(source, 2131231043, "field 'ed_long'", EditText.class);
    target.ed_wide = Utils.findRequiredViewAsType(source, 2131231060, "field 'ed_wide'", EditText.class);
    target.ed_high = Utils.findRequiredViewAsType(source, 2131231041, "field 'ed_high'", EditText.class);
    view = Utils.findRequiredView(source, 2131230968, "field 'choose_PayName' and method 'onViewClicked'");
    target.choose_PayName = Utils.castView(view, 2131230968, "field 'choose_PayName'", TextView.class);
    choosePayNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_payer_fa = Utils.findRequiredViewAsType(source, 2131231722, "field 'rb_payer_fa'", RadioButton.class);
    // The same rule applies to MyRadioGroup: an element of any other class under this id fails the
    // cast here.
    target.rg_ishavatax = Utils.findRequiredViewAsType(source, 2131231761, "field 'rg_ishavatax'", MyRadioGroup.class);
    target.rb_payer_shou = Utils.findRequiredViewAsType(source, 2131231723, "field 'rb_payer_shou'", RadioButton.class);
    target.cb_quick_OilCard = Utils.findRequiredViewAsType(source, 2131230940, "field 'cb_quick_OilCard'", CheckBox.class);
    target.cb_quick_Receipt = Utils.findRequiredViewAsType(source, 2131230941, "field 'cb_quick_Receipt'", CheckBox.class);
    target.cb_stance_OilCard = Utils.findRequiredViewAsType(source, 2131230946, "field 'cb_stance_OilCard'", CheckBox.class);
    target.cb_stance_Receipt = Utils.findRequiredViewAsType(source, 2131230947, "field 'cb_stance_Receipt'", CheckBox.class);
    view = Utils.findRequiredView(source, 2131232265, "field 'tv_stance_origin_city' and method 'onViewClicked'");
    target.tv_stance_origin_city = Utils.castView(view, 2131232265, "field 'tv_stance_origin_city'", TextView.class);
    tvStanceOriginCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_stance_origin_address = Utils.findRequiredViewAsType(source, 2131232263, "field 'tv_stance_origin_address'", EditText.class);
    target.lin_stance_origin_phone = Utils.findRequiredViewAsType(source, 2131231415, "field 'lin_stance_origin_phone'", LinearLayout.class);
    target.tv_stance_origin_address_line = Utils.findRequiredView(source, 2131232264, "field 'tv_stance_origin_address_line'");
    target.tv_stance_destination_address_line = Utils.findRequiredView(source, 2131232257, "field 'tv_stance_destination_address_line'");
    target.tv_stance_origin_phone = Utils.findRequiredViewAsType(source, 2131232268, "field 'tv_stance_origin_phone'", TextView.class);
    target.tv_stance_origin_name = Utils.findRequiredViewAsType(source, 2131232267, "field 'tv_stance_origin_name'", TextView.class);
    view = Utils.findRequiredView(source, 2131232258, "field 'tv_stance_destination_city' and method 'onViewClicked'");
    target.tv_stance_destination_city = Utils.castView(view, 2131232258, "field 'tv_stance_destination_city'", TextView.class);
    tvStanceDestinationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_stance_destination_address = Utils.findRequiredViewAsType(source, 2131232256, "field 'tv_stance_destination_address'", EditText.class);
    target.lin_stance_destination_phone = Utils.findRequiredViewAsType(source, 2131231414, "field 'lin_stance_destination_phone'", LinearLayout.class);
    target.tv_stance_destination_phone = Utils.findRequiredViewAsType(source, 2131232261, "field 'tv_stance_destination_phone'", TextView.class);
    target.tv_stance_destination_name = Utils.findRequiredViewAsType(source, 2131232260, "field 'tv_stance_destination_name'", TextView.class);
    view = Utils.findRequiredView(source, 2131231755, "field 'rel_related_change' and method 'onViewClicked'");
    target.rel_related_change = Utils.castView(view, 2131231755, "field 'rel_related_change'", RelativeLayout.class);
    relRelatedChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_quick_loadcarpic = Utils.findRequiredViewAsType(source, 2131230942, "field 'cb_quick_loadcarpic'", CheckBox.class);
    target.cb_quick_unloadcarpic = Utils.findRequiredViewAsType(source, 2131230943, "field 'cb_quick_unloadcarpic'", CheckBox.class);
    target.cb_stance_unloadcarpic = Utils.findRequiredViewAsType(source, 2131230949, "field 'cb_stance_unloadcarpic'", CheckBox.class);
    target.cb_stance_loadcarpic = Utils.findRequiredViewAsType(source, 2131230948, "field 'cb_stance_loadcarpic'", CheckBox.class);
    view = Utils.findRequiredView(source, 2131232255, "field 'tv_stance_destination_add' and method 'onViewClicked'");
    target.tv_stance_destination_add = Utils.castView(view, 2131232255, "field 'tv_stance_destination_add'", TextView.class);
    tvStanceDestinationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131232262, "field 'tv_stance_origin_add' and method 'onViewClicked'");
    target.tv_stance_origin_add = Utils.castView(view, 2131232262, "field 'tv_stance_origin_add'", TextView.class);
    tvStanceOriginAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131232266, "field 'tv_stance_origin_del' and method 'onViewClicked'");
    target.tv_stance_origin_del = Utils.castView(view, 2131232266, "field 'tv_stance_origin_del'", TextView.class);
    tvStanceOriginDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_hint_weight = Utils.findRequiredViewAsType(source, 2131232083, "field 'tv_hint_weight'", TextView.class);
    target.tv_invoice_hint = Utils.findRequiredViewAsType(source, 2131232097, "field 'tv_invoice_hint'", TextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, 2131232094, "field 'tv_invoice'", TextView.class);
    view = Utils.findRequiredView(source, 2131232259, "field 'tv_stance_destination_del' and method 'onViewClicked'");
    target.tv_stance_destination_del = Utils.castView(view, 2131232259, "field 'tv_stance_destination_del'", TextView.class);
    tvStanceDestinationDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Edit_hdMoney = Utils.findRequiredViewAsType(source, 2131231063, "field 'Edit_hdMoney'", EditText.class);
    target.Edit_oilMoney = Utils.findRequiredViewAsType(source, 2131231064, "field 'Edit_oilMoney'", EditText.class);
    view = Utils.findRequiredView(source, 2131230966, "field 'choose_Car' and method 'onViewClicked'");
    target.choose_Car = Utils.castView(view, 2131230966, "field 'choose_Car'", TextView.class);
    chooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_invoicePayName = Utils.findRequiredViewAsType(source, 2131232095, "field 'tv_invoicePayName'", TextView.class);
    target.tv_jinetip = Utils.findRequiredViewAsType(source, 2131232105, "field 'tv_jinetip'", TextView.class);
    view = Utils.findRequiredView(source, 2131230973, "field 'choose_service' and method 'onViewClicked'");
    target.choose_service = Utils.castView(view, 2131230973, "field 'choose_service'", TextView.class);
    chooseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_copy_newiocn = Utils.findRequiredViewAsType(source, 2131231188, "field 'iv_copy_newiocn'", ImageView.class);
    target.line_zhifufangshi = Utils.findRequiredViewAsType(source, 2131231452, "field 'line_zhifufangshi'", ImageView.class);
    target.line_fukuan = Utils.findRequiredViewAsType(source, 2131231451, "field 'line_fukuan'", ImageView.class);
    target.lin_havetax = Utils.findRequiredViewAsType(source, 2131231355, "field 'lin_havetax'", LinearLayout.class);
    target.lin_fukuanfang = Utils.findRequiredViewAsType(source, 2131231350, "field 'lin_fukuanfang'", LinearLayout.class);
    target.lin_fukuanfangshi = Utils.findRequiredViewAsType(source, 2131231351, "field 'lin_fukuanfangshi'", LinearLayout.class);
    target.lin_view_invoice = Utils.findRequiredViewAsType(source, 2131231437, "field 'lin_view_invoice'", LinearLayout.class);
    target.lin_copyaddrbg = Utils.findRequiredViewAsType(source, 2131231332, "field 'lin_copyaddrbg'", LinearLayout.class);
    target.lin_view_copyaddress = Utils.findRequiredViewAsType(source, 2131231435, "field 'lin_view_copyaddress'", FrameLayout.class);
    target.tv_related_change = Utils.findRequiredViewAsType(source, 2131232216, "field 'tv_related_change'", TextView.class);
    view = Utils.findRequiredView(source, 2131230974, "field 'choose_taxName' and method 'onViewClicked'");
    target.choose_taxName = Utils.castView(view, 2131230974, "field 'choose_taxName'", TextView.class);
    chooseTaxNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_zhifufangshi = Utils.findRequiredViewAsType(source, 2131231446, "field 'lin_zhifufangshi'", LinearLayout.class);
    target.lin_related = Utils.findRequiredViewAsType(source, 2131231398, "field 'lin_related'", LinearLayout.class);
    target.View_related = Utils.findRequiredView(source, 2131230770, "field 'View_related'");
    target.tv_related_add = Utils.findRequiredViewAsType(source, 2131232215, "field 'tv_related_add'", TextView.class);
    target.tv_related_xm = Utils.findRequiredViewAsType(source, 2131232218, "field 'tv_related_xm'", TextView.class);
    target.tv_related_qy = Utils.findRequiredViewAsType(source, 2131232217, "field 'tv_related_qy'", TextView.class);
    target.lin_addrBottom = Utils.findRequiredViewAsType(source, 2131231316, "field 'lin_addrBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131231971, "field 'tv_addrCancel' and method 'onViewClicked'");
    target.tv_addrCancel = Utils.castView(view, 2131231971, "field 'tv_addrCancel'", TextView.class);
    tvAddrCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231973, "field 'tv_addrRecognize' and method 'onViewClicked'");
    target.tv_addrRecognize = Utils.castView(view, 2131231973, "field 'tv_addrRecognize'", TextView.class);
    tvAddrRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231972, "field 'tv_addrPaste' and method 'onViewClicked'");
    target.tv_addrPaste = Utils.castView(view, 2131231972, "field 'tv_addrPaste'", TextView.class);
    tvAddrPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_addrcopy = Utils.findRequiredViewAsType(source, 2131231071, "field 'et_addrcopy'", EditText.class);
    target.rl_oil_card = Utils.findRequiredViewAsType(source, 2131231784, "field 'rl_oil_card'", RelativeLayout.class);
    target.rl_receipt = Utils.findRequiredViewAsType(source, 2131231791, "field 'rl_receipt'", RelativeLayout.class);
    target.rl_load_pic = Utils.findRequiredViewAsType(source, 2131231779, "field 'rl_load_pic'", RelativeLayout.class);
    target.rl_unload_pic = Utils.findRequiredViewAsType(source, 2131231798, "field 'rl_unload_pic'", RelativeLayout.class);
    target.iv_oil_check = Utils.findRequiredViewAsType(source, 2131231239, "field 'iv_oil_check'", ImageView.class);
    target.iv_receipt_check = Utils.findRequiredViewAsType(source, 2131231247, "field 'iv_receipt_check'", ImageView.class);
    target.iv_load_check = Utils.findRequiredViewAsType(source, 2131231234, "field 'iv_load_check'", ImageView.class);
    target.iv_unload_check = Utils.findRequiredViewAsType(source, 2131231273, "field 'iv_unload_check'", ImageView.class);
    target.rl_stance_receipt = Utils.findRequiredViewAsType(source, 2131231794, "field 'rl_stance_receipt'", RelativeLayout.class);
    target.rl_stance_load_pic = Utils.findRequiredViewAsType(source, 2131231793, "field 'rl_stance_load_pic'", RelativeLayout.class);
    target.rl_stance_unload_pic = Utils.findRequiredViewAsType(source, 2131231795, "field 'rl_stance_unload_pic'", RelativeLayout.class);
    target.iv_stance_receipt_check = Utils.findRequiredViewAsType(source, 2131231258, "field 'iv_stance_receipt_check'", ImageView.class);
    target.iv_stance_load_check = Utils.findRequiredViewAsType(source, 2131231257, "field 'iv_stance_load_check'", ImageView.class);
    target.iv_stance_unload_check = Utils.findRequiredViewAsType(source, 2131231260, "field 'iv_stance_unload_check'", ImageView.class);
    // Listener only, and the description names no field, so the activity keeps no reference to
    // this view. Its clicks still arrive at onViewClicked through the shared path.
    view = Utils.findRequiredView(source, 2131230970, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second listener-only view, handled the same way as the one above.
    view = Utils.findRequiredView(source, 2131231363, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the activity's fields can still be cleared after this.target has been set to
    // null.
    ShipmentActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so unbinding is
    // one-shot. Teardown code that might run twice has to remember whether it already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder's reference is dropped before any field is cleared. If a later step throws, a
    // repeat call still reports the bindings as cleared instead of working on a half-cleared
    // activity.
    this.target = null;

    // Activity code that runs after unbind, such as a late asynchronous callback, finds these
    // fields null and must check before use.
    target.ed_ordername = null;
    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_update_namephone = null;
    target.ed_orderphone = null;
    target.choose_Goodsid = null;
    target.tv_bottom_dcmoney = null;
    target.tv_bottom_zfmoney = null;
    target.tv_bottom_sfmoney = null;
    target.lin_bottom_mxpop = null;
    target.lin_InvoiceBaoJia = null;
    target.lin_create_one = null;
    target.lin_create_two = null;
    target.lin_stance_payment = null;
    target.lin_quick_payment = null;
    target.tv_choose_loadTimes = null;
    target.tv_send_address = null;
    target.tv_receive_address = null;
    target.lin_shipper_stance = null;
    target.lin_shipper_quick = null;
    target.lin_quick_deposit = null;
    target.title_phone = null;
    target.lin_yk = null;
    target.lin_hd = null;
    target.tv_titleloc = null;
    target.tv_titleloc_line = null;
    target.tv_titleloc1_line = null;
    target.iv_titleloc = null;
    target.tv_titleloc1 = null;
    target.iv_titleloc1 = null;
    target.Et_money_quick = null;
    target.lin_batchNumber = null;
    target.Et_batchNumber = null;
    target.Et_weight = null;
    target.Et_money = null;
    target.Et_moneyInvoice = null;
    target.choose_GoodsName = null;
    target.ed_remark_quick = null;
    target.tv_save = null;
    target.bt_assigned = null;
    target.choose_ArriveTime = null;
    target.choose_ArriveTimeIv = null;
    target.choose_Time = null;
    target.Edit_deposit_quick = null;
    target.rvImage = null;
    target.rgRefund_quick = null;
    target.tv_tklctitle_quick = null;
    target.rb_RefundFlagOk_quick = null;
    target.rb_RefundFlagNo_quick = null;
    target.rb_tax_have = null;
    target.rb_tax_nohave = null;
    target.Edit_deposit = null;
    target.rgRefund = null;
    target.tv_tklctitle = null;
    target.rb_RefundFlagOk = null;
    target.rb_RefundFlagNo = null;
    target.rbpicok = null;
    target.rbpicon = null;
    target.ed_long = null;
    target.ed_wide = null;
    target.ed_high = null;
    target.choose_PayName = null;
    target.rb_payer_fa = null;
    target.rg_ishavatax = null;
    target.rb_payer_shou = null;
    target.cb_quick_OilCard = null;
    target.cb_quick_Receipt = null;
    target.cb_stance_OilCard = null;
    target.cb_stance_Receipt = null;
    target.tv_stance_origin_city = null;
    target.tv_stance_origin_address = null;
    target.lin_stance_origin_phone = null;
    target.tv_stance_origin_address_line = null;
    target.tv_stance_destination_address_line = null;
    target.tv_stance_origin_phone = null;
    target.tv_stance_origin_name = null;
    target.tv_stance_destination_city = null;
    target.tv_stance_destination_address = null;
    target.lin_stance_destination_phone = null;
    target.tv_stance_destination_phone = null;
    target.tv_stance_destination_name = null;
    target.rel_related_change = null;
    target.cb_quick_loadcarpic = null;
    target.cb_quick_unloadcarpic = null;
    target.cb_stance_unloadcarpic = null;
    target.cb_stance_loadcarpic = null;
    target.tv_stance_destination_add = null;
    target.tv_stance_origin_add = null;
    target.tv_stance_origin_del = null;
    target.tv_hint_weight = null;
    target.tv_invoice_hint = null;
    target.tv_invoice = null;
    target.tv_stance_destination_del = null;
    target.Edit_hdMoney = null;
    target.Edit_oilMoney = null;
    target.choose_Car = null;
    target.tv_invoicePayName = null;
    target.tv_jinetip = null;
    target.choose_service = null;
    target.iv_copy_newiocn = null;
    target.line_zhifufangshi = null;
    target.line_fukuan = null;
    target.lin_havetax = null;
    target.lin_fukuanfang = null;
    target.lin_fukuanfangshi = null;
    target.lin_view_invoice = null;
    target.lin_copyaddrbg = null;
    target.lin_view_copyaddress = null;
    target.tv_related_change = null;
    target.choose_taxName = null;
    target.lin_zhifufangshi = null;
    target.lin_related = null;
    target.View_related = null;
    target.tv_related_add = null;
    target.tv_related_xm = null;
    target.tv_related_qy = null;
    target.lin_addrBottom = null;
    target.tv_addrCancel = null;
    target.tv_addrRecognize = null;
    target.tv_addrPaste = null;
    target.et_addrcopy = null;
    target.rl_oil_card = null;
    target.rl_receipt = null;
    target.rl_load_pic = null;
    target.rl_unload_pic = null;
    target.iv_oil_check = null;
    target.iv_receipt_check = null;
    target.iv_load_check = null;
    target.iv_unload_check = null;
    target.rl_stance_receipt = null;
    target.rl_stance_load_pic = null;
    target.rl_stance_unload_pic = null;
    target.iv_stance_receipt_check = null;
    target.iv_stance_load_check = null;
    target.iv_stance_unload_check = null;

    // Each listener's anonymous class captures the final target parameter, so a view that keeps
    // its listener also keeps the activity reachable. Detaching here cuts that link. These holder
    // fields are non-null at this point, because the constructor only finishes when every required
    // view was found.
    edOrdernameView.setOnClickListener(null);
    edOrdernameView = null;
    showBackView.setOnClickListener(null);
    showBackView = null;
    tvUpdateNamephoneView.setOnClickListener(null);
    tvUpdateNamephoneView = null;
    edOrderphoneView.setOnClickListener(null);
    edOrderphoneView = null;
    linInvoiceBaoJiaView.setOnClickListener(null);
    linInvoiceBaoJiaView = null;
    tvChooseLoadTimesView.setOnClickListener(null);
    tvChooseLoadTimesView = null;
    linShipperStanceView.setOnClickListener(null);
    linShipperStanceView = null;
    linShipperQuickView.setOnClickListener(null);
    linShipperQuickView = null;
    titlePhoneView.setOnClickListener(null);
    titlePhoneView = null;
    etMoneyView.setOnClickListener(null);
    etMoneyView = null;
    etMoneyInvoiceView.setOnClickListener(null);
    etMoneyInvoiceView = null;
    chooseGoodsNameView.setOnClickListener(null);
    chooseGoodsNameView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    btAssignedView.setOnClickListener(null);
    btAssignedView = null;
    chooseArriveTimeView.setOnClickListener(null);
    chooseArriveTimeView = null;
    chooseArriveTimeIvView.setOnClickListener(null);
    chooseArriveTimeIvView = null;
    chooseTimeView.setOnClickListener(null);
    chooseTimeView = null;
    tvTklctitleQuickView.setOnClickListener(null);
    tvTklctitleQuickView = null;
    tvTklctitleView.setOnClickListener(null);
    tvTklctitleView = null;
    choosePayNameView.setOnClickListener(null);
    choosePayNameView = null;
    tvStanceOriginCityView.setOnClickListener(null);
    tvStanceOriginCityView = null;
    tvStanceDestinationCityView.setOnClickListener(null);
    tvStanceDestinationCityView = null;
    relRelatedChangeView.setOnClickListener(null);
    relRelatedChangeView = null;
    tvStanceDestinationAddView.setOnClickListener(null);
    tvStanceDestinationAddView = null;
    tvStanceOriginAddView.setOnClickListener(null);
    tvStanceOriginAddView = null;
    tvStanceOriginDelView.setOnClickListener(null);
    tvStanceOriginDelView = null;
    tvStanceDestinationDelView.setOnClickListener(null);
    tvStanceDestinationDelView = null;
    chooseCarView.setOnClickListener(null);
    chooseCarView = null;
    chooseServiceView.setOnClickListener(null);
    chooseServiceView = null;
    chooseTaxNameView.setOnClickListener(null);
    chooseTaxNameView = null;
    tvAddrCancelView.setOnClickListener(null);
    tvAddrCancelView = null;
    tvAddrRecognizeView.setOnClickListener(null);
    tvAddrRecognizeView = null;
    tvAddrPasteView.setOnClickListener(null);
    tvAddrPasteView = null;
    // The listener-only views are detached last, like the rest; their holders are the only handles
    // this binding has on them.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
