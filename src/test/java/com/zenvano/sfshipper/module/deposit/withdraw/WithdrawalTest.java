/*
 * Drives the withdrawal screen, which needs a WeChat openid passed in as the "code" extra, and
 * checks the balance tip, the amount limits, the PIN dialog and the recorded bill. The open helper
 * exchanges a code built from the phone for an openid, starts the screen with it and waits for the
 * tip to load. The withdraw helper types an amount, presses withdraw and returns the resulting
 * toast. Amounts are typed in yuan and checked in cents.
 */
package com.zenvano.sfshipper.module.deposit.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
public class WithdrawalTest {
    /**
     * Token of the account open logged in, used to read its wallet and bills after a withdrawal.
     */
    private String token;

    /** The wallet hands over the openid that WeChat's authorisation code was exchanged for. */
    private WithdrawalActivity open(String phone, long balance) {
        token = Stands.login(phone);
        Wallets.ready(token, phone, false);
        Wallets.topup(phone, balance, false);
        // The code carries the phone, and the backend answers it with the openid the screen needs.
        String openId = Stands.call("GET", "user/user/getOpenIdByApp?app=shipper&code=wx" + phone, null, token)
                .getAsJsonObject("result").get("openid").getAsString();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class).putExtra("code", openId);
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class, i).setup().get();
        TextView tip = a.findViewById(R.id.tv_showtip);
        assertTrue(Stands.until(() -> tip.getText().length() > 0, 5000));
        return a;
    }

    /**
     * Returns the newest toast after a withdraw press, for the checks that stop before the PIN
     * dialog.
     */
    private static String withdraw(WithdrawalActivity a, String amount) {
        ((EditText) a.findViewById(R.id.et_money)).setText(amount);
        a.findViewById(R.id.tv_withdraw).performClick();
        Stands.settle(50);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawingLowersTheBalanceAndRecordsTheBill() {
        WithdrawalActivity a = open("13800001511", 50000);
        assertEquals("当前可提现500.00元,", ((TextView) a.findViewById(R.id.tv_showtip)).getText().toString());
        ((EditText) a.findViewById(R.id.et_money)).setText("120.5");
        a.findViewById(R.id.tv_withdraw).performClick();
        Wallets.typePin(ShadowDialog.getLatestDialog().findViewById(R.id.pwd));
        assertTrue(Stands.until(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(a.isFinishing());
        // 120.5 yuan is 12050 cents, so 50000 − 12050 = 37950 remains.
        assertEquals(50000 - 12050, Wallets.wallet(token).get("cashOutAmount").getAsLong());
        // The bill of businessType 7 is read back; the first one in the list carries the
        // withdrawal as −12050.
        JsonObject bill = Stands.call("POST", "user/account/selectTradDetail", "businessType=7&pageNum=1&pageSize=20", token)
                .getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(-12050, bill.get("amount").getAsLong());
    }

    @Test
    public void amountsAreCheckedBeforeThePassword() {
        // 800000 cents, 8000.00, is over the per-withdrawal cap, so the cap and not the balance
        // limits what may be withdrawn.
        WithdrawalActivity a = open("13800001512", 800000);
        assertEquals("请输入提现金额", withdraw(a, ""));
        // 6000 stays under the 8000.00 balance but is over the single-withdrawal cap, which has
        // its own message.
        assertEquals("输入金额超过单笔可提现金额", withdraw(a, "6000"));
        // The withdraw-all label fills the field with the 5000.00 cap and says so by toast.
        a.findViewById(R.id.tv_allopen).performClick();
        Stands.settle(50);
        assertEquals("您单笔最高可提现金额为5000.00元", ShadowToast.getTextOfLatestToast());
        assertEquals("5000.00", ((EditText) a.findViewById(R.id.et_money)).getText().toString());
    }

    @Test
    public void aWrongPasswordKeepsTheDialogOpenAndTheBalance() {
        WithdrawalActivity a = open("13800001513", 30000);
        // 30000 cents is 300.00, so 400 is refused against the balance before any PIN is asked.
        assertEquals("输入金额超过可提现金额", withdraw(a, "400"));
        ((EditText) a.findViewById(R.id.et_money)).setText("100");
        a.findViewById(R.id.tv_withdraw).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The pwd view holds six single-character fields; filling each with "9" submits a PIN that
        // does not match.
        for (int i = 0; i < 6; i++) {
            ((EditText) ((android.view.ViewGroup) d.findViewById(R.id.pwd)).getChildAt(i)).setText("9");
        }
        TextView msg = d.findViewById(R.id.tv_content);
        // A wrong PIN is shown inside the dialog, which stays open, and the balance is untouched.
        assertTrue(Stands.until(() -> msg.getText().length() > 0, 5000));
        assertEquals("支付密码错误，请重新输入", msg.getText().toString());
        assertTrue(d.isShowing());
        assertEquals(30000, Wallets.wallet(token).get("cashOutAmount").getAsLong());
    }

    @Test
    public void withoutTheOpenIdTheScreenCloses() {
        Stands.login("13800001514");
        // Without the "code" extra the screen shows a toast and finishes.
        WithdrawalActivity a = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        Stands.settle(100);
        assertEquals("未获取OPENID", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
