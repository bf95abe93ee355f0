/*
 * Shows the personal wallet: the withdrawable and frozen amounts, a scrolling notice, and a paged
 * list of frozen bills in which each row can request unfreezing or open its order. onResume,
 * pull-to-refresh and load-more all send requests through the shared WalletPresenter. Its replies
 * arrive in showWalletInfo, showUserInfo and showWalletsMoney, and fill the fields that gate the
 * withdraw and transfer buttons. page is the shared cursor: it is set before each bill request and
 * read when the reply arrives to choose between replacing and appending rows, so it must be set
 * before loadWalletsMoney is called.
 */
package com.zenvano.sfshipper.module.deposit.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.FrozenBillAdapter;
import com.zenvano.sfshipper.base.XBaseFragment;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.Money;
import com.zenvano.sfshipper.beans.model.WalletsMoneyResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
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

public class UserWalletFragment extends XBaseFragment<WalletPresenter> implements WalletView {

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_frozen_amount)
    TextView tv_frozenAmount;

    @BindView(R.id.tv_frozen_hint)
    TextView tv_frozen_hint;
    @BindView(R.id.tv_wallet_hint)
    TextView tv_wallet_hint;

    @BindView(R.id.ll_frozen_list)
    LinearLayout ll_frozen_list;

    @BindView(R.id.lin_wallet_hint)
    LinearLayout lin_wallet_hint;

    //冻结列表
    @BindView(R.id.rv_frozen_list)
    RecyclerView rv_frozen_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the bill rows in the same order as the adapter. The item click handler indexes it by
     * adapter position, and loadMore compares its size with total.
     */
    private List<Money> moneyList = new ArrayList<>();
    private FrozenBillAdapter frozenBillAdapter;
    /**
     * Stays false until showWalletInfo arrives, so an early tap on withdraw or transfer shows a
     * dialog instead of acting.
     */
    private Boolean payPasswordSet = false;

    /**
     * page is the page number the next bill reply belongs to. total is the row count from the
     * latest showWalletsMoney, and is 0 until one arrives.
     */
    private int page = 1;
    private int total = 0;

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
    }


    /**
     * Resetting page to 1 first makes the reply replace the list rather than append to it. The
     * indicator closes right after the requests are issued, and load-more, which loadMore may have
     * turned off, is turned back on.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadWalletsMoney(page);//获取钱包
        presenter.loadWalletInfo();//钱包信息
        refreshLayout.finishRefresh();
        this.refreshLayout.setEnableLoadMore(true);
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Stops once every row is loaded: with total 25 and 25 rows held, it shows a toast,
        // disables load-more and returns without a request. Otherwise page is raised before the
        // call, for example from 1 to 2, so showWalletsMoney appends.
        if (moneyList.size() >= total) {
            ToastUtil.showToast("没有更多数据了");
            this.refreshLayout.setEnableLoadMore(false);
            this.refreshLayout.finishLoadMore();
            return;
        }
        this.refreshLayout.setEnableLoadMore(true);
        presenter.loadWalletsMoney(++page);//获取钱包
        this.refreshLayout.finishLoadMore();
    }

    /**
     * A null list is ignored. Rows go to both the local list and the adapter so that positions
     * keep matching.
     */
    private void appendMoney(List<Money> moneyList) {
        if (moneyList != null) {
            this.moneyList.addAll(moneyList);
            frozenBillAdapter.addData(moneyList);
        }
    }

    public static UserWalletFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);
        UserWalletFragment fragment = new UserWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Replaces the rows for a page-1 reply. A null list leaves the current rows shown.
     */
    private void setMoneyList(List<Money> moneyList) {
        if (moneyList != null) {
            this.moneyList.clear();
            this.moneyList.addAll(moneyList);
            frozenBillAdapter.setNewData(moneyList);
        }
    }

    /**
     * Filled by showUserInfo. Until then both ints are 0, so handleAction falls through to the
     * pay-password prompt.
     */
    private int legalUploadState;
    private String legalHint;
    private int registrationStatus;
    private String frozenAmountText;

    /**
     * type 1 comes from tv_confirm and type 2 from btn_transfer. Either action needs a pay
     * password. Without one, the user gets the upload prompt showing legalHint when
     * registrationStatus is 1 and legalUploadState is 0. Otherwise the user is sent to
     * PayPasswordActivity with type 4. For example, registrationStatus 1 with legalUploadState 1
     * leads to the password prompt.
     */
    private void handleAction(int type) {

        //密码已设置
        if (payPasswordSet) {
            switch(type) {
                case 1:
                    startWechatAuth();
                    break;
                case 2:
                    BottomDialogUtils.QueryName(getActivity(),null);
                    break;
            }
        } else {
            //注册状态为1且未上传法人材料时，提示去上传
            if (registrationStatus == 1 && legalUploadState == 0) {
                DialogUtils.showDialogTwoButton(getActivity(), "提示", legalHint, "取消", "去上传", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View view) {//去上传
                        ActivityUtil.startActivity(PersonalInfoActivity.class, false, "flag", "1");
                    }
                });
            } else {
                //提示设置支付密码
                DialogUtils.showDialogTwoButton(ActivityUtil.getCurrentActivity(), "", "您还未设置密码\n为了保证您的账号安全\n请设置支付密码", "取消", "去设置", false, new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View view) {
                        Intent intent = new Intent(getActivity(), PayPasswordActivity.class);
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Runs the WeChat authorization flow. Only on success is its result string passed to
     * presenter.startWithdrawal; cancel and failure just show a toast.
     */
    private void startWechatAuth() {
        WXEntry.getInstance().entry(getActivity(),null,new IEntryCallback() {
            @Override
            public void cancel() {
                ToastUtil.showToast("您取消了授权登录");
            }

            @Override
            public void failed(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void success(String success) {
                presenter.startWithdrawal(success);
            }
        });
    }

    /**
     * Read from the arguments in onStart, and nothing else in this class uses it.
     */
    private String label;//已选择的标签

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        // The selected state is what a marquee-ellipsized TextView needs in order to scroll. The
        // notice is written twice with a gap between the two copies.
        tv_wallet_hint.setSelected(true);
        tv_wallet_hint.setText(walletInfo.des+"                "+walletInfo.des);

        tv_money.setText(StringUtils.changeF2Y(Long.valueOf(walletInfo.cashOutAmount)));//可提现金额
        frozenAmountText = StringUtils.changeF2Y(Long.valueOf(walletInfo.frozenAmount));
        tv_frozenAmount.setText(getString(R.string.frozen_amount)+" " + frozenAmountText+ getString(R.string.yuan));
        // Updates the flag that handleAction checks on every tap.
        payPasswordSet = walletInfo.isPayPassword;//判断密码

        // When StringUtils.isNullString reports the remark as empty, the previous hint text stays.
        if (!StringUtils.isNullString(walletInfo.remark)){
            tv_frozen_hint.setText(walletInfo.remark);
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        legalUploadState = userInfo.isUpLoadLegal;//是否上传了法人材料
        legalHint = userInfo.title;//上传法人材料的提示文字
        registrationStatus = userInfo.registrationStatus;//注册状态
    }

    @Override
    public void showWalletsMoney(WalletsMoneyResp walletsMoneyResp) {
        // total decides everything here. Above 0, the list and hint are shown and page chooses
        // between replace and append. At 0, the rows are cleared from both the local list and the
        // adapter, and both containers are hidden.
        this.total = walletsMoneyResp.getTotal();
        if (total > 0) {
            ll_frozen_list.setVisibility(View.VISIBLE);

            if (page == 1) {
                setMoneyList(walletsMoneyResp.getList());
            } else {
                appendMoney(walletsMoneyResp.getList());
            }
            lin_wallet_hint.setVisibility(View.VISIBLE);

        } else {
            ll_frozen_list.setVisibility(View.GONE);
            moneyList.clear();
            frozenBillAdapter.replaceData(moneyList);
            lin_wallet_hint.setVisibility(View.GONE);

        }
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_wallet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The adapter is built on moneyList and must exist before any showWalletsMoney reply,
        // because setMoneyList, appendMoney and the empty case all call it.
        rv_frozen_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemDecoration decoration = new ItemDecoration(getActivity(), RecyclerView.VERTICAL, false);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.color.gray_divider));
        rv_frozen_list.addItemDecoration(decoration);
        frozenBillAdapter = new FrozenBillAdapter(R.layout.item_frozen, moneyList);
        rv_frozen_list.setAdapter(frozenBillAdapter);
        frozenBillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an adapter position, and it is valid in moneyList because both hold
                // the same rows.
                Money money = moneyList.get(position);
                switch (view.getId()) {
                    case R.id.deposit:
                    case R.id.submit_upload_btn://申请解冻
                        DialogUtils.applyUnfreezeDialog(getActivity(), "", new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onPositive(Dialog dialog, View view) {

                            }

                            @Override
                            public void onPositive(Dialog dialog, View view, String... input) {
                                // The first input string from the dialog is passed along with the
                                // row's order number and amount type.
                                presenter.submitWithdrawal(money.getOrderNo(), money.getAmountType(), input[0]);
                            }
                        });
                        break;
                    // Falls through to default, which only breaks.
                    case R.id.wallet_content:
                        presenter.openOrderDetails(money.getOrderNo());//打开订单详情
                    default:
                        break;
                }
            }
        });
        initRefresh();

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It goes back to page 1, so the reply replaces the rows. A user who
        // is not logged in is sent to the login screen.
        if (SpUtil.getBoolean("isLogin")) {
            presenter.loadWalletInfo();//钱包信息
            page = 1;
            presenter.loadWalletsMoney(page);//获取钱包
            presenter.loadUserInfo();
            // Re-enables load-more in case loadMore turned it off after the last page.
            refreshLayout.setEnableLoadMore(true);

        }else {
            ActivityUtil.startActivity(LoginActivity.class);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // getArguments is set only by newInstance; creating the fragment any other way leaves it
        // null here.
        label = getArguments().getString("label");
    }

    @OnClick({R.id.tv_right, R.id.tv_confirm, R.id.btn_transfer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // This wallet sends flag "1" to FundBillActivity, and the company wallet sends
                // "2".
                ActivityUtil.startActivity(FundBillActivity.class, false, "flag", "1");
                break;
            case R.id.tv_confirm:
                handleAction(1);
                break;
            case R.id.btn_transfer:
                handleAction(2);
                break;
        }
    }

}
