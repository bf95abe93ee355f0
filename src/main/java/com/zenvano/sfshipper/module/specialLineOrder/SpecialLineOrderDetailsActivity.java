/*
 * Shows one special-line route passed in through the intent and lets a logged-in user go on to
 * sending with it. initData reads the serialized route stored under "BEAN" into selectedLine and
 * copies its cities, distance and description into the views. initView sets the status bar, the
 * title and fixed origin and destination labels. The click handler reuses selectedLine, so the
 * route shown here is the one handed on, again under "BEAN".
 */
package com.zenvano.sfshipper.module.specialLineOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.response.SpecialLineOrder;
import com.zenvano.sfshipper.module.address.send.SendAddressActivity;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;

/**
 * 专线订单详情
 */
public class SpecialLineOrderDetailsActivity extends XBaseActivity {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_sender_city)
    TextView tv_sender_city;
    @BindView(R.id.tv_sender_province)
    TextView tv_sender_province;
    @BindView(R.id.trucks_type)
    TextView trucks_type;
    @BindView(R.id.total_distance)
    TextView total_distance;
    @BindView(R.id.receiverCity)
    TextView receiverCity;
    @BindView(R.id.receiverProvince)
    TextView receiverProvince;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_details_description)
    TextView tv_details_description;

    /**
     * Route read from the intent extras; it stays null when the intent carries no extras, and is
     * then forwarded as null on submit.
     */
    SpecialLineOrder.SpecialLine selectedLine;


    @Override
    protected int getLayoutId() {
        return R.layout.act_special_line_order;
    }

    @Override
    protected void initData() {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            selectedLine = (SpecialLineOrder.SpecialLine) bundleExtra.getSerializable("BEAN");
            tv_sender_city.setText(selectedLine.originCity);
            receiverCity.setText(selectedLine.destinationCity);
            // The unit is appended directly, so a distance of 120 shows as "120km".
            total_distance.setText(selectedLine.distance + "km");
            tv_description.setText(selectedLine.description);
            // The same description text fills both the summary view and the detail view.
            tv_details_description.setText(selectedLine.description);
        }
    }

    @Override
    protected void initView() {
        //初始化状态栏配置
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333));
        tvTitle.setText("专线详情");
        // INVISIBLE hides the truck type but keeps its space in the layout, so the surrounding
        // views do not shift.
        trucks_type.setVisibility(View.INVISIBLE);
        // These province views hold fixed departure and destination labels here rather than route
        // data, since only cities are read from the route.
        tv_sender_province.setText("出发地");
        receiverProvince.setText("目的地");
    }



    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.ShowBack, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Login state comes from the stored "isLogin" flag; when it is false a login
                // dialog is shown and no navigation happens.
                if (!SpUtil.getBoolean("isLogin")) {
                    //未登录时提示去登录
                    DialogUtils.LoginDialog(this);
                } else {
                    Intent intent = new Intent(this, SendAddressActivity.class);
                    // Sends linetype 2 together with the route under "BEAN", the same key this
                    // activity reads its own route from.
                    intent.putExtra("linetype", 2);
                    intent.putExtra("BEAN", selectedLine);
                    startActivity(intent);
                }
                break;
            case R.id.ShowBack:
                finish();
                break;
        }
    }



}
