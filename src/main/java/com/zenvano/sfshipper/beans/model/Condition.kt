/*
 * Data holder, not Serializable, whose status defaults to an empty string while warn, title and
 * text default to null.
 */
package com.zenvano.sfshipper.beans.model

data class Condition(
    val status: String? = "",
    val warn: String? = null,
    val title: String? = null,
    val text: String? = null
) : Any()
