/*
 * Temporary credentials: a secret id, a secret key and a session token. All three are read-only,
 * with no setters.
 */
package com.zenvano.sfshipper.beans.model;

/**
 * 腾讯云临时秘钥
 */
public class QcloudKey {
    String tmpSecretId;
    String tmpSecretKey;
    String sessionToken;

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
