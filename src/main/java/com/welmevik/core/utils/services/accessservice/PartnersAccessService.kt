package com.welmevik.core.utils.services.accessservice

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Represents a system access from the logged user
 * It is based on the user roles on the the partners to their systems.
 * There is a base access for the simple logged user, improved by the roles
 */
class PartnersAccessService(
    private val networkService: INetworkService,
    private val accessManager: IAccessManager
) : IPartnersAccessService {

    /**
     * Posts to the main thread because the access manager assigns LiveData values directly.
     */
    fun invalidateAccess(
        isViewPermission: Boolean,
        isEditPermission: Boolean,
        isInvitePermission: Boolean,
        isSubscriptionbuyingPermission: Boolean,
        isAdmin: Boolean
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            accessManager.setCanViewSystem(isViewPermission)
            accessManager.setCanEditProducts(isEditPermission)
            accessManager.setCanInviteCustomers(isInvitePermission)
            accessManager.setCanBuySubscription(isSubscriptionbuyingPermission)
            accessManager.setIsAdmin(isAdmin)
        }
    }

    override fun invalidateAccessWithServicePartnerId(servicePartnerId: String) {
        // Runs on the IO dispatcher so the network fetch stays off the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // Calls the service partners to know the user role
            when (val result = networkService.fetchServicePartnersAsync()) {
                is NetworkRequestResult.Success -> {
                    // Stays null when the given id is absent from the fetched list.
                    var servicePartnerRole: Int? = null

                    //Finds the logged service partner on the partners list
                    result.data.forEach { servicePartner ->
                        if (servicePartnerId == servicePartner.servicePartnerId.toString()) {
                            servicePartnerRole = servicePartner.role
                        }
                    }

                    // An unknown partner clears every permission.
                    if (servicePartnerRole == null) {
                        // sets default roles => no access for the user
                        invalidateAccess(false, false, false, false, false)
                    } else {
                        // Reversing puts the lowest bit first, so role 11 (binary 1011) gives
                        // "1101": view, edit and buy set, invite off.
                        val accessList = Integer.toBinaryString(servicePartnerRole!!).reversed()
                        var isViewPerm = false
                        var isEditPerm = false
                        var isInvitePerm = false
                        var isBuyerPerm = false
                        var isAdminPerm = false
                        // Bits above the fifth are ignored, and a short string leaves the higher
                        // permissions false.
                        accessList.forEachIndexed { index, elem ->
                            when (index) {
                                0 -> isViewPerm = (elem.toString().toInt() == 1)
                                1 -> isEditPerm = (elem.toString().toInt() == 1)
                                2 -> isInvitePerm = (elem.toString().toInt() == 1)
                                3 -> isBuyerPerm = (elem.toString().toInt() == 1)
                                4 -> isAdminPerm = (elem.toString().toInt() == 1)
                                else -> {}
                            }
                        }
                        invalidateAccess(
                            isViewPerm,
                            isEditPerm,
                            isInvitePerm,
                            isBuyerPerm,
                            isAdminPerm
                        )
                    }

                }
                is NetworkRequestResult.Error -> {
                    // if error, giving a read-only access
                    invalidateAccess(true, false, false, false, false)
                }
                else -> {}
            }
        }
    }
}
