/*
 * Drives the wallet screen, a ViewPager holding a personal and a company tab, against accounts
 * with money on both sides. The open helper prepares the wallets, tops up 30000 cents personal and
 * 880000 company, optionally freezes 10000 for an order, and builds the screen. The tests find
 * each tab's view through the fragment manager, then check balances, the frozen entry's refund
 * request, the company statement link and the company top-up card dialog. Expected values come
 * from the backend itself where the card details are compared.
 */
package com.zenvano.sfshipper.module.deposit.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.deposit.Wallets;
import com.zenvano.sfshipper.module.deposit.bill.FundBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurseSumTest {
    /**
     * Token of the account open logged in, used to read the wallet and the card details from the
     * backend.
     */
    private String token;

    private PurseSumActivity open(String phone, boolean frozen) {
        token = Stands.login(phone);
        // The third argument is true here, unlike the other wallet tests, and the company tab
        // below shows a company balance.
        Wallets.ready(token, phone, true);
        Wallets.topup(phone, 30000, false);
        // The last argument true puts 880000 cents on the company side, shown as 8800.00 on that
        // tab.
        Wallets.topup(phone, 880000, true);
        if (frozen) {
            // Freezing 10000 of the 30000 leaves 200.00 available and one frozen entry of 100.00.
            Wallets.frozenOrder(token, 10000);
        }
        return Robolectric.buildActivity(PurseSumActivity.class).setup().get();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Moves the pager to page 1, lets it settle, and returns the company fragment's view; get()
     * throws if no such fragment has been created.
     */
    private static View company(PurseSumActivity a) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        Stands.settle(100);
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CompanyWalletFragment).findFirst().get().getView();
    }

    @Test
    public void personalTabShowsBalanceAndFrozenEntries() {
        PurseSumActivity a = open("13800001551", true);
        View tab = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserWalletFragment).findFirst().get().getView();
        RecyclerView list = tab.findViewById(R.id.rv_frozen_list);
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 1 && text(tab.findViewById(R.id.tv_money)).length() > 0, 5000));
        assertEquals("200.00", text(tab.findViewById(R.id.tv_money)));
        assertTrue(text(tab.findViewById(R.id.tv_frozen_amount)).contains("100.00"));
        // The frozen entry's button opens a dialog asking for a reason before the refund request
        // is sent.
        Wallets.row(list, 0, R.id.deposit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_apply_reason)).setText("订单已取消");
        d.findViewById(R.id.btn_ok).performClick();
        assertTrue(Stands.until(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // After the request the wallet's cashOutAmount is back at the full 30000 top-up.
        assertEquals(30000, Wallets.wallet(token).get("cashOutAmount").getAsLong());
    }

    @Test
    public void companyTabShowsTheCompanyBalanceAndStatement() {
        PurseSumActivity a = open("13800001552", false);
        View tab = company(a);
        assertTrue(Stands.until(() -> text(tab.findViewById(R.id.tv_money)).length() > 0, 5000));
        assertEquals("8800.00", text(tab.findViewById(R.id.tv_money)));
        // The right-hand label opens the statement with flag "2", which gives the company title
        // and its single top-up bill.
        tab.findViewById(R.id.tv_right).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("flag"));
        FundBillActivity bills = Robolectric.buildActivity(FundBillActivity.class, next).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler_view);
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("企业钱包明细", text(bills.findViewById(R.id.tvTitle)));
        assertEquals("对公充值", text(Wallets.row(list, 0, R.id.tv_title_s)));
    }

    @Test
    public void companyTopUpAccountCanBeCopiedField() {
        PurseSumActivity a = open("13800001553", false);
        View tab = company(a);
        // The tab's confirm button opens the dialog with the card to pay into.
        tab.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog d = ShadowDialog.getLatestDialog();
        // The card is fetched straight from the backend so the dialog can be compared field by
        // field.
        JsonObject card = Stands.call("GET", "user/enterpriseWallet/getWSCard", null, token).getAsJsonObject("result");
        assertEquals(card.get("payee_name").getAsString(), text(d.findViewById(R.id.tv_payee_name)));
        // The number is shown from "ne_card_nbsp", while the copy button below puts "ne_card" on
        // the clipboard.
        assertEquals(card.get("ne_card_nbsp").getAsString(), text(d.findViewById(R.id.tv_num)));
        assertTrue(text(d.findViewById(R.id.tv_company_name)).contains("闽运物流有限公司"));
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // ids and keys are paired by index: each click must leave the matching card field on the
        // clipboard.
        int[] ids = {R.id.tv_copy_payee_name, R.id.tv_copy_card_number, R.id.tv_bank_name};
        String[] keys = {"payee_name", "ne_card", "bank_name"};
        for (int i = 0; i < ids.length; i++) {
            d.findViewById(ids[i]).performClick();
            assertEquals(card.get(keys[i]).getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        }
        Stands.settle(50);
        // Only the toast of the last copy is checked, after the loop.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.tv_confirm).performClick();
        assertTrue(!d.isShowing());
    }
}
