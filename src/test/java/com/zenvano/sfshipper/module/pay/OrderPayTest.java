/*
 * Tests OrderPayActivity's payment choices (balance, enterprise wallet, WeChat, company transfer
 * and uploaded invoice) and the checks done before a balance payment. setUp calls Stands.backend()
 * before each test, and each test creates its own user and order through Money. open() waits until
 * the amount text is filled, so the order has loaded before any tap. A test ticks a choice box,
 * taps pay, and reads the result from toasts, the finishing state, started intents, and the
 * backend's order info and wallet totals. Amounts are in cents: an order priced 50000 shows as
 * ¥500.
 */
package com.zenvano.sfshipper.module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.setting.info.PersonalInfoActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.setting.password.PayPasswordActivity;
import com.zenvano.sfshipper.module.upIoad.VoucherActivity;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import phone.WeChat;

/** Pay the freight, apply for company transfer or invoice, ask someone else to pay. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    /**
     * A null enterprise leaves out the isEnterprise extra; the tests pass "1" for company orders.
     */
    static OrderPayActivity open(String orderNo, String enterprise) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("orderNo", orderNo);
        if (enterprise != null) it.putExtra("isEnterprise", enterprise);
        return open(it);
    }

    static OrderPayActivity open(Intent it) {
        OrderPayActivity a = Robolectric.buildActivity(OrderPayActivity.class, it).setup().get();
        TextView money = a.findViewById(R.id.tv_order_money);
        // The amount text is filled only after the order is loaded, so waiting on it keeps the
        // later taps from running against an empty screen.
        assertTrue(Stands.until(() -> money.getText().length() > 0, 5000));
        return a;
    }

    /**
     * Money.code shortens the password to the number of cells the dialog's code view has, and
     * typing fills one cell per character.
     */
    private static Dialog payWithPassword(OrderPayActivity a, int box, String pwd) {
        Money.tap(a.findViewById(box));
        Money.tap(a.findViewById(R.id.bt_pay_me));
        Dialog d = ShadowDialog.getLatestDialog();
        Money.type(d.findViewById(R.id.pwd), Money.code(pwd));
        return d;
    }

    /**
     * Reads one named field of the account totals, such as cashOutAmount or company, in cents.
     */
    private static long wallet(String token, String key) {
        return Stands.call("POST", "user/account/selectAccountTotal", "", token).getAsJsonObject("result").get(key).getAsLong();
    }

    @Test
    public void payByBalanceTakesTheFreightFromTheBalance() {
        String token = Money.user("13800001401", false);
        Stands.call("POST", "stub/topup", "phone=13800001401&amount=80000", null);
        String orderNo = Money.order(token, true, false);
        // Starts from the order details screen to check that its pay button appears and leads to
        // the pay screen.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderNo", orderNo);
        ActivityController<OrderDetailsActivity> details = Robolectric.buildActivity(OrderDetailsActivity.class, it).setup();
        TextView freight = details.get().findViewById(R.id.tv_freight_name);
        View pay = details.get().findViewById(R.id.tv_order_pay);
        assertTrue(Stands.until(() -> pay.getVisibility() == View.VISIBLE, 5000));
        Money.tap(pay);
        OrderPayActivity a = open(shadowOf(details.get()).getNextStartedActivity());
        // The order's price of 50000 cents is shown as "¥500".
        assertEquals("¥500", ((TextView) a.findViewById(R.id.tv_order_money)).getText().toString());
        // The details screen goes to the background while the pay screen is in front, as it would
        // on a device.
        details.pause().stop();
        payWithPassword(a, R.id.cb_balance, Money.PWD);
        assertTrue(Stands.until(() -> "支付成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(a.isFinishing());
        assertEquals(1, Money.info(orderNo, token).get("isPay").getAsInt());
        // A top-up of 80000 minus a freight of 50000 leaves 30000 in the balance.
        assertEquals(30000, wallet(token, "cashOutAmount"));
        // Bringing the details screen back must refresh it: it should show the paid label and hide
        // the pay button.
        details.restart().start().resume();
        assertTrue(Stands.until(() -> "实付金额 :".equals(freight.getText().toString()), 5000));
        assertEquals(View.GONE, pay.getVisibility());
    }

    @Test
    public void payByEnterpriseWalletTakesTheFreightFromTheCompany() {
        String token = Money.user("13800001402", true);
        // The top-up targets the company wallet; after the 50000 freight, 10000 should remain
        // there.
        Stands.call("POST", "stub/topup", "phone=13800001402&amount=60000&target=company", null);
        String orderNo = Money.order(token, true, true);
        OrderPayActivity a = open(orderNo, "1");
        payWithPassword(a, R.id.cb_enterprise, Money.PWD);
        assertTrue(Stands.until(() -> "支付成功!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(1, Money.info(orderNo, token).get("isPay").getAsInt());
        assertEquals(10000, wallet(token, "company"));
    }

    @Test
    public void payByWechatEndsUnpaid() throws Exception {
        String token = Money.user("13800001403", false);
        String orderNo = Money.order(token, true, false);
        OrderPayActivity a = open(orderNo, null);
        // The company-transfer choice is hidden when the order is not opened as an enterprise
        // order.
        assertFalse(a.findViewById(R.id.cb_duigong).isShown());
        // With no WeChat installed, the payment fails straight away with a toast.
        Money.tap(a.findViewById(R.id.cb_wechat));
        Money.tap(a.findViewById(R.id.bt_pay_me));
        assertTrue(Stands.until(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // WeChat on the phone is asked to pay, and its answer (not paid) comes back through the pay entry activity
        WeChat.install(RuntimeEnvironment.getApplication());
        // Clears the first failure toast so the wait below only passes on the reply that comes
        // back from WeChat.
        ShadowToast.reset();
        Money.tap(a.findViewById(R.id.bt_pay_me));
        // The pay request must go to the WeChat package; its answer is routed back through
        // WXPayEntryActivity, and the order stays unpaid.
        Intent ask = Stands.next(a);
        assertEquals(WeChat.PACKAGE, ask.getComponent().getPackageName());
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.answer(ask, System.out)).setup();
        assertTrue(Stands.until(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(a.isFinishing());
        assertEquals(0, Money.info(orderNo, token).get("isPay").getAsInt());
    }

    @Test
    public void wrongPasswordStaysInTheDialogAndTooSmallABalanceIsRefused() {
        String token = Money.user("13800001404", false);
        Stands.call("POST", "stub/topup", "phone=13800001404&amount=60000", null);
        String orderNo = Money.order(token, true, false);
        OrderPayActivity a = open(orderNo, null);
        // A wrong password keeps the dialog open and shows the error inside it.
        Dialog d = payWithPassword(a, R.id.cb_balance, "999999");
        TextView msg = d.findViewById(R.id.tv_content);
        assertTrue(Stands.until(() -> "支付密码错误，请重新输入".equals(msg.getText().toString()), 5000));
        assertTrue(d.isShowing());
        // meanwhile another order takes most of the balance
        String other = Money.order(token, true, false);
        // Paying 50000 for the other order out of the 60000 top-up leaves 10000, less than this
        // order's freight of 50000.
        Stands.call("POST", "order/payment/payByBalance", "orderNo=" + other + "&type=1&amount=50000&password="
                + MD5Util.makeMD5(Money.code(Money.PWD)), token);
        // Typing the right password into the still-open dialog now fails on the balance; the
        // remaining 10000 is left untouched.
        Money.type(d.findViewById(R.id.pwd), Money.code(Money.PWD));
        assertTrue(Stands.until(() -> "支付失败：账户余额不足".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, Money.info(orderNo, token).get("isPay").getAsInt());
        assertEquals(10000, wallet(token, "cashOutAmount"));
    }

    @Test
    public void balancePaymentAsksForTheLegalPersonAndThePayPasswordFirst() {
        // Role 1 without a legal person ID on file: a balance payment first asks for that ID, and
        // accepting opens PersonalInfoActivity with flag "1".
        String token = Money.user("13800001405", 1, false);
        Stands.call("POST", "stub/topup", "phone=13800001405&amount=60000", null);
        OrderPayActivity a = open(Money.order(token, true, false), null);
        Money.tap(a.findViewById(R.id.cb_balance));
        Money.tap(a.findViewById(R.id.bt_pay_me));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("为保障资金安全，请先补充法人身份证信息", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        d.findViewById(R.id.btn_positive).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("flag"));

        // This user is only logged in and given a personal ID, with no pay password set through
        // Money.user; accepting the prompt opens PayPasswordActivity with type 5 and closes the
        // pay screen.
        String token2 = Stands.login("13800001406");
        JsonObject id = new JsonObject();
        id.addProperty("idCardName", "李四");
        id.addProperty("idCardNumber", "11010519491231002X");
        Money.json("user/user/save/idCardInfo", id, token2);
        OrderPayActivity b = open(Money.order(token2, true, false), null);
        Money.tap(b.findViewById(R.id.cb_balance));
        Money.tap(b.findViewById(R.id.bt_pay_me));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        next = shadowOf(b).getNextStartedActivity();
        assertEquals(PayPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("type", 0));
        assertTrue(b.isFinishing());
    }

    @Test
    public void applyToPayByCompanyTransferOrByUploadedInvoice() {
        String token = Money.user("13800001407", true);
        String orderNo = Money.order(token, true, true);
        OrderPayActivity a = open(orderNo, "1");
        // For an enterprise order the WeChat choice is hidden.
        assertFalse(a.findViewById(R.id.cb_wechat).isShown());
        // A company-transfer payment only files an application; the backend records
        // shipperPayApply 1 and shipperPayChannel 1.
        Money.tap(a.findViewById(R.id.cb_duigong));
        Money.tap(a.findViewById(R.id.bt_pay_me));
        assertTrue(Stands.until(() -> "已提交申请，等待后台审核".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(a.isFinishing());
        JsonObject info = Money.info(orderNo, token);
        assertEquals(1, info.get("shipperPayApply").getAsInt());
        assertEquals(1, info.get("shipperPayChannel").getAsInt());

        String second = Money.order(token, true, true);
        OrderPayActivity b = open(second, "1");
        // Choosing the invoice upload opens VoucherActivity for this order, and the backend
        // records shipperPayChannel 3.
        Money.tap(b.findViewById(R.id.cb_shangchuangfp));
        Money.tap(b.findViewById(R.id.bt_pay_me));
        // The voucher screen is started through the application rather than the activity, so the
        // wait and the read look at the application's started intents.
        assertTrue(Stands.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VoucherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second, next.getStringExtra("orderNo"));
        assertEquals(3, Money.info(second, token).get("shipperPayChannel").getAsInt());
    }
}
