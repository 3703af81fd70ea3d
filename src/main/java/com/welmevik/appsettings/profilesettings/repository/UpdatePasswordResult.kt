/*
 * Turns a password-change result into a repository state, telling a rejected password apart from
 * other failures.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult

internal fun ProfileSettingsRepository.handleUpdatePasswordResult(updatePasswordResponse: NetworkRequestResult<Unit>) {
    when (updatePasswordResponse) {
        NetworkRequestResult.SuccessWithoutBody,
        is NetworkRequestResult.Success -> {
            mAccountRepositoryState.value = ProfileSettingsRepositoryState.PASSWORD_UPDATED
        }
        is NetworkRequestResult.Error -> {
            mAccountRepositoryState.value =
                if (updatePasswordResponse.errorCode == 400) {
                    ProfileSettingsRepositoryState.INVALID_PASSWORD
                } else {
                    ProfileSettingsRepositoryState.ERROR
                }
        }
        else -> {}
    }
}
