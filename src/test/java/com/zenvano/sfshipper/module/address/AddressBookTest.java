/*
 * Drives the address-book screens under Robolectric against the local backend. Each test logs in
 * with its own phone and, where it needs data, seeds entries through the backend's address-book
 * API. Each screen is built from the intent the previous screen started, and results go back
 * through AddressSteps.done. Stands.until lets network answers and main-looper work land before a
 * test checks the screen and the book the backend stored.
 */
package com.zenvano.sfshipper.module.address;

import static com.zenvano.sfshipper.module.address.AddressSteps.data;
import static com.zenvano.sfshipper.module.address.AddressSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.module.address.search.AdcodeActivity;
import com.zenvano.sfshipper.module.address.send.SendAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Address book: browse and search, add, edit, delete, pick into an order form. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * The backend is static and lives for the whole run, so every test logs in with a phone number
     * no other test uses; the add test shows such a book starts empty.
     */
    @Before
    public void setUp() {
        Stands.backend();
    }

    /**
     * Adds two entries straight through the backend, 李四 first and 张三 second, and answers the
     * session token for later backend reads.
     */
    private static String seed(String phone) {
        String token = Stands.login(phone);
        Stands.json("POST", "user/public/addressBook/add", AddressSteps.contact("addressContact", "李四", "13911112222", "110105", "朝阳北路101号"), token);
        Stands.json("POST", "user/public/addressBook/add", AddressSteps.contact("addressContact", "张三", "13933334444", "440305", "高新南十道8号"), token);
        return token;
    }

    /**
     * Reads the book back from the backend as the JSON array under result, so assertions check
     * what was saved and not only what the screen shows.
     */
    private static JsonArray book(String token) {
        return Stands.call("GET", "user/public/addressBook/list", null, token).getAsJsonArray("result");
    }

    /**
     * The wait's outcome is not asserted, so a slow load surfaces as a failure in the caller's
     * next check instead.
     */
    private static AddressListActivity openList(Intent intent) {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.mHomeRecyclerView);
        Stands.until(() -> data(rv).size() == 2, 5000);
        return list;
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesAndSearchesTheAddressBook() {
        seed("13800001601");
        AddressListActivity list = openList(null);
        RecyclerView rv = list.findViewById(R.id.mHomeRecyclerView);
        // Row 0 is 张三, the later entry: the screen shows the newest first, with name and phone
        // joined by four spaces.
        assertEquals("张三    13933334444", text(row(rv, 0), R.id.tv_contact));
        // The area line is the region names for the entry's adcode followed by its detail address.
        assertEquals("广东省深圳市南山区高新南十道8号", text(row(rv, 0), R.id.tv_area));
        ((EditText) list.findViewById(R.id.mClearEditText)).setText("李四");
        // Typing into the search box filters with no submit, and the wait lets the filtered answer
        // arrive, leaving only 李四.
        assertTrue(Stands.until(() -> data(rv).size() == 1, 5000));
        assertEquals("北京市北京市朝阳区朝阳北路101号", text(row(rv, 0), R.id.tv_area));
    }

    @Test
    public void addsAContactWithARegionFromThePicker() {
        String token = Stands.login("13800001602");
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        Stands.tap(list.findViewById(R.id.next));
        Intent started = shadowOf(list).getNextStartedActivity();
        // The list opens the form with flag "0", the same extra the validation test passes by hand
        // to get an empty add form.
        assertEquals("0", started.getStringExtra("flag"));
        AddressContentActivity add = Robolectric.buildActivity(AddressContentActivity.class, started).setup().get();
        ((EditText) add.findViewById(R.id.tv_name)).setText("王五");
        ((EditText) add.findViewById(R.id.tv_phone)).setText("13955556666");
        Stands.tap(add.findViewById(R.id.tv_city));
        // Tapping the city field started the region picker; searchRegion runs it, taps the first
        // hit for the key and hands the result back to this form.
        Object[] picked = AddressSteps.searchRegion(add, "福田");
        // This form's picker answers result code 101, while the invoice form's picker answers
        // 1006.
        assertEquals(101, picked[0]);
        assertEquals("广东省深圳市福田区", text(add.getWindow().getDecorView(), R.id.tv_city));
        ((EditText) add.findViewById(R.id.tv_address)).setText("福强路1号");
        Stands.tap(add.findViewById(R.id.next));
        // The form finishes once the save answer arrives, hence the wait on isFinishing.
        assertTrue(Stands.until(add::isFinishing, 5000));
        // A short settle lets the success toast reach the shadow before it is read.
        Stands.settle(50);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonArray book = book(token);
        assertEquals(1, book.size());
        assertEquals("王五", book.get(0).getAsJsonObject().get("addressContact").getAsString());
        assertEquals("440304", book.get(0).getAsJsonObject().get("adcode").getAsString());
        assertEquals("福强路1号", book.get(0).getAsJsonObject().get("detailAddress").getAsString());
    }

    @Test
    public void editsAContact() {
        String token = seed("13800001603");
        AddressListActivity list = openList(null);
        // Row 1 is 李四, the first seeded entry; its edit icon opens the form already filled from
        // that entry.
        Stands.tap(row(list.findViewById(R.id.mHomeRecyclerView), 1).findViewById(R.id.edit_address));
        Intent started = shadowOf(list).getNextStartedActivity();
        AddressContentActivity edit = Robolectric.buildActivity(AddressContentActivity.class, started).setup().get();
        assertEquals("李四", ((EditText) edit.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("确认修改", text(edit.getWindow().getDecorView(), R.id.next));
        ((EditText) edit.findViewById(R.id.tv_phone)).setText("13977778888");
        Stands.tap(edit.findViewById(R.id.next));
        assertTrue(Stands.until(edit::isFinishing, 5000));
        Stands.settle(50);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The backend keeps the screen's order, so index 1 is still 李四; only the phone changed and
        // the detail address was kept.
        assertEquals("13977778888", book(token).get(1).getAsJsonObject().get("contactNumber").getAsString());
        assertEquals("朝阳北路101号", book(token).get(1).getAsJsonObject().get("detailAddress").getAsString());
    }

    @Test
    public void deletesAContactAfterConfirming() {
        String token = seed("13800001604");
        AddressListActivity list = openList(null);
        RecyclerView rv = list.findViewById(R.id.mHomeRecyclerView);
        // The delete icon only opens a confirmation dialog, read back as the latest shadow dialog.
        Stands.tap(row(rv, 0).findViewById(R.id.delete_address));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否删除已添加的地址？", text(dialog.getWindow().getDecorView(), R.id.tv_message));
        Stands.tap(dialog.findViewById(R.id.btn_positive));
        // 张三 was row 0, so after confirming, 李四 is what remains both on screen and in the book.
        assertTrue(Stands.until(() -> data(rv).size() == 1, 5000));
        Stands.settle(50);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, book(token).size());
        assertEquals("李四", book(token).get(0).getAsJsonObject().get("addressContact").getAsString());
    }

    @Test
    public void picksASavedContactIntoTheOrderForm() {
        seed("13800001605");
        ActivityController<SendAddressActivity> form = Robolectric.buildActivity(SendAddressActivity.class).setup();
        Stands.tap(form.get().findViewById(R.id.lin_origin));
        Intent started = shadowOf(form.get()).getNextStartedActivity();
        // The order form opens the book for the sender with transceiver 1003, and the list echoes
        // that code back as its result code.
        assertEquals(1003, started.getIntExtra("transceiver", 0));
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class, started).setup();
        RecyclerView rv = c.get().findViewById(R.id.mHomeRecyclerView);
        Stands.until(() -> data(rv).size() == 2, 5000);
        // touch checks the name is on screen and climbs to the clickable row, so the tap lands
        // where a finger's would.
        Stands.touch(row(rv, 0).findViewById(R.id.tv_contact));
        assertTrue(c.get().isFinishing());
        // done reads the list's result, destroys the list and delivers the result to the form,
        // which then fills its sender fields.
        Object[] result = AddressSteps.done(c, form.get(), started);
        assertEquals(1003, result[0]);
        // The result carries the whole entry as a serialized AddressBean, here with 张三's seeded
        // adcode.
        assertEquals("440305", ((AddressBean) ((Intent) result[1]).getSerializableExtra("result")).getAdcode());
        assertEquals("张三", ((EditText) form.get().findViewById(R.id.ed_faname)).getText().toString());
        assertEquals("13933334444", ((EditText) form.get().findViewById(R.id.ed_faphone)).getText().toString());
        assertEquals("高新南十道8号", ((EditText) form.get().findViewById(R.id.ed_faaddress)).getText().toString());
    }

    @Test
    public void theFormTellsWhatIsMissingOrWrongInOrder() {
        Stands.login("13800001606");
        AddressContentActivity add = Robolectric.buildActivity(AddressContentActivity.class, new Intent().putExtra("flag", "0")).setup().get();
        EditText name = add.findViewById(R.id.tv_name), phone = add.findViewById(R.id.tv_phone);
        // Each step sets name and phone, submits and expects the toast from the named string
        // resource; the order shows the checks run name, phone given, phone format (the seven
        // digits 1395555 fail), then region.
        String[][] steps = {{"", "", "edt_shr"}, {"王五", "", "edt_lxdh"}, {"王五", "1395555", "input_right_phone"}, {"王五", "13955556666", "choose_region"}};
        for (String[] s : steps) {
            name.setText(s[0]);
            phone.setText(s[1]);
            Stands.tap(add.findViewById(R.id.next));
            Stands.settle(30);
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(s[2], "string", RuntimeEnvironment.getApplication().getPackageName());
            assertEquals(RuntimeEnvironment.getApplication().getString(id), ShadowToast.getTextOfLatestToast());
        }
        // With a region chosen, the only gap left is the detail address, the last check, and no
        // failed check closes the form.
        Stands.tap(add.findViewById(R.id.tv_city));
        AddressSteps.searchRegion(add, "福田");
        Stands.tap(add.findViewById(R.id.next));
        Stands.settle(30);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.edt_xxdz), ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void deletingAnAddressRemovedElsewhereShowsTheServerMessage() {
        String token = seed("13800001607");
        AddressListActivity list = openList(null);
        RecyclerView rv = list.findViewById(R.id.mHomeRecyclerView);
        // Backend index 0 is the same record as row 0 on screen, 张三.
        String id = book(token).get(0).getAsJsonObject().get("id").getAsString();
        // Deleting it directly leaves the list showing a record the backend no longer has.
        Stands.call("POST", "user/public/addressBook/delete", "id=" + id, token);
        Stands.tap(row(rv, 0).findViewById(R.id.delete_address));
        Stands.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // The app shows the backend's own error text as the toast, and the failed delete leaves
        // both rows in place.
        assertTrue(Stands.until(() -> "地址不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(2, data(rv).size());
    }
}
