/*
 * Pairs a Boolean tag with a message string; the fields are package-private and reached through
 * plain getters and setters that do no checks.
 */
package com.zenvano.sfshipper.beans.response;

/**
 * 标签消息
 */
public class TagMsg {
    Boolean tag;
    String message;

    public String getMessage() {
        return message;
    }

    public Boolean getTag() {
        return tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTag(Boolean tag) {
        this.tag = tag;
    }
}
