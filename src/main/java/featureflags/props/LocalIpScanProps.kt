/*
 * Holds local IP scan options, a selected index and a callback, which default to null, -1 and
 * null.
 */
package featureflags.props

import com.welmevik.core.utils.manager.featuremanager.LocalIpScanState

data class LocalIpScanProps(
    var values: List<LocalIpScanState>? = null,
    var selectedValue: Int = -1,
    var clickCommand: ((Int) -> Unit)? = null
)
