package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Address
import com.welmevik.network.model.request.AddressRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * This interface defines the API operations for managing user addresses.
 *
 * The following functionalities are included:
 * - `createUserAddressAsync`: Creates a new user address with the provided address details asynchronously.
 * - `updateUserAddressAsync`: Updates an existing user address with the specified ID and provided address details asynchronously.
 *
 * The `updateUserAddressAsync` function includes a `Content-Type: application/merge-patch+json` header for updating addresses.
 */
interface IAddressesApi {

    /**
     * This is where API path is defined and type of response
     */
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    @POST("/v2/addresses/user")
    fun createUserAddressAsync(@Body request: AddressRequest): Deferred<Response<Address>>

    /**
     * This is where API path is defined and type of response
     */
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    @PUT("/v2/addresses/user/{addressId}")
    fun updateUserAddressAsync(@Path("addressId") addressId: String, @Body request: AddressRequest): Deferred<Response<Unit>>

}
