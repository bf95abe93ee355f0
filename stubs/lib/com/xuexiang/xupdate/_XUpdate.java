// Stand-in for XUpdate: failure reporting; installing an APK is the device's part, so nothing is installed here.
package com.xuexiang.xupdate;

import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;

import java.io.File;

public final class _XUpdate {

    // Reports whether there is an APK file the installer could be given.
    public static boolean startInstallApk(Context context, File apkFile) {
        Log.i("XUpdate", "install requested: " + apkFile);
        return apkFile != null && apkFile.isFile();
    }

    static void onUpdateError(int code, String message) {
        if (XUpdate.get().mOnUpdateFailureListener != null) {
            XUpdate.get().mOnUpdateFailureListener.onFailure(new UpdateError(code, message));
        }
    }
}
