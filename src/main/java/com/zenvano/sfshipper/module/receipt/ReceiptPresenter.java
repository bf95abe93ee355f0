/*
 * Sends the network requests for the receipt and invoice screens and delivers the results to a
 * ReceiptView. Each method builds a ShipperApi call through retrofitService and registers it with
 * addDisposable together with an XBaseObserver. On success the observer calls the matching
 * ReceiptView callback or finishes the current activity. On error most methods show the message as
 * a toast, but loadReceiptImg stays silent. confirmReceipt chains into loadReceiptImg so that the
 * view refreshes after a confirmation.
 */
package com.zenvano.sfshipper.module.receipt;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.request.AddressInvoiceBean;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.beans.response.ReceiptImg;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

import unnamed.ReceiptView;
import unnamed.ShipperApi;

public class ReceiptPresenter extends XBasePresenter<ReceiptView> {

    ReceiptPresenter(ReceiptView view) {
        super(view);
    }


    /**
     * info must not be null. Text of three characters or fewer is rejected with a toast and no
     * request is sent; for example, "abc" is rejected and "abcd" is sent.
     */
    public void recognizeAddress(String info) {
        if (info.length() <= 3) {
            ToastUtil.showToast("内容过短,无法进行识别");
            return;
        }
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .getAiAddress(info),
                new XBaseObserver<XBaseBean<AiAddressBean>>(baseView, false) {

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<AiAddressBean> bean) {
                        // The result is forwarded without a null check.
                        baseView.showAiAddress(bean.result);
                    }
                });
    }

    public void loadAddressInvoice(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .getInvoiceMsg(orderNo),
                new XBaseObserver<XBaseBean<AddressInvoiceBean>>(baseView, false) {

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<AddressInvoiceBean> bean) {
                        // A null result is ignored, so the view is only called with real data.
                        AddressInvoiceBean addressInvoiceBean = bean.result;
                        if (addressInvoiceBean != null) {
                            baseView.showAddressInvoice(addressInvoiceBean);
                        }
                    }
                });
    }

    /**
     * Errors show nothing to the user. The result is passed to showReceiptImg without a null
     * check, and that method reads its fields directly.
     */
    public void loadReceiptImg(String orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .getReceiptByOrderNo(orderNo),
                new XBaseObserver<XBaseBean<ReceiptImg>>(baseView, false) {

                    @Override
                    public void onError(String errMsg) {
                    }

                    @Override
                    public void onSuccess(XBaseBean<ReceiptImg> bean) {
                        baseView.showReceiptImg(bean.result);
                    }
                });
    }
    /**
     * The response body is not inspected. On success the same order's images are reloaded, which
     * refreshes the confirm button and photos through showReceiptImg.
     */
    public void confirmReceipt(String  orderNo) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                .receiveReceipt(orderNo),
                new XBaseObserver<XBaseBean>(baseView, false) {

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean result) {
                        loadReceiptImg(orderNo);
                    }
                });
    }


    /**
     * Package-private. It searches by key and forwards the result list unchecked.
     */
    void loadInvoiceMsgs(String key) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                        .searchEnterpriseBaseAdapter(key),
                new XBaseObserver<XBaseBean<List<InvoiceMsg>>>(baseView,false) {

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<InvoiceMsg>> bean) {
                        baseView.showInvoiceMsgs(bean.result);
                    }
                });
    }
    /**
     * Sends addr through addInvoiceMsg. On success it finishes whichever activity ActivityUtil
     * reports as current when the response arrives.
     */
    public void updateAddressInvoice(AddressInvoiceBean addr) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                .addInvoiceMsg(addr),
                new XBaseObserver<XBaseBean<AddressInvoiceBean>>(baseView, false) {
                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<AddressInvoiceBean> bean) {
                        ActivityUtil.getCurrentActivity().finish();
                    }
                });
    }

    /**
     * Sends addr through updateInvoiceReceiver. On success it finishes whichever activity
     * ActivityUtil reports as current when the response arrives.
     */
    public void createAddressInvoice(AddressInvoiceBean addr) {
        addDisposable(retrofitService.createRs(ShipperApi.class)
                .updateInvoiceReceiver(addr),
                new XBaseObserver<XBaseBean<AddressInvoiceBean>>(baseView,  false) {

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil.showToast(errMsg);
                    }

                    @Override
                    public void onSuccess(XBaseBean<AddressInvoiceBean> bean) {
                        ActivityUtil.getCurrentActivity().finish();
                    }
                });
    }




}
