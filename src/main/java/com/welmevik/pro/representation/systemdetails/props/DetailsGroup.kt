/*
 * Bundles a list of Alert values with one CustomerInfo as a single immutable value.
 */
package com.welmevik.pro.representation.systemdetails.props

import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.CustomerInfo

data class DetailsGroup(
    val statusInfo: List<Alert>,
    val customerInfo: CustomerInfo
)
