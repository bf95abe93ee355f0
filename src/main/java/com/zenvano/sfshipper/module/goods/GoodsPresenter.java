/*
 * Sends the goods screens' requests through ShipperApi and hands the results back to the attached
 * GoodsListView. searchGoods passes a name with "1" and "100" as its paging arguments and gives
 * the returned list to showGoodsList. sendOperation posts an operation bean, shows any error as a
 * toast, and on success finishes the activity that is current at that moment.
 */
package com.zenvano.sfshipper.module.goods;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.request.SendMqttBean;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import unnamed.GoodsListView;
import unnamed.ShipperApi;

public class GoodsPresenter extends XBasePresenter<GoodsListView> {

    GoodsPresenter(GoodsListView view) {
        super(view);
    }

    void searchGoods(String goodsName) {
        // onError does nothing here, so a failed search leaves the list as the activity last
        // cleared it, which is empty.
        addDisposable(retrofitService.createRs(ShipperApi.class).searchGoodsPage(goodsName, "1", "100"), new XBaseObserver<XBaseBean<Goods>>(baseView, false) {
            @Override
            public void onError(String msg) {
            }

            @Override
            public void onSuccess(XBaseBean<Goods> result) {
                baseView.showGoodsList(result.result.list);
            }
        });
    }
    public void  sendOperation(SendMqttBean sendMqttBean){

        addDisposable(retrofitService.createRs(ShipperApi.class).cancelOperation(sendMqttBean), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean result) {
                // This finishes whichever activity ActivityUtil reports as current, not the view
                // itself. The sending screen closes only if it is still in front when the reply
                // arrives.
                ActivityUtil.getCurrentActivity().finish();
            }

        });
    }
}
