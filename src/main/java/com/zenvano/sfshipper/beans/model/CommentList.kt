/*
 * Serializable page of Comment entries; total is stored as a string, not derived from list.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class CommentList(
    var total: String? = null,
    var list: List<Comment>? = null
) : Serializable
