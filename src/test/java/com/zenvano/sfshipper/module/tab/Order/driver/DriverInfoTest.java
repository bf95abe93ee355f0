/*
 * Drives the order details screen against the backend through to the carrier's screen. One test
 * has a driver accept a new order, opens its details, follows the driver row to the carrier
 * screen, and checks the name, the plate and the certificate image link there; it then confirms a
 * call and checks the dial intent. The other test leaves a new order unaccepted and checks that
 * its details hide both carrier sections.
 */
package com.zenvano.sfshipper.module.tab.Order.driver;

import static com.zenvano.sfshipper.module.tab.Order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.donkingliang.imageselector.ShowPicListActivity;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.tab.Order.Orders;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DriverInfoTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of any Orders call the test makes.
        Stands.backend();
    }

    @Test
    public void theCarriersCertificatesFromTheTrackedOrder() {
        String token = Orders.shipper("13800001221");
        String no = Orders.create(token, "");
        // The accepting phone is what the test asserts at its end: the dial intent must carry
        // tel:13900000001.
        Orders.driver(no, "action=accept&phone=13900000001");
        // An accepted order is opened on the effects variant of the details screen with status 1;
        // the unaccepted one below uses the plain screen with status 0.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsEffectsActivity.class).putExtra("orderNo", no).putExtra("status", 1);
        OrderDetailsEffectsActivity details = Robolectric.buildActivity(OrderDetailsEffectsActivity.class, it).setup().get();
        // The tap on the driver row is only made once the shown number matches the order's, that
        // is, after the details answer has been bound.
        Stands.until(() -> no.equals(((TextView) details.findViewById(R.id.tv_orderNo)).getText().toString()), 5000);
        tap(details.findViewById(R.id.ll_driver_authentication));
        // getNextStartedActivity consumes the intent, so the later calls on the driver screen see
        // only the intents that screen starts.
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(DriverInfoActivity.class.getName(), open.getComponent().getClassName());

        // The driver screen is built from the exact intent the details screen sent, so it reads
        // the extras the app set.
        DriverInfoActivity a = Robolectric.buildActivity(DriverInfoActivity.class, open).setup().get();
        TextView name = a.findViewById(R.id.tv_drivername);
        Stands.until(() -> "张师傅".equals(name.getText().toString()), 5000);
        assertEquals("京A12345", ((TextView) a.findViewById(R.id.tv_drivercarnum)).getText().toString());
        tap(a.findViewById(R.id.iv_xsz1));
        Intent pic = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowPicListActivity.class.getName(), pic.getComponent().getClassName());
        // Only the first image is checked; its link ends with a text that carries the same plate
        // as the one shown above.
        assertTrue(pic.getStringArrayListExtra("images").get(0).endsWith("img/cert.png?text=HEAD+京A12345"));

        tap(a.findViewById(R.id.lin_call));
        Dialog call = ShadowDialog.getLatestDialog();
        tap(call.findViewById(R.id.lin_btn_confirm));
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    @Test
    public void anOrderWithoutACarrierOffersNoCertificates() {
        String token = Orders.shipper("13800001222");
        String no = Orders.create(token, "");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderNo", no).putExtra("status", 0);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, it).setup().get();
        Stands.until(() -> no.equals(((TextView) details.findViewById(R.id.tv_orderNo)).getText().toString()), 5000);
        // isShown is false when the view or any of its ancestors is not visible, so either way of
        // hiding the section passes.
        assertFalse(details.findViewById(R.id.ll_driver_authentication).isShown());
        assertFalse(details.findViewById(R.id.ll_call_fa).isShown());
    }
}
