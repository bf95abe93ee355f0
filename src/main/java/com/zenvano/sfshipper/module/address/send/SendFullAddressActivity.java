/*
 * Lets the user type a detailed street address inside a region carried by an incoming AddressBean,
 * suggests places through the AMap input-tips search, and hands the completed bean back to the
 * caller. initView reads the "BEAN" extra and wires the field: each text change starts an
 * Inputtips request limited to the bean's adcode. onGetInputtips then filters the results into
 * tipList, which the list adapter shares. Picking a suggestion writes its name and coordinates,
 * and the next button returns the bean with result code 1024. The presenter view callbacks have
 * empty bodies, so this screen acts only on the search responses.
 */
package com.zenvano.sfshipper.module.address.send;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AddressTipAdapter;
import unnamed.AddressSendView;

public class SendFullAddressActivity extends XBaseActivity<AddressSendPresenter> implements AddressSendView, Inputtips.InputtipsListener {
    @BindView(R.id.show_back)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_address)
    EditText ed_address;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.tv_diqu)
    TextView tv_diqu;
    @BindView(R.id.lv_fa)
    ListView lv_search;
    /**
     * The bean handed back to the caller. When a "BEAN" extra is present, initView points it at
     * the same object as initialBean; otherwise it is a new bean.
     */
    AddressBean addressBean;
    AddressBean initialBean;
    /**
     * Coordinates taken from the incoming bean. beforeTextChanged writes them back into
     * addressBean on every edit, so typing after picking a suggestion restores these values until
     * another suggestion is picked.
     */
    String latitude;
    String longitude;
    /**
     * Shared by reference with tipsAdapter, so a change here shows only after the
     * notifyDataSetChanged call that follows it. Each entry holds the keys name, fullLat, fullLon
     * and address.
     */
    List<HashMap<String,String>> tipList =new ArrayList<>();
    private AddressTipAdapter tipsAdapter;
    /**
     * The latest suggestion request. A response is used only if its request is still this one, and
     * setting this to null on blank text makes any request still in flight be ignored.
     */
    private Inputtips currentTips;


    @Override
    protected AddressSendPresenter createPresenter() {
        return new AddressSendPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_full_address;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);

        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("请填写详细地址");
        addressBean=new AddressBean();
        // The extra is optional. Without it there is no region text and no initial coordinates,
        // and suggestions run only if the bean's adcode is non-null.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getSerializable("BEAN") != null) {
                initialBean = (AddressBean) getIntent().getExtras().getSerializable("BEAN");
                latitude=initialBean.getLatitude();
                longitude=initialBean.getLongitude();
                addressBean=initialBean;
                // The region is shown as province, city and area names joined by single spaces.
                if(!StringUtils.isNull(addressBean.getProvinceName()))
                {
                    tv_diqu.setText(initialBean.getProvinceName()+" "+initialBean.getCityName()+" "+initialBean.getAreaName());
                }
            }
        }
        // The next button starts gray. onTextChanged turns it blue when the trimmed text is
        // non-empty and gray again when it is blank, but the click handler checks the text itself
        // rather than the color.
        next.setBackground(getResources().getDrawable(R.drawable.border_bt_nextgray));
        Drawable clearIcon = getResources().getDrawable(R.drawable.icon_shipper_addressdel);
        // setCompoundDrawables draws with the bounds already on the drawable, so the icon is drawn
        // at 45 by 45 pixels; the touch handler below tests against getIntrinsicWidth instead.
        clearIcon.setBounds(0, 0, 45, 45);
        ed_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                addressBean.setLatitude(latitude);
                addressBean.setLongitude(longitude);
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_address.setCompoundDrawables( null,null,s.length()>0?clearIcon:null,null);
                String strAddress=s.toString().trim();
                // Blank or whitespace-only input clears the suggestions, grays the button and
                // forgets currentTips, then returns before any query is sent.
                if(strAddress.equals(""))
                {
                    tipList.clear();
                    tipsAdapter.notifyDataSetChanged();
                    next.setBackground(getResources().getDrawable(R.drawable.border_bt_nextgray));
                    currentTips = null;
                    return;
                }else {
                    next.setBackground(getResources().getDrawable(R.drawable.bg_blue_border_22));
                }
                // Suggestions run only when the bean has an adcode, and setCityLimit(true)
                // restricts results to that region. For example, typing "a" then "ab" sends two
                // requests, but only the response to "ab" passes the check on the listener.
                if(addressBean.getAdcode()!=null)
                {
                    // The list is shown again on every change, including the change made by
                    // picking a suggestion.
                    lv_search.setVisibility(View.VISIBLE);

                        tipList.clear();

                    //推荐搜索
                    InputtipsQuery inputquery = new InputtipsQuery(strAddress, addressBean.getAdcode());
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(SendFullAddressActivity.this, inputquery);
                    currentTips = inputTips;
                    inputTips.setInputtipsListener((tips, code) -> {
                        // Compares against the request in currentTips, so an older response
                        // arriving late cannot overwrite the suggestions for newer text.
                        if (inputTips == currentTips) {
                            onGetInputtips(tips, code);
                        }
                    });
                    inputTips.requestInputtipsAsyn();

                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ed_address.setOnTouchListener((v, event) -> {
            // Treats a finger lift on the right edge as a tap on the clear icon. For example, with
            // a width of 600 and an intrinsic icon width of 60, any x above 540 clears the text,
            // and the watcher's blank branch then runs. Returning false still lets the EditText
            // handle the touch.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //getWidth()和getHeight()包含了 paddingLeft-paddingRight 和paddingTop-paddingBottom的区域
                int i = (int) event.getX();
                if (i > ed_address.getWidth() - clearIcon.getIntrinsicWidth()) {
                    ed_address.setText("");
                }
            }

            return false;
        });
        // Losing focus hides the clear icon, and it comes back on the next text change.
        ed_address.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                ed_address.setCompoundDrawables(null, null, null, null);
            }

        });
        // setText runs first and fires the watcher, which restores the old coordinates, shows the
        // list again and starts a query for the tip's name. Only after that is the list hidden and
        // the tip's coordinates written, so the tip's coordinates are the ones kept.
        lv_search.setOnItemClickListener((parent, view, position, id) -> {
            String strLon=String.valueOf(tipList.get(position).get("fullLon"));
            String strLat=String.valueOf(tipList.get(position).get("fullLat"));
            ed_address.setText(tipList.get(position).get("name"));
            lv_search.setVisibility(View.GONE);
            ed_address.setSelection(ed_address.getText().toString().length());
            addressBean.setLatitude(strLat);
            addressBean.setLongitude(strLon);
            XUtil.closeSoftKeyboard();
        });

        // Created last, wrapping the same tipList that the watcher and the response handler
        // modify.
        tipsAdapter=new AddressTipAdapter(this,tipList);
        lv_search.setAdapter(tipsAdapter);
    }


    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The key arrives here before the field handles it, so the text tested is the text before
        // the deletion. The list is hidden only when delete is pressed on a field that is already
        // blank; key-up events are ignored.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                if (ed_address.getText().toString().trim().equals("")) {
                    tipList.clear();
                    tipsAdapter.notifyDataSetChanged();
                    lv_search.setVisibility(View.GONE);
                }
            }
        }


        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {

        // Only result code 1000 fills the list; any other code empties it.
        if(rCode==1000)
        {
            tipList.clear();
            tipsAdapter.notifyDataSetChanged();
            for (int i=0;i<list.size();i++)
            {

                // Tips whose adcode differs from the bean's are skipped even though the server
                // returned them. For example, 5 tips with 3 matching, one of which has no POI id,
                // give 2 entries.
                if(addressBean.getAdcode().equals(list.get(i).getAdcode()))
                {
                    if(StringUtils.isNullString(list.get(i).getPoiID())||list.get(i).getPoint()==null||StringUtils.isNullString(list.get(i).getPoint().getLatitude()+""))
                    {
                        // This skips only this tip. Later tips are still added and the notify
                        // below runs.
                        continue;
                    }

                    // The item click handler reads name, fullLat and fullLon back from this map,
                    // and the coordinates are stored as the text form of the numbers.
                    HashMap<String,String> tip = new HashMap<>();
                    tip.put("name",list.get(i).getName());
                    tip.put("fullLat",list.get(i).getPoint().getLatitude()+"");
                    tip.put("fullLon",list.get(i).getPoint().getLongitude()+"");
                    tip.put("address",list.get(i).getDistrict()+" "+list.get(i).getAddress());
                    tipList.add(tip);
                }
            }
            tipsAdapter.notifyDataSetChanged();
        }else {
            tipList.clear();
            tipsAdapter.notifyDataSetChanged();
        }
    }
    /**
     * The presenter callbacks do nothing on this screen.
     */
    @Override
    public void showAddressResponse(XBaseBean<AddressBean> addressBean) {

    }

    @Override
    public void showAiAddress(AiAddressBean response) {

    }

    @Override
    public void showSavedAddress(AddressBean savedAddressBean) {

    }

    @Override
    public void showAddressInfo(AddressBean addressBean) {

    }

    @OnClick({R.id.show_back, R.id.next})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {

            case R.id.show_back:
                finish();
                break;
            case R.id.next:
                // Continues only when XUtil.isFastClick() returns true; otherwise the tap is
                // ignored.
                if (!XUtil.isFastClick())
                    return;

                Gson gson=new Gson();
                // Empty input shows a toast and leaves the page open.
                if(StringUtils.isNull(ed_address.getText().toString()))
                {
                    ToastUtil.showToast("请输入详细地址");
                }else {
                    // The caller receives the bean under the "result" extra with result code 1024.
                    addressBean.setDetailAddress(ed_address.getText().toString());
                    intent.putExtra("result",addressBean);
                    setResult(1024,intent);
                    finish();
                }

                break;


        }

    }
}
