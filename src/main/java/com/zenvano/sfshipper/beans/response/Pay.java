/*
 * Public string fields holding app, merchant, nonce, package, prepay, signature and timestamp
 * values, with no logic.
 */
package com.zenvano.sfshipper.beans.response;

public class Pay {

    public String appId;
    public String mchId;
    public String nonceStr;
    public String pack;
    public String prepayId;
    public String sign;
    public String timestamp;

}
