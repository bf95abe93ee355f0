/*
 * Describes an order operation by message id and type, with cancel reason and load date and time
 * before and after a change.
 */
package com.zenvano.sfshipper.beans.request;

public class SendMqttBean {
    public String cancelReason;
    public String messageId;
    public String operationType;
    public String orderNo;
    public String planLoadDate;//修改后装货日期
    public String planLoadDateBef;//修改前装货日期
    public String planLoadTime;//修改后装货时间
    public String planLoadTimeBef;//修改前装货时间
}
