/*
 * Callbacks a screen gives requests: show and hide loading, and receive server error codes.
 */
package com.zenvano.sfshipper.base;

public interface XBaseView {

    /**
     * 展示加载
     */
    void showLoading();

    /**
     * 取消加载
     */
    void hideLoading();

    /**
     * 错误码处理
     */
    void onErrorCode(XBaseBean baseBean);
}
