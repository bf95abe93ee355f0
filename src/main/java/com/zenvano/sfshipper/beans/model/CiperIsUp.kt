/*
 * Serializable pair of a required upload flag and an optional public key string.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class CiperIsUp(
    val isUpload: Boolean,
    val publicKey: String? = null
) : Serializable
