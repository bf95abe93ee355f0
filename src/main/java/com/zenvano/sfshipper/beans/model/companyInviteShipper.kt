/*
 * Holds the companyInviteShipper value and a credit code, both nullable strings defaulting to
 * empty.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class companyInviteShipper(
    val companyInviteShipper: String? = "",
    val creditCode: String? = "",
) : Serializable
