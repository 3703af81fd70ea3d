/*
 * Holds the migration screen's state and runs the migration. A password check posts its message as
 * PasswordError. Starting the migration either reports no network or collects the repository's
 * flow of migration states, turning each into the matching UI state. Screens read only the public
 * StateFlow.
 */
package com.welmevik.appsettings.profilesettings.nibeuplinkmigration.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository.INibeUplinkMigrationRepository
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository.NibeUplinkMigrationState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.validation.IValidator

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class NibeUplinkMigrationViewModel(
    private val userManager: IUserManager,
    private val repository: INibeUplinkMigrationRepository,
    private val validator: IValidator,
    private val connectionService: IConnectionService
) :
    ViewModel() {
    /**
     * Starts as Idle and only this class writes it, so each new value replaces the last.
     */
    private val _nibeUplinkMigrationUIState: MutableStateFlow<NibeUplinkMigrationUIState?> =
        MutableStateFlow<NibeUplinkMigrationUIState?>(NibeUplinkMigrationUIState.Idle)
    val nibeUplinkMigrationUIState: StateFlow<NibeUplinkMigrationUIState?> =
        _nibeUplinkMigrationUIState

    /**
     * Collects from the moment the view model is created and holds an empty string until the
     * repository emits.
     */
    val userSite = repository.userSite.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    fun validatePassword(password: String): Boolean {
        val pair = validator.validatePassword(password, false)
        viewModelScope.launch {
            // The message is set inside a coroutine, so it may land after this method returns. A
            // null message becomes an empty PasswordError, which still replaces the current state.
            _nibeUplinkMigrationUIState.value =
                NibeUplinkMigrationUIState.PasswordError(pair.first ?: "")
        }
        // Returns the validity verdict at once, while the message arrives asynchronously.
        return pair.second
    }

    fun startNibeUplinkMigration(password: String) {
        viewModelScope.launch {
            // The network is checked once, before the repository call, and is not checked again
            // during collection.
            if (connectionService.isNetworkAvailable()) {
                val uiStateFlow = repository.validateOldUserAndBeginMigration(
                    userManager.getUserEmail(),
                    password
                )
                // Suspends until the repository flow completes or viewModelScope is cancelled.
                // Calling this again starts a second collector that writes the same state.
                uiStateFlow.collect { migrationState ->
                    when (migrationState) {
                        NibeUplinkMigrationState.Loading -> {
                            _nibeUplinkMigrationUIState.value = NibeUplinkMigrationUIState.Loading()
                        }

                        NibeUplinkMigrationState.Success -> {
                            _nibeUplinkMigrationUIState.value = NibeUplinkMigrationUIState.Success()
                        }

                        NibeUplinkMigrationState.Error -> {
                            _nibeUplinkMigrationUIState.value = NibeUplinkMigrationUIState.Error()
                        }

                        NibeUplinkMigrationState.Idle -> {
                            _nibeUplinkMigrationUIState.value = NibeUplinkMigrationUIState.Idle
                        }
                    }
                }
            } else {
                _nibeUplinkMigrationUIState.value =
                    NibeUplinkMigrationUIState.NoInternetConnection
            }
        }
    }
}
