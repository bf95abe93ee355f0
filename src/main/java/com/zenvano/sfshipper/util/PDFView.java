/*
 * Downloads a PDF from a URL into the app cache on a background thread. Back on the UI thread, it
 * opens the file with PdfRenderer and adds one empty white ImageView per page, sized to the view
 * width and the page's aspect ratio. Each time the view lays out or scrolls, bitmaps are drawn
 * only for pages near the visible area, and pages far away drop theirs. The renderer stays in a
 * field until the next load or until the view leaves the window.
 */
package com.zenvano.sfshipper.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows an online PDF: the file is downloaded to the cache, then each page is rendered with
 * PdfRenderer into an ImageView of a vertical list while it is on or near the screen.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private PdfRenderer renderer;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void loadOnlinePDF(String url) {
        // The cache file name comes from the URL's hash, so loading the same URL again writes over
        // the same file.
        File file = new File(getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        new Thread(() -> {
            // execute blocks until the response arrives, which is why this runs on its own thread.
            // try-with-resources closes the response, and a failed status joins the IOException
            // path.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                // Views may only be changed on the UI thread, so rendering is posted back to it.
                post(() -> render(file));
            } catch (IOException e) {
                LogUtil.e("PDFView", "load failed: " + e.getMessage());
                ToastUtil.showToast("文件加载失败");
            }
        }).start();
    }

    private void render(File file) {
        // Before the first layout getWidth is 0, so the screen width is used instead.
        int width = getWidth() > 0 ? getWidth() : DensityUtils.getScreenWidth(getContext());
        pages.removeAllViews();
        closeRenderer();
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page is opened only to read its size and is closed at once, since
                // PdfRenderer allows one open page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    ImageView image = new ImageView(getContext());
                    image.setBackgroundColor(Color.WHITE);
                    // Height keeps the page's aspect ratio in integer pixels, e.g. a width of 1080
                    // and a 595 × 842 page give 1080 * 842 / 595 = 1528.
                    pages.addView(image, new LinearLayout.LayoutParams(width, width * page.getHeight() / page.getWidth()));
                }
            }
        } catch (IOException | SecurityException e) {
            LogUtil.e("PDFView", "render failed: " + e.getMessage());
            ToastUtil.showToast("文件加载失败");
        }
    }

    /** Draws the pages within a screen of the visible part and lets the others go, so a long file holds a few bitmaps at a time. */
    private void renderVisiblePages() {
        // The band reaches one view height above and one below the visible area, e.g. height 2000
        // and scroll 3000 give 1000 to 7000.
        int top = getScrollY() - getHeight(), bottom = getScrollY() + 2 * getHeight();
        for (int i = 0; renderer != null && i < pages.getChildCount(); i++) {
            ImageView image = (ImageView) pages.getChildAt(i);
            boolean near = image.getBottom() > top && image.getTop() < bottom;
            if (!near) {
                image.setImageDrawable(null);
            } else if (image.getDrawable() == null) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The bitmap matches the ImageView's layout size and is filled white before
                    // drawing, so parts of the page left unpainted show white.
                    Bitmap bitmap = Bitmap.createBitmap(image.getLayoutParams().width, image.getLayoutParams().height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    image.setImageBitmap(bitmap);
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after each layout, so the first pages get bitmaps once render has added the
        // placeholders.
        renderVisiblePages();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        renderVisiblePages();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeRenderer();
    }

    /** Closing the renderer also closes the file it reads. */
    private void closeRenderer() {
        if (renderer != null) renderer.close();
        // Clearing the field stops renderVisiblePages and keeps a later call from closing the same
        // renderer twice.
        renderer = null;
    }
}
