/*
 * Plain holder of description texts, ratios and amounts for order taking, read and written through
 * public fields with no logic.
 */
package com.zenvano.sfshipper.beans.response;

/**
 * 抢单描述说明
 */
public class DescriptionInfo {
    public String paymentPass;
    public String paymentNoPass;
    public String rewardTitle;   //赏单介绍-标题
    public String rewardDescription;   //赏单介绍-详细说明
    /**
     * The numeric settings use Float wrappers, so each stays null rather than 0 when no value was
     * set.
     */
    public Float oilRatio;   //油费补贴
    public Float receiptRatio;   //回单费
    public Float deliveryAmount;   //送货费
    public String specialCopywriting;   //专线运输特殊文案
    public String specialPrompt; //专线运输注意事项
    public String noNeedCopywriting; //专线运输无需回单文案
    public String noNeedPrompt; //专线运输无需回单注意事项
    public String certification; //证件上传规则说明
    public Float deliveryDeposit; //送货押金配置
    public String specialCopywritingToPublic; //专线运输特殊文案
    public String specialCopywritingToBusiness; //专线运输特殊文案
    public String deliveryPhone;
    public String deliveryOverrun;

}
