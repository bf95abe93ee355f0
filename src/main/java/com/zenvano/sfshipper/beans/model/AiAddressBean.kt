/*
 * Serializable address record whose nullable string fields, from lat and lng to countyCode,
 * default to empty strings rather than null.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Every parameter has a default, so AiAddressBean() can be built with no arguments, and isVerify
 * starts false.
 */
data class AiAddressBean (
    var lat: String? = "",
    var lng: String? = "",
    var person: String? = "",
    var phonenum: String? = "",
    var province: String? = "",
    var city: String? = "",
    var county: String? = "",
    var detail: String? = "",
    var countyCode: String? = "",
    var editAddress: String? = "",
    var area: String? = "",
    var isVerify: Boolean = false
) : Serializable
