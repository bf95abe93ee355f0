package com.zenvano.sfshipper.module.deposit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.util.MD5Util;


import backend.Backdoor;

/** Puts a user's wallet into the states the wallet jobs start from, through the backend's own endpoints. */
public final class Wallets {
    public static final String PIN = "123456";

    private Wallets() {
    }

    public static JsonObject json(String path, String body, String token) {
        return Stands.json("POST", path, JsonParser.parseString(body), token);
    }

    /** Identity uploaded (and a company certified when asked), pay password set to PIN. */
    public static void ready(String token, String phone, boolean company) {
        json("user/user/save/idCardInfo", "{\"idCardName\":\"张三\",\"idCardNumber\":\"11010519491231002X\""
                + (company ? ",\"registrationStatus\":\"2\",\"companyName\":\"闽运物流有限公司\",\"creditCode\":\"91350100M000100Y43\"" : "") + "}", token);
        Stands.call("POST", "user/account/sendMessageCode", "phone=" + phone, token);
        String code = Backdoor.smsCode(Stands.backend(), phone);
        Stands.call("POST", "user/account/setPassword", "phone=" + phone + "&messageCode=" + code + "&password=" + MD5Util.makeMD5(PIN), token);
    }

    public static JsonObject topup(String phone, long fen, boolean company) {
        return Stands.call("POST", "stub/topup", "phone=" + phone + "&amount=" + fen + (company ? "&target=company" : ""), null);
    }

    public static String order(String token, long freight, String more) {
        return json("order/public/create", "{\"senderAddress\":{\"adcode\":\"110105\",\"addressDetail\":\"建国路1号\"},"
                + "\"receiverAddress\":{\"adcode\":\"310115\",\"addressDetail\":\"世纪大道8号\"},\"isPrice\":\"1\"" + more
                + ",\"goodsInfo\":{\"goodsName\":\"钢材\",\"goodsWeight\":\"10\",\"highestOffer\":\"" + freight + "\"}}", token)
                .get("result").getAsString();
    }

    /** A freight paid from the balance and then cancelled: it comes back frozen. */
    public static String frozenOrder(String token, long freight) {
        String no = order(token, freight, "");
        Stands.call("POST", "order/payment/payByBalance", "orderNo=" + no + "&type=1&amount=" + freight + "&password=" + MD5Util.makeMD5(PIN), token);
        Stands.call("POST", "order/public/cancel", "orderNo=" + no, token);
        return no;
    }

    public static JsonObject wallet(String token) {
        return Stands.call("POST", "user/account/selectAccountTotal", "", token).getAsJsonObject("result");
    }

    /** A row's child view, the list laid out first so the row holds its position. */
    public static View row(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Types the digits into the code cells of a password view, one a cell. */
    public static void typePin(View codeView) {
        ViewGroup g = (ViewGroup) codeView;
        for (int i = 0; i < g.getChildCount(); i++) {
            ((EditText) g.getChildAt(i)).setText(String.valueOf(PIN.charAt(i)));
        }
    }
}
