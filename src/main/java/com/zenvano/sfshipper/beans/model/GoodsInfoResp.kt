/*
 * Pairs a total count with a nullable, read-only list of GoodsInfo items.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class GoodsInfoResp(
    val total: Int,
    val list: List<GoodsInfo>? = null
) : Serializable
