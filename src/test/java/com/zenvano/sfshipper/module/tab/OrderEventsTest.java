/*
 * Exercises the tab shell's handling of pushed order events end to end. Each test logs a shipper
 * in, makes orders through the backend, and opens MainTabActivity through Pushes so that its push
 * connection is authenticated. It then sends a push through the connection server, finds the
 * dialog the push raises by the text of one of its views, taps a button, and checks the order's
 * status or the screen that starts. Pushes.begin and Pushes.end frame every test: begin drops any
 * earlier socket and event bus and copies the console, and end destroys the service and restores
 * the console.
 */
package com.zenvano.sfshipper.module.tab;

import static com.zenvano.sfshipper.Stands.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.goods.UpdateRefuseActivity;
import com.zenvano.sfshipper.module.tab.Order.Orders;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;
import com.zenvano.sfshipper.module.tab.Shipment.ShipmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Order events pushed to the shipper and answered from the tab shell's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class OrderEventsTest {
    /**
     * The phone every accepted order here is taken with; the tests assert it as the phone shown in
     * the cancellation dialog and as the number dialled.
     */
    private static final String DRIVER = "13900000001";

    @Before
    public void setUp() {
        Pushes.begin();
    }

    @After
    public void tearDown() {
        Pushes.end();
    }

    static int status(String orderNo, String token) {
        // Reads result.status of the public order info; the tests compare it against 0, 1 and 127.
        return Stands.call("GET", "order/public/info?orderNo=" + orderNo, null, token).getAsJsonObject("result").get("status").getAsInt();
    }

    /** The id of the newest message in the shipper's message centre. */
    static String lastMessage(String token) {
        // Takes items[0] of the history, so a shipper with no messages makes JsonArray.get throw
        // IndexOutOfBoundsException.
        return Stands.json("POST", "push/api/push/userHistoryMessage", new JsonObject(), token).getAsJsonObject("result")
                .getAsJsonArray("items").get(0).getAsJsonObject().get("msgId").getAsString();
    }

    static String accepted(String token) {
        // Each cancellation test starts from an order that DRIVER has already accepted.
        String no = Orders.create(token, "");
        Orders.driver(no, "action=accept&phone=" + DRIVER);
        return no;
    }

    @Test
    public void agreeingToTheDriversCancellationCancelsTheOrderAndMayRepostIt() {
        String token = Orders.shipper("13800001811");
        // Two orders are needed because each agreeing path cancels the order it is shown for.
        String no = accepted(token), no2 = accepted(token);
        MainTabActivity a = Pushes.open(token);
        // With isGtLoadTime false, the dialog offers only the plain agree button.
        Pushes.push(token, "ORDER_CANCEL", "司机申请取消订单：车辆故障", "c1", no, false, false);
        Dialog d = Pushes.dialog(R.id.tv_ordernumber, "订单编号：" + no);
        assertNotNull(d);
        assertEquals("司机申请取消订单：车辆故障", ((android.widget.TextView) d.findViewById(R.id.tv_response_apply)).getText().toString());
        assertEquals(DRIVER, ((android.widget.TextView) d.findViewById(R.id.tv_appoint_phone)).getText().toString());
        // The repost choice stays hidden on this first push.
        assertEquals(View.GONE, d.findViewById(R.id.btn_cancle).getVisibility());
        tap(d.findViewById(R.id.btn_confirm));
        // Agreeing leads to status 127.
        assertTrue(Stands.until(() -> status(no, token) == 127, 10000));
        // past the loading time the shipper may also agree and post the order again
        Pushes.push(token, "ORDER_CANCEL", "司机申请取消订单", "c2", no2, false, true);
        d = Pushes.dialog(R.id.tv_ordernumber, "订单编号：" + no2);
        // On this dialog btn_cancle is the agree-and-post-again choice.
        tap(d.findViewById(R.id.btn_cancle));
        // The wait is on both the status and the started screen, so neither of the two needs to
        // arrive first.
        assertTrue(Stands.until(() -> status(no2, token) == 127 && shadowOf(a).peekNextStartedActivity() != null, 10000));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ShipmentActivity.class.getName(), i.getComponent().getClassName());
        // cratetype 0 together with the order number in BEAN are the same extras that
        // ShipmentActivityTest's copy flow reads, so the form opens as a copy of the cancelled
        // order.
        assertEquals(0, i.getIntExtra("cratetype", -1));
        assertEquals(no2, i.getStringExtra("BEAN"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void refusingTheDriversCancellationNeedsAReasonAndKeepsTheOrder() {
        String token = Orders.shipper("13800001812");
        String no = accepted(token);
        MainTabActivity a = Pushes.open(token);
        Pushes.push(token, "ORDER_CANCEL", "司机申请取消订单", "c3", no, false, false);
        // tv_cancle is the refuse choice; it starts UpdateRefuseActivity with the order number and
        // the pushed id c3 as messageId.
        tap(Pushes.dialog(R.id.tv_ordernumber, "订单编号：" + no).findViewById(R.id.tv_cancle));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateRefuseActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(no, i.getStringExtra("orderNo"));
        assertEquals("c3", i.getStringExtra("messageId"));
        UpdateRefuseActivity r = Robolectric.buildActivity(UpdateRefuseActivity.class, i).setup().get();
        tap(r.findViewById(R.id.begin_commit));
        // An empty reason is rejected with a toast, and the screen stays open.
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.gbi_reason)).setText("货已备好，请按时装货");
        tap(r.findViewById(R.id.begin_commit));
        assertTrue(Stands.until(r::isFinishing, 10000));
        // After a refusal the order keeps status 1.
        assertEquals(1, status(no, token));
    }

    @Test
    public void callingTheDriverFromTheCancellationRequestReportsTheCallAndDials() {
        String token = Orders.shipper("13800001813");
        String no = accepted(token);
        MainTabActivity a = Pushes.open(token);
        Pushes.push(token, "ORDER_CANCEL", "司机申请取消订单", "c4", no, false, false);
        // Tapping the phone in the cancellation dialog opens a call confirmation instead of
        // dialling straight away.
        tap(Pushes.dialog(R.id.tv_ordernumber, "订单编号：" + no).findViewById(R.id.tv_appoint_phone));
        // The confirmation masks the middle four digits: 13900000001 is shown as 139****0001.
        Dialog call = Pushes.dialog(R.id.tv_number, "呼叫 139****0001");
        tap(call.findViewById(R.id.lin_btn_confirm));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the full one, not the masked text.
        assertEquals("tel:" + DRIVER, dial.getData().toString());
    }

    @Test
    public void aCancellationRequestForAnUnknownOrderShowsTheErrorAndTheNextOneStillOpens() {
        String token = Orders.shipper("13800001814");
        String no = accepted(token);
        Pushes.open(token);
        // SF000 is an order number the backend does not know, so the app shows the backend's error
        // text as a toast.
        Pushes.push(token, "ORDER_CANCEL", "司机申请取消订单", "c5", "SF000", false, false);
        assertTrue(Stands.until(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        Pushes.push(token, "ORDER_CANCEL", "司机申请取消订单", "c6", no, false, false);
        // A valid push after the failed one still raises its dialog.
        assertNotNull(Pushes.dialog(R.id.tv_ordernumber, "订单编号：" + no));
    }

    @Test
    public void anOrderAssignedToADriverIsAcceptedOrDeclined() {
        String token = Orders.shipper("13800001815");
        // The specifiedDriverPhone field assigns the new order to DRIVER; the message id read
        // right after each create is pushed back with that order.
        String yes = Orders.create(token, "\"specifiedDriverPhone\":\"" + DRIVER + "\"");
        String yesMsg = lastMessage(token);
        String no = Orders.create(token, "\"specifiedDriverPhone\":\"" + DRIVER + "\"");
        String noMsg = lastMessage(token);
        Pushes.open(token);
        Pushes.push(token, "ORDER_SPECIFIED_DRIVER", "您有一个指派订单", yesMsg, yes, false, false);
        // btn_positive accepts the assignment: the order goes to status 1 and the backend records
        // DRIVER as its driver.
        tap(Pushes.dialog(R.id.tv_message, "您有一个指派订单").findViewById(R.id.btn_positive));
        assertTrue(Stands.until(() -> status(yes, token) == 1, 10000));
        assertEquals(DRIVER, Stands.call("GET", "order/public/selectOrderBaseInfo?orderNo=" + yes, null, token)
                .getAsJsonObject("result").get("driverPhone").getAsString());
        Pushes.push(token, "ORDER_SPECIFIED_DRIVER", "您有一个指派订单", noMsg, no, false, false);
        // btn_negative declines it, and the order returns to status 0.
        tap(Pushes.dialog(R.id.tv_message, "您有一个指派订单").findViewById(R.id.btn_negative));
        assertTrue(Stands.until(() -> status(no, token) == 0, 10000));
    }

    @Test
    public void aPriceChangeByTheDriverOpensTheOrder() {
        String token = Orders.shipper("13800001816");
        String no = accepted(token);
        String msg = lastMessage(token);
        MainTabActivity a = Pushes.open(token);
        // The unread count is taken before the push; the assert at the end expects it one lower,
        // so opening the order also marks the pushed message as read.
        int unread = Stands.json("POST", "push/api/push/userUnReadTotal", new JsonObject(), token).get("result").getAsInt();
        Pushes.push(token, "ORDER_ALTER_PRICE", "司机修改了订单价格", msg, no, false, false);
        tap(Pushes.dialog(R.id.tv_message, "司机修改了订单价格").findViewById(R.id.bt_ok));
        assertTrue(Stands.until(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsEffectsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(no, i.getStringExtra("orderNo"));
        assertEquals(unread - 1, Stands.json("POST", "push/api/push/userUnReadTotal", new JsonObject(), token).get("result").getAsInt());
    }
}
