/*
 * Sends WeChat login and share requests through the open SDK and holds the callback of the request
 * still waiting for WeChat's answer. entry and share both go through send, which checks that
 * WeChat is installed, registers the app id and stores the callback before sending.
 * WXEntryActivity later takes the callback out with takeCallback when WeChat returns, so a newer
 * request replaces an older waiting one.
 */
package com.zenvano.sfshipper.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvano.sfshipper.util.easypay.base.IEntryStrategy;
import com.zenvano.sfshipper.util.easypay.callback.IEntryCallback;

/**
 * 微信授权登录与分享：未安装微信时回调 failed（分享的回调可为 null）
 */
public class WXEntry implements IEntryStrategy<WXPayInfoImpli> {
    private static final String APP_ID = "YOUR_WX_APPID";
    private static WXEntry mWXEntry;
    private IEntryCallback mCallback;//等待微信回调的请求的 callback

    /**
     * Lazily created shared instance; the waiting callback lives on it, so senders and
     * WXEntryActivity must use this same object.
     */
    public static WXEntry getInstance() {
        if (mWXEntry == null) {
            mWXEntry = new WXEntry();
        }
        return mWXEntry;
    }

    @Override
    public void entry(Activity activity, WXPayInfoImpli iPayInfo, IEntryCallback iEntryCallback) {
        // Asks for the snsapi_userinfo scope; on success WXEntryActivity hands the returned auth
        // code to the callback.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        send(activity, req, iEntryCallback);
    }

    @Override
    public void share(Activity activity, SendMessageToWX.Req req, IEntryCallback iEntryCallback) {
        send(activity, req, iEntryCallback);
    }

    private void send(Activity activity, BaseReq req, IEntryCallback callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), APP_ID);
        if (!api.isWXAppInstalled()) {
            if (callback != null) {
                callback.failed(BaseResp.ErrCode.ERR_UNSUPPORT, "您还未安装微信客户端");
            }
            return;
        }
        api.registerApp(APP_ID);
        // The callback is stored before sendReq because the answer arrives later through
        // WXEntryActivity; if sending fails it is cleared and failed is called at once.
        mCallback = callback;
        if (!api.sendReq(req) && callback != null) {
            mCallback = null;
            callback.failed(BaseResp.ErrCode.ERR_SENT_FAILED, "请求发送失败");
        }
    }

    /**
     * 取出等待微信回调的 callback（WXEntryActivity 收到微信的结果时调用），只取一次
     */
    public IEntryCallback takeCallback() {
        IEntryCallback callback = mCallback;
        mCallback = null;
        return callback;
    }
}
