package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * 装运信息
 *
 * @property userName 装货员姓名
 * @property phone 装货员联系方式
 */
data class LoaderInfo(
    val userName: String? = null,// 姓名
    val phone: String? = null,// 联系方式
) : Serializable
