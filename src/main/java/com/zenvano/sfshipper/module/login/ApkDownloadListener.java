/*
 * Reacts to one APK download started by UpdateDialogListener: it locks the tapped view while the
 * download runs, shows whole-percent progress on the bar, and on completion hands the file to the
 * installer for the current activity. The view is unlocked again on completion or on error.
 */
package com.zenvano.sfshipper.module.login;

import android.view.View;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.zenvano.sfshipper.util.ActivityUtil;

import java.io.File;

class ApkDownloadListener implements OnFileDownloadListener {
    final UpdateDialogListener listener;
    final View view;
    final NumberProgressBar bar;

    ApkDownloadListener(UpdateDialogListener listener, View view, NumberProgressBar bar) {
        this.listener = listener;
        this.view = view;
        this.bar = bar;
    }

    @Override
    public void onStart() {
        // Keeps the view from taking taps while the download runs.
        view.setClickable(false);
    }

    @Override
    public boolean onCompleted(File file) {
        //安装apk
        _XUpdate.startInstallApk(ActivityUtil.getCurrentActivity(), file);
        view.setClickable(true);
        return false;
    }

    @Override
    public void onError(Throwable throwable) {
        view.setClickable(true);
    }

    @Override
    public void onProgress(float progress, long total) {
        //下载进度监听
        bar.setProgress(Math.round(progress * 100));
        bar.setMax(100);
    }
}
