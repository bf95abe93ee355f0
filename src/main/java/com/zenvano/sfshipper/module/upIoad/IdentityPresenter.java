/*
 * Runs the certification flow's uploads and checks. choosePhoto starts the picker or the preview,
 * and the picked paths come back to uploadImages. uploadImages either stores an authorization
 * letter or runs OCR, then reports through showOcrFront and showOcrBack with "ok" or "error". The
 * two submitIdentity overloads finish the flow: one saves the "isUpdaload" flag and restarts at
 * MainTabActivity, the other opens the confirmation page. Several public methods only forward to
 * another one under a second name.
 */
package com.zenvano.sfshipper.module.upIoad;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.model.esignResp;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.module.boxhint.HintDialogActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.OcrView;
import unnamed.ShipperApi;

/**
 * Identity, company, authorization-letter and payment-voucher uploads. A verification that passes
 * reports its step through showUploadError, which moves the screen on.
 */
public class IdentityPresenter extends XBasePresenter<OcrView> {

    public IdentityPresenter(OcrView view) {
        super(view);
    }

    private ShipperApi api() {
        return retrofitService.createRs(ShipperApi.class);
    }

    /**
     * Builds a mutable one-entry multipart map, so callers such as uploadVoucher can add more
     * parts. Retrofit writes a PartMap key as name="<key>", so this key also carries the file name
     * into the part header. Every character other than ASCII letters, digits, underscore, dot and
     * hyphen becomes an underscore. For example, "my photo(1).jpg" is sent as "my_photo_1_.jpg",
     * and a Chinese name keeps only its extension intact.
     */
    private static Map<String, RequestBody> filePart(String path) {
        File file = new File(path);
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("file\"; filename=\"" + file.getName().replaceAll("[^\\w.-]", "_"), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        return parts;
    }

    /**
     * An empty url opens the picker (request 17); otherwise the preview, which returns 44 to clear the slot.
     */
    public void choosePhoto(Activity activity, String url, int type) {
        if (StringUtils.isNull(url)) {
            // Request code 17 is what the activity's result handler sees once a photo is picked.
            // The type argument is used only by the preview branch.
            ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).start(activity, 17);
        } else {
            ShowPicActivity.openActivity(activity, url, type);
        }
    }

    public void selectImage(Activity activity, String url, int type) {
        choosePhoto(activity, url, type);
    }

    public void chooseImage(Activity activity, String url, int type) {
        choosePhoto(activity, url, type);
    }

    public void loadImage(Activity activity, ImageView imageView, String path, OcrBean ocrBean) {
        // uploadImage forwards here too, so both only display the path with Glide and send
        // nothing.
        Glide.with(activity).load(path).into(imageView);
    }

    public void uploadImage(Activity activity, ImageView imageView, String path, OcrBean ocrBean) {
        loadImage(activity, imageView, path, ocrBean);
    }

    public void resetImage(ImageView imageView, int res) {
        // Clearing first cancels any pending Glide load, so a late result cannot overwrite the
        // placeholder set next.
        Glide.with(imageView.getContext()).clear(imageView);
        imageView.setImageResource(res);
    }

    public void loadDefaultImage(ImageView imageView, int res) {
        resetImage(imageView, res);
    }

    /**
     * Slot 4 is the authorization letter, a plain upload; 0 is the business licence, 1x an ID
     * front and 2x an ID back, recognized by OCR.
     */
    public void uploadImages(Activity activity, ArrayList<String> paths, int type, String extra) {
        // Only the first path is used, and an empty list throws IndexOutOfBoundsException here.
        String path = paths.get(0);
        if (type == 4) {
            addDisposable(api().uploadQcloudUrlImg(filePart(path)), new XBaseObserver<XBaseBean<String>>(baseView, false) {
                @Override
                public void onSuccess(XBaseBean<String> bean) {
                    // The stored file's URL is wrapped in a new OcrBean as cosUrl, so callers get
                    // the same shape as an OCR result.
                    OcrBean ocrBean = new OcrBean();
                    ocrBean.cosUrl = bean.result;
                    showUploaded(path, ocrBean);
                }

                @Override
                public void onError(String msg) {
                    baseView.showOcrBack("error", msg, null);
                }
            });
            // Returning here keeps the letter out of the OCR request below.
            return;
        }
        // 0 gives BUSINESS_LICENSE. A single-digit type is used as is and a larger one is divided
        // by 10. So 1, 10 and 12 all reduce to 1 and give ID_CARD_FRONT, while 2, 21, 3 or 35 give
        // ID_CARD_BACK.
        String docType = type == 0 ? "BUSINESS_LICENSE" : (type < 10 ? type : type / 10) == 1 ? "ID_CARD_FRONT" : "ID_CARD_BACK";
        addDisposable(api().ocrLicense(docType, filePart(path)), new XBaseObserver<XBaseBean<OcrBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<OcrBean> bean) {
                // bean.result is passed as is, so a null result reaches the view as a null
                // OcrBean.
                showUploaded(path, bean.result);
            }

            @Override
            public void onError(String msg) {
                baseView.showOcrBack("error", msg, null);
            }
        });
    }

    public void recognizeImages(Activity activity, ArrayList<String> paths, int type, String extra) {
        uploadImages(activity, paths, type, extra);
    }

    private void showUploaded(String path, OcrBean ocrBean) {
        // The front callback gets the local path for display and the back callback gets a fixed
        // success message. Both get the same OcrBean.
        baseView.showOcrFront("ok", path, ocrBean);
        baseView.showOcrBack("ok", "上传成功", ocrBean);
    }

    public void uploadVoucher(Activity activity, ArrayList<String> paths, int type, String orderNo) {
        // The order number is added to the same map as a text/plain part, and type is sent as its
        // decimal string. The server's result text is what the view receives on success.
        Map<String, RequestBody> parts = filePart(paths.get(0));
        parts.put("orderNo", RequestBody.create(MediaType.parse("text/plain"), orderNo));
        addDisposable(api().uploadInvoiceImage(String.valueOf(type), parts), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                baseView.showOcrBack("ok", bean.result, null);
            }

            @Override
            public void onError(String msg) {
                baseView.showOcrBack("error", msg, null);
            }
        });
    }

    public void checkIdCard(String role, String name, String idCardNumber) {
        addDisposable(api().checkIdCard(idCardNumber, name, role), new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Boolean> bean) {
                // Only an explicit true passes, and the role string then becomes the step given to
                // showUploadError. false or null shows the mismatch toast instead.
                if (Boolean.TRUE.equals(bean.result)) {
                    baseView.showUploadError(role);
                } else {
                    ToastUtil.showToast("身份证号码与姓名校验不通过");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void verifyIdCard(String role, String name, String idCardNumber) {
        checkIdCard(role, name, idCardNumber);
    }

    public void checkLegalIdCard(String step, String name, String idCardNumber) {
        addDisposable(api().validateIdCard(name, idCardNumber), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                // Any successful response counts as a pass because the body is never inspected, so
                // a failure shows up only through onError.
                baseView.showUploadError(step);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * A passing company goes on to the authorization letter (mode 1) or to face verification.
     */
    public void checkCompany(int mode, String companyName, String legalName, String creditCode, String cardName, String idCardNumber) {
        addDisposable(api().verifyCompany(companyName, legalName, creditCode), new XBaseObserver<XBaseBean<Boolean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Boolean> bean) {
                // Called first on both outcomes, so the view hears that the request ended whether
                // or not the company passed.
                baseView.onUploadFinished();
                if (Boolean.TRUE.equals(bean.result)) {
                    // Mode 1 hands step "4" to the view, and any other mode hands "0".
                    baseView.showUploadError(mode == 1 ? "4" : "0");
                } else {
                    ToastUtil.showToast("企业信息校验不通过");
                }
            }

            @Override
            public void onError(String msg) {
                baseView.onUploadFinished();
                ToastUtil.showToast(msg);
            }
        });
    }

    public void verifyCompany(int mode, String companyName, String legalName, String creditCode, String cardName, String idCardNumber) {
        checkCompany(mode, companyName, legalName, creditCode, cardName, idCardNumber);
    }

    public void startFaceVerify(String name, String idCardNumber) {
        addDisposable(api().getFaceUrl(name, idCardNumber, "0", "0"), new XBaseObserver<XBaseBean<esignResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<esignResp> bean) {
                // Here onUploadFinished runs only on failure, while success hands over to
                // showFileUrls with the flow id and page URL.
                baseView.showFileUrls(bean.result.getFlowId(), bean.result.getOriginalUrl());
            }

            @Override
            public void onError(String msg) {
                baseView.onUploadFinished();
                ToastUtil.showToast(msg);
            }
        });
    }

    public void submitIdentity(IdentityFileImg img) {
        addDisposable(api().uploadLegalPersonMsg(img), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                // The flag is stored before MainTabActivity is started, so it is already set when
                // that screen opens.
                SpUtil.setBoolean("isUpdaload", true);
                ToastUtil.showToast("认证成功");
                ActivityUtil.startActivity(MainTabActivity.class, true);
                ActivityUtil.closeAllActivity();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Enterprise upgrade; the confirmation page answers 1200 to the activity.
     */
    public void submitIdentity(Activity activity, IdentityFileImg img) {
        addDisposable(api().upgradeLegalPersonMsg(img), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<String> bean) {
                // Started from the caller's activity instead of through ActivityUtil, so the
                // result comes back to that activity's onActivityResult.
                activity.startActivityForResult(new Intent(activity, HintDialogActivity.class).putExtra("flag", "12"), 1200);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void loadIdentityInfo() {
        addDisposable(api().getIdCardLicense(), identityObserver());
    }

    public void loadIdentityFileImg() {
        addDisposable(api().getBusinessInfo(), identityObserver());
    }

    /**
     * Both identity loaders share this observer. A null result is skipped, and only errors reach
     * the user.
     */
    private XBaseObserver<XBaseBean<IdentityFileImg>> identityObserver() {
        return new XBaseObserver<XBaseBean<IdentityFileImg>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<IdentityFileImg> bean) {
                if (bean.result != null) baseView.showIdentityImage(bean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        };
    }

    public void submitEnterpriseAuth(String url) {
        addDisposable(api().uploadEnterpriseAuth(url), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                // Unlike the upgrade overload of submitIdentity, no result is awaited here: the
                // page opens through ActivityUtil with the same "12" flag.
                ActivityUtil.startActivity(HintDialogActivity.class, true, "flag", "12");
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void getInvoiceMsg(String orderNo) {
        addDisposable(api().skipInvoicePayment(orderNo), new XBaseObserver<XBaseBean<InvoiceMsg>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<InvoiceMsg> bean) {
                // The invoice data goes straight to showInvoice, null included.
                baseView.showInvoice(bean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
