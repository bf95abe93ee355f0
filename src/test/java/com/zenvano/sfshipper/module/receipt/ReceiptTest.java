/*
 * Checks the screen where a shipper views a driver's receipt photo and confirms it, under
 * Robolectric against the Stands backend. Orders are prepared through Money helpers with isReceipt
 * set to "1". The tests open ReceiptDetailActivity with picIsUp "1" and confirm through the next
 * button. The outcome is read back from the order's isGetReceipt field, so both what the screen
 * shows and what the backend stored are checked.
 */
package com.zenvano.sfshipper.module.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.pay.Money;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Check and confirm an order's signed receipt. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    @Before
    public void setUp() {
        // Runs before each test so that the Money and Stands calls reach the backend.
        Stands.backend();
    }

    private static ReceiptDetailActivity open(String orderNo) {
        // picIsUp "1" opens the screen with the title 查收回单 and the confirm button.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ReceiptDetailActivity.class).putExtra("orderNo", orderNo).putExtra("picIsUp", "1");
        ReceiptDetailActivity a = Robolectric.buildActivity(ReceiptDetailActivity.class, it).setup().get();
        TextView where = a.findViewById(R.id.tv_locaddress);
        // Any location text at all counts as the sign that loading has finished. The screen is
        // returned only after it appears, and the test fails if it does not appear within 5000 ms.
        assertTrue(Stands.until(() -> where.getText().length() > 0, 5000));
        return a;
    }

    @Test
    public void theSignedReceiptIsShownAndConfirmed() {
        String token = Money.user("13800001441", false);
        String orderNo = Money.order(token, true, false, "isReceipt", "1");
        Money.driver(orderNo, "action=accept&phone=13900000003");
        Money.driver(orderNo, "action=status&status=5");
        Money.driver(orderNo, "action=photo&kind=receipt&url=http://127.0.0.1:18080/img/r.png?text=RECEIPT");
        ReceiptDetailActivity a = open(orderNo);
        assertEquals("查收回单", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("拍照位置：上海市浦东新区世纪大道100号", ((TextView) a.findViewById(R.id.tv_locaddress)).getText().toString());
        View next = a.findViewById(R.id.next);
        assertEquals(View.VISIBLE, next.getVisibility());
        Money.tap(next);
        // After a successful confirm the button hides itself, and the backend then reports
        // isGetReceipt as 1.
        assertTrue(Stands.until(() -> next.getVisibility() == View.GONE, 5000));
        assertEquals(1, Money.info(orderNo, token).get("isGetReceipt").getAsInt());
    }

    @Test
    public void aReceiptNotYetUploadedCannotBeConfirmed() {
        String token = Money.user("13800001442", false);
        String orderNo = Money.order(token, true, false, "isReceipt", "1");
        // The driver accepts but uploads no receipt photo, so a confirm is refused with 司机尚未上传回单.
        Money.driver(orderNo, "action=accept&phone=13900000003");
        ReceiptDetailActivity a = open(orderNo);
        Money.tap(a.findViewById(R.id.next));
        assertTrue(Stands.until(() -> "司机尚未上传回单".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the refusal the button stays visible and isGetReceipt stays 0.
        assertEquals(View.VISIBLE, a.findViewById(R.id.next).getVisibility());
        assertEquals(0, Money.info(orderNo, token).get("isGetReceipt").getAsInt());
    }
}
