/*
 * Covers the login screen against the backend reached through Stands. It checks the rules applied
 * before a code is requested or a login is sent, and the SMS code round trip. It also checks where
 * a login leads for a new account, one with an identity uploaded, a disabled one, one being
 * deleted and one due for face verification. setUp builds a fresh LoginActivity per test, and the
 * helpers type into its fields, tap, then poll until a toast, dialog or started activity appears.
 * Account states are arranged beforehand with direct backend calls: token for a session,
 * saveIdentity for an uploaded identity, and stub/account to set activeFlag.
 */
package com.zenvano.sfshipper.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backdoor;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.employee.EmployeeActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.webview.EsignH5Activity;
import com.zenvano.sfshipper.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Rebuilt before every test, so each starts with empty fields, the agreement unticked and no
     * started activity.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        // Called before the screen is built. The same call later supplies the handle
        // Backdoor.smsCode reads the sent code from.
        Stands.backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * Resets the toast record first so a toast from an earlier step cannot pass for this tap's.
     * The result is null if nothing appears within 5000 ms.
     */
    private String toastAfter(int id) {
        ShadowToast.reset();
        Stands.tap(login.findViewById(id));
        Stands.until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Gets a code through the screen (captcha stand-in included) and logs in with what the backend sent. */
    private Intent logIn(String phone) {
        type(R.id.et_user_phone, phone);
        assertEquals("发送成功", toastAfter(R.id.tv_get_code));
        type(R.id.et_code, Backdoor.smsCode(Stands.backend(), phone));
        // iv_choose ticks the agreement; without it the login is refused with the agreement toast.
        Stands.tap(login.findViewById(R.id.iv_choose));
        Stands.tap(login.findViewById(R.id.tv_login));
        // Waits for whichever comes first: a dialog that holds the login back, or a started
        // activity. When a dialog wins, the returned Intent is null.
        Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                || shadowOf(login).peekNextStartedActivity() != null, 5000);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * Logs in without the screen: it requests a code, reads it back and posts it to loginByCode,
     * then returns the token from result.
     */
    private static String token(String phone) {
        // The code request must come first, because smsCode reads the code this request produced.
        Stands.call("GET", "user/user/code?phone=" + phone, null, null);
        String code = Backdoor.smsCode(Stands.backend(), phone);
        return Stands.call("POST", "user/user/loginByCode", "phone=" + phone + "&code=" + code + "&srcType=4", null)
                .getAsJsonObject("result").get("token").getAsString();
    }

    @Test
    public void theCodeTheBackendSentLogsInAndANewAccountGoesOnToChooseItsRole() {
        String phone = "13800001001";
        type(R.id.et_user_phone, phone);
        // The invite row stays hidden until a code has been sent.
        assertEquals(View.GONE, login.findViewById(R.id.Lin_Invite).getVisibility());
        assertEquals("发送成功", toastAfter(R.id.tv_get_code));
        // A successful send turns the button into a countdown that starts at 60 seconds.
        assertEquals("60秒后重试", ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.Lin_Invite).getVisibility());
        String code = Backdoor.smsCode(Stands.backend(), phone);
        assertNotNull(code);
        type(R.id.et_code, code);
        Stands.tap(login.findViewById(R.id.iv_choose));
        Stands.tap(login.findViewById(R.id.tv_login));
        assertTrue(Stands.until(() -> shadowOf(login).peekNextStartedActivity() != null, 5000));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EmployeeActivity.class.getName(), next.getComponent().getClassName());
        // Flag "0" tells EmployeeActivity it was reached from login, which makes the role
        // skippable there.
        assertEquals("0", next.getStringExtra("flag"));
        assertTrue(login.isFinishing());
        assertEquals(phone, SpUtil.getString("phone"));
        assertTrue(SpUtil.getBoolean("isLogin"));
        // The stored token is checked by reading the user back from the backend with it.
        assertEquals(phone, Stands.call("GET", "user/public/index/userInfo", null, SpUtil.getString("token"))
                .getAsJsonObject("result").get("phone").getAsString());
        // the countdown runs down to the resend label
        shadowOf(login.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("重新发送", ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString());
    }

    @Test
    public void phoneCodeAndAgreementAreCheckedBeforeAnythingIsSent() {
        // With the phone empty, and again with a seven-digit number, the code button only reports
        // a bad number and keeps its label.
        assertEquals("请输入正确的手机号", toastAfter(R.id.tv_get_code));
        type(R.id.et_user_phone, "1380000");
        assertEquals("请输入正确的手机号", toastAfter(R.id.tv_get_code));
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_get_code)).getText().toString());
        type(R.id.et_user_phone, "");
        // The login checks run in order (phone, then code, then agreement), and each tap stops at
        // the first one that fails.
        assertEquals("请输入手机号", toastAfter(R.id.tv_login));
        type(R.id.et_user_phone, "13800001002");
        assertEquals("请输入验证码", toastAfter(R.id.tv_login));
        type(R.id.et_code, "123456");
        assertEquals("请阅读并同意用户协议和隐私协议", toastAfter(R.id.tv_login));
        assertFalse(SpUtil.getBoolean("isLogin"));
        // the agreements named in the tick line open as web pages
        android.text.Spanned line = (android.text.Spanned) ((TextView) login.findViewById(R.id.tv_agreement)).getText();
        android.text.style.ClickableSpan[] links = line.getSpans(0, line.length(), android.text.style.ClickableSpan.class);
        // The agreement line holds two clickable spans. The second opens WebviewActivity with the
        // privacy agreement's title as an extra.
        assertEquals(2, links.length);
        links[1].onClick(login.findViewById(R.id.tv_agreement));
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(com.zenvano.sfshipper.module.webview.WebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("示例货运隐私协议", page.getStringExtra("title"));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessageAndCleared() {
        String phone = "13800001003";
        type(R.id.et_user_phone, phone);
        assertEquals("发送成功", toastAfter(R.id.tv_get_code));
        String code = Backdoor.smsCode(Stands.backend(), phone);
        // Types whichever six-digit code differs from the real one, so the login fails even if the
        // sent code happens to be 000000.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        Stands.tap(login.findViewById(R.id.iv_choose));
        assertEquals("验证码错误", toastAfter(R.id.tv_login));
        // A refused code clears the code field so it has to be typed again.
        assertEquals("", ((EditText) login.findViewById(R.id.et_code)).getText().toString());
        assertFalse(SpUtil.getBoolean("isLogin"));
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }

    @Test
    public void aDisabledAccountGetsNoCodeAndIsShownTheHotline() {
        String phone = "13800001007";
        // Creates the account first so there is one to disable; activeFlag 2 then disables it.
        token(phone);
        Stands.call("POST", "stub/account", "phone=" + phone + "&activeFlag=2", null);
        // The last code sent before the tap. It is unchanged afterwards, which shows that no new
        // code went out.
        String before = Backdoor.smsCode(Stands.backend(), phone);
        type(R.id.et_user_phone, phone);
        Stands.tap(login.findViewById(R.id.tv_get_code));
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != null, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号已被停用，请联系客服", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("客服电话:  4000000000", ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(before, Backdoor.smsCode(Stands.backend(), phone));
        // Tapping the hotline opens a second dialog that offers to call the number.
        dialog.findViewById(R.id.tv_phone).performClick();
        assertEquals("呼叫 4000000000", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void anAccountBeingDeletedIsOfferedItsUndo() {
        String phone = "13800001004";
        String old = token(phone);
        Stands.call("GET", "user/user/code?phone=" + phone, null, null);
        // logoutByCode and then logout put the account into deletion, and the second call must
        // answer code 0.
        Stands.call("POST", "user/user/logoutByCode", "phone=" + phone + "&code=" + Backdoor.smsCode(Stands.backend(), phone), old);
        assertEquals(0, Stands.call("POST", "user/user/logout", "reason=其他", old).get("code").getAsInt());

        // A null here means no screen started: the undo dialog held the login back and isLogin is
        // still false.
        assertTrue(logIn(phone) == null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_title)).getText().toString().contains("申请注销"));
        assertFalse(SpUtil.getBoolean("isLogin"));
        // Accepting the undo goes on to EmployeeActivity. After a 300 ms settle, the backend
        // reports logouting "0".
        Stands.tap(dialog.findViewById(R.id.btn_positive));
        assertTrue(Stands.until(() -> shadowOf(login).peekNextStartedActivity() != null, 5000));
        assertEquals(EmployeeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Stands.settle(300);
        assertEquals("0", Stands.call("GET", "user/public/index/userInfo", null, SpUtil.getString("token"))
                .getAsJsonObject("result").get("logouting").getAsString());
    }

    @Test
    public void anAccountWithItsIdentityUploadedGoesToTheMainTabs() {
        String phone = "13800001005";
        String t = token(phone);
        // With an identity on file, the login skips role choice and opens the main tabs.
        assertEquals(0, saveIdentity(t).get("code").getAsInt());
        Intent next = logIn(phone);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void anAccountDueForFaceVerificationOpensTheESignPage() {
        String phone = "13800001006";
        saveIdentity(token(phone));
        // activeFlag 4 makes the next login ask for face verification.
        Stands.call("POST", "stub/account", "phone=" + phone + "&activeFlag=4", null);
        // Both permissions are granted beforehand because the test expects the OK tap to open the
        // e-sign page directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);

        assertTrue(logIn(phone) == null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("尊敬的用户，本次登录需要进行人脸实名认证", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        Stands.tap(dialog.findViewById(R.id.bt_ok));
        assertTrue(Stands.until(() -> shadowOf(login).peekNextStartedActivity() != null, 5000));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        Intent esign = started.intent;
        assertEquals(EsignH5Activity.class.getName(), esign.getComponent().getClassName());
        // The page is started for result with request code 6001. Its URL ends in face/h5 with the
        // same flowId that is passed as its own extra.
        assertEquals(6001, started.requestCode);
        assertTrue(esign.getBooleanExtra("close", false));
        assertTrue(esign.getStringExtra("url").endsWith("face/h5?flowId=" + esign.getStringExtra("flowId")));

        EsignH5Activity page = Robolectric.buildActivity(EsignH5Activity.class, esign).setup().get();
        // The built page loads exactly that URL into its WebView.
        assertEquals(esign.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.action_webkit)).getLastLoadedUrl());

        // the page reports a pass: the login screen goes on to the main tabs
        shadowOf(login).receiveResult(esign, 6002, new Intent().putExtra("result", true));
        assertEquals(MainTabActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Uploads an identity as the identity screen does (JSON body). */
    private static com.google.gson.JsonObject saveIdentity(String token) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:18080/user/user/save/idCardInfo").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", "application/json");
            // setDoOutput must be set before the body is written. getInputStream then sends the
            // request and reads the JSON reply.
            c.setDoOutput(true);
            c.getOutputStream().write("{\"idCardName\":\"张三\",\"idCardNumber\":\"11010519491231002X\"}".getBytes("UTF-8"));
            return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        } catch (java.io.IOException e) {
            // The IOException is wrapped unchecked so callers need no throws clause, and a failed
            // upload fails the test.
            throw new RuntimeException(e);
        }
    }
}
