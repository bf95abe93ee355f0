/*
 * Base RxJava observer that links a request to an XBaseView. If asked, it shows loading when
 * subscribed and hides it on completion or error. Each item goes to onSuccess. Any failure becomes
 * an XBaseException with a user-facing message, which goes to onError(String) and then
 * onError(XBaseBean); server errors that arrive as XBaseException also reach the view's
 * onErrorCode.
 */
package com.zenvano.sfshipper.base;

import com.google.gson.JsonParseException;
import com.zenvano.sfshipper.util.LogUtil;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class XBaseObserver<T> extends DisposableObserver<T> {
    protected XBaseView view;
    //是否显示加载框
    private boolean isShowDialog;

    //不传时默认不显示加载框
    protected XBaseObserver(XBaseView view) {
        this.view = view;
    }

    protected XBaseObserver(XBaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }
    @Override
    protected void onStart() {
        // Runs on subscribe, before any item arrives.
        if (view != null) {
            if (isShowDialog) {
                view.showLoading();
            }
        }
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            if (isShowDialog) {
                view.hideLoading();
            }
        }
        // Branches are tried top to bottom and the first match wins: a SocketTimeoutException is
        // also an InterruptedIOException but is excluded there so it reaches "请求超时", and
        // ConnectException and NoRouteToHostException, both SocketException subtypes, are caught
        // before the generic SocketException branch.
        XBaseException error = null;
        if (e != null) {
            if (e instanceof XBaseException) {
                error = (XBaseException) e;
                // 服务器返回的错误码
                if (view != null) {
                    // Execution falls through to the onError calls below. Without a view,
                    // onError(String) runs here and is skipped below.
                    view.onErrorCode(new XBaseBean(error.getErrorCode(), error.getErrorMsg()));
                } else {
                    onError(error.getErrorMsg()); // 服务器返回的错误信息
                }
            } else if (e instanceof HttpException) {
                // Retrofit raises this for non-2xx HTTP responses.
                error = new XBaseException("网络问题", e);

            } else if (e instanceof ConnectException
                    || e instanceof UnknownHostException) {
                error = new XBaseException("请检查网络", e);
            } else if (e instanceof InterruptedIOException && !(e instanceof SocketTimeoutException)) {
                error = new XBaseException("连接超时", e);
            } else if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                LogUtil.e("json bug ===" + e.getMessage());
                error = new XBaseException("解析数据失败", e);
            } else if (e instanceof SocketTimeoutException) {
                error = new XBaseException("请求超时", e);
            } else if (e instanceof NoRouteToHostException) {
                error = new XBaseException("关闭VPN或切换网络环境", e);
            } else if (e instanceof SSLHandshakeException) {
                error = new XBaseException("手机系统时间错误", e);
            } else if (e instanceof SocketException) {
                error = new XBaseException("通信错误", e);
            } else {
                error = new XBaseException("未知错误", e);
            }
        } else {
            // A null throwable still yields a message so the handlers below can run.
            error = new XBaseException("未知错误");
        }

        //页面的错误显示
        if (!(e instanceof XBaseException) || view != null) {
            onError(error.getErrorMsg());
        }

        // Every path ends here; the default onError(XBaseBean) does nothing unless a subclass
        // overrides it.
        XBaseBean baseBean = new XBaseBean(error.getErrorCode(), error.getErrorMsg());
        //页面的错误显示
        onError(baseBean);
    }

    @Override
    public void onComplete() {
        // onError hides loading as well, because Rx calls only one of onComplete and onError.
        if (view != null) {
            if (isShowDialog) {
                view.hideLoading();
            }
        }
    }


    //请求成功
    public abstract void onSuccess(T data);

    //请求失败
    public void onError(XBaseBean baseBean) {
    }

    public abstract void onError(String msg);
}
