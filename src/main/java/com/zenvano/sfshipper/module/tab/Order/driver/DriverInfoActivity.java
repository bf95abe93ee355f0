/*
 * Shows the certificate photos of the driver assigned to an order, and lets the user enlarge any
 * photo or phone the driver. initView reads orderNo from the intent extras and asks
 * DriverInfoPresenter to load the driver. The presenter answers through showDriverInfo, which
 * stores the Driver in the driver field and fills the name, plate and image views. onResume sizes
 * every image into a two-column grid, and onViewClicked reads the stored driver to open the
 * matching photo or the call dialog. The window is flagged secure so the certificate photos cannot
 * be captured in screenshots.
 */
package com.zenvano.sfshipper.module.tab.Order.driver;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.response.Driver;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.XUtil;

import unnamed.DriverInfoPresenter;
import unnamed.DriverInfoView;

public class DriverInfoActivity extends XBaseActivity<DriverInfoPresenter> implements DriverInfoView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_drivername)
    TextView tv_drivername;
    @BindView(R.id.tv_drivercarnum)
    TextView tv_drivercarnum;
    @BindView(R.id.iv_jsz1)
    ImageView iv_jsz1;
    @BindView(R.id.iv_jsz2)
    ImageView iv_jsz2;
    @BindView(R.id.iv_idcard1)
    ImageView iv_idcard1;
    @BindView(R.id.iv_idcard2)
    ImageView iv_idcard2;
    @BindView(R.id.lin_call)
    LinearLayout lin_call;
    @BindView(R.id.iv_dlys1)
    ImageView iv_dlys1;
    @BindView(R.id.iv_cyzge1)
    ImageView iv_cyzge1;
    @BindView(R.id.iv_xsz1)
    ImageView iv_xsz1;
    @BindView(R.id.iv_xsz2)
    ImageView iv_xsz2;
    @BindView(R.id.iv_xsz3)
    ImageView iv_xsz3;
    @BindView(R.id.iv_xsz4)
    ImageView iv_xsz4;
    @BindView(R.id.tv_hint_info)
    TextView tv_hint_info;
    @BindView(R.id.lin_idcard)
    LinearLayout lin_idcard;
    @BindView(R.id.lin_dlys)
    LinearLayout lin_dlys;
    @BindView(R.id.lin_cyzg)
    LinearLayout lin_cyzg;
    /**
     * Set only by showDriverInfo, and read by onViewClicked for every tap except back.
     */
    Driver driver;

    @Override
    public void DisableScreenshots() {
        // FLAG_SECURE blocks screenshots and keeps the window's content out of non-secure displays
        // such as screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void showCallPhoneDialog(final Activity activity, final String phone) {
        // Only the dialog's positive button dials; any other way of closing it places no call.
        DialogUtils.showCallPhoneDialog(activity, phone, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View v) {
                ShipperUtils.callPhone(activity, phone);
            }
        });
    }

    @Override
    protected DriverInfoPresenter createPresenter() {
        // This activity is passed to the presenter as the DriverInfoView it reports back to.
        return new DriverInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // Gives a white status bar with dark icons, and fits the layout inside the system windows
        // so the status bar does not cover the title bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("司机证件");
        // Without extras nothing is loaded and driver stays null. Until showDriverInfo sets driver,
        // every tap but back is ignored.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String orderNo = bundle.getString("orderNo");
            presenter.loadDriverInfo(orderNo);
        }
    }

    @Override
    public void showDriverInfo(Driver driver) {
        // Stored before any view is filled, so taps are handled from the moment the data arrives.
        this.driver = driver;
        tv_drivername.setText(driver.userName);
        tv_drivercarnum.setText(driver.plateNumber);

        // The licence back, qualification certificate and road transport permit are optional.
        // Their views are made visible and loaded only when the URL is non-empty, and otherwise
        // keep the visibility set in the layout.
        if (!StringUtils.isNullString(driver.driverLicenseBackUrl)) {
            iv_jsz2.setVisibility(View.VISIBLE);
            Glide.with(this).load(driver.driverLicenseBackUrl).apply(new
                    RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(iv_jsz2);
        }


        if (!StringUtils.isNullString(driver.qualificationCertificate)) {
            lin_cyzg.setVisibility(View.VISIBLE);
            Glide.with(this).load(driver.qualificationCertificate).apply(new
                    RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(iv_cyzge1);
        }
        if (!StringUtils.isNullString(driver.roadTransportPermit)) {
            lin_dlys.setVisibility(View.VISIBLE);
            Glide.with(this).load(driver.roadTransportPermit).apply(new
                    RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(iv_dlys1);
        }


        // The four vehicle licence images and the driving licence front are always made visible
        // and loaded, whatever their URLs hold.
        iv_xsz1.setVisibility(View.VISIBLE);
        iv_xsz2.setVisibility(View.VISIBLE);
        iv_xsz3.setVisibility(View.VISIBLE);
        iv_xsz4.setVisibility(View.VISIBLE);
        iv_jsz1.setVisibility(View.VISIBLE);

        // Keep this mapping in step with onViewClicked: xsz1 is the head front, xsz2 the head
        // back, xsz3 the hang front and xsz4 the hang back.
        Glide.with(this).load(driver.carHeadFrontLicenseUrl).apply(new
                RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)
        )).into(iv_xsz1);
        Glide.with(this).load(driver.carHangFrontLicenseUrl).apply(new
                RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)
        )).into(iv_xsz3);
        Glide.with(this).load(driver.carHeadBackLicenseUrl).apply(new
                RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)
        )).into(iv_xsz2);
        Glide.with(this).load(driver.carHangBackLicenseUrl).apply(new
                RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10)
        )).into(iv_xsz4);
        Glide.with(this).load(driver.driverLicenseFrontUrl).apply(new
                RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(iv_jsz1);
        //老版本证件才需要显示身份证
        if (driver.isNewCertificate) {
            // The hint text and the ID-card row are switched together, and the ID-card photos are
            // loaded only when the row is shown.
            tv_hint_info.setVisibility(View.GONE);
            lin_idcard.setVisibility(View.GONE);
        } else {
            tv_hint_info.setVisibility(View.VISIBLE);
            lin_idcard.setVisibility(View.VISIBLE);
            Glide.with(this).load(driver.idCardPositiveUrl).apply(new
                    RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(iv_idcard1);
            Glide.with(this).load(driver.idCardNegativeUrl).apply(new
                    RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10))).into(iv_idcard2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 两列图片：宽为半屏减去边距，高为宽的0.6倍
        int scale = DensityUtils.getScreenWidth(this) / 2 - DensityUtils.dp2px(this, 22);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(scale, (int) (scale * 0.6));
        // layoutParams1 serves the left column, with the wide 18 dp margin on the outer left and
        // centred gravity. layoutParams2 serves the right column, with the wide margin on the
        // outer right and right gravity. Each instance is shared by every view in its column.
        layoutParams1.leftMargin = DensityUtils.dp2px(this, 18);
        layoutParams1.rightMargin = DensityUtils.dp2px(this, 5);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(scale, (int) (scale * 0.6));
        layoutParams2.leftMargin = DensityUtils.dp2px(this, 5);
        layoutParams2.rightMargin = DensityUtils.dp2px(this, 18);
        layoutParams1.gravity = Gravity.CENTER;
        layoutParams2.gravity = Gravity.RIGHT;
        // Because this runs in onResume rather than once, the sizes are recomputed each time the
        // activity comes back to the foreground.
        iv_idcard1.setLayoutParams(layoutParams1);
        iv_idcard2.setLayoutParams(layoutParams2);
        iv_jsz1.setLayoutParams(layoutParams1);
        iv_jsz2.setLayoutParams(layoutParams2);
        iv_xsz1.setLayoutParams(layoutParams1);
        iv_dlys1.setLayoutParams(layoutParams1);
        iv_cyzge1.setLayoutParams(layoutParams1);
        iv_xsz2.setLayoutParams(layoutParams2);
        iv_xsz3.setLayoutParams(layoutParams1);
        iv_xsz4.setLayoutParams(layoutParams2);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ShowBack, R.id.lin_call, R.id.iv_xsz1, R.id.iv_xsz2, R.id.iv_xsz3, R.id.iv_xsz4, R.id
            .iv_idcard1, R.id.iv_idcard2, R.id.iv_jsz1, R.id.iv_jsz2, R.id.iv_cyzge1, R.id.iv_dlys1})
    public void onViewClicked(View view) {
        // A tap is handled only when XUtil.isFastClick() returns true; otherwise the click is
        // dropped.
        if (XUtil.isFastClick()) {
            if (driver == null && view.getId() != R.id.ShowBack) {
                return;
            }
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.lin_call:
                    // No dialog opens when the driver has no phone number.
                    if (!StringUtils.isNull(driver.phone))
                        showCallPhoneDialog(this, driver.phone);
                    break;
                case R.id.iv_xsz1:

                    // Each image case opens the full-size viewer with the same URL that
                    // showDriverInfo loaded into that view.
                    ShowPicListActivity.openActivity(this, driver.carHeadFrontLicenseUrl, false, false);
                    break;
                case R.id.iv_xsz2:

                    ShowPicListActivity.openActivity(this, driver.carHeadBackLicenseUrl, false, false);
                    break;
                case R.id.iv_xsz3:

                    ShowPicListActivity.openActivity(this, driver.carHangFrontLicenseUrl, false, false);
                    break;
                case R.id.iv_xsz4:

                    ShowPicListActivity.openActivity(this, driver.carHangBackLicenseUrl, false, false);
                    break;
                case R.id.iv_idcard1:

                    ShowPicListActivity.openActivity(this, driver.idCardPositiveUrl, false, false);
                    break;
                case R.id.iv_idcard2:

                    ShowPicListActivity.openActivity(this, driver.idCardNegativeUrl, false, false);
                    break;
                case R.id.iv_jsz1:

                    ShowPicListActivity.openActivity(this, driver.driverLicenseFrontUrl, false, false);
                    break;
                case R.id.iv_jsz2:

                    ShowPicListActivity.openActivity(this, driver.driverLicenseBackUrl, false, false);
                    break;
                case R.id.iv_cyzge1:

                    ShowPicListActivity.openActivity(this, driver.qualificationCertificate, false, false);
                    break;
                case R.id.iv_dlys1:

                    ShowPicListActivity.openActivity(this, driver.roadTransportPermit, false, false);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id bound above and listed in @OnClick.
        return R.layout.activity_driver_info;
    }

}
