/*
 * Screen for adding a new address or editing an existing one. A city picked in AdcodeActivity
 * returns through onActivityResult, which stores its adcode, names and coordinates in addressBean;
 * typing in the address field then asks AMap input tips for suggestions limited to that city,
 * listing only tips with the same adcode. The next button checks the inputs, copies them into
 * addressBean and hands it to the presenter, and hideAddressLoading closes the screen with a
 * toast.
 */
package com.zenvano.sfshipper.module.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddressPreviewAdapter;
import unnamed.AddressView;

public class AddressContentActivity extends XBaseActivity<AddressListInvoicePresenter> implements AddressView, Inputtips.InputtipsListener {
    @BindView(R.id.Show_back)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView       tvTitle;
    @BindView(R.id.tv_name)
    EditText       tv_name;
    @BindView(R.id.tv_phone)
    EditText       tv_phone;
    @BindView(R.id.tv_address)
    EditText       tv_address;
    @BindView(R.id.tv_city)
    TextView       tv_city;
    @BindView(R.id.next)
    Button         next;
    @BindView(R.id.search_list)
    ListView       search_list;
    /**
     * Built up across the screen: the edit prefill and the city picker set region and coordinates,
     * and the next button sets name, phone and detail address before sending.
     */
    AddressBean addressBean = new AddressBean();
    /**
     * The same list object is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged; each map holds a "name" and an "address" key.
     */
    List<HashMap<String, String>> searchResults = new ArrayList<>();
    /**
     * The Inputtips of the newest search; replies from any other instance are dropped, and null
     * means no reply is wanted.
     */
    private Inputtips latestTips;
    AddressPreviewAdapter adapter;
    /**
     * Replaced in initView by the "flag" extra; "1" means edit mode, any other value add mode.
     * equals is called on it, so the extra must be present.
     */
    String editFlag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_content;
    }

    @Override
    protected AddressListInvoicePresenter createPresenter() {
        return new AddressListInvoicePresenter(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.get_row_bg));
        tvTitle.setText("地址编辑");
        editFlag = getIntent().getStringExtra("flag");
    }

    @Override
    protected void initData() {
        if (editFlag.equals("1")) {
            next.setText("确认修改");
            AddressBean bean = (AddressBean) getIntent().getSerializableExtra("bean");
            addressBean.setAddressContact(bean.getAddressContact());
            addressBean.setDetailAddress(bean.getDetailAddress());
            addressBean.setContactNumber(bean.getContactNumber());
            addressBean.setAdcode(bean.getAdcode());
            addressBean.setLocation(bean.getLocation());
            addressBean.setDetailAddressLatitude(bean.getLatitude() + "");
            addressBean.setDetailAddressLongitude(bean.getLongitude() + "");
            addressBean.setId(bean.getId());
            addressBean.setCityName(bean.getCityName());
            tv_city.setText(bean.getProvinceName() + bean.getCityName() + bean.getAreaName());
            tv_name.setText(bean.getAddressContact());
            tv_phone.setText(bean.getContactNumber());
            tv_address.setText(bean.getDetailAddress());

        } else {
            next.setText("确认添加");

        }
        // Registered after the edit prefill, so setting the address text there starts no search;
        // it also relies on adapter, which is only set at the end of this method.
        tv_address.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank input drops the pending search by nulling latestTips and empties the list,
                // but leaves it visible.
                String content = s.toString().trim();
                if (content.equals("")) {
                    latestTips = null;
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Until a city has been chosen or prefilled there is no adcode, so typing starts
                // no search.
                if (addressBean.getAdcode() != null) {
                    search_list.setVisibility(View.VISIBLE);
                    searchResults.clear();

                    // 以城市级行政区编码限定输入提示范围
                    InputtipsQuery inputquery = new InputtipsQuery(content, addressBean.getAdcode().substring(0, 4) + "00");
                    inputquery.setCityLimit(true);
                    final Inputtips inputTips = new Inputtips(AddressContentActivity.this, inputquery);
                    latestTips = inputTips;
                    inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                        @Override
                        public void onGetInputtips(List<Tip> tipList, int rCode) {
                            // Compares with latestTips so a slower reply to an older query cannot
                            // append stale tips after a newer clear.
                            if (inputTips == latestTips) {
                                AddressContentActivity.this.onGetInputtips(tipList, rCode);
                            }
                        }
                    });
                    // The reply comes back asynchronously. Only the reply to the latest request
                    // reaches onGetInputtips, which appends to the list cleared above.
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setText fires the watcher first, which starts a new search and shows the list;
                // hiding it afterwards keeps it hidden while that reply fills it.
                tv_address.setText(searchResults.get(position).get("name"));
                search_list.setVisibility(View.GONE);
                tv_address.setSelection(tv_address.getText().toString().length());
            }
        });
        adapter = new AddressPreviewAdapter(this, searchResults);
        search_list.setAdapter(adapter);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On a delete key event other than UP with the field already blank, the list is emptied
        // and hidden; the check runs before the event is passed on.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                if (tv_address.getText().toString().trim().equals("")) {
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                    search_list.setVisibility(View.GONE);
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.Show_back, R.id.next, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Show_back:
                finish();
                break;

            case R.id.tv_city:
                // Proceeds only when XUtil.isFastClick returns true; the same check guards the
                // next button.
                if (!XUtil.isFastClick()) {
                    return;
                }
                Intent intent3 = new Intent();
                intent3.setClass(this, AdcodeActivity.class);
                intent3.putExtra("AdcodeStatus", 101);
                // Request code 101; onActivityResult checks resultCode, not requestCode, against
                // 101.
                startActivityForResult(intent3, 101);
                break;

            case R.id.next:
                if (!XUtil.isFastClick()) {
                    return;
                }
                String name = tv_name.getText().toString().trim();
                String phone = tv_phone.getText().toString().trim();
                String address = tv_address.getText().toString().trim();
                String city = tv_city.getText().toString().trim();
                // Checks run in order name, phone present, phone format, city, address; the first
                // failure shows its toast and stops.
                if (StringUtils.isNull(name)) {
                    ToastUtil.showToast(getString(R.string.edt_shr));
                    return;
                }
                if (StringUtils.isNull(phone)) {
                    ToastUtil.showToast(getString(R.string.edt_lxdh));
                    return;
                }
                if (!StringUtils.isMobileNum(phone)) {
                    ToastUtil.showToast(getString(R.string.input_right_phone));
                    return;
                }
                // City is judged from the label text, which only the edit prefill or the picker
                // result sets.
                if (StringUtils.isNull(city)) {
                    ToastUtil.showToast(getString(R.string.edt_hszr));
                    return;
                }
                if (StringUtils.isNull(address)) {
                    ToastUtil.showToast(getString(R.string.edt_xxdz));
                    return;
                }
                addressBean.setAddressContact(name);
                addressBean.setDetailAddress(address);
                addressBean.setContactNumber(phone);
                // Edit mode calls saveAddress with the id copied in the prefill; otherwise
                // addAddress.
                if (editFlag.equals("1")) {
                    presenter.saveAddress(addressBean);
                } else {
                    presenter.addAddress(addressBean);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) { //判断data是否为空,为空就直接退出
            return;
        }
        switch (resultCode) { //resultCode为回传的标记,回传的是101
            case 101:
                AddressBean bean = (AddressBean) data.getSerializableExtra("result");
                // Province, city and area are joined with no separator for the label but with
                // commas for location; for example A, B, C give "ABC" and "A,B,C".
                tv_city.setText(bean.getProvinceName() + bean.getCityName() + bean.getAreaName());
                addressBean.setAdcode(bean.getAdcode());
                addressBean.setCityName(bean.getCityName());
                addressBean.setLocation(bean.getProvinceName() + "," + bean.getCityName() + "," + bean.getAreaName());
                addressBean.setDetailAddressLatitude(bean.getLatitude() + "");
                addressBean.setDetailAddressLongitude(bean.getLongitude() + "");
                break;
        }
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        if (rCode == 1000) {// 正确返回
            for (int i = 0; i < tipList.size(); i++) {
                // Only tips whose adcode equals the chosen one are kept, so other codes inside the
                // same city query are dropped; a tip with a null adcode fails equals and is
                // dropped.
                if (addressBean.getAdcode().equals(tipList.get(i).getAdcode())) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("name", tipList.get(i).getName());
                    map.put("address", tipList.get(i).getDistrict() + " " + tipList.get(i).getAddress());
                    // Appends without clearing; the watcher cleared the list before issuing this
                    // request.
                    searchResults.add(map);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            searchResults.clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showAddressList(XBaseBean<List<AddressBean>> data) {

    }

    @Override
    public void hideAddressLoading() {
        // Whenever this callback runs it reports success for the current mode and closes the
        // screen.
        if (editFlag.equals("1")) {
            ToastUtil.showToast("修改成功");
        } else {
            ToastUtil.showToast("添加成功");
        }
        finish();
    }
}
