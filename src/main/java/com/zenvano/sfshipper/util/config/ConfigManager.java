package com.zenvano.sfshipper.util.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvano.sfshipper.util.XUtil;

/**
 * The app environment. Each type names its settings file (assets/<configType>.properties);
 * the chosen one is kept in its own preferences file, so clearing user data does not reset it.
 */
public class ConfigManager {
    private static final String PREFS = "app_env";
    private static final String KEY_ENV = "env";
    private static final ConfigManager DEFAULT = new ConfigManager();

    public enum EnvironmentType {
        DEFAULT("config"), DEV("config"), PRE("pre"), PRODUCT("product"), CUSTOM("custom");

        public final String configType;

        EnvironmentType(String configType) {
            this.configType = configType;
        }
    }

    public static ConfigManager getDefault() {
        return DEFAULT;
    }

    private SharedPreferences prefs() {
        return XUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public EnvironmentType getAppEnv() {
        try {
            return EnvironmentType.valueOf(prefs().getString(KEY_ENV, EnvironmentType.DEFAULT.name()));
        } catch (IllegalArgumentException e) {
            return EnvironmentType.DEFAULT;
        }
    }

    /**
     * Written synchronously: the caller kills the process shortly after.
     */
    public void saveAppEnv(EnvironmentType type) {
        prefs().edit().putString(KEY_ENV, type.name()).commit();
    }
}
