package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * 轮播广告响应实体
 */
data class BannerResp (

    val title: String, // 标题
    val pic: String, // 图片地址
    val url: String, // 链接地址
    var viewType: String
) : Serializable
