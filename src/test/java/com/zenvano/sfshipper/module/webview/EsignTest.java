/*
 * Exercises the e-sign page that the identity and login flows open. open asks the backend to start
 * a face flow and launches the page with its flowId and URL; jsToApp makes the page's closing call
 * into its android JavaScript interface. The tests cover a pass, giving up with close=true (which
 * also empties the stored token), and the hand-over of a recorded video to the page's file
 * chooser.
 */
package com.zenvano.sfshipper.module.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;
import com.zenvano.sfshipper.module.upIoad.IdentityTest;
import com.zenvano.sfshipper.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class EsignTest {

    /** Opens the page for the flow the backend starts, with the extras the identity screen (close=false) or login (close=true) gives. */
    static EsignH5Activity open(String token, boolean close) {
        // The flow is started for the card number shared with IdentityTest; its result supplies
        // the flowId and originalUrl that become the page's extras.
        JsonObject flow = Stands.call("GET", "common/verification/authentication/get/faceUrl?idCardName=%E5%BC%A0%E4%B8%89&idCardNumber="
                + IdentityTest.ID + "&type=0&userRole=0", null, token).getAsJsonObject("result");
        Intent i = new Intent().putExtra("flowId", flow.get("flowId").getAsString()).putExtra("url", flow.get("originalUrl").getAsString()).putExtra("close", close);
        return Robolectric.buildActivity(EsignH5Activity.class, i).setup().get();
    }

    /** What the page's buttons end in: android.JsToApp with the answer. */
    static void jsToApp(EsignH5Activity e, String passed) throws Exception {
        // The bridge is registered under the name android; reflection with setAccessible calls it
        // without knowing its class. The wait ends once the page has finished itself in response.
        Object js = shadowOf((WebView) e.findViewById(R.id.action_webkit)).getJavascriptInterface("android");
        java.lang.reflect.Method m = js.getClass().getMethod("JsToApp", String.class);
        m.setAccessible(true);
        m.invoke(js, passed);
        Stands.until(e::isFinishing, 5000);
    }

    @Test
    public void confirmingOnTheFacePageReportsAPass() throws Exception {
        String token = Stands.login("13800017010");
        EsignH5Activity e = open(token, false);
        String url = shadowOf((WebView) e.findViewById(R.id.action_webkit)).getLastLoadedUrl();
        // The page served at the loaded URL must call android.JsToApp and embed this flow's id,
        // which ties it to the bridge that jsToApp calls directly.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("android.JsToApp") && page.contains(e.flowId));
        }
        assertEquals(0, Stands.call("POST", "face/pass?flowId=" + e.flowId, "", null).get("code").getAsInt());
        // The flow is already marked passed on the backend, so the callback with true ends in the
        // success toast and result=true.
        jsToApp(e, "true");
        assertEquals("验证成功", IdentityTest.toast());
        assertEquals(6002, shadowOf(e).getResultCode());
        assertTrue(shadowOf(e).getResultIntent().getBooleanExtra("result", false));
        // A successful check stores activeFlag as 1.
        assertEquals("1", SpUtil.getString("activeFlag"));
        // Passing the same flow again is refused with code 404.
        assertEquals(404, Stands.call("POST", "face/pass?flowId=" + e.flowId, "", null).get("code").getAsInt());
    }

    @Test
    public void givingUpAtLoginFailsAndEndsTheSession() throws Exception {
        String token = Stands.login("13800017011");
        EsignH5Activity e = open(token, true);
        // The answer false is what the page sends when the user gives up; with close=true this
        // also clears the session.
        jsToApp(e, "false");
        assertEquals("人脸识别失败,请核实信息后重试", IdentityTest.toast());
        assertEquals(6002, shadowOf(e).getResultCode());
        // The default here is true, so only an explicit result=false passes.
        assertFalse(shadowOf(e).getResultIntent().getBooleanExtra("result", true));
        assertEquals("", SpUtil.getString("token"));
    }

    @Test
    public void theVideoRecordedForThePageIsHandedToIt() {
        EsignH5Activity e = open(Stands.login("13800017012"), false);
        // The camera permission is granted before the chooser is triggered, so the page can start
        // the recorder.
        shadowOf(e.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WebView web = e.findViewById(R.id.action_webkit);
        // The nested array lets the callback lambda store the URIs it receives, since the local it
        // writes to must be effectively final.
        Uri[][] answer = new Uri[1][];
        ValueCallback<Uri[]> chooser = uris -> answer[0] = uris;
        // The params ask for a single video file with capture enabled; the remaining getters
        // return null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, chooser, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"video/*"}; }
            @Override public boolean isCaptureEnabled() { return true; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        Intent capture = shadowOf(e).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        Uri video = Uri.parse("content://media/external/video/media/7");
        // The recorder's result URI must reach the chooser callback as a one-element array.
        shadowOf(e).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(video));
        assertArrayEquals(new Uri[]{video}, answer[0]);
    }
}
