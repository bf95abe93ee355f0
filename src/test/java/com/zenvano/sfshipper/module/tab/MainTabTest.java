/*
 * Robolectric tests of the main tab activity: switching between its home, order and mine tabs,
 * choosing the first tab from the TABID extra, the two-step back-key exit, and what the home tab
 * loads from the backend and opens. Each test builds a fresh activity and waits through
 * Stands.settle or Stands.until. It then reads the fragment left visible, the latest toast or
 * dialog, or the next started intent. The shown, back and invitation helpers are shared by the
 * tests.
 */
package com.zenvano.sfshipper.module.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.login.LoginActivity;
import com.zenvano.sfshipper.module.specialLineOrder.SpecialLineOrderActivity;
import com.zenvano.sfshipper.module.tab.Main.MainFragment;
import com.zenvano.sfshipper.module.tab.Mine.MineFragment;
import com.zenvano.sfshipper.module.tab.Order.OrderFragment;
import com.zenvano.sfshipper.module.tab.Shipment.ShipmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    /**
     * Returns the first fragment in the manager's list that is not hidden, which the tests take as
     * the current tab. It returns null if every fragment is hidden or none was added.
     */
    private static Fragment shown(MainTabActivity tabs) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static void back(MainTabActivity tabs) {
        // The shell must report the back key as handled (true). Its effect is checked through the
        // toast and lastBackPressTime rather than through finish.
        assertTrue(tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Stands.settle(50);
    }

    @Test
    public void tabsSwitchAndTheFirstBackOnlyWarns() {
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        Stands.settle(200);
        assertTrue(shown(tabs) instanceof MainFragment);
        tabs.findViewById(R.id.navigation_order).performClick();
        Stands.settle(100);
        assertTrue(shown(tabs) instanceof OrderFragment);
        tabs.findViewById(R.id.navigation_me).performClick();
        Stands.settle(100);
        assertTrue(shown(tabs) instanceof MineFragment);

        // TABID picks the first tab shown
        MainTabActivity onMine = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("TABID", 3)).setup().get();
        Stands.settle(100);
        assertTrue(shown(onMine) instanceof MineFragment);
        // the order tab sets its sides up as it is switched to, so it needs its views by then
        MainTabActivity onOrders = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("TABID", 1)).setup().get();
        Stands.settle(100);
        assertTrue(shown(onOrders) instanceof OrderFragment);

        back(tabs);
        assertEquals("再次点击返回键，将退出“顺风大运货主”", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
        // lastBackPressTime is private, so it is read by reflection. A value above zero shows the
        // first press stored its time.
        long first = ReflectionHelpers.getField(tabs, "lastBackPressTime");
        assertTrue(first > 0);
        // a second back more than two seconds later only warns again (within two seconds it exits the process)
        ReflectionHelpers.setField(tabs, "lastBackPressTime", first - 2001);
        // Clearing the toasts makes the next assertion see a toast from the second press, not the
        // one left by the first.
        ShadowToast.reset();
        back(tabs);
        assertEquals("再次点击返回键，将退出“顺风大运货主”", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
    }

    @Test
    public void homeShowsTheBackendsBannersAndAdAndOpensItsEntries() {
        String phone = "13800001010";
        // Logging in first makes the home tab load as this user. The same token is used later to
        // ask the backend whether the ad is still offered.
        String token = Stands.login(phone);
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MainFragment home = (MainFragment) shown(tabs);
        Banner banner = home.getView().findViewById(R.id.banner);
        // The banner gets an adapter only after its data arrives, so waiting for the adapter waits
        // for the load. Three pages are expected.
        assertTrue(Stands.until(() -> banner.getAdapter() != null, 5000));
        assertEquals(3, banner.getRealCount());
        // the page showing is a banner's height, not squeezed to its placeholder's
        View page = Stands.shown((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getViewPager2().getCurrentItem());
        assertTrue(page.getHeight() > tabs.getDrawable(R.drawable.banner).getIntrinsicHeight());
        Stands.tap(page); // opens the banner's page
        // The started intent's webPath carries the activity query, showing that the tapped banner
        // item's link was used.
        assertTrue(shadowOf(tabs).getNextStartedActivity().getStringExtra("webPath").contains("activity?i="));
        // The ad popup comes after the banners, so the test waits for any dialog to appear. Its
        // positive button leads to the hotline call dialog.
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog ad = ShadowDialog.getLatestDialog();
        Stands.tap(ad.findViewById(R.id.btn_positive));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("呼叫 4000000000", ((TextView) call.findViewById(R.id.tv_number)).getText().toString());
        // the answer is recorded: the ad is not offered again
        assertTrue(Stands.until(() -> !Stands.call("GET", "user/user/adv/popup?tActivitiesId=1&source=3", null, token)
                .getAsJsonObject("result").get("isShow").getAsBoolean(), 5000));

        // The standard and quick entries both open ShipmentActivity and differ only in the
        // cratetype extra: 0 for standard, 1 for quick. The default of -1 makes a missing extra
        // fail the check.
        home.getView().findViewById(R.id.ll_standard_order).performClick();
        Intent post = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ShipmentActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(0, post.getIntExtra("cratetype", -1));
        home.getView().findViewById(R.id.ll_quick_order).performClick();
        assertEquals(1, shadowOf(tabs).getNextStartedActivity().getIntExtra("cratetype", -1));
        home.getView().findViewById(R.id.ll_special_line).performClick();
        assertEquals(SpecialLineOrderActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Several invitation dialogs can be open at once, and getLatestDialog would find only the last
     * one. This scans every shown dialog for one still showing whose message begins with the
     * company name, and returns null if none does.
     */
    private static Dialog invitation(String company) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(R.id.tv_message);
            if (d.isShowing() && m != null && m.getText().toString().startsWith(company)) return d;
        }
        return null;
    }

    @Test
    public void companiesInvitationsShowOnHomeAndTheAnswersAreRecorded() {
        String phone = "13800001012";
        String token = Stands.login(phone);
        // Two invitations are stubbed for the same phone before the shell opens, so the home tab
        // must fetch and show both.
        Stands.call("POST", "stub/invite", "phone=" + phone + "&companyName=华东建材供应有限公司&creditCode=91110000600001760P", null);
        Stands.call("POST", "stub/invite", "phone=" + phone + "&companyName=南方家电贸易有限公司&creditCode=91110000MA01ABCD1M", null);
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertTrue(Stands.until(() -> invitation("华东建材") != null && invitation("南方家电") != null, 5000));
        assertEquals("华东建材供应有限公司邀请您成为其业务员，是否同意？", ((TextView) invitation("华东建材").findViewById(R.id.tv_message)).getText().toString());
        // The first invitation is accepted and the second refused. The stubbed record must then
        // hold answer 1 followed by answer 2, which the regex checks in that order.
        Stands.tap(invitation("华东建材").findViewById(R.id.btn_positive));
        Stands.tap(invitation("南方家电").findViewById(R.id.btn_negative));
        assertTrue(Stands.until(() -> Stands.call("GET", "stub/invite?phone=" + phone, null, null).getAsJsonArray("result").toString()
                .matches(".*\"answer\":\"1\".*\"answer\":\"2\".*"), 5000));
        // Once both invitations are answered, the copywriting flag must say company invitations
        // are no longer shown.
        assertFalse(Stands.call("GET", "user/shipper/copywriting", null, token).getAsJsonObject("result").get("companyInviteShipperIsShow").getAsBoolean());
    }

    @Test
    public void aGuestIsAskedToLogInBeforePostingAShipment() {
        // No login happens in this test, so the shell runs as a guest.
        MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        MainFragment home = (MainFragment) shown(tabs);
        Stands.settle(200);
        // A guest's tap on the standard order entry shows a login prompt instead of opening the
        // shipment screen. The prompt's positive button starts LoginActivity.
        home.getView().findViewById(R.id.ll_standard_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先登录", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }
}
