/*
 * Pairs an integer total with a list of Money entries, serializable as one object.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class WalletsMoneyResp(
    val total: Int,
    val list: List<Money>
) : Serializable
