/*
 * View contract for the wallet screen, which receives the totals, the user profile and a list
 * response from WalletPresenter.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.WalletsMoneyResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;

public interface WalletView extends XBaseView {

    void showWalletInfo(WalletInfo info);

    void showUserInfo(UserInfo userInfo);

    /**
     * Fed by loadWalletsMoney, which requests a fixed 20 per call.
     */
    void showWalletsMoney(WalletsMoneyResp resp);
}
