package com.welmevik.pro.representation.requestaccess.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.request.InvitationRequest

/**
 * Access for all requests about invitations sent by Service Partner.
 */
interface IRequestAccessRepository {
    /**
     * LiveData to observe [RequestAccessRepositoryState] changes.
     */
    val repositoryStates: MutableLiveData<RequestAccessRepositoryState>

    /**
     * LiveData to observe the list of [com.welmevik.network.model.common.Invitation].
     */
    val invitations: MutableLiveData<List<Invitation>>

    /**
     * Fetches invitations sent by Service Partner.
     */
    fun fetchSentInvitations()

    /**
     * Delete an invitation sent by Service Partner.
     *
     * @param invitationId [Long] unique identifier of the [com.welmevik.network.model.common.Invitation].
     */
    fun deleteInvitation(invitationId: Long)

    /**
     * Resend an existing invitation.
     *
     * @param invitationId [Long] unique identifier of the [com.welmevik.network.model.common.Invitation].
     */
    fun resendInvitation(invitationId: Long)

    /**
     * Send invitation to a Customer.
     *
     * @param request [com.welmevik.network.model.request.InvitationRequest].
     */
    fun sendInvitation(request: InvitationRequest)
}
