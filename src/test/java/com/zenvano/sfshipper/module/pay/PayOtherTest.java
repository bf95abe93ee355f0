/*
 * Tests asking someone else to pay the freight: a dialog on OrderPayActivity takes the amount,
 * PayOtherActivity shows it and sends a request card to a WeChat chat, and the screen then follows
 * the order state it polls. setUp calls Stands.backend(), orders come from Money, and
 * OrderPayTest.open is reused to open the pay screen. One test follows the request until the order
 * is paid elsewhere; the other checks that an amount below the freight is refused.
 */
package com.zenvano.sfshipper.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.util.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import phone.Png;
import phone.WeChat;

/** Ask someone else to pay and follow the state the screen polls. */
@RunWith(RobolectricTestRunner.class)
public class PayOtherTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    /**
     * Selects WeChat and taps the pay-for-me button; the returned dialog is the one that asks for
     * the amount.
     */
    private static Dialog askOther(OrderPayActivity a) {
        Money.tap(a.findViewById(R.id.cb_wechat));
        Money.tap(a.findViewById(R.id.bt_pay_other));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @Config(shadows = Png.class)
    public void anotherPaysAndTheScreenClosesOnThePolledState() throws Exception {
        WeChat.install(RuntimeEnvironment.getApplication());
        String token = Money.user("13800001411", false);
        Stands.call("POST", "stub/topup", "phone=13800001411&amount=50000", null);
        String orderNo = Money.order(token, true, false);
        OrderPayActivity a = OrderPayTest.open(orderNo, null);
        Dialog d = askOther(a);
        // The amount field starts at the freight, 50000 cents shown as "500.00".
        assertEquals("500.00", ((EditText) d.findViewById(R.id.ed_new_price)).getText().toString());
        d.findViewById(R.id.btn_confirm_revocation).performClick();
        // The next screen starts asynchronously after the confirm, so this waits for the intent
        // before reading it.
        assertTrue(Stands.until(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOtherActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(orderNo, it.getStringExtra("orderNo"));

        // PayOtherActivity is built from the intent the pay screen started, so it gets the same
        // orderNo.
        PayOtherActivity p = Robolectric.buildActivity(PayOtherActivity.class, it).setup().get();
        TextView money = p.findViewById(R.id.tv_money);
        assertTrue(Stands.until(() -> money.getText().length() > 0, 5000));
        assertEquals("500.00", money.getText().toString());
        // Sharing must send the request to a WeChat chat (WXSceneSession) and leave the screen
        // open.
        Money.tap(p.findViewById(R.id.iv_share));
        // the request card goes to a WeChat chat
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeChat.PACKAGE, sent.getComponent().getPackageName());
        assertEquals(SendMessageToWX.Req.WXSceneSession, new SendMessageToWX.Req(sent.getExtras()).scene);
        assertFalse(p.isFinishing());
        // the freight gets paid elsewhere; the next poll sees it
        Stands.call("POST", "order/payment/payByBalance", "orderNo=" + orderNo + "&type=1&amount=50000&password="
                + MD5Util.makeMD5(Money.code(Money.PWD)), token);
        // The freight was just paid from the balance with the owner's token, outside any screen;
        // the limit of 15000 ms, longer than the other waits, gives the screen's next poll time to
        // notice the payment and close it.
        assertTrue(Stands.until(() -> "订单支付完成".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertTrue(p.isFinishing());
    }

    @Test
    public void anAmountBelowTheFreightIsRefused() {
        String token = Money.user("13800001412", false);
        OrderPayActivity a = OrderPayTest.open(Money.order(token, true, false), null);
        Dialog d = askOther(a);
        ((EditText) d.findViewById(R.id.ed_new_price)).setText("499");
        // 499 is below the 500.00 freight, so the dialog stays open and no screen is started.
        d.findViewById(R.id.btn_confirm_revocation).performClick();
        assertTrue(Stands.until(() -> "您输入的金额需大于或等于订单原金额".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
