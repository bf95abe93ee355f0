/*
 * Verifies a person's identity from a name and ID number passed in the launching intent. Once
 * camera and storage permissions are granted, it reads the extras and asks the presenter to check
 * the ID card. The StatusView and SDK callbacks then carry the flow: showStatus stores a token and
 * starts pre-detection, onPreFinish starts liveness detection, and onDetectFinish submits the
 * SDK's transaction id and data to the presenter. A final outcome either loads user info or ends
 * the activity with result code 6002 and a boolean "result" extra.
 */
package com.zenvano.sfshipper.module.upIoad;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.donkingliang.imageselector.view.Loading_view;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusView;

public class FaceIDActivity extends XBaseActivity<VoucherPresenter> implements StatusView, DetectCallback, PreCallback {

    private String idName;//姓名
    private String idNum;//身份证号
    /**
     * Token from showStatus. It is kept until onDetectFinish passes it to submitVoucher together
     * with the SDK's transaction data.
     */
    private String faceToken;
    private com.megvii.meglive_sdk.manager.MegLiveManager megLiveManager;
    /**
     * showLoading2 creates a new dialog on each call, and the field may still be null. Every
     * dismiss site therefore checks for null and isShowing first.
     */
    Loading_view loadingView;
    /**
     * Boxed, and set only when the extras contain "IdName". The result callbacks read it to choose
     * between loading user info and finishing, and to decide whether SpUtil is cleared on failure.
     */
    private Boolean closeAfterResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_id;
    }

    @Override
    protected void initData() {

    }

    //动态申请相机相册文件存储权限
    private void requestPermissions() {
        final FaceIDActivity activity = this;
        // The list is built afresh on each call, so a repeated request after a denial asks for the
        // same set again.
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);

        // 系统版本大于等于 33，使用新API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the broad storage permissions no longer cover media, so
            // READ_MEDIA_IMAGES is requested in their place. Older versions request both storage
            // permissions.
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // PermissionX calls onForwardToSettings for permissions the user has denied permanently.
        // It shows a dialog that sends the user to system settings, and the combined result goes
        // to onPermissionResult.
        PermissionX.init(this)
                .permissions(list)
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "实名认证需要拍照和访问手机存储权限", "授权");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> activity.onPermissionResult(allGranted, grantedList, deniedList));
    }

    /**
     * Only a full grant moves on; any denial leads straight back to requestPermissions. If the
     * extras lack "IdName", nothing more happens and the activity stays open.
     */
    private void onPermissionResult(boolean result, List<String> grantedList, List<String> deniedList){
        if (result){
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("IdName")) {
                idName = bundle.getString("IdName");
                idNum = bundle.getString("IdNum");
                // Bundle.getBoolean returns false when "close" is absent.
                closeAfterResult = bundle.getBoolean("close");
                // idName and idNum must be set before this call, because showStatus and
                // onDetectFinish read them later.
                presenter.checkIdCard(idName, idNum);
            }
        }else {
            requestPermissions();
        }
    }

    @Override
    protected void initView() {
        requestPermissions();
        megLiveManager = com.megvii.meglive_sdk.manager.MegLiveManager.getInstance();
    }

    @Override
    protected VoucherPresenter createPresenter() {
        return new VoucherPresenter(this);
    }

    private void showLoading2(){
        loadingView=new Loading_view(FaceIDActivity.this,R.style.Loading_view);
        loadingView.txt("身份验证中...");
        loadingView.show();
    }

    @Override
    public void showFlag(boolean result) {
        if (result) {
            // With "close" set, success goes on to presenter.loadUserInfo and the activity stays
            // open. Otherwise it returns result true and finishes.
            if (closeAfterResult) {
                presenter.loadUserInfo();
            } else {
                ToastUtil.showToast("验证成功");
                Intent data = new Intent();
                data.putExtra("result", true);
                setResult(6002, data);
                finish();
            }
        } else {
            // The loading dialog is dismissed before finishing so it does not outlive the
            // activity.
            if (loadingView!=null&&loadingView.isShowing()){loadingView.dismiss();}
            ToastUtil.showToast("人脸识别失败,请核实证件信息后重试");
            if (closeAfterResult) {
                SpUtil.removeAll();
            }
            Intent data = new Intent();
            data.putExtra("result", false);
            setResult(6002, data);
            finish();
        }
    }

    @Override
    public void showStatus(String faceId, String token) {
        faceToken = token;
        // The SDK prompt includes idName, which must already be set from the extras.
        megLiveManager.setTextContent("livenessHomeUpperInfoTextContent", "请“ " + idName + " ”进行人脸识别");
        // preDetect reports back through this activity as PreCallback, so the next step is
        // onPreFinish.
        megLiveManager.preDetect(FaceIDActivity.this, faceId, "zh", "https://api.megvii.com", FaceIDActivity.this);
    }

    @Override
    public void onPreStart() {}

    @Override
    public void onPreFinish(String bizToken, int errorCode, String errorMessage) {
        if (loadingView!=null&&loadingView.isShowing()){loadingView.dismiss();}
        // 1000 is the only code that goes on: detection starts, and its outcome arrives in
        // onDetectFinish. Any other code ends with result false.
        if (errorCode == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(FaceIDActivity.this);
        } else {
            ToastUtil.showToast("认证失败，请重试");
            if (closeAfterResult) {
                SpUtil.removeAll();
            }
            Intent data = new Intent();
            data.putExtra("result", false);
            setResult(6002, data);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from staying on screen while the activity is paused.
        if (loadingView!=null&&loadingView.isShowing()){loadingView.dismiss();}
    }

    @Override
    public void showFlagValue(Boolean aBoolean) {
        if (loadingView!=null&&loadingView.isShowing()){loadingView.dismiss();}
        Intent data = new Intent();
        // A false value clears SpUtil without checking closeAfterResult, unlike the failure paths
        // in showFlag, onPreFinish and onDetectFinish.
        if (aBoolean) {
            ToastUtil.showToast("验证成功");
            data.putExtra("result", true);
        } else {
            SpUtil.removeAll();
            data.putExtra("result", false);
        }
        setResult(6002, data);
        finish();
    }


    @Override
    public void onDetectFinish(String transactionID, int resultCode, final String message, String data) {
        if (resultCode==1000){
            final FaceIDActivity activity = this;
            // The dialog appears after 300 ms, and only if the activity is not finishing, since a
            // fast result may already have called finish by then.
            new Handler().postDelayed(()-> { if (!activity.isFinishing()) activity.showLoading2(); }, 300);

            // The SDK transaction id and data are sent with faceToken from showStatus and with the
            // ID details from the extras.
            presenter.submitVoucher(transactionID, data, faceToken, idName, idNum,"4");
        }else {
            // For code 6000 the known message strings map to specific toasts, and any other
            // message shows no toast. Every other code shows its number and message.
            if (resultCode==6000){
                switch (message){
                    case "INVALID_BUNDLE_ID":
                        ToastUtil.showToast("信息验证失败，请重启手机后重试");
                        break;
                    case "NETWORK_ERROR":
                        ToastUtil.showToast("请检查网络");
                        break;
                    case "NO_CAMERA_PERMISSION":
                        ToastUtil.showToast("请开启相机权限后重试");
                        break;
                    case "FACE_INIT_FAIL":
                        ToastUtil.showToast("系统异常，请重试");
                        break;
                    case "NO_WRITE_EXTERNAL_STORAGE_PERMISSION":
                        ToastUtil.showToast("请开启读取写SD卡权限后重试");
                        break;
                    case "DEVICE_NOT_SUPPORT":
                        ToastUtil.showToast("无法启动相机，请确认摄像头功能完好");
                        break;
                    case "LIVENESS_FAILURE":
                        ToastUtil.showToast("身份认证失败，请重试");
                        break;
                    default:
                        break;
                }
            }else {
                ToastUtil.showToast("认证失败，请重试\n"+resultCode+":"+message);
            }
            // Every failure here ends the same way whatever the code: SpUtil is cleared only when
            // "close" was set, and the result is false.
            if (closeAfterResult) {
                SpUtil.removeAll();
            }
            Intent data1 = new Intent();
            data1.putExtra("result", false);
            setResult(6002, data1);
            finish();
        }
    }

}
