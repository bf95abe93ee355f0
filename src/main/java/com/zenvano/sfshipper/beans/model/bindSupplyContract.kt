/*
 * Groups several bindContract entries under one order number, both required.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class bindSupplyContract(
    val bindContractList: List<bindContract>,
    val orderNo: String
) : Serializable
