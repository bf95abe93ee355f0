/*
 * Callbacks for a deposit-bill screen: the bill response, an error text, the wallet entries and
 * the cost-type options for its filter.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.DepositBillResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;

import java.util.List;

public interface DepositBillView extends XBaseView {

    void showDepositBill(DepositBillResp response);

    void showError(String error);

    void showWalletInfos(List<WalletInfo> walletInfos);

    void showFilterOptions(List<WalletInfo> costTypes);
}
