/*
 * Pairs a total count with a nullable, mutable list of deposit bill records.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class DepositBillResp(val total: Int, val list: MutableList<DepositBillList>? = null) :
    Serializable
