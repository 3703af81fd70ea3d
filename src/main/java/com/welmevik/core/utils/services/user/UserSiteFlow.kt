/*
 * Exposes the stored user site as a string flow over preference snapshots.
 */
package com.welmevik.core.utils.services.user

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserSiteFlow(private val upstream: Flow<Preferences>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call wraps the caller in a fresh UserSiteCollector.
        upstream.collect(UserSiteCollector(collector))
    }
}
