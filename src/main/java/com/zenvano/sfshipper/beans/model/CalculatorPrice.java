/*
 * Holds a price breakdown as public fields, mixing Long amounts with String totals; the Boolean
 * flags read as null when unset.
 */
package com.zenvano.sfshipper.beans.model;

public class CalculatorPrice {
    public Long arrivalPrice;
    public String freightHasTax;
    public Boolean isOilCardAmount;
    public String oilCardAmount;
    public Boolean oilCardExceedLimit;
    public Long payPrice;
    public String prepayAmount;
    public String receiptAmount;
    public Boolean receiptAmountExceedLimit;
    public Long taxFee;
    public String totalPrice;
}
