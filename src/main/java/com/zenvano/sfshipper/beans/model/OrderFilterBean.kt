/*
 * Holds order search criteria as an immutable, serializable data class; every field is a nullable
 * String that defaults to empty rather than null.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Text fields pair with id fields, such as xmqy with xmqyid and status with stautsId; use copy()
 * to change one value.
 */
data class OrderFilterBean(
        val timeStart:String? = "",
        val timeEnd:String? = "",
        val status:String? = "",
        val driverName:String? = "",
        val driverPhone:String? = "",
        val carNumber:String? = "",
        val xmqy:String? = "",
        val xmxm:String? = "",
        val xmht:String? = "",
        val xmqyid:String? = "",
        val xmxmid:String? = "",
        val xmhtid:String? = "",
        val stautsId:String? = ""
):Serializable
