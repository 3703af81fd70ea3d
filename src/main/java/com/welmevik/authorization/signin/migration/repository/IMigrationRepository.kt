/*
 * Migrates an old user by id and exposes the request's progress as observable NetworkState.
 */
package com.welmevik.authorization.signin.migration.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.NetworkState

interface IMigrationRepository {
    fun getRepositoryStateObservable(): MutableLiveData<NetworkState>

    fun migrateUser(oldUserId: Long)
}
