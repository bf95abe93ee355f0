/*
 * Loads an order's upload log, a list of extra order images, and passes it to OtherImgView; a
 * failure only shows a toast.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.OrderOtherImg;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

public class OtherImgPresenter extends XBasePresenter<OtherImgView> {

    public OtherImgPresenter(OtherImgView view) {
        super(view);
    }

    public void loadOtherImages(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getUploadLog(orderNo), new XBaseObserver<XBaseBean<List<OrderOtherImg>>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<List<OrderOtherImg>> bean) {
                // The list goes to the view as received, so a missing result arrives as null, not
                // as an empty list.
                baseView.showImages(bean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
