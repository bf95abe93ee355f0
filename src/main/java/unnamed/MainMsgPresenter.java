/*
 * Each action builds its body with request(), sends it through addDisposable and reports to
 * PushListView or the event bus. loadMessages hands the view the next page key, the unread count
 * and the items. Read, delete and clear share badgeObserver. openOrder asks whether the order is
 * tracked and opens one of two detail screens. Every failure is shown as a toast.
 */
package unnamed;

import android.content.Context;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.PushBean;
import com.zenvano.sfshipper.beans.model.PushBeanResp;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.ToastUtil;

/**
 * Message centre: key-paged history, read/delete/clear, and opening the order a message names.
 * Every change to the unread count is announced on RxBus so the tab badge refreshes.
 */
public class MainMsgPresenter extends XBasePresenter<PushListView> {

    public MainMsgPresenter(PushListView view) {
        super(view);
    }

    /**
     * platId is the same fixed value in every request; lastKey is set only when paging and msgId
     * only for single-message actions. For example, loadMessages(k) sends lastKey k and msgId
     * null.
     */
    private PushBeanResp request(String lastKey, String msgId) {
        PushBeanResp req = new PushBeanResp();
        req.platId = "0";
        req.lastKey = lastKey;
        req.msgId = msgId;
        return req;
    }

    private XBaseObserver<XBaseBean<PushBean>> badgeObserver() {
        return new XBaseObserver<XBaseBean<PushBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<PushBean> bean) {
                // Posts a String event, which reaches whoever subscribed for String through
                // RxBus.subscribe; the response body itself is not read.
                RxBus.getInstance().post("");
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        };
    }

    public void loadMessages(String pageKey) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getHistoryMessage(request(pageKey, null)), new XBaseObserver<XBaseBean<PushBean>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<PushBean> bean) {
                // The returned key is what loadMessages expects next; passing it back fetches the
                // following page.
                baseView.showPushItems(bean.result.getLastKey(), bean.result.getUnread(), bean.result.getItems());
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void readMessage(Context context, String msgId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).updateMessage(request(null, msgId)), badgeObserver());
    }

    public void deleteMessage(Context context, String msgId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).deleteMessage(request(null, msgId)), badgeObserver());
    }

    public void clearMessages() {
        // Key and id both null: the request names no single message.
        addDisposable(retrofitService.createRs(ShipperApi.class).cleanUnread(request(null, null)), badgeObserver());
    }

    public void openOrder(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).selectIsOrderTrack(orderNo), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                // Boolean.TRUE.equals sends a null or non-Boolean result to OrderDetailsActivity;
                // only a result equal to true opens OrderDetailsEffectsActivity. The order number
                // travels as the orderNo extra.
                ActivityUtil.startActivity(Boolean.TRUE.equals(bean.result) ? OrderDetailsEffectsActivity.class
                        : OrderDetailsActivity.class, false, "orderNo", orderNo);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
