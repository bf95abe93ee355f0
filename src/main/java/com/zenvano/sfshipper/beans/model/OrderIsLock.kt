/*
 * Serializable pair of an integer lock flag and an optional order number, null by default.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class OrderIsLock(
        val isLock:Int,
        val orderNo: String? = null
):Serializable
