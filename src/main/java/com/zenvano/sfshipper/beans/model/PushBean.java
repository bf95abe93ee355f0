/*
 * One page of the message list: lastKey, the unread count and the items, which stay null unless
 * set.
 */
package com.zenvano.sfshipper.beans.model;

import java.util.List;

/**
 * 消息列表
 */
public class PushBean {
    String lastKey;
    int unread;
    List<PushBeanItems> items;

    public String getLastKey() {
        return lastKey;
    }

    public int getUnread() {
        return unread;
    }

    public List<PushBeanItems> getItems() {
        return items;
    }
}
