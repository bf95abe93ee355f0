/*
 * Checks the general web screen and the PDF screen against the local test server. It covers the
 * title taken from the title extra, the page loaded from webPath, link handling in the
 * WebViewClient, and the error panel with its reload. It also checks that an online PDF is saved
 * to the cache under a name derived from its URL; pdf builds the minimal valid document that is
 * uploaded for that check.
 */
package com.zenvano.sfshipper.module.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.Stands;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * The tests only compare this URL with what the view last loaded.
     */
    private static final String PAGE = "http://127.0.0.1:18080/face/h5?flowId=none";

    @Before
    public void setUp() {
        Stands.backend();
    }

    private static WebviewActivity page(String url, String title) {
        Intent intent = new Intent().putExtra("webPath", url).putExtra("title", title);
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    @Test
    public void aWebPageOpensWithItsTitleAndHandsPhoneLinksToTheDialer() {
        WebviewActivity page = page(PAGE, "用户协议");
        WebView web = page.findViewById(R.id.action_webkit);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_line).getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // An ordinary http link returns true and is loaded into the same view.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:18080/share/order?orderNo=1"));
        assertEquals("http://127.0.0.1:18080/share/order?orderNo=1", shadowOf(web).getLastLoadedUrl());
        // A tel: link is handed to the dialer with ACTION_DIAL, and the screen then finishes.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedPageOffersAReload() {
        WebviewActivity page = page(PAGE, "隐私政策");
        WebView web = page.findViewById(R.id.action_webkit);
        // Navigating to a port that refuses connections moves the view away from PAGE; the reload
        // below must still go back to PAGE, not to the failed URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:9/gone");
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://127.0.0.1:9/gone"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
        // Only a main-frame request error is simulated; it makes the error panel visible and hides
        // the web view.
        shadowOf(web).getWebViewClient().onReceivedError(web, request, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
        assertEquals(View.VISIBLE, page.findViewById(R.id.lin_error).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals("数据获取失败\n请检查网络后，点击重新加载", ((TextView) page.findViewById(R.id.tv_empty)).getText().toString());
        page.findViewById(R.id.tv_restart).performClick();
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lin_error).getVisibility());
    }

    @Test
    public void anOnlinePdfIsFetchedForThePdfViewWithItsTitle() throws Exception {
        String url = "http://127.0.0.1:18080/cos/docs/authorization.pdf";
        // A two-page PDF is PUT onto the server's /cos path, and a 200 reply is required, so the
        // screen has a real document to download.
        byte[] pdf = pdf(2);
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("PUT");
        c.setRequestProperty("Content-Type", "application/pdf");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(pdf);
        }
        assertEquals(200, c.getResponseCode());

        Intent intent = new Intent().putExtra("title", "授权书").putExtra("webPath", url);
        // Only create() runs, so the activity is never resumed.
        PdfviewActivity page = Robolectric.buildActivity(PdfviewActivity.class, intent).create().get();
        assertEquals("授权书", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // PdfRenderer (pdfium) has no Robolectric runtime: the page rendering posted next is left queued.
        File file = new File(page.getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        // Up to 250 rounds of 20 ms, about five seconds, wait for the file to exist at full size,
        // since the download finishes while the test thread waits. The name uses
        // Integer.toHexString of the URL's hashCode, so a negative hash still gives an unsigned
        // hex string.
        for (int i = 0; i < 250 && !(file.isFile() && file.length() == pdf.length); i++) {
            Thread.sleep(20);
        }
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
    }

    /** A small PDF with the given number of blank pages. */
    private static byte[] pdf(int n) {
        StringBuilder kids = new StringBuilder();
        // For n = 2 this gives the page references 3 0 R 4 0 R, since objects 1 and 2 are the
        // catalog and the page tree.
        for (int i = 0; i < n; i++) kids.append(3 + i).append(" 0 R ");
        // Slot i holds object i + 1, so the array has two fixed objects plus one object per page.
        String[] objs = new String[2 + n];
        objs[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        objs[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>";
        for (int i = 0; i < n; i++) objs[2 + i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The xref count is objs.length + 1 because object 0 is the required free entry; for n = 2
        // this gives 0 5 and /Size 5.
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objs.length; i++) {
            // Each object's byte offset is recorded before the object is written; the format makes
            // every entry exactly 20 bytes (10 digits, space, 5 digits, space, n, space, newline),
            // as the cross-reference table requires.
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n");
        }
        // startxref must point at the xref keyword, which is the current size before the table is
        // written.
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        // US-ASCII gives one byte per character, so out.size() stays equal to the offsets written
        // into the table.
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }
}
