/*
 * Holds environment choices, a mutable selected index, an enabled flag and a click callback.
 */
package featureflags.props

import com.welmevik.network.model.EnvironmentType

data class EnvironmentProps(
    val values: List<EnvironmentType>,
    var selectedValue: Int,
    val isEnabled: Boolean,
    val clickCommand: (Int) -> Unit = {}
)
