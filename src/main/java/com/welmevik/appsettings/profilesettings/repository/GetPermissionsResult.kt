/*
 * Stores a fetched permission list in the repository and marks the state SUCCESS; on error only
 * the state becomes ERROR, and the old list stays.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.Permissions

internal fun ProfileSettingsRepository.handleGetPermissionsResult(result: NetworkRequestResult<ArrayList<Permissions>>) {
    when (result) {
        is NetworkRequestResult.Success -> {
            // The list is set before the state, so observers of SUCCESS see the new permissions.
            mUserPermissions.value = result.data
            mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
        }
        is NetworkRequestResult.Error -> {
            mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
        }
        else -> {}
    }
}
