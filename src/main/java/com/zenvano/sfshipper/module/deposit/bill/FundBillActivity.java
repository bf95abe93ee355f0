/*
 * Shows a paged, filterable list of wallet records and sends taps on a record either to a detail
 * screen or to a payment-process load. Every list request goes through presenter.loadBills with
 * three values kept on the screen: the filter id held as text in tv_strstatusid, the page number
 * pageIndex and the wallet flag. showWalletInfos, the view callback for a page of records, uses
 * pageIndex to choose between replacing the list (page 1) and appending to it, so pageIndex is set
 * before each request. The first load, pull-to-refresh and a new filter choice all reset to page 1
 * and re-enable load-more, which an empty later page turns off.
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
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.InfoCostAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.DepositBillResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.module.deposit.transfer.TransferDetailActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DepositBillPresenter;
import unnamed.DepositBillView;

/**
 * Serves as the DepositBillView for its presenter and, once initView registers it, as the
 * adapter's child-click listener.
 */
public class FundBillActivity extends XBaseActivity<DepositBillPresenter> implements DepositBillView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    LinearLayout tv_status;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.tv_strstatus)
    TextView tv_strstatus;
    @BindView(R.id.tv_strstatusid)
    TextView tv_strstatusid;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * "2" 表示企业钱包
     */
    String flag;

    /**
     * One-based number of the page last requested; showWalletInfos reads it to decide between
     * replace and append.
     */
    private int pageIndex = 1;
    private InfoCostAdapter costAdapter;

    /**
     * The list passed to the adapter's constructor; setData and appendData change it together with
     * the adapter.
     */
    private List<WalletInfo> walletInfos = new ArrayList<>();
    /**
     * Placeholder for an empty first page; initView builds it once and showWalletInfos attaches it
     * again each time.
     */
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost;
    }

    /**
     * Called once from initView after the adapter exists: pull-down goes to onRefreshData and
     * pull-up goes to onLoadMoreData.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // 刷新 回调
        refreshLayout.setOnRefreshListener(
                refreshLayout -> onRefreshData(refreshLayout));

        // 加载更多 回调。
        refreshLayout.setOnLoadMoreListener(
                refreshLayout -> onLoadMoreData(refreshLayout));
    }

    /**
     * Starts again from page 1 with the current filter id. The spinner is closed as soon as the
     * request is sent, and load-more is turned back on because an earlier empty page may have
     * disabled it.
     */
    private void onRefreshData(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.loadBills(tv_strstatusid.getText().toString(), pageIndex, flag);
        refreshLayout.finishRefresh();
        this.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Asks for the next page, for example 2 becomes 3; because pageIndex is no longer 1, the
     * returned rows are appended.
     */
    private void onLoadMoreData(RefreshLayout refreshLayout) {
        pageIndex++;
        presenter.loadBills(tv_strstatusid.getText().toString(), pageIndex, flag);
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void showDepositBill(DepositBillResp response) {

    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * Four cases: a non-empty page 1 replaces the list, a non-empty later page is appended, an
     * empty page 1 clears the list and shows emptyView, and an empty later page turns off
     * load-more and shows a toast.
     */
    @Override
    public void showWalletInfos(List<WalletInfo> walletInfos) {

        if (walletInfos.size() > 0) {
            if (pageIndex == 1) {
                setData(walletInfos);
            } else {
                appendData(walletInfos);
            }
        } else {
            if (pageIndex == 1) {
                // A View can have only one parent, so emptyView is removed from the place where an
                // earlier empty result attached it before setEmptyView adds it again.
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                this.walletInfos.clear();
                costAdapter.setEmptyView(emptyView);
                costAdapter.replaceData(this.walletInfos);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ToastUtil.showToast("没有更多数据了");
            }
        }
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        presenter.loadBills(tv_strstatusid.getText().toString(), pageIndex, flag);
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // titlebar的ShowBack 无论有没有都显示)
        ShowBack.setVisibility(View.VISIBLE);

        tvTitle.setTextColor(getResources().getColor(R.color.black));

        // With no extras at all, flag stays null; with extras but no "flag" key, it defaults to
        // "1". Only "2" gives the enterprise-wallet title.
        if (getIntent().getExtras() != null) {
            flag = getIntent().getExtras().getString("flag", "1");
            if (flag.equals("2")) {
                tvTitle.setText("企业钱包明细");
            } else {
                tvTitle.setText("明细");
            }
        }
        emptyView = showEmptyLayout(R.drawable.pic_empty, "暂无流水");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // flag is read above before this line so that the adapter gets the same value that click
        // routing and filtering use.
        costAdapter = new InfoCostAdapter(R.layout.item_info_cost, walletInfos, flag);
        recycler_view.setAdapter(costAdapter);
        costAdapter.setOnItemChildClickListener(this);
        initRefreshLayout();
    }

    @Override
    protected DepositBillPresenter createPresenter() {
        return new DepositBillPresenter(this);
    }

    //数据的添加
    public void appendData(List<WalletInfo> data) {
        if (data != null) {
            walletInfos.addAll(data);
            costAdapter.addData(data);
        }
    }

    // 设置下 首次请求的数据
    public void setData(List<WalletInfo> data) {
        if (data != null) {
            walletInfos.clear();
            walletInfos.addAll(data);
            costAdapter.setNewData(data);
        }
    }

    /**
     * Only taps on the child view com.zenvano.sfshipper.R.id.content react. For the enterprise wallet,
     * status "2"/"3" loads the payment process by orderNo. Otherwise businessType decides: "7"
     * opens BillDetailsActivity and "14" opens TransferDetailActivity, both keyed by serialNo, and
     * the other listed types load by orderNo. Unlisted values do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        WalletInfo walletInfo = costAdapter.getData().get(position);
        switch (view.getId()) {
            case com.zenvano.sfshipper.R.id.content:
                // Enterprise rows are routed by status, using the same ids the enterprise filter
                // dialog offers, so recharge rows ("1") do nothing.
                if (flag.equals("2")) {
                    switch (walletInfo.status) {
                        case "2":
                        case "3": {
                            // 余额支付;余额退款;
                            presenter.loadPaymentProcess(walletInfo.orderNo);
                            break;
                        }
                    }
                } else {
                    switch (walletInfo.businessType) {
                        case "8":
                        case "3": {
                            presenter.loadPaymentProcess(walletInfo.orderNo);
                            break;
                        }
                        case "7": {
                            ActivityUtil.startActivity(BillDetailsActivity.class, false, "paymentId", walletInfo.serialNo);
                            break;
                        }
                        case "14": {
                            // 转账;
                            ActivityUtil.startActivity(TransferDetailActivity.class, false, "paymentId", walletInfo.serialNo);
                            break;
                        }
                        case "2":
                        case "11":
                        case "13":
                        case "12":
                        case "15": {
                            presenter.loadPaymentProcess(walletInfo.orderNo);
                            break;
                        }
                    }
                }
                break;
            default:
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
                // Enterprise wallets use the fixed status list built here; other wallets ask the
                // presenter for cost types, and the dialog opens later in showFilterOptions.
                if (flag.equals("2")) {
                    List<WalletInfo> infos = new ArrayList<>();
                    infos.clear();
                    // Each option is a (label, id) pair; the first one, labelled 全部 ("all"), has
                    // an empty id.
                    infos.add(new WalletInfo("全部", ""));
                    infos.add(new WalletInfo("充值", "1"));
                    infos.add(new WalletInfo("余额支付", "2"));
                    infos.add(new WalletInfo("余额退款", "3"));
                    // The current label and id are passed in so the dialog can mark the selected
                    // option; on confirm, param[0] is the label and param[1] the id.
                    DialogUtils.MoneySty(this, infos, tv_strstatus.getText().toString(), tv_strstatusid.getText().toString(), new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View view, String... param) {
                            tv_strstatus.setText(param[0]);
                            tv_strstatusid.setText(param[1]);
                            // A new filter starts over at page 1 and turns load-more back on, so a
                            // list that ran out under the old filter can page again.
                            pageIndex = 1;
                            presenter.loadBills(tv_strstatusid.getText().toString(), pageIndex, flag);
                            refreshLayout.setEnableLoadMore(true);
                        }

                        @Override
                        public void onPositive(Dialog dialog, View view) {

                        }
                    });
                } else {
                    presenter.loadCostTypes();
                }
                break;
        }
    }

    @Override
    public void showFilterOptions(List<WalletInfo> costTypes) {
        // An empty list opens no dialog. Otherwise the "all" entry is put at index 0 of the list
        // passed in, so the caller's own list grows by one.
        if (costTypes.size() > 0) {
            costTypes.add(0, new WalletInfo("全部", ""));
            DialogUtils.MoneySty(this, costTypes, tv_strstatus.getText().toString(), tv_strstatusid.getText().toString(), new DialogUtils.OnDialogClickListener() {
                @Override
                public void onPositive(Dialog dialog, View view, String... param) {
                    tv_strstatus.setText(param[0]);
                    tv_strstatusid.setText(param[1]);
                    pageIndex = 1;
                    presenter.loadBills(tv_strstatusid.getText().toString(), pageIndex, flag);
                    refreshLayout.setEnableLoadMore(true);
                }

                @Override
                public void onPositive(Dialog dialog, View view) {

                }
            });
        }
    }
}
