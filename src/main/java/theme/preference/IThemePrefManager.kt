/*
 * Exposes the selected theme's name as an observable StateFlow.
 */
package theme.preference

import kotlinx.coroutines.flow.StateFlow

interface IThemePrefManager {
    val currentTheme: StateFlow<String>
}
