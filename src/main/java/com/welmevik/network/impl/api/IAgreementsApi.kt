package com.welmevik.network.impl.api

import com.welmevik.network.model.request.UserAgreementsRequest
import com.welmevik.network.model.response.UserAgreementsResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * This interface defines the API operations related to user agreements.
 *
 * The following functionalities are included:
 * - `fetchUserAgreementsAsync`: Fetches user agreements for a specific user asynchronously.
 * - `updateUserAgreementsAsync`: Updates user agreements for a specific user asynchronously.
 *
 */
interface IAgreementsApi {

    /**
     * define the API path and type of response
     */
    @GET("v2/agreements/{userId}")
    @Headers("Accept: application/json", "Content-Type:application/json")
    fun fetchUserAgreementsAsync(@Path("userId") userId: String): Deferred<Response<List<UserAgreementsResponse>>>

    /**
     * define the API path and type of response
     */
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    @PUT("v2/agreements/{userId}")
    fun updateUserAgreementsAsync(
        @Path("userId") userId: String,
        @Body userAgreements: UserAgreementsRequest
    ): Deferred<Response<ResponseBody>>

}
