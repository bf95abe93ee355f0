/*
 * Loads one properties file from the app assets into a static Properties that all getters share,
 * then serves its values as URLs, flags and an environment type. ConfigManager's reported
 * environment picks which file is loaded. init must succeed before the getters return real values.
 * Until then they return their defaults (empty string or false), and environmentMap gives DEFAULT.
 */
package com.zenvano.sfshipper.util.config;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyUtils {
    private static final String TAG = "PropertyUtils";

    /**
     * Every getter reads from this one object. init fills it and nothing here clears it, so loaded
     * values last for the life of the process.
     */
    private static Properties mProps = new Properties();
    /**
     * Set only after load returns, so a failed init leaves it false and a later init call tries
     * again.
     */
    private static boolean mHasLoadProps = false;
    private static final Object mLock = new Object();

    public static ConfigManager.EnvironmentType environmentMap() {
        // getEnvironmentName falls back to "" and never returns null, so this String switch never
        // receives null.
        switch (getEnvironmentName()) {
            case "product":
                return ConfigManager.EnvironmentType.PRODUCT;
            case "pre":
                return ConfigManager.EnvironmentType.PRE;
            // The name "config" maps to DEV, not to a type with the same name.
            case "config":
                return ConfigManager.EnvironmentType.DEV;
            case "custom":
                return ConfigManager.EnvironmentType.CUSTOM;
        }
        // Any unmatched name lands here, including the empty string seen before init has loaded
        // anything.
        return ConfigManager.EnvironmentType.DEFAULT;
    }
    /*-----------------------------------------------------
    |   api base url 相关方法
    ------------------------------------------------------*/
    public static String getApiBaseUrl() {
        if(mProps == null) {
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        // A missing key gives "", not null.
        return mProps.getProperty("api.base.url", "");
    }
//    连接 Socket 的地址
    public static String getSocketAddress() {
        if(mProps == null) {
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        return mProps.getProperty("api.socket_address.url", "");
    }
    public static String getSocketKey() {
        if(mProps == null) {
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        return mProps.getProperty("api.socket_key.url", "");
    }
    public static String getApiMqttUrl(){
        if(mProps == null) {
            throw new IllegalArgumentException("must call #UtilsManager.init(context) in application");
        }
        return mProps.getProperty("api.mqtt.url", "");
    }
    /*-----------------------------------------------------
    |   Version 相关方法
    ------------------------------------------------------*/
    public static String getEnvironmentName() {
        return mProps.getProperty("name", "");
    }

    public static boolean isProduct() {
        // Only the exact lower-case text "true" counts; "True" or "1" give false.
        return mProps.getProperty("isProduct", "false").equals("true");
    }

    public static boolean isJSON() {
        return mProps.getProperty("isJSON", "false").equals("true");
    }

    public static boolean isShowLog() {
        return mProps.getProperty("isShowLog", "false").equals("true");
    }
    /*-----------------------------------------------------
    |   工具 相关方法
    ------------------------------------------------------*/
    public static void init(Context context) {
        // Double-checked lock. The outer test skips locking once loaded, and the inner test stops
        // a thread that waited on the lock from loading the file a second time.
        if(!mHasLoadProps) {
            synchronized(mLock) {
                if(!mHasLoadProps) {
                    // A missing or unreadable asset throws IOException, which is swallowed. The
                    // flag stays false and the getters keep their defaults.
                    try {
                        ConfigManager.EnvironmentType type = ConfigManager.getDefault().getAppEnv();
                        // The asset name is the environment's configType followed by
                        // ".properties".
                        String  key = type.configType + ".properties";
                        AssetManager assetManager = context.getAssets();
                        InputStream in = assetManager.open(key);
                        try {
                            mProps.load(in);
                        } finally {
                            in.close();
                        }
                        mHasLoadProps = true;
                    } catch (IOException e) { }
                }
            }
        }

    }
}
