/*
 * Serializable data holder for an order's text and picture remarks, the device name, the upload
 * position and the coordinates, with the coordinates kept as strings.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Nothing here checks that pictureRemarks and pictureSources have the same length.
 */
data class OrderRemarksImgBean(
    val orderNo: String,
    val realShipperCompany: String,
    val deviceName: String,
    val textRemarks: String,
    val pictureRemarks: List<String>,
    val pictureSources: List<Int>,
    val uploadPosition: String,
    val uploadLongitude: String,
    val uploadLatitude: String,
    val sources: String,
): Serializable {
}
