/*
 * Drives a company owner's staff screens: the member list, inviting from an empty list, member
 * details with order counts, changing a member's role, and removing a member so their orders go to
 * another member. owner builds each case on the backend: it certifies the owner as legal person,
 * adds and certifies the staff, creates orders, and then logs the owner back in. staff and id read
 * the member list back so that assertions compare against the backend. info and shownDialog wait
 * for asynchronous loads before the tests touch the views.
 */
package com.zenvano.sfshipper.module.worker;

import static com.zenvano.sfshipper.module.upIoad.IdentityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.upIoad.IdentityTest;
import com.zenvano.sfshipper.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkerTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    /** A legal-person company owner with the given staff (employees), each having published the given number of orders; the owner is logged in. */
    static String owner(String phone, int orders, String... staff) {
        String token = Stands.login(phone);
        IdentityTest.certify(token, "2");
        for (String s : staff) {
            // Members are added with registrationStatus 4; the invite test later reads the same
            // status for a newly invited member.
            assertEquals(0, Stands.call("POST", "user/shipper/add", "phone=" + s + "&registrationStatus=4", token).get("code").getAsInt());
        }
        for (String s : staff) {
            // Each member logs in to certify and create orders, so the owner is logged in again at
            // the end to make the owner's the last login.
            String t = Stands.login(s);
            IdentityTest.certify(t, "0");
            for (int i = 0; i < orders; i++) {
                // JsonParser.parseString is lenient, which is why unquoted keys and single-quoted
                // values are accepted.
                JsonObject co = JsonParser.parseString("{senderAddress:{adcode:'350102'},receiverAddress:{adcode:'440305'},"
                        + "goodsInfo:{goodsName:'瓷砖',goodsWeight:'2'}}").getAsJsonObject();
                assertEquals(0, Stands.json("POST", "order/public/create", co, t).get("code").getAsInt());
            }
            // orders is zeroed after the first member, so only the first phone listed gets orders.
            // In the removal test the leaving member has one order and the heir none, which is why
            // the heir shows a monthly count of 1 after the transfer.
            orders = 0;
        }
        token = Stands.login(phone);
        // The stored registration value 2 matches the legal-person role certified above.
        SpUtil.setInt("registration", 2);
        return token;
    }

    static JsonArray staff(String token) {
        return Stands.call("GET", "user/shipper/list?deleteUserId=", null, token).getAsJsonArray("result");
    }

    static String id(String token, String phone) {
        // staff is fetched again for the size and for each row read, so every step makes two
        // requests. The method returns null when no member has the phone, which the removal test
        // uses to show the member is gone.
        for (int i = 0; i < staff(token).size(); i++) {
            JsonObject w = staff(token).get(i).getAsJsonObject();
            if (phone.equals(w.get("phone").getAsString())) return w.get("id").getAsString();
        }
        return null;
    }

    static WorkerInfoActivity info(String uid) {
        WorkerInfoActivity w = Robolectric.buildActivity(WorkerInfoActivity.class, new Intent().putExtra("UID", uid)).setup().get();
        // The details load after setup, so the name field being filled marks the point where the
        // other fields can be read.
        Stands.until(() -> text(w, R.id.tv_name).length() > 0, 5000);
        return w;
    }

    static Dialog shownDialog() {
        // Returns the most recently created dialog only once it exists and is showing.
        Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void staffListShowsMyMembersAndOpensOne() {
        String token = owner("13800017060", 0, "13800017061");
        WorkerListActivity l = Robolectric.buildActivity(WorkerListActivity.class).setup().get();
        RecyclerView list = l.findViewById(R.id.recycler_view);
        // Both the adapter count and a laid-out child are awaited, since the row's views are read
        // straight after.
        Stands.until(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 5000);
        View row = list.getChildAt(0);
        assertEquals("13800017061", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        // a tap on the name lands on the row that holds it
        Stands.tap((View) row.findViewById(R.id.tv_payee_name).getParent());
        Intent i = shadowOf(l).getNextStartedActivity();
        assertEquals(WorkerInfoActivity.class.getName(), i.getComponent().getClassName());
        // The extra passed to the details screen is the member's backend id.
        assertEquals(id(token, "13800017061"), i.getStringExtra("UID"));
    }

    @Test
    public void memberIsInvitedFromTheEmptyList() {
        String token = owner("13800017063", 0);
        WorkerListActivity l = Robolectric.buildActivity(WorkerListActivity.class).setup().get();
        // With no members the add button is hidden, and the empty view offers the invite instead;
        // once the invite succeeds the button is shown again.
        Stands.until(() -> l.findViewById(R.id.bt_add).getVisibility() == View.GONE, 5000);
        TextView empty = l.findViewById(R.id.empty_tv);
        assertEquals("暂无成员，快去添加吧~", empty.getText().toString());
        Stands.tap(l.findViewById(R.id.empty_button));
        Dialog d = shownDialog();
        // No invites have been sent yet today, so the daily counter starts at 0 out of 10.
        assertEquals("(每日 0/10)", ((TextView) d.findViewById(R.id.tv_count)).getText().toString());
        Stands.tap(d.findViewById(R.id.ll_business));
        ((EditText) d.findViewById(R.id.edit_phone)).setText("13800017064");
        Stands.tap(d.findViewById(R.id.tv_invite));
        Stands.until(() -> "邀请短信发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        Stands.until(() -> l.findViewById(R.id.bt_add).getVisibility() == View.VISIBLE, 5000);
        JsonObject w = staff(token).get(0).getAsJsonObject();
        assertEquals("13800017064", w.get("phone").getAsString());
        assertEquals("4", w.get("registrationStatus").getAsString());
    }

    @Test
    public void invitationNeedsAFreePhoneNumber() {
        owner("13800017065", 0, "13800017066");
        // A second owner with no staff is set up last, so the list belongs to that empty company,
        // while the first owner's member holds the number tried below.
        owner("13800017067", 0);
        WorkerListActivity l = Robolectric.buildActivity(WorkerListActivity.class).setup().get();
        Stands.until(() -> l.findViewById(R.id.bt_add).getVisibility() == View.GONE, 5000);
        Stands.tap(l.findViewById(R.id.empty_button));
        Dialog d = shownDialog();
        Stands.tap(d.findViewById(R.id.tv_invite));
        assertEquals("请输入手机号", IdentityTest.toast());
        ((EditText) d.findViewById(R.id.edit_phone)).setText("1380001");
        Stands.tap(d.findViewById(R.id.tv_invite));
        assertEquals("请输入正确的手机号", IdentityTest.toast());
        ((EditText) d.findViewById(R.id.edit_phone)).setText("13800017066");
        Stands.tap(d.findViewById(R.id.tv_invite));
        Stands.until(() -> "该用户已加入企业".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("该用户已加入企业", IdentityTest.toast());
    }

    @Test
    public void memberDetailsShowTheirOrderCounts() {
        String token = owner("13800017068", 2, "13800017069");
        WorkerInfoActivity w = info(id(token, "13800017069"));
        assertEquals("员工", text(w, R.id.tv_sf));
        // The phone is masked to its first three and last four digits.
        assertEquals("138****7069", text(w, R.id.tv_phone));
        // Both orders were created during setup, so they count for the day, the week and the month
        // alike.
        assertEquals("2", text(w, R.id.tv_day));
        assertEquals("2", text(w, R.id.tv_week));
        assertEquals("2", text(w, R.id.tv_mon));
    }

    @Test
    public void ownerMakesAMemberAnAdministrator() {
        String token = owner("13800017070", 0, "13800017071");
        WorkerInfoActivity w = info(id(token, "13800017071"));
        assertEquals(View.VISIBLE, w.findViewById(R.id.btn_upyg).getVisibility());
        Stands.tap(w.findViewById(R.id.btn_upyg));
        Dialog roles = shownDialog();
        Stands.tap(roles.findViewById(R.id.ll_adm));
        Stands.tap(roles.findViewById(R.id.tv_confirm));
        Dialog confirm = shownDialog();
        assertEquals("调整角色后，该成员的权限将立即变更", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();
        Stands.until(() -> "调整成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // A successful role change finishes the details screen, and the backend then reports
        // status 3 for the member.
        assertTrue(w.isFinishing());
        assertEquals("3", staff(token).get(0).getAsJsonObject().get("registrationStatus").getAsString());
    }

    @Test
    public void removedMembersOrdersGoToTheChosenMember() {
        String token = owner("13800017072", 1, "13800017073", "13800017074");
        String leaving = id(token, "13800017073"), taking = id(token, "13800017074");
        WorkerInfoActivity w = info(leaving);
        Stands.tap(w.findViewById(R.id.btn_delete));
        Dialog d = shownDialog();
        RecyclerView list = d.findViewById(R.id.work_recycler_view);
        // The heir list shows only the other member, without the one being removed.
        Stands.until(() -> list.getChildCount() == 1, 5000);
        assertEquals("13800017074", ((TextView) list.getChildAt(0).findViewById(R.id.tv_worker_phone)).getText().toString());
        // The tap goes to the row holding the name, which selects that member as heir.
        Stands.tap((View) list.getChildAt(0).findViewById(R.id.tv_worker_name).getParent());
        Stands.tap(d.findViewById(R.id.btn_yes));
        Stands.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(w.isFinishing());
        assertEquals(1, staff(token).size());
        JsonObject heir = Stands.call("GET", "user/shipper/info?id=" + taking, null, token).getAsJsonObject("result");
        assertEquals("1", heir.get("monthOrder").getAsString());
        // The removed member is no longer in the owner's list.
        assertEquals(null, id(token, "13800017073"));
    }
}
