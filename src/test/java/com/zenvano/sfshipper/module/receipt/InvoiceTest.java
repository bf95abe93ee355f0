/*
 * Runs invoice flows under Robolectric against the Stands backend: requesting an invoice through
 * the form, showing its status and mailing details, editing the receiver, and refusing bad or late
 * submissions. The tests drive InvoiceAddressActivity and InvoiceAddressInfoActivity. They then
 * read the result back through the order's invoice query, so each check covers both what the
 * screen shows and what the backend stored. The requested helper creates an invoice directly,
 * which lets a test start from an invoice that is already being issued. The stub/invoice call
 * turns that invoice into a mailed one.
 */
package com.zenvano.sfshipper.module.receipt;

import static com.zenvano.sfshipper.module.address.AddressSteps.data;
import static com.zenvano.sfshipper.module.address.AddressSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.address.AddressListInvoiceActivity;
import com.zenvano.sfshipper.module.address.AddressSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Invoices: request one for an order, see its status and mailing details, change the receiver while it is issued. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Before
    public void setUp() {
        // Runs before each test so that every login, order and stub call goes to the backend that
        // Stands sets up.
        Stands.backend();
    }

    /**
     * Two overloads let the same lookup work on a list row and on an activity. Both cast to
     * TextView, so an id that belongs to another view type throws ClassCastException.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JsonObject invoice(String orderNo, String token) {
        // Queries the order's invoice as the given user and returns the result object, from which
        // the tests read state, company and receiver fields as strings.
        return Stands.call("GET", "order/public/queryOrderInvoiceByOrderNo?orderNo=" + orderNo, null, token).getAsJsonObject("result");
    }

    /** The invoice the form sends for the order. */
    private static void requested(String orderNo, String token) {
        JsonObject j = new JsonObject();
        // Each key and value pair becomes a string property of the request body. The company, tax
        // number and receiver match what the first test enters, so later tests can assert on them.
        String[][] f = {{"orderNo", orderNo}, {"companyName", "深圳顺达物流有限公司"}, {"companyTaxNumber", "91440300MA5F00001A"},
                {"receiverName", "吴十"}, {"receiverPhone", "13966667777"}, {"receiverProvince", "广东省"}, {"receiverCity", "深圳市"},
                {"receiverArea", "南山区"}, {"receiverAddress", "高新南十道8号"}, {"adcode", "440305"}};
        for (String[] kv : f) {
            j.addProperty(kv[0], kv[1]);
        }
        Stands.json("POST", "order/public/createInvoice", j, token);
    }

    /** Opens the invoice screen as the order details do, once it has loaded. */
    private static InvoiceAddressActivity open(String orderNo, String uploaded) {
        // The screen takes both the order number and the isUploadInvoice flag as string extras.
        // The tests pass "0" to request a new invoice and "1" to view an existing one.
        InvoiceAddressActivity a = Robolectric.buildActivity(InvoiceAddressActivity.class,
                new Intent().putExtra("orderNo", orderNo).putExtra("isUploadInvoice", uploaded)).setup().get();
        // Waits up to 5000 ms for the amount 3000.00 to appear as the sign that the order has
        // loaded. The assert fails the test if it never shows.
        assertTrue(Stands.until(() -> text(a, R.id.tv_money).contains("3000.00"), 5000));
        return a;
    }

    @Test
    public void requestsAnInvoiceWithACompanyTitleAndAReceiver() {
        // Each test logs in with its own phone number.
        String token = Stands.login("13800001641");
        String orderNo = AddressSteps.order(token, "深圳顺达物流有限公司");
        InvoiceAddressActivity a = open(orderNo, "0");
        assertEquals("开具发票", text(a, R.id.tvTitle));
        // With the flag "0", the title reads 开具发票 and the status row is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.lin_state).getVisibility());
        ((EditText) a.findViewById(R.id.ed_company_name)).setText("顺达");
        RecyclerView companies = a.findViewById(R.id.lv_company);
        // the suggestions are laid out on the screen under the name
        assertTrue(Stands.until(() -> companies.isShown() && companies.getChildCount() > 0, 5000));
        // Picking the first suggestion fills both the company name and the tax number. Spaces are
        // removed before comparing the tax number, so a grouped display still matches.
        Stands.touch(row(companies, 0).findViewById(R.id.tv_payee_name));
        assertEquals("深圳顺达物流有限公司", text(a, R.id.ed_company_name));
        assertEquals("91440300MA5F00001A", text(a, R.id.ed_company_num).replace(" ", ""));
        ((EditText) a.findViewById(R.id.ed_faname)).setText("吴十");
        ((EditText) a.findViewById(R.id.ed_faphone)).setText("13966667777");
        Stands.tap(a.findViewById(R.id.ed_fadiqu));
        // The first element returned by searchRegion is the request code the region picker comes
        // back with, and the field then shows province, city and area separated by spaces.
        assertEquals(1006, AddressSteps.searchRegion(a, "南山")[0]);
        assertEquals("广东省 深圳市 南山区", text(a, R.id.ed_fadiqu));
        ((EditText) a.findViewById(R.id.ed_faaddress)).setText("深圳湾");
        ListView tips = a.findViewById(R.id.lv_fa);
        // The tips list must hold exactly one entry before it is clicked. The chosen tip replaces
        // the typed street, which is why the stored address below is 高新南十道-深圳湾科技生态园 and not 深圳湾.
        assertTrue(Stands.until(() -> tips.getAdapter().getCount() == 1, 5000));
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        ((CheckBox) a.findViewById(R.id.cb_isSave)).setChecked(true);
        Stands.tap(a.findViewById(R.id.next));
        // A successful submit finishes the screen, so the wait on isFinishing is what shows the
        // request went through.
        assertTrue(Stands.until(a::isFinishing, 5000));

        JsonObject inv = invoice(orderNo, token);
        // A fresh request is stored with state "0".
        assertEquals("0", inv.get("state").getAsString());
        assertEquals("91440300MA5F00001A", inv.get("companyTaxNumber").getAsString());
        // Name, phone and adcode are joined into one string so that all three are checked by a
        // single assert.
        assertEquals("吴十13966667777440305", inv.get("receiverName").getAsString() + inv.get("receiverPhone").getAsString() + inv.get("adcode").getAsString());
        assertEquals("高新南十道-深圳湾科技生态园", inv.get("receiverAddress").getAsString());
        // Because cb_isSave was ticked, the receiver was also stored as a delivery address. get(0)
        // reads the first saved entry.
        JsonObject saved = Stands.call("GET", "user/user/query/deliveryAddress", null, token).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("吴十", saved.get("contactName").getAsString());
    }

    @Test
    public void showsTheStatusAndTheMailingDetails() {
        String token = Stands.login("13800001642");
        String orderNo = AddressSteps.order(token, null);
        requested(orderNo, token);
        // While the invoice is still being issued, the state row reads 开票中.
        assertEquals("开票中", text(open(orderNo, "1"), R.id.tv_invoice_state));
        // The stub records a carrier and a tracking number for the order. The screen is then
        // opened again so that it loads the mailed state.
        Stands.call("POST", "stub/invoice", "orderNo=" + orderNo + "&carrier=顺丰速运&trackingNo=SF1234567890", null);
        InvoiceAddressActivity a = open(orderNo, "1");
        assertEquals("发票详情", text(a, R.id.tvTitle));
        assertEquals("已邮寄 >", text(a, R.id.tv_invoice_state));
        // The address field joins province, city, area and street with no separators, unlike the
        // spaced region text in the request form.
        assertEquals("广东省深圳市南山区高新南十道8号", text(a, R.id.ed_faaddress));
        assertEquals(View.GONE, a.findViewById(R.id.next).getVisibility());
        Stands.tap(a.findViewById(R.id.lin_state));
        Intent started = shadowOf(a).getNextStartedActivity();
        // Tapping the status row starts the info screen with state 0, which opens it with the 邮寄详情
        // title. The receiver link in the next test passes state 1 instead.
        assertEquals(0, started.getIntExtra("state", -1));
        InvoiceAddressInfoActivity info = Robolectric.buildActivity(InvoiceAddressInfoActivity.class, started).setup().get();
        assertEquals("邮寄详情", text(info, R.id.tvTitle));
        assertEquals("顺丰速运", text(info, R.id.tv_logisticsName));
        // Tapping the tracking number copies it to the system clipboard. settle(30) lets the toast
        // post before the latest toast is read.
        Stands.tap(info.findViewById(R.id.tv_logisticsNum));
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1234567890", cm.getPrimaryClip().getItemAt(0).getText().toString());
        Stands.settle(30);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changesTheReceiverFromTheSavedAddressesWhileIssuing() {
        String token = Stands.login("13800001643");
        String orderNo = AddressSteps.order(token, null);
        requested(orderNo, token);
        // A saved Zhejiang address is added so that the picker list has exactly one row, which
        // differs from the invoice's current receiver.
        Stands.json("POST", "user/user/add/deliveryAddress", AddressSteps.contact("contactName", "郑十一", "13988889999", "330106", "龙井路1号"), token);
        InvoiceAddressActivity a = open(orderNo, "1");
        assertEquals("修改接收信息", text(a, R.id.tv_UsualAddress));
        Stands.tap(a.findViewById(R.id.tv_UsualAddress));
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(1, started.getIntExtra("state", -1));
        InvoiceAddressInfoActivity info = Robolectric.buildActivity(InvoiceAddressInfoActivity.class, started).setup().get();
        assertEquals("修改接收信息", text(info, R.id.tvTitle));
        // The info form starts out filled with the invoice's current receiver.
        assertEquals("吴十", text(info, R.id.ed_faname));
        Stands.tap(info.findViewById(R.id.tv_UsualAddress));
        Intent pickIntent = shadowOf(info).getNextStartedActivity();
        ActivityController<AddressListInvoiceActivity> pick = Robolectric.buildActivity(AddressListInvoiceActivity.class, pickIntent).setup();
        RecyclerView rv = pick.get().findViewById(R.id.mHomeRecyclerView);
        assertTrue(Stands.until(() -> data(rv).size() == 1, 5000));
        Stands.touch(row(rv, 0).findViewById(R.id.tv_contact));
        // The first element returned by done is the request code. After it, the picked contact
        // replaces the name and region on the info form.
        assertEquals(1003, AddressSteps.done(pick, info, pickIntent)[0]);
        assertEquals("郑十一", text(info, R.id.ed_faname));
        assertEquals("浙江省 杭州市 西湖区", text(info, R.id.ed_fadiqu));
        Stands.tap(info.findViewById(R.id.next));
        assertTrue(Stands.until(info::isFinishing, 5000));
        JsonObject inv = invoice(orderNo, token);
        assertEquals("郑十一13988889999", inv.get("receiverName").getAsString() + inv.get("receiverPhone").getAsString());
        // Province, city, area, street and adcode all come from the picked address, while the
        // company name stays as requested.
        assertEquals("浙江省杭州市西湖区龙井路1号330106", inv.get("receiverProvince").getAsString() + inv.get("receiverCity").getAsString()
                + inv.get("receiverArea").getAsString() + inv.get("receiverAddress").getAsString() + inv.get("adcode").getAsString());
        assertEquals("深圳顺达物流有限公司", inv.get("companyName").getAsString());
    }

    @Test
    public void theRequestFormTellsWhatIsMissingAndARepeatedRequestIsRefused() {
        String token = Stands.login("13800001644");
        String orderNo = AddressSteps.order(token, null);
        InvoiceAddressActivity a = open(orderNo, "0");
        int[] fields = {R.id.ed_company_name, R.id.ed_company_num, R.id.ed_faname, R.id.ed_faphone};
        // Each row fills the four fields from s[0] to s[3] and expects the toast in s[4]. Each row
        // fixes the field the previous one left missing, which pins the order of the checks:
        // company name, tax number, receiver, phone, phone format, then region.
        String[][] steps = {{"", "", "", "", "请输入公司名称"}, {"深圳顺达物流有限公司", "", "", "", "请输入公司税号"},
                {"深圳顺达物流有限公司", "91440300MA5F00001A", "", "", "请输入接收人姓名"},
                {"深圳顺达物流有限公司", "91440300MA5F00001A", "吴十", "", "请输入接收人手机号"},
                {"深圳顺达物流有限公司", "91440300MA5F00001A", "吴十", "1396666", RuntimeEnvironment.getApplication().getString(R.string.loginphone_check)},
                {"深圳顺达物流有限公司", "91440300MA5F00001A", "吴十", "13966667777", "请选择接收人省市区"}};
        for (String[] s : steps) {
            for (int i = 0; i < fields.length; i++) {
                ((EditText) a.findViewById(fields[i])).setText(s[i]);
            }
            Stands.tap(a.findViewById(R.id.next));
            Stands.settle(30);
            assertEquals(s[4], ShadowToast.getTextOfLatestToast());
        }
        // Once a region is picked, only the street is still empty, so the next toast asks for it.
        Stands.tap(a.findViewById(R.id.ed_fadiqu));
        AddressSteps.searchRegion(a, "南山");
        Stands.tap(a.findViewById(R.id.next));
        Stands.settle(30);
        assertEquals("请输入接收人详细地址", ShadowToast.getTextOfLatestToast());
        // The invoice is created directly just before the last submit. The otherwise complete form
        // is then refused with 该订单已申请发票 and the screen stays open.
        requested(orderNo, token);
        ((EditText) a.findViewById(R.id.ed_faaddress)).setText("高新南十道8号");
        Stands.tap(a.findViewById(R.id.next));
        assertTrue(Stands.until(() -> "该订单已申请发票".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(a.isFinishing());
    }

    @Test
    public void theReceiverCannotBeChangedOnceMailed() {
        String token = Stands.login("13800001645");
        String orderNo = AddressSteps.order(token, null);
        requested(orderNo, token);
        InvoiceAddressActivity a = open(orderNo, "1");
        Stands.tap(a.findViewById(R.id.tv_UsualAddress));
        InvoiceAddressInfoActivity info = Robolectric.buildActivity(InvoiceAddressInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) info.findViewById(R.id.ed_faphone)).setText("1396666");
        // A seven-digit phone is refused with the wrong_phone string, a different resource from
        // the loginphone_check text used by the request form.
        Stands.tap(info.findViewById(R.id.next));
        Stands.settle(30);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrong_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) info.findViewById(R.id.ed_faphone)).setText("13966660000");
        // The invoice is marked as mailed between the edit and the submit. The change is then
        // refused, and the stored phone is still the one from the original request.
        Stands.call("POST", "stub/invoice", "orderNo=" + orderNo + "&carrier=顺丰速运&trackingNo=SF1234567890", null);
        Stands.tap(info.findViewById(R.id.next));
        assertTrue(Stands.until(() -> "发票已邮寄，无法修改接收信息".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(info.isFinishing());
        assertEquals("13966667777", invoice(orderNo, token).get("receiverPhone").getAsString());
    }
}
