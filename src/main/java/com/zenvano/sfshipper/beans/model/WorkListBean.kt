/*
 * Carries a person's contact details, registration status and day, week and month order figures,
 * each a nullable string defaulting to empty.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class WorkListBean(
    val name: String? = "",
    val phone: String? = "",
    val headPortraitIcon: String? = "",
    val registrationStatus: String? = "",
    val id: String? = "",
    val dayOrder: String? = "",
    val weekOrder: String? = "",
    val monthOrder: String? = "",
) : Serializable
