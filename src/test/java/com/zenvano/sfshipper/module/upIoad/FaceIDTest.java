/*
 * Runs the face-check screen under Robolectric with a logged-in user, camera and image permissions
 * granted and close=true. It expects the activity to finish by itself, show the failure toast,
 * return result code 6002 with result=false, and leave the stored token empty.
 */
package com.zenvano.sfshipper.module.upIoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaceIDTest {

    @Test
    public void withoutTheFaceSdkTheCheckFailsAndEndsTheSession() {
        Stands.login("13800017020");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Intent i = new Intent().putExtra("IdName", "张三").putExtra("IdNum", IdentityTest.ID).putExtra("close", true);
        FaceIDActivity f = Robolectric.buildActivity(FaceIDActivity.class, i).setup().get();
        Stands.until(f::isFinishing, 5000);
        assertEquals("认证失败，请重试", IdentityTest.toast());
        assertEquals(6002, shadowOf(f).getResultCode());
        // getBooleanExtra defaults to true here, so the assertion passes only when the screen
        // explicitly put result=false in its result intent.
        assertFalse(shadowOf(f).getResultIntent().getBooleanExtra("result", true));
        assertEquals("", SpUtil.getString("token"));
    }
}
