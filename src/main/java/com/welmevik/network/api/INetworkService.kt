/*
 * Declares the contract the app uses to reach its cloud backend. Every member except
 * refreshServicePartnerToken is a suspend function, so it must be called from a coroutine and
 * returns a NetworkRequestResult. That result wraps a parsed model, a raw okhttp ResponseBody, or
 * Unit (Void in one case) when only success matters. Inputs are mostly id strings or models from
 * the request package, and the id types vary between Int, Long and String. Some flows span several
 * calls, such as the email-driven leave and delete requests that share a requestId, and fetch/set
 * pairs whose collection types decide whether a fetched value can be sent straight back.
 */
package com.welmevik.network.api

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.AvailableLanguages
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.common.CustomerInfo
import com.welmevik.network.model.common.FAQ
import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.NotificationSystems
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.common.ServicePartnerResponse
import com.welmevik.network.model.common.User
import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.network.model.common.local.ValidatedUser
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.CopySpGroupRequest
import com.welmevik.network.model.request.CopySpSystemMenuRequest
import com.welmevik.network.model.request.CreateUserRequest
import com.welmevik.network.model.request.InvitationRequest
import com.welmevik.network.model.request.OldUserAgreementsRequest
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.request.PushNotificationRequest
import com.welmevik.network.model.request.RegisterCompanyRequest
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.request.ServicePartnerDetailUpdateRequest
import com.welmevik.network.model.request.ServicePartnerNewChildGroupRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserAgreementsRequest
import com.welmevik.network.model.request.UserContactFormRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
import com.welmevik.network.model.response.AidModeResponse
import com.welmevik.network.model.response.AuthorizationResponse
import com.welmevik.network.model.response.AvailableBrands
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.response.ConnectedUser
import com.welmevik.network.model.response.ConnectionOfflineTokenResponse
import com.welmevik.network.model.response.CreateUserResponse
import com.welmevik.network.model.response.DeviceConnectionStatus
import com.welmevik.network.model.response.FirmwareResponse
import com.welmevik.network.model.response.FirmwareStatusResponse
import com.welmevik.network.model.response.FirmwareTextIdResponse
import com.welmevik.network.model.response.FirmwareTypeIdResponse
import com.welmevik.network.model.response.GroupsResponse
import com.welmevik.network.model.response.InvitedUsers
import com.welmevik.network.model.response.LocalIPResponse
import com.welmevik.network.model.response.OldUserValidationResponse
import com.welmevik.network.model.response.OperatingInfoResponse
import com.welmevik.network.model.response.ParameterPointsResponse
import com.welmevik.network.model.common.Invitation
import com.welmevik.network.model.response.PagedAlarmResponse
import com.welmevik.network.model.response.SystemFlowResponse
import com.welmevik.network.model.response.ParametersResponse
import com.welmevik.network.model.response.PartnerSubscription
import com.welmevik.network.model.response.SPGroupChildDevices
import com.welmevik.network.model.response.ScheduleConfigResponse
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.network.model.response.ServicePartnerDetail
import com.welmevik.network.model.response.ServicePartnerSubscription
import com.welmevik.network.model.response.UserAgreementsResponse
import com.welmevik.network.model.response.UserDevicesResponse
import com.welmevik.network.model.response.UserLatestAgreementsResponse
import com.welmevik.network.model.response.UserProfileResponse
import com.welmevik.network.model.response.ValidateConnectionStringResponse
import com.welmevik.network.model.response.ValidateOfflineTokenResponse
import com.welmevik.network.model.response.VerifyEmailResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse
import com.welmevik.network.model.response.local.MenuItemResponse

import java.util.ArrayList

import kotlin.Unit

import kotlinx.coroutines.Job

import okhttp3.ResponseBody

/**
 * The page = 0 defaults declared below belong to this interface, so Kotlin implementations inherit
 * them and may not restate them, and calls made through this type always get those defaults.
 */
interface INetworkService {
    /**
     * Returns the same AuthorizationResponse type as authorizeServicePartner, so code that handles
     * the result of either sign-in path can share one handler.
     */
    suspend fun authorize(
        username: String, password: String,
    ): NetworkRequestResult<AuthorizationResponse>

    /**
     * An okhttp ResponseBody holds an open source, so a caller that receives one should close it,
     * or read it fully with string() or bytes(), which close it, so the connection is released.
     */
    suspend fun registerPushAsync(
        request: PushNotificationRequest,
    ): NetworkRequestResult<ResponseBody>

    /**
     * Takes no argument, unlike registerPushAsync, so what gets deregistered is decided entirely
     * by the implementation.
     */
    suspend fun deregisterPushAsync(): NetworkRequestResult<ResponseBody>
    suspend fun fetchAllUserDevicesAsync(): NetworkRequestResult<List<UserDevicesResponse>>

    suspend fun requestCountryList(): NetworkRequestResult<List<Country>>

    suspend fun fetchAllFirmwareAsync(): NetworkRequestResult<List<FirmwareResponse>>

    /**
     * The result is a list even for a single firmware string, so an empty list is a possible
     * success and must be told apart from a failed result.
     */
    suspend fun fetchFirmwareIdAsync(firmware: String): NetworkRequestResult<List<FirmwareTypeIdResponse>>

    suspend fun fetchNotificationsSystemsAsync(): NetworkRequestResult<List<NotificationSystems>>

    /**
     * Both parameters are plain strings, so a positional call that swaps firmwareId and
     * languageCode still compiles.
     */
    suspend fun fetchFirmwareTextFilesAsync(
        firmwareId: String, languageCode: String,
    ): NetworkRequestResult<List<FirmwareTextIdResponse>>

    suspend fun fetchForLocalIp(systemId: String): NetworkRequestResult<LocalIPResponse>

    suspend fun validateConnectionStringAsync(request: ValidateConnectionStringRequest): NetworkRequestResult<ValidateConnectionStringResponse>

    /**
     * Shares its request type with validateConnectionLocalTokenAsync but returns a different
     * response type, so the result type the caller expects is what picks the right call.
     */
    suspend fun validateLocalTokenAsync(
        request: ValidateOfflineTokenRequest,
    ): NetworkRequestResult<ValidateOfflineTokenResponse>

    suspend fun validateConnectionLocalTokenAsync(
        request: ValidateOfflineTokenRequest,
    ): NetworkRequestResult<ConnectionOfflineTokenResponse>

    /**
     * Exchanges the stored refresh token for tokens bound to the stored service partner.
     */
    suspend fun authorizeServicePartner(): NetworkRequestResult<AuthorizationResponse>

    suspend fun fetchUserAgreementsAsync(userId: String):
            NetworkRequestResult<List<UserAgreementsResponse>>

    suspend fun fetchUserAsync(): NetworkRequestResult<User>

    suspend fun fetchServicePartnersAsync(): NetworkRequestResult<List<ServicePartnerResponse>>

    suspend fun fetchLatestAgreement(): NetworkRequestResult<UserLatestAgreementsResponse>

    suspend fun updateUserAgreementsAsync(userId: String, request: UserAgreementsRequest):
            NetworkRequestResult<ResponseBody>

    /**
     * Takes systemId then deviceId as two strings, an order that fetchCustomParameterDataPoints
     * and fetchParameters repeat.
     */
    suspend fun fetchParameterPointsAsync(
        systemId: String, deviceId: String,
    ): NetworkRequestResult<List<ParameterPointsResponse>>

    suspend fun fetchScheduleModesAsync(deviceId: String): NetworkRequestResult<List<ScheduleModesResponse>>

    /**
     * Requires an ArrayList while fetchScheduleModesAsync returns a List, so sending fetched modes
     * back needs a copy such as ArrayList(list).
     */
    suspend fun setScheduleModesAsync(deviceId: String, list: ArrayList<ScheduleModesResponse>): NetworkRequestResult<ResponseBody>

    suspend fun fetchScheduleConfigAsync(deviceId: String): NetworkRequestResult<ScheduleConfigResponse>

    /**
     * Takes a plain List, matching what fetchVacationSchedulesAsync returns, so fetched schedules
     * can be passed straight back after editing.
     */
    suspend fun setVacationSchedulesAsync(
        deviceId: String, vacationSchedules: List<VacationSchedule>
    ): NetworkRequestResult<ResponseBody>

    suspend fun fetchSystemFlowDiagramAsync(systemId: String): NetworkRequestResult<SystemFlowResponse>

    /**
     * Returns the same point type as fetchParameterPointsAsync but narrows it by category and
     * parameterId, all four arguments being strings in the order shown.
     */
    suspend fun fetchCustomParameterDataPoints(
        systemId: String, deviceId: String, category: String, parameterId: String
    ): NetworkRequestResult<List<ParameterPointsResponse>>

    suspend fun sendEventAction(categoryId: String, action: String): NetworkRequestResult<Unit>

    suspend fun fetchVacationSchedulesAsync(deviceId: String): NetworkRequestResult<List<VacationSchedule>>

    /**
     * Returns an ArrayList, and setWeeklyScheduleAsync takes an ArrayList, so a fetched schedule
     * can be changed in place and sent back without a copy.
     */
    suspend fun fetchWeeklyScheduleAsync(deviceId: String): NetworkRequestResult<ArrayList<WeeklyScheduleResponse>>

    suspend fun setWeeklyScheduleAsync(
        deviceId: String, schedules: ArrayList<WeeklyScheduleResponse>
    ): NetworkRequestResult<ResponseBody>

    /**
     * The payload type is nullable, so a successful result can hold null, which callers must
     * handle apart from an empty list.
     */
    suspend fun fetchAllActiveAlerts(id: String): NetworkRequestResult<List<Alert>?>

    /**
     * Because page comes before systemId and has no default after it, using the default needs a
     * named argument: getAlertsWithPaging(systemId = id) asks for page 0.
     */
    suspend fun getAlertsWithPaging(page: Int = 0, systemId: String): NetworkRequestResult<PagedAlarmResponse>

    suspend fun resetNotification(
        systemId: String,
        notificationId: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Same paging shape as getAlertsWithPaging and the same PagedAlarmResponse, so both can feed
     * one paging loop.
     */
    suspend fun getActiveAlertsWithPaging(page: Int = 0, systemId: String): NetworkRequestResult<PagedAlarmResponse>

    suspend fun fetchNotificationDetails(
        systemId: String,
        notificationId: String
    ): NetworkRequestResult<Alert>

    suspend fun fetchAppVersionAsync(): NetworkRequestResult<ResponseBody>

    suspend fun fetchAvailableLanguages(): NetworkRequestResult<ArrayList<AvailableLanguages>>

    /**
     * Takes systemId as a String, while requestUpdateCloudFirmware and updateCloudFirmware take an
     * Int, so a caller moving between them must convert, and String.toInt throws
     * NumberFormatException on non-numeric text.
     */
    suspend fun fetchCloudFirmwareUpdateStatus(systemId: String): NetworkRequestResult<FirmwareStatusResponse>

    suspend fun updateInviteUserPermission(id: Int, permission: String): NetworkRequestResult<ResponseBody>

    suspend fun leaveServicePartner(): NetworkRequestResult<ResponseBody>

    suspend fun changeProSystemNotificationSettingAsync(
        systemId: String, request: ProUserNotificationSettingRequest
    ): NetworkRequestResult<ResponseBody>

    /**
     * The second argument is a bare Boolean named boolean, and the push variant below has the same
     * shape, so the action string is the only thing telling the two settings apart.
     */
    suspend fun changeAllSystemEmailNotificationSettingAsync(
        action: String,
        boolean: Boolean
    ): NetworkRequestResult<ResponseBody>

    suspend fun changeAllSystemPushNotificationSettingAsync(
        action: String, boolean: Boolean
    ): NetworkRequestResult<ResponseBody>

    suspend fun requestUpdateCloudFirmware(systemId: Int, firmwareId: String): NetworkRequestResult<ResponseBody>

    suspend fun updateCloudFirmware(
        systemId: Int, firmwareId: String
    ): NetworkRequestResult<ResponseBody>

    suspend fun getInvitedUsers(): NetworkRequestResult<List<InvitedUsers>>

    suspend fun fetchCustomerInfo(groupId: String): NetworkRequestResult<CustomerInfo>

    /**
     * java.lang.Void has no usable instance, so a successful result carries nothing and callers
     * can only act on whether the call succeeded.
     */
    suspend fun checkUserIsNew(
        email: String
    ): NetworkRequestResult<Void>

    suspend fun setProUserNotificationSetting(proUserNotificationRequest: ProUserNotificationRequest): NetworkRequestResult<ResponseBody>

    /**
     * Takes systemId as an Int, unlike most system calls here, which take a String.
     */
    suspend fun getConnectedUsers(systemId: Int): NetworkRequestResult<List<ConnectedUser>>

    suspend fun inviteServicePartnerUser(
        servicepartner: Int, email: String, role: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Takes an Int id, while deleteInviteUserFromServicePartner takes a String id, so the two
     * deletes cannot share an id variable without conversion.
     */
    suspend fun deleteServicePartner(id: Int): NetworkRequestResult<ResponseBody>

    suspend fun fetchInvitationsSentByServicePartner(): NetworkRequestResult<List<Invitation>>

    suspend fun deleteInviteUserFromServicePartner(id: String): NetworkRequestResult<ResponseBody>

    suspend fun updateConnectedUserPermission(
        systemId: Int, id: Int, permission: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Invitation ids are Long here and in resendInvitation, while sendInvitation returns Unit and
     * so never hands back the id these calls need.
     */
    suspend fun deleteInvitationById(id: Long): NetworkRequestResult<Unit>

    suspend fun sendInvitation(request: InvitationRequest): NetworkRequestResult<Unit>

    /**
     * Takes a tagId plus the full list of tags, while fetchTag takes a single tag string and
     * returns a list.
     */
    suspend fun updateTag(
        systemId: String, tagId: String, tags: List<String>
    ): NetworkRequestResult<ResponseBody>

    suspend fun resendInvitation(id: Long): NetworkRequestResult<Unit>

    suspend fun fetchSystemsConsumerAsync(): NetworkRequestResult<GroupsResponse>

    suspend fun fetchTag(systemId: String, tag: String): NetworkRequestResult<List<String>>

    suspend fun fetchDeviceConnectionStatus(deviceId: String): NetworkRequestResult<DeviceConnectionStatus>

    suspend fun fetchDeviceAidMode(systemId: String): NetworkRequestResult<AidModeResponse>

    /**
     * The aid mode is sent as a bare String instead of a request model, while fetchDeviceAidMode
     * returns a parsed AidModeResponse.
     */
    suspend fun updateDeviceAidMode(
        systemId: String,
        request: String
    ): NetworkRequestResult<ResponseBody>

    suspend fun fetchServicePartnerTags(systemId: String): NetworkRequestResult<List<String>>

    suspend fun fetchParameters(
        systemId: String, deviceId: String
    ): NetworkRequestResult<ParametersResponse>

    /**
     * The new value travels as RawParameters and the call returns Unit, so the resulting menu
     * state has to be fetched again to be seen.
     */
    suspend fun changeMenuValue(
        systemId: String,
        deviceId: String,
        settingId: String,
        value: RawParameters
    ): NetworkRequestResult<Unit>

    suspend fun fetchServerStatus(region: String): NetworkRequestResult<ServerStatusResponse>

    /**
     * Takes systemId before groupId, both strings, and returns one Group, while
     * fetchServicePartnerSubGroupsAsync needs only the groupId.
     */
    suspend fun fetchServicePartnerSystemGroupsAsync(
        systemId: String,
        groupId: String
    ): NetworkRequestResult<Group>

    suspend fun fetchServicePartnerSubGroupsAsync(
        groupId: String
    ): NetworkRequestResult<Group>

    suspend fun fetchServicePartnerGroupsAsync(): NetworkRequestResult<List<Group>>

    suspend fun fetchPartnerSubscriptions(): NetworkRequestResult<List<PartnerSubscription>>

    suspend fun fetchServicePartnerSubscription(): NetworkRequestResult<ServicePartnerSubscription>

    suspend fun createServicePartnerGroup(
        groupName: String
    ): NetworkRequestResult<Group>

    suspend fun changeSpGroupName(
        systemId: String, groupId: String, groupName: String
    ): NetworkRequestResult<ResponseBody>

    suspend fun deleteUserFromServicePartner(
        servicePartnerId: Int, email: String
    ): NetworkRequestResult<ResponseBody>

    suspend fun getPermissions(systemId: String): NetworkRequestResult<ArrayList<Permissions>>

    /**
     * Removes a permission by email, not by id, and returns Unit, while getPermissions returns the
     * list as an ArrayList.
     */
    suspend fun deletePermission(
        systemId: String, email: String
    ): NetworkRequestResult<Unit>

    suspend fun deleteChildGroupAsync(
        systemId: String,
        groupId: String
    ): NetworkRequestResult<ResponseBody>

    suspend fun createServicePartnerNewChildGroup(
        request: ServicePartnerNewChildGroupRequest
    ): NetworkRequestResult<SPGroupChildDevices>

    suspend fun checkEmailIsNotUsed(email: String): NetworkRequestResult<ResponseBody>

    /**
     * Takes userId as a Long, while updatePassword, fetchUserAgreementsAsync and deleteAccount
     * take it as a String, and the result payload is a plain String.
     */
    suspend fun migrateOldUser(userId: Long, request: OldUserAgreementsRequest): NetworkRequestResult<String>

    suspend fun validateOldUser(email: String, password: String): NetworkRequestResult<OldUserValidationResponse>

    suspend fun fetchFrequentlyAskedQuestion(language: String, brand: String):
            NetworkRequestResult<ArrayList<FAQ>>

    suspend fun sendContactFormToCloud(userContactFormRequest: UserContactFormRequest):
            NetworkRequestResult<ResponseBody>

    suspend fun addChildGroup(
        systemId: String,
        parentGroupId: String,
        groupName: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Takes the names as an ArrayList, so a List of names has to be copied into one first, while
     * addChildGroup sends a single name.
     */
    suspend fun addMultipleChildGroups(
        systemId: String,
        parentGroupId: String,
        listOfGroupNames: ArrayList<String>
    ): NetworkRequestResult<ResponseBody>

    /**
     * Takes userId first and the request second.
     */
    suspend fun updatePassword(userId: String, request: UpdatePasswordRequest): NetworkRequestResult<Unit>

    /**
     * Takes the request first and userId second, the reverse of updatePassword, so positional
     * calls between the two must not be swapped.
     */
    suspend fun updateEmail(request: UpdateEmailRequest, userId: String): NetworkRequestResult<Unit>

    /**
     * Starts an email-confirmed leave request but returns Unit, so the requestId used by the
     * cancel, confirm and validate calls below does not come from this call.
     */
    suspend fun leaveServicePartnerViaEmail(): NetworkRequestResult<Unit>

    suspend fun leaveServicePartnerRequestCancel(requestId: String): NetworkRequestResult<Unit>

    suspend fun confirmLeaveServicePartnerRequest(requestId: String): NetworkRequestResult<Unit>

    suspend fun leaveServicePartnerRequestValidate(requestId: String): NetworkRequestResult<Unit>

    /**
     * Same four-step shape as the leave flow: start by email with no arguments, then cancel,
     * confirm or validate with a requestId string.
     */
    suspend fun deleteServicePartnerViaEmail(): NetworkRequestResult<Unit>

    suspend fun deleteServicePartnerRequestCancel(requestId: String): NetworkRequestResult<Unit>

    suspend fun confirmServicePartnerDeleteUser(requestId: String): NetworkRequestResult<Unit>

    suspend fun deleteServicePartnerRequestValidate(requestId: String): NetworkRequestResult<Unit>

    /**
     * Same four-step shape again for deleting the user account, where each follow-up call takes
     * only the requestId.
     */
    suspend fun deleteUserAccountViaEmail(): NetworkRequestResult<Unit>

    suspend fun deleteUserAccountRequestCancel(requestId: String): NetworkRequestResult<Unit>

    suspend fun confirmUserDeleteUser(requestId: String): NetworkRequestResult<Unit>

    suspend fun deleteUserAccountRequestValidate(requestId: String): NetworkRequestResult<Unit>

    /**
     * Shares its request type with validateUser, but this call yields only success or failure,
     * while validateUser returns a ValidatedUser.
     */
    suspend fun validateCredentials(request: ValidateCredentialsRequest): NetworkRequestResult<Unit>

    suspend fun fetchDeviceList(systemId: String): NetworkRequestResult<List<CloudDevice>>

    /**
     * Needs both systemId and deviceId, the second usually taken from the CloudDevice list
     * returned by fetchDeviceList.
     */
    suspend fun fetchDeviceMenu(systemId: String, deviceId: String):
            NetworkRequestResult<MenuItemResponse>

    suspend fun azureAuthenticateServicePartner(providerId: Int): NetworkRequestResult<ResponseBody>

    suspend fun validateUser(request: ValidateCredentialsRequest): NetworkRequestResult<ValidatedUser>

    suspend fun fetchUserProfileAsync(id: String):
            NetworkRequestResult<UserProfileResponse>

    suspend fun updateUserProfile(id: String, request: UserProfileRequest):
            NetworkRequestResult<ResponseBody>

    suspend fun deleteTopLevelGroupAsync(systemId: String):
            NetworkRequestResult<ResponseBody>

    /**
     * Takes three strings and an Int in the order deviceId, gatewayId, language, duration.
     */
    suspend fun fetchOperatingInfo(
        deviceId: String,
        gatewayId: String,
        language: String,
        duration: Int
    ): NetworkRequestResult<OperatingInfoResponse>

    suspend fun copySystemMenuSettingsAsync(

        systemId: String, request: CopySpSystemMenuRequest
    ): NetworkRequestResult<ResponseBody>

    suspend fun registerCompany(request: RegisterCompanyRequest):
            NetworkRequestResult<ResponseBody>

    suspend fun fetchAvailableBrands():
            NetworkRequestResult<List<AvailableBrands>>

    suspend fun createUser(request: CreateUserRequest): NetworkRequestResult<CreateUserResponse>

    suspend fun verifyEmail(token: String): NetworkRequestResult<VerifyEmailResponse>

    suspend fun getServicePartnerDetail(id: Int): NetworkRequestResult<ServicePartnerDetail>

    suspend fun updateServicePartnerDetail(request: ServicePartnerDetailUpdateRequest):
            NetworkRequestResult<ResponseBody>

    /**
     * Shares AddressRequest with updateUserAddress, but only creation returns the stored Address,
     * while the update returns Unit.
     */
    suspend fun createUserAddress(request: AddressRequest): NetworkRequestResult<Address>

    suspend fun updateUserAddress(request: AddressRequest): NetworkRequestResult<Unit>

    /**
     * Returns a raw ResponseBody, while sendConfirmationLink with the same email argument returns
     * Unit.
     */
    suspend fun sendRecoveryLink(email: String): NetworkRequestResult<ResponseBody>

    suspend fun sendConfirmationLink(email: String): NetworkRequestResult<Unit>

    /**
     * Takes the copy entries as an ArrayList, so callers holding a List must copy it first.
     */
    suspend fun copySpGroupSchedule(
        systemId: String, request: ArrayList<CopySpGroupRequest>
    ): NetworkRequestResult<ResponseBody>

    suspend fun fetchAvailableFeature(deviceId: String): NetworkRequestResult<AvailableFeatureResponse>

    suspend fun fetchScheduleModeStatus(deviceId: String):
            NetworkRequestResult<ScheduleModeStatusResponse>

    suspend fun setScheduleOverrideMode(systemId: String, request: ScheduleOverrideRequest):
            NetworkRequestResult<ResponseBody>

    suspend fun migrateOldNibeUplinkUser(systemId: String): NetworkRequestResult<ResponseBody>

    suspend fun deleteNibeUplinkMigrationNotification()
            : NetworkRequestResult<ResponseBody>

    /**
     * The password travels as a plain String argument, next to the String userId.
     */
    suspend fun deleteAccount(userId: String, password: String): NetworkRequestResult<Unit>

    suspend fun deleteCloudSystem(groupId: String): NetworkRequestResult<ResponseBody>

    /**
     * Not a suspend function: it returns a Job, so the caller is not suspended and can call join()
     * on the Job to wait for the refresh or cancel() to stop it.
     */
    fun refreshServicePartnerToken(): Job
}
