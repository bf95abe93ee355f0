/*
 * Holds a logout reason's id, name and type; unlike the other models, all three are required and
 * non-null.
 */
package com.zenvano.sfshipper.beans.model

data class ShipperLogoutReason(val id: Int, val name: String, val type: Int)
