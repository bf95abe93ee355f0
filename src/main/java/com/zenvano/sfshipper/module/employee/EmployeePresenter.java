/*
 * Presenter shared by the employee screens that talks to the server through ShipperApi and reports
 * back to a CopyWorkView. loadCopyStrWork fetches the screen's copy text and passes it to
 * showCopyWork. uploadIdCardImages first compresses the chosen photos on the device. From the
 * compression callback it then sends one image with its document type and the stored phone
 * location, and reports the OCR reply through showOcrData. sendInviteSms posts the legal-person
 * data and, on success, closes the upgrade screens. Each request's outcome arrives in an
 * XBaseObserver's onSuccess or onError.
 */
package com.zenvano.sfshipper.module.employee;

import android.content.Context;
import android.graphics.Bitmap;

import com.donkingliang.imagecompressor.ImageCompressManager;
import com.donkingliang.imagecompressor.bean.ImageInstance;
import com.donkingliang.imagecompressor.config.CompressConfig;
import com.donkingliang.imagecompressor.exception.CompressException;
import com.donkingliang.imagecompressor.listener.ImageCompressListener;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.beans.model.legalBean;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.LogUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.CopyWorkView;
import unnamed.ShipperApi;

public class EmployeePresenter extends XBasePresenter<CopyWorkView> {

    EmployeePresenter(CopyWorkView baseView) {
        super(baseView);
    }

    /**
     * Wraps a plain string as a text/plain part so it can sit in the same part map as the image
     * file.
     */
    private RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    public void loadCopyStrWork() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getCopywriting(), new XBaseObserver<XBaseBean<CopyStrWorkBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<CopyStrWorkBean> ret) {
                baseView.showCopyWork(ret.result);
            }

            // Errors are dropped, so the screen keeps the text its layout already shows.
            @Override
            public void onError(String errorMsg) {

            }
        });
    }


    //上传身份证并识别
    public void uploadIdCardImages(Context context, List<String> paths, int img) {
        // 图片压缩配置
        CompressConfig compressConfig = CompressConfig.builder()
                .keepSource(true)// 压缩是否保留原图
                .comPressType(2)
                .maxPixel(2048)
                .targetSize(1024000) // 目标大小
                .format(Bitmap.CompressFormat.JPEG, Bitmap.Config.ARGB_8888) // 压缩的文件格式选择
                .outputDir(context.getFilesDir().getAbsolutePath() + File.separator + "image_compressed/") //压缩的临时文件输出目录
                .build();

        // The config keeps the source files, caps the image at 2048 pixels and aims at about
        // 1,024,000 bytes of JPEG. Output goes to image_compressed/ under the app's files
        // directory. Upload starts only from onSuccess, so nothing is sent until compression
        // finishes.
        ImageCompressManager.builder().paths(paths).config(compressConfig).listener(new ImageCompressListener() {
            @Override
            public void onStart() {

            }

            // Only a toast is shown here; showOcrData is not called, so the view gets no "error"
            // callback for a compression failure.
            @Override
            public void onFail(boolean isAllFail, List<ImageInstance> list, CompressException e) {
                ToastUtil.showToast("图片压缩失败，请重试拍摄");
            }

            @Override
            public void onSuccess(List<ImageInstance> images) {
                //图片上传
                Map<String, RequestBody> params = new HashMap<>();
                // Only the first compressed image is uploaded; any further paths are compressed
                // but not sent.
                File file = new File(images.get(0).getOutPutPath());
                try {
                    LogUtil.e("TTTTT1F", URLEncoder.encode(file.getName(), "UTF-8"));
                    // The key closes the name quote and appends a filename attribute, so a part
                    // header built from it reads name="file"; filename="...". The name is
                    // URL-encoded first, so "a b.jpg" becomes "a+b.jpg".
                    params.put(String.format("file\"; filename=\"%s", URLEncoder.encode(file.getName(), "UTF-8")), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                } catch (Exception e) {
                    // Fallback when encoding throws: the raw, unencoded file name goes into the
                    // same key shape.
                    params.put(String.format("file\"; filename=\"" + file.getName()), RequestBody.create(MediaType.parse("multipart/form-data"), file));
                }

                //文档类型，ID_CARD_FRONT身份证正面，ID_CARD_BACK身份证背面
                String documentType = "";
                // 1 means front and 2 means back; any other value leaves documentType empty, and
                // the request is still sent with it.
                if (img == 2) {
                    documentType = "ID_CARD_BACK";
                } else if (img == 1) {
                    documentType = "ID_CARD_FRONT";
                }

                // Longitude and latitude are read from SpUtil keys "applon" and "applat" and sent
                // as text parts.
                params.put("phoneLongitude", toTextBody(SpUtil.getString("applon")));
                params.put("phoneLatitude", toTextBody(SpUtil.getString("applat")));
                addDisposable(retrofitService.createRs(ShipperApi.class).ocrLicense(documentType, params), new XBaseObserver<XBaseBean<OcrBean>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<OcrBean> ret) {
                        // The view gets "ok", the local compressed file path and the OCR result.
                        // On error it gets "error" with the message in the path slot and a null
                        // bean instead.
                        baseView.showOcrData("ok", images.get(0).getOutPutPath(), ret.result);

                    }

                    @Override
                    public void onError(String errorMsg) {
                        baseView.showOcrData("error", errorMsg, null);

                    }
                });

            }
        }).compress();
    }

    //发送法人验证
    void sendInviteSms(legalBean bean) {
        // The soft keyboard is closed before the request goes out.
        XUtil.closeSoftKeyboard();
        addDisposable(retrofitService.createRs(ShipperApi.class).sendLegalAuthNote(bean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean ret) {
                ToastUtil.showToast("邀请短信发送成功");
                // On success two screens close: any open UpEmployeeActivity, then whatever
                // activity is current at that moment.
                ActivityUtil.finishSingleActivityByClass(UpEmployeeActivity.class);
                ActivityUtil.getCurrentActivity().finish();
            }

            @Override
            public void onError(String errorMsg) {

                // On failure the server message is shown and every screen stays open.
                ToastUtil.showToast(errorMsg);
            }
        });
    }


}
