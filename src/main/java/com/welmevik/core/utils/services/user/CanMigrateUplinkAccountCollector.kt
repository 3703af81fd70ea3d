/*
 * Turns each preference snapshot into the stored uplink-migration flag and passes it to the
 * wrapped boolean collector.
 */
package com.welmevik.core.utils.services.user

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class CanMigrateUplinkAccountCollector (private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset key is emitted as false.
        val canMigrateUplinkAccount = value[UserDataStore.CAN_MIGRATE_UPLINK_ACCOUNT] ?: false
        downstream.emit(canMigrateUplinkAccount)
    }
}
