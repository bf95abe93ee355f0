/*
 * Drives the special-line route list against six backend routes. The origin and destination
 * pop-ups narrow the list by province and city rows. A row's order button, or the details screen's
 * submit, starts SendAddressActivity with linetype 2, and booking there hands both addresses to
 * the main tabs. Adapter data and row views come from AddressSteps.data and AddressSteps.row, and
 * each list change is awaited with Stands.until rather than read at once.
 */
package com.zenvano.sfshipper.module.specialLineOrder;

import static com.zenvano.sfshipper.Stands.tap;
import static com.zenvano.sfshipper.module.address.AddressSteps.data;
import static com.zenvano.sfshipper.module.address.AddressSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.beans.response.SpecialLineOrder;
import com.zenvano.sfshipper.module.address.AddressSteps;
import com.zenvano.sfshipper.module.address.send.SendAddressActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecialLineOrderTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Casts item i of the list's adapter data to the route bean, so fields such as distance can be
     * compared with what a screen shows.
     */
    static SpecialLineOrder.SpecialLine line(RecyclerView rv, int i) {
        return (SpecialLineOrder.SpecialLine) data(rv).get(i);
    }

    /** Opens one side's filter, taps the province and then the city at the given rows, and confirms. */
    static void filter(SpecialLineOrderActivity a, int side, int province, int city) {
        tap(a.findViewById(side));
        // The pop-up is not among the activity's views, so it is taken as the latest PopupWindow
        // recorded by the application shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView provinces = pop.getContentView().findViewById(R.id.pop_recycler_view1);
        RecyclerView cities = pop.getContentView().findViewById(R.id.pop_recycler_view2);
        tap(row(provinces, province).findViewById(R.id.tv_content));
        // The city list fills only after a province is tapped, so the wait requires more than city
        // entries before row city is tapped; for city 1 that means at least two.
        assertTrue(Stands.until(() -> data(cities).size() > city, 5000));
        tap(row(cities, city).findViewById(R.id.tv_content));
        tap(pop.getContentView().findViewById(R.id.bt));
    }

    @Test
    public void routesAreNarrowedByOriginAndDestination() {
        Stands.login("13800001321");
        SpecialLineOrderActivity a = Robolectric.buildActivity(SpecialLineOrderActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_special_line);
        // All six routes must be listed before filtering so the later counts measure the filter
        // alone.
        assertTrue(Stands.until(() -> data(rv).size() == 6, 5000));
        // Origin 浙江省 / 杭州市 keeps the two Hangzhou routes.
        filter(a, R.id.ll_start, 3, 0);
        assertTrue(Stands.until(() -> data(rv).size() == 2, 5000));
        assertEquals("杭州市", text(a, R.id.tv_start_address));
        // Destination 广东省 / 深圳市 leaves the one to Shenzhen.
        filter(a, R.id.ll_end, 1, 1);
        assertTrue(Stands.until(() -> data(rv).size() == 1, 5000));
        assertEquals("深圳市", text(a, R.id.tv_end_address));
        assertEquals("杭州余杭-深圳福田专线", ((TextView) row(rv, 0).findViewById(R.id.tv_goods_hint)).getText().toString());
        assertEquals("确认下单", ((TextView) row(rv, 0).findViewById(R.id.btn_order)).getText().toString());
        // Booking from the row goes to the address screen with the route.
        tap(row(rv, 0).findViewById(R.id.btn_order));
        // The row's button starts SendAddressActivity with linetype 2 and the tapped route as the
        // serializable BEAN, here route L6.
        Intent book = shadowOf(a).getNextStartedActivity();
        assertEquals(SendAddressActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(2, book.getIntExtra("linetype", 0));
        assertEquals("L6", ((SpecialLineOrder.SpecialLine) book.getSerializableExtra("BEAN")).id);
    }

    @Test
    public void anotherOriginProvinceStartsAtItsFirstCity() {
        Stands.login("13800001323");
        SpecialLineOrderActivity a = Robolectric.buildActivity(SpecialLineOrderActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_special_line);
        assertTrue(Stands.until(() -> data(rv).size() == 6, 5000));
        // Origin 广东省 / 深圳市, its second city.
        filter(a, R.id.ll_start, 2, 1);
        // Only one route starts from Shenzhen.
        assertTrue(Stands.until(() -> data(rv).size() == 1, 5000));
        assertEquals("深圳市", text(a, R.id.tv_start_address));
        // 浙江省 has one city; confirmed without choosing one, it is that city.
        tap(a.findViewById(R.id.ll_start));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView cities = pop.getContentView().findViewById(R.id.pop_recycler_view2);
        // Province row 3 is tapped and its city list must hold exactly one entry; bt is then
        // tapped with no city row chosen.
        tap(row(pop.getContentView().findViewById(R.id.pop_recycler_view1), 3).findViewById(R.id.tv_content));
        assertTrue(Stands.until(() -> data(cities).size() == 1, 5000));
        tap(pop.getContentView().findViewById(R.id.bt));
        // Confirming that way still applies the single city, so the two Hangzhou routes return.
        assertTrue(Stands.until(() -> data(rv).size() == 2, 5000));
        assertEquals("杭州市", text(a, R.id.tv_start_address));
    }

    @Test
    public void aRouteIsViewedAndBookedThroughTheAddressScreen() {
        String token = Stands.login("13800001322");
        SpecialLineOrderActivity list = Robolectric.buildActivity(SpecialLineOrderActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_special_line);
        assertTrue(Stands.until(() -> data(rv).size() == 6, 5000));
        // Tapping the first row's root opens its details, built here from the started intent.
        tap(row(rv, 0).findViewById(R.id.fl_root));
        SpecialLineOrderDetailsActivity d = Robolectric.buildActivity(SpecialLineOrderDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("北京市", text(d, R.id.tv_sender_city));
        assertEquals("上海市", text(d, R.id.receiverCity));
        // The distance shown is the route bean's distance with km appended.
        assertEquals(line(rv, 0).distance + "km", text(d, R.id.total_distance));
        assertEquals("北京朝阳-上海浦东干线，每日发车，时效48小时", text(d, R.id.tv_details_description));
        tap(d.findViewById(R.id.submit));
        Intent book = shadowOf(d).getNextStartedActivity();
        assertEquals(2, book.getIntExtra("linetype", 0));
        SendAddressActivity sa = Robolectric.buildActivity(SendAddressActivity.class, book).setup().get();
        // Each region field is tapped and then filled by searching for a district name.
        tap(sa.findViewById(R.id.ed_fadiqu));
        AddressSteps.searchRegion(sa, "朝阳");
        tap(sa.findViewById(R.id.ed_shoudiqu));
        AddressSteps.searchRegion(sa, "浦东");
        // On the special-line path the district shows apart from its province and city.
        assertEquals("朝阳区", text(sa, R.id.ed_fadiqu));
        // ed_fadiquxian holds province and city together, which for Beijing are both 北京市.
        assertEquals("北京市北京市", text(sa, R.id.ed_fadiquxian));
        tap(sa.findViewById(R.id.bt_tijiao));
        // Submission completes asynchronously, so the test waits until an activity start has been
        // recorded.
        assertTrue(Stands.until(() -> shadowOf(sa).peekNextStartedActivity() != null, 5000));
        // The route goes to the main tabs, on the orders tab, and the screens before are closed.
        Intent main = shadowOf(sa).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("TABID", -1));
        // The sender keeps adcode 110105 and the receiver 310115 from the region searches.
        assertEquals("110105", ((AddressBean) main.getSerializableExtra("FBEAN")).getAdcode());
        assertEquals("310115", ((AddressBean) main.getSerializableExtra("BBEAN")).getAdcode());
        assertTrue(sa.isFinishing() && d.isFinishing() && list.isFinishing());
        // The server's address history lists the receiver first and the sender second.
        JsonArray history = Stands.call("GET", "user/user/addressHistory/list", null, token).getAsJsonArray("result");
        assertEquals("310115", history.get(0).getAsJsonObject().get("adcode").getAsString());
        assertEquals("110105", history.get(1).getAsJsonObject().get("adcode").getAsString());
    }
}
