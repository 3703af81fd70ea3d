/*
 * Contract for starting a recovery-link request and observing its progress states.
 */
package com.welmevik.authorization.recovery.repository

import androidx.lifecycle.MutableLiveData

interface IRecoveryRepository {
    val repositoryStates: MutableLiveData<RecoveryRepositoryState>
    fun sendRecoveryLink(email: String)
}
