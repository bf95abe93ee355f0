/*
 * Drives the personal statement screen against the test backend and checks its rows, its type
 * filter and the screens each row opens. The open helper gives a fresh account four bills and then
 * builds the statement with flag "1". The tests read rows through the adapter and the businessType
 * of each bill. Amounts go to the backend in cents and come back as yuan, so 10000.0 shows as
 * "-100" on a row and "100.00" on its detail.
 */
package com.zenvano.sfshipper.module.deposit.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.module.deposit.Wallets;
import com.zenvano.sfshipper.module.deposit.transfer.TransferDetailActivity;
import com.zenvano.sfshipper.util.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FundBillTest {
    /**
     * Statement activity built by open, or directly by the empty-statement test; each test sets it
     * before use.
     */
    private FundBillActivity a;
    /**
     * The statement's RecyclerView, whose adapter is InfoCostAdapter; rowOf casts it to read the
     * bills behind the rows.
     */
    private RecyclerView list;

    /** Top-up, a freight paid and refunded frozen, a withdrawal and a transfer: four bills. */
    private void open(String phone, String payee) {
        // The payee logs in first, so that its account exists when its userId is looked up for the
        // transfer; the shipper's token is taken last.
        Stands.login(payee);
        String token = Stands.login(phone);
        Wallets.ready(token, phone, false);
        // 50000 cents are topped up, which covers the 12000 frozen, 10000 withdrawn and 5000
        // transferred below.
        Wallets.topup(phone, 50000, false);
        Wallets.frozenOrder(token, 12000);
        String pwd = MD5Util.makeMD5(Wallets.PIN);
        // The withdrawal needs an openid, which the backend hands out for the shipper app in
        // exchange for a code.
        String openId = Stands.call("GET", "user/user/getOpenIdByApp?app=shipper&code=wx", null, token).getAsJsonObject("result").get("openid").getAsString();
        // The amount is in cents, so this withdrawal is the bill shown as "-100" and "100.00"
        // further on.
        Stands.call("POST", "user/account/withdrawal", "openId=" + openId + "&amount=10000.0&appSrc=shipper&pwd=" + pwd, token);
        // The phone search returns a list; the first entry's userId becomes the transfer's target.
        String payeeId = Stands.call("GET", "user/public/phoneList?phone=" + payee, null, token).getAsJsonArray("result").get(0).getAsJsonObject().get("userId").getAsString();
        Stands.call("POST", "user/public/transferAccount", "transferUserId=" + payeeId + "&amount=5000.0&remark=货款&passWord=" + pwd, token);
        // The extra "flag" set to "1" selects the personal statement; the company screen passes
        // "2".
        a = Robolectric.buildActivity(FundBillActivity.class, new Intent(RuntimeEnvironment.getApplication(), FundBillActivity.class).putExtra("flag", "1")).setup().get();
        list = a.findViewById(R.id.recycler_view);
        // The statement loads asynchronously; until polls for up to 5000 ms and returns false on
        // timeout, which fails the assertion.
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 4, 5000));
    }

    /**
     * Returns the position of the first bill whose businessType equals the given code, so the
     * tests do not depend on the order the backend sorts bills in.
     */
    private int rowOf(String type) {
        List<WalletInfo> rows = ((com.zenvano.sfshipper.adapter.InfoCostAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) if (type.equals(rows.get(i).businessType)) return i;
        // A missing type fails the test at once rather than clicking a wrong row.
        throw new AssertionError("no bill of type " + type);
    }

    @Test
    public void statementIsFilteredByBusinessType() {
        open("13800001531", "13800001532");
        assertEquals("明细", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // Type "7" is the withdrawal bill; 10000 cents show as "-100" in the amount column.
        assertEquals("-100", ((TextView) Wallets.row(list, rowOf("7"), R.id.tv_amount)).getText().toString());
        // The status label opens the filter dialog, which lists the business types as rows.
        a.findViewById(R.id.tv_status).performClick();
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView types = d.findViewById(R.id.rv_dialog_type);
        int withdrawals = -1;
        // The withdrawal entry is found by its label; if no label matches, the index stays -1 and
        // the click below fails.
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            if ("提现".equals(((TextView) Wallets.row(types, i, R.id.cb_name)).getText().toString())) withdrawals = i;
        }
        Wallets.row(types, withdrawals, R.id.cb_name).performClick();
        // Confirming reloads the statement with only the chosen type, which leaves one bill, and
        // the label shows the chosen type.
        d.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("提现", ((TextView) a.findViewById(R.id.tv_strstatus)).getText().toString());
        assertEquals("7", ((com.zenvano.sfshipper.adapter.InfoCostAdapter) list.getAdapter()).getData().get(0).businessType);
    }

    @Test
    public void billsOpenTheirDetailAndProgress() {
        open("13800001533", "13800001534");
        // A withdrawal row starts BillDetailsActivity; the started intent is then built by hand,
        // since Robolectric only records it.
        Wallets.row(list, rowOf("7"), R.id.content).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BillDetailsActivity.class.getName(), next.getComponent().getClassName());
        BillDetailsActivity bill = Robolectric.buildActivity(BillDetailsActivity.class, next).setup().get();
        TextView num = bill.findViewById(R.id.tv_num);
        assertTrue(Stands.until(() -> num.getText().length() > 0, 5000));
        // The detail shows the paymentId it was started with once its own request has answered.
        assertEquals(next.getStringExtra("paymentId"), num.getText().toString());
        assertEquals("100.00", ((TextView) bill.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("微信零钱", ((TextView) bill.findViewById(R.id.tv_goal)).getText().toString());

        // Type "14" is the transfer, which opens its own detail screen: 5000 cents show as
        // "50.00元" beside the payee's phone.
        Wallets.row(list, rowOf("14"), R.id.content).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(TransferDetailActivity.class.getName(), next.getComponent().getClassName());
        TransferDetailActivity transfer = Robolectric.buildActivity(TransferDetailActivity.class, next).setup().get();
        TextView money = transfer.findViewById(R.id.tv_money);
        assertTrue(Stands.until(() -> money.getText().length() > 0, 5000));
        assertEquals("50.00元", money.getText().toString());
        assertEquals("13800001534", ((TextView) transfer.findViewById(R.id.tv_phone)).getText().toString());

        // A type "2" row opens a dialog instead of an activity; the wait also needs the progress
        // view, which appears only once the dialog's content is filled.
        Wallets.row(list, rowOf("2"), R.id.content).performClick();
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_process_one) != null, 5000));
        assertEquals("运费", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void anEmptyStatementSaysSoAndTheFilterWantsAChoice() {
        // A fresh account with no bills: the adapter then holds one placeholder row, which carries
        // the empty-statement tip.
        Stands.login("13800001535");
        a = Robolectric.buildActivity(FundBillActivity.class, new Intent(RuntimeEnvironment.getApplication(), FundBillActivity.class).putExtra("flag", "1")).setup().get();
        list = a.findViewById(R.id.recycler_view);
        assertTrue(Stands.until(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("暂无流水", ((TextView) Wallets.row(list, 0, R.id.tv_tip)).getText().toString());
        a.findViewById(R.id.tv_status).performClick();
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with nothing chosen keeps the dialog open and asks for a choice by toast.
        d.findViewById(R.id.tv_confirm).performClick();
        // The toast is read only after Stands.settle has run.
        Stands.settle(50);
        assertEquals("请选择以上选项", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
    }
}
