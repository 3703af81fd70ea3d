package com.welmevik.core.utils.services.userservice

import com.welmevik.core.utils.manager.usermanager.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Service class responsible for managing user information and agreements.
 */
class UserService(
    private val networkService: INetworkService,
    private val userManager: IUserManager,
    private val userAgreementsService: IUserAgreementsService,
) : IUserService {

    /**
     * Updates the user profile by fetching and updating user-related information.
     *
     * This function fetches user information from the network service and updates the local
     * [IUserManager] with the retrieved information. It also fetches user agreements using the
     * [IUserAgreementsService].
     */
    override fun updateProfile() {

        // Runs on the IO dispatcher in the global scope, so the call returns at once and the work
        // is not cancelled with any caller's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            when (val responseUser = networkService.fetchUserAsync()) {
                is NetworkRequestResult.Success -> {

                    // Missing fields are stored as empty strings, which overwrite any earlier
                    // values rather than keeping them.
                    userManager.updateUserId(responseUser.data.userId ?: "")
                    userManager.updateUserName(responseUser.data.fullName ?: "")
                    userManager.updateAddressId(responseUser.data.addressId ?: "")
                    userManager.updateUserEmail(responseUser.data.email ?: "")
                    // A missing address, country or code gives 0; a code that is not a whole
                    // number makes toInt throw and stops the remaining updates.
                    val countryCode = responseUser.data.address?.country?.countryCode
                    val userCountryCode =
                        if (countryCode != null) {
                            countryCode.toInt()
                        } else {
                            0
                        }
                    userManager.updateUserCountryCode(userCountryCode)
                    userManager.updateDemoAccount(responseUser.data.isDemoUser)
                    userManager.setCurrentSystemUnit(responseUser.data.unitSystem ?: "Metric")
                    // Agreements are fetched only after a successful profile read and use the same
                    // user id, which may be empty.
                    userAgreementsService.fetchUserAgreements(
                        responseUser.data.userId ?: "",
                    )
                }

                is NetworkRequestResult.Error -> {

                }

                else -> Unit
            }
        }
    }
}
