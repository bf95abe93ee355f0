/*
 * Shows the details of one transfer. initData passes the "paymentId" extra to the presenter, and
 * the presenter answers through showUserDetail, the only callback here that fills the layout. The
 * balance, wallet and payment-process callbacks of the shared view interface do nothing on this
 * screen.
 */
package com.zenvano.sfshipper.module.deposit.transfer;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.StringUtils;

import unnamed.BillDetailsPresenter;
import unnamed.BillDetailsView;

/**
 * One transfer, opened from the fund bill and from messages with the "paymentId" extra.
 */
public class TransferDetailActivity extends XBaseActivity<BillDetailsPresenter> implements BillDetailsView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_detail;
    }

    @Override
    protected BillDetailsPresenter createPresenter() {
        return new BillDetailsPresenter(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        findViewById(R.id.ShowBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText("转账详情");
    }

    @Override
    protected void initData() {
        // With no extras at all, no request is made and the layout keeps its default texts. If the
        // bundle lacks the "paymentId" key, getString returns null and that null is passed on to
        // the presenter.
        if (getIntent().getExtras() != null) {
            presenter.loadTransferDetail(getIntent().getExtras().getString("paymentId"));
        }
    }

    @Override
    public void showUserDetail(ListUserDetail detail) {
        ((TextView) findViewById(R.id.tv_name)).setText(detail.getNickName() + "(" + detail.getUserName() + ")");
        ((TextView) findViewById(R.id.tv_phone)).setText(detail.getPhone());
        ((TextView) findViewById(R.id.tv_money)).setText(StringUtils.changeF2Y(detail.getAmount()) + "元");
        ((TextView) findViewById(R.id.tv_remark)).setText(detail.getRemark());
        ((TextView) findViewById(R.id.tv_time)).setText(detail.getTradeDate());
        // With no portrait URL, Glide is never called, so the avatar view keeps whatever image the
        // layout gives it.
        if (!StringUtils.isNull(detail.getHeadPortrait())) {
            Glide.with(this).load(detail.getHeadPortrait()).into((ImageView) findViewById(R.id.iv_tx));
        }
    }

    @Override
    public void showBalance(Double balance, String message) {
    }

    @Override
    public void showWallet(WalletInfo result) {
    }

    @Override
    public void showPaymentProcess(PaymentProcessResp response) {
    }
}
