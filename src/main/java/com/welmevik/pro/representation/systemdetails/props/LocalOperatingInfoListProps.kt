/*
 * Wraps a list of HaystackEntityModel entries as one immutable props value.
 */
package com.welmevik.pro.representation.systemdetails.props

import com.welmevik.haystackparser.HaystackEntityModel

data class LocalOperatingInfoListProps(
    val operatingInfo: List<HaystackEntityModel>
)
