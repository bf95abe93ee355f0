package com.zenvano.sfshipper.module.tab.Order;

import static com.zenvano.sfshipper.module.tab.Order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
        tap(tabs.getTabAt(index).view);
        Stands.settle(300);
    }

    static List<OrderStatus> rows(OrderTabFragment t) {
        RecyclerView rv = t.getView().findViewById(R.id.recyclerview_tab);
        return ((OrderTabAdapter) rv.getAdapter()).getData();
    }

    static List<OrderStatus> loaded(OrderTabFragment t, int n) {
        Stands.until(() -> rows(t).size() == n, 5000);
        return rows(t);
    }

    static View row(OrderTabFragment t, int position, int id) {
        RecyclerView rv = t.getView().findViewById(R.id.recyclerview_tab);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void tabsListMyOrdersByStatusWithPagingAndPullToRefresh() {
        String token = Orders.shipper("13800001201");
        for (int i = 0; i < 31; i++) Orders.create(token, "");
        String doing = Orders.create(token, "");
        Orders.driver(doing, "action=accept&phone=13900000001");
        MainTabActivity a = openOrders();

        OrderTabFragment all = tab(a, "全部订单");
        assertEquals(doing, loaded(all, 30).get(0).getOrderNo());
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        idleFor(2000);
        loaded(all, 32);
        refresh.autoLoadMore();
        idleFor(2000);
        Stands.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        selectTab(a, 2);
        OrderTabFragment carrying = tab(a, "承运中");
        assertEquals(doing, loaded(carrying, 1).get(0).getOrderNo());
        assertEquals("约1339公里", ((TextView) row(carrying, 0, R.id.tv_distance)).getText().toString());

        selectTab(a, 1);
        OrderTabFragment waiting = tab(a, "待接单");
        loaded(waiting, 30);
        String fresh = Orders.create(token, "");
        ((SmartRefreshLayout) waiting.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        idleFor(2000);
        Stands.until(() -> fresh.equals(rows(waiting).get(0).getOrderNo()), 5000);
        assertEquals(fresh, rows(waiting).get(0).getOrderNo());
    }
}
