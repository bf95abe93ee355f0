/*
 * Collects a recipient's name, phone, region and detail address, either to add a new entry or,
 * when the launch intent's "flag" is "1", to edit the AddressBean passed as "bean". The region is
 * picked in AdcodeActivity and comes back through onActivityResult, which also sets adcode. While
 * adcode is set, typing in the detail field sends an AMap input-tips query limited to that city,
 * and matching tips fill searchResults, which the adapter shows in search_list. A sequence counter
 * tags each query so that only the newest reply reaches the list. The submit button validates the
 * fields and hands a new AddressBean to the presenter, either to edit or to add.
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

public class AddressContentInvoiceActivity extends XBaseActivity<AddressListInvoicePresenter> implements AddressView, Inputtips.InputtipsListener {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.searchResultList)
    ListView search_list;
    AddressBean addressBean = new AddressBean();
    AddressPreviewAdapter adapter;
    /**
     * One map per shown tip, with keys "name" and "address". The adapter holds this same list, so
     * it is changed in place and each change is followed by notifyDataSetChanged.
     */
    List<HashMap<String, String>> searchResults = new ArrayList<>();
    String cityName;
    // off while fields are filled in from code, so no input tips are requested then
    private boolean autoSearchEnabled = true;
    // number of the latest tips request; replies to older requests are ignored
    private int tipsRequestSeq;
    /**
     * adcode is the district code of the chosen region. It is set by an edit bean or a region
     * pick, and no tips are requested while StringUtils.isNull(adcode) holds.
     */
    String adcode, addressId;
    String provinceName;
    /**
     * "1" selects edit mode and anything else selects add mode. It is set from the intent in
     * initView, so initView must run before initData, hideAddressLoading or a submit reads it.
     */
    String flag = "";
    String areaName;

    /**
     * Reports success with the wording for the current mode and closes the screen.
     */
    @Override
    public void hideAddressLoading() {
        if (flag.equals("1")) {
            ToastUtil.showToast("修改成功");
        } else {
            ToastUtil.showToast("添加成功");
        }
        this.finish();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On a delete-key down or repeat while the detail field is already blank, stale tips are
        // cleared and the list is hidden. The event is passed on in both branches.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP) { //是否删除键, 是否按下键
            if (tv_address.getText().toString().trim().equals("")) {
                searchResults.clear();
                adapter.notifyDataSetChanged();
                search_list.setVisibility(View.GONE);
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected AddressListInvoicePresenter createPresenter() {
        return new AddressListInvoicePresenter(this);
    }

    @Override
    public void showAddressList(XBaseBean<List<AddressBean>> resultBean) {

    }

    @Override
    protected void initData() {
        // In edit mode, every form field and the region parts are prefilled from the passed bean,
        // so a submit without changes sends the same region back.
        if (flag.equals("1")) {
            tvTitle.setText("地址编辑");
            next.setText("确认修改");
            AddressBean bean = (AddressBean) getIntent().getSerializableExtra("bean");
            autoSearchEnabled = false;
            tv_address.setText(bean.getDetailAddress());
            adcode = bean.getAdcode();
            addressId = bean.getId();
            provinceName = bean.getProvinceName();
            cityName = bean.getCityName();
            areaName = bean.getAreaName();
            tv_name.setText(bean.getContactName());
            tv_phone.setText(bean.getContactNumber());
            tv_city.setText(provinceName + " " + cityName + " " + areaName);
            autoSearchEnabled = true;
        } else {
            tvTitle.setText("添加常用接收地址");
            next.setText("添加");
        }
        tv_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!autoSearchEnabled) return;
                String newText = s.toString().trim();
                // A blank field bumps the sequence so that a reply still in flight is dropped,
                // then empties the list.
                if (newText.equals("")) {
                    tipsRequestSeq++;
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (StringUtils.isNull(adcode)) {
                    return;
                } else {
                    search_list.setVisibility(View.VISIBLE);
                }
                searchResults.clear();
                // The city code keeps the first four characters of adcode and appends "00", so
                // "440305" gives "440300". setCityLimit keeps tips inside that city.
                InputtipsQuery inputquery = new InputtipsQuery(newText, adcode.substring(0, 4) + "00");//第一个输入参数为地址文本，第二个：设置地址城市编码
                inputquery.setCityLimit(true);
                Inputtips inputTips = new Inputtips(AddressContentInvoiceActivity.this, inputquery);
                // Each query captures its own number. If the user types "a" (seq 1) and then "ab"
                // (seq 2), a late reply for seq 1 fails the check and is ignored.
                final int seq = ++tipsRequestSeq;
                inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                    @Override
                    public void onGetInputtips(List<Tip> list, int rCode) {
                        if (seq == tipsRequestSeq) {
                            AddressContentInvoiceActivity.this.onGetInputtips(list, rCode);
                        }
                    }
                });
                inputTips.requestInputtipsAsyn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes "address-name", so a tip with address "X Road" and name "Y Mall" becomes
                // "X Road-Y Mall".
                tv_address.setText(searchResults.get(position).get("address") + "-" + searchResults.get(position).get("name"));
                // Hidden after setText, because setText reruns the watcher, which makes the list
                // visible and starts a new query.
                search_list.setVisibility(View.GONE);
                // Moves the cursor to the end of the new text.
                tv_address.setSelection(tv_address.getText().toString().length());
            }
        });
        adapter = new AddressPreviewAdapter(this, searchResults);
        search_list.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.gray0));
        // Read here rather than in initData because initData already branches on it.
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only a result code of 1006, the same value sent as AdcodeStatus and as the request code,
        // counts as a region choice.
        if (resultCode == 1006) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("result");
            // Searching is suppressed for this setText because adcode is assigned only afterwards,
            // so a search started here would use the previous region's code.
            autoSearchEnabled = false;
            tv_address.setText(bean.getDetailAddress());
            tv_city.setText(bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getAreaName());
            provinceName = bean.getProvinceName();
            cityName = bean.getCityName();
            areaName = bean.getAreaName();
            adcode = bean.getAdcode();
            autoSearchEnabled = true;
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Keeps only tips whose adcode equals the chosen district exactly, which narrows the
        // city-wide query to one district.
        if (rCode == 1000) {// 正确返回
            searchResults.clear();
            for (int i = 0; i < list.size(); i++) {
                if (adcode.equals(list.get(i).getAdcode())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", list.get(i).getName());
                    map.put("address", list.get(i).getAddress());
                    searchResults.add(map);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Any other return code empties the list instead of leaving old tips.
            searchResults.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down hides the tip list if it is shown and returns true without calling
        // super, so the default back handling does not get this event. ShowBack closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (search_list.getVisibility() == View.VISIBLE) {
                search_list.setVisibility(View.GONE);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @OnClick({R.id.ShowBack, R.id.next, R.id.tv_city, R.id.clearFocus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                this.finish();
                break;
            case R.id.next:
                search_list.setVisibility(View.GONE);
                // The whole submit is dropped when XUtil.isFastClick() returns false.
                if (!XUtil.isFastClick()) return;
                String name = tv_name.getText().toString().trim();
                String phone = tv_phone.getText().toString().trim();
                String detail = tv_address.getText().toString().trim();
                String region = tv_city.getText().toString().trim();
                // Checks run in on-screen order and stop at the first failure, with a toast naming
                // that field.
                if (StringUtils.isNull(name)) {
                    ToastUtil.showToast("请输入接收人姓名");
                    return;
                }
                if (StringUtils.isNull(phone)) {
                    ToastUtil.showToast("请输入接收人手机号");
                    return;
                }
                if (!StringUtils.isMobileNum(phone)) {
                    ToastUtil.showToast(getString(R.string.phone_error));
                    return;
                }
                if (StringUtils.isNull(region)) {
                    ToastUtil.showToast("请选择接收人省市区");
                    return;
                }
                if (StringUtils.isNull(detail)) {
                    ToastUtil.showToast("请输入接收人详细地址");
                    return;
                }
                AddressBean bean = new AddressBean();
                bean.setAdcode(adcode);
                bean.setContactName(name);
                bean.setContactNumber(phone);
                bean.setDetailAddress(detail);
                // The location is "province,city,area", for example "P,C,A".
                bean.setLocation(provinceName + "," + cityName + "," + areaName);
                if (flag.equals("1")) {
                    // Only edits carry the id, which comes from the bean passed in at launch.
                    bean.setId(addressId);
                    presenter.editAddress(bean);
                } else {
                    presenter.updateAddress(bean);
                }
                break;
            case R.id.clearFocus:
                // Tapping the background only acts while the detail field has focus: it drops
                // focus and hides the tips.
                if (tv_address.isFocused()) {
                    tv_address.clearFocus();
                    search_list.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_city:
                if (!XUtil.isFastClick()) return;
                Intent intent = new Intent();
                intent.setClass(this, AdcodeActivity.class);
                // The matching request code and status let onActivityResult recognise the region
                // reply.
                intent.putExtra("AdcodeStatus", 1006);
                startActivityForResult(intent, 1006);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_address;
    }
}
