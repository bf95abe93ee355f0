/*
 * Collects a sender (loading) address and a receiver (unloading) address and submits them together
 * through the presenter. Each side's region comes from AdcodeActivity, a saved entry from
 * AddressListActivity, or clipboard text sent for recognition. Those picks return through
 * onActivityResult or showAiAddress, and the presenter merges them into senderAddress or
 * receiverAddress before the text fields are filled. Typing a detail address sends an AMap
 * input-tips query limited to that side's city, and onGetInputtips filters the reply into that
 * side's dropdown. Both sides share the addressEditing flag, tipTarget and latestTips, which tie
 * the text watchers, programmatic fills and asynchronous replies together.
 */
package com.zenvano.sfshipper.module.address.send;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.module.address.AddressListActivity;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddressPreviewAdapter;
import unnamed.AddressSendView;

/**
 * Implements InputtipsListener, but each query installs its own lambda, and that lambda forwards
 * to onGetInputtips only while its request is still the newest one.
 */
public class SendAddressActivity extends XBaseActivity<AddressSendPresenter> implements AddressSendView, Inputtips.InputtipsListener {
    /**
     * 发送方
     */
    @BindView(R.id.ed_faaddress) EditText ed_faaddress;
    @BindView(R.id.ed_faname) EditText ed_faname;
    @BindView(R.id.ed_faphone) EditText ed_faphone;
    @BindView(R.id.ed_fadiqu) TextView ed_fadiqu;// 发送方地区
    @BindView(R.id.ed_fadiquxian) TextView ed_fadiquxian;// 发送方地区县

    @BindView(R.id.ed_orderphone) EditText ed_orderphone;//下单人电话
    @BindView(R.id.ed_ordername) EditText ed_ordername;//下单人

    /**
     * 接收方
     */
    @BindView(R.id.ed_shouaddress) EditText ed_shouaddress;
    @BindView(R.id.ed_shouname) EditText ed_shouname;
    @BindView(R.id.ed_shouphone) EditText ed_shouphone;
    @BindView(R.id.ed_shoudiqu) TextView ed_shoudiqu;// 接收方地区
    @BindView(R.id.ed_shoudiquxian) TextView ed_shoudiquxian;// 接收方地区县
    @BindView(R.id.linshou) LinearLayout linshou;
    @BindView(R.id.linfa) LinearLayout linfa;

    /**
     * 地址搜索下拉列表
     */
    @BindView(R.id.lv_fa) ListView lv_fa;
    @BindView(R.id.lv_shou) ListView lv_shou;
    private AddressPreviewAdapter senderTipAdapter;// 发送方地址
    private AddressPreviewAdapter receiverTipAdapter;// 接收方地址

    /**
     * 标题栏
     */
    @BindView(R.id.show_back) RelativeLayout ShowBack;
    @BindView(R.id.tv_title) TextView tvTitle;

    /**
     * 复制地址栏，智能识别地址信息
     */
    @BindView(R.id.lin_addrBottom) LinearLayout lin_addrBottom;
    @BindView(R.id.lin_view_copyaddress) LinearLayout lin_view_copyaddress;//复制地址框整体
    @BindView(R.id.tv_tip_address) TextView tv_tip_address;//温馨提示
    @BindView(R.id.lin_address_phone) LinearLayout lin_address_phone;//无标题的联系人
    @BindView(R.id.lin_origin) LinearLayout lin_origin;
    @BindView(R.id.lin_destination) LinearLayout lin_destination;
    @BindView(R.id.tv_addrPaste) TextView tv_addrPaste;// 粘贴
    @BindView(R.id.tv_addrCancel) TextView tv_addrCancel;// 取消
    @BindView(R.id.tv_addrRecognize) TextView tv_addrRecognize;// 识别地址
    @BindView(R.id.et_addrcopy) EditText et_addrcopy;// 复制的文本信息栏

    /**
     * 数据源
     */
    AddressBean senderAddress;// 发送方
    AddressBean receiverAddress;// 接收方
    /**
     * Shared by both detail-address fields. The first afterTextChanged sets it true, and it is
     * reset to false only just before a programmatic setText, so that fill sends no tip query and
     * the afterTextChanged that follows sets it again.
     */
    boolean addressEditing = false;// 默认地址编辑中为false，
    /**
     * Each entry holds a "name" key, which is written into the field when tapped, and an "address"
     * key holding district plus address. Both lists are cleared and refilled in place, and then
     * the adapter built on them in initView is notified.
     */
    List<HashMap<String, String>> senderTips = new ArrayList<>();// 发送方地址数据集合
    List<HashMap<String, String>> receiverTips = new ArrayList<>();// 接收方地址数据集合
    private int tipTarget = 0;// 记录地址提示作用于发件人1还是收件人2
    /**
     * Most recent Inputtips request of either side. A reply is shown only if its request is still
     * this object, and setting it to null discards any reply still pending.
     */
    private Inputtips latestTips;

    /**
     * Taken from the "linetype" extra: the special-line screens pass 2, every other caller none.
     */
    private int flowType = 1;// 1返回结果给上一页面，2跳转首页

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return  R.layout.activity_send_address;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvTitle.setText("装卸货地址");

        // Fresh beans are created before the extras are read, because the presenter calls below
        // receive these instances as their targets.
        senderAddress = new AddressBean();//发送
        receiverAddress = new AddressBean();//接收
        // Defaults to 1 when the extra is absent.
        flowType = getIntent().getIntExtra("linetype", 1);

        // Any extras at all, even without FBEAN, hide the tip, the untitled-contact row, the
        // saved-address entry rows and the linshou/linfa rows.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("FBEAN") != null) {
                AddressBean fbean = (AddressBean) getIntent().getExtras().getSerializable("FBEAN");
                // Prefill happens only when FBEAN carries a province name; BBEAN is then read and
                // cast without a check of its own.
                if (!StringUtils.isNull(fbean.getProvinceName())) {
                    presenter.applyOriginAddress(senderAddress, fbean);
                    presenter.applyDestinationAddress(receiverAddress, (AddressBean) getIntent().getExtras().getSerializable("BBEAN"));
                    // These fills run before the watchers below are attached, so they send no tip
                    // query.
                    fillAddressFields((AddressBean) getIntent().getExtras().getSerializable("FBEAN"),1);
                    fillAddressFields((AddressBean) getIntent().getExtras().getSerializable("BBEAN"),2);
                }
            }
            tv_tip_address.setVisibility(View.GONE);
            lin_address_phone.setVisibility(View.GONE);
            lin_origin.setVisibility(View.GONE);
            lin_destination.setVisibility(View.GONE);
            linshou.setVisibility(View.GONE);
            linfa.setVisibility(View.GONE);
        }


        /**
         * 发送地址文本栏监听事件
         */
        ed_faaddress.addTextChangedListener(new TextWatcher() {// 监听地址文本变化
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires before afterTextChanged, so while addressEditing is false
                // this change is ignored, and afterTextChanged then sets the flag for the next
                // change.
                if (addressEditing){// 判断是否在编辑中
                    String keyWord = s.toString().trim();
                    // An empty keyword clears the list and sends no query.
                    if (keyWord.equals("")){// 判空
                        // Nulling latestTips makes any reply still in flight drop itself, so an
                        // emptied field is not refilled by a late answer.
                        latestTips = null;
                        senderTips.clear();// 清空集合
                        senderTipAdapter.notifyDataSetChanged();// 更新适配器
                        return;
                    }
                    // A query needs at least four adcode characters; without them nothing is sent
                    // and the dropdown keeps its current contents and visibility.
                    if (senderAddress.getAdcode() == null || senderAddress.getAdcode().equals("") || senderAddress.getAdcode().length() < 4)
                        return;// 编号无效返回
                    else {
                        lv_fa.setVisibility(View.VISIBLE);
                    }
                    senderTips.clear();// 清空集合
                    tipTarget = 1;
                    // The city code is the first four adcode characters plus "00": an adcode of
                    // "123456" gives "123400". setCityLimit keeps AMap results inside that city.
                    InputtipsQuery inputquery = new InputtipsQuery(keyWord, senderAddress.getAdcode().substring(0, 4) + "00");// 用地址编号前4位+00限定城市
                    inputquery.setCityLimit(true);// 根据城市限定
                    Inputtips inputTips = new Inputtips(SendAddressActivity.this, inputquery);// 获取输入提示查询
                    latestTips = inputTips;
                    // inputtipListener 监听返回的结果; only the reply to the latest request is shown
                    inputTips.setInputtipsListener((list, code) -> { if (inputTips == latestTips) onGetInputtips(list, code); });
                    inputTips.requestInputtipsAsyn();// 异步请求
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sets the flag after any change, including programmatic ones, so a later setText
                // sends a query unless the flag is reset first.
                if (!addressEditing) {
                    addressEditing = true;
                }
            }
        });
        // Mirrors the sender watcher with receiverTips, lv_shou and tipTarget 2. Because
        // latestTips is shared, a query on this side discards a pending reply for the sender side,
        // and the reverse.
        ed_shouaddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (addressEditing){// 判断是否在编辑中
                    String keyWord = s.toString().trim();
                    if (keyWord.equals("")){// 判空
                        latestTips = null;
                        receiverTips.clear();
                        receiverTipAdapter.notifyDataSetChanged();// receiverTipAdapter=接收地址适配器
                        return;
                    }
                    // 同发送地址
                    if (receiverAddress.getAdcode() == null || receiverAddress.getAdcode().equals("") || receiverAddress.getAdcode().length() < 4)
                        return;
                    else {
                        lv_shou.setVisibility(View.VISIBLE);
                    }
                    receiverTips.clear();
                    tipTarget = 2;
                    InputtipsQuery inputquery = new InputtipsQuery(keyWord, receiverAddress.getAdcode().substring(0, 4) + "00");
                    inputquery.setCityLimit(true);// 根据城市限定
                    Inputtips inputTips = new Inputtips(SendAddressActivity.this, inputquery);
                    latestTips = inputTips;
                    inputTips.setInputtipsListener((list, code) -> { if (inputTips == latestTips) onGetInputtips(list, code); });
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!addressEditing) {
                    addressEditing = true;
                }
            }
        });

        lv_fa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writing the tip name re-enters the watcher, which sends a fresh query and shows
                // lv_fa; the setVisibility call that follows hides the list again.
                ed_faaddress.setText(senderTips.get(position).get("name"));
                lv_fa.setVisibility(View.GONE);
                // Puts the cursor after the inserted name.
                ed_faaddress.setSelection(ed_faaddress.getText().toString().length());
            }
        });
        lv_shou.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ed_shouaddress.setText(receiverTips.get(position).get("name"));
                lv_shou.setVisibility(View.GONE);
                ed_shouaddress.setSelection(ed_shouaddress.getText().toString().length());
            }
        });

        et_addrcopy.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty paste box shows the bottom bar with recognize and cancel and
                // switches to the paste background. Emptying it hides the bar and restores the
                // white background. The paste button is hidden in both cases; onResume shows it
                // again.
                if (s.length() > 0) {
                    tv_addrPaste.setVisibility(View.GONE);
                    lin_addrBottom.setVisibility(View.VISIBLE);
                    lin_view_copyaddress.setBackground(getResources().getDrawable(R.drawable.shape_customize_patch_paste));
                }
                if (s.length() == 0) {
                    tv_addrPaste.setVisibility(View.GONE);
                    lin_addrBottom.setVisibility(View.GONE);
                    lin_view_copyaddress.setBackground(getResources().getDrawable(R.drawable.shape_customize_white_radius));
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The adapters wrap the same lists that the watchers and onGetInputtips clear and refill.
        senderTipAdapter = new AddressPreviewAdapter(this, senderTips);
        lv_fa.setAdapter(senderTipAdapter);
        receiverTipAdapter = new AddressPreviewAdapter(this, receiverTips);
        lv_shou.setAdapter(receiverTipAdapter);
    }

    @Override
    public void showAddressResponse(XBaseBean<AddressBean> bean) {
        Gson gson = new Gson();
        String senderText = "devlog  发送\n " + gson.toJson(senderAddress);
        String receiverText = "devlog   接收\n " + gson.toJson(receiverAddress);
        // flowType 1 hands both beans and the distance back as result 1016 and closes. Case 2
        // opens MainTabActivity with TABID 1 and TYPE 101, then closes every activity through
        // ActivityUtil. bean.result is dereferenced in both branches, so it must be non-null.
        switch (flowType) {
            case 1:// 返回结果给上一页面
                Intent intent = new Intent();
                intent.putExtra("FBEAN", senderAddress);
                intent.putExtra("BBEAN", receiverAddress);
                intent.putExtra("goodsbean",bean.result.getDistance());
                setResult(1016, intent);
                finish();
                break;
            case 2:// 跳转首页
                Intent intent1 = new Intent(SendAddressActivity.this, MainTabActivity.class);
                intent1.putExtra("TABID", 1);
                intent1.putExtra("FBEAN", senderAddress);
                intent1.putExtra("BBEAN", receiverAddress);
                intent1.putExtra("goodsbean",bean.result.getDistance());
                intent1.putExtra("TYPE", 101);
                startActivity(intent1);
                ActivityUtil.closeAllActivity();
                break;
        }
    }

    @Override
    protected AddressSendPresenter createPresenter() {
        return new AddressSendPresenter(this);
    }

    @Override
    public void showSavedAddress(AddressBean address) {// 显示发送方地址
        // The bean reference itself is replaced, so later merges and the submit use this object.
        // The presenter then formats the region TextViews using flowType and side 1.
        senderAddress = address;
        presenter.showAddressText(flowType, ed_fadiqu, ed_fadiquxian,address,1);// 显示地址文本
    }

    @Override
    public void showAddressInfo(AddressBean address) {// 显示接收方地址
        // Same as showSavedAddress, but for the receiver bean, its TextViews and side 2.
        receiverAddress = address;
        presenter.showAddressText(flowType, ed_shoudiqu, ed_shoudiquxian,address,2);// 显示地址文本
    }


    /**
     * A type of 1 fills the sender's contact, phone and detail fields; any other value fills the
     * receiver's. Both dropdowns are hidden afterwards. The detail setText is not preceded by an
     * addressEditing reset, so once the flag is set it sends a tip query.
     */
    void fillAddressFields(AddressBean dzBean, int type) {
        if (type == 1) {
            ed_faname.setText(dzBean.getAddressContact());//姓名
            ed_faphone.setText(dzBean.getContactNumber());//电话
            ed_faaddress.setText(dzBean.getDetailAddress());//详细地址
        } else {
            ed_shouname.setText(dzBean.getAddressContact());
            ed_shouphone.setText(dzBean.getContactNumber());
            ed_shouaddress.setText(dzBean.getDetailAddress());
        }

        lv_fa.setVisibility(View.GONE);
        lv_shou.setVisibility(View.GONE);
    }

    /**
     * 实现软件内删除，列表实时查询
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Reacts to DEL on any action except ACTION_UP and checks both fields whatever has focus.
        // The check runs before super passes the key on, so it sees the text before this key's
        // deletion, and a side's dropdown is cleared and hidden once its field is already blank.
        if(event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() != KeyEvent.ACTION_UP){
            if (ed_faaddress.getText().toString().trim().equals("")) {
                senderTips.clear();
                senderTipAdapter.notifyDataSetChanged();
                lv_fa.setVisibility(View.GONE);
            }

            if (ed_shouaddress.getText().toString().trim().equals("")) {
                receiverTips.clear();
                receiverTipAdapter.notifyDataSetChanged();
                lv_shou.setVisibility(View.GONE);
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @OnClick({R.id.show_back, R.id.bt_tijiao,R.id.tv_addrRecognize,R.id.tv_addrPaste,R.id.tv_addrCancel,R.id.lin_destination,R.id.lin_origin,R.id.ed_fadiqu,R.id.ed_shoudiqu,R.id.ed_fadiquxian,R.id.ed_shoudiquxian})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // Every click closes the soft keyboard first, including back.
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.show_back:
                finish();
                break;
            case R.id.lin_origin://寄件人地址
                // Returns without acting unless XUtil.isFastClick() returns true. The same gate
                // guards each picker and the submit, but not back, paste, recognize or cancel.
                if (!XUtil.isFastClick())return;
                // Focus is cleared from both detail fields before the picker opens.
                ed_faaddress.clearFocus();
                ed_shouaddress.clearFocus();
                intent.setClass(this, AddressListActivity.class);
                // The request code equals the extra value, and onActivityResult branches on
                // resultCode 1003 or 1002 to decide which side to fill.
                intent.putExtra("transceiver", 1003);//1002收件人1003寄件人
                startActivityForResult(intent, 1003);
                break;

            case R.id.lin_destination://收件人地址
                if (!XUtil.isFastClick())return;
                ed_faaddress.clearFocus();
                ed_shouaddress.clearFocus();
                intent.setClass(this, AddressListActivity.class);
                intent.putExtra("transceiver", 1002);
                startActivityForResult(intent, 1002);
                break;

            case R.id.ed_fadiqu://出发地区
                if (!XUtil.isFastClick())return;
                ed_faaddress.clearFocus();
                ed_shouaddress.clearFocus();
                intent.setClass(this, AdcodeActivity.class);
                intent.putExtra("AdcodeStatus", 1005);
                // The current bean is attached only once the county TextView shows text. The
                // ed_fadiquxian case below does exactly the same as this one.
                if (!ed_fadiquxian.getText().toString().trim().equals("")){
                    intent.putExtra("BEAN",senderAddress);
                }
                startActivityForResult(intent, 1005);
                break;
            case R.id.ed_shoudiqu://接收地区
                if (!XUtil.isFastClick())return;
                ed_faaddress.clearFocus();
                ed_shouaddress.clearFocus();
                intent.setClass(this, AdcodeActivity.class);
                intent.putExtra("AdcodeStatus", 1004);
                if (!ed_shoudiquxian.getText().toString().trim().equals("")){
                    intent.putExtra("BEAN",receiverAddress);
                }
                startActivityForResult(intent, 1004);
                break;

            case R.id.ed_fadiquxian:// 出发地区选择
                if (!XUtil.isFastClick())return;
                ed_faaddress.clearFocus();
                ed_shouaddress.clearFocus();
                intent.setClass(this, AdcodeActivity.class);
                intent.putExtra("AdcodeStatus", 1005);
                if (!ed_fadiquxian.getText().toString().trim().equals("")){
                    intent.putExtra("BEAN",senderAddress);
                }
                startActivityForResult(intent, 1005);
                break;

            case R.id.ed_shoudiquxian:// 目的地区选择
                if (!XUtil.isFastClick())return;
                ed_faaddress.clearFocus();
                ed_shouaddress.clearFocus();
                intent.setClass(this, AdcodeActivity.class);
                intent.putExtra("AdcodeStatus", 1004);
                if (!ed_shoudiquxian.getText().toString().trim().equals("")){
                    intent.putExtra("BEAN",receiverAddress);
                }
                startActivityForResult(intent, 1004);
                break;

            case R.id.bt_tijiao://提交
                if (!XUtil.isFastClick())return;
                // Only the two region TextViews are required. The sender's is checked first, so
                // with both empty only the loading-region toast shows.
                if(StringUtils.EtidIsNull(ed_fadiqu)){
                    ToastUtil.showToast("请选择装货所在地区");
                    return;
                }
                if(StringUtils.EtidIsNull(ed_shoudiqu)){
                    ToastUtil.showToast("请选择卸货所在地区");
                    return;
                }
                // Detail text is copied from the fields only now, so tip selections and manual
                // edits reach the beans at submit time. The list goes to the presenter in
                // sender-then-receiver order.
                senderAddress.setDetailAddress(StringUtils.EtidToStr(ed_faaddress));
                receiverAddress.setDetailAddress(StringUtils.EtidToStr(ed_shouaddress));
                List<AddressBean> addressList = new ArrayList<>();
                addressList.add(senderAddress);//寄件人地址
                addressList.add(receiverAddress);//收件人地址
                presenter.submitAddressList(addressList);
                break;

            case R.id.tv_addrPaste: // 粘贴剪切板文本
                // Setting the text fires the et_addrcopy watcher, which shows the bottom bar when
                // the clipboard text is non-empty.
                et_addrcopy.setText(XUtil.getClipboardText(this));
                tv_addrPaste.setVisibility(View.GONE);
                break;

            case R.id.tv_addrRecognize: // 识别复制文本信息
                if (StringUtils.EtidIsNull(et_addrcopy)) {
                    ToastUtil.showToast("请输入需要识别的地址信息");
                    return;
                }
                // The trimmed paste-box text is what gets sent for recognition.
                presenter.recognizeAddress(et_addrcopy.getText().toString().trim());
                break;
            case R.id.tv_addrCancel: // 取消复制文本
                // Clears both the clipboard and the box; the empty box then hides the bottom bar
                // through the watcher.
                XUtil.clearClipboard(this);
                et_addrcopy.setText("");
                et_addrcopy.clearFocus();
                break;
        }
    }


    /**
     * 获取选择的地址或省市区编号后的返回方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches test resultCode, not requestCode. A return with null data is ignored.
        if (data == null) return;

        // A saved-address pick merges the whole bean and fills contact, phone and detail through
        // fillAddressFields.
        if (resultCode == 1003) {// 1003==发货地址
            presenter.applyOriginAddress(senderAddress, (AddressBean) data.getSerializableExtra("result"));
            fillAddressFields((AddressBean) data.getSerializableExtra("result"),1);
        }

        if (resultCode == 1002) {//1002==收货地址
            presenter.applyDestinationAddress(receiverAddress, (AddressBean) data.getSerializableExtra("result"));
            fillAddressFields((AddressBean) data.getSerializableExtra("result"),2);
        }

        // A region-only pick. The detail field is rewritten only when senderAddress holds a
        // non-empty detail after the presenter call, and the flag reset keeps that fill from
        // sending a tip query.
        if (resultCode == 1005) { //1005==选择发货地区
            String resultText = "ddada " + (AddressBean) data.getSerializableExtra("result");
            presenter.applyOriginAddress(senderAddress, (AddressBean) data.getSerializableExtra("result"));
            if (!StringUtils.isEmpty(senderAddress.getDetailAddress())) {
                addressEditing = false;
                ed_faaddress.setText(senderAddress.getDetailAddress());// 这就是要拿到详细地址
            }
        }

        if (resultCode == 1004) {//1004==选择卸货地区
            // Same as 1005, for the receiver bean and ed_shouaddress.
            presenter.applyDestinationAddress(receiverAddress, (AddressBean) data.getSerializableExtra("result"));
            if (!StringUtils.isEmpty(receiverAddress.getDetailAddress())) {
                addressEditing = false;
                ed_shouaddress.setText(receiverAddress.getDetailAddress());// 这就是要拿到详细地址
            }
        }

    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Only rCode 1000 rebuilds a dropdown; any other code empties the side named by tipTarget.
        if (rCode == 1000) {
            // tipTarget still names this reply's side, because replies from superseded requests
            // never reach this method.
            if (tipTarget == 1) {
                senderTips.clear();
            } else if (tipTarget == 2) {
                receiverTips.clear();
            }
            // Example: the sender adcode is "123456" and the tips carry "123456" and "123400", so
            // only the first tip is added.
            for (int i = 0; i < tipList.size(); i++) {
                if (tipTarget == 1) {// 如果作用在发件人
                    // Only tips whose adcode equals the party's full district code are kept,
                    // although the query covered the whole city. Tips are appended; the list was
                    // cleared when this reply arrived.
                    if (senderAddress.getAdcode().equals(tipList.get(i).getAdcode())) {// adcode==发件人位置区域代码
                        HashMap<String, String> itemMap = new HashMap<>();
                        itemMap.put("name", tipList.get(i).getName());
                        itemMap.put("address", tipList.get(i).getDistrict() + " " + tipList.get(i).getAddress());// address==详细地址
                        senderTips.add(itemMap);
                    }
                } else if (tipTarget == 2) {
                    if (receiverAddress.getAdcode().equals(tipList.get(i).getAdcode())) {
                        HashMap<String, String> itemMap = new HashMap<>();
                        itemMap.put("name", tipList.get(i).getName());
                        itemMap.put("address", tipList.get(i).getDistrict() + " " + tipList.get(i).getAddress());
                        receiverTips.add(itemMap);
                    }
                }
            }
            // Both adapters are notified; the side that was not touched just redraws unchanged.
            senderTipAdapter.notifyDataSetChanged();
            receiverTipAdapter.notifyDataSetChanged();
        } else { // 如果code!=1000 清空对应一方的地址提示
            if (tipTarget == 1){// 如果目标是发件人
                senderTips.clear();// 提示文字清空
                senderTipAdapter.notifyDataSetChanged();// 告诉适配器更新
            } else if (tipTarget == 2){
                receiverTips.clear();
                receiverTipAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 读取剪切板的文本信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The check runs 100 ms later on the main looper and only when the paste box is empty. It
        // then shows or hides the paste button according to whether the clipboard has text.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.EtidIsNull(et_addrcopy)) {
                    if (XUtil.hasClipboardText(SendAddressActivity.this)) {
                        tv_addrPaste.setVisibility(View.VISIBLE);
                    } else {
                        tv_addrPaste.setVisibility(View.GONE);
                    }
                }
            }
        }, 100L);

    }

    @Override
    public void showAiAddress(AiAddressBean bean) {
        BottomDialogUtils.AiAddressDialog(this, false, bean, new BottomDialogUtils.OnDialogClickListener() {

            @Override
            public void on_AiAddress(Boolean isOrigin, Boolean isPatch, AiAddressBean addressBean, String contacts, String phone) {
                // The clipboard and paste box are cleared first on both paths.
                XUtil.clearClipboard(SendAddressActivity.this);
                et_addrcopy.setText("");
                et_addrcopy.clearFocus();

                // The patch path stops here and leaves both addresses untouched.
                if (isPatch) {
                    addressBean.getEditAddress();
                    return;
                }
                // performClick reruns the cancel branch of onViewClicked, which closes the
                // keyboard and clears the clipboard and box a second time.
                tv_addrCancel.performClick();
                // Only the region names, county code and coordinates are carried over, through the
                // same presenter calls used for region picks.
                AddressBean dzBean = new AddressBean();
                dzBean.setProvinceName(addressBean.getProvince());
                dzBean.setCityName(addressBean.getCity());
                dzBean.setAreaName(addressBean.getCounty());
                dzBean.setAdcode(addressBean.getCountyCode());
                dzBean.setLongitude(addressBean.getLng());
                dzBean.setLatitude(addressBean.getLat());
                if (isOrigin) {//是否为寄件地址
                    presenter.applyOriginAddress(senderAddress, dzBean);
                    // As in onActivityResult, the flag is reset so that the detail fill sends no
                    // tip query.
                    if (!StringUtils.isEmpty(addressBean.getDetail())) {
                        addressEditing = false;// 地址编辑中标志
                        ed_faaddress.setText(addressBean.getDetail());// 这就是要拿到详细地址
                    }
                } else {
                    presenter.applyDestinationAddress(receiverAddress, dzBean);
                    if (!StringUtils.isEmpty(addressBean.getDetail())) {
                        addressEditing = false;
                        ed_shouaddress.setText(addressBean.getDetail());// 这就是要拿到详细地址
                    }
                }
            }
        });
    }
}
