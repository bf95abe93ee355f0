/*
 * One message entry. Its content is the payload string inside the nested PushMsg, so getPushMsg()
 * can return null before getPayload() is ever reached.
 */
package com.zenvano.sfshipper.beans.model;

/**
 * 一条消息
 */
public class PushBeanItems {
    String msgId;
    boolean readied;
    String createTime;
    PushMsg pushMsg;

    public String getMsgId() {
        return msgId;
    }

    public boolean getReadied() {
        return readied;
    }

    public String getCreateTime() {
        return createTime;
    }

    public PushMsg getPushMsg() {
        return pushMsg;
    }

    public static class PushMsg {
        String payload;

        public String getPayload() {
            return payload;
        }
    }
}
