package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * 用户复制文案
 * @Description:   CopyStrWorkBean
 */
data class CopyStrWorkBean(
    val shipperEmployeeDesc: String ? = "",//员工账号停用，提示文案
    val shipperDelete: String? = "",//员工审核不通过，提示文案
    val inviteNumber: String? = "",//可邀请该身份用户数（最多）
    val inviteTotalNumber: String ? = "",//可邀请子管理员或员工总数量
    val shipperAdministratorDesc: String? = "",//子管理员账号停用，提示文案
    val shipperUpgradeSelf: String ? = "",//升级为发货方成功后，提示文案
    val shipperRoleModify: String ? = "",//发货方角色切换提示文案
    val legalAuth: String? = "",//阳光标注文案
    val legalAuthMsg: String? = "",//我以法定代表人的身份进行授权的说明文案
    val adminAccount: String? = "",//管理员账号说明文案
    val employeeAccount: String? = "",//员工账号说明文案
    val systemInviteNote: String ? = "",//系统邀请书协议说明文案
    val legalVerifyAuthTitle: String ? = "",//认证完成弹窗文案

    val legalVerifyAuthMsg: String ? = "",
    val uploadEnterpriseAuthMsg: String ? = "",
    val uploadEnterpriseAuthTitle: String ? = "",
    val shipperUpgradeSelfIsShow: Boolean,//是否展示业务员邀请企业
    val companyInviteShipperIsShow: Boolean,//是否展示企业邀请业务员
    val companyInviteShipper: List<companyInviteShipper>? = null//业务员邀请的企业文案展示列表
) : Serializable
