/*
 * Writes to the Android log only while the static isLog flag is true. The flag starts false, so
 * nothing is logged until setIsLog(true) is called.
 */
package com.zenvano.sfshipper.util;

import android.util.Log;

/**
 * Log wrapper, silent unless setIsLog(true). h logs the HTTP traffic.
 */
public class LogUtil {
    private static final String TAG = "sfshipper";
    private static boolean isLog;

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        if (isLog) Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isLog) Log.i(tag, String.valueOf(msg));
    }

    public static void h(String msg) {
        if (isLog) Log.i("http", String.valueOf(msg));
    }
}
