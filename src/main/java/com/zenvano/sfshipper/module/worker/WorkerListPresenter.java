/*
 * Makes the worker-related ShipperApi requests for a WorkView. Each method passes a request and an
 * XBaseObserver to addDisposable, and the observer either hands the result to the view or shows a
 * toast. The list, invite-text and detail loads report back through view callbacks. A successful
 * invite reloads the list, and a successful role change or delete finishes the current activity.
 */
package com.zenvano.sfshipper.module.worker;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.List;

import unnamed.ShipperApi;
import unnamed.WorkView;

public class WorkerListPresenter extends XBasePresenter<WorkView> {

    WorkerListPresenter(WorkView baseView) {
        super(baseView);
    }

    /*添加员工⽂案查询*/
    public void loadCopywriting() {
        // Success hands the invite text to showCopyStr, which opens the invite dialog; failure
        // shows only a toast.
        addDisposable(retrofitService.createRs(ShipperApi.class).getCopywriting(), new XBaseObserver<XBaseBean<CopyStrWorkBean>>(baseView, false) {
            @Override
            public void onError(String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(XBaseBean<CopyStrWorkBean> bean) {
                baseView.showCopyStr(bean.result);
            }
        });
    }

    /*获取员工信息*/
    public void loadWorkerInfo(String userId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getShipperInfo(userId), new XBaseObserver<XBaseBean<WorkListBean>>(baseView, false) {
            @Override
            public void onError(String errMsg) {
                ToastUtil.showToast(errMsg);
                // On failure it finishes whichever activity is current at that moment, not a view
                // held by this presenter.
                ActivityUtil.getCurrentActivity().finish();
            }

            @Override
            public void onSuccess(XBaseBean<WorkListBean> bean) {
                baseView.showWork(bean.result);
            }
        });
    }


    /**
     * WorkerListActivity always passes an empty string as userId.
     */
    public void loadWorkList(String userId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).getShipperList(userId), new XBaseObserver<XBaseBean<List<WorkListBean>>>(baseView, false) {
            @Override
            public void onError(String errMsg) {
                // Null is sent before the toast so the view clears its rows and shows the empty
                // state rather than stale data.
                baseView.showWorkList(null);
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(XBaseBean<List<WorkListBean>> bean) {
                baseView.showWorkList(bean.result);
            }
        });
    }

    public void inviteWorker(String mobile, int roleType) {
        addDisposable(retrofitService.createRs(ShipperApi.class).addShipper(mobile, roleType), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(XBaseBean bean) {
                // After a successful invite the list is reloaded so the view is refreshed without
                // user action.
                loadWorkList("");
                ToastUtil.showToast("邀请短信发送成功");
            }
        });
    }

    public void updateRole(String id, int teamId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).updateShipper(id, teamId), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(XBaseBean bean) {
                // Success closes the activity that is current, and the toast is shown after it
                // starts finishing.
                ActivityUtil.getCurrentActivity().finish();
                ToastUtil.showToast("调整成功");
            }
        });
    }

    public void deleteWorker(String id, String rId) {
        addDisposable(retrofitService.createRs(ShipperApi.class).deleteShipper(id, rId), new XBaseObserver<XBaseBean>(baseView, false) {
            @Override
            public void onError(String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onSuccess(XBaseBean bean) {
                // Same as updateRole: the current activity is finished, so a list screen beneath
                // it reloads in its onResume.
                ActivityUtil.getCurrentActivity().finish();
                ToastUtil.showToast("删除成功");
            }
        });
    }
}
