/*
 * Listener for a payment's outcome: success, cancel, or failure with a code and a nullable
 * message.
 */
package com.zenvano.sfshipper.util.easypay.callback;

import androidx.annotation.Nullable;

/**
 * 支付回调结果
 *
 */

public interface IPayCallback {

    void success();

    void cancel();

    void failed(int code, @Nullable String message);

}
