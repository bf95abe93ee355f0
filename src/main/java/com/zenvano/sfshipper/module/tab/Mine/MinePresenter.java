/*
 * Loads data for the Mine tab. Each method sends one ShipperApi request built through
 * retrofitService and subscribes an XBaseObserver tied to the MineView, passing the subscription
 * to addDisposable. User profile and wallet results go back to the view through showUserProfile
 * and showWallet. cacheUserInfo instead writes verification flags into SpUtil storage.
 */
package com.zenvano.sfshipper.module.tab.Mine;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import unnamed.MineView;
import unnamed.ShipperApi;

public class MinePresenter extends XBasePresenter<MineView> {
    public MinePresenter(MineView baseView) {
        super(baseView);
    }

    /**
     * Only bean.result is handed to the view. On error the view is not updated and no message is
     * shown.
     */
    public void loadUserInfo(){
        addDisposable(retrofitService.createRs(ShipperApi.class).getUserInfo(), new XBaseObserver<XBaseBean<UserResp>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<UserResp> bean) {
                baseView.showUserProfile(bean.result);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void loadWallet() {
        // Unlike loadUserInfo, this passes the whole XBaseBean to showWallet and shows errors as a
        // toast.
        addDisposable(retrofitService.createRs(ShipperApi.class).getAccountTotal(), new XBaseObserver<XBaseBean<WalletInfo>>(baseView, false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean<WalletInfo> bean) {
                baseView.showWallet(bean);
            }
        });
    }

    /**
     * Package-private, so only classes in this package can call it. Nothing here reaches the view;
     * the outcome is visible only in SpUtil storage.
     */
    void cacheUserInfo() {
        addDisposable(retrofitService.createRs(ShipperApi.class).judgeIdCardUploaded(), new XBaseObserver<XBaseBean<UserInfo>>(baseView, false) {
            @Override
            public void onSuccess(XBaseBean<UserInfo> bean) {
                // Five fields of bean.result are written under fixed keys. The checks below read
                // those keys back from storage instead of from bean.result.
                SpUtil.setString("activeFlag", bean.result.activeFlag);
                SpUtil.setBoolean("isUpdaload", bean.result.isUpdaload);
                SpUtil.setString("isSpecial", bean.result.isSpecial);
                SpUtil.setString("isEnterprise", bean.result.isEnterprise);
                SpUtil.setInt("registration", bean.result.registrationStatus);
                // If isUpdaload is true and activeFlag is "3" or "2", removeAll clears storage,
                // including the five values just written. For example, isUpdaload true with
                // activeFlag "1" keeps all five values, and isUpdaload false removes nothing
                // whatever activeFlag holds.
                if (SpUtil.getBoolean("isUpdaload")) {
                    if (SpUtil.getString("activeFlag").equals("3")) {
                        SpUtil.removeAll();
                    } else if (SpUtil.getString("activeFlag").equals("2")) {
                        SpUtil.removeAll();
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
