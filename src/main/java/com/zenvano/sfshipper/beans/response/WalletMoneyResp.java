/*
 * Page of wallet records: a total count and a list of WalletInfo.
 */
package com.zenvano.sfshipper.beans.response;

import java.util.List;

public class WalletMoneyResp {
    public int total;
    public List<WalletInfo> list;
}
