package com.zenvano.sfshipper.module.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.jalderix.socket.client.ClientSocketManager;
import com.jalderix.socket.client.SocketConfig;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.request.SendMqttBean;
import com.zenvano.sfshipper.beans.response.OrderAssign;
import com.zenvano.sfshipper.module.goods.UpdateRefuseActivity;
import com.zenvano.sfshipper.module.tab.Main.MainFragment;
import com.zenvano.sfshipper.module.tab.Mine.MineFragment;
import com.zenvano.sfshipper.module.tab.Order.OrderFragment;
import com.zenvano.sfshipper.module.tab.Shipment.ShipmentActivity;
import com.zenvano.sfshipper.module.tab.message.MainMsgFragment;
import com.zenvano.sfshipper.service.zytMqttService;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.config.PropertyUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainTabView;
import unnamed.RxBus;

/**
 * Hosts four tab fragments under the bottom navigation and, when logged in, starts the socket
 * client and turns RxBus order events into dialogs.
 */
public class MainTabActivity extends XBaseActivity<TabPresenter>
        implements MainTabView {

    /**
     * Static, so it holds the navigation view of the most recently created instance.
     */
    public static BottomNavigationView bottomNavigationView;
    private long lastBackPressTime = 0;
    private List<Fragment> fragments;
    /**
     * -1 means no "TABID" extra was supplied.
     */
    private int initialTabId = -1;
    private int currentTabIndex;
    private RxBus subscriptionManager;
    private OrderFragment orderFragment;

    private AlertDialog assignDialog;
    // -1: no order-cancel request is being handled
    private int cancelPending = -1;
    private AlertDialog cancelDialog;
    public TextView unreadBadge;

    public MainTabActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab_main;
    }

    @Override
    protected void initData() {

    }

    protected TabPresenter createPresenter() {
        return new TabPresenter(this);
    }

    private void initBottomNavigation() {
        bottomNavigationView = findViewById(R.id.navView);
        orderFragment = new OrderFragment();
        // The order of adds fixes the tab indexes 0 to 3 that switchFragment, onNavItemSelected
        // and "TABID" all rely on.
        fragments = new ArrayList();
        fragments.add(new MainFragment());
        fragments.add(orderFragment);
        fragments.add(new MainMsgFragment());
        fragments.add(new MineFragment());
        bottomNavigationView.setItemIconTintList(null);
        currentTabIndex = 0;
        // All four are added once and hidden, with only the current one shown; tab switches only
        // hide and show, so fragments keep their state.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.mainContainer, fragments.get(0))
                .add(R.id.mainContainer, fragments.get(1))
                .add(R.id.mainContainer, fragments.get(2))
                .add(R.id.mainContainer, fragments.get(3))
                .hide(fragments.get(0))
                .hide(fragments.get(1))
                .hide(fragments.get(2))
                .hide(fragments.get(3))
                .show(fragments.get(currentTabIndex))
                .commit();

        bottomNavigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        // The badge goes into the third item, index 2, the message tab; this assumes the menu view
        // is the first child of the navigation view.
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(2);
        View badgeLayout = LayoutInflater.from(this).inflate(R.layout.layout_badge, menuView, false);
        itemView.addView(badgeLayout);
        unreadBadge = badgeLayout.findViewById(R.id.tv_unread_badge);
        bottomNavigationView.setOnNavigationItemSelectedListener(this::onNavItemSelected);
    }


    /**
     * Allows state loss so a switch that comes after the state is saved is still committed.
     */
    private void switchFragment(int fromIndex, int toIndex) {
        getSupportFragmentManager()
                .beginTransaction()
                .hide(this.fragments.get(fromIndex))
                .show(this.fragments.get(toIndex))
                .commitAllowingStateLoss();
    }






    private void initSocketClient() {
        // Token and context are set before start(), so the client starts with the stored token.
        SocketConfig
                .instance()
                .setToken(SpUtil.getString("token"))
                .setAppContext(this)
                .setDebug(PropertyUtils.isShowLog());
        ClientSocketManager.getInstance().start();
        this.presenter.bindPushClient();
        this.presenter.showUnreadBadge(this.unreadBadge);
        this.subscriptionManager = RxBus.getInstance();
        // Any String event only refreshes the badge; its content is ignored.
        this.subscribeEvent(String.class, (s) -> {
            this.refreshUnreadBadge(s);
        });
        this.subscribeEvent(OrderAssign.class, (assign) -> {
            this.handleOrderAssign(assign);
        });
    }

    private void handleTabIdIntent() {
        if (this.getIntent().getExtras() != null) {
            // "TABID" is a menu position from 0 to 3, not an item id.
            this.initialTabId = this.getIntent().getExtras().getInt("TABID", -1);
            if (this.initialTabId != -1) {
                // setSelectedItemId fires onNavItemSelected, which switches from tab 0 and already
                // sets currentTabIndex.
                bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(this.initialTabId).getItemId());
                this.currentTabIndex = this.initialTabId;
            }
        }
    }

    private void refreshUnreadBadge(String invoiceOrder) throws Exception {
        this.presenter.showUnreadBadge(this.unreadBadge);
    }


    private void handleOrderAssign(OrderAssign assign) throws Exception {
        // Shows a dialog only for an order not yet accepted and only if no assign dialog is
        // visible; events arriving while one is showing are dropped.
        if ("ORDER_SPECIFIED_DRIVER".equalsIgnoreCase(assign.type) && !assign.extra.isAccept && (this.assignDialog == null || !this.assignDialog.isShowing())) {
            this.assignDialog = DialogUtils.showDialogTwoButton(this, assign.message, false, new SpecifiedDriverDialogListener(this, assign));
        }

        // cancelPending stops a second cancel request from loading while one is in progress. It is
        // reset by resetCancelPending, by every cancel-dialog button and by onPause.
        if ("ORDER_CANCEL".equalsIgnoreCase(assign.type) && this.cancelPending == -1) {
            this.cancelPending = 1;
            this.presenter.loadOrderDetail(assign.id, assign.extra.orderNo, assign.extra.isGtLoadTime, assign.message);
        }

        // Shares assignDialog with the specified-driver case, so at most one of those two dialogs
        // shows at a time.
        if ("ORDER_ALTER_PRICE".equalsIgnoreCase(assign.type) && (this.assignDialog == null || !this.assignDialog.isShowing())) {
            this.assignDialog = DialogUtils.showDialog(this, assign.message, "去查看", false, new AlterPriceDialogListener(this, assign));
        }

    }


    /**
     * Subscription errors end here and are not rethrown.
     */
    private static void onEventError(final Throwable ignore) throws Exception {
        ignore.toString();
    }


    private void startMqttService() {
        zytMqttService.ensureRunning(this);
    }

    private boolean onNavItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                if (this.currentTabIndex != 0) {
                    this.switchFragment(this.currentTabIndex, 0);
                    this.currentTabIndex = 0;
                }
                break;
            case R.id.navigation_order:
                if (this.currentTabIndex != 1) {
                    this.switchFragment(this.currentTabIndex, 1);
                    this.currentTabIndex = 1;
                    if (this.orderFragment != null) {
                        this.orderFragment.initRegistrationState();
                    }
                }
                break;
            case R.id.navigation_message:
                if (this.currentTabIndex != 2) {
                    this.switchFragment(this.currentTabIndex, 2);
                    this.currentTabIndex = 2;
                }
                break;
            case R.id.navigation_me:
                if (this.currentTabIndex != 3) {
                    this.switchFragment(this.currentTabIndex, 3);
                    this.currentTabIndex = 3;
                }
        }
        return true;
    }

    /**
     * Nothing is saved, so on recreation the fragment manager restores no fragments and the four
     * added in initBottomNavigation are the only ones.
     */
    @SuppressLint({"MissingSuperCall"})
    protected void onSaveInstanceState(Bundle outState) {
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK and 0 is ACTION_DOWN.
        if (keyCode == 4 && event.getAction() == 0) {
            // Two presses within 2000 ms exit. Presses at 0 and 1500 ms exit; presses at 0 and
            // 2500 ms only show the toast twice.
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000L) {
                ToastUtil.showToast("再次点击返回键，将退出“顺风大运货主”");
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                // Exit teardown: close the socket, drop RxBus subscriptions, stop MQTT ignoring
                // failures, close all activities, then end the process.
                ClientSocketManager.getInstance().close();
                if (this.subscriptionManager != null) {
                    this.subscriptionManager.unSubscribe(this);
                }

                try {
                    zytMqttService.stopIfRunning(this);
                } catch (Exception e) {
                }

                ActivityUtil.closeAllActivity();
                this.finish();
                System.exit(0);
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void initView() {
        this.initBottomNavigation();
        // Must run after initBottomNavigation, which sets bottomNavigationView and its listener.
        // Posted, so the tab fragments added there have their views when it switches tabs.
        bottomNavigationView.post(this::handleTabIdIntent);
        // When logged out, subscriptionManager stays null; onKeyDown checks for this.
        if (SpUtil.getBoolean("isLogin")) {
            this.initSocketClient();
        }

    }

    protected void onPause() {
        super.onPause();
        // Clearing cancelPending with the dialog lets the next ORDER_CANCEL event be handled after
        // resume.
        if (this.cancelDialog != null) {
            this.cancelDialog.dismiss();
            this.cancelPending = -1;
        }

        if (this.assignDialog != null) {
            this.assignDialog.dismiss();
        }

    }

    protected void onResume() {
        super.onResume();
        if (SpUtil.getBoolean("isLogin")) {
            (new Handler()).postDelayed(() -> {
                this.startMqttService();
            }, 200L);
        }

    }

    @Override
    public void resetCancelPending() {
        this.cancelPending = -1;
    }

    public void callPhone(final Activity activity, final String orderId, final String phone) {
        DialogUtils.showCallPhoneDialog(activity, phone, new DialogUtils.OnDialogClickListener() {
            public void onPositive(Dialog dialog, View view) {
                // The call is reported before the dialer opens.
                MainTabActivity.this.presenter.requestPhoneCall(orderId, phone);
                ShipperUtils.callPhone(activity, phone);
            }
        });
    }

    @Override
    public void showCancelRequestDialog(final String messageId, final XBaseBean<OrderBaseResp> response, final Boolean isPlaceTon, final String reason) {
        // Every button resets cancelPending to -1 so the next cancel event can open a dialog.
        this.cancelDialog = DialogUtils.CancelRequestOrder(this, response.result, isPlaceTon, reason, new DialogUtils.OnDialogClickListener() {
            public void onNegative(Dialog dialog, View view) {
                MainTabActivity.this.cancelPending = -1;
                ActivityUtil.startActivity(UpdateRefuseActivity.class, false, "orderNo", ((OrderBaseResp)response.result).getOrderNo(), "messageId", messageId);
            }

            public void onPositive(Dialog dialog, View view) {
                MainTabActivity.this.cancelPending = -1;
                SendMqttBean sendMqttBean = new SendMqttBean();
                // Plain confirm sends "12", and the isPlaceTon variant below sends "13"; both echo
                // messageId.
                sendMqttBean.operationType = "12";
                sendMqttBean.orderNo = ((OrderBaseResp)response.result).getOrderNo();
                sendMqttBean.messageId = messageId;
                ((TabPresenter)MainTabActivity.this.presenter).sendMqttMessage(sendMqttBean);
                Intent intent = new Intent(MainTabActivity.this, ShipmentActivity.class);
                intent.putExtra("cratetype", 0);
                intent.putExtra("BEAN", ((OrderBaseResp)response.result).getOrderNo());
                MainTabActivity.this.startActivity(intent);
                // The tab activity finishes after opening ShipmentActivity.
                MainTabActivity.this.finish();
            }

            public void onPositive(Dialog dialog, View view, Boolean isPlaceTon) {
                MainTabActivity.this.cancelPending = -1;
                SendMqttBean sendMqttBean = new SendMqttBean();
                sendMqttBean.operationType = "13";
                sendMqttBean.orderNo = ((OrderBaseResp)response.result).getOrderNo();
                sendMqttBean.messageId = messageId;
                ((TabPresenter)MainTabActivity.this.presenter).sendMqttMessage(sendMqttBean);
            }

            public void onPositive(Dialog dialog, View view, String... v) {
                MainTabActivity.this.cancelPending = -1;
                MainTabActivity.this.callPhone(MainTabActivity.this, ((OrderBaseResp)response.result).getOrderId(), ((OrderBaseResp)response.result).getDriverPhone());
            }
        });
    }

    public <T> void subscribeEvent(Class<T> eventType, Consumer<T> onNext) {
        // Subscriptions are registered under this activity, so unSubscribe(this) in onKeyDown
        // removes them together.
        Disposable disposable = this.subscriptionManager.subscribe(eventType, onNext, (e) -> {
            onEventError(e);
        });
        this.subscriptionManager.addSubscription(this, disposable);
    }

    /**
     * 0 hides the badge; 1 to 99 show the number; above 99 shows "99+", e.g. 150. A negative count
     * is shown as its number.
     */
    public void updateBadgeCount(int countText) {
        if (this.unreadBadge != null) {
            if (countText == 0) {
                this.unreadBadge.setVisibility(View.GONE);
            } else if (countText > 99) {
                this.unreadBadge.setVisibility(View.VISIBLE);
                this.unreadBadge.setText("99+");
            } else if (countText < 100) {
                this.unreadBadge.setVisibility(View.VISIBLE);
                this.unreadBadge.setText(String.valueOf(countText));
            }
        }

    }


}
