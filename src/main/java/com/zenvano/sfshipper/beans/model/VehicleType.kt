/*
 * Wraps one optional vehicle type name as a Serializable value.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class VehicleType(val name: String? = null) : Serializable
