/*
 * Lazily created, process-wide wrapper around a private preferences file. getInstance is
 * synchronized, so one instance is made, and it keeps only the application context, so no activity
 * is held.
 */
package com.jalderix.socket.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The socket sdk's own preferences file (the device private key).
 */
public final class SharedPrefsMgr {

    private static final String PREFS_NAME = "socket_sdk";

    private static SharedPrefsMgr instance;

    private final SharedPreferences prefs;

    public static synchronized SharedPrefsMgr getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsMgr(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but getString sees the new value at once.
        prefs.edit().putString(key, value).apply();
    }

    private SharedPrefsMgr(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
