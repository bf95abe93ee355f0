/*
 * Adds getters for six payment fields declared in Pay and keeps no state of its own.
 */
package com.zenvano.sfshipper.beans.response;

/**
 * 微信预支付信息
 */
public class OrderPay extends Pay {

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
