/*
 * Checks changing the login phone from the settings hub. A code is requested for the new number,
 * read from the backend through Backdoor and entered, and success finishes the screen with result
 * code 113 and the new number as the userPhoneNum extra. A second test feeds bad numbers and codes
 * and expects each refusal as a toast while the screen stays open.
 */
package com.zenvano.sfshipper.module.setting.updatephone;

import static com.zenvano.sfshipper.module.setting.Ui.tap;
import static com.zenvano.sfshipper.module.setting.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import backend.Backdoor;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.setting.SettingActivity;
import com.zenvano.sfshipper.util.ActivityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneTest {

    @After
    public void tearDown() {
        ActivityUtil.closeAllActivity();
    }

    /**
     * Logs in, then waits until the hub's masked phone ends with the number's last four digits:
     * substring(7) of an 11-digit number such as 13800001121 gives 1121.
     */
    private UpdatePhoneNumActivity open(String phone) {
        Stands.login(phone);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Stands.until(() -> text(hub, R.id.tv_phoneNum).endsWith(phone.substring(7)), 5000);
        tap(hub.findViewById(R.id.ll_phone_info));
        return Robolectric.buildActivity(UpdatePhoneNumActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    @Test
    public void loginPhoneChangesWithTheCodeSentToTheNewNumber() {
        UpdatePhoneNumActivity a = open("13800001121");
        String token = com.zenvano.sfshipper.util.SpUtil.getString("token");
        ((EditText) a.findViewById(R.id.et_phonenum)).setText("13800001122");
        // Waiting for the 发送成功 toast makes sure the send completed before the code is read back.
        tap(a.findViewById(R.id.btn_get_code));
        assertTrue(Stands.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        ((EditText) a.findViewById(R.id.et_verification_code)).setText(Backdoor.smsCode(Stands.backend(), "13800001122"));
        tap(a.findViewById(R.id.bt));
        assertTrue(Stands.until(a::isFinishing, 5000));
        assertEquals(113, shadowOf(a).getResultCode());
        assertEquals("13800001122", shadowOf(a).getResultIntent().getStringExtra("userPhoneNum"));
        // The backend now reports the new phone for the same token.
        assertEquals("13800001122", Stands.call("GET", "user/public/index/userInfo", null, token).getAsJsonObject("result").get("phone").getAsString());
    }

    @Test
    public void badSameOrTakenNumbersAndWrongOrMissingCodesAreRefused() {
        // 13800001124 is logged in first so it is already an account, the taken number of the
        // third case; open then logs in 13800001123.
        Stands.login("13800001124");
        UpdatePhoneNumActivity a = open("13800001123");
        EditText phone = a.findViewById(R.id.et_phonenum);
        EditText code = a.findViewById(R.id.et_verification_code);
        String[][] cases = {{"1380000", "请输入正确的手机号"}, {"13800001123", "13800001123是当前绑定的手机号"}, {"13800001124", "该手机号不可用，请更换"}};
        for (String[] c : cases) {
            // Toasts are reset each round so the wait cannot match a toast left from the previous
            // case.
            ShadowToast.reset();
            phone.setText(c[0]);
            tap(a.findViewById(R.id.btn_get_code));
            assertTrue(c[1], Stands.until(() -> c[1].equals(ShadowToast.getTextOfLatestToast()), 5000));
        }
        // No code was requested for 13800001125, so an empty code is refused first, then "000000"
        // is answered as expired, the code field is cleared and the screen stays open.
        phone.setText("13800001125");
        tap(a.findViewById(R.id.bt));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("000000");
        tap(a.findViewById(R.id.bt));
        assertTrue(Stands.until(() -> "验证码已失效，请重新获取".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", code.getText().toString());
        assertFalse(a.isFinishing());
    }
}
