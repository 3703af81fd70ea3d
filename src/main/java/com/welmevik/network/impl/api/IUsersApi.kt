/*
 * Declares the user-account HTTP calls as a Retrofit interface that Retrofit implements at
 * runtime. Every method returns a Deferred wrapping a Response, so callers await it and read the
 * status code, body or error body themselves. Request objects go through the configured converter,
 * and a Content-Type in a method's Headers annotation is sent in place of the converter's media
 * type. Several actions come as send, validate, cancel and confirm calls sharing one token body;
 * the interface holds no state and enforces no order between them.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.FAQ
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.User
import com.welmevik.network.model.common.local.ValidatedUser
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.request.DeleteAccountRequest
import com.welmevik.network.model.request.OldUserAgreementsRequest
import com.welmevik.network.model.request.OldUserValidationRequest
import com.welmevik.network.model.request.RecoveryLinkRequest
import com.welmevik.network.model.request.SendConfirmationLinkRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.request.ValidateTokenRequest
import com.welmevik.network.model.request.VerifyEmailRequest
import com.welmevik.network.model.response.CreateUserResponse
import com.welmevik.network.model.response.OldUserValidationResponse
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.network.model.response.UserProfileResponse
import com.welmevik.network.model.response.VerifyEmailResponse

import java.util.ArrayList

import kotlin.Unit

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IUsersApi {

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    @POST("/v2/users/recovery-link/send")
    fun sendRecoveryLinkAsync(@Body userRequest: RecoveryLinkRequest): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    /**
     * No leading slash, so Retrofit appends this path to the base URL's own path, whereas paths
     * starting with a slash are resolved from the host root; the trailing slash is kept.
     */
    @POST("v2/users/")
    fun createUserAsync(@Body userRequest: CreateUserRequest): Deferred<Response<CreateUserResponse>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/merge-patch+json"
    )
    /**
     * userId is percent-encoded into the path segment; Unit means the response body is discarded
     * and success is judged by the status code alone.
     */
    @POST("/v2/users/{userId}/email")
    fun updateEmailAsync(
        @Path("userId") userId: String,
        @Body request: UpdateEmailRequest
    ): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/merge-patch+json"
    )
    @POST("/v2/users/{userId}/password")
    fun updatePasswordAsync(
        @Path("userId") userId: String,
        @Body request: UpdatePasswordRequest
    ): Deferred<Response<Unit>>

    /**
     * Both query values are required non-null Strings and are URL-encoded by Retrofit; an empty
     * string is still sent as an empty parameter.
     */
    @GET("/v2/faq/all")
    fun fetchFrequentlyAskedQuestionAsync(
        @Query("brand") brand: String,
        @Query("tag") tag: String
    ): Deferred<Response<ArrayList<FAQ>>>

    /**
     * oldUserId is a Long written as decimal text in the query; the String result needs a
     * converter able to produce a String from the body.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    /**
     * The body carries the accepted agreements and may not be null: Retrofit refuses a null @Body
     * before anything is sent.
     */
    @PUT("v2/old-users/migrate")
    fun migrateOldUserIdAsync(
        @Query("oldUserId") oldUserId: Long,
        @Body request: OldUserAgreementsRequest
    ): Deferred<Response<String>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST("v2/old-users/validate")
    fun validateOldUserAsync(@Body request: OldUserValidationRequest): Deferred<Response<OldUserValidationResponse>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    /**
     * First step of the service-partner delete set: it takes no arguments, while validate, cancel
     * and confirm below each post a ValidateTokenRequest.
     */
    @POST("/v2/service-partner/delete-confirmation/send")
    fun deleteProAccountViaEmailAsync(): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST("/v2/service-partner/delete-confirmation/validate")
    fun deleteProAccountValidateAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    /**
     * Same body type as validate and confirm; only the path selects the action, so calling the
     * wrong method cannot be caught at compile time.
     */
    @POST("/v2/service-partner/delete-confirmation/cancel")
    fun deleteProAccountCancelAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST("/v2/service-partner/delete-confirmation/confirm")
    fun confirmProDeleteUserAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    /**
     * No Headers annotation, so the body goes out with the converter's default media type; the
     * reply is parsed into VerifyEmailResponse.
     */
    @POST("/v2/users/confirm-email")
    fun confirmEmailAsync(@Body request: VerifyEmailRequest): Deferred<Response<VerifyEmailResponse>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/merge-patch+json"
    )
    @POST("/v2/users/validate")
    fun validateUserAsync(@Body request: ValidateCredentialsRequest): Deferred<Response<ValidatedUser>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/merge-patch+json"
    )
    /**
     * Same path as validateUserAsync above, but Unit drops the body, so only the status code
     * reports whether the credentials passed.
     */
    @POST("/v2/users/validate")
    fun validateAsync(@Body request: ValidateCredentialsRequest): Deferred<Response<Unit>>

    @POST("/v2/users/confirmation-link/send")
    fun sendConfirmationLinkAsync(@Body request: SendConfirmationLinkRequest): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST(value = "/v2/users/send-confirmation-delete-user")
    fun deleteConsumerAccountViaEmailAsync(): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    /**
     * The confirm step for consumer deletion uses a different path pattern than the validate and
     * cancel steps below, which sit under delete-confirmation.
     */
    @POST("/v2/users/confirm-delete-user")
    fun confirmConsumerDeleteUserAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST(value = "/v2/users/delete-confirmation/validate")
    fun deleteConsumerAccountValidateAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST(value = "/v2/users/delete-confirmation/cancel")
    fun deleteConsumerAccountCancelAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    /**
     * The DELETE annotation does not allow a body, so the generic HTTP annotation with hasBody =
     * true is used to send DeleteAccountRequest along with the delete.
     */
    @HTTP(method = "DELETE", path = "/v2/users/{userId}", hasBody = true)
    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    fun deleteAccountAsync(
        @Path("userId") userId: String,
        @Body deleteAccountRequest: DeleteAccountRequest
    ): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    /**
     * The leave-confirmation set mirrors the delete-confirmation set: a bodiless send, then
     * validate, cancel and confirm each posting a ValidateTokenRequest.
     */
    @POST("/v2/service-partner/leave-confirmation/send")
    fun leaveServicePartnerViaEmailAsync(): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST("/v2/service-partner/leave-confirmation/validate")
    fun leaveServicePartnerRequestValidateAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST("/v2/service-partner/leave-confirmation/cancel")
    fun leaveServicePartnerCancelAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    @POST("/v2/service-partner/leave-confirmation/confirm")
    fun confirmLeaveServicePartnerAsync(@Body validateTokenRequest: ValidateTokenRequest): Deferred<Response<Unit>>

    @GET("/v2/brands/supported-languages/me")
    fun fetchAvailableLanguagesAsync(): Deferred<Response<ArrayList<AvailableLanguages>>>

    /**
     * Retrofit requires HEAD methods to declare Void, so only the status code and headers carry
     * the answer; there is never a body to read.
     */
    @HEAD("v2/old-users/{email}")
    @Headers(
        "Accept: application/json",
        "Content-Type:application/json"
    )
    /**
     * The email is percent-encoded into one path segment, so reserved characters such as a slash
     * cannot split it into extra segments.
     */
    fun checkUserIsNewAsync(@Path("email") email: String): Deferred<Response<Void>>

    @GET("/v2/grants/{subjectId}/3rd-party")
    fun getPermissionsAsync(@Path("subjectId") subjectId: String): Deferred<Response<ArrayList<Permissions>>>

    @DELETE("/v2/grants/{subjectId}/{clientId}")
    fun deletePermissionAsync(
        @Path("subjectId") subjectId: String,
        @Path("clientId") clientId: String
    ): Deferred<Response<Unit>>

    /**
     * A GET has no body, so the merge-patch Content-Type is sent only as a plain request header.
     */
    @GET("/v2/users/me")
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    fun getUserDataAsync(): Deferred<Response<User>>

    /**
     * Plain JSON, unlike the merge-patch user updates; the raw ResponseBody is returned
     * unconverted and must be read or closed by the caller.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/v2/users/{userId}/profile")
    fun updateUserProfileAsync(
        @Path("userId") userId: String,
        @Body userNotificationSettingRequest: UserProfileRequest
    ): Deferred<Response<ResponseBody>>

    @GET("/v2/status/{section}")
    fun fetchServerStatusAsync(@Path("section") section: String): Deferred<Response<ServerStatusResponse>>

    /**
     * encoded = true inserts userId without percent-encoding, so any slash or reserved character
     * in it reaches the URL unchanged.
     */
    @GET("/v2/users/{userId}/profile")
    fun fetchUserProfileAsync(@Path("userId", encoded = true) userId: String): Deferred<Response<UserProfileResponse>>

    @DELETE("/v2/users/profile/migration-notification")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun deleteNibeUplinkMigrationNotification(): Deferred<Response<ResponseBody>>

    /**
     * Unlike migrateOldUserIdAsync, oldUserId is a String and no body is passed; as a PUT,
     * Retrofit still sends an empty request body.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @PUT("/v2/old-users/migrate/merge")
    fun migrateOldNibeUplinkUser(
        @Query("oldUserId") oldUserId: String
    ): Deferred<Response<ResponseBody>>

    /**
     * email is URL-encoded into the query string; the raw body comes back unconverted, so the
     * caller decides what it means and must close it.
     */
    @GET("/v2/users/search")
    fun checkUserEmailIsUsedAsync(
        @Query("email") email: String
    ): Deferred<Response<ResponseBody>>
}
