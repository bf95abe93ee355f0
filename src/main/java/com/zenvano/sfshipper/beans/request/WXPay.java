/*
 * Holds an order number, an amount as text, and an openId value.
 */
package com.zenvano.sfshipper.beans.request;

import java.io.Serializable;

public class WXPay implements Serializable {
    public String orderNo;
    public String amount;
    public String openId;
}
