/*
 * Holds one order's full detail record as an immutable value that the rest of the program reads
 * and never changes in place. Because it is a data class, equality compares every property,
 * including the contents of each list, and copy() is the way to get a changed instance. Most
 * status and permission flags are Int codes, and only isCertificate, isPayByEnterprise and
 * isOrderTrack are Boolean. Money amounts such as freight, deposit, margin and taxCost are Long,
 * while taxRate is a Double.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Properties without a default, such as isQuickly, isMargin, alterState and the three Boolean
 * flags, must be supplied by every constructor call or deserializer, and the rest fall back to
 * zero, null or an empty string. Implementing Serializable lets an instance be written with Java
 * serialization. That succeeds only if every non-null nested value, including the list
 * implementations and each element type, is itself Serializable, otherwise writing throws
 * NotSerializableException.
 */
data class OrderDetailsResp(
    val orderNo: String,
    val orderId: String,
    val isReceipt: Int = 0,//司机端接单方式1手动 2自动
    val serverPhone: String,
    val driverOtherUrl: List<String>? = null,
    val driverUnloadingPhotoUrl: List<String>? = null,
    val driverUnloadingOtherPhotoUrl: List<String>? = null,
    val photosUrl: List<String>? = null,
    val loaderInfo: List<LoaderInfo>? = null,
    val unLoaderInfo: List<UnLoaderInfo>? = null,
    val vehicleType: List<VehicleType>? = null,
    val comments: List<Comment>? = null,
    val senderModel: SenderModel? = null,
    val receiverModel: ReceiverModel? = null,
    val carInfoModel: CarInfoModel? = null,
    val sendInfo: SendInfo? = null,
    val receiveInfo: ReceiveInfo? = null,
    val carLocation: CarLocation? = null,
    val payment: Payment? = null,
    val status: Int = 0,
    val otherPicUrlTotal: Int = 0,
    val isQuickly: Int,
    val userType: Int = 0,
    val isZhZp: Int = 0,
    val isXhZp: Int = 0,
    val invoiceUrl: String? = "",
    val margin: Long = 0L,
    val freight: Long = 0L,
    val showBindSupplyContract: Int = 0,
    val isPay: Int = 0,
    val isUploadInvoice: Int = 0,//是否上传发票
    val isMargin: Int,
    val isInvoice: Int,//是否索取发票( 征票 0是m,1否)
    val haveInvoice: Int,
    val shipperPayChannel: Int,
    val shipperPayApply: Int,
    val invoiceSource: Int,
    val overdue: Int, //是否逾期   1是 0否
    val payerTypes: Int,//付款方，0个人支付，1线上支付,2:提现
    val oilCardAmount: Long = 0L,//加油卡金额
    val payType: Int = 0,//付款方式 1微信2余额支付3月结
    val freightHasTax: Int,
    val netFreight: Long = 0L,
    val isNetFreight: Int,
    val deposit: Long = 0L,//保证金
    val isRefundDeposit: Int? = null,//是否可以取消保证金，跟押车保险是否可以取消一样
    val isRefundDepositProcess: Int? = null,//是否可以发起取消保证金，true:对方未付款，或者未申请保险（全部没有一个后台逻辑无法判断） 未发起保证金和对方未付保证金时（多种情况就是都无法取消）都是
    val taxCost: Long = 0L,
    val taxRate: Double = 0.0,
    val isHasReceipt: Int = 0,
    val isGetReceipt: Int = 0,
    val isDriverFinishOrder: Int = 0,//是否能确认收货(是否可以审批接单 0：不可以 1：可以)
    val isUploadReceipt: Int = 0,
    val receiptAmount: Long = 0L,
    val createTime: String? = null,
    val loadTime: String? = null,
    val goodsName: String? = null,//货物名称
    val senderAddress: String? = null,
    val receiverAddress: String? = null,
    val distance: String? = null,
    val deliveryType: String? = null,
    val expedited: Int? = null,
    val planLoadDate: String? = null,
    val planArriveTime: String? = null,
    val loadTimes: String? = null,//装次
    val remark: String? = null,
    val vehicleRequirements: String? = null,//配货（车辆）要求
    val additionalRequirement: String? = null,
    val updateTime: String? = null,
    val goodsInfo: String? = null,
    val alterState: Int,
    val currentPosition: String? = null,
    val unloadingCurrentPosition: String? = null,
    val photoShowTime: String? = null,
    val orderContactName: String? = null,
    val orderContactPhone: String? = null,
    val isCertificate: Boolean,
    val isPayByEnterprise: Boolean,
    val payerWay: Int,
    val isOil: Int,
    val cancelStatus: Int,
    val depositPrompt: String? = null,
    val isPrice: Int,
    val isSpeclifiedDriver: Int,//是否是指定司机 0:否
    val senderDistance: String? = null,
    val receiverDistance: String? = null,
    val requireStr: String? = null,
    val isOrderTrack: Boolean,
    val tracks: List<String>? = null,
    val bindSupplyContractIsModify: Int = 0,//是否允许修改运费
    val bindContractList: List<bindContract>? = null,
) : Serializable
