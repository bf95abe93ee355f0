/*
 * Reuses WXEntryActivity's intent handling for payment results and only replaces onResp, which
 * takes WXPay's waiting callback once.
 */
package com.zenvano.sfshipper.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zenvano.sfshipper.util.easypay.callback.IPayCallback;

/**
 * 微信支付的结果页：微信处理完 WXPay 的支付请求后打开这里，结果交给该支付的 callback（收结果同 WXEntryActivity）
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        IPayCallback callback = WXPay.getInstance().takeCallback();
        if (callback == null) {
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Success carries no data; the payment is only reported as done.
            callback.success();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.failed(baseResp.errCode, baseResp.errStr);
        }
    }
}
