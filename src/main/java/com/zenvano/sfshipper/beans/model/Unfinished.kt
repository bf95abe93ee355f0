package com.zenvano.sfshipper.beans.model

/**
 * Desc: 未完成订单返回
 */
data class Unfinished(
    val state: Int,
    val orderNo: String,
    val status: String
)
