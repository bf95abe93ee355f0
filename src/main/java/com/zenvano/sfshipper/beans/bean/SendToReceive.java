/*
 * Holds one person's contact and address details as ten string fields, each with a plain getter
 * and setter. Every field is null until set, and nothing is checked or derived from the other
 * fields.
 */
package com.zenvano.sfshipper.beans.bean;

/**
 * 下单时的发货人/收货人信息
 */
public class SendToReceive {
    /**
     * The class does not tie the other fields to this id; each is set on its own.
     */
    private String userAddressId;
    private String phone;
    private String username;
    private String province;
    private String city;
    private String area;
    private String addressDetail;
    private String adcode;
    /**
     * Coordinates are strings, so they are kept exactly as given and must be parsed before any
     * calculation.
     */
    private String longitude;
    private String latitude;

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
