/*
 * Public mutable fields only; callers set them directly.
 */
package com.zenvano.sfshipper.beans.model;

/**
 * 消息列表请求
 */
public class PushBeanResp {
    public String platId;
    public String lastKey;
    public String msgId;
}
