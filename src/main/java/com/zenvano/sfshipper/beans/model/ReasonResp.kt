/*
 * Pairs a reason description with its numeric ID; both are required and read-only.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class ReasonResp(
	/**
	 *抢单扣单原因描述
	 */
	val reasonInfo:String,
	/**
	 *抢单扣单原因信息ID
	 */
	val reasonId:Int

):Serializable
