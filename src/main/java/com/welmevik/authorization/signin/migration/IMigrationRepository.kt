/*
 * Contract for migrating an old user and observing the request's progress states.
 */
package com.welmevik.authorization.signin.migration

import androidx.lifecycle.LiveData

interface IMigrationRepository {
    val repositoryStateObservable: LiveData<MigrationRepositoryState>
    fun migrateUser(oldUserId : Long)
}
