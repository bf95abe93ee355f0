// Stand-in for XUpdate: version of the running package (-1 / "" when it cannot be read).
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class UpdateUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionCode : -1;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info != null ? info.versionName : "";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
