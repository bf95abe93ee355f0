/*
 * Checks, under Robolectric, that choosing another environment in ChangeUrlEnvActivity saves it,
 * kills the app's process one second later, and that a simulated restart then loads that
 * environment's settings. The restart helper resets the static load state of PropertyUtils before
 * calling init again. The @After hook saves the DEFAULT environment and restarts, so each test
 * begins from the default settings.
 */
package com.zenvano.sfshipper.util.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;

import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChangeUrlEnvTest {

    /** What a new process does: BaseApplication.onCreate loads the settings of the saved environment. */
    private static void restart() {
        // Both static fields are reset so the next init starts from an empty state, as a fresh
        // process would.
        ReflectionHelpers.setStaticField(PropertyUtils.class, "mHasLoadProps", false);
        ReflectionHelpers.setStaticField(PropertyUtils.class, "mProps", new Properties());
        PropertyUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void backToTheDefaultEnvironment() {
        // DEFAULT is saved before the restart so the environment a test picked does not carry over
        // into later tests.
        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.DEFAULT);
        restart();
    }

    @Test
    public void theChosenEnvironmentsSettingsAreUsedAfterTheRestart() {
        Stands.backend();
        ChangeUrlEnvActivity env = Robolectric.buildActivity(ChangeUrlEnvActivity.class).setup().get();
        assertEquals("当前测试环境：config", ((TextView) env.findViewById(R.id.tv_env)).getText().toString());
        assertTrue(((TextView) env.findViewById(R.id.tv_Env_Show)).getText().toString().startsWith(" url ： http://127.0.0.1:18080/"));
        assertEquals(R.id.rb_dev, ((RadioGroup) env.findViewById(R.id.mRadioGroup)).getCheckedRadioButtonId());

        env.findViewById(R.id.rb_pre).performClick();
        // Runs the main-looper tasks that are already due, so the toast and the saved environment
        // can be checked while the delayed kill is still pending.
        ShadowLooper.idleMainLooper();
        assertEquals("1s后关闭App，重启生效", ShadowToast.getTextOfLatestToast());
        assertEquals(ConfigManager.EnvironmentType.PRE, ConfigManager.getDefault().getAppEnv());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // Advancing the looper clock by one second runs the delayed kill that the toast announces.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Stands in for the new process, so the activity built next must show the environment
        // saved before the kill.
        restart();
        assertEquals("pre", PropertyUtils.getEnvironmentName());
        ChangeUrlEnvActivity again = Robolectric.buildActivity(ChangeUrlEnvActivity.class).setup().get();
        assertEquals("当前测试环境：pre", ((TextView) again.findViewById(R.id.tv_env)).getText().toString());
        assertEquals(R.id.rb_pre, ((RadioGroup) again.findViewById(R.id.mRadioGroup)).getCheckedRadioButtonId());
    }
}
