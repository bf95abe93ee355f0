/*
 * Holds a mutable, nullable picList; Serializable permits Java object serialization.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class OtherBean(var picList: List<String>? = null) : Serializable
