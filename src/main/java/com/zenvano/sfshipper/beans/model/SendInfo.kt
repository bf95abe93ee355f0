/*
 * Groups a send location with its longitude and latitude, kept as nullable strings rather than
 * numbers.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class SendInfo(
    val sendLocation: String? = null,         //装货地址
    val sendLongitude: String? = null,        //发货地址经度
    val sendLatitude: String? = null          //发货地址纬度
) : Serializable
