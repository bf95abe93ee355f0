/*
 * Lets the user pick a new loading date and time for an order and sends them as operation "12"
 * through GoodsPresenter.sendOperation, which closes the screen on success. Tapping either time
 * control opens a bottom picker from BottomDialogUtils, seeded with the last chosen type and
 * index. The picker's callback stores the picked values in fields, and submit reads them from
 * there. The order number is read from the "orderNO" extra, spelled with a capital O, and the
 * message id from "messageId".
 */
package com.zenvano.sfshipper.module.goods;

import android.app.Dialog;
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
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.CalendarUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

import unnamed.GoodsListView;

/**
 * 修改时间
 */
public class UpdateTimeActivity extends XBaseActivity<GoodsPresenter> implements GoodsListView {

    @BindView(R.id.tv_left)
    RelativeLayout tv_left;


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.button2)
    TextView et_time;

    String messageId;
    String orderNo;
    /**
     * pickerType and pickerIndex are passed back into each new picker so it can start from the
     * previous choice. Before any pick the picker gets 0 and -1.
     */
    int pickerType = 0;
    int pickerIndex = -1;
    String selectedDate;
    String selectedTime;
    /**
     * Set only when the picker reports type 1. For other types they are empty.
     */
    String planLoadDateBef;
    String planLoadTimeBef;
    /**
     * planLoadDate and planLoadTime stay null until the first pick, which is how submit knows
     * nothing has been chosen yet.
     */
    String planLoadDate;
    String planLoadTime;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_time;
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNO");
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
        tv_title.setText("修改装货时间");

    }

    @Override
    public void showGoodsList(List<Goods.Bean> list) {

    }

    @OnClick({R.id.tv_left, R.id.begin_commit, R.id.button2, R.id.button3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                ActivityUtil.getCurrentActivity().finish();
                break;
            case R.id.button2:
            case R.id.button3:
                // button2 and button3 open the same picker on the same et_time view with the same
                // listener, so it does not matter which one the user taps.
                BottomDialogUtils.LoadDayTimesPicker(UpdateTimeActivity.this, et_time, pickerType, pickerIndex, new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void onPositive(Dialog dialog, View view, String dataStr, String timeStr, int type, int index) {
                        pickerType = type;
                        pickerIndex = index;
                        selectedDate = dataStr;
                        selectedTime = timeStr;
                        // for picker type 1 the previous load date is today
                        if(type==1){
                            planLoadDateBef=CalendarUtil.getDayStrYMD(0);
                            // The earlier time pairs with today's date. For example, picking type
                            // 1 at time T gives planLoadDateBef as today, and both planLoadTimeBef
                            // and planLoadTime as T.
                            planLoadTimeBef=selectedTime;
                        } else {
                            // Empty strings rather than null, so for other types the request still
                            // carries the two earlier fields, blank.
                            planLoadDateBef="";
                            planLoadTimeBef="";
                        }
                        // The new date and time are copied on every pick, so a later pick
                        // overwrites an earlier one and submit always sends the most recent
                        // choice.
                        planLoadDate=selectedDate;
                        planLoadTime=selectedTime;
                    }
                });
                break;
            case R.id.begin_commit:
                // Operation "12" is sent with whatever has been picked. With no pick, the user is
                // asked to choose a time first. The presenter finishes the screen on success.
                if (planLoadDate == null || planLoadTime == null) {
                    ToastUtil.showToast("请选择装货时间");
                    break;
                }
                SendMqttBean sendMqttBean = new SendMqttBean();
                sendMqttBean.operationType = "12";
                sendMqttBean.orderNo = orderNo;
                sendMqttBean.messageId = messageId;
                sendMqttBean.planLoadDate=planLoadDate;
                sendMqttBean.planLoadDateBef=planLoadDateBef;
                sendMqttBean.planLoadTime=planLoadTime;
                sendMqttBean.planLoadTimeBef=planLoadTimeBef;
                presenter.sendOperation(sendMqttBean);
                break;
        }
    }

}
