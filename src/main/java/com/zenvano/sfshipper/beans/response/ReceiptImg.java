/*
 * Public fields for one order's receipt and other photo URL lists, coordinates as strings, and two
 * more strings.
 */
package com.zenvano.sfshipper.beans.response;

import java.util.List;

public class ReceiptImg {

    public String orderNo;
    public List<String> receiptUrls ;//回单照片
    public List<String> otherUrls ;//其他照片

    public String latitude;
    public String longitude;

    public String affirmReceipt;
    public String currentPosition;
}
