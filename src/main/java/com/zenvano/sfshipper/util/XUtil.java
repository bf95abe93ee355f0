/*
 * Keeps the Application handed to initialize in a static field and serves it as the app-wide
 * context, which SpUtil and ToastUtil read. Around it are static helpers for one shared loading
 * dialog, for showing and hiding the soft keyboard, for two repeat-click guards with separate
 * timestamps, and for reading or blanking the clipboard.
 */
package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvano.sfshipper.util.http.MyDialog;

/**
 * App-wide helpers: the application context, the loading dialog, the soft keyboard, the clipboard
 * and repeat-click guards.
 */
public class XUtil {
    private static Application sApplication;
    private static MyDialog sLoading;
    private static long sLastClick, sLastUp;

    public static void initialize(Application application) {
        sApplication = application;
        // Also initialises the library XUtil of the same name.
        com.xuexiang.xutil.XUtil.init(application);
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getContext() {
        // Returns null until initialize has run.
        return sApplication;
    }

    public static void showLoading(String msg) {
        // Attaches the dialog to the activity that ActivityUtil reports as current.
        showLoading(ActivityUtil.getCurrentActivity(), msg);
    }

    public static void showLoading(Context context, String msg) {
        // With no context or with a finishing activity, nothing is shown.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // Closes any dialog still open, so at most one loading dialog is held in sLoading.
        dismissLoading();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(context, 20);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        sLoading = new MyDialog(context);
        sLoading.setContentView(layout);
        // Not cancelable, so the back key does not close it; only dismissLoading does.
        sLoading.setCancelable(false);
        sLoading.show();
    }

    public static void dismissLoading() {
        // Dismissing a dialog whose window is already gone can throw IllegalArgumentException. The
        // exception is ignored, and the reference is cleared in every case.
        try {
            if (sLoading != null && sLoading.isShowing()) {
                sLoading.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
        }
        sLoading = null;
    }

    /**
     * Opens the soft keyboard for view, or forces it open when view is null.
     */
    public static void openSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) sApplication.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view == null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The short delay lets the focus request take effect before the keyboard is asked to show
        // for the view.
        view.postDelayed(() -> imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT), 100);
    }

    /**
     * Hides the soft keyboard of the current activity.
     */
    public static void closeSoftKeyboard() {
        Activity activity = ActivityUtil.getCurrentActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's token still names the window, so the keyboard
            // can be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when at least 500 ms passed since the last accepted click; false for a repeat click.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is not moved by wall-clock changes, and a rejected click leaves the
        // timestamp alone: of clicks at 0, 300 and 600 ms, the first and third pass.
        if (now - sLastClick < 500) {
            return false;
        }
        sLastClick = now;
        return true;
    }

    /**
     * Same guard for submit and upload actions, with a 1000 ms window.
     */
    public static boolean isUpFast() {
        long now = SystemClock.elapsedRealtime();
        // Uses its own timestamp, so a recent click passed by isFastClick does not block this
        // guard.
        if (now - sLastUp < 1000) {
            return false;
        }
        sLastUp = now;
        return true;
    }

    public static boolean hasClipboardText(Context context) {
        return getClipboardText(context).trim().length() > 0;
    }

    public static String getClipboardText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText also gives text for URI or intent items.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
