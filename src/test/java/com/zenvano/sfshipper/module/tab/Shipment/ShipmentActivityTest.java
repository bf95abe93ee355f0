package com.zenvano.sfshipper.module.tab.Shipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.beans.model.GoodsName;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;
import com.zenvano.sfshipper.module.address.send.SendAddressActivity;
import com.zenvano.sfshipper.module.pay.OrderPayResultActivity;
import com.zenvano.sfshipper.module.pay.QuotePriceActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShipmentActivityTest {

    /** The app's fast-click guards are static and would outlive the clock of an earlier test. */
    @Before
    public void freshClickGuards() throws Exception {
        // Both names must match fields declared on XUtil, or getDeclaredField throws
        // NoSuchFieldException and every test fails in setup.
        for (String f : new String[]{"sLastClick", "sLastUp"}) {
            Field g = XUtil.class.getDeclaredField(f);
            g.setAccessible(true);
            // setLong with a null target works only because the fields are static; an instance
            // field would make it throw NullPointerException.
            g.setLong(null, 0L);
        }
    }

    /** Logs the phone in and uploads an identity, as a shipper must have before posting. */
    static String shipper(String phone) {
        String token = Stands.login(phone);
        // The name saved here is what the form later prefills in ed_ordername.
        json("POST", "user/user/save/idCardInfo", "{\"idCardName\":\"张三\",\"idCardNumber\":\"11010519491231002X\"}", token);
        return token;
    }

    static JsonObject json(String method, String path, String body, String token) {
        try {
            // Every helper request goes to this fixed local address; path carries its own query
            // string.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("token", token);
            // GET calls pass a null body, so no output stream is opened and no Content-Type is
            // sent.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws on a 4xx or 5xx status, so any error answer becomes a
            // RuntimeException instead of a parsed body.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static JsonObject order(String orderNo, String token) {
        // selectUpdateOrder answers the stored order whose fields the tests assert on.
        return json("GET", "order/public/selectUpdateOrder?orderNo=" + orderNo, null, token).getAsJsonObject("result");
    }

    /** Taps as a finger would: past the app's fast-click guards, then lets the answer arrive. */
    static void tap(View v) {
        // Idling 1100 ms of main-looper time also runs tasks posted during that span, so answers
        // from the previous step land before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(v);
    }

    static void click(View v) {
        v.performClick();
        // The same short settle follows every click, whether through tap or tapChild.
        Stands.settle(200);
    }

    static void tapChild(RecyclerView rv, int pos, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Without a measure and a layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null; only items that fit within the 6000
        // px bound get holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // pos must name a bound item; a null holder makes this line throw NullPointerException.
        click(rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id));
    }

    static boolean loaded(RecyclerView rv) {
        // An adapter that is not a BaseQuickAdapter throws ClassCastException here; an empty data
        // list counts as not loaded.
        return rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > 0;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ShipmentActivity open(Intent intent) {
        ShipmentActivity a = Robolectric.buildActivity(ShipmentActivity.class, intent).setup().get();
        // Lets the form's start-up requests answer before the test touches the form.
        Stands.settle(1000);
        return a;
    }

    static Intent form(int cratetype) {
        // form(0) gives the standard form; form(1) gives the quick form, whose order comes back
        // with isQuickly 1.
        return new Intent(RuntimeEnvironment.getApplication(), ShipmentActivity.class).putExtra("cratetype", cratetype);
    }

    /** The region screen as the form starts it: searches the key and picks the first district found. */
    static void pickRegion(ShipmentActivity a, int field, String key) {
        tap(a.findViewById(field));
        // The intent is consumed here so that the receiveResult call below can answer that same
        // request.
        Intent next = shadowOf(a).getNextStartedActivity();
        AdcodeActivity ad = Robolectric.buildActivity(AdcodeActivity.class, next).setup().get();
        ((EditText) ad.findViewById(R.id.filter_edit)).setText(key);
        RecyclerView rv = ad.findViewById(R.id.sortListView);
        // Typing the key starts a search whose answers arrive later; the first result is picked
        // only once the list holds at least one item.
        assertTrue(Stands.until(() -> loaded(rv), 10000));
        tapChild(rv, 0, R.id.title);
        // Hands the search screen's result code and intent back to the form.
        shadowOf(a).receiveResult(next, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        Stands.settle(300);
    }

    /** First page of the standard form: route, goods found by search, weight, payer and pay method. */
    static void fillFirstPage(ShipmentActivity a) {
        // The test asserts that these two keys end as adcodes 110105 and 310115.
        pickRegion(a, R.id.tv_stance_origin_city, "朝阳");
        pickRegion(a, R.id.tv_stance_destination_city, "浦东");
        goodsAndPay(a, "钢", "12", R.id.rb_payer_fa, R.id.rb_fa);
    }

    /** Goes on to the second page, shown alone, whose load-time picker opens by itself, and picks tomorrow's fourth slot on screen. */
    static void secondPage(ShipmentActivity a) {
        // On the first page neither the load-time field nor the quick form's money field is shown.
        assertFalse(a.findViewById(R.id.choose_Time).isShown() || a.findViewById(R.id.Et_money_quick).isShown());
        tap(a.findViewById(R.id.tv_save));
        // After tv_save only the second page shows: choose_Time is visible and the weight field is
        // hidden.
        assertTrue(a.findViewById(R.id.choose_Time).isShown() && !a.findViewById(R.id.Et_weight).isShown());
        // The picker the second page opens by itself is the latest dialog.
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(Stands.shown(picker.findViewById(R.id.dayList), 2).findViewById(R.id.average_distmatr));
        // Index 3 is the fourth slot.
        tap(Stands.shown(picker.findViewById(R.id.timeList), 3).findViewById(R.id.average_distmatr));
    }

    /** The result screen the form opens after posting, answered with one of its buttons. */
    static void answerResult(ShipmentActivity a, int button) {
        // This consumes the result intent, so a caller that only peeked at it earlier still finds
        // it here.
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayResultActivity.class.getName(), result.getComponent().getClassName());
        OrderPayResultActivity r = Robolectric.buildActivity(OrderPayResultActivity.class, result).setup().get();
        tap(r.findViewById(button));
        // The form's reaction to this result decides which screen it opens next, which the callers
        // then assert.
        shadowOf(a).receiveResult(result, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        Stands.settle(500);
    }

    @Test
    public void standardOrderIsPostedAndItsDetailsOpen() {
        String token = shipper("13800001301");
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Stands.settle(500);
        // The tab shell's standard-order entry is what starts the form in this test; the other
        // tests build the form directly.
        tap(tab.findViewById(R.id.ll_standard_order));
        ShipmentActivity a = open(shadowOf(tab).getNextStartedActivity());
        // The name comes from the identity that shipper saved.
        assertEquals("张三", text(a, R.id.ed_ordername));
        // The form opens its supply-contract dialog on start, the same dialog the contract test
        // fills; performClick closes it without tap's idle.
        ShadowDialog.getLatestDialog().findViewById(R.id.rb7_qyList_closer).performClick();
        fillFirstPage(a);
        secondPage(a);
        tap(a.findViewById(R.id.tv_save));
        // Only peeked, so answerResult can still take this intent.
        Intent result = shadowOf(a).peekNextStartedActivity();
        String orderNo = result.getStringExtra("orderId");
        JsonObject o = order(orderNo, token);
        // The search key 钢 selected the first result, which is stored as 钢材.
        assertEquals("钢材", o.getAsJsonObject("goodsInfo").get("goodsName").getAsString());
        assertEquals("110105", o.getAsJsonObject("senderAddress").get("adcode").getAsString());
        assertEquals("310115", o.getAsJsonObject("receiverAddress").get("adcode").getAsString());
        // bt_look_order opens the posted order's details, and the form finishes itself.
        answerResult(a, R.id.bt_look_order);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(orderNo, details.getStringExtra("orderNo"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void goodsNameIsChosenFromTheFrequentNamesWithItsDimensions() {
        shipper("13800001302");
        ShipmentActivity a = open(form(0));
        tap(a.findViewById(R.id.choose_GoodsName));
        Dialog g = ShadowDialog.getLatestDialog();
        RecyclerView names = g.findViewById(R.id.recycler_view1);
        int machine = -1;
        for (int i = 0; i < names.getAdapter().getItemCount(); i++) {
            // If no item is named 机械设备, machine stays -1, and tapChild then fails on the null
            // holder.
            if ("机械设备".equals(((GoodsName) ((BaseQuickAdapter<?, ?>) names.getAdapter()).getData().get(i)).getName())) machine = i;
        }
        // Picking a frequent name fills recycler_view2 with matching goods, which is awaited next.
        tapChild(names, machine, R.id.cb_name);
        RecyclerView found = g.findViewById(R.id.recycler_view2);
        assertTrue(Stands.until(() -> loaded(found), 10000));
        tap(Stands.shown(found, 0).findViewById(R.id.goods_content));
        tap(g.findViewById(R.id.tv_sure));
        assertEquals("机械设备", text(a, R.id.choose_GoodsName));
        // Choosing the goods also fills its id and its three dimensions.
        assertEquals("G8", text(a, R.id.choose_Goodsid));
        assertEquals("3.0", text(a, R.id.ed_long));
        assertEquals("2.0", text(a, R.id.ed_wide));
        assertEquals("2.0", text(a, R.id.ed_high));
        // A length over 13 m warns once with the service's overrun text.
        ((EditText) a.findViewById(R.id.ed_long)).setText("14");
        Stands.settle(200);
        Dialog overrun = ShadowDialog.getLatestDialog();
        assertTrue(overrun.isShowing());
        // The text is compared with the value the app stored under deliveryOverrun, not with a
        // literal.
        assertEquals(SpUtil.getString("deliveryOverrun"), ((TextView) overrun.findViewById(R.id.tv_message)).getText().toString());
    }

    /** The region screen as the address screen starts it for one side. */
    static void pickSide(SendAddressActivity sa, int field, String key) {
        tap(sa.findViewById(field));
        // As in pickRegion, but the request comes from the address screen, so the result goes back
        // to that screen.
        Intent next = shadowOf(sa).getNextStartedActivity();
        AdcodeActivity ad = Robolectric.buildActivity(AdcodeActivity.class, next).setup().get();
        ((EditText) ad.findViewById(R.id.filter_edit)).setText(key);
        RecyclerView rv = ad.findViewById(R.id.sortListView);
        assertTrue(Stands.until(() -> loaded(rv), 10000));
        tapChild(rv, 0, R.id.title);
        shadowOf(sa).receiveResult(next, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        Stands.settle(300);
    }

    @Test
    public void quickOrderIsPostedWithTheRouteFromTheAddressScreen() {
        String token = shipper("13800001303");
        ShipmentActivity a = open(form(1));
        tap(a.findViewById(R.id.lin_shipper_quick));
        Intent route = shadowOf(a).getNextStartedActivity();
        SendAddressActivity sa = Robolectric.buildActivity(SendAddressActivity.class, route).setup().get();
        pickSide(sa, R.id.ed_fadiqu, "朝阳");
        pickSide(sa, R.id.ed_shoudiqu, "天河");
        // This screen joins province, city and district without spaces, while the standard form
        // separates them with spaces.
        assertEquals("北京市北京市朝阳区", text(sa, R.id.ed_fadiqu));
        ((EditText) sa.findViewById(R.id.ed_faaddress)).setText("朝阳北路101号");
        tap(sa.findViewById(R.id.bt_tijiao));
        // The address screen ends with result code 1016, and the test hands that same code to the
        // form.
        assertEquals(1016, shadowOf(sa).getResultCode());
        shadowOf(a).receiveResult(route, 1016, shadowOf(sa).getResultIntent());
        Stands.settle(300);
        // The form's address line is the region text followed directly by the detail.
        assertEquals("北京市北京市朝阳区朝阳北路101号", text(a, R.id.tv_send_address));
        // Only the leading 约 of this label is asserted.
        assertTrue(text(a, R.id.tv_titleloc).startsWith("约"));
        tap(a.findViewById(R.id.choose_GoodsName));
        Dialog g = ShadowDialog.getLatestDialog();
        ((EditText) g.findViewById(R.id.et_search)).setText("家电");
        RecyclerView found = g.findViewById(R.id.recycler_view2);
        assertTrue(Stands.until(() -> loaded(found), 10000));
        tap(Stands.shown(found, 0).findViewById(R.id.goods_content));
        tap(g.findViewById(R.id.tv_sure));
        ((EditText) a.findViewById(R.id.Et_weight)).setText("5");
        ((EditText) a.findViewById(R.id.Et_money_quick)).setText("3000");
        ((EditText) a.findViewById(R.id.Edit_deposit_quick)).setText("500");
        tap(a.findViewById(R.id.tv_save));
        JsonObject o = order(shadowOf(a).peekNextStartedActivity().getStringExtra("orderId"), token);
        assertEquals("1", o.get("isQuickly").getAsString());
        assertEquals("110105", o.getAsJsonObject("senderAddress").get("adcode").getAsString());
        assertEquals("440106", o.getAsJsonObject("receiverAddress").get("adcode").getAsString());
        // The entered 3000 and 500 are stored as 300000 and 50000, a factor of 100.
        assertEquals("300000", o.getAsJsonObject("goodsInfo").get("highestOffer").getAsString());
        assertEquals("50000", o.get("deposit").getAsString());
    }

    @Test
    public void quickFormAndAddressScreenRules() {
        shipper("13800001304");
        ShipmentActivity a = open(form(1));
        tap(a.findViewById(R.id.tv_save));
        // An empty quick form is rejected first for its missing addresses.
        assertEquals("请输入装卸货地址", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.lin_shipper_quick));
        SendAddressActivity sa = Robolectric.buildActivity(SendAddressActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        tap(sa.findViewById(R.id.bt_tijiao));
        // The address screen checks the loading region first and then, once that is set, the
        // unloading region.
        assertEquals("请选择装货所在地区", ShadowToast.getTextOfLatestToast());
        pickSide(sa, R.id.ed_fadiqu, "朝阳");
        tap(sa.findViewById(R.id.bt_tijiao));
        assertEquals("请选择卸货所在地区", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingAndUnloadingAddressesTakePlacesAndContacts() {
        String token = shipper("13800001305");
        ShipmentActivity a = open(form(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb7_qyList_closer).performClick();
        pickRegion(a, R.id.tv_stance_origin_city, "海淀");
        EditText detail = a.findViewById(R.id.tv_stance_origin_address);
        detail.setText("软件园");
        // Typing the detail raises a tip popup; originTipPopup and originTipList are read directly
        // from the activity.
        assertTrue(Stands.until(() -> a.originTipPopup.isShowing(), 10000));
        // A null view at position 0 selects the first tip, which replaces the typed text and
        // closes the popup.
        a.originTipList.performItemClick(null, 0, 0);
        assertEquals("中关村软件园", detail.getText().toString());
        assertFalse(a.originTipPopup.isShowing());
        // Confirming a contact makes the loading side's phone row visible with the number entered.
        tap(a.findViewById(R.id.tv_stance_origin_add));
        Dialog contact = ShadowDialog.getLatestDialog();
        ((EditText) contact.findViewById(R.id.et_name)).setText("王发货");
        ((EditText) contact.findViewById(R.id.et_phone)).setText("13912345678");
        tap(contact.findViewById(R.id.tv_confirm));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_stance_origin_phone).getVisibility());
        assertEquals("13912345678", text(a, R.id.tv_stance_origin_phone));
        // A detail address elsewhere than the chosen district is questioned when the field is left.
        pickRegion(a, R.id.tv_stance_destination_city, "浦东");
        EditText dest = a.findViewById(R.id.tv_stance_destination_address);
        // Focus is taken before the text and dropped after it, so clearFocus is a real focus
        // change.
        dest.requestFocus();
        dest.setText("广州塔");
        dest.clearFocus();
        // The checks skip an earlier dialog and any dialog that has no tv_message view.
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null, 3000));
        Dialog mismatch = ShadowDialog.getLatestDialog();
        assertEquals("已选省市区与详细地址不匹配，是否要修改？", ((TextView) mismatch.findViewById(R.id.tv_message)).getText().toString());
        tap(mismatch.findViewById(R.id.btn_positive));
        // Answering yes empties the detail so that a new one can be typed.
        assertEquals("", dest.getText().toString());
        dest.setText("陆家嘴金融中心");
        fillRest(a);
        JsonObject o = order(shadowOf(a).peekNextStartedActivity().getStringExtra("orderId"), token);
        JsonObject sender = o.getAsJsonObject("senderAddress");
        assertEquals("中关村软件园", sender.get("addressDetail").getAsString());
        assertEquals("王发货", sender.get("username").getAsString());
        assertEquals("13912345678", sender.get("phone").getAsString());
        assertEquals("陆家嘴金融中心", o.getAsJsonObject("receiverAddress").get("addressDetail").getAsString());
    }

    /** The rest of a standard order once the route is set: goods, weight, payer, pay method, load time; then posts it. */
    static void fillRest(ShipmentActivity a) {
        // Cement, 8, the receiver pays, and the receiver's pay method is chosen.
        goodsAndPay(a, "水泥", "8", R.id.rb_payer_shou, R.id.rb_shou);
        secondPage(a);
        tap(a.findViewById(R.id.tv_save));
    }

    /** Posts a standard cement order through the form, Beijing Chaoyang to Shanghai Pudong; answers its number. */
    static String postStandard() {
        ShipmentActivity a = open(form(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb7_qyList_closer).performClick();
        pickRegion(a, R.id.tv_stance_origin_city, "朝阳");
        pickRegion(a, R.id.tv_stance_destination_city, "浦东");
        fillRest(a);
        // Unlike the tests that peek, this takes the result intent off the queue.
        return shadowOf(a).getNextStartedActivity().getStringExtra("orderId");
    }

    /** The order's details as the list opens them, and the form one of its buttons starts. */
    static Intent fromDetails(String orderNo, int button) {
        // Status 0 opens the plain details screen, on which the edit and copy buttons are checked.
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("orderNo", orderNo).putExtra("status", 0)).setup().get();
        assertTrue(Stands.until(() -> orderNo.equals(text(d, R.id.tv_orderNo)), 5000));
        assertEquals(View.VISIBLE, d.findViewById(button).getVisibility());
        tap(d.findViewById(button));
        assertTrue(Stands.until(() -> shadowOf(d).peekNextStartedActivity() != null, 5000));
        // The details screen finishes itself once it has started the form.
        assertTrue(d.isFinishing());
        return shadowOf(d).getNextStartedActivity();
    }

    @Test
    public void anOrderEditedFromItsDetailsOpensFilledAndIsChangedOnTheBackend() {
        String token = shipper("13800001312");
        String orderNo = postStandard();
        Intent edit = fromDetails(orderNo, R.id.tv_order_update);
        // An edit carries TYPE updateOrder; the copy test checks that its intent has no TYPE and
        // carries the order number in BEAN.
        assertEquals("updateOrder", edit.getStringExtra("TYPE"));
        ShipmentActivity a = open(edit);
        assertEquals("水泥", text(a, R.id.choose_GoodsName));
        assertEquals("8", text(a, R.id.Et_weight));
        // the pay method chosen in its dialog (预付) comes back as the order's payerWay 1
        assertEquals("预付", text(a, R.id.choose_PayName));
        assertEquals("北京市 北京市 朝阳区", text(a, R.id.tv_stance_origin_city));
        // the quick form's address line stays hidden on the standard form
        assertFalse(a.findViewById(R.id.tv_send_address).isShown());
        assertEquals("整车", text(a, R.id.choose_Car));
        // tv_save reads 下一步 on the first page of an edit, 确认修改 on its second page, and 去发货 for a
        // copy.
        assertEquals("下一步", text(a, R.id.tv_save));
        ((EditText) a.findViewById(R.id.Et_weight)).setText("9");
        // A vehicle length and a loading service are added in their pickers.
        tap(a.findViewById(R.id.choose_Car));
        Dialog car = ShadowDialog.getLatestDialog();
        // Item 3 of the vehicle-length list is the one that ends as 9.6米.
        tapChild(car.findViewById(R.id.rv_cheliang), 3, R.id.cb_name);
        tap(car.findViewById(R.id.bt_commit));
        // The vehicle type and the chosen length are joined with a bar.
        assertEquals("整车|9.6米", text(a, R.id.choose_Car));
        tap(a.findViewById(R.id.choose_service));
        Dialog service = ShadowDialog.getLatestDialog();
        tap(Stands.shown(service.findViewById(R.id.tag_flexboxLayout), 0).findViewById(R.id.caoc));
        tap(service.findViewById(R.id.check_sure));
        assertEquals("司机装货", text(a, R.id.choose_service));
        secondPage(a);
        assertEquals("确认修改", text(a, R.id.tv_save));
        tap(a.findViewById(R.id.tv_save));
        // "订单修改成功！" shows for a moment, then the order's details open again.
        assertTrue(Stands.until(() -> shadowOf(a).peekNextStartedActivity() != null, 8000));
        Intent dd = shadowOf(a).getNextStartedActivity();
        assertEquals(orderNo, dd.getStringExtra("orderNo"));
        JsonObject o = order(orderNo, token);
        // The weight 9 entered in the form is stored as 9000.
        assertEquals("9000", o.getAsJsonObject("goodsInfo").get("goodsWeight").getAsString());
        assertEquals("9.6米", o.getAsJsonObject("vehicleRequirementsInfo").getAsJsonArray("tcarLengthList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("司机装货", o.getAsJsonObject("serviceRequirements").getAsJsonArray("loadUnloadRequireList").get(0).getAsJsonObject().get("name").getAsString());
        // One order is still listed under statuses 0 and 10, so the edit changed the existing
        // order instead of adding a new one.
        assertEquals(1, json("GET", "order/public/order/list?status=0,10&currentPage=1&pageSize=30", null, token)
                .getAsJsonObject("result").get("total").getAsInt());
    }

    @Test
    public void aCopyOfAnOrderIsPostedAsANewOne() {
        String token = shipper("13800001313");
        String orderNo = postStandard();
        Intent again = fromDetails(orderNo, R.id.tv_order_again);
        assertEquals(orderNo, again.getStringExtra("BEAN"));
        assertEquals(null, again.getStringExtra("TYPE"));
        ShipmentActivity a = open(again);
        assertEquals("水泥", text(a, R.id.choose_GoodsName));
        assertEquals("上海市 上海市 浦东新区", text(a, R.id.tv_stance_destination_city));
        // The copy's save button reads the same as for a new order.
        assertEquals("去发货", text(a, R.id.tv_save));
        secondPage(a);
        tap(a.findViewById(R.id.tv_save));
        assertTrue(Stands.until(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        String copy = shadowOf(a).peekNextStartedActivity().getStringExtra("orderId");
        // Posting the copy gives a new number, while the content matches the original.
        assertFalse(orderNo.equals(copy));
        assertEquals("水泥", order(copy, token).getAsJsonObject("goodsInfo").get("goodsName").getAsString());
        assertEquals("310115", order(copy, token).getAsJsonObject("receiverAddress").get("adcode").getAsString());
    }

    @Test
    public void pastedTextFillsTheSideChosenInTheRecognitionDialog() {
        shipper("13800001306");
        ShipmentActivity a = open(form(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb7_qyList_closer).performClick();
        EditText paste = a.findViewById(R.id.et_addrcopy);
        tap(a.findViewById(R.id.tv_addrRecognize));
        assertEquals("请输入需要识别的地址信息", ShadowToast.getTextOfLatestToast());
        paste.setText("上海");
        tap(a.findViewById(R.id.tv_addrRecognize));
        // The two-character text is rejected as too short, after the empty one was rejected as
        // missing.
        assertEquals("内容过短,无法进行识别", ShadowToast.getTextOfLatestToast());
        paste.setText("李四 13912345678 上海市浦东新区世纪大道100号");
        tap(a.findViewById(R.id.tv_addrRecognize));
        Dialog ai = ShadowDialog.getLatestDialog();
        // tv_left puts the recognised name, phone and region on the loading side, closes the
        // dialog and empties the paste field.
        tap(ai.findViewById(R.id.tv_left));
        assertFalse(ai.isShowing());
        assertEquals("上海市 上海市 浦东新区", text(a, R.id.tv_stance_origin_city));
        assertEquals("李四", text(a, R.id.tv_stance_origin_name));
        assertEquals("13912345678", text(a, R.id.tv_stance_origin_phone));
        assertEquals("", paste.getText().toString());
        // An address edited in the dialog is recognised again and goes to the receiver's side.
        paste.setText("王五 13800001399 北京市朝阳区朝阳北路101号");
        tap(a.findViewById(R.id.tv_addrRecognize));
        ai = ShadowDialog.getLatestDialog();
        ((EditText) ai.findViewById(R.id.tv_address)).setText("北京市海淀区东北旺西路8号");
        tap(ai.findViewById(R.id.tv_right));
        assertEquals("北京市 北京市 海淀区", text(a, R.id.tv_stance_destination_city));
        assertEquals("王五", text(a, R.id.tv_stance_destination_name));
        assertEquals("110108", a.destAddress.getAdcode());
    }

    @Test
    public void quoteByWeightShowsTheTaxBreakdownOnBothScreens() {
        // Logs in without shipper, because this identity also carries company fields and a
        // registration status.
        String token = Stands.login("13800001307");
        json("POST", "user/user/save/idCardInfo", "{\"idCardName\":\"张三\",\"idCardNumber\":\"11010519491231002X\","
                + "\"companyName\":\"示例物流有限公司\",\"creditCode\":\"91110105MA00000012\",\"registrationStatus\":\"2\"}", token);
        ShipmentActivity a = open(form(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb7_qyList_closer).performClick();
        tap(a.findViewById(R.id.lin_invoice));
        Dialog invoice = ShadowDialog.getLatestDialog();
        tap(invoice.findViewById(R.id.ll_invoice_no));
        tap(invoice.findViewById(R.id.tv_invoice_add_ok));
        assertEquals("要发票", text(a, R.id.tv_invoice));
        tap(a.findViewById(R.id.Et_moneyInvoice));
        // The quote field asks first for a settlement method and then, as the next toast shows,
        // for the tax choice.
        assertEquals("请先选择结算方式", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.choose_taxName));
        Dialog tax = ShadowDialog.getLatestDialog();
        tap(tax.findViewById(R.id.rb_dg));
        tap(tax.findViewById(R.id.tv_sure));
        tap(a.findViewById(R.id.Et_moneyInvoice));
        assertEquals("请先选择是否含税", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.rb_tax_have));
        tap(a.findViewById(R.id.Et_moneyInvoice));
        Intent quote = shadowOf(a).getNextStartedActivity();
        // Both of the choices just made reach the quote screen as the string 1.
        assertEquals("1", quote.getStringExtra("taxHave"));
        assertEquals("1", quote.getStringExtra("taxName"));
        QuotePriceActivity q = Robolectric.buildActivity(QuotePriceActivity.class, quote).setup().get();
        // radio_t2 with 10 and 800 gives a total of 10 times 800, that is 8,000.
        tap(q.findViewById(R.id.radio_t2));
        ((EditText) q.findViewById(R.id.ed_setdun)).setText("10");
        ((EditText) q.findViewById(R.id.Et_money_dun)).setText("800");
        // The total is computed after the input, so the test waits until it is neither empty nor
        // 0.00.
        assertTrue(Stands.until(() -> text(q, R.id.tv_total_payment).length() > 0 && !text(q, R.id.tv_total_payment).equals("0.00"), 10000));
        // Tax included: 8000 paid, of which the tax is taken off what reaches the driver.
        assertEquals("8,000.00", text(q, R.id.tv_total_payment));
        // The two parts add back to the total: 7,339.45 plus 660.55 is 8,000.00.
        assertEquals("660.55", text(q, R.id.tv_tax_deduction_amount));
        assertEquals("7,339.45", text(q, R.id.tv_actual_arrival_amount));
        tap(q.findViewById(R.id.cb_receipt_deposit));
        tap(q.findViewById(R.id.btn_sign));
        // Ticking the receipt deposit without an amount blocks signing; unticking it again lets
        // btn_sign end the screen with code 1011.
        assertEquals("请输入回单押金", ShadowToast.getTextOfLatestToast());
        tap(q.findViewById(R.id.cb_receipt_deposit));
        tap(q.findViewById(R.id.btn_sign));
        assertEquals(1011, shadowOf(q).getResultCode());
        shadowOf(a).receiveResult(quote, 1011, shadowOf(q).getResultIntent());
        assertTrue(Stands.until(() -> a.findViewById(R.id.lin_bottom_mxpop).getVisibility() == View.VISIBLE, 10000));
        assertEquals("10", text(a, R.id.Et_weight));
        // Back on the form the total reads 8,000, without decimals, while the breakdown keeps two
        // decimals.
        assertEquals("8,000", text(a, R.id.Et_moneyInvoice));
        assertEquals("8,000", text(a, R.id.tv_bottom_zfmoney));
        assertEquals("7,339.45", text(a, R.id.tv_bottom_dcmoney));
        assertEquals("660.55", text(a, R.id.tv_bottom_sfmoney));
    }

    @Test
    public void theInvoiceDialogAsksForAChoiceBeforeItsOk() {
        shipper("13800001314");
        // the backend is held, so the account's invoice default has not arrived when the dialog opens: nothing is chosen in it
        synchronized (ReflectionHelpers.getField(Stands.backend(), "store")) {
            ShipmentActivity a = Robolectric.buildActivity(ShipmentActivity.class, form(0)).setup().get();
            tap(a.findViewById(R.id.lin_invoice));
            Dialog invoice = ShadowDialog.getLatestDialog();
            tap(invoice.findViewById(R.id.tv_invoice_add_ok));
            // With nothing chosen, OK only shows a toast and leaves the dialog open.
            assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
            assertTrue(invoice.isShowing());
        }
    }

    @Test
    public void cargoPhotosAreUploadedAndGoWithTheOrder() throws Exception {
        String token = shipper("13800001308");
        ShipmentActivity a = open(form(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb7_qyList_closer).performClick();
        RecyclerView grid = a.findViewById(R.id.rvImage);
        // Both permissions are granted before the tap so that the grid's add tile opens the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        tap(Stands.shown(grid, 0).findViewById(R.id.mImage));
        Intent picker = shadowOf(a).getNextStartedActivity();
        // The picker is started with a limit of three images.
        assertEquals(3, picker.getIntExtra("max_select_count", 0));
        ArrayList<String> chosen = new ArrayList<>();
        for (String name : new String[]{"cargo1.jpg", "cargo2.jpg"}) {
            File f = new File(a.getCacheDir(), name);
            // Each file holds the text jpeg followed by its name, which the download below checks.
            Files.write(f.toPath(), ("jpeg " + name).getBytes(StandardCharsets.UTF_8));
            chosen.add(f.getAbsolutePath());
        }
        // Answers the picker as it would return, with the chosen paths under select_result.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // photoUrls grows as each upload answers, so the test waits for two.
        assertTrue(Stands.until(() -> a.photoUrls.size() == 2, 5000));
        // With two photos chosen and a limit of three, the grid holds three items.
        assertEquals(3, grid.getAdapter().getItemCount());
        HttpURLConnection c = (HttpURLConnection) new URL(a.photoUrls.get(0)).openConnection();
        // The first URL serves back the bytes that were uploaded.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).startsWith("jpeg cargo"));
        pickRegion(a, R.id.tv_stance_origin_city, "朝阳");
        pickRegion(a, R.id.tv_stance_destination_city, "浦东");
        fillRest(a);
        JsonObject o = order(shadowOf(a).peekNextStartedActivity().getStringExtra("orderId"), token);
        assertEquals(2, o.getAsJsonObject("goodsInfo").getAsJsonArray("photosUrls").size());
    }

    @Test
    public void marginIsAskedForAfterPostingAndThePathGoesOnAsChosen() {
        String token = shipper("13800001309");
        ShipmentActivity a = open(form(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb7_qyList_closer).performClick();
        pickRegion(a, R.id.tv_stance_origin_city, "朝阳");
        pickRegion(a, R.id.tv_stance_destination_city, "浦东");
        tap(a.findViewById(R.id.choose_GoodsName));
        Dialog g = ShadowDialog.getLatestDialog();
        ((EditText) g.findViewById(R.id.et_search)).setText("建材");
        RecyclerView found = g.findViewById(R.id.recycler_view2);
        assertTrue(Stands.until(() -> loaded(found), 10000));
        tap(Stands.shown(found, 0).findViewById(R.id.goods_content));
        tap(g.findViewById(R.id.tv_sure));
        ((EditText) a.findViewById(R.id.Et_weight)).setText("6");
        tap(a.findViewById(R.id.rb_payer_fa));
        tap(a.findViewById(R.id.choose_PayName));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog is titled for a vehicle deposit in this flow.
        assertEquals("押车保证金", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
        tap(pay.findViewById(R.id.rb_fa));
        // Ticking cb_pay is what makes the stored order carry isMargin 1.
        tap(pay.findViewById(R.id.cb_pay));
        tap(pay.findViewById(R.id.bt_copy));
        secondPage(a);
        tap(a.findViewById(R.id.tv_save));
        // WeChat is not on this phone: the payment ends unpaid and the result screen opens anyway.
        assertTrue(Stands.until(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        // The failed payment's toast shows before the result screen opens.
        assertEquals("支付失败!", ShadowToast.getTextOfLatestToast());
        String orderNo = shadowOf(a).peekNextStartedActivity().getStringExtra("orderId");
        JsonObject o = order(orderNo, token);
        assertEquals("1", o.get("isMargin").getAsString());
        answerResult(a, R.id.bt_old_order);
        // bt_old_order keeps this form open, showing lin_create_one and the 去发货 label.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_create_one).getVisibility());
        assertEquals("去发货", text(a, R.id.tv_save));
        // "Post another" from the result screen starts a fresh form of the same kind.
        secondPage(a);
        tap(a.findViewById(R.id.tv_save));
        assertTrue(Stands.until(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        answerResult(a, R.id.bt_order);
        // bt_order starts a fresh standard form, with cratetype 0, and finishes this one.
        Intent fresh = shadowOf(a).getNextStartedActivity();
        assertEquals(ShipmentActivity.class.getName(), fresh.getComponent().getClassName());
        assertEquals(0, fresh.getIntExtra("cratetype", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aDriverFoundByPhoneIsAssignedTheOrder() {
        String token = shipper("13800001310");
        ShipmentActivity a = open(form(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.rb7_qyList_closer).performClick();
        pickRegion(a, R.id.tv_stance_origin_city, "天河");
        pickRegion(a, R.id.tv_stance_destination_city, "南山");
        fillFirstPageGoods(a);
        secondPage(a);
        tap(a.findViewById(R.id.bt_assigned));
        Dialog driver = ShadowDialog.getLatestDialog();
        ((EditText) driver.findViewById(R.id.ed_search)).setText("1390000");
        tap(driver.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) driver.findViewById(R.id.ed_search)).setText("13900000002");
        tap(driver.findViewById(R.id.tv_confirm));
        assertEquals("李师傅", ((TextView) driver.findViewById(R.id.tv_carname)).getText().toString());
        // A found driver's name is shown, and the confirm button switches to posting the order;
        // the next tap posts it assigned to that phone.
        assertEquals("确认下单", ((TextView) driver.findViewById(R.id.tv_confirm)).getText().toString());
        tap(driver.findViewById(R.id.tv_confirm));
        assertTrue(Stands.until(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        JsonObject o = order(shadowOf(a).peekNextStartedActivity().getStringExtra("orderId"), token);
        assertEquals("13900000002", o.get("specifiedDriverPhone").getAsString());
    }

    static void fillFirstPageGoods(ShipmentActivity a) {
        // Furniture, 3, with the same payer and pay method as fillFirstPage.
        goodsAndPay(a, "家具", "3", R.id.rb_payer_fa, R.id.rb_fa);
    }

    /** Goods found by a search, the weight, the payer and the pay method chosen in its dialog. */
    static void goodsAndPay(ShipmentActivity a, String search, String weight, int payer, int way) {
        tap(a.findViewById(R.id.choose_GoodsName));
        Dialog g = ShadowDialog.getLatestDialog();
        ((EditText) g.findViewById(R.id.et_search)).setText(search);
        RecyclerView found = g.findViewById(R.id.recycler_view2);
        assertTrue(Stands.until(() -> loaded(found), 10000));
        // The first goods item found is chosen.
        tap(Stands.shown(found, 0).findViewById(R.id.goods_content));
        tap(g.findViewById(R.id.tv_sure));
        ((EditText) a.findViewById(R.id.Et_weight)).setText(weight);
        tap(a.findViewById(payer));
        tap(a.findViewById(R.id.choose_PayName));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(way));
        // bt_copy closes the pay dialog with the method chosen in it.
        tap(pay.findViewById(R.id.bt_copy));
    }

    @Test
    public void aSupplyContractChosenLevelByLevelIsBoundToTheOrder() {
        String token = shipper("13800001311");
        ShipmentActivity a = open(form(0));
        // The supply-contract dialog is already showing when the form opens.
        Dialog rel = ShadowDialog.getLatestDialog();
        tap(rel.findViewById(R.id.ed_updata));
        // Submitting before any choice only shows a toast asking to check the partner company.
        assertEquals("请检查合作企业", ShadowToast.getTextOfLatestToast());
        ((EditText) rel.findViewById(R.id.qy_name_edit)).setText("华东");
        RecyclerView companies = rel.findViewById(R.id.r7_qyList_rv);
        assertTrue(Stands.until(() -> loaded(companies), 10000));
        // The company, the project and the contract are each searched by text and picked in that
        // order; each list fills after the level above it has been chosen.
        tapChild(companies, 0, R.id.caoc);
        ((EditText) rel.findViewById(R.id.qy_xm_edit)).setText("浦东");
        RecyclerView projects = rel.findViewById(R.id.rv7_qyList_qyxm);
        assertTrue(Stands.until(() -> loaded(projects), 10000));
        tapChild(projects, 0, R.id.caoc);
        ((EditText) rel.findViewById(R.id.qy_ht_edit)).setText("水泥");
        RecyclerView contracts = rel.findViewById(R.id.rv7_qyList_qyht);
        Stands.settle(1000);
        assertTrue(Stands.until(() -> loaded(contracts), 10000));
        tapChild(contracts, 0, R.id.caoc);
        tap(rel.findViewById(R.id.ed_updata));
        assertFalse(rel.isShowing());
        // After submit the form shows the chosen contract and project names, and the related
        // button reads 修改.
        assertEquals("水泥供应合同2024-02", text(a, R.id.tv_related_xm));
        assertEquals("浦东新区安置房项目", text(a, R.id.tv_related_qy));
        assertEquals("修改", text(a, R.id.tv_related_change));
        pickRegion(a, R.id.tv_stance_origin_city, "西湖");
        pickRegion(a, R.id.tv_stance_destination_city, "徐汇");
        fillRest(a);
        JsonObject o = order(shadowOf(a).peekNextStartedActivity().getStringExtra("orderId"), token);
        // The contract chosen in the dialog is bound to the posted order as contract K2.
        assertEquals("K2", o.getAsJsonArray("bindContractList").get(0).getAsJsonObject().get("contractId").getAsString());
    }
}
