/*
 * Holds a goods entry whose id and name strings are both non-null.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class GoodsName(
    val id: String,
    val name: String
) : Serializable
