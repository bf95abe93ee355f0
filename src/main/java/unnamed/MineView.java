/*
 * Profile page callbacks: the user profile, and the wallet response still wrapped in its base
 * bean.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;

public interface MineView extends XBaseView {

    void showUserProfile(UserResp user);

    void showWallet(XBaseBean<WalletInfo> bean);
}
