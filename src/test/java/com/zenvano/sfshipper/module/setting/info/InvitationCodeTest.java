/*
 * Checks the invitation-code screen reached from the settings hub: the code shown must equal the
 * backend's inviteCode, copying puts it on the clipboard, and saving writes the QR bitmap to a
 * picture file whose path the Stands.Gallery shadow records.
 */
package com.zenvano.sfshipper.module.setting.info;

import static com.zenvano.sfshipper.module.setting.Ui.tap;
import static com.zenvano.sfshipper.module.setting.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.setting.SettingActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class InvitationCodeTest {

    @After
    public void tearDown() {
        // Runs after each test so activities left open by one test are closed before the next.
        ActivityUtil.closeAllActivity();
    }

    /**
     * Logs in and waits until the hub has a non-empty invitation code. It taps that code through
     * Ui.tap so the fast-click guard does not swallow the tap, and builds the screen from the
     * intent the hub started.
     */
    private InvitationCodeActivity open(String phone) {
        Stands.login(phone);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Stands.until(() -> text(hub, R.id.tv_invitation_code).length() > 0, 5000);
        tap(hub.findViewById(R.id.tv_invitation_code));
        return Robolectric.buildActivity(InvitationCodeActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    @Test
    @Config(shadows = Stands.Gallery.class)
    public void codeIsShownCopiedAndItsQrImageSaved() {
        InvitationCodeActivity a = open("13800001131");
        String code = Stands.call("GET", "user/public/index/userInfo", null, SpUtil.getString("token")).getAsJsonObject("result").get("inviteCode").getAsString();
        assertEquals(code, text(a, R.id.tv_invitation_code));
        tap(a.findViewById(R.id.tv_copy_code));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(code, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        ImageView qr = a.findViewById(R.id.iv_qr_code);
        // Saving needs the QR image, so the test first waits, with a longer 8000 limit, until the
        // ImageView holds a BitmapDrawable.
        assertTrue(Stands.until(() -> qr.getDrawable() instanceof BitmapDrawable, 8000));
        tap(a.findViewById(R.id.save_qr_code_to_local));
        assertEquals("保存成功，请您到 相册/图库 中查看", ShadowToast.getTextOfLatestToast());
        // The last recorded path is the file just saved; it must sit in the app's external
        // Pictures directory, end in code.png and be non-empty.
        File saved = new File(Stands.Gallery.inserted.get(Stands.Gallery.inserted.size() - 1));
        assertEquals(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), saved.getParentFile());
        assertTrue(saved.getName().endsWith("code.png") && saved.length() > 0);
    }
}
