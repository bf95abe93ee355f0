/*
 * Drives the home screen by firing network calls through ShipperApi and routing the results to
 * HomeView. Each method builds the API with retrofitService.createRs and registers the call and
 * its XBaseObserver through addDisposable, so the subscriptions belong to the presenter's base
 * class. Most replies are discarded or passed straight to the view, while uploadPublicKey instead
 * writes its result into SpUtil. The stored "appaddress" value is shared state read by both
 * reportAddress and checkAddress.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.AdDzBean;
import com.zenvano.sfshipper.beans.model.BannerResp;
import com.zenvano.sfshipper.beans.model.CiperIsUp;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

public class HomePresenter extends XBasePresenter<HomeView> {

    public HomePresenter(HomeView view) {
        super(view);

    }

    /**
     * Unlike checkAddress, this sends "appaddress" without checking whether it is empty, alongside
     * two fixed strings and the order number.
     */
    public void reportAddress(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).recordAdStatistics(SpUtil.getString("appaddress"), "1",orderNo,"3"), new XBaseObserver<XBaseBean>(baseView, false) {

            // Both callbacks are empty, so success and failure leave the screen unchanged.
            @Override
            public void onError(String errorMsg){
            }

            @Override
            public void onSuccess(XBaseBean bean) {
            }
        });
    }

    public void loadCopyString() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getCopywriting(), new XBaseObserver<XBaseBean<CopyStrWorkBean>>(baseView, false) {

            @Override
            public void onSuccess(XBaseBean<CopyStrWorkBean> bean) {
                // bean.result is passed on as is, so any null check is the view's job.
                baseView.showCopyStr(bean.result);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

    public void loadAdvertisement() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getAdPopup("1", "3"), new XBaseObserver<XBaseBean<AdDzBean>>(baseView, false) {
            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(XBaseBean<AdDzBean> bean) {
                // A null result would throw here; the popup is shown only when isShow() returns
                // true, and otherwise nothing happens.
                if (bean.result.isShow()) {
                    baseView.showAdDz(bean.result);
                }
            }
        });
    }

    public void loadBanners() {
        addDisposable(retrofitService.createRs(ShipperApi.class).getBannerActivities("0"), new XBaseObserver<XBaseBean<List<BannerResp>>>(baseView, false) {

            @Override
            public void onError(String errorMsg) {
            }

            @Override
            public void onSuccess(XBaseBean<List<BannerResp>> bean) {
                baseView.showBanners(bean.result);
            }
        });
    }

    public void uploadPublicKey() {
        // The result is not sent to the view but saved for other code to read through SpUtil.
        addDisposable(retrofitService.createRs(ShipperApi.class).getPubCiper(), new XBaseObserver<XBaseBean<CiperIsUp>>(baseView, false) {
            @Override
            public void onError(String errorMsg) {

            }

            @Override
            public void onSuccess(XBaseBean<CiperIsUp> bean) {
                // Both keys are overwritten on every success, and a failed call leaves the earlier
                // values in place.
                SpUtil.setString("publicKey",bean.result.getPublicKey());
                SpUtil.setBoolean("ISPUBLICUp",bean.result.isUpload());
            }
        });
    }
    public void checkAddress() {
        // The call is skipped whenever StringUtils.isNullString judges the saved address to be
        // null or empty, so no request is made before an address is stored.
        if(!StringUtils.isNullString(SpUtil.getString("appaddress"))) {
            addDisposable(retrofitService.createRs(ShipperApi.class).recordLastLocation(SpUtil.getString("appaddress")), new XBaseObserver<XBaseBean>(baseView, false) {

                @Override
                public void onError(String errorMsg) {
                }

                @Override
                public void onSuccess(XBaseBean bean) {
                }
            });
        }
    }

    /**
     * Unlike most calls here, a failure shows the error message as a toast; the success reply is
     * ignored.
     */
    public void sendInfo(String loginCount, String i) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getShipperPopup(loginCount,i), new XBaseObserver<XBaseBean>(baseView,false) {

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(XBaseBean bean) {

            }
        });
    }

    /**
     * The billNos string is forwarded unchanged, and only a failure produces a visible toast.
     */
    public void submitRecord(String billNos) {
        addDisposable(retrofitService.createRs(ShipperApi.class).upgradeAndJoin(billNos), new XBaseObserver<XBaseBean>(baseView,false) {

            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
            @Override
            public void onSuccess(XBaseBean bean) {

            }
        });
    }
}
