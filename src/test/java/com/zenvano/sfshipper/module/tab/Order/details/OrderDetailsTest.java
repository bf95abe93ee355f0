/*
 * Drives the two order detail screens against the backend. Each test makes a certified shipper
 * with Orders.shipper, publishes orders with Orders.create, moves them with Orders.driver where
 * needed, then opens OrderDetailsActivity or OrderDetailsEffectsActivity with an orderNo and a
 * status extra. Results are checked three ways: through the screens' views, through the
 * Robolectric shadows of dialogs, toasts and started intents, and by reading the order back from
 * the backend. Waits poll with Stands.until, and taps go through Orders.tap so that the app's
 * one-second tap filter does not drop them. Map state is read by reflection from the AMap object's
 * markers and polylines fields.
 */
package com.zenvano.sfshipper.module.tab.Order.details;

import static com.zenvano.sfshipper.module.tab.Order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.tab.Order.Orders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import phone.Png;
import phone.WeChat;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {

    @Before
    public void setUp() {
        // This runs before every test. Each test also logs in with its own shipper phone, so a
        // check on one shipper's list, such as the empty total after a delete, sees only that
        // test's orders.
        Stands.backend();
    }

    /** Opens a detail screen as the order list does, and waits for the order to show (or be handed on). */
    static <T extends Activity> T open(Class<T> cls, String orderNo, int status) {
        // The orderNo and status extras are the same pair the order list passes to a detail
        // screen.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("orderNo", orderNo).putExtra("status", status);
        T a = Robolectric.buildActivity(cls, it).setup().get();
        // The wait ends when tv_orderNo shows this order or when the activity is finishing. A
        // screen that hands the order on to the other detail screen finishes rather than filling
        // the number. The result of until is not checked, so a timeout only surfaces in the
        // caller's own asserts.
        Stands.until(() -> orderNo.equals(((TextView) a.findViewById(R.id.tv_orderNo)).getText().toString()) || a.isFinishing(), 5000);
        return a;
    }

    static JsonObject info(String orderNo, String token) {
        // Reads the order back as this shipper sees it and returns the result object. The tests
        // check its status field.
        return Stands.call("GET", "order/public/info?orderNo=" + orderNo, null, token).getAsJsonObject("result");
    }

    static Dialog dialogWith(int id) {
        // Three things must hold: the dialog is the latest one, it is showing, and it contains the
        // given id. A dismissed dialog from an earlier step is therefore not taken for the wanted
        // one. The latest dialog is returned even if the five-second wait ran out.
        Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses. The cast to
        // T is unchecked, so a wrong expected type fails at the caller's assignment, not here.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    @Test
    public void detailsShowTheOrderAndHandTrackedOnesToTheMap() {
        String token = Orders.shipper("13800001211");
        String waiting = Orders.create(token, ""), moving = Orders.create(token, "");
        // Only the second order is accepted, so one order is still waiting and the other is being
        // carried. That split decides which detail screen keeps each one.
        Orders.driver(moving, "action=accept&phone=13900000001");

        OrderDetailsActivity details = open(OrderDetailsActivity.class, waiting, 0);
        assertEquals(waiting, ((TextView) details.findViewById(R.id.tv_orderNo)).getText().toString());
        assertEquals(details.getString(R.string.order_details_status_put), ((TextView) details.findViewById(R.id.tvTitle)).getText().toString());
        // Each address is built from the adcode sent in create, turned into province, city and
        // district names, followed by the street detail.
        assertEquals("北京市北京市朝阳区朝阳北路101号", ((TextView) details.findViewById(R.id.tv_shipments_address)).getText().toString());
        assertEquals("上海市上海市浦东新区世纪大道100号", ((TextView) details.findViewById(R.id.tv_delivery_address)).getText().toString());
        assertEquals("订单联系人 : 联系人", ((TextView) details.findViewById(R.id.tv_order_contacts)).getText().toString());
        // highestOffer was sent as 300000, and the screen shows it as 3,000 yuan: divided by 100
        // and grouped by thousands.
        assertEquals("3,000元", ((TextView) details.findViewById(R.id.tv_order_money)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.ll_driver_info).getVisibility());

        // The accepted order, opened on OrderDetailsActivity, is forwarded to
        // OrderDetailsEffectsActivity with the same orderNo, and the first screen finishes.
        OrderDetailsActivity handed = open(OrderDetailsActivity.class, moving, 1);
        Intent next = shadowOf(handed).getNextStartedActivity();
        assertEquals(OrderDetailsEffectsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(moving, next.getStringExtra("orderNo"));
        assertTrue(handed.isFinishing());

        // This is the reverse hand-off: the waiting order opened on the tracking screen goes back
        // to OrderDetailsActivity. open may return as soon as the number shows, before the screen
        // finishes, hence the second wait.
        OrderDetailsEffectsActivity back = open(OrderDetailsEffectsActivity.class, waiting, 0);
        Stands.until(back::isFinishing, 5000);
        next = shadowOf(back).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting, next.getStringExtra("orderNo"));
    }

    @Test
    public void trackingShowsTheTruckOnTheMap() throws Exception {
        String token = Orders.shipper("13800001212");
        String no = Orders.create(token, "");
        Orders.driver(no, "action=accept&phone=13900000002");
        // With the order at status 4, the screen reports the truck's position as in transit.
        Orders.driver(no, "action=status&status=4");

        OrderDetailsEffectsActivity a = open(OrderDetailsEffectsActivity.class, no, 4);
        TextView where = a.findViewById(R.id.tv_vehicle_address);
        Stands.until(() -> where.getText().toString().contains("运输途中"), 5000);
        assertEquals("当前位置： 运输途中", where.getText().toString());
        assertEquals("李师傅", ((TextView) a.findViewById(R.id.tv_driver_name)).getText().toString());
        assertEquals("沪B67890", ((TextView) a.findViewById(R.id.tv_plate_numbers)).getText().toString());
        AMap map = ((MapView) a.findViewById(R.id.map_view)).getMap();
        // The list is read once and read again after the refresh, so it must be the same list
        // object the map keeps updating.
        List<MarkerOptions> markers = field(map, "markers");
        assertEquals(2, markers.size());
        // Marker 0 is the receiver's end and marker 1 is the truck.
        LatLng end = field(markers.get(0), "position"), truck = field(markers.get(1), "position");
        assertEquals(31.2353, end.latitude, 1e-6);
        assertEquals(121.5055, end.longitude, 1e-6);
        // The expected truck position is the midpoint of sender and receiver. Latitude: (39.9242 +
        // 31.2353) / 2 = 35.57975. Longitude: (116.5183 + 121.5055) / 2 = 119.0119.
        assertEquals((39.9242 + 31.2353) / 2, truck.latitude, 1e-6);
        assertEquals((116.5183 + 121.5055) / 2, truck.longitude, 1e-6);

        // At status 5, after a refresh, the address line shows the receiver's street address and
        // the truck marker moves to the receiver's latitude.
        Orders.driver(no, "action=status&status=5");
        // Orders.tap is used rather than performClick so that the tap filter does not drop the
        // refresh and the reload it posts actually runs.
        tap(a.findViewById(R.id.rl_refresh));
        Stands.until(() -> where.getText().toString().contains("世纪大道"), 5000);
        assertEquals("当前位置： 上海市浦东新区世纪大道100号", where.getText().toString());
        truck = field(markers.get(1), "position");
        assertEquals(31.2353, truck.latitude, 1e-6);
    }

    @Test
    public void aFinishedOrderStaysTrackedAndShowsItsRoute() throws Exception {
        String token = Orders.shipper("13800001219");
        String no = Orders.create(token, "");
        Orders.driver(no, "action=accept&phone=13900000002");
        // A finished order (status 6) stays on the tracking screen instead of being handed back.
        Orders.driver(no, "action=status&status=6");

        OrderDetailsEffectsActivity a = open(OrderDetailsEffectsActivity.class, no, 6);
        AMap map = ((MapView) a.findViewById(R.id.map_view)).getMap();
        // The polylines list fills once the route loads, so the wait polls the list itself. The
        // route has exactly two points, sender first and then receiver, and both end markers stay
        // on the map.
        List<Object> lines = field(map, "polylines");
        Stands.until(() -> !lines.isEmpty(), 5000);
        assertFalse(a.isFinishing());
        List<LatLng> route = field(lines.get(0), "points");
        assertEquals(2, route.size());
        assertEquals(39.9242, route.get(0).latitude, 1e-6);
        assertEquals(116.5183, route.get(0).longitude, 1e-6);
        assertEquals(31.2353, route.get(1).latitude, 1e-6);
        assertEquals(121.5055, route.get(1).longitude, 1e-6);
        assertEquals(2, ((List<?>) field(map, "markers")).size());
    }

    @Test
    public void cancelAWaitingOrder() {
        String token = Orders.shipper("13800001213");
        String no = Orders.create(token, "");
        OrderDetailsActivity a = open(OrderDetailsActivity.class, no, 0);
        // A waiting order offers cancelling.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_order_cancel).getVisibility());

        tap(a.findViewById(R.id.tv_order_cancel));
        Dialog confirm = dialogWith(R.id.btn_positive);
        assertEquals("再想想", ((Button) confirm.findViewById(R.id.btn_negative)).getText().toString());
        // The negative button must leave the order unchanged. The settle gives any request it
        // might have sent time to land before the backend is read.
        tap(confirm.findViewById(R.id.btn_negative));
        Stands.settle(300);
        assertEquals(0, info(no, token).get("status").getAsInt());

        tap(a.findViewById(R.id.tv_order_cancel));
        confirm = dialogWith(R.id.btn_positive);
        assertEquals("确认取消", ((Button) confirm.findViewById(R.id.btn_positive)).getText().toString());
        tap(confirm.findViewById(R.id.btn_positive));
        Stands.until(a::isFinishing, 5000);
        assertEquals("已成功取消订单", ShadowToast.getTextOfLatestToast());
        // 127 is the status the backend reports after a cancel; deleteACancelledOrder opens its
        // order with the same value.
        assertEquals(127, info(no, token).get("status").getAsInt());
        // The cancel also leaves a history message naming the order and the user-cancel reason.
        String news = Orders.json("POST", "push/api/push/userHistoryMessage", "{}", token).toString();
        assertTrue(news.contains("订单" + no + "已取消：用户取消"));
    }

    @Test
    public void aCarriedOrderOffersCustomerServiceInsteadOfCancelling() {
        String token = Orders.shipper("13800001214");
        String no = Orders.create(token, "");
        Orders.driver(no, "action=accept&phone=13900000001");
        OrderDetailsEffectsActivity a = open(OrderDetailsEffectsActivity.class, no, 1);

        // On an accepted order, the cancel button opens a call dialog instead of a cancel
        // confirmation. Confirming dials the service number, and the order stays at status 1.
        tap(a.findViewById(R.id.tv_order_cancel));
        Dialog call = dialogWith(R.id.lin_btn_confirm);
        tap(call.findViewById(R.id.lin_btn_confirm));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertEquals(1, info(no, token).get("status").getAsInt());
    }

    @Test
    public void deleteACancelledOrder() {
        String token = Orders.shipper("13800001215");
        String no = Orders.create(token, "");
        // The order is cancelled directly through the API so the screen opens on an already
        // cancelled order, which shows delete instead of cancel.
        Stands.call("POST", "order/public/cancel", "orderNo=" + no + "&cancelReason=不需要了", token);
        OrderDetailsActivity a = open(OrderDetailsActivity.class, no, 127);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_order_del).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_order_cancel).getVisibility());

        tap(a.findViewById(R.id.tv_order_del));
        tap(dialogWith(R.id.btn_positive).findViewById(R.id.btn_positive));
        Stands.until(a::isFinishing, 5000);
        assertEquals("已成功删除订单", ShadowToast.getTextOfLatestToast());
        // After the delete, this shipper's full order list reports a total of 0.
        assertEquals(0, Stands.call("GET", "order/public/allOrder/list/new?currentPage=1&pageSize=30", null, token)
                .getAsJsonObject("result").get("total").getAsInt());
    }

    /** Taps a share target on the open share sheet; answers the scene WeChat was asked to share to. */
    private static int shareToWeChat(int target) throws Exception {
        Dialog share = dialogWith(target);
        Stands.settle(1000); // the sheet loads its picture meanwhile
        tap(share.findViewById(target));
        // The sheet must close on the tap. The intent is read from the application's shadow and
        // must target WeChat's package; its extras, parsed back into a SendMessageToWX.Req, give
        // the scene.
        assertFalse(share.isShowing());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeChat.PACKAGE, sent.getComponent().getPackageName());
        return new SendMessageToWX.Req(sent.getExtras()).scene;
    }

    @Test
    @Config(shadows = Png.class)
    public void shareAnOrderOrItsTrackingLink() throws Exception {
        WeChat.install(RuntimeEnvironment.getApplication());
        String token = Orders.shipper("13800001216");
        String waiting = Orders.create(token, ""), moving = Orders.create(token, "");
        Orders.driver(moving, "action=accept&phone=13900000003");

        OrderDetailsActivity a = open(OrderDetailsActivity.class, waiting, 0);
        // The waiting order's right icon leads to a chat-session share. The tracking screen uses
        // iv_right_black for a timeline share and iv_right for copying the link.
        tap(a.findViewById(R.id.iv_right));
        assertEquals(SendMessageToWX.Req.WXSceneSession, shareToWeChat(R.id.lin_weixin));

        OrderDetailsEffectsActivity b = open(OrderDetailsEffectsActivity.class, moving, 1);
        tap(b.findViewById(R.id.iv_right_black));
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, shareToWeChat(R.id.lin_weixin_circle));
        tap(b.findViewById(R.id.iv_right));
        Dialog share = dialogWith(R.id.lin_lin_copy);
        tap(share.findViewById(R.id.lin_lin_copy));
        ClipboardManager clip = (ClipboardManager) b.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text must equal the share URL the backend gives for this order, and that URL
        // must contain the orderNo.
        String link = Stands.call("GET", "user/app/shipperShareTrack?orderNo=" + moving, null, token).getAsJsonObject("result")
                .get("shareUrl").getAsString();
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(link.contains(moving));
    }

    @Test
    public void callTheSenderReceiverDriverContactOrService() {
        String token = Orders.shipper("13800001217");
        String no = Orders.create(token, "");
        Orders.driver(no, "action=accept&phone=13900000002");
        OrderDetailsEffectsActivity a = open(OrderDetailsEffectsActivity.class, no, 1);
        // the last row can be brought onto the screen whole (the map header folds away)
        View service = a.findViewById(R.id.ll_call);
        // With immediate set to true, the parent scrolls at once. The visible rect's height equals
        // the view's height only if no part of ll_call is clipped.
        service.requestRectangleOnScreen(new Rect(0, 0, service.getWidth(), service.getHeight()), true);
        Stands.settle(100);
        Rect r = new Rect();
        assertTrue(service.getGlobalVisibleRect(r) && r.height() == service.getHeight());

        int[] rows = {R.id.ll_call1, R.id.ll_call2, R.id.ll_call_fa, R.id.ll_order_contacts_Phone, R.id.ll_call};
        // phones lines up with rows by index. The sender and receiver numbers come from create,
        // then the accepting driver's phone, the order contact phone, and the service number from
        // resources.
        String[] phones = {"13800000001", "13800000002", "13900000002", "13800000003", a.getString(R.string.service_phone)};
        for (int i = 0; i < rows.length; i++) {
            tap(a.findViewById(rows[i]));
            // Each row opens a confirm dialog, and only its confirm button starts the dial.
            // getNextStartedActivity takes each intent off the queue, so every row is checked
            // against its own dial.
            tap(dialogWith(R.id.lin_btn_confirm).findViewById(R.id.lin_btn_confirm));
            Intent dial = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + phones[i], dial.getDataString());
        }
    }

    @Test
    public void anOrderWithoutAContactPhoneIsTrackedWithoutItsPhoneRow() {
        String token = Orders.shipper("13800001220");
        // extra appends a null orderContactPhone after the body's own orderContactPhone member.
        // The test expects the contact name to show while the phone row stays hidden.
        String no = Orders.create(token, "\"orderContactPhone\":null");
        Orders.driver(no, "action=accept&phone=13900000001");
        OrderDetailsEffectsActivity a = open(OrderDetailsEffectsActivity.class, no, 1);
        assertEquals(no, ((TextView) a.findViewById(R.id.tv_orderNo)).getText().toString());
        assertEquals("订单联系人 : 联系人", ((TextView) a.findViewById(R.id.tv_order_contacts)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_order_contacts_Phone).getVisibility());
    }

    @Test
    public void replyToADriversComment() {
        String token = Orders.shipper("13800001218");
        String no = Orders.create(token, "");
        Orders.driver(no, "action=accept&phone=13900000001");
        Orders.driver(no, "action=status&status=6");
        Orders.driver(no, "action=comment&comment=货主很好&star=5");
        OrderDetailsEffectsActivity a = open(OrderDetailsEffectsActivity.class, no, 6);
        RecyclerView comments = a.findViewById(R.id.rv_comment);
        // Idling lets the RecyclerView lay out, so the view holder at position 0 exists.
        shadowOf(Looper.getMainLooper()).idle();
        View row = comments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("货主很好", ((TextView) row.findViewById(R.id.user_content)).getText().toString());

        tap(row.findViewById(R.id.reply));
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        // The send button is the second child of the parent of the reply dialog's focused
        // EditText.
        Button send = (Button) ((android.view.ViewGroup) ((EditText) input.getCurrentFocus()).getParent()).getChildAt(1);
        tap(send);
        // An empty reply is refused with a prompt toast.
        Stands.settle(100);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.getCurrentFocus()).setText("谢谢师傅");
        tap(send);
        // Once the reply succeeds, the row hides its reply area. The backend marks the comment
        // with isReply 1 and lists the text among its replys.
        Stands.until(() -> row.findViewById(R.id.ll_reply).getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, row.findViewById(R.id.ll_reply).getVisibility());
        JsonObject c = Stands.call("GET", "order/public/selectCommentList?orderNo=" + no, null, token).getAsJsonObject("result")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(1, c.get("isReply").getAsInt());
        assertTrue(c.getAsJsonArray("replys").toString().contains("谢谢师傅"));
    }
}
