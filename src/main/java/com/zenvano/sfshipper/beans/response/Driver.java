/*
 * Public-field holder for a driver's account details, plate number and the URLs of vehicle and
 * identity document photos.
 */
package com.zenvano.sfshipper.beans.response;

public class Driver {

    public String username;
    /**
     * A separate field from username above; the names differ only in case, and setting one leaves
     * the other untouched.
     */
    public String userName;
    public String phone;
    public boolean isNewCertificate;
    public String uid;

    public String carHeadFrontLicenseUrl;	//车头照正面
    public String carHeadBackLicenseUrl;	//车头照反面
    public String carHangFrontLicenseUrl;	//车挂照正面
    public String carHangBackLicenseUrl;	//车挂照反面
    public String roadTransportPermit;		//道路运输许可证
    public String qualificationCertificate;	//营运资格证
    public String plateNumber;				//车牌号

    public String idCardPositiveUrl;		//身份证正面
    public String idCardNegativeUrl;		//身份证反面
    public String driverLicenseFrontUrl;	//行驶证正面
    public String driverLicenseBackUrl;		//行驶证反面

}
