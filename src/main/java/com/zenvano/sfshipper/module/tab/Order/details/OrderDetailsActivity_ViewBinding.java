/*
 * Connects an OrderDetailsActivity to the views of its inflated layout. The constructor looks up
 * each required view under a root view, casts it to the declared widget type and stores it in a
 * field of the activity. It also attaches a debounced click listener to twenty-nine of those
 * views, and every listener forwards the click to the activity's single onViewClicked handler. The
 * binder keeps its own reference to each clickable view, so unbind can detach those listeners
 * after the activity's fields have been cleared. A missing id or a wrong widget type aborts
 * construction with an IllegalStateException, and unbind works only once.
 */
package com.zenvano.sfshipper.module.tab.Order.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvano.sfshipper.R;

/**
 * Implements the Unbinder contract with one instance per bound activity. The instance is set up by
 * the constructor and torn down by unbind. Its state is the activity plus one View field for every
 * view that got a click listener, which is exactly what unbind needs to undo them.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks a binding that has already
   * been released, and unbind checks for that before doing anything else.
   */
  private OrderDetailsActivity target;

  /**
   * Each field of this kind holds the same instance that the constructor also cast and stored on
   * the activity. Keeping a separate copy here lets unbind clear the listener after the activity's
   * field has already been set to null.
   */
  private View viewShowBack;

  private View viewDriverAuthentication;

  private View viewCall2;

  private View viewCall1;

  private View viewOrderCancel;

  private View viewOrderNo;

  private View viewCallFa;

  private View viewOrderPay;

  private View viewOrderInvoiceInfo;

  private View viewOrderInvoice;

  private View viewFreightPrice;

  private View viewDeposit;

  private View viewSincerityMoney;

  private View viewOrderReceipt;

  private View viewOrderAttachment;

  private View viewUpdatePrice;

  private View viewRight;

  private View viewOtherPhotos;

  private View viewOrderContactsPhone;

  private View viewOrderPrice;

  private View viewAllComment;

  private View viewOrderDel;

  private View viewOrderUpdate;

  /**
   * This is the last of twenty-four views that are both an activity field and a click target.
   * Their declaration order matches the order in which the constructor binds them and unbind
   * releases them.
   */
  private View viewRelatedChange;

  // Views bound only to the click handler, without a field on the activity
  private View viewClickOnlyFirst;

  /**
   * Numbered in binding order: this one holds R.id.tv_pay, while the first holds
   * R.id.tv_pay_cancel.
   */
  private View viewClickOnlySecond;

  /**
   * Holds the view with id R.id.ll_call.
   */
  private View viewClickOnlyThird;

  /**
   * Holds the view with id R.id.tv_order_again.
   */
  private View viewClickOnlyFourth;

  /**
   * Holds the view with id R.id.iv_img_remark, which is the last view the constructor looks up.
   */
  private View viewClickOnlyFifth;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // Stored only for unbind. The listeners below capture the parameter, not this field, so
    // clearing this field alone would not stop clicks from reaching the activity.
    this.target = target;

    // A scratch slot reused for every clickable view. It carries the untyped result of one lookup
    // to both the typed cast and the binder's own field, so each such view is searched for only
    // once.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The class here is the
    // androidx Toolbar, so the layout must declare that widget, or a subclass of it, under this
    // id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the handler because this one view serves as both.
    // The text appears only in the exception message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout before assigning it, and uses a
    // field-only description for its own error message.
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    // Kept because unbind nulls the activity fields before it removes the listeners, so this is
    // the reference it releases the listener through.
    viewShowBack = view;
    // DebouncingOnClickListener runs doClick for the first click and then ignores further clicks
    // until the main thread re-enables it. A quick double tap therefore reaches onViewClicked only
    // once. The enable flag is shared by all of these listeners, so a tap on a second view in the
    // same window is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes on the clicked view itself. All twenty-nine call the same handler,
        // so this argument is the only thing onViewClicked has to tell which control was tapped.
        target.onViewClicked(clicked);
      }
    });
    // Plain lookups like this one get no listener. Their only effect is the typed field assignment
    // and the failure if the id is missing.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ll_driver_info = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'll_driver_info'", LinearLayout.class);
    // This follows the same pattern as ShowBack: one lookup with a combined description, a cast
    // for the activity field, a copy kept for unbind, and a listener that forwards to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_driver_authentication, "field 'll_driver_authentication' and method 'onViewClicked'");
    target.ll_driver_authentication = Utils.castView(view, R.id.ll_driver_authentication, "field 'll_driver_authentication'", LinearLayout.class);
    viewDriverAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_driver_str = Utils.findRequiredViewAsType(source, R.id.tv_driver_str, "field 'tv_driver_str'", TextView.class);
    // The field name and the id differ here (iv_lin1 versus R.id.iv_line1). The lookup is driven
    // by the id alone, so renaming the layout id means changing this line, not the field.
    target.iv_lin1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'iv_lin1'", ImageView.class);
    // ll_call2 is bound before ll_call1. Each gets its own listener instance, although both
    // forward to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_call2, "field 'll_call2' and method 'onViewClicked'");
    target.ll_call2 = Utils.castView(view, R.id.ll_call2, "field 'll_call2'", LinearLayout.class);
    viewCall2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call1, "field 'll_call1' and method 'onViewClicked'");
    target.ll_call1 = Utils.castView(view, R.id.ll_call1, "field 'll_call1'", LinearLayout.class);
    viewCall1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_order_cancel is a TextView that serves as a button: the activity keeps a reference to it,
    // and it is also wired to the shared click handler.
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tv_order_cancel' and method 'onViewClicked'");
    target.tv_order_cancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tv_order_cancel'", TextView.class);
    viewOrderCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // lin_pay_button, line_d and ll_security are looked up for the activity only. They receive no
    // listener here, so this binder does not route their clicks to onViewClicked.
    target.lin_pay_button = Utils.findRequiredViewAsType(source, R.id.lin_pay_button, "field 'lin_pay_button'", LinearLayout.class);
    target.line_d = Utils.findRequiredViewAsType(source, R.id.line_d, "field 'line_d'", ImageView.class);
    target.ll_security = Utils.findRequiredViewAsType(source, R.id.ll_security, "field 'll_security'", LinearLayout.class);
    target.tv_shipments_person = Utils.findRequiredViewAsType(source, R.id.tv_shipments_person, "field 'tv_shipments_person'", TextView.class);
    target.tv_shipments_address = Utils.findRequiredViewAsType(source, R.id.tv_shipments_address, "field 'tv_shipments_address'", TextView.class);
    target.tv_delivery_person = Utils.findRequiredViewAsType(source, R.id.tv_delivery_person, "field 'tv_delivery_person'", TextView.class);
    target.tv_delivery_address = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
    // The order-number text is clickable too, and its click goes to the same handler as the action
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_orderNo, "field 'tv_orderNo' and method 'onViewClicked'");
    target.tv_orderNo = Utils.castView(view, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
    viewOrderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The next run of text and container lookups has no listeners. Each id must still exist,
    // because every lookup in this constructor is a required one.
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.tv_bzjtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_bzjtitle2, "field 'tv_bzjtitle2'", TextView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.ll_plate_numbers = Utils.findRequiredViewAsType(source, R.id.ll_plate_numbers, "field 'll_plate_numbers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_call_fa, "field 'll_call_fa' and method 'onViewClicked'");
    target.ll_call_fa = Utils.castView(view, R.id.ll_call_fa, "field 'll_call_fa'", LinearLayout.class);
    viewCallFa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_plate_numbers = Utils.findRequiredViewAsType(source, R.id.tv_plate_numbers, "field 'tv_plate_numbers'", TextView.class);
    target.tv_Loading_time = Utils.findRequiredViewAsType(source, R.id.tv_Loading_time, "field 'tv_Loading_time'", TextView.class);
    target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
    target.tv_priority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tv_priority'", TextView.class);
    target.tv_arctic = Utils.findRequiredViewAsType(source, R.id.tv_arctic, "field 'tv_arctic'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    // ll_money is cast to RelativeLayout despite its prefix. The class passed here must match the
    // widget the layout declares, otherwise castView throws while binding.
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", RelativeLayout.class);
    target.ll_shipments_name = Utils.findRequiredViewAsType(source, R.id.ll_shipments_name, "field 'll_shipments_name'", LinearLayout.class);
    target.ll_unload_name = Utils.findRequiredViewAsType(source, R.id.ll_unload_name, "field 'll_unload_name'", LinearLayout.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    // tv_order_money just above is display-only, while tv_order_pay goes through the two-step
    // lookup and cast and gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tv_order_pay' and method 'onViewClicked'");
    target.tv_order_pay = Utils.castView(view, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
    viewOrderPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_order_invoiceInfo and tv_order_invoice are separate views with separate binder fields.
    // Both must be present in the layout whatever their visibility, since the lookup does not
    // consider visibility.
    view = Utils.findRequiredView(source, R.id.tv_order_invoiceInfo, "field 'tv_order_invoiceInfo' and method 'onViewClicked'");
    target.tv_order_invoiceInfo = Utils.castView(view, R.id.tv_order_invoiceInfo, "field 'tv_order_invoiceInfo'", TextView.class);
    viewOrderInvoiceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_invoice, "field 'tv_order_invoice' and method 'onViewClicked'");
    target.tv_order_invoice = Utils.castView(view, R.id.tv_order_invoice, "field 'tv_order_invoice'", TextView.class);
    viewOrderInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_payment_man = Utils.findRequiredViewAsType(source, R.id.tv_payment_man, "field 'tv_payment_man'", TextView.class);
    target.rl_payment_man = Utils.findRequiredViewAsType(source, R.id.rl_payment_man, "field 'rl_payment_man'", RelativeLayout.class);
    // ll_oil is also a RelativeLayout, unlike most of the ll_ containers, which are LinearLayouts.
    target.ll_oil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'll_oil'", RelativeLayout.class);
    target.tv_oil_card = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'tv_oil_card'", TextView.class);
    // The listener goes on the container, so onViewClicked receives ll_freight_price as its
    // argument, not the text views bound just after it.
    view = Utils.findRequiredView(source, R.id.ll_freight_price, "field 'll_freight_price' and method 'onViewClicked'");
    target.ll_freight_price = Utils.castView(view, R.id.ll_freight_price, "field 'll_freight_price'", LinearLayout.class);
    viewFreightPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tv_freight_price'", TextView.class);
    target.tv_freight_status = Utils.findRequiredViewAsType(source, R.id.tv_freight_status, "field 'tv_freight_status'", TextView.class);
    target.tv_freight_jt = Utils.findRequiredViewAsType(source, R.id.tv_freight_jt, "field 'tv_freight_jt'", TextView.class);
    target.tv_freight_name = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tv_freight_name'", TextView.class);
    // ll_deposit follows the same container-then-texts pattern as the freight row.
    view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'll_deposit' and method 'onViewClicked'");
    target.ll_deposit = Utils.castView(view, R.id.ll_deposit, "field 'll_deposit'", LinearLayout.class);
    viewDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
    target.tv_deposit_jt = Utils.findRequiredViewAsType(source, R.id.tv_deposit_jt, "field 'tv_deposit_jt'", TextView.class);
    target.tv_sincerity_money = Utils.findRequiredViewAsType(source, R.id.tv_sincerity_money, "field 'tv_sincerity_money'", TextView.class);
    target.tv_sincerity_jt = Utils.findRequiredViewAsType(source, R.id.tv_sincerity_jt, "field 'tv_sincerity_jt'", TextView.class);
    // Here the texts are bound before their container, the reverse of the deposit row. The order
    // only decides which fields are already set if a later lookup fails.
    view = Utils.findRequiredView(source, R.id.ll_sincerity_money, "field 'll_sincerity_money' and method 'onViewClicked'");
    target.ll_sincerity_money = Utils.castView(view, R.id.ll_sincerity_money, "field 'll_sincerity_money'", LinearLayout.class);
    viewSincerityMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The receipt section's texts and containers are display-only. Only tv_order_receipt below
    // gets a listener.
    target.tv_receipt_title = Utils.findRequiredViewAsType(source, R.id.tv_receipt_title, "field 'tv_receipt_title'", TextView.class);
    target.tv_receipt_money_str = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money_str, "field 'tv_receipt_money_str'", TextView.class);
    target.tv_receipt_money = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money, "field 'tv_receipt_money'", TextView.class);
    target.tv_receipt_jt = Utils.findRequiredViewAsType(source, R.id.tv_receipt_jt, "field 'tv_receipt_jt'", TextView.class);
    target.ll_receipt_money = Utils.findRequiredViewAsType(source, R.id.ll_receipt_money, "field 'll_receipt_money'", LinearLayout.class);
    target.ll_receipt_photo = Utils.findRequiredViewAsType(source, R.id.ll_receipt_photo, "field 'll_receipt_photo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_receipt, "field 'tv_order_receipt' and method 'onViewClicked'");
    target.tv_order_receipt = Utils.castView(view, R.id.tv_order_receipt, "field 'tv_order_receipt'", TextView.class);
    viewOrderReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_attachment, "field 'tv_order_attachment' and method 'onViewClicked'");
    target.tv_order_attachment = Utils.castView(view, R.id.tv_order_attachment, "field 'tv_order_attachment'", TextView.class);
    viewOrderAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_update_price is the third clickable TextView in a row. Each keeps its own binder field so
    // unbind can release it separately.
    view = Utils.findRequiredView(source, R.id.tv_update_price, "field 'tv_update_price' and method 'onViewClicked'");
    target.tv_update_price = Utils.castView(view, R.id.tv_update_price, "field 'tv_update_price'", TextView.class);
    viewUpdatePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Despite its iv_ prefix, iv_right is cast to TextView. The view with this id must be a
    // TextView or a subclass of it, or binding fails with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This begins a long run of display-only lookups for the location, photo and goods sections.
    target.lin_shareremake = Utils.findRequiredViewAsType(source, R.id.lin_shareremake, "field 'lin_shareremake'", LinearLayout.class);
    target.tv_location_loading = Utils.findRequiredViewAsType(source, R.id.tv_location_loading, "field 'tv_location_loading'", TextView.class);
    target.tv_location_unloading = Utils.findRequiredViewAsType(source, R.id.tv_location_unloading, "field 'tv_location_unloading'", TextView.class);
    // The RecyclerView for loading images is found through R.id.rvImage, an id that does not match
    // the field name. The unloading list uses R.id.rv_unload_image.
    target.rvLoadingImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvLoadingImage'", RecyclerView.class);
    target.rvUnloadImage = Utils.findRequiredViewAsType(source, R.id.rv_unload_image, "field 'rvUnloadImage'", RecyclerView.class);
    target.ll_loading_photos = Utils.findRequiredViewAsType(source, R.id.ll_loading_photos, "field 'll_loading_photos'", LinearLayout.class);
    target.ll_unloading_photos_empty = Utils.findRequiredViewAsType(source, R.id.ll_unloading_photos_empty, "field 'll_unloading_photos_empty'", LinearLayout.class);
    target.ll_loading_photos_empty = Utils.findRequiredViewAsType(source, R.id.ll_loading_photos_empty, "field 'll_loading_photos_empty'", LinearLayout.class);
    target.ll_unload_photos = Utils.findRequiredViewAsType(source, R.id.ll_unload_photos, "field 'll_unload_photos'", LinearLayout.class);
    // For the photo sections, only the "other photos" container is clickable. The loading and
    // unloading containers and their empty placeholders are bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_other_photos, "field 'll_other_photos' and method 'onViewClicked'");
    target.ll_other_photos = Utils.castView(view, R.id.ll_other_photos, "field 'll_other_photos'", LinearLayout.class);
    viewOtherPhotos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_goods_photo1 to iv_goods_photo3 below are three separate ImageView fields with their own
    // ids, not entries in a list.
    target.ll_Loading_info = Utils.findRequiredViewAsType(source, R.id.ll_Loading_info, "field 'll_Loading_info'", LinearLayout.class);
    target.ll_goods_photo = Utils.findRequiredViewAsType(source, R.id.ll_goods_photo, "field 'll_goods_photo'", LinearLayout.class);
    target.iv_goods_photo1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo1, "field 'iv_goods_photo1'", ImageView.class);
    target.iv_goods_photo2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo2, "field 'iv_goods_photo2'", ImageView.class);
    target.iv_goods_photo3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo3, "field 'iv_goods_photo3'", ImageView.class);
    target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
    target.tv_specific_requirements = Utils.findRequiredViewAsType(source, R.id.tv_specific_requirements, "field 'tv_specific_requirements'", TextView.class);
    target.tv_order_contacts = Utils.findRequiredViewAsType(source, R.id.tv_order_contacts, "field 'tv_order_contacts'", TextView.class);
    target.tv_location_distance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'tv_location_distance'", TextView.class);
    target.tv_loadTimes = Utils.findRequiredViewAsType(source, R.id.tv_loadTimes, "field 'tv_loadTimes'", TextView.class);
    // rl_arrive_time, rl_Loading_time and rl_arctic are LinearLayouts, while rl_priority is a
    // RelativeLayout. The prefixes do not tell the type; the class arguments do.
    target.rl_arrive_time = Utils.findRequiredViewAsType(source, R.id.rl_arrive_time, "field 'rl_arrive_time'", LinearLayout.class);
    target.rl_Loading_time = Utils.findRequiredViewAsType(source, R.id.rl_Loading_time, "field 'rl_Loading_time'", LinearLayout.class);
    target.rl_priority = Utils.findRequiredViewAsType(source, R.id.rl_priority, "field 'rl_priority'", RelativeLayout.class);
    target.rl_arctic = Utils.findRequiredViewAsType(source, R.id.rl_arctic, "field 'rl_arctic'", LinearLayout.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.ll_specific_requirements = Utils.findRequiredViewAsType(source, R.id.ll_specific_requirements, "field 'll_specific_requirements'", LinearLayout.class);
    // The contacts-phone row is the only clickable view in this section. Its listener forwards the
    // row container itself.
    view = Utils.findRequiredView(source, R.id.ll_order_contacts_Phone, "field 'll_order_contacts_Phone' and method 'onViewClicked'");
    target.ll_order_contacts_Phone = Utils.castView(view, R.id.ll_order_contacts_Phone, "field 'll_order_contacts_Phone'", LinearLayout.class);
    viewOrderContactsPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The payment-type, invoice and pay-status views below are display-only.
    target.ll_loadTimes = Utils.findRequiredViewAsType(source, R.id.ll_loadTimes, "field 'll_loadTimes'", LinearLayout.class);
    target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.ll_invoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
    target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    // tv_order_price is clickable, while the other price and money texts in this class are not.
    view = Utils.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price' and method 'onViewClicked'");
    target.tv_order_price = Utils.castView(view, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    viewOrderPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The comment section binds its containers and list as plain fields. Only tv_all_comment gets
    // a listener.
    target.ll_payment_info = Utils.findRequiredViewAsType(source, R.id.ll_payment_info, "field 'll_payment_info'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tv_all_comment' and method 'onViewClicked'");
    target.tv_all_comment = Utils.castView(view, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    viewAllComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    // tv_order_del and tv_order_update are bound one after the other, and each has its own binder
    // field and listener.
    view = Utils.findRequiredView(source, R.id.tv_order_del, "field 'tv_order_del' and method 'onViewClicked'");
    target.tv_order_del = Utils.castView(view, R.id.tv_order_del, "field 'tv_order_del'", TextView.class);
    viewOrderDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_update, "field 'tv_order_update' and method 'onViewClicked'");
    target.tv_order_update = Utils.castView(view, R.id.tv_order_update, "field 'tv_order_update'", TextView.class);
    viewOrderUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The service-requirement and related-party views that follow are display-only, except for
    // rel_related_change.
    target.ll_service_requirements = Utils.findRequiredViewAsType(source, R.id.ll_service_requirements, "field 'll_service_requirements'", LinearLayout.class);
    target.tv_service_requirements = Utils.findRequiredViewAsType(source, R.id.tv_service_requirements, "field 'tv_service_requirements'", TextView.class);
    target.lin_top10 = Utils.findRequiredViewAsType(source, R.id.lin_top10, "field 'lin_top10'", LinearLayout.class);
    target.tv_related_change = Utils.findRequiredViewAsType(source, R.id.tv_related_change, "field 'tv_related_change'", TextView.class);
    target.lin_related = Utils.findRequiredViewAsType(source, R.id.lin_related, "field 'lin_related'", LinearLayout.class);
    // View_related stays a plain View. findRequiredView skips the cast, so any widget with this id
    // is accepted.
    target.View_related = Utils.findRequiredView(source, R.id.View_related, "field 'View_related'");
    target.tv_related_add = Utils.findRequiredViewAsType(source, R.id.tv_related_add, "field 'tv_related_add'", TextView.class);
    target.tv_related_xm = Utils.findRequiredViewAsType(source, R.id.tv_related_xm, "field 'tv_related_xm'", TextView.class);
    target.tv_related_qy = Utils.findRequiredViewAsType(source, R.id.tv_related_qy, "field 'tv_related_qy'", TextView.class);
    // This is the last view that is both an activity field and a click target. Every lookup after
    // this point is click-only.
    view = Utils.findRequiredView(source, R.id.rel_related_change, "field 'rel_related_change' and method 'onViewClicked'");
    target.rel_related_change = Utils.castView(view, R.id.rel_related_change, "field 'rel_related_change'", RelativeLayout.class);
    viewRelatedChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are click targets only. The description names just the method,
    // nothing is assigned on the activity, and the binder field is the only reference this class
    // keeps. These ids must still be present, or the constructor throws.
    view = Utils.findRequiredView(source, R.id.tv_pay_cancel, "method 'onViewClicked'");
    viewClickOnlyFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_pay is wired exactly like tv_pay_cancel, and both clicks reach the same handler.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    viewClickOnlySecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ll_call is a third call container with no activity field, unlike ll_call1, ll_call2 and
    // ll_call_fa above.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    viewClickOnlyThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_order_again is bound for its click only.
    view = Utils.findRequiredView(source, R.id.tv_order_again, "method 'onViewClicked'");
    viewClickOnlyFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the final lookup. Once it succeeds, the binding is complete and all twenty-nine
    // listeners are attached.
    view = Utils.findRequiredView(source, R.id.iv_img_remark, "method 'onViewClicked'");
    viewClickOnlyFifth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity stays reachable for
    // nulling its fields.
    OrderDetailsActivity target = this.target;
    // A second call finds null here and throws IllegalStateException before touching anything. The
    // clearing below therefore runs at most once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the binder counts as spent from this point even if a
    // later step throws.
    this.target = null;

    // Nulling each view field drops the activity's references to the view hierarchy. Any read of
    // these fields after unbind yields null.
    target.toolbar = null;
    target.ShowBack = null;
    target.tvTitle = null;
    target.ll_driver_info = null;
    target.ll_driver_authentication = null;
    target.tv_driver_str = null;
    target.iv_lin1 = null;
    target.ll_call2 = null;
    target.ll_call1 = null;
    target.tv_order_cancel = null;
    target.lin_pay_button = null;
    target.line_d = null;
    target.ll_security = null;
    target.tv_shipments_person = null;
    target.tv_shipments_address = null;
    target.tv_delivery_person = null;
    target.tv_delivery_address = null;
    target.tv_orderNo = null;
    target.tv_order_date = null;
    target.tv_bzjtitle2 = null;
    target.tv_driver_name = null;
    target.ll_plate_numbers = null;
    target.ll_call_fa = null;
    target.tv_plate_numbers = null;
    target.tv_Loading_time = null;
    target.tv_arrive_time = null;
    target.tv_priority = null;
    target.tv_arctic = null;
    target.tv_message = null;
    target.ll_money = null;
    target.ll_shipments_name = null;
    target.ll_unload_name = null;
    target.tv_order_money = null;
    target.tv_order_pay = null;
    target.tv_order_invoiceInfo = null;
    target.tv_order_invoice = null;
    target.tv_payment_man = null;
    target.rl_payment_man = null;
    target.ll_oil = null;
    target.tv_oil_card = null;
    target.ll_freight_price = null;
    target.tv_freight_price = null;
    target.tv_freight_status = null;
    target.tv_freight_jt = null;
    target.tv_freight_name = null;
    target.ll_deposit = null;
    target.tv_deposit = null;
    target.tv_deposit_jt = null;
    target.tv_sincerity_money = null;
    target.tv_sincerity_jt = null;
    target.ll_sincerity_money = null;
    target.tv_receipt_title = null;
    target.tv_receipt_money_str = null;
    target.tv_receipt_money = null;
    target.tv_receipt_jt = null;
    target.ll_receipt_money = null;
    target.ll_receipt_photo = null;
    target.tv_order_receipt = null;
    target.tv_order_attachment = null;
    target.tv_update_price = null;
    target.iv_right = null;
    target.lin_shareremake = null;
    target.tv_location_loading = null;
    target.tv_location_unloading = null;
    target.rvLoadingImage = null;
    target.rvUnloadImage = null;
    target.ll_loading_photos = null;
    target.ll_unloading_photos_empty = null;
    target.ll_loading_photos_empty = null;
    target.ll_unload_photos = null;
    target.ll_other_photos = null;
    target.ll_Loading_info = null;
    target.ll_goods_photo = null;
    target.iv_goods_photo1 = null;
    target.iv_goods_photo2 = null;
    target.iv_goods_photo3 = null;
    target.tv_goods_info = null;
    target.tv_specific_requirements = null;
    target.tv_order_contacts = null;
    target.tv_location_distance = null;
    target.tv_loadTimes = null;
    target.rl_arrive_time = null;
    target.rl_Loading_time = null;
    target.rl_priority = null;
    target.rl_arctic = null;
    target.ll_message = null;
    target.ll_specific_requirements = null;
    target.ll_order_contacts_Phone = null;
    target.ll_loadTimes = null;
    target.ll_pay_type = null;
    target.tv_pay_type = null;
    target.ll_invoice = null;
    target.tv_invoice = null;
    target.tv_pay_status = null;
    target.tv_order_price = null;
    target.ll_payment_info = null;
    target.ll_comment = null;
    target.ll_no_comment = null;
    target.tv_all_comment = null;
    target.rv_comment = null;
    target.tv_order_del = null;
    target.tv_order_update = null;
    target.ll_service_requirements = null;
    target.tv_service_requirements = null;
    target.lin_top10 = null;
    target.tv_related_change = null;
    target.lin_related = null;
    target.View_related = null;
    target.tv_related_add = null;
    target.tv_related_xm = null;
    target.tv_related_qy = null;
    // The list ends with rel_related_change because the click-only views never had an activity
    // field. It matches every field the constructor assigned on the activity.
    target.rel_related_change = null;

    // Listeners are removed through the binder's own view fields because the activity fields were
    // nulled above. Each anonymous listener holds the constructor's target parameter, so while it
    // stays attached a tap on the view can still call onViewClicked on the activity. Setting the
    // listener to null breaks that link.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewDriverAuthentication.setOnClickListener(null);
    viewDriverAuthentication = null;
    viewCall2.setOnClickListener(null);
    viewCall2 = null;
    viewCall1.setOnClickListener(null);
    viewCall1 = null;
    viewOrderCancel.setOnClickListener(null);
    viewOrderCancel = null;
    viewOrderNo.setOnClickListener(null);
    viewOrderNo = null;
    viewCallFa.setOnClickListener(null);
    viewCallFa = null;
    viewOrderPay.setOnClickListener(null);
    viewOrderPay = null;
    viewOrderInvoiceInfo.setOnClickListener(null);
    viewOrderInvoiceInfo = null;
    viewOrderInvoice.setOnClickListener(null);
    viewOrderInvoice = null;
    viewFreightPrice.setOnClickListener(null);
    viewFreightPrice = null;
    viewDeposit.setOnClickListener(null);
    viewDeposit = null;
    viewSincerityMoney.setOnClickListener(null);
    viewSincerityMoney = null;
    viewOrderReceipt.setOnClickListener(null);
    viewOrderReceipt = null;
    viewOrderAttachment.setOnClickListener(null);
    viewOrderAttachment = null;
    viewUpdatePrice.setOnClickListener(null);
    viewUpdatePrice = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewOtherPhotos.setOnClickListener(null);
    viewOtherPhotos = null;
    viewOrderContactsPhone.setOnClickListener(null);
    viewOrderContactsPhone = null;
    viewOrderPrice.setOnClickListener(null);
    viewOrderPrice = null;
    viewAllComment.setOnClickListener(null);
    viewAllComment = null;
    viewOrderDel.setOnClickListener(null);
    viewOrderDel = null;
    viewOrderUpdate.setOnClickListener(null);
    viewOrderUpdate = null;
    viewRelatedChange.setOnClickListener(null);
    viewRelatedChange = null;
    // The click-only views are released the same way. This is the only place their references are
    // read.
    viewClickOnlyFirst.setOnClickListener(null);
    viewClickOnlyFirst = null;
    viewClickOnlySecond.setOnClickListener(null);
    viewClickOnlySecond = null;
    viewClickOnlyThird.setOnClickListener(null);
    viewClickOnlyThird = null;
    viewClickOnlyFourth.setOnClickListener(null);
    viewClickOnlyFourth = null;
    viewClickOnlyFifth.setOnClickListener(null);
    // After this, every field of the binder is null, and none of the twenty-nine views refers back
    // to the activity through a listener from this class.
    viewClickOnlyFifth = null;
  }
}
