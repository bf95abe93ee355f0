/*
 * One Robolectric test of the enterprise authorisation letter upload against the backend. After
 * certifying the user and granting camera and image permissions, it checks that continuing without
 * an image only toasts. It then uploads an image, continues to HintDialogActivity, and reads the
 * server record to confirm the stored file name and status. A fresh activity is then expected to
 * open in an update state, and tapping its button returns it to upload mode.
 */
package com.zenvano.sfshipper.module.upIoad;

import static com.zenvano.sfshipper.module.upIoad.IdentityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.boxhint.HintDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnterpriseAuthTest {

    @Test
    public void authorisationLetterIsUploadedAndCanBeReplaced() {
        String token = Stands.login("13800017050");
        IdentityTest.certify(token, "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        EnterpriseAuthActivity e = Robolectric.buildActivity(EnterpriseAuthActivity.class).setup().get();
        Stands.until(() -> "上传企业授权书".equals(text(e, R.id.tvTitle)), 5000);
        Stands.tap(e.findViewById(R.id.bt_next));
        assertEquals("请上传企业授权书", IdentityTest.toast());
        IdentityTest.upload(e, R.id.iv_enterprise, Stands.picture("auth_letter.png"));
        assertEquals("上传成功", IdentityTest.toast());
        Stands.tap(e.findViewById(R.id.bt_next));
        // A one-element array lets the lambda store the intent, because a captured local must be
        // effectively final.
        Intent[] done = new Intent[1];
        // getNextStartedActivity consumes the intent, so the polling lambda keeps the one it
        // finds.
        Stands.until(() -> (done[0] = shadowOf(e).getNextStartedActivity()) != null, 5000);
        assertEquals(HintDialogActivity.class.getName(), done[0].getComponent().getClassName());
        assertEquals("12", done[0].getStringExtra("flag"));
        JsonObject biz = Stands.call("GET", "user/public/business/information", null, token).getAsJsonObject("result");
        // The server keeps a path or URL whose name ends with the uploaded file's name.
        assertTrue(biz.get("enterpriseAuth").getAsString().endsWith("auth_letter.png"));
        assertEquals(2, biz.get("enterpriseAuthStatus").getAsInt());
        // A second instance reads the saved letter from the server, so it starts in the update
        // state.
        EnterpriseAuthActivity again = Robolectric.buildActivity(EnterpriseAuthActivity.class).setup().get();
        Stands.until(() -> "更新".equals(text(again, R.id.bt_next)), 5000);
        assertEquals("企业授权书", text(again, R.id.tvTitle));
        // Tapping update in the second instance switches it back to the upload title and the
        // confirm button.
        Stands.tap(again.findViewById(R.id.bt_next));
        assertEquals("上传企业授权书", text(again, R.id.tvTitle));
        assertEquals("确认", text(again, R.id.bt_next));
    }
}
