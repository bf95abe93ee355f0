package com.zenvano.sfshipper.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.easypay.callback.IPayCallback;

/**
 * 微信支付的结果页：微信处理完 WXPay 的支付请求后打开这里，结果交给该支付的 callback
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // 先关掉自己，callback 里打开的页面由发起支付的页面打开（ActivityUtil 取当前页）
        ActivityUtil.finishActivity(this);
        // 只读微信带回的结果，不需要 appId
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        IPayCallback callback = WXPay.getInstance().takeCallback();
        if (callback == null) {
            return;
        }
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            callback.success();
        } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            callback.cancel();
        } else {
            callback.failed(baseResp.errCode, baseResp.errStr);
        }
    }
}
