/*
 * Shows the outcome of a payment and lets the user leave only through one of three buttons. Each
 * button finishes the activity with result code 1017 and an Intent carrying the received orderId
 * plus a TYPE of 0, 1 or 2, which tells the caller which button was pressed. Because the back key
 * is swallowed, the caller gets one of these results rather than a plain cancel.
 */
package com.zenvano.sfshipper.module.pay;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBasePresenter;

public class OrderPayResultActivity extends XBaseActivity<XBasePresenter> {


    @BindView(R.id.bt_order)
    Button   bt_order;
    @BindView(R.id.tv_stauts)
    TextView tv_stauts;
    @BindView(R.id.bt_look_order)
    Button   bt_look_order;
    @BindView(R.id.bt_old_order)
    Button   bt_old_order;
    @BindView(R.id.lin_showdetail)
    LinearLayout lin_showdetail;
    /**
     * Order id from the launching Intent. It stays null when no extras were passed, and is then
     * sent back as null.
     */
    String orderId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_result;
    }

    @Override
    protected XBasePresenter createPresenter() {
        return new XBasePresenter<>(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.window_bg)
                .statusBarDarkFont(true)
                .init();

        if (getIntent().getExtras()!=null){
            orderId= getIntent().getStringExtra("orderId");
        }

        bt_order.setOnClickListener(this::onOrderClicked);
        bt_look_order.setOnClickListener(this::onLookOrderClicked);
        // bt_old_order returns TYPE 1, bt_order returns 0 and bt_look_order returns 2, all under
        // the same result code, so the caller must read TYPE to branch.
        bt_old_order.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("TYPE", 1);
                intent.putExtra("orderId", orderId);
                OrderPayResultActivity.this.setResult(1017, intent);
                OrderPayResultActivity.this.finish();
            }
        });

    }
    @Override
    protected void initData() {

    }

    private void onOrderClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("TYPE", 0);
        intent.putExtra("orderId", orderId);
        OrderPayResultActivity.this.setResult(1017, intent);
        OrderPayResultActivity.this.finish();
    }

    private void onLookOrderClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("TYPE", 2);
        intent.putExtra("orderId", orderId);
        OrderPayResultActivity.this.setResult(1017, intent);
        OrderPayResultActivity.this.finish();
    }

    /**
     * Returning true for the back key's down event consumes it, so back never closes this screen.
     * Every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截返回键
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }




}
