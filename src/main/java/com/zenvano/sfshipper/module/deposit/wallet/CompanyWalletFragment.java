/*
 * Shows the company balance through the shared WalletPresenter and lets the user pull to reload
 * it, open the fund bill screen, or start a top-up. initView sends the first loadWalletInfo and
 * installs the refresh header and listener. Every later reload goes through refreshData. The
 * presenter answers through showWalletInfo, which writes the company amount into tv_money.
 * showUserInfo and showWalletsMoney are left empty here.
 */
package com.zenvano.sfshipper.module.deposit.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseFragment;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.WalletsMoneyResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.module.deposit.bill.FundBillActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.StringUtils;

import unnamed.WalletPresenter;
import unnamed.WalletView;

public class CompanyWalletFragment extends XBaseFragment<WalletPresenter> implements WalletView {

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Called by the pull-to-refresh listener. finishRefresh runs as soon as the request has been
     * issued, so the spinner closes without waiting for showWalletInfo.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        presenter.loadWalletInfo();//钱包信息
        refreshLayout.finishRefresh();
        this.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * The label is only stored in the arguments, and this class never reads it back.
     */
    public static CompanyWalletFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);
        CompanyWalletFragment fragment = new CompanyWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showWalletInfo(WalletInfo walletInfo) {
        tv_money.setText(StringUtils.changeF2Y(Long.valueOf(walletInfo.company)));//企业余额
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void showWalletsMoney(WalletsMoneyResp walletsMoneyResp) {

    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_wallet;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        presenter.loadWalletInfo();//钱包信息
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshData(refreshLayout));
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * The bill screen gets flag "2" here, while the user wallet's tv_right sends "1", so both
     * wallets open the same activity with different flags. Top-up is left entirely to the
     * presenter's dialog.
     */
    @OnClick({R.id.tv_right, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right://企业资金对账单
                ActivityUtil.startActivity(FundBillActivity.class, false, "flag", "2");
                break;
            case R.id.tv_confirm://企业充值
                presenter.showRechargeDialog();
                break;
        }
    }
}
