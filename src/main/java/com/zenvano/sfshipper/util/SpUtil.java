/*
 * Reads and writes single values in one private SharedPreferences file named "sfshipper", fetched
 * again on each call through XUtil's application context, so XUtil.initialize must have run first.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.zenvano.sfshipper.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, in one SharedPreferences file. Missing keys read as "", 0, 0f or false.
 */
public class SpUtil {
    private static final String NAME = "sfshipper";

    private static SharedPreferences sp() {
        return XUtil.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void setInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public static void setFloat(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key) {
        return sp().getFloat(key, 0f);
    }

    public static void removeByKey(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Empties only this file; the environment kept by ConfigManager lives in its own file and
     * survives.
     */
    public static void removeAll() {
        sp().edit().clear().apply();
    }
}
