/*
 * Checks an email and password pair with the server and reports the outcome as a repository state.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.request.ValidateCredentialsRequest
import java.net.HttpURLConnection

internal suspend fun ProfileSettingsRepository.validatePassword(
    email: String,
    password: String,
    userId: String,
) {
    val validateCredentialsRequest = ValidateCredentialsRequest(
        email = email,
        password = password,
    )

    // Any success, with or without a body, means the credentials passed. Any other kind of result
    // posts nothing.
    when (val result = networkService.validateCredentials(validateCredentialsRequest)) {
        is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
            mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.VALID_PASSWORD)
        }

        is NetworkRequestResult.Error -> {
            mAccountRepositoryState.postValue(
                when (((result).errorCode)) {
                    // Only HTTP 400 counts as a wrong password, so a 401 or 500 posts ERROR
                    // instead.
                    HttpURLConnection.HTTP_BAD_REQUEST -> ProfileSettingsRepositoryState.INVALID_PASSWORD
                    else -> ProfileSettingsRepositoryState.ERROR
                },
            )
        }
        else -> {}
    }
}
