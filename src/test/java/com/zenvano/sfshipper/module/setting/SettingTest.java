/*
 * Checks the settings hub under Robolectric against the Stands backend: the profile rows, the
 * screen each row opens, the avatar upload through the image picker, and signing out. Each test
 * logs in with its own phone number and builds SettingActivity after it. Results are read from
 * both the views and the backend's userInfo. The avatar test passes the picker's result back to
 * the settings screen itself. The sign-out test counts live push connections on the connection
 * server through pushed, before and after signing out.
 */
package com.zenvano.sfshipper.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.setting.info.InvitationCodeActivity;
import com.zenvano.sfshipper.module.setting.info.UserNameActivity;
import com.zenvano.sfshipper.module.setting.password.PayPasswordActivity;
import com.zenvano.sfshipper.module.setting.updatephone.UpdatePhoneNumActivity;
import com.zenvano.sfshipper.module.login.SplashActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;

import static com.zenvano.sfshipper.module.setting.Ui.tap;
import static com.zenvano.sfshipper.module.setting.Ui.text;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @After
    public void tearDown() {
        // Closes every activity that ActivityUtil keeps after each test, so screens opened in one
        // test are not still held there when the next test starts.
        ActivityUtil.closeAllActivity();
    }

    @Test
    public void hubShowsTheProfileAndEachRowOpensItsScreen() {
        String token = Stands.login("13800001101");
        // The isUpdaload flag is set before the activity is built, so it is already stored when
        // the screen sets up.
        com.zenvano.sfshipper.util.SpUtil.setBoolean("isUpdaload", true);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Stands.until(() -> text(a, R.id.tv_nickname).startsWith("货主"), 5000);
        assertEquals("货主1101", text(a, R.id.tv_nickname));
        // The phone number shows only its first three and last four digits, with the middle
        // masked.
        assertEquals("138****1101", text(a, R.id.tv_phoneNum));
        assertEquals("未填写", text(a, R.id.tv_is_password));
        String code = Stands.call("GET", "user/public/index/userInfo", null, token).getAsJsonObject("result").get("inviteCode").getAsString();
        assertEquals(code, text(a, R.id.tv_invitation_code));
        // rows and screens are matched by index. getNextStartedActivity consumes the intent it
        // returns, so each pass checks only the screen its own tap started, and a missing intent
        // fails with that screen's name.
        int[] rows = {R.id.ll_nickname_info, R.id.ll_phone_info, R.id.tv_invitation_code, R.id.ll_password_info};
        Class<?>[] screens = {UserNameActivity.class, UpdatePhoneNumActivity.class, InvitationCodeActivity.class, PayPasswordActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(a.findViewById(rows[i]));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertNotNull(screens[i].getSimpleName(), next);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void avatarChosenInThePickerIsUploadedSavedAndShown() throws Exception {
        String token = Stands.login("13800001102");
        Application app = RuntimeEnvironment.getApplication();
        // Granting camera and media permissions up front lets the avatar tap open the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        File img = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "face.png");
        // An 8x8 PNG written to the app's external pictures folder gives the picker a file it can
        // find by absolute path.
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(img)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        Stands.until(() -> text(a, R.id.tv_nickname).startsWith("货主"), 5000);
        Stands.settle(300);
        tap(a.findViewById(R.id.iv_head));
        // The picker is started for a result, and its request intent is kept so that the result
        // can be delivered back to it below.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        // The picker's views are reached by position: the grid is the second child of the content
        // root, and the third child of its first child confirms the choice. at keeps the last
        // matching index and stays -1 when no item matches the file path.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        int at = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) if (img.getAbsolutePath().equals(grid.getAdapter().getItem(i))) at = i;
        grid.performItemClick(null, at, at);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        // The picker's result code and intent are handed to the settings screen along with the
        // original request intent.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits until the profile's headPortraitIcon is no longer null. The URL must then sit
        // under the local cos path, end with the file name, and serve exactly as many bytes as the
        // file written above.
        Stands.until(() -> !Stands.call("GET", "user/public/index/userInfo", null, token).getAsJsonObject("result").get("headPortraitIcon").isJsonNull(), 5000);
        String url = Stands.call("GET", "user/public/index/userInfo", null, token).getAsJsonObject("result").get("headPortraitIcon").getAsString();
        assertTrue(url, url.startsWith("http://127.0.0.1:18080/cos/") && url.endsWith("face.png"));
        assertEquals(img.length(), new java.net.URL(url).openStream().readAllBytes().length);
        Stands.until(() -> ((ImageView) a.findViewById(R.id.iv_head)).getDrawable() != null, 5000);
        assertNotNull(((ImageView) a.findViewById(R.id.iv_head)).getDrawable());
    }

    @Test
    public void signingOutClearsTheTokenClosesThePushConnectionAndReturnsToTheStart() {
        String token = Stands.login("13800001103");
        Robolectric.buildActivity(MainTabActivity.class).setup();
        // Starting the main tab screen should open a push connection for the token, and the test
        // waits up to 8000 ms for the server to count one.
        assertTrue(Stands.until(() -> pushed(token) == 1, 8000));
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(a.findViewById(R.id.tv_exit_mine));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出登录吗？", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        // Confirming the dialog starts SplashActivity, finishes the settings screen, clears
        // isLogin and the token, and the push count for the token drops to 0.
        tap(d.findViewById(R.id.btn_positive));
        assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertFalse(SpUtil.getBoolean("isLogin"));
        assertTrue(StringUtils.isNull(SpUtil.getString("token")));
        assertTrue(Stands.until(() -> pushed(token) == 0, 5000));
    }

    /** How many push connections the connection server holds for the token. */
    static int pushed(String token) {
        // Sends a non-persistent notification to the token and returns the sent count from the
        // result, which is how the connection count is read.
        return Stands.call("POST", "connsvr/push?token=" + token, "{\"notification\":{\"isPersistent\":\"0\"}}", null)
                .getAsJsonObject("result").get("sent").getAsInt();
    }
}
