/*
 * Fetches order lists, the worker list and an overdue-cleanup call from ShipperApi and hands each
 * result or error message to the bound OrderListView. Each method builds its request with
 * retrofitService, pairs it with an XBaseObserver created with false as its second argument, and
 * registers both through addDisposable. The order-list methods differ only in endpoint and view
 * callback, and all use a page size of 30. loadFilteredOrders also reads saved filter state from
 * SpUtil under the keys "FilterOrders", "FilterOrdersStr" and "FilterWorker".
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.OrderFilterBean;
import com.zenvano.sfshipper.beans.model.OrderResp;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter extends XBasePresenter<OrderListView> {

    public OrderListPresenter(OrderListView view) {
        super (view);
    }

    /**
     * Requests the shipper list with an empty-string argument and hands the list to the worker
     * dialog.
     */
    public void loadWorkList() {
        addDisposable(
                retrofitService.createRs(ShipperApi.class).getShipperList(""),
                new XBaseObserver<XBaseBean<List<WorkListBean>>>(baseView,false) {
                    @Override
                    public void onError(String msg) {
                        // The dialog is still shown on failure, given null instead of a list, and
                        // the message is toasted.
                        baseView.showWorkerDialog(null);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<WorkListBean>> result) {
                        baseView.showWorkerDialog(result.result);
                    }
                });
    }

    /**
     * Calls cleanOverdue, not a statistics endpoint, and reports the outcome through
     * onInvalidOrdersCleared or onLoadFailed.
     */
    public void loadStatistics() {
        addDisposable(
                retrofitService.createRs(ShipperApi.class).cleanOverdue(),
                new XBaseObserver<XBaseBean>(baseView,false) {
                    @Override
                    public void onError(String msg) {
                        baseView.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean result) {
                        baseView.onInvalidOrdersCleared(result);
                    }
                });
    }

    /**
     * Combines the saved order filter, the saved worker selection and the page into one
     * chooseOrder request, and shows results through onOrdersLoadedShowEmpty.
     */
    public void loadFilteredOrders(int page, final String orderId) {

        OrderFilterBean bean = new Gson().fromJson(SpUtil.getString("FilterOrders"), OrderFilterBean.class);

        // Each filter value defaults to an empty string, so a missing bean or null field sends ""
        // rather than null.
        String timeStart = "";
        String timeEnd ="";
        String stautsId ="";
        String driverName ="";
        String driverPhone ="";
        String carNumber ="";
        String xmhtid ="";

        // The null check on bean repeats in each branch, so a null bean leaves all seven values
        // empty.
        if (bean != null && bean.getTimeStart() != null) {
            timeStart = bean.getTimeStart();
        }
        if (bean != null && bean.getTimeEnd() != null) {
            timeEnd = bean.getTimeEnd();
        }
        if (bean != null && bean.getStautsId() != null) {
            stautsId = bean.getStautsId();
        }
        if (bean != null && bean.getDriverName() != null) {
            driverName = bean.getDriverName();
        }
        if (bean != null && bean.getDriverPhone() != null) {
            driverPhone = bean.getDriverPhone();
        }
        if (bean != null && bean.getCarNumber() != null) {
            carNumber = bean.getCarNumber();
        }
        if (bean != null && bean.getXmhtid() != null) {
            xmhtid = bean.getXmhtid();
        }

        // Worker ids come from a JSON list saved under "FilterWorker"; an empty or missing string
        // skips parsing.
        List<String> userIds = new ArrayList<>();
        String userJson = SpUtil.getString("FilterWorker", "");
        if (!TextUtils.isEmpty(userJson)) {
            try {
                Type listType = new TypeToken<List<WorkListBean>>() {}.getType();
                List<WorkListBean> users = new Gson().fromJson(userJson, listType);
                for (WorkListBean user : users) {
                    userIds.add(user.getId());
                }
            } catch (Exception e) {
                // malformed worker filter is ignored
            }
        }
        // Ids are comma-joined, so ids "a" and "b" give "a,b", and no ids give "".
        String myclusterIds = TextUtils.join(",", userIds);

        addDisposable(
                retrofitService.createRs(ShipperApi.class).chooseOrder(SpUtil.getString("FilterOrdersStr"),timeStart,timeEnd,stautsId,driverName,driverPhone,carNumber,xmhtid,page,30,orderId,myclusterIds),
                new XBaseObserver<XBaseBean<OrderResp>>(baseView,false) {
                    @Override
                    public void onError(String msg) {
                        baseView.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<OrderResp> result) {
                        baseView.onOrdersLoadedShowEmpty(result.result);
                    }
                });
    }

    /**
     * Loads orders with a fixed status string and shows results through onOrdersLoadedHideEmpty.
     */
    public void loadOrders(int page, final String orderId) {
        addDisposable(
                retrofitService.createRs(ShipperApi.class).searchDoingOrders("1,2,3,4,5",page, 30, orderId),
                new XBaseObserver<XBaseBean<OrderResp>>(baseView,false) {
                    @Override
                    public void onError(String msg) {
                        baseView.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<OrderResp> result) {
                        baseView.onOrdersLoadedHideEmpty(result.result);
                    }
                });
    }

    /**
     * Searches by deliveryId with the same page size and passes the result to onOrdersLoaded.
     */
    public void searchOrders(String deliveryId, int page, final String orderId) {
        addDisposable(
                retrofitService.createRs(ShipperApi.class).searchOrders(deliveryId,page, 30, orderId),
                new XBaseObserver<XBaseBean<OrderResp>>(baseView,false) {
                    @Override
                    public void onError(String msg) {
                        baseView.onLoadFailed(msg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<OrderResp> finishOrderBeXBaseBeanans) {
                        baseView.onOrdersLoaded(finishOrderBeXBaseBeanans.result);
                    }
                });
    }

}
