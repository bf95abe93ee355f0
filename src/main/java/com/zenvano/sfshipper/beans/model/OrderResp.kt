/*
 * Serializable totals, plus an OrderStatus list that defaults to null, so readers must null-check
 * it.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class OrderResp(
    val total: Int,
    val size: Int,
    val list: List<OrderStatus>? = null
) : Serializable {
}
