/*
 * Runs invitation network calls on the IO scope and reports each outcome through two LiveData
 * streams. Every public method first posts REQUEST_START, then launches a coroutine that calls
 * INetworkService and maps the result to a RequestAccessRepositoryState. Only a successful fetch
 * also posts the invitation list. A successful delete starts a fresh fetch, so observers see
 * RESPONSE_SUCCESS, then REQUEST_START, then the fetch outcome. A result that is neither Success
 * nor Error posts nothing.
 */
package com.welmevik.pro.representation.requestaccess.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.request.InvitationRequest
import kotlinx.coroutines.launch

class RequestAccessRepository(
    private val networkService: INetworkService,
    private val coroutineScope: ICustomCoroutineScope
) : IRequestAccessRepository {

    /**
     * Holds the list from the latest successful fetch; it stays unset until a fetch succeeds.
     */
    private val _invitations = MutableLiveData<List<Invitation>>()
    override val invitations: MutableLiveData<List<Invitation>> = _invitations

    /**
     * Carries one state per step. postValue keeps only the latest pending value, so two quick
     * posts can merge and an observer may never see REQUEST_START.
     */
    private val _repositoryStates = MutableLiveData<RequestAccessRepositoryState>()
    override val repositoryStates: MutableLiveData<RequestAccessRepositoryState> = _repositoryStates

    override fun deleteInvitation(invitationId: Long) {
        // Posted on the calling thread before the coroutine is launched, so observers can show
        // progress at once.
        _repositoryStates.postValue(RequestAccessRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            when (val result =
                networkService.deleteInvitationById(invitationId)) {
                is NetworkRequestResult.Success -> {
                    // Posted before the refetch, which then posts its own states; for example, a
                    // delete followed by a failed fetch ends in RESPONSE_INVITATION_FETCH_FAILURE.
                    _repositoryStates.postValue(RequestAccessRepositoryState.RESPONSE_SUCCESS)
                    // Re-fetch invitations to have an up-to-date state
                    fetchSentInvitations()
                }
                is NetworkRequestResult.Error -> {
                    // No refetch runs here, so invitations keeps the list it held before the
                    // delete.
                    _repositoryStates.postValue(RequestAccessRepositoryState.RESPONSE_INVITATION_DELETION_FAILURE)
                }
                else -> {}
            }
        }
    }

    override fun fetchSentInvitations() {
        _repositoryStates.postValue(RequestAccessRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.fetchInvitationsSentByServicePartner()) {
                is NetworkRequestResult.Success -> {
                    // Replaces the whole list, while a failed fetch leaves the previous list in
                    // place.
                    _invitations.postValue(result.data)
                    _repositoryStates.postValue(RequestAccessRepositoryState.RESPONSE_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    _repositoryStates.postValue(RequestAccessRepositoryState.RESPONSE_INVITATION_FETCH_FAILURE)
                }
                else -> {}
            }
        }
    }

    override fun resendInvitation(invitationId: Long) {
        _repositoryStates.postValue(RequestAccessRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.resendInvitation(invitationId)) {
                is NetworkRequestResult.Success -> {
                    // Unlike delete, a resend does not refetch, so the invitation list is left
                    // unchanged.
                    _repositoryStates.postValue(RequestAccessRepositoryState.RESPONSE_INVITATION_RESEND_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    // A 404 maps to RESPONSE_EMAIL_NOT_FOUND_FAILURE; any other code, for example
                    // 500, maps to RESPONSE_INVITATION_RESEND_FAILURE.
                    _repositoryStates.postValue(
                        when (result.errorCode) {
                            404 -> RequestAccessRepositoryState.RESPONSE_EMAIL_NOT_FOUND_FAILURE
                            else -> RequestAccessRepositoryState.RESPONSE_INVITATION_RESEND_FAILURE
                        }
                    )
                }
                else -> {}
            }
        }
    }

    override fun sendInvitation(request: InvitationRequest) {
        _repositoryStates.postValue(RequestAccessRepositoryState.REQUEST_START)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.sendInvitation(request)) {
                is NetworkRequestResult.Success -> {
                    _repositoryStates.postValue(RequestAccessRepositoryState.RESPONSE_INVITATION_SEND_SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    // A 404 reports a missing email; any other code, for example 400, maps to
                    // RESPONSE_INVITATION_SEND_FAILURE.
                    _repositoryStates.postValue(
                        when (result.errorCode) {
                            404 -> RequestAccessRepositoryState.RESPONSE_EMAIL_NOT_FOUND_FAILURE
                            else -> RequestAccessRepositoryState.RESPONSE_INVITATION_SEND_FAILURE
                        }
                    )
                }
                else -> {}
            }
        }
    }
}
