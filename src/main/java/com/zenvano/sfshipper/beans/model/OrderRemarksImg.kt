/*
 * Serializable remark record with company, device, text, creation time and picture list; every
 * field is required and non-null, with no defaults.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class OrderRemarksImg(
        val realShipperCompany:String,
        val deviceName:String,
        val textRemarks:String,
        val createTime:String,
        val pictureRemarks:List<String>
):Serializable
