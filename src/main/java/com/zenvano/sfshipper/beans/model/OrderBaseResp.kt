package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * 描述：订单信息
 */
data class OrderBaseResp(
    val distance: String,
    val driverPhone: String,
    val payType: String,
    val freightHasTax: String,
    val goodsName: String,
    val goodsWeight: String,
    val high: String,
    val isProprietary: String,
    val length: String,
    val orderNo: String,
    val orderId: String,
    val planDateTime: String,
    val receiverAddress: String,
    val senderAddress: String,
    val title: String,
    val description: String,
    val width: String,
    val alterState: String,
    val needInvoice: String,
    val num: String,
    val taxRate: String,
    val otherMsg: String,
    val payerType: Int,
    val quoteCode: Int,
    val reasonMsg: String,
    val receiptAmount: String,
    val taxCost: String,
    val taxPrice: String,
    val totalPrice: String,
    val price: String,
    val oilCardAmount: String,
    val isRefundDeposit: Int,
    val deposit: String,
    val isSpeclifiedDriver: Int,
    val status: Int,
    val popupList: List<popupList>? = null,
    val haveInvoice: String,
    val invoiceSource: String,
    val isPrice: String,
    val isMargin: String,
    val isReceipt: String,
    val isOil: String,
    val payerWay: String

): Serializable
