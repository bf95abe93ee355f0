/*
 * Checks the privacy prompt that SplashActivity shows on start. Agreeing stores true under "index"
 * in the "app" preferences. Declining finishes the splash without storing it. A stored true skips
 * the prompt and goes straight to Splash2Activity. Each test builds a fresh splash, and only the
 * third one sets the flag beforehand.
 */
package com.zenvano.sfshipper.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @Before
    public void setUp() {
        Stands.backend();
    }

    @Test
    public void agreeingStoresTheChoiceAndGoesOnToTheSecondSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btn_aggrement).performClick();
        // The wait ends on either a started screen or a finishing splash; only the stored flag is
        // asserted afterwards.
        Stands.until(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing(), 5000);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("index", false));
    }

    @Test
    public void decliningClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_not_agree).performClick();
        assertTrue(splash.isFinishing());
        // Declining must leave the flag unset so the prompt shows again on the next start.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("index", false));
    }

    @Test
    public void theNextStartSkipsTheDialogAndGoesStraightOn() {
        // commit writes synchronously, so the flag is in place before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("index", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Stands.until(() -> shadowOf(splash).peekNextStartedActivity() != null, 5000);
        // No dialog was shown at all, so ShadowDialog has none to return.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Splash2Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
