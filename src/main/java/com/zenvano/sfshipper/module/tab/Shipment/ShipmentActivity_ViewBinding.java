/*
 * Binds the views of a shipment layout to fields of a ShipmentActivity and routes their clicks,
 * implementing ButterKnife's Unbinder so the bindings can be torn down later. The constructor
 * walks one layout tree, looks up each view by resource id, casts it to the type the field needs
 * and assigns it to the activity. Views that take clicks also get a DebouncingOnClickListener that
 * forwards to the activity's onViewClicked(View), and are kept in this object's own fields. unbind
 * reverses this: it nulls each activity field the constructor set, removes each listener the
 * constructor attached and drops the stored views. The constructor runs on the UI thread before
 * the activity can read any bound field, and unbind may succeed only once afterwards.
 */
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

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfshipper.util.view.MyRadioGroup;

/**
 * Holds only what unbind needs: the activity it bound and each view it gave a click listener.
 * Views bound without a listener are reachable only through the activity's own fields, and unbind
 * clears them there.
 */
public class ShipmentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here is the only signal unbind uses
   * to detect that the bindings were already cleared.
   */
  private ShipmentActivity target;

  /**
   * Each of these fields keeps a view that received a click listener. unbind nulls the activity's
   * fields first, so these references are what it still has when it detaches the listeners. Their
   * order follows the constructor's binding order.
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
   * These two views are bound only for their click handler and have no activity field. These
   * references are the only handle unbind has on them.
   */
  private View firstClickView;
  private View secondClickView;

  /**
   * Looks up every view under source, so source must contain all of these ids. If an id is absent
   * or its view has the wrong type, ButterKnife's Utils throws IllegalStateException at that
   * lookup. Fields and listeners bound before that point stay set, and those after it stay unset.
   */
  @UiThread
  public ShipmentActivity_ViewBinding(final ShipmentActivity target, View source) {
    // Stored before any lookup so unbind can find the activity later. The listeners below capture
    // the final parameter, not this field, so clearing this field alone does not stop them from
    // reaching the activity.
    this.target = target;

    // Scratch variable reused by each block that needs both a field and a listener. Each block
    // copies it into its own stored field before the next lookup overwrites it.
    View view;
    // The description string is used only in the exception message when the view is missing. It
    // names both the field and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.ed_ordername, "field 'ed_ordername' and method 'onViewClicked'");
    // castView checks the found view against TextView, so any TextView subclass in the layout,
    // such as an EditText, passes. An unrelated view type, such as an ImageView, throws
    // IllegalStateException that carries the field description.
    target.ed_ordername = Utils.castView(view, R.id.ed_ordername, "field 'ed_ordername'", TextView.class);
    // Kept so unbind can remove the listener attached next, after the activity's ed_ordername
    // field has already been nulled.
    edOrdernameView = view;
    // The debouncing listener ignores a second tap that arrives before its posted re-enable runs
    // on the main thread, so a fast double tap calls onViewClicked once. The guard is shared by
    // all DebouncingOnClickListener instances, so in that short window a tap on any other bound
    // view is ignored as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this class forwards to this same method with itself as the
        // argument. The activity has to tell the views apart, for example by comparing p0.getId()
        // with R.id.ed_ordername.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    // Cast to RelativeLayout. A container can receive clicks like any other view, and its taps
    // reach onViewClicked the same way, with the RelativeLayout as the argument.
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need a field but no listener, so tvTitle is not stored in this object and unbind only nulls
    // the activity's field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Each block stands on its own, so its position only decides where binding stops if a required
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_update_namephone, "field 'tv_update_namephone' and method 'onViewClicked'");
    target.tv_update_namephone = Utils.castView(view, R.id.tv_update_namephone, "field 'tv_update_namephone'", TextView.class);
    tvUpdateNamephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_orderphone, "field 'ed_orderphone' and method 'onViewClicked'");
    // Typed TextView like ed_ordername, so the layout may declare an EditText or any other
    // TextView subclass under this id. The activity then sees only the TextView API through this
    // field.
    target.ed_orderphone = Utils.castView(view, R.id.ed_orderphone, "field 'ed_orderphone'", TextView.class);
    edOrderphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views in this run get fields only. Taps on them do not reach onViewClicked through this
    // class.
    target.choose_Goodsid = Utils.findRequiredViewAsType(source, R.id.choose_Goodsid, "field 'choose_Goodsid'", TextView.class);
    target.tv_bottom_dcmoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_dcmoney, "field 'tv_bottom_dcmoney'", TextView.class);
    target.tv_bottom_zfmoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_zfmoney, "field 'tv_bottom_zfmoney'", TextView.class);
    target.tv_bottom_sfmoney = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sfmoney, "field 'tv_bottom_sfmoney'", TextView.class);
    target.lin_bottom_mxpop = Utils.findRequiredViewAsType(source, R.id.lin_bottom_mxpop, "field 'lin_bottom_mxpop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_InvoiceBaoJia, "field 'lin_InvoiceBaoJia' and method 'onViewClicked'");
    // A LinearLayout that forwards its taps, the same way the RelativeLayout above does.
    target.lin_InvoiceBaoJia = Utils.castView(view, R.id.lin_InvoiceBaoJia, "field 'lin_InvoiceBaoJia'", LinearLayout.class);
    linInvoiceBaoJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers are bound without listeners, so the activity can only change them through
    // its fields, for example their visibility or children.
    target.lin_create_one = Utils.findRequiredViewAsType(source, R.id.lin_create_one, "field 'lin_create_one'", LinearLayout.class);
    target.lin_create_two = Utils.findRequiredViewAsType(source, R.id.lin_create_two, "field 'lin_create_two'", LinearLayout.class);
    target.lin_stance_payment = Utils.findRequiredViewAsType(source, R.id.lin_stance_payment, "field 'lin_stance_payment'", LinearLayout.class);
    target.lin_quick_payment = Utils.findRequiredViewAsType(source, R.id.lin_quick_payment, "field 'lin_quick_payment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_loadTimes, "field 'tv_choose_loadTimes' and method 'onViewClicked'");
    target.tv_choose_loadTimes = Utils.castView(view, R.id.tv_choose_loadTimes, "field 'tv_choose_loadTimes'", TextView.class);
    tvChooseLoadTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_send_address = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tv_send_address'", TextView.class);
    target.tv_receive_address = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tv_receive_address'", TextView.class);
    // This container and the next are sibling LinearLayouts that both forward to the same handler.
    // The handler can tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.lin_shipper_stance, "field 'lin_shipper_stance' and method 'onViewClicked'");
    target.lin_shipper_stance = Utils.castView(view, R.id.lin_shipper_stance, "field 'lin_shipper_stance'", LinearLayout.class);
    linShipperStanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shipper_quick, "field 'lin_shipper_quick' and method 'onViewClicked'");
    target.lin_shipper_quick = Utils.castView(view, R.id.lin_shipper_quick, "field 'lin_shipper_quick'", LinearLayout.class);
    linShipperQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_quick_deposit = Utils.findRequiredViewAsType(source, R.id.lin_quick_deposit, "field 'lin_quick_deposit'", LinearLayout.class);
    // A clickable LinearLayout. A tap anywhere inside it that a child does not consume reaches
    // onViewClicked with the layout itself as the argument.
    view = Utils.findRequiredView(source, R.id.title_phone, "field 'title_phone' and method 'onViewClicked'");
    target.title_phone = Utils.castView(view, R.id.title_phone, "field 'title_phone'", LinearLayout.class);
    titlePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_yk = Utils.findRequiredViewAsType(source, R.id.lin_yk, "field 'lin_yk'", LinearLayout.class);
    target.lin_hd = Utils.findRequiredViewAsType(source, R.id.lin_hd, "field 'lin_hd'", LinearLayout.class);
    target.tv_titleloc = Utils.findRequiredViewAsType(source, R.id.tv_titleloc, "field 'tv_titleloc'", TextView.class);
    // findRequiredView without a cast returns a plain View, and no type check happens here. The
    // activity field must therefore be typed View or accept any view under this id.
    target.tv_titleloc_line = Utils.findRequiredView(source, R.id.tv_titleloc_line, "field 'tv_titleloc_line'");
    target.tv_titleloc1_line = Utils.findRequiredView(source, R.id.tv_titleloc1_line, "field 'tv_titleloc1_line'");
    target.iv_titleloc = Utils.findRequiredViewAsType(source, R.id.iv_titleloc, "field 'iv_titleloc'", ImageView.class);
    target.tv_titleloc1 = Utils.findRequiredViewAsType(source, R.id.tv_titleloc1, "field 'tv_titleloc1'", TextView.class);
    target.iv_titleloc1 = Utils.findRequiredViewAsType(source, R.id.iv_titleloc1, "field 'iv_titleloc1'", ImageView.class);
    // This field and the EditText fields after it require an EditText or a subclass in the layout.
    // A plain TextView under any of these ids would fail the cast.
    target.Et_money_quick = Utils.findRequiredViewAsType(source, R.id.Et_money_quick, "field 'Et_money_quick'", EditText.class);
    target.lin_batchNumber = Utils.findRequiredViewAsType(source, R.id.lin_batchNumber, "field 'lin_batchNumber'", LinearLayout.class);
    target.Et_batchNumber = Utils.findRequiredViewAsType(source, R.id.Et_batchNumber, "field 'Et_batchNumber'", EditText.class);
    target.Et_weight = Utils.findRequiredViewAsType(source, R.id.Et_weight, "field 'Et_weight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Et_money, "field 'Et_money' and method 'onViewClicked'");
    // Typed TextView and clickable, so a tap reaches onViewClicked even if the layout makes this
    // view an EditText. Which view receives focus is decided by the layout, not by this class.
    target.Et_money = Utils.castView(view, R.id.Et_money, "field 'Et_money'", TextView.class);
    etMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Et_moneyInvoice, "field 'Et_moneyInvoice' and method 'onViewClicked'");
    target.Et_moneyInvoice = Utils.castView(view, R.id.Et_moneyInvoice, "field 'Et_moneyInvoice'", TextView.class);
    etMoneyInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_GoodsName, "field 'choose_GoodsName' and method 'onViewClicked'");
    target.choose_GoodsName = Utils.castView(view, R.id.choose_GoodsName, "field 'choose_GoodsName'", TextView.class);
    chooseGoodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to the project's DeplayInputCharacterLenghtEditText class. The layout must declare that
    // class or a subclass under this id, and a plain EditText would fail the cast.
    target.ed_remark_quick = Utils.findRequiredViewAsType(source, R.id.ed_remark_quick, "field 'ed_remark_quick'", DeplayInputCharacterLenghtEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
    // Requires a Button in the layout. Button extends TextView, but a plain TextView under this id
    // is not a Button and would fail the cast.
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", Button.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_assigned, "field 'bt_assigned' and method 'onViewClicked'");
    target.bt_assigned = Utils.castView(view, R.id.bt_assigned, "field 'bt_assigned'", Button.class);
    btAssignedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This text view and the image view bound next both forward to the same handler. Tapping
    // either one reaches onViewClicked, each with its own view as the argument.
    view = Utils.findRequiredView(source, R.id.choose_ArriveTime, "field 'choose_ArriveTime' and method 'onViewClicked'");
    target.choose_ArriveTime = Utils.castView(view, R.id.choose_ArriveTime, "field 'choose_ArriveTime'", TextView.class);
    chooseArriveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ArriveTimeIv, "field 'choose_ArriveTimeIv' and method 'onViewClicked'");
    target.choose_ArriveTimeIv = Utils.castView(view, R.id.choose_ArriveTimeIv, "field 'choose_ArriveTimeIv'", ImageView.class);
    chooseArriveTimeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_Time, "field 'choose_Time' and method 'onViewClicked'");
    // The matching choose_TimeIv gets its listener near the end of the constructor, as a
    // method-only binding with no field.
    target.choose_Time = Utils.castView(view, R.id.choose_Time, "field 'choose_Time'", TextView.class);
    chooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input and selection views follow with no click routing. The activity reads their state
    // through these fields.
    target.Edit_deposit_quick = Utils.findRequiredViewAsType(source, R.id.Edit_deposit_quick, "field 'Edit_deposit_quick'", EditText.class);
    // The layout must use androidx.recyclerview.widget.RecyclerView or a subclass. A RecyclerView
    // class from another package under this id would fail the cast.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
    // Bound as a plain RadioGroup. Its radio buttons are bound separately as their own fields, so
    // the activity can read a choice either from the group or from each button.
    target.rgRefund_quick = Utils.findRequiredViewAsType(source, R.id.rgRefund_quick, "field 'rgRefund_quick'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_tklctitle_quick, "field 'tv_tklctitle_quick' and method 'onViewClicked'");
    target.tv_tklctitle_quick = Utils.castView(view, R.id.tv_tklctitle_quick, "field 'tv_tklctitle_quick'", TextView.class);
    tvTklctitleQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_RefundFlagOk_quick = Utils.findRequiredViewAsType(source, R.id.rb_RefundFlagOk_quick, "field 'rb_RefundFlagOk_quick'", RadioButton.class);
    target.rb_RefundFlagNo_quick = Utils.findRequiredViewAsType(source, R.id.rb_RefundFlagNo_quick, "field 'rb_RefundFlagNo_quick'", RadioButton.class);
    target.rb_tax_have = Utils.findRequiredViewAsType(source, R.id.rb_tax_have, "field 'rb_tax_have'", RadioButton.class);
    target.rb_tax_nohave = Utils.findRequiredViewAsType(source, R.id.rb_tax_nohave, "field 'rb_tax_nohave'", RadioButton.class);
    target.Edit_deposit = Utils.findRequiredViewAsType(source, R.id.Edit_deposit, "field 'Edit_deposit'", EditText.class);
    target.rgRefund = Utils.findRequiredViewAsType(source, R.id.rgRefund, "field 'rgRefund'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_tklctitle, "field 'tv_tklctitle' and method 'onViewClicked'");
    // Paired with tv_tklctitle_quick bound earlier. Both forward to the same handler, and only the
    // id of the argument separates them.
    target.tv_tklctitle = Utils.castView(view, R.id.tv_tklctitle, "field 'tv_tklctitle'", TextView.class);
    tvTklctitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_RefundFlagOk = Utils.findRequiredViewAsType(source, R.id.rb_RefundFlagOk, "field 'rb_RefundFlagOk'", RadioButton.class);
    target.rb_RefundFlagNo = Utils.findRequiredViewAsType(source, R.id.rb_RefundFlagNo, "field 'rb_RefundFlagNo'", RadioButton.class);
    target.rbpicok = Utils.findRequiredViewAsType(source, R.id.rbpicok, "field 'rbpicok'", RadioButton.class);
    target.rbpicon = Utils.findRequiredViewAsType(source, R.id.rbpicon, "field 'rbpicon'", RadioButton.class);
    target.ed_long = Utils.findRequiredViewAsType(source, R.id.ed_long, "field 'ed_long'", EditText.class);
    target.ed_wide = Utils.findRequiredViewAsType(source, R.id.ed_wide, "field 'ed_wide'", EditText.class);
    target.ed_high = Utils.findRequiredViewAsType(source, R.id.ed_high, "field 'ed_high'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_PayName, "field 'choose_PayName' and method 'onViewClicked'");
    target.choose_PayName = Utils.castView(view, R.id.choose_PayName, "field 'choose_PayName'", TextView.class);
    choosePayNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rb_payer_fa = Utils.findRequiredViewAsType(source, R.id.rb_payer_fa, "field 'rb_payer_fa'", RadioButton.class);
    // Cast to the project's MyRadioGroup, not RadioGroup, so the layout element under rg_ishavatax
    // must be that class or its subclass.
    target.rg_ishavatax = Utils.findRequiredViewAsType(source, R.id.rg_ishavatax, "field 'rg_ishavatax'", MyRadioGroup.class);
    target.rb_payer_shou = Utils.findRequiredViewAsType(source, R.id.rb_payer_shou, "field 'rb_payer_shou'", RadioButton.class);
    // Four checkboxes bound for reading checked state only. No change listener is attached here,
    // so toggling one does not call into the activity through this class.
    target.cb_quick_OilCard = Utils.findRequiredViewAsType(source, R.id.cb_quick_OilCard, "field 'cb_quick_OilCard'", CheckBox.class);
    target.cb_quick_Receipt = Utils.findRequiredViewAsType(source, R.id.cb_quick_Receipt, "field 'cb_quick_Receipt'", CheckBox.class);
    target.cb_stance_OilCard = Utils.findRequiredViewAsType(source, R.id.cb_stance_OilCard, "field 'cb_stance_OilCard'", CheckBox.class);
    target.cb_stance_Receipt = Utils.findRequiredViewAsType(source, R.id.cb_stance_Receipt, "field 'cb_stance_Receipt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_stance_origin_city, "field 'tv_stance_origin_city' and method 'onViewClicked'");
    // First of a run of clickable text views. Each of them stores its view for unbind in the field
    // with the same stem, here tvStanceOriginCityView.
    target.tv_stance_origin_city = Utils.castView(view, R.id.tv_stance_origin_city, "field 'tv_stance_origin_city'", TextView.class);
    tvStanceOriginCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite sharing the tv_ prefix with the clickable text views, this field is cast to
    // EditText, so the layout must provide an EditText under this id.
    target.tv_stance_origin_address = Utils.findRequiredViewAsType(source, R.id.tv_stance_origin_address, "field 'tv_stance_origin_address'", EditText.class);
    target.lin_stance_origin_phone = Utils.findRequiredViewAsType(source, R.id.lin_stance_origin_phone, "field 'lin_stance_origin_phone'", LinearLayout.class);
    // Two more plain View bindings with no cast. Any view type under these ids is accepted.
    target.tv_stance_origin_address_line = Utils.findRequiredView(source, R.id.tv_stance_origin_address_line, "field 'tv_stance_origin_address_line'");
    target.tv_stance_destination_address_line = Utils.findRequiredView(source, R.id.tv_stance_destination_address_line, "field 'tv_stance_destination_address_line'");
    target.tv_stance_origin_phone = Utils.findRequiredViewAsType(source, R.id.tv_stance_origin_phone, "field 'tv_stance_origin_phone'", TextView.class);
    target.tv_stance_origin_name = Utils.findRequiredViewAsType(source, R.id.tv_stance_origin_name, "field 'tv_stance_origin_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stance_destination_city, "field 'tv_stance_destination_city' and method 'onViewClicked'");
    target.tv_stance_destination_city = Utils.castView(view, R.id.tv_stance_destination_city, "field 'tv_stance_destination_city'", TextView.class);
    tvStanceDestinationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_stance_destination_address = Utils.findRequiredViewAsType(source, R.id.tv_stance_destination_address, "field 'tv_stance_destination_address'", EditText.class);
    target.lin_stance_destination_phone = Utils.findRequiredViewAsType(source, R.id.lin_stance_destination_phone, "field 'lin_stance_destination_phone'", LinearLayout.class);
    target.tv_stance_destination_phone = Utils.findRequiredViewAsType(source, R.id.tv_stance_destination_phone, "field 'tv_stance_destination_phone'", TextView.class);
    target.tv_stance_destination_name = Utils.findRequiredViewAsType(source, R.id.tv_stance_destination_name, "field 'tv_stance_destination_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_related_change, "field 'rel_related_change' and method 'onViewClicked'");
    // The RelativeLayout under rel_related_change forwards clicks, while tv_related_change is
    // bound later as a field only. A tap on that text view reaches the handler only if the text
    // view passes the touch up to a clickable parent.
    target.rel_related_change = Utils.castView(view, R.id.rel_related_change, "field 'rel_related_change'", RelativeLayout.class);
    relRelatedChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The load and unload checkboxes are bound in the order quick load, quick unload, stance
    // unload, stance load. Their order here affects nothing except where binding would stop on a
    // missing id.
    target.cb_quick_loadcarpic = Utils.findRequiredViewAsType(source, R.id.cb_quick_loadcarpic, "field 'cb_quick_loadcarpic'", CheckBox.class);
    target.cb_quick_unloadcarpic = Utils.findRequiredViewAsType(source, R.id.cb_quick_unloadcarpic, "field 'cb_quick_unloadcarpic'", CheckBox.class);
    target.cb_stance_unloadcarpic = Utils.findRequiredViewAsType(source, R.id.cb_stance_unloadcarpic, "field 'cb_stance_unloadcarpic'", CheckBox.class);
    target.cb_stance_loadcarpic = Utils.findRequiredViewAsType(source, R.id.cb_stance_loadcarpic, "field 'cb_stance_loadcarpic'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_stance_destination_add, "field 'tv_stance_destination_add' and method 'onViewClicked'");
    // This add view and the origin add and del views that follow are each bound to a field and a
    // listener. Each one is cleared twice in unbind: its field first, then its listener.
    target.tv_stance_destination_add = Utils.castView(view, R.id.tv_stance_destination_add, "field 'tv_stance_destination_add'", TextView.class);
    tvStanceDestinationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stance_origin_add, "field 'tv_stance_origin_add' and method 'onViewClicked'");
    target.tv_stance_origin_add = Utils.castView(view, R.id.tv_stance_origin_add, "field 'tv_stance_origin_add'", TextView.class);
    tvStanceOriginAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stance_origin_del, "field 'tv_stance_origin_del' and method 'onViewClicked'");
    target.tv_stance_origin_del = Utils.castView(view, R.id.tv_stance_origin_del, "field 'tv_stance_origin_del'", TextView.class);
    tvStanceOriginDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views between listener blocks. Their position in the sequence changes
    // nothing at runtime.
    target.tv_hint_weight = Utils.findRequiredViewAsType(source, R.id.tv_hint_weight, "field 'tv_hint_weight'", TextView.class);
    target.tv_invoice_hint = Utils.findRequiredViewAsType(source, R.id.tv_invoice_hint, "field 'tv_invoice_hint'", TextView.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_stance_destination_del, "field 'tv_stance_destination_del' and method 'onViewClicked'");
    target.tv_stance_destination_del = Utils.castView(view, R.id.tv_stance_destination_del, "field 'tv_stance_destination_del'", TextView.class);
    tvStanceDestinationDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Edit_hdMoney = Utils.findRequiredViewAsType(source, R.id.Edit_hdMoney, "field 'Edit_hdMoney'", EditText.class);
    target.Edit_oilMoney = Utils.findRequiredViewAsType(source, R.id.Edit_oilMoney, "field 'Edit_oilMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_Car, "field 'choose_Car' and method 'onViewClicked'");
    // Like the other choose_ text views, it forwards its taps. The activity must handle
    // R.id.choose_Car in onViewClicked, or the tap does nothing.
    target.choose_Car = Utils.castView(view, R.id.choose_Car, "field 'choose_Car'", TextView.class);
    chooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_invoicePayName = Utils.findRequiredViewAsType(source, R.id.tv_invoicePayName, "field 'tv_invoicePayName'", TextView.class);
    target.tv_jinetip = Utils.findRequiredViewAsType(source, R.id.tv_jinetip, "field 'tv_jinetip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_service, "field 'choose_service' and method 'onViewClicked'");
    target.choose_service = Utils.castView(view, R.id.choose_service, "field 'choose_service'", TextView.class);
    chooseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These image views are display-only. line_zhifufangshi and line_fukuan are cast to ImageView,
    // so the layout must declare an ImageView or a subclass under those ids.
    target.iv_copy_newiocn = Utils.findRequiredViewAsType(source, R.id.iv_copy_newiocn, "field 'iv_copy_newiocn'", ImageView.class);
    target.line_zhifufangshi = Utils.findRequiredViewAsType(source, R.id.line_zhifufangshi, "field 'line_zhifufangshi'", ImageView.class);
    target.line_fukuan = Utils.findRequiredViewAsType(source, R.id.line_fukuan, "field 'line_fukuan'", ImageView.class);
    target.lin_havetax = Utils.findRequiredViewAsType(source, R.id.lin_havetax, "field 'lin_havetax'", LinearLayout.class);
    target.lin_fukuanfang = Utils.findRequiredViewAsType(source, R.id.lin_fukuanfang, "field 'lin_fukuanfang'", LinearLayout.class);
    target.lin_fukuanfangshi = Utils.findRequiredViewAsType(source, R.id.lin_fukuanfangshi, "field 'lin_fukuanfangshi'", LinearLayout.class);
    target.lin_view_invoice = Utils.findRequiredViewAsType(source, R.id.lin_view_invoice, "field 'lin_view_invoice'", LinearLayout.class);
    target.lin_copyaddrbg = Utils.findRequiredViewAsType(source, R.id.lin_copyaddrbg, "field 'lin_copyaddrbg'", LinearLayout.class);
    // Cast to FrameLayout, so a LinearLayout under this id would fail even though the neighbouring
    // lin_ fields are LinearLayouts.
    target.lin_view_copyaddress = Utils.findRequiredViewAsType(source, R.id.lin_view_copyaddress, "field 'lin_view_copyaddress'", FrameLayout.class);
    target.tv_related_change = Utils.findRequiredViewAsType(source, R.id.tv_related_change, "field 'tv_related_change'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_taxName, "field 'choose_taxName' and method 'onViewClicked'");
    target.choose_taxName = Utils.castView(view, R.id.choose_taxName, "field 'choose_taxName'", TextView.class);
    chooseTaxNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_zhifufangshi = Utils.findRequiredViewAsType(source, R.id.lin_zhifufangshi, "field 'lin_zhifufangshi'", LinearLayout.class);
    target.lin_related = Utils.findRequiredViewAsType(source, R.id.lin_related, "field 'lin_related'", LinearLayout.class);
    // A plain View with no cast, like the line views above. Any view type under View_related is
    // accepted.
    target.View_related = Utils.findRequiredView(source, R.id.View_related, "field 'View_related'");
    target.tv_related_add = Utils.findRequiredViewAsType(source, R.id.tv_related_add, "field 'tv_related_add'", TextView.class);
    target.tv_related_xm = Utils.findRequiredViewAsType(source, R.id.tv_related_xm, "field 'tv_related_xm'", TextView.class);
    target.tv_related_qy = Utils.findRequiredViewAsType(source, R.id.tv_related_qy, "field 'tv_related_qy'", TextView.class);
    target.lin_addrBottom = Utils.findRequiredViewAsType(source, R.id.lin_addrBottom, "field 'lin_addrBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addrCancel, "field 'tv_addrCancel' and method 'onViewClicked'");
    // This text view and the two after it each forward to onViewClicked. et_addrcopy, bound just
    // after them, is only a field and gets no listener.
    target.tv_addrCancel = Utils.castView(view, R.id.tv_addrCancel, "field 'tv_addrCancel'", TextView.class);
    tvAddrCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addrRecognize, "field 'tv_addrRecognize' and method 'onViewClicked'");
    target.tv_addrRecognize = Utils.castView(view, R.id.tv_addrRecognize, "field 'tv_addrRecognize'", TextView.class);
    tvAddrRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addrPaste, "field 'tv_addrPaste' and method 'onViewClicked'");
    target.tv_addrPaste = Utils.castView(view, R.id.tv_addrPaste, "field 'tv_addrPaste'", TextView.class);
    tvAddrPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_addrcopy = Utils.findRequiredViewAsType(source, R.id.et_addrcopy, "field 'et_addrcopy'", EditText.class);
    // The rl_ containers are bound for display and get no listener here. Whether they react to
    // taps depends on code outside this class.
    target.rl_oil_card = Utils.findRequiredViewAsType(source, R.id.rl_oil_card, "field 'rl_oil_card'", RelativeLayout.class);
    target.rl_receipt = Utils.findRequiredViewAsType(source, R.id.rl_receipt, "field 'rl_receipt'", RelativeLayout.class);
    target.rl_load_pic = Utils.findRequiredViewAsType(source, R.id.rl_load_pic, "field 'rl_load_pic'", RelativeLayout.class);
    target.rl_unload_pic = Utils.findRequiredViewAsType(source, R.id.rl_unload_pic, "field 'rl_unload_pic'", RelativeLayout.class);
    // The check images are bound separately from their containers, so the activity can update a
    // check mark without looking it up inside its container.
    target.iv_oil_check = Utils.findRequiredViewAsType(source, R.id.iv_oil_check, "field 'iv_oil_check'", ImageView.class);
    target.iv_receipt_check = Utils.findRequiredViewAsType(source, R.id.iv_receipt_check, "field 'iv_receipt_check'", ImageView.class);
    target.iv_load_check = Utils.findRequiredViewAsType(source, R.id.iv_load_check, "field 'iv_load_check'", ImageView.class);
    target.iv_unload_check = Utils.findRequiredViewAsType(source, R.id.iv_unload_check, "field 'iv_unload_check'", ImageView.class);
    target.rl_stance_receipt = Utils.findRequiredViewAsType(source, R.id.rl_stance_receipt, "field 'rl_stance_receipt'", RelativeLayout.class);
    target.rl_stance_load_pic = Utils.findRequiredViewAsType(source, R.id.rl_stance_load_pic, "field 'rl_stance_load_pic'", RelativeLayout.class);
    target.rl_stance_unload_pic = Utils.findRequiredViewAsType(source, R.id.rl_stance_unload_pic, "field 'rl_stance_unload_pic'", RelativeLayout.class);
    target.iv_stance_receipt_check = Utils.findRequiredViewAsType(source, R.id.iv_stance_receipt_check, "field 'iv_stance_receipt_check'", ImageView.class);
    target.iv_stance_load_check = Utils.findRequiredViewAsType(source, R.id.iv_stance_load_check, "field 'iv_stance_load_check'", ImageView.class);
    target.iv_stance_unload_check = Utils.findRequiredViewAsType(source, R.id.iv_stance_unload_check, "field 'iv_stance_unload_check'", ImageView.class);
    // Bound only for its click: the description omits "field", there is no castView and no
    // activity field. The activity never holds this view, and sees it only as the argument passed
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.choose_TimeIv, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same method-only pattern: lin_invoice reaches the handler as p0 with id
    // R.id.lin_invoice, and this object keeps it only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.lin_invoice, "method 'onViewClicked'");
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
    // Read into a local first, so the activity stays reachable for the field clearing below after
    // this.target is nulled.
    ShipmentActivity target = this.target;
    // On a second call, the first call has already set target to null, so this check throws
    // IllegalStateException before any field or view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding cleared before any field is touched, so a repeated call always stops at
    // the check above.
    this.target = null;

    // After these assignments, activity code that reads one of these fields gets null, and any
    // call through such a field throws NullPointerException. The views themselves remain in the
    // layout.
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
    // Only the field reference is cleared. The RecyclerView's adapter and contents are left as
    // they were.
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
    // These three fields also appear in the listener cleanup below, because each one was bound
    // both to a field and to a listener.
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

    // Listeners must be removed explicitly. Each anonymous listener captured the activity through
    // the constructor's final parameter, so nulling the fields above would leave clicks still
    // forwarding to the activity.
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
    // tvSaveView and btAssignedView are the same objects as the tv_save and bt_assigned fields
    // nulled above. The listener is removed through this class's own references, which are then
    // dropped.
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
    // The two method-only views are detached last. They had no activity field to null above, so
    // this is their only cleanup.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
