/*
 * Holds one reply's author name, head portrait icon, text and creation time as nullable strings.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class Replys(
    var replyUserName: String? = null,
    var headPortraitIcon: String? = null,
    var reply: String? = null,
    var createTime: String? = null
) : Serializable
