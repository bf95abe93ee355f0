/*
 * Loads and saves the signed-in shipper's profile, ID card and business licence data, uploads
 * pictures and fetches temporary Tencent COS credentials. Every server request made with
 * addDisposable goes through the generic observer, which runs a lambda on the result and sends
 * both request errors and exceptions thrown by that lambda to showError. Avatar upload takes a
 * separate path: uploadImage uses a TransferManager from the caller and reports the stored url
 * through onTokenChecked.
 */
package unnamed;

import android.app.Activity;

import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.QcloudKey;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Profile, avatar, ID card and company licence of the signed-in shipper, shared by the setting
 * screens.
 */
public class CompanyInfoPresenter extends XBasePresenter<CompanyInfoView> {
    /**
     * The same bucket name is sent when asking for temporary credentials and used as the upload
     * target.
     */
    private static final String BUCKET = "android-driver-YOUR_APPID";

    public CompanyInfoPresenter(CompanyInfoView view) {
        super(view);
    }

    /**
     * Consumer.accept may throw, so a failure inside the success handler, such as reading fields
     * of a null result, becomes an onError call and reaches showError.
     */
    private <T> XBaseObserver<XBaseBean<T>> observer(Consumer<XBaseBean<T>> done) {
        return new XBaseObserver<XBaseBean<T>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<T> bean) {
                try {
                    done.accept(bean);
                } catch (Exception e) {
                    onError(e.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        };
    }

    public void loadUserProfile() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getUserInfo(), this.<UserResp>observer(bean -> baseView.onUserLoaded(bean.result)));
    }

    public void loadUserInfo() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getUnincorporatedInfo(), this.<UserInfo>observer(bean -> baseView.onUserInfoLoaded(bean.result)));
    }

    public void updateUserProfile(UserResp user) {
        addDisposable(retrofitService.createRs(ShipperApi.class).updateEnterprise(user), this.<UserResp>observer(bean -> baseView.onUserSaved(bean.result)));
    }

    public void updateUser(UserResp user) {
        updateUserProfile(user);
    }

    public void loadCosCredentials() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getTmpSecret(BUCKET), this.<QcloudKey>observer(bean ->
                baseView.onStatusChanged(bean.result.getTmpSecretId(), bean.result.getTmpSecretKey(), bean.result.getSessionToken())));
    }

    /** Uploads the avatar to COS under android/head/phone/. */
    public void uploadImage(TransferManager transferManager, String path) {
        // The key joins android/head/, the stored phone, a millisecond time and the file name; for
        // /sdcard/a.jpg it ends in /<millis>@a.jpg, so repeated uploads of one file get distinct
        // keys.
        String cosPath = "android/head/" + SpUtil.getString("phone") + "/" + System.currentTimeMillis() + "@" + new File(path).getName();
        transferManager.upload(BUCKET, cosPath, path, null).setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // Passes the local path and the access url from COS; a failed upload only shows a
                // retry message.
                baseView.onTokenChecked(path, result.accessUrl);
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                baseView.showError("上传失败，请重试");
            }
        });
    }

    public void prepareLogout() {
        // The answer is ignored; only a failure shows up, through showError.
        addDisposable(retrofitService.createRs(ShipperApi.class).preLogoutOrCancel("4", "1"), observer(bean -> { }));
    }

    public void loadIdentityInfo() {
        // loadIdentityInfo and loadCompanyInfo both hand the whole bean, not just its result, to
        // onIdentityLoaded.
        addDisposable(retrofitService.createRs(ShipperApi.class).getIdentityInfo(), this.<IdentityFileImg>observer(bean -> baseView.onIdentityLoaded(bean)));
    }

    public void loadCompanyInfo() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getBusinessInfo(), this.<IdentityFileImg>observer(bean -> baseView.onIdentityLoaded(bean)));
    }

    /** side 1 and 2 are the ID card's front and back, 0 the business licence; type, when given, names the document. */
    public void uploadImages(Activity activity, List<String> images, int side, String type) {
        // Nothing is sent for a null or empty list; otherwise only the first path is uploaded.
        if (images == null || images.isEmpty()) {
            return;
        }
        String path = images.get(0);
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();
        // Retrofit places a part map key inside the part's name quotes, so this key also sets the
        // file name in the part header.
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // The phone position is read from SpUtil under applon and applat and sent as plain text
        // parts.
        params.put("phoneLongitude", RequestBody.create(MediaType.parse("text/plain"), SpUtil.getString("applon")));
        params.put("phoneLatitude", RequestBody.create(MediaType.parse("text/plain"), SpUtil.getString("applat")));
        // A non-empty type wins; otherwise side 1 gives ID_CARD_FRONT, side 2 gives ID_CARD_BACK
        // and any other side, such as 0, gives BUSINESS_LICENSE.
        String documentType = !StringUtils.isNull(type) ? type : side == 1 ? "ID_CARD_FRONT" : side == 2 ? "ID_CARD_BACK" : "BUSINESS_LICENSE";
        // onOcrResult gets the fixed status "ok", the local path and the OCR result.
        addDisposable(retrofitService.createRs(ShipperApi.class).ocrLicense(documentType, params), this.<OcrBean>observer(bean -> baseView.onOcrResult("ok", path, bean.result)));
    }

    /** An empty slot opens the picker (17); a filled one opens the preview, whose delete answers 44 with side. */
    public void chooseImage(Activity activity, String url, int side) {
        if (StringUtils.isNull(url)) {
            ImageSelector.builder().useCamera(true).setSingle(true).canPreview(true).start(activity, 17);
        } else {
            ShowPicActivity.openActivity(activity, url, side);
        }
    }

    public void previewLicense(Activity activity, String url) {
        // Side 0 marks the licence slot for the preview.
        chooseImage(activity, url, 0);
    }

    public void submitIdentity(IdentityFileImg identity) {
        addDisposable(retrofitService.createRs(ShipperApi.class).uploadLegalInfo(identity), this.<String>observer(bean -> {
            // Finishes whichever activity ActivityUtil reports as current after the toast.
            ToastUtil.showToast("提交成功");
            ActivityUtil.getCurrentActivity().finish();
        }));
    }

    public void submitCompanyInfo(IdentityFileImg company) {
        // The update answers no profile; the screen goes on to the legal person's authorisation.
        addDisposable(retrofitService.createRs(ShipperApi.class).updateBusinessInfo(company), this.<String>observer(bean -> baseView.onUserSaved(null)));
    }
}
