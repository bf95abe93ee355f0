/*
 * Holds a user profile as public fields: identity, contact details, token, invite data, star
 * counts and account flags. Only five fields have getters and setters; the rest are read and
 * written directly.
 */
package com.zenvano.sfshipper.beans.request;

public class User {
    public String nickName;
    public String company;
    public String headPortraitIcon;
    public String phone;
    public String token;
    public String userId;
    public String userName;
    public String inviteCode;			//我的邀请码
    public String inviteQrCode;		//邀请的二维码链接地址
    public String shipperReward;			//推荐有奖,有奖人数
    public String shipperStar;			//推荐有星,有星人数
    /**
     * comprehensiveStar, registrationStatus and isRealName are primitive ints, so an unset value
     * reads as 0 rather than null; isPayPassword is a Boolean and reads as null.
     */
    public int comprehensiveStar;		//我的星级
    public String logouting;		//是否注销
    public Boolean isPayPassword;		//是否设置支付密码
    public String accountStatusWarn;//是否账号异常预警
    public int registrationStatus;//认证状态
    public int isRealName;

    public String getCompany() {
        return company;
    }

    public String getHeadPortraitIcon() {
        return headPortraitIcon;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHeadPortraitIcon(String headPortraitIcon) {
        this.headPortraitIcon = headPortraitIcon;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Prints only phone, userName and company; token, userId and the other fields are left
        // out, so two users differing only there print the same.
        return "User{" +
                "phone='" + phone + '\'' +
                ", userName='" + userName + '\'' +
                ", company='" + company + '\'' +
                '}';
    }
}
