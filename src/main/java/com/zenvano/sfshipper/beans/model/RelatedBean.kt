/*
 * Holds a mutable, nullable name and ID, both null by default.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class RelatedBean(
	var name: String? = null,
	var id: String? = null
): Serializable
