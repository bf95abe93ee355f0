/*
 * Shows either a read-only view of how an invoice was mailed or a form for editing where it should
 * be mailed, chosen by the "state" extra read in initData. In edit mode, typing in the
 * detail-address field sends AMap input-tip queries limited to a city derived from adcode. The
 * replies fill the addressTips list shown in lv_fa, and tapping a tip writes it back into the
 * field. Region and contact data can also come back from the address book or the region picker
 * through onActivityResult. The next button validates the form and passes a new AddressInvoiceBean
 * to ReceiptPresenter. province, city, area and adcode are shared state: initData and
 * onActivityResult set them, and the submit step reads them.
 */
package com.zenvano.sfshipper.module.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.beans.request.AddressInvoiceBean;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.beans.response.ReceiptImg;
import com.zenvano.sfshipper.module.address.AddressListInvoiceActivity;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddressPreviewAdapter;
import unnamed.ReceiptView;

/**
 * Implements the ReceiptView callbacks for the presenter and InputtipsListener. Tip replies still
 * arrive through a per-request lambda set in initView, which then calls onGetInputtips.
 */
public class InvoiceAddressInfoActivity extends XBaseActivity<ReceiptPresenter> implements ReceiptView, Inputtips.InputtipsListener {


    @BindView(com.zenvano.sfshipper.R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(com.zenvano.sfshipper.R.id.tvTitle)
    TextView tvTitle;
    @BindView(com.zenvano.sfshipper.R.id.tv_logisticsName)
    TextView tv_logisticsName;
    @BindView(com.zenvano.sfshipper.R.id.tv_logisticsNum)
    TextView tv_logisticsNum;
    @BindView(com.zenvano.sfshipper.R.id.ed_faname)
    EditText ed_faname;
    @BindView(com.zenvano.sfshipper.R.id.ed_fadiqu)
    TextView ed_fadiqu;
    @BindView(com.zenvano.sfshipper.R.id.ed_faphone)
    EditText ed_faphone;
    @BindView(com.zenvano.sfshipper.R.id.ed_faaddress)
    EditText ed_faaddress;
    @BindView(com.zenvano.sfshipper.R.id.lv_fa)
    ListView lv_fa;
    @BindView(com.zenvano.sfshipper.R.id.cb_isSave)
    CheckBox cb_isSave;
    @BindView(com.zenvano.sfshipper.R.id.next)
    Button next;
    @BindView(com.zenvano.sfshipper.R.id.hint_logistics)
    TextView hint_logistics;
    @BindView(com.zenvano.sfshipper.R.id.lin_logistics)
    LinearLayout lin_logistics;
    @BindView(R.id.lin_receiver)
    LinearLayout lin_receiver;
    @BindView(com.zenvano.sfshipper.R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(com.zenvano.sfshipper.R.id.tv_hint)
    TextView tv_hint;


    /**
     * Receiver region kept apart from the ed_fadiqu text. Submit reads these fields, not the
     * displayed text, and adcode also limits the tip queries.
     */
    String province;
    String city;
    String area;
    String adcode;

    /**
     * Bean received under "bean". It supplies the prefilled values, and the submitted bean copies
     * its orderNo and id.
     */
    AddressInvoiceBean invoiceBean;

    @Override
    protected void initData() {
        // With no extras, nothing is prefilled and every view keeps its layout default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            invoiceBean = (AddressInvoiceBean) bundle.getSerializable("bean");
            // Bundle.getInt returns 0 when "state" is absent, so a missing state opens the
            // read-only mailing-details mode.
            if (0 == (bundle.getInt("state"))) {
                lin_logistics.setVisibility(View.VISIBLE);
                hint_logistics.setVisibility(View.VISIBLE);
                lin_receiver.setVisibility(View.GONE);
                // Read-only mode hides the receiver form and the submit button and shows the
                // carrier name and tracking number instead.
                next.setVisibility(View.GONE);
                tvTitle.setText("邮寄详情");

                tv_logisticsName.setText(invoiceBean.logisticsName);
                tv_logisticsNum.setText(invoiceBean.logisticsNo);
                cb_isSave.setVisibility(View.GONE);
            } else {
                cb_isSave.setVisibility(View.VISIBLE);
                lin_logistics.setVisibility(View.GONE);
                hint_logistics.setVisibility(View.GONE);
                lin_receiver.setVisibility(View.VISIBLE);
                tvTitle.setText("修改接收信息");
                //二次填写
                ed_faname.setText(invoiceBean.receiverName);
                ed_faphone.setText(invoiceBean.receiverPhone);
                ed_faaddress.setText(invoiceBean.receiverAddress);
                province = invoiceBean.receiverProvince;
                city = invoiceBean.receiverCity;
                area = invoiceBean.receiverArea;
                adcode = invoiceBean.adcode;
                ed_fadiqu.setText(province + " " + city + " " + area);
            }
            tv_hint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return com.zenvano.sfshipper.R.layout.activity_addressinfo_invoice;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(com.zenvano.sfshipper.R.color.white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(com.zenvano.sfshipper.R.color.mall_bg));
        //输入地址时查询联想提示
        ed_faaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Turned off while code writes the field itself (picker results, a chosen tip), so
                // those writes do not start a new query.
                if (!textWatchEnabled) {
                    return;
                }

                String addrStr = s.toString().trim();
                // Empty input clears the list and sends no query.
                if (addrStr.equals("")) {
                    // Clearing latestTips also discards any reply still in flight, since its
                    // request no longer matches.
                    latestTips = null;
                    addressTips.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }

                // No query is sent until a region is known. The query's city is the first four
                // adcode characters plus "00": adcode 440305 queries city 440300.
                // setCityLimit(true) keeps AMap results inside that city.
                if (!StringUtils.isNull(adcode)) {
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(addrStr, adcode.substring(0, 4) + "00");
                    inputtipsQuery.setCityLimit(true);
                    Inputtips inputtips = new Inputtips(InvoiceAddressInfoActivity.this, inputtipsQuery);
                    latestTips = inputtips;
                    // Only the reply to the latest request is shown.
                    inputtips.setInputtipsListener((list, code) -> { if (inputtips == latestTips) onGetInputtips(list, code); });
                    inputtips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lv_fa.setOnItemClickListener((parent, view, position, id) -> {
            onTipItemClick(parent, view, position, id);
        });

        // The adapter shares the addressTips list. onGetInputtips therefore changes that list in
        // place and only calls notifyDataSetChanged, since replacing the list would leave the
        // adapter showing the old one.
        adapter = new AddressPreviewAdapter(InvoiceAddressInfoActivity.this, addressTips);
        lv_fa.setAdapter(adapter);

        // Touches on the scroll view can dismiss the tip list; see onAddressTouch.
        findViewById(com.zenvano.sfshipper.R.id.mScrollView).setOnTouchListener((v, event) -> {
            return onAddressTouch(v, event);
        });

    }

    //如果要选择时，会点击到控件外的其他控件，防止提示框出现在错乱的位置上
    private boolean onAddressTouch(View v, MotionEvent event) {
        // Only when the address field has focus does a down or move event drop that focus and hide
        // lv_fa. Returning false lets the ScrollView still handle the same gesture.
        int actionMasked = event.getAction();
        if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_MOVE) {

            if (ed_faaddress.isFocused()) {
                ed_faaddress.clearFocus();
                lv_fa.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * 创建P层
     */
    @Override
    protected ReceiptPresenter createPresenter() {
        return new ReceiptPresenter(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data is ignored, so returning from a picker with nothing chosen leaves
        // the form as it was.
        if (null == data) {
            return;
        }
        //设置地区返回码
        if (resultCode == 1006) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("result");
            // The watcher is off around setText so that filling the detail address does not
            // trigger a tip query. Focus is cleared before the watcher is turned back on.
            textWatchEnabled = false;
            ed_faaddress.setText(bean.getDetailAddress());
            province = bean.getProvinceName();
            city = bean.getCityName();
            area = bean.getAreaName();
            adcode = bean.getAdcode();
            ed_fadiqu.setText(bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getAreaName());
            ed_faaddress.clearFocus();
            textWatchEnabled = true;
        }
        //地址簿
        if (resultCode == 1003) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("result");
            textWatchEnabled = false;
            ed_faaddress.setText(bean.getDetailAddress());
            province = bean.getProvinceName();
            city = bean.getCityName();
            area = bean.getAreaName();
            adcode = bean.getAdcode();
            ed_fadiqu.setText(province + " " + city + " " + area);
            ed_faname.setText(bean.getContactName());
            ed_faphone.setText(bean.getContactNumber());
            ed_faaddress.clearFocus();
            textWatchEnabled = true;
        }
    }


    @OnClick({com.zenvano.sfshipper.R.id.ShowBack, com.zenvano.sfshipper.R.id.next, com.zenvano.sfshipper.R.id.ed_fadiqu, com.zenvano.sfshipper.R.id.tv_logisticsNum, R.id.tv_UsualAddress})
    public void onViewClicked(View view) {
        Intent intentAdrcode = new Intent();
        //关闭软键盘
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case com.zenvano.sfshipper.R.id.ShowBack:
                finish();
                break;

            case com.zenvano.sfshipper.R.id.tv_logisticsNum:
                //复制
                StringUtils.copyText(InvoiceAddressInfoActivity.this, tv_logisticsNum.getText().toString());
                break;
            case R.id.tv_UsualAddress:
                //地址簿获取
                intentAdrcode.setClass(InvoiceAddressInfoActivity.this, AddressListInvoiceActivity.class);
                intentAdrcode.putExtra("transceiver", 1003);
                startActivityForResult(intentAdrcode, 1003);
                break;
            case com.zenvano.sfshipper.R.id.ed_fadiqu:
                // The picker opens only when XUtil.isFastClick() returns true; otherwise the click
                // is dropped.
                if (!XUtil.isFastClick()) {
                    return;
                }
                ed_faaddress.clearFocus();
                //地图地址获取
                intentAdrcode.setClass(InvoiceAddressInfoActivity.this, AdcodeActivity.class);
                intentAdrcode.putExtra("AdcodeStatus", 1006);
                startActivityForResult(intentAdrcode, 1006);
                break;
            case com.zenvano.sfshipper.R.id.next:
                // Hidden before the click gate, so even a dropped tap closes the tip list.
                lv_fa.setVisibility(View.GONE);
                //如果搜索出来的地址下啦菜单未隐藏。返回则隐藏
                if (!XUtil.isFastClick()) {
                    return;
                }
                // Checks run in this order: name, phone present, phone format, region text, detail
                // address. The first failure shows its toast and nothing is sent.
                if (StringUtils.EtidIsNull(ed_faname)) {
                    ToastUtil.showToast("请输入接收人姓名");
                } else if (StringUtils.EtidIsNull(ed_faphone)) {
                    ToastUtil.showToast("请输入接收人手机号");
                } else if (!StringUtils.isMobileNum(StringUtils.EtidToStr(ed_faphone))) {
                    ToastUtil.showToast(getString(R.string.wrong_phone));
                } else if (StringUtils.EtidIsNull(ed_fadiqu)) {
                    ToastUtil.showToast("请选择接收人省市区");
                } else if (StringUtils.EtidIsNull(ed_faaddress)) {
                    ToastUtil.showToast("请输入接收人详细地址");
                } else {
                    // A fresh bean is sent. orderNo and id come from the received bean, the region
                    // from the province, city, area and adcode fields rather than the ed_fadiqu
                    // text, and saveToCommonAddress from the checkbox.
                    AddressInvoiceBean invoiceBean1 = new AddressInvoiceBean();
                    invoiceBean1.orderNo = invoiceBean.orderNo;
                    invoiceBean1.receiverAddress = ed_faaddress.getText().toString();
                    invoiceBean1.receiverArea = area;
                    invoiceBean1.receiverCity = city;
                    invoiceBean1.id = invoiceBean.id;
                    invoiceBean1.receiverName = ed_faname.getText().toString();
                    invoiceBean1.receiverPhone = ed_faphone.getText().toString();
                    invoiceBean1.receiverProvince = province;
                    invoiceBean1.saveToCommonAddress = cb_isSave.isChecked();
                    invoiceBean1.adcode = adcode;
                    presenter.createAddressInvoice(invoiceBean1);

                }
                break;
            default:
                break;
        }
    }


    /**
     * The presenter callbacks from here down are empty in this activity, so nothing on this screen
     * reacts to them.
     */
    @Override
    public void showReceiptImg(ReceiptImg img) {

    }

    @Override
    public void showAddressInvoice(AddressInvoiceBean info) {

    }

    @Override
    public void showInvoiceMsgs(List<InvoiceMsg> msg) {

    }

    private AddressPreviewAdapter adapter;
    List<HashMap<String, String>> addressTips = new ArrayList<>();
    private Handler handler = new Handler();

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {

        // 1000 is AMap's success code. On success, lv_fa is shown even when no tip passes the
        // filter.
        if (rCode == 1000) {// 正确返回
            lv_fa.setVisibility(View.VISIBLE);
            addressTips.clear();
            // Queries are limited to the city, but only tips whose adcode equals the full stored
            // adcode are kept. With adcode 440305, a tip in 440306 is dropped.
            if (!StringUtils.isNull(adcode)) {
                //仅获取当前地区的地址
                for (int i = 0; i < tipList.size(); i++) {
                    if (adcode.equals(tipList.get(i).getAdcode())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("name", tipList.get(i).getName());
                        map.put("address", tipList.get(i).getAddress());
                        addressTips.add(map);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // On an error code the list is emptied, but its visibility is left as it was.
            addressTips.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * textWatchEnabled is true except during writes to ed_faaddress made by code. latestTips
     * identifies the newest request so that older replies are ignored.
     */
    private boolean textWatchEnabled = true;//addr输入框是否监听
    private Inputtips latestTips;

    private void onTipItemClick(AdapterView parent, View view, int position, final long id) {
        textWatchEnabled = false;

        // The field text becomes the tip's address, a hyphen, then its name. The watcher is off,
        // so this write sends no new query.
        ed_faaddress.setText(addressTips.get(position).get("address") + "-" + addressTips.get(position).get("name"));
        //输入框光标改到最后
        ed_faaddress.setSelection(ed_faaddress.getText().toString().length());
        lv_fa.setVisibility(View.GONE);
        ed_faaddress.clearFocus();

        textWatchEnabled = true;
    }

    /**
     * 点击返回键时关闭地址列表
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a visible tip list and consumes the key. Only when the list is hidden
        // does the key fall through to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK // code of back button
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (lv_fa.getVisibility() == View.VISIBLE) {
                lv_fa.setVisibility(View.GONE);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void showAiAddress(AiAddressBean addressBean) {


    }
}
