/*
 * Holds invoice delivery and billing data as public fields: receiver name, phone and address,
 * company name and tax number, document image URLs, and logistics tracking.
 */
package com.zenvano.sfshipper.beans.request;

import java.io.Serializable;

public class AddressInvoiceBean implements Serializable {
    public String receiverAddress;   //收件人地址
    public String receiverCity;      //收件人城市
    public String receiverArea;      //收件人区县
    public String receiverPhone;     //收件人手机
    public String receiverProvince;  //收件人省份
    public String receiverName;      //收件人姓名
    public String companyTaxNumber;  //公司税号
    public String adcode;            //行政区编码
    /**
     * amount starts at 0L, so an unset amount reads as zero; saveToCommonAddress is a Boolean and
     * reads as null until set.
     */
    public Long amount =0L;                 //金额
    public String logisticsNo;       //物流单号
    public String state;             //发票状态
    public Boolean saveToCommonAddress;
    public String id;
    public String logisticsName;
    public String orderNo;
    public String idCardPositiveUrl; //法人身份证正面
    public String idCardNegativeUrl; //法人身份证反面
    public String companyName;      //公司名称
    public String businessLicense;  //营业执照
}
