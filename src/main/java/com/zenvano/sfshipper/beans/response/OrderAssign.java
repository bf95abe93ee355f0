/*
 * Serializable message with title, text and type strings plus an Extra holding order id, order
 * number and two Boolean flags.
 */
package com.zenvano.sfshipper.beans.response;

import java.io.Serializable;

public class OrderAssign  implements Serializable {

    public String isPersistent;
    public String title;
    public String message;
    public String id;
    public String type;
    public String category;

    public Extra extra;

    /**
     * Inner (non-static) class, so each Extra needs an enclosing OrderAssign instance.
     */
    public class Extra implements Serializable {
        //是否接单
        public Boolean isAccept;
        //是否超过装货时间
        public Boolean isGtLoadTime;
        //订单ID
        public String orderId;
        //订单编号
        public String orderNo;
    }

}
