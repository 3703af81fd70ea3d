/*
 * Contract for the migration feature: three flows expose stored user state, and two actions each
 * return a flow of NibeUplinkMigrationState progress.
 */
package com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository

import kotlinx.coroutines.flow.Flow

interface INibeUplinkMigrationRepository {
    val showMigrationNotificationFlow: Flow<Boolean>

    val canMigrateUplinkAccount: Flow<Boolean>

    val userSite: Flow<String?>

    fun deleteNibeUplinkMigrationNotification(): Flow<NibeUplinkMigrationState>

    fun validateOldUserAndBeginMigration(
        userName: String,
        userPassword: String
    ): Flow<NibeUplinkMigrationState>
}
