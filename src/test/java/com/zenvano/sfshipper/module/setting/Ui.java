package com.zenvano.sfshipper.module.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zenvano.sfshipper.util.XUtil;

import java.time.Duration;

/** Taps as a user would: past the app's fast-click guard (its last click may be from an earlier test's clock). */
public final class Ui {
    private Ui() {
    }

    public static void tap(View v) {
        while (!XUtil.isFastClick()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
