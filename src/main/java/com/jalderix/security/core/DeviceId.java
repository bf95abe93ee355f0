/*
 * Derives a device identifier by joining ANDROID_ID, brand, model, SDK level and first-install
 * time, then hashing the result through HashUtil.sha256.
 */
package com.jalderix.security.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

public final class DeviceId {
    /* 由 ANDROID_ID、设备信息和首次安装时间生成 Device-Id */
    public static String get(Context ctx) {
        String androidId = Settings.Secure.getString(
                ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        long firstInstall = getInstallTime(ctx);
        String raw = androidId + Build.BRAND + Build.MODEL +
                Build.VERSION.SDK_INT + firstInstall;
        return HashUtil.sha256(raw);   // 固定 64 位 hex
    }

    private static long getInstallTime(Context ctx) {
        try {
            PackageInfo pi = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            return pi.firstInstallTime;
        } catch (Exception e) {
            // If the package lookup fails, 0 is used as the install time, so an id is still
            // produced but no longer depends on the install.
            return 0L;
        }
    }
}
