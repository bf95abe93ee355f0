/*
 * Listener for an entry flow's outcome: success with a message, cancel, or failure with a code and
 * a possibly null message.
 */
package com.zenvano.sfshipper.util.easypay.callback;

import androidx.annotation.Nullable;

/**
 * 回调登陆接口
 */

public interface IEntryCallback {
    void success(String message);

    void cancel();

    void failed(int code, @Nullable String message);
}
