package com.zenvano.sfshipper.beans.response;

/**
 * 开票信息——实体类
 */
public class InvoiceMsg {

    /**
     * isInvoice holds "0" or "1" as text, so compare it as a string, not as a number. All amounts
     * and rates below are strings too.
     */
    public String isInvoice;//是否进行增值税发票操作 0：否；1：是

    public String invoiceMessage; //开票注意事项

    public String name; //发票抬头名称

    public String creditCode;//纳税人识别号

    public String company_name;//公司名称

    public String payee_name;//收款人姓名

    public String bank_name;//开户银行及账号

    public String RemittancesName;//汇款单位

    public String RemittancesOpenBank;//开户银行

    public String RemittancesAccount;//汇款账号

    public String vatRate;//增值税税率

    public String nn_card;//增值税普通发票金额:运输费

    public String ne_card;//增值税普通发票金额:运输押金

    public String ne_card_nbsp;//增值税普通发票金额:运输押金占比%

    public String note;     //备注：

    public String invoiceUrl;//样票路径
}
