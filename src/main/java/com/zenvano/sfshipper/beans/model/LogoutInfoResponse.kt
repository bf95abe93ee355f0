/*
 * Bundles driver and shipper logout reasons, conditions, unfinished items and three warning
 * strings into one value. Every property is required and non-null.
 */
package com.zenvano.sfshipper.beans.model

data class LogoutInfoResponse(
    val driverLogoutReason: List<DriverLogoutReason>,
    val conditionList: List<Condition>,
    val importWarn: String,
    val shipperLogoutReason: List<ShipperLogoutReason>,
    val unfinished: List<Unfinished>,
    val conditionsWarn: String,
    val stopWarn: String
)
