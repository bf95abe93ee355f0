/*
 * Serializable record of read-only nullable strings, each defaulting to null, so callers can pass
 * any subset by name.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class CarInfoModel (
    val userName: String? = null,
    val phone: String? = null,
    val plateNumber: String? = null,
    val carTypeName: String? = null,
    val carHangType: String? = null,
    val auditResult: String? = null
) : Serializable
