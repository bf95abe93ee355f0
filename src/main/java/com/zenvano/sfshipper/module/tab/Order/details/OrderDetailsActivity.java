/*
 * Shows one freight order's details to its shipper and sends every action on it to the
 * OrderPresenter, another screen or a dialog. onResume reads the order number from the intent
 * extras and asks the presenter to load the order. showOrderInfo receives the OrderDetailsResp,
 * copies several of its flags into fields, and then runs a chain of show helpers that set the text
 * and visibility of each section. onViewClicked turns taps into presenter requests, confirmation
 * dialogs or child screens, and presenter results come back through the OrderView callbacks such
 * as the payment dialogs, WeChat pay, the lock check and sharing. Fields such as order, quickly,
 * payer, freightAmount, oilCardAmount, contractId and selectedContract are written while rendering
 * and read later by click handlers, so those taps depend on an order having been rendered first.
 */
package com.zenvano.sfshipper.module.tab.Order.details;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.imageselector.ShowPicListActivity;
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
import com.zenvano.sfshipper.wxapi.WXPay;
import com.zenvano.sfshipper.wxapi.WXPayInfoImpli;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderPresenter;
import unnamed.OrderView;

public class OrderDetailsActivity extends XBaseActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.iv_right)
    TextView iv_right;
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.iv_line1)
    ImageView iv_lin1;
    @BindView(R.id.tv_orderNo)
    TextView tv_orderNo;
    @BindView(R.id.ll_call1)
    LinearLayout ll_call1;
    @BindView(R.id.ll_call2)
    LinearLayout ll_call2;
    @BindView(R.id.line_d)
    ImageView line_d;
    @BindView(R.id.ll_call_fa)
    LinearLayout ll_call_fa;
    @BindView(R.id.ll_order_contacts_Phone)
    LinearLayout ll_order_contacts_Phone;
    @BindView(R.id.lin_related)
    LinearLayout lin_related;
    @BindView(R.id.ll_sincerity_money)
    LinearLayout ll_sincerity_money;
    @BindView(R.id.ll_deposit)
    LinearLayout ll_deposit;
    @BindView(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @BindView(R.id.ll_money)
    RelativeLayout ll_money;
    @BindView(R.id.rel_related_change)
    RelativeLayout rel_related_change;
    @BindView(R.id.ll_oil)
    RelativeLayout ll_oil;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_shipments_name)
    LinearLayout ll_shipments_name;
    @BindView(R.id.ll_unload_name)
    LinearLayout ll_unload_name;
    @BindView(R.id.ll_loadTimes)
    LinearLayout ll_loadTimes;
    @BindView(R.id.tv_shipments_address)
    TextView tv_shipments_address;
    @BindView(R.id.tv_shipments_person)
    TextView tv_shipments_person;
    @BindView(R.id.tv_delivery_address)
    TextView tv_delivery_address;
    @BindView(R.id.tv_delivery_person)
    TextView tv_delivery_person;
    @BindView(R.id.ll_driver_info)
    LinearLayout ll_driver_info;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_order_contacts)
    TextView tv_order_contacts;
    @BindView(R.id.tv_driver_str)
    TextView tv_driver_str;
    @BindView(R.id.tv_receipt_jt)
    TextView tv_receipt_jt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_driver_authentication)
    LinearLayout ll_driver_authentication;
    @BindView(R.id.ll_plate_numbers)
    LinearLayout ll_plate_numbers;
    @BindView(R.id.tv_location_loading)
    TextView tv_location_loading;
    @BindView(R.id.tv_location_unloading)
    TextView tv_location_unloading;
    @BindView(R.id.tv_plate_numbers)
    TextView tv_plate_numbers;
    @BindView(R.id.tv_payment_man)
    TextView tv_payment_man;
    @BindView(R.id.ll_receipt_money)
    LinearLayout ll_receipt_money;
    @BindView(R.id.tv_deposit)
    TextView tv_deposit;
    @BindView(R.id.tv_receipt_money)
    TextView tv_receipt_money;
    @BindView(R.id.tv_receipt_money_str)
    TextView tv_receipt_money_str;
    @BindView(R.id.tv_deposit_jt)
    TextView tv_deposit_jt;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_loadTimes)
    TextView tv_loadTimes;
    @BindView(R.id.tv_location_distance)
    TextView tv_location_distance;
    @BindView(R.id.tv_sincerity_money)
    TextView tv_sincerity_money;
    @BindView(R.id.tv_sincerity_jt)
    TextView tv_sincerity_jt;
    @BindView(R.id.tv_priority)
    TextView tv_priority;
    @BindView(R.id.tv_specific_requirements)
    TextView tv_specific_requirements;
    @BindView(R.id.tv_service_requirements)
    TextView tv_service_requirements;
    @BindView(R.id.ll_specific_requirements)
    LinearLayout ll_specific_requirements;
    @BindView(R.id.rl_priority)
    RelativeLayout rl_priority;
    @BindView(R.id.rl_Loading_time)
    LinearLayout rl_Loading_time;
    @BindView(R.id.rl_arrive_time)
    LinearLayout rl_arrive_time;
    @BindView(R.id.rl_payment_man)
    RelativeLayout rl_payment_man;
    @BindView(R.id.rl_arctic)
    LinearLayout rl_arctic;
    @BindView(R.id.tv_arctic)
    TextView tv_arctic;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.tv_Loading_time)
    TextView tv_Loading_time;
    @BindView(R.id.ll_Loading_info)
    LinearLayout ll_Loading_info;
    @BindView(R.id.tv_freight_price)
    TextView tv_freight_price;
    @BindView(R.id.tv_freight_name)
    TextView tv_freight_name;
    @BindView(R.id.ll_freight_price)
    LinearLayout ll_freight_price;
    @BindView(R.id.tv_pay_status)
    TextView tv_pay_status;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.ll_message)
    LinearLayout ll_message;
    @BindView(R.id.iv_goods_photo1)
    ImageView iv_goods_photo1;
    @BindView(R.id.iv_goods_photo2)
    ImageView iv_goods_photo2;
    @BindView(R.id.iv_goods_photo3)
    ImageView iv_goods_photo3;
    @BindView(R.id.tv_freight_status)
    TextView tv_freight_status;
    @BindView(R.id.tv_freight_jt)
    TextView tv_freight_jt;
    @BindView(R.id.ll_goods_photo)
    LinearLayout ll_goods_photo;
    @BindView(R.id.tv_bzjtitle2)
    TextView tv_bzjtitle2;
    @BindView(R.id.ll_invoice)
    LinearLayout ll_invoice;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.ll_receipt_photo)
    LinearLayout ll_receipt_photo;
    @BindView(R.id.ll_service_requirements)
    LinearLayout ll_service_requirements;
    @BindView(R.id.tv_oil_card)
    TextView tv_oil_card;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_order_update)
    TextView tv_order_update;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_order_del)
    TextView tv_order_del;
    @BindView(R.id.tv_order_pay)
    TextView tv_order_pay;
    @BindView(R.id.tv_order_attachment)
    TextView tv_order_attachment;
    @BindView(R.id.tv_order_invoice)
    TextView tv_order_invoice;
    @BindView(R.id.lin_top10)
    LinearLayout lin_top10;
    @BindView(R.id.tv_order_receipt)
    TextView tv_order_receipt;
    @BindView(R.id.tv_order_cancel)
    TextView tv_order_cancel;
    @BindView(R.id.tv_receipt_title)
    TextView tv_receipt_title;
    @BindView(R.id.View_related)
    View View_related;
    @BindView(R.id.tv_related_add)
    TextView tv_related_add;
    @BindView(R.id.tv_related_xm)
    TextView tv_related_xm;
    @BindView(R.id.tv_related_qy)
    TextView tv_related_qy;
    @BindView(R.id.tv_related_change)
    TextView tv_related_change;
    @BindView(R.id.ll_unload_photos)
    LinearLayout ll_unload_photos;
    @BindView(R.id.ll_loading_photos)
    LinearLayout ll_loading_photos;
    @BindView(R.id.tv_update_price)
    TextView tv_update_price;
    @BindView(R.id.rv_unload_image)
    RecyclerView rvUnloadImage;
    @BindView(R.id.rv_loading_image)
    RecyclerView rvLoadingImage;
    @BindView(R.id.ll_other_photos)
    LinearLayout ll_other_photos;
    @BindView(R.id.tv_order_invoiceInfo)
    TextView tv_order_invoiceInfo;
    @BindView(R.id.lin_pay_button)
    LinearLayout lin_pay_button;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.tv_all_comment)
    TextView tv_all_comment;
    @BindView(R.id.ll_loading_photos_empty)
    LinearLayout ll_loading_photos_empty;
    @BindView(R.id.ll_unloading_photos_empty)
    LinearLayout ll_unloading_photos_empty;
    @BindView(R.id.lin_shareremake)
    LinearLayout lin_shareremake;
    @BindView(R.id.ll_payment_info)
    LinearLayout ll_payment_info;
    @BindView(R.id.ll_security)
    LinearLayout ll_security;
    /**
     * Created once in initView and reused for every reply. onCommentReplyClick replaces its send
     * listener on each open, so each send targets the comment that was last tapped.
     */
    private InputTextMsgDialog replyDialog;
    private DiscussAdapter commentAdapter;
    /**
     * Holds the same Comment entries that showComments hands to commentAdapter, in the same order.
     * A row position from the adapter can therefore index this list to find the comment being
     * replied to.
     */
    private List<Comment> comments = new ArrayList<Comment>();
    /**
     * Holds the three goods photo views in display order. showGoodsInfo rebuilds it each time
     * goods photos are shown.
     */
    private ImageView[] imageViews;
    /**
     * Order number taken from the launching intent in onResume. Nearly every presenter call and
     * child screen receives it, and the number shown in tv_orderNo comes from this field, not from
     * the loaded order.
     */
    private String orderNo;
    /**
     * Read from the intent. The value "0" makes the back button open MainTabActivity and close all
     * activities instead of finishing this one. It is also forwarded to cancelOrder and
     * deleteOrder.
     */
    private String actType;
    /**
     * Read from the intent, with an empty string as the default. Its only use is to be forwarded
     * to reportCallRecord when a call is confirmed.
     */
    private String toDetail;
    private String orderId;
    /**
     * Starts as the intent's "status" extra and is overwritten by the loaded order's status in
     * showOrderInfo. callPhone reports this value unless the order is overdue.
     */
    private int status;
    /**
     * Copy of order.isQuickly(). updateTitle reads it, the price button uses it to choose
     * UpdatePriceActivity, and it is passed to child screens as "cratetype" or "isQuick".
     */
    private int quickly;
    /**
     * Copy of order.getHaveInvoice(). updateTitle reads it, and the pay button sends it to
     * OrderPayActivity as the "isEnterprise" extra.
     */
    private int hasInvoice;
    private double taxRate;
    /**
     * The last rendered order. It stays null until showOrderInfo receives a non-null order, and
     * click handlers read it directly.
     */
    private OrderDetailsResp order;
    /**
     * The four phone numbers are captured while rendering. The matching call buttons dial whatever
     * value was stored at the last render.
     */
    private String senderPhone;
    private String receiverPhone;
    private String driverPhone;
    private String contactPhone;
    private PhotoAdapter loadingPhotoAdapter;
    private PhotoAdapter unloadingPhotoAdapter;
    /**
     * These lists back the two photo grids and their full-screen previews. showPhotos clears and
     * refills them on each render, so each grid and its preview read the same list.
     */
    private ArrayList<String> loadingPhotoUrls = new ArrayList<>();
    private ArrayList<String> unloadingPhotoUrls = new ArrayList<>();

    /**
     * Opens ShowPicListActivity on the whole loadingPhotoUrls list, starting at the tapped index,
     * so the user can swipe through every loading photo.
     */
    private void showLoadingPhotoPreview(View view, int position) {
        ShowPicListActivity.openActivity(OrderDetailsActivity.this, loadingPhotoUrls, position, Boolean.FALSE, Boolean.TRUE);
    }

    /**
     * Same preview for the unloading grid. Its list holds both the unloading photos and the other
     * unloading photos that showPhotos appends after them.
     */
    private void showUnloadingPhotoPreview(View view, int position) {
        ShowPicListActivity.openActivity(OrderDetailsActivity.this, unloadingPhotoUrls, position, Boolean.FALSE, Boolean.TRUE);
    }

    /**
     * Replies to the comment at this adapter position. The row's reply container is passed to
     * submitComment together with the text.
     */
    private void sendComment(int position, LinearLayout linearLayout, String content) {
        presenter.submitComment(comments.get(position).getId(), content, linearLayout);
    }

    /**
     * Only a tap on reply opens the dialog. The send listener is replaced on every open, so it
     * always targets the comment at this position.
     */
    private void onCommentReplyClick(BaseQuickAdapter adapter, View view, int position) {
        // Looked up before the id check. The send listener captures it, so the reply is tied to
        // the row that was tapped.
        LinearLayout ll_reply = (LinearLayout) adapter.getViewByPosition(rv_comment, position, R.id.ll_reply);
        if (view.getId() == R.id.reply) {
            // The hint starts with the fixed reply prefix and then names the author of the comment
            // being answered.
            replyDialog.setHint("回复：" + comments.get(position).getCommentUserName());
            replyDialog.show();
            // Set after show(). Each tap replaces any listener left from an earlier reply, so an
            // old position is never reused.
            replyDialog.setmOnTextSendListener((content) -> {
                sendComment(position, ll_reply, content);
            });
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        // Each activity instance gets its own presenter. Results come back through this class's
        // OrderView methods.
        return new OrderPresenter(this);
    }

    @Override
    public void showPaymentProcess(PaymentProcessResp result) {
        // The three payment callbacks below use the same dialog with the same flag. Only the
        // request that produced them differs: ll_deposit during a refund calls loadPaymentProcess,
        // ll_sincerity_money calls loadPaymentResult, and ll_freight_price calls
        // loadPaymentDetail.
        DialogUtils.showPaymentProcessDialog(this, result, true);
    }

    @Override
    public void showPaymentResult(PaymentProcessResp result) {
        DialogUtils.showPaymentProcessDialog(this, result, true);
    }

    @Override
    public void showPaymentDetail(PaymentProcessResp result) {
        DialogUtils.showPaymentProcessDialog(this, result, true);
    }

    @Override
    public void showOrderPay(OrderPay orderPay) {
        // Copies the signed payment parameters from OrderPay into the WeChat request object. The
        // merchant id goes into the partnerid field.
        WXPay instance = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setTimestamp(orderPay.getTimestamp());
        info.setSign(orderPay.getSign());
        info.setPrepayId(orderPay.getPrepayId());
        info.setPartnerid(orderPay.getMchId());
        info.setAppid(orderPay.getAppId());
        info.setNonceStr(orderPay.getNonceStr());
        // WeChat Pay's app payment request uses this fixed package string rather than a value from
        // the server.
        info.setPackageValue("Sign=WXPay");
        EasyPay.pay(instance, OrderDetailsActivity.this, info, new IPayCallback() {
            @Override
            public void success() {
                // After a successful payment the order is reloaded, so the title, payment status
                // and buttons are rebuilt from fresh data. Failure and cancel only show a toast
                // and leave the page as it is.
                presenter.loadOrderInfo(orderNo);
            }

            @Override
            public void failed(int i, String str) {
                ToastUtil.showToast("支付失败!");
            }

            @Override
            public void cancel() {
                ToastUtil.showToast("您已取消付款!");
            }
        });
    }

    @Override
    public void showOrderLock(OrderIsLock lock) {
        // A lock value of 1 blocks editing with a toast. Any other value opens ShipmentActivity in
        // "updateOrder" mode with the order's type and number, then closes this screen.
        if (lock.isLock() == 1) {
            ToastUtil.showToast("司机正在抢单，暂不支持修改");
        } else {
            Intent intent = new Intent(this, ShipmentActivity.class);
            intent.putExtra("cratetype", quickly);
            intent.putExtra("BEAN", order.getOrderNo());
            intent.putExtra("TYPE", "updateOrder");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showOrderUpdate(XBaseBean result) {
        // Result of the tv_pay_cancel confirmation. It shows a toast and hides the security block
        // without reloading the order.
        ToastUtil.showToast(getString(R.string.cancel_paymeny));
        ll_security.setVisibility(View.GONE);
    }

    @Override
    public void showDeposit(DepositMsg depositMsg, int isDeposit) {
        // isDeposit is the 0 or 1 that onViewClicked chose from the order's isRefundDeposit value.
        DialogUtils.ReturnProcess(this, depositMsg, isDeposit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_new;
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent and pads the toolbar beneath it through ImmersionBar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .titleBar(toolbar)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        // Generic title used until updateTitle replaces it. It stays when the order's status has
        // no case in updateTitle.
        tvTitle.setText(getString(R.string.order_details));
        //回复评论的对话框
        replyDialog = new InputTextMsgDialog(this, R.style.dialog_center);
        // Vertical comment list with a gray divider drawn by the project's ItemDecoration.
        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        ItemDecoration itemDecoration = new ItemDecoration(this, RecyclerView.VERTICAL, false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.e_divider_gray));
        rv_comment.addItemDecoration(itemDecoration);
        // The adapter starts out backed by the comments list. showComments later replaces its data
        // with setNewData.
        commentAdapter = new DiscussAdapter(R.layout.item_discuss, comments, 0);
        rv_comment.setAdapter(commentAdapter);
        // Row child clicks go to onCommentReplyClick, which reacts only to the reply view.
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onCommentReplyClick(adapter, view, position);
        });
        // Called once during setup. The order itself is requested in onResume, so it is loaded
        // again on every resume.
        presenter.cacheDescriptionInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read again and the order is reloaded on every resume. Coming back from
        // payment, price, receipt or edit screens therefore refreshes the whole page. Without
        // extras, orderNo keeps its previous value, which is null on the first resume, and that
        // value is still sent to loadOrderInfo.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            status = bundle.getInt("status");
            actType = bundle.getString("actType");
            toDetail = bundle.getString("toDetail", "");
        }
        presenter.loadOrderInfo(orderNo);
    }

    @OnClick({R.id.ShowBack, R.id.iv_right, R.id.ll_call1, R.id.ll_call2, R.id.tv_order_cancel, R.id.tv_pay_cancel,
            R.id.tv_pay, R.id.ll_call, R.id.ll_call_fa, R.id.ll_freight_price,
            R.id.ll_driver_authentication, R.id.ll_order_contacts_Phone, R.id.tv_order_again, R.id.tv_orderNo,
            R.id.tv_order_pay, R.id.ll_sincerity_money, R.id.ll_deposit, R.id.tv_order_invoice,
            R.id.tv_order_receipt, R.id.tv_update_price, R.id.tv_order_price, R.id.tv_all_comment,
            R.id.tv_order_attachment, R.id.iv_img_remark, R.id.ll_other_photos,
            R.id.tv_order_update, R.id.tv_order_invoiceInfo, R.id.rel_related_change,
            R.id.tv_order_del})
    public void onViewClicked(View view) {
        // The whole handler runs only when XUtil.isFastClick() returns true; otherwise the tap is
        // ignored.
        if (XUtil.isFastClick()) {
            int id = view.getId();
            // The "all comments" tap is handled first and returns early. The rest is a single
            // else-if chain keyed on the view id.
            if (id == R.id.tv_all_comment) {
                ActivityUtil.startActivity(DiscussDetailActivity.class, false, "orderNo", orderNo);
                return;
            }
            if (id == R.id.ShowBack) {
                // "0" rebuilds the main tab screen and closes every activity. Any other value,
                // including null, just finishes this screen.
                if ("0".equals(actType)) {
                    ActivityUtil.startActivity(MainTabActivity.class);
                    ActivityUtil.closeAllActivity();
                } else {
                    finish();
                }
            } else if (id == R.id.rel_related_change) {
                // Opens the contract picker preloaded with selectedContract. onIsRelated toggles
                // the whole section, and onRelatedBean stores the pick and sends it to the server.
                BottomDialogUtils.OrderRelated(OrderDetailsActivity.this, selectedContract, new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void onIsRelated(Boolean result) {
                        // True shows the section. An empty contractId gives the "add" state with
                        // the name rows hidden; otherwise the name rows show and the button reads
                        // as "modify". False hides the section.
                        if (result) {
                            View_related.setVisibility(View.VISIBLE);
                            lin_related.setVisibility(View.VISIBLE);
                            if (StringUtils.isNull(contractId)) {
                                tv_related_add.setVisibility(View.VISIBLE);
                                tv_related_xm.setVisibility(View.GONE);
                                tv_related_qy.setVisibility(View.GONE);
                                tv_related_change.setText("添加");
                            } else {
                                tv_related_add.setVisibility(View.GONE);
                                tv_related_xm.setVisibility(View.VISIBLE);
                                tv_related_qy.setVisibility(View.VISIBLE);
                                tv_related_change.setText("修改");
                            }
                        } else {
                            View_related.setVisibility(View.GONE);
                            lin_related.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onRelatedBean(bindContract selected) {
                        // The pick replaces selectedContract and contractId before the labels are
                        // updated. It is then sent as a single-item list together with orderNo. A
                        // pick with an empty contract id still shows the "add" state and is still
                        // submitted.
                        super.onRelatedBean(selected);
                        selectedContract = selected;
                        contractId = selectedContract.getContractId();

                        if (StringUtils.isNull(contractId)) {
                            tv_related_add.setVisibility(View.VISIBLE);
                            tv_related_xm.setVisibility(View.GONE);
                            tv_related_qy.setVisibility(View.GONE);
                            tv_related_change.setText("添加");
                        } else {
                            tv_related_xm.setText(selected.getContractName());
                            tv_related_qy.setText(selected.getProjectName());
                            tv_related_add.setVisibility(View.GONE);
                            tv_related_xm.setVisibility(View.VISIBLE);
                            tv_related_qy.setVisibility(View.VISIBLE);
                            tv_related_change.setText("修改");
                        }
                        List<bindContract> selectedList = new ArrayList<>();
                        selectedList.add(selectedContract);
                        bindSupplyContract bindSupplyContract = new bindSupplyContract(selectedList, orderNo);
                        presenter.submitSupplyContract(bindSupplyContract);
                    }
                });
            } else if (id == R.id.ll_freight_price) {
                // This row is clickable only in the case that showNetFreight enables: paid, status
                // 127 and cancelStatus 1.
                presenter.loadPaymentDetail(orderNo);
            } else if (id == R.id.tv_update_price) {
                // Type 0 request. The result returns through updatePriceLauncher to
                // onUpdatePriceResult.
                Intent intent = new Intent(OrderDetailsActivity.this, UpdatePriceActivity.class);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("isQuick", quickly);
                intent.putExtra("type", 0);
                updatePriceLauncher.launch(intent);
            } else if (id == R.id.iv_right) {
                // Statuses 0 and 10 use loadShareInfo with the order id. Every other status uses
                // shareOrder with both the id and the number. This reads order directly, so an
                // order must already be rendered.
                if (order.getStatus() != 0 && order.getStatus() != 10) {
                    presenter.shareOrder(order.getOrderId(), order.getOrderNo());
                } else {
                    presenter.loadShareInfo(order.getOrderId());
                }
            } else if (id == R.id.ll_call) {
                // The service number comes from resources and is passed with continueView true.
                // The other call rows go through callPhoneNoConfirm, which passes false.
                callPhone(this, getResources().getString(R.string.service_phone), true);
            } else if (id == R.id.ll_call1) {
                callPhoneNoConfirm(this, senderPhone);
            } else if (id == R.id.ll_call2) {
                callPhoneNoConfirm(this, receiverPhone);
            } else if (id == R.id.ll_call_fa) {
                callPhoneNoConfirm(this, driverPhone);
            } else if (id == R.id.ll_order_contacts_Phone) {
                callPhoneNoConfirm(this, contactPhone);
            } else if (id == R.id.ll_driver_authentication) {
                ActivityUtil.startActivity(DriverInfoActivity.class, false, "orderNo", orderNo);
            } else if (id == R.id.tv_orderNo) {
                // Copies the displayed text, which is the intent's orderNo.
                StringUtils.copyText(this, tv_orderNo.getText().toString());
            } else if (id == R.id.tv_order_cancel) {
                // For statuses 0 and 10 a confirmation dialog leads to cancelOrder. For any other
                // status the tap instead opens the call dialog for the order's service phone.
                if (order.getStatus() == 0 || order.getStatus() == 10) {
                    DialogUtils.showDialogTwoButton(OrderDetailsActivity.this, "", getString(R.string.cancel_order_confirm), getString(R.string.still_think), getString(R.string.affirm_cancel), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View v) {
                            presenter.cancelOrder(orderNo, actType);
                        }
                    });
                } else {
                    callPhone(this, order.getServerPhone(), true);
                }
            } else if (id == R.id.tv_order_pay) {
                // The pay screen opens only when the payer is "SENDER" (case-insensitive) and the
                // order is unpaid; otherwise the tap does nothing. Invoiced orders also get
                // "isEnterprise", set to hasInvoice as text, which is "1" in that branch.
                if (order != null) {
                    if ("SENDER".equalsIgnoreCase(order.getPayment().getPayer())) {
                        if (order.isPay() == 0) {
                            if (StringUtils.isEmpty(orderNo)) {
                                ToastUtil.showToast(getString(R.string.failure_pay));
                                return;
                            }
                            if (order.getHaveInvoice() == 1) {
                                ActivityUtil.startActivity(OrderPayActivity.class, false, "orderNo", orderNo, "isEnterprise", hasInvoice + "");
                            } else {
                                ActivityUtil.startActivity(OrderPayActivity.class, false, "orderNo", orderNo);
                            }
                        }
                    }
                }
            } else if (id == R.id.tv_pay) {
                // This is the pay button inside the security block. Without an order number it
                // shows the failure toast; otherwise it requests payWechatOrder.
                if (StringUtils.isEmpty(orderNo)) {
                    ToastUtil.showToast(getString(R.string.failure_pay));
                } else {
                    presenter.payWechatOrder(orderNo);
                }
            } else if (id == R.id.tv_order_del) {
                // Deletion always asks for confirmation first. Only the positive button reaches
                // the presenter.
                DialogUtils.showDialogTwoButton(OrderDetailsActivity.this, getString(R.string.prompt), getString(R.string.order_del), "再想想", "删除", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v) {
                        presenter.deleteOrder(orderNo, actType);
                    }
                });
            } else if (id == R.id.tv_order_price) {
                // Routing examples. A quick order goes to UpdatePriceActivity with type 1, and so
                // does a non-quick invoiced order with payType 0. A non-quick invoiced order with
                // payType 2 goes to QuotePriceActivity with the tax extras. A non-quick order
                // without an invoice goes to QuotePriceActivity without them.
                if (quickly == 1 || (order.getPayType() == 0 && order.getHaveInvoice() == 1)) {
                    Intent intent = new Intent(OrderDetailsActivity.this, UpdatePriceActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("type", 1);
                    intent.putExtra("isQuick", quickly);
                    updatePriceLauncher.launch(intent);
                } else {
                    Intent intent = new Intent(OrderDetailsActivity.this, QuotePriceActivity.class);
                    if (order.getHaveInvoice() == 1) {
                        // Both tax extras are sent as strings built from the int fields.
                        intent.putExtra("taxName", order.getPayType() + "");
                        intent.putExtra("taxHave", order.getFreightHasTax() + "");
                    }
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("type", 2);
                    // oilCardAmount is the raw amount string stored by showOilCard, and stays "0"
                    // until an oil order is rendered. Any nonzero isOil becomes true.
                    intent.putExtra("OilCard", oilCardAmount);
                    intent.putExtra("isOil", order.isOil() == 0 ? false : true);
                    intent.putExtra("NeedInvoice", order.getHaveInvoice());
                    // This path uses request code 1011 instead of updatePriceLauncher, so
                    // onUpdatePriceResult does not run for it. The page still refreshes in
                    // onResume when the user comes back.
                    startActivityForResult(intent, 1011);
                }
            } else if (id == R.id.tv_order_attachment) {
                // Attachment and receipt open the same screen and differ only in the "picIsUp"
                // extra, "2" here and "1" below. showReceiptButtons makes at most one of the two
                // visible.
                ActivityUtil.startActivity(ReceiptDetailActivity.class, false, "orderNo", orderNo,
                        "picIsUp", "2");
            } else if (id == R.id.tv_order_receipt) {
                ActivityUtil.startActivity(ReceiptDetailActivity.class, false, "orderNo", orderNo,
                        "picIsUp", "1");
            } else if (id == R.id.tv_order_update) {
                // Editing goes through a server lock check first; showOrderLock decides whether
                // ShipmentActivity opens.
                presenter.checkOrderLock(orderNo);
            } else if (id == R.id.tv_order_again) {
                if (order != null) {
                    // Reorder opens ShipmentActivity with the same order type and number but no
                    // "TYPE" extra, unlike the edit path in showOrderLock, and then closes this
                    // screen.
                    Intent intent = new Intent(this, ShipmentActivity.class);
                    intent.putExtra("cratetype", quickly);
                    intent.putExtra("BEAN", order.getOrderNo());
                    startActivity(intent);
                    finish();
                }
            } else if (id == R.id.ll_other_photos) {
                ActivityUtil.startActivity(OtherImgActivity.class, false, "orderNo", orderNo);
            } else if (id == R.id.iv_img_remark) {
                ActivityUtil.startActivity(UploadOrderRemarkActivity.class, false, "orderNo", orderNo);
            } else if (id == R.id.tv_pay_cancel) {
                DialogUtils.showDialogTwoButton(OrderDetailsActivity.this, "", getString(R.string.continue_pay_confirm), getString(R.string.still_think), getString(R.string.affirm_cancel), new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v) {
                        // payer is the value showSecurityDeposit stored from the order's payment.
                        // It stays null if that block was never shown.
                        presenter.updateOrderStatus(orderNo, payer);
                    }
                });
            } else if (id == R.id.ll_sincerity_money) {
                presenter.loadPaymentResult(orderNo);
            } else if (id == R.id.ll_deposit) {
                // While a refund is in progress the process dialog is loaded. Otherwise
                // isRefundDeposit 0 or 2 loads deposit type 0, 1 loads type 1, and any other value
                // does nothing. This grouping matches the labels in showDepositInfo.
                if (order.isRefundDepositProcess() == 1) {
                    presenter.loadPaymentProcess(orderNo);
                } else {
                    //退押金
                    switch (order.isRefundDeposit()) {
                        case 0:
                            presenter.loadDeposit(0);
                            break;
                        case 1:
                            presenter.loadDeposit(1);
                            break;
                        case 2:
                            presenter.loadDeposit(0);
                            break;
                        default:
                    }
                }
            } else if (id == R.id.tv_order_invoiceInfo) {
                // isUploadInvoice is passed as text so the invoice screen can tell whether to
                // issue a new invoice or show an existing one, matching the two labels set in
                // showInvoiceInfo.
                ActivityUtil.startActivity(InvoiceAddressActivity.class, false, "orderNo", orderNo, "isUploadInvoice", order.isUploadInvoice() + "");
            } else if (R.id.tv_order_invoice == id) {
                ActivityUtil.startActivity(VoucherActivity.class, false, "orderNo", orderNo);
            }
        }
    }

    /**
     * Shows the call dialog. On confirm it first reports the call and then dials. An overdue order
     * reports status 99 in place of its real status; for example, an overdue order with status 0
     * is reported as 99.
     */
    public void callPhone(Activity context, String Phone, boolean continueView) {
        DialogUtils.showCallPhoneDialog(context, Phone, continueView, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View v) {
                if (overdueFlag == 1) {
                    presenter.reportCallRecord(orderId, Phone, 99, toDetail);
                } else {
                    presenter.reportCallRecord(orderId, Phone, status, toDetail);
                }
                ShipperUtils.callPhone(context, Phone);
            }
        });
    }

    @Override
    public void showOrderDetails(OrderDetailsResp orderDetails) {

    }

    /**
     * Entry point for order data. A null order is ignored and the previous render stays. Fields
     * are assigned before any helper runs, because updateTitle and several helpers read the fields
     * rather than the parameter.
     */
    @Override
    public void showOrderInfo(OrderDetailsResp order) {
        if (order != null) {
            this.order = order;
            orderId = order.getOrderId();
            status = this.order.getStatus();
            quickly = this.order.isQuickly();
            hasInvoice = this.order.getHaveInvoice();
            taxRate = this.order.getTaxRate();
            payerWay = this.order.getPayerWay();
            priceFlag = this.order.isPrice();
            overdueFlag = this.order.getOverdue();
            // The overdue flag is passed explicitly; updateTitle also reads order, quickly,
            // priceFlag and hasInvoice from the fields assigned just above.
            updateTitle(this.order.getStatus(), this.order.getOverdue());
            tv_order_date.setText(this.order.getCreateTime());
            tv_orderNo.setText(orderNo);
            // These five helpers read the order field; the rest take the order as a parameter. The
            // order among the later helpers matters where they share views: showGoodsInfo calls
            // showPhotos first.
            showInvoice();
            showPaymentMan();
            showPayType();
            showLoadTimes();
            showContacts();
            showAddresses(this.order);
            showDriverInfo(this.order);
            showTimeInfo(this.order);
            showSecurityDeposit(this.order);
            showComments(this.order);
            showServiceRequirements(this.order);
            showGoodsInfo(this.order);
            showPriceButton(this.order);
            showUpdatePriceButton(this.order);
            showUpdateButton(this.order);
            showReceiptButtons(this.order);
            showCancelButton(this.order);
            showPayButtons(this.order);
            showShareButton();
            showMargin(this.order);
            showDepositInfo(this.order);
            showReceipt(this.order);
            showNetFreight(this.order);
            showFreight(this.order);
            showOilCard(this.order);
            showInvoiceInfo(this.order);
            showRelatedContract(this.order);
            showDeleteButton(this.order);
            // Runs after the helpers. It hides the payment block only for a quick order whose net
            // freight, freight, oil flag and receipt flag are all zero.
            if (this.order.isQuickly() == 1 && this.order.getNetFreight() == 0
                    && this.order.getFreight() == 0 && this.order.isOil() == 0 && this.order.isHasReceipt() == 0) {
                ll_payment_info.setVisibility(View.GONE);
            }
            // An order flagged for tracking also opens OrderDetailsEffectsActivity for the same
            // order number.
            if (this.order.isOrderTrack()) {
                ActivityUtil.startActivity(
                        OrderDetailsEffectsActivity.class, true,
                        "orderNo", this.order.getOrderNo());
            }
            // When the driver card is hidden, lin_top10 gets full-width wrap-content params with
            // all margins set to zero.
            if (ll_driver_info.getVisibility() == View.GONE) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, 0);
                lin_top10.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Sets the title from the status code. Most statuses set it directly and return; the rest
     * build the text in date and set it once at the end. Status 11 example: quickly 0 with
     * priceFlag 0 shows the bid text. Otherwise, no invoice shows the pay text. With an invoice, a
     * payType other than 0 shows the invoice text. With payType 0, shipperPayApply 0 or pay
     * channel 3 shows the pay text, and anything else shows the invoice text.
     */
    private void updateTitle(int status, int overdueFlag) {
        String date = "";
        switch (status) {
            case 0:
            case 10:
                date = getString(overdueFlag == 1 ? R.string.order_details_status_past : R.string.order_details_status_put);
                break;
            case 1:
                if (order.isCertificate()) {
                    tvTitle.setText(getString(R.string.order_details_status_contract));
                    // Status 1 shows the contract title for certificate orders and the plain wait
                    // title for the rest.
                    return;
                }
                tvTitle.setText(getString(R.string.wait_unload_order));
                return;
            case 2:
                tvTitle.setText(getString(R.string.on_the_way_load));
                return;
            case 3:
                tvTitle.setText(getString(R.string.on_loading));
                return;
            case 4:
                tvTitle.setText(getString(R.string.on_the_way_unload));
                return;
            case 5:
                tvTitle.setText(getString(R.string.on_unloading));
                return;
            case 6:
                tvTitle.setText(getString(R.string.driver_has_unload_goods));
                return;
            case 11:
                if (quickly == 0 && priceFlag == 0) {
                    date = getString(R.string.order_details_status_bid);
                    break;
                }
                if (hasInvoice == 0) {
                    date = getString(R.string.order_details_status_pay);
                } else if (order.getPayType() != 0) {
                    date = getString(R.string.order_details_status_invoice);
                } else {
                    if (order.getShipperPayApply() == 0) {
                        date = getString(R.string.order_details_status_pay);
                    } else if (order.getShipperPayChannel() == 3) {
                        date = getString(R.string.order_details_status_pay);
                    } else {
                        date = getString(R.string.order_details_status_invoice);
                    }
                }
                break;
            case 12:
                date = getString(R.string.order_details_status_pendingcheck);
                break;
            case 13:
                date = getString(R.string.order_details_status_waiting);
                break;
            case 127:
                date = getString(R.string.order_details_status_cancel);
                break;
            // A status with no case leaves the current title untouched.
            default:
                return;
        }
        tvTitle.setText(date);
    }

    @Override
    public void showShare(ShareBean result) {
        // Shows the share dialog for the data the presenter returned, with a null third argument.
        DialogUtils.ShareApp(OrderDetailsActivity.this, result, null);
    }

    /**
     * Shown only when an invoice is needed. A payType other than 0 adds a tax note that depends on
     * freightHasTax; for example, freightHasTax 1 adds the "with tax" note.
     */
    private void showInvoice() {
        if (order.getHaveInvoice() == 1) {
            ll_invoice.setVisibility(View.VISIBLE);
            if (order.getPayType() != 0) {
                tv_invoice.setText("需要发票" + (order.getFreightHasTax() == 1 ? " (含税)" : " (不含税)"));
            } else {
                tv_invoice.setText("需要发票");
            }
        } else {
            ll_invoice.setVisibility(View.GONE);
        }
    }

    /**
     * Quick orders hide the row. With payType 0, or without an invoice, payerWay 1 or 2 picks
     * online or offline payment, with the enterprise suffix when an invoice is needed; any other
     * payerWay hides the row. Otherwise payType 1 shows the express payment text and any other
     * value shows the freight payment text.
     */
    private void showPayType() {
        if (order.isQuickly() == 1) {
            ll_pay_type.setVisibility(View.GONE);
        } else {
            if (order.getPayType() == 0 || order.getHaveInvoice() != 1) {
                switch (order.getPayerWay()) {
                    case 1:
                        tv_pay_type.setText(order.getHaveInvoice() == 1 ? "线上付款(企业钱包支付)" : "线上付款");
                        break;
                    case 2:
                        tv_pay_type.setText(order.getHaveInvoice() == 1 ? "线下付款(对公汇款)" : "线下付款");
                        break;
                    default:
                        ll_pay_type.setVisibility(View.GONE);
                        break;
                }
            } else {
                tv_pay_type.setText(getString(order.getPayType() == 1 ? R.string.express_payment : R.string.freight_payment));
            }
        }
    }

    private void showPaymentMan() {
        //通用支付还是运费支付
        if (order.isQuickly() == 1) {
            rl_payment_man.setVisibility(View.GONE);
        } else {
            // payerTypes 1 and 2 pick the two labels. Any other value hides the row, and quick
            // orders always hide it.
            switch (order.getPayerTypes()) {
                case 1:
                    tv_payment_man.setText(getString(R.string.general_payment));
                    break;
                case 2:
                    tv_payment_man.setText(getString(R.string.transportation_payment));
                    break;
                default:
                    rl_payment_man.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * showPhotos always runs first because the loading and unloading photo sections are separate
     * from this block. The goods section hides only when there is no goods text and no goods
     * photo.
     */
    private void showGoodsInfo(OrderDetailsResp order) {
        showPhotos(order);
        if (StringUtils.isNullString(order.getGoodsInfo()) && order.getPhotosUrl().size() == 0) {
            ll_Loading_info.setVisibility(View.GONE);
        } else {
            ll_Loading_info.setVisibility(View.VISIBLE);
            if (StringUtils.isNullString(order.getGoodsInfo())) {
                tv_goods_info.setVisibility(View.GONE);
            } else {
                tv_goods_info.setVisibility(View.VISIBLE);
                tv_goods_info.setText(order.getGoodsInfo());
            }
            if (order.getPhotosUrl().size() > 0) {
                ll_goods_photo.setVisibility(View.VISIBLE);
                imageViews = new ImageView[]{
                        iv_goods_photo1,
                        iv_goods_photo2,
                        iv_goods_photo3};
                // ShipperUtils fills the three image views from the URL list and wires their taps
                // to the same list.
                ShipperUtils.setImageGoodsPic(this, order.getPhotosUrl(), imageViews);
                ShipperUtils.setImageViewOnClick(this, imageViews, order.getPhotosUrl());
            } else {
                ll_goods_photo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The receipt photo row follows isReceipt. The amount row shows only for a positive receipt
     * amount.
     */
    private void showReceipt(OrderDetailsResp orderDetailsResp) {
        tv_receipt_money_str.setVisibility(View.GONE);
        if (orderDetailsResp.isReceipt() == 1) {
            ll_receipt_photo.setVisibility(View.VISIBLE);
        } else {
            ll_receipt_photo.setVisibility(View.GONE);
        }
        if (orderDetailsResp.getReceiptAmount() > 0) {
            ll_receipt_money.setVisibility(View.VISIBLE);
            // Stored as the raw number in text form; it is converted only for display.
            receiptAmount = orderDetailsResp.getReceiptAmount() + "";
            tv_receipt_money.setText(ShipperUtils.unitConversionF2Y(receiptAmount) + getString(R.string.yuan));
        } else {
            ll_receipt_money.setVisibility(View.GONE);
        }
    }

    /**
     * A net freight of 0 hides the row. Paid orders are labeled as the actual amount paid and show
     * the refund status. Unpaid orders are labeled as the amount due.
     */
    private void showNetFreight(OrderDetailsResp order) {
        if (order.getNetFreight() == 0) {
            ll_freight_price.setVisibility(View.GONE);
        } else {
            ll_freight_price.setVisibility(View.VISIBLE);
            tv_freight_price.setText(ShipperUtils.unitConversionF2Y(order.getNetFreight() + "") + getString(R.string.yuan));
            boolean clickable = false;
            if (order.isPay() == 1) {
                // isNetFreight 0, 1 and 2 map to not returned, returning and returned. Any other
                // value leaves the status text empty.
                String status = "";
                switch (order.isNetFreight()) {
                    case 0:
                        status = "未退还";
                        break;
                    case 1:
                        status = "退还中";
                        break;
                    case 2:
                        status = "已退还";
                        break;
                    default:
                        break;
                }
                tv_freight_status.setText(status);
                tv_freight_name.setText("实付金额 :");
                if (order.getStatus() == 127) {
                    if (order.getCancelStatus() == 1) {
                        tv_freight_jt.setVisibility(View.VISIBLE);
                        tv_freight_status.setVisibility(View.VISIBLE);
                        clickable = true;
                    }
                }
            } else {
                tv_freight_name.setText("需付金额 :");
            }
            // Clickability is recomputed on every render. Only a paid, cancelled order (status
            // 127) with cancelStatus 1 becomes clickable, and its tap loads the payment detail.
            ll_freight_price.setClickable(clickable);
            ll_freight_price.setEnabled(clickable);
        }
    }

    private void showFreight(OrderDetailsResp order) {
        if (order.getFreight() != 0) {
            ll_money.setVisibility(View.VISIBLE);
            // Saved as the raw freight text. onUpdatePriceResult converts it when a price result
            // has no "updatePrice" extra.
            freightAmount = order.getFreight() + "";
            tv_order_money.setText(ShipperUtils.unitConversionF2Y(order.getFreight() + "") + getString(R.string.yuan));
        } else {
            ll_money.setVisibility(View.GONE);
        }
    }

    private void showOilCard(OrderDetailsResp order) {
        // When isOil is 1 the raw amount is saved for the quote screen. An amount of 0 shows the
        // text saying the freight includes an oil card; any other amount is converted and shown
        // with the currency unit.
        if (order.isOil() == 1) {
            ll_oil.setVisibility(View.VISIBLE);
            oilCardAmount = "" + order.getOilCardAmount();
            String oilCard;
            if (order.getOilCardAmount() == 0) {
                oilCard = "运费含油卡";
            } else {
                oilCard = ShipperUtils.unitConversionF2Y(oilCardAmount) + getString(R.string.yuan);
            }
            tv_oil_card.setText(oilCard);
        } else {
            ll_oil.setVisibility(View.GONE);
        }

    }

    //保证金 0已退还1未退还
    private void showMargin(OrderDetailsResp orderDetailsResp) {
        // Hidden for quick orders, for a margin of 0 or less, and when isMargin is 2. Visible rows
        // get the converted amount followed by the return-status label.
        if (orderDetailsResp.isQuickly() == 1) {
            ll_sincerity_money.setVisibility(View.GONE);
        } else {
            if (orderDetailsResp.getMargin() <= 0 || orderDetailsResp.isMargin() == 2) {
                ll_sincerity_money.setVisibility(View.GONE);
            } else {
                ll_sincerity_money.setVisibility(View.VISIBLE);
                String carDetails = "";
                switch (orderDetailsResp.isMargin()) {
                    case 0:
                        carDetails = "(已返还)";
                        break;
                    case 1:
                        carDetails = "(未返还)";
                        break;
                    case 2:
                        carDetails = "(未支付)";
                        ll_sincerity_money.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                tv_sincerity_money.setText(ShipperUtils.unitConversionF2Y("" + orderDetailsResp.getMargin()) + "元 " + carDetails);
                // The arrow and click turn on when the order is overdue, or when its status is 5
                // or more and is neither 10 nor 13. Status 6 and status 11 qualify; status 13 does
                // not. A tap loads the payment result.
                if (orderDetailsResp.getOverdue() == 1 || (orderDetailsResp.getStatus() >= 5 && orderDetailsResp.getStatus() != 10 && orderDetailsResp.getStatus() != 13)) {
                    tv_sincerity_jt.setVisibility(View.VISIBLE);
                    ll_sincerity_money.setClickable(true);
                } else {
                    tv_sincerity_jt.setVisibility(View.GONE);
                    ll_sincerity_money.setClickable(false);
                }
            }
        }
    }

    //押金
    private void showDepositInfo(OrderDetailsResp orderDetailsResp) {
        // Shown only for a positive deposit. isRefundDeposit 0 and 2 both use the "needs refund"
        // label, and 1 uses "no refund needed".
        long Deposit = orderDetailsResp.getDeposit();
        if (Deposit > 0) {
            ll_deposit.setVisibility(View.VISIBLE);
            String Description = "";
            switch (orderDetailsResp.isRefundDeposit()) {
                case 0:
                    Description = "(需退还)";
                    break;
                case 1:
                    Description = "(无需退还)";
                    break;
                case 2:
                    Description = "(需退还)";
                    break;
                default:
            }
            tv_deposit.setText(ShipperUtils.unitConversionF2Y(Deposit + "") + "元 " + Description);

            // Statuses 0 and 10 color the prompt orange (e_orange_2); all others use e_green.
            if (orderDetailsResp.getStatus() == 0 || orderDetailsResp.getStatus() == 10) {
                tv_deposit_jt.setTextColor(getResources().getColor(R.color.e_orange_2));
            } else {
                tv_deposit_jt.setTextColor(getResources().getColor(R.color.e_green));
            }
            // The server prompt is followed by an arrow; with no prompt, only the arrow is shown.
            tv_deposit_jt.setText(!StringUtils.isNullString(orderDetailsResp.getDepositPrompt()) ? orderDetailsResp.getDepositPrompt() + "  > " : " > ");
        } else {
            ll_deposit.setVisibility(View.GONE);
        }
    }

    /**
     * Quick orders hide the row. It also hides when both the load method and the distance are
     * empty; otherwise each part shows only when present.
     */
    private void showLoadTimes() {
        if (order.isQuickly() == 1) {
            ll_loadTimes.setVisibility(View.GONE);
        } else {
            if (StringUtils.isNullString(order.getLoadTimes()) && StringUtils.isNullString(order.getDistance())) {
                ll_loadTimes.setVisibility(View.GONE);
            } else {
                ll_loadTimes.setVisibility(View.VISIBLE);
                if (StringUtils.isNullString(order.getLoadTimes())) {
                    tv_loadTimes.setText("");
                } else {
                    tv_loadTimes.setText("装卸方式" + " : " + order.getLoadTimes());
                }
                // Double.parseDouble needs the distance to be a numeric string. The value is
                // formatted by StringUtils.distanceSizeGl and prefixed with "约".
                tv_location_distance.setText(StringUtils.isNullString(order.getDistance()) ? ""
                        : "约" + StringUtils.distanceSizeGl(Double.parseDouble(order.getDistance())));
            }
        }
    }

    private void showComments(OrderDetailsResp order) {
        // Orders with isSpeclifiedDriver 1 hide the whole comment block. Otherwise it shows either
        // the list with the "all comments" link or the empty placeholder.
        if (order.isSpeclifiedDriver() == 1) {
            ll_comment.setVisibility(View.GONE);
        } else {
            ll_comment.setVisibility(View.VISIBLE);
            if (order.getComments() != null && order.getComments().size() > 0) {
                rv_comment.setVisibility(View.VISIBLE);
                tv_all_comment.setVisibility(View.VISIBLE);
                ll_no_comment.setVisibility(View.GONE);
                // comments is refilled with the same entries before the adapter receives the
                // order's own list. The two then match position by position, which
                // onCommentReplyClick relies on.
                comments.clear();
                comments.addAll(order.getComments());
                commentAdapter.setNewData(order.getComments());
            } else {
                ll_no_comment.setVisibility(View.VISIBLE);
                rv_comment.setVisibility(View.GONE);
                tv_all_comment.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Hidden when the requirement text is empty.
     */
    private void showServiceRequirements(OrderDetailsResp order) {
        if (StringUtils.isNullString(order.getRequireStr())) {
            ll_service_requirements.setVisibility(View.GONE);
        } else {
            ll_service_requirements.setVisibility(View.VISIBLE);
            tv_service_requirements.setText(order.getRequireStr());
        }
    }

    /**
     * 时间信息显示
     *
     * @param order
     */
    private void showTimeInfo(OrderDetailsResp order) {
        // Quick orders hide all five schedule and vehicle rows. For other orders each row shows
        // only when its value is present, and the priority row shows only when expedited is 2.
        if (order.isQuickly() == 1) {
            rl_Loading_time.setVisibility(View.GONE);
            rl_arrive_time.setVisibility(View.GONE);
            rl_priority.setVisibility(View.GONE);
            ll_specific_requirements.setVisibility(View.GONE);
            rl_arctic.setVisibility(View.GONE);
        } else {
            if (StringUtils.isNullString(order.getLoadTime())) {
                rl_Loading_time.setVisibility(View.GONE);
            } else {
                rl_Loading_time.setVisibility(View.VISIBLE);
                // Plan date and load time are joined by two spaces.
                tv_Loading_time.setText(order.getPlanLoadDate() + "  " + order.getLoadTime());
            }
            if (StringUtils.isNullString(order.getPlanArriveTime())) {
                rl_arrive_time.setVisibility(View.GONE);
            } else {
                rl_arrive_time.setVisibility(View.VISIBLE);
                tv_arrive_time.setText(order.getPlanArriveTime());
            }
            //加急订单
            if (order.getExpedited() == 2) {
                rl_priority.setVisibility(View.VISIBLE);
                tv_priority.setText(getResources().getString(R.string.expedited_order));
            } else {
                rl_priority.setVisibility(View.GONE);
            }
            if (StringUtils.isNullString(order.getVehicleRequirements())) {
                rl_arctic.setVisibility(View.GONE);
            } else {
                rl_arctic.setVisibility(View.VISIBLE);
                tv_arctic.setText(order.getVehicleRequirements());
            }
            if (StringUtils.isNullString(order.getAdditionalRequirement())) {
                ll_specific_requirements.setVisibility(View.GONE);
            } else {
                ll_specific_requirements.setVisibility(View.VISIBLE);
                tv_specific_requirements.setText(order.getAdditionalRequirement());
            }
        }
        // The remark row is handled for quick and non-quick orders alike.
        if (StringUtils.isNullString(order.getRemark())) {
            ll_message.setVisibility(View.GONE);
        } else {
            ll_message.setVisibility(View.VISIBLE);
            tv_message.setText(order.getRemark());
        }
    }

    /**
     * 押金显示
     */
    private void showSecurityDeposit(OrderDetailsResp order) {

        // Hidden when overdue, or when status is 6 and the order is paid. Otherwise it shows for a
        // paid order whose status is not 127, or whose status is 127 with a payment state above 1.
        // Even then it stays hidden when the driver has finished the order.
        if (order.getOverdue() == 1) {
            ll_security.setVisibility(View.GONE);
        } else if (order.getStatus() == 6 && order.getPayment().getIfPay()) {
            ll_security.setVisibility(View.GONE);
        } else if ((order.getPayment().getIfPay() && order.getStatus() != 127) ||
                (order.getPayment().getIfPay() && order.getStatus() == 127 && order.getPayment().getState() > 1)) {
            if (order.isDriverFinishOrder() == 1) {
                ll_security.setVisibility(View.GONE);
            } else {
                // Payment state 2 shows the unpaid label.
                if (order.getPayment().getState() == 2)
                    //未付款
                {
                    tv_pay_status.setText(getResources().getString(R.string.no_pay));
                    tv_pay_status.setVisibility(View.VISIBLE);
                } else {
                    tv_pay_status.setVisibility(View.GONE);
                }
                // The block's title text comes from the value stored under "rewardDescription" in
                // SpUtil.
                tv_bzjtitle2.setText(SpUtil.getString("rewardDescription"));
                ll_security.setVisibility(View.VISIBLE);
                // Saved for the tv_pay_cancel confirmation, which sends it to updateOrderStatus.
                payer = order.getPayment().getPayer();
                // Payment states 0, 1 and 129 show the pay and cancel row with its divider; any
                // other state hides both.
                if (order.getPayment().getState() == 0 || order.getPayment().getState() == 1 || order.getPayment().getState() == 129) {
                    lin_pay_button.setVisibility(View.VISIBLE);
                    line_d.setVisibility(View.VISIBLE);
                } else {
                    lin_pay_button.setVisibility(View.GONE);
                    line_d.setVisibility(View.GONE);
                }
            }

        } else {
            ll_security.setVisibility(View.GONE);
        }

    }

    /**
     * 装卸载照片显示
     *
     * @param order
     */
    private void showPhotos(OrderDetailsResp order) {
        // The loading section shows when there is a photo position or at least one loading URL.
        // Otherwise the empty placeholder appears only when isZhZp is 1.
        if (StringUtils.isNullString(order.getCurrentPosition()) && order.getDriverOtherUrl().size() == 0) {
            ll_loading_photos_empty.setVisibility(order.isZhZp() == 1 ? View.VISIBLE : View.GONE);
            ll_loading_photos.setVisibility(View.GONE);
        } else {
            ll_loading_photos_empty.setVisibility(View.GONE);
            ll_loading_photos.setVisibility(View.VISIBLE);
            tv_location_loading.setText("拍照位置：" + order.getCurrentPosition());
            loadingPhotoUrls.clear();
            if (order.getDriverOtherUrl() != null && order.getDriverOtherUrl().size() > 0) {
                loadingPhotoUrls.addAll(order.getDriverOtherUrl());
                // A new two-column grid manager and a new adapter are created on each render. Each
                // adapter wraps the shared URL list, and its taps open the full-screen preview.
                rvLoadingImage.setLayoutManager(new GridLayoutManager(this, 2));
                loadingPhotoAdapter = new PhotoAdapter(this, loadingPhotoUrls);
                loadingPhotoAdapter.setOnItemClickListener((view, position) -> showLoadingPhotoPreview(view, position));
                rvLoadingImage.setAdapter(loadingPhotoAdapter);
            }
        }
        // Same rule for unloading: a position or an unloading URL shows the section. Otherwise the
        // placeholder appears only when isXhZp is 1.
        if (StringUtils.isNullString(order.getUnloadingCurrentPosition()) && order.getDriverUnloadingPhotoUrl().size() == 0) {
            ll_unload_photos.setVisibility(View.GONE);
            ll_unloading_photos_empty.setVisibility(order.isXhZp() == 1 ? View.VISIBLE : View.GONE);
        } else {
            ll_unload_photos.setVisibility(View.VISIBLE);
            ll_unloading_photos_empty.setVisibility(View.GONE);
            tv_location_unloading.setText("拍照位置：" + order.getUnloadingCurrentPosition());
            unloadingPhotoUrls.clear();
            if (order.getDriverUnloadingPhotoUrl() != null && order.getDriverUnloadingPhotoUrl().size() > 0) {
                unloadingPhotoUrls.addAll(order.getDriverUnloadingPhotoUrl());
                // The other unloading photos are appended after the main ones, so preview indexes
                // count the main photos first.
                unloadingPhotoUrls.addAll(order.getDriverUnloadingOtherPhotoUrl());
                rvUnloadImage.setLayoutManager(new GridLayoutManager(this, 2));
                unloadingPhotoAdapter = new PhotoAdapter(this, unloadingPhotoUrls);
                unloadingPhotoAdapter.setOnItemClickListener((view, position) -> showUnloadingPhotoPreview(view, position));
                rvUnloadImage.setAdapter(unloadingPhotoAdapter);
            }
        }
        // Only the photo total decides this entry. Its tap opens OtherImgActivity.
        if (order.getOtherPicUrlTotal() == 0) {
            ll_other_photos.setVisibility(View.GONE);
        } else {
            ll_other_photos.setVisibility(View.VISIBLE);
        }
    }

    private void showRelatedContract(OrderDetailsResp order) {
        // Cancelled (status 127) and overdue orders never show the contract section. Otherwise
        // getShowBindSupplyContract decides.
        if (order.getStatus() == 127 || order.getOverdue() == 1) {
            lin_related.setVisibility(View.GONE);
            View_related.setVisibility(View.GONE);
            return;
        }
        if (order.getShowBindSupplyContract() == 1) {
            lin_related.setVisibility(View.VISIBLE);
            View_related.setVisibility(View.VISIBLE);
        } else {
            lin_related.setVisibility(View.GONE);
            View_related.setVisibility(View.GONE);
            return;
        }
        //合同关联信息
        if (order.getBindContractList().size() > 0) {
            // Only the first bound contract is used. It seeds both the picker selection and
            // contractId, which the onIsRelated callback checks.
            selectedContract = order.getBindContractList().get(0);
            contractId = order.getBindContractList().get(0).getContractId();
            tv_related_xm.setText(order.getBindContractList().get(0).getContractName());
            tv_related_qy.setText(order.getBindContractList().get(0).getProjectName());
            tv_related_add.setVisibility(View.GONE);
            tv_related_xm.setVisibility(View.VISIBLE);
            tv_related_qy.setVisibility(View.VISIBLE);
            tv_related_change.setText("修改");
        } else {
            tv_related_change.setText("添加");
            tv_related_add.setVisibility(View.VISIBLE);
            tv_related_xm.setVisibility(View.GONE);
            tv_related_qy.setVisibility(View.GONE);
        }
        // A modify flag of 0 hides the change button, so the picker cannot be opened.
        if (order.getBindSupplyContractIsModify() == 0) {
            rel_related_change.setVisibility(View.GONE);
        } else {
            rel_related_change.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies of the order's price, overdue and payer-way flags. updateTitle and callPhone read
     * them after showOrderInfo has assigned them.
     */
    private int priceFlag;
    private int overdueFlag;
    private int payerWay;

    private void showInvoiceInfo(OrderDetailsResp order) {
        // Shown only for an invoiced order that is not overdue, has status 6, and is both priced
        // and paid.
        if (order.getHaveInvoice() == 1 && order.getOverdue() == 0
                && order.getStatus() == 6 && order.isPrice() == 1
                && order.isPay() == 1) {
            tv_order_invoiceInfo.setVisibility(View.VISIBLE);
        } else {
            tv_order_invoiceInfo.setVisibility(View.GONE);
        }
        // The label is set regardless of visibility: isUploadInvoice 0 gives the issue-invoice
        // text, and anything else gives the invoice-details text.
        if (order.isUploadInvoice() == 0) {
            tv_order_invoiceInfo.setText(" 开  票 ");
        } else {
            tv_order_invoiceInfo.setText("发票详情");
        }
    }

    /**
     * Set by showSecurityDeposit and read by the tv_pay_cancel confirmation.
     */
    private String payer;
    /**
     * Raw oil card amount as text, "0" until an oil order is rendered; passed to
     * QuotePriceActivity.
     */
    private String oilCardAmount = "0";
    /**
     * Raw receipt amount as text, stored by showReceipt.
     */
    private String receiptAmount = "0";

    // 支付按钮与支付凭证按钮的显示
    private void showPayButtons(OrderDetailsResp order) {
        // Resets the pay button to enabled blue first, because a previous render may have grayed
        // it.
        ShipperUtils.setBtnIsClicked(tv_order_pay,true, R.drawable.round_fillet_shape_bule_normal);
        // Any invoice URL renames the voucher button, even when that button ends up hidden.
        if(!StringUtils.isNullString(order.getInvoiceUrl())){
            tv_order_invoice.setText("支付凭证");
        }

        // userType 1, overdue orders and cancelled orders (status 127) hide both buttons and
        // return early.
        if(order.getUserType() == 1){
            tv_order_pay.setVisibility(View.GONE);
            tv_order_invoice.setVisibility(View.GONE);
            return;
        }
        if(order.getOverdue() == 1 || order.getStatus() == 127){
            tv_order_pay.setVisibility(View.GONE);
            tv_order_invoice.setVisibility(View.GONE);
            return;
        }
        // Quick orders: an invoiced order shows only the voucher button. An order without an
        // invoice shows pay only when it is priced and unpaid.
        if(order.isQuickly() == 1){
            if(order.getHaveInvoice() == 1){
                tv_order_invoice.setVisibility(View.VISIBLE);
                tv_order_pay.setVisibility(View.GONE);
            }else{
                tv_order_pay.setVisibility((order.isPrice() == 1 && order.isPay() == 0) ? View.VISIBLE :View.GONE);
                tv_order_invoice.setVisibility(View.GONE);
            }
        } else{
            if(order.getHaveInvoice() == 1){
                // Invoiced with a payType other than 0: pay appears only in status 11 once priced,
                // and always grayed.
                if(order.getPayType() != 0){
                    tv_order_pay.setVisibility(order.getStatus() == 11 && order.isPrice() == 1 ? View.VISIBLE : View.GONE);
                    ShipperUtils.setBtnIsClicked(tv_order_pay,false,R.drawable.round_fillet_shape_gray);
                    tv_order_invoice.setVisibility(View.GONE);
                }else{
                    // Once shipperPayApply is 1 the pay button is grayed. Channel 3 shows the
                    // voucher instead of pay; any other channel shows pay only when priced and
                    // unpaid.
                    if(order.getShipperPayApply() == 1){
                        ShipperUtils.setBtnIsClicked(tv_order_pay,false,R.drawable.round_fillet_shape_gray);
                        tv_order_invoice.setVisibility(order.getShipperPayChannel() == 3 ? View.VISIBLE  :View.GONE);
                        tv_order_pay.setVisibility(order.getShipperPayChannel() == 3 ? View.GONE  : (order.isPrice() == 1 && order.isPay() == 0)  ? View.VISIBLE  : View.GONE );
                    }else{
                        ShipperUtils.setBtnIsClicked(tv_order_pay,true, R.drawable.round_fillet_shape_bule_normal);
                        // Without an apply, pay needs no invoice URL and a priced, unpaid order.
                        // The voucher needs an invoice URL, payerWay 2 and a price.
                        tv_order_pay.setVisibility(StringUtils.isNullString(order.getInvoiceUrl()) && order.isPrice() == 1 && order.isPay() == 0 ? View.VISIBLE :View.GONE);
                        tv_order_invoice.setVisibility(!StringUtils.isNullString(order.getInvoiceUrl())
                                && order.getPayerWay() == 2 && order.isPrice() == 1 ? View.VISIBLE   : View.GONE);
                    }
                }
            }else{
                tv_order_invoice.setVisibility(View.GONE);
                // Non-invoiced, non-quick orders show pay only for a "SENDER" payer, payerWay 1,
                // and a priced, unpaid order, matching the checks in the tv_order_pay handler.
                if("SENDER".equalsIgnoreCase(order.getPayment().getPayer()) && order.getPayerWay() == 1 &&  order.isPrice() == 1 && order.isPay() == 0){
                    tv_order_pay.setVisibility(View.VISIBLE);
                }else{
                    tv_order_pay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity is started.
     */
    private ActivityResultLauncher<Intent> updatePriceLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                onUpdatePriceResult(result);
            });

    /**
     * Results without data are ignored. Code 115 shows the returned price right away and then
     * reloads the order. If the extra is missing, the default comes from freightAmount through
     * StringUtils.changeF2Y, so freightAmount "0" shows "0.0" when that method returns "0".
     */
    private void onUpdatePriceResult(ActivityResult result) {
        Intent data = result.getData();
        if(data == null) {
            return;
        }
        if (result.getResultCode() == 115) {
            double finalFreight = data.getDoubleExtra("updatePrice", Double.parseDouble(StringUtils.changeF2Y(freightAmount)));
            tv_order_money.setText(getString(R.string.quotation_1) + " " + finalFreight + getString(R.string.yuan));
            presenter.loadOrderInfo(orderNo);
        }
    }

    /**
     * Overdue and cancelled orders (status 127) hide the share and remark row.
     */
    private void showShareButton(){
        if(order.getOverdue() == 1 || order.getStatus() == 127){
            lin_shareremake.setVisibility(View.GONE);
        }else{
            lin_shareremake.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility is only changed for priced orders, where alterState 4 hides the button. Unpriced
     * orders keep the button's current visibility.
     */
    private void showUpdatePriceButton(OrderDetailsResp order) {
        if (order.isPrice() == 1) {
            tv_update_price.setVisibility(order.getAlterState() == 4 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Not overdue, and status below 6 or one of 10 to 13: shown unless the driver has finished the
     * order. Every other status hides it; for example, status 6 and status 127 both hide it.
     */
    private void showCancelButton(OrderDetailsResp order) {
        if (order.getOverdue() == 1) {
            tv_order_cancel.setVisibility(View.GONE);
        } else if (order.getStatus() < 6 || order.getStatus() == 10 || order.getStatus() == 11 || order.getStatus() == 12 || order.getStatus() == 13) {
            if (order.isDriverFinishOrder() == 1) {
                tv_order_cancel.setVisibility(View.GONE);
            }else{
                tv_order_cancel.setVisibility(View.VISIBLE);
            }
        } else {
            tv_order_cancel.setVisibility(View.GONE);
        }
    }

    private void showUpdateButton(OrderDetailsResp order) {
        // Overdue orders, orders with isSpeclifiedDriver 1, and paid orders cannot be edited.
        // Otherwise the button shows only in statuses 0 and 10.
        if (order.getOverdue() == 1 || order.isSpeclifiedDriver() == 1 || order.isPay() != 0) {
            tv_order_update.setVisibility(View.GONE);
        } else {
            tv_order_update.setVisibility(order.getStatus() == 0 || order.getStatus() == 10 ? View.VISIBLE : View.GONE);
        }
    }

    private void showReceiptButtons(OrderDetailsResp order) {
        // Orders with a receipt get the receipt button and the others get the attachment button.
        // Either appears only when isUploadReceipt is 1 or 2.
        if (order.isHasReceipt() == 1) {
            tv_order_attachment.setVisibility(View.GONE);
            tv_order_receipt.setVisibility(
                    order.isUploadReceipt() == 1 ||
                            order.isUploadReceipt() == 2 ?
                            View.VISIBLE : View.GONE);
        } else {
            tv_order_receipt.setVisibility(View.GONE);
            tv_order_attachment.setVisibility(
                    order.isUploadReceipt() == 1 ||
                            order.isUploadReceipt() == 2 ?
                            View.VISIBLE : View.GONE);
        }
    }

    private void showPriceButton(OrderDetailsResp order) {
        // && binds tighter than ||. The button is a candidate when isSpeclifiedDriver is 1 and
        // status is 0 or 10, or when status is 1 to 13 but not 10. It then shows only when
        // unpriced and not overdue; for example, status 11 with isPrice 0 shows it, and status 0
        // without that flag hides it.
        if ((order.isSpeclifiedDriver() == 1 && (order.getStatus() == 10 || order.getStatus() == 0))
                || order.getStatus() != 10 && order.getStatus() >= 1 && order.getStatus() <= 13) {
            tv_order_price.setVisibility(order.isPrice() != 1 && order.getOverdue() != 1 ? View.VISIBLE : View.GONE);
        } else {
            tv_order_price.setVisibility(View.GONE);
        }
    }

    private void showDeleteButton(OrderDetailsResp order){
        // Delete is offered only for statuses 127 and 6.
        if(order.getStatus() == 127 || order.getStatus() ==6){
            tv_order_del.setVisibility(View.VISIBLE);
        }else{
            tv_order_del.setVisibility(View.GONE);
        }
    }

    /**
     * Current contract binding. It is seeded by showRelatedContract and replaced by the picker;
     * the picker also receives selectedContract.
     */
    private String contractId = "";
    bindContract selectedContract = new bindContract();

    /**
     * Raw freight amount as text, set by showFreight; onUpdatePriceResult uses it as the fallback
     * price.
     */
    private String freightAmount = "0";//运费

    private void showDriverInfo(OrderDetailsResp order) {
        // Statuses 0 and 10 have no driver to show. Other statuses show the card only when car
        // info exists.
        if (order.getStatus() == 0 || order.getStatus() == 10) {
            ll_driver_info.setVisibility(View.GONE);
        } else {
            if (order.getCarInfoModel() != null) {
                ll_driver_info.setVisibility(View.VISIBLE);
                tv_driver_name.setText(order.getCarInfoModel().getUserName());
                driverPhone = order.getCarInfoModel().getPhone();
                // An empty driver phone hides the call row; this method never makes it visible
                // again.
                if (StringUtils.isNullString(driverPhone)) {
                    ll_call_fa.setVisibility(View.GONE);
                }
                // Certificate orders label the person as the carrying driver and show the
                // verification row and the plate number when one is present. Other orders use the
                // plain order-taker label and hide both rows.
                if (order.isCertificate()) {
                    ll_driver_authentication.setVisibility(View.VISIBLE);
                    tv_driver_str.setText("承运司机");
                    if (StringUtils.isNullString(order.getCarInfoModel().getPlateNumber())) {
                        ll_plate_numbers.setVisibility(View.GONE);
                    } else {
                        ll_plate_numbers.setVisibility(View.VISIBLE);
                        tv_plate_numbers.setText(order.getCarInfoModel().getPlateNumber());
                    }
                } else {
                    ll_driver_authentication.setVisibility(View.GONE);
                    ll_plate_numbers.setVisibility(View.GONE);
                    tv_driver_str.setText("接单人");
                }

            } else {
                ll_driver_info.setVisibility(View.GONE);
            }
        }
    }

    private void showContacts() {
        // The call button hides when the contact phone matches the value stored under "phone" in
        // SpUtil, ignoring case, or when the phone is empty.
        contactPhone = order.getOrderContactPhone();
        tv_order_contacts.setText("订单联系人" + " : " + order.getOrderContactName());
        if (contactPhone != null && contactPhone.equalsIgnoreCase(SpUtil.getString("phone"))) {
            ll_order_contacts_Phone.setVisibility(View.GONE);
        } else {
            ll_order_contacts_Phone.setVisibility(StringUtils.isNullString(contactPhone) ? View.GONE : View.VISIBLE);
        }
    }

    private void showAddresses(OrderDetailsResp order) {
        // The two call buttons follow whether each phone is present. The addresses are joined as
        // province, city, area and detail with no separators.
        senderPhone = order.getSenderModel().getPhone();
        receiverPhone = order.getReceiverModel().getPhone();
        ll_call1.setVisibility(StringUtils.isNullString(senderPhone) ? View.GONE : View.VISIBLE);
        ll_call2.setVisibility(StringUtils.isNullString(receiverPhone) ? View.GONE : View.VISIBLE);
        tv_shipments_address.setText(order.getSenderModel().getProvince() +
                order.getSenderModel().getCity() +
                order.getSenderModel().getArea() +
                order.getSenderModel().getAddressDetail());
        tv_delivery_address.setText(order.getReceiverModel().getProvince() +
                order.getReceiverModel().getCity() +
                order.getReceiverModel().getArea() +
                order.getReceiverModel().getAddressDetail());
        // The name rows hide when the sender or receiver has no username.
        if (StringUtils.isNullString(order.getSenderModel().getUsername())) {
            ll_shipments_name.setVisibility(View.GONE);
        } else {
            ll_shipments_name.setVisibility(View.VISIBLE);
            tv_shipments_person.setText(order.getSenderModel().getUsername());
        }
        if (StringUtils.isNullString(order.getReceiverModel().getUsername())) {
            ll_unload_name.setVisibility(View.GONE);
        } else {
            ll_unload_name.setVisibility(View.VISIBLE);
            tv_delivery_person.setText(order.getReceiverModel().getUsername());
        }
    }

    /**
     * Same call dialog and call report as callPhone, with continueView false.
     */
    public void callPhoneNoConfirm(Activity context, String Phone) {
        callPhone(context, Phone, false);
    }

}
