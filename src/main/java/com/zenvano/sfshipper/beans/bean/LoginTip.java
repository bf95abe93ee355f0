/*
 * Title and text of a notice shown after login, plus password-expiry display flags.
 */
package com.zenvano.sfshipper.beans.bean;

/**
 * 登录之后的提示
 */
public class LoginTip {
    public String title;
    public String content;
    public String shipperTip;//货主是否显示X天后密码过期提示0.显示1.不显示
    public String driverTip;//司机是否显示X天后密码过期提示0.显示1.不显示

}
