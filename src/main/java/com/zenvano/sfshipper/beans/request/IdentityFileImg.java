/*
 * Holds identity verification data as public fields: ID card name, number, dates and image URLs,
 * company licence and credit details, and a parallel set of legal-prefixed ID fields. Dates and
 * validity bounds are kept as strings with no parsing.
 */
package com.zenvano.sfshipper.beans.request;

public class IdentityFileImg {
    /// <summary>
    /// 姓名
    /// </summary>
    public String idCardName;
    /// <summary>
    /// 身份证号码
    /// </summary>
    public String idCardNumber;

    /// <summary>
    /// 认证状态
    /// </summary>
    public String registrationStatus;
    public String urlFront;
    public String urlNegative;
    public String type;
    public String buildDate;
    public String userName;
    public String legalDayOfBirth;
    public String gender;
    public String validityBegin;
    public String dayOfBirth;
    /**
     * enterpriseAuthStatus is an int and reads as 0 when unset, while registrationStatus here is a
     * String; User declares registrationStatus as an int, so the two are not interchangeable.
     */
    public int enterpriseAuthStatus;//企业认证状态
    public String idCardAddress;
    public String companyIsChange;
    public String address;
    public String validityEnd;
    public String sex;
    public String legalValidityEndStr;
    public String idCardPositiveUrl;
    public String cardName;
    public String businessLicenseUrl;
    public String businessScope;
    public String nationality;
    public String enterpriseAuth;
    public String legalValidityBeginStr;
    public String validDateEndStr;
    public String validDateStartStr;
    public String creditCode;
    public String rejectReason;
    public String companyName;
    public String registeredFund;
    public String legalAuth;
    public String legalIdCardAddress;
    public String legalIdCardName;
    public String legalIdCardNumber;
    public String legalIdCardPositiveUrl;
    public String legalIdCardNegativeUrl;
    public String legalSex;
    public String legalNation;
    public String legalName;
    public String idCardNegativeUrl;
}
