// Stand-in for XUtil: package facts of the running app.
package com.xuexiang.xutil.app;

import android.content.pm.PackageManager;

import com.xuexiang.xutil.XUtil;

public final class AppUtils {

    public static PackageManager getPackageManager() {
        return XUtil.getContext().getPackageManager();
    }

    public static String getPackageName() {
        return XUtil.getContext().getPackageName();
    }
}
