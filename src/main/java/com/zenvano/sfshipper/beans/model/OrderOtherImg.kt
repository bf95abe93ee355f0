/*
 * Serializable record of a position, creation time, picture list and OtherBean list, all required
 * and non-null.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class OrderOtherImg(
        val currentPosition:String,
        val createTime:String,
        val picList:List<String>,
        val otherPicList:List<OtherBean>
):Serializable
