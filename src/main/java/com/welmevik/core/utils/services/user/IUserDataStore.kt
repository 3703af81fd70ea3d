package com.welmevik.core.utils.services.user

import kotlinx.coroutines.flow.Flow

/**
 * Reads are exposed as flows while the setters return nothing, so a change is only observed
 * through the flows.
 */
interface IUserDataStore {
    /**
     * Get the userSite value asynchronously.
     */
    val userSite: Flow<String?>

    /**
     * Sets the user site preferences
     */
    fun setUserSite(userSite: String?)

    /**
     * Get the canMigrateUplinkAccount value asynchronously.
     */
    val canMigrateUplinkAccount: Flow<Boolean>

    /**
     * set the canMigrateUplinkAccount value
     */
    fun setCanMigrateUplinkAccount(canMigrateUplinkAccount: Boolean)

    /**
     * Get the informAboutMigration value asynchronously.
     */
    val informAboutMigration: Flow<Boolean>

    /**
     * Sets the informAboutMigration value
     */
    fun setInformAboutMigration(informAboutMigration: Boolean)
}
