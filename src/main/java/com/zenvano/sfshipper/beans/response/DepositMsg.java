/*
 * Plain holder of public string fields for deposit, refund and guarantee rule texts, with no
 * logic.
 */
package com.zenvano.sfshipper.beans.response;

/**
 * 押金说明
 */
public class DepositMsg {
    //发货押金规则
    public String oneOfDeposit;
    public String twoOfRefund;
    public String twoOfNoRefund;
    public String threeOfRefund;
    public String threeOfNoRefund;
    //担保规则
    public String GuaranteeRules;
    public String GuaranteeRulesUrl;
}
