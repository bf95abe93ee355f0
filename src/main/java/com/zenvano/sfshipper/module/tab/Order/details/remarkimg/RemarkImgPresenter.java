/*
 * Uploads picked waybill remark images to Tencent COS and sends ShipperApi requests for the
 * remarks, handing every result to OrderRemarksView. uploadImages starts one upload per local path
 * and gives the view the collected access URLs only after every upload in the call has succeeded.
 * saveRemarkImg, fetchUploadKey and loadRemarkImgs each run one request through addDisposable,
 * then either pass the payload to the view or toast the error message. fetchUploadKey hands the
 * temporary COS secret id, key and session token to the view, while uploadImages takes a
 * TransferManager that its caller has already built.
 */
package com.zenvano.sfshipper.module.tab.Order.details.remarkimg;

import android.text.TextUtils;

import com.donkingliang.imagecompressor.util.FileUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.OrderRemarksImg;
import com.zenvano.sfshipper.beans.model.OrderRemarksImgBean;
import com.zenvano.sfshipper.beans.model.QcloudKey;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.config.ConfigManager;
import com.zenvano.sfshipper.util.config.PropertyUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.OrderRemarksView;
import unnamed.ShipperApi;

public class RemarkImgPresenter extends XBasePresenter<OrderRemarksView> {

    public RemarkImgPresenter(OrderRemarksView baseView) {
        super(baseView);
    }


    /**
     * 上传图片
     *
     * @param manager
     * @param imagePaths
     * @param deleteCache 是否删除缓存
     */

    void uploadImages(TransferManager manager, ArrayList<String> imagePaths, Boolean deleteCache) {
        // A null or empty list returns at once, so the view gets no showImageUrls call at all.
        if (imagePaths == null || imagePaths.size() == 0) return;
        // count and urls are shared by every upload callback of this call. urls fills in the order
        // onSuccess fires, which is not necessarily the order of imagePaths.
        final int count = imagePaths.size();
        final ArrayList<String> urls = new ArrayList<>();

        for (int i = 0; i < imagePaths.size(); i++) {
            String imgUrl = imagePaths.get(i);
            File file = new File(imgUrl);

            String cosPath = "android/";

            if (TextUtils.isEmpty(cosPath)) {
                cosPath = file.getName();
            } else {
                //腾讯云路径
                //上传环境/日期/手机号/经纬度@时间戳@原图片名称
                String dateStr = new SimpleDateFormat("yyyyMMdd").format(new Date());
                cosPath = (PropertyUtils.environmentMap() == ConfigManager.EnvironmentType.PRODUCT) ? "android/" + dateStr +
                        "/" + SpUtil.getString("phone") + "/" +
                        SpUtil.getString("applon") + "," +
                        SpUtil.getString("applat") + "@" +
                        System.currentTimeMillis() + "@" +
                        file.getName() : "android/test/" + dateStr + "/"
                        + SpUtil.getString("phone") +
                        "/" + SpUtil.getString("applon") + "," + SpUtil.getString("applat") + "@" + System.currentTimeMillis() + "@" +
                        file.getName();
            }

            // The upload runs asynchronously, and its outcome arrives only through the listener
            // set below, once per path.
            COSXMLUploadTask task = manager.upload("YOUR_COS_BUCKET", cosPath, imgUrl, null);
            task.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException exception2) {
                    // A client exception's message is used before the service error message, and
                    // with neither a generic unknown-error line is appended. A failure only shows
                    // a toast, so urls never reaches count and showImageUrls is not called for
                    // this batch.
                    String errorContent = "上传失败，请重试";
                    if (exception != null) {
                        errorContent += "\n" + exception.getMessage();
                    } else if (exception2 != null) {
                        errorContent += "\n" + exception2.getErrorMessage();
                    } else {
                        errorContent += "\n未知错误";
                    }
                    ToastUtil.showToast(errorContent);
                }

                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    urls.add(result.accessUrl);
                    //  刷新到媒体库，避免在mage显示
                    if (count == urls.size()) {
                        if (deleteCache) {
                            FileUtils.deleteFile(imgUrl);
                            FileUtils.refreshMedia(ActivityUtil.getCurrentActivity(), imgUrl);
                        }
                        baseView.showImageUrls(urls);
                    }

                }
            });
        }
    }


    // 保存运单备注图片及文字

    public void saveRemarkImg(OrderRemarksImgBean request) {
        // The Boolean in the response body goes to showSubmitResult unchanged, and errors are only
        // toasted.
        addDisposable(retrofitService.createRs(ShipperApi.class).createShipperRemarks
                        (request),
                new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<Boolean> data) {
                        baseView.showSubmitResult(data.result);
                    }
                });
    }


    // 获取腾讯云上传key
    public void fetchUploadKey() {
        // Requests temporary credentials for the same bucket name that uploadImages writes to.
        addDisposable(retrofitService.createRs(ShipperApi.class).getTmpSecret("YOUR_COS_BUCKET"),
                new XBaseObserver<XBaseBean<QcloudKey>>(baseView, false) {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<QcloudKey> data) {
                        baseView.showRemarkText(data.result.getTmpSecretId(), data.result.getTmpSecretKey(),
                                data.result.getSessionToken());
                    }
                });
    }

    // 加载已经保存的运单备注图片
    public void loadRemarkImgs(String orderno) {
        // Loads the saved remarks for orderno and passes the list, as returned, to
        // showRemarkImages.
        addDisposable(retrofitService.createRs(ShipperApi.class).getShipperRemarks(orderno),
                new XBaseObserver<XBaseBean<List<OrderRemarksImg>>>(baseView, false) {
                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<OrderRemarksImg>> data) {
                        baseView.showRemarkImages(data.result);
                    }
                });
    }
}
