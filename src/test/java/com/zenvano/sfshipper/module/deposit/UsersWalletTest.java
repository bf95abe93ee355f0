/*
 * Exercises the wallet screen against the test backend. It covers the balance and frozen list,
 * reloading on resume, applying to unfreeze, opening a frozen entry's order, withdrawing through a
 * pay password and WeChat, and finding a transfer recipient. Each test starts with open, which
 * logs in and builds the activity, then waits for its data to show. Depending on its flags, open
 * also readies and tops up the account and creates a frozen order. open stores the token, the
 * frozen order number and the activity controller in fields that later steps of the same test
 * read.
 */
package com.zenvano.sfshipper.module.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.deposit.bill.DepositBillActivity;
import com.zenvano.sfshipper.module.deposit.bill.FundBillActivity;
import com.zenvano.sfshipper.module.deposit.transfer.TransferAccountsActivity;
import com.zenvano.sfshipper.module.deposit.withdraw.WithdrawalActivity;
import com.zenvano.sfshipper.module.setting.password.PayPasswordActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import phone.WeChat;

@RunWith(RobolectricTestRunner.class)
public class UsersWalletTest {
    /**
     * Set by open and reused for later backend calls in the same test, such as Wallets.frozenOrder
     * and Wallets.wallet.
     */
    private String token;
    /**
     * Set only when open is asked for a frozen order; tappingAFrozenEntryOpensItsOrder compares it
     * with the orderNo in the started intent.
     */
    private String orderNo;
    /**
     * Kept so a test can pause and resume the same activity to make it load its data again.
     */
    private ActivityController<UsersWalletActivity> ctl;

    private UsersWalletActivity open(String phone, boolean ready, boolean frozen) {
        token = Stands.login(phone);
        if (ready) {
            Wallets.ready(token, phone, false);
            // Tops up 50000, and the frozen order takes 12000 of it, so the balance shows 380.00,
            // that is (50000 − 12000) / 100.
            Wallets.topup(phone, 50000, false);
        }
        if (frozen) {
            orderNo = Wallets.frozenOrder(token, 12000);
        }
        ctl = Robolectric.buildActivity(UsersWalletActivity.class).setup();
        UsersWalletActivity a = ctl.get();
        TextView money = a.findViewById(R.id.tv_money);
        RecyclerView list = a.findViewById(R.id.rv_frozen_list);
        // When a frozen order was made, the list must also be non-empty, so the tests can read row
        // 0 straight away.
        assertTrue(Stands.until(() -> money.getText().length() > 0 && (!frozen || list.getAdapter().getItemCount() > 0), 5000));
        Stands.settle(200);
        return a;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void walletShowsBalanceFrozenAmountAndEntries() {
        UsersWalletActivity a = open("13800001501", true, true);
        assertEquals("380.00", text(a.findViewById(R.id.tv_money)));
        assertTrue(text(a.findViewById(R.id.tv_frozenAmount)).contains("120.00"));
        RecyclerView list = a.findViewById(R.id.rv_frozen_list);
        // the entry is laid out on the phone's own screen, not only when the list is measured alone
        assertTrue(list.isShown() && list.getChildCount() == 1);
        assertEquals("代付运费", text(Wallets.row(list, 0, R.id.tv_name)));
        assertEquals("+120.00", text(Wallets.row(list, 0, R.id.tv_price)));
        a.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FundBillActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("flag"));
        Stands.settle(100);
        a.findViewById(R.id.tv_bill).performClick();
        Stands.settle(50);
        assertEquals(DepositBillActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aResumedWalletReloadsTheFrozenListFromItsFirstPage() {
        UsersWalletActivity a = open("13800001506", true, true);
        // Twenty more frozen orders of 100, plus the one made by open, give 21 entries: the first
        // page shows 20 and loading more adds the 21st.
        for (int i = 0; i < 20; i++) Wallets.frozenOrder(token, 100);
        RecyclerView list = a.findViewById(R.id.rv_frozen_list);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // autoRefresh and autoLoadMore are animated by the refresh layout, so the main looper is
        // moved on two seconds before each wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 20, 10000));
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 21, 10000));
        // back on the screen the list starts over from its first page, not with page 2 once more
        ctl.pause().resume();
        // The wait's result is not asserted here; the assertEquals after it makes the check and
        // reports the count it found.
        Stands.until(() -> list.getAdapter().getItemCount() == 20, 10000);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void applyingToUnfreezeReleasesTheAmountOnce() {
        UsersWalletActivity a = open("13800001502", true, true);
        RecyclerView list = a.findViewById(R.id.rv_frozen_list);
        Wallets.row(list, 0, R.id.deposit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText reason = d.findViewById(R.id.et_apply_reason);
        View ok = d.findViewById(R.id.btn_ok);
        // The confirm button starts disabled and stays so when the reason is only a space, so
        // blank text counts as empty.
        assertFalse(ok.isEnabled());
        reason.setText("订单已取消");
        reason.setText(" ");
        assertFalse(ok.isEnabled());
        reason.setText("订单已取消");
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertTrue(Stands.until(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()), 5000));
        JsonObject w = Wallets.wallet(token);
        // The whole 12000 is released: frozen drops to 0, and cashOutAmount shows 50000, the full
        // top-up.
        assertEquals(0, w.get("frozenAmount").getAsLong());
        assertEquals(50000, w.get("cashOutAmount").getAsLong());
        // the row still on screen is applied again: the server has nothing left to release
        Wallets.row(list, 0, R.id.deposit).performClick();
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.et_apply_reason).setText("再次申请");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(Stands.until(() -> "没有可解冻的金额".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void tappingAFrozenEntryOpensItsOrder() {
        UsersWalletActivity a = open("13800001503", true, true);
        Stands.touch(Wallets.row(a.findViewById(R.id.rv_frozen_list), 0, R.id.tv_name));
        // A one-element array lets the lambda keep the intent it found, because a local captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(Stands.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000));
        assertEquals(OrderDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(orderNo, next[0].getStringExtra("orderNo"));
        assertEquals("11", next[0].getStringExtra("toDetail"));
    }

    @Test
    public void withdrawingNeedsAPayPasswordAndThenWeChat() throws Exception {
        // The account is not readied, so no pay password is set and the withdraw button must first
        // ask for one.
        UsersWalletActivity a = open("13800001504", false, false);
        a.findViewById(R.id.tv_finish).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(Stands.until(() -> d.isShowing(), 10000));
        assertTrue(((TextView) d.findViewById(R.id.tv_message)).getText().toString().startsWith("您还未设置密码"));
        d.findViewById(R.id.btn_positive).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("type", 0));
        Wallets.ready(token, "13800001504", false);
        // The password is set through the backend, and pause and resume then make the screen load
        // the account again before the next tap.
        ctl.pause().resume();
        Stands.settle(500);
        a.findViewById(R.id.tv_finish).performClick();
        Stands.settle(100);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // with WeChat on the phone its sign-in answer comes back through the entry activity, and the code is turned into the openid
        WeChat.install(RuntimeEnvironment.getApplication());
        Stands.tap(a.findViewById(R.id.tv_finish));
        Intent ask = Stands.next(a);
        assertEquals(WeChat.PACKAGE, ask.getComponent().getPackageName());
        // The answer intent is given to WXEntryActivity as WeChat would give it, and after that
        // the wallet starts the withdrawal screen.
        Robolectric.buildActivity(WXEntryActivity.class, WeChat.answer(ask, System.out)).setup();
        next = Stands.next(a);
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // Compared with the backend's own getOpenIdByApp answer for the same user.
        assertEquals(Stands.call("GET", "user/user/getOpenIdByApp?app=shipper&code=x", null, token).getAsJsonObject("result").get("openid").getAsString(),
                next.getStringExtra("code"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void transferFindsTheRecipientByPhone() {
        // Logs in the recipient's number first; open then logs in the sender, whose token replaces
        // this one in the field.
        Stands.login("13800001590");
        UsersWalletActivity a = open("13800001505", true, false);
        a.findViewById(R.id.et_bank).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText phone = d.findViewById(R.id.ct_search_dock);
        TextView hint = d.findViewById(R.id.tv_hint);
        RecyclerView rv = d.findViewById(R.id.rv_search);
        // The not-found hint stays hidden until a search finds no user.
        assertEquals(View.GONE, hint.getVisibility());
        phone.setText("13800001599");
        d.findViewById(R.id.tv_dock_search).performClick();
        assertTrue(Stands.until(() -> hint.getVisibility() == View.VISIBLE, 5000));
        assertEquals("未找到该手机号的用户", hint.getText().toString());
        phone.setText("13800001590");
        d.findViewById(R.id.tv_dock_search).performClick();
        assertTrue(Stands.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals(View.GONE, hint.getVisibility());
        Wallets.row(rv, 0, R.id.content).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TransferAccountsActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(d.isShowing());
    }
}
