/*
 * Drives the transfer screen between two fresh accounts and checks the balance shown, the confirm
 * and PIN dialogs, the amount input rules and the case of a missing recipient. The open helper
 * logs in the payee and then the payer, tops the payer up with 50000 cents, and starts the screen
 * with the payee's userId. Both tokens are kept in fields, so a test can read either wallet
 * afterwards and compare balances in cents.
 */
package com.zenvano.sfshipper.module.deposit.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.deposit.Wallets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransferAccountsTest {
    /**
     * The payer's token, set by open and used to read the payer's wallet after the transfer.
     */
    private String token;
    /**
     * The payee's token, kept so the credited balance can be checked as well.
     */
    private String payeeToken;

    /** The phone search hands over the picked user's id. */
    private TransferAccountsActivity open(String phone, String payee) {
        // The payee logs in first so the phone search below can find its account.
        payeeToken = Stands.login(payee);
        token = Stands.login(phone);
        Wallets.ready(token, phone, false);
        Wallets.topup(phone, 50000, false);
        String userId = Stands.call("GET", "user/public/phoneList?phone=" + payee, null, token)
                .getAsJsonArray("result").get(0).getAsJsonObject().get("userId").getAsString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TransferAccountsActivity.class).putExtra("userId", userId);
        TransferAccountsActivity a = Robolectric.buildActivity(TransferAccountsActivity.class, i).setup().get();
        TextView avail = a.findViewById(R.id.tv_showmoney);
        // The available amount arrives asynchronously; an empty label means the wallet request has
        // not answered yet.
        assertTrue(Stands.until(() -> avail.getText().length() > 0, 5000));
        return a;
    }

    @Test
    public void transferMovesMoneyBetweenTheTwoBalances() {
        TransferAccountsActivity a = open("13800001521", "13800001522");
        // 50000 cents topped up show as 500.00.
        assertEquals("当前可使用金额500.00元", ((TextView) a.findViewById(R.id.tv_showmoney)).getText().toString());
        assertEquals("13800001522", ((TextView) a.findViewById(R.id.tv_carnumber)).getText().toString());
        ((EditText) a.findViewById(R.id.ed_money)).setText("150");
        ((EditText) a.findViewById(R.id.ed_remark)).setText("货款");
        // Submitting shows a confirm dialog naming the payee's phone before the PIN is asked for.
        a.findViewById(R.id.btn_finish).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("13800001522", ((TextView) confirm.findViewById(R.id.tv_phone)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();
        // The PIN dialog is the newest dialog once confirm has been pressed; typePin fills its pwd
        // view.
        Wallets.typePin(ShadowDialog.getLatestDialog().findViewById(R.id.pwd));
        assertTrue(Stands.until(() -> "转账成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(a.isFinishing());
        // 150 yuan is 15000 cents: the payer keeps 50000 − 15000 = 35000 and the payee receives
        // 15000.
        assertEquals(35000, Wallets.wallet(token).get("cashOutAmount").getAsLong());
        assertEquals(15000, Wallets.wallet(payeeToken).get("cashOutAmount").getAsLong());
    }

    @Test
    public void amountOverTheBalanceIsRefused() {
        TransferAccountsActivity a = open("13800001523", "13800001524");
        // An empty amount is refused by toast before any dialog opens.
        a.findViewById(R.id.btn_finish).performClick();
        Stands.settle(50);
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_money)).setText("600");
        // 600 is over the 500.00 available, so the tip shows and the submit button is disabled
        // instead of a toast.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_tips_money).getVisibility());
        assertFalse(a.findViewById(R.id.btn_finish).isEnabled());
        ((EditText) a.findViewById(R.id.ed_money)).setText("0.5");
        // The field clears "0.5" and a lone "." rather than holding them.
        assertEquals("", ((EditText) a.findViewById(R.id.ed_money)).getText().toString());
        ((EditText) a.findViewById(R.id.ed_money)).setText(".");
        assertEquals("", ((EditText) a.findViewById(R.id.ed_money)).getText().toString());
    }

    @Test
    public void withoutARecipientTheScreenCloses() {
        Stands.login("13800001525");
        // Started with no userId extra, the screen shows a toast and finishes itself.
        TransferAccountsActivity a = Robolectric.buildActivity(TransferAccountsActivity.class).setup().get();
        Stands.settle(100);
        assertEquals("非法访问", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
