/*
 * Exposes two read-only state streams for a UI: a toolbar visibility flag changed only through
 * setToolBarVisibility, and the theme name mirrored from the theme preference manager.
 */
package com.welmevik.authorization.redesign_authorization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import theme.appThemes.Themes
import theme.preference.IThemePrefManager

class RedesignMainActivityViewModel(
    private val themePrefManager: IThemePrefManager,

) : ViewModel() {

    /**
     * Starts hidden, and the public StateFlow is a read-only view, so only this class can change
     * the flag.
     */
    private val _toolBarVisibilityState = MutableStateFlow(false)
    val toolBarVisibilityState: StateFlow<Boolean> = _toolBarVisibilityState.asStateFlow()

    /**
     * Starts as the WELMEVIK theme name until the preference flow emits, and keeps the upstream
     * collection alive 5000 ms after the last subscriber leaves.
     */
    val currentTheme: StateFlow<String> = themePrefManager.currentTheme
        .stateIn(
            scope = viewModelScope,
            initialValue = Themes.WELMEVIK.themeName,
            started = SharingStarted.WhileSubscribed(5000)
        )

    fun setToolBarVisibility(shouldBeVisible: Boolean) {
        // The emit runs in viewModelScope, so it is dropped once the ViewModel is cleared; setting
        // the value it already holds does not notify collectors.
        viewModelScope.launch {
            _toolBarVisibilityState.emit(shouldBeVisible)
        }
    }
}
