package com.jalderix.socket.utils;

import com.jalderix.socket.client.SocketConfig;

/**
 * Log output of the socket sdk, shown only while SocketConfig debug is on. Plain stdout, so the
 * server side runs on a bare JVM too.
 */
public final class SocketSdkUtils {

    public static void log(String msg) {
        if (SocketConfig.instance().isDebug()) {
            System.out.println("SocketSdk: " + msg);
        }
    }

    private SocketSdkUtils() {
    }
}
