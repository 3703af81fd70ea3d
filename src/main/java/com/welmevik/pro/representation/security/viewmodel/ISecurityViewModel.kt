/*
 * Declares what a security screen binds to: editable invite fields with their error labels,
 * progress and refresh flags, observable lists of connected and invited users, and commands to
 * invite, delete invitations and change permissions for users or invitations.
 */
package com.welmevik.pro.representation.security.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.pro.representation.security.props.ConnectedUserProps
import com.welmevik.pro.representation.security.props.InvitedUsersProps

interface ISecurityViewModel {
    val email: MutableLiveData<String>
    val emailErrorLabel: MutableLiveData<String>
    val securityErrorLabel: MutableLiveData<String>
    val progressBarVisibility: MutableLiveData<Boolean>
    val refreshVisibility: MutableLiveData<Boolean>
    val connectedUserList: LiveData<ArrayList<ConnectedUserProps>>
    val invitedUserList: LiveData<ArrayList<InvitedUsersProps>>
    fun showSecurityLevels()
    fun inviteUser()
    fun deleteInvitation(userId: String)
    fun deleteInviteUserInvitation(email: String)
    fun onPermissionChanged(props: ConnectedUserProps)
    fun onPermissionInviteChanged(props: InvitedUsersProps)
}
