/*
 * Shows a paged, status-filtered list of deposit bills with pull-to-refresh and load-more.
 * initView sets up the header, the empty view, the RecyclerView with its adapter and the refresh
 * layout. initData, refresh, a filter change and load-more all call presenter.getDepositBillList
 * with the current status and page. showDepositBill receives a page response and replaces the list
 * on page 1, appends otherwise, or shows the empty view when total is not positive; showError
 * clears everything. billList is kept in step with the adapter because item clicks look up a bill
 * by adapter position in billList.
 */
package com.zenvano.sfshipper.module.deposit.bill;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.adapter.DepositBillAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.DepositBillList;
import com.zenvano.sfshipper.beans.model.DepositBillResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DepositBillPresenter;
import unnamed.DepositBillView;

public class DepositBillActivity extends XBaseActivity<DepositBillPresenter> implements DepositBillView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_status)
    LinearLayout tv_status;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_strstatus)
    TextView tv_strstatus;
    @BindView(R.id.tv_strstatusid)
    TextView tv_strstatusid;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private DepositBillAdapter adapter;
    private View emptyView;
    /**
     * The last page requested, or 0 once a failure has emptied the list. At 1 the response
     * replaces the list; above 1 it is appended.
     */
    private int pageNum = 1;
    /**
     * Only its sign is checked, so it never stops load-more by itself.
     */
    private int total;
    private List<DepositBillList> billList = new ArrayList<>();
    /**
     * Filter sent with every request; starts at -1 and becomes the index picked in the status
     * dialog.
     */
    private int status = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_bill;
    }

    /**
     * Adds a later page to both billList and the adapter so that positions keep matching; a null
     * list is ignored.
     */
    public void appendBills(List<DepositBillList> resultQueryList) {
        if (resultQueryList != null) {
            billList.addAll(resultQueryList);
            adapter.addData(resultQueryList);
        }
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
        // A view can have only one parent, so the shared empty view is detached from wherever it
        // was last added before setEmptyView adds it again.
        if (emptyView.getParent() != null) {
            ((ViewGroup) emptyView.getParent()).removeView(emptyView);
        }
        billList.clear();
        // After a failure the next load-more sends ++pageNum, which is 1, so that response
        // replaces the list. Example: page 3 fails, pageNum becomes 0, a pull-up requests page 1,
        // and showDepositBill takes the setBills branch.
        pageNum = 0;
        adapter.setEmptyView(emptyView);
        adapter.replaceData(billList);
    }

    @Override
    protected void initData() {
        pageNum = 1;
        presenter.getDepositBillList(status, pageNum);
        refreshLayout.setEnableLoadMore(true);
    }


    @Override
    public void showDepositBill(DepositBillResp depositBillResp) {

        // A positive total sets or appends depending on pageNum; 0 or less empties both lists and
        // shows emptyView. A positive total with a null list changes nothing.
        total = depositBillResp.getTotal();
        if (total > 0) {
            if (pageNum == 1) {
                setBills(depositBillResp.getList());
            } else {
                appendBills(depositBillResp.getList());
            }
        } else {
            // Same detaching as in showError, for the same single-parent reason.
            if (this.emptyView.getParent() != null)
                ((ViewGroup) this.emptyView.getParent()).removeView(this.emptyView);
            billList.clear();
            adapter.setEmptyView(this.emptyView);
            adapter.replaceData(billList);
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("定金明细");

        // Created once and reused by showError and showDepositBill.
        emptyView = showEmptyLayout(R.drawable.icon_empty_order, "暂无流水");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Starts empty; rows arrive only through setBills, appendBills or replaceData.
        adapter = new DepositBillAdapter(R.layout.item_deposit_bill, new ArrayList<>());
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

        initRefreshLayout();

    }

    /**
     * 初始化下拉刷新加载更多
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        presenter.getDepositBillList(status, pageNum);
        // The header is finished right after the request is issued, without waiting for
        // showDepositBill or showError.
        refreshLayout.finishRefresh();
        // Load-more is enabled here and in initData; this class never disables it.
        this.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so showDepositBill sees pageNum above 1 and
        // appends.
        presenter.getDepositBillList(status, ++pageNum);
        // As with refresh, the footer finishes immediately rather than when the page arrives.
        this.refreshLayout.finishLoadMore();
    }

    @Override
    protected DepositBillPresenter createPresenter() {
        return new DepositBillPresenter(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes billList, which setBills, appendBills and showError keep aligned with
        // the adapter. Only taps on the R.id.content child send the bill's order number to
        // presenter.loadBillDetail.
        DepositBillList depositBillList = billList.get(position);
        switch (view.getId()) {
            case R.id.content:
                presenter.loadBillDetail(depositBillList.getOrderNo());
                break;
        }

    }

    @OnClick({R.id.ShowBack, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.tv_status:
                showStatusDialog();
                break;
        }
    }

    @Override
    public void showWalletInfos(List<WalletInfo> walletInfos) {

    }

    @Override
    public void showFilterOptions(List<WalletInfo> walletInfos) {

    }

    /**
     * Replaces the shown rows in both billList and the adapter; a null list leaves the old rows in
     * place.
     */
    public void setBills(List<DepositBillList> resultQueryList) {
        if (resultQueryList != null) {
            billList.clear();
            billList.addAll(resultQueryList);
            adapter.setNewData(resultQueryList);
        }
    }

    /**
     * Opens the status picker with the current filter. Only the five-argument callback acts; the
     * two-argument one does nothing.
     */
    public void showStatusDialog() {
        DialogUtils.depositStatusDialog(
                this,
                status,
                new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View view) {

                    }

                    @Override
                    public void onPositive(Dialog dialog, View view, Boolean status, int index, String str) {
                        // Inside the callback, the status parameter shadows the field, so the
                        // field is reached as DepositBillActivity.this.status.
                        if (status) {
                            DepositBillActivity.this.status = index;
                            tv_strstatus.setText(str);
                            // Resetting to page 1 makes showDepositBill replace the list instead
                            // of appending filtered rows to unfiltered ones.
                            pageNum = 1;
                            presenter.getDepositBillList(DepositBillActivity.this.status, pageNum);
                        }
                    }
                }
        );
    }
}
