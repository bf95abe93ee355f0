/*
 * Presenter for the special-line screen that runs one request per public method and routes each
 * result to a matching SpecialLineView callback. Every method builds the ShipperApi client through
 * retrofitService.createRs, calls one endpoint, and registers the resulting request with
 * addDisposable together with an XBaseObserver. Failures only show the error text as a toast, and
 * successes forward the whole XBaseBean unchanged. The methods share no state beyond baseView, so
 * they can be called in any order.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.response.SpecialLineOrder;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

public class SpecialLineOrderPresenter extends XBasePresenter<SpecialLineView> {
    public SpecialLineOrderPresenter(SpecialLineView baseView) {
        super(baseView);
    }

    // 根据关键字查询
    public void loadByKeyword(String keyword) {
        // Sends the keyword to findDestinationCities, and a successful response goes to
        // showKeywordResults.
        addDisposable(retrofitService.createRs(ShipperApi.class).findDestinationCities(keyword), new XBaseObserver<XBaseBean<List<String>>>(baseView, false) {
            @Override
            public void onError(String msg) {
                // The error text is shown as a toast and the view receives no callback.
                ToastUtil.showToast(msg);
            }


            @Override
            public void onSuccess(XBaseBean<List<String>> response) {
                // The wrapper is forwarded as is; any check of its contents is left to the view.
                baseView.showKeywordResults(response);
            }
        });
    }

    // 查询所有
    public void loadAll() {
        // findDestinationProvinces takes no arguments, and its list goes to showAllList.
        addDisposable(retrofitService.createRs(ShipperApi.class).findDestinationProvinces(), new XBaseObserver<XBaseBean<List<String>>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }


            @Override
            public void onSuccess(XBaseBean<List<String>> response) {
                baseView.showAllList(response);
            }
        });
    }

    public void loadDetail(String city) {
        // Sends the city to findOriginCiies, and the result goes to showDetailList.
        addDisposable(retrofitService.createRs(ShipperApi.class).findOriginCiies(city), new XBaseObserver<XBaseBean<List<String>>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }


            @Override
            public void onSuccess(XBaseBean<List<String>> response) {
                baseView.showDetailList(response);
            }
        });
    }

    public void loadCategories() {
        // findOriginProvinces takes no arguments, and its list goes to showCategoryList.
        addDisposable(retrofitService.createRs(ShipperApi.class).findOriginProvinces(), new XBaseObserver<XBaseBean<List<String>>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }


            @Override
            public void onSuccess(XBaseBean<List<String>> response) {
                baseView.showCategoryList(response);
            }
        });
    }


    /**
     * All six arguments are passed to getSpecialLineOrder in the same order, with no checks, and
     * the typed SpecialLineOrder response goes to showSpecialLineOrder.
     */
    public void createSpecialLineOrder(int type, int count, String originCode, String targetCode, String serviceReq, String arriveTime) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getSpecialLineOrder(type, count, originCode, targetCode, serviceReq, arriveTime), new XBaseObserver<XBaseBean<SpecialLineOrder>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }


            @Override
            public void onSuccess(XBaseBean<SpecialLineOrder> response) {
                baseView.showSpecialLineOrder(response);
            }
        });
    }
}
