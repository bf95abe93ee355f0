/*
 * Shows one freight order to the shipper: an AMap map inside a collapsing app bar, and below it a
 * scrolling page of addresses, driver, photos, comments, fees and action buttons. onResume reads
 * the order number from the launching intent and asks the OrderPresenter for the order.
 * showOrderInfo stores the response in orderDetails, runs the bind* methods that set each group of
 * views from status and flag fields, and then requests map data, which showOrderDetails draws.
 * Click handlers in onViewClicked read the stored order and fields. App bar scrolling drives
 * onAppBarOffsetChanged, which fades and moves the map overlays and title.
 */
package com.zenvano.sfshipper.module.tab.Order.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.DiscussAdapter;
import com.zenvano.sfshipper.adapter.PhotoAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.bean.ShareBean;
import com.zenvano.sfshipper.beans.model.Comment;
import com.zenvano.sfshipper.beans.model.OrderDetailsResp;
import com.zenvano.sfshipper.beans.model.OrderIsLock;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.model.bindContract;
import com.zenvano.sfshipper.beans.model.bindSupplyContract;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.module.discuss.DiscussDetailActivity;
import com.zenvano.sfshipper.module.pay.OrderPayActivity;
import com.zenvano.sfshipper.module.pay.QuotePriceActivity;
import com.zenvano.sfshipper.module.pay.UpdatePriceActivity;
import com.zenvano.sfshipper.module.receipt.InvoiceAddressActivity;
import com.zenvano.sfshipper.module.receipt.ReceiptDetailActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.tab.Order.details.otherimg.OtherImgActivity;
import com.zenvano.sfshipper.module.tab.Order.details.remarkimg.UploadOrderRemarkActivity;
import com.zenvano.sfshipper.module.tab.Order.driver.DriverInfoActivity;
import com.zenvano.sfshipper.module.tab.Shipment.ShipmentActivity;
import com.zenvano.sfshipper.module.upIoad.VoucherActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.InputTextMsgDialog;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.easypay.EasyPay;
import com.zenvano.sfshipper.util.easypay.callback.IPayCallback;
import com.zenvano.sfshipper.util.view.ItemDecoration;
import com.zenvano.sfshipper.util.view.MapContainer;
import com.zenvano.sfshipper.wxapi.WXPay;
import com.zenvano.sfshipper.wxapi.WXPayInfoImpli;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderPresenter;
import unnamed.OrderView;

public class OrderDetailsEffectsActivity extends XBaseActivity<OrderPresenter> implements OrderView {
    /**
     * Holds the string form of the response's receipt amount. bindReceipt sets it and passes it
     * through ShipperUtils.unitConversionF2Y for display. It stays "0" while no positive receipt
     * amount has been seen.
     */
    private String receiptAmount = "0";
    /**
     * Map controller taken from mapView once in onCreate; showOrderDetails clears it and redraws
     * markers, polyline and camera on every load.
     */
    private AMap aMap;
    @BindView(R.id.View_related)
    View View_related;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    private String contractId = "";
    private DiscussAdapter discussAdapter;
    /**
     * String copy of the response freight, written by bindFreight only when the freight is
     * non-zero. When the result intent carries no updatePrice extra, onUpdatePriceResult converts
     * it with StringUtils.changeF2Y and uses it as the fallback price.
     */
    private String freightFee = "0";
    private int haveInvoice;
    private double taxRate;
    private InputTextMsgDialog inputDialog;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    /**
     * Three-slot array of goods photo views, rebuilt in bindGoodsInfo whenever the order has goods
     * photos and handed to ShipperUtils for image loading and click handling.
     */
    private ImageView[] goodsPhotoViews;
    private PhotoAdapter loadingPhotoAdapter;
    /**
     * Backing list for both loadingPhotoAdapter and the viewer opened by openLoadingPhotos.
     * bindDriverPhotos clears and refills it so adapter positions and viewer positions point at
     * the same URLs.
     */
    private ArrayList<String> loadingPhotoUrls = new ArrayList<>();
    /**
     * String form of the response's oil card amount, set in bindOilCard only for oil-card orders
     * and sent as the OilCard extra to QuotePriceActivity.
     */
    private String oilCardAmount = "0";
    private PhotoAdapter unloadingPhotoAdapter;
    /**
     * Unloading counterpart of loadingPhotoUrls: it holds the main unloading photos followed by
     * the other unloading photos, so adapter positions match the viewer list.
     */
    private ArrayList<String> unloadingPhotoUrls = new ArrayList<>();
    @BindView(R.id.iv_goods_photo1)
    ImageView iv_goods_photo1;
    @BindView(R.id.iv_goods_photo2)
    ImageView iv_goods_photo2;
    @BindView(R.id.iv_goods_photo3)
    ImageView iv_goods_photo3;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_line1)
    ImageView iv_lin1;
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.iv_refresh)
    ImageView iv_refresh;
    @BindView(R.id.iv_right)
    TextView iv_right;
    @BindView(R.id.iv_right_black)
    TextView iv_right_black;
    @BindView(R.id.lin_pay_button)
    LinearLayout lin_pay_button;
    @BindView(R.id.lin_related)
    LinearLayout lin_related;
    @BindView(R.id.lin_shareremake)
    LinearLayout lin_shareremake;
    @BindView(R.id.lin_shareremake_black)
    LinearLayout lin_shareremake_black;
    @BindView(R.id.line_d)
    ImageView line_d;
    @BindView(R.id.ll_Loading_info)
    LinearLayout ll_Loading_info;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.ll_call1)
    LinearLayout ll_call1;
    @BindView(R.id.ll_call2)
    LinearLayout ll_call2;
    @BindView(R.id.ll_call_fa)
    LinearLayout ll_call_fa;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_deposit)
    LinearLayout ll_deposit;
    @BindView(R.id.ll_driver_authentication)
    LinearLayout ll_driver_authentication;
    @BindView(R.id.ll_driver_info)
    LinearLayout ll_driver_info;
    @BindView(R.id.ll_freight_price)
    LinearLayout ll_freight_price;
    @BindView(R.id.ll_goods_photo)
    LinearLayout ll_goods_photo;
    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @BindView(R.id.ll_loadTimes)
    LinearLayout ll_loadTimes;
    @BindView(R.id.ll_loading_photos)
    LinearLayout ll_loading_photos;
    @BindView(R.id.ll_loading_photos_empty)
    LinearLayout ll_loading_photos_empty;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.ll_money)
    RelativeLayout ll_money;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.ll_oil)
    RelativeLayout ll_oil;
    @BindView(R.id.ll_order_contacts_Phone)
    LinearLayout ll_order_contacts_Phone;
    @BindView(R.id.ll_other_photos)
    LinearLayout ll_other_photos;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.ll_payment_info)
    LinearLayout ll_payment_info;
    @BindView(R.id.ll_plate_numbers)
    LinearLayout ll_plate_numbers;
    @BindView(R.id.ll_receipt_money)
    LinearLayout ll_receipt_money;
    @BindView(R.id.ll_receipt_photo)
    LinearLayout ll_receipt_photo;
    @BindView(R.id.ll_security)
    LinearLayout ll_security;
    @BindView(R.id.ll_service_requirements)
    LinearLayout ll_service_requirements;
    @BindView(R.id.ll_shipments_name)
    LinearLayout ll_shipments_name;
    @BindView(R.id.ll_sincerity_money)
    LinearLayout ll_sincerity_money;
    @BindView(R.id.ll_specific_requirements)
    LinearLayout ll_specific_requirements;
    @BindView(R.id.ll_title_icon)
    LinearLayout ll_title_icon;
    @BindView(R.id.ll_unload_name)
    LinearLayout ll_unload_name;
    @BindView(R.id.ll_unload_photos)
    LinearLayout ll_unload_photos;
    @BindView(R.id.ll_unloading_photos_empty)
    LinearLayout ll_unloading_photos_empty;
    @BindView(R.id.ll_vehicle_location)
    LinearLayout ll_vehicle_location;
    @BindView(R.id.map_container)
    MapContainer map_container;
    private MapView mapView;
    /**
     * Latest order from showOrderInfo, null until the first response arrives. Share, cancel,
     * deposit and price clicks call methods on it directly, so they rely on a first load having
     * completed.
     */
    private OrderDetailsResp orderDetails;
    /**
     * Order number from the intent's orderNo extra, re-read on each onResume. It keys nearly every
     * presenter call and child screen opened from here.
     */
    private String orderNo;
    /**
     * Server order id taken from the response in showOrderInfo; callPhoneWithConfirm reports it
     * with each call record.
     */
    private String orderId;
    /**
     * Intent extra that changes back navigation: when it equals "0", the back buttons open
     * MainTabActivity and close all activities instead of finishing this one. It is also forwarded
     * to cancelOrder and deleteOrder.
     */
    private String actType;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * Read from the intent's status extra (Bundle.getInt gives 0 when absent), then replaced by
     * the response status in showOrderInfo. showOrderDetails uses it for the location text and as
     * its status fallback when orderDetails is null. callPhoneWithConfirm reports it with
     * non-overdue calls.
     */
    private int status;
    /**
     * Title text chosen by bindTitle. showOrderDetails reuses it as the title of the map location
     * bubble, so bindTitle must run before the map is drawn.
     */
    private String statusText;
    /**
     * Title scale carried between app bar offset callbacks. Each callback nudges it by 0.1 toward
     * 0 or 1.3 instead of deriving it from the offset, which gives a stepped grow or shrink.
     */
    private float titleScale = 0.0f;
    @BindView(R.id.rel_related_change)
    RelativeLayout rel_related_change;
    @BindView(R.id.rl_Loading_time)
    LinearLayout rl_Loading_time;
    @BindView(R.id.rl_arctic)
    LinearLayout rl_arctic;
    @BindView(R.id.rl_arrive_time)
    LinearLayout rl_arrive_time;
    @BindView(R.id.rl_payment_man)
    RelativeLayout rl_payment_man;
    @BindView(R.id.rl_priority)
    RelativeLayout rl_priority;
    @BindView(R.id.rl_refresh)
    RelativeLayout rl_refresh;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rl_title_bar;
    @BindView(R.id.rvImage)
    RecyclerView rvLoadingImage;
    @BindView(R.id.rv_unload_image)
    RecyclerView rvUnloadImage;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    private String senderPhone;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_Loading_time)
    TextView tv_Loading_time;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.tv_arctic)
    TextView tv_arctic;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    /**
     * Copy of isQuickly from the response. A value of 1 selects the quick-order paths in the price
     * buttons and the status-11 title, and it is sent as the cratetype extra when reordering.
     */
    private int quickly;
    private String receiverPhone;
    private String orderContactPhone;
    /**
     * Optional toDetail intent extra, defaulting to an empty string and forwarded with every call
     * record.
     */
    private String toDetail;
    /**
     * Driver phone from the car info, dialled by the ll_call_fa button.
     */
    private String driverPhone;
    @BindView(R.id.tv_bzjtitle2)
    TextView tv_bzjtitle2;
    @BindView(R.id.tv_delivery_address)
    TextView tv_delivery_address;
    @BindView(R.id.tv_delivery_person)
    TextView tv_delivery_person;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_deposit_jt)
    TextView tv_deposit_jt;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;

    @BindView(R.id.tv_driver_str)
    TextView tv_driver_str;
    @BindView(R.id.tv_freight_jt)
    TextView tv_freight_jt;
    @BindView(R.id.tv_freight_name)
    TextView tv_freight_name;
    @BindView(R.id.tv_freight_price)
    TextView tv_freight_price;
    @BindView(R.id.tv_freight_status)
    TextView tv_freight_status;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.tv_loadTimes)
    TextView tv_loadTimes;
    @BindView(R.id.tv_location_distance)
    TextView tv_location_distance;
    @BindView(R.id.tv_location_loading)
    TextView tv_location_loading;
    @BindView(R.id.tv_location_unloading)
    TextView tv_location_unloading;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_oil_card)
    TextView tv_oil_card;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.tv_order_attachment)
    TextView tv_order_attachment;
    @BindView(R.id.tv_order_cancel)
    TextView tv_order_cancel;
    @BindView(R.id.tv_order_contacts)
    TextView tv_order_contacts;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_order_del)
    TextView tv_order_del;
    @BindView(R.id.tv_order_invoice)
    TextView tv_order_invoice;
    @BindView(R.id.tv_order_invoiceInfo)
    TextView tv_order_invoiceInfo;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_pay)
    TextView tv_order_pay;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_receipt)
    TextView tv_order_receipt;
    @BindView(R.id.tv_order_update)
    TextView tv_order_update;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_payment_man)
    TextView tv_payment_man;
    @BindView(R.id.tv_plate_numbers)
    TextView tv_plate_numbers;
    @BindView(R.id.tv_priority)
    TextView tv_priority;
    @BindView(R.id.tv_receipt_jt)
    TextView tv_receipt_jt;
    @BindView(R.id.tv_receipt_money)
    TextView tv_receipt_money;
    @BindView(R.id.tv_receipt_money_str)
    TextView tv_receipt_money_str;
    @BindView(R.id.tv_receipt_title)
    TextView tv_receipt_title;
    @BindView(R.id.tv_related_add)
    TextView tv_related_add;
    @BindView(R.id.tv_related_change)
    TextView tv_related_change;
    @BindView(R.id.tv_related_qy)
    TextView tv_related_qy;
    @BindView(R.id.tv_related_xm)
    TextView tv_related_xm;
    @BindView(R.id.tv_service_requirements)
    TextView tv_service_requirements;
    @BindView(R.id.tv_shipments_address)
    TextView tv_shipments_address;
    @BindView(R.id.tv_shipments_person)
    TextView tv_shipments_person;
    @BindView(R.id.tv_sincerity_jt)
    TextView tv_sincerity_jt;
    @BindView(R.id.tv_sincerity_money)
    TextView tv_sincerity_money;
    @BindView(R.id.tv_specific_requirements)
    TextView tv_specific_requirements;
    @BindView(R.id.tv_time_location)
    TextView tv_time_location;
    @BindView(R.id.tv_title_t)
    TextView tv_title_t;
    @BindView(R.id.tv_update_price)
    TextView tv_update_price;
    @BindView(R.id.tv_vehicle_address)
    TextView tv_vehicle_address;
    @BindView(R.id.v_bg)
    View v_BG;
    @BindView(R.id.v_show_bg)
    View v_showBG;

	/**
	 * Contract currently bound to the order. bindRelatedContract seeds it from the first entry of
	 * bindContractList, and the bottom dialog's choice replaces it before it is submitted.
	 */
	bindContract selectedContract = new bindContract();
	/**
	 * List shared with discussAdapter and read by reply handling. bindComments clears and refills
	 * it, so the positions passed to onCommentReply index the same comments the rows show.
	 */
	private List<Comment> comments = new ArrayList<>();
	/**
	 * payerWay, priceFlag and overdueFlag are copied from the response in showOrderInfo. priceFlag
	 * drives the status-11 title branch, and overdueFlag switches the reported call status to 99.
	 */
	private int payerWay;
	private int priceFlag;
	private int overdueFlag;
	/**
	 * Payer string from the payment block, stored by bindSecurity and sent with updateOrderStatus
	 * when the tv_pay_cancel dialog is confirmed.
	 */
	private String payer;
	/**
	 * Launcher for UpdatePriceActivity whose results go to onUpdatePriceResult.
	 * registerForActivityResult has to be called before the activity is started, which is why
	 * registration happens in the constructor and not in a click handler.
	 */
	private ActivityResultLauncher<Intent> updatePriceLauncher;

	public OrderDetailsEffectsActivity() {
		updatePriceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onUpdatePriceResult);
	}

	/**
	 * Shortcut to callPhoneWithConfirm with the dialog flag false. It is used for the sender,
	 * receiver, driver and contact numbers, while the service line and server phone pass true.
	 */
	public void callPhone(Activity activity, String str) {
		callPhoneWithConfirm(activity, str, false);
	}

	@OnClick({R.id.iv_left, R.id.iv_left_black, R.id.rl_left, R.id.iv_right, R.id.iv_right_black, R.id.ll_call1, R.id.ll_call2, R.id.tv_order_cancel,
			R.id.tv_pay_cancel, R.id.tv_pay, R.id.ll_call, R.id.ll_call_fa, R.id.ll_freight_price, R.id.ll_driver_authentication, R.id.ll_order_contacts_Phone, R.id.tv_order_again, R.id.tv_orderNo,
			R.id.tv_order_pay, R.id.ll_sincerity_money, R.id.ll_deposit, R.id.tv_order_invoice, R.id.tv_order_receipt, R.id.tv_update_price, R.id.tv_order_price, R.id.tv_all_comment, R.id.tv_order_attachment,
			R.id.tv_order_del, R.id.rel_related_change, R.id.rl_refresh, R.id.iv_img_remark, R.id.iv_img_remark_black, R.id.tv_order_invoiceInfo, R.id.ll_other_photos})
	public void onViewClicked(View view) {
		// A click is handled only when XUtil.isFastClick returns true, so taps it rejects are
		// dropped and do not open a screen or dialog a second time.
		if (XUtil.isFastClick()) {
			int id = view.getId();
			switch (id) {
				case R.id.iv_left:
				case R.id.iv_left_black:
				case R.id.rl_left:
					if ("0".equals(this.actType)) {
						ActivityUtil.startActivity(MainTabActivity.class);
						ActivityUtil.closeAllActivity();
						break;
					}
					finish();
					break;
				case R.id.iv_img_remark:
				case R.id.iv_img_remark_black:
					ActivityUtil.startActivity(UploadOrderRemarkActivity.class, false, "orderNo", this.orderNo);
					break;
				case R.id.iv_right:
				case R.id.iv_right_black:
					// Orders at status 0 or 10 load share info by order id alone; every other
					// status calls shareOrder with both the id and the number.
					if (this.orderDetails.getStatus() == 0 || this.orderDetails.getStatus() == 10) {
						presenter.loadShareInfo(this.orderDetails.getOrderId());
					} else {
						presenter.shareOrder(this.orderDetails.getOrderId(), this.orderDetails.getOrderNo());
					}
					break;
				case R.id.ll_call:
					callPhoneWithConfirm(this, getResources().getString(R.string.service_phone), true);
					break;
				case R.id.ll_call1:
					callPhone(this, this.senderPhone);
					break;
				case R.id.ll_call2:
					callPhone(this, this.receiverPhone);
					break;
				case R.id.ll_call_fa:
					callPhone(this, this.driverPhone);
					break;
				case R.id.ll_deposit: {
					// The deposit row has three paths. While a refund process is running
					// (isRefundDepositProcess 1), it shows the payment process. Otherwise
					// isRefundDeposit 1 loads the deposit with 1, and 0 or 2 load it with 0. Any
					// other value does nothing.
					if (this.orderDetails.isRefundDepositProcess().intValue() == 1) {
						presenter.loadPaymentProcess(this.orderNo);
						break;
					}
					int isRefundDeposit = this.orderDetails.isRefundDeposit();
					if (isRefundDeposit == 1) {
						presenter.loadDeposit(1);
					} else if (isRefundDeposit == 0 || isRefundDeposit == 2) {
						presenter.loadDeposit(0);
					}
					break;
				}
				case R.id.ll_driver_authentication:
					ActivityUtil.startActivity(DriverInfoActivity.class, false, "orderNo", this.orderNo);
					break;
				case R.id.ll_freight_price:
					presenter.loadPaymentDetail(this.orderNo);
					break;
				case R.id.ll_order_contacts_Phone:
					callPhone(this, this.orderContactPhone);
					break;
				case R.id.ll_other_photos:
					ActivityUtil.startActivity(OtherImgActivity.class, false, "orderNo", this.orderNo);
					break;
				case R.id.ll_sincerity_money:
					presenter.loadPaymentResult(this.orderNo);
					break;
				case R.id.tv_orderNo:
					StringUtils.copyText(this, this.tv_orderNo.getText().toString());
					break;
				case R.id.rel_related_change:
					// The contract dialog reports two events. onIsRelated shows or hides the
					// related section and picks the add or modify label from whether contractId is
					// empty. onRelatedBean stores the chosen contract, updates the labels and
					// submits it.
					BottomDialogUtils.OrderRelated(this, this.selectedContract, new BottomDialogUtils.OnDialogClickListener() {
						@Override
						public void onIsRelated(Boolean bool) {
							if (bool) {
								OrderDetailsEffectsActivity.this.View_related.setVisibility(View.VISIBLE);
								OrderDetailsEffectsActivity.this.lin_related.setVisibility(View.VISIBLE);
								if (StringUtils.isNull(OrderDetailsEffectsActivity.this.contractId)) {
									OrderDetailsEffectsActivity.this.tv_related_add.setVisibility(View.VISIBLE);
									OrderDetailsEffectsActivity.this.tv_related_xm.setVisibility(View.GONE);
									OrderDetailsEffectsActivity.this.tv_related_qy.setVisibility(View.GONE);
									OrderDetailsEffectsActivity.this.tv_related_change.setText("添加");
									return;
								}
								OrderDetailsEffectsActivity.this.tv_related_add.setVisibility(View.GONE);
								OrderDetailsEffectsActivity.this.tv_related_xm.setVisibility(View.VISIBLE);
								OrderDetailsEffectsActivity.this.tv_related_qy.setVisibility(View.VISIBLE);
								OrderDetailsEffectsActivity.this.tv_related_change.setText("修改");
								return;
							}
							OrderDetailsEffectsActivity.this.View_related.setVisibility(View.GONE);
							OrderDetailsEffectsActivity.this.lin_related.setVisibility(View.GONE);
						}

						@Override
						public void onRelatedBean(bindContract bindcontract) {
							super.onRelatedBean(bindcontract);
							OrderDetailsEffectsActivity.this.selectedContract = bindcontract;
							OrderDetailsEffectsActivity.this.contractId = bindcontract.getContractId();
							if (StringUtils.isNull(OrderDetailsEffectsActivity.this.contractId)) {
								OrderDetailsEffectsActivity.this.tv_related_add.setVisibility(View.VISIBLE);
								OrderDetailsEffectsActivity.this.tv_related_xm.setVisibility(View.GONE);
								OrderDetailsEffectsActivity.this.tv_related_qy.setVisibility(View.GONE);
								OrderDetailsEffectsActivity.this.tv_related_change.setText("添加");
							} else {
								OrderDetailsEffectsActivity.this.tv_related_xm.setText(bindcontract.getContractName());
								OrderDetailsEffectsActivity.this.tv_related_qy.setText(bindcontract.getProjectName());
								OrderDetailsEffectsActivity.this.tv_related_add.setVisibility(View.GONE);
								OrderDetailsEffectsActivity.this.tv_related_xm.setVisibility(View.VISIBLE);
								OrderDetailsEffectsActivity.this.tv_related_qy.setVisibility(View.VISIBLE);
								OrderDetailsEffectsActivity.this.tv_related_change.setText("修改");
							}
							// The submit call takes a list, so the single selected contract is
							// wrapped in a one-element list together with the order number.
							List<bindContract> arrayList = new ArrayList<>();
							arrayList.add(OrderDetailsEffectsActivity.this.selectedContract);
							OrderDetailsEffectsActivity.this.presenter.submitSupplyContract(new bindSupplyContract(arrayList, OrderDetailsEffectsActivity.this.orderNo));
							// Reloads the order 300 ms after submitting. The delay only separates
							// the two requests in time; it does not wait for the submit to
							// complete.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									OrderDetailsEffectsActivity.this.presenter.loadOrderInfo(OrderDetailsEffectsActivity.this.orderNo);
								}
							}, 300);
						}
					});
					break;
				case R.id.rl_refresh: {
					// Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5, 0.5 the refresh
					// icon turns once around its own centre in 500 ms while both the order info
					// and the map data are reloaded.
					Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
					rotateAnimation.setDuration(500);
					this.iv_refresh.startAnimation(rotateAnimation);
					presenter.loadOrderInfo(this.orderNo);
					presenter.loadOrderDetails(this.orderNo);
					break;
				}
				case R.id.tv_all_comment:
					ActivityUtil.startActivity(DiscussDetailActivity.class, false, "orderNo", this.orderNo);
					break;
				case R.id.tv_order_again:
					// Reordering sends the quick flag as cratetype and the old order number as
					// BEAN to ShipmentActivity, then finishes this screen. It does nothing until
					// orderDetails is loaded.
					if (this.orderDetails != null) {
						Intent intent = new Intent(this, ShipmentActivity.class);
						intent.putExtra("cratetype", this.quickly);
						intent.putExtra("BEAN", this.orderDetails.getOrderNo());
						startActivity(intent);
						finish();
					}
					break;
				case R.id.tv_order_attachment:
					ActivityUtil.startActivity(ReceiptDetailActivity.class, false, "orderNo", this.orderNo, "picIsUp", "2");
					break;
				case R.id.tv_order_cancel:
					// Only statuses 0 and 10 can be cancelled here, after a confirmation dialog.
					// Any other status offers a call to the order's server phone instead.
					if (this.orderDetails.getStatus() != 0 && this.orderDetails.getStatus() != 10) {
						callPhoneWithConfirm(this, this.orderDetails.getServerPhone(), true);
						break;
					}
					DialogUtils.showDialogTwoButton(this, "", getString(R.string.cancel_order_confirm), getString(R.string.still_think), getString(R.string.affirm_cancel), new DialogUtils.OnDialogClickListener() {
						@Override
						public void onPositive(Dialog dialog, View view) {
							OrderDetailsEffectsActivity.this.presenter.cancelOrder(OrderDetailsEffectsActivity.this.orderNo, OrderDetailsEffectsActivity.this.actType);
						}
					});
					break;
				case R.id.tv_order_del:
					DialogUtils.showDialogTwoButton(this, getString(R.string.prompt), getString(R.string.order_del), "再想想", "删除", new DialogUtils.OnDialogClickListener() {
						@Override
						public void onPositive(Dialog dialog, View view) {
							OrderDetailsEffectsActivity.this.presenter.deleteOrder(OrderDetailsEffectsActivity.this.orderNo, OrderDetailsEffectsActivity.this.actType);
						}
					});
					break;
				case R.id.tv_order_invoice:
					ActivityUtil.startActivity(VoucherActivity.class, false, "orderNo", this.orderNo);
					break;
				case R.id.tv_order_invoiceInfo: {
					String str = this.orderNo;
					int uploadInvoice = this.orderDetails.isUploadInvoice();
					ActivityUtil.startActivity(InvoiceAddressActivity.class, false, "orderNo", str, "isUploadInvoice", "" + uploadInvoice);
					break;
				}
				case R.id.tv_order_pay:
					// Payment opens OrderPayActivity only for unpaid orders whose payment payer is
					// SENDER, ignoring case. Invoiced orders also pass isEnterprise, built from
					// the stored haveInvoice, which is 1 on that branch.
					if (this.orderDetails != null && "SENDER".equalsIgnoreCase(this.orderDetails.getPayment().getPayer()) && this.orderDetails.isPay() == 0) {
						if (StringUtils.isEmpty(this.orderNo)) {
							ToastUtil.showToast(getString(R.string.failure_pay));
						} else if (this.orderDetails.getHaveInvoice() == 1) {
							String str = this.orderNo;
							int i = this.haveInvoice;
							ActivityUtil.startActivity(OrderPayActivity.class, false, "orderNo", str, "isEnterprise", "" + i);
						} else {
							ActivityUtil.startActivity(OrderPayActivity.class, false, "orderNo", this.orderNo);
						}
					}
					break;
				case R.id.tv_order_price: {
					// Quick orders, and invoiced orders with payType 0, edit the price in
					// UpdatePriceActivity (type 1), and the result goes to onUpdatePriceResult.
					// All others open QuotePriceActivity (type 2) with the oil card amount and
					// flag, the invoice flag, and, for invoiced orders, the tax fields as strings.
					if (this.quickly == 1 || (this.orderDetails.getPayType() == 0 && this.orderDetails.getHaveInvoice() == 1)) {
						Intent intent2 = new Intent(this, UpdatePriceActivity.class);
						intent2.putExtra("orderNo", this.orderNo);
						intent2.putExtra("type", 1);
						intent2.putExtra("isQuick", this.quickly);
						this.updatePriceLauncher.launch(intent2);
						break;
					}
					Intent intent3 = new Intent(this, QuotePriceActivity.class);
					if (this.orderDetails.getHaveInvoice() == 1) {
						intent3.putExtra("taxName", "" + this.orderDetails.getPayType());
						intent3.putExtra("taxHave", "" + this.orderDetails.getFreightHasTax());
					}
					intent3.putExtra("orderNo", this.orderNo);
					intent3.putExtra("type", 2);
					intent3.putExtra("OilCard", this.oilCardAmount);
					boolean z = true;
					if (this.orderDetails.isOil() == 0) {
						z = false;
					}
					intent3.putExtra("isOil", z);
					intent3.putExtra("NeedInvoice", this.orderDetails.getHaveInvoice());
					// The quote screen uses the older startActivityForResult with request code
					// 1011, so its result never passes through updatePriceLauncher.
					startActivityForResult(intent3, 1011);
					break;
				}
				case R.id.tv_order_receipt:
					ActivityUtil.startActivity(ReceiptDetailActivity.class, false, "orderNo", this.orderNo, "picIsUp", "1");
					break;
				case R.id.tv_pay:
					// Requests a WeChat payment order for the current order number; when the
					// number is empty, the failure toast is shown instead.
					if (!StringUtils.isEmpty(this.orderNo)) {
						presenter.payWechatOrder(this.orderNo);
						break;
					}
					ToastUtil.showToast(getString(R.string.failure_pay));
					break;
				case R.id.tv_pay_cancel:
					// Confirming sends updateOrderStatus with the payer that bindSecurity
					// recorded, so this relies on bindSecurity having shown the security section.
					DialogUtils.showDialogTwoButton(this, "", getString(R.string.continue_pay_confirm), getString(R.string.still_think), getString(R.string.affirm_cancel), new DialogUtils.OnDialogClickListener() {
						@Override
						public void onPositive(Dialog dialog, View view) {
							OrderDetailsEffectsActivity.this.presenter.updateOrderStatus(OrderDetailsEffectsActivity.this.orderNo, OrderDetailsEffectsActivity.this.payer);
						}
					});
					break;
				// This button always opens UpdatePriceActivity with type 0 through the launcher,
				// whatever the quick or invoice state.
				case R.id.tv_update_price: {
					Intent intent = new Intent(this, UpdatePriceActivity.class);
					intent.putExtra("orderNo", this.orderNo);
					intent.putExtra("isQuick", this.quickly);
					intent.putExtra("type", 0);
					this.updatePriceLauncher.launch(intent);
					break;
				}
				default:
					break;
			}
		}
	}

	@RequiresApi(api = 23)
	private void initToolbarAndMap() {
		// Starts with dark status-bar and navigation icons for the expanded map.
		// onAppBarOffsetChanged switches them to light as soon as the bar moves.
		ImmersionBar.with(this).reset().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
		this.map_container.setScrollView(this.scrollView);
		adjustMapLayout();
		this.ll_title_icon.setVisibility(View.VISIBLE);
		this.rl_refresh.setVisibility(View.VISIBLE);
		this.ll_vehicle_location.setVisibility(View.VISIBLE);
		this.collapsingLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
		this.collapsingLayout.setExpandedTitleColor(getResources().getColor(R.color.white));
		this.collapsingLayout.setCollapsedTitleTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		this.collapsingLayout.setExpandedTitleTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		// Both listeners only forward to onAppBarOffsetChanged and onScrollChanged, which hold all
		// the fade and positioning logic.
		this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
				OrderDetailsEffectsActivity.this.onAppBarOffsetChanged(appBarLayout, i);
			}
		});
		this.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
				OrderDetailsEffectsActivity.this.onScrollChanged(nestedScrollView, i, i2, i3, i4);
			}
		});
	}

	/**
	 * Sizes the map to 5/6 of the screen height and the app bar to 2/3 of it minus the status bar,
	 * so the map reaches below the bar. Example: a 2400 px screen with an 80 px status bar gives a
	 * 2000 px map and a 1520 px bar. The title bar gets 1520 plus whatever heights the refresh and
	 * vehicle-location views report when this runs.
	 */
	private void adjustMapLayout() {
		int screenWidth = DensityUtils.getScreenWidth(this);
		int screenHeight = DensityUtils.getScreenHeight(this);
		int statusBarHeight = DensityUtils.getStatusBarHeight(this);
		int i = (screenHeight * 5) / 6;
		int i2 = ((screenHeight * 2) / 3) - statusBarHeight;
		CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(screenWidth, i);
		this.mapView.setLayoutParams(layoutParams);
		CoordinatorLayout.LayoutParams layoutParams2 = new CoordinatorLayout.LayoutParams(screenWidth, i2);
		this.appBarLayout.setLayoutParams(layoutParams2);
		FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(screenWidth, (i2 + this.rl_refresh.getHeight()) + this.ll_vehicle_location.getHeight());
		this.rl_title_bar.setLayoutParams(layoutParams3);
	}

	/**
	 * i is the order status and i2 the overdue flag. The result goes both to tv_title_t and to
	 * statusText. Statuses 0 and 10 differ only by overdue, status 1 by certificate, and unlisted
	 * statuses fall back to a literal title.
	 */
	private void bindTitle(int i, int i2) {
		String string;
		switch (i) {
			case 0:
			case 10:
				string = getString(i2 == 1 ? R.string.order_details_status_past : R.string.order_details_status_put);
				break;
			case 1:
				if (this.orderDetails.isCertificate()) {
					string = getString(R.string.order_details_status_contract);
					break;
				}
				string = getString(R.string.wait_unload_order);
				break;
			case 2:
				string = getString(R.string.on_the_way_load);
				break;
			case 3:
				string = getString(R.string.on_loading);
				break;
			case 4:
				string = getString(R.string.on_the_way_unload);
				break;
			case 5:
				string = getString(R.string.on_unloading);
				break;
			case 6:
				string = getString(R.string.driver_has_unload_goods);
				break;
			// Status 11 is checked in order: a bid title when not quick and not priced; a pay
			// title when no invoice is needed; for invoiced orders, an invoice title when payType
			// is non-zero, otherwise pay unless a pay application exists with a channel other than
			// 3. Example: quick 1, invoice 1, payType 0, apply 1, channel 2 gives the invoice
			// title.
			case 11:
				if (this.quickly == 0 && this.priceFlag == 0) {
					string = getString(R.string.order_details_status_bid);
				} else if (this.haveInvoice == 0) {
					string = getString(R.string.order_details_status_pay);
				} else if (this.orderDetails.getPayType() != 0) {
					string = getString(R.string.order_details_status_invoice);
				} else if (this.orderDetails.getShipperPayApply() == 0) {
					string = getString(R.string.order_details_status_pay);
				} else if (this.orderDetails.getShipperPayChannel() == 3) {
					string = getString(R.string.order_details_status_pay);
				} else {
					string = getString(R.string.order_details_status_invoice);
				}
				break;
			case 12:
				string = getString(R.string.order_details_status_pendingcheck);
				break;
			case 13:
				string = getString(R.string.order_details_status_waiting);
				break;
			case 127:
				string = getString(R.string.order_details_status_cancel);
				break;
			default:
				string = "订单详情";
				break;
		}
		this.statusText = string;
		this.tv_title_t.setText(string);
	}

	private void bindUpdateOrderButton(OrderDetailsResp orderDetailsResp) {
		int i = View.VISIBLE;
		// Overdue, specified-driver and paid orders never show editing; otherwise it shows only at
		// statuses 0 and 10.
		if (orderDetailsResp.getOverdue() == 1 || orderDetailsResp.isSpeclifiedDriver() == 1 || orderDetailsResp.isPay() != 0) {
			this.tv_order_update.setVisibility(View.GONE);
			return;
		}
		TextView textView = this.tv_order_update;
		if (!(orderDetailsResp.getStatus() == 0 || orderDetailsResp.getStatus() == 10)) {
			i = View.GONE;
		}
		textView.setVisibility(i);
	}

	/**
	 * At most one of the receipt and attachment buttons appears. isHasReceipt 1 picks
	 * tv_order_receipt, anything else picks tv_order_attachment, and the picked button shows only
	 * when isUploadReceipt is 1 or 2. They open ReceiptDetailActivity with picIsUp "1" and "2"
	 * respectively.
	 */
	private void bindReceiptButtons(OrderDetailsResp orderDetailsResp) {
		int i = View.GONE;
		if (orderDetailsResp.isHasReceipt() == 1) {
			this.tv_order_attachment.setVisibility(View.GONE);
			TextView textView2 = this.tv_order_receipt;
			if (orderDetailsResp.isUploadReceipt() == 1 || orderDetailsResp.isUploadReceipt() == 2) {
				i = View.VISIBLE;
			}
			textView2.setVisibility(i);
			return;
		}
		this.tv_order_receipt.setVisibility(View.GONE);
		TextView textView4 = this.tv_order_attachment;
		if (orderDetailsResp.isUploadReceipt() == 1 || orderDetailsResp.isUploadReceipt() == 2) {
			i = View.VISIBLE;
		}
		textView4.setVisibility(i);
	}

	/**
	 * Shows cancel for statuses below 6 and for 10 to 13, unless the order is overdue or the
	 * driver finished it. Statuses 6 to 9 and above 13, such as 127, hide it.
	 */
	private void bindCancelButton(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.getOverdue() == 1) {
			this.tv_order_cancel.setVisibility(View.GONE);
		} else if (orderDetailsResp.getStatus() < 6 || orderDetailsResp.getStatus() == 10 || orderDetailsResp.getStatus() == 11 || orderDetailsResp.getStatus() == 12 || orderDetailsResp.getStatus() == 13) {
			if (orderDetailsResp.isDriverFinishOrder() == 1) {
				this.tv_order_cancel.setVisibility(View.GONE);
			} else {
				this.tv_order_cancel.setVisibility(View.VISIBLE);
			}
		} else {
			this.tv_order_cancel.setVisibility(View.GONE);
		}
	}

	/**
	 * Chooses between the pay and payment-voucher buttons. Each call first resets pay to clickable
	 * with the blue background and sets the voucher label from whether an invoice URL exists, so
	 * later branches only override what they need. User type 1, overdue orders and status 127 hide
	 * both.
	 */
	private void bindPayButtons(OrderDetailsResp orderDetailsResp) {
		ShipperUtils.setBtnIsClicked(this.tv_order_pay, true, R.drawable.bg_blue_border_20);
		if (StringUtils.isNullString(orderDetailsResp.getInvoiceUrl())) {
			this.tv_order_invoice.setText("上传支付凭证");
		} else {
			this.tv_order_invoice.setText("支付凭证");
		}
		if (orderDetailsResp.getUserType() == 1) {
			this.tv_order_pay.setVisibility(View.GONE);
			this.tv_order_invoice.setVisibility(View.GONE);
		} else if (orderDetailsResp.getOverdue() == 1 || orderDetailsResp.getStatus() == 127) {
			this.tv_order_pay.setVisibility(View.GONE);
			this.tv_order_invoice.setVisibility(View.GONE);
		} else {
			// Quick orders: invoiced ones get only the voucher button, and the others show pay
			// while priced and unpaid.
			if (orderDetailsResp.isQuickly() == 1) {
				if (orderDetailsResp.getHaveInvoice() == 1) {
					this.tv_order_invoice.setVisibility(View.VISIBLE);
					this.tv_order_pay.setVisibility(View.GONE);
				} else {
					TextView textView = this.tv_order_pay;
					int i = (orderDetailsResp.isPrice() != 1 || orderDetailsResp.isPay() != 0) ? View.GONE : View.VISIBLE;
					textView.setVisibility(i);
					this.tv_order_invoice.setVisibility(View.GONE);
				}
			} else if (orderDetailsResp.getHaveInvoice() == 1) {
				TextView textView;
				int i2;
				// Invoiced non-quick orders with a non-zero payType get a greyed, unclickable pay
				// button, shown only at status 11 once priced, and never the voucher button.
				if (orderDetailsResp.getPayType() != 0) {
					textView = this.tv_order_pay;
					i2 = (orderDetailsResp.getStatus() != 11 || orderDetailsResp.isPrice() != 1) ? View.GONE : View.VISIBLE;
					textView.setVisibility(i2);
					ShipperUtils.setBtnIsClicked(this.tv_order_pay, false, R.drawable.btn_grey_border_15);
					this.tv_order_invoice.setVisibility(View.GONE);
				} else if (orderDetailsResp.getShipperPayApply() == 1) {
					ShipperUtils.setBtnIsClicked(this.tv_order_pay, false, R.drawable.btn_grey_border_15);
					textView = this.tv_order_invoice;
					i2 = orderDetailsResp.getShipperPayChannel() == 3 ? View.VISIBLE : View.GONE;
					textView.setVisibility(i2);
					if (orderDetailsResp.getShipperPayChannel() == 3) {
						this.tv_order_pay.setVisibility(View.GONE);
					} else {
						textView = this.tv_order_pay;
						i2 = (orderDetailsResp.isPrice() != 1 || orderDetailsResp.isPay() != 0) ? View.GONE : View.VISIBLE;
						textView.setVisibility(i2);
					}
				} else {
					// With no pay application, the invoice URL decides. Without a URL, an active
					// pay button appears for priced unpaid orders. With a URL, the voucher button
					// appears for priced orders paid offline (payerWay 2).
					ShipperUtils.setBtnIsClicked(this.tv_order_pay, true, R.drawable.bg_blue_border_20);
					textView = this.tv_order_pay;
					i2 = (StringUtils.isNullString(orderDetailsResp.getInvoiceUrl()) && orderDetailsResp.isPrice() == 1 && orderDetailsResp.isPay() == 0) ? View.VISIBLE : View.GONE;
					textView.setVisibility(i2);
					textView = this.tv_order_invoice;
					i2 = (!StringUtils.isNullString(orderDetailsResp.getInvoiceUrl()) && orderDetailsResp.getPayerWay() == 2 && orderDetailsResp.isPrice() == 1) ? View.VISIBLE : View.GONE;
					textView.setVisibility(i2);
				}
			} else {
				// Orders without invoice show pay only when the payer is SENDER, payerWay is 1,
				// and the order is priced and unpaid. The voucher button is always hidden on this
				// branch.
				this.tv_order_invoice.setVisibility(View.GONE);
				if (!"SENDER".equalsIgnoreCase(orderDetailsResp.getPayment().getPayer()) || orderDetailsResp.getPayerWay() != 1 || orderDetailsResp.isPrice() != 1 || orderDetailsResp.isPay() != 0) {
					this.tv_order_pay.setVisibility(View.GONE);
				} else {
					this.tv_order_pay.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Hidden for overdue orders, for paid orders at status 6, and whenever ifPay is false. At
	 * status 127 it shows only when the payment state is above 1, and a driver-finished order
	 * hides it as well. When shown, state 2 adds the unpaid badge, and states 0, 1 and 129 show
	 * the button row with its divider.
	 */
	private void bindSecurity(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.getOverdue() == 1) {
			this.ll_security.setVisibility(View.GONE);
		} else if (orderDetailsResp.getStatus() == 6 && orderDetailsResp.getPayment().getIfPay()) {
			this.ll_security.setVisibility(View.GONE);
		} else if ((orderDetailsResp.getPayment().getIfPay() && orderDetailsResp.getStatus() != 127) || (orderDetailsResp.getPayment().getIfPay() && orderDetailsResp.getStatus() == 127 && orderDetailsResp.getPayment().getState() > 1)) {
			if (orderDetailsResp.isDriverFinishOrder() == 1) {
				this.ll_security.setVisibility(View.GONE);
				return;
			}
			if (orderDetailsResp.getPayment().getState() == 2) {
				this.tv_pay_status.setText(getResources().getString(R.string.no_pay));
				this.tv_pay_status.setVisibility(View.VISIBLE);
			} else {
				this.tv_pay_status.setVisibility(View.GONE);
			}
			// The description text comes from the rewardDescription key in SpUtil, not from the
			// response.
			this.tv_bzjtitle2.setText(SpUtil.getString("rewardDescription"));
			this.ll_security.setVisibility(View.VISIBLE);
			this.payer = orderDetailsResp.getPayment().getPayer();
			if (orderDetailsResp.getPayment().getState() == 0 || orderDetailsResp.getPayment().getState() == 1 || orderDetailsResp.getPayment().getState() == 129) {
				this.lin_pay_button.setVisibility(View.VISIBLE);
				this.line_d.setVisibility(View.VISIBLE);
				return;
			}
			this.lin_pay_button.setVisibility(View.GONE);
			this.line_d.setVisibility(View.GONE);
		} else {
			this.ll_security.setVisibility(View.GONE);
		}
	}

	/**
	 * Overdue or status-127 orders hide sharing. lin_shareremake becomes INVISIBLE and keeps its
	 * space, while the black variant is GONE.
	 */
	private void bindShareButtons() {
		if (this.orderDetails.getOverdue() == 1 || this.orderDetails.getStatus() == 127) {
			this.lin_shareremake.setVisibility(View.INVISIBLE);
			this.lin_shareremake_black.setVisibility(View.GONE);
			return;
		}
		this.lin_shareremake_black.setVisibility(View.VISIBLE);
		this.lin_shareremake.setVisibility(View.VISIBLE);
	}

	/**
	 * Only priced orders change this button: it shows unless alterState is 4. For unpriced orders
	 * the button keeps whatever visibility it already had.
	 */
	private void bindUpdatePriceButton(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.isPrice() == 1) {
			this.tv_update_price.setVisibility(orderDetailsResp.getAlterState() != 4 ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Shows a call dialog and, on confirm, reports the call to the presenter before dialling.
	 * Overdue orders report status 99 instead of the current status. orderId comes from the last
	 * load and toDetail from the intent.
	 */
	public void callPhoneWithConfirm(final Activity activity, final String str, Boolean bool) {
		DialogUtils.showCallPhoneDialog(activity, str, bool, new DialogUtils.OnDialogClickListener() {
			@Override
			public void onPositive(Dialog dialog, View view) {
				if (OrderDetailsEffectsActivity.this.overdueFlag == 1) {
					OrderDetailsEffectsActivity.this.presenter.reportCallRecord(OrderDetailsEffectsActivity.this.orderId, str, 99, OrderDetailsEffectsActivity.this.toDetail);
				} else {
					OrderDetailsEffectsActivity.this.presenter.reportCallRecord(OrderDetailsEffectsActivity.this.orderId, str, OrderDetailsEffectsActivity.this.status, OrderDetailsEffectsActivity.this.toDetail);
				}
				ShipperUtils.callPhone(activity, str);
			}
		});
	}

	/**
	 * Opens the full-screen viewer over the whole URL list, starting at the tapped index; the two
	 * boolean flags pass to ShowPicListActivity unchanged.
	 */
	private void openLoadingPhotos(View view, int i) {
		ShowPicListActivity.openActivity(this, this.loadingPhotoUrls, i, false, true);
	}

	private void openUnloadingPhotos(View view, int i) {
		ShowPicListActivity.openActivity(this, this.unloadingPhotoUrls, i, false, true);
	}

	/**
	 * The reply targets the comment at list position i; the presenter receives that comment's id,
	 * the text and the row's reply container.
	 */
	private void sendComment(int i, LinearLayout linearLayout, String str) {
		this.presenter.submitComment(this.comments.get(i).getId(), str, linearLayout);
	}

	/**
	 * The reply container is looked up at the tapped position before the dialog opens. The send
	 * listener captures both the container and the position, so the shared dialog replies to the
	 * comment that was tapped. Only taps on the reply child view open it.
	 */
	private void onCommentReply(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
		final LinearLayout linearLayout = (LinearLayout) baseQuickAdapter.getViewByPosition(this.rv_comment, i, R.id.ll_reply);
		if (view.getId() == R.id.reply) {
			this.inputDialog.setHint("回复：" + this.comments.get(i).getCommentUserName());
			this.inputDialog.show();
			this.inputDialog.setmOnTextSendListener(str -> OrderDetailsEffectsActivity.this.sendComment(i, linearLayout, str));
		}
	}

	/**
	 * Orders with a specified driver hide the comment section entirely. A null or empty list shows
	 * the empty placeholder and hides the list and the all-comments link.
	 */
	private void bindComments(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.isSpeclifiedDriver() == 1) {
			this.ll_comment.setVisibility(View.GONE);
			return;
		}
		this.ll_comment.setVisibility(View.VISIBLE);
		if (orderDetailsResp.getComments() == null || orderDetailsResp.getComments().size() <= 0) {
			this.ll_no_comment.setVisibility(View.VISIBLE);
			this.rv_comment.setVisibility(View.GONE);
			this.tv_all_comment.setVisibility(View.GONE);
			return;
		}
		this.rv_comment.setVisibility(View.VISIBLE);
		this.tv_all_comment.setVisibility(View.VISIBLE);
		this.ll_no_comment.setVisibility(View.GONE);
		// The shared comments list is refreshed before the adapter gets the new data, so reply
		// positions line up with the rows.
		this.comments.clear();
		this.comments.addAll(orderDetailsResp.getComments());
		this.discussAdapter.setNewData(orderDetailsResp.getComments());
	}

	private void bindServiceRequirements(OrderDetailsResp orderDetailsResp) {
		if (StringUtils.isNullString(orderDetailsResp.getRequireStr())) {
			this.ll_service_requirements.setVisibility(View.GONE);
			return;
		}
		this.ll_service_requirements.setVisibility(View.VISIBLE);
		this.tv_service_requirements.setText(orderDetailsResp.getRequireStr());
	}

	/**
	 * Quick orders, a non-positive margin, or isMargin 2 hide the sincerity row. Otherwise the
	 * converted amount is shown with a suffix for isMargin 0 or 1. Example: margin 5000 with
	 * isMargin 1 shows unitConversionF2Y("5000") followed by the 未返还 suffix.
	 */
	private void bindSincerityMoney(OrderDetailsResp orderDetailsResp) {
		String str = "";
		if (orderDetailsResp.isQuickly() == 1) {
			this.ll_sincerity_money.setVisibility(View.GONE);
		} else if (orderDetailsResp.getMargin() <= 0 || orderDetailsResp.isMargin() == 2) {
			this.ll_sincerity_money.setVisibility(View.GONE);
		} else {
			this.ll_sincerity_money.setVisibility(View.VISIBLE);
			int isMargin = orderDetailsResp.isMargin();
			if (isMargin != 0) {
				if (isMargin != 1) {
					if (isMargin == 2) {
						this.ll_sincerity_money.setVisibility(View.GONE);
						str = "(未支付)";
					}
				} else {
					str = "(未返还)";
				}
			} else {
				str = "(已返还)";
			}
			this.tv_sincerity_money.setText(ShipperUtils.unitConversionF2Y("" + orderDetailsResp.getMargin()) + "元 " + str);
			// The arrow and the click, which loads the payment result, are off for non-overdue
			// orders below status 5 or at status 10 or 13. Every other case is on, including any
			// overdue order.
			if (orderDetailsResp.getOverdue() != 1 && (orderDetailsResp.getStatus() < 5 || orderDetailsResp.getStatus() == 10 || orderDetailsResp.getStatus() == 13)) {
				this.tv_sincerity_jt.setVisibility(View.GONE);
				this.ll_sincerity_money.setClickable(false);
			} else {
				this.tv_sincerity_jt.setVisibility(View.VISIBLE);
				this.ll_sincerity_money.setClickable(true);
			}
		}
	}

	/**
	 * Sender and receiver phones are cached for the call buttons, and each call button hides when
	 * its number is empty. Each address joins province, city, area and detail with no separator.
	 * Each name row shows only when a name exists.
	 */
	private void bindAddresses(OrderDetailsResp orderDetailsResp) {
		this.senderPhone = orderDetailsResp.getSenderModel().getPhone();
		this.receiverPhone = orderDetailsResp.getReceiverModel().getPhone();
		LinearLayout linearLayout = this.ll_call1;
		int i = StringUtils.isNullString(this.senderPhone) ? View.GONE : View.VISIBLE;
		linearLayout.setVisibility(i);
		linearLayout = this.ll_call2;
		i = StringUtils.isNullString(this.receiverPhone) ? View.GONE : View.VISIBLE;
		linearLayout.setVisibility(i);
		this.tv_shipments_address.setText(orderDetailsResp.getSenderModel().getProvince() + orderDetailsResp.getSenderModel().getCity() + orderDetailsResp.getSenderModel().getArea() + orderDetailsResp.getSenderModel().getAddressDetail());
		this.tv_delivery_address.setText(orderDetailsResp.getReceiverModel().getProvince() + orderDetailsResp.getReceiverModel().getCity() + orderDetailsResp.getReceiverModel().getArea() + orderDetailsResp.getReceiverModel().getAddressDetail());
		if (!StringUtils.isNullString(orderDetailsResp.getSenderModel().getUsername())) {
			this.ll_shipments_name.setVisibility(View.VISIBLE);
			this.tv_shipments_person.setText(orderDetailsResp.getSenderModel().getUsername());
		} else {
			this.ll_shipments_name.setVisibility(View.GONE);
		}
		if (!StringUtils.isNullString(orderDetailsResp.getReceiverModel().getUsername())) {
			this.ll_unload_name.setVisibility(View.VISIBLE);
			this.tv_delivery_person.setText(orderDetailsResp.getReceiverModel().getUsername());
			return;
		}
		this.ll_unload_name.setVisibility(View.GONE);
	}

	/**
	 * Statuses 0 and 10, and a null car info, hide the driver row. Certificated orders show the
	 * authentication link, the plate row when a plate exists, and one label. Others hide both rows
	 * and use the other label.
	 */
	private void bindDriverInfo(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.getStatus() == 0 || orderDetailsResp.getStatus() == 10) {
			this.ll_driver_info.setVisibility(View.GONE);
		} else if (orderDetailsResp.getCarInfoModel() != null) {
			this.ll_driver_info.setVisibility(View.VISIBLE);
			this.tv_driver_name.setText(orderDetailsResp.getCarInfoModel().getUserName());
			this.driverPhone = orderDetailsResp.getCarInfoModel().getPhone();
			if (StringUtils.isNullString(this.driverPhone)) {
				this.ll_call_fa.setVisibility(View.GONE);
			}
			if (orderDetailsResp.isCertificate()) {
				this.ll_driver_authentication.setVisibility(View.VISIBLE);
				this.tv_driver_str.setText("承运司机");
				if (StringUtils.isNullString(orderDetailsResp.getCarInfoModel().getPlateNumber())) {
					this.ll_plate_numbers.setVisibility(View.GONE);
					return;
				}
				this.ll_plate_numbers.setVisibility(View.VISIBLE);
				this.tv_plate_numbers.setText(orderDetailsResp.getCarInfoModel().getPlateNumber());
				return;
			}
			this.ll_driver_authentication.setVisibility(View.GONE);
			this.ll_plate_numbers.setVisibility(View.GONE);
			this.tv_driver_str.setText("接单人");
		} else {
			this.ll_driver_info.setVisibility(View.GONE);
		}
	}

	/**
	 * Quick orders hide all scheduling rows. Otherwise each row shows only when its field is
	 * non-empty, and the priority row shows when expedited equals 2. The loading time joins
	 * planLoadDate and loadTime with two spaces. The remark row is handled for both kinds of
	 * order.
	 */
	private void bindTimeInfo(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.isQuickly() == 1) {
			this.rl_Loading_time.setVisibility(View.GONE);
			this.rl_arrive_time.setVisibility(View.GONE);
			this.rl_priority.setVisibility(View.GONE);
			this.ll_specific_requirements.setVisibility(View.GONE);
			this.rl_arctic.setVisibility(View.GONE);
		} else {
			if (StringUtils.isNullString(orderDetailsResp.getLoadTime())) {
				this.rl_Loading_time.setVisibility(View.GONE);
			} else {
				this.rl_Loading_time.setVisibility(View.VISIBLE);
				TextView textView = this.tv_Loading_time;
				textView.setText(orderDetailsResp.getPlanLoadDate() + "  " + orderDetailsResp.getLoadTime());
			}
			if (StringUtils.isNullString(orderDetailsResp.getPlanArriveTime())) {
				this.rl_arrive_time.setVisibility(View.GONE);
			} else {
				this.rl_arrive_time.setVisibility(View.VISIBLE);
				this.tv_arrive_time.setText(orderDetailsResp.getPlanArriveTime());
			}
			if (orderDetailsResp.getExpedited().intValue() == 2) {
				this.rl_priority.setVisibility(View.VISIBLE);
				this.tv_priority.setText(getResources().getString(R.string.expedited_order));
			} else {
				this.rl_priority.setVisibility(View.GONE);
			}
			if (StringUtils.isNullString(orderDetailsResp.getVehicleRequirements())) {
				this.rl_arctic.setVisibility(View.GONE);
			} else {
				this.rl_arctic.setVisibility(View.VISIBLE);
				this.tv_arctic.setText(orderDetailsResp.getVehicleRequirements());
			}
			if (StringUtils.isNullString(orderDetailsResp.getAdditionalRequirement())) {
				this.ll_specific_requirements.setVisibility(View.GONE);
			} else {
				this.ll_specific_requirements.setVisibility(View.VISIBLE);
				this.tv_specific_requirements.setText(orderDetailsResp.getAdditionalRequirement());
			}
		}
		if (StringUtils.isNullString(orderDetailsResp.getRemark())) {
			this.ll_message.setVisibility(View.GONE);
			return;
		}
		this.ll_message.setVisibility(View.VISIBLE);
		this.tv_message.setText(orderDetailsResp.getRemark());
	}

	/**
	 * Driver photos are bound first, so they still update when the goods section is hidden for
	 * having neither goods text nor goods photos.
	 */
	private void bindGoodsInfo(OrderDetailsResp orderDetailsResp) {
		bindDriverPhotos(orderDetailsResp);
		if (StringUtils.isNullString(orderDetailsResp.getGoodsInfo()) && orderDetailsResp.getPhotosUrl().size() == 0) {
			this.ll_Loading_info.setVisibility(View.GONE);
			return;
		}
		this.ll_Loading_info.setVisibility(View.VISIBLE);
		if (StringUtils.isNullString(orderDetailsResp.getGoodsInfo())) {
			this.tv_goods_info.setVisibility(View.GONE);
		} else {
			this.tv_goods_info.setVisibility(View.VISIBLE);
			this.tv_goods_info.setText(orderDetailsResp.getGoodsInfo());
		}
		if (orderDetailsResp.getPhotosUrl().size() > 0) {
			this.ll_goods_photo.setVisibility(View.VISIBLE);
			// ShipperUtils fills the three image views from the goods photo URLs and attaches
			// their click handlers.
			this.goodsPhotoViews = new ImageView[]{this.iv_goods_photo1, this.iv_goods_photo2, this.iv_goods_photo3};
			ShipperUtils.setImageGoodsPic(this, orderDetailsResp.getPhotosUrl(), this.goodsPhotoViews);
			ShipperUtils.setImageViewOnClick(this, this.goodsPhotoViews, orderDetailsResp.getPhotosUrl());
			return;
		}
		this.ll_goods_photo.setVisibility(View.GONE);
	}

	/**
	 * Loading photos appear when there is a shooting position or any driver photo. Otherwise the
	 * empty placeholder shows only when isZhZp is 1. A 2-column grid with a new adapter is set up
	 * only for a non-empty URL list. Unloading follows the same rule with isXhZp. The other-photos
	 * link shows when otherPicUrlTotal is non-zero.
	 */
	private void bindDriverPhotos(OrderDetailsResp orderDetailsResp) {
		// These checks read the orderDetails field rather than the parameter. showOrderInfo
		// assigns the field before binding, so both name the same response.
		if (StringUtils.isNullString(this.orderDetails.getCurrentPosition()) && this.orderDetails.getDriverOtherUrl().size() == 0) {
			this.ll_loading_photos.setVisibility(View.GONE);
			int i = orderDetailsResp.isZhZp() == 1 ? View.VISIBLE : View.GONE;
			this.ll_loading_photos_empty.setVisibility(i);
		} else {
			this.ll_loading_photos.setVisibility(View.VISIBLE);
			this.ll_loading_photos_empty.setVisibility(View.GONE);
			this.tv_location_loading.setText("拍照位置：" + orderDetailsResp.getCurrentPosition());
			this.loadingPhotoUrls.clear();
			if (orderDetailsResp.getDriverOtherUrl() != null && orderDetailsResp.getDriverOtherUrl().size() > 0) {
				this.loadingPhotoUrls.addAll(orderDetailsResp.getDriverOtherUrl());
				this.rvLoadingImage.setLayoutManager(new GridLayoutManager(this, 2));
				this.loadingPhotoAdapter = new PhotoAdapter(this, this.loadingPhotoUrls);
				this.loadingPhotoAdapter.setOnItemClickListener((view, position) -> OrderDetailsEffectsActivity.this.openLoadingPhotos(view, position));
				this.rvLoadingImage.setAdapter(this.loadingPhotoAdapter);
			}
		}
		if (StringUtils.isNullString(this.orderDetails.getUnloadingCurrentPosition()) && this.orderDetails.getDriverUnloadingPhotoUrl().size() == 0) {
			this.ll_unload_photos.setVisibility(View.GONE);
			int i2 = orderDetailsResp.isXhZp() == 1 ? View.VISIBLE : View.GONE;
			this.ll_unloading_photos_empty.setVisibility(i2);
		} else {
			this.ll_unload_photos.setVisibility(View.VISIBLE);
			this.ll_unloading_photos_empty.setVisibility(View.GONE);
			this.tv_location_unloading.setText("拍照位置：" + orderDetailsResp.getUnloadingCurrentPosition());
			this.unloadingPhotoUrls.clear();
			// Other unloading photos are appended after the main ones, so the main set occupies
			// the first viewer positions.
			if (orderDetailsResp.getDriverUnloadingPhotoUrl() != null && orderDetailsResp.getDriverUnloadingPhotoUrl().size() > 0) {
				this.unloadingPhotoUrls.addAll(orderDetailsResp.getDriverUnloadingPhotoUrl());
				this.unloadingPhotoUrls.addAll(orderDetailsResp.getDriverUnloadingOtherPhotoUrl());
				this.rvUnloadImage.setLayoutManager(new GridLayoutManager(this, 2));
				this.unloadingPhotoAdapter = new PhotoAdapter(this, this.unloadingPhotoUrls);
				this.unloadingPhotoAdapter.setOnItemClickListener((view, position) -> OrderDetailsEffectsActivity.this.openUnloadingPhotos(view, position));
				this.rvUnloadImage.setAdapter(this.unloadingPhotoAdapter);
			}
		}
		if (orderDetailsResp.getOtherPicUrlTotal() == 0) {
			this.ll_other_photos.setVisibility(View.GONE);
			return;
		}
		this.ll_other_photos.setVisibility(View.VISIBLE);
	}

	/**
	 * Non-invoiced orders hide the invoice row. Invoiced orders with a non-zero payType add a tax
	 * suffix chosen by freightHasTax.
	 */
	private void bindInvoice() {
		if (this.orderDetails.getHaveInvoice() != 1) {
			this.ll_invoice.setVisibility(View.GONE);
		} else if (this.orderDetails.getPayType() != 0) {
			this.tv_invoice.setText("需要发票" + (this.orderDetails.getFreightHasTax() == 1 ? " (含税)" : " (不含税)"));
		} else {
			this.tv_invoice.setText("需要发票");
		}
	}

	/**
	 * tv_receipt_money_str is always hidden here. The photo row follows isReceipt, and the money
	 * row shows only for a positive receipt amount.
	 */
	private void bindReceipt(OrderDetailsResp orderDetailsResp) {
		this.tv_receipt_money_str.setVisibility(View.GONE);
		if (orderDetailsResp.isReceipt() == 1) {
			this.ll_receipt_photo.setVisibility(View.VISIBLE);
		} else {
			this.ll_receipt_photo.setVisibility(View.GONE);
		}
		if (orderDetailsResp.getReceiptAmount() > 0) {
			this.ll_receipt_money.setVisibility(View.VISIBLE);
			this.receiptAmount = orderDetailsResp.getReceiptAmount() + "";
			TextView textView = this.tv_receipt_money;
			textView.setText(ShipperUtils.unitConversionF2Y(this.receiptAmount) + getString(R.string.yuan));
			return;
		}
		this.ll_receipt_money.setVisibility(View.GONE);
	}

	/**
	 * Called only from onAppBarOffsetChanged: TRUE within 12 px of full collapse, FALSE elsewhere.
	 * The section also needs showBindSupplyContract 1. The first bindContractList entry becomes
	 * selectedContract and contractId, so a later dialog change starts from it.
	 * bindSupplyContractIsModify 0 hides the change control.
	 */
	private void bindRelatedContract(Boolean bool) {
		if (bool.booleanValue() && this.orderDetails.getShowBindSupplyContract() == 1) {
			this.lin_related.setVisibility(View.VISIBLE);
			this.View_related.setVisibility(View.VISIBLE);
			if (this.orderDetails.getBindContractList().size() > 0) {
				this.selectedContract = (bindContract) this.orderDetails.getBindContractList().get(0);
				this.contractId = ((bindContract) this.orderDetails.getBindContractList().get(0)).getContractId();
				this.tv_related_xm.setText(((bindContract) this.orderDetails.getBindContractList().get(0)).getContractName());
				this.tv_related_qy.setText(((bindContract) this.orderDetails.getBindContractList().get(0)).getProjectName());
				this.tv_related_add.setVisibility(View.GONE);
				this.tv_related_xm.setVisibility(View.VISIBLE);
				this.tv_related_qy.setVisibility(View.VISIBLE);
				this.tv_related_change.setText("修改");
			} else {
				this.tv_related_change.setText("添加");
				this.tv_related_add.setVisibility(View.VISIBLE);
				this.tv_related_xm.setVisibility(View.GONE);
				this.tv_related_qy.setVisibility(View.GONE);
			}
			if (this.orderDetails.getBindSupplyContractIsModify() == 0) {
				this.rel_related_change.setVisibility(View.GONE);
			} else {
				this.rel_related_change.setVisibility(View.VISIBLE);
			}
			return;
		}
		this.lin_related.setVisibility(View.GONE);
		this.View_related.setVisibility(View.GONE);
	}

	/**
	 * A specified-driver order at status 0 or 10, or any order at statuses 1 to 13 except 10, can
	 * show the quote button, and then only while unpriced and not overdue. Example: status 10
	 * without a specified driver hides it; status 5, unpriced and not overdue, shows it.
	 */
	private void bindQuotePriceButton(OrderDetailsResp orderDetailsResp) {
		int i = View.GONE;
		if ((this.orderDetails.isSpeclifiedDriver() == 1 && (this.orderDetails.getStatus() == 10 || this.orderDetails.getStatus() == 0))
				|| (this.orderDetails.getStatus() != 10 && this.orderDetails.getStatus() >= 1 && this.orderDetails.getStatus() <= 13)) {
			if (orderDetailsResp.isPrice() != 1 && this.orderDetails.getOverdue() != 1) {
				i = View.VISIBLE;
			}
			this.tv_order_price.setVisibility(i);
		} else {
			this.tv_order_price.setVisibility(View.GONE);
		}
	}

	/**
	 * Quick orders, and orders with neither loading mode nor distance, hide the row. Each text
	 * stays empty when its own field is empty. distance must be a numeric string, because
	 * Double.parseDouble parses it before formatting.
	 */
	private void bindLoadTimes() {
		if (this.orderDetails.isQuickly() == 1) {
			this.ll_loadTimes.setVisibility(View.GONE);
		} else if (StringUtils.isNullString(this.orderDetails.getLoadTimes()) && StringUtils.isNullString(this.orderDetails.getDistance())) {
			this.ll_loadTimes.setVisibility(View.GONE);
		} else {
			this.ll_loadTimes.setVisibility(View.VISIBLE);
			TextView textView = this.tv_loadTimes;
			textView.setText(StringUtils.isNullString(this.orderDetails.getLoadTimes()) ? "" : "装卸方式 : " + this.orderDetails.getLoadTimes());
			this.tv_location_distance.setText(StringUtils.isNullString(this.orderDetails.getDistance()) ? "" : "约" + StringUtils.distanceSizeGl(Double.parseDouble(this.orderDetails.getDistance())));
		}
	}

	/**
	 * Zero freight hides the row and leaves freightFee unchanged. Any other value, negative
	 * included, is shown and stored.
	 */
	private void bindFreight(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.getFreight() != 0) {
			this.ll_money.setVisibility(View.VISIBLE);
			this.freightFee = "" + orderDetailsResp.getFreight();
			TextView textView = this.tv_order_money;
			textView.setText(ShipperUtils.unitConversionF2Y("" + orderDetailsResp.getFreight()) + getString(R.string.yuan));
			return;
		}
		this.ll_money.setVisibility(View.GONE);
	}

	/**
	 * An oil-card order with amount 0 shows a fixed text in place of an amount, while
	 * oilCardAmount is still set to "0".
	 */
	private void bindOilCard(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.isOil() == 1) {
			this.ll_oil.setVisibility(View.VISIBLE);
			this.oilCardAmount = orderDetailsResp.getOilCardAmount() + "";
			String str = orderDetailsResp.getOilCardAmount() == 0 ? "运费含油卡" : ShipperUtils.unitConversionF2Y(this.oilCardAmount) + getString(R.string.yuan);
			this.tv_oil_card.setText(str);
		} else {
			this.ll_oil.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows only for invoiced, non-overdue, status-6 orders that are priced and paid. The label
	 * depends on isUploadInvoice and is set even when the button is hidden.
	 */
	private void bindInvoiceInfo(OrderDetailsResp orderDetailsResp) {
		TextView textView = this.tv_order_invoiceInfo;
		int i = View.GONE;
		if ((orderDetailsResp.getHaveInvoice() == 1 && (orderDetailsResp.getOverdue() == 0 & orderDetailsResp.getStatus() == 6)) && orderDetailsResp.isPrice() == 1 && orderDetailsResp.isPay() == 1) {
			i = View.VISIBLE;
		}
		textView.setVisibility(i);
		if (orderDetailsResp.isUploadInvoice() == 0) {
			this.tv_order_invoiceInfo.setText(" 开  票 ");
		} else {
			this.tv_order_invoiceInfo.setText("发票详情");
		}
	}

	/**
	 * Delete appears only at statuses 127 and 6.
	 */
	private void bindDeleteButton(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.getStatus() == 127 || orderDetailsResp.getStatus() == 6) {
			this.tv_order_del.setVisibility(View.VISIBLE);
			return;
		}
		this.tv_order_del.setVisibility(View.GONE);
	}

	/**
	 * Net freight 0 hides the row. For paid orders the status text covers isNetFreight 0, 1 and 2,
	 * and is blank otherwise. The row is clickable, loading the payment detail, only when
	 * cancelled at status 127 with cancelStatus 1. Unpaid orders get the amount-due label and stay
	 * unclickable.
	 */
	private void bindNetFreight(OrderDetailsResp orderDetailsResp) {
		if (orderDetailsResp.getNetFreight() == 0) {
			this.ll_freight_price.setVisibility(View.GONE);
			return;
		}
		String string;
		this.ll_freight_price.setVisibility(View.VISIBLE);
		TextView textView = this.tv_freight_price;
		textView.setText(ShipperUtils.unitConversionF2Y("" + orderDetailsResp.getNetFreight()) + getString(R.string.yuan));
		boolean z = false;
		if (orderDetailsResp.isPay() == 1) {
			int isNetFreight = orderDetailsResp.isNetFreight();
			if (isNetFreight != 0) {
				if (isNetFreight != 1) {
					string = isNetFreight != 2 ? "" : "已退还";
				} else {
					string = "退还中";
				}
			} else {
				string = "未退还";
			}
			this.tv_freight_status.setText(string);
			this.tv_freight_name.setText("实付金额 :");
			if (orderDetailsResp.getStatus() == 127 && orderDetailsResp.getCancelStatus() == 1) {
				this.tv_freight_jt.setVisibility(View.VISIBLE);
				this.tv_freight_status.setVisibility(View.VISIBLE);
				z = true;
			}
		} else {
			this.tv_freight_name.setText("需付金额 :");
		}
		this.ll_freight_price.setClickable(z);
		this.ll_freight_price.setEnabled(z);
	}

	/**
	 * Quick orders, and payerTypes other than 1 or 2, hide the row. Values 1 and 2 pick different
	 * labels and leave visibility as it was.
	 */
	private void bindPaymentMan() {
		if (this.orderDetails.isQuickly() == 1) {
			this.rl_payment_man.setVisibility(View.GONE);
			return;
		}
		int payerTypes = this.orderDetails.getPayerTypes();
		if (payerTypes != 1) {
			if (payerTypes != 2) {
				this.rl_payment_man.setVisibility(View.GONE);
				return;
			}
			this.tv_payment_man.setText(getString(R.string.transportation_payment));
			return;
		}
		this.tv_payment_man.setText(getString(R.string.general_payment));
	}

	/**
	 * Invoiced orders with a non-zero payType are labelled by payType, 1 versus anything else.
	 * Otherwise payerWay 1 is online and 2 offline, each with an invoice variant, and any other
	 * payerWay hides the row.
	 */
	private void bindPayType() {
		if (this.orderDetails.isQuickly() == 1) {
			this.ll_pay_type.setVisibility(View.GONE);
		} else if (this.orderDetails.getPayType() != 0 && this.orderDetails.getHaveInvoice() == 1) {
			TextView textView = this.tv_pay_type;
			int i = this.orderDetails.getPayType() == 1 ? R.string.express_payment : R.string.freight_payment;
			textView.setText(getString(i));
		} else {
			int payerWay = this.orderDetails.getPayerWay();
			if (payerWay != 1) {
				if (payerWay != 2) {
					this.ll_pay_type.setVisibility(View.GONE);
					return;
				}
				TextView textView2 = this.tv_pay_type;
				textView2.setText(this.orderDetails.getHaveInvoice() == 1 ? "线下付款(对公汇款)" : "线下付款");
			} else {
				this.tv_pay_type.setText(this.orderDetails.getHaveInvoice() == 1 ? "线上付款(企业钱包支付)" : "线上付款");
			}
		}
	}

	/**
	 * The contact call button hides when the number is empty, or when it matches, ignoring case,
	 * the phone saved under the phone key in SpUtil.
	 */
	private void bindOrderContacts() {
		this.orderContactPhone = this.orderDetails.getOrderContactPhone();
		this.tv_order_contacts.setText("订单联系人 : " + this.orderDetails.getOrderContactName());
		if (!StringUtils.isNullString(this.orderContactPhone) && this.orderContactPhone.equalsIgnoreCase(SpUtil.getString("phone"))) {
			this.ll_order_contacts_Phone.setVisibility(View.GONE);
			return;
		}
		int i = StringUtils.isNullString(this.orderContactPhone) ? View.GONE : View.VISIBLE;
		this.ll_order_contacts_Phone.setVisibility(i);
	}

	/**
	 * The row shows for a positive deposit. For the suffix, isRefundDeposit 0 and 2 keep the
	 * default, 1 uses the alternate, and any other value gives none. The arrow is blue at statuses
	 * 0 and 10 and dark otherwise, and carries depositPrompt when present.
	 */
	private void bindDeposit(OrderDetailsResp orderDetailsResp) {
		long deposit = orderDetailsResp.getDeposit();
		if (deposit > 0) {
			this.ll_deposit.setVisibility(View.VISIBLE);
			String str = "(需退还)";
			int isRefundDeposit = orderDetailsResp.isRefundDeposit();
			if (isRefundDeposit != 0) {
				if (isRefundDeposit != 1) {
					if (isRefundDeposit != 2) {
						str = "";
					}
				} else {
					str = "(无需退还)";
				}
			}
			TextView textView = this.tv_deposit;
			textView.setText(ShipperUtils.unitConversionF2Y("" + deposit) + "元 " + str);
			int status = orderDetailsResp.getStatus();
			if (status == 0 || status == 10) {
				this.tv_deposit_jt.setTextColor(getResources().getColor(R.color.color_2684FF));
			} else {
				this.tv_deposit_jt.setTextColor(getResources().getColor(R.color.text_color_1D));
			}
			TextView textView2 = this.tv_deposit_jt;
			if (StringUtils.isNullString(orderDetailsResp.getDepositPrompt())) {
				str = " > ";
			} else {
				str = orderDetailsResp.getDepositPrompt() + "  > ";
			}
			textView2.setText(str);
		} else {
			this.ll_deposit.setVisibility(View.GONE);
		}
	}

	/**
	 * i is the AppBarLayout offset: 0 when expanded and negative while collapsing, hence
	 * Math.abs(i) in every test. Any non-zero offset applies the collapsed styling below; 0
	 * restores the expanded look.
	 */
	private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
		if (Math.abs(i) > 0) {
			int totalScrollRange = appBarLayout.getTotalScrollRange();
			// height and height2 are the offsets where the vehicle-location card and the refresh
			// button disappear: a third of the scroll range plus each view's own height. Example:
			// range 900, card 120 px and refresh 60 px give 420 and 360.
			float height = (float) (totalScrollRange / 3.0d + this.ll_vehicle_location.getHeight());
			float height2 = (float) (totalScrollRange / 3.0d + this.rl_refresh.getHeight());
			// abs is the collapse fraction from 0 to 1, used for the app bar and background alpha.
			// f falls from 255 at offset 0 to 0 at height2 and turns negative beyond it; with
			// height2 at 360, an offset of 180 gives f 127.5, which rounds to alpha 128.
			float abs = ((float) Math.abs(i)) / totalScrollRange;
			float f = 255.0f / height2 * (height2 - Math.abs(i));
			appBarLayout.setAlpha(abs);
			this.v_showBG.getBackground().mutate().setAlpha(Math.round(255.0f * abs));
			this.rl_refresh.getBackground().mutate().setAlpha(Math.round(f));
			this.iv_refresh.getBackground().mutate().setAlpha(Math.round(f));
			this.ll_vehicle_location.setForeground(getDrawable(R.drawable.bg_white_border_10_stroke));
			// Past its threshold the card turns INVISIBLE, and GONE within 12 px of full collapse.
			// That 12 px zone is also where bindRelatedContract gets TRUE; elsewhere past the
			// threshold it gets FALSE.
			if (Math.abs(i) >= height) {
				if (Math.abs(i) >= totalScrollRange - 12) {
					this.ll_vehicle_location.setVisibility(View.GONE);
					bindRelatedContract(Boolean.TRUE);
				} else {
					bindRelatedContract(Boolean.FALSE);
					this.ll_vehicle_location.setVisibility(View.INVISIBLE);
				}
			} else {
				this.ll_vehicle_location.setVisibility(View.VISIBLE);
			}
			// The refresh button follows the same INVISIBLE-then-GONE rule, using height2.
			if (Math.abs(i) >= height2) {
				if (Math.abs(i) >= totalScrollRange - 12) {
					this.rl_refresh.setVisibility(View.GONE);
				} else {
					this.rl_refresh.setVisibility(View.INVISIBLE);
				}
			} else {
				this.rl_refresh.setVisibility(View.VISIBLE);
			}
			if (Math.abs(i) >= totalScrollRange / 3.0d) {
				this.tv_title_t.setVisibility(View.VISIBLE);
			} else {
				this.tv_title_t.setVisibility(View.GONE);
			}
			// This threshold equals height2. Below it titleScale drops 0.1 per callback and snaps
			// to 0 under 0.1; above it, titleScale rises 0.1 per callback up to 1.3.
			if (Math.abs(i) < totalScrollRange / 3.0d + this.rl_refresh.getHeight()) {
				this.titleScale -= 0.1f;
				if (this.titleScale < 0.1d) {
					this.titleScale = 0.0f;
				}
			} else {
				this.titleScale += 0.1f;
				if (this.titleScale > 1.3d) {
					this.titleScale = 1.3f;
				}
			}
			this.tv_title_t.setScaleX(this.titleScale);
			this.tv_title_t.setScaleY(this.titleScale);
			int screenWidth = DensityUtils.getScreenWidth(this);
			// Within 10 px of full collapse, the title is centred, fixed at scale 1.3, and raised
			// by a quarter of the toolbar height plus 10 px. Otherwise it sits at a quarter of the
			// screen width up to offset 850, then slides right by (offset - 850) / 1.2, capped at
			// centre. Example: screen 1080 and title 200 give x 170, then 295 at offset 1000, with
			// a cap of 440.
			if (Math.abs(i) >= totalScrollRange - 10) {
				float f2 = (float) (this.toolbar.getHeight() * 0.25d);
				this.tv_title_t.setTranslationX(screenWidth / 2 - this.tv_title_t.getWidth() / 2);
				this.tv_title_t.setTranslationY(i - f2 - 10.0f);
				this.tv_title_t.setScaleX(1.3f);
				this.tv_title_t.setScaleY(1.3f);
			} else {
				if (Math.abs(i) < 850) {
					this.tv_title_t.setTranslationX(screenWidth / 4 - this.tv_title_t.getWidth() / 2);
				} else {
					int width = (int) (screenWidth / 4 - this.tv_title_t.getWidth() / 2 + (Math.abs(i) - 850) / 1.2d);
					int width2 = screenWidth / 2 - this.tv_title_t.getWidth() / 2;
					if (width >= width2) {
						this.tv_title_t.setTranslationX(width2);
					} else {
						this.tv_title_t.setTranslationX(width);
					}
				}
				// Vertical position tracks the offset plus both overlay heights, minus a fixed 150
				// px.
				this.tv_title_t.setTranslationY(i + this.rl_refresh.getHeight() + this.ll_vehicle_location.getHeight() - 150);
			}
			// While f is between 0 and 245, the card, its icon and the address text use alpha f +
			// 10. At f 110 or below, the card foreground fades with f, and at 20 or below the
			// address and time texts hide. Outside that range (small offsets, or past height2)
			// only the foreground alpha is set to 0.
			if (f <= 245.0f && f >= 0.0f) {
				this.ll_vehicle_location.getBackground().mutate().setAlpha(Math.round(f + 10.0f));
				this.iv_location.getBackground().mutate().setAlpha(Math.round(f + 10.0f));
				this.tv_vehicle_address.setTextColor(Color.argb(Math.round(f + 10.0f), 0, 0, 0));
				if (f <= 110.0f) {
					this.ll_vehicle_location.getForeground().mutate().setAlpha(Math.round(f));
					if (f <= 20.0f) {
						this.tv_vehicle_address.setVisibility(View.GONE);
						this.tv_time_location.setVisibility(View.GONE);
					} else {
						this.tv_vehicle_address.setVisibility(View.VISIBLE);
						this.tv_time_location.setVisibility(View.VISIBLE);
					}
				} else {
					this.tv_vehicle_address.setVisibility(View.VISIBLE);
					this.tv_time_location.setVisibility(View.VISIBLE);
					this.ll_vehicle_location.getForeground().mutate().setAlpha(Math.round(255.0f * abs));
				}
			} else {
				this.ll_vehicle_location.getForeground().mutate().setAlpha(0);
			}
			// Every non-zero offset switches to light bar icons and the white back arrow, and
			// hides the title icons; ImmersionBar is reset and re-initialised on each callback.
			ImmersionBar.with(this).reset().statusBarDarkFont(false).navigationBarDarkIcon(false).init();
			this.iv_left.setImageDrawable(getDrawable(R.drawable.jt_white));
			this.ll_title_icon.setVisibility(View.INVISIBLE);
		} else {
			appBarLayout.setAlpha(0.0f);
			this.v_showBG.getBackground().mutate().setAlpha(0);
			this.ll_vehicle_location.getBackground().mutate().setAlpha(255);
			ImmersionBar.with(this).reset().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
			this.iv_left.setImageDrawable(getDrawable(R.drawable.nav_return));
			this.ll_title_icon.setVisibility(View.VISIBLE);
			this.rl_refresh.setVisibility(View.VISIBLE);
			this.ll_vehicle_location.setVisibility(View.VISIBLE);
			this.tv_title_t.setVisibility(View.GONE);
		}
	}

	/**
	 * Works in dp, with i2 as the new scroll Y. ll_bg shows once the scroll reaches the status bar
	 * plus two toolbar heights; with a 24 dp status bar and a 56 dp toolbar, that is 136 dp. The
	 * card is GONE from 65 dp and INVISIBLE below, so this listener never makes it VISIBLE.
	 */
	private void onScrollChanged(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
		int px2dip = DensityUtils.px2dip(this, i2);
		int px2dip2 = DensityUtils.px2dip(this, DensityUtils.getStatusBarHeight(this));
		int px2dip3 = DensityUtils.px2dip(this, this.toolbar.getHeight());
		if (px2dip - px2dip2 - px2dip3 >= px2dip3) {
			this.ll_bg.setVisibility(View.VISIBLE);
		} else {
			this.ll_bg.setVisibility(View.GONE);
		}
		if (px2dip >= 65) {
			this.ll_vehicle_location.setVisibility(View.GONE);
			return;
		}
		this.ll_vehicle_location.setVisibility(View.INVISIBLE);
	}

	/**
	 * Results without data are ignored. Only result code 115 writes a price, taken from the
	 * updatePrice extra or, when absent, from freightFee via StringUtils.changeF2Y. It then
	 * reloads the order, and that reload rebinds the freight row. Other codes leave the screen
	 * unchanged.
	 */
	private void onUpdatePriceResult(ActivityResult result) {
		Intent data = result.getData();
		if (data == null) return;

		if (result.getResultCode() == 115) {
			double newPrice = data.getDoubleExtra("updatePrice", Double.parseDouble(StringUtils.changeF2Y(freightFee)));
			tv_order_money.setText(getString(R.string.quotation_1) + " " + (newPrice) + getString(R.string.yuan));
			presenter.loadOrderInfo(orderNo);
		}
	}

	@Override
	protected OrderPresenter createPresenter() {
		return new OrderPresenter(this);
	}

	/**
	 * The payment process, result and detail callbacks all open the same process dialog.
	 */
	@Override
	public void showPaymentProcess(PaymentProcessResp resp) {
		DialogUtils.showPaymentProcessDialog(OrderDetailsEffectsActivity.this, resp, true);
	}

	@Override
	public void showPaymentResult(PaymentProcessResp resp) {
		DialogUtils.showPaymentProcessDialog(OrderDetailsEffectsActivity.this, resp, true);
	}

	@Override
	public void showPaymentDetail(PaymentProcessResp resp) {
		DialogUtils.showPaymentProcessDialog(OrderDetailsEffectsActivity.this, resp, true);
	}

	/**
	 * Fills WXPayInfoImpli from the server response, with the package value fixed to Sign=WXPay as
	 * the WeChat Pay app API expects, and pays through EasyPay with WXPay. Success reloads the
	 * order; failure and cancel only show toasts.
	 */
	@Override
	public void showOrderPay(OrderPay response) {
		WXPayInfoImpli weChatPayInfoModel = new WXPayInfoImpli();
		weChatPayInfoModel.setTimestamp(response.getTimestamp());
		weChatPayInfoModel.setSign(response.getSign());
		weChatPayInfoModel.setPrepayId(response.getPrepayId());
		weChatPayInfoModel.setPartnerid(response.getMchId());
		weChatPayInfoModel.setAppid(response.getAppId());
		weChatPayInfoModel.setNonceStr(response.getNonceStr());
		weChatPayInfoModel.setPackageValue("Sign=WXPay");
		EasyPay.pay(WXPay.getInstance(), this, weChatPayInfoModel, new IPayCallback() {
			@Override
			public void success() {
				presenter.loadOrderInfo(orderNo);
			}

			@Override
			public void failed(int id, String failReason) {
				ToastUtil.showToast("支付失败!");
			}

			@Override
			public void cancel() {
				ToastUtil.showToast("您已取消付款!");
			}
		});
	}

	/**
	 * Draws the map for the current order. It clears all markers and lines, sets the location card
	 * text from the status field, and picks what to draw from orderDetails' status, falling back
	 * to the status field when no order is stored.
	 */
	@Override
	public void showOrderDetails(OrderDetailsResp response) {

		aMap.clear();
		// Statuses 6, 11 and 12 get fixed arrival text and a centred icon. Statuses 2 to 5 and 13
		// show the car location as HTML with a grey label, or a placeholder when there is none.
		// Other statuses leave the card text as it was.
		if (status == 6 || status == 11 || status == 12) {
			tv_vehicle_address.setText("此订单已运达");
			tv_time_location.setText("无位置信息可查看");
			iv_location.setBackgroundResource(R.drawable.icon_location1);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_location.getLayoutParams();
			params.gravity = Gravity.CENTER;
			iv_location.setLayoutParams(params);
		}
		if (status == 5 || status == 4 || status == 2 ||
				status == 3 || status == 13) {
			iv_location.setBackgroundResource(R.drawable.icon_location);
			String locationText = StringUtils.isNullString(response.getCarLocation().getCarLocations()) ?
					"<font color='#979AA6'><small>当前位置： </small></font>暂无位置信息"
					: "<font color='#979AA6'><small>当前位置： </small></font>"
					+ response.getCarLocation().getCarLocations();
			tv_vehicle_address.setText(Html.fromHtml(locationText));
			tv_time_location.setText(response.getCarLocation().getLocationTime());
		}
		//当前状态
		String status = statusText;
		// From here a local String named status shadows the int field and holds statusText, the
		// bubble title; the integer checks below use statusOrderDetails.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		MarkerOptions markerLocation = new MarkerOptions();
		// Anchor (0.25, 1.0) puts the marker's bottom edge, a quarter of its width in from the
		// left, on the car position.
		markerLocation.anchor(0.25f, 1.0f);
		//起点坐标
		MarkerOptions markerStart = new MarkerOptions();
		// Start and end coordinates are parsed from strings for every status, including those that
		// draw nothing, so both must be numeric.
		LatLng startLatLng = new LatLng(Double.parseDouble(response.getSendInfo().getSendLatitude()),
				Double.parseDouble(response.getSendInfo().getSendLongitude()));
		markerStart.position(startLatLng);
		markerStart.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_marker_start, mapView, false)));

		//终点坐标
		MarkerOptions markerEnd = new MarkerOptions();
		LatLng endLatLng = new LatLng(Double.parseDouble(response.getReceiveInfo().getReceiveLatitude()),
				Double.parseDouble(response.getReceiveInfo().getReceiveLongitude()));
		markerEnd.position(endLatLng);
		markerEnd.icon(BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(R.layout.item_marker_end, mapView, false)));
		//当前坐标
		View locationMarkerView = LayoutInflater.from(this).inflate(R.layout.item_marker_location, mapView, false);
		TextView tv_tick_title = locationMarkerView.findViewById(R.id.tv_title);
		TextView tv_mark = locationMarkerView.findViewById(R.id.tv_mark);
		TextView tv_tick_text = locationMarkerView.findViewById(R.id.tv_tick_text);
		tv_tick_title.setText(status);

		int statusOrderDetails = orderDetails == null ? this.status : orderDetails.getStatus();

		// Statuses 3, 4, 5 and 13 measure from the car to the unloading point, status 2 measures
		// to the loading point, and 6, 11 and 12 draw the recorded track. Any other status leaves
		// the map empty.
		switch (statusOrderDetails) {
			case 3:
			case 4:
			case 5:
			case 13:
				locationMarkerView.findViewById(R.id.iv_car_start).setVisibility(View.GONE);
				// With no car latitude or receiver distance, only the end marker is drawn, and the
				// camera frames it alone.
				if (StringUtils.isNullString(response.getCarLocation().getCarLatitude())
						|| StringUtils.isNullString(response.getReceiverDistance())) {
//                  如果没有车辆位置信息或距离接口返回的距离信息，则不显示 当前位置 气泡
					aMap.addMarker(markerEnd);
					builder.include(endLatLng);
				} else {
//                  显示当前位置气泡
					tv_mark.setText("距离卸货地");
					LatLng locationLatLng = new LatLng(Double.parseDouble(response.getCarLocation().getCarLatitude()),
							Double.parseDouble(response.getCarLocation().getCarLongitude()));
					markerLocation.position(locationLatLng);
					// Above 1000 shows the car icon, the end marker and the formatted distance.
					// Strictly between 0 and 100 shows the arrived icon and 约0km, without an end
					// marker. -1 hides both distance texts but keeps the end marker. Anything
					// else, such as 250, 0 or other negatives, takes the far-case path: 250 gives
					// the car icon, the end marker and distanceSize(250).
					if (Double.parseDouble(response.getReceiverDistance()) > 1000) {
						locationMarkerView.findViewById(R.id.iv_car).setVisibility(View.VISIBLE);
						locationMarkerView.findViewById(R.id.iv_car_end).setVisibility(View.GONE);
						aMap.addMarker(markerEnd);
						builder.include(endLatLng);
						tv_tick_text.setText("约" + StringUtils.distanceSize(Double.parseDouble(response.getReceiverDistance())));
					} else if ((Double.parseDouble(response.getReceiverDistance()) < 100) && (Double.parseDouble(response.getReceiverDistance()) > 0)) {
						locationMarkerView.findViewById(R.id.iv_car_end).setVisibility(View.VISIBLE);
						locationMarkerView.findViewById(R.id.iv_car).setVisibility(View.GONE);
						tv_tick_text.setText("约0km");
					} else {
//                      如果距离接口返回无意义 -1 状态
						if (Double.parseDouble(response.getReceiverDistance()) == -1) {
//                          显示成没有车辆位置信息的状态
							locationMarkerView.findViewById(R.id.iv_car).setVisibility(View.VISIBLE);
							locationMarkerView.findViewById(R.id.iv_car_start).setVisibility(View.GONE);
							aMap.addMarker(markerEnd);
							builder.include(endLatLng);
							//不显示距离
							tv_tick_text.setVisibility(View.GONE);
							tv_mark.setVisibility(View.GONE);
						} else {
							locationMarkerView.findViewById(R.id.iv_car).setVisibility(View.VISIBLE);
							locationMarkerView.findViewById(R.id.iv_car_end).setVisibility(View.GONE);
							aMap.addMarker(markerEnd);
							builder.include(endLatLng);
							tv_tick_text.setText("约" + StringUtils.distanceSize(Double.parseDouble(response.getReceiverDistance())));
						}
					}
					// The bubble view becomes a bitmap only after all visibility changes, so the
					// marker captures the final state of locationMarkerView.
					markerLocation.icon(BitmapDescriptorFactory.fromView(locationMarkerView));
					aMap.addMarker(markerLocation);
					builder.include(locationLatLng);
				}
				// The camera fits every included point with 280 px padding and moves without
				// animation.
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 280));
				break;
			case 6:
			case 11:
			case 12:
				// With no track data the method returns before adding any marker, so the map stays
				// cleared for these statuses.
				if (response.getTracks() == null || response.getTracks().size() == 0) return;
				List<LatLng> latLngs = new ArrayList<>();
				locationMarkerView.setVisibility(View.GONE);
				Gson gs = new Gson();
				// Tracks are turned into a string with toString and re-parsed by Gson into nested
				// lists. Gson reads untyped JSON numbers as Double, which the casts below need.
				// Each point is read with index 1 as latitude and index 0 as longitude.
				List<List> tracks = gs.fromJson(response.getTracks().toString(), List.class);
				aMap.addMarker(markerStart);
				builder.include(startLatLng);
				aMap.addMarker(markerEnd);
				builder.include(endLatLng);
				for (int i = 0; i < tracks.size(); i++) {
					LatLng latLng = new LatLng((Double) (tracks.get(i).get(1)),
							(Double) (tracks.get(i).get(0)));
					builder.include(latLng);
					latLngs.add(latLng);
				}
				// The polyline joins the track points in order. The camera then animates to
				// include the start, the end and every track point, with 80 dp padding.
				aMap.addPolyline(new PolylineOptions().color(Color.argb(255, 15, 48, 185)).addAll(latLngs).useGradient(true).width(10f));
				aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtils.dp2px(this, 80)));
				aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
					@Override
					public void onCameraChange(CameraPosition cameraPosition) {
					}

					@Override
					public void onCameraChangeFinish(CameraPosition cameraPosition) {
						// After each camera move, zoom is limited to 16 so a short track is not
						// shown closer than that; the listener is registered again on every load
						// of these statuses.
						if (cameraPosition.zoom > 16) {
							aMap.animateCamera(CameraUpdateFactory.zoomTo(16f));
						}
					}
				});
				break;
			// Status 2 mirrors the unloading case but uses the sender distance, the start marker
			// and the start icon. Here the arrived range is 0 up to 100, so a distance of 0 counts
			// as arrived, unlike the receiver check.
			case 2:
				locationMarkerView.findViewById(R.id.iv_car_end).setVisibility(View.GONE);
				if (StringUtils.isNullString(response.getCarLocation().getCarLatitude())
						|| StringUtils.isNullString(response.getSenderDistance())) {
					//显示没有车辆位置信息的状态
					aMap.addMarker(markerStart);
					builder.include(startLatLng);
				} else {
					tv_mark.setText("距离装货地");
					LatLng locationLatLng = new LatLng(Double.parseDouble(response.getCarLocation().getCarLatitude()),
							Double.parseDouble(response.getCarLocation().getCarLongitude()));
					markerLocation.position(locationLatLng);
					if (Double.parseDouble(response.getSenderDistance()) > 1000) {
						locationMarkerView.findViewById(R.id.iv_car).setVisibility(View.VISIBLE);
						locationMarkerView.findViewById(R.id.iv_car_start).setVisibility(View.GONE);
						aMap.addMarker(markerStart);
						builder.include(startLatLng);
						tv_tick_text.setText("约" + StringUtils.distanceSize(Double.parseDouble(response.getSenderDistance())));
					} else if ((Double.parseDouble(response.getSenderDistance()) < 100) && (Double.parseDouble(response.getSenderDistance()) >= 0)) {
						locationMarkerView.findViewById(R.id.iv_car_start).setVisibility(View.VISIBLE);
						locationMarkerView.findViewById(R.id.iv_car).setVisibility(View.GONE);
						tv_tick_text.setText("约0km");
					} else {
						if (Double.parseDouble(response.getSenderDistance()) == -1) {
							locationMarkerView.findViewById(R.id.iv_car).setVisibility(View.VISIBLE);
							locationMarkerView.findViewById(R.id.iv_car_start).setVisibility(View.GONE);
							aMap.addMarker(markerStart);
							builder.include(startLatLng);
							//不显示距离
							tv_tick_text.setVisibility(View.GONE);
							tv_mark.setVisibility(View.GONE);
						} else {
							locationMarkerView.findViewById(R.id.iv_car).setVisibility(View.VISIBLE);
							locationMarkerView.findViewById(R.id.iv_car_start).setVisibility(View.GONE);
							aMap.addMarker(markerStart);
							builder.include(startLatLng);
							tv_tick_text.setText("约" + StringUtils.distanceSize(Double.parseDouble(response.getSenderDistance())));
						}
					}
					markerLocation.icon(BitmapDescriptorFactory.fromView(locationMarkerView));
					aMap.addMarker(markerLocation);
					builder.include(locationLatLng);
				}
				aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 280));
				break;
			default:
				break;
		}
	}

	@Override
	public void showOrderLock(OrderIsLock orderIsLock) {
	}

	/**
	 * Shows the cancel-payment toast and hides the security section without reloading the order.
	 */
	@Override
	public void showOrderUpdate(XBaseBean xBaseBean) {
		ToastUtil.showToast(getString(R.string.cancel_paymeny));
		this.ll_security.setVisibility(View.GONE);
	}

	/**
	 * Passes the deposit info and the int flag straight to the refund-process dialog.
	 */
	@Override
	public void showDeposit(DepositMsg depositMsg, int i) {
		DialogUtils.ReturnProcess(this, depositMsg, i);
	}

	@Override
	public void showShare(ShareBean response) {
		DialogUtils.ShareApp(this, response, null);
	}

	/**
	 * The map is set up after super.onCreate, and mapView.onCreate gets the saved state before
	 * getMap is called. initToolbarAndMap comes last because adjustMapLayout sets mapView's layout
	 * params. The null check keeps an existing controller.
	 */
	@Override
	@RequiresApi(api = 23)
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.getUiSettings().setZoomControlsEnabled(false);
			aMap.getUiSettings().setCompassEnabled(false);
			aMap.getUiSettings().setRotateGesturesEnabled(false);
			aMap.getUiSettings().setScaleControlsEnabled(false);
		}
		initToolbarAndMap();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_details_effects;
	}

	/**
	 * MapView lifecycle is forwarded by hand from onCreate, onResume, onPause, onSaveInstanceState
	 * and here, as AMap's MapView requires.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		// Sets up the comment list: one shared InputTextMsgDialog, a divider decoration, and a
		// DiscussAdapter over the comments field with child clicks routed to onCommentReply.
		// cacheDescriptionInfo is requested once here.
		inputDialog = new InputTextMsgDialog(this, R.style.dialog_center);
		rv_comment.setLayoutManager(new LinearLayoutManager(this));
		ItemDecoration itemDecoration = new ItemDecoration(this, 1, false);
		itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_discuss));
		rv_comment.addItemDecoration(itemDecoration);
		discussAdapter = new DiscussAdapter(R.layout.item_discuss, comments, 0);
		rv_comment.setAdapter(discussAdapter);
		discussAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
				onCommentReply(baseQuickAdapter, view, i);
			}
		});

		presenter.cacheDescriptionInfo();
	}

	@Override
	public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
		super.onRequestPermissionsResult(i, strArr, iArr);
	}

	/**
	 * Re-reads the intent extras and reloads the order on every resume, so returning from price,
	 * payment, receipt or other screens refreshes the page. Without extras the previous orderNo is
	 * reused.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			orderNo = extra.getString("orderNo");
			status = extra.getInt("status");
			actType = extra.getString("actType");
			toDetail = extra.getString("toDetail", "");
		}
		presenter.loadOrderInfo(orderNo);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	/**
	 * Handles incoming order data; a null response is ignored. Fields used by clicks and callbacks
	 * are copied first. Orders with isOrderTrack are shown in this layout by running the binders,
	 * and other orders open OrderDetailsActivity with the order number.
	 */
	@Override
	public void showOrderInfo(OrderDetailsResp response) {
		if (response != null) {
			orderDetails = response;
			orderId = response.getOrderId();
			status = orderDetails.getStatus();
			quickly = orderDetails.isQuickly();
			haveInvoice = orderDetails.getHaveInvoice();
			taxRate = orderDetails.getTaxRate();
			payerWay = orderDetails.getPayerWay();
			priceFlag = orderDetails.isPrice();
			overdueFlag = orderDetails.getOverdue();

			if (orderDetails.isOrderTrack()) {
				// bindTitle has to run before loadOrderDetails at the end, because
				// showOrderDetails reads statusText for the map bubble.
				bindTitle(orderDetails.getStatus(), orderDetails.getOverdue());
				// 下单时间
				tv_order_date.setText(orderDetails.getCreateTime());
				// 订单编号
				tv_orderNo.setText(orderNo);
				bindInvoice();
				bindPaymentMan();
				bindPayType();
				// 装卸方式,距离
				bindLoadTimes();
				// 订单联系人
				bindOrderContacts();
				// 发货地址, 收货地址 ,发货人,联系人,收货人,联系人
				bindAddresses(orderDetails);
				// 司机信息
				bindDriverInfo(orderDetails);
				bindTimeInfo(orderDetails);
				bindSecurity(orderDetails);
				// 评论
				bindComments(orderDetails);
				// 服务要求
				bindServiceRequirements(orderDetails);
				// 货物信息
				bindGoodsInfo(orderDetails);
				bindQuotePriceButton(orderDetails);
				// 修改价格
				bindUpdatePriceButton(orderDetails);
				// 修改订单
				bindUpdateOrderButton(orderDetails);
				bindReceiptButtons(orderDetails);
				// 取消订单
				bindCancelButton(orderDetails);
				// 支付按钮
				bindPayButtons(orderDetails);
				// 分享
				bindShareButtons();
				// 诚意金
				bindSincerityMoney(orderDetails);
				// 押金
				bindDeposit(orderDetails);
				bindReceipt(orderDetails);
				// 实需付金额
				bindNetFreight(orderDetails);
				// 运费
				bindFreight(orderDetails);
				// 油卡
				bindOilCard(orderDetails);
				// 申请开票
				bindInvoiceInfo(orderDetails);
				// 删除
				bindDeleteButton(orderDetails);
				//当 货主订单运费支付中的内容都不显示时，隐藏"运费支付" 大布局
				if (orderDetails.isQuickly() == 1 && orderDetails.getNetFreight() == 0 && orderDetails.getFreight() == 0
						&& orderDetails.isOil() == 0 && orderDetails.isHasReceipt() == 0) {
					// The payment section is hidden only for quick orders that have no net
					// freight, no freight, no oil card and no receipt.
					ll_payment_info.setVisibility(View.GONE);
				}
				// Map data is requested only after every binder has run, so orderDetails and
				// statusText are already set when showOrderDetails draws.
				presenter.loadOrderDetails(orderNo);
			} else {
				ActivityUtil.startActivity(OrderDetailsActivity.class, true, "orderNo", orderDetails.getOrderNo());
			}
		}
	}
}
