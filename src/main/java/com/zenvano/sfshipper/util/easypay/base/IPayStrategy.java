/*
 * Contract for one payment channel: start a payment from an Activity with info of type T and
 * report the outcome to the callback.
 */
package com.zenvano.sfshipper.util.easypay.base;

import android.app.Activity;

import com.zenvano.sfshipper.util.easypay.callback.IPayCallback;

/**
 * 支付策略
 *
 */

public interface IPayStrategy<T extends IPayInfo> {

    void pay(Activity activity, T iPayInfo, IPayCallback payCallback);
}
