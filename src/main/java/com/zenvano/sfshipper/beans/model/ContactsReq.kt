package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * 选择联系人返回列表实体类
 * @Description:   ContactsReq
 */
data class ContactsReq(
    val list: List<ContactsBean>? = null
) : Serializable
