package com.welmevik.pro.representation.security.repository

import androidx.lifecycle.MutableLiveData

/**
 * Fetch and mutate calls return nothing; results arrive through the LiveData getters below.
 */
interface ISecurityRepository {
    fun fetchConnectedUsers()

    fun fetchInvitedUsers()

    fun updateInviteUserPermission(roleId: Int, userId: String)

    /**
     * Takes the level as an Int, whereas inviteServicePartnerUser takes its role as a String.
     */
    fun updateUserPermission(permissionLevel: Int, userId: String)

    fun inviteServicePartnerUser(email: String, role: String)

    fun deleteInvitation(invitationId: String)

    fun deleteInviteUserInvitation(invitationId: String)

    fun getConnectedUsers(): MutableLiveData<Any>

    fun getInvitedUsers(): MutableLiveData<Any>

    /**
     * Carries outcome events of the calls above for observers to act on.
     */
    fun getResponseEventAction(): MutableLiveData<Any>
}
