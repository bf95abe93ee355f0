/*
 * Checks the update prompt SplashActivity shows when the backend offers a newer release, and where
 * each splash leads next. release publishes version 2 with a force flag and the APK bytes, and the
 * After hook republishes version 1 so other tests see no update. setUp stores the privacy flag, so
 * each splash goes straight to the version check. Tapping later skips version 2 for the day by
 * saving the date plus the version code. A forced release hides that button and downloads the file
 * behind a progress bar.
 */
package com.zenvano.sfshipper.module.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.SpUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * The download test compares the saved file byte for byte against these bytes.
     */
    private static final byte[] APK = "PK-sfshipper-2.0.0".getBytes(StandardCharsets.UTF_8);

    @Before
    public void setUp() {
        Stands.backend();
        // the privacy terms were agreed on an earlier start
        RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("index", true).commit();
    }

    @After
    public void backToTheInstalledVersion() {
        // Without this, version 2 would stay published and would prompt in later tests.
        Stands.call("PUT", "app/release?versionCode=1&versionName=1.0.0&force=0", null, null);
    }

    private static void release(String force) {
        // force "1" hides the later button, and "0" shows it.
        Stands.call("PUT", "app/release?versionCode=2&versionName=2.0.0&force=" + force + "&description=%E4%BF%AE%E5%A4%8D%E9%97%AE%E9%A2%98%5Cn%E4%BC%98%E5%8C%96%E4%BD%93%E9%AA%8C",
                new String(APK, StandardCharsets.UTF_8), null);
    }

    private static Dialog updateDialog(SplashActivity splash) {
        // Returns null if the splash moves on without prompting within 5000 ms.
        Stands.until(() -> ShadowDialog.getLatestDialog() != null || shadowOf(splash).peekNextStartedActivity() != null, 5000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void laterSkipsTheNewerVersionForTheDay() {
        release("0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = updateDialog(splash);
        assertEquals("是否升级到2.0.0版本？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复问题\n优化体验", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancle).getVisibility());
        Stands.tap(dialog.findViewById(R.id.tv_cancle));
        assertEquals(Splash2Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The skip record is the day formatted as MMdd followed by the skipped version code 2.
        assertEquals(new SimpleDateFormat("MMdd").format(new Date()) + "2", SpUtil.getString("upapptime"));

        // Cleared so the first start's dialog cannot satisfy the null check on the second start.
        ShadowDialog.reset();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Stands.until(() -> shadowOf(again).peekNextStartedActivity() != null, 5000));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Splash2Activity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDownloadsTheNewVersionWithProgress() throws Exception {
        release("1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = updateDialog(splash);
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancle).getVisibility());
        Stands.tap(dialog.findViewById(R.id.btn_update));
        View bar = dialog.findViewById(R.id.npb);
        // mProgress is a private field of the bar, read by reflection; the download counts as done
        // once it reaches 100.
        assertTrue(Stands.until(() -> (int) ReflectionHelpers.getField(bar, "mProgress") == 100, 5000));
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The file is expected under xupdate in the external cache dir, or in the internal cache
        // dir when there is no external one.
        File cache = splash.getExternalCacheDir() != null ? splash.getExternalCacheDir() : splash.getCacheDir();
        assertArrayEquals(APK, Files.readAllBytes(new File(cache, "xupdate/sfshipper.apk").toPath()));
        // A forced update leaves the dialog showing after the download completes.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aLoggedInStartGoesStraightToTheMainTabs() {
        // With a session stored, the splash skips Splash2Activity and opens the main tabs.
        Stands.login("13800001011");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Stands.until(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000));
        assertEquals(MainTabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aGuestEntersFromTheSecondSplashWithTheBackendsTip() {
        Splash2Activity splash2 = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        TextView title = splash2.findViewById(R.id.tv_title);
        // The title is filled from the backend after start, hence the poll on its text length.
        assertTrue(Stands.until(() -> title.getText().length() > 0, 5000));
        assertEquals("欢迎使用顺风大运货主端", title.getText().toString());
        // The login button lets a guest straight into the main tabs and finishes the second
        // splash.
        splash2.findViewById(R.id.btn_do_login).performClick();
        Intent next = shadowOf(splash2).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash2.isFinishing());
    }
}
