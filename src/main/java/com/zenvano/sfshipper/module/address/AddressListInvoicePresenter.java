/*
 * Runs the address screen's server requests and reports each result to an AddressView. Each method
 * builds ShipperApi through retrofitService.createRs and passes the call and an XBaseObserver to
 * addDisposable. On failure it shows the error message as a toast; on success it calls back the
 * view. The two lookups deliver their list through showAddressList, while every add, update, save,
 * edit or delete calls hideAddressLoading instead, leaving the view to update itself. Two sets of
 * endpoints are wrapped, an address book and delivery addresses, and both follow the same callback
 * pattern.
 */
package com.zenvano.sfshipper.module.address;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

import unnamed.AddressView;
import unnamed.ShipperApi;

public class AddressListInvoicePresenter extends XBasePresenter<AddressView> {

    public AddressListInvoicePresenter(AddressView baseView) {
        super(baseView);
    }

    /**
     * Creates an address book entry; the returned string body is not read.
     */
    void addAddress(AddressBean addressBean) {
        addDisposable(retrofitService.createRs(ShipperApi.class).addAddressBook(addressBean), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<String> stringXBaseBean) {
                AddressListInvoicePresenter.this.baseView.hideAddressLoading();
            }

        });
    }
    /**
     * Sends the bean to the addDeliveryAddress endpoint. Success only triggers hideAddressLoading,
     * so the caller receives no returned data.
     */
    void updateAddress(AddressBean addressBean) {
        addDisposable(retrofitService.createRs(ShipperApi.class).addDeliveryAddress(addressBean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean stringXBaseBean) {
                AddressListInvoicePresenter.this.baseView.hideAddressLoading();
            }

        });
    }

    /**
     * Keyword filter for delivery addresses. The activity calls it with an empty string on resume
     * and with the box text on each edit, and the result goes to showAddressList.
     */
    void queryAddresses(String keyword) {
        addDisposable(retrofitService.createRs(ShipperApi.class).queryDeliveryAddress(keyword), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> stringXBaseBean) {
                AddressListInvoicePresenter.this.baseView.showAddressList(stringXBaseBean);
            }

        });
    }

    /**
     * Uses the same list callback as queryAddresses, but queries the address book by name.
     */
    void searchAddresses(String name) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getAddressBook(name), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> stringXBaseBean) {
                AddressListInvoicePresenter.this.baseView.showAddressList(stringXBaseBean);
            }

        });
    }

    /**
     * Deletes an address book entry by id and shows a fixed success toast before
     * hideAddressLoading, so the view can drop the row.
     */
    void deleteAddressById(String id) {
        addDisposable(retrofitService.createRs(ShipperApi.class).deleteAddressBook(id), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<String> stringXBaseBean) {
                ToastUtil.showToast("删除成功");
                AddressListInvoicePresenter.this.baseView.hideAddressLoading();
            }

        });
    }
    /**
     * Delivery-address delete used by the activity's confirm dialog. hideAddressLoading then
     * removes the row whose id the activity stored in removingAddress.
     */
    void removeAddress(String id) {
        addDisposable(retrofitService.createRs(ShipperApi.class).deleteDeliveryAddress(id), new XBaseObserver<XBaseBean<String>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<String> stringXBaseBean) {
                ToastUtil.showToast("删除成功");
                AddressListInvoicePresenter.this.baseView.hideAddressLoading();
            }

        });
    }

    /**
     * Writes the bean through updateAddressBook; only the success signal is used.
     */
    void saveAddress(AddressBean addressBean) {
        addDisposable(retrofitService.createRs(ShipperApi.class).updateAddressBook(addressBean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean stringXBaseBean) {
                AddressListInvoicePresenter.this.baseView.hideAddressLoading();
            }

        });
    }
    /**
     * Delivery-address update that, like saveAddress, reports success only through
     * hideAddressLoading.
     */
    void editAddress(AddressBean addressBean) {
        addDisposable(retrofitService.createRs(ShipperApi.class).updateDeliveryAddress(addressBean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean stringXBaseBean) {
                AddressListInvoicePresenter.this.baseView.hideAddressLoading();
            }

        });
    }
}
