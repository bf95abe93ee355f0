/*
 * Holds a logout reason's id, name and type, and does not implement Serializable.
 */
package com.zenvano.sfshipper.beans.model

data class DriverLogoutReason(
    val id: Int,
    val name: String,
    val type: Int
)
