/*
 * Holds one address record as mutable strings: contact and goods details, coordinates, region
 * names and ids, and separate origin and destination blocks. Every setter stores its argument
 * unchanged and every getter returns the stored field, so nothing is parsed, trimmed, validated or
 * derived, and setting one field never updates a related one. Fields left unset read as null. The
 * class is Serializable, and toString prints all fields in declaration order.
 */
package com.zenvano.sfshipper.beans.request;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization computes one from the class shape; adding,
 * removing or retyping a field changes it, and earlier serialized copies then fail to deserialize
 * with InvalidClassException. equals and hashCode are not overridden, so two beans with identical
 * fields are still different keys in a HashMap or HashSet.
 */
public class AddressBean implements Serializable {
    /**
     * These four fields start with an uppercase letter, unlike the rest; their setters assign them
     * without this. because each parameter name differs from its field only in case.
     */
    private String GoodsName;
    private String GoodsID;
    private String OrderName;
    private String OrderPhone;
    /**
     * contactName, addressContact and OrderName are stored separately and nothing copies one into
     * another, so reading one does not show a value set through another.
     */
    private String contactName;
    private String sortLetters;//地址首字母
    /**
     * Coordinates are kept as text and never converted here, so an empty or non-numeric value is
     * accepted and returned unchanged; any numeric check has to happen where the value is read.
     */
    private String longitude;
    private String latitude;
    private String id;
    private String uid;//地址所属
    private String addressContact;//地址联系人
    private String adcode;//地址编码
    private String location;//地址
    private String detailAddress;//地址
    /**
     * This pair is independent of longitude and latitude above; setting one pair leaves the other
     * as it was.
     */
    private String detailAddressLongitude;//详细地址经度
    private String detailAddressLatitude;//详细地址纬度
    private String contactNumber;//联系方式
    /**
     * token travels with the address and is also printed by toString.
     */
    private String token;
    /**
     * provinceName, cityName and areaName form a second set of region names beside province, city
     * and area further down; the two sets are not kept in step.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * The destination block mirrors the origin block below it, each with province, city, area,
     * code and coordinates, and both are separate from adcode and from the plain region fields.
     */
    private String destinationProvince;
    private String destinationCity;
    private String destinationArea;
    private String destinationCode;
    private String destinationLatitude;
    private String destinationLongitude;
    /**
     * Origin declares longitude before latitude, the reverse of the destination block, and
     * toString follows each block's declaration order.
     */
    private String originProvince;
    private String originCity;
    private String originArea;
    private String originCode;
    private String originLongitude;
    private String originLatitude;

    /**
     * Each region name is paired with an id field, but the two are set by separate setters, so an
     * id and its name can disagree if only one is updated.
     */
    private String provinceId;//省id
    private String province;//省
    private String cityId;//市id
    private String city;//市
    private String areaId;//区域id
    private String area;//区域
    private String detail;//详细地址
    /**
     * isHistory is a String, not a boolean, so any text is stored and its getter returns that text
     * or null.
     */
    private String isHistory;
    /**
     * distance is held as text with no unit recorded in this class.
     */
    private String distance;
    /**
     * Getters return the stored reference; since String is immutable the caller cannot alter the
     * bean through it, and a field never set returns null.
     */
    public String getAdcode() {
        return adcode;
    }

    public String getAddressContact() {
        return addressContact;
    }

    public String getArea() {
        return area;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDestinationArea() {
        return destinationArea;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public String getDestinationLatitude() {
        return destinationLatitude;
    }

    public String getDestinationLongitude() {
        return destinationLongitude;
    }

    public String getDestinationProvince() {
        return destinationProvince;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDetailAddressLatitude() {
        return detailAddressLatitude;
    }

    public String getDetailAddressLongitude() {
        return detailAddressLongitude;
    }

    public String getDistance() {
        return distance;
    }

    public String getGoodsID() {
        return GoodsID;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getId() {
        return id;
    }

    public String getIsHistory() {
        return isHistory;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOrderName() {
        return OrderName;
    }

    public String getOrderPhone() {
        return OrderPhone;
    }

    public String getOriginArea() {
        return originArea;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginCode() {
        return originCode;
    }

    public String getOriginLatitude() {
        return originLatitude;
    }

    public String getOriginLongitude() {
        return originLongitude;
    }

    public String getOriginProvince() {
        return originProvince;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Setters accept null and empty strings alike and store them as given; no setter touches any
     * field but its own.
     */
    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setAddressContact(String addressContact) {
        this.addressContact = addressContact;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDestinationArea(String destinationArea) {
        this.destinationArea = destinationArea;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setDestinationLatitude(String destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public void setDestinationLongitude(String destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public void setDestinationProvince(String destinationProvince) {
        this.destinationProvince = destinationProvince;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDetailAddressLatitude(String detailAddressLatitude) {
        this.detailAddressLatitude = detailAddressLatitude;
    }

    public void setDetailAddressLongitude(String detailAddressLongitude) {
        this.detailAddressLongitude = detailAddressLongitude;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Assigning without this. relies on Java being case-sensitive: goodsID is the parameter and
     * GoodsID the field. Renaming the parameter to GoodsID would turn this into a self-assignment
     * and leave the field unchanged.
     */
    public void setGoodsID(String goodsID) {
        GoodsID = goodsID;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHistory(String isHistory) {
        this.isHistory = isHistory;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Same case-only distinction as setGoodsID: OrderName is the field, orderName the parameter.
     */
    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    public void setOrderPhone(String orderPhone) {
        OrderPhone = orderPhone;
    }

    public void setOriginArea(String originArea) {
        this.originArea = originArea;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public void setOriginLatitude(String originLatitude) {
        this.originLatitude = originLatitude;
    }

    public void setOriginLongitude(String originLongitude) {
        this.originLongitude = originLongitude;
    }

    public void setOriginProvince(String originProvince) {
        this.originProvince = originProvince;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so an unset contactNumber prints as
        // contactNumber='null', the same as one set to the string "null". Every field appears,
        // token and contactNumber included.
        return "AddressBean{" +
                "GoodsName='" + GoodsName + '\'' +
                ", GoodsID='" + GoodsID + '\'' +
                ", OrderName='" + OrderName + '\'' +
                ", OrderPhone='" + OrderPhone + '\'' +
                ", contactName='" + contactName + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", id='" + id + '\'' +
                ", uid='" + uid + '\'' +
                ", addressContact='" + addressContact + '\'' +
                ", adcode='" + adcode + '\'' +
                ", location='" + location + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", detailAddressLongitude='" + detailAddressLongitude + '\'' +
                ", detailAddressLatitude='" + detailAddressLatitude + '\'' +
                ", contactNumber='" + contactNumber + '\'' +
                ", token='" + token + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", areaName='" + areaName + '\'' +
                ", destinationProvince='" + destinationProvince + '\'' +
                ", destinationCity='" + destinationCity + '\'' +
                ", destinationArea='" + destinationArea + '\'' +
                ", destinationCode='" + destinationCode + '\'' +
                ", destinationLatitude='" + destinationLatitude + '\'' +
                ", destinationLongitude='" + destinationLongitude + '\'' +
                ", originProvince='" + originProvince + '\'' +
                ", originCity='" + originCity + '\'' +
                ", originArea='" + originArea + '\'' +
                ", originCode='" + originCode + '\'' +
                ", originLongitude='" + originLongitude + '\'' +
                ", originLatitude='" + originLatitude + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", province='" + province + '\'' +
                ", cityId='" + cityId + '\'' +
                ", city='" + city + '\'' +
                ", areaId='" + areaId + '\'' +
                ", area='" + area + '\'' +
                ", detail='" + detail + '\'' +
                ", isHistory='" + isHistory + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }
}
