/*
 * Serializable request holding two required, non-null strings: dataStr and cipher.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class AesRsaReq  (
    val dataStr: String,
    val cipher: String
) : Serializable
