/*
 * Contract for strategies that start an entry flow from an Activity and send a share request. Both
 * report back through IEntryCallback.
 */
package com.zenvano.sfshipper.util.easypay.base;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenvano.sfshipper.util.easypay.callback.IEntryCallback;

/**
 * 支付入口策略
 *
 */

public interface IEntryStrategy<T extends IPayInfo> {

    void entry(Activity activity, T iPayInfo, IEntryCallback iEntryCallback);

    void share(Activity activity, SendMessageToWX.Req req, IEntryCallback iEntryCallback);
}
