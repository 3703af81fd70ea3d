/*
 * Turns each preference snapshot into the stored inform-about-migration flag and passes it to the
 * wrapped boolean collector.
 */
package com.welmevik.core.utils.services.user

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class InformAboutMigrationCollector (private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset key is emitted as false.
        val  informAboutMigration= value[UserDataStore.INFORM_ABOUT_MIGRATION] ?: false
        downstream.emit(informAboutMigration)
    }
}
