/*
 * Listener base with empty connect success, failure and loss hooks.
 */
package com.jalderix.socket.client;

public abstract class ConnectionLifecycleListener {

    public void onConnectSuccess() {}


    public void onConnectFailure() {}


    public void onConnectLost(boolean needReconnect) {}

}
