/*
 * Holds two optional PreventionRequire lists: load/unload requirements and prevention
 * requirements.
 */
package com.zenvano.sfshipper.beans.model

import java.io.Serializable

data class ServiceContentResp(
    var loadUnloadRequireList: List<PreventionRequire>? = null,
    var preventionRequireList: List<PreventionRequire>? = null
) :
    Serializable
