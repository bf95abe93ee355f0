/*
 * Asks for a new order price, given as text, with a list of reasons and a free-text note.
 */
package com.zenvano.sfshipper.beans.request;

import com.zenvano.sfshipper.beans.model.ReasonResp;

import java.io.Serializable;
import java.util.List;

public class UpdatePriceReq implements Serializable {
    public String newPrice;
    public String orderNo;
    public String otherMsg;
    public List<ReasonResp>reasonMsg;
}
