package com.zenvano.sfshipper.base;

/**
 * Error passed to XBaseObserver: a server error code with its message, or a local failure (code -1).
 */
public class XBaseException extends RuntimeException {
    private int errorCode = -1;
    private String errorMsg;

    public XBaseException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public XBaseException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
    }

    public XBaseException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
