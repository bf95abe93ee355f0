/*
 * Serializable, mutable pairing of a comment id with reply text, both optional.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class CommentBean(
    var commentId: String? = null,
    var reply: String? = null
) : Serializable
