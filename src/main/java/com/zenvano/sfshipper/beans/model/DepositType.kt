/*
 * Holds a numeric deposit type and an optional display name, and can be Java-serialized.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class DepositType(val depositType: Int, val depositName: String? = null) : Serializable
