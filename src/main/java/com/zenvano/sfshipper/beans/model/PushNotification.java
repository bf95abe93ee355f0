/*
 * Notification content with a category number and optional Extra details. An absent category stays
 * 0, which none of the listed categories use, so a switch over 1 to 4 matches nothing.
 */
package com.zenvano.sfshipper.beans.model;

/**
 * 通知: category 1 订单 2 账户 3 服务 4 活动
 */
public class PushNotification {
    String title;
    String body;
    int category;
    Extra extra;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public int getCategory() {
        return category;
    }

    public Extra getExtra() {
        return extra;
    }

    /**
     * Extra is null when absent, and each of its fields may be null too.
     */
    public static class Extra {
        String orderNo;
        String jumpInterface;
        String serialNo;

        public String getOrderNo() {
            return orderNo;
        }

        public String getJumpInterface() {
            return jumpInterface;
        }

        public String getSerialNo() {
            return serialNo;
        }
    }
}
