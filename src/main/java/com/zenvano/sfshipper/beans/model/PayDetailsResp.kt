/*
 * Groups one response's payment values into a Java Serializable data class. Amount is text, while
 * balance and enterpriseWalletBalance are Long numbers.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Every property is non-null with no default, so each must be supplied. Only isPayPassword is a
 * var, so it alone can change after construction.
 */
data class PayDetailsResp(
    val orderNo:String,
    val amount:String,
    val balance:Long,
    val enterpriseWalletBalance:Long,
    val goodsInfo:String,
    val planLoad:String,
    val senderAddress:String,
    val receiverAddress:String,
    val transport:String,
    val outTime:String,
    val actingId:String,
    val loadTimes:String,
    val message:String,
    val smallRoutineId:String,
    val path:String,
    val title:String,
    val description:String,
    val src:String,
    val content:String,
    val miniptogramType:Int,
    var isPayPassword:Boolean,
    val registrationStatus:Int,
    val isUpLoadLegal:Int,
    val actingAble:Int
):Serializable
