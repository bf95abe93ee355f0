// Stand-in for XUpdate: downloads a file through the configured IUpdateHttpService into the app's cache dir.
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

public class UpdateManager {

    private final Context mContext;

    private UpdateManager(Context context) {
        mContext = context;
    }

    public void download(String downloadUrl, OnFileDownloadListener listener) {
        File dir = new File(mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir(), "xupdate");
        String fileName = downloadUrl.replaceFirst("[?#].*$", "");
        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        if (fileName.isEmpty()) fileName = "update.apk";
        XUpdate.get().mIUpdateHttpService.download(downloadUrl, dir.getPath(), fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                // The boolean from onCompleted is dropped, so nothing is installed whatever it
                // returns, unlike XUpdate, where true leads on to installing the APK.
                listener.onCompleted(file);
            }

            @Override
            public void onError(Throwable throwable) {
                listener.onError(throwable);
                _XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, String.valueOf(throwable.getMessage()));
            }
        });
    }

    public static class Builder {
        private final Context mContext;

        Builder(Context context) {
            mContext = context;
        }

        public UpdateManager build() {
            return new UpdateManager(mContext);
        }
    }
}
