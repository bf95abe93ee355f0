/*
 * Collects a free-text refusal reason for an order and sends it as operation "14" through
 * GoodsPresenter.sendOperation, which closes the screen once the server accepts it. The order
 * number and message id are read from the launching intent's "orderNo" and "messageId" extras and
 * go out in the same bean. The presenter is used only for sendOperation, so showGoodsList is left
 * as an empty callback.
 */
package com.zenvano.sfshipper.module.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.request.SendMqttBean;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

import unnamed.GoodsListView;

/**
 * 拒绝原因
 */
public class UpdateRefuseActivity extends XBaseActivity<GoodsPresenter> implements GoodsListView {


    @BindView(R.id.tv_left)
    RelativeLayout tv_left;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gbi_reason)
    DeplayInputCharacterLenghtEditText editTextys;

    /**
     * Both stay null when the intent has no extras or lacks a key, and they are then sent as null.
     */
    String messageId;
    String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reason_updata;
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
            messageId = bundle.getString("messageId");
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white) //修改颜色
                .statusBarDarkFont(true) //深色字体
                .init();
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setTextColor(getResources().getColor(R.color.colorBlank));
        tv_title.setText("拒绝原因");

    }

    @Override
    public void showGoodsList(List<Goods.Bean> list) {

    }

    @OnClick({R.id.tv_left, R.id.begin_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Back finishes whichever activity ActivityUtil reports as current, which is this
                // screen while it is in front.
                ActivityUtil.getCurrentActivity().finish();
                break;
            case R.id.begin_commit:
                // An empty reason only shows a toast. Any reason that passes the check is sent
                // exactly as typed, without trimming.
                if (StringUtils.isNullString(editTextys.getText().toString())) {
                    ToastUtil.showToast("请输入拒绝原因");
                } else {
                    SendMqttBean sendMqttBean = new SendMqttBean();
                    sendMqttBean.operationType = "14";
                    sendMqttBean.orderNo = orderNo;
                    sendMqttBean.messageId = messageId;
                    sendMqttBean.cancelReason=editTextys.getText().toString();
                    // On failure the screen stays open with the text still in place, so the user
                    // can submit again.
                    presenter.sendOperation(sendMqttBean);
                }
                break;
        }
    }

}
