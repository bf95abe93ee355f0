/*
 * Starts a WeChat Pay request from the order data in WXPayInfoImpli and keeps the callback until
 * WXPayEntryActivity reports the result. pay checks that WeChat is installed and new enough for
 * payment, registers the order's app id, copies every field into a PayReq and sends it. The
 * callback is parked on the shared instance from getInstance and taken out once by takeCallback.
 */
package com.zenvano.sfshipper.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvano.sfshipper.util.easypay.base.IPayStrategy;
import com.zenvano.sfshipper.util.easypay.callback.IPayCallback;

/**
 * 微信支付策略：未安装微信或版本不支持支付时直接回调 failed
 */
public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    private static WXPay mWXPay;
    private IPayCallback mPayCallback;//等待微信支付结果的 callback

    public static WXPay getInstance() {
        if (mWXPay == null) {
            mWXPay = new WXPay();
        }
        return mWXPay;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, IPayCallback payCallback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), payInfo.getAppid());
        // Either check failing ends here with ERR_UNSUPPORT; payCallback is used without a null
        // check, so callers must pass one.
        if (!api.isWXAppInstalled() || api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            payCallback.failed(BaseResp.ErrCode.ERR_UNSUPPORT, "未安装微信或微信版本过低");
            return;
        }
        api.registerApp(payInfo.getAppid());
        PayReq req = new PayReq();
        req.appId = payInfo.getAppid();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayId();
        req.packageValue = payInfo.getPackageValue();
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimestamp();
        req.sign = payInfo.getSign();
        // Stored before sending, since the result comes back later through WXPayEntryActivity;
        // cleared again if the SDK refuses the request.
        mPayCallback = payCallback;
        if (!api.sendReq(req)) {
            mPayCallback = null;
            payCallback.failed(BaseResp.ErrCode.ERR_SENT_FAILED, "支付请求发送失败");
        }
    }

    /**
     * 取出等待微信支付结果的 callback（WXPayEntryActivity 收到结果时调用），只取一次
     */
    public IPayCallback takeCallback() {
        IPayCallback callback = mPayCallback;
        mPayCallback = null;
        return callback;
    }
}
