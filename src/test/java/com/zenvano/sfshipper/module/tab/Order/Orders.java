package com.zenvano.sfshipper.module.tab.Order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.util.XUtil;

import java.time.Duration;

/** Orders on the backend stand-in for the order screens' tests: a certified shipper, its orders and the driver's moves. */
public final class Orders {
    private Orders() {
    }

    /** Logs the phone in and certifies its identity, as a shipper must be to publish orders; answers the token. */
    public static String shipper(String phone) {
        String token = Stands.login(phone);
        json("POST", "user/user/save/idCardInfo", "{\"idCardName\":\"张三\",\"idCardNumber\":\"11010519491231002X\"}", token);
        return token;
    }

    /** Publishes an order from Beijing Chaoyang to Shanghai Pudong; extra is more JSON members (may be empty). */
    public static String create(String token, String extra) {
        String body = "{\"senderAddress\":{\"adcode\":\"110105\",\"phone\":\"13800000001\",\"username\":\"发货人\",\"addressDetail\":\"朝阳北路101号\","
                + "\"longitude\":\"116.5183\",\"latitude\":\"39.9242\"},\"receiverAddress\":{\"adcode\":\"310115\",\"phone\":\"13800000002\","
                + "\"username\":\"收货人\",\"addressDetail\":\"世纪大道100号\",\"longitude\":\"121.5055\",\"latitude\":\"31.2353\"},"
                + "\"goodsInfo\":{\"goodsName\":\"钢材\",\"goodsWeight\":\"5000\",\"highestOffer\":\"300000\"},\"orderContactName\":\"联系人\","
                + "\"orderContactPhone\":\"13800000003\"" + (extra.isEmpty() ? "" : "," + extra) + "}";
        return json("POST", "order/public/create", body, token).get("result").getAsString();
    }

    /** Plays the driver through the backend's test hook: form is e.g. "action=accept&phone=13900000001". */
    public static JsonObject driver(String orderNo, String form) {
        return Stands.call("POST", "stub/driver", "orderNo=" + orderNo + "&" + form, null);
    }

    public static JsonObject json(String method, String path, String body, String token) {
        return Stands.json(method, path, JsonParser.parseString(body), token);
    }

    /**
     * A finger's tap: the app drops taps within a second of the last one (XUtil keeps that time across
     * tests while the test clock starts over), so the clock moves on first; what the tap posts runs after it.
     */
    public static void tap(View v) {
        try {
            for (String f : new String[]{"sLastClick", "sLastUp"}) {
                java.lang.reflect.Field last = XUtil.class.getDeclaredField(f);
                last.setAccessible(true);
                last.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
