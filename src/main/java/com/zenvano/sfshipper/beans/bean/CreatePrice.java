package com.zenvano.sfshipper.beans.bean;

import java.io.Serializable;

/**
 * 创建运单 计算运费并询价
 */

public class CreatePrice implements Serializable {

    /**
     * These wrapper types stay null when absent, and unboxing them into boolean or long then
     * throws NullPointerException.
     */
    public Boolean oilCardExceedLimit;//油卡金额是否超出最大限制
    public Boolean receiptAmountExceedLimit;//回款（收款）金额是否超出最大限制
    /**
     * Its note says this is required when isReceipt is "Y"; this class does not enforce that.
     */
    public String isReceiptAmount; //是否收款   当isReceipt=Y时为必填项
    public String payerWay;//支付方式：A透支，Z自有资金，F银行融资，S回款
    public String payerType;//联系人类型
    public String payType;//支付类型:W:微信支付，N:欠款,B:余额支付',
    public String oilCardAmount;//油料金额
    public String prepayAmount;//预付款
    public String price;//含税费用运费
    public String totalPrice; //订单价格
    public Long taxFee;
    public Long payPrice;
    public String deposit;//押金
    public String isOil;
    public String isMargin;//是否保证金车
    public String needInvoice;//是否需要发票y:是  n:否
    public String isReceipt;//是否回执单
    public String isPrice;   //是否询价    或价格发布页面
    public String freightHasTax;//运费是否含税 含税-Y；非含税-N *****默认含税
    public String invoiceSource; //发票来源
    public String isRefundDeposit;//是否需要退回押金
    public String haveInvoice; //发票
    public Long arrivalPrice;
    //提交询价信息
    public String quoteCode;
    public String orderNo;
    public String num;
    public String receiptAmount;
    //修改页面
    public String alterState;
    public String otherMsg;
    public String reasonMsg;

}
