package com.welmevik.network.impl.api

import com.welmevik.network.model.response.UserLatestAgreementsResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

/**
 * This interface defines the API operations related to latest user agreements.
 *
 * The following functionalities are included:
 * - `fetchLatestAgreementsAsync`: Fetches the latest user agreements asynchronously.
 *
 */
interface ILatestAgreementsApi {

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/agreements/latest")
    fun fetchLatestAgreementsAsync(): Deferred<Response<UserLatestAgreementsResponse>>

}
