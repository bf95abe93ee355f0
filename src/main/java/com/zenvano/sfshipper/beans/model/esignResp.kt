/*
 * Holds two fixed URLs and a flowId that, unlike them, can be reassigned after construction.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class esignResp(
    val authUrl: String,
    val originalUrl: String,
    var flowId: String
) : Serializable
