package com.zenvano.sfshipper.module.pay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.Backdoor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.XUtil;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Orders and money for the issue-14 tests, set up through the backend stand-in as the app and the driver would. */
public final class Money {
    public static final String PWD = "123456";

    private Money() {
    }

    /** Calls the backend with a JSON body. */
    public static JsonObject json(String path, JsonObject body, String token) {
        return Stands.json(path, body, token);
    }

    /** Logs the phone in, verifies its identity (as an enterprise owner when company) and sets the pay password. */
    public static String user(String phone, boolean company) {
        return user(phone, company ? 2 : 0, true);
    }

    /** As above for a registration role (0 person, 1 sole trader, 2 enterprise); legal tells whether the legal person's ID is on file. */
    public static String user(String phone, int role, boolean legal) {
        String token = Stands.login(phone);
        JsonObject id = new JsonObject();
        id.addProperty("idCardName", "张三");
        id.addProperty("idCardNumber", "11010519491231002X");
        id.addProperty("registrationStatus", String.valueOf(role));
        if (role > 0) {
            id.addProperty("companyName", "测试物流有限公司");
            id.addProperty("creditCode", "91110000MA01ABCD1M");
        }
        if (legal) id.addProperty("legalIdCardNumber", "11010519491231002X");
        json("user/user/save/idCardInfo", id, token);
        Stands.call("POST", "user/account/sendMessageCode", "phone=" + phone, token);
        String code = Backdoor.smsCode(Stands.backend(), phone);
        Stands.call("POST", "user/account/setPassword", "phone=" + phone + "&messageCode=" + code + "&password=" + MD5Util.makeMD5(code(PWD)), token);
        return token;
    }

    /** Posts an order of 500 yuan (or unpriced) paid by the sender, with any further fields; returns its number. */
    public static String order(String token, boolean priced, boolean invoice, String... more) {
        JsonObject co = JsonParser.parseString("{\"senderAddress\":{\"adcode\":\"110105\",\"addressDetail\":\"朝阳路1号\",\"username\":\"王发\","
                + "\"phone\":\"13912340001\",\"longitude\":\"116.44\",\"latitude\":\"39.92\"},\"receiverAddress\":{\"adcode\":\"310115\","
                + "\"addressDetail\":\"世纪大道100号\",\"username\":\"李收\",\"phone\":\"13912340002\",\"longitude\":\"121.54\",\"latitude\":\"31.22\"},"
                + "\"goodsInfo\":{\"goodsName\":\"钢材\",\"goodsWeight\":\"10000\"},\"planLoadDate\":\"2099-01-01\",\"planLoadTime\":\"08:00\","
                + "\"payerType\":\"1\",\"payerWay\":\"1\",\"payType\":\"0\",\"quoteCode\":\"1\",\"isQuickly\":\"0\"}").getAsJsonObject();
        co.addProperty("isPrice", priced ? "1" : "0");
        co.addProperty("haveInvoice", invoice ? "1" : "0");
        if (priced) {
            co.addProperty("price", "50000");
            co.getAsJsonObject("goodsInfo").addProperty("highestOffer", "50000");
        }
        for (int i = 0; i + 1 < more.length; i += 2) co.addProperty(more[i], more[i + 1]);
        return json("order/public/create", co, token).get("result").getAsString();
    }

    /** Plays the driver on an order (accept, status, photo, ...). */
    public static JsonObject driver(String orderNo, String form) {
        return Stands.call("POST", "stub/driver", "orderNo=" + orderNo + "&" + form, null);
    }

    public static JsonObject info(String orderNo, String token) {
        return Stands.call("GET", "order/public/info?orderNo=" + orderNo, null, token).getAsJsonObject("result");
    }

    /** The pay password as long as the dialog's code view has cells. */
    public static String code(String pwd) {
        View v = View.inflate(RuntimeEnvironment.getApplication(), R.layout.view_dialog_pwd, null).findViewById(R.id.pwd);
        return pwd.substring(0, ((ViewGroup) v).getChildCount());
    }

    /** Taps a view as a person would, seconds after the last tap, and lets the main looper run. */
    public static void tap(View v) {
        // XUtil's tap guard keeps the last tap time in statics that outlive each test's clock
        try {
            for (String f : new String[]{"sLastClick", "sLastUp"}) {
                Field x = XUtil.class.getDeclaredField(f);
                x.setAccessible(true);
                x.setLong(null, SystemClock.elapsedRealtime() - 5000);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a code into a VerificationCodeView, one digit per cell. */
    public static void type(View vcv, String code) {
        ViewGroup g = (ViewGroup) vcv;
        for (int i = 0; i < g.getChildCount() && i < code.length(); i++) {
            ((EditText) g.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }
}
