/*
 * Link span for the privacy policy; it opens WebviewActivity the same way, with its own page
 * address and title.
 */
package com.zenvano.sfshipper.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenvano.sfshipper.module.webview.WebviewActivity;

/**
 * 协议弹窗中的《隐私协议》链接
 */
public class MyClickableSpantwo extends ClickableSpan {
    @Override
    public void onClick(@NonNull View widget) {
        ActivityUtil.startActivity(WebviewActivity.class, false,
                "webPath", "https://docs.example/static/privacy-policy.htm",
                "title", "示例货运隐私协议");
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the underline is turned off; without a call to super, the text keeps the colour set
        // by other spans.
        ds.setUnderlineText(false);
    }
}
