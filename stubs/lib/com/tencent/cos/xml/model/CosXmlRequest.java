// Stand-in for Tencent COS SDK: the request an upload result refers to.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    final String bucket, cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }
}
