/*
 * Handles the buttons of the update dialog built in SplashActivity. Putting the update off records
 * the skip key and moves on. The download button requests storage or media permission through
 * PermissionX, and only when every permission is granted does it show the bar and start the APK
 * download with an ApkDownloadListener.
 */
package com.zenvano.sfshipper.module.login;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import com.permissionx.guolindev.PermissionX;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.widget.NumberProgressBar;
import com.zenvano.sfshipper.beans.response.UpDate;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class UpdateDialogListener extends DialogUtils.OnDialogClickListener {
    final SplashActivity activity;
    final UpDate date;
    final String dayKey;

    UpdateDialogListener(SplashActivity activity, UpDate date, String dayKey) {
        this.activity = activity;
        this.date = date;
        this.dayKey = dayKey;
    }

    @Override
    public void onNegative(Dialog dialog, View view) {
        // Uses the same key form that onUpdateInfo compares against, so this version is not
        // offered again today.
        SpUtil.setString("upapptime", dayKey + date.getNewVersionCode());
        activity.navigateHome();
    }

    /**
     * A partial grant counts as a refusal and only shows a toast.
     */
    private void startDownload(NumberProgressBar bar, UpDate date, View view, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            bar.setVisibility(View.VISIBLE);
            XUpdate.newBuild(ActivityUtil.getCurrentActivity()).build().download(date.getApkUrl(), new ApkDownloadListener(this, view, bar));
        } else {
            ToastUtil.showToast("您拒绝了开启存储权限");
        }
    }

    /**
     * The two-argument form does nothing; downloads go through the overload that receives the
     * progress bar.
     */
    @Override
    public void onPositive(Dialog dialog, View view) {

    }

    @Override
    public void onPositive(Dialog dialog, View view, NumberProgressBar bar) {
        List<String> permissionList = new ArrayList<>();
        // From API 33 the media-image permission is requested; older versions ask for external
        // storage write and read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        }
        // The rationale callback runs when a request is refused, and the result lambda calls
        // startDownload with the same bar and view.
        PermissionX.init(activity).permissions(permissionList).onExplainRequestReason(new RationaleCallback(this)).request((ALL_GRANTED, GRANTED_LIST, DENIED_LIST) -> startDownload(bar, date, view, ALL_GRANTED, GRANTED_LIST, DENIED_LIST));
    }
}
