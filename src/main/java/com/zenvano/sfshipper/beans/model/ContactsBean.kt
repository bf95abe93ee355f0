package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * 选择联系人返回实体类
 * @Description:   ContactsBean
 */
data class ContactsBean(
    val contactName: String,
    val contactPhone: String
) : Serializable
