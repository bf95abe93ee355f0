/*
 * Fetches address lists through ShipperApi and hands each result to the view through
 * onAddressDataLoaded with an integer tag naming the source: 1 provinces, 2 cities, 3 area codes,
 * 4 first search, 5 detail search, 6 history. Each method builds the service with
 * retrofitService.createRs and subscribes through addDisposable from XBasePresenter. The first
 * four loaders do nothing on error, so the view gets no callback. deleteHistory, loadTowns and
 * loadVillages show the error text as a toast.
 */
package com.zenvano.sfshipper.module.address.search;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.sortlist.CharacterParser;

import java.util.List;

import unnamed.AddressSearchView;
import unnamed.ShipperApi;

public class AddressSearchPresenter extends XBasePresenter<AddressSearchView> {

    CharacterParser characterParser = CharacterParser.getInstance();

    public AddressSearchPresenter(AddressSearchView baseView) {
        super(baseView);
    }

    /**
     * Calls findAreaCode with the given adcode and delivers the list with tag 3.
     */
    void loadDistricts(String adcode) {
        ShipperApi service = retrofitService.createRs(ShipperApi.class);
        addDisposable(service.findAreaCode(adcode), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> response) {
                baseView.onAddressDataLoaded(response,3);
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Calls findCityCode with the adcode and delivers the list with tag 2.
     */
    void loadCities(String adcode) {
        ShipperApi service = retrofitService.createRs(ShipperApi.class);
        addDisposable(service.findCityCode(adcode), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> response) {
                baseView.onAddressDataLoaded(response,2);
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Takes no argument; calls findProvinceCode and delivers the list with tag 1.
     */
    void loadProvinces() {
        ShipperApi service = retrofitService.createRs(ShipperApi.class);
        addDisposable(service.findProvinceCode(), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> response) {
                baseView.onAddressDataLoaded(response,1);
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Requests getAddressHistory despite the method name, and delivers the result with tag 6.
     */
    void loadCountries() {
        ShipperApi service = retrofitService.createRs(ShipperApi.class);
        addDisposable(service.getAddressHistory(), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> response) {
                baseView.onAddressDataLoaded(response,6);
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * On success, type "0" removes the single row at position from adapter, and any other type
     * hides the whole layout. For example, type "0" with position 2 calls adapter.remove(2).
     * position is read only when the response arrives, so it must still match the adapter's row at
     * that moment.
     */
    void deleteHistory(String type, String addressId, int position, BaseQuickAdapter adapter, LinearLayout layout){
        ShipperApi service = retrofitService.createRs(ShipperApi.class);
        addDisposable(service.clearAddressHistory(type,addressId), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> response) {
                // type is compared by calling equals on it, so a null type throws inside
                // onSuccess.
                if (type.equals("0")){
                    adapter.remove(position);
                }else {
                    layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String s) {
                ToastUtil.showToast(s);
            }
        });
    }

    /**
     * Sends keyword to firstSearch and delivers the list with tag 4; failures show a toast.
     */
    void loadTowns(String keyword){
        ShipperApi service = retrofitService.createRs(ShipperApi.class);
        addDisposable(service.firstSearch(keyword), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> response) {
                baseView.onAddressDataLoaded(response,4);
            }

            @Override
            public void onError(String s) {
                ToastUtil.showToast(s);
            }
        });
    }

    /**
     * Sends keyword to searchDetailAddress and delivers the list with tag 5; failures show a
     * toast.
     */
    void loadVillages(String keyword){
        ShipperApi service = retrofitService.createRs(ShipperApi.class);
        addDisposable(service.searchDetailAddress(keyword), new XBaseObserver<XBaseBean<List<AddressBean>>>(baseView,false) {
            @Override
            public void onSuccess(XBaseBean<List<AddressBean>> response) {
                baseView.onAddressDataLoaded(response,5);
            }

            @Override
            public void onError(String s) {
                ToastUtil.showToast(s);
            }
        });
    }
}
