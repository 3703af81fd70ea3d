/*
 * Defines the states the migration screen can show: idle, loading, success, error, a password
 * message and no network. Loading, Success and Error carry only a defaulted loading flag.
 */
package com.welmevik.appsettings.profilesettings.nibeuplinkmigration.viewmodel

sealed class NibeUplinkMigrationUIState {
    data object Idle : NibeUplinkMigrationUIState()
    data class Loading(val isLoading: Boolean = true) : NibeUplinkMigrationUIState()
    data class Success(val isLoading: Boolean = false) : NibeUplinkMigrationUIState()
    data class Error(val isLoading: Boolean = false) : NibeUplinkMigrationUIState()
    data class PasswordError(val passwordError: String) : NibeUplinkMigrationUIState()
    data object NoInternetConnection : NibeUplinkMigrationUIState()
}
