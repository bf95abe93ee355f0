/*
 * Serializable, mutable record of one comment with its author, like count, timestamps and a nested
 * list of Replys entries.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * isReply is the only field without a default, so every construction must supply it.
 */
data class Comment(
    var id: String? = null,
    var isLike: String? = null,
    var commentUserName: String? = null,
    var headPortraitIcon: String? = null,
    var comment: String? = null,
    var commentTime: String? = null,
    var likeNumber: String? = null,
    var isReply: Int,
    var createTime: String? = null,
    var replys: List<Replys>? = null
) : Serializable
