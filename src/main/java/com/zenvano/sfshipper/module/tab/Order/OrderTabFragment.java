/*
 * Shows one tab of orders in a pull-to-refresh list and pages through them with a presenter, which
 * reports back through the OrderListView callbacks. The tab's label, read from the fragment
 * arguments, picks which presenter query runs. The parent OrderFragment's selected side picks the
 * team or personal scope on every request. Refresh requests page 1 and load-more requests the next
 * page until the adapter holds `total` items. Opening an order saves the scroll position and page
 * count, and onResume then reloads those pages one by one before scrolling back. Filter state sits
 * in the SpUtil keys FilterOrdersStr, FilterOrders and FilterWorker, which this fragment and its
 * parent both change.
 */
package com.zenvano.sfshipper.module.tab.Order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.OrderTabAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseFragment;
import com.zenvano.sfshipper.beans.model.OrderResp;
import com.zenvano.sfshipper.beans.model.OrderStatus;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.module.login.LoginActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.OrderListPresenter;
import unnamed.OrderListView;

public class OrderTabFragment extends XBaseFragment<OrderListPresenter> implements OrderListView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_tab)
    RecyclerView recyclerview_tab;

    /**
     * Set to "1" when the parent's side is 0 and to empty otherwise; rewritten on every loadOrders
     * and read by onLoadFailed.
     */
    String scopeFlag;
    String scopeTitle;
    private String label;
    /**
     * Total order count from the last non-null response; load-more stops once the adapter holds
     * this many items.
     */
    private int total;

    /**
     * Page most recently requested; showOrders replaces the list when it is 1 and appends when it
     * is higher.
     */
    private int pageIndex = 1;
    private int offsetHint = 0;
    private OrderTabAdapter orderAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * First visible adapter position and its top offset less the list's top padding, captured when
     * an order is opened.
     */
    private int savedPosition = -1;
    private int savedOffset = 0;
    /**
     * Number of pages loaded when an order was opened; the restore reloads pages up to this count.
     */
    private int savedPageCount = 1;
    /**
     * True from opening an order until the page reload finishes; clearOrderList also resets it, so
     * an empty or failed response ends a restore early.
     */
    private boolean restoring = false;
    /**
     * Page currently being reloaded while restoring.
     */
    private int restorePage = 1;

    private List<OrderStatus> orders = new ArrayList<>();
    private View emptyView;
    TextView emptyText;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_xrecycler_layout;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    protected void initView() {
        // 空布局的文字设置点击事件，可以重置订单的筛选条件
        emptyView = showEmptyLayout(R.mipmap.empty, "暂无订单");
        emptyText = emptyView.findViewById(R.id.reset);
        emptyText.setOnClickListener(this::resetFilters);

        setupRefresh();
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerview_tab.setLayoutManager(layoutManager);
        // The adapter gets the label at construction; initData and reloadOrders pass it again
        // later with the parent's selected side through setLabel.
        orderAdapter = new OrderTabAdapter(R.layout.item_order_tab_layout, orders, label);
        recyclerview_tab.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(this);
    }

    private void setupRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(this::refreshOrders);
        refreshLayout.setOnLoadMoreListener(this::loadMoreOrders);
    }

    // 下拉刷新
    private void refreshOrders(RefreshLayout refreshLayout) {
        reloadOrders(refreshLayout);
    }

    /**
     * Starts again from page 1; only the 待接单 tab refreshes the adapter's label and side here.
     * finishRefresh runs as soon as the request is issued, not when the response arrives.
     */
    private void reloadOrders(RefreshLayout refreshLayout) {
        if ("待接单".equalsIgnoreCase(label)) {
            int selectedSide = ((OrderFragment) getParentFragment()).getSelectedSide();
            orderAdapter.setLabel(label, selectedSide);
        }
        // With total at 0, a load-more that fires before the page-1 response arrives finds size >=
        // total and stops.
        total = 0;
        pageIndex = 1;
        loadOrders(1);
        refreshLayout.finishRefresh();
        this.refreshLayout.setEnableLoadMore(true);
    }

    // 上拉加载更多
    private void loadMoreOrders(RefreshLayout refreshLayout) {
        if (orderAdapter.getData().size() >= total) {
            ToastUtil.showToast("没有更多数据了");
            this.refreshLayout.setEnableLoadMore(false);
            this.refreshLayout.finishLoadMore();
        } else {
            this.refreshLayout.setEnableLoadMore(true);
            // Pre-increment keeps pageIndex equal to the requested page, so showOrders appends the
            // result instead of replacing the list.
            loadOrders(++pageIndex);
            this.refreshLayout.finishLoadMore();
        }
    }

    // 根据标签和订单范围请求指定页的订单
    private void loadOrders(int page) {
        int selectedSide = ((OrderFragment) getParentFragment()).getSelectedSide();

        if (selectedSide == 0) {
            scopeFlag = "1";
            scopeTitle = "团队订单";
        } else {
            scopeTitle = "我的订单";
            scopeFlag = "";
        }

        // A switch on a String throws NullPointerException on null, so label must be set before
        // any load; unknown labels fall back to the same query as 待接单.
        switch (label) {
            case "待接单":
                presenter.searchOrders("0,10", page, scopeFlag);
                break;
            case "承运中":
                presenter.loadOrders(page, scopeFlag);
                break;
            case "待结算":
                presenter.searchOrders("11", page, scopeFlag);
                break;
            case "已完成":
                presenter.searchOrders("6", page, scopeFlag);
                break;
            case "全部订单":
                presenter.loadFilteredOrders(page, scopeFlag);
                break;
            default:
                presenter.searchOrders("0,10", page, scopeFlag);
                break;
        }
    }

    // XBaseFragment 初始化数据的方法
    @Override
    protected void initData() {
        if (SpUtil.getBoolean("isLogin")) {
            int selectedSide = ((OrderFragment) getParentFragment()).getSelectedSide();
            orderAdapter.setLabel(label, selectedSide);
            pageIndex = 1;
            loadOrders(1);
        } else {
            DialogUtils.showDialogTwoButton(getActivity(), "", getString(R.string.app_login_dialog_layout), "",
                    "去登录", true, new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View v) {
                            //跳转到登录界面
                            ActivityUtil.startActivity(LoginActivity.class);
                            dialog.dismiss();
                        }
                    });
            emptyText.setVisibility(View.GONE);
            clearOrderList();
        }
        // Runs on both branches and turns load-more back on even after clearOrderList turned it
        // off.
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read in onStart so the label is in place before onResume calls initData or loadOrders.
        label = getArguments().getString("label");
    }

    public static OrderTabFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);

        OrderTabFragment fragment = new OrderTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On return from an order page, restoring starts the page-by-page reload from page 1; every
     * other resume goes through initData and its login check again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restoring) {
            pageIndex = 1;
            restorePage = 1;
            loadOrders(1);
        } else {
            initData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards the get(position) below when the adapter has no data.
        if (adapter.getData().isEmpty()) {
            return;
        }
        OrderStatus bean = (OrderStatus) adapter.getData().get(position);
        switch (view.getId()) {
            // 统计数据
            case R.id.iv_statistics:
                presenter.loadStatistics();
                break;
            // 短信联系
            case R.id.img_Sms:
                BottomDialogUtils.OrderSms(getActivity(), bean.getOrderNo(), null);
                break;
            // 条目点击事件
            case R.id.ll_item:
                // For example, with item 12 first visible, its top at 30 px and padding 8 px,
                // savedPosition is 12 and savedOffset is 22.
                savedPosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleView = layoutManager.findViewByPosition(savedPosition);
                savedOffset = firstVisibleView != null
                        ? firstVisibleView.getTop() - recyclerview_tab.getPaddingTop() : 0;
                // If three pages were loaded, the restore in showOrders requests pages 1, 2 and 3
                // again.
                savedPageCount = pageIndex;
                restoring = true;
                restorePage = 1;

                Intent intent;
                if (bean.isOrderTrack()) {
                    // 这里是订单跟踪页面
                    intent = new Intent(mContext, OrderDetailsEffectsActivity.class);
                } else {
                    // 这里是订单详情页面
                    intent = new Intent(mContext, OrderDetailsActivity.class);
                }
                intent.putExtra("orderNo", bean.getOrderNo());
                intent.putExtra("status", bean.getStatus());
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Clears all three stored filters and the parent's search text and worker display, then
     * reloads through initData.
     */
    private void resetFilters(View view) {
        SpUtil.setString("FilterOrdersStr", "");
        SpUtil.setString("FilterOrders", "");
        SpUtil.setString("FilterWorker", "");

        OrderFragment orderFragment = (OrderFragment) getParentFragment();
        if (orderFragment != null) {
            orderFragment.setSearchText("");
            orderFragment.showWorkers(null);
        }
        initData();
    }


    @Override
    public void onOrdersLoaded(OrderResp resp) {
        // A null response is ignored and leaves the list and total as they were; a zero total
        // clears the list and hides the reset text.
        if (resp != null) {
            total = resp.getTotal();
            if (total > 0) {
                showOrders(resp.getList());
            } else {
                emptyText.setVisibility(View.GONE);
                clearOrderList();
            }
        }
    }

    /**
     * Same handling as onOrdersLoaded: the reset text stays hidden when nothing is found.
     */
    @Override
    public void onOrdersLoadedHideEmpty(OrderResp resp) {
        if (resp != null) {
            total = resp.getTotal();
            if (total > 0) {
                showOrders(resp.getList());
            } else {
                emptyText.setVisibility(View.GONE);
                clearOrderList();
            }
        }
    }

    /**
     * When nothing is found, the reset text is shown only if at least one of the three filter keys
     * holds a value.
     */
    @Override
    public void onOrdersLoadedShowEmpty(OrderResp resp) {
        if (resp != null) {
            total = resp.getTotal();
            if (total > 0) {
                showOrders(resp.getList());
            } else {
                emptyText.setVisibility(View.VISIBLE);
                clearOrderList();

                String searchContentFilterOrdersStr = SpUtil.getString("FilterOrdersStr", "");
                String statusFilterOrders = SpUtil.getString("FilterOrders", "");
                String workerFilterWorker = SpUtil.getString("FilterWorker", "");
                // 没有任何筛选条件时隐藏重置文字
                if (searchContentFilterOrdersStr.isEmpty() && statusFilterOrders.isEmpty()
                        && workerFilterWorker.isEmpty()) {
                    emptyText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Always clears the list; on the 全部订单 tab in team scope it also wipes every filter and shows
     * the reset text.
     */
    @Override
    public void onLoadFailed(String error) {
        ToastUtil.showToast(error);
        clearOrderList();
        emptyText.setVisibility(View.GONE);
        if ("1".equals(scopeFlag) && label.equals("全部订单")) {
            SpUtil.setString("FilterOrdersStr", "");
            SpUtil.setString("FilterOrders", "");
            SpUtil.setString("FilterWorker", "");
            OrderFragment orderFragment = (OrderFragment) getParentFragment();
            if (orderFragment != null) {
                orderFragment.setSearchText("");
                orderFragment.showWorkers(null);
            }
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Setting restoring to false here ends any page reload that was in progress.
     */
    private void clearOrderList() {
        orders.clear();
        orderAdapter.setNewData(null);
        orderAdapter.setEmptyView(emptyView);
        refreshLayout.setEnableLoadMore(false);
        restoring = false;
    }

    /**
     * Example of the reload path with savedPageCount 3: page 1 replaces the data and requests page
     * 2, which is appended and requests page 3, which is appended, then restoring ends and the
     * scroll is restored. An empty page stops the reload early.
     */
    private void showOrders(List<OrderStatus> ordersResp) {
        if (ordersResp != null) {
            if (restoring) {
                // 从详情页返回后，逐页重新加载到离开前的页数
                if (restorePage == 1) {
                    orderAdapter.setNewData(ordersResp);
                } else {
                    orderAdapter.addData(ordersResp);
                }
                if (restorePage < savedPageCount && !ordersResp.isEmpty()) {
                    restorePage++;
                    pageIndex = restorePage;
                    loadOrders(restorePage);
                } else {
                    restoring = false;
                    // Posted so the scroll runs after the RecyclerView has processed the new data.
                    recyclerview_tab.post(this::restoreScrollPosition);
                }
            } else if (pageIndex == 1) {
                orderAdapter.setNewData(ordersResp);
            } else {
                orderAdapter.addData(ordersResp);
            }
        }
        // Runs after every response, even one with a null list.
        refreshLayout.setEnableLoadMore(true);
    }

    private void restoreScrollPosition() {
        // Clamps to the reloaded size, for example a saved position of 40 with 30 items scrolls to
        // 29; an empty list gives -1 and nothing scrolls.
        int target = Math.min(savedPosition, orderAdapter.getData().size() - 1);
        if (target >= 0) {
            layoutManager.scrollToPositionWithOffset(target, savedOffset);
        }
    }

    public void clearInvalidOrders() {
        presenter.loadWorkList();
    }

    @Override
    public void onInvalidOrdersCleared(XBaseBean response) {
        ToastUtil.showToast("您已清空您的失效订单");
        //刷新页面
        reloadOrders(this.refreshLayout);
    }

    @Override
    public void showWorkerDialog(List<WorkListBean> workList) {
        if (workList == null || workList.isEmpty()) {
            ToastUtil.showToast("暂无员工");
            return;
        }
        // The workers chosen before are stored as JSON under FilterWorker and are used to
        // preselect entries in the dialog.
        String workData = SpUtil.getString("FilterWorker", "");
        List<WorkListBean> checkedWorkList = new ArrayList<>();
        if (!TextUtils.isEmpty(workData)) {
            try {
                Type type = new TypeToken<List<WorkListBean>>() {
                }.getType();
                checkedWorkList = new Gson().fromJson(workData, type);
            } catch (Exception e) {
                // If parsing throws, the assignment never happens and the dialog opens with
                // nothing preselected.
                checkedWorkList.clear();
            }
        }
        BottomDialogUtils.Order_WorkerDialog(getActivity(), workList, checkedWorkList,
                new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(List<WorkListBean> checkedList) {
                        OrderFragment orderFragment = (OrderFragment) getParentFragment();
                        if (orderFragment != null) {
                            orderFragment.showWorkers(checkedList);
                        }
                        initData();
                    }
                });
    }
}
