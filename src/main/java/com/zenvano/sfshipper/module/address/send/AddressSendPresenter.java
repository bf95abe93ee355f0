/*
 * Presenter behind the sender and recipient address form. It copies a chosen address into the bean
 * the form holds, shows province, city and district text, uploads address lists, and asks the
 * server to parse free text into an address. The two apply methods write the same source fields
 * into the shared general fields plus either the origin or the destination fields, then hand the
 * filled bean back to the view. showAddressText later reads those origin or destination fields.
 * Network calls go through ShipperApi with observers that toast errors and pass success payloads
 * to the view.
 */
package com.zenvano.sfshipper.module.address.send;

import android.widget.TextView;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

import unnamed.AddressSendView;
import unnamed.ShipperApi;

public class AddressSendPresenter extends XBasePresenter<AddressSendView> {

    public AddressSendPresenter(AddressSendView baseView) {
        super(baseView);
    }

    /**
     * 处理发件人代码
     */
    public void applyOriginAddress(AddressBean addressBeanOrigin, AddressBean addressBeanOrigins) {
        // Copies the picked address field by field into the form's bean, so the caller's target
        // instance is changed in place rather than replaced; a null source throws on this first
        // getter.
        addressBeanOrigin.setAddressContact(addressBeanOrigins.getAddressContact());//发件人姓名
        addressBeanOrigin.setDetailAddress(addressBeanOrigins.getDetailAddress());//详细地址
        addressBeanOrigin.setContactNumber(addressBeanOrigins.getContactNumber());//发件人电话
        addressBeanOrigin.setAdcode(addressBeanOrigins.getAdcode());//地址简码
        // The detail-address coordinates come from the source's plain latitude and longitude, the
        // same values later written to the origin and plain coordinate fields.
        addressBeanOrigin.setDetailAddressLatitude(addressBeanOrigins.getLatitude());//地址纬度坐标
        addressBeanOrigin.setDetailAddressLongitude(addressBeanOrigins.getLongitude());//地址经度坐标
        addressBeanOrigin.setProvinceName(addressBeanOrigins.getProvinceName());//省
        addressBeanOrigin.setCityName(addressBeanOrigins.getCityName());//市
        addressBeanOrigin.setAreaName(addressBeanOrigins.getAreaName());//区
        // Joins the three region names with commas. For example, province 广东省, city 深圳市 and area
        // 南山区 give 广东省,深圳市,南山区. A null part appears as the text null.
        addressBeanOrigin.setLocation(addressBeanOrigins.getProvinceName()+","+addressBeanOrigins.getCityName()+","+addressBeanOrigins.getAreaName());//省,市,区
        addressBeanOrigin.setId(addressBeanOrigins.getId());

        // These origin-specific copies are what showAddressText reads when its flag is 1, so they
        // must be filled for the sender region to display.
        addressBeanOrigin.setOriginArea(addressBeanOrigins.getAreaName());//区
        addressBeanOrigin.setOriginCity(addressBeanOrigins.getCityName());//市
        addressBeanOrigin.setOriginCode(addressBeanOrigins.getAdcode());//地址简码
        addressBeanOrigin.setOriginProvince(addressBeanOrigins.getProvinceName());//省
        addressBeanOrigin.setOriginLatitude(addressBeanOrigins.getLatitude());//纬度
        addressBeanOrigin.setOriginLongitude(addressBeanOrigins.getLongitude());//经度

        addressBeanOrigin.setLongitude(addressBeanOrigins.getLongitude());//经度
        addressBeanOrigin.setLatitude(addressBeanOrigins.getLatitude());//纬度

        // The view receives the same instance that was passed in, now filled.
        baseView.showSavedAddress(addressBeanOrigin);
    }

    /**
     * 处理收件人代码
     */
    public void applyDestinationAddress(AddressBean addressBeanDestination, AddressBean addressBeanDestinations) {
        // Mirrors applyOriginAddress but fills the destination-specific fields, which
        // showAddressText reads for any flag other than 1.
        addressBeanDestination.setAddressContact(addressBeanDestinations.getAddressContact());//收件人姓名
        addressBeanDestination.setDetailAddress(addressBeanDestinations.getDetailAddress());//详细地址
        addressBeanDestination.setContactNumber(addressBeanDestinations.getContactNumber());//收件人电话
        addressBeanDestination.setAdcode(addressBeanDestinations.getAdcode());//地址简码
        addressBeanDestination.setDetailAddressLatitude(addressBeanDestinations.getLatitude());//地址纬度坐标
        addressBeanDestination.setDetailAddressLongitude(addressBeanDestinations.getLongitude());//地址经度坐标
        addressBeanDestination.setProvinceName(addressBeanDestinations.getProvinceName());//省
        addressBeanDestination.setCityName(addressBeanDestinations.getCityName());//市
        addressBeanDestination.setAreaName(addressBeanDestinations.getAreaName());//区
        addressBeanDestination.setLocation(addressBeanDestinations.getProvinceName()+","+addressBeanDestinations.getCityName()+","+addressBeanDestinations.getAreaName());//省,市,区

        addressBeanDestination.setId(addressBeanDestinations.getId());

        addressBeanDestination.setDestinationArea(addressBeanDestinations.getAreaName());//区
        addressBeanDestination.setDestinationCity(addressBeanDestinations.getCityName());//市
        addressBeanDestination.setDestinationCode(addressBeanDestinations.getAdcode());//地址简码
        addressBeanDestination.setDestinationProvince(addressBeanDestinations.getProvinceName());//省
        addressBeanDestination.setDestinationLatitude(addressBeanDestinations.getLatitude());//纬度
        addressBeanDestination.setDestinationLongitude(addressBeanDestinations.getLongitude());//经度

        addressBeanDestination.setLongitude(addressBeanDestinations.getLongitude());//经度
        addressBeanDestination.setLatitude(addressBeanDestinations.getLatitude());//纬度

        // The recipient path reports through showAddressInfo, whereas the sender path uses
        // showSavedAddress.
        baseView.showAddressInfo(addressBeanDestination);
    }

    /**
     * 提交地址
     */
    void submitAddressList(List<AddressBean> sendAddressBeanList) {
        // Posts the whole list in one request, and no check is made on an empty list first;
        // addDisposable hands the subscription to the base presenter.
        addDisposable(retrofitService.createRs(ShipperApi.class).addSendAddressList(sendAddressBeanList), new XBaseObserver<XBaseBean<AddressBean>>(baseView, false) {
            @Override
            public void onError(String errorMsg) {
                // A failure only shows the message as a toast; the view gets no callback.
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(XBaseBean<AddressBean> addressBeanXBaseBean) {
                // The whole response wrapper, not just its result, goes to the view.
                baseView.showAddressResponse(addressBeanXBaseBean);
            }
        });
    }

    /**
     * 显示地址（省市区）
     */
    public void showAddressText(int ORIGIN_OR_DESTINATION,TextView tv_area0,TextView tv_area1, AddressBean Addressbean, int flag_originanddestination) {
        // A value other than 1 or 2 matches no case and leaves both text views untouched.
        switch (ORIGIN_OR_DESTINATION) {
            case 1:/*省市区显示在同一控件*/
                // A flag of 1 selects the origin fields and any other value selects the
                // destination fields. For example, origin 广东省/深圳市/南山区 shows 广东省深圳市南山区 with no
                // separators; tv_area1 is not used here.
                if (flag_originanddestination == 1) tv_area0.setText(Addressbean.getOriginProvince() + Addressbean.getOriginCity() + Addressbean.getOriginArea());
                else tv_area0.setText(Addressbean.getDestinationProvince() + Addressbean.getDestinationCity() + Addressbean.getDestinationArea());
                break;
            // tv_area1 gets province plus city, and tv_area0 gets the district alone.
            case 2:/*省市与区分开显示*/
                if (flag_originanddestination == 1) {
                    tv_area1.setText(Addressbean.getOriginProvince() + Addressbean.getOriginCity());
                    tv_area0.setText(Addressbean.getOriginArea());
                } else {
                    tv_area1.setText(Addressbean.getDestinationProvince() + Addressbean.getDestinationCity());
                    tv_area0.setText(Addressbean.getDestinationArea());
                }
                break;
        }
    }

    /**
     * 识别文字
     */
    public void recognizeAddress(String addressInfo) {
        // Text of three characters or fewer, such as "abc", is rejected locally with a toast and
        // sends no request; "abcd" goes to the server. A null string throws here.
        if (addressInfo.length() <= 3) {
            ToastUtil.showToast("内容过短,无法进行识别");
            return;
        }
        addDisposable(retrofitService.createRs(ShipperApi.class).getAiAddress(addressInfo), new XBaseObserver<XBaseBean<AiAddressBean>>(baseView, false) {
            @Override
            public void onError(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(XBaseBean<AiAddressBean> aiAddressBeanXBaseBean) {
                // Only the result payload reaches the view, so the wrapper's other fields are
                // dropped.
                baseView.showAiAddress(aiAddressBeanXBaseBean.result);
            }
        });
    }
}
