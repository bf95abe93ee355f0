/*
 * Holds the details of one app version release in private fields reached through plain getters and
 * setters. No method validates or converts anything: version codes, size and flags are stored
 * exactly as given, and the times stay unparsed strings.
 */
package com.zenvano.sfshipper.beans.response;

/**
 * app版本更新实体类
 */
public class UpDate {

    /**
     * Digest text of the package file as received; this class never computes or compares it.
     */
    private String apkMd5;
    private int    apkSize;
    private String apkUrl;
    private String appName;
    /**
     * Creation and modification times are plain strings, never parsed here.
     */
    private String createTime;
    /**
     * forceUpdate and isUpdate are int flags, not booleans; unset they read 0, and this class
     * gives no meaning to any value.
     */
    private int    forceUpdate;
    private int    id;
    private int    isUpdate;
    /**
     * Minimum and new versions each come as an int code plus a separate name string; nothing keeps
     * a code and its name in step.
     */
    private int    minVersionCode;
    private String minVersionName;
    private String modifyTime;
    private int    newVersionCode;
    private String newVersionName;
    private String updateDescription;

    public String getApkMd5() {
        return apkMd5;
    }

    public int getApkSize() {
        return apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getId() {
        return id;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getMinVersionName() {
        return minVersionName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public String getNewVersionName() {
        return newVersionName;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    /**
     * Setters overwrite without checks, so a negative size or a null URL is stored as is.
     */
    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    public void setApkSize(int apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
    }

    public void setMinVersionName(String minVersionName) {
        this.minVersionName = minVersionName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public void setNewVersionName(String newVersionName) {
        this.newVersionName = newVersionName;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }
}
