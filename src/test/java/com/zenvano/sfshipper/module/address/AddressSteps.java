package com.zenvano.sfshipper.module.address;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Steps the address and invoice tests share: list rows, the region picker as the app runs it, seeded data. */
public final class AddressSteps {
    private AddressSteps() {
    }

    /** The data a BRVAH list shows (empty while only its empty view is there). */
    public static List<?> data(RecyclerView rv) {
        return rv.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Lays the list out on a phone-sized screen and answers row i. */
    public static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Runs the region picker the caller started: searches the key, taps the first hit; answers [resultCode, data]. */
    public static Object[] searchRegion(Activity caller, String key) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        ActivityController<AdcodeActivity> c = Robolectric.buildActivity(AdcodeActivity.class, started).setup();
        AdcodeActivity a = c.get();
        ((EditText) a.findViewById(R.id.filter_edit)).setText(key);
        RecyclerView list = a.findViewById(R.id.sortListView);
        Stands.until(() -> !data(list).isEmpty(), 5000);
        Stands.tap(row(list, 0).findViewById(R.id.title));
        return done(c, caller, started);
    }

    /** Hands a finished screen's result to its caller as the system does, and closes the screen. */
    public static <T extends Activity> Object[] done(ActivityController<T> c, Activity caller, Intent started) {
        T a = c.get();
        int code = shadowOf(a).getResultCode();
        Intent data = shadowOf(a).getResultIntent();
        c.pause().stop().destroy();
        if (caller != null) {
            shadowOf(caller).receiveResult(started, code, data);
        }
        return new Object[]{code, data};
    }

    /** An address body: nameKey is addressContact for the address book, contactName for invoice addresses. */
    public static JsonObject contact(String nameKey, String name, String phone, String adcode, String detail) {
        JsonObject j = new JsonObject();
        j.addProperty(nameKey, name);
        j.addProperty("contactNumber", phone);
        j.addProperty("adcode", adcode);
        j.addProperty("detailAddress", detail);
        return j;
    }

    /** Completes the identity (with a company when one is named) and places an order worth 3000 yuan; answers its number. */
    public static String order(String token, String company) {
        JsonObject id = new JsonObject();
        id.addProperty("idCardName", "周九");
        id.addProperty("idCardNumber", "44030519900101123X");
        if (company != null) {
            id.addProperty("registrationStatus", "2");
            id.addProperty("companyName", company);
            id.addProperty("creditCode", "91440300MA5F00001A");
        }
        Stands.json("POST", "user/user/save/idCardInfo", id, token);
        JsonObject o = new JsonObject(), goods = new JsonObject();
        o.add("senderAddress", contact("addressContact", "周九", "13900000000", "440305", "高新南十道8号"));
        o.add("receiverAddress", contact("addressContact", "吴十", "13900000001", "310115", "世纪大道100号"));
        goods.addProperty("goodsName", "钢材");
        goods.addProperty("goodsWeight", "10");
        goods.addProperty("highestOffer", "300000");
        o.add("goodsInfo", goods);
        return Stands.json("POST", "order/public/create", o, token).get("result").getAsString();
    }
}
