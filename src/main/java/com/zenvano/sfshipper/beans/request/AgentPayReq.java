/*
 * Pairs an order number with an amount, both kept as strings.
 */
package com.zenvano.sfshipper.beans.request;

import java.io.Serializable;

public class AgentPayReq implements Serializable {
    public String orderNo;   //订单号
    public String amount;    //金额

}
