/*
 * Runs the shipper's order-entry screen in two forms picked by createType: 0 gives a two-page
 * standard form and any other value a one-page quick form. Both report to ShipmentPresenter
 * through the ShipmentView callbacks below. initView reads the intent, loads an order to edit or
 * repeat (or the user's defaults), wires watchers and address-tip popups in initListeners, then
 * lays out the form in refreshViewsByType. Picker activities report back through onActivityResult
 * by request code. On tv_save, validateInput gates buildStandardOrder or buildQuickOrder, the
 * presenter submits the CreateOrder, and showPayUrl routes to deposit payment or the pay-result
 * screen.
 */
package com.zenvano.sfshipper.module.tab.Shipment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.ImageAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.bean.CreateOrder;
import com.zenvano.sfshipper.beans.bean.CreatePrice;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.bean.goodsInfo;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.model.CalculatorPrice;
import com.zenvano.sfshipper.beans.model.GoodsInfo;
import com.zenvano.sfshipper.beans.model.GoodsName;
import com.zenvano.sfshipper.beans.model.PreventionRequire;
import com.zenvano.sfshipper.beans.model.ServiceContentResp;
import com.zenvano.sfshipper.beans.model.VehicleResp;
import com.zenvano.sfshipper.beans.model.bindContract;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.beans.response.DepositMsg;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.beans.response.OrderPay;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;
import com.zenvano.sfshipper.module.address.send.SendAddressActivity;
import com.zenvano.sfshipper.module.employee.UserEmployeeActivity;
import com.zenvano.sfshipper.module.pay.OrderPayResultActivity;
import com.zenvano.sfshipper.module.pay.QuotePriceActivity;
import com.zenvano.sfshipper.module.upIoad.UserIdentityActivity;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.CalendarUtil;
import com.zenvano.sfshipper.util.CosServiceFactory;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.EditTextUtil;
import com.zenvano.sfshipper.util.LogUtil;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.easypay.EasyPay;
import com.zenvano.sfshipper.util.easypay.callback.IPayCallback;
import com.zenvano.sfshipper.util.view.MyRadioGroup;
import com.zenvano.sfshipper.wxapi.WXPay;
import com.zenvano.sfshipper.wxapi.WXPayInfoImpli;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddressTipAdapter;
import unnamed.ShipmentView;

public class ShipmentActivity extends XBaseActivity<ShipmentPresenter> implements ShipmentView {
    /**
     * Standard-form total. It is clicked rather than typed into: a click opens QuotePriceActivity
     * and the total comes back through request 1011. validateInput, recalculatePrice and
     * buildStandardOrder all read the total from this view.
     */
    @BindView(R.id.Et_money)
    TextView Et_money;
    @BindView(R.id.Et_weight)
    EditText Et_weight;
    @BindView(R.id.choose_Car)
    TextView choose_Car;
    @BindView(R.id.choose_Goodsid)
    TextView choose_Goodsid;
    @BindView(R.id.choose_GoodsName)
    TextView choose_GoodsName;
    /**
     * Invoice-mode twin of Et_money, holding the same total formatted by ShipperUtils.formatMoney.
     * setMoneyFieldVisible shows exactly one of the two, but price checks and order building still
     * read Et_money.
     */
    @BindView(R.id.Et_moneyInvoice)
    TextView Et_moneyInvoice;
    @BindView(R.id.lin_view_copyaddress)
    FrameLayout lin_view_copyaddress;
    @BindView(R.id.lin_view_invoice)
    LinearLayout lin_view_invoice;
    @BindView(R.id.choose_Time)
    TextView choose_Time;
    @BindView(R.id.choose_ArriveTime)
    TextView choose_ArriveTime;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_hint_weight)
    TextView tv_hint_weight;
    @BindView(R.id.bt_assigned)
    Button bt_assigned;
    @BindView(R.id.tv_send_address)
    TextView tv_send_address;
    @BindView(R.id.choose_ArriveTimeIv)
    ImageView choose_ArriveTimeIv;
    @BindView(R.id.tv_receive_address)
    TextView tv_receive_address;
    @BindView(R.id.tv_update_namephone)
    TextView tv_update_namephone;
    @BindView(R.id.lin_shipper_quick)
    LinearLayout lin_shipper_quick;
    @BindView(R.id.lin_addrBottom)
    LinearLayout lin_addrBottom;
    @BindView(R.id.lin_copyaddrbg)
    LinearLayout lin_copyaddrbg;
    @BindView(R.id.lin_shipper_stance)
    LinearLayout lin_shipper_stance;
    @BindView(R.id.iv_copy_newiocn)
    ImageView iv_copy_newiocn;
    @BindView(R.id.View_related)
    View View_related;
    @BindView(R.id.lin_related)
    LinearLayout lin_related;
    @BindView(R.id.rel_related_change)
    RelativeLayout rel_related_change;
    @BindView(R.id.tv_related_xm)
    TextView tv_related_xm;
    @BindView(R.id.tv_related_qy)
    TextView tv_related_qy;
    @BindView(R.id.tv_related_change)
    TextView tv_related_change;
    @BindView(R.id.tv_related_add)
    TextView tv_related_add;
    /**
     * Page one and page two of the standard form. Which of the two is visible is the state that
     * tv_save, ShowBack and the back key check to decide whether to advance, submit or step back.
     */
    @BindView(R.id.lin_create_one)
    LinearLayout lin_create_one;
    @BindView(R.id.lin_create_two)
    LinearLayout lin_create_two;
    @BindView(R.id.lin_InvoiceBaoJia)
    LinearLayout lin_InvoiceBaoJia;
    @BindView(R.id.line_zhifufangshi)
    ImageView line_zhifufangshi;
    @BindView(R.id.line_fukuan)
    ImageView line_fukuan;
    @BindView(R.id.lin_fukuanfangshi)
    LinearLayout lin_fukuanfangshi;
    @BindView(R.id.lin_fukuanfang)
    LinearLayout lin_fukuanfang;
    @BindView(R.id.lin_zhifufangshi)
    LinearLayout lin_zhifufangshi;
    @BindView(R.id.lin_havetax)
    LinearLayout lin_havetax;
    @BindView(R.id.choose_taxName)
    TextView choose_taxName;
    @BindView(R.id.choose_PayName)
    TextView choose_PayName;
    @BindView(R.id.title_phone)
    LinearLayout title_phone;
    @BindView(R.id.iv_titleloc)
    ImageView iv_titleloc;
    @BindView(R.id.tv_titleloc)
    TextView tv_titleloc;
    @BindView(R.id.iv_titleloc1)
    ImageView iv_titleloc1;
    @BindView(R.id.tv_titleloc1)
    TextView tv_titleloc1;
    @BindView(R.id.tv_titleloc_line)
    View tv_titleloc_line;
    @BindView(R.id.tv_titleloc1_line)
    View tv_titleloc1_line;
    @BindView(R.id.iv_oil_check)
    ImageView iv_oil_check;
    @BindView(R.id.iv_receipt_check)
    ImageView iv_receipt_check;
    @BindView(R.id.iv_load_check)
    ImageView iv_load_check;
    @BindView(R.id.iv_unload_check)
    ImageView iv_unload_check;
    @BindView(R.id.tv_stance_origin_name)
    TextView tv_stance_origin_name;
    @BindView(R.id.tv_stance_destination_name)
    TextView tv_stance_destination_name;
    @BindView(R.id.iv_stance_load_check)
    ImageView iv_stance_load_check;
    @BindView(R.id.iv_stance_receipt_check)
    ImageView iv_stance_receipt_check;
    @BindView(R.id.iv_stance_unload_check)
    ImageView iv_stance_unload_check;
    /**
     * Receipt amount entered in invoice mode. Its afterTextChanged clears any value under 1, and
     * validateInput(1) copies the text into receiptAmount.
     */
    @BindView(R.id.Edit_hdMoney)
    EditText Edit_hdMoney;
    @BindView(R.id.Edit_oilMoney)
    EditText Edit_oilMoney;
    @BindView(R.id.tv_choose_loadTimes)
    TextView tv_choose_loadTimes;
    @BindView(R.id.choose_service)
    TextView choose_service;
    @BindView(R.id.tv_save)
    Button tv_save;
    @BindView(R.id.ed_ordername)
    TextView ed_ordername;
    @BindView(R.id.ed_orderphone)
    TextView ed_orderphone;
    /**
     * Unit price for quoteCode 3. It is set from the quote screen's result or a loaded order, and
     * cleared by resetPriceFields when the invoice mode changes.
     */
    private String pieceUnitPrice;
    /**
     * Filled only when the load-time picker returns loadDayType 1: it then holds today's date from
     * CalendarUtil.getDayStrYMD(0) and the same time as planLoadTime. Otherwise both are empty
     * strings.
     */
    private String planLoadDateBef;
    private String planLoadTimeBef;
    /**
     * Start date and time chosen in the load-time picker, copied as they are into the standard
     * order.
     */
    private String planLoadDate;
    private String planLoadTime;
    @BindView(R.id.tv_invoicePayName)
    TextView tv_invoicePayName;
    /**
     * 1 when the intent carried both BEAN and TYPE, meaning an existing order is being edited.
     * Only then do the order builders put orderNo on the CreateOrder.
     */
    private int orderMode;
    //快速下单
    @BindView(R.id.cb_quick_OilCard)
    CheckBox cb_quick_OilCard;
    @BindView(R.id.cb_quick_Receipt)
    CheckBox cb_quick_Receipt;
    @BindView(R.id.cb_quick_loadcarpic)
    CheckBox cb_quick_loadcarpic;
    @BindView(R.id.cb_quick_unloadcarpic)
    CheckBox cb_quick_unloadcarpic;
    @BindView(R.id.Et_money_quick)
    EditText Et_money_quick;
    @BindView(R.id.Edit_deposit_quick)
    EditText Edit_deposit_quick;
    @BindView(R.id.rb_RefundFlagNo_quick)
    RadioButton rb_RefundFlagNo_quick;
    @BindView(R.id.rb_RefundFlagOk_quick)
    RadioButton rb_RefundFlagOk_quick;
    @BindView(R.id.ed_remark_quick)
    DeplayInputCharacterLenghtEditText ed_remark_quick;
    @BindView(R.id.tv_tklctitle_quick)
    TextView tv_tklctitle_quick;
    @BindView(R.id.rgRefund_quick)
    RadioGroup rgRefund_quick;
    @BindView(R.id.rbpicok)
    RadioButton rbpicok;
    @BindView(R.id.rbpicon)
    RadioButton rbpicon;
    @BindView(R.id.cb_stance_OilCard)
    CheckBox cb_stance_OilCard;
    @BindView(R.id.cb_stance_Receipt)
    CheckBox cb_stance_Receipt;
    @BindView(R.id.cb_stance_loadcarpic)
    CheckBox cb_stance_loadcarpic;
    @BindView(R.id.cb_stance_unloadcarpic)
    CheckBox cb_stance_unloadcarpic;
    @BindView(R.id.lin_stance_payment)
    LinearLayout lin_stance_payment;
    @BindView(R.id.lin_quick_payment)
    LinearLayout lin_quick_payment;
    @BindView(R.id.lin_bottom_mxpop)
    LinearLayout lin_bottom_mxpop;
    @BindView(R.id.tv_bottom_dcmoney)
    TextView tv_bottom_dcmoney;
    @BindView(R.id.tv_bottom_zfmoney)
    TextView tv_bottom_zfmoney;
    @BindView(R.id.tv_bottom_sfmoney)
    TextView tv_bottom_sfmoney;
    @BindView(R.id.rl_load_pic)
    RelativeLayout rl_load_pic;
    @BindView(R.id.rl_unload_pic)
    RelativeLayout rl_unload_pic;
    @BindView(R.id.rl_stance_receipt)
    RelativeLayout rl_stance_receipt;
    @BindView(R.id.rl_stance_load_pic)
    RelativeLayout rl_stance_load_pic;
    @BindView(R.id.rl_stance_unload_pic)
    RelativeLayout rl_stance_unload_pic;
    @BindView(R.id.tv_jinetip)
    TextView tv_jinetip;
    @BindView(R.id.tv_invoice)
    TextView tv_invoice;
    @BindView(R.id.tv_invoice_hint)
    TextView tv_invoice_hint;
    @BindView(R.id.et_addrcopy)
    EditText et_addrcopy;
    @BindView(R.id.tv_addrPaste)
    TextView tv_addrPaste;
    @BindView(R.id.tv_addrRecognize)
    TextView tv_addrRecognize;
    @BindView(R.id.tv_addrCancel)
    TextView tv_addrCancel;
    @BindView(R.id.lin_batchNumber)
    LinearLayout lin_batchNumber;
    @BindView(R.id.Et_batchNumber)
    EditText Et_batchNumber;
    @BindView(R.id.tv_stance_origin_address)
    EditText tv_stance_origin_address;
    @BindView(R.id.tv_stance_origin_address_line)
    View tv_stance_origin_address_line;
    @BindView(R.id.tv_stance_destination_address)
    EditText tv_stance_destination_address;
    @BindView(R.id.tv_stance_destination_address_line)
    View tv_stance_destination_address_line;
    @BindView(R.id.tv_stance_destination_phone)
    TextView tv_stance_destination_phone;
    @BindView(R.id.tv_stance_origin_phone)
    TextView tv_stance_origin_phone;
    @BindView(R.id.lin_stance_destination_phone)
    LinearLayout lin_stance_destination_phone;
    @BindView(R.id.lin_stance_origin_phone)
    LinearLayout lin_stance_origin_phone;
    @BindView(R.id.tv_stance_origin_del)
    TextView tv_stance_origin_del;
    @BindView(R.id.tv_stance_destination_del)
    TextView tv_stance_destination_del;
    @BindView(R.id.tv_stance_origin_add)
    TextView tv_stance_origin_add;
    @BindView(R.id.tv_stance_destination_add)
    TextView tv_stance_destination_add;
    /**
     * Drop-down popups for address suggestions, created in initOriginTipPopup and initDestTipPopup
     * during initListeners. hideInputPanels dereferences them without a null check, so it must not
     * run before initListeners.
     */
    PopupWindow originTipPopup;
    PopupWindow destTipPopup;
    /**
     * Progress dialog created when picked photos start uploading (request 17). showImages closes
     * it on success and showEmpty on failure.
     */
    Loading_view loadingView;
    @BindView(R.id.ed_high)
    EditText ed_high;
    @BindView(R.id.ed_wide)
    EditText ed_wide;
    @BindView(R.id.ed_long)
    EditText ed_long;
    @BindView(R.id.Edit_deposit)
    EditText Edit_deposit;
    @BindView(R.id.tv_stance_origin_city)
    TextView tv_stance_origin_city;
    @BindView(R.id.tv_stance_destination_city)
    TextView tv_stance_destination_city;
    @BindView(R.id.tv_tklctitle)
    TextView tv_tklctitle;
    @BindView(R.id.rgRefund)
    RadioGroup rgRefund;
    /**
     * List views inside the two popups. Each suggestion response gives them a fresh
     * AddressTipAdapter over the same originTips or destTips list.
     */
    ListView originTipList;
    ListView destTipList;
    private AddressTipAdapter originTipAdapter;
    /**
     * Newest input-tips request for each field. A reply whose Inputtips object no longer matches
     * is discarded, so fast typing never shows suggestions for older text.
     */
    private Inputtips originTipsCall, destTipsCall;
    private AddressTipAdapter destTipAdapter;
    @BindView(R.id.rb_RefundFlagNo)
    RadioButton rb_RefundFlagNo;
    @BindView(R.id.rb_RefundFlagOk)
    RadioButton rb_RefundFlagOk;
    @BindView(R.id.lin_yk)
    LinearLayout lin_yk;
    @BindView(R.id.rb_payer_fa)
    RadioButton rb_payer_fa;
    @BindView(R.id.rb_payer_shou)
    RadioButton rb_payer_shou;
    @BindView(R.id.rb_tax_have)
    RadioButton rb_tax_have;
    @BindView(R.id.rb_tax_nohave)
    RadioButton rb_tax_nohave;
    @BindView(R.id.rg_ishavatax)
    MyRadioGroup rg_ishavatax;
    @BindView(R.id.rl_oil_card)
    RelativeLayout rl_oil_card;
    @BindView(R.id.rl_receipt)
    RelativeLayout rl_receipt;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.lin_hd)
    LinearLayout lin_hd;
    @BindView(R.id.lin_quick_deposit)
    LinearLayout lin_quick_deposit;

    /**
     * Order id returned by showPayUrl. Every payment outcome forwards it to
     * OrderPayResultActivity, and request 1017 type 2 prefers it over the id in the returned
     * extras.
     */
    String orderId;
    /**
     * Finger-down position on lin_bottom. onInputTouch compares later moves against it to tell a
     * tap from a scroll.
     */
    float touchDownX;
    float touchDownY;
    /**
     * Comes from the vehicle dialog or a loaded order. Only the value 2 changes the summary text,
     * which then gets the "|加急" tag.
     */
    int expedited = 0;//加急
    /**
     * Only 2 changes the summary's leading word from "整车" to "拼车". The number is sent as text in
     * buildStandardOrder.
     */
    int deliveryType = 0;//拼车 0是默认
    String additionalRequirement = "";//货物名称附加其他说明
    /**
     * These five selections are replaced whole, never merged, by showVehicle and showCreateOrder.
     * buildStandardOrder then passes them on unchanged.
     */
    List<Goods.Bean> carAccessories = new ArrayList<>();
    List<Goods.Bean> vehicleTypes = new ArrayList<>();
    List<Goods.Bean> tcarLengths = new ArrayList<>();
    List<Goods.Bean> tcarGooseneckTypes = new ArrayList<>();
    List<Goods.Bean> roadConditions = new ArrayList<>();

    /**
     * Grid adapter over photoUrls. Its take-photo tile starts the permission request and then the
     * picker.
     */
    ImageAdapter imageAdapter;
    /**
     * Uploaded photo URLs in display order. Uploads append to it, request 44 removes by index, and
     * openImagePicker limits the total to 3.
     */
    ArrayList<String> photoUrls = new ArrayList<>();
    /**
     * Null until showCouponInfo builds it from the credentials fetched by presenter.loadQcloudKey.
     * presenter.uploadImages receives it on each photo pick.
     */
    TransferManager transferManager;
    /**
     * Endpoint addresses. initView creates them empty so focus handlers and watchers can read
     * their adcode at once. The address picker, AI recognition, the quick-address screen and
     * loaded orders replace the objects whole.
     */
    AddressBean destAddress;
    AddressBean originAddress;

    /**
     * Makes the overrun dialog appear at most once per screen across weight, height, length and
     * width. showCreateOrder sets it in advance so refilling those fields raises no dialog.
     */
    private boolean overrunWarned = false;       // 是否已提示过超限
    /**
     * Set by the payment-method dialog in showPair or a loaded order. It is sent as isMargin only
     * for non-invoice orders, and showPayUrl then starts a deposit payment instead of the result
     * screen.
     */
    private boolean marginFlag = false;             // 是否缴纳保证金
    private int quoteCode = 0;                  // 计费类型 1=一口价 2=按重量 3=按件数
    /**
     * Last choice made in the load-time picker. It is handed back to the picker so that reopening
     * it shows the same day and slot; -1 means nothing chosen yet.
     */
    private int loadDayType = 0; // 1=今天
    private int loadTimeIndex = -1;
    /**
     * Weight text saved when the weight watcher recomputes a quoteCode 2 total.
     */
    private String weightValue;
    //计算时的单价
    private String weightUnitPrice;
    //计算时的件数
    private String pieceNum;
    // 是否要发票 1=要 0=不要
    private int invoiceFlag;
    /**
     * Order number from the intent's BEAN extra. When set, showUserInfo skips its profile defaults
     * so they cannot overwrite a loaded order.
     */
    private String orderNo;
    // 已选货物
    private GoodsInfo selectedGoods;
    /**
     * Backing lists of the suggestion adapters. Each entry maps name, fullLat, fullLon and
     * address; the name is what a tapped suggestion writes into the field.
     */
    List<HashMap<String, String>> originTips = new ArrayList<>();
    List<HashMap<String, String>> destTips = new ArrayList<>();
    /**
     * While false, the address watchers skip their lookup for one change. afterTextChanged sets it
     * back to true, so clearing it just before a programmatic setText suppresses exactly that
     * update.
     */
    boolean suppressAddressWatch = false;
    /**
     * Service requirements shown in choose_service and sent in serviceRequirements.
     * showServiceContent refills these lists in place, while showCreateOrder replaces them with
     * the loaded order's lists.
     */
    private List<PreventionRequire> preventionRequires = new ArrayList<>();
    private List<PreventionRequire> loadUnloadRequires = new ArrayList<>();
    private String remark = "";
    // 回单金额
    private String receiptAmount;
    // 油卡金额
    private String oilCardAmount;
    // 预付金额
    String prepayAmount;
    // 车辆其他要求
    String vehicleOther;
    // 指定司机手机号
    private String appointedDriverPhone = "";
    // 绑定货源合同
    bindContract relatedContract = new bindContract();
    // 已选合同ID
    private String contractId = "";
    // 0=普通下单 其他=快速下单
    int createType;
    /**
     * Settlement sub-type from the settlement dialog or the profile. buildStandardOrder sends it
     * as isWlhyLimit only when the settlement is not have_tax.
     */
    private String taxType = "1";
    // ── touch 监听状态字段 ──
    boolean touchMoved = false;

    // ── 编辑/修改订单模式标记 ──
    boolean editingOrder = false;
    /**
     * Tag of the refund radio last checked through onRadioChecked ("rb1", "rb2" or "-1"). It is
     * one field shared by both refund groups.
     */
    private String radioTag = "-1";

    /**
     * Checks the form for one step: 0 is the quick form, 1 is standard page one, 2 is standard
     * page two. Each rule shows a toast and returns false at the first failure; true means tv_save
     * or the driver dialog may go on.
     */
    private boolean validateInput(int step) {
        if (step == 0) {
            if (StringUtils.EtidIsNull(ed_ordername) || StringUtils.EtidIsNull(ed_orderphone)) {
                ToastUtil.showToast("请输入订单联系人姓名和电话");
                return false;
            }
            // 快速下单地址字段
            if (StringUtils.EtidIsNull(tv_send_address) || StringUtils.EtidIsNull(tv_receive_address)) {
                ToastUtil.showToast("请输入装卸货地址");
                return false;
            }
            if (StringUtils.EtidIsNull(choose_GoodsName)) {
                ToastUtil.showToast("请选择货物名称");
                return false;
            }
            if (StringUtils.EtidIsNull(Et_weight)) {
                ToastUtil.showToast("请输入货物总重量");
                return false;
            }
            // The deposit amount and the refund choice must both be given or both be empty. Either
            // one alone fails with its own message.
            if (!StringUtils.EtidIsNull(Edit_deposit_quick) && (!rb_RefundFlagNo_quick.isChecked() && !rb_RefundFlagOk_quick.isChecked())) {
                ToastUtil.showToast("请选择是否退还定金");
                return false;
            } else if ((rb_RefundFlagNo_quick.isChecked() || rb_RefundFlagOk_quick.isChecked()) && StringUtils.EtidIsNull(Edit_deposit_quick)) {
                ToastUtil.showToast("请输入车方定金/押金");
                return false;
            }
            if (!StringUtils.EtidIsNull(Edit_deposit_quick) && !StringUtils.EtidIsNull(Et_money_quick)) {
                // The deposit must stay below the quote, and the comparison runs only when both
                // texts parse as numbers. For example, a deposit of 500 with a quote of 500 is
                // rejected, while 499 passes.
                if (StringUtils.isDoubleOrFloat(StringUtils.EtidToStr(Et_money_quick)) && StringUtils.isDoubleOrFloat(StringUtils.EtidToStr(Edit_deposit_quick)) && (Double.parseDouble(StringUtils.EtidToStr(Edit_deposit_quick)) >= Double.parseDouble(StringUtils.EtidToStr(Et_money_quick)))) {
                    ToastUtil.showToast("到车报价不能低于车方定金/押金");
                    return false;
                }
            }
        } else if (step == 1) {
            // Page one of the standard form needs contact, city lines, goods and weight. Invoice
            // mode additionally needs both detail addresses, a settlement choice and a tax choice;
            // otherwise a payer and a payment method are needed.
            if (StringUtils.EtidIsNull(ed_ordername) || StringUtils.EtidIsNull(ed_orderphone)) {
                ToastUtil.showToast("请输入订单联系人姓名和电话");
                return false;
            }
            // 装卸货省市区
            if (StringUtils.EtidIsNull(tv_stance_origin_city) || StringUtils.EtidIsNull(tv_stance_destination_city)) {
                ToastUtil.showToast("请输入装卸货地址");
                return false;
            }
            if (StringUtils.EtidIsNull(choose_GoodsName)) {
                ToastUtil.showToast("请输入货物名称");
                return false;
            }
            if (StringUtils.EtidIsNull(Et_weight)) {
                ToastUtil.showToast("请输入货物总重量");
                return false;
            }
            if (invoiceFlag == 1) {
                if (StringUtils.EtidIsNull(tv_stance_origin_address)) {
                    ToastUtil.showToast("请输入装货详细地址");
                    return false;
                }
                if (StringUtils.EtidIsNull(tv_stance_destination_address)) {
                    ToastUtil.showToast("请输入卸货详细地址");
                    return false;
                }
                if (StringUtils.EtidIsNull(choose_taxName)) {
                    ToastUtil.showToast("请选择结算方式");
                    return false;
                }
                if (!rb_tax_have.isChecked() && !rb_tax_nohave.isChecked()) {
                    ToastUtil.showToast("请选择是否含税");
                    return false;
                }
            } else {
                if (!rb_payer_fa.isChecked() && !rb_payer_shou.isChecked()) {
                    ToastUtil.showToast("请选择付款方");
                    return false;
                }
                if (StringUtils.EtidIsNull(choose_PayName)) {
                    ToastUtil.showToast("请选择付款方式");
                    return false;
                }
            }
            // Side effect: both amounts are stored here for later use by buildStandardOrder and
            // recalculatePrice, which do not read the fields directly.
            receiptAmount = StringUtils.EtidToStr(Edit_hdMoney);
            oilCardAmount = StringUtils.EtidToStr(Edit_oilMoney);
            // 最低到车价格限制
            String money = StringUtils.EtidToStr(Et_money);
            // Quotes under the stored deliveryAmount floor are refused. For example, with a floor
            // of 300, a quote of 250 fails while 300 passes. An empty quote skips this check.
            if (!StringUtils.isNull(money)
                    && Double.parseDouble(money) < SpUtil.getFloat("deliveryAmount")) {
                ToastUtil.showToast("您的价格过低，请输入合理的到车价格");
                return false;
            }
            // 未勾选油卡时不计油卡金额
            if (!cb_stance_OilCard.isChecked()) {
                // An unchecked oil card blanks the amount, so text left in Edit_oilMoney neither
                // fails the next check nor reaches the order.
                oilCardAmount = "";
            }
            // The quote must exceed the oil-card amount. For example, a quote of 800 with an oil
            // card of 800 is rejected.
            if (!StringUtils.isNullNum(money) && !StringUtils.isNullNum(oilCardAmount)) {
                if (Double.parseDouble(money) <= Double.parseDouble(oilCardAmount)) {
                    ToastUtil.showToast("到车报价不能低于油卡金额");
                    return false;
                }
            }
        } else if (step == 2) {
            // 第二页常规验证
            if (StringUtils.EtidIsNull(choose_Time)) {
                ToastUtil.showToast("请选择计划装车时间");
                return false;
            }
            // Page two repeats the quick form's deposit pairing and deposit-below-quote rules,
            // this time on Edit_deposit and the standard refund radios.
            if (!StringUtils.EtidIsNull(Edit_deposit) && (!rb_RefundFlagNo.isChecked() && !rb_RefundFlagOk.isChecked())) {
                ToastUtil.showToast("请选择是否退还定金");
                return false;
            } else if ((rb_RefundFlagNo.isChecked() || rb_RefundFlagOk.isChecked()) && StringUtils.EtidIsNull(Edit_deposit)) {
                ToastUtil.showToast("请输入车方定金/押金");
                return false;
            }
            if (!StringUtils.EtidIsNull(Edit_deposit) && !StringUtils.EtidIsNull(Et_money)) {
                if (StringUtils.isDoubleOrFloat(StringUtils.EtidToStr(Et_money)) && StringUtils.isDoubleOrFloat(StringUtils.EtidToStr(Edit_deposit)) && (Double.parseDouble(StringUtils.EtidToStr(Edit_deposit)) >= Double.parseDouble(StringUtils.EtidToStr(Et_money)))) {
                    ToastUtil.showToast("到车报价不能低于车方定金/押金");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Restyles the destination detail field after a mode change, focus loss or picker result. In
     * invoice mode an empty visible field gets a red hint and underline; otherwise the underline
     * is gray and the hint marks the field optional. A hidden field also hides its underline.
     */
    private void refreshDestHint() {
        // Removes the clear icon. The text watcher adds it back only while the field has text and
        // is being watched.
        tv_stance_destination_address.setCompoundDrawables(null, null, null, null);
        if (invoiceFlag == 1) {
            if (tv_stance_destination_address.getText().length() == 0 && tv_stance_destination_address.getVisibility() == View.VISIBLE) {
                tv_stance_destination_address_line.setVisibility(View.VISIBLE);
                tv_stance_destination_address.setHint("要发票订单需要您填写详细地址");
                tv_stance_destination_address.setHintTextColor(getResources().getColor(R.color.address_hint_red));
                tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.change_red));
            } else if (tv_stance_destination_address.getVisibility() == View.VISIBLE) {
                tv_stance_destination_address_line.setVisibility(View.VISIBLE);
                tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
            } else {
                tv_stance_destination_address_line.setVisibility(View.GONE);
            }
        } else {
            if (tv_stance_destination_address.getVisibility() == View.VISIBLE) {
                tv_stance_destination_address_line.setVisibility(View.VISIBLE);
                tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
            } else {
                tv_stance_destination_address_line.setVisibility(View.GONE);
            }
            // Outside invoice mode the hint and colors are reset unconditionally, so an earlier
            // red state never outlives a switch to non-invoice.
            tv_stance_destination_address.setHint("详细地址(选填)");
            tv_stance_destination_address.setHintTextColor(getResources().getColor(R.color.gray));
            tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
        }
    }

    /**
     * Origin version of refreshDestHint with the same branches. setInvoiceState and the origin
     * picker result call it so the underline color follows invoiceFlag.
     */
    private void refreshOriginHint() {
        tv_stance_origin_address.setCompoundDrawables(null, null, null, null);
        if (invoiceFlag == 1) {
            if (tv_stance_origin_address.getText().length() == 0 && tv_stance_origin_address.getVisibility() == View.VISIBLE) {
                tv_stance_origin_address_line.setVisibility(View.VISIBLE);
                tv_stance_origin_address.setHint("要发票订单需要您填写详细地址");
                tv_stance_origin_address.setHintTextColor(getResources().getColor(R.color.address_hint_red));
                tv_stance_origin_address_line.setBackgroundColor(getResources().getColor(R.color.change_red));
            } else if (tv_stance_origin_address.getVisibility() == View.VISIBLE) {
                tv_stance_origin_address_line.setVisibility(View.VISIBLE);
                tv_stance_origin_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
            } else {
                tv_stance_origin_address_line.setVisibility(View.GONE);
            }
        } else {
            if (tv_stance_origin_address.getVisibility() == View.VISIBLE) {
                tv_stance_origin_address_line.setVisibility(View.VISIBLE);
            } else {
                tv_stance_origin_address_line.setVisibility(View.GONE);
            }
            tv_stance_origin_address.setHint("详细地址(选填)");
            tv_stance_origin_address.setHintTextColor(getResources().getColor(R.color.gray));
            tv_stance_origin_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
        }
    }

    /**
     * Ends address editing: clears focus from either detail field, which runs its focus-loss
     * validation, and dismisses any open suggestion popup. The keyboard is closed only when a
     * popup was showing; onViewClicked closes it separately before calling this.
     */
    private void hideInputPanels() {
        if (tv_stance_origin_address != null && tv_stance_origin_address.hasFocus()) {
            tv_stance_origin_address.clearFocus();
        }
        if (tv_stance_destination_address != null && tv_stance_destination_address.hasFocus()) {
            tv_stance_destination_address.clearFocus();
        }
        if (originTipPopup.isShowing()) {
            originTipPopup.dismiss();
            XUtil.closeSoftKeyboard();
        }
        if (destTipPopup.isShowing()) {
            destTipPopup.dismiss();
            XUtil.closeSoftKeyboard();
        }
    }

    /**
     * Builds the destination suggestion popup. Its list uses destTips through a new adapter, and a
     * tapped row goes to onDestTipClick.
     */
    private void initDestTipPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_address_list, null);
        // The popup is the screen width less 139 dp. For example, on a 1080-px screen at density 3
        // that is about 1080 − 417 = 663 px.
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 139f);
        destTipPopup = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        destTipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // INPUT_METHOD_NEEDED keeps the keyboard usable while the popup is open, so the user can
        // keep typing under the suggestions.
        destTipPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        destTipPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        destTipList = view.findViewById(R.id.address_list_view);
        destTipAdapter = new AddressTipAdapter(this, destTips);
        destTipList.setAdapter(destTipAdapter);
        destTipList.setOnItemClickListener((parent, view1, position, id) -> onDestTipClick(parent, view1, position, id));
    }

    /**
     * Opens the multi-select image picker with request code 17, whose result onActivityResult
     * uploads.
     */
    private void openImagePicker() {
        XUtil.closeSoftKeyboard();
        // Remaining slots out of 3. For example, with 1 photo already uploaded the picker allows 2
        // more.
        int selectCount = 3 - photoUrls.size();
        ImageSelector.builder().useCamera(true).setSingle(false).canPreview(true).setMaxSelectCount(selectCount).start(this, 17);
    }

    /**
     * Origin version of initDestTipPopup, with the same width and input mode, wired to originTips
     * and onOriginTipClick.
     */
    private void initOriginTipPopup() {
        View view = getLayoutInflater().inflate(R.layout.popup_address_list, null);
        int width = DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 139f);
        originTipPopup = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        originTipPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        originTipPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        originTipPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        originTipList = view.findViewById(R.id.address_list_view);
        originTipAdapter = new AddressTipAdapter(this, originTips);
        originTipList.setAdapter(originTipAdapter);
        originTipList.setOnItemClickListener((parent, view1, position, id) -> onOriginTipClick(parent, view1, position, id));
    }

    /**
     * Builds the quick-form order, reading only the quick widgets plus the two endpoint addresses.
     * Invoice is always off, and the channel, line and order-type constants match the standard
     * builder. tv_save calls it after validateInput(0) passes.
     */
    private CreateOrder buildQuickOrder() {
        CreateOrder placeOrder = new CreateOrder();
        // The order number is sent only when editing (orderMode 1). A reorder therefore creates a
        // new order.
        if (orderMode == 1) placeOrder.setOrderNo(orderNo);
        placeOrder.setOrderContactName(StringUtils.EtidToStr(ed_ordername));
        placeOrder.setOrderContactPhone(StringUtils.EtidToStr(ed_orderphone));
        // The presenter converts each AddressBean into the request shape, with separate origin and
        // destination methods for the quick form.
        placeOrder.setSenderAddress(presenter.originToReceive(originAddress));
        placeOrder.setReceiverAddress(presenter.destinationToReceive(destAddress));
        placeOrder.setIsReceipt(cb_quick_Receipt.isChecked() ? "1" : "0");
        placeOrder.setIsOil(cb_quick_OilCard.isChecked() ? "1" : "0");
        // The quick form cannot request an invoice, so haveInvoice is fixed at "0".
        placeOrder.setHaveInvoice("0");
        placeOrder.setIsZhZp(cb_quick_loadcarpic.isChecked() ? "1" : "0");
        placeOrder.setIsXhZp(cb_quick_unloadcarpic.isChecked() ? "1" : "0");
        List<String> array = new ArrayList<>();
        if (cb_quick_Receipt.isChecked()) array.add("要回单");
        if (cb_quick_OilCard.isChecked()) array.add("含油卡");
        goodsInfo bean = new goodsInfo();
        bean.setHighestOfferInfos(array);
        bean.setGoodsName(StringUtils.EtidToStr(choose_GoodsName));
        bean.setGoodsNameId(StringUtils.EtidToStr(choose_Goodsid));
        // isPrice is "0" when no quote was entered, and the empty quote is still converted with
        // StringUtils.changeY2F as highestOffer.
        placeOrder.setIsPrice(StringUtils.isNullNum(StringUtils.EtidToStr(Et_money_quick)) ? "0" : "1");
        bean.setHighestOffer(StringUtils.changeY2F(StringUtils.EtidToStr(Et_money_quick)));
        placeOrder.setGoodsInfo(bean);
        // Weight typed in tons is sent via StringUtils.tonsToKg. The three dimensions typed in
        // meters go via changem2cm.
        bean.setGoodsWeight(StringUtils.tonsToKg(StringUtils.EtidToStr(Et_weight)));
        goodsInfo.overrunInfo overrunInfo = new goodsInfo.overrunInfo();
        overrunInfo.setHigh(StringUtils.changem2cm(StringUtils.EtidToStr(ed_high)));
        overrunInfo.setWidth(StringUtils.changem2cm(StringUtils.EtidToStr(ed_wide)));
        overrunInfo.setLength(StringUtils.changem2cm(StringUtils.EtidToStr(ed_long)));
        bean.setOverrunInfo(overrunInfo);
        // Deposit mapping: rb_RefundFlagNo_quick sends isRefundDeposit "1" and
        // rb_RefundFlagOk_quick sends "0". With neither checked, deposit and flag go as empty
        // strings.
        if (rb_RefundFlagNo_quick.isChecked()) {
            placeOrder.setDeposit(StringUtils.changeY2F(StringUtils.EtidToStr(Edit_deposit_quick)));
            placeOrder.setIsRefundDeposit("1");
        } else if (rb_RefundFlagOk_quick.isChecked()) {
            placeOrder.setDeposit(StringUtils.changeY2F(StringUtils.EtidToStr(Edit_deposit_quick)));
            placeOrder.setIsRefundDeposit("0");
        } else {
            placeOrder.setDeposit("");
            placeOrder.setIsRefundDeposit("");
        }
        placeOrder.setRemark(StringUtils.EtidToStr(ed_remark_quick));
        // isQuickly "1" is what showCreateOrder later reads back into createType to reopen this
        // order in the quick form.
        placeOrder.setIsQuickly("1");
        placeOrder.setOrderType("0");
        placeOrder.setChannel("6");
        placeOrder.setLineId("0");
        return placeOrder;
    }

    /**
     * Wires the form once from initView: deposit hints, photo grid, refund radios,
     * extra-requirement rows, numeric field watchers, tip popups and the address-field listeners.
     * The popups and imageAdapter created here are used by later callbacks, so this must run
     * before them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {

        // A positive stored deliveryDeposit sets both deposit hints to "1~" plus that ceiling
        // formatted by ShipperUtils.unitFormat. Otherwise the hint is "1~10,000" and the watchers
        // apply no ceiling.
        if (SpUtil.getFloat("deliveryDeposit") > 0) {
            Edit_deposit_quick.setHint("1~" + ShipperUtils.unitFormat(StringUtils.CleanPoint(SpUtil.getFloat("deliveryDeposit") + "")));
            Edit_deposit.setHint("1~" + ShipperUtils.unitFormat(StringUtils.CleanPoint(SpUtil.getFloat("deliveryDeposit") + "")));
        } else {
            Edit_deposit_quick.setHint("1~10,000");
            Edit_deposit.setHint("1~10,000");
        }
        // Fetches storage credentials. The reply arrives in showCouponInfo, which builds the
        // transferManager that photo uploads need.
        presenter.loadQcloudKey();


        // Three-column photo grid. A take-photo tile asks for permissions, and a photo tile opens
        // the full-screen viewer at that index.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(this, photoUrls);
        imageAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
            @Override
            public void onTakePhotoClick() {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
                // API 33 and later use READ_MEDIA_IMAGES; older versions ask for the
                // external-storage read/write pair. The camera is requested in both cases.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                // PermissionX first explains why the permissions are needed. The picker opens only
                // when every listed permission is granted; any denial shows a toast.
                PermissionX.init(ShipmentActivity.this).permissions(permissions).explainReasonBeforeRequest().onExplainRequestReason((scope, deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "上传货物照片需要相机和存储权限才能正常使用", "确认", "取消");
                }).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // 预加载图片选择器
                        ImageSelector.preload(ShipmentActivity.this);
                        openImagePicker();
                    } else {
                        ToastUtil.showToast("您拒绝了开启相机和存储权限");
                    }
                });
            }

            @Override
            public void onItemShowImg(View v, int position) {
                ShowPicListActivity.openActivity(ShipmentActivity.this, photoUrls, position);
            }
        });
        rvImage.setAdapter(imageAdapter);
        // Lets a tap on an already-checked refund button uncheck it; see onRadioChecked.
        bindRadioGroup(rgRefund_quick, rb_RefundFlagOk_quick, rb_RefundFlagNo_quick);
        bindRadioGroup(rgRefund, rb_RefundFlagOk, rb_RefundFlagNo);

        // 附加需求区域点击
        rl_oil_card.setOnClickListener(v -> toggleOilCard(v));
        rl_receipt.setOnClickListener(v -> toggleReceipt(v));
        rl_load_pic.setOnClickListener(v -> toggleLoadPic(v));
        rl_unload_pic.setOnClickListener(v -> toggleUnloadPic(v));
        rl_stance_receipt.setOnClickListener(v -> toggleStanceReceipt(v));
        rl_stance_load_pic.setOnClickListener(v -> toggleStanceLoadPic(v));
        rl_stance_unload_pic.setOnClickListener(v -> toggleStanceUnloadPic(v));
        // One shared listener keeps each extra-requirement checkbox's check icon in sync. This
        // covers the toggles and programmatic setChecked calls as well as direct taps.
        CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> onCheckChanged(buttonView, isChecked);
        cb_quick_OilCard.setOnCheckedChangeListener(checkedListener);
        cb_quick_Receipt.setOnCheckedChangeListener(checkedListener);
        cb_quick_loadcarpic.setOnCheckedChangeListener(checkedListener);
        cb_quick_unloadcarpic.setOnCheckedChangeListener(checkedListener);
        cb_stance_Receipt.setOnCheckedChangeListener(checkedListener);
        cb_stance_loadcarpic.setOnCheckedChangeListener(checkedListener);
        cb_stance_unloadcarpic.setOnCheckedChangeListener(checkedListener);
        // Shows the recognize/cancel bar and a highlighted background while the paste box has
        // text, and hides them when it empties. The paste button is hidden either way; onResume
        // decides when to show it again.
        et_addrcopy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    tv_addrPaste.setVisibility(View.GONE);
                    lin_addrBottom.setVisibility(View.VISIBLE);
                    lin_copyaddrbg.setBackground(getResources().getDrawable((R.drawable.light_yellow_solid_6)));
                }
                if (s.length() == 0) {
                    tv_addrPaste.setVisibility(View.GONE);
                    lin_addrBottom.setVisibility(View.GONE);
                    lin_copyaddrbg.setBackground(getResources().getDrawable((R.drawable.light_gray_bg_solid_6)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Quick quote: onTextChanged trims input via keepTwoDecimals with a limit of 7.
        Et_money_quick.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Et_money_quick, 7);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." or any value under 1 empties the field. For example, "0.5" is
                // cleared, and typing a leading "0" clears at once.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Et_money_quick.setText("");
                }

            }
        });
        Edit_deposit_quick.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Edit_deposit_quick, 6);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same lower bound as the quote: "." or anything under 1 clears the field. Values
                // above a positive deliveryDeposit are replaced by that ceiling. That setText re-enters this
                // watcher with the clamped value.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Edit_deposit_quick.setText("");
                } else {
                    if (!StringUtils.isNull(s.toString()) && SpUtil.getFloat("deliveryDeposit") > 0 && Double.parseDouble(s.toString()) > SpUtil.getFloat("deliveryDeposit")) {
                        Edit_deposit_quick.setText(StringUtils.CleanPoint(SpUtil.getFloat("deliveryDeposit") + ""));
                        Edit_deposit_quick.setSelection(Edit_deposit_quick.getText().toString().length());
                    }
                    // The first non-empty deposit auto-selects the "Ok" refund button and shows
                    // its tip text for "0", but only if the user has not chosen one yet.
                    if (s.toString().length() > 0) {
                        if (!rb_RefundFlagNo_quick.isChecked() && !rb_RefundFlagOk_quick.isChecked()) {
                            rb_RefundFlagOk_quick.setChecked(true);
                            presenter.showServiceTip(ShipmentActivity.this, tv_tklctitle_quick, "0");
                            tv_tklctitle_quick.setVisibility(View.VISIBLE);
                        }
                    }
                    // An emptied deposit also clears the refund choice and hides the tip, keeping
                    // the deposit and refund fields paired for validateInput.
                    if (s.toString().length() == 0) {
                        //清除选中效果
                        rgRefund_quick.clearCheck();
                        tv_tklctitle_quick.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Standard deposit field, with the same formatting, bounds and auto-selection rules as the
        // quick deposit, applied to rgRefund and tv_tklctitle.
        Edit_deposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Edit_deposit, 6);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) {
                    Edit_deposit.setText("");
                } else {
                    if (!StringUtils.isNull(s.toString()) && SpUtil.getFloat("deliveryDeposit") > 0 && Double.parseDouble(s.toString()) > SpUtil.getFloat("deliveryDeposit")) {
                        Edit_deposit.setText(StringUtils.CleanPoint(SpUtil.getFloat("deliveryDeposit") + ""));
                        Edit_deposit.setSelection(Edit_deposit.getText().toString().length());
                    }
                    if (s.toString().length() > 0) {
                        if (!rb_RefundFlagNo.isChecked() && !rb_RefundFlagOk.isChecked()) {
                            rb_RefundFlagOk.setChecked(true);
                            presenter.showServiceTip(ShipmentActivity.this, tv_tklctitle, "0");
                            tv_tklctitle.setVisibility(View.VISIBLE);
                        }
                    }
                    if (s.toString().length() == 0) {
                        //清除选中效果
                        rgRefund.clearCheck();
                        tv_tklctitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        Et_batchNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Batch number is capped at 20. For example, typing "25" is replaced by "20", with
                // the cursor moved to the end.
                if (!StringUtils.isNull(editable.toString()) && Double.parseDouble(editable.toString()) > 20) {
                    Et_batchNumber.setText("20");
                    Et_batchNumber.setSelection(Et_batchNumber.getText().toString().length());
                }
            }
        });

        // Total weight in tons: formatting limit 4, minimum 1, maximum 1000. It also drives the
        // quoteCode 2 total.
        Et_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Et_weight, 4);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Values under 1 and a lone "." are wiped, so a weight below one ton cannot be
                // entered.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1)) Et_weight.setText("");
                else {
                    String weightStr = Et_weight.getText().toString().trim();
                    // Above 32 the one-time overrun dialog appears, whichever field triggers it
                    // first.
                    if (!StringUtils.isNull(weightStr) && StringUtils.isDoubleOrFloat(weightStr) && Double.valueOf(Double.parseDouble(weightStr)) > 32 && !overrunWarned) {
                        showOverrunDialog();
                        overrunWarned = true;
                    }
                    // Over 1000 the text is replaced by "1000". That setText re-enters this
                    // watcher, which then takes the else branch. For example, typing 1200 ends at
                    // 1000 with the total recomputed from 1000.
                    if (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) > 1000) {
                        Et_weight.setText("1000");
                        Et_weight.setSelection(Et_weight.getText().toString().length());
                    } else if (quoteCode == 2) {
                        weightValue = weightStr;
                        Et_money.setText(ShipperUtils.ShowMoney(weightValue, weightUnitPrice));
                        Et_moneyInvoice.setText(ShipperUtils.formatMoney(ShipperUtils.ShowMoney(weightValue, weightUnitPrice), ShipperUtils.MoneyUnit.YUAN, false));
                        recalculatePrice();
                    }
                }
            }
        });

        // 长宽高超限提示
        ed_high.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Height: keepTwoDecimals with limit 2.
                EditTextUtil.keepTwoDecimals(ed_high, 2);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // A value starting with "." is wiped. Otherwise a height above 3 raises the
                // one-time overrun dialog. For example, ".5" is cleared and "3.5" warns.
                if (str.length() <= 0 || !TextUtils.equals(str.substring(0, 1), ".")) {
                    String val = ed_high.getText().toString().trim();
                    if (!StringUtils.isNull(val) && StringUtils.isDoubleOrFloat(val) && Double.valueOf(Double.parseDouble(val)) > 3 && !overrunWarned) {
                        showOverrunDialog();
                        overrunWarned = true;
                    }
                } else {
                    ed_high.setText("");
                }
            }
        });

        ed_long.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(ed_long, 2);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.length() <= 0 || !TextUtils.equals(str.substring(0, 1), ".")) {
                    String val = ed_long.getText().toString().trim();
                    // Length uses the same rules as height but warns above 13.
                    if (!StringUtils.isNull(val) && StringUtils.isDoubleOrFloat(val) && Double.valueOf(Double.parseDouble(val)) > 13 && !overrunWarned) {
                        showOverrunDialog();
                        overrunWarned = true;
                    }
                } else {
                    ed_long.setText("");
                }
            }
        });

        ed_wide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(ed_wide, 2);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (str.length() <= 0 || !TextUtils.equals(str.substring(0, 1), ".")) {
                    String val = ed_wide.getText().toString().trim();
                    // Width warns above 3, like height.
                    if (!StringUtils.isNull(val) && StringUtils.isDoubleOrFloat(val) && Double.valueOf(Double.parseDouble(val)) > 3 && !overrunWarned) {
                        showOverrunDialog();
                        overrunWarned = true;
                    }
                } else {
                    ed_wide.setText("");
                }
            }
        });
        // Switching the tax radio relabels the total and reruns the breakdown request.
        rg_ishavatax.setOnCheckedChangeListener((group, checkedId) -> onTaxChanged(group, checkedId));
        cb_stance_OilCard.setOnCheckedChangeListener((buttonView, isChecked) -> onStanceOilChanged(buttonView, isChecked));
        Edit_oilMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Edit_oilMoney, 7);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Oil-card amount: limit 7, and values under 1 are wiped. Its text is read into
                // oilCardAmount only by validateInput, recalculatePrice and the quote click.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1))
                    Edit_oilMoney.setText("");
            }
        });
        Edit_hdMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                EditTextUtil.keepTwoDecimals(Edit_hdMoney, 7);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Receipt amount uses the same bounds. Typing here does not update receiptAmount
                // by itself.
                if (s.toString().equals(".") || (!StringUtils.isNull(s.toString()) && Double.parseDouble(s.toString()) < 1))
                    Edit_hdMoney.setText("");
            }
        });
        // ================================================================
        // 地址Tip 提示 + 搜索
        // ================================================================

        Drawable addrDel = getResources().getDrawable(R.drawable.icon_none_l);
        // The clear icon is 45×45 px. The touch handlers hit-test against its intrinsic width, not
        // these bounds.
        addrDel.setBounds(0, 0, 45, 45);
        initOriginTipPopup();
        initDestTipPopup();
        // A 5 dp slop separates taps from drags on lin_bottom. For example, at density 3 that is
        // 15 px.
        float touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics());
        // A tap (not a drag) anywhere on lin_bottom ends address editing through hideInputPanels.
        findViewById(R.id.lin_bottom).setOnTouchListener((v, event) -> onInputTouch(touchSlop, v, event));

        // Focus loss restyles the field and starts the address-match check; focus gain sets hint
        // styling for the current invoice mode.
        tv_stance_origin_address.setOnFocusChangeListener((v, hasFocus) -> onOriginFocusChange(v, hasFocus));
        tv_stance_destination_address.setOnFocusChangeListener((v, hasFocus) -> onDestFocusChange(v, hasFocus));

        // Taps on the right edge of each detail field act as a clear button; see
        // onOriginClearTouch.
        tv_stance_origin_address.setOnTouchListener((v, event) -> onOriginClearTouch(addrDel, v, event));
        tv_stance_destination_address.setOnTouchListener((v, event) -> onDestClearTouch(addrDel, v, event));

        tv_stance_origin_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipped for a programmatic change; otherwise this shows the clear icon when
                // there is text and starts a suggestion lookup.
                if (suppressAddressWatch) {
                    tv_stance_origin_address.setCompoundDrawables(null, null, s.length() > 0 ? addrDel : null, null);
                    String fullAddr = s.toString().trim();
                    // An empty field clears the suggestions and closes the popup. In invoice mode
                    // the underline turns red as a required-field cue.
                    if (fullAddr.equals("")) {
                        originTips.clear();
                        originTipAdapter.notifyDataSetChanged();
                        if (invoiceFlag == 1) {
                            tv_stance_origin_address_line.setVisibility(View.VISIBLE);
                            tv_stance_origin_address_line.setBackgroundColor(getResources().getColor(R.color.change_red));
                        } else {
                            tv_stance_origin_address_line.setVisibility(View.VISIBLE);
                            tv_stance_origin_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
                        }
                        originTipPopup.dismiss();
                    } else {
                        tv_stance_origin_address_line.setVisibility(View.VISIBLE);
                        tv_stance_origin_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }
                    // Lookups need the district adcode from the address picker. Until one is set,
                    // typing only updates styling.
                    if (originAddress.getAdcode() != null) {
                        originTips.clear();
                        originTipAdapter.notifyDataSetChanged();
                        InputtipsQuery inputtipsQuery = new InputtipsQuery(fullAddr, originAddress.getAdcode());
                        // City limiting confines the AMap input tips to the district given as the
                        // query's city argument.
                        inputtipsQuery.setCityLimit(true);
                        Inputtips inputtips = new Inputtips(ShipmentActivity.this, inputtipsQuery);
                        originTipsCall = inputtips;
                        inputtips.setInputtipsListener((list, i) -> {
                            // Only the reply to the latest request is shown.
                            if (inputtips != originTipsCall) return;
                            // On code 1000 (AMap success), only tips in the same adcode with a POI
                            // id and a latitude become rows. Each row holds the tip's name,
                            // coordinates and district plus address.
                            if (i == 1000) {
                                for (int index = 0; index < list.size(); index++) {
                                    if (originAddress.getAdcode().equals(list.get(index).getAdcode())) {
                                        // Tips without a POI id or latitude are skipped.
                                        if (StringUtils.isNullString(list.get(index).getPoiID()) || StringUtils.isNullString(list.get(index).getPoint().getLatitude() + "")) {
                                            continue;
                                        }
                                        LogUtil.e("zuobiao", list.get(index).getName());
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("name", list.get(index).getName());
                                        hashMap.put("fullLat", list.get(index).getPoint().getLatitude() + "");
                                        hashMap.put("fullLon", list.get(index).getPoint().getLongitude() + "");
                                        hashMap.put("address", list.get(index).getDistrict() + " " + list.get(index).getAddress());
                                        originTips.add(hashMap);
                                    }
                                }
                                originTipAdapter.notifyDataSetChanged();
                                // The popup opens only when the field still has text and at least
                                // one tip survived. A fresh adapter over originTips is set first.
                                // The popup hangs under the underline, shifted 5 dp left.
                                if (s.length() > 0 && originTips.size() > 0) {
                                    originTipAdapter = new AddressTipAdapter(ShipmentActivity.this, originTips);
                                    originTipList.setAdapter(originTipAdapter);
                                    originTipPopup.showAsDropDown(tv_stance_origin_address_line, -DensityUtils.dip2px(ShipmentActivity.this, 5), 0);
                                } else {
                                    originTipPopup.dismiss();
                                }
                            } else {
                                originTips.clear();
                                originTipAdapter.notifyDataSetChanged();
                            }
                        });
                        inputtips.requestInputtipsAsyn();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Turns lookups back on after any change, which ends a suppression set just before
                // a programmatic setText.
                if (!suppressAddressWatch) suppressAddressWatch = true;
            }
        });

        // Destination detail field: the same styling, lookup and stale-reply rules as the origin
        // field, using destAddress, destTips and destTipPopup.
        tv_stance_destination_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressAddressWatch) {
                    tv_stance_destination_address.setCompoundDrawables(null, null, s.length() > 0 ? addrDel : null, null);
                    String fullAddr = s.toString().trim();
                    if (fullAddr.equals("")) {
                        destTips.clear();
                        destTipAdapter.notifyDataSetChanged();
                        if (invoiceFlag == 1) {
                            tv_stance_destination_address_line.setVisibility(View.VISIBLE);
                            tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.change_red));
                        } else {
                            tv_stance_destination_address_line.setVisibility(View.VISIBLE);
                            tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
                        }
                        destTipPopup.dismiss();
                    } else {
                        tv_stance_destination_address_line.setVisibility(View.VISIBLE);
                        tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
                    }

                    if (destAddress.getAdcode() != null) {
                        destTips.clear();
                        destTipAdapter.notifyDataSetChanged();
                        InputtipsQuery inputtipsQuery = new InputtipsQuery(fullAddr, destAddress.getAdcode());
                        inputtipsQuery.setCityLimit(true);
                        Inputtips inputtips = new Inputtips(ShipmentActivity.this, inputtipsQuery);
                        destTipsCall = inputtips;
                        inputtips.setInputtipsListener((list, i) -> {
                            if (inputtips != destTipsCall) return;
                            if (i == 1000) {
                                for (int index = 0; index < list.size(); index++) {
                                    if (destAddress.getAdcode().equals(list.get(index).getAdcode())) {
                                        if (StringUtils.isNullString(list.get(index).getPoiID()) || StringUtils.isNullString(list.get(index).getPoint().getLatitude() + "")) {
                                            continue;
                                        }
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("name", list.get(index).getName());
                                        hashMap.put("fullLat", list.get(index).getPoint().getLatitude() + "");
                                        hashMap.put("fullLon", list.get(index).getPoint().getLongitude() + "");
                                        hashMap.put("address", list.get(index).getDistrict() + " " + list.get(index).getAddress());
                                        destTips.add(hashMap);
                                    }
                                }
                                destTipAdapter.notifyDataSetChanged();
                                if (s.length() > 0 && destTips.size() > 0) {
                                    destTipAdapter = new AddressTipAdapter(ShipmentActivity.this, destTips);
                                    destTipList.setAdapter(destTipAdapter);
                                    destTipPopup.showAsDropDown(tv_stance_destination_address_line, -DensityUtils.dip2px(ShipmentActivity.this, 5), 0);
                                } else {
                                    destTipPopup.dismiss();
                                }
                            } else {
                                destTips.clear();
                                destTipAdapter.notifyDataSetChanged();
                            }
                        });
                        inputtips.requestInputtipsAsyn();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!suppressAddressWatch) suppressAddressWatch = true;
            }
        });
    }

    /**
     * First stage of the address-match check started by searchTips. If any tip shares the chosen
     * adcode the address is accepted; otherwise searchPoi runs a broader POI search. Response
     * codes other than 1000 end the check silently.
     */
    private void onPoiTipsResult(String CAdcode, String fullAddr, String city, String addMode, List<Tip> list, int code) {
        if (code == 1000) {
            boolean cMatch = false;
            for (int index = 0; index < list.size(); index++) {
                if (CAdcode.equals(list.get(index).getAdcode())) {
                    cMatch = true;
                    break;
                }
            }
            if (cMatch) {
                LogUtil.e("dizhi", "初查校验 有 联想地址");
                return;
            } else {
                searchPoi(fullAddr, city, CAdcode, addMode);
            }
        }
    }

    /**
     * Builds the standard order from both pages plus shared state: addresses, quote mode, load
     * times, vehicle and service choices, and photo URLs. validateInput(1) must have run first,
     * because it fills receiptAmount and oilCardAmount, which are read here.
     */
    private CreateOrder buildStandardOrder() {
        CreateOrder placeOrder = new CreateOrder();
        if (orderMode == 1) placeOrder.setOrderNo(orderNo);
        //支持绑定合同
        if (!StringUtils.isNull(contractId)) {
            // The chosen contract is attached as a one-element list only when contractId is
            // non-empty.
            List<bindContract> contractsList = new ArrayList<>();
            contractsList.add(relatedContract);
            placeOrder.setBindContractList(contractsList);
        }
        placeOrder.setOrderContactName(StringUtils.EtidToStr(ed_ordername));
        placeOrder.setOrderContactPhone(StringUtils.EtidToStr(ed_orderphone));
        placeOrder.setBatchNumber(StringUtils.EtidToStr(Et_batchNumber));
        // Writes the typed detail text into the shared AddressBean objects, so those objects are
        // changed even if submission fails.
        originAddress.setDetailAddress(StringUtils.EtidToStr(tv_stance_origin_address));
        destAddress.setDetailAddress(StringUtils.EtidToStr(tv_stance_destination_address));
        // Unlike the quick builder, both endpoints go through presenter.toSendToReceive.
        placeOrder.setSenderAddress(presenter.toSendToReceive(originAddress));
        placeOrder.setReceiverAddress(presenter.toSendToReceive(destAddress));
        goodsInfo bean = new goodsInfo();
        bean.setGoodsName(StringUtils.EtidToStr(choose_GoodsName));
        bean.setGoodsNameId(StringUtils.EtidToStr(choose_Goodsid));
        bean.setGoodsWeight(StringUtils.tonsToKg(StringUtils.EtidToStr(Et_weight)));
        // 长宽高
        goodsInfo.overrunInfo overrunInfo = new goodsInfo.overrunInfo();
        overrunInfo.setHigh(StringUtils.changem2cm(StringUtils.EtidToStr(ed_high)));
        overrunInfo.setWidth(StringUtils.changem2cm(StringUtils.EtidToStr(ed_wide)));
        overrunInfo.setLength(StringUtils.changem2cm(StringUtils.EtidToStr(ed_long)));
        bean.setOverrunInfo(overrunInfo);
        // 定点运输照片/附加需求 — 从复选框读取
        placeOrder.setIsReceipt(cb_stance_Receipt.isChecked() ? "1" : "0");
        placeOrder.setIsOil(cb_stance_OilCard.isChecked() ? "1" : "0");
        // invoiceFlag is sent as text, so "1" means an invoice order.
        placeOrder.setHaveInvoice(invoiceFlag + "");
        placeOrder.setIsZhZp(cb_stance_loadcarpic.isChecked() ? "1" : "0");
        placeOrder.setIsXhZp(cb_stance_unloadcarpic.isChecked() ? "1" : "0");
        List<String> arr = new ArrayList<>();
        if (cb_stance_Receipt.isChecked()) arr.add("要回单");
        if (cb_stance_OilCard.isChecked()) {
            placeOrder.setOilCardAmount(StringUtils.changeY2F(oilCardAmount));
            arr.add("含油卡");
        } else {
            placeOrder.setOilCardAmount("");
        }
        // Invoice orders fix the payer type to "1" and margin to "0". Settlement have_tax sends
        // payType "1" with an empty isWlhyLimit; any other settlement sends payType "2" with
        // taxType.
        if (invoiceFlag == 1) {
            // 开发票数据
            placeOrder.setInvoiceSource("1");
            arr.add("开发票");
            // 结算信息
            placeOrder.setPayerType("1");
            placeOrder.setIsMargin("0");
            // The same have_tax comparison against the settlement text decides both isWlhyLimit
            // and payType.
            placeOrder.setIsWlhyLimit(StringUtils.EtidToStr(choose_taxName).equals(getString(R.string.have_tax)) ? "" : taxType);
            placeOrder.setPayType(StringUtils.EtidToStr(choose_taxName).equals(getString(R.string.have_tax)) ? "1" : "2");
            placeOrder.setFreightHasTax(rb_tax_have.isChecked() ? "1" : "0");   // 0=不含 1=含
            // 回单金额
            if (StringUtils.EtidIsNull(Edit_hdMoney)) {
                placeOrder.setReceiptAmount("");
            } else {
                placeOrder.setReceiptAmount(StringUtils.changeY2F(StringUtils.EtidToStr(Edit_hdMoney)));
            }
        } else {
            // 无发票订单：付款方由用户选择
            placeOrder.setPayerType(rb_payer_fa.isChecked() ? "1" : "2");
            // Non-invoice orders take the payer from the radios ("1" for rb_payer_fa, otherwise
            // "2") and the margin from marginFlag.
            placeOrder.setIsMargin(marginFlag ? "1" : "0");
        }
        // payerWay is "1" only when the payment text equals money_prepay, otherwise "2". Invoice
        // mode sets that text to money_public, so it gets "2".
        placeOrder.setPayerWay(StringUtils.EtidToStr(choose_PayName).equals(getString(R.string.money_prepay)) ? "1" : "2");
        bean.setHighestOfferInfos(arr);
        placeOrder.setIsPrice(StringUtils.isNullNum(StringUtils.EtidToStr(Et_money)) ? "0" : "1");
        bean.setHighestOffer(StringUtils.changeY2F(StringUtils.EtidToStr(Et_money)));
        // 计费方式
        placeOrder.setQuoteCode(quoteCode + "");
        // Quote mode 1 sends empty num and price. Mode 2 sends the typed weight with
        // weightUnitPrice. Mode 3 sends pieceNum with pieceUnitPrice. Mode 0 sets neither. For
        // example, mode 2 with weight 12.5 and unit price 80 sends num "12.5" and price
        // changeY2F("80").
        if (quoteCode == 1) {
            // 一口价
            placeOrder.setNum("");
            placeOrder.setPrice("");
        } else if (quoteCode == 2) {
            // 按重量
            placeOrder.setNum(StringUtils.EtidToStr(Et_weight));
            placeOrder.setPrice(StringUtils.changeY2F(weightUnitPrice));
        } else if (quoteCode == 3) {
            // 按件数
            placeOrder.setNum(pieceNum);
            placeOrder.setPrice(StringUtils.changeY2F(pieceUnitPrice));
        }
        // The picker's "before" date and time are empty unless today was chosen; see
        // showLoadTimePicker.
        placeOrder.setPlanLoadDateBef(planLoadDateBef);
        placeOrder.setPlanLoadTimeBef(planLoadTimeBef);
        placeOrder.setPlanLoadDate(planLoadDate);
        placeOrder.setPlanLoadTime(planLoadTime);
        // The arrival time text is converted to a timestamp with CalendarUtil.dateToStamp.
        placeOrder.setPlanArriveTime(CalendarUtil.dateToStamp(StringUtils.EtidToStr(choose_ArriveTime)));
        // 定金处理
        if (rb_RefundFlagNo.isChecked()) {
            // Same deposit mapping as the quick builder: the "No" radio sends "1", the "Ok" radio
            // sends "0", and neither sends empty strings.
            placeOrder.setDeposit(StringUtils.changeY2F(StringUtils.EtidToStr(Edit_deposit)));
            placeOrder.setIsRefundDeposit("1");
        } else if (rb_RefundFlagOk.isChecked()) {
            placeOrder.setDeposit(StringUtils.changeY2F(StringUtils.EtidToStr(Edit_deposit)));
            placeOrder.setIsRefundDeposit("0");
        } else {
            placeOrder.setDeposit("");
            placeOrder.setIsRefundDeposit("");
        }
        // 已选货车类型列表
        placeOrder.setCarAccessories(carAccessories);
        placeOrder.setVehicleType(vehicleTypes);
        bean.setAdditionalRequirementInfo(additionalRequirement);
        placeOrder.setExpedited(expedited + "");
        placeOrder.setDeliveryType(deliveryType + "");
        // The vehicle requirements object carries the free-text extra, road conditions, lengths
        // and gooseneck types. The vehicle types and accessories go directly on the order.
        CreateOrder.vehicleReq bean1 = new CreateOrder.vehicleReq();
        bean1.carHangOther = vehicleOther;
        bean1.roadConditionList = roadConditions;
        bean1.tcarLengthList = tcarLengths;
        bean1.tcarGooseneckTypeList = tcarGooseneckTypes;
        placeOrder.setRemark(remark);
        ServiceContentResp mServiceContentResp = new ServiceContentResp();
        mServiceContentResp.setLoadUnloadRequireList(loadUnloadRequires);
        mServiceContentResp.setPreventionRequireList(preventionRequires);
        placeOrder.serviceRequirements = mServiceContentResp;

        // Photo-visibility radios: rbpicok sends "0" and rbpicon sends "1". With neither checked,
        // the field is left unset.
        if (rbpicok.isChecked()) {
            bean.setPhotoShowTime("0");
        }
        if (rbpicon.isChecked()) {
            bean.setPhotoShowTime("1");
        }
        bean.setPhotosUrls(photoUrls);
        placeOrder.setLoadTimes(StringUtils.EtidToStr(tv_choose_loadTimes));
        placeOrder.setVehicleRequirementsInfo(bean1);
        placeOrder.setGoodsInfo(bean);
        placeOrder.setOrderType("0");
        placeOrder.setChannel("6");
        placeOrder.setLineId("0");
        placeOrder.setIsQuickly("0");
        return placeOrder;
    }

    /**
     * One-time warning about oversized cargo; the message comes from SpUtil "deliveryOverrun". The
     * negative callback dials the stored deliveryPhone. Both callbacks close the keyboard.
     */
    private void showOverrunDialog() {
        DialogUtils.showDialogTwoButton(this, "提示", SpUtil.getString("deliveryOverrun"), "联系客服", "我知道了", new DialogUtils.OnDialogClickListener() {
            @Override
            public void onNegative(Dialog d, View v) {
                XUtil.closeSoftKeyboard();
                DialogUtils.callPhone(ShipmentActivity.this, SpUtil.getString("deliveryPhone"));
            }

            @Override
            public void onPositive(Dialog d, View v) {
                XUtil.closeSoftKeyboard();
            }
        });
    }

    /**
     * Writes the tapped suggestion's name into the destination field, suppressing the watcher so
     * that this change starts no new lookup.
     */
    private void onDestTipClick(AdapterView<?> parent, View view, int position, long id) {
        tv_stance_destination_address.clearFocus();
        // Must come right before setText, because afterTextChanged re-enables the watcher for
        // later input.
        suppressAddressWatch = false;
        tv_stance_destination_address.setText(destTips.get(position).get("name"));
        destTipPopup.dismiss();
        XUtil.closeSoftKeyboard();
    }

    /**
     * Origin version of onDestTipClick.
     */
    private void onOriginTipClick(AdapterView<?> parent, View view, int position, long id) {
        tv_stance_origin_address.clearFocus();
        suppressAddressWatch = false;
        tv_stance_origin_address.setText(originTips.get(position).get("name"));
        originTipPopup.dismiss();
        XUtil.closeSoftKeyboard();
    }

    /**
     * The row toggles its hidden checkbox. The shared checked listener also sets the icon, so both
     * paths leave them matching.
     */
    private void toggleOilCard(View v) {
        boolean newState = !cb_quick_OilCard.isChecked();
        cb_quick_OilCard.setChecked(newState);
        iv_oil_check.setVisibility(newState ? View.VISIBLE : View.GONE);
    }

    private void toggleReceipt(View v) {
        boolean newState = !cb_quick_Receipt.isChecked();
        cb_quick_Receipt.setChecked(newState);
        iv_receipt_check.setVisibility(newState ? View.VISIBLE : View.GONE);
    }

    /**
     * Tap detector for lin_bottom. DOWN records the start point, and MOVE past the slop marks a
     * drag.
     */
    private boolean onInputTouch(float touchSlop, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                touchMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - touchDownX;
                float dy = event.getY() - touchDownY;
                // For example, with a 15 px slop a 20 px vertical move counts as a drag, so
                // lifting the finger does not close the panels.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) touchMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                // Only a tap with no drag on lin_bottom ends address editing.
                if (!touchMoved) hideInputPanels();
                break;
        }
        // Returns false so the touch still reaches the view's normal handling, such as scrolling.
        return false;
    }

    /**
     * On focus loss: restores the underline, drops the clear icon and popup, restyles, then checks
     * the typed address against the chosen district. On focus gain it applies the invoice-mode or
     * optional hint styling.
     */
    private void onOriginFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (tv_stance_origin_address.getVisibility() == View.VISIBLE)
                tv_stance_origin_address_line.setVisibility(View.VISIBLE);
            else tv_stance_origin_address_line.setVisibility(View.GONE);
            tv_stance_origin_address.setCompoundDrawables(null, null, null, null);
            if (originTipPopup.isShowing()) originTipPopup.dismiss();
            refreshOriginHint();
            // Origin checks are tagged "FBean"; searchPoi uses the tag to know which field to
            // clear.
            searchTips(tv_stance_origin_address.getText().toString(), originAddress.getCityName(), originAddress.getAdcode(), "FBean");
        } else {
            // In invoice mode an empty field shows a red underline while focused, so the required
            // field stays marked as the user edits.
            if (invoiceFlag == 1) {
                if (tv_stance_origin_address.getText().length() == 0)
                    tv_stance_origin_address_line.setBackgroundColor(getResources().getColor(R.color.change_red));
                else
                    tv_stance_origin_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
                tv_stance_origin_address_line.setVisibility(View.VISIBLE);
                tv_stance_origin_address.setHint("要发票订单需要您填写详细地址");
                tv_stance_origin_address.setHintTextColor(getResources().getColor(R.color.address_hint_red));
            } else {
                if (tv_stance_origin_address.getVisibility() == View.VISIBLE)
                    tv_stance_origin_address_line.setVisibility(View.VISIBLE);
                else tv_stance_origin_address_line.setVisibility(View.GONE);
                tv_stance_origin_address.setHint("详细地址(选填)");
                tv_stance_origin_address.setHintTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * Destination version of onOriginFocusChange, tagged "SBean".
     */
    private void onDestFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            if (tv_stance_destination_address.getVisibility() == View.VISIBLE)
                tv_stance_destination_address_line.setVisibility(View.VISIBLE);
            else tv_stance_destination_address_line.setVisibility(View.GONE);
            tv_stance_destination_address.setCompoundDrawables(null, null, null, null);
            if (destTipPopup.isShowing()) destTipPopup.dismiss();
            refreshDestHint();
            searchTips(tv_stance_destination_address.getText().toString(), destAddress.getCityName(), destAddress.getAdcode(), "SBean");
        } else {
            if (invoiceFlag == 1) {
                if (tv_stance_destination_address.getText().length() == 0)
                    tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.change_red));
                else
                    tv_stance_destination_address_line.setBackgroundColor(getResources().getColor(R.color.line_gray));
                tv_stance_destination_address_line.setVisibility(View.VISIBLE);
                tv_stance_destination_address.setHint("要发票订单需要您填写详细地址");
                tv_stance_destination_address.setHintTextColor(getResources().getColor(R.color.address_hint_red));
            } else {
                if (tv_stance_destination_address.getVisibility() == View.VISIBLE)
                    tv_stance_destination_address_line.setVisibility(View.VISIBLE);
                else tv_stance_destination_address_line.setVisibility(View.GONE);
                tv_stance_destination_address.setHint("详细地址(选填)");
                tv_stance_destination_address.setHintTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * Treats an ACTION_UP in the icon-wide strip at the field's right edge as a clear. It empties
     * the text, drops the suggestions and closes the popup.
     */
    private boolean onOriginClearTouch(Drawable addrDel, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int touchX = (int) event.getX();
            // For example, a 600 px field with a 48 px icon clears on taps at x > 552.
            if (touchX > tv_stance_origin_address.getWidth() - addrDel.getIntrinsicWidth()) {
                tv_stance_origin_address.setText("");
                originTips.clear();
                if (originTipPopup.isShowing()) originTipPopup.dismiss();
            }
        }
        // Returns false so the EditText still handles the tap, such as placing the cursor.
        return false;
    }

    /**
     * Destination version of onOriginClearTouch.
     */
    private boolean onDestClearTouch(Drawable addrDel, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int touchX = (int) event.getX();
            if (touchX > tv_stance_destination_address.getWidth() - addrDel.getIntrinsicWidth()) {
                tv_stance_destination_address.setText("");
                destTips.clear();
                if (destTipPopup.isShowing()) destTipPopup.dismiss();
            }
        }
        return false;
    }

    /**
     * Quick-form loading-photo toggle, like toggleOilCard.
     */
    private void toggleLoadPic(View v) {
        boolean newState = !cb_quick_loadcarpic.isChecked();
        cb_quick_loadcarpic.setChecked(newState);
        iv_load_check.setVisibility(newState ? View.VISIBLE : View.GONE);
    }

    private void toggleUnloadPic(View v) {
        boolean newState = !cb_quick_unloadcarpic.isChecked();
        cb_quick_unloadcarpic.setChecked(newState);
        iv_unload_check.setVisibility(newState ? View.VISIBLE : View.GONE);
    }

    /**
     * Standard-form receipt, loading-photo and unloading-photo rows use the same toggle-and-icon
     * pattern, each for its own checkbox.
     */
    private void toggleStanceReceipt(View v) {
        boolean newState = !cb_stance_Receipt.isChecked();
        cb_stance_Receipt.setChecked(newState);
        iv_stance_receipt_check.setVisibility(newState ? View.VISIBLE : View.GONE);
    }

    private void toggleStanceLoadPic(View v) {
        boolean newState = !cb_stance_loadcarpic.isChecked();
        cb_stance_loadcarpic.setChecked(newState);
        iv_stance_load_check.setVisibility(newState ? View.VISIBLE : View.GONE);
    }

    private void toggleStanceUnloadPic(View v) {
        boolean newState = !cb_stance_unloadcarpic.isChecked();
        cb_stance_unloadcarpic.setChecked(newState);
        iv_stance_unload_check.setVisibility(newState ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps each checkbox to its icon and shows the icon exactly while the box is checked.
     * cb_stance_OilCard is not routed here; it has its own listener.
     */
    private void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_quick_OilCard) iv_oil_check.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        else if (id == R.id.cb_quick_Receipt) iv_receipt_check.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        else if (id == R.id.cb_quick_loadcarpic) iv_load_check.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        else if (id == R.id.cb_quick_unloadcarpic) iv_unload_check.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        else if (id == R.id.cb_stance_Receipt) iv_stance_receipt_check.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        else if (id == R.id.cb_stance_loadcarpic) iv_stance_load_check.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        else if (id == R.id.cb_stance_unloadcarpic) iv_stance_unload_check.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the total's label and hints for tax-included or tax-excluded, then asks for a new
     * breakdown.
     */
    private void onTaxChanged(MyRadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_tax_have) {
            tv_jinetip.setText("订单含税报价金额");
            Et_money.setHint("请输入合理的含税金额");
            Et_moneyInvoice.setHint("请输入合理的含税金额");
            recalculatePrice();
        }
        if (checkedId == R.id.rb_tax_nohave) {
            tv_jinetip.setText("订单不含税报价金额");
            Et_money.setHint("请输入合理的到车价格");
            Et_moneyInvoice.setHint("请输入合理的不含税金额");
            recalculatePrice();
        }
    }

    /**
     * Keeps lin_yk hidden whichever way the standard oil-card box changes.
     */
    private void onStanceOilChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) lin_yk.setVisibility(View.GONE);
        else lin_yk.setVisibility(View.GONE);
    }

    /**
     * rb1 is the "Ok" button of a refund group (see bindRadioGroup). Its tips use type "0"; rb2
     * uses "1".
     */
    private void onRadio1Click(RadioGroup group, View v) {
        onRadioChecked(v, group, "rb1");
    }

    private void onRadio2Click(RadioGroup group, View v) {
        onRadioChecked(v, group, "rb2");
    }

    /**
     * Puts a contact's name and phone into the two views and the given AddressBean. type 1 labels
     * the add button for the sender and type 2 for the receiver. Empty name and phone hide the
     * contact row and switch the button to "添加"; otherwise it reads "修改".
     */
    private void fillContactInfo(TextView nameTv, TextView phoneTv, String name, String phone, AddressBean dest, LinearLayout phoneLayout, TextView addBtn, int type) {
        nameTv.setText(name);
        phoneTv.setText(phone);
        dest.setAddressContact(name);
        dest.setContactNumber(phone);
        // Only when both values are empty is the contact row hidden; a name alone still shows it.
        if (StringUtils.isNull(name) && StringUtils.isNull(phone)) {
            phoneLayout.setVisibility(View.GONE);
            if (type == 2) addBtn.setText("添加\n收货人");
            else if (type == 1) addBtn.setText("添加\n发货人");
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            if (type == 2) addBtn.setText("修改\n收货人");
            else if (type == 1) addBtn.setText("修改\n发货人");
        }
    }

    /**
     * Invoice mode shows the formatted Et_moneyInvoice; otherwise the plain Et_money is shown.
     */
    private void setMoneyFieldVisible(boolean showInvoice) {
        if (showInvoice) {
            Et_money.setVisibility(View.GONE);
            Et_moneyInvoice.setVisibility(View.VISIBLE);
        } else {
            Et_money.setVisibility(View.VISIBLE);
            Et_moneyInvoice.setVisibility(View.GONE);
        }
    }

    /**
     * Radio toggle for the refund groups: tapping the same tag twice unchecks the group and hides
     * both tip labels. A new tag checks the tapped button and loads tip text for both labels.
     */
    private void onRadioChecked(View v, RadioGroup group, String tag) {
        // radioTag is shared by both groups, so the repeat test compares against the last tag set
        // by either group.
        if (tag.equals(radioTag)) {
            group.clearCheck();
            radioTag = "-1";
            tv_tklctitle_quick.setVisibility(View.GONE);
            tv_tklctitle.setVisibility(View.GONE);
        } else {
            tv_tklctitle_quick.setVisibility(View.VISIBLE);
            tv_tklctitle.setVisibility(View.VISIBLE);
            radioTag = tag;
            group.check(v.getId());
            // "rb1" loads tip type "0" and "rb2" loads type "1", each for the quick and standard
            // labels.
            if (tag.equals("rb1"))
            {
                presenter.showServiceTip(this, tv_tklctitle_quick, "0");
                presenter.showServiceTip(this, tv_tklctitle, "0");
            }
            if (tag.equals("rb2"))
            {
                presenter.showServiceTip(this, tv_tklctitle_quick, "1");
                presenter.showServiceTip(this, tv_tklctitle, "1");
            }
        }
    }

    /**
     * Contract binding dialog. onIsRelated shows or hides the contract row. onRelatedBean stores
     * the chosen contract; buildStandardOrder attaches it when contractId is non-empty.
     */
    private void showRelatedContractDialog() {
        BottomDialogUtils.OrderRelated(this, relatedContract, new BottomDialogUtils.OnDialogClickListener() {
            @Override
            public void onIsRelated(Boolean isRelated) {
                // When binding is on, the row shows an add prompt until a contract id exists, then
                // the contract and project names.
                if (isRelated) {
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
            public void onRelatedBean(bindContract bindContract) {
                super.onRelatedBean(bindContract);
                // The dialog's contract replaces relatedContract whole; an empty id returns the
                // row to its add state.
                relatedContract = bindContract;
                contractId = bindContract.getContractId();
                if (StringUtils.isNull(contractId)) {
                    tv_related_add.setVisibility(View.VISIBLE);
                    tv_related_xm.setVisibility(View.GONE);
                    tv_related_qy.setVisibility(View.GONE);
                    tv_related_change.setText("添加");
                } else {
                    tv_related_xm.setText(bindContract.getContractName());
                    tv_related_qy.setText(bindContract.getProjectName());
                    tv_related_add.setVisibility(View.GONE);
                    tv_related_xm.setVisibility(View.VISIBLE);
                    tv_related_qy.setVisibility(View.VISIBLE);
                    tv_related_change.setText("修改");
                }
            }
        });
    }

    /**
     * Opens the load day/time picker starting at the last choice, and stores the answer for
     * buildStandardOrder.
     */
    private void showLoadTimePicker() {
        BottomDialogUtils.LoadDayTimesPicker(this, choose_Time, loadDayType, loadTimeIndex, new BottomDialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View view, String startTime, String planLoadTime, int loadDayType, int loadTimeIndex) {
                ShipmentActivity.this.loadDayType = loadDayType;
                ShipmentActivity.this.loadTimeIndex = loadTimeIndex;
                // Only loadDayType 1 fills the "before" fields with today's date and the chosen
                // time; any other day clears them.
                if (loadDayType == 1) {
                    planLoadDateBef = CalendarUtil.getDayStrYMD(0);
                    planLoadTimeBef = planLoadTime;
                } else {
                    planLoadDateBef = "";
                    planLoadTimeBef = "";
                }
                ShipmentActivity.this.planLoadDate = startTime;
                ShipmentActivity.this.planLoadTime = planLoadTime;
                // Prepares the presenter's arrival-time picker from these views. The arrival click
                // later shows presenter.timePicker, and it refuses while choose_Time is empty.
                presenter.showTimePicker(ShipmentActivity.this, choose_ArriveTime, choose_Time);
            }
        });
    }

    /**
     * Requests the invoice price breakdown from the presenter for the current quote mode;
     * showPrice displays the answer. Non-invoice orders do nothing here.
     */
    private void recalculatePrice() {
        if (invoiceFlag != 0) {
            oilCardAmount = Edit_oilMoney.getText().toString().trim();
            String num = "", price = "";
            // Mode 0 or 1 sends the whole total with num "1". Mode 2 sends the weight with
            // weightUnitPrice. Mode 3 sends pieceNum with pieceUnitPrice.
            if (quoteCode == 0 || quoteCode == 1) {
                price = Et_money.getText().toString().trim();
                num = "1";
            }
            if (quoteCode == 2) {
                num = Et_weight.getText().toString().trim();
                price = weightUnitPrice;
            }
            if (quoteCode == 3) {
                price = pieceUnitPrice;
                num = pieceNum;
            }
            // Any missing part zeroes the breakdown and hides its entry: no price, no settlement,
            // a zero price, or a missing or zero count. For example, a total of "0.00" skips the
            // request.
            if (StringUtils.isNullString(price)
                    || choose_taxName.getText().toString().trim().equals("")
                    || Double.parseDouble(price) == 0
                    || StringUtils.isNullString(num)
                    || Double.parseDouble(num) == 0) {
                tv_bottom_dcmoney.setText("0");
                tv_bottom_zfmoney.setText("0");
                tv_bottom_sfmoney.setText("0");
                lin_bottom_mxpop.setVisibility(View.GONE);
                LogUtil.e("不计算");
            } else {
                String name = choose_taxName.getText().toString().trim();
                // Settlement "1" means have_tax and "2" otherwise; the tax flag comes from the
                // radio. Each amount goes with a flag set true when its text is non-empty.
                // receiptAmount is the stored field, not the live Edit_hdMoney text.
                presenter.calculatePrice(
                        name.equals(getString(R.string.have_tax)) ? "1" : "2",
                        rb_tax_have.isChecked() ? "1" : "0", quoteCode + "",
                        StringUtils.changeY2F(price), num, StringUtils.changeY2F(oilCardAmount),
                        StringUtils.isNullString(oilCardAmount) ? false : true,
                        StringUtils.changeY2F(receiptAmount),
                        StringUtils.isNullString(receiptAmount) ? false : true);
            }
        }
    }

    /**
     * Opens the vehicle dialog preloaded with the current choices. On confirm it replaces all the
     * stored choices and rebuilds the choose_Car summary.
     */
    @Override
    public void showVehicle(VehicleResp mVehicleResp) {
        BottomDialogUtils.ShippingNotes(this, deliveryType, expedited, vehicleOther, additionalRequirement, vehicleTypes, carAccessories, tcarLengths, tcarGooseneckTypes, roadConditions, mVehicleResp, new BottomDialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View view, int deliveryType, int expedited, String vehicleOther, String additionalRequirement, List<Goods.Bean> vehicleTypes, List<Goods.Bean> carAccessories, List<Goods.Bean> tcarLengths, List<Goods.Bean> tcarGooseneckTypes, List<Goods.Bean> roadConditions) {
                ShipmentActivity.this.deliveryType = deliveryType;
                ShipmentActivity.this.expedited = expedited;
                ShipmentActivity.this.vehicleOther = vehicleOther;
                ShipmentActivity.this.additionalRequirement = additionalRequirement;
                ShipmentActivity.this.vehicleTypes = vehicleTypes;
                ShipmentActivity.this.carAccessories = carAccessories;
                ShipmentActivity.this.tcarLengths = tcarLengths;
                ShipmentActivity.this.tcarGooseneckTypes = tcarGooseneckTypes;
                ShipmentActivity.this.roadConditions = roadConditions;
                // Summary joins its parts with "|". For example, deliveryType 2, expedited 2 and
                // one vehicle type give "拼车|加急|" followed by that type's text; empty lists and
                // blank texts are left out.
                String Str = "整车";
                if (deliveryType == 2) Str = "拼车";
                if (expedited == 2) Str += "|加急";
                if (vehicleTypes.size() > 0) Str += "|" + StringUtils.List2Str(vehicleTypes);
                if (tcarLengths.size() > 0) Str += "|" + StringUtils.List2Str(tcarLengths);
                if (tcarGooseneckTypes.size() > 0)
                    Str += "|" + StringUtils.List2Str(tcarGooseneckTypes);
                if (carAccessories.size() > 0) Str += "|" + StringUtils.List2Str(carAccessories);
                if (roadConditions.size() > 0) Str += "|" + StringUtils.List2Str(roadConditions);

                if (!StringUtils.isNullString(vehicleOther)) {
                    Str += "|" + vehicleOther;
                }
                if (!StringUtils.isNullString(additionalRequirement)) {
                    Str += "|" + additionalRequirement;
                }
                choose_Car.setText(Str);
            }
        });
    }

    @Override
    protected ShipmentPresenter createPresenter() {
        return new ShipmentPresenter(this);
    }

    /**
     * Handles the order submission reply. An empty id shows a failure toast.
     */
    @Override
    public void showPayUrl(String id) {
        orderId = id;
        if (!id.equals("")) {
            // Non-invoice orders with a margin go to presenter.payDeposit, whose reply arrives in
            // showPayResult. Every other order goes to the pay-result screen under request 1017.
            if (invoiceFlag == 0 && marginFlag) {
                presenter.payDeposit(id);
            } else {
                Intent intent = new Intent(this, OrderPayResultActivity.class);
                intent.putExtra("orderId", id);
                startActivityForResult(intent, 1017);
            }
        } else {
            ToastUtil.showToast("下单失败，请重试");
        }
    }

    /**
     * Takes the endpoint addresses from the presenter. The standard form fills its city lines,
     * contacts and detail fields; both forms then write the one-line summaries used by the quick
     * form.
     */
    @Override
    public void showSenderReceiver(AddressBean sender, AddressBean receiver) {
        originAddress = sender;
        destAddress = receiver;

        // Setting the destination detail text first, with the watcher suppressed, keeps this
        // refill from starting a suggestion lookup.
        if (createType == 0) {
            suppressAddressWatch = false;
            tv_stance_destination_address.setText(receiver.getDetailAddress());
            // 省市区
            tv_stance_origin_city.setText(originAddress.getProvinceName() + " " + originAddress.getCityName() + " " + originAddress.getAreaName());
            tv_stance_destination_city.setText(destAddress.getProvinceName() + " " + destAddress.getCityName() + " " + destAddress.getAreaName());

            // 联系人
            fillContactInfo(tv_stance_origin_name, tv_stance_origin_phone, originAddress.getAddressContact(), originAddress.getContactNumber(), originAddress, lin_stance_origin_phone, tv_stance_origin_add, 1);
            fillContactInfo(tv_stance_destination_name, tv_stance_destination_phone, destAddress.getAddressContact(), destAddress.getContactNumber(), destAddress, lin_stance_destination_phone, tv_stance_destination_add, 2);
            // Re-suppressed because the destination setText above re-enabled the watcher in
            // afterTextChanged.
            suppressAddressWatch = false;
            tv_stance_origin_address.setText(originAddress.getDetailAddress());
            tv_stance_origin_address.setVisibility(View.VISIBLE);
            tv_stance_destination_address.setVisibility(View.VISIBLE);
        } else {
            tv_send_address.setText(originAddress.getOriginProvince() + originAddress.getOriginCity() + originAddress.getOriginArea() + originAddress.getDetailAddress());
            tv_receive_address.setText(destAddress.getDestinationProvince() + destAddress.getDestinationCity() + destAddress.getDestinationArea() + destAddress.getDetailAddress());
        }
        // Written for both forms, so the quick-form summaries stay current even when the standard
        // branch ran.
        tv_send_address.setText(originAddress.getOriginProvince() + originAddress.getOriginCity() + originAddress.getOriginArea() + originAddress.getDetailAddress());
        tv_receive_address.setText(destAddress.getDestinationProvince() + destAddress.getDestinationCity() + destAddress.getDestinationArea() + destAddress.getDetailAddress());
    }

    /**
     * Shows the distance label in both title spots only when the value parses above 1000. For
     * example, "1500" shows "约" plus StringUtils.distanceSizeGl(1500.0), while null, empty or
     * "800" hides both spots.
     */
    @Override
    public void showFeeText(String km) {
        // The null/empty check comes first, so Integer.parseInt never sees an empty string.
        if (StringUtils.isNull(km) || Integer.parseInt(km) <= 1000) {
            tv_titleloc.setVisibility(View.GONE);
            iv_titleloc.setVisibility(View.GONE);
            tv_titleloc_line.setVisibility(View.GONE);
            tv_titleloc1.setVisibility(View.GONE);
            iv_titleloc1.setVisibility(View.GONE);
            tv_titleloc1_line.setVisibility(View.GONE);
        } else {
            tv_titleloc.setText("约" + StringUtils.distanceSizeGl(Double.parseDouble(km)));
            tv_titleloc.setVisibility(View.VISIBLE);
            iv_titleloc.setVisibility(View.VISIBLE);
            tv_titleloc_line.setVisibility(View.VISIBLE);
            tv_titleloc1.setText("约" + StringUtils.distanceSizeGl(Double.parseDouble(km)));
            tv_titleloc1.setVisibility(View.VISIBLE);
            iv_titleloc1.setVisibility(View.VISIBLE);
            tv_titleloc1_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStatusText(String status) {
    }

    /**
     * Lays out the screen for createType. The standard form shows invoice and paste-address
     * sections; the quick form hides the standard blocks and the contract row. Both forms set bold
     * address lines.
     */
    public void refreshViewsByType() {
        boolean isNormal = createType == 0;
        if (isNormal) {
            lin_view_invoice.setVisibility(View.VISIBLE);
            tvTitle.setText("发货信息");
            // When editing, the first button only advances ("下一步"). A new standard order also
            // opens the contract binding dialog at once.
            if (editingOrder) {
                tv_save.setText("下一步");
            } else {
                tv_save.setText("去发货");
                showRelatedContractDialog();
            }
            lin_view_copyaddress.setVisibility(View.VISIBLE);
            lin_shipper_quick.setVisibility(View.GONE);
            bt_assigned.setVisibility(View.GONE);
            tv_hint_weight.setVisibility(View.VISIBLE);
            lin_quick_payment.setVisibility(View.GONE);
        } else {
            lin_view_copyaddress.setVisibility(View.GONE);
            lin_view_invoice.setVisibility(View.GONE);
            tvTitle.setText("快速发货");
            if (editingOrder) {
                tv_save.setText("确认修改");
            } else {
                tv_save.setText("发货");
            }
            lin_shipper_stance.setVisibility(View.GONE);
            lin_stance_payment.setVisibility(View.GONE);
            bt_assigned.setVisibility(View.GONE);
            tv_hint_weight.setVisibility(View.VISIBLE);

            lin_related.setVisibility(View.GONE);
            View_related.setVisibility(View.GONE);
        }
        tv_stance_origin_city.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_stance_destination_city.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_send_address.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_receive_address.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Clears the pricing state only when the invoice mode is about to change: flag true while not
     * in invoice mode, or false while in it. Callers must run it before setInvoiceState, which
     * overwrites invoiceFlag.
     */
    public void resetPriceFields(Boolean flag1) {
        // For example, invoiceFlag 0 with flag true clears; invoiceFlag 1 with flag true keeps the
        // totals.
        if (flag1) {
            if (invoiceFlag != 1) {
                Et_money.setText("");
                Et_moneyInvoice.setText("");
                Edit_oilMoney.setText("");
                // The quote mode falls back to 1 (total only), and the unit prices, piece count
                // and oil-card box are reset with it.
                quoteCode = 1;
                weightUnitPrice = "";
                pieceNum = "";
                pieceUnitPrice = "";
                cb_stance_OilCard.setChecked(false);
            }
        } else {
            if (invoiceFlag != 0) {
                Et_money.setText("");
                Et_moneyInvoice.setText("");
                Edit_oilMoney.setText("");
                quoteCode = 1;
                weightUnitPrice = "";
                pieceNum = "";
                pieceUnitPrice = "";
                cb_stance_OilCard.setChecked(false);
            }
        }
    }

    /**
     * Switches the form between invoice (true) and non-invoice (false). It sets invoiceFlag, the
     * total's visible field, the payment sections and the hint text, then restyles both address
     * fields.
     */
    public void setInvoiceState(Boolean flag1) {
        if (flag1) {
            setMoneyFieldVisible(true);
            lin_InvoiceBaoJia.setVisibility(View.VISIBLE);
            invoiceFlag = 1;
            tv_invoice.setText("要发票");
            lin_fukuanfangshi.setVisibility(View.GONE);
            line_fukuan.setVisibility(View.GONE);
            lin_fukuanfang.setVisibility(View.GONE);
            lin_zhifufangshi.setVisibility(View.VISIBLE);
            line_zhifufangshi.setVisibility(View.VISIBLE);
            lin_havetax.setVisibility(View.VISIBLE);
            // Invoice orders always pay by money_public, so buildStandardOrder sends payerWay "2"
            // for them.
            choose_PayName.setText(getString(R.string.money_public));
            // The hint text comes from SpUtil ("specialPromptToPublic" here, "noNeedPrompt"
            // below), with a built-in fallback when the stored text is empty.
            String deliveryInvoice = SpUtil.getString("specialPromptToPublic");
            if (!StringUtils.isNull(deliveryInvoice)) {
                tv_invoice_hint.setText(deliveryInvoice);
            } else {
                tv_invoice_hint.setText("您选择平台代开发票，需使用发票抬头企业打款给“示例平台” 对公账户");
            }
            if (rb_tax_have.isChecked()) {
                tv_jinetip.setText("订单含税报价金额");
                Et_money.setHint("请输入合理的含税金额");
                Et_moneyInvoice.setHint("请输入合理的含税金额");
            } else if (rb_tax_nohave.isChecked()) {
                tv_jinetip.setText("订单不含税报价金额");
                Et_money.setHint("请输入合理的到车价格");
                Et_moneyInvoice.setHint("请输入合理的不含税金额");
            }
            recalculatePrice();
        } else {
            setMoneyFieldVisible(false);
            Et_money.setHint("请输入合理的到车价格");
            Et_moneyInvoice.setHint("请输入合理的到车价格");
            tv_jinetip.setText("到车报价");
            lin_InvoiceBaoJia.setVisibility(View.GONE);
            tv_invoicePayName.setText("");
            invoiceFlag = 0;
            tv_invoice.setText("不要发票");
            String specialPrompt = SpUtil.getString("noNeedPrompt");
            if (!StringUtils.isNull(specialPrompt)) {
                tv_invoice_hint.setText(specialPrompt);
            } else {
                tv_invoice_hint.setText("您未选择平台代开发票，如需发票，请自行与司机协商");
            }
            lin_fukuanfangshi.setVisibility(View.VISIBLE);
            line_fukuan.setVisibility(View.VISIBLE);
            lin_fukuanfang.setVisibility(View.VISIBLE);
            lin_zhifufangshi.setVisibility(View.GONE);
            line_zhifufangshi.setVisibility(View.GONE);
            lin_havetax.setVisibility(View.GONE);
        }
        // Invoice mode makes the detail addresses required, so both underline styles follow
        // invoiceFlag.
        refreshOriginHint();
        refreshDestHint();
    }

    /**
     * Refills the form from an order fetched for editing or reordering. It switches createType to
     * the order's form, then restores that form's fields, money amounts, addresses, quote mode,
     * invoice state, deposit, vehicle and service choices, photos and contract.
     */
    @Override
    public void showCreateOrder(XBaseBean<CreateOrder> baseBean) {
        // Set first so that the weight and dimension setText calls below raise no overrun dialog.
        overrunWarned = true;
        CreateOrder bean = baseBean.result;
        ed_ordername.setText(bean.orderContactName);
        ed_orderphone.setText(bean.orderContactPhone);
        choose_Goodsid.setText(bean.getGoodsInfo().getGoodsNameId());
        choose_GoodsName.setText(bean.getGoodsInfo().getGoodsName());
        // The order's isQuickly value decides the form, replacing the intent's cratetype.
        createType = Integer.parseInt(bean.getIsQuickly());
        // Stored weight and dimensions are converted back to tons and meters for display.
        Et_weight.setText(StringUtils.kgToTons(bean.getGoodsInfo().getGoodsWeight()));
        ed_high.setText(StringUtils.changecm2m(bean.getGoodsInfo().getOverrunInfo().getHigh()));
        ed_wide.setText(StringUtils.changecm2m(bean.getGoodsInfo().getOverrunInfo().getWidth()));
        ed_long.setText(StringUtils.changecm2m(bean.getGoodsInfo().getOverrunInfo().getLength()));
        LogUtil.e("再来一担修改订单--装卸货照片");
        // 回显
        if (createType == 0) {
            taxType = bean.isWlhyLimit;
            // 附加需求回显
            cb_stance_loadcarpic.setChecked("1".equals(bean.isZhZp));
            cb_stance_unloadcarpic.setChecked("1".equals(bean.isXhZp));
            cb_stance_Receipt.setChecked("1".equals(bean.isReceipt));
            iv_stance_load_check.setVisibility(cb_stance_loadcarpic.isChecked() ? View.VISIBLE : View.GONE);
            iv_stance_unload_check.setVisibility(cb_stance_unloadcarpic.isChecked() ? View.VISIBLE : View.GONE);
            iv_stance_receipt_check.setVisibility(cb_stance_Receipt.isChecked() ? View.VISIBLE : View.GONE);

            // A stored offer that is empty or "0" leaves the totals empty with the default hint.
            if (!StringUtils.isNullString(bean.getGoodsInfo().getHighestOffer()) && !"0".equalsIgnoreCase(bean.getGoodsInfo().getHighestOffer())) {
                Et_money.setText(StringUtils.changeF2Y(bean.getGoodsInfo().getHighestOffer()));
                Et_moneyInvoice.setText(ShipperUtils.formatMoney(StringUtils.changeF2Y(bean.getGoodsInfo().getHighestOffer()), ShipperUtils.MoneyUnit.YUAN, false));
            } else {
                Et_money.setHint("请输入合理的到车价格");
                Et_moneyInvoice.setHint("请输入合理的到车价格");
            }
            // Margin, payer and payment method come back from "1"/"2" codes, the reverse of
            // buildStandardOrder's mapping.
            marginFlag = bean.getIsMargin().equals("1");
            if (bean.getPayerType().equals("1")) {
                rb_payer_fa.setChecked(true);
            } else if (bean.getPayerType().equals("2")) {
                rb_payer_shou.setChecked(true);
            }
            if (bean.getPayerWay().equals("1")) {
                choose_PayName.setText(getString(R.string.money_prepay));
            } else if (bean.getPayerWay().equals("2")) {
                choose_PayName.setText(getString(R.string.money_public));
            }
            if (bean.getReceiptAmount() != null && !bean.getReceiptAmount().toString().isEmpty()) {
                receiptAmount = StringUtils.changeF2Y(bean.getReceiptAmount());
                Edit_hdMoney.setText(receiptAmount);
            }
            if (bean.getIsOil().equals("1")) {
                cb_stance_OilCard.setChecked(true);
                oilCardAmount = StringUtils.changeF2Y(bean.getOilCardAmount());
                Edit_oilMoney.setText(oilCardAmount);
                lin_yk.setVisibility(View.GONE);
            } else {
                cb_stance_OilCard.setChecked(false);
            }
            if (orderMode == 1) {
                lin_batchNumber.setVisibility(View.GONE);
                lin_view_invoice.setVisibility(View.GONE);
            }
            // Passes the stored addresses to the presenter, which feeds them back into the form.
            presenter.sendAddresses(bean.getSenderAddress(), bean.getReceiverAddress());
            // Mode 2 restores weightUnitPrice and mode 3 restores the piece count and unit price,
            // all converted with StringUtils.changeF2Y.
            if (bean.getQuoteCode() != null) {
                quoteCode = Integer.parseInt(bean.getQuoteCode());
                if (quoteCode == 2) {
                    weightUnitPrice = StringUtils.changeF2Y(bean.getPrice());
                } else if (quoteCode == 3) {
                    pieceNum = bean.getNum();
                    pieceUnitPrice = StringUtils.changeF2Y(bean.getPrice());
                }
            }
            // payType "1" restores have_tax and "2" restores no_tax; any other value resets
            // pricing. setInvoiceState runs last so the hints match the restored tax radio.
            if (bean.getHaveInvoice().equals("1")) {
                if (bean.getPayType().equals("1")) {
                    choose_taxName.setText(getString(R.string.have_tax));
                } else if (bean.getPayType().equals("2")) {
                    choose_taxName.setText(getString(R.string.no_tax));
                } else {
                    resetPriceFields(true);
                }
                if (bean.getFreightHasTax().equals("1")) {
                    rb_tax_have.setChecked(true);
                } else {
                    rb_tax_have.setChecked(false);
                }
                // resetPriceFields(true) above runs while invoiceFlag may still be 0, so it can
                // clear the restored totals before invoice mode turns on.
                setInvoiceState(true);
            } else {
                setInvoiceState(false);
            }
            // isRefundDeposit "1" checks the "No" radio and "0" the "Ok" radio, matching the
            // builders; anything else leaves no deposit.
            if (bean.getIsRefundDeposit().equals("1")) {
                rb_RefundFlagNo.setChecked(true);
                presenter.showServiceTip(this, tv_tklctitle, "1");
                Edit_deposit.setText(StringUtils.changeF2Y(bean.getDeposit()));
                tv_tklctitle.setVisibility(View.VISIBLE);
            } else if (bean.getIsRefundDeposit().equals("0")) {
                rb_RefundFlagOk.setChecked(true);
                presenter.showServiceTip(this, tv_tklctitle, "0");
                tv_tklctitle.setVisibility(View.VISIBLE);
                Edit_deposit.setText(StringUtils.changeF2Y(bean.getDeposit()));
            } else {
                tv_tklctitle.setVisibility(View.GONE);
                Edit_deposit.setText("");
            }
            if (bean.getGoodsInfo().getPhotoShowTime().equals("1")) {
                rbpicon.setChecked(true);
            } else {
                rbpicok.setChecked(true);
            }
            // The vehicle and service lists are taken from the loaded order as they are, replacing
            // the current objects.
            carAccessories = bean.getCarAccessories();
            vehicleTypes = bean.getVehicleType();
            additionalRequirement = bean.getGoodsInfo().getAdditionalRequirementInfo();
            vehicleOther = bean.getVehicleRequirementsInfo().carHangOther;
            expedited = bean.getExpedited().equals("") ? 0 : Integer.parseInt(bean.getExpedited());
            deliveryType = bean.getDeliveryType().equals("") ? 0 : Integer.parseInt(bean.getDeliveryType());
            roadConditions = bean.getVehicleRequirementsInfo().roadConditionList;
            tcarLengths = bean.getVehicleRequirementsInfo().tcarLengthList;
            tcarGooseneckTypes = bean.getVehicleRequirementsInfo().tcarGooseneckTypeList;
            loadUnloadRequires = bean.serviceRequirements.getLoadUnloadRequireList();
            preventionRequires = bean.serviceRequirements.getPreventionRequireList();
            remark = bean.getRemark();

            // Service summary: for example, load requirement "A", prevention "B" and remark "C"
            // give "A|B|C"; with only a remark it is just "C".
            String Str = "";
            if (loadUnloadRequires.size() > 0) {
                Str = StringUtils.List2Stri(loadUnloadRequires);
            }
            if (preventionRequires.size() > 0) {
                Str = loadUnloadRequires.size() == 0 ? StringUtils.List2Stri(preventionRequires) : Str + "|" + StringUtils.List2Stri(preventionRequires);
            }
            if (!StringUtils.isNullString(remark)) {
                Str = loadUnloadRequires.size() == 0 && preventionRequires.size() == 0 ? remark : Str + "|" + remark;
            }
            choose_service.setText(Str);

            tv_choose_loadTimes.setText(bean.getLoadTimes());
            // Appends the order's photos to any already in photoUrls.
            photoUrls.addAll(bean.getGoodsInfo().getPhotosUrls());
            imageAdapter.refresh(photoUrls);
            imageAdapter.notifyDataSetChanged();
            String Str1 = "整车";
            if (deliveryType == 2) Str1 = "拼车";
            if (expedited == 2) Str1 += "|加急";
            if (vehicleTypes.size() > 0) Str1 += "|" + StringUtils.List2Str(vehicleTypes);
            if (tcarLengths.size() > 0) Str1 += "|" + StringUtils.List2Str(tcarLengths);
            if (tcarGooseneckTypes.size() > 0)
                Str1 += "|" + StringUtils.List2Str(tcarGooseneckTypes);
            if (carAccessories.size() > 0) Str1 += "|" + StringUtils.List2Str(carAccessories);
            if (roadConditions.size() > 0) Str1 += "|" + StringUtils.List2Str(roadConditions);
            if (!StringUtils.isNullString(vehicleOther)) {
                Str1 += "|" + vehicleOther;
            }
            if (!StringUtils.isNullString(additionalRequirement)) {
                Str1 += "|" + additionalRequirement;
            }
            choose_Car.setText(Str1);
            // Contract controls apply only when editing. The server flag decides whether the row
            // shows, and a zero modify flag hides the change button.
            if (orderMode == 1) {
                if (bean.getShowBindSupplyContract() == 1) {
                    lin_related.setVisibility(View.VISIBLE);
                    View_related.setVisibility(View.VISIBLE);
                    if (bean.getBindContractList().size() > 0) {
                        relatedContract = bean.getBindContractList().get(0);
                        contractId = bean.getBindContractList().get(0).getContractId();
                        tv_related_xm.setText(bean.getBindContractList().get(0).getContractName());
                        tv_related_qy.setText(bean.getBindContractList().get(0).getProjectName());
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
                    // getBindSupplyContractIsModify() == 0 hides rel_related_change, so the bound
                    // contract cannot be changed.
                    if (bean.getBindSupplyContractIsModify() == 0)
                        rel_related_change.setVisibility(View.GONE);
                    else
                        rel_related_change.setVisibility(View.VISIBLE);
                } else {
                    lin_related.setVisibility(View.GONE);
                    View_related.setVisibility(View.GONE);
                }
            }
        } else {
            View_related.setVisibility(View.GONE);
            lin_related.setVisibility(View.GONE);
            // The quick form restores its checkboxes and icons, addresses with detail, the quote
            // and the deposit pair. invoiceFlag is forced to 0.
            cb_quick_OilCard.setChecked(bean.getIsOil().equals("1") ? true : false);
            cb_quick_Receipt.setChecked(bean.getIsReceipt().equals("1") ? true : false);
            cb_quick_loadcarpic.setChecked(bean.isZhZp.equals("1") ? true : false);
            cb_quick_unloadcarpic.setChecked(bean.isXhZp.equals("1") ? true : false);
            iv_oil_check.setVisibility(cb_quick_OilCard.isChecked() ? View.VISIBLE : View.GONE);
            iv_receipt_check.setVisibility(cb_quick_Receipt.isChecked() ? View.VISIBLE : View.GONE);
            iv_load_check.setVisibility(cb_quick_loadcarpic.isChecked() ? View.VISIBLE : View.GONE);
            iv_unload_check.setVisibility(cb_quick_unloadcarpic.isChecked() ? View.VISIBLE : View.GONE);
            // The quick form uses the presenter's with-detail address path, unlike the standard
            // branch.
            presenter.sendAddressesWithDetail(bean.getSenderAddress(), bean.getReceiverAddress());
            invoiceFlag = 0;
            Et_money_quick.setText(StringUtils.changeF2Y(bean.getGoodsInfo().getHighestOffer()));
            if (bean.getIsRefundDeposit().equals("1")) {
                rb_RefundFlagNo_quick.setChecked(true);
                tv_tklctitle_quick.setVisibility(View.VISIBLE);
                presenter.showServiceTip(this, tv_tklctitle_quick, "1");
                Edit_deposit_quick.setText(StringUtils.changeF2Y(bean.getDeposit()));
            } else if (bean.getIsRefundDeposit().equals("0")) {
                rb_RefundFlagOk_quick.setChecked(true);
                presenter.showServiceTip(this, tv_tklctitle_quick, "0");
                tv_tklctitle_quick.setVisibility(View.VISIBLE);
                Edit_deposit_quick.setText(StringUtils.changeF2Y(bean.getDeposit()));
            } else {
                tv_tklctitle_quick.setVisibility(View.GONE);
                Edit_deposit_quick.setText("");
            }
            ed_remark_quick.setText(bean.getRemark());
        }
        // Both forms end by showing the order's distance.
        showFeeText(bean.getDistance());
    }

    /**
     * Upload success: closes the progress dialog, appends the new URLs and refreshes the grid.
     */
    @Override
    public void showImages(ArrayList<String> urls) {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        // Appends, so earlier photos stay; openImagePicker counts all of them against the limit of
        // 3.
        photoUrls.addAll(urls);
        imageAdapter.refresh(photoUrls);
        // notifyDataSetChanged is posted to the main thread with runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Result of address recognition. Type 1 fills the origin and type 2 the destination. Any other
     * type opens a review dialog that either applies the result or re-runs recognition with the
     * edited text.
     */
    @Override
    public void showAiAddressAt(AiAddressBean aiAddressBean, Integer type) {
        if (type == 1) {
            applyAiAddress(true, aiAddressBean, aiAddressBean.getPerson(), aiAddressBean.getPhonenum());
        } else if (type == 2) {
            applyAiAddress(false, aiAddressBean, aiAddressBean.getPerson(), aiAddressBean.getPhonenum());
        } else {
            // Reached from the paste box's recognize button, which passes type 0.
            BottomDialogUtils.AiAddressDialog(this, true, aiAddressBean, new BottomDialogUtils.OnDialogClickListener() {
                @Override
                public void on_AiAddress(Boolean actionCopy, Boolean seek, AiAddressBean aiAddressBean, String ais_name, String ais_phone) {
                    XUtil.clearClipboard(ShipmentActivity.this);
                    et_addrcopy.setText("");
                    et_addrcopy.clearFocus();

                    // With seek set, the edited name, phone and address are sent back for
                    // recognition, returning as type 1 (origin) or 2 (destination) depending on
                    // actionCopy. Without it, the dialog's data is applied directly. The paste box
                    // and clipboard are cleared first.
                    if (seek) {
                        if (actionCopy) {
                            presenter.recognizeAddress(ais_name + " " + ais_phone + " " + aiAddressBean.getEditAddress(), 1);
                        } else {
                            presenter.recognizeAddress(ais_name + " " + ais_phone + " " + aiAddressBean.getEditAddress(), 2);
                        }
                    } else {
                        applyAiAddress(actionCopy, aiAddressBean, ais_name, ais_phone);
                    }
                }
            });
        }
    }

    /**
     * Goods picker: the chosen goods replace selectedGoods, set the name and id views, and prefill
     * the dimensions.
     */
    @Override
    public void showGoodsNames(List<GoodsName> data) {
        BottomDialogUtils.goodsInfoDialog(this, data, selectedGoods, new BottomDialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, GoodsInfo bean) {
                selectedGoods = bean;
                choose_Goodsid.setText(selectedGoods.getId());
                choose_GoodsName.setText(selectedGoods.getName());
                // A zero dimension leaves its field empty instead of showing 0.
                ed_high.setText(selectedGoods.getHeightV2() == 0 ? "" : selectedGoods.getHeightV2() + "");
                ed_wide.setText(selectedGoods.getWidthV2() == 0 ? "" : selectedGoods.getWidthV2() + "");
                ed_long.setText(selectedGoods.getLengthV2() == 0 ? "" : selectedGoods.getLengthV2() + "");
            }
        });
    }

    /**
     * Service requirements dialog, preloaded with the current remark and lists. On confirm it
     * stores them and rebuilds the choose_service summary.
     */
    @Override
    public void showServiceContent(ServiceContentResp Resp) {
        BottomDialogUtils.serviceContentDialog(this, remark, preventionRequires, loadUnloadRequires, Resp, new BottomDialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View view) {
            }

            @Override
            public void onPositive(Dialog dialog, View view, String remark, List<PreventionRequire> preventionRequires, List<PreventionRequire> loadUnloadRequires) {
                ShipmentActivity.this.remark = remark;
                ShipmentActivity.this.preventionRequires.clear();
                ShipmentActivity.this.loadUnloadRequires.clear();
                ShipmentActivity.this.preventionRequires.addAll(preventionRequires);
                ShipmentActivity.this.loadUnloadRequires.addAll(loadUnloadRequires);
                // Summary rules: load requirements, then prevention requirements, then the remark,
                // joined by "|" and skipping empty parts. For example, only prevention "B" gives
                // "B".
                String Str = "";
                if (ShipmentActivity.this.loadUnloadRequires.size() > 0) {
                    Str = StringUtils.List2Stri(ShipmentActivity.this.loadUnloadRequires);
                }
                if (ShipmentActivity.this.preventionRequires.size() > 0) {
                    Str = ShipmentActivity.this.loadUnloadRequires.size() == 0 ? StringUtils.List2Stri(ShipmentActivity.this.preventionRequires) : Str + "|" + StringUtils.List2Stri(ShipmentActivity.this.preventionRequires);
                }
                if (!StringUtils.isNullString(ShipmentActivity.this.remark)) {
                    Str = ShipmentActivity.this.loadUnloadRequires.size() == 0 && ShipmentActivity.this.preventionRequires.size() == 0 ? ShipmentActivity.this.remark : Str + "|" + ShipmentActivity.this.remark;
                }
                choose_service.setText(Str);
            }
        });
    }

    /**
     * Builds the COS transfer client for photo uploads in the ap-beijing region from the
     * credentials fetched by loadQcloudKey. Until this runs, transferManager is null.
     */
    @Override
    public void showCouponInfo(String mCosAppId, String mCosSecretId, String mCosSecretKey) {
        CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(ShipmentActivity.this, "ap-beijing", mCosAppId, mCosSecretId, mCosSecretKey, true);
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        transferManager = new TransferManager(cosXmlService, transferConfig);
    }

    /**
     * Upload failure: closes the progress dialog and shows a retry toast.
     */
    @Override
    public void showEmpty() {
        if (loadingView != null && loadingView.isShowing()) loadingView.dismiss();
        ToastUtil.showToast("货物照片上传失败，请重试");
    }

    /**
     * Applies a recognized address to the origin (actionCopy true) or destination (false). It
     * builds a fresh AddressBean, so earlier adcode, coordinates and contact are dropped. It then
     * fills the contact, the city line and the detail text.
     */
    public void applyAiAddress(Boolean actionCopy, AiAddressBean aiAddressBean, String name, String phone) {
        if (actionCopy) {
            // The new bean gets province, city, county, detail, county adcode and coordinates from
            // the recognition result.
            originAddress = new AddressBean();
            originAddress.setProvinceName(aiAddressBean.getProvince());
            originAddress.setCityName(aiAddressBean.getCity());
            originAddress.setAreaName(aiAddressBean.getCounty());
            originAddress.setDetailAddress(aiAddressBean.getDetail());
            originAddress.setAdcode(aiAddressBean.getCountyCode());
            originAddress.setLongitude(aiAddressBean.getLng());
            originAddress.setLatitude(aiAddressBean.getLat());
            fillContactInfo(tv_stance_origin_name, tv_stance_origin_phone, name, phone, originAddress, lin_stance_origin_phone, tv_stance_origin_add, 1);
            tv_stance_origin_city.setText(originAddress.getProvinceName() + " " + originAddress.getCityName() + " " + originAddress.getAreaName());
            tv_stance_origin_address.setVisibility(View.VISIBLE);
            tv_stance_origin_address.clearFocus();
            // Suppresses the watcher so that writing the recognized detail starts no suggestion
            // lookup.
            suppressAddressWatch = false;
            tv_stance_origin_address.setText(originAddress.getDetailAddress());
        } else {
            destAddress = new AddressBean();
            destAddress.setProvinceName(aiAddressBean.getProvince());
            destAddress.setCityName(aiAddressBean.getCity());
            destAddress.setAreaName(aiAddressBean.getCounty());
            destAddress.setDetailAddress(aiAddressBean.getDetail());
            destAddress.setAdcode(aiAddressBean.getCountyCode());
            destAddress.setLongitude(aiAddressBean.getLng());
            destAddress.setLatitude(aiAddressBean.getLat());
            fillContactInfo(tv_stance_destination_name, tv_stance_destination_phone, name, phone, destAddress, lin_stance_destination_phone, tv_stance_destination_add, 2);
            tv_stance_destination_city.setText(destAddress.getProvinceName() + " " + destAddress.getCityName() + " " + destAddress.getAreaName());
            tv_stance_destination_address.setVisibility(View.VISIBLE);
            tv_stance_destination_address.clearFocus();
            suppressAddressWatch = false;
            tv_stance_destination_address.setText(destAddress.getDetailAddress());
        }
    }

    /**
     * Pays the deposit through WeChat Pay with the server's signed parameters. Cancel, failure and
     * success all open the pay-result screen under request 1017 with orderId; only cancel and
     * failure show a toast.
     */
    @Override
    public void showPayResult(XBaseBean<OrderPay> baseBean) {
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
        wxPayInfoImpli.setTimestamp(baseBean.result.getTimestamp());
        wxPayInfoImpli.setSign(baseBean.result.getSign());
        wxPayInfoImpli.setPrepayId(baseBean.result.getPrepayId());
        wxPayInfoImpli.setPartnerid(baseBean.result.getMchId());
        wxPayInfoImpli.setAppid(baseBean.result.getAppId());
        wxPayInfoImpli.setNonceStr(baseBean.result.getNonceStr());
        // "Sign=WXPay" is the fixed package value the WeChat Pay SDK expects.
        wxPayInfoImpli.setPackageValue("Sign=WXPay");
        EasyPay.pay(wxPay, ShipmentActivity.this, wxPayInfoImpli, new IPayCallback() {
            @Override
            public void cancel() {
                ToastUtil.showToast("您已取消付款!");
                Intent intent = new Intent(ShipmentActivity.this, OrderPayResultActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 1017);
            }

            @Override
            public void failed(int code, String errorMsg) {
                ToastUtil.showToast("支付失败!");
                Intent intent = new Intent(ShipmentActivity.this, OrderPayResultActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 1017);
            }

            @Override
            public void success() {
                Intent intent = new Intent(ShipmentActivity.this, OrderPayResultActivity.class);
                intent.putExtra("orderId", orderId);
                startActivityForResult(intent, 1017);
            }
        });

    }

    /**
     * Applies profile defaults to a new standard order: invoice mode, photo and receipt
     * requirements, and a settlement of no_tax when isWlhyLimit is "2". It also shows or hides the
     * copy-address badge.
     */
    @Override
    public void showUserInfo(UserInfo bean) {
        // Skipped for quick orders and whenever orderNo is set, so edits and reorders keep their
        // loaded values.
        if ((createType == 0) && StringUtils.isNullString(orderNo)) {
            setInvoiceState(bean.haveInvoice != 0);
            // 附加需求
            cb_stance_loadcarpic.setChecked(bean.haveLoadingPhoto != 0);
            cb_stance_unloadcarpic.setChecked(bean.haveUnloadingPhoto != 0);
            cb_stance_Receipt.setChecked(bean.haveReceipt != 0);
            iv_stance_load_check.setVisibility(cb_stance_loadcarpic.isChecked() ? View.VISIBLE : View.GONE);
            iv_stance_unload_check.setVisibility(cb_stance_unloadcarpic.isChecked() ? View.VISIBLE : View.GONE);
            iv_stance_receipt_check.setVisibility(cb_stance_Receipt.isChecked() ? View.VISIBLE : View.GONE);
            if (bean.isWlhyLimit != null) {
                if (bean.isWlhyLimit.equals("2")) {
                    taxType = "2";
                    choose_taxName.setText(getString(R.string.no_tax));
                }
            }
            // The badge follows the stored COPYADDRESICON flag.
            if (SpUtil.getBoolean("COPYADDRESICON")) {
                iv_copy_newiocn.setVisibility(View.VISIBLE);
            } else {
                iv_copy_newiocn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Makes both buttons of a refund group toggleable through onRadioChecked. rb1 is passed the
     * "Ok" button and rb2 the "No" button.
     */
    public void bindRadioGroup(RadioGroup parent, RadioButton rb1, RadioButton rb2) {
        rb1.setOnClickListener(v -> onRadio1Click(parent, v));
        rb2.setOnClickListener(v -> onRadio2Click(parent, v));
    }

    /**
     * Shows the deposit refund explanation loaded for the tip label's current choice.
     */
    @Override
    public void showDepositMsg(DepositMsg msg, int index) {
        DialogUtils.ReturnProcess(ShipmentActivity.this, msg, index);
    }

    /**
     * Loads the user check and the payment description text with false. choose_PayName loads the
     * same description with true.
     */
    @Override
    protected void initData() {
        presenter.checkUserInfo();
        presenter.loadDescriptionInfo(false);
    }

    /**
     * Sets up the screen from the intent: the "cratetype" extra picks the form. "BEAN" holds an
     * order number to load, and "TYPE" marks editing instead of reordering. It then wires
     * listeners and lays out the form.
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.bar_theme).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        title_phone.setVisibility(View.GONE);
        // Reads extras without a null check, so the launching intent must carry a bundle.
        createType = getIntent().getExtras().getInt("cratetype");
        // Empty addresses first, so handlers that read the adcode before any picker result find an
        // object.
        destAddress = new AddressBean();
        originAddress = new AddressBean();
        // With BEAN plus TYPE the order is edited (orderMode 1); with BEAN alone it is repeated as
        // a new order (orderMode 0). Without BEAN the contact fields are filled from the user
        // profile.
        if (getIntent().getExtras().getString("BEAN") != null) {
            orderNo = getIntent().getExtras().getString("BEAN");
            if (getIntent().getExtras().getString("TYPE") != null) {
                LogUtil.e("MMA", "修改订单 initView");
                orderMode = 1;
                editingOrder = true;
                presenter.submitOrder(1, orderNo);
            } else {
                LogUtil.e("MMA", "再来一单 initView");
                orderMode = 0;
                presenter.submitOrder(0, orderNo);
            }
        } else {
            LogUtil.e("MMA", "初次加载 initView");
            presenter.loadUserInfo(ed_ordername, ed_orderphone);
        }
        // Every start shows page one.
        lin_create_one.setVisibility(View.VISIBLE);
        lin_create_two.setVisibility(View.GONE);
        // 初始化监听
        initListeners();
        // 按 createType 刷新 UI
        refreshViewsByType();
    }

    /**
     * Dispatches child screen results by request code: 1104/1105 address pickers, 17 photo pick,
     * 44 photo removal, 1011 quote, 1016 quick addresses, 1017 pay result, 1200 identity or
     * employee screens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored for every request code.
        if (data == null) return;
        // Destination picker: the returned bean replaces destAddress but keeps the shown contact.
        // The city line and detail are rewritten, then the detail is checked against the district.
        if (requestCode == 1105) {
            destAddress = (AddressBean) data.getExtras().getSerializable("result");
            // The picker's bean carries no contact, so the visible contact is copied onto it.
            if (lin_stance_destination_phone.getVisibility() == View.VISIBLE) {
                destAddress.setAddressContact(tv_stance_destination_name.getText().toString());
                destAddress.setContactNumber(tv_stance_destination_phone.getText().toString());
            }
            tv_stance_destination_city.setText(destAddress.getProvinceName() + " " + destAddress.getCityName() + " " + destAddress.getAreaName());
            tv_stance_destination_address.setVisibility(View.VISIBLE);
            tv_stance_destination_address.clearFocus();
            // Suppressed so the returned detail starts no suggestion lookup; searchTips below runs
            // the district match check instead.
            suppressAddressWatch = false;
            tv_stance_destination_address.setText(destAddress.getDetailAddress());
            refreshDestHint();
            if (!StringUtils.isNullString(destAddress.getDetailAddress())) {
                searchTips(destAddress.getDetailAddress(), destAddress.getCityName(), destAddress.getAdcode(), "SBean");
            }
            // Once both ends have an adcode, the presenter is queried with the destination and
            // origin adcodes.
            if (originAddress.getAdcode() != null)
                presenter.queryPayResult(destAddress.getAdcode(), originAddress.getAdcode());
        }
        if (requestCode == 1104) {
            originAddress = (AddressBean) data.getExtras().getSerializable("result");
            if (lin_stance_origin_phone.getVisibility() == View.VISIBLE) {
                originAddress.setAddressContact(tv_stance_origin_name.getText().toString());
                originAddress.setContactNumber(tv_stance_origin_phone.getText().toString());
            }
            tv_stance_origin_city.setText(originAddress.getProvinceName() + " " + originAddress.getCityName() + " " + originAddress.getAreaName());
            tv_stance_origin_address.setVisibility(View.VISIBLE);
            tv_stance_origin_address.clearFocus();
            suppressAddressWatch = false;
            tv_stance_origin_address.setText(originAddress.getDetailAddress());
            refreshOriginHint();
            if (!StringUtils.isNullString(originAddress.getDetailAddress())) {
                searchTips(originAddress.getDetailAddress(), originAddress.getCityName(), originAddress.getAdcode(), "FBean");
            }
            if (destAddress.getAdcode() != null)
                presenter.queryPayResult(destAddress.getAdcode(), originAddress.getAdcode());
        }

        // 图片选择器的选择结果回调
        if (requestCode == 17) {
            // Picked file paths go to the presenter for upload with the current transferManager. A
            // progress dialog stays up until showImages or showEmpty.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            presenter.uploadImages(transferManager, stringArrayListExtra);
            loadingView = new Loading_view(this, R.style.MyDialog);
            loadingView.txt("上传中");
            loadingView.show();
        }
        // The viewer returns the index of a removed photo, and that entry is dropped from
        // photoUrls.
        if (requestCode == 44) {
            int res = data.getExtras().getInt("result");
            photoUrls.remove(res);
            imageAdapter.refresh(photoUrls);
            imageAdapter.notifyDataSetChanged();
        }
        // 返回报价信息
        if (requestCode == 1011) {
            // Quote screen result: sets the quote mode and its unit data, the total (empty when
            // "0"), the oil card and the receipt amount, then refreshes the invoice breakdown.
            CreatePrice mCreatePrice = (CreatePrice) data.getExtras().getSerializable("CreatePrice");
            quoteCode = Integer.parseInt(mCreatePrice.quoteCode);
            if (quoteCode == 2) {
                Et_weight.setText(mCreatePrice.num);
                weightUnitPrice = mCreatePrice.price;
            }
            if (quoteCode == 3) {
                pieceUnitPrice = mCreatePrice.price;
                pieceNum = mCreatePrice.num;
            }
            // The total text "0" clears both money views so their hints show again.
            if (mCreatePrice.totalPrice.equals("0")) {
                Et_money.setText("");
                Et_moneyInvoice.setText("");
            } else {
                Et_money.setText(mCreatePrice.totalPrice);
                Et_moneyInvoice.setText(ShipperUtils.formatMoney(mCreatePrice.totalPrice, ShipperUtils.MoneyUnit.YUAN, false));
            }
            // isOil "1" checks the oil card and keeps a non-zero amount; any other value clears
            // the amount and unchecks the box.
            if (mCreatePrice.isOil.equals("1")) {
                cb_stance_OilCard.setChecked(true);
                if (!StringUtils.isNullNum(mCreatePrice.oilCardAmount)) {
                    Edit_oilMoney.setText(mCreatePrice.oilCardAmount);
                } else {
                    Edit_oilMoney.setText("");
                }
            } else {
                Edit_oilMoney.setText("");
                cb_stance_OilCard.setChecked(false);
            }
            // receiptAmount is set directly here, so recalculatePrice uses the quote screen's
            // value.
            receiptAmount = mCreatePrice.receiptAmount;
            Edit_hdMoney.setText(receiptAmount);
            recalculatePrice();
        }
        // 地址选择页面返回
        if (requestCode == 1016) {
            // Quick-form address screen: replaces both beans from FBEAN and BBEAN, shows the
            // returned distance, and rewrites the summary lines.
            originAddress = (AddressBean) data.getExtras().getSerializable("FBEAN");
            destAddress = (AddressBean) data.getExtras().getSerializable("BBEAN");
            showFeeText(data.getExtras().getString("goodsbean"));
            tv_send_address.setText(originAddress.getOriginProvince() + originAddress.getOriginCity() + originAddress.getOriginArea() + originAddress.getDetailAddress());
            tv_receive_address.setText(destAddress.getDestinationProvince() + destAddress.getDestinationCity() + destAddress.getDestinationArea() + destAddress.getDetailAddress());
        }
        // Pay-result screen: TYPE 0 restarts a blank form, 1 returns a standard form to page one,
        // 2 opens the order detail.
        if (requestCode == 1017) {
            String dataString = data.getExtras().getString("orderId");
            int type = data.getExtras().getInt("TYPE");
            // Restarts this screen with the same cratetype and finishes the current one, so the
            // user gets an empty form.
            if (type == 0) {
                LogUtil.e("MMA", "ResultType=0  onActivityResult");
                Intent intent = new Intent(this, ShipmentActivity.class);
                intent.putExtra("cratetype", createType);
                startActivity(intent);
                finish();
            } else if (type == 1) {
                LogUtil.e("MMA", "ResultType=1再来一单  onActivityResult");
                if (createType == 0) {
                    lin_create_one.setVisibility(View.VISIBLE);
                    lin_create_two.setVisibility(View.GONE);
                    bt_assigned.setVisibility(View.GONE);
                    tvTitle.setText("发货信息");
                    tv_save.setText("去发货");
                    if (invoiceFlag == 0) {
                        lin_InvoiceBaoJia.setVisibility(View.GONE);
                        setMoneyFieldVisible(false);
                    } else {
                        lin_InvoiceBaoJia.setVisibility(View.VISIBLE);
                        setMoneyFieldVisible(true);
                    }
                }
            } else if (type == 2) {
                LogUtil.e("MMA", "ResultType=2  onActivityResult");
                // Prefers orderId from showPayUrl, falling back to the id in the returned extras.
                presenter.jumpToOrderDetail(this, !StringUtils.isNullString(orderId) ? orderId : dataString);
            }
        }
        // Identity or employee screen: on success, registration 1 or 2 checks the receipt and both
        // photo requirements in the current form. The invoice mode then follows the result.
        if (requestCode == 1200) {
            Boolean state = data.getExtras().getBoolean("result");
            if (state) {
                int registration = SpUtil.getInt("registration");
                // These defaults apply only when the result is true and the stored registration is
                // 1 or 2.
                if (registration == 1 || registration == 2) {
                    LogUtil.e("默认必选中装卸货照片");
                    if (createType == 0) {
                        cb_stance_loadcarpic.setChecked(true);
                        cb_stance_Receipt.setChecked(true);
                        cb_stance_unloadcarpic.setChecked(true);
                        iv_stance_load_check.setVisibility(View.VISIBLE);
                        iv_stance_receipt_check.setVisibility(View.VISIBLE);
                        iv_stance_unload_check.setVisibility(View.VISIBLE);
                    } else {
                        cb_quick_Receipt.setChecked(true);
                        cb_quick_unloadcarpic.setChecked(true);
                        cb_quick_loadcarpic.setChecked(true);
                        iv_receipt_check.setVisibility(View.VISIBLE);
                        iv_load_check.setVisibility(View.VISIBLE);
                        iv_unload_check.setVisibility(View.VISIBLE);
                    }
                }
            }
            // resetPriceFields runs before setInvoiceState, so it still compares against the old
            // invoiceFlag.
            resetPriceFields(state);
            setInvoiceState(state);
        }
    }

    /**
     * On page two of the standard form, Back returns to page one, restoring the breakdown entry
     * and money field for the invoice mode, the title and the button label.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (createType == 0) {
                if (lin_create_two.getVisibility() == View.VISIBLE) {
                    lin_create_one.setVisibility(View.VISIBLE);
                    lin_create_two.setVisibility(View.GONE);
                    bt_assigned.setVisibility(View.GONE);
                    if (invoiceFlag == 0) {
                        lin_InvoiceBaoJia.setVisibility(View.GONE);
                        setMoneyFieldVisible(false);
                    } else {
                        lin_InvoiceBaoJia.setVisibility(View.VISIBLE);
                        setMoneyFieldVisible(true);
                    }
                    tvTitle.setText("发货信息");
                    if (editingOrder) {
                        tv_save.setText("下一步");
                    } else {
                        tv_save.setText("去发货");
                    }
                    // Consumes the key so the activity stays open. Any other case falls through to
                    // the default Back handling.
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shipment;
    }

    /**
     * Shows the paste button only while the paste box is empty and the clipboard has text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The check runs 100 ms after resume. On Android 10 and later only the focused app may
        // read the clipboard, so it needs the window to have focus.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.EtidIsNull(et_addrcopy)) {
                    // 剪贴板有内容才显示粘贴
                    if (XUtil.hasClipboardText(ShipmentActivity.this)) {
                        tv_addrPaste.setVisibility(View.VISIBLE);
                    } else {
                        tv_addrPaste.setVisibility(View.GONE);
                    }
                }
            }
        }, 100);
    }

    /**
     * Single click handler for the form's buttons and pickers, bound by ButterKnife.
     */
    @OnClick({R.id.lin_shipper_quick, R.id.tv_addrRecognize, R.id.tv_addrPaste,
            R.id.tv_addrCancel, R.id.lin_InvoiceBaoJia, R.id.choose_taxName,
            R.id.rel_related_change, R.id.tv_stance_origin_city, R.id.bt_assigned,
            R.id.title_phone,
            R.id.tv_choose_loadTimes, R.id.choose_Car, R.id.choose_ArriveTime,
            R.id.choose_ArriveTimeIv, R.id.choose_Time, R.id.choose_TimeIv,
            R.id.Et_moneyInvoice, R.id.Et_money,
            R.id.tv_tklctitle_quick, R.id.tv_tklctitle, R.id.tv_save,
            R.id.choose_GoodsName, R.id.lin_shipper_stance, R.id.ShowBack,
            R.id.tv_update_namephone, R.id.ed_ordername, R.id.ed_orderphone, R.id.tv_stance_origin_add,
            R.id.tv_stance_destination_add, R.id.tv_stance_destination_city, R.id.tv_stance_origin_del,
            R.id.tv_stance_destination_del, R.id.lin_invoice, R.id.choose_PayName, R.id.choose_service})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Clicks for which XUtil.isFastClick returns false are ignored.
        if (!XUtil.isFastClick()) return;
        XUtil.closeSoftKeyboard();
        // Every handled click first closes the keyboard and ends address editing, which can start
        // the focus-loss address check.
        hideInputPanels();
        switch (view.getId()) {
            case R.id.ed_ordername:
            case R.id.ed_orderphone:
            // Name, phone and edit button all open the same contact dialog, and its answer
            // overwrites both views.
            case R.id.tv_update_namephone: // 修改姓名电话
                BottomDialogUtils.senderName(ShipmentActivity.this, ed_ordername, ed_orderphone, new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(String name, String phone) {
                        ed_ordername.setText(name);
                        ed_orderphone.setText(phone);
                    }
                });
                break;
            case R.id.rel_related_change: // 绑定合同
                showRelatedContractDialog();
                break;
            case R.id.lin_shipper_quick: // 快速下单地址
                intent.setClass(ShipmentActivity.this, SendAddressActivity.class);
                intent.putExtra("BBEAN", destAddress);
                intent.putExtra("FBEAN", originAddress);
                startActivityForResult(intent, 1016);
                break;
            case R.id.choose_GoodsName: // 货物名称选择
                presenter.loadGoodsNames();
                break;
            case R.id.choose_taxName: // 定点运输：结算方式选项
                Et_weight.clearFocus();
                // Settlement dialog: the chosen name and taxType are stored, then the breakdown is
                // recomputed. Et_weight loses focus first.
                BottomDialogUtils.taxName(ShipmentActivity.this, choose_taxName, taxType, new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(String name, Boolean is1, String type) {
                        choose_taxName.setText(name);
                        taxType = type;
                        recalculatePrice();
                    }
                });
                break;
            case R.id.tv_tklctitle_quick: // 退还定金说明
                // The tip label loads refund rules for 1 when the "No" button is checked,
                // otherwise for 0.
                if (rb_RefundFlagNo_quick.isChecked()) presenter.loadDepositMsg(1);
                else if (rb_RefundFlagOk_quick.isChecked()) presenter.loadDepositMsg(0);
                else
                    presenter.loadDepositMsg(0);
                break;
            case R.id.tv_tklctitle: // 退还定金说明
                if (rb_RefundFlagNo.isChecked()) presenter.loadDepositMsg(1);
                else if (rb_RefundFlagOk.isChecked()) presenter.loadDepositMsg(0);
                else
                    presenter.loadDepositMsg(0);
                break;
            // The delete buttons clear the contact from the views and the AddressBean through
            // fillContactInfo.
            case R.id.tv_stance_origin_del: // 清空发货人
                fillContactInfo(tv_stance_origin_name, tv_stance_origin_phone, "", "", originAddress, lin_stance_origin_phone, tv_stance_origin_add, 1);
                break;
            case R.id.tv_stance_destination_del: // 清空收货人
                fillContactInfo(tv_stance_destination_name, tv_stance_destination_phone, "", "", destAddress, lin_stance_destination_phone, tv_stance_destination_add, 2);
                break;
            case R.id.tv_stance_origin_add: // 定点运输发货人添加
                BottomDialogUtils.adderName(ShipmentActivity.this, tv_stance_origin_name, tv_stance_origin_phone, 1, new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(String name, String phone) {
                        fillContactInfo(tv_stance_origin_name, tv_stance_origin_phone, name, phone, originAddress, lin_stance_origin_phone, tv_stance_origin_add, 1);
                    }
                });
                break;
            case R.id.tv_stance_destination_add: // 定点运输收货人添加
                BottomDialogUtils.adderName(ShipmentActivity.this, tv_stance_destination_name, tv_stance_destination_phone, 2, new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(String name, String phone) {
                        fillContactInfo(tv_stance_destination_name, tv_stance_destination_phone, name, phone, destAddress, lin_stance_destination_phone, tv_stance_destination_add, 2);
                    }
                });
                break;
            // Origin district picker (request 1104). It gets the invoice mode and the current
            // detail text.
            case R.id.tv_stance_origin_city: // 点击选择装货地址
                intent.setClass(ShipmentActivity.this, AdcodeActivity.class);
                intent.putExtra("isInvoice", invoiceFlag);
                intent.putExtra("FullDetail", tv_stance_origin_address.getText().toString());
                // AdcodeStatus repeats the request code so the picker knows which end it serves.
                intent.putExtra("AdcodeStatus", 1104);
                startActivityForResult(intent, 1104);
                break;
            case R.id.tv_stance_destination_city: // 点击选择卸货地址
                intent.setClass(ShipmentActivity.this, AdcodeActivity.class);
                intent.putExtra("isInvoice", invoiceFlag);
                intent.putExtra("FullDetail", tv_stance_destination_address.getText().toString());
                intent.putExtra("AdcodeStatus", 1105);
                startActivityForResult(intent, 1105);
                break;

            // 服务需求
            case R.id.choose_service:
                presenter.loadServiceContent();
                break;

            case R.id.choose_Car:
                // 货车类型选择弹层
                presenter.loadVehicleList();
                break;
            case R.id.tv_choose_loadTimes:
                // 装卸货次数 弹层
                BottomDialogUtils.LoadTimes(ShipmentActivity.this, tv_choose_loadTimes, null);
                break;
            // Both money views open the quote screen (request 1011) with the current quote mode,
            // amounts and invoice mode.
            case R.id.Et_moneyInvoice:
            case R.id.Et_money:
                Et_weight.clearFocus();
                intent.setClass(ShipmentActivity.this, QuotePriceActivity.class);
                String weightStr = Et_weight.getText().toString().trim();
                String money = Et_money.getText().toString().trim();
                oilCardAmount = StringUtils.EtidToStr(Edit_oilMoney);
                // Invoice mode needs a settlement and a tax choice before quoting; each missing
                // one shows a toast and stops.
                if (invoiceFlag == 1) {
                    String name = choose_taxName.getText().toString().trim();
                    if (StringUtils.isNullString(name)) {
                        ToastUtil.showToast("请先选择结算方式");
                        return;
                    }
                    if (rb_tax_have.isChecked()) {
                        intent.putExtra("taxHave", "1");
                    } else if (rb_tax_nohave.isChecked()) {
                        intent.putExtra("taxHave", "0");
                    } else {
                        ToastUtil.showToast("请先选择是否含税");
                        return;
                    }
                    intent.putExtra("taxName", name.equals(getString(R.string.have_tax)) ? "1" : "2");
                }
                // Sends the stored unit prices and piece count alongside the live weight and
                // total, so the quote screen opens on the current pricing.
                intent.putExtra("type", 1);
                intent.putExtra("quoteCode", quoteCode);
                intent.putExtra("Money", money);
                intent.putExtra("Weight", weightStr);
                intent.putExtra("WeightUnit", weightUnitPrice);
                intent.putExtra("Piece", pieceNum);
                intent.putExtra("PieceUnit", pieceUnitPrice);
                LogUtil.e("跳转传递" + oilCardAmount);
                intent.putExtra("OilCard", oilCardAmount);
                intent.putExtra("isOil", cb_stance_OilCard.isChecked());
                intent.putExtra("Receipt", receiptAmount);
                intent.putExtra("NeedInvoice", invoiceFlag);
                startActivityForResult(intent, 1011);
                break;
            case R.id.lin_InvoiceBaoJia:
                // The breakdown opens only when showPrice has made it visible.
                // Confirming it submits through tv_save.
                if (lin_bottom_mxpop.getVisibility() == View.VISIBLE) {
                    BottomDialogUtils.InvoiceBaoJiaPop(this, StringUtils.EtidToStr(tv_bottom_dcmoney), StringUtils.EtidToStr(tv_bottom_zfmoney), rb_tax_have.isChecked() ? "1" : "0", StringUtils.EtidToStr(Et_money), StringUtils.EtidToStr(Edit_oilMoney), cb_stance_OilCard.isChecked(), StringUtils.EtidToStr(tv_bottom_sfmoney), prepayAmount, StringUtils.EtidToStr(Edit_hdMoney), new BottomDialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View v) {
                            super.onPositive(dialog, v);
                            tv_save.performClick();
                        }
                    });
                }
                break;
            case R.id.choose_Time:
            case R.id.choose_TimeIv: // 计划装车时间
                showLoadTimePicker();
                break;
            // Invoice dialog: confirming resets prices if the mode changes, then applies it. The
            // negative path sends the user to the employee or identity screen by stored
            // registration, or rechecks the user for other values.
            case R.id.lin_invoice:
                // 发票选择弹层
                BottomDialogUtils.InvoiceWayV2(this, tv_invoice.getText().toString(), new BottomDialogUtils.OnDialogClickListener() {

                    @Override
                    public void onPositive(Boolean selected, Boolean haveInvoice) {
                        // Order matters: resetPriceFields compares against invoiceFlag before
                        // setInvoiceState changes it.
                        resetPriceFields(haveInvoice);
                        setInvoiceState(haveInvoice);
                    }

                    @Override
                    public void onNegative(Dialog dialog, View v) {
                        super.onNegative(dialog, v);
                        Intent newintent = new Intent();
                        // registration 0 opens UserEmployeeActivity, while 1 or 2 open
                        // UserIdentityActivity with that role. Both use request 1200.
                        int registration = SpUtil.getInt("registration");
                        if (registration == 0) {
                            newintent.setClass(ShipmentActivity.this, UserEmployeeActivity.class);
                            startActivityForResult(newintent, 1200);
                        } else if (registration == 1 || registration == 2) {
                            newintent.setClass(ShipmentActivity.this, UserIdentityActivity.class);
                            newintent.putExtra("role", "" + registration);
                            startActivityForResult(newintent, 1200);
                        } else {
                            presenter.checkUserInfo();
                        }
                    }
                });
                break;
            // Recognition of the pasted text returns as type 0, which opens the review dialog in
            // showAiAddressAt.
            case R.id.tv_addrRecognize: // AI识别按钮
                if (StringUtils.EtidIsNull(et_addrcopy)) {
                    ToastUtil.showToast("请输入需要识别的地址信息");
                    return;
                }
                presenter.recognizeAddress(et_addrcopy.getText().toString().trim(), 0);
                break;
            case R.id.tv_addrPaste: // 粘贴地址
                // Copies the clipboard text into the paste box, whose watcher then shows the
                // recognize bar.
                et_addrcopy.setText(XUtil.getClipboardText(this));
                tv_addrPaste.setVisibility(View.GONE);
                break;
            case R.id.tv_addrCancel: // 取消按钮
                XUtil.clearClipboard(this);
                et_addrcopy.setText("");
                et_addrcopy.clearFocus();
                break;
            // Driver assignment on page two: the phone entered in the dialog is kept. Confirming
            // validates page two and submits with the first phone passed by the dialog.
            case R.id.bt_assigned: // 指派司机
                DialogUtils.AppointDriverPicker(ShipmentActivity.this, appointedDriverPhone, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(EditText v) {
                        appointedDriverPhone = v.getText().toString();
                    }

                    @Override
                    public void onPositive(Dialog dialog, View v, String... phones) {
                        // Submits only after validateInput(2) passes, with phones[0] as the
                        // specified driver.
                        if (validateInput(2)) {
                            CreateOrder mCreateOrder = buildStandardOrder();
                            mCreateOrder.setSpecifiedDriverPhone(phones[0]);
                            presenter.modifyOrder(orderMode, mCreateOrder);
                        }
                    }

                    @Override
                    public void onPositive(Dialog dialog, View v) {
                    }
                });
                break;
            // Standard page one validates step 1 and moves to page two; page two validates step 2
            // and submits. The quick form validates step 0 and submits at once.
            case R.id.tv_save: // 下一步/提交订单
                if (createType == 0) {
                    // Visibility of the two pages is the only record of which page is active.
                    if (lin_create_one.getVisibility() == View.VISIBLE && lin_create_two.getVisibility() == View.GONE) {
                        if (validateInput(1)) {
                            lin_create_one.setVisibility(View.GONE);
                            lin_create_two.setVisibility(View.VISIBLE);
                            // Moving to page two hides the breakdown entry, opens the load-time
                            // picker and shows the driver button.
                            lin_InvoiceBaoJia.setVisibility(View.GONE);
                            showLoadTimePicker();
                            tvTitle.setText("确认订单");
                            if (editingOrder) {
                                bt_assigned.setVisibility(View.VISIBLE);
                                tv_save.setText("确认修改");
                            } else {
                                bt_assigned.setVisibility(View.VISIBLE);
                                tv_save.setText("确认下单");
                            }
                        }
                    } else if (lin_create_two.getVisibility() == View.VISIBLE && lin_create_one.getVisibility() == View.GONE) {
                        // Both submissions pass orderMode so the presenter can tell an edit from a
                        // new order; the reply comes through showPayUrl.
                        if (validateInput(2))
                            presenter.modifyOrder(orderMode, buildStandardOrder());
                    }
                }
                //快速下单
                else {
                    // Quick form: one validation step, then submission.
                    if (validateInput(0))
                        presenter.modifyOrder(orderMode, buildQuickOrder());
                }
                break;

            // Same page logic as onKeyDown: page two steps back, otherwise the screen closes.
            case R.id.ShowBack:
                if (createType == 0) {
                    if (lin_create_two.getVisibility() == View.VISIBLE) {
                        lin_create_one.setVisibility(View.VISIBLE);
                        lin_create_two.setVisibility(View.GONE);
                        bt_assigned.setVisibility(View.GONE);
                        if (invoiceFlag == 0) {
                            lin_InvoiceBaoJia.setVisibility(View.GONE);
                            setMoneyFieldVisible(false);
                        } else {
                            lin_InvoiceBaoJia.setVisibility(View.VISIBLE);
                            setMoneyFieldVisible(true);
                        }
                        tvTitle.setText("发货信息");
                        if (editingOrder) {
                            tv_save.setText("下一步");
                        } else {
                            tv_save.setText("去发货");
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.choose_ArriveTime:
            case R.id.choose_ArriveTimeIv:
                // Arrival time needs a load time first, because the presenter's picker is built in
                // showLoadTimePicker.
                if (StringUtils.isNull(StringUtils.EtidToStr(choose_Time))) {
                    ToastUtil.showToast("请先选择计划装车时间");
                } else {
                    presenter.timePicker.show();
                }
                break;
            case R.id.choose_PayName:
                Et_weight.clearFocus();
                // Loads the payment-method texts with true; the reply opens the dialog in
                // showPair.
                presenter.loadDescriptionInfo(true);
                break;
            case R.id.title_phone:
                DialogUtils.callPhone(ShipmentActivity.this, getResources().getString(R.string.tel_number));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the breakdown returned for recalculatePrice. The three amounts are formatted from FEN,
     * and non-positive values show "0".
     */
    @Override
    public void showPrice(CalculatorPrice price) {
        prepayAmount = price.prepayAmount;
        // For example, an arrivalPrice of 150000 is shown through ShipperUtils.formatMoney with
        // MoneyUnit.FEN.
        if (price.arrivalPrice > 0L) {
            tv_bottom_dcmoney.setText(ShipperUtils.formatMoney(price.arrivalPrice, ShipperUtils.MoneyUnit.FEN, false));
        } else {
            tv_bottom_dcmoney.setText("0");
        }
        if (price.payPrice > 0L) {
            tv_bottom_zfmoney.setText(ShipperUtils.formatMoney(price.payPrice, ShipperUtils.MoneyUnit.FEN, false));
        } else {
            tv_bottom_zfmoney.setText("0");
        }
        if (price.taxFee > 0L) {
            tv_bottom_sfmoney.setText(ShipperUtils.formatMoney(price.taxFee, ShipperUtils.MoneyUnit.FEN, false));
        } else {
            tv_bottom_sfmoney.setText("0");
        }
        // 到车价和支付金额都有值才显示明细入口
        if (price.payPrice > 0L && price.arrivalPrice > 0L) {
            lin_bottom_mxpop.setVisibility(View.VISIBLE);
        } else {
            lin_bottom_mxpop.setVisibility(View.GONE);
        }
    }

    /**
     * Payment-method dialog using the presenter's two hint texts. The choice sets choose_PayName
     * and marginFlag, which showPayUrl and buildStandardOrder read.
     */
    @Override
    public void showPair(String prepayHint, String publicHint) {
        BottomDialogUtils.PayName(this, choose_PayName, marginFlag, prepayHint, publicHint, editingOrder, new BottomDialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(String name, Boolean isMargin) {
                choose_PayName.setText(name);
                marginFlag = isMargin;
            }
        });
    }

    // 按区县编码查询输入提示，校验详细地址是否在所选区县内
    public void searchTips(String fullAddr, String city, String adcode, String addMode) {
        InputtipsQuery inputtipsQuery = new InputtipsQuery(fullAddr, adcode);
        inputtipsQuery.setCityLimit(true);
        Inputtips inputtips = new Inputtips(this, inputtipsQuery);
        // The listener captures this call's adcode, text, city and tag, so the result is checked
        // against the district the address was typed for.
        inputtips.setInputtipsListener((list, code) -> onPoiTipsResult(adcode, fullAddr, city, addMode, list, code));
        inputtips.requestInputtipsAsyn();
    }

    // 输入提示无匹配时按城市做 POI 二次校验，不匹配则提示修改
    public void searchPoi(String fullAddr, String city, String adcode, String addMode) {
        LogUtil.e("dizhi", city + "==city");
        LogUtil.e("dizhi", adcode + "==CAdcode");
        try {
            // An empty address ends the check without a search.
            if (StringUtils.isNull(fullAddr)) {
                return;
            }
            // Second stage: a keyword POI search in the city, first page of up to 100 results.
            PoiSearchV2.Query query = new PoiSearchV2.Query(fullAddr, "", city);
            query.setPageSize(100);
            query.setPageNum(1);
            PoiSearchV2 poiSearch = new PoiSearchV2(this, query);
            poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 result, int code) {
                    if (code == 1000) {
                        List<PoiItemV2> pois = result.getPois();
                        if (pois != null && pois.size() > 0) {
                            boolean matched = false;
                            for (int index = 0; index < pois.size(); index++) {
                                PoiItemV2 item = pois.get(index);
                                LogUtil.e("dizhi", item.getAdCode() + "getAdCode");
                                LogUtil.e("dizhi", item.getCityName() + "getCityName");
                                LogUtil.e("dizhi", item.getProvinceName() + "getProvinceName");
                                LogUtil.e("dizhi", item.getAdName() + "getAdName");
                                LogUtil.e("dizhi", item.getSnippet() + "getSnippet");
                                LogUtil.e("dizhi", item.getTitle() + "getTitle");
                                LogUtil.e("dizhi", "_________________________________");
                                LogUtil.e("dizhi", "_________________________________");
                                // A match needs the first four adcode characters to agree. For
                                // example, "123456" and "123499" match, "123456" and "129456" do
                                // not. Codes shorter than four never match.
                                if (item.getAdCode().length() >= 4 && adcode.length() >= 4
                                        && item.getAdCode().substring(0, 4).equals(adcode.substring(0, 4))) {
                                    matched = true;
                                    break;
                                }
                            }
                            if (matched) {
                                LogUtil.e("dizhi", " 二次校验找到了" + adcode);
                                return;
                            }
                            // No POI matched: the user is asked whether to fix the address. Cancel
                            // keeps the text; confirm clears the matching detail field and
                            // restyles it.
                            DialogUtils.showDialogTwoButton1(ShipmentActivity.this, "提示",
                                    "已选省市区与详细地址不匹配，是否要修改？",
                                    "取消", "去修改", new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onNegative(Dialog dialog, View view) {
                                    XUtil.closeSoftKeyboard();
                                }

                                @Override
                                public void onPositive(Dialog dialog, View view) {
                                    XUtil.closeSoftKeyboard();
                                    // "SBean" clears the destination field; any other tag clears
                                    // the origin.
                                    if (addMode.equals("SBean")) {
                                        tv_stance_destination_address.setText("");
                                        refreshDestHint();
                                    } else {
                                        tv_stance_origin_address.setText("");
                                        refreshOriginHint();
                                    }
                                }
                            });
                            // An empty POI list or a non-1000 code falls through without a dialog.
                            return;
                        }
                        LogUtil.e("dizhi", "二次校验 无 联想地址");
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItemV2 item, int code) {
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

}
