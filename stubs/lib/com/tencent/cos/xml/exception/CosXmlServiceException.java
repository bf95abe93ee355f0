// Stand-in for Tencent COS SDK: failure answered by the object store.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final String errorMessage;

    public CosXmlServiceException(int statusCode, String errorMessage) {
        super(statusCode + " " + errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
