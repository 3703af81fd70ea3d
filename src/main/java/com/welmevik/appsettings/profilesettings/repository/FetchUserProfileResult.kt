/*
 * Stores a fetched user in the repository's profile value and marks the state SUCCESS; on error
 * only the state changes, so the previous profile stays in place.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.User

internal fun ProfileSettingsRepository.handleFetchUserProfileResult(result: NetworkRequestResult<User>) {
    when (result) {
        is NetworkRequestResult.Success -> {
            // The user is written before the state changes, so code reacting to SUCCESS reads the
            // new profile.
            mUserProfile.value = result.data
            mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
        }
        is NetworkRequestResult.Error -> {
            mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
        }
        else -> {}
    }
}
