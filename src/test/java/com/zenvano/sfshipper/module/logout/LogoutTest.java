/*
 * Drives LogoutActivity's account-deletion wizard under Robolectric against the backend reached
 * through Stands. The wizard runs from the agreement page through the conditions the backend
 * reports, a reason, a confirmation dialog and an SMS code, ending at the countdown panel. The
 * helpers must run in order: toConditions before toCountdown, because each one waits for the
 * previous panel to become visible before it taps the next button. The three tests differ in what
 * comes after: the countdown running out and a later login offering the undo, back pressed during
 * the countdown, or an open order, bad reasons and bad codes holding the wizard back. Each test
 * logs in a phone number of its own.
 */
package com.zenvano.sfshipper.module.logout;

import static com.zenvano.sfshipper.module.setting.Ui.tap;
import static com.zenvano.sfshipper.module.setting.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backdoor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.login.LoginActivity;
import com.zenvano.sfshipper.module.login.SplashActivity;
import com.zenvano.sfshipper.module.setting.SettingActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void tearDown() {
        // Closes every activity the test opened, so no screen or dialog from one test is still
        // around when the next one starts.
        ActivityUtil.closeAllActivity();
    }

    private static boolean step(LogoutActivity a, int id) {
        // The panels for the wizard's steps are separate views, so a step counts as reached once
        // its panel is visible; this passes a 5000 ms limit to Stands.until, and callers assert on
        // the result.
        return Stands.until(() -> a.findViewById(id).getVisibility() == View.VISIBLE, 5000);
    }

    /**
     * Finds a reason by its exact label: each child of the option group is itself a group whose
     * first child is the RadioButton.
     */
    private static RadioButton reason(LogoutActivity a, String name) {
        ViewGroup group = a.findViewById(R.id.rgDynamicOptions);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton r = (RadioButton) ((ViewGroup) group.getChildAt(i)).getChildAt(0);
            if (name.equals(r.getText().toString())) return r;
        }
        // A label with no matching option fails the test, with the label as the message.
        throw new AssertionError(name);
    }

    private static boolean toast(String t) {
        // Compares only with the latest toast, so a toast with the same text left over from an
        // earlier step would pass at once; the first test resets the toasts before asking for a
        // second code for that reason.
        return Stands.until(() -> t.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** Agrees to the terms and waits for the conditions the backend sent. */
    private static LogoutActivity toConditions(LogoutActivity a) {
        // Saving before the agreement is ticked must leave the wizard on the first panel.
        tap(a.findViewById(R.id.tv_save));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin_logouy1).getVisibility());
        // the later steps' fields stay hidden with their steps
        assertFalse(a.findViewById(R.id.et_code).isShown() || a.findViewById(R.id.rv_logout_limit).isShown());
        // Ticks the agreement; the second save is what moves the wizard to the conditions panel.
        tap(a.findViewById(R.id.ivChoose));
        tap(a.findViewById(R.id.tv_save));
        assertTrue(step(a, R.id.lin_logouy2));
        RecyclerView conditions = a.findViewById(R.id.rv_logout_limit);
        // The list is filled asynchronously, so this waits until the adapter reports exactly 3
        // conditions rather than reading it straight away.
        assertTrue(Stands.until(() -> conditions.getAdapter().getItemCount() == 3, 5000));
        return a;
    }

    /**
     * Reads whichever dialog was shown last, so callers must make sure the confirmation is that
     * dialog; after btn_close the callers expect the fourth panel to appear.
     */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确认注销后账号将进入注销流程，15天后彻底删除。", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        tap(d.findViewById(R.id.btn_close));
    }

    /** From the conditions page through a reason, the confirmation and the SMS code to the countdown (step 5). */
    private static void toCountdown(LogoutActivity a, String phone) {
        // Moves from the conditions to the reasons panel, which works only when the account meets
        // every condition.
        tap(a.findViewById(R.id.tv_next));
        assertTrue(step(a, R.id.lin_logouy3));
        tap(reason(a, "换了新手机号"));
        tap(a.findViewById(R.id.tv_nextyy));
        confirm();
        assertTrue(step(a, R.id.lin_logouy4));
        // The prompt masks the middle of the phone number; for 13800001151 it expects
        // "138****1151".
        assertEquals("请输入" + phone.substring(0, 3) + "****" + phone.substring(7) + "收到的短信验证码", text(a, R.id.tv_phonecode));
        // Asks for a code and waits for the success toast; the code the backend sent to this phone
        // is then read back through Backdoor and typed in.
        tap(a.findViewById(R.id.tv_getCode));
        assertTrue(toast("发送成功"));
        ((EditText) a.findViewById(R.id.et_code)).setText(Backdoor.smsCode(Stands.backend(), phone));
        tap(a.findViewById(R.id.tv_yanzheng));
        assertTrue(step(a, R.id.lin_logouy5));
    }

    @Test
    public void accountIsDeletedThroughTheWizardAndLoggingInAgainOffersTheUndo() {
        // Each test logs in a phone number of its own, so deleting this account leaves the other
        // tests' accounts alone.
        String phone = "13800001151";
        Stands.login(phone);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opening the wizard through the settings screen's exit row checks the route too; the
        // intent that row starts is used to build the LogoutActivity.
        tap(hub.findViewById(R.id.tv_exit));
        LogoutActivity a = toConditions(Robolectric.buildActivity(LogoutActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get());
        toCountdown(a, phone);
        // Advances the main looper by 4 seconds of virtual time so the countdown can finish; the
        // activity should then start SplashActivity, finish, and leave no stored token.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(StringUtils.isNull(SpUtil.getString("token")));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_phone)).setText(phone);
        // Ticks the login agreement before asking for a code.
        tap(login.findViewById(R.id.iv_choose));
        // Clears the success toast from the wizard's code request, so the wait below only passes
        // on the new one.
        ShadowToast.reset();
        tap(login.findViewById(R.id.tv_get_code));
        assertTrue(toast("发送成功"));
        ((EditText) login.findViewById(R.id.et_code)).setText(Backdoor.smsCode(Stands.backend(), phone));
        tap(login.findViewById(R.id.tv_login));
        // Waits for a showing dialog that has a positive button, which picks out the undo offer
        // rather than whatever dialog was latest before the login.
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive) != null, 5000));
        Dialog undo = ShadowDialog.getLatestDialog();
        // The offer's title names the pending deletion together with the reason picked in the
        // wizard.
        assertTrue(((TextView) undo.findViewById(R.id.tv_title)).getText().toString().contains("申请注销（原因：换了新手机号）"));
        // Accepting the offer undoes the deletion: the backend's user info, read with the token
        // saved by the new login, must report logouting as "0".
        tap(undo.findViewById(R.id.btn_positive));
        String token = SpUtil.getString("token");
        assertTrue(Stands.until(() -> "0".equals(Stands.call("GET", "user/public/index/userInfo", null, token)
                .getAsJsonObject("result").get("logouting").getAsString()), 5000));
    }

    @Test
    public void backDuringTheCountdownStillSignsOut() {
        String phone = "13800001153";
        Stands.login(phone);
        // The controller is kept so the test can drive the activity's lifecycle after the back
        // key.
        ActivityController<LogoutActivity> ctl = Robolectric.buildActivity(LogoutActivity.class).setup();
        LogoutActivity a = toConditions(ctl.get());
        toCountdown(a, phone);
        // back before the countdown ends: the screen closes, and the deleted account is still signed out
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        // Destroys the screen before the countdown's time passes, so the sign-out below cannot
        // depend on the activity still being alive.
        ctl.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(StringUtils.isNull(SpUtil.getString("token")));
        assertFalse(SpUtil.getBoolean("isLogin"));
    }

    @Test
    public void unfinishedOrdersReasonRulesAndMissingCodesHoldTheWizardBack() throws Exception {
        // This account gets an identity and an open order, which is the condition expected to
        // block the deletion.
        String token = Stands.login("13800001152");
        post("user/user/save/idCardInfo", "{\"idCardName\":\"王五\",\"idCardNumber\":\"110101199003071233\"}", token);
        String orderNo = post("order/public/create", "{\"senderAddress\":{\"adcode\":\"110101\"},\"receiverAddress\":{\"adcode\":\"310101\"},"
                + "\"goodsInfo\":{\"goodsName\":\"钢材\",\"goodsWeight\":\"5\"}}", token).get("result").getAsString();
        LogoutActivity a = toConditions(Robolectric.buildActivity(LogoutActivity.class).setup().get());
        tap(a.findViewById(R.id.tv_next));
        // With the order still open, the next button is refused with a toast and the wizard stays
        // on the conditions panel.
        assertEquals("暂不满足注销条件", ShadowToast.getTextOfLatestToast());
        RecyclerView conditions = a.findViewById(R.id.rv_logout_limit);
        // The right-hand part of the second condition row (position 1) opens a dialog listing the
        // unfinished orders; its first row must be the order created above.
        tap(conditions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_right));
        Dialog orders = ShadowDialog.getLatestDialog();
        RecyclerView list = orders.findViewById(R.id.lv_record);
        assertEquals(orderNo, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_num)).getText().toString());
        // Cancels the order through the backend, then refreshes the conditions; the refresh is
        // expected to close the orders dialog.
        Stands.call("POST", "order/public/cancel", "orderNo=" + orderNo, token);
        tap(a.findViewById(R.id.iv_refurbish));
        assertTrue(Stands.until(() -> !orders.isShowing(), 5000));
        tap(a.findViewById(R.id.tv_next));
        assertTrue(step(a, R.id.lin_logouy3));

        // Next with no reason selected is refused by the client.
        tap(a.findViewById(R.id.tv_nextyy));
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        // The last option needs a written explanation, so picking it alone is not enough.
        tap(reason(a, "其他"));
        tap(a.findViewById(R.id.tv_nextyy));
        assertEquals("请输入注销原因说明", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_other_reason)).setText("不想用了，去赌博");
        tap(a.findViewById(R.id.tv_nextyy));
        // This text passes the client's checks, but the server rejects its content, so the wait is
        // on the server's toast.
        assertTrue(toast("注销原因内容不合规"));
        ((EditText) a.findViewById(R.id.et_other_reason)).setText("公司不再发货");
        tap(a.findViewById(R.id.tv_nextyy));
        // Waits until a newer dialog replaces the orders dialog as the latest one, because
        // confirm() reads whichever dialog is latest.
        assertTrue(Stands.until(() -> ShadowDialog.getLatestDialog() != orders, 5000));
        confirm();
        assertTrue(step(a, R.id.lin_logouy4));

        // Verifying with an empty code is refused before anything is sent.
        tap(a.findViewById(R.id.tv_yanzheng));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_code)).setText("12345");
        // A code that was never requested is refused by the server; the screen stays open and the
        // account is not marked as deleting.
        tap(a.findViewById(R.id.tv_yanzheng));
        assertTrue(toast("验证码已失效，请重新获取"));
        assertFalse(a.isFinishing());
        assertEquals("0", Stands.call("GET", "user/public/index/userInfo", null, token).getAsJsonObject("result").get("logouting").getAsString());
    }

    /**
     * Posts a JSON body to the local backend with the token header and returns the parsed reply;
     * unless the reply's code is 0 the test fails, with the whole reply as the message.
     */
    private static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream for an HTTP error status, so such a reply
        // fails the test with an exception instead of reaching the check below.
        JsonObject j = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(j.toString(), 0, j.get("code").getAsInt());
        return j;
    }
}
