/*
 * Exercises the invoice-receiving address screens the way the address-book tests do. Each test
 * logs in with its own phone and seeds through the backend's delivery-address API. Each activity
 * is built from the intent the previous screen started, and the screen is compared with what the
 * backend stored. The list is opened with transceiver 1003 as a picking caller would, and the form
 * checks its fields in a fixed order before saving.
 */
package com.zenvano.sfshipper.module.address;

import static com.zenvano.sfshipper.module.address.AddressSteps.data;
import static com.zenvano.sfshipper.module.address.AddressSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.beans.request.AddressBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Common invoice-receiving addresses: list, search, pick, delete; add or edit. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceAddressBookTest {

    /**
     * The backend is started once for the run, and the distinct phone per test keeps every test's
     * addresses apart.
     */
    @Before
    public void setUp() {
        Stands.backend();
    }

    /**
     * Adds 赵六 then 钱七 under contactName, the name key this API uses in place of addressContact,
     * and answers the token.
     */
    private static String seed(String phone) {
        String token = Stands.login(phone);
        Stands.json("POST", "user/user/add/deliveryAddress", AddressSteps.contact("contactName", "赵六", "13911112222", "330106", "龙井路1号"), token);
        Stands.json("POST", "user/user/add/deliveryAddress", AddressSteps.contact("contactName", "钱七", "13933334444", "310115", "世纪大道100号"), token);
        return token;
    }

    private static JsonArray saved(String token) {
        return Stands.call("GET", "user/user/query/deliveryAddress", null, token).getAsJsonArray("result");
    }

    /**
     * Opens the list as a picking caller does, with transceiver 1003, and waits for both seeded
     * rows without asserting the wait.
     */
    private static ActivityController<AddressListInvoiceActivity> openList() {
        ActivityController<AddressListInvoiceActivity> c = Robolectric.buildActivity(AddressListInvoiceActivity.class,
                new Intent().putExtra("transceiver", 1003)).setup();
        RecyclerView rv = c.get().findViewById(R.id.mHomeRecyclerView);
        Stands.until(() -> data(rv).size() == 2, 5000);
        return c;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSearchesDeletesAndPicksAnAddress() {
        String token = seed("13800001611");
        ActivityController<AddressListInvoiceActivity> c = openList();
        AddressListInvoiceActivity list = c.get();
        RecyclerView rv = list.findViewById(R.id.mHomeRecyclerView);
        // Row 0 is 钱七, the later entry, so this list also shows the newest first.
        assertEquals("钱七    13933334444", text(row(rv, 0), R.id.tv_contact));
        assertEquals("上海市上海市浦东新区世纪大道100号", text(row(rv, 0), R.id.tv_area));
        EditText search = list.findViewById(R.id.mClearEditText);
        search.setText("龙井路");
        // The search matches detail addresses as well as names: 龙井路 keeps only 赵六, and clearing
        // the box brings both back.
        assertTrue(Stands.until(() -> data(rv).size() == 1, 5000));
        assertEquals("赵六    13911112222", text(row(rv, 0), R.id.tv_contact));
        search.setText("");
        assertTrue(Stands.until(() -> data(rv).size() == 2, 5000));
        // Row 0 is 钱七 again; the delete icon opens a dialog whose positive button confirms.
        Stands.tap(row(rv, 0).findViewById(R.id.delete_address));
        Stands.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertTrue(Stands.until(() -> data(rv).size() == 1, 5000));
        Stands.settle(50);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved(token).size());
        // Tapping the one remaining row picks 赵六 and finishes the list with it as the result.
        Stands.touch(row(rv, 0).findViewById(R.id.tv_contact));
        assertTrue(list.isFinishing());
        // The result code is the transceiver value the list was opened with.
        assertEquals(1003, shadowOf(list).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("result");
        assertEquals("赵六", picked.getContactName());
        assertEquals("330106", picked.getAdcode());
    }

    @Test
    public void addsThenEditsAnAddress() {
        String token = Stands.login("13800001612");
        ActivityController<AddressListInvoiceActivity> c = Robolectric.buildActivity(AddressListInvoiceActivity.class,
                new Intent().putExtra("transceiver", 1003)).setup();
        // The add button opens the form with the add title; the later edit shows the edit title.
        Stands.tap(c.get().findViewById(R.id.tvAdd));
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        AddressContentInvoiceActivity add = Robolectric.buildActivity(AddressContentInvoiceActivity.class, started).setup().get();
        assertEquals("添加常用接收地址", text(add.getWindow().getDecorView(), R.id.tvTitle));
        ((EditText) add.findViewById(R.id.tv_name)).setText("孙八");
        ((EditText) add.findViewById(R.id.tv_phone)).setText("13955556666");
        Stands.tap(add.findViewById(R.id.tv_city));
        // This form's region picker answers 1006, where the address-book form gets 101.
        assertEquals(1006, AddressSteps.searchRegion(add, "南山")[0]);
        // Unlike the address-book form, this one separates the region names with spaces.
        assertEquals("广东省 深圳市 南山区", text(add.getWindow().getDecorView(), R.id.tv_city));
        ((EditText) add.findViewById(R.id.tv_address)).setText("深圳湾");
        ListView tips = add.findViewById(R.id.searchResultList);
        // Typing the detail address fills a suggestion list, and the wait is for its single hit.
        assertTrue(Stands.until(() -> tips.getAdapter().getCount() == 1, 5000));
        // Clicking the hit replaces the typed text with the suggestion's full address, which is
        // also what gets saved.
        tips.performItemClick(tips.getAdapter().getView(0, null, tips), 0, 0);
        assertEquals("高新南十道-深圳湾科技生态园", ((EditText) add.findViewById(R.id.tv_address)).getText().toString());
        Stands.tap(add.findViewById(R.id.next));
        assertTrue(Stands.until(add::isFinishing, 5000));
        Stands.settle(50);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject a = saved(token).get(0).getAsJsonObject();
        assertEquals("孙八", a.get("contactName").getAsString());
        assertEquals("440305", a.get("adcode").getAsString());
        assertEquals("高新南十道-深圳湾科技生态园", a.get("detailAddress").getAsString());

        // Pausing and resuming the list stands for coming back from the form; the wait then
        // expects exactly the one saved address.
        c.pause().resume();
        RecyclerView rv = c.get().findViewById(R.id.mHomeRecyclerView);
        Stands.until(() -> data(rv).size() == 1, 5000);
        Stands.tap(row(rv, 0).findViewById(R.id.edit_address));
        AddressContentInvoiceActivity edit = Robolectric.buildActivity(AddressContentInvoiceActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        assertEquals("地址编辑", text(edit.getWindow().getDecorView(), R.id.tvTitle));
        // The edit form shows the region saved with the entry.
        assertEquals("广东省 深圳市 南山区", text(edit.getWindow().getDecorView(), R.id.tv_city));
        ((EditText) edit.findViewById(R.id.tv_name)).setText("孙小八");
        Stands.tap(edit.findViewById(R.id.next));
        assertTrue(Stands.until(edit::isFinishing, 5000));
        Stands.settle(50);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Saving an edit updates the one entry in place rather than adding a second, and the
        // adcode is kept.
        assertEquals(1, saved(token).size());
        assertEquals("孙小八", saved(token).get(0).getAsJsonObject().get("contactName").getAsString());
        assertEquals("440305", saved(token).get(0).getAsJsonObject().get("adcode").getAsString());
    }

    @Test
    public void theFormTellsWhatIsMissingOrWrongAndTheServersAnswer() {
        String token = seed("13800001613");
        AddressContentInvoiceActivity add = Robolectric.buildActivity(AddressContentInvoiceActivity.class,
                new Intent().putExtra("flag", "0")).setup().get();
        EditText name = add.findViewById(R.id.tv_name), phone = add.findViewById(R.id.tv_phone);
        // Same order of checks as the address-book form, but with fixed texts, except the
        // phone-format message, which comes from the phone_error resource.
        String[][] steps = {{"", "", "请输入接收人姓名"}, {"孙八", "", "请输入接收人手机号"},
                {"孙八", "1395555", RuntimeEnvironment.getApplication().getString(R.string.phone_error)}, {"孙八", "13955556666", "请选择接收人省市区"}};
        for (String[] s : steps) {
            name.setText(s[0]);
            phone.setText(s[1]);
            Stands.tap(add.findViewById(R.id.next));
            Stands.settle(30);
            assertEquals(s[2], ShadowToast.getTextOfLatestToast());
        }
        Stands.tap(add.findViewById(R.id.tv_city));
        AddressSteps.searchRegion(add, "南山");
        Stands.tap(add.findViewById(R.id.next));
        Stands.settle(30);
        // After a region is chosen, the missing detail address is the last check, and the form
        // stays open.
        assertEquals("请输入接收人详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // Opens the edit form for row 0, then deletes that same entry directly on the backend
        // before submitting.
        ActivityController<AddressListInvoiceActivity> c = openList();
        Stands.tap(row(c.get().findViewById(R.id.mHomeRecyclerView), 0).findViewById(R.id.edit_address));
        AddressContentInvoiceActivity edit = Robolectric.buildActivity(AddressContentInvoiceActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        // Index 0 of the stored list is the record the screen shows as row 0.
        Stands.call("POST", "user/user/delete/deliveryAddress", "id=" + saved(token).get(0).getAsJsonObject().get("id").getAsString(), token);
        Stands.tap(edit.findViewById(R.id.next));
        // Saving an entry the backend no longer has shows the backend's error text as the toast
        // and leaves the form open.
        assertTrue(Stands.until(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(edit.isFinishing());
    }
}
