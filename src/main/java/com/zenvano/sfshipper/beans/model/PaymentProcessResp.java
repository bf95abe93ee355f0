/*
 * Read-only response model. It has no setters and no constructor arguments, so its fields get
 * values only through reflection-based parsing or from code in this package. Missing values stay
 * null, and state stays 0.
 */
package com.zenvano.sfshipper.beans.model;

/**
 * 支付进度
 */
public class PaymentProcessResp {
    String title;
    int state;
    /**
     * Each stage (start, process, end) has a label and a time, both kept as strings.
     */
    String start;
    String startTime;
    String process;
    String processTime;
    String end;
    String endTime;
    String toWithdrawal;
    /**
     * amount is a string, so this class does no rounding or number formatting.
     */
    String amount;
    String platform;
    String createTime;
    String transactionNo;
    String iconType;

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public String getStart() {
        return start;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getProcess() {
        return process;
    }

    public String getProcessTime() {
        return processTime;
    }

    public String getEnd() {
        return end;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getToWithdrawal() {
        return toWithdrawal;
    }

    public String getAmount() {
        return amount;
    }

    public String getPlatform() {
        return platform;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getIconType() {
        return iconType;
    }
}
