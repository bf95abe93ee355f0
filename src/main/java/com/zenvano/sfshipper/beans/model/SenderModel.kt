/*
 * Carries a sender's id, phone, name, region, detailed address, adcode and coordinates; each field
 * is an optional string defaulting to null, so coordinates need parsing before numeric use.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class SenderModel(
    val userAddressId: String? = null,
    val phone: String? = null,
    val username: String? = null,
    val province: String? = null,
    val city: String? = null,
    val area: String? = null,
    val addressDetail: String? = null,
    val adcode: String? = null,
    val longitude: String? = null,
    val latitude: String? = null,
) : Serializable
