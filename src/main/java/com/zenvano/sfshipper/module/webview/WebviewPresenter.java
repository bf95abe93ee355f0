/*
 * Adds no behaviour; it only passes the web screen's view to XBasePresenter.
 */
package com.zenvano.sfshipper.module.webview;

import com.zenvano.sfshipper.base.XBasePresenter;

import unnamed.WebviewView;

public class WebviewPresenter extends XBasePresenter<WebviewView> {

    WebviewPresenter(WebviewView baseView) {
        super(baseView);
    }
}
