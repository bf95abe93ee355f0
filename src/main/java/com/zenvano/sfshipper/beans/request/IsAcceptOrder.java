/*
 * Carries a message id with an integer operation result, zero if unset.
 */
package com.zenvano.sfshipper.beans.request;

public class IsAcceptOrder {
    public String messageId;
    public int operationResult;
}
