package com.zenvano.sfshipper.beans.bean;

/**
 *  用户信息
 */

public class UserInfo {

    /**
     * The int flags read 0 when unset, so a missing value looks the same as an explicit "no".
     */
    public int haveUnloadingPhoto;//有卸车照片 0:否 1:是
    public int haveLoadingPhoto;//是否上传过装车图片
    public String activeFlag;
    public String title;
    public String isSpecial;
    public String isChooseRole;
    public String isWlhyLimit;
    public String isEnterprise;
    public int registrationStatus;//注册状态
    public boolean isUpdaload;//是否更新
    public int isUpLoadLegal;//0:无法人信息 1：有法人信息
    public String cardName;
    public String idCardNumber;
    public int haveBank;//是否绑定银行卡，1是有记录，0是无记录
    public int isPaste;//是否补贴，1是是，0是否
    public int haveInvoice;//注册时是否填报了开票信息
    public int haveReceipt;//是否有运输合同固定格式变量上传
}
