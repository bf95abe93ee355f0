/*
 * Base for portrait activities that use ButterKnife and a presenter. onCreate fixes the order
 * subclasses rely on: inflate getLayoutId, bind views, createPresenter, then initView and
 * initData, so both hooks see bound views and a presenter. initListener runs on every resume, not
 * once. getResources pins the device's initial display density so layouts keep one scale. The
 * class also handles the loading dialog, Umeng session tracking and detaching the presenter on
 * destroy.
 */
package com.zenvano.sfshipper.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.XUtil;

import java.lang.reflect.Method;

/**
 * 功能　: Activity基类
 */
public abstract class XBaseActivity<P extends XBasePresenter> extends FragmentActivity implements XBaseView {

    public P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //设置竖屏
        }
        //是否禁用截屏
        DisableScreenshots();

        // With a null parent, the layout_* attributes on the layout's root element are not
        // applied; setContentView then fills the window.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(view);
        //绑定黄油刀
        ButterKnife.bind(this);
        presenter = createPresenter();
        //初始化
        initView();
        //初始化数据
        initData();
    }


    /**
     * 通过反射获取系统初始屏幕密度，失败时返回-1
     */
    @SuppressLint("PrivateApi")
    public static int getDefaultDisplayDensity() {
        try {
            // Any failure here, such as a missing class or method or blocked reflection, falls to
            // the catch and gives -1.
            Class wmgClazz = Class.forName("android.view.WindowManagerGlobal");
            Method method = wmgClazz.getMethod("getWindowManagerService");
            method.setAccessible(true);
            // getWindowManagerService is static, so the receiver argument is ignored.
            Object wms = method.invoke(wmgClazz);
            method = wms.getClass().getMethod("getInitialDisplayDensity", int.class);
            method.setAccessible(true);
            return (int) method.invoke(wms, Display.DEFAULT_DISPLAY);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        // Starting from defaults also resets font scale to 1, so the system font size setting has
        // no effect on text.
        configuration.setToDefaults();
        // Runs on every getResources call, reflection included. Example: a 440 dpi device with
        // display size raised to 490 dpi still measures dp at 440; on -1 the density is left as
        // the default.
        int defaultDensity = getDefaultDisplayDensity();
        if (defaultDensity > 0) {
            configuration.densityDpi = defaultDensity;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 是否禁用截屏
     */
    public void DisableScreenshots() {
    }

    //布局
    protected abstract int getLayoutId();

    //创建Presenter
    protected abstract P createPresenter();

    //初始化控件
    protected abstract void initView();

    //初始化监听
    protected void initListener() {
    }

    //初始化数据
    protected abstract void initData();

    @Override
    public void showLoading() {
        // Uses the overload that takes this activity as context.
        XUtil.showLoading(this, "加载中");
    }

    @Override
    public void hideLoading() {
        XUtil.dismissLoading();
    }

    @Override
    public void onErrorCode(XBaseBean baseBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放P对象与P中V对象，防止内存泄漏
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng pairs this call with onResume to time the page session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs after every resume, so listeners are set again when the user returns to the
        // activity.
        initListener();
    }


    /**
     * 没有数据提示
     * @param resId
     * @param errMsg
     * @return
     */
    public View showEmptyLayout(int resId, String errMsg){
        // The view is returned unattached; the caller decides where it goes.
        View errView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null,false);
        ImageView ivError = errView.findViewById(R.id.iv_err);
        TextView tvTip = errView.findViewById(R.id.tv_tip);
        ivError.setImageResource(resId);
        tvTip.setText(errMsg);
        return errView;
    }
}
