/*
 * Declares how users' permissions are loaded and edited and how invitations are sent or deleted.
 * Every operation returns nothing, so callers read results from the connectedUsers and
 * invitedUsers LiveData lists and outcome events from responseEventAction.
 */
package com.welmevik.pro.representation.security.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.pro.representation.security.props.ConnectedUserProps
import com.welmevik.pro.representation.security.props.InvitedUsersProps
import com.welmevik.pro.representation.security.viewmodel.SecurityViewModelEvent

interface ISecurityRepository {
    fun loadConnectedUsers()

    fun loadInvitedUsers()

    fun updateInviteUserPermission(roleId: Int, userId: String)

    fun updateUserPermission(permissionLevel: Int, userId: String)

    /**
     * The role is passed as a String here, while the permission updates take Int values.
     */
    fun inviteServicePartnerUser(email: String, role: String)

    fun deleteInvitation(invitationId: String)

    fun deleteInviteUserInvitation(invitationId: String)

    val connectedUsers: MutableLiveData<ArrayList<ConnectedUserProps>>

    val invitedUsers: MutableLiveData<ArrayList<InvitedUsersProps>>

    val responseEventAction: MutableLiveData<SecurityViewModelEvent>
}
