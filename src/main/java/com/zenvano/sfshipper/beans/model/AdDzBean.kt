/*
 * Serializable data holder pairing two optional strings with a required isShow flag.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class AdDzBean  (
    var advanceFundQs: String? = null,
    var phone: String? = null,
    var isShow:Boolean
) : Serializable
