/*
 * Robolectric tests of the shipper's message tab against a running backend, reached through the
 * Stands, Orders, Wallets and Pushes helpers. Each test first creates orders or a transfer through
 * the server API so that messages exist, then calls openCentre and checks three views of the same
 * data: the fragment's adapter, the tab's unread badge and the server's own count or list. setUp
 * and tearDown pair Pushes.begin and Pushes.end around every test. The fields below are set only
 * by openCentre, so every check that uses them must come after it.
 */
package com.zenvano.sfshipper.module.tab.message;

import static com.zenvano.sfshipper.Stands.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.beans.model.PushBeanItems;
import com.zenvano.sfshipper.module.deposit.Wallets;
import com.zenvano.sfshipper.module.deposit.transfer.TransferDetailActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.tab.Order.Orders;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Pushes;
import com.zenvano.sfshipper.util.MD5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The message centre on the tab shell: paged, counted on the tab, opened, deleted and cleared. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    /**
     * Null until openCentre runs; each test calls it before touching the shell, the fragment or
     * the list.
     */
    private MainTabActivity tabs;
    private MainMsgFragment centre;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Each Pushes.begin here is matched by the Pushes.end in tearDown.
        Pushes.begin();
    }

    @After
    public void tearDown() {
        Pushes.end();
    }

    /** The shipper's tab shell with its connection up, on the message tab once the first page is shown. */
    private void openCentre(String token, int rows) {
        tabs = Pushes.open(token);
        tap(tabs.findViewById(R.id.navigation_message));
        // The message fragment is taken by position, so this cast fails if it is not the third
        // fragment in the manager.
        centre = (MainMsgFragment) tabs.getSupportFragmentManager().getFragments().get(2);
        list = centre.getView().findViewById(R.id.msg_recycler_view);
        // Waits up to 5000 ms for the first page to hold exactly rows items, and fails setup
        // otherwise.
        assertTrue(Stands.until(() -> centre.adapter.getData().size() == rows, 5000));
    }

    /**
     * Asks the server for the user's unread total, using an empty JSON body.
     */
    private static int unread(String token) {
        return Stands.json("POST", "push/api/push/userUnReadTotal", new JsonObject(), token).get("result").getAsInt();
    }

    /**
     * Gson turns result.items into a raw List, so only its size and its toString text are
     * compared.
     */
    private static List<?> messages(String token) {
        return new com.google.gson.Gson().fromJson(Stands.json("POST", "push/api/push/userHistoryMessage", new JsonObject(), token)
                .getAsJsonObject("result").getAsJsonArray("items"), List.class);
    }

    /**
     * 22 orders (first, twenty more, newest) plus one transfer give 23 messages: the first page
     * shows 20 and one load-more brings it to 23.
     */
    @Test
    public void messagesArePagedCountedOnTheTabAndOpenTheOrderOrTheTransferTheyReferTo() {
        String payer = "13800001861", phone = "13800001862";
        String payerToken = Stands.login(payer);
        Wallets.ready(payerToken, payer, false);
        Wallets.topup(payer, 50000, false);
        String token = Orders.shipper(phone);
        String first = Orders.create(token, "");
        for (int i = 0; i < 20; i++) Orders.create(token, "");
        String newest = Orders.create(token, "");
        // The recipient's userId is looked up by phone with the payer's token before the transfer.
        String userId = Stands.call("GET", "user/public/phoneList?phone=" + phone, null, payerToken)
                .getAsJsonArray("result").get(0).getAsJsonObject().get("userId").getAsString();
        // The amount 12000 is expected to show as 120.00元 later, i.e. divided by 100; the password
        // is sent as the MD5 of Wallets.PIN.
        Stands.call("POST", "user/public/transferAccount", "transferUserId=" + userId + "&amount=12000&remark=货款&passWord="
                + MD5Util.makeMD5(Wallets.PIN), payerToken);

        openCentre(token, 20);
        TextView badge = tabs.unreadBadge;
        // The badge must count all 23 unread messages, not only the 20 shown on the first page.
        assertTrue(Stands.until(() -> "23".equals(badge.getText().toString()), 5000));
        ((SmartRefreshLayout) centre.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        assertTrue(Stands.until(() -> centre.adapter.getData().size() == 23, 5000));
        // a moment later, once the footer has closed, the list is pulled up again
        shadowOf(tabs.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        ((SmartRefreshLayout) centre.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        // With all 23 rows loaded, a second load-more is expected to toast that no more data
        // exists and leave the list unchanged.
        assertTrue(Stands.until(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(23, centre.adapter.getData().size());

        // a driver takes an order: the platform records it and pushes; the tab counts it
        Orders.driver(first, "action=accept&phone=13900000001");
        Pushes.push(token, "", "司机已接单", "p1", first, false, false);
        // The pushed message raises the unread count from 23 to 24.
        assertTrue(Stands.until(() -> "24".equals(badge.getText().toString()), 5000));

        // the newest row is the transfer: opening it reads it and shows the transfer
        assertEquals("收到转账", ((TextView) Wallets.row(list, 0, R.id.date_text3)).getText().toString().replace(" ●", ""));
        Stands.touch(Wallets.row(list, 0, R.id.date_text));
        // peekNextStartedActivity polls without consuming the intent, so the next line can still
        // take it.
        assertTrue(Stands.until(() -> shadowOf(tabs).peekNextStartedActivity() != null, 5000));
        Intent transfer = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TransferDetailActivity.class.getName(), transfer.getComponent().getClassName());
        // Robolectric does not start the activity, so it is built from the captured intent to
        // check what it shows.
        TransferDetailActivity t = Robolectric.buildActivity(TransferDetailActivity.class, transfer).setup().get();
        assertTrue(Stands.until(() -> "120.00元".equals(((TextView) t.findViewById(R.id.tv_money)).getText().toString()), 5000));
        assertEquals(payer, ((TextView) t.findViewById(R.id.tv_phone)).getText().toString());
        // Opening the transfer marks it read, so the badge drops from 24 back to 23.
        assertTrue(Stands.until(() -> "23".equals(badge.getText().toString()), 5000));

        // an order message opens the order's details
        Stands.touch(Wallets.row(list, 1, R.id.date_text));
        assertTrue(Stands.until(() -> shadowOf(tabs).peekNextStartedActivity() != null, 5000));
        Intent order = shadowOf(tabs).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // Row 1 is the newest order, because the transfer sits above it at row 0.
        assertEquals(newest, order.getStringExtra("orderNo"));
        // Opening the order reads its message, so the server and the badge both drop to 22.
        assertTrue(Stands.until(() -> unread(token) == 22 && "22".equals(badge.getText().toString()), 5000));
    }

    @Test
    public void aMessageIsDeletedFromItsMenuAndClearingEmptiesTheList() {
        // Two orders give two messages. The newest is at row 0, so deleting it leaves the
        // first-created order's message.
        String token = Orders.shipper("13800001863");
        String kept = Orders.create(token, "");
        Orders.create(token, "");
        openCentre(token, 2);
        assertEquals(2, unread(token));
        tap(Wallets.row(list, 0, R.id.iv_more));
        // The row's more button opens a popup window, and its delete entry is found in the latest
        // popup's content view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup.findViewById(R.id.ll_delete));
        // The adapter shrinks at once, while the server and the badge are awaited below.
        assertEquals(1, centre.adapter.getData().size());
        assertTrue(((PushBeanItems) centre.adapter.getData().get(0)).getPushMsg().getPayload().contains(kept));
        assertTrue(Stands.until(() -> messages(token).size() == 1 && "1".equals(tabs.unreadBadge.getText().toString()), 5000));
        assertTrue(messages(token).toString().contains(kept));

        tap(centre.getView().findViewById(R.id.lin_clear_all));
        assertEquals(0, centre.adapter.getData().size());
        assertTrue(Stands.until(() -> messages(token).isEmpty() && tabs.unreadBadge.getVisibility() == View.GONE, 5000));
        // Once cleared, row 0 holds the empty-list tip instead of a message.
        assertEquals("暂无消息", ((TextView) Wallets.row(list, 0, R.id.tv_tip)).getText().toString());
    }

    @Test
    public void aMessageDeletedElsewhereShowsTheServersErrorWhenOpenedAndItsOrderStillOpens() {
        String token = Orders.shipper("13800001864");
        String no = Orders.create(token, "");
        openCentre(token, 1);
        JsonObject gone = new JsonObject();
        // The message is deleted on the server by its msgId, behind the fragment's back, so the
        // row is still shown.
        gone.addProperty("msgId", ((PushBeanItems) centre.adapter.getData().get(0)).getMsgId());
        Stands.json("POST", "push/api/push/deleteMessage", gone, token);
        Stands.touch(Wallets.row(list, 0, R.id.date_text));
        // Tapping the stale row shows the server's error toast, and the order details still open
        // with the same orderNo.
        assertTrue(Stands.until(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(Stands.until(() -> shadowOf(tabs).peekNextStartedActivity() != null, 5000));
        assertEquals(no, shadowOf(tabs).getNextStartedActivity().getStringExtra("orderNo"));
    }
}
