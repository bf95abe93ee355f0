/*
 * Checks the money parts of OrderDetailsActivity for orders made with the Money helpers: which
 * pay, quote and price buttons show for priced and unpriced orders and what each starts, how a
 * paid then cancelled order shows its freight refund, and how the freight, margin and deposit
 * dialogs and deposit pay and cancel behave. Screens open with orderNo and status extras and are
 * awaited until tv_orderNo fills. Taps go through Money.tap, and results come from dialogs,
 * toasts, started intents and Money.info.
 */
package com.zenvano.sfshipper.module.tab.Order.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.pay.Money;
import com.zenvano.sfshipper.module.pay.OrderPayActivity;
import com.zenvano.sfshipper.util.MD5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An order's money flows; paying or cancelling its security deposit. */
@RunWith(RobolectricTestRunner.class)
public class SecurityDepositTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    /**
     * Taps the view and waits until the latest dialog differs from before, then returns that
     * dialog's tv_title. before must be the dialog that was latest ahead of the tap, or null if
     * none had shown. Otherwise the wait succeeds at once and the title is read from a stale
     * dialog.
     */
    private static String title(View tap, Dialog before) {
        Money.tap(tap);
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != before, 5000));
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    private static OrderDetailsActivity details(String orderNo, int status) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderNo", orderNo).putExtra("status", status);
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, it).setup().get();
        TextView no = a.findViewById(R.id.tv_orderNo);
        // The wait must succeed, so a screen that never fills tv_orderNo fails the test here.
        assertTrue(Stands.until(() -> no.getText().length() > 0, 5000));
        return a;
    }

    private static Intent opened(OrderDetailsActivity a, int button) {
        View v = a.findViewById(button);
        // The button must be visible before the tap. The started intent must carry this screen's
        // orderNo, and it is returned so the caller can check its target or type extra.
        assertEquals(View.VISIBLE, v.getVisibility());
        Money.tap(v);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(a.getIntent().getStringExtra("orderNo"), next.getStringExtra("orderNo"));
        return next;
    }

    @Test
    public void theDetailsLeadToPaymentQuoteAndPriceChange() {
        String token = Money.user("13800001432", false);
        OrderDetailsActivity a = details(Money.order(token, true, false), 0);
        assertFalse(a.findViewById(R.id.tv_pay).isShown());
        assertEquals(OrderPayActivity.class.getName(), opened(a, R.id.tv_order_pay).getComponent().getClassName());
        // tv_update_price starts its screen with type 0, while tv_order_price on an accepted
        // unpriced order uses type 2.
        assertEquals(0, opened(a, R.id.tv_update_price).getIntExtra("type", -1));
        String unpriced = Money.order(token, false, false);
        // an unpriced order has no price to change
        assertFalse(details(unpriced, 0).findViewById(R.id.tv_update_price).isShown());
        // After the driver accepts, reopening the unpriced order with status 1 brings up
        // tv_order_price.
        Money.driver(unpriced, "action=accept&phone=13900000001");
        assertEquals(2, opened(details(unpriced, 1), R.id.tv_order_price).getIntExtra("type", -1));
    }

    @Test
    public void aPaidOrderCancelledOffersItsRefund() {
        String token = Money.user("13800001433", false);
        // The 50000 top-up covers the full 50000 paid by balance. The password is sent as the
        // MD5Util hash of Money.code(Money.PWD).
        Stands.call("POST", "stub/topup", "phone=13800001433&amount=50000", null);
        String orderNo = Money.order(token, true, false);
        Stands.call("POST", "order/payment/payByBalance", "orderNo=" + orderNo + "&type=1&amount=50000&password="
                + MD5Util.makeMD5(Money.code(Money.PWD)), token);
        // Cancelling after payment turns the freight row into a refunded, actually-paid line that
        // opens the freight dialog.
        Stands.call("POST", "order/public/cancel", "orderNo=" + orderNo, token);
        OrderDetailsActivity a = details(orderNo, 127);
        assertEquals("实付金额 :", ((TextView) a.findViewById(R.id.tv_freight_name)).getText().toString());
        assertEquals("已退还", ((TextView) a.findViewById(R.id.tv_freight_status)).getText().toString());
        assertTrue(a.findViewById(R.id.ll_freight_price).isClickable());
        assertEquals("运费", title(a.findViewById(R.id.ll_freight_price), ShadowDialog.getLatestDialog()));
    }

    @Test
    public void moneyFlowsShowAndTheDepositIsPaidOrCancelled() {
        String token = Money.user("13800001431", false);
        // The trailing key-value pairs set isMargin, deposit and isRefundDeposit on the order.
        // Once the order loads, the ll_security block appears with a cancel-payment button.
        String orderNo = Money.order(token, true, false, "isMargin", "1", "deposit", "20000", "isRefundDeposit", "0");
        OrderDetailsActivity a = details(orderNo, 0);
        View security = a.findViewById(R.id.ll_security);
        assertTrue(Stands.until(() -> security.getVisibility() == View.VISIBLE, 5000));
        assertTrue(a.findViewById(R.id.tv_pay_cancel).isShown());
        // No dialog has shown yet, so before is null. Each later call passes the dialog that is
        // latest at that moment.
        assertEquals("运费", title(a.findViewById(R.id.ll_freight_price), null));
        assertEquals("押车保证金", title(a.findViewById(R.id.ll_sincerity_money), ShadowDialog.getLatestDialog()));
        Dialog before = ShadowDialog.getLatestDialog();
        Money.tap(a.findViewById(R.id.ll_deposit));
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != before, 5000));
        assertEquals("选择退还：订单完成后定金原路退还司机",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_two_series)).getText().toString());

        Money.tap(a.findViewById(R.id.tv_pay));
        // The deposit payment fails with a toast, and the payment state stays 0.
        assertTrue(Stands.until(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, Money.info(orderNo, token).getAsJsonObject("payment").get("state").getAsInt());

        Money.tap(a.findViewById(R.id.tv_pay_cancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消支付吗？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("确认取消", ((TextView) confirm.findViewById(R.id.btn_positive)).getText().toString());
        // After the confirm, the cancel toast appears, the security block and pay button are gone,
        // and the order's isMargin reads 0.
        confirm.findViewById(R.id.btn_positive).performClick();
        assertTrue(Stands.until(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(View.GONE, security.getVisibility());
        assertFalse(a.findViewById(R.id.tv_pay).isShown());
        assertEquals(0, Money.info(orderNo, token).get("isMargin").getAsInt());
    }
}
