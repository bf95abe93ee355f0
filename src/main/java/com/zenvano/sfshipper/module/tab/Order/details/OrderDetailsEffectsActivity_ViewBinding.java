/*
 * Wires an order-details activity to its inflated layout. The constructor looks up each view by
 * resource id under the source view and stores it in the activity's own fields, and it attaches
 * debounced click listeners that all forward to the activity's single onViewClicked handler.
 * Lookups are strict, so a missing id or a view of the wrong class throws an IllegalStateException
 * during construction instead of leaving a null field. The binding keeps its own reference to
 * every clickable view so that unbind can later detach those listeners and null the activity's
 * fields. The constructor runs on the UI thread once the layout exists, and unbind may be called
 * at most once after it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.MapContainer;

/**
 * Holds the bound activity plus one private reference per clickable view. The activity fields hold
 * the views for the activity's own use. These private copies exist so that unbind can still reach
 * each listener after it has already nulled the activity fields.
 */
public class OrderDetailsEffectsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null before doing anything else so
     * that a second unbind call is detected and rejected.
     */
    private OrderDetailsEffectsActivity target;

    /**
     * Each clickable view that also has an activity field is recorded in one of these right after
     * its cast in the constructor. Its only reader is unbind, which uses it to remove that view's
     * listener and then drops it.
     */
    private View viewIvLeft;

    /**
     * Kept apart from target.iv_right because unbind nulls the activity field first and removes
     * the listeners afterwards.
     */
    private View viewIvRight;

    private View viewIvRightBlack;

    private View viewRlRefresh;

    private View viewLlDriverAuthentication;

    private View viewLlCall2;

    private View viewLlCall1;

    private View viewTvOrderCancel;

    private View viewTvOrderNo;

    private View viewLlCallFa;

    private View viewTvOrderPay;

    private View viewTvOrderInvoice;

    private View viewLlFreightPrice;

    private View viewLlDeposit;

    private View viewLlSincerityMoney;

    private View viewTvOrderReceipt;

    private View viewTvOrderAttachment;

    private View viewTvUpdatePrice;

    private View viewLlOtherPhotos;

    private View viewLlOrderContactsPhone;

    private View viewTvOrderPrice;

    private View viewTvAllComment;

    private View viewTvOrderInvoiceInfo;

    private View viewTvOrderDel;

    /**
     * Last of the field-backed clickable views. The fields below cover views that get a listener
     * but no activity field.
     */
    private View viewRelRelatedChange;

    // Views bound only to the click handler, without a field on the activity
    private View clickOnlyView1;

    /**
     * Numbered in binding order: 1 is iv_left_black, 2 rl_left, 3 tv_pay_cancel, 4 tv_pay, 5
     * ll_call, 6 tv_order_again, 7 iv_img_remark and 8 iv_img_remark_black. The activity reaches
     * these views only through the argument passed to onViewClicked.
     */
    private View clickOnlyView2;

    private View clickOnlyView3;

    private View clickOnlyView4;

    private View clickOnlyView5;

    private View clickOnlyView6;

    private View clickOnlyView7;

    /**
     * Without this last reference, unbind could not detach the iv_img_remark_black listener.
     */
    private View clickOnlyView8;

    /**
     * Binds target against source, the root view under which every id is searched. Each step
     * either assigns a field, registers a listener, or throws. When a later id is missing,
     * construction aborts partway and the earlier assignments and listeners on the activity stay
     * in place, because no binding object is returned that could undo them.
     */
    @UiThread
    public OrderDetailsEffectsActivity_ViewBinding(final OrderDetailsEffectsActivity target, View source) {
        // Stored only for unbind. The listeners below capture the final parameter, not this field,
        // so each closure keeps its own reference to the activity whatever happens to this field.
        this.target = target;

        // A scratch variable reused by every block that needs both a field and a listener. The raw
        // view is found once, then cast for the field, saved in a private reference and given its
        // listener.
        View view;
        // findRequiredViewAsType finds and casts in one call. The quoted description is used only
        // in the exception message: a layout without app_bar_layout fails here with a message
        // naming field 'appBarLayout'.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
        target.tv_title_t = Utils.findRequiredViewAsType(source, R.id.tv_title_t, "field 'tv_title_t'", TextView.class);
        // A clickable view with a field takes two checks. findRequiredView confirms that the id
        // exists, then castView checks its class. For example, if iv_left were inflated as a
        // TextView, the cast to ImageView would throw here naming 'iv_left', instead of failing at
        // first use.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onViewClicked'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", ImageView.class);
        // Saved before the listener is attached, so that unbind reaches this same instance after
        // target.iv_left has been nulled.
        viewIvLeft = view;
        // The library's DebouncingOnClickListener accepts a click only while a shared static flag
        // is set. It clears the flag and re-sets it from a runnable posted to the main thread, so
        // a rapid double tap produces one onViewClicked call. Because the flag is shared, a tap on
        // another debounced view in that window is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // doClick is overridden rather than onClick: the base class's onClick runs the
            // debounce check and calls doClick only for an accepted click.
            @Override
            public void doClick(View v) {
                // Passes the tapped view itself. Every listener in this class calls this same
                // method, so that argument is all the handler gets to tell which control was
                // pressed.
                target.onViewClicked(v);
            }
        });
        // iv_right is cast to TextView. If the layout widget's class changes, this class argument
        // and the activity field's declared type must change with it, or the cast throws at bind
        // time.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", TextView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_right_black gets its own field and listener. It and iv_right both end in
        // onViewClicked and differ only in the view passed.
        view = Utils.findRequiredView(source, R.id.iv_right_black, "field 'iv_right_black' and method 'onViewClicked'");
        target.iv_right_black = Utils.castView(view, R.id.iv_right_black, "field 'iv_right_black'", TextView.class);
        viewIvRightBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups with no listener. These are found and cast once and get no listener, so
        // unbind only nulls them.
        target.lin_shareremake_black = Utils.findRequiredViewAsType(source, R.id.lin_shareremake_black, "field 'lin_shareremake_black'", LinearLayout.class);
        target.lin_shareremake = Utils.findRequiredViewAsType(source, R.id.lin_shareremake, "field 'lin_shareremake'", LinearLayout.class);
        // The cast succeeds only if the inflated view at map_container is a MapContainer or a
        // subclass of it. A plain container at that id throws here.
        target.map_container = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'map_container'", MapContainer.class);
        target.ll_title_icon = Utils.findRequiredViewAsType(source, R.id.ll_title_icon, "field 'll_title_icon'", LinearLayout.class);
        // Only the rl_refresh container gets a listener. iv_refresh, bound just after this block,
        // is looked up without one.
        view = Utils.findRequiredView(source, R.id.rl_refresh, "field 'rl_refresh' and method 'onViewClicked'");
        target.rl_refresh = Utils.castView(view, R.id.rl_refresh, "field 'rl_refresh'", RelativeLayout.class);
        viewRlRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
        // Resource id and field name differ here (scroll_view and scrollView). Any exception
        // message quotes the field name from the description, not the id.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
        // findRequiredView without a type keeps these as plain View, so no cast can fail. Only a
        // missing id throws.
        target.v_showBG = Utils.findRequiredView(source, R.id.v_show_bg, "field 'v_showBG'");
        target.v_BG = Utils.findRequiredView(source, R.id.v_bg, "field 'v_BG'");
        target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
        target.ll_driver_info = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'll_driver_info'", LinearLayout.class);
        // ll_driver_authentication follows the same four steps as iv_left: find, cast, save and
        // listen.
        view = Utils.findRequiredView(source, R.id.ll_driver_authentication, "field 'll_driver_authentication' and method 'onViewClicked'");
        target.ll_driver_authentication = Utils.castView(view, R.id.ll_driver_authentication, "field 'll_driver_authentication'", LinearLayout.class);
        viewLlDriverAuthentication = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_driver_str = Utils.findRequiredViewAsType(source, R.id.tv_driver_str, "field 'tv_driver_str'", TextView.class);
        // The field iv_lin1 is bound from id iv_line1. A search of the layout for the field name
        // will not find this view.
        target.iv_lin1 = Utils.findRequiredViewAsType(source, R.id.iv_line1, "field 'iv_lin1'", ImageView.class);
        // Each lookup is independent of the others. Reordering these blocks changes only which
        // missing id gets reported first when several are absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_call2, "field 'll_call2' and method 'onViewClicked'");
        target.ll_call2 = Utils.castView(view, R.id.ll_call2, "field 'll_call2'", LinearLayout.class);
        viewLlCall2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Adding another clickable view takes three coordinated edits: a private field, a save in
        // a block like this one, and a detach in unbind. Skipping the detach leaves that listener
        // holding the activity.
        view = Utils.findRequiredView(source, R.id.ll_call1, "field 'll_call1' and method 'onViewClicked'");
        target.ll_call1 = Utils.castView(view, R.id.ll_call1, "field 'll_call1'", LinearLayout.class);
        viewLlCall1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // With debouncing, a rapid double tap on tv_order_cancel gives a single onViewClicked
        // call, not two.
        view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tv_order_cancel' and method 'onViewClicked'");
        target.tv_order_cancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tv_order_cancel'", TextView.class);
        viewTvOrderCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Containers and text views for the payment bar and the shipment and delivery details,
        // none of which gets a listener.
        target.lin_pay_button = Utils.findRequiredViewAsType(source, R.id.lin_pay_button, "field 'lin_pay_button'", LinearLayout.class);
        target.line_d = Utils.findRequiredViewAsType(source, R.id.line_d, "field 'line_d'", ImageView.class);
        target.ll_security = Utils.findRequiredViewAsType(source, R.id.ll_security, "field 'll_security'", LinearLayout.class);
        target.tv_shipments_person = Utils.findRequiredViewAsType(source, R.id.tv_shipments_person, "field 'tv_shipments_person'", TextView.class);
        target.tv_shipments_address = Utils.findRequiredViewAsType(source, R.id.tv_shipments_address, "field 'tv_shipments_address'", TextView.class);
        target.tv_delivery_person = Utils.findRequiredViewAsType(source, R.id.tv_delivery_person, "field 'tv_delivery_person'", TextView.class);
        target.tv_delivery_address = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
        // tv_orderNo is a text view that is also clickable, so it takes the find-then-cast path
        // instead of findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_orderNo, "field 'tv_orderNo' and method 'onViewClicked'");
        target.tv_orderNo = Utils.castView(view, R.id.tv_orderNo, "field 'tv_orderNo'", TextView.class);
        viewTvOrderNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
        target.tv_bzjtitle2 = Utils.findRequiredViewAsType(source, R.id.tv_bzjtitle2, "field 'tv_bzjtitle2'", TextView.class);
        target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
        target.ll_plate_numbers = Utils.findRequiredViewAsType(source, R.id.ll_plate_numbers, "field 'll_plate_numbers'", LinearLayout.class);
        // ll_call_fa is the third call-style container after ll_call2 and ll_call1. All three
        // reach onViewClicked separately, each passing its own view.
        view = Utils.findRequiredView(source, R.id.ll_call_fa, "field 'll_call_fa' and method 'onViewClicked'");
        target.ll_call_fa = Utils.castView(view, R.id.ll_call_fa, "field 'll_call_fa'", LinearLayout.class);
        viewLlCallFa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_plate_numbers = Utils.findRequiredViewAsType(source, R.id.tv_plate_numbers, "field 'tv_plate_numbers'", TextView.class);
        target.tv_Loading_time = Utils.findRequiredViewAsType(source, R.id.tv_Loading_time, "field 'tv_Loading_time'", TextView.class);
        target.tv_arrive_time = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tv_arrive_time'", TextView.class);
        target.tv_priority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'tv_priority'", TextView.class);
        target.tv_arctic = Utils.findRequiredViewAsType(source, R.id.tv_arctic, "field 'tv_arctic'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        // ll_money, and ll_oil below it, are cast to RelativeLayout. The class argument must be
        // compatible with the activity field's declared type for the assignment to compile, and
        // with the inflated view for the cast to succeed at runtime.
        target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", RelativeLayout.class);
        target.ll_shipments_name = Utils.findRequiredViewAsType(source, R.id.ll_shipments_name, "field 'll_shipments_name'", LinearLayout.class);
        target.ll_unload_name = Utils.findRequiredViewAsType(source, R.id.ll_unload_name, "field 'll_unload_name'", LinearLayout.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        // tv_order_pay and tv_order_invoice are bound back to back, each with its own listener and
        // private reference.
        view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tv_order_pay' and method 'onViewClicked'");
        target.tv_order_pay = Utils.castView(view, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
        viewTvOrderPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_invoice, "field 'tv_order_invoice' and method 'onViewClicked'");
        target.tv_order_invoice = Utils.castView(view, R.id.tv_order_invoice, "field 'tv_order_invoice'", TextView.class);
        viewTvOrderInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Payer and oil-card rows are bound without listeners. Only the text and container
        // references reach the activity.
        target.tv_payment_man = Utils.findRequiredViewAsType(source, R.id.tv_payment_man, "field 'tv_payment_man'", TextView.class);
        target.rl_payment_man = Utils.findRequiredViewAsType(source, R.id.rl_payment_man, "field 'rl_payment_man'", RelativeLayout.class);
        target.ll_oil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'll_oil'", RelativeLayout.class);
        target.tv_oil_card = Utils.findRequiredViewAsType(source, R.id.tv_oil_card, "field 'tv_oil_card'", TextView.class);
        // Each money row pairs a clickable container with plain text views. Only the container has
        // a listener here, so taps are reported with the container as the view argument.
        view = Utils.findRequiredView(source, R.id.ll_freight_price, "field 'll_freight_price' and method 'onViewClicked'");
        target.ll_freight_price = Utils.castView(view, R.id.ll_freight_price, "field 'll_freight_price'", LinearLayout.class);
        viewLlFreightPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tv_freight_price'", TextView.class);
        target.tv_freight_status = Utils.findRequiredViewAsType(source, R.id.tv_freight_status, "field 'tv_freight_status'", TextView.class);
        target.tv_freight_jt = Utils.findRequiredViewAsType(source, R.id.tv_freight_jt, "field 'tv_freight_jt'", TextView.class);
        target.tv_freight_name = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tv_freight_name'", TextView.class);
        // ll_deposit is bound before its text views, while the sincerity row further on binds its
        // text views first. The order has no effect because no lookup depends on another.
        view = Utils.findRequiredView(source, R.id.ll_deposit, "field 'll_deposit' and method 'onViewClicked'");
        target.ll_deposit = Utils.castView(view, R.id.ll_deposit, "field 'll_deposit'", LinearLayout.class);
        viewLlDeposit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_deposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tv_deposit'", TextView.class);
        target.tv_deposit_jt = Utils.findRequiredViewAsType(source, R.id.tv_deposit_jt, "field 'tv_deposit_jt'", TextView.class);
        target.tv_sincerity_money = Utils.findRequiredViewAsType(source, R.id.tv_sincerity_money, "field 'tv_sincerity_money'", TextView.class);
        target.tv_sincerity_jt = Utils.findRequiredViewAsType(source, R.id.tv_sincerity_jt, "field 'tv_sincerity_jt'", TextView.class);
        // ll_sincerity_money's listener is attached after tv_sincerity_money and tv_sincerity_jt
        // are already assigned. Since the constructor runs on the UI thread, no click can be
        // delivered before binding finishes anyway.
        view = Utils.findRequiredView(source, R.id.ll_sincerity_money, "field 'll_sincerity_money' and method 'onViewClicked'");
        target.ll_sincerity_money = Utils.castView(view, R.id.ll_sincerity_money, "field 'll_sincerity_money'", LinearLayout.class);
        viewLlSincerityMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Receipt title, amounts and photo containers are looked up as plain typed views with no
        // listener.
        target.tv_receipt_title = Utils.findRequiredViewAsType(source, R.id.tv_receipt_title, "field 'tv_receipt_title'", TextView.class);
        target.tv_receipt_money_str = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money_str, "field 'tv_receipt_money_str'", TextView.class);
        target.tv_receipt_money = Utils.findRequiredViewAsType(source, R.id.tv_receipt_money, "field 'tv_receipt_money'", TextView.class);
        target.tv_receipt_jt = Utils.findRequiredViewAsType(source, R.id.tv_receipt_jt, "field 'tv_receipt_jt'", TextView.class);
        target.ll_receipt_money = Utils.findRequiredViewAsType(source, R.id.ll_receipt_money, "field 'll_receipt_money'", LinearLayout.class);
        target.ll_receipt_photo = Utils.findRequiredViewAsType(source, R.id.ll_receipt_photo, "field 'll_receipt_photo'", LinearLayout.class);
        // tv_order_receipt, tv_order_attachment and tv_update_price are three consecutive
        // clickable text views, each saved for unbind.
        view = Utils.findRequiredView(source, R.id.tv_order_receipt, "field 'tv_order_receipt' and method 'onViewClicked'");
        target.tv_order_receipt = Utils.castView(view, R.id.tv_order_receipt, "field 'tv_order_receipt'", TextView.class);
        viewTvOrderReceipt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_attachment, "field 'tv_order_attachment' and method 'onViewClicked'");
        target.tv_order_attachment = Utils.castView(view, R.id.tv_order_attachment, "field 'tv_order_attachment'", TextView.class);
        viewTvOrderAttachment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_update_price, "field 'tv_update_price' and method 'onViewClicked'");
        target.tv_update_price = Utils.castView(view, R.id.tv_update_price, "field 'tv_update_price'", TextView.class);
        viewTvUpdatePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_unload_photos is bound without a listener, while ll_other_photos right after it gets
        // one.
        target.ll_unload_photos = Utils.findRequiredViewAsType(source, R.id.ll_unload_photos, "field 'll_unload_photos'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_other_photos, "field 'll_other_photos' and method 'onViewClicked'");
        target.ll_other_photos = Utils.castView(view, R.id.ll_other_photos, "field 'll_other_photos'", LinearLayout.class);
        viewLlOtherPhotos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_location_loading = Utils.findRequiredViewAsType(source, R.id.tv_location_loading, "field 'tv_location_loading'", TextView.class);
        target.tv_location_unloading = Utils.findRequiredViewAsType(source, R.id.tv_location_unloading, "field 'tv_location_unloading'", TextView.class);
        // The field rvLoadingImage comes from id rvImage, while rvUnloadImage uses
        // rv_unload_image. This binding only looks up the RecyclerView instances and sets no
        // adapter or layout manager on them.
        target.rvLoadingImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvLoadingImage'", RecyclerView.class);
        target.rvUnloadImage = Utils.findRequiredViewAsType(source, R.id.rv_unload_image, "field 'rvUnloadImage'", RecyclerView.class);
        // Photo containers and their empty-state containers are all looked up as LinearLayout.
        // Both members of each pair are assigned regardless of which one the layout shows.
        target.ll_loading_photos = Utils.findRequiredViewAsType(source, R.id.ll_loading_photos, "field 'll_loading_photos'", LinearLayout.class);
        target.ll_unloading_photos_empty = Utils.findRequiredViewAsType(source, R.id.ll_unloading_photos_empty, "field 'll_unloading_photos_empty'", LinearLayout.class);
        target.ll_loading_photos_empty = Utils.findRequiredViewAsType(source, R.id.ll_loading_photos_empty, "field 'll_loading_photos_empty'", LinearLayout.class);
        target.ll_Loading_info = Utils.findRequiredViewAsType(source, R.id.ll_Loading_info, "field 'll_Loading_info'", LinearLayout.class);
        target.ll_goods_photo = Utils.findRequiredViewAsType(source, R.id.ll_goods_photo, "field 'll_goods_photo'", LinearLayout.class);
        // The three goods photos are bound as separate ImageView fields rather than a list, so
        // each must exist in the layout under its own id.
        target.iv_goods_photo1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo1, "field 'iv_goods_photo1'", ImageView.class);
        target.iv_goods_photo2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo2, "field 'iv_goods_photo2'", ImageView.class);
        target.iv_goods_photo3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_photo3, "field 'iv_goods_photo3'", ImageView.class);
        target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        target.tv_specific_requirements = Utils.findRequiredViewAsType(source, R.id.tv_specific_requirements, "field 'tv_specific_requirements'", TextView.class);
        target.tv_order_contacts = Utils.findRequiredViewAsType(source, R.id.tv_order_contacts, "field 'tv_order_contacts'", TextView.class);
        target.tv_location_distance = Utils.findRequiredViewAsType(source, R.id.tv_location_distance, "field 'tv_location_distance'", TextView.class);
        target.tv_loadTimes = Utils.findRequiredViewAsType(source, R.id.tv_loadTimes, "field 'tv_loadTimes'", TextView.class);
        // rl_arrive_time and rl_Loading_time are cast to LinearLayout, while rl_priority is cast
        // to RelativeLayout. Each class must match the widget the layout declares under that id.
        target.rl_arrive_time = Utils.findRequiredViewAsType(source, R.id.rl_arrive_time, "field 'rl_arrive_time'", LinearLayout.class);
        target.rl_Loading_time = Utils.findRequiredViewAsType(source, R.id.rl_Loading_time, "field 'rl_Loading_time'", LinearLayout.class);
        target.rl_priority = Utils.findRequiredViewAsType(source, R.id.rl_priority, "field 'rl_priority'", RelativeLayout.class);
        target.rl_arctic = Utils.findRequiredViewAsType(source, R.id.rl_arctic, "field 'rl_arctic'", LinearLayout.class);
        target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
        target.ll_specific_requirements = Utils.findRequiredViewAsType(source, R.id.ll_specific_requirements, "field 'll_specific_requirements'", LinearLayout.class);
        // ll_order_contacts_Phone keeps its mixed-case id and field name exactly. The description
        // string quotes the field name so that a failure message matches the declaration.
        view = Utils.findRequiredView(source, R.id.ll_order_contacts_Phone, "field 'll_order_contacts_Phone' and method 'onViewClicked'");
        target.ll_order_contacts_Phone = Utils.castView(view, R.id.ll_order_contacts_Phone, "field 'll_order_contacts_Phone'", LinearLayout.class);
        viewLlOrderContactsPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Pay-type, invoice and payment-status views are bound as plain lookups.
        target.ll_loadTimes = Utils.findRequiredViewAsType(source, R.id.ll_loadTimes, "field 'll_loadTimes'", LinearLayout.class);
        target.ll_pay_type = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.ll_invoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'll_invoice'", LinearLayout.class);
        target.tv_invoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tv_invoice'", TextView.class);
        target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
        // tv_order_price is a clickable text view and goes through the same find, cast, save and
        // listen steps.
        view = Utils.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price' and method 'onViewClicked'");
        target.tv_order_price = Utils.castView(view, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
        viewTvOrderPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_payment_info = Utils.findRequiredViewAsType(source, R.id.ll_payment_info, "field 'll_payment_info'", LinearLayout.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
        // tv_all_comment is clickable, while ll_comment, ll_no_comment and rv_comment around it
        // are plain lookups.
        view = Utils.findRequiredView(source, R.id.tv_all_comment, "field 'tv_all_comment' and method 'onViewClicked'");
        target.tv_all_comment = Utils.castView(view, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
        viewTvAllComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
        // Vehicle location views, including iv_location, get no listener here.
        target.ll_vehicle_location = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_location, "field 'll_vehicle_location'", LinearLayout.class);
        target.tv_vehicle_address = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_address, "field 'tv_vehicle_address'", TextView.class);
        target.tv_time_location = Utils.findRequiredViewAsType(source, R.id.tv_time_location, "field 'tv_time_location'", TextView.class);
        target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
        target.ll_service_requirements = Utils.findRequiredViewAsType(source, R.id.ll_service_requirements, "field 'll_service_requirements'", LinearLayout.class);
        target.tv_service_requirements = Utils.findRequiredViewAsType(source, R.id.tv_service_requirements, "field 'tv_service_requirements'", TextView.class);
        // tv_order_update is only looked up, not made clickable, unlike the tv_order_invoiceInfo
        // and tv_order_del blocks that follow.
        target.tv_order_update = Utils.findRequiredViewAsType(source, R.id.tv_order_update, "field 'tv_order_update'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_invoiceInfo, "field 'tv_order_invoiceInfo' and method 'onViewClicked'");
        target.tv_order_invoiceInfo = Utils.castView(view, R.id.tv_order_invoiceInfo, "field 'tv_order_invoiceInfo'", TextView.class);
        viewTvOrderInvoiceInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_order_del is the last clickable text view with an activity field. The remaining
        // field-backed clickable view is rel_related_change.
        view = Utils.findRequiredView(source, R.id.tv_order_del, "field 'tv_order_del' and method 'onViewClicked'");
        target.tv_order_del = Utils.castView(view, R.id.tv_order_del, "field 'tv_order_del'", TextView.class);
        viewTvOrderDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_related_change = Utils.findRequiredViewAsType(source, R.id.tv_related_change, "field 'tv_related_change'", TextView.class);
        target.lin_related = Utils.findRequiredViewAsType(source, R.id.lin_related, "field 'lin_related'", LinearLayout.class);
        // View_related is kept as a plain View, so only a missing id can fail this lookup.
        target.View_related = Utils.findRequiredView(source, R.id.View_related, "field 'View_related'");
        target.tv_related_add = Utils.findRequiredViewAsType(source, R.id.tv_related_add, "field 'tv_related_add'", TextView.class);
        target.tv_related_xm = Utils.findRequiredViewAsType(source, R.id.tv_related_xm, "field 'tv_related_xm'", TextView.class);
        target.tv_related_qy = Utils.findRequiredViewAsType(source, R.id.tv_related_qy, "field 'tv_related_qy'", TextView.class);
        // Only rel_related_change gets a listener; the related text views bound above have none.
        view = Utils.findRequiredView(source, R.id.rel_related_change, "field 'rel_related_change' and method 'onViewClicked'");
        target.rel_related_change = Utils.castView(view, R.id.rel_related_change, "field 'rel_related_change'", RelativeLayout.class);
        viewRelRelatedChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on, the views have no activity field. The description names only the method,
        // so a missing id reports 'method onViewClicked' with no field name, and each view is kept
        // only in a clickOnlyView slot.
        view = Utils.findRequiredView(source, R.id.iv_left_black, "method 'onViewClicked'");
        clickOnlyView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_left is bound separately from iv_left, so the handler receives two distinct view
        // arguments for them.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        clickOnlyView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_pay_cancel and tv_pay get listeners but no fields. The activity cannot change these
        // views through this binding, only react to their clicks.
        view = Utils.findRequiredView(source, R.id.tv_pay_cancel, "method 'onViewClicked'");
        clickOnlyView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        clickOnlyView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_call joins ll_call1, ll_call2 and ll_call_fa, but unlike them it has no activity
        // field.
        view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
        clickOnlyView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_order_again gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.tv_order_again, "method 'onViewClicked'");
        clickOnlyView6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The iv_img_remark view and its black variant both report through onViewClicked, each
        // passing its own view.
        view = Utils.findRequiredView(source, R.id.iv_img_remark, "method 'onViewClicked'");
        clickOnlyView7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_img_remark_black, "method 'onViewClicked'");
        clickOnlyView8 = view;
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
        // Copied to a local so the field can be nulled straight away, while the local still
        // reaches the activity for the clearing below.
        OrderDetailsEffectsActivity target = this.target;
        // On a repeated call, the first call has already set this.target to null on the next line.
        // The second finds null here and throws IllegalStateException before touching any view
        // reference; those are already null, and viewIvLeft.setOnClickListener would otherwise
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping this reference releases the activity from this binding object, which may
        // outlive it if something else still holds the Unbinder.
        this.target = null;

        // Clears each activity field the constructor assigned, in the same order. The views
        // themselves are left as they are, so a field the activity reads after unbind is null
        // rather than a stale view.
        target.appBarLayout = null;
        target.toolbar = null;
        target.rl_title_bar = null;
        target.tv_title_t = null;
        target.iv_left = null;
        target.iv_right = null;
        target.iv_right_black = null;
        target.lin_shareremake_black = null;
        target.lin_shareremake = null;
        target.map_container = null;
        target.ll_title_icon = null;
        target.rl_refresh = null;
        target.iv_refresh = null;
        target.scrollView = null;
        target.ll_bg = null;
        target.v_showBG = null;
        target.v_BG = null;
        target.collapsingLayout = null;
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
        target.ll_unload_photos = null;
        target.ll_other_photos = null;
        target.tv_location_loading = null;
        target.tv_location_unloading = null;
        target.rvLoadingImage = null;
        target.rvUnloadImage = null;
        target.ll_loading_photos = null;
        target.ll_unloading_photos_empty = null;
        target.ll_loading_photos_empty = null;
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
        target.ll_vehicle_location = null;
        target.tv_vehicle_address = null;
        target.tv_time_location = null;
        target.iv_location = null;
        target.ll_service_requirements = null;
        target.tv_service_requirements = null;
        target.tv_order_update = null;
        target.tv_order_invoiceInfo = null;
        target.tv_order_del = null;
        target.tv_related_change = null;
        target.lin_related = null;
        target.View_related = null;
        target.tv_related_add = null;
        target.tv_related_xm = null;
        target.tv_related_qy = null;
        // Last activity field; after this point the activity holds no view assigned by this
        // binding.
        target.rel_related_change = null;

        // Listeners are removed through the private references because the activity fields were
        // nulled above. The anonymous listeners capture the activity, so leaving one attached
        // keeps the activity reachable from any view that outlives it.
        viewIvLeft.setOnClickListener(null);
        // Each reference is dropped right after its listener is removed, so this binding holds
        // none of these views afterwards.
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvRightBlack.setOnClickListener(null);
        viewIvRightBlack = null;
        viewRlRefresh.setOnClickListener(null);
        viewRlRefresh = null;
        viewLlDriverAuthentication.setOnClickListener(null);
        viewLlDriverAuthentication = null;
        viewLlCall2.setOnClickListener(null);
        viewLlCall2 = null;
        viewLlCall1.setOnClickListener(null);
        viewLlCall1 = null;
        viewTvOrderCancel.setOnClickListener(null);
        viewTvOrderCancel = null;
        viewTvOrderNo.setOnClickListener(null);
        viewTvOrderNo = null;
        viewLlCallFa.setOnClickListener(null);
        viewLlCallFa = null;
        viewTvOrderPay.setOnClickListener(null);
        viewTvOrderPay = null;
        viewTvOrderInvoice.setOnClickListener(null);
        viewTvOrderInvoice = null;
        viewLlFreightPrice.setOnClickListener(null);
        viewLlFreightPrice = null;
        viewLlDeposit.setOnClickListener(null);
        viewLlDeposit = null;
        viewLlSincerityMoney.setOnClickListener(null);
        viewLlSincerityMoney = null;
        viewTvOrderReceipt.setOnClickListener(null);
        viewTvOrderReceipt = null;
        viewTvOrderAttachment.setOnClickListener(null);
        viewTvOrderAttachment = null;
        viewTvUpdatePrice.setOnClickListener(null);
        viewTvUpdatePrice = null;
        viewLlOtherPhotos.setOnClickListener(null);
        viewLlOtherPhotos = null;
        viewLlOrderContactsPhone.setOnClickListener(null);
        viewLlOrderContactsPhone = null;
        viewTvOrderPrice.setOnClickListener(null);
        viewTvOrderPrice = null;
        viewTvAllComment.setOnClickListener(null);
        viewTvAllComment = null;
        viewTvOrderInvoiceInfo.setOnClickListener(null);
        viewTvOrderInvoiceInfo = null;
        viewTvOrderDel.setOnClickListener(null);
        viewTvOrderDel = null;
        viewRelRelatedChange.setOnClickListener(null);
        viewRelRelatedChange = null;
        // Click-only views have no activity field to clear. Detaching their listeners here is
        // their only cleanup, and each one must be detached or its listener keeps the activity
        // reachable.
        clickOnlyView1.setOnClickListener(null);
        clickOnlyView1 = null;
        clickOnlyView2.setOnClickListener(null);
        clickOnlyView2 = null;
        clickOnlyView3.setOnClickListener(null);
        clickOnlyView3 = null;
        clickOnlyView4.setOnClickListener(null);
        clickOnlyView4 = null;
        clickOnlyView5.setOnClickListener(null);
        clickOnlyView5 = null;
        clickOnlyView6.setOnClickListener(null);
        clickOnlyView6 = null;
        clickOnlyView7.setOnClickListener(null);
        clickOnlyView7 = null;
        clickOnlyView8.setOnClickListener(null);
        // With this final reference dropped, the binding holds neither the activity nor any view,
        // and only the exception path at the top runs if unbind is called again.
        clickOnlyView8 = null;
    }
}
