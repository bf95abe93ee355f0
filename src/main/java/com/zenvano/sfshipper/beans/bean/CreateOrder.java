/*
 * Data holder for creating a waybill, carrying the route ends, goods, vehicle requirements,
 * loading window, pricing, payment, invoice and supplier-contract fields. It has no logic: each
 * getter returns its field and each setter assigns it with no check, so null, empty or malformed
 * strings pass through unchanged. Many fields are public, so callers can read and write them
 * directly as well as through the accessors, and both paths touch the same field. Nested data sits
 * in goodsInfo, SendToReceive, the nested vehicleReq and lists of Goods.Bean, all held by
 * reference.
 */
package com.zenvano.sfshipper.beans.bean;

import com.zenvano.sfshipper.beans.model.ServiceContentResp;
import com.zenvano.sfshipper.beans.model.bindContract;
import com.zenvano.sfshipper.beans.response.Goods;

import java.util.List;

/**
 * 创建运单
 */

public class CreateOrder {
    private String lineId;//装车单
    /**
     * A primitive int reads 0 until it is set, which matches the non-supplier case in the note, so
     * a supplier submission has to set 1 explicitly.
     */
    public int bindSupplyContractIsModify;//供应商提交订单这个字段为1，其他的都是0
    private String distance;//距离
    /**
     * The field reuses its type's name, goodsInfo; Java keeps type names and variable names apart,
     * so this declaration and the accessors below compile as written.
     */
    private goodsInfo goodsInfo;//货物信息
    /**
     * Holds the nested vehicleReq type, which the accessors below spell as CreateOrder.vehicleReq.
     */
    private vehicleReq vehicleRequirementsInfo;//车辆要求
    private String quoteCode;//询价code

    /**
     * The type codes are kept as text, and nothing here checks the value against the listed set,
     * so an unlisted code is stored as given.
     */
    private String orderType;//订单类型 1:平台转单2:以单找货3:以货补车-原计重4:以货补车-按车5:以货补车-资源封装
    private String orderNo;
    /**
     * The load time is split into a date string and a time string, with the Bef pair below as the
     * upper limit of the window; this class neither combines nor compares them.
     */
    private String planLoadDate;//预计装货时间-日期
    private String planLoadTime;//预计装货时间-时间
    private String planLoadDateBef;//预计装货时间-日期（上限）
    private String planLoadTimeBef;//预计装货时间-时间（上限）
    private String planArriveTime;//预计到货时间
    private SendToReceive senderAddress;//发货人信息
    private SendToReceive receiverAddress;//接货人信息

    public String loadTimes;//可装车次
    public String isWlhyLimit;//是否物流货源押车
    public String isPrice;//是否询价  还是编辑“价格发布”页面
    private String channel;//默认0 平台转单（创建运单）
    /**
     * payerType names who pays, while payerWay and payType each hold a payment-method code in
     * separate fields.
     */
    public String payerType;//联系人类型:1发货人,2接货人,3第三方,10其它',
    public String payerWay;//支付方式：A透支，Z自有资金，F银行融资，S回款
    private String payType;    //支付方式
    /**
     * Amounts such as this deposit, the oil card sum and the price are kept as strings, so
     * formatting and parsing are left to the code that uses them.
     */
    public String deposit;//押金
    public String isMargin;//是否保证金车
    private String receiptAmount;//回款金额
    public String isOil;//是否油卡
    public String oilCardAmount;//油料金额
    public String isRefundDeposit;//是否退回押金
    public String specifiedDriverPhone;//指定本车司机
    public String deliveryType;//指定本车配送方式
    public String isXhZp;//卸货过磅
    public String isZhZp;//装货过磅
    private String price;//含税费用运费
    private String isQuickly;//是否是快速询价  编辑模板页面
    private String freightHasTax;//运费是否含税 含税-Y；非含税-N *****默认含税
    public String isReceipt;//是否回执单
    public String orderContactName;         //下单联系人
    public String orderContactPhone;         //下单联系人电话
    public String remark;                    //需求要求说明
    public String invoiceSource; //发票来源
    public String haveInvoice; //发票
    /**
     * This field is public and has no getter or setter here, so it is reached only through the
     * field itself.
     */
    public ServiceContentResp serviceRequirements;//供应商 增值服务的三个数据类型

    public String expedited;//支援车

    public String batchNumber;//供应商订单列表使用
    /**
     * The list is kept by reference, so the setter and getter pass the same object, and changes a
     * caller makes after setting it are seen by later readers.
     */
    public List<bindContract> bindContractList;//供应商绑定的合同
    /**
     * A primitive int reads 0 until it is set, a value outside the 1 and 2 codes in the note.
     */
    public int showBindSupplyContract;//创建时供应商是否绑定合同 1是成功 2是认证未成功


    //车辆要求信息
    public static class vehicleReq {
        public String carHangOther;
        public List<Goods.Bean> tcarLengthList;
        public List<Goods.Bean> tcarGooseneckTypeList;
        public List<Goods.Bean> roadConditionList;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public List<bindContract> getBindContractList() {
        return bindContractList;
    }

    public int getBindSupplyContractIsModify() {
        return bindSupplyContractIsModify;
    }

    /**
     * Returns carAccessories, which is declared just below; Java lets a method use a field
     * declared later in the class.
     */
    public List<Goods.Bean> getCarAccessories() {
        return carAccessories;
    }

    public List<Goods.Bean> carAccessories;//车辆附件


    public String getChannel() {
        return channel;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDistance() {
        return distance;
    }

    public String getExpedited() {
        return expedited;
    }

    public String getFreightHasTax() {
        return freightHasTax;
    }

    public goodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public String getHaveInvoice() {
        return haveInvoice;
    }

    public String getInvoiceSource() {
        return invoiceSource;
    }

    public String getIsMargin() {
        return isMargin;
    }

    public String getIsOil() {
        return isOil;
    }

    public String getIsPrice() {
        return isPrice;
    }

    public String getIsQuickly() {
        return isQuickly;
    }

    public String getIsReceipt() {
        return isReceipt;
    }

    public String getIsRefundDeposit() {
        return isRefundDeposit;
    }

    public String getIsWlhyLimit() {
        return isWlhyLimit;
    }

    public String getIsXhZp() {
        return isXhZp;
    }

    public String getIsZhZp() {
        return isZhZp;
    }

    public String getLineId() {
        return lineId;
    }

    public String getLoadTimes() {
        return loadTimes;
    }

    /**
     * Returns num, which is declared further down next to vehicleType; it is private and has no
     * note, and within this class only getNum and setNum touch it.
     */
    public String getNum() {
        return num;
    }

    public String getOilCardAmount() {
        return oilCardAmount;
    }

    public String getOrderContactName() {
        return orderContactName;
    }

    public String getOrderContactPhone() {
        return orderContactPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayerType() {
        return payerType;
    }

    public String getPayerWay() {
        return payerWay;
    }

    public String getPlanArriveTime() {
        return planArriveTime;
    }

    public String getPlanLoadDate() {
        return planLoadDate;
    }

    public String getPlanLoadDateBef() {
        return planLoadDateBef;
    }

    public String getPlanLoadTime() {
        return planLoadTime;
    }

    public String getPlanLoadTimeBef() {
        return planLoadTimeBef;
    }

    public String getPrice() {
        return price;
    }

    public String getQuoteCode() {
        return quoteCode;
    }

    public String getReceiptAmount() {
        return receiptAmount;
    }

    public SendToReceive getReceiverAddress() {
        return receiverAddress;
    }

    public String getRemark() {
        return remark;
    }

    public SendToReceive getSenderAddress() {
        return senderAddress;
    }

    public int getShowBindSupplyContract() {
        return showBindSupplyContract;
    }

    public String getSpecifiedDriverPhone() {
        return specifiedDriverPhone;
    }

    /**
     * Returns the same vehicleReq object that was set, not a copy, so edits to its public lists
     * change this order's data.
     */
    public CreateOrder.vehicleReq getVehicleRequirementsInfo() {
        return vehicleRequirementsInfo;
    }

    public List<Goods.Bean> getVehicleType() {
        return vehicleType;
    }

    /**
     * A public list of vehicle types, declared after the getter that returns it; like
     * carAccessories, it can also be reached directly.
     */
    public List<Goods.Bean> vehicleType;//车辆类型
    private String num;

    /**
     * Each setter assigns its argument as given, with no null or format check, and returns void,
     * so setter calls cannot be chained.
     */
    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setBindContractList(List<bindContract> bindContractList) {
        this.bindContractList = bindContractList;
    }

    public void setBindSupplyContractIsModify(int bindSupplyContractIsModify) {
        this.bindSupplyContractIsModify = bindSupplyContractIsModify;
    }

    public void setCarAccessories(List<Goods.Bean> carAccessories) {
        this.carAccessories = carAccessories;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setExpedited(String expedited) {
        this.expedited = expedited;
    }

    public void setFreightHasTax(String freightHasTax) {
        this.freightHasTax = freightHasTax;
    }

    /**
     * Stores the goodsInfo reference itself, so later changes made through that object's own
     * setters show up here.
     */
    public void setGoodsInfo(goodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setHaveInvoice(String haveInvoice) {
        this.haveInvoice = haveInvoice;
    }

    public void setInvoiceSource(String invoiceSource) {
        this.invoiceSource = invoiceSource;
    }

    public void setIsMargin(String isMargin) {
        this.isMargin = isMargin;
    }

    public void setIsOil(String isOil) {
        this.isOil = isOil;
    }

    public void setIsPrice(String isPrice) {
        this.isPrice = isPrice;
    }

    public void setIsQuickly(String isQuickly) {
        this.isQuickly = isQuickly;
    }

    public void setIsReceipt(String isReceipt) {
        this.isReceipt = isReceipt;
    }

    public void setIsRefundDeposit(String isRefundDeposit) {
        this.isRefundDeposit = isRefundDeposit;
    }

    public void setIsWlhyLimit(String isWlhyLimit) {
        this.isWlhyLimit = isWlhyLimit;
    }

    public void setIsXhZp(String isXhZp) {
        this.isXhZp = isXhZp;
    }

    public void setIsZhZp(String isZhZp) {
        this.isZhZp = isZhZp;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setLoadTimes(String loadTimes) {
        this.loadTimes = loadTimes;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setOilCardAmount(String oilCardAmount) {
        this.oilCardAmount = oilCardAmount;
    }

    public void setOrderContactName(String orderContactName) {
        this.orderContactName = orderContactName;
    }

    public void setOrderContactPhone(String orderContactPhone) {
        this.orderContactPhone = orderContactPhone;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayerType(String payerType) {
        this.payerType = payerType;
    }

    public void setPayerWay(String payerWay) {
        this.payerWay = payerWay;
    }

    public void setPlanArriveTime(String planArriveTime) {
        this.planArriveTime = planArriveTime;
    }

    public void setPlanLoadDate(String planLoadDate) {
        this.planLoadDate = planLoadDate;
    }

    public void setPlanLoadDateBef(String planLoadDateBef) {
        this.planLoadDateBef = planLoadDateBef;
    }

    public void setPlanLoadTime(String planLoadTime) {
        this.planLoadTime = planLoadTime;
    }

    public void setPlanLoadTimeBef(String planLoadTimeBef) {
        this.planLoadTimeBef = planLoadTimeBef;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuoteCode(String quoteCode) {
        this.quoteCode = quoteCode;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    /**
     * Sender and receiver share the SendToReceive type; which role an object plays depends only on
     * which setter is called.
     */
    public void setReceiverAddress(SendToReceive receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSenderAddress(SendToReceive senderAddress) {
        this.senderAddress = senderAddress;
    }

    public void setShowBindSupplyContract(int showBindSupplyContract) {
        this.showBindSupplyContract = showBindSupplyContract;
    }

    public void setSpecifiedDriverPhone(String specifiedDriverPhone) {
        this.specifiedDriverPhone = specifiedDriverPhone;
    }

    /**
     * Accepts any vehicleReq, including null, and getVehicleRequirementsInfo then returns that
     * same value.
     */
    public void setVehicleRequirementsInfo(CreateOrder.vehicleReq vehicleRequirementsInfo) {
        this.vehicleRequirementsInfo = vehicleRequirementsInfo;
    }

    public void setVehicleType(List<Goods.Bean> vehicleType) {
        this.vehicleType = vehicleType;
    }


}
