/*
 * Wide public-field record for wallet entries: transactions, withdrawals, balances and income
 * source, with amounts held as long values.
 */
package com.zenvano.sfshipper.beans.response;

public class WalletInfo {
    public int type;
    public String orderNo;
    public String transId;
    public long amount;
    public long totalAmount;
    public String tradeTime;
    public String createTime;//创建时间
    public String status;      //交易状态

    public String title;
    public String time;
    public String openid;
    public int isQuickly;
    public String desc;
    public int    acclogId;//流水ID
    public String operAt;//操作时间
    public String remark;//备注
    public String address;//提现银行卡号
    public String serialNo; //交易流水号
    public Boolean isPayPassword;
    public String cashOutDesc;
    public String des;
    public String cashOutSingle;
    public long frozenAmount;//冻结金额
    public long cashOutAmount;//提现金额（元）
    public long singleAmount;//单笔金额（元）

    public String businessName;//业务名称
    public String businessType;//业务类型
    public long all;
    public long company;
    public String source;//收入来源

    /**
     * Sets only the two business fields; all others keep their defaults (null or 0). Because this
     * constructor is declared, the class has no no-argument constructor.
     */
    public WalletInfo(String businessName, String businessType) {
        this.businessName = businessName;
        this.businessType = businessType;
    }
}
