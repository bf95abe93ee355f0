/*
 * Checks, under Robolectric and against the Stands backend, that an order's attachment photo can
 * be reached from its details screen. The test moves the order through a driver accept, an unload
 * photo and status 6. It then opens the details screen with that same status, follows the
 * attachment link into ReceiptDetailActivity, and taps the first image to reach the picture
 * viewer. Each screen is built from the intent the previous screen started, so every intent is
 * checked before the next activity is built from it.
 */
package com.zenvano.sfshipper.module.receipt;

import static com.zenvano.sfshipper.module.tab.Order.Orders.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.imageselector.ShowPicListActivity;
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
public class AttachmentTest {

    @Before
    public void setUp() {
        // Runs before each test so that every call below goes to the backend that Stands sets up.
        Stands.backend();
    }

    @Test
    public void theOrdersAttachmentPhotosFromItsDetails() {
        String token = Orders.shipper("13800001224");
        String no = Orders.create(token, "");
        // The driver steps run in order: accept, then add an unload photo, then set status 6,
        // which is also the status extra the details screen is opened with.
        Orders.driver(no, "action=accept&phone=13900000003");
        String photo = "http://127.0.0.1:18080/img/unload.png?text=UNLOAD";
        Orders.driver(no, "action=photo&kind=unload&url=" + photo);
        Orders.driver(no, "action=status&status=6");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsEffectsActivity.class).putExtra("orderNo", no).putExtra("status", 6);
        OrderDetailsEffectsActivity details = Robolectric.buildActivity(OrderDetailsEffectsActivity.class, it).setup().get();
        // Waits up to 5000 ms for the attachment link to show, so the receipt link's GONE state
        // below is read from the loaded screen.
        Stands.until(() -> details.findViewById(R.id.tv_order_attachment).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, details.findViewById(R.id.tv_order_receipt).getVisibility());
        tap(details.findViewById(R.id.tv_order_attachment));
        Intent open = shadowOf(details).getNextStartedActivity();
        // getNextStartedActivity hands over the intent the tap started, and that intent is reused
        // to build ReceiptDetailActivity, so its extras are the ones the details screen sent.
        assertEquals(ReceiptDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("picIsUp"));

        ReceiptDetailActivity a = Robolectric.buildActivity(ReceiptDetailActivity.class, open).setup().get();
        TextView where = a.findViewById(R.id.tv_locaddress);
        // The location text is filled in only after loading, so the test waits for it before
        // checking the rest of the screen.
        Stands.until(() -> where.getText().toString().equals("拍照位置：世纪大道100号"), 5000);
        assertEquals("查看附件", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // When opened from the attachment link, the receipt panel, the confirm button and the
        // second image slot all stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.lin_showreceipt).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.next).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.img2).getVisibility());
        ImageView first = a.findViewById(R.id.img1);
        // The image loads asynchronously, so the test waits for a drawable before tapping it.
        Stands.until(() -> first.getDrawable() != null, 5000);
        assertNotNull(first.getDrawable());
        tap(first);
        Intent pic = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowPicListActivity.class.getName(), pic.getComponent().getClassName());
        // The viewer gets the photo as the first entry of the images list, and it must equal the
        // URL given to the driver step.
        assertEquals(photo, pic.getStringArrayListExtra("images").get(0));
    }
}
