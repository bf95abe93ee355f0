/*
 * Tests the pay-password screen in the three modes chosen by its "type" extra: 1 sets a first
 * password after an SMS code, 2 changes it after the old one is confirmed, and 3 resets it after
 * an SMS code. Digits go into VerificationCodeView cells, SMS codes are read from the backend
 * through Backdoor, and every outcome is checked with checkPassword on the server. Results of
 * screens started for a result are passed back by hand, and HintDialogActivity is built from the
 * flag the password screen sends.
 */
package com.zenvano.sfshipper.module.setting.password;

import static com.zenvano.sfshipper.module.setting.Ui.tap;
import static com.zenvano.sfshipper.module.setting.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.Backdoor;

import com.jyn.vcview.VerificationCodeView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.boxhint.HintDialogActivity;
import com.zenvano.sfshipper.module.setting.SettingActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @After
    public void tearDown() {
        ActivityUtil.closeAllActivity();
    }

    /**
     * Fills the code view one character per empty cell, left to right, until s or the cells run
     * out; filled cells are skipped, so a later call continues a partial entry. With six empty
     * cells, "13579" fills cells 0 to 4 and a following "1" fills cell 5.
     */
    private static void type(Activity a, int id, String s) {
        VerificationCodeView v = a.findViewById(id);
        for (int i = 0, k = 0; i < v.getChildCount() && k < s.length(); i++) {
            EditText cell = (EditText) v.getChildAt(i);
            // substring(k, ++k) takes the character at k and advances k only when a cell is
            // written.
            if (cell.length() == 0) cell.setText(s.substring(k, ++k));
        }
        Stands.settle(50);
    }

    /**
     * The code is sent asynchronously, so this polls the backend until a code exists for the phone
     * and then reads it.
     */
    private static String sms(String phone) {
        Stands.until(() -> Backdoor.smsCode(Stands.backend(), phone) != null, 5000);
        return Backdoor.smsCode(Stands.backend(), phone);
    }

    /**
     * Asks the server whether pwd is the current pay password, MD5-hashed as the app sends it; the
     * tests treat code 0 as a match.
     */
    private static int check(String token, String pwd) {
        return Stands.call("POST", "user/account/checkPassword", "password=" + MD5Util.makeMD5(pwd), token).get("code").getAsInt();
    }

    private static SettingActivity hub(String phone) {
        Stands.login(phone);
        SpUtil.setBoolean("isUpdaload", true);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The 货主 nickname prefix shows the hub has loaded the user info before callers tap it.
        Stands.until(() -> text(hub, R.id.tv_nickname).startsWith("货主"), 5000);
        return hub;
    }

    /** Sets the pay password through the backend as PayPasswordActivity type 1 does. */
    private static void preset(String phone, String token, String pwd) {
        Stands.call("POST", "user/account/sendMessageCode", "phone=" + phone, token);
        // The code sent on the line above is read back through sms so setPassword gets a valid
        // one.
        Stands.call("POST", "user/account/setPassword", "password=" + MD5Util.makeMD5(pwd) + "&phone=" + phone + "&messageCode=" + sms(phone), token);
    }

    @Test
    public void firstPayPasswordIsSetWithTheSmsCodeAndTheHubShowsIt() {
        SettingActivity hub = hub("13800001141");
        String token = SpUtil.getString("token");
        tap(hub.findViewById(R.id.ll_password_info));
        Intent open = shadowOf(hub).getNextStartedActivityForResult().intent;
        // With no pay password yet, the hub opens the screen for a result with type 1.
        assertEquals(1, open.getIntExtra("type", 0));
        PayPasswordActivity a = Robolectric.buildActivity(PayPasswordActivity.class, open).setup().get();
        assertEquals("138****1141", text(a, R.id.tv_phoneNum));
        type(a, R.id.vcv_codemsg, sms("13800001141"));
        assertTrue(Stands.until(() -> a.findViewById(R.id.ll_password_info).getVisibility() == View.VISIBLE, 5000));
        // Five digits leave the entry incomplete, so the first-entry hint stays; the sixth
        // completes 135791 and the hint turns to the repeat prompt.
        type(a, R.id.vcv_passwords, "13579");
        assertEquals("请输入支付密码", text(a, R.id.tv_hint_info2));
        type(a, R.id.vcv_passwords, "1");
        assertEquals("请再次输入支付密码", text(a, R.id.tv_hint_info2));
        // A repeat that differs is refused with the mismatch message; the next repeat equals
        // 135791 and the password is set.
        type(a, R.id.vcv_passwords, "135790");
        assertEquals("两次密码不一致", text(a, R.id.tv_check_info));
        type(a, R.id.vcv_passwords, "135791");
        assertTrue(Stands.until(() -> "支付密码设置成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(0, check(token, "135791"));
        // After success the hint dialog is started for a result with flag "9". Its result, passed
        // back, finishes the password screen, whose own result then makes the hub show 已填写.
        Intent hint = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("9", hint.getStringExtra("flag"));
        HintDialogActivity done = Robolectric.buildActivity(HintDialogActivity.class, hint).setup().get();
        assertEquals("设置支付密码", text(done, R.id.tvTitle));
        tap(done.findViewById(R.id.tv_passwordfinish));
        shadowOf(a).receiveResult(hint, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        assertTrue(a.isFinishing());
        shadowOf(hub).receiveResult(open, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        Stands.settle(100);
        assertEquals("已填写", text(hub, R.id.tv_is_password));
    }

    @Test
    public void payPasswordIsChangedKnowingTheOldOne() {
        SettingActivity hub = hub("13800001142");
        String token = SpUtil.getString("token");
        preset("13800001142", token, "111111");
        // A fresh hub is built so it reads the status set by preset; h is an effectively final
        // copy because the lambda cannot capture the reassigned hub.
        hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingActivity h = hub;
        Stands.until(() -> "已填写".equals(text(h, R.id.tv_is_password)), 5000);
        tap(hub.findViewById(R.id.ll_password_info));
        // With a password already set, the hub opens PasswordActivity, whose change link starts
        // type 2.
        PasswordActivity entry = Robolectric.buildActivity(PasswordActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        tap(entry.findViewById(R.id.tv_changepassword));
        Intent open = shadowOf(entry).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("type", 0));
        PayPasswordActivity a = Robolectric.buildActivity(PayPasswordActivity.class, open).setup().get();
        assertEquals("请确认旧支付密码", text(a, R.id.tv_hint_info2));
        // no code is asked for here: the code cells and the resend timer are hidden
        assertFalse(a.findViewById(R.id.vcv_codemsg).isShown() || a.findViewById(R.id.tv_time).isShown());
        type(a, R.id.vcv_passwords, "222222");
        // A wrong old password is refused and the screen stays on the old-password step.
        assertTrue(Stands.until(() -> "支付密码错误，请重新输入".equals(text(a, R.id.tv_check_info)), 5000));
        type(a, R.id.vcv_passwords, "111111");
        assertTrue(Stands.until(() -> "请输入新支付密码".equals(text(a, R.id.tv_hint_info2)), 5000));
        type(a, R.id.vcv_passwords, "246802");
        assertEquals("请再次输入新支付密码", text(a, R.id.tv_hint_info2));
        type(a, R.id.vcv_passwords, "246802");
        assertTrue(Stands.until(a::isFinishing, 5000));
        assertEquals(0, check(token, "246802"));
        // After the change the old password must no longer match.
        assertFalse(check(token, "111111") == 0);
        Intent hint = shadowOf(a).getNextStartedActivity();
        // Flag "8" comes with the change path; the dialog's next button opens MainTabActivity and
        // closes the dialog.
        assertEquals("8", hint.getStringExtra("flag"));
        HintDialogActivity done = Robolectric.buildActivity(HintDialogActivity.class, hint).setup().get();
        tap(done.findViewById(R.id.next));
        assertEquals(MainTabActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void forgottenPayPasswordIsResetBySmsCode() {
        SettingActivity hub = hub("13800001143");
        String token = SpUtil.getString("token");
        preset("13800001143", token, "333333");
        // PasswordActivity is built directly, without going through the hub.
        PasswordActivity entry = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        tap(entry.findViewById(R.id.tv_forget_password));
        Intent open = shadowOf(entry).getNextStartedActivity();
        assertEquals(3, open.getIntExtra("type", 0));
        PayPasswordActivity a = Robolectric.buildActivity(PayPasswordActivity.class, open).setup().get();
        String code = sms("13800001143");
        // A code sure to differ from the real one is typed first: "111111" if the real code is
        // "000000", otherwise "000000".
        type(a, R.id.vcv_codemsg, code.equals("000000") ? "111111" : "000000");
        assertTrue(Stands.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        type(a, R.id.vcv_codemsg, code);
        assertTrue(Stands.until(() -> a.findViewById(R.id.ll_password_info).getVisibility() == View.VISIBLE, 5000));
        type(a, R.id.vcv_passwords, "484848");
        type(a, R.id.vcv_passwords, "484848");
        assertTrue(Stands.until(a::isFinishing, 5000));
        assertEquals(0, check(token, "484848"));
        assertEquals("8", shadowOf(a).getNextStartedActivity().getStringExtra("flag"));
        // The reset path starts the flag "8" hint and sets no result intent.
        assertNull(shadowOf(a).getResultIntent());
    }
}
