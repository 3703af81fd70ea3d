/*
 * Gives callers one suspend entry point for every remote operation: each method chooses an API
 * group from networkApiProvider, builds a request object from its arguments where needed, and
 * passes that call to performSafeApiCallResult, so every result comes back as a
 * NetworkRequestResult. Login, user creation, the email check, the country list and token refresh
 * go to authManager instead. The only state read here lives in the injected managers:
 * servicePartnerManager supplies the current service partner id to a few methods, and
 * phoneIdManager supplies the device id for push deregistration. No call order is enforced in this
 * class. The methods that use `!!` on servicePartnerManager need it to be non-null.
 */
package com.welmevik.network.impl

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.error.IErrorManager
import com.welmevik.core.utils.manager.phone.IPhoneManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.common.User
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.network.model.common.local.ValidatedUser
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.ConnectedUserPermissionUpdateRequest
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.network.model.request.CopySpSystemMenuRequest
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.request.DeleteAccountRequest
import com.welmevik.network.model.request.EmployeeInvitationRequest
import com.welmevik.network.model.request.InvitationRequest
import com.welmevik.network.model.request.OldUserAgreementsRequest
import com.welmevik.network.model.request.OldUserValidationRequest
import com.welmevik.network.model.request.OperatingInfoRequest
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.request.PushNotificationRequest
import com.welmevik.network.model.request.RecoveryLinkRequest
import com.welmevik.network.model.request.RegisterCompanyRequest
import com.welmevik.network.model.request.SPDeleteChildGroupRequest
import com.welmevik.network.model.request.SPGroupSystems
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.request.SendConfirmationLinkRequest
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.ServicePartnerNewChildGroupRequest
import com.welmevik.network.model.request.SpGroupNameChangeRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
import com.welmevik.network.model.request.ValidateTokenRequest
import com.welmevik.network.model.request.VerifyEmailRequest
import com.welmevik.network.model.response.AidModeResponse
import com.welmevik.network.model.response.AuthorizationResponse
import com.welmevik.network.model.response.AvailableBrands
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.response.ConnectionOfflineTokenResponse
import com.welmevik.network.model.response.CreateUserResponse
import com.welmevik.network.model.response.FirmwareResponse
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.FirmwareTypeIdResponse
import com.welmevik.network.model.response.LocalIPResponse
import com.welmevik.network.model.response.OldUserValidationResponse
import com.welmevik.network.model.response.OperatingInfoResponse
import com.welmevik.network.model.response.ParameterPointsResponse
import com.welmevik.network.model.response.ParametersResponse
import com.welmevik.network.model.response.PartnerSubscription
import com.welmevik.network.model.response.ScheduleConfigResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.network.model.response.ValidateConnectionStringResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.network.model.response.local.MenuItemResponse

import kotlinx.coroutines.Job

import okhttp3.ResponseBody

/**
 * Implements INetworkService without caching or state of its own. servicePartnerManager is
 * nullable: methods that read it with `!!` throw NullPointerException when it is null, and
 * refreshServicePartnerToken passes null on. Every other dependency is a non-null constructor
 * argument.
 */
class NetworkService(
    private val dateUtil: IDateUtil,
    private val networkApiProvider: INetworkApiProvider,
    private val authManager: IAuthorizationManager,
    private val errorManager: IErrorManager,
    private val phoneIdManager: IPhoneManager,
    private val servicePartnerManager: IPartnerPrefManager?
) : INetworkService {

    /**
     * Passes the credentials straight to authManager rather than through performSafeApiCallResult,
     * so error handling for login is whatever authManager does.
     */
    override suspend fun authorize(email: String, password: String): NetworkRequestResult<AuthorizationResponse> =
        authManager.authorize(email, password)

    /**
     * Reads the service partner id from servicePartnerManager at call time, so the current stored
     * value is used. `!!` throws NullPointerException when no manager was injected, and this
     * happens before authManager is reached.
     */
    override suspend fun authorizeServicePartner() = authManager.authorizeServicePartner(servicePartnerManager!!.servicePartnerId)

    /**
     * This is not a suspend function. It returns the Job from authManager so the caller can cancel
     * or join it. It uses `?.` rather than `!!`, so a missing manager passes a null id to
     * refreshJob instead of throwing.
     */
    override fun refreshServicePartnerToken(): Job = authManager.refreshJob(servicePartnerManager?.servicePartnerId)

    /**
     * Unlike authorizeServicePartner, the id comes from the caller and not from
     * servicePartnerManager, so any partner id can be authorised here.
     */
    override suspend fun azureAuthenticateServicePartner(servicePartnerId: Int): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(networkApiProvider.servicePartnerApi.azureAuthorizeServicePartner(servicePartnerId))

    /**
     * The raw token is wrapped in ValidateTokenRequest. The consumer and pro variants (this method
     * and the next) use the same request shape and differ only in the usersApi call they make.
     */
    override suspend fun confirmUserDeleteUser(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.confirmConsumerDeleteUserAsync(ValidateTokenRequest(token))
    )

    override suspend fun confirmServicePartnerDeleteUser(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.confirmProDeleteUserAsync(ValidateTokenRequest(token))
    )

    /**
     * Confirms the leave request with the token wrapped the same way as the delete confirmations
     * above.
     */
    override suspend fun confirmLeaveServicePartnerRequest(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.confirmLeaveServicePartnerAsync(ValidateTokenRequest(token))
    )

    /**
     * Checks a consumer deletion token. deleteUserAccountRequestCancel sends the same
     * ValidateTokenRequest shape to a different usersApi call, so the same token can be checked or
     * cancelled.
     */
    override suspend fun deleteUserAccountRequestValidate(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.deleteConsumerAccountValidateAsync(ValidateTokenRequest(token))
    )

    /**
     * Takes no arguments, so nothing identifying the user is sent from this layer. The
     * token-taking Validate and Cancel methods are the ones that carry a token.
     */
    override suspend fun deleteUserAccountViaEmail() = performSafeApiCallResult(
        networkApiProvider.usersApi.deleteConsumerAccountViaEmailAsync()
    )

    /**
     * Counterpart of deleteUserAccountViaEmail for the pro account. It also takes no arguments.
     */
    override suspend fun deleteServicePartnerViaEmail() = performSafeApiCallResult(
        networkApiProvider.usersApi.deleteProAccountViaEmailAsync()
    )

    /**
     * Pro-account version of the token check. It uses the same ValidateTokenRequest wrapper as the
     * consumer version.
     */
    override suspend fun deleteServicePartnerRequestValidate(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.deleteProAccountValidateAsync(ValidateTokenRequest(token))
    )

    /**
     * Sends the token to the consumer cancel call. A token passed to the pro cancel method below
     * goes to a different usersApi call.
     */
    override suspend fun deleteUserAccountRequestCancel(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.deleteConsumerAccountCancelAsync(ValidateTokenRequest(token))
    )

    /**
     * Pro-account cancel, paired with deleteServicePartnerRequestValidate.
     */
    override suspend fun deleteServicePartnerRequestCancel(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.deleteProAccountCancelAsync(ValidateTokenRequest(token))
    )

    /**
     * Both the partner id and the email come from the caller, so this method can remove a user
     * from any partner id it is given, not only the stored one.
     */
    override suspend fun deleteUserFromServicePartner(servicePartnerId: Int, email: String) =
        performSafeApiCallResult(
            networkApiProvider.servicePartnerUserApi.deleteUserFromServicePartnerAsync(servicePartnerId, email)
        )

    /**
     * Only the password goes into DeleteAccountRequest. userId is sent as a separate argument to
     * deleteAccountAsync.
     */
    override suspend fun deleteAccount(userId: String, password: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.deleteAccountAsync(userId, DeleteAccountRequest(password))
    )

    /**
     * Leave-request validation uses the same ValidateTokenRequest wrapping as the account-deletion
     * flows.
     */
    override suspend fun leaveServicePartnerRequestValidate(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.leaveServicePartnerRequestValidateAsync(ValidateTokenRequest(token))
    )

    /**
     * Takes no arguments, like the other no-token request starters.
     */
    override suspend fun leaveServicePartnerViaEmail() = performSafeApiCallResult(
        networkApiProvider.usersApi.leaveServicePartnerViaEmailAsync()
    )

    /**
     * Sends the token to the leave cancel call.
     */
    override suspend fun leaveServicePartnerRequestCancel(token: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.leaveServicePartnerCancelAsync(ValidateTokenRequest(token))
    )

    /**
     * Takes the partner id from the caller rather than from servicePartnerManager.
     */
    override suspend fun deleteServicePartner(servicePartnerId: Int) = performSafeApiCallResult(
        networkApiProvider.servicePartnerUserApi.deleteServicePartnerAsync(servicePartnerId)
    )

    /**
     * Takes no id at all, so the API call alone decides which partner is left.
     */
    override suspend fun leaveServicePartner() = performSafeApiCallResult(
        networkApiProvider.servicePartnerUserApi.leaveServicePartnerAsync()
    )

    /**
     * The explicit return type fixes the result to a list of ServicePartnerResponse.
     */
    override suspend fun fetchServicePartnersAsync(): NetworkRequestResult<List<ServicePartnerResponse>> =
        performSafeApiCallResult(
            networkApiProvider.servicePartnerApi.getServicePartnersAsync()
        )

    /**
     * Calls a different subscriptionApi method from fetchPartnerSubscriptions further down.
     */
    override suspend fun fetchServicePartnerSubscription() = performSafeApiCallResult(
        networkApiProvider.subscriptionApi.fetchServicePartnerSubscriptionAsync()
    )

    /**
     * The third argument is fixed to "1", so callers can only choose the two group ids.
     */
    override suspend fun fetchServicePartnerSystemGroupsAsync(spGroupId: String, groupId: String) = performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.fetchServicePartnerSystemGroupsAsync(spGroupId, groupId, "1"))

    /**
     * The explicit return type fixes the result to a list of Group.
     */
    override suspend fun fetchServicePartnerGroupsAsync(): NetworkRequestResult<List<Group>> = performSafeApiCallResult(
        networkApiProvider.serviceGroupPartnerApi.fetchServicePartnerGroupsAsync()
    )

    /**
     * Passes the parent groupId straight through.
     */
    override suspend fun fetchServicePartnerSubGroupsAsync(groupId: String) = performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.fetchServicePartnerSubGroupsAsync(groupId))

    /**
     * The second argument is fixed to true, so every group created here is sent with that flag
     * set.
     */
    override suspend fun createServicePartnerGroup(groupName : String) =
        performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.createServicePartnerGroupAsync(groupName, true))

    /**
     * Uses groupsApi, not serviceGroupPartnerApi, so this list comes from the consumer side of the
     * API.
     */
    override suspend fun fetchSystemsConsumerAsync() = performSafeApiCallResult(networkApiProvider.groupsApi.fetchSystemsAsync())

    /**
     * Three-argument overload of fetchParameterPointsAsync. fetchCustomParameterDataPoints calls
     * an overload with extra arguments.
     */
    override suspend fun fetchParameterPointsAsync(systemId: String, deviceId: String): NetworkRequestResult<List<ParameterPointsResponse>> =
        performSafeApiCallResult(
            networkApiProvider.deviceApi.fetchParameterPointsAsync(systemId, deviceId)
        )

    /**
     * Devices are looked up by system id through groupsApi.
     */
    override suspend fun fetchDeviceList(systemId: String): NetworkRequestResult<List<CloudDevice>> =
        performSafeApiCallResult(
            networkApiProvider.groupsApi.fetchDeviceAsync(systemId)
        )

    /**
     * The status is looked up by device id alone, with no system id.
     */
    override suspend fun fetchDeviceConnectionStatus(deviceId: String) = performSafeApiCallResult(
        networkApiProvider.deviceApi.fetchDeviceConnectionStatusAsync(deviceId)
    )

    /**
     * The partner id comes from servicePartnerManager (`!!`, so a null manager throws before the
     * call) and the customer id comes from the caller.
     */
    override suspend fun fetchCustomerInfo(customerId: String) = performSafeApiCallResult(networkApiProvider.servicePartnerApi.fetchCustomerDataAsync(servicePartnerManager!!.servicePartnerId, customerId))

    /**
     * Calls the same deviceApi method as fetchParameterPointsAsync, but with a date range and four
     * fixed trailing arguments: "average", "none", true. The date strings are forwarded unchanged,
     * so callers must already supply them in the form the API expects.
     */
    override suspend fun fetchCustomParameterDataPoints(
        systemId: String,
        deviceId: String,
        standardFromDate: String,
        standardToDate: String
    ) =
        performSafeApiCallResult(
            networkApiProvider.deviceApi.fetchParameterPointsAsync(
                systemId,
                deviceId,
                standardFromDate,
                standardToDate,
                "average",
                "none",
                true
            )
        )

    /**
     * The second argument is fixed to "all", so only the system and the language vary.
     */
    override suspend fun fetchParameters(
        systemId: String,
        lang: String
    ): NetworkRequestResult<ParametersResponse> = performSafeApiCallResult(
        networkApiProvider.groupsApi.fetchDevicesParametersAsync(systemId, "all", lang)
    )

    /**
     * Goes through authManager, not the wrapper, like the other account-entry calls.
     */
    override suspend fun requestCountryList() = authManager.requestCountryList()

    override suspend fun fetchLatestAgreement() = performSafeApiCallResult(
        networkApiProvider.latestAgreementsApi.fetchLatestAgreementsAsync()
    )

    /**
     * Fetches the profile by userId. updateUserProfile writes it back through the same usersApi
     * with the same id.
     */
    override suspend fun fetchUserProfileAsync(userId: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.fetchUserProfileAsync(userId)
    )

    /**
     * userId is sent separately from the request body.
     */
    override suspend fun updateUserProfile(userId : String, userProfileRequest: UserProfileRequest) = performSafeApiCallResult(
        networkApiProvider.usersApi.updateUserProfileAsync(userId, userProfileRequest)
    )

    /**
     * Returns List, but setScheduleModesAsync takes ArrayList, so a fetched list must be copied
     * into an ArrayList before it can be sent back.
     */
    override suspend fun fetchScheduleModesAsync(deviceId: String): NetworkRequestResult<List<ScheduleModesResponse>> =
        performSafeApiCallResult(networkApiProvider.deviceScheduleApi.fetchScheduleModesAsync(deviceId))

    /**
     * Block body with an explicit return. It behaves the same as the expression-bodied methods
     * around it.
     */
    override suspend fun fetchVacationSchedulesAsync(deviceId: String): NetworkRequestResult<List<VacationSchedule>> {
        return performSafeApiCallResult(networkApiProvider.deviceScheduleApi.fetchVacationSchedulesAsync(deviceId))
    }

    /**
     * Reads the schedule configuration for one device.
     */
    override suspend fun fetchScheduleConfigAsync(deviceId: String): NetworkRequestResult<ScheduleConfigResponse> = performSafeApiCallResult(networkApiProvider.deviceScheduleApi.fetchScheduleConfigAsync(deviceId))

    /**
     * Returns ArrayList of the same type setWeeklyScheduleAsync accepts, so a fetched schedule can
     * be edited and sent back without conversion.
     */
    override suspend fun fetchWeeklyScheduleAsync(deviceId: String): NetworkRequestResult<ArrayList<WeeklyScheduleResponse>> =
        performSafeApiCallResult(networkApiProvider.deviceScheduleApi.fetchWeeklyScheduleAsync(deviceId))

    /**
     * The whole list is forwarded as given. An empty list is sent as is, because nothing is
     * checked here.
     */
    override suspend fun setWeeklyScheduleAsync(
        deviceId: String,
        weeklySchedules: ArrayList<WeeklyScheduleResponse>
    ): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(
            networkApiProvider.deviceScheduleApi.setWeeklyScheduleAsync(deviceId, weeklySchedules)
        )

    /**
     * No explicit return type, so the result type comes from setScheduleModesAsync.
     */
    override suspend fun setScheduleModesAsync(
        deviceId: String,
        scheduleModeRequest: ArrayList<ScheduleModesResponse>
    ) = performSafeApiCallResult(networkApiProvider.deviceScheduleApi.setScheduleModesAsync(deviceId, scheduleModeRequest))

    /**
     * Takes List, matching what fetchVacationSchedulesAsync returns.
     */
    override suspend fun setVacationSchedulesAsync(
        deviceId: String,
        vacationSchedule: List<VacationSchedule>
    ): NetworkRequestResult<ResponseBody> = performSafeApiCallResult(
        networkApiProvider.deviceScheduleApi.setVacationSchedulesAsync(deviceId, vacationSchedule)
    )

    /**
     * Takes no filter, so the API decides which devices belong to the current user.
     */
    override suspend fun fetchAllUserDevicesAsync() =
        performSafeApiCallResult(networkApiProvider.deviceApi.fetchAllDevicesAsync())

    /**
     * Reads the mode status that setScheduleOverrideMode and setScheduleModesAsync change.
     */
    override suspend fun fetchScheduleModeStatus(deviceId: String) = performSafeApiCallResult(
        networkApiProvider.deviceScheduleApi.fetchScheduleModeStatusAsync(deviceId)
    )

    /**
     * Reads agreements by userId. updateUserAgreementsAsync writes them through the same
     * agreementsApi.
     */
    override suspend fun fetchUserAgreementsAsync(userId: String) =
        performSafeApiCallResult(networkApiProvider.agreementsApi.fetchUserAgreementsAsync(userId))

    override suspend fun updateUserAgreementsAsync(
        userId: String,
        userAgreementsRequest: UserAgreementsRequest
    ) = performSafeApiCallResult(
        networkApiProvider.agreementsApi.updateUserAgreementsAsync(userId, userAgreementsRequest)
    )

    /**
     * The caller-built request is forwarded unchanged.
     */
    override suspend fun registerCompany(request: RegisterCompanyRequest): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(
            networkApiProvider.servicePartnerApi.registerCompanyAsync(request)
        )

    /**
     * The request is forwarded unchanged. No partner id is added from servicePartnerManager.
     */
    override suspend fun updateServicePartnerDetail(request: ServicePartnerDetailUpdateRequest) = performSafeApiCallResult(networkApiProvider.servicePartnerApi.updatePartnerDetailAsync(request))

    /**
     * The target URL comes from the caller, so the server that is checked is chosen per call.
     */
    override suspend fun fetchServerStatus(url: String) =
        performSafeApiCallResult(networkApiProvider.usersApi.fetchServerStatusAsync(url))

    /**
     * Passes a fixed true to fetchAllFirmwaresAsync.
     */
    override suspend fun fetchAllFirmwareAsync(): NetworkRequestResult<List<FirmwareResponse>> = performSafeApiCallResult(
        networkApiProvider.servicePartnerApi.fetchAllFirmwaresAsync(true)
    )

    /**
     * Callers pass the firmware id first, but the API receives deviceId first. Keep this mapping
     * if either signature changes.
     */
    override suspend fun updateCloudFirmware(id: Int, deviceId: String) = performSafeApiCallResult(
        networkApiProvider.deviceApi.updateCloudFirmwareAsync(deviceId, id)
    )

    /**
     * Same swap of argument order as updateCloudFirmware.
     */
    override suspend fun requestUpdateCloudFirmware(id: Int, deviceId: String) =
        performSafeApiCallResult(networkApiProvider.deviceApi.requestUpdateCloudFirmwareAsync(deviceId, id))

    /**
     * Polls the update state for one device. It takes no firmware id.
     */
    override suspend fun fetchCloudFirmwareUpdateStatus(deviceId: String) = performSafeApiCallResult(
        networkApiProvider.deviceApi.fetchCloudFirmwareUpdateStatusAsync(deviceId)
    )

    /**
     * Takes no arguments, so the language list does not depend on the user.
     */
    override suspend fun fetchAvailableLanguages() =
        performSafeApiCallResult(networkApiProvider.usersApi.fetchAvailableLanguagesAsync())

    /**
     * `with` takes both appVersionApi and appVersionUrl from the same provider, so the URL is not
     * supplied by the caller.
     */
    override suspend fun fetchAppVersionAsync(): NetworkRequestResult<ResponseBody> = performSafeApiCallResult(
        with(networkApiProvider) { appVersionApi.getAppVersionAsync(appVersionUrl) }
    )

    /**
     * Takes no arguments and goes through serviceGroupPartnerApi.
     */
    override suspend fun fetchNotificationsSystemsAsync() = performSafeApiCallResult(
        networkApiProvider.serviceGroupPartnerApi.fetchNotificationSystemsAsync()
    )

    /**
     * Unpaged list from groupsApi. The two paging methods below use deviceApi instead.
     */
    override suspend fun fetchAllActiveAlerts(systemId : String): NetworkRequestResult<List<Alert>> =
        performSafeApiCallResult(
            networkApiProvider.groupsApi.fetchActiveAlertsAsync(systemId)
        )

    /**
     * Only the page varies. The fixed 10 and false go with every call, so callers cannot change
     * them.
     */
    override suspend fun getActiveAlertsWithPaging(page: Int, systemId: String) = performSafeApiCallResult(
        networkApiProvider.deviceApi.fetchActiveAlertsWithPagingAsync(
            systemId,
            page,
            10,
            false
        )
    )

    /**
     * Same fixed trailing arguments as getActiveAlertsWithPaging, but it calls the all-alerts
     * endpoint.
     */
    override suspend fun getAlertsWithPaging(page: Int, systemId: String) = performSafeApiCallResult(
        networkApiProvider.deviceApi.fetchAllAlertsWithPagingAsync(
            systemId,
            page,
            10,
            false
        )
    )

    /**
     * Needs both ids, so a notification is looked up within its system.
     */
    override suspend fun fetchNotificationDetails(systemId: String, notificationId: String): NetworkRequestResult<Alert> =
        performSafeApiCallResult(
            networkApiProvider.deviceApi.fetchNotificationDetailsAsync(systemId, notificationId)
        )

    /**
     * Language and category are forwarded as given.
     */
    override suspend fun fetchFrequentlyAskedQuestion(language: String, category: String) = performSafeApiCallResult(networkApiProvider.usersApi.fetchFrequentlyAskedQuestionAsync(language, category))

    /**
     * The raw token is wrapped in VerifyEmailRequest.
     */
    override suspend fun verifyEmail(token: String) = performSafeApiCallResult(networkApiProvider.usersApi.confirmEmailAsync(VerifyEmailRequest(token)))

    /**
     * The parameter order is request then userId, but the API call takes userId first.
     */
    override suspend fun updateEmail(updateEmailRequest: UpdateEmailRequest, userId: String) =
        performSafeApiCallResult(networkApiProvider.usersApi.updateEmailAsync(userId, updateEmailRequest))

    /**
     * Sends a fixed 30 as the third argument to removeAlarmAsync.
     */
    override suspend fun resetNotification(systemId: String, notificationId: String) = performSafeApiCallResult(
        networkApiProvider.deviceApi.removeAlarmAsync(
            systemId,
            notificationId,
            30
        )
    )

    /**
     * The invitation request is forwarded unchanged.
     */
    override suspend fun sendInvitation(invitationRequest: InvitationRequest) = performSafeApiCallResult(
        networkApiProvider.invitationApi.sendInvitationAsync(invitationRequest)
    )

    /**
     * Takes no partner id, so the API call decides whose invitations are returned.
     */
    override suspend fun fetchInvitationsSentByServicePartner(): NetworkRequestResult<List<Invitation>> =
        performSafeApiCallResult(networkApiProvider.invitationApi.fetchInvitationsSentByServicePartnerAsync())

    /**
     * Deletion and resend (the next method) both address an invitation by the same Long id.
     */
    override suspend fun deleteInvitationById(id: Long) =
        performSafeApiCallResult(networkApiProvider.invitationApi.deleteInvitationByIdAsync(id))

    override suspend fun resendInvitation(id: Long) =
        performSafeApiCallResult(networkApiProvider.invitationApi.resendInvitationAsync(id))

    /**
     * Takes no id, unlike fetchUserProfileAsync, so it reads the user the API call resolves
     * itself.
     */
    override suspend fun fetchUserAsync(): NetworkRequestResult<User> =
        performSafeApiCallResult(networkApiProvider.usersApi.getUserDataAsync())

    /**
     * Looks up firmware type ids by product id.
     */
    override suspend fun fetchFirmwareIdAsync(productId: String): NetworkRequestResult<List<FirmwareTypeIdResponse>> =
        performSafeApiCallResult(
            networkApiProvider.servicePartnerApi.fetchFirmwaresIdAsync(productId)
        )

    /**
     * Text files are keyed by firmware id and language key.
     */
    override suspend fun fetchFirmwareTextFilesAsync(firmwareId: String, languageKey: String): NetworkRequestResult<List<FirmwareTextIdResponse>> =
        performSafeApiCallResult(
            networkApiProvider.servicePartnerApi.fetchFirmwaresTextIdAsync(firmwareId, languageKey)
        )

    /**
     * The phone id is fetched from phoneIdManager on each call, so the caller does not supply it.
     */
    override suspend fun deregisterPushAsync() = performSafeApiCallResult(
        networkApiProvider.pushNotificationApi.deregisterPushAsync(phoneIdManager.fetchUniquePhoneId())
    )

    /**
     * The offline-token request is forwarded unchanged.
     */
    override suspend fun validateLocalTokenAsync(request: ValidateOfflineTokenRequest) = performSafeApiCallResult(networkApiProvider.deviceApi.validateLocalTokenAsync(request))

    override suspend fun fetchAvailableBrands(): NetworkRequestResult<List<AvailableBrands>> = performSafeApiCallResult(
        networkApiProvider.servicePartnerApi.fetchAvailableBrandsAsync()
    )

    /**
     * Goes through authManager rather than performSafeApiCallResult. The meaning of the response
     * body is decided there.
     */
    override suspend fun checkEmailIsNotUsed(email: String): NetworkRequestResult<ResponseBody> = authManager.checkEmailIsUsed(email)

    /**
     * Checks by email alone, before any login.
     */
    override suspend fun checkUserIsNew(email: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.checkUserIsNewAsync(email)
    )

    /**
     * `with` only scopes the provider. The call is a plain usersApi method without the Async
     * suffix.
     */
    override suspend fun deleteNibeUplinkMigrationNotification(): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(with(networkApiProvider) { usersApi.deleteNibeUplinkMigrationNotification() })

    /**
     * The token is sent raw, not wrapped in ValidateTokenRequest as the other token flows are.
     */
    override suspend fun migrateOldNibeUplinkUser(token: String): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(networkApiProvider.usersApi.migrateOldNibeUplinkUser(token))

    /**
     * userId is sent beside the UpdatePasswordRequest body.
     */
    override suspend fun updatePassword(userId: String, password: UpdatePasswordRequest) =
        performSafeApiCallResult(networkApiProvider.usersApi.updatePasswordAsync(userId, password))

    /**
     * Returns MenuItemResponse for one device within a system.
     */
    override suspend fun fetchDeviceMenu(systemId: String, deviceId: String): NetworkRequestResult<MenuItemResponse> =
        performSafeApiCallResult(networkApiProvider.deviceApi.fetchDeviceMenuAsync(systemId, deviceId))

    // The API expects the second and third arguments in swapped order.
    override suspend fun changeMenuValue(
        systemId: String,
        menuId: String,
        deviceId: String,
        parameters: RawParameters
    ): NetworkRequestResult<Unit> =
        performSafeApiCallResult(networkApiProvider.deviceApi.changeMenuRawPointsAsync(systemId, deviceId, menuId, parameters))

    /**
     * Takes a ready request, unlike deregisterPushAsync, which builds its own phone id.
     */
    override suspend fun registerPushAsync(requestBody: PushNotificationRequest): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(networkApiProvider.pushNotificationApi.registerPushAsync(requestBody))

    /**
     * Sends a fixed 30 after the mode, the same fixed number resetNotification passes.
     */
    override suspend fun updateDeviceAidMode(deviceId: String, aidMode: String) =
        performSafeApiCallResult(networkApiProvider.deviceApi.updateDeviceAidModeAsync(deviceId, aidMode, 30))

    /**
     * Reads the value that updateDeviceAidMode sets.
     */
    override suspend fun fetchDeviceAidMode(deviceId: String): NetworkRequestResult<AidModeResponse> =
        performSafeApiCallResult(networkApiProvider.deviceApi.fetchDeviceAidModeAsync(deviceId))

    /**
     * Uses a different subscriptionApi method from fetchServicePartnerSubscription.
     */
    override suspend fun fetchPartnerSubscriptions(): NetworkRequestResult<List<PartnerSubscription>> = performSafeApiCallResult(
        networkApiProvider.subscriptionApi.fetchRecurringPaymentGiveawayAsync()
    )

    /**
     * The user id is a Long here, while most other user ids in this class are Strings. The result
     * is a plain String.
     */
    override suspend fun migrateOldUser(
        userId: Long,
        oldUserAgreementsRequest: OldUserAgreementsRequest
    ): NetworkRequestResult<String> = performSafeApiCallResult(
        networkApiProvider.usersApi.migrateOldUserIdAsync(
            userId,
            oldUserAgreementsRequest
        )
    )

    /**
     * Email and password are packed into OldUserValidationRequest rather than sent separately.
     */
    override suspend fun validateOldUser(email: String, password: String): NetworkRequestResult<OldUserValidationResponse> =
        performSafeApiCallResult(
            networkApiProvider.usersApi.validateOldUserAsync(OldUserValidationRequest(email, password))
        )

    /**
     * The form is forwarded unchanged to supportManagementApi.
     */
    override suspend fun sendContactFormToCloud(userContactFormRequest: UserContactFormRequest): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(
            networkApiProvider.supportManagementApi.sendContactFormToCloudAsync(
                userContactFormRequest
            )
        )

    /**
     * The action string is passed as given, so any check on it happens on the API side.
     */
    override suspend fun sendEventAction(deviceId: String, action: String): NetworkRequestResult<Unit> = performSafeApiCallResult(
        networkApiProvider.deviceApi.sendEventActionAsync(deviceId, action)
    )

    /**
     * deviceId, zoneId and language are packed into OperatingInfoRequest with a fixed third field,
     * and the language goes last. The request is sent together with systemId.
     */
    override suspend fun fetchOperatingInfo(
        systemId: String,
        deviceId: String,
        language: String,
        zoneId: Int
    ): NetworkRequestResult<OperatingInfoResponse> =
        performSafeApiCallResult(
            networkApiProvider.groupsApi.fetchOperatingInfoAsync(
                systemId,
                OperatingInfoRequest(deviceId, zoneId, "", language)
            )
        )

    /**
     * The override request is forwarded with the device id.
     */
    override suspend fun setScheduleOverrideMode(
        deviceId: String,
        scheduleOverrideRequest: ScheduleOverrideRequest
    ): NetworkRequestResult<ResponseBody> = performSafeApiCallResult(
        networkApiProvider.deviceScheduleApi.setScheduleOverrideModeAsync(
            deviceId,
            scheduleOverrideRequest
        )
    )

    /**
     * The three arguments are packed into one SPGroupSystems body.
     */
    override suspend fun addMultipleChildGroups(
        topLevelGroupId: String,
        parentGroupId: String,
        groupSystems: ArrayList<String>
    ): NetworkRequestResult<ResponseBody> {
        // The list is used as given. An empty list is still sent, because nothing is checked here.
        val spGroupSystems = SPGroupSystems(topLevelGroupId, parentGroupId,  groupSystems)
        return performSafeApiCallResult(
            networkApiProvider.serviceGroupPartnerApi.addMultipleChildAsync(spGroupSystems)
        )
    }

    /**
     * Both ids are Strings here, while the partner user methods use an Int partner id.
     */
    override suspend fun fetchTag(servicePartnerId: String, systemId: String) =
        performSafeApiCallResult(networkApiProvider.servicePartnerApi.fetchTagsListAsync(servicePartnerId, systemId))

    /**
     * The tags list is sent in full, so the stored list takes whatever is passed.
     */
    override suspend fun updateTag(servicePartnerId: String, systemId: String, tags: List<String>) =
        performSafeApiCallResult(networkApiProvider.servicePartnerApi.updateTagsListAsync(servicePartnerId, systemId, tags))

    /**
     * Returns the tags for a whole partner. fetchTag works per system.
     */
    override suspend fun fetchServicePartnerTags(servicePartnerId: String) = performSafeApiCallResult(
        networkApiProvider.servicePartnerApi.fetchServicePartnerTagsAsync(servicePartnerId)
    )

    /**
     * Adds an existing group by id, with the ids sent as separate arguments.
     */
    override suspend fun addChildGroup(
        topLevelGroupId: String,
        parentGroupId: String,
        groupId: String
    ): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.addChildGroupAsync(topLevelGroupId, parentGroupId, groupId))

    /**
     * Unpacks the request into three separate arguments instead of sending the object, unlike
     * changeSpGroupName.
     */
    override suspend fun createServicePartnerNewChildGroup(request: ServicePartnerNewChildGroupRequest) =
        performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.createServicePartnerNewChildGroupAsync(request.topLevelGroupId, request.parentGroupId, request.newSpGroupName))

    /**
     * Packs the three values into SpGroupNameChangeRequest in the same order as the parameters.
     */
    override suspend fun changeSpGroupName(
        topLevelGroupId: String,
        groupId: String,
        newSpGroupName: String
    ): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(
            networkApiProvider.serviceGroupPartnerApi.changeSpGroupNameAsync(
                SpGroupNameChangeRequest(
                    topLevelGroupId,
                    groupId,
                    newSpGroupName
                )
            )
        )

    /**
     * The child group is deleted through a request body. deleteTopLevelGroupAsync takes its id as
     * a plain argument.
     */
    override suspend fun deleteChildGroupAsync(
        topLevelGroupId: String,
        groupId: String
    ): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(
            networkApiProvider.serviceGroupPartnerApi.deleteChildGroupAsync(
                SPDeleteChildGroupRequest(topLevelGroupId, groupId)
            )
        )

    /**
     * Only the top-level id is sent.
     */
    override suspend fun deleteTopLevelGroupAsync(topLevelGroupId: String): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.deleteTopLevelGroupAsync(topLevelGroupId))

    /**
     * ConnectedUserPermissionUpdateRequest takes userId, permission, spGroupId, in a different
     * order from this method's parameters. Keep that mapping when editing either one.
     */
    override suspend fun updateConnectedUserPermission(
        userId: Int,
        spGroupId: Int,
        permission: String
    ) = performSafeApiCallResult(
        networkApiProvider.servicePartnerUserApi.updateUserPermissionAsync(
            ConnectedUserPermissionUpdateRequest(userId, permission, spGroupId)
        )
    )

    /**
     * Every copy request in the list goes in one call under the same top-level group.
     */
    override suspend fun copySpGroupSchedule(
        topLevelGroupId: String,
        requests: ArrayList<CopySpGroupRequest>
    ): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(
            networkApiProvider.serviceGroupPartnerApi.copySpGroupScheduleAsync(
                topLevelGroupId,
                requests
            )
        )

    /**
     * A single CopySpSystemMenuRequest is sent under the top-level group.
     */
    override suspend fun copySystemMenuSettingsAsync(
        topLevelGroupId: String,
        request: CopySpSystemMenuRequest
    ): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.copySystemMenuSettingsAsync(topLevelGroupId, request))

    /**
     * Uses the same request type as validateCredentials but a different usersApi call, and gives a
     * typed ValidatedUser.
     */
    override suspend fun validateUser(validateCredentialsRequest: ValidateCredentialsRequest): NetworkRequestResult<ValidatedUser> = performSafeApiCallResult(networkApiProvider.usersApi.validateUserAsync(validateCredentialsRequest))

    /**
     * The result type is inferred from validateAsync.
     */
    override suspend fun validateCredentials(validateCredentialsRequest: ValidateCredentialsRequest) = performSafeApiCallResult(networkApiProvider.usersApi.validateAsync(validateCredentialsRequest))

    /**
     * Returns the created Address.
     */
    override suspend fun createUserAddress(addressRequest: AddressRequest): NetworkRequestResult<Address> = performSafeApiCallResult(
        networkApiProvider.addressesApi.createUserAddressAsync(addressRequest)
    )

    /**
     * `request.id!!` throws NullPointerException when the id is null, before any call is made. An
     * update needs a request that already carries its id.
     */
    override suspend fun updateUserAddress(request: AddressRequest) = performSafeApiCallResult(
        networkApiProvider.addressesApi.updateUserAddressAsync(request.id!!, request)
    )

    /**
     * After systemId, all three arguments are fixed, so callers can only choose the system.
     */
    override suspend fun fetchSystemFlowDiagramAsync(systemId: String) = performSafeApiCallResult(networkApiProvider.deviceApi.fetchSystemFlowDiagramAsync(
        systemId, "CLIMATEMASTER", "160244", false
    ))

    /**
     * Reads the feature flags for one device.
     */
    override suspend fun fetchAvailableFeature(deviceId: String): NetworkRequestResult<AvailableFeatureResponse> = performSafeApiCallResult(
        networkApiProvider.deviceApi.fetchAvailableFeatureAsync(deviceId)
    )

    /**
     * Builds a one-entry map with key "notifyByPush". The value type is nullable, but only the
     * non-null flag is ever put in.
     */
    override suspend fun changeAllSystemPushNotificationSettingAsync(
        groupId: String,
        isEnabled: Boolean
    ): NetworkRequestResult<ResponseBody> {
        // A fresh map on each call, so no earlier setting leaks into the body.
        val data: HashMap<String, Boolean?> = hashMapOf()
        data["notifyByPush"] = isEnabled
        return performSafeApiCallResult(networkApiProvider.groupsApi.changeAllSystemNotificationSettingAsync(groupId, data))
    }

    /**
     * Same map shape as the push variant, but with key "notifyByEmail" and a different groupsApi
     * call.
     */
    override suspend fun changeAllSystemEmailNotificationSettingAsync(
        groupId: String,
        isEnabled: Boolean
    ): NetworkRequestResult<ResponseBody> {
        val data: HashMap<String, Boolean?> = hashMapOf()
        data["notifyByEmail"] = isEnabled
        return performSafeApiCallResult(networkApiProvider.groupsApi.changeAllSystemEmailSettingAsync(groupId, data))
    }

    /**
     * The pro version takes a typed request rather than a single-key map.
     */
    override suspend fun changeProSystemNotificationSettingAsync(
        groupId: String,
        request: ProUserNotificationSettingRequest
    ): NetworkRequestResult<ResponseBody> =
        performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.updateProSystemNotificationSettingAsync(groupId, request))

    /**
     * Takes no group id. The request alone is sent.
     */
    override suspend fun setProUserNotificationSetting(request: ProUserNotificationRequest) = performSafeApiCallResult(networkApiProvider.serviceGroupPartnerApi.setProUserNotificationSettingAsync(request))

    /**
     * The partner id comes from servicePartnerManager with `!!`, so a null manager throws before
     * the call. The system id comes from the caller.
     */
    override suspend fun deleteCloudSystem(systemId: String) =
        performSafeApiCallResult(
            networkApiProvider.servicePartnerApi.deleteSystemAsync(servicePartnerManager!!.servicePartnerId, systemId)
        )

    /**
     * The parameters come in as permission then email, but the API receives email first.
     */
    override suspend fun updateInviteUserPermission(permission: Int, email: String) =
        performSafeApiCallResult(
            networkApiProvider.servicePartnerUserApi.updateInvitedUserPermissionAsync(email, permission)
        )

    /**
     * The invited user is identified by email only.
     */
    override suspend fun deleteInviteUserFromServicePartner(email: String) =
        performSafeApiCallResult(networkApiProvider.servicePartnerUserApi.deleteInviteUserFromServicePartnerAsync(email))

    /**
     * Takes no partner id.
     */
    override suspend fun getInvitedUsers() =
        performSafeApiCallResult(networkApiProvider.servicePartnerUserApi.getInvitedUsersAsync())

    /**
     * The partner id comes from the caller here, not from servicePartnerManager.
     */
    override suspend fun getConnectedUsers(servicePartnerId: Int) = performSafeApiCallResult(
        networkApiProvider.servicePartnerUserApi.getConnectedUsersAsync(servicePartnerId)
    )

    /**
     * Also takes the partner id from the caller.
     */
    override suspend fun getServicePartnerDetail(servicePartnerId: Int) = performSafeApiCallResult(
        networkApiProvider.servicePartnerApi.getServicePartnerDetailsAsync(servicePartnerId)
    )

    /**
     * Packs the partner id, email and role into EmployeeInvitationRequest in parameter order.
     */
    override suspend fun inviteServicePartnerUser(
        servicePartnerId: Int,
        email: String,
        role: String
    ) = performSafeApiCallResult(
        networkApiProvider.servicePartnerUserApi.inviteServicePartnerUserAsync(
            EmployeeInvitationRequest(servicePartnerId, email, role)
        )
    )

    /**
     * Checks local IP support for one device.
     */
    override suspend fun fetchForLocalIp(deviceId: String): NetworkRequestResult<LocalIPResponse> =
        performSafeApiCallResult(networkApiProvider.deviceApi.fetchLocalIPSupportAsync(deviceId))

    /**
     * Gives Unit, so success carries no body.
     */
    override suspend fun deletePermission(systemId: String, userId: String): NetworkRequestResult<Unit> = performSafeApiCallResult(
        networkApiProvider.usersApi.deletePermissionAsync(systemId, userId)
    )

    /**
     * Lists the permissions held by the given user.
     */
    override suspend fun getPermissions(userId: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.getPermissionsAsync(userId)
    )

    /**
     * The email is wrapped in SendConfirmationLinkRequest.
     */
    override suspend fun sendConfirmationLink(email: String) = performSafeApiCallResult(
        networkApiProvider.usersApi.sendConfirmationLinkAsync(SendConfirmationLinkRequest(email))
    )

    /**
     * Goes through authManager, like the other account-entry calls.
     */
    override suspend fun createUser(request: CreateUserRequest): NetworkRequestResult<CreateUserResponse> = authManager.createUser(request)

    /**
     * The email is wrapped in RecoveryLinkRequest.
     */
    override suspend fun sendRecoveryLink(email: String): NetworkRequestResult<ResponseBody> = performSafeApiCallResult(
        networkApiProvider.usersApi.sendRecoveryLinkAsync(RecoveryLinkRequest(email))
    )

    /**
     * The connection string request is forwarded unchanged.
     */
    override suspend fun validateConnectionStringAsync(request: ValidateConnectionStringRequest): NetworkRequestResult<ValidateConnectionStringResponse> =
        performSafeApiCallResult(
            networkApiProvider.deviceApi.validateConnectionStringAsync(request)
        )

    /**
     * Shares ValidateOfflineTokenRequest with validateLocalTokenAsync, but calls a different
     * deviceApi method and gives a typed response.
     */
    override suspend fun validateConnectionLocalTokenAsync(request: ValidateOfflineTokenRequest): NetworkRequestResult<ConnectionOfflineTokenResponse> =
        performSafeApiCallResult(
            networkApiProvider.deviceApi.validateConnectionLocalTokenAsync(request)
        )
}
