package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;

public interface CompanyInfoView extends XBaseView {

    void showError(String msg);

    void onUserLoaded(UserResp resp);

    void onUserSaved(UserResp resp);

    void onUserInfoLoaded(UserInfo info);

    /** An uploaded picture: the local path, then its stored url. */
    void onTokenChecked(String path, String url);

    /** Temporary COS credentials: secret id, secret key, session token. */
    void onStatusChanged(String secretId, String secretKey, String token);

    void onOcrResult(String status, String path, OcrBean bean);

    void onIdentityLoaded(XBaseBean<IdentityFileImg> bean);
}
