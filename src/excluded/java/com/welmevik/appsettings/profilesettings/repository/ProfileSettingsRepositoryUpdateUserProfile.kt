/*
 * Runs up to three profile updates (full name, address, email) at the same time, then passes their
 * results together to applyProfileUpdates on the main dispatcher. A null request skips its update,
 * and null is passed in place of that result.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UserProfileRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun ProfileSettingsRepository.updateUserProfile(
    userProfileRequest: UserProfileRequest?,
    addressRequest: AddressRequest?,
    updateEmailRequest: UpdateEmailRequest?,
    userId: String,
) = coroutineScope {

    // Each update starts right away with async, so all the requested calls run in parallel inside
    // this coroutineScope. If one fails, the scope cancels the others and rethrows the failure.
    val updateFullNameResult = if (userProfileRequest != null) {
        async {
            updateFullName(userId, userProfileRequest)
        }
    } else {
        null
    }

    val updateAddressResult = if (addressRequest != null) {
        async {
            updateAddress(addressRequest)
        }
    } else {
        null
    }

    val updateEmailResult = if (updateEmailRequest != null) {
        async {
            updateEmail(userId, updateEmailRequest)
        }
    } else {
        null
    }

    withContext(Dispatchers.Main) {
        val updateEmailRequestResult = updateEmailResult?.await()
        val updateFullNameRequestResult = updateFullNameResult?.await()
        val updateAddressRequestResult = updateAddressResult?.await()

        applyProfileUpdates(
            updateEmailRequestResult,
            updateFullNameRequestResult,
            updateAddressRequestResult,
        )
    }
}
