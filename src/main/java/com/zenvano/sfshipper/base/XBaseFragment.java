/*
 * Base for fragments built on ImmersionFragment with ButterKnife and a presenter. onCreateView
 * inflates the layout once, keeps it for later view creations, binds views, takes the current
 * activity as context, creates a presenter and calls initView. initData is not called there; it
 * runs through tryLoadData when onHiddenChanged reports the fragment shown, and then cascades into
 * visible child fragments of this type. onDestroyView unbinds views and detaches the presenter.
 */
package com.zenvano.sfshipper.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.components.ImmersionFragment;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.List;

public abstract class XBaseFragment<P extends XBasePresenter> extends ImmersionFragment implements XBaseView {

    protected P presenter;
    /**
     * Kept across view destruction, so a later onCreateView skips inflation and reuses this
     * hierarchy.
     */
    private View rootView;
    private Unbinder unbinder;
    protected Context mContext;

    /**
     * 让可见的子Fragment加载数据
     */
    private void dispatchChildLoadData() {
        // Only visible children load; each child's tryLoadData reaches its own children, so nested
        // levels follow.
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Fragment fragment : list) {
            if (fragment instanceof XBaseFragment && fragment.isVisible()) {
                ((XBaseFragment) fragment).tryLoadData();
            }
        }
    }

    private void tryLoadData() {
        // The parent loads its data before any child does.
        initData();
        dispatchChildLoadData();
    }

    @Override
    public void showLoading() {
        XUtil.showLoading("加载中");
    }

    @Override
    public void hideLoading() {
        XUtil.dismissLoading();
    }

    @Override
    public void onErrorCode(XBaseBean baseBean) {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化的时候去加载布局
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        // Taken from ActivityUtil rather than getActivity(), so it is whichever activity that
        // utility reports at this moment.
        mContext = ActivityUtil.getCurrentActivity();
        // A new presenter is made on each view creation, matching the detach in onDestroyView.
        presenter = createPresenter();
        initView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in every onCreateView, which Android calls before onDestroyView.
        unbinder.unbind();
        //释放P对象与P中V对象，防止内存泄漏
        if (presenter != null) {
            presenter.detachView();
            // Only a request; the VM may not collect anything.
            System.gc();
        }
    }

    //重新显示时加载数据
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires only on show and hide transactions, so this load does not run when
        // the fragment is first added.
        if (!hidden) {
            tryLoadData();
        }
    }

    /**
     * 没有数据提示
     */
    public View showEmptyLayout(int resId, String errMsg) {
        // Uses getActivity(), so it needs the fragment to be attached.
        View errView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null, false);
        ImageView ivError = errView.findViewById(R.id.iv_err);
        TextView tvTip = errView.findViewById(R.id.tv_tip);
        ivError.setImageResource(resId);
        tvTip.setText(errMsg);
        return errView;
    }

    /**
     * 创建view
     */
    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    protected abstract void initView();

    protected abstract void initData();

}
