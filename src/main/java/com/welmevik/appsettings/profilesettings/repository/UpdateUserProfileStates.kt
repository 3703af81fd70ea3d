/*
 * Folds up to three pending profile updates into one repository state, awaiting each non-null
 * Deferred in branch order; awaiting one again returns its stored result.
 */
package com.welmevik.appsettings.profilesettings.repository

import kotlinx.coroutines.Deferred

// An email result wins outright; otherwise any error is reported before a successful update.
internal suspend fun ProfileSettingsRepository.updateUserProfileStates(
    email: Deferred<ProfileSettingsRepositoryState>?,
    fullName: Deferred<ProfileSettingsRepositoryState>?,
    address: Deferred<ProfileSettingsRepositoryState>?
) {
    when {
        // A non-null Deferred of this type never yields null, so any email state is stored, ERROR
        // included.
        email?.await() != null -> mAccountRepositoryState.value = email?.await()
        fullName?.await() == ProfileSettingsRepositoryState.ERROR -> mAccountRepositoryState.value =
            ProfileSettingsRepositoryState.ERROR
        address?.await() == ProfileSettingsRepositoryState.ERROR -> mAccountRepositoryState.value =
            ProfileSettingsRepositoryState.ERROR
        email?.await() == ProfileSettingsRepositoryState.ERROR -> mAccountRepositoryState.value =
            ProfileSettingsRepositoryState.ERROR
        // Reached only without email and without errors, for example fullName SUCCESS and address
        // null; if all three are null, no branch runs.
        fullName?.await() != null -> mAccountRepositoryState.value =
            ProfileSettingsRepositoryState.USER_PROFILE_UPDATED
        address?.await() != null -> mAccountRepositoryState.value =
            ProfileSettingsRepositoryState.USER_PROFILE_UPDATED
    }
}
