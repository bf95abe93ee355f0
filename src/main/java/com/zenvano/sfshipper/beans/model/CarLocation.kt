/*
 * Serializable value holding a timestamp, location text and coordinates, all nullable strings
 * defaulting to null.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class CarLocation(
    val locationTime: String? = null,
    val carLocations: String? = null,
    val carLongitude: String? = null,
    val carLatitude: String? = null
) : Serializable
