/*
 * Drives the payment-voucher screen for an order created through the Money helpers. The screen
 * loads the payee, a picture is returned through the image selector's result, and submitting
 * stores it on the order. Opening the screen again starts in a view mode, where the button must be
 * tapped once to switch to editing. A voucher is locked once the order has been paid from the
 * enterprise balance.
 */
package com.zenvano.sfshipper.module.upIoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.pay.Money;
import com.zenvano.sfshipper.util.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Upload or replace an order's payment voucher. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Before
    public void setUp() {
        Stands.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * Returns only after the payee text is filled, so each test acts once the order's details have
     * loaded; assertTrue fails the test if that does not happen in time.
     */
    private static VoucherActivity open(String orderNo) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), VoucherActivity.class).putExtra("orderNo", orderNo);
        VoucherActivity a = Robolectric.buildActivity(VoucherActivity.class, it).setup().get();
        TextView payee = a.findViewById(R.id.tv_invoice_name);
        assertTrue(Stands.until(() -> payee.getText().length() > 0, 5000));
        return a;
    }

    /** Picks a photo through the image selector the screen opens. */
    private static void pick(VoucherActivity a, int tapped, String name) throws IOException {
        Money.tap(a.findViewById(tapped));
        // The selector must be started for result with request code 17; that same request is then
        // answered with a select_result list holding one file path.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(17, req.requestCode);
        File f = new File(a.getCacheDir(), name);
        // The file only needs to exist and have content; its bytes are plain text, not image data.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("voucher " + name).getBytes());
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    private static String voucher(String orderNo, String token) {
        return Money.info(orderNo, token).get("invoiceUrl").getAsString();
    }

    @Test
    public void aVoucherIsUploadedAndLaterReplaced() throws IOException {
        String token = Money.user("13800001451", true);
        String orderNo = Money.order(token, true, true);
        VoucherActivity a = open(orderNo);
        assertEquals("顺风大运网络货运有限公司", ((TextView) a.findViewById(R.id.tv_invoice_name)).getText().toString());
        pick(a, R.id.addIdFront, "first.jpg");
        Money.tap(a.findViewById(R.id.bt_next));
        assertTrue(Stands.until(() -> "提交完成".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(a.isFinishing());
        String first = voucher(orderNo, token);
        assertTrue(first.endsWith(".jpg"));
        // A submitted voucher leaves the order with payment channel 3.
        assertEquals(3, Money.info(orderNo, token).get("shipperPayChannel").getAsInt());

        VoucherActivity b = open(orderNo);
        TextView next = b.findViewById(R.id.bt_next);
        assertEquals("修改支付凭证", next.getText().toString());
        // On a second opening, the first tap only switches the screen into edit mode, which shows
        // as the label change; the next tap submits.
        Money.tap(next);
        assertEquals("提交", next.getText().toString());
        pick(b, R.id.change1, "second.jpg");
        Money.tap(next);
        assertTrue(Stands.until(() -> b.isFinishing(), 5000));
        // Replacing the voucher through the change slot stores a different URL from the first one.
        assertNotEquals(first, voucher(orderNo, token));
    }

    @Test
    public void aMissingOrUnchangedVoucherIsRefusedAndAnApprovedOneIsLocked() throws IOException {
        String token = Money.user("13800001452", true);
        String orderNo = Money.order(token, true, true);
        VoucherActivity a = open(orderNo);
        Money.tap(a.findViewById(R.id.bt_next));
        assertEquals("请上传支付凭证", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.addIdFront, "v.jpg");
        Money.tap(a.findViewById(R.id.bt_next));
        assertTrue(Stands.until(a::isFinishing, 5000));

        VoucherActivity b = open(orderNo);
        // The first tap enters edit mode and the second submits with the picture unchanged; that
        // submission is refused and the screen stays open.
        Money.tap(b.findViewById(R.id.bt_next));
        Money.tap(b.findViewById(R.id.bt_next));
        assertEquals("您未修改支付凭证", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isFinishing());

        // The company balance is topped up through a backend stub, then the order is paid by
        // enterprise with the MD5 of the coded password; after this, the screen reports the
        // voucher as approved.
        Stands.call("POST", "stub/topup", "phone=13800001452&amount=50000&target=company", null);
        Stands.call("POST", "order/payment/payByEnterprise", "orderNo=" + orderNo + "&amount=50000&password="
                + MD5Util.makeMD5(Money.code(Money.PWD)), token);
        VoucherActivity c = open(orderNo);
        TextView next = c.findViewById(R.id.bt_next);
        assertTrue(Stands.until(() -> "支付凭证审核通过".equals(next.getText().toString()), 5000));
        // Once the voucher is approved, neither the button nor the photo slot opens the selector,
        // and the screen stays open.
        Money.tap(next);
        Money.tap(c.findViewById(R.id.addIdFront));
        assertNull(shadowOf(c).getNextStartedActivityForResult());
        assertFalse(c.isFinishing());
    }
}
