/*
 * Persists per-user settings, two boolean flags and a site string, in a preferences DataStore.
 * Each read property wraps the DataStore's data stream in an adapter flow that maps snapshots to
 * one value, and every access creates a new wrapper. Setters launch their writes on an IO scope
 * and return at once, so a read made right after a setter may still see the old value.
 */
package com.welmevik.core.utils.services.user

import android.content.Context

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.welmevik.core.utils.DatastorePrefUtil
import com.welmevik.core.utils.manager.user.UserSiteEnumValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

private val Context.dataStore by preferencesDataStore(name = "UserDataPreferences")

class UserDataStore(private val context: Context): IUserDataStore {

    // SupervisorJob keeps a failed write from cancelling the scope, so later setters can still
    // launch.
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override val canMigrateUplinkAccount: Flow<Boolean>
        get() = CanMigrateUplinkAccountFlow(context.dataStore.data)

    override fun setCanMigrateUplinkAccount(canMigrateUplinkAccount: Boolean) {
        coroutineScope.launch {
            DatastorePrefUtil.setPreference(context.dataStore, CAN_MIGRATE_UPLINK_ACCOUNT, canMigrateUplinkAccount)
        }
    }

    override val informAboutMigration: Flow<Boolean>
        get() = InformAboutMigrationFlow(context.dataStore.data)

    override fun setInformAboutMigration(informUser: Boolean) {
        coroutineScope.launch {
            DatastorePrefUtil.setPreference(context.dataStore, INFORM_ABOUT_MIGRATION, informUser)
        }
    }

    override val userSite: Flow<String>
        get() = UserSiteFlow(context.dataStore.data)

    override fun setUserSite(userSite: String?) {
        // Convert enum name to display name; if no match, keep the raw value
        val convertedValue = UserSiteEnumValue.entries
            .find { it.name == userSite }
            ?.displayName ?: userSite

        // The name conversion runs on the caller's thread; only the write is deferred.
        coroutineScope.launch {
            DatastorePrefUtil.setPreference(context.dataStore, USER_SITE_KEY, convertedValue)
        }
    }

    // These key strings are the stored identifiers, so renaming one leaves previously saved values
    // unread.
    companion object {
        @JvmField
        val INFORM_ABOUT_MIGRATION = booleanPreferencesKey("InformAboutMigrationKey")
        @JvmField
        val CAN_MIGRATE_UPLINK_ACCOUNT = booleanPreferencesKey("CanMigrateUplinkAccountKey")
        @JvmField
        val USER_SITE_KEY = stringPreferencesKey("userSiteKey")
    }
}
