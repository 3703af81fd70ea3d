/*
 * Bundles a nullable StatusInfo with a list of HaystackEntityModel entries used as operating info.
 */
package com.welmevik.pro.representation.systemdetails.props

import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.common.StatusInfo

data class LocalDetailsGroup(
    val statusInfo: StatusInfo?,
    val operatingInfo: List<HaystackEntityModel>
)
