/*
 * Immutable record of a phone number, identity card details, card image URLs and validity bounds,
 * all kept as non-null strings.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * Serializable, so any field added later must also be serializable.
 */
data class legalBean(
    val legalPhone: String,
    val legalIdCardName: String,
    val legalIdCardNumber: String,
    val legalIdCardPositiveUrl: String,
    val legalIdCardNegativeUrl: String,
    val legalSex: String,
    val legalNation: String,
    val legalIdCardAddress: String,
    val legalDayOfBirth: String,
    val legalValidityBeginStr: String,
    val legalValidityEndStr: String
) : Serializable
