/*
 * Tests the order tab's status lists against the backend: paging and pull-to-refresh, keyboard and
 * button search, and the filter dialog with its input checks. It also covers filtering a company's
 * orders by employee, clearing overdue orders, the unloading code popup, where a row leads, and
 * the empty list for a guest or a rejected token. Orders are made through the Orders helpers
 * before the shell opens, and openOrders then builds the shell and taps the order tab. The static
 * helpers find a status tab by its label, select a tab by index, read a list's rows, wait for a
 * row count, and reach a view inside one row.
 */
package com.zenvano.sfshipper.module.tab.Order;

import static com.zenvano.sfshipper.module.tab.Order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.adapter.OrderTabAdapter;
import com.zenvano.sfshipper.beans.model.OrderStatus;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;
import com.zenvano.sfshipper.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Before
    public void setUp() {
        Stands.backend();
        // Clearing the three saved filter strings keeps any search, filter or worker choice left
        // in SpUtil from narrowing this test's lists.
        SpUtil.setString("FilterOrdersStr", "");
        SpUtil.setString("FilterOrders", "");
        SpUtil.setString("FilterWorker", "");
    }

    /** The app from its start, logged in: the tab shell, then a tap on the orders tab. */
    static MainTabActivity openOrders() {
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Stands.settle(300);
        tap(a.findViewById(R.id.navigation_order));
        Stands.settle(300);
        return a;
    }

    /**
     * Looks in the order fragment's child manager for a tab fragment whose label argument matches
     * and whose view exists. Tab fragments without a view are skipped, and null comes back when
     * none matches.
     */
    static OrderTabFragment tab(MainTabActivity a, String label) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                for (Fragment t : f.getChildFragmentManager().getFragments()) {
                    if (t instanceof OrderTabFragment && label.equals(t.getArguments().getString("label")) && t.getView() != null) return (OrderTabFragment) t;
                }
            }
        }
        return null;
    }

    static void selectTab(MainTabActivity a, int index) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Taps the tab's own view, so the selection goes through the same path as a user's tap.
        tap(tabs.getTabAt(index).view);
        Stands.settle(300);
    }

    static List<OrderStatus> rows(OrderTabFragment t) {
        RecyclerView rv = t.getView().findViewById(R.id.recyclerview_tab);
        // Reads the current rows straight from the list's adapter.
        return ((OrderTabAdapter) rv.getAdapter()).getData();
    }

    static List<OrderStatus> loaded(OrderTabFragment t, int n) {
        // The result of until is ignored. A count that never arrives therefore shows up as a
        // failed assertion or an index error in the caller, not here.
        Stands.until(() -> rows(t).size() == n, 5000);
        return rows(t);
    }

    static View row(OrderTabFragment t, int position, int id) {
        RecyclerView rv = t.getView().findViewById(R.id.recyclerview_tab);
        // Scrolling to the position and then running the main looper lays out that row.
        // findViewHolderForAdapterPosition returns null for a position with no attached holder, so
        // without this an off-screen row would throw.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void idleFor(long ms) {
        // Advances the main looper's clock by ms, running whatever was posted for that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tabsListMyOrdersByStatusWithPagingAndPullToRefresh() {
        String token = Orders.shipper("13800001201");
        // 31 waiting orders plus one accepted order make 32, which needs two pages of 30. The
        // first page shows 30, one load more brings the count to 32, and a further load has
        // nothing left to add.
        for (int i = 0; i < 31; i++) Orders.create(token, "");
        String doing = Orders.create(token, "");
        Orders.driver(doing, "action=accept&phone=13900000001");
        MainTabActivity a = openOrders();

        OrderTabFragment all = tab(a, "全部订单");
        // The accepted order, created last, heads the full list.
        assertEquals(doing, loaded(all, 30).get(0).getOrderNo());
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        idleFor(2000);
        loaded(all, 32);
        refresh.autoLoadMore();
        idleFor(2000);
        Stands.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        selectTab(a, 2);
        OrderTabFragment carrying = tab(a, "承运中");
        assertEquals(doing, loaded(carrying, 1).get(0).getOrderNo());
        assertEquals("约1339公里", ((TextView) row(carrying, 0, R.id.tv_distance)).getText().toString());

        selectTab(a, 1);
        OrderTabFragment waiting = tab(a, "待接单");
        loaded(waiting, 30);
        // An order made after the waiting list loaded appears only after a pull to refresh, and it
        // is expected at the top.
        String fresh = Orders.create(token, "");
        ((SmartRefreshLayout) waiting.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        idleFor(2000);
        Stands.until(() -> fresh.equals(rows(waiting).get(0).getOrderNo()), 5000);
        assertEquals(fresh, rows(waiting).get(0).getOrderNo());
    }

    @Test
    public void searchFilterAndResetTheList() {
        String token = Orders.shipper("13800001202");
        String first = Orders.create(token, ""), second = Orders.create(token, "");
        Orders.driver(second, "action=accept&phone=13900000002");
        MainTabActivity a = openOrders();
        OrderTabFragment all = tab(a, "全部订单");
        loaded(all, 2);

        EditText search = a.findViewById(R.id.et_order_filter);
        search.requestFocus();
        search.setText(first);
        // the keyboard's action key searches (a newline key would not)
        EditorInfo ei = new EditorInfo();
        // Masking imeOptions with IME_MASK_ACTION gives the action the field declared for its
        // action key. That action is then sent as if the key had been pressed.
        search.onCreateInputConnection(ei).performEditorAction(ei.imeOptions & EditorInfo.IME_MASK_ACTION);
        assertEquals(first, loaded(all, 1).get(0).getOrderNo());
        search.setText("");
        // With the search text empty, the sou button lists every order again.
        tap(a.findViewById(R.id.tv_order_filter_sou));
        loaded(all, 2);

        // the status picker's 待接单 lists the waiting order, and 重置 (全部) all of them again
        tap(a.findViewById(R.id.order_filter));
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_stauts));
        Dialog status = ShadowDialog.getLatestDialog();
        RecyclerView codes = status.findViewById(R.id.rv_orderStatus);
        // Position 1 in the status list is the waiting status. Tapping its button and then
        // confirming sets the filter dialog's status text.
        tap(Stands.shown(codes, 1).findViewById(R.id.rb_daifu));
        tap(status.findViewById(R.id.tv_invoice_add_ok));
        assertEquals("待接单", ((TextView) filter.findViewById(R.id.tv_stauts)).getText().toString());
        tap(filter.findViewById(R.id.tv_confirm));
        assertEquals(first, loaded(all, 1).get(0).getOrderNo());
        tap(a.findViewById(R.id.order_filter));
        filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_reset));
        tap(filter.findViewById(R.id.tv_confirm));
        loaded(all, 2);

        tap(a.findViewById(R.id.order_filter));
        filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.tv_driver_phone)).setText("12345");
        // A five-digit phone fails the phone check and the list is left unchanged. Next, a
        // three-letter plate fails the plate check.
        tap(filter.findViewById(R.id.tv_confirm));
        Stands.settle(100);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.tv_driver_phone)).setText("");
        ((EditText) filter.findViewById(R.id.tv_driver_id)).setText("ABC");
        tap(filter.findViewById(R.id.tv_confirm));
        Stands.settle(100);
        assertEquals("请输入正确的车牌号码", ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.tv_driver_id)).setText("");
        ((EditText) filter.findViewById(R.id.tv_driver_name)).setText("李师傅");
        // A valid driver name on its own filters the list down to the accepted order.
        tap(filter.findViewById(R.id.tv_confirm));
        assertEquals(second, loaded(all, 1).get(0).getOrderNo());

        tap(a.findViewById(R.id.order_filter));
        filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.tv_driver_name)).setText("没有这位司机");
        tap(filter.findViewById(R.id.tv_confirm));
        // A name that matches no driver leaves the list empty, and the reset control then shows.
        // Tapping it restores both orders and clears the saved FilterOrders string.
        loaded(all, 0);
        View reset = a.findViewById(R.id.reset);
        assertEquals(View.VISIBLE, reset.getVisibility());
        tap(reset);
        loaded(all, 2);
        assertEquals("", SpUtil.getString("FilterOrders", ""));
    }

    @Test
    public void filterTheTeamsOrdersByEmployee() {
        String owner = Stands.login("13800001203");
        // The owner saves identity and company details with registration status 2, then adds a
        // staff member by phone with status 4.
        Orders.json("POST", "user/user/save/idCardInfo", "{\"idCardName\":\"王五\",\"idCardNumber\":\"11010519491231002X\",\"registrationStatus\":\"2\","
                + "\"companyName\":\"十二号物流有限公司\",\"creditCode\":\"91110000600001760P\"}", owner);
        String mine = Orders.create(owner, "");
        Stands.call("POST", "user/shipper/add", "phone=13800001204&registrationStatus=4", owner);
        String staff = Orders.shipper("13800001204");
        String theirs = Orders.create(staff, "");
        // The owner logs in again so the shell opens under the owner's session. Registration 2 is
        // stored locally before the shell is built.
        Stands.login("13800001203");
        SpUtil.setInt("registration", 2);
        MainTabActivity a = openOrders();
        OrderTabFragment all = tab(a, "全部订单");
        // The full list holds both the owner's order and the staff member's order.
        loaded(all, 2);

        assertEquals(View.VISIBLE, a.findViewById(R.id.order_worker).getVisibility());
        tap(a.findViewById(R.id.order_worker));
        // The worker dialog's list loads from the backend, so the wait is for its RecyclerView to
        // exist. The looper is then idled so its single row gets bound.
        Stands.until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_datalist) != null, 10000);
        Dialog workers = ShadowDialog.getLatestDialog();
        RecyclerView list = workers.findViewById(R.id.rv_dialog_datalist);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llItem));
        // Picking the one worker row and pressing bt_copy limits the list to that worker's order
        // and puts the worker's name in tv_workname.
        tap(workers.findViewById(R.id.bt_copy));
        assertEquals(theirs, loaded(all, 1).get(0).getOrderNo());
        assertEquals("张三", ((TextView) a.findViewById(R.id.tv_workname)).getText().toString());

        // Tapping lin_right drops the worker choice, and the list then shows only the owner's own
        // order.
        tap(a.findViewById(R.id.lin_right));
        Stands.settle(300);
        assertEquals(mine, loaded(all, 1).get(0).getOrderNo());
    }

    @Test
    public void clearInvalidOrdersFromARow() {
        String token = Orders.shipper("13800001205");
        String live = Orders.create(token, "");
        // The extra JSON gives this order a past planLoadDate. It then comes first in the list and
        // is marked overdue (1).
        String stale = Orders.create(token, "\"planLoadDate\":\"2020-01-01\"");
        MainTabActivity a = openOrders();
        OrderTabFragment all = tab(a, "全部订单");
        assertEquals(stale, loaded(all, 2).get(0).getOrderNo());
        assertEquals(1, rows(all).get(0).getOverdue());

        // The clear control on the overdue row removes that order. The backend total of 1 confirms
        // the removal was stored and not just hidden in the list.
        tap(row(all, 0, R.id.iv_statistics));
        assertEquals(live, loaded(all, 1).get(0).getOrderNo());
        assertEquals("您已清空您的失效订单", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Stands.call("GET", "order/public/allOrder/list/new?currentPage=1&pageSize=30", null, token)
                .getAsJsonObject("result").get("total").getAsInt());
    }

    @Test
    public void aRowShowsItsUnloadingCode() {
        String token = Orders.shipper("13800001206");
        String no = Orders.create(token, "");
        // The code is fetched from the backend first so the popup can be compared against it.
        String code = Stands.call("GET", "order/public/shipperUnloadingCode?orderNo=" + no, null, token).get("result").getAsString();
        MainTabActivity a = openOrders();
        OrderTabFragment all = tab(a, "全部订单");
        loaded(all, 1);

        tap(row(all, 0, R.id.img_Sms));
        Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textView38) != null, 10000);
        Dialog sms = ShadowDialog.getLatestDialog();
        String shown = "";
        // The four text views together hold the whole code, and their texts are joined in order.
        for (int id : new int[]{R.id.textView38, R.id.textView39, R.id.textView40, R.id.textView41}) {
            shown += ((TextView) sms.findViewById(id)).getText();
        }
        assertEquals(code, shown);
    }

    @Test
    public void aRowOpensTheOrderOrItsTracking() {
        String token = Orders.shipper("13800001207");
        String waiting = Orders.create(token, "");
        String moving = Orders.create(token, "");
        Orders.driver(moving, "action=accept&phone=13900000003");
        MainTabActivity a = openOrders();
        OrderTabFragment all = tab(a, "全部订单");
        loaded(all, 2);

        // The accepted order is row 0 and opens the tracking screen with status 1. The waiting
        // order is row 1 and opens the details screen.
        tap(row(all, 0, R.id.ll_item));
        Intent track = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsEffectsActivity.class.getName(), track.getComponent().getClassName());
        assertEquals(moving, track.getStringExtra("orderNo"));
        assertEquals(1, track.getIntExtra("status", -1));
        tap(row(all, 1, R.id.ll_item));
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(waiting, details.getStringExtra("orderNo"));

        // scrolling hands the carried order's row to the waiting one: its driver goes with it
        View driver = row(all, 0, R.id.tv_contractor);
        assertTrue(driver.isShown());
        RecyclerView rv = all.getView().findViewById(R.id.recyclerview_tab);
        // Rebinding row 0's holder with position 1's data mimics a recycled holder. The driver
        // view must be hidden again for a waiting order, or a stale driver would still show.
        rv.getAdapter().bindViewHolder(rv.findViewHolderForAdapterPosition(0), 1);
        assertFalse(driver.isShown());
    }

    @Test
    public void loggedOutOrARejectedSessionShowNoOrders() {
        // With isLogin false and an empty token, the shell shows a login dialog and the list stays
        // empty.
        SpUtil.setBoolean("isLogin", false);
        SpUtil.setString("token", "");
        MainTabActivity a = openOrders();
        Dialog login = ShadowDialog.getLatestDialog();
        assertNotNull(login);
        assertTrue(login.isShowing());
        assertEquals(0, rows(tab(a, "全部订单")).size());

        Orders.shipper("13800001208");
        // A token the backend rejects leads to the expired-session toast and, again, no rows.
        SpUtil.setString("token", "expired");
        MainTabActivity b = openOrders();
        Stands.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(tab(b, "全部订单")).size());
    }
}
