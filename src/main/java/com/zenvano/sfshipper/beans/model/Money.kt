package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * amount counts fen, a hundredth of a yuan, so 1234 stands for 12.34 yuan.
 */
data class Money(
    val orderNo: String, // 订单编号
    val address: String, // 到达地址
    val amount: Long, // 金额 单位：分
    val amountType: Int, // 款项类型 1提现、2收入、3退款、4退佣、5款项拆分、6退款款项删除、7平台补差价、8无效订单退款、9无效订单退回 10账户冻结
    val isFrozen: Int, // 是否冻结
    val payTime: String, // 到账时间
    val auditState: Int, // 审核状态，审核状态为-1时可以再次申请
    val isQuickly: Int, // 付款方式，1:快速到账 2:普通到账
) : Serializable
