/*
 * Serializable registration data: a platform code, a push registration id, a device id and a push
 * request token.
 */
package com.zenvano.sfshipper.beans.bean;

import java.io.Serializable;

/**
 * 获取注册的一些信息对像
 */

public class ZytPushBean implements Serializable {
    public String platId;//一个平台标志信息 比如：0:货主端(货主)|1:司机(非合同客户)|3:智货通(合同客户)
    public String regId;//就是JPush的RegistrationId
    public String imei;//设备id
    public String token;        //票据，用于请求jpush使用

}
