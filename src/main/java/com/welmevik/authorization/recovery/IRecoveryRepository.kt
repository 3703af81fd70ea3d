/*
 * Contract for starting a recovery-link request and observing its state as LiveData.
 */
package com.welmevik.authorization.recovery

import androidx.lifecycle.LiveData

interface IRecoveryRepository {
    val repositoryStates: LiveData<RecoveryRepositoryStates>

    fun sendRecoveryLink(email: String)
}
