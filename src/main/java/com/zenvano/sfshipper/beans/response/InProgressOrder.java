/*
 * Holds one page of orders in progress: two counts plus a list of OrderStatus entries, all in
 * public fields.
 */
package com.zenvano.sfshipper.beans.response;

import java.util.List;

/**
 * 进行中订单
 */
public class InProgressOrder {
    public int size;
    public int total;
    public List<OrderStatus> list;
    /**
     * Static nested type, so entries can be created without an InProgressOrder instance.
     */
    public static class OrderStatus{
        public String orderNo;
        public String originAddr;
        public String originCity;
        public String destinationCity;
        public String destinationAddr;
        public String distance;
        public String planArriveDate;
        public String planLoadDate;
        public String createTime;
        public String deliveryType;
        public int status;
    }
}
