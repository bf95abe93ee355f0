/*
 * Serializable record in which only state must be given; payer and ifPay default to null.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class Payment(
    val payer: String? = null,
    val state: Int,
    val ifPay: Boolean? = null,
): Serializable {
}
