/*
 * Describes the goods of an order: classification, name, weight, unit price, extra requirements,
 * photos and, through the nested overrunInfo, oversize dimensions. The fields are package-private,
 * so classes in this package can read them directly, while others go through the plain getters and
 * setters, none of which check or convert values. Lists and the overrunInfo object are stored and
 * returned by reference.
 */
package com.zenvano.sfshipper.beans.bean;

import java.util.List;

/**
 * The lower-case class name is also used as a field name in CreateOrder, which holds one instance
 * of this class.
 */
public class goodsInfo {
    String additionalRequirement;//货物附加要求
    String additionalRequirementInfo;//货物附加详细要求
    String goodsClassifyId;//货物分类id
    String goodsClassifyName;//货物分类名称
    String goodsName;//货物名称
    String goodsNameId;//货物名称id
    /**
     * Weight and price are strings, so units and numeric parsing are left to the callers.
     */
    String goodsWeight;//货物重量
    String highestOffer;//货物单价
    List<String> highestOfferInfos;//货物价格附加信息
    /**
     * The overrun flag and overrunInfo are set separately, and nothing here ties one to the other,
     * so either can be present without the other.
     */
    String overrun;//是否超限
    /**
     * This field is named like its nested type, and the setter below writes the type as
     * goodsInfo.overrunInfo.
     */
    overrunInfo overrunInfo;//超限信息
    String photoShowTime;
    List<String> photosUrls;

    public String getAdditionalRequirement() {
        return additionalRequirement;
    }

    public String getAdditionalRequirementInfo() {
        return additionalRequirementInfo;
    }

    public String getGoodsClassifyId() {
        return goodsClassifyId;
    }

    public String getGoodsClassifyName() {
        return goodsClassifyName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNameId() {
        return goodsNameId;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getHighestOffer() {
        return highestOffer;
    }

    public List<String> getHighestOfferInfos() {
        return highestOfferInfos;
    }

    public String getOverrun() {
        return overrun;
    }

    public overrunInfo getOverrunInfo() {
        return overrunInfo;
    }

    public String getPhotoShowTime() {
        return photoShowTime;
    }

    public List<String> getPhotosUrls() {
        return photosUrls;
    }

    public void setAdditionalRequirement(String additionalRequirement) {
        this.additionalRequirement = additionalRequirement;
    }

    public void setAdditionalRequirementInfo(String additionalRequirementInfo) {
        this.additionalRequirementInfo = additionalRequirementInfo;
    }

    public void setGoodsClassifyId(String goodsClassifyId) {
        this.goodsClassifyId = goodsClassifyId;
    }

    public void setGoodsClassifyName(String goodsClassifyName) {
        this.goodsClassifyName = goodsClassifyName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNameId(String goodsNameId) {
        this.goodsNameId = goodsNameId;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setHighestOffer(String highestOffer) {
        this.highestOffer = highestOffer;
    }

    /**
     * Keeps the caller's list itself, so adding to that list afterwards changes this object's
     * data.
     */
    public void setHighestOfferInfos(List<String> highestOfferInfos) {
        this.highestOfferInfos = highestOfferInfos;
    }

    public void setOverrun(String overrun) {
        this.overrun = overrun;
    }

    public void setOverrunInfo(goodsInfo.overrunInfo overrunInfo) {
        this.overrunInfo = overrunInfo;
    }

    public void setPhotoShowTime(String photoShowTime) {
        this.photoShowTime = photoShowTime;
    }

    public void setPhotosUrls(List<String> photosUrls) {
        this.photosUrls = photosUrls;
    }


    /**
     * A static nested class holding the three oversize dimensions as strings; it can be built
     * without a goodsInfo instance.
     */
    public static class overrunInfo {

        String high;//超限情况-高度
        String length;//超限情况-长度
        String width;//超限情况-宽度

        public String getHigh() {
            return high;
        }

        public String getLength() {
            return length;
        }

        public String getWidth() {
            return width;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public void setWidth(String width) {
            this.width = width;
        }
    }

}
