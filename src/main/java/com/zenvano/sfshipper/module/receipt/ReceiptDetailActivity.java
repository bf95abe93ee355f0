/*
 * Shows the photos attached to one order and lets the user confirm the receipt. initView reads
 * orderNo and picIsUp from the intent extras and picks one of two modes. picIsUp "1" shows both
 * receipt and other photos; any other value shows only the other photos. initData asks
 * ReceiptPresenter to load the images, and the presenter calls back showReceiptImg, which fills up
 * to three image views per group. The next button calls confirmReceipt; on success the presenter
 * reloads the images, so showReceiptImg runs again and may hide the button.
 */
package com.zenvano.sfshipper.module.receipt;

import android.content.Context;
import android.os.BaseBundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.request.AddressInvoiceBean;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.beans.response.ReceiptImg;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.ShipperUtils;

import java.util.List;

import unnamed.ReceiptView;

/**
 * Acts as the ReceiptView for ReceiptPresenter. Only the receipt-image callback does anything
 * here.
 */
public class ReceiptDetailActivity extends XBaseActivity<ReceiptPresenter>
        implements ReceiptView {

    /**
     * Both values are null when the intent carries no extras. orderNo is only assigned in
     * initView, so loads issued before that send null.
     */
    String orderNo;
    /**
     * "1" selects receipt mode. Anything else, including null, selects attachment-only mode.
     */
    String picIsUp;


    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;

    @BindView(R.id.img1)
    ImageView addCar1;
    @BindView(R.id.img2)
    ImageView addCar2;
    @BindView(R.id.img3)
    ImageView addCar3;

    @BindView(R.id.listimg1)
    ImageView addReceipt1;
    @BindView(R.id.listimg2)
    ImageView addReceipt2;
    @BindView(R.id.listimg3)
    ImageView addReceipt3;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tv_locaddress)
    TextView tv_locaddress;


    @BindView(R.id.next)
    Button next;

    @BindView(R.id.lin_showother)
    LinearLayout lin_showother;

    @BindView(R.id.lin_showreceipt)
    LinearLayout lin_showreceipt;



    /**
     * receiptImg must not be null, since its fields are read without a check. In receipt mode the
     * button is hidden when affirmReceipt equals "2" and shown for any other value, including
     * null.
     */
    @Override
    public void showReceiptImg(ReceiptImg receiptImg) {
        // A null currentPosition is printed as the text "null" after the label.
        tv_locaddress.setText("拍照位置："+receiptImg.currentPosition);
        if ("1".equals(picIsUp)) {
            if (receiptImg.receiptUrls!=null && receiptImg.receiptUrls.size() > 0) {
                // The receipt images always go into the same three views, in list order.
                ImageView[] receiptIvs = new ImageView[]{addReceipt1, addReceipt2, addReceipt3};
                ShipperUtils.setImageGoodsPic(this, receiptImg.receiptUrls,receiptIvs);
                ShipperUtils.setImageViewOnClick(this,receiptIvs,receiptImg.receiptUrls);
            }

            if (receiptImg.otherUrls!= null && receiptImg.otherUrls.size() > 0) {
                ImageView[] carIvs = new ImageView[]{addCar1, addCar2, addCar3};
                ShipperUtils.setImageGoodsPic(this, receiptImg.otherUrls,carIvs);
                ShipperUtils.setImageViewOnClick(this,carIvs,receiptImg.otherUrls);
            }else {
                lin_showother.setVisibility(View.GONE);
            }

            if ("2".equals(receiptImg.affirmReceipt)){
                next.setVisibility(View.GONE);
            }else {
                next.setVisibility(View.VISIBLE);
            }
        } else {
            // Attachment-only mode never offers confirmation, whatever affirmReceipt holds.
            next.setVisibility(View.GONE);
            if (receiptImg.otherUrls!=null && receiptImg.otherUrls.size() > 0) {
                ImageView[] carIvs = new ImageView[]{addCar1, addCar2, addCar3};
                ShipperUtils.setImageGoodsPic(this, receiptImg.otherUrls,carIvs);
                ShipperUtils.setImageViewOnClick(this,carIvs,receiptImg.otherUrls);
            }
        }
    }


    @Override
    protected ReceiptPresenter createPresenter() {
        return new ReceiptPresenter(this);
    }


    /**
     * One params object is shared by all six image views, so they all get the same size and
     * margins. For example, a 1080 px screen gives a width of 907.2, truncated to 907. The height
     * is 907.2 × 0.507 = 459.95, truncated to 459. The top margin is 10 dp and the other margins
     * are 0.
     */
    void applyImageLayoutParams(Context context) {
        int screenWidth = DensityUtils.getScreenWidth(context);
        // image width is 84% of the screen, height keeps a fixed ratio to it
        double width = screenWidth * 0.84;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) width, (int) (width * 0.507));
        params.setMargins(DensityUtils.dp2px(context, 0.0F), DensityUtils.dp2px(context, 10.0F),
                DensityUtils.dp2px(context, 0.0F), 0);
        params.gravity = Gravity.CENTER;
        addReceipt1.setLayoutParams(params);
        addReceipt2.setLayoutParams(params);
        addReceipt3.setLayoutParams(params);
        addCar1.setLayoutParams(params);
        addCar2.setLayoutParams(params);
        addCar3.setLayoutParams(params);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiptdetail;
    }

    @Override
    protected void initData() {
        presenter.loadReceiptImg(orderNo);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.background)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();

        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.txt_color_66));

        // With no extras, the title and section visibilities keep their layout defaults.
        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            picIsUp = bundle.getString("picIsUp");
            if ("1".equals(picIsUp)) {
                lin_showother.setVisibility(View.VISIBLE);
                lin_showreceipt.setVisibility(View.VISIBLE);
                tvTitle.setText("查收回单");
            }else {
                lin_showother.setVisibility(View.VISIBLE);
                lin_showreceipt.setVisibility(View.GONE);
                tvTitle.setText("查看附件");
            }
        }

        // Runs whether or not extras were present, so the image sizes are always applied.
        applyImageLayoutParams(this);
    }






    /**
     * A single handler for both bound click targets. Confirming does not hide the button here;
     * that happens when the reload after a successful confirm delivers affirmReceipt "2".
     */
    @OnClick({R.id.ShowBack,R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.next:
                presenter.confirmReceipt(orderNo);
                break;
        }
    }




    /**
     * Required by ReceiptView. This screen never triggers the presenter calls that deliver invoice
     * or address data, so these three callbacks do nothing.
     */
    @Override
    public void showInvoiceMsgs(List<InvoiceMsg> invoiceMsgs) {

    }

    @Override
    public void showAddressInvoice(AddressInvoiceBean addressInvoiceBean) {

    }

    @Override
    public void showAiAddress(AiAddressBean aiAddressBean) {

    }


}
