/*
 * Exercises the nickname editor opened from the settings hub, once with a real name and once with
 * a blank one. The hub is first awaited until its 货主-prefixed default nickname loads, and the
 * editor is built from the intent the hub started. A saved name is checked on the backend and,
 * after the editor's result is handed back, on the hub label.
 */
package com.zenvano.sfshipper.module.setting.info;

import static com.zenvano.sfshipper.module.setting.Ui.tap;
import static com.zenvano.sfshipper.module.setting.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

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
public class UserNameTest {

    @After
    public void tearDown() {
        ActivityUtil.closeAllActivity();
    }

    @Test
    public void newNicknameIsSavedAndShownOnTheHub() {
        String token = Stands.login("13800001111");
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Stands.until(() -> text(hub, R.id.tv_nickname).startsWith("货主"), 5000);
        tap(hub.findViewById(R.id.ll_nickname_info));
        // The hub starts the editor for a result, so the intent is kept to pass the editor's
        // result back with receiveResult.
        Intent open = shadowOf(hub).getNextStartedActivityForResult().intent;
        UserNameActivity a = Robolectric.buildActivity(UserNameActivity.class, open).setup().get();
        EditText name = a.findViewById(R.id.et_username);
        assertEquals("货主1111", name.getText().toString());
        // Spaces around the name are typed on purpose; the backend check expects the name saved
        // trimmed.
        name.setText("  老王物流 ");
        tap(a.findViewById(R.id.tv_right));
        assertTrue(Stands.until(a::isFinishing, 5000));
        assertEquals("老王物流", Stands.call("GET", "user/public/index/userInfo", null, token).getAsJsonObject("result").get("nickName").getAsString());
        // Separately built activities do not exchange results on their own, so the editor's result
        // is delivered to the hub by hand before its label is read.
        shadowOf(hub).receiveResult(open, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        Stands.settle(100);
        assertEquals("老王物流", text(hub, R.id.tv_nickname));
    }

    @Test
    public void emptyNicknameIsRefused() {
        String token = Stands.login("13800001112");
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Stands.until(() -> text(hub, R.id.tv_nickname).startsWith("货主"), 5000);
        tap(hub.findViewById(R.id.ll_nickname_info));
        UserNameActivity a = Robolectric.buildActivity(UserNameActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.et_username)).setText("   ");
        tap(a.findViewById(R.id.tv_right));
        // A name that is blank after trimming gets a toast, keeps the editor open and leaves the
        // server nickname at its default 货主1112.
        Stands.settle(300);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("货主1112", Stands.call("GET", "user/public/index/userInfo", null, token).getAsJsonObject("result").get("nickName").getAsString());
    }
}
