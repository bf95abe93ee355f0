package com.zenvano.sfshipper.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toast from any thread; empty text is not shown.
 */
public class ToastUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        HANDLER.post(() -> Toast.makeText(XUtil.getContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
