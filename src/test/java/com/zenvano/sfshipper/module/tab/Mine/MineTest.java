/*
 * Tests the mine tab of the shell: the profile and wallet that come from the backend, hiding and
 * showing the balances, the certified badge, and where each row leads for a guest and for a
 * logged-in user. Each call to mine builds a new shell opened on that tab and stores it in tabs.
 * open then reads started intents from that latest shell, so after calling mine again a test must
 * use the view it returned.
 */
package com.zenvano.sfshipper.module.tab.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.address.AddressListActivity;
import com.zenvano.sfshipper.module.employee.EmployeeActivity;
import com.zenvano.sfshipper.module.login.LoginActivity;
import com.zenvano.sfshipper.module.setting.SettingActivity;
import com.zenvano.sfshipper.module.setting.info.InvitationCodeActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.webview.WebviewActivity;
import com.zenvano.sfshipper.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set by mine and read by open; always the most recently built shell.
     */
    private MainTabActivity tabs;

    @Before
    public void setUp() {
        Stands.backend();
    }

    /** The Mine tab, opened as the tab shell opens it with TABID 3. */
    private View mine() {
        tabs = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("TABID", 3)).setup().get();
        Stands.settle(100);
        // The mine fragment is taken as the fourth fragment the manager holds, so this index
        // depends on the order in which the shell adds its tabs.
        return tabs.getSupportFragmentManager().getFragments().get(3).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view and returns the intent it started, or null if nothing was started.
     */
    private Intent open(View root, int id) {
        Stands.tap(root.findViewById(id));
        return shadowOf(tabs).getNextStartedActivity();
    }

    @Test
    public void profileAndWalletComeFromTheBackendAndBalancesHideAndShow() {
        String phone = "13800001020";
        String token = Stands.login(phone);
        // An amount of 12345 is expected to show as 123.45, that is, divided by 100 and shown with
        // two decimals.
        Stands.call("POST", "stub/topup", "phone=" + phone + "&amount=12345", null);
        View root = mine();
        // Waits until the wallet and the profile both show values, so the exact checks below do
        // not run against empty text.
        assertTrue(Stands.until(() -> text(root, R.id.tv_use_money).equals("123.45") && text(root, R.id.tv_nickname).length() > 0, 5000));
        assertEquals("货主1020", text(root, R.id.tv_nickname));
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****1020", text(root, R.id.tv_phone));
        assertEquals("请完善公司信息", text(root, R.id.tv_company));
        assertEquals("可提现金额(元)", text(root, R.id.tv_money_top_hint));
        assertEquals("0.00", text(root, R.id.tv_frozen_money));
        // a person's balance fits the wallet panel whole, and the frozen amount follows its word
        TextView balance = root.findViewById(R.id.tv_user_money), frozen = root.findViewById(R.id.tv_frozen_money);
        // Requesting the balance's full rect scrolls it into view. A visible rect of the view's
        // own height then means no part of it is clipped.
        balance.requestRectangleOnScreen(new Rect(0, 0, balance.getWidth(), balance.getHeight()), true);
        Stands.settle(50);
        Rect r = new Rect();
        assertTrue(balance.getGlobalVisibleRect(r) && r.height() == balance.getHeight() && r.height() > 0);
        ViewGroup row = (ViewGroup) frozen.getParent();
        // The label is the sibling just before the frozen amount in the same row.
        assertEquals("冻结金额(元)", ((TextView) row.getChildAt(row.indexOfChild(frozen) - 1)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.ll_unlogin).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_is_real_name).getVisibility());

        // Tapping lin_isHide masks both amounts and stores isHide as true in SpUtil, and the next
        // shell keeps the amounts masked.
        Stands.tap(root.findViewById(R.id.lin_isHide));
        assertEquals("*****", text(root, R.id.tv_use_money));
        assertEquals("*****", text(root, R.id.tv_frozen_money));
        assertTrue(SpUtil.getBoolean("isHide"));
        // hidden balances stay hidden when the wallet is loaded again
        View again = mine();
        Stands.settle(500);
        assertEquals("*****", text(again, R.id.tv_use_money));
        // The iv_isHide icon toggles too: tapped while the amounts are hidden, it restores them
        // and clears the flag.
        Stands.tap(again.findViewById(R.id.iv_isHide));
        assertEquals("123.45", text(again, R.id.tv_use_money));
        assertTrue(!SpUtil.getBoolean("isHide"));
        // once certified, the badge shows
        Stands.json("POST", "user/user/save/idCardInfo", java.util.Map.of("idCardName", "张三", "idCardNumber", "11010519491231002X"), token);
        // A fresh shell loads the profile again after the identity details are saved.
        ImageView badge = mine().findViewById(R.id.tv_is_real_name);
        assertTrue(Stands.until(() -> badge.getVisibility() == View.VISIBLE, 5000));
        assertEquals("已实名", badge.getContentDescription());
        assertTrue(badge.getDrawable() != null && badge.getWidth() > 0);
    }

    @Test
    public void rowsOpenTheirFeaturesAndAskAGuestToLogIn() {
        // There is no login yet in this test, so the first shell is a guest's and shows the
        // unlogged header.
        View guest = mine();
        assertEquals(View.VISIBLE, guest.findViewById(R.id.ll_unlogin).getVisibility());
        // Each of these six rows needs a login, so a guest's tap on any of them starts
        // LoginActivity. About and the legal page open without one.
        for (int id : new int[]{R.id.ll_unlogin, R.id.iv_head, R.id.lin_actAddress, R.id.rl_money, R.id.ll_qr_code, R.id.lin_actEventTime}) {
            assertEquals(LoginActivity.class.getName(), open(guest, id).getComponent().getClassName());
        }
        assertEquals(AboutActivity.class.getName(), open(guest, R.id.lin_actAboutus).getComponent().getClassName());
        Intent legal = open(guest, R.id.lin_actPrivacyPloicy);
        assertEquals(WebviewActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals("法律说明", legal.getStringExtra("title"));

        String token = Stands.login("13800001021");
        // The invite code is read from the backend first so that the QR row's extra can be matched
        // exactly.
        String inviteCode = Stands.call("GET", "user/public/index/userInfo", null, token).getAsJsonObject("result").get("inviteCode").getAsString();
        View root = mine();
        assertTrue(Stands.until(() -> text(root, R.id.tv_nickname).length() > 0, 5000));
        assertEquals(SettingActivity.class.getName(), open(root, R.id.iv_head).getComponent().getClassName());
        assertEquals(AddressListActivity.class.getName(), open(root, R.id.lin_actAddress).getComponent().getClassName());
        Intent qr = open(root, R.id.ll_qr_code);
        assertEquals(InvitationCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(inviteCode, qr.getStringExtra("inviteCode"));
        // Reset so the toast checked next comes from the event row's tap.
        ShadowToast.reset();
        Stands.tap(root.findViewById(R.id.lin_actEventTime));
        Stands.settle(50);
        assertEquals("此活动暂未开始，敬请期待", ShadowToast.getTextOfLatestToast());

        // the wallet wants an identity first
        Stands.tap(root.findViewById(R.id.rl_money));
        // The message is read through the dialog's decor view. Its positive button starts
        // EmployeeActivity with flag "1".
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的身份信息为空，请完成身份认证后，可使用此功能", text(dialog.getWindow().getDecorView(), R.id.tv_message));
        dialog.findViewById(R.id.btn_positive).performClick();
        Intent identity = shadowOf(tabs).getNextStartedActivity();
        assertEquals(EmployeeActivity.class.getName(), identity.getComponent().getClassName());
        assertEquals("1", identity.getStringExtra("flag"));
    }
}
