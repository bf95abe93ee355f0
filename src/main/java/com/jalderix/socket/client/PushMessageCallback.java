/*
 * Listener for pushed messages, given a numeric type and non-null message text.
 */
package com.jalderix.socket.client;

import androidx.annotation.NonNull;

public interface PushMessageCallback
{
    void onReceive(int type, @NonNull String s);
}
