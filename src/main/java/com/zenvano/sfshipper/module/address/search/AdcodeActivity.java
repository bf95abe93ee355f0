/*
 * Lets the user pick a province, then a city, then a district from three grid tabs, or find one by
 * typed keyword or from a saved history list, and hands the chosen AddressBean back to the caller.
 * The presenter answers asynchronously through onAddressDataLoaded, where a tag picks which grid
 * or list the response fills. Each grid click stores the selected name and id in fields and asks
 * the presenter for the next level. A district, search or history pick ends the screen with
 * setResult, using adcodeStatus as the result code. Some statuses first detour through
 * SendFullAddressActivity, whose reply onActivityResult forwards unchanged.
 */
package com.zenvano.sfshipper.module.address.search;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.AreaAdapter;
import com.zenvano.sfshipper.adapter.OrderAddressHistoryAdapter;
import com.zenvano.sfshipper.adapter.SearchCityAdapter;
import com.zenvano.sfshipper.adapter.SearchCityInvoiceAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.module.address.send.SendFullAddressActivity;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.ClearEditText;
import com.zenvano.sfshipper.util.view.AutoGridView;
import com.zenvano.sfshipper.util.view.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AddressSearchView;

/**
 * 地址选择页面
 */
public class AdcodeActivity extends XBaseActivity<AddressSearchPresenter> implements AddressSearchView {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.au_sheng)
    AutoGridView au_sheng;//省
    @BindView(R.id.au_shi)
    AutoGridView au_shi;//市
    @BindView(R.id.au_xian)
    AutoGridView au_xian;//县

    /**
     * Each list is replaced by onAddressDataLoaded, and a grid click reads from it by position, so
     * it must match what its grid is showing.
     */
    private List<AddressBean> provinceList;//省列表
    private List<AddressBean> cityList;//市列表
    private List<AddressBean> areaList;//县列表
    private AreaAdapter provinceAdapter;
    private AreaAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    /**
     * 控件绑定区
     */
    @BindView(R.id.filter_edit)
    ClearEditText mClearEditText;
    @BindView(R.id.sortListView)
    RecyclerView sortListView;
    @BindView(R.id.lin_lishi)
    LinearLayout lin_lishi;
    /**
     * Read once from the "AdcodeStatus" extra. It chooses the setup branch and adapter type, and
     * every setResult call also uses it as the result code.
     */
    private int adcodeStatus;//判断是哪个页面跳转而来
    /**
     * Stays -1 unless the no-BEAN branch of initView reads "isInvoice". Only the value 1 can send
     * a district or search pick to SendFullAddressActivity first.
     */
    private int invoiceFlag = -1;
    private String fullDetailAddress;

    @BindView(R.id.tv_sheng)
    TextView tv_sheng;//省tab
    @BindView(R.id.tv_shi)
    TextView tv_shi;//市tab
    @BindView(R.id.tv_xian)
    TextView tv_xian;//县tab
    @BindView(R.id.v_shenggang)
    View v_shenggang;//省颜色上划线
    @BindView(R.id.v_shigang)
    View v_shigang;//市颜色上划线
    @BindView(R.id.v_xiangang)
    View v_xiangang;//县颜色上划线
    /**
     * The adapter is built over this list, but the text watcher and the click listeners later
     * point the field at other lists. The adapter's own data is set through setNewData.
     */
    private List<AddressBean> searchResults = new ArrayList<>();//一个相关查询的集合
    private List<AddressBean> historyList = new ArrayList<>();//历史地址的集合
    private SearchCityAdapter searchCityAdapter;
    private SearchCityInvoiceAdapter searchCityInvoiceAdapter;
    @BindView(R.id.rv_lishi)
    RecyclerView rv_lishi;
    private OrderAddressHistoryAdapter historyAdapter;
    @BindView(R.id.btn_more)
    TextView btn_more;

    /**
     * Remembers the last province that was clicked. It starts as the placeholder "省", so the first
     * province click always resets the city tab text.
     */
    private String currentProvince = "省";//默认当前省
    String provinceName;
    String provinceId;

    String cityName;
    String cityId;

    String areaName;
    String areaId;

    int currentLevel = 0;//当前省市区层级。0-省，1-市，2-区
    /**
     * Child index of the highlighted cell in each grid, or -1 when nothing is chosen yet. The tab
     * click checks also use it as the "already chosen" test.
     */
    private int provincePosition = -1;
    private int cityPosition = -1;
    private int areaPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adcode;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.statusbar_color)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.colorWhite));

        tvTitle.setText("请选择所在地区");
        // When the extra is absent this defaults to 0, which matches none of the status branches
        // below.
        adcodeStatus = getIntent().getIntExtra("AdcodeStatus", 0);//判断是哪个页面跳转而来
        // If a BEAN is passed, the screen skips the province and city steps: it labels both tabs,
        // loads districts straight away and hides the search box.
        if (getIntent().getExtras().getSerializable("BEAN") != null) {
            AddressBean bean = (AddressBean) getIntent().getExtras().getSerializable("BEAN");
            if (adcodeStatus == 1004) {//修改目的地
                tv_sheng.setText(bean.getDestinationProvince());
                tv_shi.setText(bean.getDestinationCity());
                // Keeps the first four characters of the code and appends "00", e.g. "440305"
                // becomes "440300". That value goes to loadDistricts, the same call a city click
                // makes with cityId.
                presenter.loadDistricts(bean.getDestinationCode().substring(0, 4) + "00");
                provinceName = bean.getDestinationProvince();
                cityName = bean.getDestinationCity();
            } else if (adcodeStatus == 1005) {//修改发货地
                tv_sheng.setText(bean.getOriginProvince());
                tv_shi.setText(bean.getOriginCity());
                presenter.loadDistricts(bean.getOriginCode().substring(0, 4) + "00");
                provinceName = bean.getOriginProvince();
                cityName = bean.getOriginCity();
                // Only status 1005 locks the province and city tabs, so the prefilled levels
                // cannot be changed.
                tv_sheng.setClickable(false);
                tv_shi.setClickable(false);
            }
            // resetTabColors first sets every tab to its plain colour; the lines after it then
            // highlight the district tab as the active one.
            resetTabColors();
            hideAreaLists();
            au_xian.setVisibility(View.VISIBLE);
            tv_xian.setTextColor(getResources().getColor(R.color.home_color));
            v_xiangang.setBackgroundColor(getResources().getColor(R.color.home_color));
            mClearEditText.setVisibility(View.GONE);
        } else {
            presenter.loadProvinces();
            // The invoice flag and the detail address are read only here. A screen opened with a
            // BEAN therefore keeps invoiceFlag at -1 and never takes the extra detail-address
            // step.
            if (adcodeStatus == 1104 || adcodeStatus == 1105 || adcodeStatus == 1005 || adcodeStatus == 1004) {
                presenter.loadCountries();
                invoiceFlag = getIntent().getIntExtra("isInvoice", -1);
                fullDetailAddress = getIntent().getStringExtra("FullDetail");
            }
        }

        //编辑框图标
        Drawable drawable = getResources().getDrawable(R.drawable.icon_sousuo_small);
        // setCompoundDrawables draws a drawable only at its bounds, so without this 40×40 box the
        // search icon would not appear.
        drawable.setBounds(0, 0, 40, 40);
        mClearEditText.setCompoundDrawables(drawable, null, null, null);

        //搜索结果为空时显示的提示
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        imageView.setImageResource(R.drawable.zanwuyunshudingdan);
        textView.setText("请输入正确的“省”、“市”、“区”名称," +
                "\n此名称包含省市区");
        textView.setTextColor(getResources().getColor(R.color.home_color));

        sortListView.setLayoutManager(new LinearLayoutManager(this));
        rv_lishi.setLayoutManager(new LinearLayoutManager(this));

        // One decoration instance draws the divider in both the search list and the history list.
        ItemDecoration itemDecoration = new ItemDecoration(this, 1, false);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.color.divide_color));
        sortListView.addItemDecoration(itemDecoration);
        rv_lishi.addItemDecoration(itemDecoration);

        // Status 1006 gets the invoice search adapter and no history adapter or history listeners.
        // Every other status gets the plain search adapter plus the history list.
        if (adcodeStatus == 1006) {
            searchCityInvoiceAdapter = new SearchCityInvoiceAdapter(R.layout.adapter_shoujianren_fullsearch, searchResults);
            sortListView.setAdapter(searchCityInvoiceAdapter);
            searchCityInvoiceAdapter.setEmptyView(emptyView);
        } else {
            searchCityAdapter = new SearchCityAdapter(R.layout.adapter_shoujianren_fullsearch, searchResults);
            sortListView.setAdapter(searchCityAdapter);
            searchCityAdapter.setEmptyView(emptyView);
            historyAdapter = new OrderAddressHistoryAdapter(R.layout.adapter_tab_listview_item, historyList);
            rv_lishi.setAdapter(historyAdapter);
            rv_lishi.setItemAnimator(null);
            // Clicking an item's text returns it right away. The getter values are copied into a
            // fresh bean under the setter names the other result paths fill, e.g. province into
            // provinceName and cityId into cityId.
            historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                AddressBean bean1 = (AddressBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_content:
                        AddressBean bean2 = new AddressBean();
                        bean2.setProvinceName(bean1.getProvince());
                        bean2.setCityName(bean1.getCity());
                        bean2.setCityId(bean1.getCityId());
                        bean2.setAdcode(bean1.getAdcode());
                        bean2.setAreaName(bean1.getArea());
                        bean2.setLatitude(bean1.getLatitude());
                        bean2.setLongitude(bean1.getLongitude());
                        bean2.setId(bean1.getId());
                        bean2.setDetailAddress(bean1.getDetailAddress());

                        Intent intent = new Intent();
                        intent.putExtra("result", bean2);
                        setResult(adcodeStatus, intent);
                        finish();
                        break;
                    case R.id.tv_operate:
                        // Deleting an item passes its position and the adapter, so the presenter
                        // can drop that row. The button text and colour are then updated from
                        // needShowMoreBtn1.
                        presenter.deleteHistory("0", bean1.getId(), position, adapter, null);
                        if (historyAdapter.needShowMoreBtn1()) {
                            btn_more.setTextColor(getResources().getColor(R.color.app_main_color));
                        } else {
                            btn_more.setText("|  更多");
                            btn_more.setTextColor(getResources().getColor(R.color.text_color_blue));
                        }
                        break;
                }
            });
        }

        // This runs after the adapters above exist. initListener registers click listeners on
        // searchCityAdapter or searchCityInvoiceAdapter, so it depends on this order.
        initListener();

    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles Delete on its down (non-up) events. When the search box is already empty, the
        // province grid is reloaded and the keyboard closed. The event is still passed to super
        // afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL &&
                event.getAction() != KeyEvent.ACTION_UP) {
            String text = mClearEditText.getText().toString().trim();
            if (text.equals("")) {
                presenter.loadProvinces();
                XUtil.closeSoftKeyboard();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 输入框与搜索列表监听
     */
    @Override
    protected void initData() {

        /**
         * 地址录入，根据输入的内容显示搜索结果并显示
         */
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit triggers a new query. Clearing the box instead reloads provinces and
                // hides the result list.
                String searchKey = s.toString().trim();
                if (searchKey.equals("")) {
                    presenter.loadProvinces();
                    XUtil.closeSoftKeyboard();
                    sortListView.setVisibility(View.GONE);
                } else {
                    sortListView.setVisibility(View.VISIBLE);
                    // Status 1006 searches with loadVillages and the rest with loadTowns. Their
                    // replies fill the invoice adapter and the plain adapter, tags 5 and 4 in
                    // onAddressDataLoaded.
                    if (adcodeStatus == 1006) {
                        presenter.loadVillages(searchKey);
                    } else {
                        presenter.loadTowns(searchKey);
                    }
                    // The field now points at a fresh empty list. The adapter keeps showing its
                    // previous data until the reply arrives through setNewData.
                    searchResults = new ArrayList<>();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Any change in scroll state of the result list closes the keyboard.
        sortListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                XUtil.closeSoftKeyboard();
            }
        });
    }

    @Override
    protected void initListener() {
        //省列表点击
        au_sheng.setOnItemClickListener((parent, view, position, id) -> {
            XUtil.closeSoftKeyboard();
            TextView tv_name = view.findViewById(R.id.province);

            //取消上一个item的选中状态
            try {
                if (provincePosition != -1) {
                    View listItem = parent.getChildAt((int) provincePosition);
                    TextView tv_old = listItem.findViewById(R.id.province);
                    tv_old.setTextColor(getResources().getColor(R.color.gray_63));
                    tv_old.setBackground(getResources().getDrawable(R.drawable.style_app_main_color_bg));
                }
            } catch (Exception e) {
            }
            provincePosition = position;
            resetTabColors();
            // When the list is null or empty, provinceId and provinceName keep their previous
            // values, and that province is used for the load below.
            if (provinceList != null && provinceList.size() > 0) {
                provinceId = provinceList.get(position).getProvinceId();
                provinceName = provinceList.get(position).getProvince();
            }
            tv_name.setTextColor(getResources().getColor(R.color.home_color));
            tv_name.setBackground(getResources().getDrawable(R.drawable.white_gray_border));
            // The city tab falls back to "市" only when the province changed. Clicking the same
            // province twice keeps the city name already shown.
            if (!currentProvince.equalsIgnoreCase(provinceName))
                tv_shi.setText("市");
            tv_shi.setTextColor(getResources().getColor(R.color.gray_66));
            v_shigang.setBackgroundColor(getResources().getColor(R.color.gray_66));
            tv_sheng.setText(provinceName);
            tv_sheng.setTextColor(getResources().getColor(R.color.gray_63));
            // Cities arrive later under tag 2. Until then the city and district lists are emptied,
            // so a stale list cannot be indexed with positions from the new grid.
            presenter.loadCities(provinceId);
            cityList = new ArrayList<>();
            areaList = new ArrayList<>();
            currentLevel = 0;
            currentProvince = provinceName;
        });
        //市列表点击
        au_shi.setOnItemClickListener((parent, view, position, id) -> {
            XUtil.closeSoftKeyboard();
            TextView tv_name = view.findViewById(R.id.province);

            //取消上一个item的选中状态
            try {
                if (cityPosition != -1) {
                    View listItem = parent.getChildAt((int) cityPosition);
                    TextView tv_old = listItem.findViewById(R.id.province);
                    tv_old.setTextColor(getResources().getColor(R.color.gray_63));
                    tv_old.setBackground(getResources().getDrawable(R.drawable.style_app_main_color_bg));
                }
            } catch (Exception e) {
            }
            cityPosition = position;
            resetTabColors();
            if (cityList != null && cityList.size() > 0) {
                cityId = cityList.get(position).getCityId();
                cityName = cityList.get(position).getCity();
            }
            tv_name.setTextColor(getResources().getColor(R.color.home_color));
            tv_name.setBackground(getResources().getDrawable(R.drawable.white_gray_border));
            // After a city pick the district tab is highlighted, because the grid loaded next is
            // the district grid.
            tv_xian.setTextColor(getResources().getColor(R.color.home_color));
            v_xiangang.setBackgroundColor(getResources().getColor(R.color.home_color));
            tv_shi.setText(cityName);
            tv_shi.setTextColor(getResources().getColor(R.color.gray_63));
            // The reply fills the district grid under tag 3. areaList stays empty until it
            // arrives, and district clicks do nothing while it is empty.
            presenter.loadDistricts(cityId);
            areaList = new ArrayList<>();
            currentLevel = 1;
        });
        //县列表点击
        au_xian.setOnItemClickListener((parent, view, position, id) -> {
            XUtil.closeSoftKeyboard();
            TextView tv_name = view.findViewById(R.id.province);

            //取消上一个item的选中状态
            try {
                if (areaPosition != -1) {
                    View listItem = parent.getChildAt((int) areaPosition);
                    TextView tv_old = listItem.findViewById(R.id.province);
                    tv_old.setTextColor(getResources().getColor(R.color.gray_63));
                    tv_old.setBackground(getResources().getDrawable(R.drawable.style_app_main_color_bg));
                }
            } catch (Exception e) {
            }
            areaPosition = position;
            tv_name.setTextColor(getResources().getColor(R.color.home_color));
            tv_name.setBackground(getResources().getDrawable(R.drawable.white_gray_border));
            // Only a non-empty district list produces a result. The bean's adcode is the
            // district's areaId, and the province and city come from the earlier clicks or from
            // the BEAN extra.
            if (areaList != null && areaList.size() > 0) {
                areaId = areaList.get(position).getAreaId();
                areaName = areaList.get(position).getArea();
                currentLevel = 2;
                AddressBean bean = new AddressBean();
                bean.setProvinceName(provinceName);
                bean.setProvinceId(provinceId);
                bean.setCityName(cityName);
                bean.setCityId(cityId);
                bean.setAdcode(areaList.get(position).getAreaId());
                bean.setAreaName(areaList.get(position).getArea());
                bean.setLatitude(areaList.get(position).getLatitude());
                bean.setLongitude(areaList.get(position).getLongitude());
                bean.setId(areaList.get(position).getId());

                Intent intent = new Intent();
                // For statuses 1104 and 1105, the detail address is checked with
                // StringUtils.isNull. If it is missing and invoiceFlag is 1,
                // SendFullAddressActivity is opened with request 1024 to fill it in. Otherwise the
                // caller's detail address is attached and the screen finishes.
                if (adcodeStatus == 1104 || adcodeStatus == 1105) {
                    if (StringUtils.isNull(fullDetailAddress) && invoiceFlag == 1) {//没有详细地址时先去补充详细地址
                        intent.putExtra("BEAN", bean);
                        intent.setClass(this, SendFullAddressActivity.class);
                        startActivityForResult(intent, 1024);
                    } else {
                        bean.setDetailAddress(fullDetailAddress);
                        intent.putExtra("result", bean);
                        setResult(adcodeStatus, intent);
                        finish();
                    }
                } else {
                    intent.putExtra("result", bean);
                    setResult(adcodeStatus, intent);
                    finish();
                }
            }

        });
        //搜索地址列表监听
        if (adcodeStatus == 1006) {
            searchCityInvoiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                XUtil.closeSoftKeyboard();
                // Reads the adapter's current data, not the field, so the position always indexes
                // the rows the user actually sees.
                searchResults = (List<AddressBean>) adapter.getData();
                Intent intent = new Intent();
                intent.putExtra("result", searchResults.get(position));
                setResult(adcodeStatus, intent);
                finish();
            });
        } else {
            searchCityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                XUtil.closeSoftKeyboard();
                searchResults = (List<AddressBean>) adapter.getData();
                Intent intent = new Intent();
                if (adcodeStatus == 1104 || adcodeStatus == 1105) {
                    // Same detail-address detour as a district pick, applied to the tapped search
                    // row. On the direct path the row itself gets fullDetailAddress and is
                    // returned.
                    if (StringUtils.isNull(fullDetailAddress) && invoiceFlag == 1) {//没有详细地址时先去补充详细地址
                        intent.putExtra("BEAN", searchResults.get(position));
                        intent.setClass(this, SendFullAddressActivity.class);
                        startActivityForResult(intent, 1024);
                    } else {
                        searchResults.get(position).setDetailAddress(fullDetailAddress);
                        intent.putExtra("result", searchResults.get(position));
                        setResult(adcodeStatus, intent);
                        finish();
                    }
                } else {
                    intent.putExtra("result", searchResults.get(position));
                    setResult(adcodeStatus, intent);
                    finish();
                }
            });
        }

    }

    /**
     * The tag says what the response holds. Tags 1–3 fill the province, city and district grids.
     * Tags 4 and 5 fill the plain and invoice search adapters. Tag 6 fills the history list.
     */
    @Override
    public void onAddressDataLoaded(XBaseBean<List<AddressBean>> response, int tag) {
        if (tag == 1) {
            provinceList = response.result;
            // A new AreaAdapter is built on each reply, and only the matching grid is made
            // visible. The selected-cell highlight is not carried over to the new adapter.
            provinceAdapter = new AreaAdapter(this, provinceList, 1);
            au_sheng.setAdapter(provinceAdapter);
            provinceAdapter.notifyDataSetChanged();
            hideAreaLists();
            au_sheng.setVisibility(View.VISIBLE);
        }
        if (tag == 2) {
            cityList = response.result;
            cityAdapter = new AreaAdapter(this, cityList, 2);
            au_shi.setAdapter(cityAdapter);
            cityAdapter.notifyDataSetChanged();
            hideAreaLists();
            au_shi.setVisibility(View.VISIBLE);
        }
        if (tag == 3) {
            areaList = response.result;
            areaAdapter = new AreaAdapter(this, areaList, 3);
            au_xian.setAdapter(areaAdapter);
            areaAdapter.notifyDataSetChanged();
            hideAreaLists();
            au_xian.setVisibility(View.VISIBLE);
        }
        if (tag == 4) {
            //管理数据源
            if (response.result != null && response.result.size() > 0) {
                searchResults = response.result;
                searchCityAdapter.setNewData(searchResults);
            } else {//搜索未查询到内容，清除原先数据
                // This clears whatever list the field holds right now. After a keystroke that is
                // the fresh list made by the text watcher.
                searchResults.clear();
                searchCityAdapter.setNewData(searchResults);
            }
        }
        if (tag == 5) {
            //管理数据源
            if (response.result != null && response.result.size() > 0) {
                searchResults = response.result;
                searchCityInvoiceAdapter.setNewData(searchResults);
            } else {//搜索未查询到内容，清除原先数据
                searchResults.clear();
                searchCityInvoiceAdapter.setNewData(searchResults);
            }
        }
        // The history block is shown only when at least one entry came back. The More button's
        // colour follows needShowMoreBtn.
        if (tag == 6) {
            //管理数据源
            if (response.result != null && response.result.size() > 0) {
                historyList = response.result;
                historyAdapter.setNewData(historyList);
                if (historyAdapter.needShowMoreBtn()) {
                    btn_more.setTextColor(getResources().getColor(R.color.app_main_color));
                } else {
                    btn_more.setTextColor(getResources().getColor(R.color.text_color_blue));
                }
                lin_lishi.setVisibility(View.VISIBLE);
            } else {
                lin_lishi.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏所有省市区列表
     */
    public void hideAreaLists() {
        au_sheng.setVisibility(View.GONE);
        au_shi.setVisibility(View.GONE);
        au_xian.setVisibility(View.GONE);
    }

    /**
     * 按是否已选择重置省市区tab的颜色
     */
    public void resetTabColors() {
        if (tv_sheng.getText().toString().equals("省"))
            tv_sheng.setTextColor(getResources().getColor(R.color.tab_text_color));
        else
            tv_sheng.setTextColor(getResources().getColor(R.color.gray_63));
        if (tv_shi.getText().toString().equals("市"))
            tv_shi.setTextColor(getResources().getColor(R.color.tab_text_color));
        else
            tv_shi.setTextColor(getResources().getColor(R.color.gray_63));
        if (tv_xian.getText().toString().equals("区/县"))
            tv_xian.setTextColor(getResources().getColor(R.color.tab_text_color));
        else
            tv_xian.setTextColor(getResources().getColor(R.color.gray_63));
        v_shenggang.setBackgroundColor(getResources().getColor(R.color.gray_c1));
        v_shigang.setBackgroundColor(getResources().getColor(R.color.gray_c1));
        v_xiangang.setBackgroundColor(getResources().getColor(R.color.gray_c1));
    }

    /**
     * The code switches on resultCode, not requestCode, so only a reply that
     * SendFullAddressActivity sets with code 1024 is forwarded. A null intent, such as after a
     * back press, leaves this screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        switch (resultCode) {
            case 1024://补充详细地址后带回选择结果
                Intent intentH = new Intent();
                // The filled-in "result" bean is passed on as is, under the caller's status code.
                intentH.putExtra("result", data.getSerializableExtra("result"));
                setResult(adcodeStatus, intentH);
                finish();
                break;
        }
    }


    @OnClick({R.id.ShowBack, R.id.tv_sheng, R.id.btn_more, R.id.btn_reset, R.id.tv_shi, R.id.tv_xian})
    public void onViewClicked(View view) {
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.tv_sheng://点击省
                resetTabColors();
                hideAreaLists();
                au_sheng.setVisibility(View.VISIBLE);
                tv_sheng.setTextColor(getResources().getColor(R.color.home_color));
                v_shenggang.setBackgroundColor(getResources().getColor(R.color.home_color));
                break;
            case R.id.tv_shi://点击市
                // The city grid needs a province clicked in this session. The district check below
                // also accepts names preset from the BEAN extra.
                if (provincePosition == -1) {
                    ToastUtil.showToast("请先选省份");
                    return;
                }
                resetTabColors();
                hideAreaLists();
                au_shi.setVisibility(View.VISIBLE);
                tv_shi.setTextColor(getResources().getColor(R.color.home_color));
                v_shigang.setBackgroundColor(getResources().getColor(R.color.home_color));
                break;
            case R.id.tv_xian://点击县
                if (provincePosition == -1 && provinceName == null) {
                    ToastUtil.showToast("请先选省份");
                    return;
                }
                if (cityPosition == -1 && cityName == null) {
                    ToastUtil.showToast("请先选择市");
                    return;
                }
                resetTabColors();
                hideAreaLists();
                au_xian.setVisibility(View.VISIBLE);
                tv_xian.setTextColor(getResources().getColor(R.color.home_color));
                v_xiangang.setBackgroundColor(getResources().getColor(R.color.home_color));
                break;
            case R.id.btn_reset:
                // After confirmation, deleteHistory runs with "1", an empty id and no adapter.
                // lin_lishi is passed in place of a row.
                DialogUtils.showDialogTwoButton(this, "", "确定清空所有历史地址？", "再想想", "删除", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View view) {
                        presenter.deleteHistory("1", "", 0, null, lin_lishi);
                    }
                });
                break;
            case R.id.btn_more:
                // Toggles between the short and full history only when needShowMoreBtn reports
                // more entries than fit. The label follows isShowAll.
                if (historyAdapter.needShowMoreBtn()) {
                    historyAdapter.toggleShowAll();
                    if (historyAdapter.isShowAll()) {
                        btn_more.setText("|  收起");
                    } else {
                        btn_more.setText("|  更多");
                    }
                }
                break;
        }
    }

    @Override
    protected AddressSearchPresenter createPresenter() {
        return new AddressSearchPresenter(this);
    }

}
