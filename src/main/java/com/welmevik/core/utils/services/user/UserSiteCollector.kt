/*
 * Forwards the stored user site from each preference snapshot to the wrapped string collector.
 */
package com.welmevik.core.utils.services.user

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class UserSiteCollector (private val downstream: FlowCollector<String>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An unset key is emitted as an empty string.
        val  userSite= value[UserDataStore.USER_SITE_KEY] ?: ""
        downstream.emit(userSite)
    }
}
