/*
 * Holds app theme choices, a mutable selected index and a click callback.
 */
package featureflags.props

import com.welmevik.core.utils.manager.appthememanager.AppThemes

data class ThemeProps(
    val values: List<AppThemes>,
    var selectedValue: Int,
    val clickCommand: (Int) -> Unit
)
