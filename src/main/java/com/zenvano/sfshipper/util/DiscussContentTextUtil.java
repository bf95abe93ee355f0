/*
 * Prepares comment text for a TextView. When the text wraps to more than maxLines lines at the
 * given width, it is cut inside the last allowed line and the MORE hint is appended. Shorter text
 * comes back unchanged, and null comes back as "".
 */
package com.zenvano.sfshipper.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Comment text for the discuss list: shortened to maxLines lines (the line width being the screen
 * width less marginDp) and ended with a "...查看更多" hint, or shown in full.
 */
public class DiscussContentTextUtil {
    private static final String MORE = "...查看更多";

    public static CharSequence getContentMore(Context context, TextView textView, String content, int maxLines, int marginDp) {
        return shorten(context, textView, content, maxLines, marginDp);
    }

    public static CharSequence getSendMore(Context context, TextView textView, String content, int maxLines, int marginDp) {
        return shorten(context, textView, content, maxLines, marginDp);
    }

    public static CharSequence getContent(Context context, TextView textView, String content) {
        return content == null ? "" : content;
    }

    private static CharSequence shorten(Context context, TextView textView, String content, int maxLines, int marginDp) {
        if (content == null) {
            return "";
        }
        // Usable width is the screen width less marginDp in pixels. At zero or below nothing can
        // be measured, so the full text is shown.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, marginDp);
        TextPaint paint = textView.getPaint();
        if (width <= 0) {
            return content;
        }
        StaticLayout layout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLines) {
            return content;
        }
        int start = layout.getLineStart(maxLines - 1);
        int end = layout.getLineEnd(maxLines - 1);
        // Drops one character at a time until the line plus the hint fits within the width; the
        // measuring uses the view's own paint.
        while (end > start && paint.measureText(content, start, end) + paint.measureText(MORE) > width) {
            end--;
        }
        // Trailing line breaks are removed so the hint follows the last visible character instead
        // of starting a new line.
        SpannableStringBuilder sb = new SpannableStringBuilder(content.substring(0, end).replaceAll("\\n+$", ""));
        int from = sb.length();
        sb.append(MORE);
        // Starting at from + 3 skips the three dots, so only 查看更多 is coloured.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9A01")), from + 3, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
