/*
 * Backs the tab shell with network calls through ShipperApi. Each method sends one request and
 * hands the result to MainTabView, shows a toast, or does nothing. pushBean builds the device
 * identity that both push registration and the unread count send. Among the order-push replies,
 * only loadOrderDetail feeds a dialog back to the view, and openOrderDetail chooses which detail
 * screen to open from the server's answer.
 */
package com.zenvano.sfshipper.module.tab;

import android.widget.TextView;

import com.jalderix.security.core.DeviceId;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.ZytPushBean;
import com.zenvano.sfshipper.beans.model.OrderBaseResp;
import com.zenvano.sfshipper.beans.request.IsAcceptOrder;
import com.zenvano.sfshipper.beans.request.SendMqttBean;
import com.zenvano.sfshipper.beans.request.TelBean;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsActivity;
import com.zenvano.sfshipper.module.tab.Order.details.OrderDetailsEffectsActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import unnamed.MainTabView;
import unnamed.ShipperApi;

/**
 * Presenter of the tab shell: push registration, unread badge and the answers to order push events.
 */
public class TabPresenter extends XBasePresenter<MainTabView> {

    public TabPresenter(MainTabView view) {
        super(view);
    }

    /**
     * A new bean is built on every call, so the token is read from SpUtil at request time. regId
     * reuses the device id, so both fields carry the same value.
     */
    private ZytPushBean pushBean() {
        ZytPushBean bean = new ZytPushBean();
        bean.platId = "0";
        bean.imei = DeviceId.get(XUtil.getApplication());
        bean.regId = bean.imei;
        bean.token = SpUtil.getString("token");
        return bean;
    }

    public void bindPushClient() {
        // Success and failure are both ignored, so a failed registration gives no sign on screen.
        addDisposable(retrofitService.createRs(ShipperApi.class).savePlatUser(pushBean()), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void showUnreadBadge(TextView badge) {
        // The count reaches the screen only through updateBadgeCount. A null result or a failed
        // request leaves the current badge as it is.
        addDisposable(retrofitService.createRs(ShipperApi.class).getUnreadTotal(pushBean()), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Integer> bean) {
                if (bean.result != null) {
                    baseView.updateBadgeCount(bean.result);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    public void loadOrderDetail(String messageId, String orderNo, Boolean isGtLoadTime, String message) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getOrderBaseInfo(orderNo), new XBaseObserver<XBaseBean<OrderBaseResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<OrderBaseResp> bean) {
                // The whole response, not only its result, goes to the dialog together with the
                // push's message id, time flag and text.
                baseView.showCancelRequestDialog(messageId, bean, isGtLoadTime, message);
            }

            @Override
            public void onError(String msg) {
                // On failure the view's resetCancelPending is called before the toast, and no
                // dialog is shown.
                baseView.resetCancelPending();
                ToastUtil.showToast(msg);
            }
        });
    }

    public void sendMqttMessage(SendMqttBean bean) {
        addDisposable(retrofitService.createRs(ShipperApi.class).cancelOperation(bean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean result) {
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void requestPhoneCall(String orderId, String phone) {
        // Only the order id and the phone vary. identity, type and sourceInterface are fixed codes
        // sent as given.
        TelBean bean = new TelBean();
        bean.identity = "0";
        bean.type = "1";
        bean.resourceId = orderId;
        bean.sourceInterface = "4";
        bean.toPhone = phone;
        addDisposable(retrofitService.createRs(ShipperApi.class).telConsult(bean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean result) {
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void replyAcceptOrder(String messageId, int operationResult) {
        // operationResult is sent unchanged as the answer to the assignment named by messageId.
        // The integer that comes back is ignored.
        IsAcceptOrder bean = new IsAcceptOrder();
        bean.messageId = messageId;
        bean.operationResult = operationResult;
        addDisposable(retrofitService.createRs(ShipperApi.class).assignOperation(bean), new XBaseObserver<XBaseBean<Integer>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<Integer> result) {
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    public void submitOrder(String messageId, String orderNo, String operationType) {
        addDisposable(retrofitService.createRs(ShipperApi.class).receivedMessageBase(messageId, orderNo, operationType), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean result) {
            }

            // Unlike the other order replies, a failure here shows no toast.
            @Override
            public void onError(String msg) {
            }
        });
    }

    public void openOrderDetail(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class).selectIsOrderTrack(orderNo), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean bean) {
                // Boolean.TRUE.equals treats a null or non-Boolean result as false, so only an
                // explicit true opens OrderDetailsEffectsActivity. Every other answer opens
                // OrderDetailsActivity.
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
