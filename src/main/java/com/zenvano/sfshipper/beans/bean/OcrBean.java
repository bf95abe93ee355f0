package com.zenvano.sfshipper.beans.bean;

/**
 * OCR 识别结果
 */
public class OcrBean {
    /**
     * One bean carries ID card, business licence, vehicle licence and driving licence results.
     * Fields for the other document kinds stay null.
     */
    public String sign;
    public String cosUrl;
    public String type;
    public String bizToken;

    //身份证
    public String idCardName;//  身份证姓名
    public String idCardNumber;// 身份证号
    public String dayOfBirth;// 生日
    public String gender;//性别
    public String address;// 地址
    public String birthYear;
    public String birthMonth;
    public String birthDay;

     //营业执照
     public String companyName;//公司名称
    public String registeredFund;// 注册资本
    public String buildDate;//成立日期
    public String creditCode;//统一社会信用代码
   public String businessScope;

    //行驶证
    public String platNumber;//车牌
    public String validDateEndStr;//失效日期
    public String validDateStartStr;



    //驾驶证
     public String    driverLicenseNumber;//驾驶证号
    public String driverLineceseName;// 驾驶证类型
    public String     nationality ;//国籍

    public String legalName;// 法人代表姓名
}
