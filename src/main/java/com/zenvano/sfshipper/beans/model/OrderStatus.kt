/*
 * Holds one order's fields in an all-val data class, so equals, hashCode, toString and copy are
 * built from them, and Serializable lets Java object serialization write instances.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Only status, isQuickly, overdue, freight and isOrderTrack lack defaults and must be given;
 * freightPayType defaults to -1 rather than 0, and driverName to an empty string rather than null.
 */
data class OrderStatus(
    val orderNo: String? = null,
    val status: Int,
    val isQuickly: Int,
    val payType: Int = 0,
    val overdue: Int,
    val isCertificate: Boolean? = false,
    val plateNumber: String? = null,
    val driverName: String? = "",
    val deliveryType: String? = null,
    val distance: String? = null,
    val freight: Long,
    val createTime: String? = null,
    val shipperName: String? = null,
    val originAddr: String? = null,
    val originCity: String? = null,
    val goodsName: String? = null,
    val destinationAddr: String? = null,
    val destinationCity: String? = null,
    val needInvoice: Int = 0,
    val invoicePayStatus: Int = 0,
    val shipperPayChannel: Int = 0,
    val isUploadReceipt: Int = 0,
    val isPrice: Int = 0,
    val freightPayType: Int = -1,
    val payerWay: Int = 0,
    val isBindContract: Int = 0,
    val isOrderTrack: Boolean,
    val planLoadDate: String? = null,
    val planArriveDate: String? = null,
) : Serializable
