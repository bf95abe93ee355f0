/*
 * Order list callbacks: loaded orders, plain or with the empty state hidden or shown, a load
 * error, cleared invalid orders, and a worker picker.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.OrderResp;
import com.zenvano.sfshipper.beans.model.WorkListBean;

import java.util.List;

public interface OrderListView extends XBaseView {

    void onOrdersLoaded(OrderResp resp);

    void onOrdersLoadedHideEmpty(OrderResp resp);

    void onOrdersLoadedShowEmpty(OrderResp resp);

    void onLoadFailed(String error);

    void onInvalidOrdersCleared(XBaseBean response);

    void showWorkerDialog(List<WorkListBean> workList);
}
