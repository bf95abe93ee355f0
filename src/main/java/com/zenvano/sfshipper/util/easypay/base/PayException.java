/*
 * Checked exception that carries a numeric code along with its message; setCode can change the
 * code after construction.
 */
package com.zenvano.sfshipper.util.easypay.base;

public class PayException extends Exception {

    private int mCode;

    public PayException(String message, int code) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

}
