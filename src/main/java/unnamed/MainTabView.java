/*
 * Main tab callbacks: clear a pending cancel state, show an order cancel-request dialog, update
 * the unread badge.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;

public interface MainTabView extends XBaseView {

    void resetCancelPending();

    void showCancelRequestDialog(String messageId, XBaseBean<OrderBaseResp> response, Boolean isPlaceTon, String reason);

    void updateBadgeCount(int count);
}
