/*
 * Tests QuotePriceActivity, which completes the quote of an unpriced order, and
 * UpdatePriceActivity, which changes the price of a priced one. Each test creates its own user and
 * order through Money against the backend that setUp calls Stands.backend() for. quote() and
 * update() build the screens with the extras they read: quote() then lets pending work settle for
 * 500 ms, and update() waits until the price field is filled or the screen finishes. Results are
 * read from toasts, the returned result and the freight in the backend's order info. Prices typed
 * in yuan come back as cents: 800 becomes 80000.
 */
package com.zenvano.sfshipper.module.pay;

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

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Complete the quote of an unpriced order, change the price of a priced one. */
@RunWith(RobolectricTestRunner.class)
public class PriceTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    /**
     * The screen reads these extras at start, so it is built with all of them set.
     */
    private static QuotePriceActivity quote(String orderNo) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), QuotePriceActivity.class).putExtra("orderNo", orderNo)
                .putExtra("type", 2).putExtra("OilCard", "0").putExtra("isOil", false).putExtra("NeedInvoice", 0);
        QuotePriceActivity a = Robolectric.buildActivity(QuotePriceActivity.class, it).setup().get();
        Stands.settle(500);
        return a;
    }

    private static UpdatePriceActivity update(String orderNo) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), UpdatePriceActivity.class).putExtra("orderNo", orderNo)
                .putExtra("isQuick", 0).putExtra("type", 0);
        UpdatePriceActivity a = Robolectric.buildActivity(UpdatePriceActivity.class, it).setup().get();
        EditText price = a.findViewById(R.id.Et_money_dan);
        // Also stops waiting when the screen finishes, since a screen that refuses the order
        // closes without filling the price; the result of the wait is not asserted here.
        Stands.until(() -> price.getText().length() > 0 || a.isFinishing(), 5000);
        return a;
    }

    private static boolean toast(String text) {
        return Stands.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /**
     * The order's freight as stored by the backend, in cents.
     */
    private static long freight(String orderNo, String token) {
        return Money.info(orderNo, token).get("freight").getAsLong();
    }

    @Test
    public void quoteCompletesAnUnpricedOrder() {
        String token = Money.user("13800001421", false);
        String orderNo = Money.order(token, false, false);
        // A driver accepts the order before the quote is completed.
        Money.driver(orderNo, "action=accept&phone=13900000001");
        QuotePriceActivity a = quote(orderNo);
        ((EditText) a.findViewById(R.id.Et_money_dan)).setText("800");
        Money.tap(a.findViewById(R.id.btn_sign));
        assertTrue(toast("报价补全成功"));
        assertTrue(a.isFinishing());
        // The 800 typed in comes back as a freight of 80000 cents, and the order now counts as
        // priced.
        assertEquals(80000, freight(orderNo, token));
        assertEquals(1, Money.info(orderNo, token).get("isPrice").getAsInt());
    }

    @Test
    public void aQuotePerTonShowsItsTotalRoundedToTheCent() {
        String token = Money.user("13800001426", false);
        QuotePriceActivity a = quote(Money.order(token, false, false));
        // Switches to pricing per ton, which works out the total from the weight and the price per
        // ton.
        Money.tap(a.findViewById(R.id.radio_t2));
        ((EditText) a.findViewById(R.id.ed_setdun)).setText("1.5");
        ((EditText) a.findViewById(R.id.Et_money_dun)).setText("1.15");
        // 1.5 t at 1.15 a ton is 1.725, shown rounded up to the cent
        assertEquals("1.73", ((TextView) a.findViewById(R.id.tv_showEtMoney)).getText().toString());
    }

    @Test
    public void aQuoteWithoutPriceGetsTheServerRefusal() {
        String token = Money.user("13800001422", false);
        String orderNo = Money.order(token, false, false);
        QuotePriceActivity a = quote(orderNo);
        // Submitting with no price is refused by the server, and the order stays unpriced.
        Money.tap(a.findViewById(R.id.btn_sign));
        assertTrue(toast("请输入合理的到车价格"));
        assertEquals(0, Money.info(orderNo, token).get("isPrice").getAsInt());
    }

    @Test
    public void anInvoiceQuoteWithAReceiptDepositButNoPriceIsRefused() {
        String token = Money.user("13800001426", false);
        // An invoice order with payType and freightHasTax set to "1" shows a computed total, so
        // the test waits until that total is non-zero before adding a deposit.
        String orderNo = Money.order(token, false, true, "payType", "1", "freightHasTax", "1");
        QuotePriceActivity a = quote(orderNo);
        EditText price = a.findViewById(R.id.Et_money_dan);
        price.setText("800");
        TextView total = a.findViewById(R.id.tv_total_payment);
        assertTrue(Stands.until(() -> total.getText().length() > 0 && !"0.00".equals(total.getText().toString()), 10000));
        Money.tap(a.findViewById(R.id.cb_receipt_deposit));
        ((EditText) a.findViewById(R.id.ed_deposit_money)).setText("100");
        TextView deposit = a.findViewById(R.id.tv_receipt_deposit_sign);
        assertTrue(Stands.until(() -> deposit.getText().toString().contains("100"), 10000));
        // Clearing the price after the deposit is set makes the quote lower than the deposit,
        // which is refused, and the screen stays open.
        price.setText("");
        Money.tap(a.findViewById(R.id.btn_sign));
        assertTrue(toast("到车报价不能低于回单押金"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void priceChangeOfAnUntakenOrderHoldsAtOnce() {
        String token = Money.user("13800001423", false);
        String orderNo = Money.order(token, true, false);
        UpdatePriceActivity a = update(orderNo);
        // The price field opens with the current freight, 50000 cents shown as "500.00".
        assertEquals("500.00", ((EditText) a.findViewById(R.id.Et_money_dan)).getText().toString());
        ((EditText) a.findViewById(R.id.Et_money_dan)).setText("650");
        Money.tap(a.findViewById(R.id.bt_ok));
        assertTrue(toast("修改报价成功"));
        // Saving hands back result code 115 with the new price as updatePrice, and the backend
        // freight becomes 65000 cents.
        assertEquals(115, shadowOf(a).getResultCode());
        assertEquals(650.0, shadowOf(a).getResultIntent().getDoubleExtra("updatePrice", 0), 0.001);
        assertEquals(65000, freight(orderNo, token));
    }

    @Test
    public void aServerPricedChangeReturnsTheNewTotalToTheCaller() {
        String token = Money.user("13800001427", false);
        String orderNo = Money.order(token, true, true, "payType", "1", "freightHasTax", "1");
        UpdatePriceActivity a = update(orderNo);
        TextView amount = a.findViewById(R.id.tvQuotationAmount);
        // The opening calculations answer first, so a late reply can't overwrite the new total.
        assertTrue(Stands.until(() -> amount.getText().toString().contains("500"), 10000));
        // Lets any remaining replies from opening the screen arrive before the new price is typed.
        Stands.settle(1000);
        ((EditText) a.findViewById(R.id.Et_money_dan)).setText("650");
        // The total is recalculated for 650 before saving, and the same 650 must come back to the
        // caller.
        assertTrue(Stands.until(() -> amount.getText().toString().contains("650"), 10000));
        Money.tap(a.findViewById(R.id.bt_ok));
        assertTrue(toast("修改报价成功"));
        assertEquals(115, shadowOf(a).getResultCode());
        assertEquals(650.0, shadowOf(a).getResultIntent().getDoubleExtra("updatePrice", 0), 0.001);
    }

    @Test
    public void afterTheDriverTookTheOrderAChangeNeedsAReasonAndTheDriversConsent() {
        String token = Money.user("13800001424", false);
        String orderNo = Money.order(token, true, false);
        // A driver has taken the order, so the price change becomes a request that needs a reason.
        Money.driver(orderNo, "action=accept&phone=13900000002");
        UpdatePriceActivity a = update(orderNo);
        // A dialog shows as soon as the screen opens, and it is dismissed through its bt_copy
        // button before the price is edited.
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(R.id.bt_copy).performClick();
        ((EditText) a.findViewById(R.id.Et_money_dan)).setText("700");
        Money.tap(a.findViewById(R.id.bt_ok));
        assertTrue(toast("请您选择修改原因"));
        Money.tap(a.findViewById(R.id.ll_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView rv = reasons.findViewById(R.id.reason_select_RecyclerView);
        // Measures and lays out the list so it creates its rows; getChildAt(4) is the fifth row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // 其他 asks for the reason in words; unticked, its field goes away
        View other = rv.getChildAt(4).findViewById(R.id.caoc);
        // Ticking, unticking and ticking the last option again checks that its text field goes
        // away when unticked; confirming with the option ticked and no text is then refused.
        other.performClick();
        other.performClick();
        assertEquals(View.GONE, reasons.findViewById(R.id.cancel_order_edit).getVisibility());
        other.performClick();
        reasons.findViewById(R.id.tv_sure).performClick();
        assertTrue(toast("您选择了“其他”选项，请输入您修改报价的原因"));
        ((EditText) reasons.findViewById(R.id.cancel_order_edit)).setText("装货点变更");
        reasons.findViewById(R.id.tv_sure).performClick();
        assertFalse(reasons.isShowing());
        // After a reason is given the request is submitted, but the freight stays at 50000 until
        // the driver agrees, and then becomes 70000.
        Money.tap(a.findViewById(R.id.bt_ok));
        assertTrue(toast("您的申请改价已提交，司机同意后可修改成功"));
        assertEquals(50000, freight(orderNo, token));
        Money.driver(orderNo, "action=agreePrice");
        assertEquals(70000, freight(orderNo, token));
    }

    @Test
    public void aPaidOrdersPriceCannotChangeAndAnEmptyPriceIsRefused() {
        String token = Money.user("13800001425", false);
        Stands.call("POST", "stub/topup", "phone=13800001425&amount=50000", null);
        String orderNo = Money.order(token, true, false);
        UpdatePriceActivity a = update(orderNo);
        ((EditText) a.findViewById(R.id.Et_money_dan)).setText("");
        // An empty price is refused before anything else is checked.
        Money.tap(a.findViewById(R.id.bt_ok));
        assertTrue(toast("请输入合理的到车价格"));
        // Once the order is paid from the balance, reopening the price screen shows a refusal
        // toast and the screen finishes.
        Stands.call("POST", "order/payment/payByBalance", "orderNo=" + orderNo + "&type=1&amount=50000&password="
                + com.zenvano.sfshipper.util.MD5Util.makeMD5(Money.code(Money.PWD)), token);
        UpdatePriceActivity b = update(orderNo);
        assertTrue(toast("该订单暂不支持修改报价"));
        assertTrue(b.isFinishing());
    }
}
