/*
 * Collects company and receiver details for an order's invoice, or shows an existing invoice
 * read-only, depending on the isUploadInvoice extra read in initData. Each onResume asks
 * ReceiptPresenter for the order's invoice, and showAddressInvoice fills the form and picks the
 * mode, while showInvoiceMsgs answers company lookups and showAiAddress answers pasted-address
 * recognition. Typing a detail address sends Inputtips queries limited by the chosen region, and
 * onGetInputtips keeps only tips that match countyCode. The region fields are shared state set by
 * recognition, the region picker or a saved address, and the next button packs them with the form
 * into an AddressInvoiceBean for updateAddressInvoice. The textWatchEnabled flag is cleared around
 * the fills in showAddressInvoice, showAiAddress, onActivityResult and the company pick, so those
 * fills start no searches.
 */
package com.zenvano.sfshipper.module.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.SearchCompanyAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.beans.request.AddressInvoiceBean;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.beans.response.ReceiptImg;
import com.zenvano.sfshipper.module.address.AddressListInvoiceActivity;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;
import com.zenvano.sfshipper.util.NumSpaceTextWatcher;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddressPreviewAdapter;
import unnamed.ReceiptView;

/**
 * 开票信息填写
 */
public class InvoiceAddressActivity extends XBaseActivity<ReceiptPresenter> implements ReceiptView, Inputtips.InputtipsListener {
    @BindView(R.id.show_back)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_faaddress)
    EditText ed_faaddress;//地址信息
    @BindView(R.id.ed_faname)
    EditText ed_faname;//收件人
    @BindView(R.id.ed_faphone)
    EditText ed_faphone;//收件人电话
    @BindView(R.id.ed_fadiqu)
    TextView ed_fadiqu;//省份地区
    @BindView(R.id.lv_fa)
    ListView lv_fa;//智能提示
    @BindView(R.id.next)
    Button next;//下一步
    /**
     * Each entry holds the keys "name" and "address" from one Tip. The same list object is handed
     * to AddressPreviewAdapter, so it is cleared and refilled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<HashMap<String, String>> addressTips = new ArrayList<>(); //智能提示集合
    private AddressPreviewAdapter addressAdapter;//智能提示adapter
    /**
     * Receiver region, filled together from recognition, the region picker (result 1006) or a
     * saved address (result 1003); countyCode limits tip queries and filters their replies, and
     * all four go into the submitted bean.
     */
    String province, city, county, countyCode;
    private String orderNo;
    /**
     * Set from the isUploadInvoice extra; "0" makes the screen an editable form, while any other
     * value gives the read-only detail view in showAddressInvoice.
     */
    private String uploadState;//上传界面跳转状态
    @BindView(R.id.lin_city)
    LinearLayout lin_city;
    @BindView(R.id.lin_state)
    LinearLayout lin_state;
    @BindView(R.id.lin_view_copyaddress)
    RelativeLayout lin_view_copyaddress;
    @BindView(R.id.lin_view_copyaddress1)
    ImageView lin_view_copyaddress1;
    @BindView(R.id.et_addrcopy)
    EditText et_addrcopy;
    @BindView(R.id.tv_UsualAddress)
    TextView tv_UsualAddress;
    @BindView(R.id.tv_invoice_state)
    TextView tv_invoice_state;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ed_company_name)
    ClearEditText ed_company_name;
    @BindView(R.id.ed_company_num)
    EditText ed_company_num;
    @BindView(R.id.view_city)
    ImageView view_city;
    @BindView(R.id.tv_addrRecognize)
    TextView tv_addrRecognize;
    @BindView(R.id.tv_addrPaste)
    TextView tv_addrPaste;
    @BindView(R.id.lin_addrBottom)
    LinearLayout lin_addrBottom;
    @BindView(R.id.tv_addrCancel)
    TextView tv_addrCancel;
    @BindView(R.id.cb_isSave)
    CheckBox cb_isSave;
    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.lv_company)
    RecyclerView lv_company;
    /**
     * Cleared while code sets field text itself, so the address and company watchers skip their
     * searches for those changes.
     */
    private boolean textWatchEnabled = true;
    /**
     * Last Inputtips request sent; each request's listener compares itself with this, so a late
     * reply to an older query is dropped, and empty input sets it to null so every pending reply
     * is dropped.
     */
    private Inputtips latestTips;
    SearchCompanyAdapter companyAdapter;
    private List<InvoiceMsg> companyList = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so the delayed scroll in
     * onGetInputtips runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Last bean from showAddressInvoice; passed to InvoiceAddressInfoActivity and read for its
     * state in the lin_state click, so it is null until the first load arrives.
     */
    AddressInvoiceBean invoiceAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_address;
    }

    @Override
    protected void initData() {
        // Both extras stay null when the intent carries no extras.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            uploadState = bundle.getString("isUploadInvoice");
        }
    }

    @Override
    protected void initView() {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);

        tvTitle.setTextColor(getResources().getColor(R.color.C53));
        /*智能提示地址*/
        ed_faaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchEnabled) {
                    String newText = s.toString().trim();//智能提示信息

                    // Empty text clears the tips and sends no request.
                    if (newText.equals("")) {
                        latestTips = null;
                        addressTips.clear();
                        addressAdapter.notifyDataSetChanged();
                        return;
                    }

                    // With no region chosen nothing is sent, and the list keeps whatever it last
                    // showed.
                    if (!StringUtils.isNull(countyCode)) {
                        lv_fa.setVisibility(View.VISIBLE);
                        addressTips.clear();
                        // The query city is the county code with its last two characters replaced
                        // by "00", e.g. 440305 becomes 440300; substring needs at least four
                        // characters. Tips outside the exact county are then removed in
                        // onGetInputtips.
                        String new_countyCode = countyCode.substring(0, 4) + "00";
                        InputtipsQuery inputquery = new InputtipsQuery(newText, new_countyCode);
                        // setCityLimit keeps the results inside the given city.
                        inputquery.setCityLimit(true);
                        Inputtips inputTips = new Inputtips(InvoiceAddressActivity.this, inputquery);
                        latestTips = inputTips;
                        // Only the reply to the latest request is shown.
                        inputTips.setInputtipsListener((list, code) -> { if (inputTips == latestTips) onGetInputtips(list, code); });
                        inputTips.requestInputtipsAsyn();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_company_num.addTextChangedListener(new NumSpaceTextWatcher(ed_company_num, 4));

        //公司名称监听
        ed_company_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sees the text before the edit and isn't gated by
                // textWatchEnabled, so the tax number is cleared whenever an empty name field
                // starts receiving text.
                String newText = s.toString().trim();//智能提示信息
                if (newText.equals("")) {
                    ed_company_num.setText("");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textWatchEnabled) {
                    String newText = s.toString().trim();//智能提示信息
                    // Emptying the name hides the suggestions and clears the tax number; any other
                    // text starts a lookup whose reply arrives in showInvoiceMsgs.
                    if (newText.equals("")) {
                        companyList.clear();
                        ed_company_num.setText("");
                        companyAdapter.notifyDataSetChanged();
                        lv_company.setVisibility(View.GONE);
                    } else {
                        // A fresh list replaces the field, and the adapter keeps showing the
                        // previous results until showInvoiceMsgs hands it new data.
                        companyList = new ArrayList<>();
                        companyList.clear();
                        presenter.loadInvoiceMsgs(newText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_addrcopy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty paste box shows the recognize/cancel bar and its filled background,
                // and an empty one hides the bar. Both cases hide the paste button, which only
                // onResume shows again.
                if (s.length() > 0) {
                    tv_addrPaste.setVisibility(View.GONE);
                    lin_addrBottom.setVisibility(View.VISIBLE);
                    lin_view_copyaddress.setBackground(getResources().getDrawable(R.drawable.cp_addrcopybackground));
                }
                if (s.length() == 0) {
                    tv_addrPaste.setVisibility(View.GONE);
                    lin_addrBottom.setVisibility(View.GONE);
                    lin_view_copyaddress.setBackground(getResources().getDrawable(R.drawable.cp_view_addrcopy));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //智能提示点击事件
        lv_fa.setOnItemClickListener((parent, view, position, id) -> {
            // Fills in "address-name", e.g. address "A Rd" and name "B Bldg" give "A Rd-B Bldg".
            // The flag is still on, so this setText sends a fresh tips query and makes the list
            // visible; hiding it on the next line, after setText, keeps it hidden.
            ed_faaddress.setText(addressTips.get(position).get("address") + "-" + addressTips.get(position).get("name"));
            lv_fa.setVisibility(View.GONE);
            ed_faaddress.setSelection(ed_faaddress.getText().toString().length());
        });
        /*智能提示adapter*/
        addressAdapter = new AddressPreviewAdapter(this, addressTips);
        lv_fa.setAdapter(addressAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_company.setLayoutManager(layoutManager);
        companyAdapter = new SearchCompanyAdapter(R.layout.item_search_company, companyList);
        lv_company.setAdapter(companyAdapter);
        companyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Turning the flag off keeps the name setText from starting another lookup. The name
            // is set before the tax number because the name watcher clears the tax number when the
            // name field was empty.
            textWatchEnabled = false;
            InvoiceMsg bean = (InvoiceMsg) companyAdapter.getData().get(position);
            ed_company_name.setText(bean.name);
            ed_company_num.setText(bean.creditCode);
            // Losing focus also fires the focus listener below, which hides the list and keyboard
            // again.
            ed_company_name.clearFocus();
            lv_company.setVisibility(View.GONE);
            XUtil.closeSoftKeyboard();
            textWatchEnabled = true;
        });

        // Leaving the company name field always hides the suggestions.
        ed_company_name.setOnFocusChangeListener((v, hasFocus) ->
        {
            if (!hasFocus) {
                lv_company.setVisibility(View.GONE);
                XUtil.closeSoftKeyboard();
            }
        });

    }

    @Override
    protected ReceiptPresenter createPresenter() {
        return new ReceiptPresenter(this);
    }

    @Override
    public void showReceiptImg(ReceiptImg receiptImg) {

    }

    @Override
    public void showAiAddress(AiAddressBean addressBean) {
        // Null means no recognition result and changes nothing. On a result the clipboard and
        // paste box are emptied first so the paste button won't offer the same text again, then
        // every receiver field is filled with the flag off so the address setText sends no tips
        // query.
        if (addressBean != null) {
            XUtil.clearClipboard(this);
            et_addrcopy.setText("");
            et_addrcopy.clearFocus();
            textWatchEnabled = false;
            ed_faaddress.setText(addressBean.getDetail());
            province = addressBean.getProvince();
            city = addressBean.getCity();
            county = addressBean.getCounty();
            countyCode = addressBean.getCountyCode();
            ed_fadiqu.setText(province + " " + city + " " + county);
            ed_faname.setText(addressBean.getPerson());
            ed_faphone.setText(addressBean.getPhonenum());
            ed_faaddress.clearFocus();
            textWatchEnabled = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches are chosen by resultCode, not requestCode; other codes and a null intent
        // change nothing.
        if (data == null)
            return;
        // Region picker result: fills the region and detail address but leaves name and phone
        // untouched.
        if (resultCode == 1006) {
            AddressBean sendAddress = (AddressBean) data.getSerializableExtra("result");
            textWatchEnabled = false;
            ed_faaddress.setText(sendAddress.getDetailAddress());
            province = sendAddress.getProvinceName();
            city = sendAddress.getCityName();
            county = sendAddress.getAreaName();
            countyCode = sendAddress.getAdcode();
            ed_fadiqu.setText(sendAddress.getProvinceName() + " " + sendAddress.getCityName() + " " + sendAddress.getAreaName());
            ed_faaddress.clearFocus();
            textWatchEnabled = true;
        }
        if (resultCode == 1003) {//获取常用地址值
            // Same fields as the 1006 case, plus the receiver's name and phone.
            AddressBean sendAddress = (AddressBean) data.getSerializableExtra("result");
            textWatchEnabled = false;
            ed_faaddress.setText(sendAddress.getDetailAddress());
            province = sendAddress.getProvinceName();
            city = sendAddress.getCityName();
            county = sendAddress.getAreaName();
            countyCode = sendAddress.getAdcode();
            ed_fadiqu.setText(province + " " + city + " " + county);
            ed_faname.setText(sendAddress.getContactName());
            ed_faphone.setText(sendAddress.getContactNumber());
            ed_faaddress.clearFocus();
            textWatchEnabled = true;
        }
    }

    //-------------智能提示-----------

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only rCode 1000 fills the list; any other code empties it. With countyCode empty no tip
        // passes the filter, so the list ends up empty too.
        if (rCode == 1000) {
            addressTips.clear();
            if (!StringUtils.isNull(countyCode)) {
                // Only tips whose adcode equals the selected county are kept, so tips from other
                // districts of the same city are dropped. Each reply replaces the previous tips.
                for (int i = 0; i < tipList.size(); i++) {
                    if (countyCode.equals(tipList.get(i).getAdcode())) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("name", tipList.get(i).getName());
                        map.put("address", tipList.get(i).getAddress());
                        addressTips.add(map);
                    }
                }
            }
            addressAdapter.notifyDataSetChanged();
            // Scrolls the form to its bottom after 200 ms, giving the list time to lay out its new
            // rows.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 200);
        } else {
            addressTips.clear();
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first only closes an open tips list; once the list is hidden, back gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && lv_fa.getVisibility() == View.VISIBLE) {
            lv_fa.setVisibility(View.GONE);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The invoice is reloaded on every resume, including the return from a screen opened for
        // result, and showAddressInvoice redraws the form from it.
        presenter.loadAddressInvoice(orderNo);

        // After 100 ms, and only while the paste box is empty, the paste button is shown when the
        // clipboard holds text.
        new Handler(Looper.getMainLooper() ).postDelayed(new Runnable() {
            @Override
            public void run(){
                if (StringUtils.EtidIsNull(et_addrcopy)) {
                    if (XUtil.hasClipboardText(InvoiceAddressActivity.this)) {
                        tv_addrPaste.setVisibility(View.VISIBLE);
                    } else {
                        tv_addrPaste.setVisibility(View.GONE);
                    }
                }
            }
        }, 100);
    }

    @OnClick({R.id.show_back, R.id.next, R.id.ed_fadiqu, R.id.tv_UsualAddress, R.id.lin_state, R.id.tv_addrRecognize, R.id.tv_addrPaste, R.id.tv_addrCancel})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // The keyboard is closed for every handled click before the switch.
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.show_back://左上角返回
                finish();
                break;
            case R.id.ed_fadiqu://选择省市区
                // Continues only when XUtil.isFastClick() returns true.
                if (!XUtil.isFastClick())
                    return;
                ed_faaddress.clearFocus();
                intent.setClass(InvoiceAddressActivity.this, AdcodeActivity.class);
                intent.putExtra("AdcodeStatus", 1006);
                startActivityForResult(intent, 1006);
                break;
            case R.id.tv_UsualAddress://常用地址
                // Mode "0" opens the saved address list, answered by result 1003; mode "1" opens
                // InvoiceAddressInfoActivity in state 1 with the loaded bean; any other mode does
                // nothing.
                if (uploadState.equals("0")) {
                    intent.setClass(InvoiceAddressActivity.this, AddressListInvoiceActivity.class);
                    intent.putExtra("transceiver", 1003);
                    startActivityForResult(intent, 1003);
                } else if (uploadState.equals("1")) {
                    intent.setClass(InvoiceAddressActivity.this, InvoiceAddressInfoActivity.class);
                    intent.putExtra("bean", invoiceAddress);
                    intent.putExtra("state", 1);
                    startActivityForResult(intent, 904);
                }
                break;
            case R.id.lin_state:
                // invoiceAddress is set by showAddressInvoice, and lin_state is shown only outside
                // mode "0".
                if (invoiceAddress.state.equals("1")) {
                    // Opens the info screen in state 0 with the loaded bean; any other invoice
                    // state makes this click do nothing.
                    intent.setClass(InvoiceAddressActivity.this, InvoiceAddressInfoActivity.class);
                    intent.putExtra("bean", invoiceAddress);
                    intent.putExtra("state", 0);
                    startActivityForResult(intent, 904);
                }
                break;
            case R.id.next:
                // The tips list is hidden even when the click guard below stops the submit.
                lv_fa.setVisibility(View.GONE);
                if (!XUtil.isFastClick())
                    return;
                // Checks run in this order, and the first failure shows its toast and stops; the
                // phone must also pass isMobileNum.
                if (StringUtils.EtidIsNull(ed_company_name)) {
                    ToastUtil.showToast("请输入公司名称");
                    return;
                }
                if (StringUtils.EtidIsNull(ed_company_num)) {
                    ToastUtil.showToast("请输入公司税号");
                    return;
                }
                if (StringUtils.EtidIsNull(ed_faname)) {
                    ToastUtil.showToast("请输入接收人姓名");
                    return;
                }
                if (StringUtils.EtidIsNull(ed_faphone)) {
                    ToastUtil.showToast("请输入接收人手机号");
                    return;
                }
                if (!StringUtils.isMobileNum(StringUtils.EtidToStr(ed_faphone))) {
                    ToastUtil.showToast(getString(R.string.loginphone_check));
                    return;
                }
                if (StringUtils.EtidIsNull(ed_fadiqu)) {
                    ToastUtil.showToast("请选择接收人省市区");
                    return;
                }
                if (StringUtils.EtidIsNull(ed_faaddress)) {
                    ToastUtil.showToast("请输入接收人详细地址");
                    return;
                }
                // Region values come from the province, city, county and countyCode fields rather
                // than the ed_fadiqu text, and the tax number is sent with every space removed,
                // e.g. "1234 5678" becomes "12345678".
                AddressInvoiceBean addressBean = new AddressInvoiceBean();
                addressBean.companyName = ed_company_name.getText().toString();
                addressBean.companyTaxNumber = ed_company_num.getText().toString().replaceAll(" ", "");
                addressBean.orderNo = orderNo;
                addressBean.receiverAddress = ed_faaddress.getText().toString();
                addressBean.receiverArea = county;
                addressBean.receiverCity = city;
                addressBean.receiverName = ed_faname.getText().toString();
                addressBean.receiverPhone = ed_faphone.getText().toString();
                addressBean.receiverProvince = province;
                addressBean.saveToCommonAddress = cb_isSave.isChecked();
                addressBean.adcode = countyCode;
                presenter.updateAddressInvoice(addressBean);
                break;
            case R.id.tv_addrRecognize://识别按钮
                // Sends the trimmed paste box text for recognition; the parsed address comes back
                // through showAiAddress.
                if (StringUtils.EtidIsNull(et_addrcopy)) {
                    ToastUtil.showToast("请输入需要识别的地址信息");
                    return;
                }
                presenter.recognizeAddress(et_addrcopy.getText().toString().trim());
                break;
            case R.id.tv_addrCancel:
                // Clearing the clipboard keeps onResume from offering the same text again;
                // emptying the box hides the bar through its watcher.
                XUtil.clearClipboard(InvoiceAddressActivity.this);
                et_addrcopy.setText("");
                break;
            case R.id.tv_addrPaste:
                // Fills the box from the clipboard; when the text isn't empty its watcher shows
                // the recognize/cancel bar.
                et_addrcopy.setText(XUtil.getClipboardText(InvoiceAddressActivity.this));
                tv_addrPaste.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showAddressInvoice(AddressInvoiceBean bean) {
        // The flag stays off for the whole method, so none of the fills below start a tips query
        // or company lookup.
        invoiceAddress = bean;
        textWatchEnabled = false;
        // The amount goes through changeF2Y and is shown in orange followed by a dark unit,
        // rendered from HTML.
        String boldYMoney = "<font color=\"#FF9A01\">" + StringUtils.changeF2Y(bean.amount) + "</font>" + "<font color=\"#FF222222\"> 元</font>";
        tv_money.setText(Html.fromHtml(boldYMoney));
        if (uploadState.equals("0")) {//上传界面
            tvTitle.setText("开具发票");
            lin_view_copyaddress.setVisibility(View.VISIBLE);
            lin_view_copyaddress1.setVisibility(View.VISIBLE);
            next.setVisibility(View.VISIBLE);
            cb_isSave.setVisibility(View.VISIBLE);
            // Company fields are filled and locked when the loaded invoice already has a name or a
            // tax number; otherwise they stay editable. The name is set before the tax number
            // because changing an empty name field clears the tax number.
            if (!StringUtils.isNull(bean.companyName) || !StringUtils.isNull(bean.companyTaxNumber)) {
                ed_company_name.setText(bean.companyName);
                ed_company_num.setText(bean.companyTaxNumber);
                ed_company_name.setEnabled(false);
                ed_company_num.setEnabled(false);
            }

        } else {
            // Any other mode is read-only: copy/paste, submit and save are hidden, every input is
            // disabled, and the region row is hidden.
            lin_view_copyaddress.setVisibility(View.GONE);
            lin_view_copyaddress1.setVisibility(View.GONE);
            tvTitle.setText("发票详情");
            lin_state.setVisibility(View.VISIBLE);
            next.setVisibility(View.GONE);
            cb_isSave.setVisibility(View.GONE);
            ed_company_name.setText(bean.companyName);
            ed_company_num.setText(bean.companyTaxNumber);
            // Shows the address as one string joined with no separators, in the order province,
            // city, area, detail.
            ed_faaddress.setText(bean.receiverProvince + bean.receiverCity + bean.receiverArea + bean.receiverAddress);
            ed_faname.setText(bean.receiverName);
            ed_faphone.setText(bean.receiverPhone);
            lin_city.setVisibility(View.GONE);
            view_city.setVisibility(View.GONE);
            ed_company_name.setEnabled(false);
            ed_company_num.setEnabled(false);
            ed_faname.setEnabled(false);
            ed_faphone.setEnabled(false);
            ed_faaddress.setEnabled(false);

            // State "0" relabels the usual address button, which opens the info screen in state 1
            // when uploadState is "1"; state "1" hides that button but keeps its space and lets
            // lin_state open the info screen; any other state hides lin_state.
            if (bean.state.equals("0")) {
                tv_invoice_state.setText("开票中");
                tv_UsualAddress.setText("修改接收信息");

            } else if (bean.state.equals("1")) {
                tv_invoice_state.setText("已邮寄 >");
                tv_UsualAddress.setVisibility(View.INVISIBLE);
            } else {
                lin_state.setVisibility(View.GONE);
            }
        }
        textWatchEnabled = true;
    }

    @Override
    public void showInvoiceMsgs(List<InvoiceMsg> list) {
        // A non-empty reply replaces the list and shows it; null or empty hides the suggestions
        // and empties the adapter.
        if (list != null && list.size() > 0) {
            companyList = list;
            companyAdapter.setNewData(companyList);
            companyAdapter.notifyDataSetChanged();
            lv_company.setVisibility(View.VISIBLE);
        } else {
            lv_company.setVisibility(View.GONE);
            companyList.clear();
            companyAdapter.setNewData(companyList);
        }
    }
}
