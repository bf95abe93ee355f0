/*
 * Shows a pageable list of special-line orders and a two-level filter popup for the shipping
 * origin and the destination. initData requests page 1 with empty filters and also loads the
 * origin provinces (loadCategories) and destination provinces (loadAll). Each of those callbacks
 * then loads the cities of its first province. Pull-to-refresh, load-more and the popup's submit
 * button all call createSpecialLineOrder with the current page and the four filter strings.
 * showSpecialLineOrder appends each returned page to the shared orders list. The popup keeps its
 * selected indexes in fields, so they carry over to the next opening. Selecting a province reloads
 * the city list through the presenter.
 */
package com.zenvano.sfshipper.module.specialLineOrder;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.MainHomeAdapter;
import com.zenvano.sfshipper.adapter.MyPopAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.response.SpecialLineOrder;
import com.zenvano.sfshipper.module.address.send.SendAddressActivity;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpecialLineOrderPresenter;
import unnamed.SpecialLineView;

public class SpecialLineOrderActivity extends XBaseActivity<SpecialLineOrderPresenter> implements SpecialLineView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rv_special_line)
    RecyclerView recyclerView;

    /**
     * Built over the orders list itself, so after adding to orders only notifyDataSetChanged is
     * needed.
     */
    private MainHomeAdapter mainAdapter;

    @BindView(R.id.pop)
    LinearLayout pop;

    @BindView(R.id.lin_bg)
    LinearLayout lin_bg;

    //发货地
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;

    @BindView(R.id.iv_start)
    ImageView iv_start;

    //收货地
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;

    @BindView(R.id.iv_end)
    ImageView iv_end;

    /**
     * Results are appended page by page, so callers clear this list before they request page 1.
     */
    private List<SpecialLineOrder.SpecialLine> orders = new ArrayList<>();
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The total reported by the last page; onLoadMore compares orders.size() with it.
     */
    private int totalCount;

    /**
     * A new popup is built on each opening; this always holds the latest one.
     */
    private PopupWindow popWindow;

    /**
     * startProvinces is filled by showCategoryList and startCities by showDetailList. Likewise,
     * endProvinces comes from showAllList and endCities from showKeywordResults.
     */
    private List<String> startProvinces = new ArrayList<>();
    private List<String> startCities = new ArrayList<>();

    private List<String> endProvinces = new ArrayList<>();
    private List<String> endCities = new ArrayList<>();

    /**
     * The right-hand (city) adapter of the latest popup; the city callbacks refresh it only while
     * that popup is showing.
     */
    private MyPopAdapter popAdapter;

    /**
     * Selection indexes shared by both popups; they survive closing, so reopening highlights the
     * previous choice.
     */
    private int startProvinceIndex = 0;
    private int endProvinceIndex = 0;
    private int startCityIndex = 0;
    private int endCityIndex = 0;

    /**
     * Filter values sent with every list request; they start empty, so the first request is
     * unfiltered by these fields.
     */
    private String startCity = "";
    private String startProvince = "";
    private String endCity = "";
    private String endProvince = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_line_order;
    }

    @Override
    protected SpecialLineOrderPresenter createPresenter() {
        return new SpecialLineOrderPresenter(this);
    }

    @Override
    protected void initData() {
        pageNum = 1;
        // This is the only page-1 request that does not clear orders, which is fine because the
        // list starts empty.
        presenter.createSpecialLineOrder(pageNum, pageSize, startCity, startProvince, endCity, endProvince);
        presenter.loadCategories();
        presenter.loadAll();
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("专线发货");

        initRefresh();
    }

    /**
     * 添加刷新
     */
    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes the shared orders list as the adapter data; the flag and the item layout depend
        // on MainHomeAdapter's own code.
        mainAdapter = new MainHomeAdapter(R.layout.item_special_line, orders, true);
        recyclerView.setAdapter(mainAdapter);
        mainAdapter.setOnItemChildClickListener(this);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Clears the list and resets to page 1 because showSpecialLineOrder appends rather than
        // replaces.
        orders.clear();
        pageNum = 1;
        presenter.createSpecialLineOrder(pageNum, pageSize, startCity, startProvince, endCity, endProvince);
        // The refresh indicator is finished right after the request is issued, without waiting for
        // the response.
        refreshLayout.finishRefresh();
        // Turns load-more back on in case onLoadMore switched it off at the end of the list.
        this.refreshLayout.setEnableLoadMore(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: with total 23 and pageSize 10, pages 1 to 3 bring orders to 23, so the next
        // pull shows a toast and disables load-more.
        if (orders.size() >= totalCount) {
            ToastUtil.showToast("没有更多数据了");
            this.refreshLayout.setEnableLoadMore(false);
            this.refreshLayout.finishLoadMore();
            return;
        }
        this.refreshLayout.setEnableLoadMore(true);
        // Pre-increment, so the page after the last one loaded is requested and pageNum stays on
        // it.
        presenter.createSpecialLineOrder(++pageNum, pageSize, startCity, startProvince, endCity, endProvince);
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void showSpecialLineOrder(XBaseBean<SpecialLineOrder> bean) {
        if (bean != null) {
            // Overwritten by each response, so it tracks the latest total the server reports.
            totalCount = bean.result.total;
            orders.addAll(bean.result.list);
            mainAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void showCategoryList(XBaseBean<List<String>> bean) {
        if (bean.result != null) {
            // Appends the provinces, then requests the cities of the first one so the city list is
            // ready before the popup opens.
            startProvinces.addAll(bean.result);
            //默认加载第一项对应的子列表
            presenter.loadDetail(startProvinces.get(0));
        }
    }

    @Override
    public void showDetailList(XBaseBean<List<String>> bean) {
        if (bean != null) {
            // Replaces the cities instead of appending, because each response belongs to one newly
            // selected province.
            startCities.clear();
            startCities.addAll(bean.result);
            // Refreshes the visible popup so the right-hand list shows the new cities.
            if (popWindow != null && popWindow.isShowing()) {
                popAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAllList(XBaseBean<List<String>> bean) {
        if (bean != null) {
            // Same pattern for the destination: store the provinces, then load the cities of the
            // first one through loadByKeyword.
            endProvinces.addAll(bean.result);
            //默认加载第一项对应的子列表
            presenter.loadByKeyword(endProvinces.get(0));
        }
    }

    @Override
    public void showKeywordResults(XBaseBean<List<String>> bean) {
        if (bean != null) {
            endCities.clear();
            endCities.addAll(bean.result);
            if (popWindow != null && popWindow.isShowing()) {
                popAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_order:
                Intent intent = new Intent(this, SendAddressActivity.class);
                intent.putExtra("linetype", 2);
                intent.putExtra("BEAN", orders.get(position));
                startActivity(intent);
                break;
            case R.id.fl_root:
                Intent intent1 = new Intent(this, SpecialLineOrderDetailsActivity.class);
                intent1.putExtra("BEAN", orders.get(position));
                startActivity(intent1);
                break;
        }
    }

    @OnClick({R.id.ShowBack, R.id.ll_start, R.id.ll_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.ll_start:
                // The arrow is flipped before the popup opens, while no popup is showing yet.
                resetArrow(iv_start);
                showFilterPopup(startProvinces, startCities, true);
                break;
            case R.id.ll_end:
                resetArrow(iv_end);
                showFilterPopup(endProvinces, endCities, false);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Builds a fresh popup with provinces on the left and cities on the right. isStart decides
     * which index fields and presenter calls the handlers use.
     */
    private void showFilterPopup(List data1, List data2, Boolean isStart) {
        lin_bg.setVisibility(View.VISIBLE);
        View content = LayoutInflater.from(this).inflate(R.layout.popup_special_line_filter, null);
        // The popup is as wide as the pop bar it drops down from.
        int width = pop.getWidth();
        // The fourth argument makes the popup focusable, so it takes input while open.
        popWindow = new PopupWindow(content, width, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00);
        popWindow.setBackgroundDrawable(dw);
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);

        Button bt = content.findViewById(R.id.bt);
        RecyclerView pop_recyclerView1 = content.findViewById(R.id.pop_recycler_view1);
        RecyclerView pop_recyclerView2 = content.findViewById(R.id.pop_recycler_view2);

        LinearLayoutManager pop_manager1 = new LinearLayoutManager(this);//设置RecyclerView布局管理器为垂直排布
        pop_manager1.setOrientation(LinearLayoutManager.VERTICAL);
        pop_recyclerView1.setLayoutManager(pop_manager1);

        MyPopAdapter adapter1 = new MyPopAdapter(R.layout.item_pop_province, data1, true);
        pop_recyclerView1.setAdapter(adapter1);
        // setType marks the previously chosen province so it is highlighted again.
        if (isStart) {
            adapter1.setType(startProvinceIndex);
        } else {
            adapter1.setType(endProvinceIndex);
        }
        adapter1.notifyDataSetChanged();

        LinearLayoutManager pop_manager2 = new LinearLayoutManager(this);//设置RecyclerView布局管理器为垂直排布
        pop_manager2.setOrientation(LinearLayoutManager.VERTICAL);
        pop_recyclerView2.setLayoutManager(pop_manager2);

        // Reassigns the shared field, so later city callbacks notify this popup's list.
        popAdapter = new MyPopAdapter(R.layout.item_pop_city, data2, false);
        pop_recyclerView2.setAdapter(popAdapter);
        if (isStart) {
            popAdapter.setType(startCityIndex);
        } else {
            popAdapter.setType(endCityIndex);
        }
        popAdapter.notifyDataSetChanged();
        //绑定左侧列表的点击事件
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            if (isStart) {
                if (startProvinceIndex != position) {
                    adapter1.setType(position);
                    adapter1.notifyDataSetChanged();
                    startProvinceIndex = position;
                    startCityIndex = 0;
                    popAdapter.setType(0);
                    presenter.loadDetail(startProvinces.get(position));
                }
            } else {
                if (endProvinceIndex != position) {
                    adapter1.setType(position);
                    adapter1.notifyDataSetChanged();
                    endProvinceIndex = position;
                    endCityIndex = 0;
                    popAdapter.setType(0);
                    presenter.loadByKeyword(endProvinces.get(position));
                }
            }

        });

        // Moves the city highlight only when a different row is clicked.
        popAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isStart) {
                if (startCityIndex != position) {
                    //点击按钮设置type变化调用notifyDataSetChanged()后刷新整个pop内容
                    popAdapter.setType(position);
                    popAdapter.notifyDataSetChanged();
                    startCityIndex = position;
                }
            } else {
                if (endCityIndex != position) {
                    popAdapter.setType(position);
                    popAdapter.notifyDataSetChanged();
                    endCityIndex = position;
                }
            }
        });
        //提交pop中的所有选中项
        bt.setOnClickListener(view -> {
            if (isStart) {
                // The indexes refer to the lists as they are now. After a province change,
                // startCityIndex is 0, which points at the first city of the new list.
                startCity = startCities.get(startCityIndex);
                startProvince = startProvinces.get(startProvinceIndex);
            } else {
                endCity = endCities.get(endCityIndex);
                endProvince = endProvinces.get(endProvinceIndex);
            }
            // Resets paging and clears orders before requesting page 1, because results are
            // appended.
            pageNum = 1;
            orders.clear();
            presenter.createSpecialLineOrder(pageNum, pageSize, startCity, startProvince, endCity, endProvince);

            lin_bg.setVisibility(View.GONE);
            popWindow.dismiss();
            // A label changes only when its city is non-empty, so an unset side keeps its default
            // text.
            if (!StringUtils.isNullString(startCity)) {
                tv_start_address.setText(startCity);
            }
            if (!StringUtils.isNullString(endCity)) {
                tv_end_address.setText(endCity);
            }

            iv_start.setBackgroundResource(R.drawable.triangle_lower);
            iv_end.setBackgroundResource(R.drawable.triangle_lower);
        });

        // Runs on every dismissal, including outside taps, so the backdrop and arrows are reset
        // even without a submit.
        popWindow.setOnDismissListener(() -> {
            lin_bg.setVisibility(View.GONE);
            iv_start.setBackgroundResource(R.drawable.triangle_lower);
            iv_end.setBackgroundResource(R.drawable.triangle_lower);
        });

        // Anchored directly below the pop bar, with no offset.
        popWindow.showAsDropDown(pop, 0, 0);
        popWindow.update();
    }

    /**
     * 设置箭头图标
     */
    private void resetArrow(ImageView imageView) {
        // Only marks the arrow as open when no popup is currently showing.
        if (popWindow == null || !popWindow.isShowing())
            imageView.setBackgroundResource(R.drawable.triangle_on);
    }
}
