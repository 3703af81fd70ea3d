package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Country
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * This interface is to get the list of all countries
 */
interface ICountriesApi {

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/countries")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchCountryListAsync(): Deferred<Response<List<Country>>>

}
