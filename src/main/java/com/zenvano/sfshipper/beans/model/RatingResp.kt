/*
 * Holds a user's name, avatar, ID and real-name flag plus five integer percentage ratings; the
 * ratings are var, so they can change after construction.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class RatingResp(
	val userName: String,
	val headPortraitIcon: String,
	val isRealName: Int,
		/**
	 *用户ID
	 */
	val userId:String,

	/**
	 *货主综合评分百分比
	 */
	var comprehensiveStar: Int,
	/**
	 *实际体验评分百分比
	 */
	var realStar: Int,
	/**
	 *价格低廉评分百分比
	 */
	var priceStar: Int,
	/**
	 *合作机会评分百分比
	 */
	var cooperationStar:Int,
	/**
	 *态度评分百分比
	 */
	var attitudeStat:Int
) : Serializable
