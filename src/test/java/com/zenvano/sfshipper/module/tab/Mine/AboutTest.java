/*
 * Walks through the about screen in one test. It checks the title and version line, and the
 * agreement, privacy and home page links that open the web view with their titles. It also checks
 * that the hotline tap shows a call dialog and then a dial intent, and that the back control
 * finishes the activity.
 */
package com.zenvano.sfshipper.module.tab.Mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void aboutShowsTheVersionAndOpensAgreementsWebsiteAndHotline() {
        // The backend is prepared inside the test because this class has no setup method.
        Stands.backend();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("当前版本： V1.0.0", ((TextView) about.findViewById(R.id.tv_versionName)).getText().toString());

        Stands.tap(about.findViewById(R.id.tv_userAgreement));
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("顺风大运用户协议", agreement.getStringExtra("title"));
        // Only the scheme of the agreement link is checked, not its full address.
        assertTrue(agreement.getStringExtra("webPath").startsWith("https://"));
        Stands.tap(about.findViewById(R.id.tv_privacyPolicy));
        assertEquals("顺风大运隐私协议", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
        Stands.tap(about.findViewById(R.id.tv_HomePage));
        Intent home = shadowOf(about).getNextStartedActivity();
        // The home page link opens with an empty title and the isTitleTransparen extra set to "1".
        assertEquals("1", home.getStringExtra("isTitleTransparen"));
        assertEquals("", home.getStringExtra("title"));

        Stands.tap(about.findViewById(R.id.tv_callPhone));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("呼叫 4000000000", ((TextView) call.findViewById(R.id.tv_number)).getText().toString());
        // Confirming the call dialog starts ACTION_DIAL with a tel: URI, which opens the dialer
        // with the number filled in rather than placing the call.
        call.findViewById(R.id.lin_btn_confirm).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        Stands.tap(about.findViewById(R.id.ShowBack));
        assertTrue(about.isFinishing());
    }
}
