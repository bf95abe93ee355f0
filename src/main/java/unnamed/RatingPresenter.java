/*
 * Requests one user's rating from the shipper API and hands the result to RatingView; a failure
 * only shows a toast.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.RatingResp;
import com.zenvano.sfshipper.util.ToastUtil;

public class RatingPresenter extends XBasePresenter<RatingView> {

    public RatingPresenter(RatingView view) {
        super(view);
    }

    /** The stars of a shipper, role 0. */
    public void loadRating(String userId) {
        // The role argument is fixed, so this presenter fetches no other role's rating;
        // bean.result reaches the view as is, null included.
        addDisposable(retrofitService.createRs(ShipperApi.class).getRatingByUserId(userId, 0), new XBaseObserver<XBaseBean<RatingResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<RatingResp> bean) {
                baseView.showRating(bean.result);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
