/*
 * Shows the signed-in user's wallet: the withdrawable and frozen balances, a scrolling hint, and a
 * paged list of Money records that can be refreshed, paged, opened or submitted for unfreezing.
 * Data comes back from WalletPresenter through the WalletView callbacks showWalletInfo,
 * showUserInfo and showWalletsMoney, which fill in the balances, the user's registration state and
 * the list. The page field is shared by the request side (onResume, onRefresh, onLoadMore) and the
 * response side, which replaces the list when page is 1 and appends otherwise. Fund actions run
 * only when hasPayPassword is set; otherwise a dialog sends the user to upload documents or set a
 * pay password.
 */
package com.zenvano.sfshipper.module.deposit;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.zenvano.sfshipper.adapter.FrozenBillAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.Money;
import com.zenvano.sfshipper.beans.model.WalletsMoneyResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.module.deposit.bill.DepositBillActivity;
import com.zenvano.sfshipper.module.deposit.bill.FundBillActivity;
import com.zenvano.sfshipper.module.login.LoginActivity;
import com.zenvano.sfshipper.module.setting.info.PersonalInfoActivity;
import com.zenvano.sfshipper.module.setting.password.PayPasswordActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.easypay.callback.IEntryCallback;
import com.zenvano.sfshipper.util.view.ItemDecoration;
import com.zenvano.sfshipper.wxapi.WXEntry;

import java.util.ArrayList;
import java.util.List;

import unnamed.WalletPresenter;
import unnamed.WalletView;

/**
 * Also receives child-view clicks from the list adapter, and the positions in those clicks index
 * moneyList directly.
 */
public class UsersWalletActivity extends XBaseActivity<WalletPresenter> implements WalletView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_frozenAmount)
    TextView tv_frozenAmount;
    @BindView(R.id.tv_wallet_hint)
    TextView tv_wallet_hint;
    @BindView(R.id.tv_frozen_hint)
    TextView tv_frozen_hint;
    @BindView(R.id.rv_frozen_list)
    RecyclerView rv_frozen_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_frozen_list)
    LinearLayout ll_frozen_list;

    private FrozenBillAdapter adapter;
    /**
     * upLoadLegal, title and registrationStatus are copied from UserInfo in showUserInfo and are
     * only read by handleFundAction to choose which prompt to show.
     */
    private int upLoadLegal;
    private String title;
    private int registrationStatus;

    /**
     * Backing list handed to the adapter; it is kept in step with the adapter's rows so
     * onItemChildClick can look records up by position.
     */
    private List<Money> moneyList = new ArrayList<>();

    private String frozenAmount;
    /**
     * 用户是否设置过钱包支付密码
     * false：未设置支付密码
     * true：已设置支付密码
     */
    private Boolean hasPayPassword = false;


    /**
     * Page last requested: reset to 1 on resume and refresh, raised by onLoadMore, and read in
     * showWalletsMoney to decide between replacing and appending.
     */
    private int page = 1;

    /**
     * Record count reported by the last list response; onLoadMore stops once moneyList holds this
     * many.
     */
    private int total = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).
                fitsSystemWindows(true).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                init();

        ShowBack.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.textColor));
        tvTitle.setText("钱 包");
        tv_right.setText("明细");
        //一条条滚动
        tv_wallet_hint.setSelected(true);
        //解冻列表
        rv_frozen_list.setLayoutManager(new LinearLayoutManager(this));
        // Draws a vertical divider between frozen-list rows, using the divide_dp color resource.
        ItemDecoration decoration = new ItemDecoration(this, LinearLayoutManager.VERTICAL, false);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.color.divide_dp));
        rv_frozen_list.addItemDecoration(decoration);
        adapter = new FrozenBillAdapter(R.layout.item_frozen, moneyList);
        rv_frozen_list.setAdapter(adapter);
        // Clicks on child views inside each row come back to onItemChildClick below.
        adapter.setOnItemChildClickListener(this);
        //下拉刷新
        initRefresh();
    }

    /**
     * 开始微信授权登录
     */
    private void startWxLogin() {
        // The authorization result goes straight to the presenter: on success the returned code
        // starts the withdrawal, while cancellation and failure only show a toast, the failure
        // toast using the value supplied by the callback.
        WXEntry.getInstance().entry(this, null, new IEntryCallback() {
            @Override
            public void success(String code) {
                presenter.startWithdrawal(code);
            }

            @Override
            public void cancel() {
                ToastUtil.showToast("您取消了授权登录");
            }

            @Override
            public void failed(int callbackEventId, String value) {
                ToastUtil.showToast(value);
            }
        });
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down and pull-up gestures delegate to onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    /**
     * Restarts paging at page 1 so the next list response replaces the list instead of appending
     * to it, and reloads the balances too. The indicator is closed as soon as the requests are
     * issued, and load-more is turned back on because onLoadMore may have turned it off at the end
     * of the list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadWalletsMoney(page);
        presenter.loadWalletInfo(); // 刷新钱包基本信息
        refreshLayout.finishRefresh();
        this.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Requests the next page unless every record is already held. Example: with total 25 and 20
     * records held, page goes from 2 to 3 and is requested; once 25 are held, the toast shows and
     * load-more stays off until the next refresh or resume.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (moneyList.size() >= total) {
            ToastUtil.showToast("没有更多数据了");
            this.refreshLayout.setEnableLoadMore(false);
            this.refreshLayout.finishLoadMore();
            return;
        }
        this.refreshLayout.setEnableLoadMore(true);
        page++;
        presenter.loadWalletsMoney(page);
        this.refreshLayout.finishLoadMore();
    }

    /**
     * A null list is ignored; moneyList and the adapter grow by the same records so their
     * positions stay aligned.
     */
    private void appendMoneyList(List<Money> list) {
        if (list != null) {
            moneyList.addAll(list);
            adapter.addData(list);
        }
    }

    /**
     * Clears and refills moneyList from the new page and hands the same records to the adapter; a
     * null list leaves both untouched.
     */
    private void replaceMoneyList(List<Money> list) {
        if (list != null) {
            moneyList.clear();
            moneyList.addAll(list);
            adapter.setNewData(list);
        }
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        // The description is repeated after a run of spaces so the scrolling hint shows a gap
        // before the text comes round again.
        tv_wallet_hint.setText(walletInfo.des + "                " + walletInfo.des);
        // Amounts are parsed to Long and formatted by StringUtils.changeF2Y before display; the
        // frozen amount is also kept in frozenAmount and placed between the frozen_amount and yuan
        // string resources.
        tv_money.setText(StringUtils.changeF2Y(Long.valueOf(walletInfo.cashOutAmount)));
        frozenAmount = StringUtils.changeF2Y(Long.valueOf(walletInfo.frozenAmount));
        tv_frozenAmount.setText(getString(R.string.frozen_amount) + frozenAmount + getString(R.string.yuan));
        // handleFundAction reads this flag to decide whether a fund action runs or a setup prompt
        // is shown.
        hasPayPassword = walletInfo.isPayPassword;
        // The frozen hint keeps its previous text when StringUtils.isNullString reports the remark
        // as empty.
        if (!StringUtils.isNullString(walletInfo.remark)) {
            tv_frozen_hint.setText(walletInfo.remark);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        this.upLoadLegal = userInfo.isUpLoadLegal;
        this.title = userInfo.title;
        this.registrationStatus = userInfo.registrationStatus;
    }


    /**
     * 已设置支付密码时执行对应操作，否则提示上传证件或设置支付密码
     */
    private void handleFundAction(int type) {
        // Type 1 (from tv_finish) starts authorization and then the withdrawal, type 2 (from
        // et_bank) opens BottomDialogUtils.QueryName, and any other value does nothing.
        if (hasPayPassword) {
            switch (type) {
                case 1:
                    startWxLogin();
                    break;
                case 2:
                    BottomDialogUtils.QueryName(this, null);
                    break;
            }
        } else {
            // 未上传证件
            if (this.registrationStatus == 1 && this.upLoadLegal == 0) {
                // When registrationStatus is 1 and upLoadLegal is 0, the dialog shows the title
                // taken from user info, and its positive button opens PersonalInfoActivity with
                // flag 1.
                DialogUtils.showDialogTwoButton(this, "提示", title, "取消", "去上传", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v) {
                        ActivityUtil.startActivity(PersonalInfoActivity.class, false, "flag", "1");
                    }
                });
            } else {
                // In every other case the user is asked to set a pay password, and the positive
                // button opens PayPasswordActivity with type 4. This dialog is attached to
                // ActivityUtil's current activity, not to this one.
                DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "您还未设置密码\n为了保证您的账号安全\n请设置支付密码", "取消", "去设置", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v) {
                        Intent intent = new Intent(UsersWalletActivity.this, PayPasswordActivity.class);
                        // 设置支付密码
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * et_bank and tv_bill are click targets with no bound field; the binding class wires all five
     * ids to this method.
     */
    @OnClick({R.id.ShowBack, R.id.tv_right, R.id.tv_finish, R.id.et_bank, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.tv_right:
                // The detail button opens FundBillActivity with flag 1, while tv_bill opens
                // DepositBillActivity with no extras.
                ActivityUtil.startActivity(FundBillActivity.class, false, "flag", "1");
                break;
            case R.id.tv_finish:
                this.handleFundAction(1);
                break;
            case R.id.et_bank:
                this.handleFundAction(2);
                break;
            case R.id.tv_bill:
                ActivityUtil.startActivity(DepositBillActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty: all loading happens in onResume, so it repeats each time the screen comes back.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void showWalletsMoney(WalletsMoneyResp moneysInfo) {
        // total is stored before the branch so onLoadMore sees the latest count. With a positive
        // total, page 1 replaces the list and later pages append; with zero or less, the container
        // is hidden and the list emptied.
        total = moneysInfo.getTotal();
        if (total > 0) {
            ll_frozen_list.setVisibility(View.VISIBLE);
            if (page == 1) {
                replaceMoneyList(moneysInfo.getList());
            } else {
                appendMoneyList(moneysInfo.getList());
            }
        } else {
            ll_frozen_list.setVisibility(View.GONE);
            moneyList.clear();
            adapter.replaceData(moneyList);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes moneyList, which relies on moneyList matching the adapter's rows.
        final Money money = moneyList.get(position);
        switch (view.getId()) {
            case R.id.submit_upload_btn:
            case R.id.deposit:
                // 解冻
                DialogUtils.applyUnfreezeDialog(this, "", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View v) {

                    }

                    @Override
                    public void onPositive(Dialog dialog, View v, String... args) {
                        presenter.submitWithdrawal(money.getOrderNo(), money.getAmountType(), args[0]);
                    }
                });
                break;
            case R.id.wallet_content:
                // Tapping the row content asks the presenter to open that record's order details.
                presenter.openOrderDetails(money.getOrderNo());
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads wallet info, the first page of records and user info, so a pay
        // password set in another screen is picked up on return. Without the isLogin flag,
        // LoginActivity is started instead.
        if (SpUtil.getBoolean("isLogin")) {
            presenter.loadWalletInfo(); // 加载钱包基本信息
            page = 1;
            presenter.loadWalletsMoney(page); // 加载钱包资金列表
            presenter.loadUserInfo(); // 刷新个人信息
            refreshLayout.setEnableLoadMore(true);
        } else {
            ActivityUtil.startActivity(LoginActivity.class);
        }
    }
}
