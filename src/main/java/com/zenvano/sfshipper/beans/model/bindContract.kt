/*
 * Names a company, project and contract by id and name, each a nullable string defaulting to
 * empty.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class bindContract(
    val companyId: String? = "",
    val projectId: String? = "",
    val contractId: String? = "",
    val companyName: String? = "",
    val projectName: String? = "",
    val contractName: String? = "",
) : Serializable
