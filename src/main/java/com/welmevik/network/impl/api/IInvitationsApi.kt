package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.request.InvitationRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * This interface specifies API for sending system sharing invitation
 *
 * The following functionalities are included:
 * - `deleteInvitationByIdAsync`: Deletes an invitation asynchronously.
 * - `fetchInvitationsSentByServicePartnerAsync`: Fetches invitations sent by a service partner asynchronously.
 * - `resendInvitationAsync`: Resends an invitation asynchronously.
 * - `sendInvitationAsync`: Sends an invitation asynchronously.
 *
 */
interface IInvitationsApi {

    /**
     * This is where API path is defined and type of response
     */
    @PATCH("/v2/invitations/{invitationId}/resend")
    fun resendInvitationAsync(@Path("invitationId") invitationId: Long): Deferred<Response<Unit>>

    /**
     * This is where API path is defined and type of response
     */
    @DELETE("/v2/invitations/{invitationId}")
    fun deleteInvitationByIdAsync(@Path("invitationId") invitationId: Long): Deferred<Response<Unit>>

    /**
     * This is where API path is defined and type of response
     */
    @POST("/v2/invitations/")
    fun sendInvitationAsync(@Body invitationRequest: InvitationRequest): Deferred<Response<Unit>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/invitations/servicePartner/sent")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchInvitationsSentByServicePartnerAsync(): Deferred<Response<List<Invitation>>>

}
