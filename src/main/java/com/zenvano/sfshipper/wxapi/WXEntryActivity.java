/*
 * Receives the results WeChat sends back for WXEntry's login and share requests and passes each to
 * the waiting callback. A fresh launch and a relaunch both go through handle, which finishes this
 * screen and lets the SDK parse the intent, and the SDK then calls onResp.
 */
package com.zenvano.sfshipper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.easypay.callback.IEntryCallback;

/**
 * 微信授权登录与分享的结果页：微信处理完 WXEntry 的请求后打开这里，结果交给该请求的 callback
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result for this reused instance.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // 先关掉自己，callback 里打开的页面由发起请求（或支付）的页面打开（ActivityUtil 取当前页）
        ActivityUtil.finishActivity(this);
        // 只读微信带回的结果，不需要 appId
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 授权登录成功时 success 拿到的是授权 code
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // takeCallback empties the slot, so a repeated or late answer finds null and is dropped.
        IEntryCallback callback = WXEntry.getInstance().takeCallback();
        if (callback == null) {
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // A login answer yields its auth code; any other successful answer, such as a share,
            // yields errStr instead.
            callback.success(baseResp instanceof SendAuth.Resp ? ((SendAuth.Resp) baseResp).code : baseResp.errStr);
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.failed(baseResp.errCode, baseResp.errStr);
        }
    }
}
