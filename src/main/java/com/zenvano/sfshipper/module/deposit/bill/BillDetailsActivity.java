/*
 * Fills a payment detail screen from one payment-process response, requested with the id carried
 * in the launching intent's extras. initView styles the status bar and header, and initData reads
 * the id and asks the presenter for the data. showPaymentProcess copies the text fields onto the
 * views, picks the channel icon and then hands the step state to showPaymentProgress. That method
 * chooses colour, drawable and marker arrays for the three-step indicator and passes them, with
 * the bound views, to ShipperUtils.setPaymentProgressBar. onViewClicked handles the back header
 * and the call row.
 */
package com.zenvano.sfshipper.module.deposit.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.beans.model.PaymentProcessResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ShipperUtils;

import unnamed.BillDetailsPresenter;
import unnamed.BillDetailsView;

/**
 * Shows one payment's details and its progress steps. Only showPaymentProcess does any work; the
 * other BillDetailsView callbacks are left empty.
 */
public class BillDetailsActivity extends XBaseActivity<BillDetailsPresenter> implements BillDetailsView {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    @BindView(R.id.iv_progress1)
    ImageView iv_progress1;
    @BindView(R.id.iv_progress2)
    ImageView iv_progress2;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.iv_one)
    TextView iv_one;
    @BindView(R.id.iv_two)
    TextView iv_two;
    @BindView(R.id.iv_three)
    TextView iv_three;
    @BindView(R.id.tv_progress1)
    TextView tv_progress1;
    @BindView(R.id.tv_progress2)
    TextView tv_progress2;
    @BindView(R.id.tv_progress3)
    TextView tv_progress3;

    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_goal)
    TextView tv_goal;
    @BindView(R.id.tv_time_create)
    TextView tv_time_create;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @BindView(R.id.icon_type)
    ImageView icon_type;


    /**
     * Read from the intent extras under the key "paymentId"; stays null when the activity is
     * started without extras.
     */
    private String paymentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initView() {
        // fitsSystemWindows keeps the content below the status bar, and dark font keeps the status
        // icons visible on the white bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("账单详情");
    }

    @Override
    protected BillDetailsPresenter createPresenter() {
        return new BillDetailsPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras no request is sent, and the screen keeps whatever the layout shows by
        // default.
        if (bundle != null) {
            paymentId = bundle.getString("paymentId");
            // Bundle.getString returns null when the key is absent, and that null is still passed
            // to the presenter.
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
    @Override
    public void showPaymentProcess(PaymentProcessResp paymentProcessResp){
        tv_source.setText(paymentProcessResp.getToWithdrawal());
        tv_goal.setText(paymentProcessResp.getToWithdrawal());
        tv_money.setText(paymentProcessResp.getAmount());
        // tv_info shows the platform here, but in state 3 showPaymentProgress replaces it with
        // getEnd().
        tv_info.setText(paymentProcessResp.getPlatform());
        tv_time_create.setText(paymentProcessResp.getCreateTime());
        tv_num.setText(paymentProcessResp.getTransactionNo());

        tv_progress2.setText(paymentProcessResp.getProcess());
        // "WXCHAT" gets its own drawable. "BANKOFFLINE" and every other value use the same
        // drawable, so a new channel type shows that icon until a branch is added for it.
        if(paymentProcessResp.getIconType().equals("BANKOFFLINE")){
            icon_type.setBackground(getResources().getDrawable(R.drawable.icon_deposit_sfdy));
        }else if(paymentProcessResp.getIconType().equals("WXCHAT")){
            icon_type.setBackground(getResources().getDrawable(R.drawable.icon_deposit_weixin));
        }else{
            icon_type.setBackground(getResources().getDrawable(R.drawable.icon_deposit_sfdy));
        }
        // Runs last so that the state-specific text written in case 3 overrides the platform text
        // set above.
        showPaymentProgress(paymentProcessResp);

    }

    /**
     * Maps getState() to one of five preset looks of the step indicator. Each case builds three
     * inputs: three colour resources, one per step; five drawables, the first two progress-bar
     * drawables and the last three tick or circle drawables; and three marker strings. A state
     * outside 0 to 4 matches no case, so the indicator keeps its layout appearance.
     */
    private void showPaymentProgress(PaymentProcessResp paymentProcessResp){
        ImageView[] iv_process = new ImageView[]{iv_progress1,iv_progress2};
        // Text views are grouped as the three times, the three step markers (iv_one to iv_three
        // are TextViews despite the prefix) and the three step labels, in that order.
        TextView[] tv_process = new TextView[]{tv_time1,tv_time2,tv_time3,iv_one,iv_two,iv_three,tv_progress1,tv_progress2,tv_progress3};
        switch (paymentProcessResp.getState()){
            case 0:
                // All three colours are gray_c1, both bars are grey, all three markers are grey
                // ticks and every marker string is empty.
                int[] iv_color0 = new int[]{
                        R.color.gray_c1,
                        R.color.gray_c1,
                        R.color.gray_c1
                };
                int[] bg0 = new int[]{
                        R.drawable.iv_progress_bar_grey,
                        R.drawable.iv_progress_bar_grey,
                        R.drawable.bg_grey_tick,
                        R.drawable.bg_grey_tick,
                        R.drawable.bg_grey_tick
                };
                ShipperUtils.setPaymentProgressBar(BillDetailsActivity.this,
                        paymentProcessResp,
                        new String[]{"","",""},
                        iv_process,
                        tv_process,
                        bg0,
                        iv_color0 );
                
                break;
            case 1:
                // The first step takes the blue colour, the bg_blue_rounded22 marker and the
                // marker string "L"; both bars and the later steps stay grey.
                int[] iv_color1 = new int[]{
                        R.color.color_2684FF,
                        R.color.gray_c1,
                        R.color.gray_c1
                };
                int[] bg1 = new int[]{
                        R.drawable.iv_progress_bar_grey,
                        R.drawable.iv_progress_bar_grey,
                        R.drawable.bg_blue_rounded22,
                        R.drawable.bg_grey_tick,
                        R.drawable.bg_grey_tick
                };
                ShipperUtils.setPaymentProgressBar(BillDetailsActivity.this,
                        paymentProcessResp,
                        new String[]{"L","",""},
                        iv_process,
                        tv_process,
                        bg1,
                        iv_color1 );
                
                break;
            case 2:
                // Compared with case 1, the first step becomes a blue tick, the second takes the
                // blue rounded marker and "L", and only the first bar turns blue.
                int[] iv_color2 = new int[]{
                        R.color.color_2684FF,
                        R.color.color_2684FF,
                        R.color.gray_c1
                };
                int[] bg2 = new int[]{
                        R.drawable.iv_progress_bar_blue,
                        R.drawable.iv_progress_bar_grey,
                        R.drawable.bg_blue_tick,
                        R.drawable.bg_blue_rounded22,
                        R.drawable.bg_grey_tick
                };
                ShipperUtils.setPaymentProgressBar(BillDetailsActivity.this,
                        paymentProcessResp,
                        new String[]{"","L",""},
                        iv_process,
                        tv_process,
                        bg2,
                        iv_color2 );
                
                break;
            case 3:
                // Every colour, bar and marker is blue and no marker string is set.
                int[] iv_color3 = new int[]{
                        R.color.color_2684FF,
                        R.color.color_2684FF,
                        R.color.color_2684FF
                };
                int[] bg3 = new int[]{
                        R.drawable.iv_progress_bar_blue,
                        R.drawable.iv_progress_bar_blue,
                        R.drawable.bg_blue_tick,
                        R.drawable.bg_blue_tick,
                        R.drawable.bg_blue_tick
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
            case 4:
                // The first two steps and both bars match case 3, but the third step uses
                // text_ff201c, the orange circle drawable and the marker string "X".
                int[] iv_color4 = new int[]{
                        R.color.color_2684FF,
                        R.color.color_2684FF,
                        R.color.text_ff201c
                };
                int[] bg4 = new int[]{
                        R.drawable.iv_progress_bar_blue,
                        R.drawable.iv_progress_bar_blue,
                        R.drawable.bg_blue_tick,
                        R.drawable.bg_blue_tick,
                        R.drawable.bg_orange_circle_x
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
     * Both ids route here: ShowBack closes the screen, and ll_call passes the service_phone string
     * resource to DialogUtils.callPhone.
     */
    @OnClick({R.id.ShowBack,R.id.ll_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.ll_call:
                DialogUtils.callPhone(this,getResources().getString(R.string.service_phone));
                break;
        }
    }
}
