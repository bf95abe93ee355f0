/*
 * Static entry points that pass a pay or entry request straight to the strategy the caller
 * supplies, so the strategy object alone decides which channel runs. The generic T makes the info
 * type match the type that strategy accepts.
 */
package com.zenvano.sfshipper.util.easypay;

import android.app.Activity;

import com.zenvano.sfshipper.util.easypay.base.IEntryStrategy;
import com.zenvano.sfshipper.util.easypay.base.IPayInfo;
import com.zenvano.sfshipper.util.easypay.base.IPayStrategy;
import com.zenvano.sfshipper.util.easypay.callback.IEntryCallback;
import com.zenvano.sfshipper.util.easypay.callback.IPayCallback;

/**
 * EasyPay 支付库，
 */

public class EasyPay {
    public static <T extends IPayInfo> void pay(IPayStrategy<T> iPayStrategy, Activity activity, T iPayInfo, IPayCallback iPayCallback) {
        iPayStrategy.pay(activity, iPayInfo, iPayCallback);
    };

    public static <T extends IPayInfo> void entry(IEntryStrategy<T> iEntryStrategy, Activity activity, T iPayInfo, IEntryCallback iEntryCallback) {
        iEntryStrategy.entry(activity, iPayInfo, iEntryCallback);
    }

}
