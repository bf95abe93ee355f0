// Stand-in for Tencent COS SDK: upload result with the stored object's URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
