/*
 * Holds an unloader's optional user name and phone, both null by default.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class UnLoaderInfo(val userName: String? = null, val phone: String? = null) : Serializable
