/*
 * Forwards an address change to updateAddress and returns that suspend call's result.
 */
package com.welmevik.appsettings.profilesettings.repository

import com.welmevik.network.model.request.AddressRequest

internal suspend fun ProfileSettingsRepository.updateUserProfileAddress(addressRequest: AddressRequest) =
    updateAddress(addressRequest)
