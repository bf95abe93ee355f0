/*
 * Follows an order's other photos from the tracking details screen to OtherImgActivity. The driver
 * accepts and posts one photo of kind other, and the details screen shows ll_other_photos once the
 * order loads. A tap there starts OtherImgActivity, which the test builds from that started intent
 * and whose single row it then checks.
 */
package com.zenvano.sfshipper.module.tab.Order.details.otherimg;

import static com.zenvano.sfshipper.module.tab.Order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.tab.Order.Orders;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtherImgTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    @Test
    public void theOrdersOtherPhotosFromItsDetails() {
        String token = Orders.shipper("13800001223");
        String no = Orders.create(token, "");
        Orders.driver(no, "action=accept&phone=13900000002");
        // The driver posts exactly one photo of kind other, which is the one entry the list must
        // hold.
        Orders.driver(no, "action=photo&kind=other&url=http://127.0.0.1:18080/img/other.png?text=OTHER");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsEffectsActivity.class).putExtra("orderNo", no).putExtra("status", 1);
        OrderDetailsEffectsActivity details = Robolectric.buildActivity(OrderDetailsEffectsActivity.class, it).setup().get();
        Stands.until(() -> details.findViewById(R.id.ll_other_photos).getVisibility() == View.VISIBLE, 5000);
        tap(details.findViewById(R.id.ll_other_photos));
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(OtherImgActivity.class.getName(), open.getComponent().getClassName());

        // The screen is built from the intent the details screen started, so it gets exactly the
        // extras that screen passed.
        OtherImgActivity a = Robolectric.buildActivity(OtherImgActivity.class, open).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_view);
        Stands.until(() -> list.getAdapter().getItemCount() == 1, 5000);
        // Idling runs the pending layout so the first row's view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The location line matches the sender's addressDetail from Orders.create, and the row's
        // inner list holds the one posted image.
        assertEquals("位置：朝阳北路101号", ((TextView) row.findViewById(R.id.tv_order_other_location)).getText().toString());
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.img_order_other_recyclerView)).getAdapter().getItemCount());
    }
}
