/*
 * Fetches the driver certificate for one order number and hands the driver to DriverInfoView; a
 * failed request only shows the error text as a toast.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.response.Driver;
import com.zenvano.sfshipper.util.ToastUtil;

public class DriverInfoPresenter extends XBasePresenter<DriverInfoView> {

    public DriverInfoPresenter(DriverInfoView view) {
        super(view);
    }

    public void loadDriverInfo(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getDriverCertificate(orderNo), new XBaseObserver<XBaseBean<Driver>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Driver> bean) {
                // bean.result is passed on as it is, so a response without a result reaches
                // showDriverInfo as null.
                baseView.showDriverInfo(bean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
