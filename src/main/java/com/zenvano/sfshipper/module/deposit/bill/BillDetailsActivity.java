package com.zenvano.sfshipper.module.deposit.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ShipperUtils;

import unnamed.BillDetailsPresenter;
import unnamed.WalletView2;

/**
 * Shows one payment's details and its progress steps. Only showPaymentProcess does any work; the
 * other WalletView2 callbacks are left empty.
 */
public class BillDetailsActivity extends XBaseActivity<BillDetailsPresenter> implements WalletView2 {


    @BindView(2131231960)
    TextView tvTitle;
    @BindView(2131231939)
    RelativeLayout ShowBack;

    @BindView(2131231244)
    ImageView iv_progress1;
    @BindView(2131231245)
    ImageView iv_progress2;
    @BindView(2131232297)
    TextView tv_time1;
    @BindView(2131232298)
    TextView tv_time2;
    @BindView(2131232299)
    TextView tv_time3;
    @BindView(2131231240)
    TextView iv_one;
    @BindView(2131231271)
    TextView iv_two;
    @BindView(2131231263)
    TextView iv_three;
    @BindView(2131232192)
    TextView tv_progress1;
    @BindView(2131232193)
    TextView tv_progress2;
    @BindView(2131232194)
    TextView tv_progress3;

    @BindView(2131232253)
    TextView tv_source;
    @BindView(2131232136)
    TextView tv_money;
    @BindView(2131232092)
    TextView tv_info;
    @BindView(2131232073)
    TextView tv_goal;
    @BindView(2131232300)
    TextView tv_time_create;
    @BindView(2131232144)
    TextView tv_num;

    @BindView(2131231129)
    ImageView icon_type;


    /**
     * Read from the launching intent's extras. It stays null when the extras lack the key.
     */
    private String paymentId;

    @Override
    protected int getLayoutId() {
        return 2131427367;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(2131034469)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(2131034148));
        tvTitle.setText("账单详情");
    }

    @Override
    protected BillDetailsPresenter createPresenter() {
        return new BillDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        // Without extras no request is sent, so the screen keeps its layout contents.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            paymentId = bundle.getString("paymentId");
            presenter.getPaymentProcess(paymentId);
        }

    }


    @Override
    public void showBalance(Double balance, String walletTip) {

    }

    @Override
    public void showWallet(WalletInfo walletInfo) {

    }

    @Override
    public void showUserDetail(ListUserDetail listUserDetail) {

    }
    /**
     * Fills the text fields, picks the icon, then draws the progress steps. The response and its
     * icon type must be non-null, since equals is called on the icon type.
     */
    @Override
    public void showPaymentProcess(PaymentProcessResp paymentProcessResp){
        tv_source.setText(paymentProcessResp.getToWithdrawal());
        tv_goal.setText(paymentProcessResp.getToWithdrawal());
        tv_money.setText(paymentProcessResp.getAmount());
        tv_info.setText(paymentProcessResp.getPlatform());
        tv_time_create.setText(paymentProcessResp.getCreateTime());
        tv_num.setText(paymentProcessResp.getTransactionNo());

        tv_progress2.setText(paymentProcessResp.getProcess());
        // Only "WXCHAT" selects the second drawable. "BANKOFFLINE" and every other value share the
        // first.
        if(paymentProcessResp.getIconType().equals("BANKOFFLINE")){
            icon_type.setBackground(getResources().getDrawable(2131165533));
        }else if(paymentProcessResp.getIconType().equals("WXCHAT")){
            icon_type.setBackground(getResources().getDrawable(2131165534));
        }else{
            icon_type.setBackground(getResources().getDrawable(2131165533));
        }
        // Runs after the text fields are set, so in state 3 tv_info ends up showing getEnd()
        // instead of the platform.
        showPaymentProgress(paymentProcessResp);

    }

    /**
     * Maps response states 0 to 4 onto the two progress images and the nine progress texts. Each
     * state passes three colours, five backgrounds and three marker strings. Any other state
     * leaves the progress views unchanged, because the switch has no default.
     */
    private void showPaymentProgress(PaymentProcessResp paymentProcessResp){
        ImageView[] iv_process = new ImageView[]{iv_progress1,iv_progress2};
        TextView[] tv_process = new TextView[]{tv_time1,tv_time2,tv_time3,iv_one,iv_two,iv_three,tv_progress1,tv_progress2,tv_progress3};
        switch (paymentProcessResp.getState()){
            case 0:
                // State 0 uses one colour value for all three slots. Each later state switches one
                // more slot to a second value.
                int[] iv_color0 = new int[]{
                        2131034278,
                        2131034278,
                        2131034278
                };
                int[] bg0 = new int[]{
                        2131165662,
                        2131165662,
                        2131165324,
                        2131165324,
                        2131165324
                };
                ShipperUtils.setPaymentProgressBar(BillDetailsActivity.this,
                        paymentProcessResp,
                        new String[]{"","",""},
                        iv_process,
                        tv_process,
                        bg0,
                        iv_color0 );
                
                break;
            // State 1 puts the marker "L" in the first slot and switches the first colour.
            case 1:
                int[] iv_color1 = new int[]{
                        2131034165,
                        2131034278,
                        2131034278
                };
                int[] bg1 = new int[]{
                        2131165662,
                        2131165662,
                        2131165298,
                        2131165324,
                        2131165324
                };
                ShipperUtils.setPaymentProgressBar(BillDetailsActivity.this,
                        paymentProcessResp,
                        new String[]{"L","",""},
                        iv_process,
                        tv_process,
                        bg1,
                        iv_color1 );
                
                break;
            // State 2 moves "L" to the second slot and switches the first two colours.
            case 2:
                int[] iv_color2 = new int[]{
                        2131034165,
                        2131034165,
                        2131034278
                };
                int[] bg2 = new int[]{
                        2131165661,
                        2131165662,
                        2131165300,
                        2131165298,
                        2131165324
                };
                ShipperUtils.setPaymentProgressBar(BillDetailsActivity.this,
                        paymentProcessResp,
                        new String[]{"","L",""},
                        iv_process,
                        tv_process,
                        bg2,
                        iv_color2 );
                
                break;
            // State 3 uses the second colour in all three slots and passes no marker.
            case 3:
                int[] iv_color3 = new int[]{
                        2131034165,
                        2131034165,
                        2131034165
                };
                int[] bg3 = new int[]{
                        2131165661,
                        2131165661,
                        2131165300,
                        2131165300,
                        2131165300
                };
                tv_info.setText(paymentProcessResp.getEnd());
                ShipperUtils.setPaymentProgressBar(BillDetailsActivity.this,
                        paymentProcessResp,
                        new String[]{"","",""},
                        iv_process,
                        tv_process,
                        bg3,
                        iv_color3 );
                
                break;
            // State 4 puts "X" in the third slot and gives that slot a colour value no other state
            // uses.
            case 4:
                int[] iv_color4 = new int[]{
                        2131034165,
                        2131034165,
                        2131034401
                };
                int[] bg4 = new int[]{
                        2131165661,
                        2131165661,
                        2131165300,
                        2131165300,
                        2131165349
                };
                ShipperUtils.setPaymentProgressBar(BillDetailsActivity.this,
                        paymentProcessResp,
                        new String[]{"","","X"},
                        iv_process,
                        tv_process,
                        bg4,
                        iv_color4 );
                
                break;
        }


    }

    /**
     * These ids must match the listeners set in BillDetailsActivity_ViewBinding. The first closes
     * the screen; the second dials the number held in a string resource.
     */
    @OnClick({2131231939,2131231477})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131231939:
                finish();
                break;
            case 2131231477:
                DialogUtils.callPhone(this,getResources().getString(2131755434));
                break;
        }
    }
}
