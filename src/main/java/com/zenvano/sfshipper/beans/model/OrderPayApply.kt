/*
 * Mutable serializable holder for an order number and payment channel, both null until set.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class OrderPayApply(
        var orderNo: String? = null,
        var shipperPayChannel: String? = null
):Serializable
