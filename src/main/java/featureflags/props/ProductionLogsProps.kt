/*
 * Holds production log choices, a mutable selected index and a required Int click callback.
 */
package featureflags.props

import com.welmevik.core.utils.manager.usermanager.ProductionLogsState

data class ProductionLogsProps(
    val values: List<ProductionLogsState>,
    var selectedValue: Int,
    val clickCommand: (Int) -> Unit
)
