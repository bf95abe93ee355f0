package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * 物品信息实体
 * @param goodsClassifyIdV2  分类ID
 * @param goodsClassifyNameV2  分类名称
 * @param lengthV2  长
 * @param widthV2  宽
 * @param heightV2  高
 * @param id  物品ID
 * @param name  物品名称
 */
data class GoodsInfo(
    val goodsClassifyIdV2: String, //货物分类id
    val goodsClassifyNameV2: String, //货物分类名称
    val lengthV2: Double, //长
    val widthV2: Double, //宽
    val heightV2: Double, //高
    val id: String,      //物品id
    val name: String     //物品名称
) : Serializable
