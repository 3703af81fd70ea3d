package com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository

/**
 * Closed set of states emitted by the migration flows, so collectors can handle every case in an
 * exhaustive when.
 */
sealed class NibeUplinkMigrationState {
    data object Loading : NibeUplinkMigrationState()
    data object Idle : NibeUplinkMigrationState()
    data object Success : NibeUplinkMigrationState()
    data object Error : NibeUplinkMigrationState()
}
