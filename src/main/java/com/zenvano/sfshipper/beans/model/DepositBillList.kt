/*
 * Holds one deposit bill record: the four Int/Long fields must be given, while the text fields may
 * be left null.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class DepositBillList(
    val orderNo: String? = null,
    val isQuickly: Int,
    val isRefundDeposit: Int,
    val amountType: Int,
    val amount: Long,
    val address: String? = null,
    val flow: String? = null,
    val payTime: String? = null
) : Serializable
