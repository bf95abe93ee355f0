/*
 * Link span for the user agreement: a tap opens WebviewActivity with the page address under
 * "webPath" and a page title under "title".
 */
package com.zenvano.sfshipper.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenvano.sfshipper.module.webview.WebviewActivity;

/**
 * 协议弹窗中的《用户协议》链接
 */
public class MyClickableSpanOne extends ClickableSpan {
    @Override
    public void onClick(@NonNull View widget) {
        ActivityUtil.startActivity(WebviewActivity.class, false,
                "webPath", "https://docs.example/static/user-agreement.htm",
                "title", "示例货运用户协议");
    }

    /**
     * Because super is not called, ClickableSpan's own link colour is never applied to this text.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // 颜色由弹窗里的 ForegroundColorSpan 决定，这里只去掉下划线
        ds.setUnderlineText(false);
    }
}
