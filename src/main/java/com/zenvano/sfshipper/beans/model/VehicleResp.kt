/*
 * Groups five vehicle option lists of Goods.Bean entries into one Serializable value.
 */
package com.zenvano.sfshipper.beans.model

import com.zenvano.sfshipper.beans.response.Goods

import java.io.Serializable

/**
 * Each list defaults to null when absent, which is distinct from an empty list.
 */
data class VehicleResp(
    val roadConditionList: List<Goods.Bean>? = null, //	路况list
    val tcarAccessoryList: List<Goods.Bean>? = null, //	附加功能list
    val tcarHangTypeList: List<Goods.Bean>? = null, //	车厢类型list
    val tcarLengthList: List<Goods.Bean>? = null, //	车长list
    val tcarGooseneckTypeList: List<Goods.Bean>? = null, //	鹅颈类型list
) : Serializable
