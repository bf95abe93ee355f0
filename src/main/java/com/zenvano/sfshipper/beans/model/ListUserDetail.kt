/*
 * Immutable, Serializable record of one user entry; every property is nullable and optional.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Omitted arguments leave cashOutAmount and amount at 0 and every other property null, though
 * callers may still pass null amounts.
 */
data class ListUserDetail(
    val userId: String? = null,
    val phone: String? = null,
    val headPortrait: String? = null,
    val nickName: String? = null,
    val userRole: String? = null,
    val userName: String? = null,
    val cashOutAmount: Long? = 0L,
    val amount: Long? = 0L,
    val remark: String? = null,
    val transferUserId: String? = null,
    val tradeDate: String? = null,
) : Serializable
