/*
 * Exposes the inform-about-migration flag as a boolean flow over preference snapshots.
 */
package com.welmevik.core.utils.services.user

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InformAboutMigrationFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call wraps the caller in a fresh collector, giving one emission per
        // snapshot.
        upstream.collect(InformAboutMigrationCollector(collector))
    }
}
