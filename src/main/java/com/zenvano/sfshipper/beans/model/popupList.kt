/*
 * A serializable title and body pair; both are nullable and have defaults, so either can be
 * omitted.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class popupList(
    val title: String? = "", val body: String? = ""
) : Serializable
