package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Only isPayPassword lacks a default and must be passed; other fields default to null or 0. Any
 * new field must be Serializable.
 */
data class UserResp(
    var enterpriseAuth: String? = null,//	认证企业
    var phone: String? = null,//	手机号
    var userName: String? = null,//	姓名
    var nickName: String? = null,//	昵称
    var company: String? = null,//	公司
    var headPortraitIcon: String? = null,//	头像
    var token: String? = null,//	令牌
    var inviteCode: String? = null,//	邀请码
    var inviteQrCode: String? = null,//	邀请二维码
    var isPayPassword: Boolean,//	是否设置支付密码
    var shipperReward: String? = null,//	发货方悬赏
    var shipperStar:String?=null,//	发货方星级
    var isRealName:Int=0,//	是否实名认证
    var userId:String?=null,//	人员id
    var comprehensiveStar:Int=0,//	人员满意度星级
    var registrationStatus:Int=0//	注册状态
) : Serializable
