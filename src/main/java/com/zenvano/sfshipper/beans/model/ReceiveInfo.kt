package com.zenvano.sfshipper.beans.model

import java.io.Serializable

/**
 * 司机的接货信息
 */
data class ReceiveInfo(
	val receiveLocation: String? = null,

	val receiveLongitude: String? = null,
	val receiveLatitude: String? = null

): Serializable
