/*
 * Implements the migration contract by passing stored user flags through from the data store and
 * turning network calls into flows of NibeUplinkMigrationState. Validation and migration run in
 * sequence, because a successful credential check supplies the id that the migration call needs.
 * Each action is a cold flow: it emits Loading first and starts its network work only when
 * collected.
 */
package com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository

import android.util.Log
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.services.user.IUserDataStore
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

internal class NibeUplinkMigrationRepository(
    private val networkService: INetworkService,
    private val coroutineScope: ICustomCoroutineScope,
    private val userService: IUserService,
    private val userDataStore: IUserDataStore,
) : INibeUplinkMigrationRepository {

    override val canMigrateUplinkAccount: Flow<Boolean>
        get() = userDataStore.canMigrateUplinkAccount

    /**
     * Zip pairs the two stored flags in emission order, so a value appears only once both flows
     * have emitted. For example, canMigrate true with inform false gives false.
     */
    override val showMigrationNotificationFlow: Flow<Boolean>
        get() = userDataStore.canMigrateUplinkAccount.zip(
            userDataStore.informAboutMigration
        ) { canMigrate, inform -> (canMigrate && inform) }

    override val userSite: Flow<String?>
        get() = userDataStore.userSite

    override fun validateOldUserAndBeginMigration(
        userName: String,
        userPassword: String
    ): Flow<NibeUplinkMigrationState> = flow {
        emit(NibeUplinkMigrationState.Loading)
        val result = networkService.validateOldUser(userName, userPassword)
        when (result) {
            is NetworkRequestResult.Success -> {
                // The validated account's id is converted to a string, and the migration outcome
                // becomes the flow's second emission.
                val id = result.data.id.toString()
                emit(migrateOldNibeUplinkUser(id))
            }
            is NetworkRequestResult.Error -> {
                Log.e(
                    TAG,
                    "validateOldUserAndBeginMigration():: result.errorMessage = ${result.errorMessage} result.errorCode = ${result.errorCode}"
                )
                // A failed validation is logged and the flow ends with Error, without making the
                // migration call.
                emit(NibeUplinkMigrationState.Error)
            }
            else -> Unit
        }
    }

    override fun deleteNibeUplinkMigrationNotification(): Flow<NibeUplinkMigrationState> = flow {
        emit(NibeUplinkMigrationState.Loading)
        // Either success variant refreshes the user through userService; an Error result is only
        // logged.
        when (val result = networkService.deleteNibeUplinkMigrationNotification()) {
            is NetworkRequestResult.Success,
            is NetworkRequestResult.SuccessWithoutBody -> userService.updateUser()
            is NetworkRequestResult.Error ->
                Log.e(
                    TAG,
                    "deleteNibeUplinkMigrationNotification():: result.errorMessage = ${result.errorMessage} result.errorCode = ${result.errorCode}"
                )
            else -> Unit
        }
    }

    /**
     * Maps the migration call's result to a single state. Both success variants give Success,
     * Error is logged and gives Error, and any other result gives Idle.
     */
    private suspend fun migrateOldNibeUplinkUser(id: String): NibeUplinkMigrationState =
        when (val result = networkService.migrateOldNibeUplinkUser(id)) {
            is NetworkRequestResult.Success,
            is NetworkRequestResult.SuccessWithoutBody -> NibeUplinkMigrationState.Success
            is NetworkRequestResult.Error -> {
                Log.e(
                    TAG,
                    "migrateOldNibeUplinkUser():: result.errorMessage = ${result.errorMessage} result.errorCode = ${result.errorCode}"
                )
                NibeUplinkMigrationState.Error
            }
            else -> NibeUplinkMigrationState.Idle
        }

    companion object {
        private const val TAG = "NibeUplinkMigrationRepository"
    }

}
