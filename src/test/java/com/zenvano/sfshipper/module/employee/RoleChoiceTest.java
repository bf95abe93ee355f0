/*
 * Drives the role-choice screen through its two entry paths. From the settings hub's identity
 * gate, flag "1" hides the skip button and a chosen role leads on to identity upload. Straight
 * after login, flag "0" lets the role be skipped, and the back key logs the user out. Each test
 * first logs in its own phone number through Stands.
 */
package com.zenvano.sfshipper.module.employee;

import static com.zenvano.sfshipper.module.setting.Ui.tap;
import static com.zenvano.sfshipper.module.setting.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.login.SplashActivity;
import com.zenvano.sfshipper.module.setting.SettingActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.module.upIoad.IdentityActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoleChoiceTest {

    @After
    public void tearDown() {
        // Closes the activities ActivityUtil holds, so screens built in one test do not carry over
        // into the next.
        ActivityUtil.closeAllActivity();
    }

    @Test
    public void roleChosenAtTheIdentityGateOpensIdentityAuthentication() {
        // Each test uses a different phone number, so the accounts it creates on the backend stay
        // apart from other tests' accounts.
        Stands.login("13800001161");
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(hub.findViewById(R.id.ll_identity_info));
        // With no identity on file, tapping the identity row opens a confirm dialog rather than a
        // screen, and its positive button is what starts the role screen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您的身份信息为空，请完成身份认证后，可使用此功能", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        tap(d.findViewById(R.id.btn_positive));
        Intent open = shadowOf(hub).getNextStartedActivity();
        // Flag "1" marks the identity-gate entry, which is why the skip button is expected to be
        // gone below.
        assertEquals("1", open.getStringExtra("flag"));
        EmployeeActivity a = Robolectric.buildActivity(EmployeeActivity.class, open).setup().get();
        assertEquals("身份认证", text(a, R.id.tvTitle));
        assertEquals(View.GONE, a.findViewById(R.id.next).getVisibility());
        // Submitting before any role is picked only shows a toast and starts nothing.
        tap(a.findViewById(R.id.tijiao));
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("企业经办人", text(a, R.id.radiod3));
        tap(a.findViewById(R.id.radiod3));
        tap(a.findViewById(R.id.tijiao));
        Intent identity = shadowOf(a).getNextStartedActivity();
        assertEquals(IdentityActivity.class.getName(), identity.getComponent().getClassName());
        // Choosing radiod3 passes role "1" on to IdentityActivity.
        assertEquals("1", identity.getStringExtra("role"));
    }

    @Test
    public void afterLoginTheRoleCanBeSkippedAndBackingOutLogsOut() {
        Stands.login("13800001162");
        // Flag "0" is the extra LoginActivity sets for a new account, and with it the skip button
        // is visible.
        Intent fromLogin = new Intent().putExtra("flag", "0");
        EmployeeActivity a = Robolectric.buildActivity(EmployeeActivity.class, fromLogin).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.next).getVisibility());
        tap(a.findViewById(R.id.next));
        assertEquals(MainTabActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A second instance is built because the first one has already moved on to the main tabs.
        EmployeeActivity b = Robolectric.buildActivity(EmployeeActivity.class, fromLogin).setup().get();
        // The back key goes straight to onKeyDown. On this entry path it opens SplashActivity,
        // finishes the screen and clears both isLogin and the stored token.
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(SplashActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        assertTrue(b.isFinishing());
        assertFalse(SpUtil.getBoolean("isLogin"));
        assertTrue(StringUtils.isNull(SpUtil.getString("token")));
    }
}
