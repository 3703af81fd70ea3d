/*
 * Maps service partner operations onto Retrofit requests. These cover listing active partners,
 * authorising one, reading and writing tags for a partner or group, deleting a group, reading
 * customer data, looking up firmware aliases, brands, firmware texts and partner details, and
 * creating or updating a partner. Every method returns a Deferred Retrofit Response, so failures
 * surface through the status and errorBody rather than as exceptions. Relative paths and host-root
 * paths are mixed, and they resolve alike only while the base URL carries no path.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.CustomerInfo
import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.request.RegisterCompanyRequest
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.response.AvailableBrands
import com.welmevik.network.model.response.FirmwareResponse
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.FirmwareTypeIdResponse
import com.welmevik.network.model.response.ServicePartnerDetail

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

interface IServicePartnersApi {

    @GET("v2/service-partners/me/active")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun getServicePartnersAsync():
            Deferred<Response<List<ServicePartnerResponse>>>

    /**
     * Sends only the partner id in the path, with no body, and returns the raw reply.
     */
    @POST("v2/auth/service-partners/{servicePartnerId}")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun azureAuthorizeServicePartner(
        @Path("servicePartnerId") servicePartnerId: Int
    ): Deferred<Response<ResponseBody>>

    /**
     * servicePartnerId is inserted unescaped while groupId is percent-encoded, since only the
     * first is marked encoded.
     */
    @GET("v2/servicePartners/{servicePartnerId}/group/{groupId}/tags")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun fetchTagsListAsync(
        @Path(value = "servicePartnerId", encoded = true) servicePartnerId: String,
        @Path("groupId") groupId: String
    ): Deferred<Response<List<String>>>

    @GET("v2/servicePartners/{servicePartnerId}/tags")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun fetchServicePartnerTagsAsync(
        @Path(value = "servicePartnerId", encoded = true) servicePartnerId: String
    ): Deferred<Response<List<String>>>

    /**
     * The converter serialises the tag list as the PUT body. An empty list is still sent as a
     * body.
     */
    @PUT("v2/servicePartners/{servicePartnerId}/group/{groupId}/tags")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun updateTagsListAsync(
        @Path(value = "servicePartnerId", encoded = true) servicePartnerId: String,
        @Path("groupId") groupId: String,
        @Body requestData: List<String>
    ): Deferred<Response<ResponseBody>>

    @DELETE("v2/servicePartners/{servicePartnerId}/groups/{groupId}")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun deleteSystemAsync(
        @Path(value = "servicePartnerId", encoded = true) servicePartnerId: String,
        @Path("groupId") groupId: String
    ): Deferred<Response<ResponseBody>>

    /**
     * Both ids are percent-encoded here, unlike the tag endpoints, where servicePartnerId is
     * inserted as given.
     */
    @GET("/v2/servicePartners/{servicePartnerId}/groups/{groupId}")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun fetchCustomerDataAsync(
        @Path("servicePartnerId") servicePartnerId: String,
        @Path("groupId") groupId: String
    ):Deferred<Response<CustomerInfo>>

    /**
     * latest is sent as the query text true or false.
     */
    @GET("/v3/firmwareAlias/users/me")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun fetchAllFirmwaresAsync(@Query("latest")latest:Boolean):Deferred<Response<List<FirmwareResponse>>>

    /**
     * This GET has no body, so the merge-patch Content-Type is only sent as a header.
     */
    @GET("/v2/brands")
    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    fun fetchAvailableBrandsAsync(): Deferred<Response<List<AvailableBrands>>>

    @GET("/v3/firmwareAlias/brands/{brandId}/all")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun fetchFirmwaresIdAsync(
        @Path(value = "brandId", encoded = true) brandId: String
    ): Deferred<Response<List<FirmwareTypeIdResponse>>>

    /**
     * The parameter names differ from the path names: firmwareTypeId fills the fwVersion segment
     * and brandId fills the langId segment, and both are inserted unescaped.
     */
    @GET("/v2/text/all/fwVersion/{fwVersion}/{langId}/active")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun fetchFirmwaresTextIdAsync(
        @Path(value = "fwVersion", encoded = true) firmwareTypeId: String,
        @Path(value = "langId", encoded = true) brandId: String
    ): Deferred<Response<List<FirmwareTextIdResponse>>>

    @GET("/v2/service-partner/{id}")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun getServicePartnerDetailsAsync(
        @Path("id") partnerId: Int
    ): Deferred<Response<ServicePartnerDetail>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    /**
     * This PATCH and the POST below use the same /v2/service-partner path, and only the method and
     * body type tell them apart. With either body, Retrofit uses the merge-patch Content-Type in
     * place of the converter's.
     */
    @PATCH("/v2/service-partner")
    fun updatePartnerDetailAsync(
        @Body requestData: ServicePartnerDetailUpdateRequest
    ): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    @POST("/v2/service-partner")
    fun registerCompanyAsync(
        @Body requestData: RegisterCompanyRequest
    ): Deferred<Response<ResponseBody>>
}
