/*
 * Maps the management of a service partner's users onto Retrofit requests. These cover inviting by
 * email, listing pending invites and connected users, changing roles, removing users or invites,
 * deleting the partner and leaving it. Each method returns a Deferred Retrofit Response. Methods
 * that yield a ResponseBody leave reading and closing the raw reply to the caller.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.request.ConnectedUserPermissionUpdateRequest
import com.welmevik.network.model.request.EmployeeInvitationRequest
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.network.model.response.InvitedUsers

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IServicePartnerUserApi {

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @POST("v2/service-partner-user/email")
    fun inviteServicePartnerUserAsync(@Body invitationRequest: EmployeeInvitationRequest): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @GET("v2/RegistrationInvites/pending/service-partner")
    fun getInvitedUsersAsync(): Deferred<Response<List<InvitedUsers>>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The Int id is written in decimal into the path, so encoded = true has nothing to skip
     * escaping for.
     */
    @GET("v2/service-partner-user/{servicePartnerId}/users")
    fun getConnectedUsersAsync(@Path(value = "servicePartnerId", encoded = true) servicePartnerId: Int):
            Deferred<Response<List<ConnectedUser>>>

    @DELETE("v2/service-partner-user")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun deleteUserFromServicePartnerAsync(
        @Query("servicePartnerId") servicePartnerId: Int,
        @Query("userId") userId: String
    ): Deferred<Response<ResponseBody>>

    @DELETE("/v2/service-partner")
    fun deleteServicePartnerAsync(
        @Query("id") id: Int
    ): Deferred<Response<ResponseBody>>

    /**
     * The email is placed in the path unescaped, so characters such as @ or + reach the server as
     * given unless the caller encodes them first.
     */
    @DELETE("/v2/RegistrationInvites/service-partner/{email}")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun deleteInviteUserFromServicePartnerAsync(@Path(value = "email", encoded = true) email: String):
            Deferred<Response<ResponseBody>>

    @PUT("v2/service-partner-user")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun updateUserPermissionAsync(@Body updateRequest: ConnectedUserPermissionUpdateRequest): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * Both the email and the numeric role are path segments, so the whole change is carried in the
     * URL with no body.
     */
    @PATCH("v2/RegistrationInvites/pending/service-partner/{email}/role/{role}")
    fun updateInvitedUserPermissionAsync(
        @Path(value = "email", encoded = true) email: String,
        @Path(value = "role", encoded = true) role: Int
    ): Deferred<Response<ResponseBody>>

    /**
     * No identifier is sent in the path, the query or a body, so nothing in the call itself names
     * who leaves.
     */
    @DELETE("v2/leave-service-partner")
    fun leaveServicePartnerAsync(): Deferred<Response<ResponseBody>>

}
