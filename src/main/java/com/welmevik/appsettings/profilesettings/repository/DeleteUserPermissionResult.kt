/*
 * Maps the result of a delete-permission request onto the shared repository state: either success
 * form gives SUCCESS, an error gives ERROR, and other results leave the state unchanged.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult

internal fun ProfileSettingsRepository.handleDeleteUserPermissionResult(result: NetworkRequestResult<Unit>) {
    when (result) {
        is NetworkRequestResult.Success,
        NetworkRequestResult.SuccessWithoutBody -> mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
        is NetworkRequestResult.Error -> mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
        else -> {}
    }
}
