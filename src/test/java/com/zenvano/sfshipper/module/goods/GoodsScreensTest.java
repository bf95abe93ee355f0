/*
 * Exercises two goods screens, each built directly: the load-time change screen, started with the
 * order extras it reads, and the goods-name search. For the load-time screen, the picker and
 * submit are checked against what the backend then stores for the order. The goods-name search
 * hands its pick back to the caller. Orders.shipper and Orders.create give each load-time test a
 * fresh shipper token and its own order. That same token is then used to read the order back from
 * the backend's order endpoints.
 */
package com.zenvano.sfshipper.module.goods;

import static com.zenvano.sfshipper.Stands.tap;
import static com.zenvano.sfshipper.module.address.AddressSteps.data;
import static com.zenvano.sfshipper.module.address.AddressSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.tab.Order.Orders;
import com.zenvano.sfshipper.util.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoodsScreensTest {

    /** Nothing in the app opens the load-time screen; it is started with the extras it reads. */
    @Test
    public void aNewLoadingTimeIsProposedForTheOrder() {
        String token = Orders.shipper("13800001331");
        // The order is created with an empty second argument, and it starts at status 0, which the
        // second test relies on.
        String orderNo = Orders.create(token, "");
        // The key "orderNO" keeps its mixed case, since Bundle keys are matched exactly.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), UpdateTimeActivity.class)
                .putExtra("orderNO", orderNo).putExtra("messageId", "M1");
        UpdateTimeActivity a = Robolectric.buildActivity(UpdateTimeActivity.class, it).setup().get();
        assertEquals("修改装货时间", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        tap(a.findViewById(R.id.button2));
        // Tapping button2 opens the picker as a dialog that holds a day list and a time list.
        // ShadowDialog is how the test reaches it.
        Dialog picker = ShadowDialog.getLatestDialog();
        // "今天或明天" loads tomorrow and keeps today as the earlier choice.
        tap(Stands.shown(picker.findViewById(R.id.dayList), 1).findViewById(R.id.average_distmatr));
        // Picking a time closes the picker. button2 then shows the earlier day and the load day
        // joined by 至, here today then tomorrow.
        tap(Stands.shown(picker.findViewById(R.id.timeList), 0).findViewById(R.id.average_distmatr));
        assertFalse(picker.isShowing());
        // getDayStrYMD takes an offset in days from today, so 0 and 1 give the two dates the
        // chosen day row stands for.
        String today = CalendarUtil.getDayStrYMD(0), tomorrow = CalendarUtil.getDayStrYMD(1);
        assertEquals(today + "至" + tomorrow, ((TextView) a.findViewById(R.id.button2)).getText().toString());
        tap(a.findViewById(R.id.begin_commit));
        // until polls for up to 5000 ms. The screen finishes itself once the change has gone
        // through.
        assertTrue(Stands.until(a::isFinishing, 5000));
        JsonObject o = Stands.call("GET", "order/public/selectUpdateOrder?orderNo=" + orderNo, null, token).getAsJsonObject("result");
        assertEquals(tomorrow, o.get("planLoadDate").getAsString());
        assertEquals(today, o.get("planLoadDateBef").getAsString());
        // Only the date moves: the time of day before and after the change is the same.
        assertEquals(o.get("planLoadTime").getAsString(), o.get("planLoadTimeBef").getAsString());
    }

    /** Submitting without a picked time sends nothing (the backend would take it as agreeing to the driver's cancel). */
    @Test
    public void aLoadingTimeMustBePickedBeforeSubmitting() {
        String token = Orders.shipper("13800001333");
        String orderNo = Orders.create(token, "");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), UpdateTimeActivity.class)
                .putExtra("orderNO", orderNo).putExtra("messageId", "M2");
        UpdateTimeActivity a = Robolectric.buildActivity(UpdateTimeActivity.class, it).setup().get();
        tap(a.findViewById(R.id.begin_commit));
        assertEquals("请选择装货时间", ShadowToast.getTextOfLatestToast());
        // Waiting 5000 ms leaves time for any request to reach the backend, so the unchanged
        // status 0 below shows that nothing was sent.
        Stands.settle(5000);
        assertFalse(a.isFinishing());
        JsonObject o = Stands.call("GET", "order/public/info?orderNo=" + orderNo, null, token).getAsJsonObject("result");
        assertEquals(0, o.get("status").getAsInt());
    }

    /** Nothing in the app opens the goods-name search screen either; it answers its caller with result 1001. */
    @Test
    public void aGoodsNameIsSearchedAndChosen() {
        Stands.login("13800001332");
        // Launched with no extras; the screen only needs a logged-in user.
        GoodsNameActivity a = Robolectric.buildActivity(GoodsNameActivity.class).setup().get();
        tap(a.findViewById(R.id.tv_sumbit));
        // An empty query is refused with a toast before any search is made.
        assertEquals("请输入货物名称", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_query)).setText("钢");
        // Typing hides id_flowlayout at once, while the results list is filled from the backend
        // later, hence the poll on the adapter data.
        assertEquals(View.GONE, a.findViewById(R.id.id_flowlayout).getVisibility());
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertTrue(Stands.until(() -> !data(rv).isEmpty(), 5000));
        TextView first = row(rv, 0).findViewById(R.id.tv_name);
        assertEquals("钢材", first.getText().toString());
        // Tapping a row's name sets result 1001, puts the name under "result" and its id under
        // "resultID", then finishes the screen.
        tap(first);
        assertEquals(1001, shadowOf(a).getResultCode());
        assertEquals("钢材", shadowOf(a).getResultIntent().getStringExtra("result"));
        assertEquals("G1", shadowOf(a).getResultIntent().getStringExtra("resultID"));
        assertTrue(a.isFinishing());
    }
}
