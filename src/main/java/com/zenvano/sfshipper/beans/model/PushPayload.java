/*
 * Wraps a single notification; getNotification() returns null until one is set.
 */
package com.zenvano.sfshipper.beans.model;

/**
 * 消息内容
 */
public class PushPayload {
    PushNotification notification;

    public PushNotification getNotification() {
        return notification;
    }
}
